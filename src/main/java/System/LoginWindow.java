/*
 * Builds the fixed-size login frame and sends every button click through one listener, which
 * exits, checks credentials through the shared Manager, or opens one of the account dialogs. One
 * Manager is created in the constructor and handed to each dialog it opens, so they all work on
 * that same object. Before a dialog opens, the frame is shrunk to 1x1 and centred. After the
 * handler returns, the frame is restored to full size; for the modal dialogs this happens only
 * once they close.
 */
package System;

import UserInterface.DeleteAccount;
import UserInterface.FindAccount;
import UserInterface.FindPassword;
import UserInterface.ImageComponent;
import UserInterface.MainWindow;
import UserInterface.MakeAccount;

import java.awt.Cursor;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

public class LoginWindow extends JFrame implements ActionListener {
	private static final long serialVersionUID = 1L;
	/**
	 * Frame width and height in pixels, reused by displaylogin to restore the window after a
	 * dialog has shrunk it.
	 */
	private final int sizeX=744;
	private final int sizeY=334;

	private JTextField JTextAccount;
	/**
	 * Holds a JPasswordField, typed as JTextField so the login check can read it with getText.
	 */
	private JTextField JTextPassword;

	private JButton btnFindPassword, btnFindAccount;
	private JButton btnOK, btnCancel;
	private JButton btnJoin, btnDeleteAccount;

	/**
	 * Created once per window and passed to every dialog, so all of them share one Manager.
	 */
	private Manager manag;

	public LoginWindow(String title){

		super(title);
		// Created before Login() makes the frame visible, so no click handler can see it null.
		this.manag = new Manager();

		Login();
	}

	private void Login(){

		ImageComponent MainPanel = new ImageComponent(new ImageIcon("Login/LOGIN.png").getImage());
		// With a null layout, each component is placed only by its setLocation and setSize calls,
		// and a component without a size would not show.
		MainPanel.setLayout(null);

		JTextAccount = new JTextField(10);
		JTextAccount.setLocation(130, 70);
		JTextAccount.setSize(350, 40);
		JTextAccount.setFont(new Font("궁서체",Font.PLAIN,30));

		// Masks typed characters. The buttons below share one pattern (icon, pressed icon, hand
		// cursor, no filled background) so that only their images show.
		JTextPassword = new JPasswordField(10);
		JTextPassword.setLocation(130, 140);
		JTextPassword.setSize(350, 40);
		JTextPassword.setFont(new Font("궁서체",Font.PLAIN,30));

		btnFindPassword = new JButton("비번찾기");
		btnFindPassword.setLocation(350, 200);
		btnFindPassword.setSize(160, 47);
		btnFindPassword.addActionListener(this);
		btnFindPassword.setIcon(new ImageIcon("Login/SearchPassword.png"));
		btnFindPassword.setPressedIcon(new ImageIcon("Login/SearchPassword_pressed.png"));
		btnFindPassword.setCursor(new Cursor(Cursor.HAND_CURSOR));
		btnFindPassword.setContentAreaFilled(false);

		btnFindAccount = new JButton("계정찾기");
		btnFindAccount.setLocation(527, 200);
		btnFindAccount.setSize(160, 47);
		btnFindAccount.addActionListener(this);
		btnFindAccount.setIcon(new ImageIcon("Login/SearchAccount.png"));
		btnFindAccount.setPressedIcon(new ImageIcon("Login/SearchAccount_pressed.png"));
		btnFindAccount.setCursor(new Cursor(Cursor.HAND_CURSOR));
		btnFindAccount.setContentAreaFilled(false);

		btnOK = new JButton("확인");
		btnOK.setLocation(130, 200);
		btnOK.setSize(73, 47);
		btnOK.addActionListener(this);
		btnOK.setIcon(new ImageIcon("Login/OK.png"));
		btnOK.setPressedIcon(new ImageIcon("Login/OK_pressed.png"));
		btnOK.setCursor(new Cursor(Cursor.HAND_CURSOR));
		btnOK.setContentAreaFilled(false);

		btnCancel = new JButton("종료");
		btnCancel.setLocation(220, 200);
		btnCancel.setSize(73, 47);
		btnCancel.addActionListener(this);
		btnCancel.setIcon(new ImageIcon("Login/Cancel.png"));
		btnCancel.setPressedIcon(new ImageIcon("Login/Cancel_pressed.png"));
		btnCancel.setCursor(new Cursor(Cursor.HAND_CURSOR));
		btnCancel.setContentAreaFilled(false);

		btnJoin = new JButton("가입");
		btnJoin.setLocation(550, 60);
		btnJoin.setSize(137, 50);
		btnJoin.addActionListener(this);
		btnJoin.setIcon(new ImageIcon("Login/MakeAccount.png"));
		btnJoin.setPressedIcon(new ImageIcon("Login/MakeAccount_pressed.png"));
		btnJoin.setCursor(new Cursor(Cursor.HAND_CURSOR));
		btnJoin.setContentAreaFilled(false);		

		btnDeleteAccount = new JButton("계정삭제");
		btnDeleteAccount.setLocation(550, 120);
		btnDeleteAccount.setSize(137, 50);
		btnDeleteAccount.addActionListener(this);
		btnDeleteAccount.setIcon(new ImageIcon("Login/DeleteAccount.png"));
		btnDeleteAccount.setPressedIcon(new ImageIcon("Login/DeleteAccount_pressed.png"));
		btnDeleteAccount.setCursor(new Cursor(Cursor.HAND_CURSOR));
		btnDeleteAccount.setContentAreaFilled(false);

		MainPanel.add(JTextAccount); // add compnent
		MainPanel.add(JTextPassword);
		MainPanel.add(btnFindPassword);
		MainPanel.add(btnFindAccount);
		MainPanel.add(btnOK);
		MainPanel.add(btnCancel);
		MainPanel.add(btnJoin);
		MainPanel.add(btnDeleteAccount);

		add(MainPanel); //add panel

		// Closing the login frame ends the whole process rather than just hiding the window.
		addWindowListener(new WindowAdapter()
		{
			@Override
			public void windowClosing(WindowEvent evt)
			{
				System.exit(0);
			}
		});

		setSize(sizeX,sizeY);
		// A null argument centres on the screen, and this call comes after setSize so the centre
		// is computed from the final size.
		setLocationRelativeTo(null);
		setResizable(false);
		setVisible(true);

	}
	public static void main(String[] args){
		new LoginWindow("로그인");
	}

