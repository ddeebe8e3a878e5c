/*
 * Modal dialog that shows one item's details, fetched from the shared Manager by item number, and
 * on OK writes the checkbox state back as the item's belonging flag. The labels start with
 * placeholder text, which setcontents overwrites from the Manager before the dialog is shown.
 */
package UserInterface;

import System.Manager;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;

public class DetailInfo extends JDialog implements ActionListener{
	private static final long serialVersionUID = 1L;
	private JLabel jlName, jlYear, jlLocation, Category; //물품명, 구입년월, 보관위치, 물품분류
	private JCheckBox checkBelonging;//귀속여부
	private JButton btnOK;
	/**
	 * Item number used both to read the details and to write the belonging flag back.
	 */
	private int ItemNum;

	private Manager manag;

	public DetailInfo(MainWindow mainWindow, Manager manag, int Itemnum) {
		super(mainWindow, "상세 정보",true);
		this.manag=manag;
		ItemNum=Itemnum;
		mainPanel();
		setSize(657, 335);
		setLocationRelativeTo(null);
		setVisible(true);
	}
	public void selectOKButton(){
		// Writes the flag whether or not it changed, so OK stores the checkbox's current state.
		if(checkBelonging.isSelected()){
			//귀속
			manag.setBelonging(ItemNum,true);
		}else{
			manag.setBelonging(ItemNum,false);
		}
	}

	public void setcontents(){
		// Positions 1 to 6 of the returned vector fill name, year, two location parts, category
		// and a numeric flag.
		Vector Iteminfo = manag.reqItemInfo(ItemNum);
		
		jlName.setText(Iteminfo.get(1).toString());
		jlYear.setText(Iteminfo.get(2).toString());
		// The two location parts are joined with a comma, e.g. "drawer" and "3" give "drawer,3".
		jlLocation.setText(Iteminfo.get(3).toString()+","+Iteminfo.get(4).toString());
		Category.setText(Iteminfo.get(5).toString());
		// Any nonzero number checks the box, e.g. "1"; "0" leaves it unchecked as created, and
		// non-numeric text throws NumberFormatException.
		if(Integer.parseInt(Iteminfo.get(6).toString())!=0)
			checkBelonging.setSelected(true);
	}
	void mainPanel(){		
		
		ImageComponent MainPanel = new ImageComponent(new ImageIcon("Info/Info.png").getImage());
		MainPanel.setLayout(null);
		
		jlName = new JLabel("무얼까"); 		//물품명
		jlName.setLocation(170, 50);
		jlName.setSize(100, 40);

		jlYear = new JLabel("2012-03-01"); 	//구입년월
		jlYear.setLocation(170, 87);
		jlYear.setSize(100, 40);
		
		jlLocation = new JLabel("내서랍 3"); //보관위치
		jlLocation.setLocation(170, 129);
		jlLocation.setSize(100, 40);
		
		Category = new JLabel("미확인"); //분류
		Category.setLocation(170, 163);
		Category.setSize(100, 40);
		
		checkBelonging = new JCheckBox("귀속"); //귀속체크박스
		checkBelonging.setLocation(40, 220);
		checkBelonging.setSize(100,20);
		checkBelonging.setOpaque(false);
		
		btnOK = new JButton("확인"); 	//확인 버튼
		btnOK.setLocation(450, 250);
		btnOK.setSize(140, 40);
		btnOK.setIcon(new ImageIcon("Info/OK.png"));
		btnOK.setPressedIcon(new ImageIcon("Info/OK_pressed.png"));
		btnOK.setCursor(new Cursor(Cursor.HAND_CURSOR));
		btnOK.addActionListener(this);
		btnOK.setContentAreaFilled(false);
		
		// Must run after every label and the checkbox exist, because it calls setText and
		// setSelected on them.
		setcontents();
		
		MainPanel.add(jlName);
		MainPanel.add(jlYear);
		MainPanel.add(jlLocation);
		MainPanel.add(Category);
		MainPanel.add(checkBelonging);
		MainPanel.add(btnOK);
	
		add(MainPanel);
	}
	@Override
	public void actionPerformed(ActionEvent e) {
		Object obj = e.getSource();
		if(obj==btnOK){
			selectOKButton();
			this.dispose();
		}
	}
}
