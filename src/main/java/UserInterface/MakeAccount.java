/*
 * Modal dialog that collects an ID, a password and an email and asks the Manager to create the
 * account. The OK button checks that all three fields are non-empty, calls MakingAccount, and
 * closes the dialog only when the result is not 0. Cancel closes it without calling the Manager.
 */
package UserInterface;

import System.LoginWindow;
import System.Manager;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

public class MakeAccount extends JDialog implements ActionListener
{
	private static final long serialVersionUID = 1L;
	
	private JTextField JTextAccount;
	private JTextField JTextPassword;
	private JTextField JTextEmail;

	private JButton btnMakeAccount;
	private JButton btnCancel;

	private Manager manag;

	/**
	 * The dialog is modal, so the constructor does not return until the dialog is disposed.
	 */
	public MakeAccount(JFrame main, Manager manag)
	{
		super(main, "계정 생성", true);
		this.manag = manag;
		mainPanel();
		this.setSize(746, 335);
		setLocationRelativeTo(null);
		this.setVisible(true);
	}

	private void mainPanel()
	{
		ImageComponent MainPanel = new ImageComponent(new ImageIcon("MakeAccount/MakeAccount.png").getImage());
		MainPanel.setLayout(null);

		JTextAccount = new JTextField(10);
		JTextAccount.setLocation(130, 70);
		JTextAccount.setSize(350, 40);
		// The declared type is JTextField, but the instance is a JPasswordField, so typed
		// characters are masked while getText still reads them.
		JTextPassword = new JPasswordField(10);
		JTextPassword.setLocation(130, 140);
		JTextPassword.setSize(350, 40);
		JTextEmail = new JTextField(10);
		JTextEmail.setLocation(130, 215);
		JTextEmail.setSize(350, 40);
		btnMakeAccount = new JButton();
		btnMakeAccount.setLocation(550, 60);
		btnMakeAccount.setSize(135, 47);
		btnMakeAccount.setIcon(new ImageIcon("MakeAccount/OK.png"));
		btnMakeAccount.setPressedIcon(new ImageIcon("MakeAccount/OK_pressed.png"));
		btnMakeAccount.setCursor(new Cursor(Cursor.HAND_CURSOR));
		btnMakeAccount.addActionListener(this);
		btnMakeAccount.setContentAreaFilled(false);

		btnCancel = new JButton();
		btnCancel.setLocation(550, 210);
		btnCancel.setSize(135, 47);
		btnCancel.setIcon(new ImageIcon("MakeAccount/Cancel.png"));
		btnCancel.setPressedIcon(new ImageIcon("MakeAccount/Cancel_pressed.png"));
		btnCancel.setCursor(new Cursor(Cursor.HAND_CURSOR));
		btnCancel.addActionListener(this);
		btnCancel.setContentAreaFilled(false);

		MainPanel.add(JTextAccount);
		MainPanel.add(JTextPassword);
		MainPanel.add(JTextEmail);
		MainPanel.add(btnMakeAccount);
		MainPanel.add(btnCancel);
		this.add(MainPanel);
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		Object obj = e.getSource();

		if (obj == this.btnMakeAccount)
		{
			String ID = JTextAccount.getText();
			String PW = JTextPassword.getText();
			String Email = JTextEmail.getText();

			// A field holding only spaces counts as filled, because the text is not trimmed.
			if (ID.length() > 0 && PW.length() > 0 && Email.length() > 0)
			{
				// A result of 0 means the ID is already taken; any other value is treated as
				// success.
				int Valid =  this.manag.MakingAccount(ID, PW, Email);
				
				// On a taken ID the dialog stays open with the entered text, so the user can
				// change the ID and try again.
				if(Valid == 0){
					// 중복 사용자가 있을 때
					LoginWindow.displayMessage(this, "이미 사용중인 아이디 입니다.");
				}
				else{
					LoginWindow.displayMessage(this, "계정이 생성 되었습니다.");
					this.dispose();
				}
			}
			else
			{
				// Nothing is sent to the Manager unless all three fields have text.
				LoginWindow.displayMessage(this, "모두 입력해 주세요");
			}
		}
		else if (obj == this.btnCancel)
			this.dispose();
	}
}