	public void displayMessage(String str) {
		JOptionPane.showMessageDialog(this, str);
	}
	/**
	 * Static form so that dialogs can show a message box anchored to themselves without holding a
	 * LoginWindow reference.
	 */
	public static void displayMessage(JDialog main, String str) {
		JOptionPane.showMessageDialog(main, str);
	}
	public static boolean Logout(boolean flag){
		return flag;
	}
	
	/**
	 * Undoes the 1x1 shrink done before a dialog opens, using the fixed frame size and
	 * re-centring.
	 */
	public void displaylogin(){
		setSize(sizeX,sizeY);
		setLocationRelativeTo(null);
	}
	public void displayMakeAccount(JDialog subPanel, Manager manag){
		subPanel = new MakeAccount(this, manag);
	}
	public void displayDeleteAccountForm(JDialog subPanel, Manager manag) {
		subPanel = new DeleteAccount(this, manag);
	}
	public void displayMain(JDialog subPanel, Manager manag){
		subPanel = new MainWindow(this, manag);
	}
	public void displayFindAccountForm(JDialog subPanel, Manager manag){
		subPanel = new FindAccount(this, manag);
	}
	public void displayFindPasswordForm(JDialog subPanel, Manager manag){
		subPanel = new FindPassword(this, manag);
	}
	public void Logout(){
		manag.Logout();
	}
	@Override
	public void actionPerformed(ActionEvent e) {
		JDialog subPanel = null;
		Object obj = e.getSource();

		if(obj == btnFindPassword){ //비밀번호 찾기
			// Shrinking to 1x1 hides the frame while keeping it alive as the dialog's owner. For
			// the modal dialogs, the next call blocks until the dialog closes.
			setSize(1,1); //잠시 프레임 없애지
			setLocationRelativeTo(null);
			displayFindPasswordForm(subPanel, manag); // 자식프레임
		}
		else if(obj == btnFindAccount){ //계정찾기
			setSize(1,1);
			setLocationRelativeTo(null);
			displayFindAccountForm(subPanel,manag);
		}
		else if(obj == btnOK){//확인 로그인
			String ID = JTextAccount.getText();
			String PW = JTextPassword.getText();
			// Both fields must be non-empty before Manager is asked; an empty field only shows a
			// prompt.
			if(ID.length()>0 && PW.length()>0){
				int Valid = manag.Login(ID, PW);
				// Manager.Login reports failure as 0; any other value counts as success and opens
				// the main window with the same Manager.
				if(Valid==0){
					displayMessage("계정이 없거나.\n 비밀번호가 다릅니다.");
				}else{
					setSize(1,1);
					setLocationRelativeTo(null);
					displayMain(subPanel, manag);
				}
			}else{
				displayMessage("모두 입력해 주세요");
			}
		} else if (obj == btnCancel) {//종료
			// Exits before the trailing displaylogin call, so nothing after this branch runs.
			System.exit(0);//전체종료

		}
		else if(obj == btnJoin){ //가입(회원가입)
			setSize(1,1);
			setLocationRelativeTo(null);
			displayMakeAccount(subPanel,manag);
		}
		else if(obj == btnDeleteAccount){
			setSize(1,1);
			setLocationRelativeTo(null);
			displayDeleteAccountForm(subPanel, manag);
		}
		// Runs after every branch except exit. After a failed login it only re-applies the same
		// size; after a modal dialog it restores the frame once that dialog is closed.
		displaylogin();
	}
}
