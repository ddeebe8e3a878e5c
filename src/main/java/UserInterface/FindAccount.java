/*
 * Modal dialog that takes an email address and asks the shared Manager to validate it. On success
 * it reports and closes; on failure it reports and stays open for another try.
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

public class FindAccount extends JDialog implements ActionListener{
	private static final long serialVersionUID = 1L;
	private JTextField JTextEmail;
	private JButton btnOK, btnCancel;

	private Manager manag;


	public FindAccount(JFrame main, Manager manag) {
		// Modal, so the caller stays blocked in setVisible(true) until dispose runs.
		super(main, "게정 찾기",true);
		this.manag=manag;
		mainPanel();
		setSize(582, 335);
		setLocationRelativeTo(null);
		setVisible(true);
	}

	private void mainPanel(){
		ImageComponent MainPanel = new ImageComponent(new ImageIcon("FindAccount/FindAccount.png").getImage());

		MainPanel.setLayout(null);	

		JTextEmail = new JTextField(10); 	//이메일 텍스트필드
		JTextEmail.setLocation(130, 140);
		JTextEmail.setSize(350, 40);

		btnOK = new JButton("확인"); 	//확인 버튼
		btnOK.setLocation(100, 230);
		btnOK.setSize(135, 47);
		btnOK.setIcon(new ImageIcon("FindAccount/OK.png"));
		btnOK.setPressedIcon(new ImageIcon("FindAccount/OK_pressed.png"));
		btnOK.setCursor(new Cursor(Cursor.HAND_CURSOR));
		btnOK.addActionListener(this);
		btnOK.setContentAreaFilled(false);

		btnCancel = new JButton("취소"); 	//취소 버튼
		btnCancel.setLocation(300, 230);
		btnCancel.setSize(135, 47);
		btnCancel.setIcon(new ImageIcon("FindAccount/Cancel.png"));
		btnCancel.setPressedIcon(new ImageIcon("FindAccount/Cancel_pressed.png"));
		btnCancel.setCursor(new Cursor(Cursor.HAND_CURSOR));
		btnCancel.addActionListener(this);
		btnCancel.setContentAreaFilled(false);
	
		MainPanel.add(JTextEmail); // add compnent
		MainPanel.add(btnOK);
		MainPanel.add(btnCancel);

		add(MainPanel); //add panel

	}

	@Override
	public void actionPerformed(ActionEvent e) {
		Object obj = e.getSource();
		
		if(obj==btnOK){ 	//확인
			int Valid;
			String Email = JTextEmail.getText();

			// Only a zero length is caught here; whitespace-only text is passed on to Manager.
			if(Email.length()<=0){
				LoginWindow.displayMessage(this,"모두 입력해 주세요");
			}else{
				// vaildMail returns 0 for an address it rejects; any other value is treated as
				// success.
				Valid = manag.vaildMail(Email);
				if(Valid==0){
					LoginWindow.displayMessage(this,"유효한 메일이 아닙니다.");
				}else{
					// The success message is shown before dispose, so it appears while the dialog
					// is still open to own the message box.
					LoginWindow.displayMessage(this,"Email로 전송성공 했습니다.");
					this.dispose();
				}
			}
		}	else if(obj==btnCancel){ 	//취소
			this.dispose();
		}

	}
} //end class
