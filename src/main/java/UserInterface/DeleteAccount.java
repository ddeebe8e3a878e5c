/*
 * Modal dialog that takes an account ID and password and asks the shared Manager to delete that
 * account. It stays open on empty input or failure and closes on success or cancel.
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

public class DeleteAccount extends JDialog implements ActionListener{
	private static final long serialVersionUID = 1L;
	private JTextField JTextAccount, JTextPassword;
	private JButton btnOK, btnCancel;
	private Manager manag;


	public DeleteAccount(JFrame main, Manager manag) {
		// The true flag makes the dialog modal, so setVisible(true) below blocks the caller until
		// dispose is called.
		super(main, "계정 삭제",true);
		this.manag=manag;
		mainPanel();
		// Size is set before centring so that setLocationRelativeTo(null) centres the final window
		// on the screen.
		setSize(673, 335);
		setLocationRelativeTo(null);
		setVisible(true);
	}

	private void mainPanel(){
		ImageComponent MainPanel = new ImageComponent(new ImageIcon("DeleteAccount/DeleteAccount.png").getImage());
		MainPanel.setLayout(null);	

		JTextAccount = new JTextField(10); 			//아이디 텍스트필드
		JTextAccount.setLocation(130, 98);
		JTextAccount.setSize(450, 40);

		JTextPassword = new JTextField(10); 	//비밀번호 텍스트필드
		JTextPassword.setLocation(130, 167);
		JTextPassword.setSize(450, 40);

		btnOK = new JButton("확인"); 	//확인 버튼
		btnOK.setLocation(130, 250);
		btnOK.setSize(170, 47);
		btnOK.setIcon(new ImageIcon("DeleteAccount/OK.png"));
		btnOK.setPressedIcon(new ImageIcon("DeleteAccount/OK_pressed.png"));
		btnOK.setCursor(new Cursor(Cursor.HAND_CURSOR));
		btnOK.addActionListener(this);
		btnOK.setContentAreaFilled(false);

		btnCancel = new JButton("취소"); 	//취소 버튼
		btnCancel.setLocation(380, 250);
		btnCancel.setSize(175, 47);
		btnCancel.setIcon(new ImageIcon("DeleteAccount/Cancel.png"));
		btnCancel.setPressedIcon(new ImageIcon("DeleteAccount/Cancel_pressed.png"));
		btnCancel.setCursor(new Cursor(Cursor.HAND_CURSOR));
		btnCancel.addActionListener(this);
		btnCancel.setContentAreaFilled(false);



		MainPanel.add(JTextAccount); // add compnent
		MainPanel.add(JTextPassword);
		MainPanel.add(btnOK);
		MainPanel.add(btnCancel);

		add(MainPanel); //add panel

	}

	@Override
	public void actionPerformed(ActionEvent e) {
		Object obj = e.getSource();
		
		if(obj==btnOK){ 	//확인

			String ID = JTextAccount.getText();
			String PW = JTextPassword.getText();

			if(ID.length()>0 && PW.length()>0){
				// Manager.DeleteAccount reports failure as 0; any other value is success, after
				// which the dialog closes without a message.
				int Valid = manag.DeleteAccount(ID, PW);
				if(Valid==0){
					// Passing this anchors the message box to the dialog, and the fields keep
					// their text so the user can correct it.
					LoginWindow.displayMessage(this,"유효하지 않은 아이디 이거나" +"\n 비밀번호가 틀렸습니다.");
				}else{		
					this.dispose();
				}
			}else{
				LoginWindow.displayMessage(this,"모두 입력해 주세요");
			}

		}	else if(obj==btnCancel){ 	//취소
			// Cancel closes only this dialog, which lets the blocked setVisible call return to the
			// login window's handler.
			this.dispose();
		}

	}
} //end class
