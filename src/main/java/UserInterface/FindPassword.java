/*
 * Modal dialog that takes an account ID and an email and asks the shared Manager whether they
 * match. It reports the result in a message box and closes only on success or cancel.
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
import javax.swing.JTextField;

public class FindPassword extends JDialog implements ActionListener{
	private static final long serialVersionUID = 1L;
	private JTextField JTextAccount, JTextEmail;
	private JButton btnOK, btnCancel;

	private Manager manag;


	public FindPassword(JFrame main, Manager manag) {
		// Modal, so setVisible(true) in this constructor blocks until dispose, and the login
		// window restores itself only afterwards.
		super(main, "비번찾기",true);
		this.manag=manag;
		mainPanel(main);
		// Size is set after the panel is built and before centring, so the window is centred at
		// its final 702 by 335 size.
		setSize(702, 335);
		setLocationRelativeTo(null);
		setVisible(true);
	}

	private void mainPanel(JFrame main){
		ImageComponent MainPanel = new ImageComponent(new ImageIcon("FindPassword/FindPassword.png").getImage());
		MainPanel.setLayout(null);	

		JTextAccount = new JTextField(10); 			//아이디 텍스트필드
		JTextAccount.setLocation(130, 98);
		JTextAccount.setSize(450, 40);

		JTextEmail = new JTextField(10); 	//이메일 텍스트필드
		JTextEmail.setLocation(130, 167);
		JTextEmail.setSize(450, 40);

		btnOK = new JButton("확인"); 	//확인 버튼
		btnOK.setLocation(130, 250);
		btnOK.setSize(170, 47);
		btnOK.setIcon(new ImageIcon("FindPassword/OK.png"));
		btnOK.setPressedIcon(new ImageIcon("FindPassword/OK_pressed.png"));
		btnOK.setCursor(new Cursor(Cursor.HAND_CURSOR));
		btnOK.addActionListener(this);
		btnOK.setContentAreaFilled(false);

		btnCancel = new JButton("취소"); 	//취소 버튼
		btnCancel.setLocation(380, 250);
		btnCancel.setSize(175, 47);
		btnCancel.setIcon(new ImageIcon("FindPassword/Cancel.png"));
		btnCancel.setPressedIcon(new ImageIcon("FindPassword/Cancel_pressed.png"));
		btnCancel.setCursor(new Cursor(Cursor.HAND_CURSOR));
		btnCancel.addActionListener(this);
		btnCancel.setContentAreaFilled(false);



		MainPanel.add(JTextAccount); // add compnent
		MainPanel.add(JTextEmail);
		MainPanel.add(btnOK);
		MainPanel.add(btnCancel);

		add(MainPanel); //add panel

	}

	@Override
	public void actionPerformed(ActionEvent e) {
		Object obj = e.getSource();
		
		if(obj==btnOK){ 	//확인
			int Valid;
			String ID = JTextAccount.getText();
			String Email = JTextEmail.getText();

			// Both fields must be non-empty; if either is empty, a prompt is shown and the dialog
			// stays open.
			if(ID.length()>0 && Email.length()>0){
				// vaildIDMail reports failure as 0; any other value counts as success and closes
				// the dialog after the message.
				Valid = manag.vaildIDMail(ID, Email);
				if(Valid==0){
					LoginWindow.displayMessage(this,"아이디가 없거나" + "\n 메일이 일치하지 않습니다.");
				}else{
					LoginWindow.displayMessage(this,"Email로 전송성공 했습니다.");
					this.dispose();
				}
			}else{
				LoginWindow.displayMessage(this,"모두 입력해 주세요");
			}
		}	else if(obj==btnCancel){ 	//취소
			// Cancel closes the dialog without contacting Manager.
			this.dispose();
		}

	}
} //end class
