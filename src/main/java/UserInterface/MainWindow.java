/*
 * Modal dialog for searching items and showing them on a map image. The Search button asks the
 * Manager to search, fills the right-hand list from the Manager's item list, then redraws 34x34
 * markers on MainMap from the Manager's item map. Clicking a row puts a separate highlight marker
 * on that item, and double-clicking opens DetailInfo for the row's item number. Rows and markers
 * are matched by position: setList keeps Item_list_Num parallel to the list, and boldItem indexes
 * the same item list the list was filled from.
 */
package UserInterface;

import System.LoginWindow;
import System.Manager;

import java.awt.Choice;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

public class MainWindow extends JDialog implements ActionListener, MouseListener {
	private static final long serialVersionUID = 1L;
	
	private JButton btnLogout;
	private JButton btnSearch;

	private Choice category;

	private JTextField jtf;

	private JList<String> itemList;
	private ImageComponent MainMap;
	/**
	 * Markers currently on MainMap; renewalmap removes entries up to the first null, so the array
	 * must end with a null after the last marker.
	 */
	private ImageComponent[] itemiconlist = new ImageComponent[100];
	/**
	 * Highlight marker for the clicked row, or null before any click; kept so the next click can
	 * remove it.
	 */
	private ImageComponent selected = null;	
	/**
	 * Item number for each list row, in the same order as itemList.
	 */
	private int[] Item_list_Num ;
	private Manager manag;
	/**
	 * The dialog is modal, so setVisible(true) blocks and the constructor returns only after the
	 * dialog is closed.
	 */
	public MainWindow(JFrame main, Manager manag) {
		super(main, "메인화면", true);
		this.manag = manag;
		mainPanel();
		this.setSize(719, 566);
		setLocationRelativeTo(null);
		setVisible(true);
		
	}

	private void mainPanel() {
		ImageComponent MainPanel = new ImageComponent(new ImageIcon("MainWindow/Main.png").getImage());
		MainPanel.setLayout(null);
		

		btnLogout = new JButton("로그아웃");
		btnLogout.setLocation(600, 10);
		btnLogout.setSize(100, 37);
		btnLogout.setIcon(new ImageIcon("MainWindow/Logout.png"));
		btnLogout.setPressedIcon(new ImageIcon("MainWindow/Logout_pressed.png"));
		btnLogout.setCursor(new Cursor(Cursor.HAND_CURSOR));
		btnLogout.addActionListener(this);
		btnLogout.setContentAreaFilled(false);

		btnSearch = new JButton("검색");
		btnSearch.setLocation(610, 60);
		btnSearch.setSize(90, 47);
		btnSearch.setIcon(new ImageIcon("MainWindow/Search.png"));
		btnSearch.setPressedIcon(new ImageIcon("MainWindow/Search_pressed.png"));
		btnSearch.setCursor(new Cursor(Cursor.HAND_CURSOR));
		btnSearch.addActionListener(this);
		btnSearch.setContentAreaFilled(false);

		category = new Choice();
		category.setLocation(300, 10);
		category.setSize(300, 20);
		category.add("선택");
		category.add("A");
		category.add("B");
		category.add("C");
		category.add("D");		
		
		category.setFont(new Font("바탕체", Font.PLAIN, 30));


		
		
		MainMap = new ImageComponent(new ImageIcon("MainWindow/Main_blue.jpg").getImage());
		MainMap.setLayout(null);
		MainMap.setLocation(10,110);
		MainMap.setSize(500,400);
		
		
		jtf = new JTextField();		
		jtf.setLocation(300,60);
		jtf.setSize(300,47);
		jtf.setFont(new Font("궁서체", Font.PLAIN, 30)); 

		itemList = new JList<String>();
		itemList.setLocation(530,110);
		itemList.setSize(170,400);		
		itemList.addMouseListener(this);
		itemList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION); 
	
		MainPanel.add(btnLogout);
		MainPanel.add(btnSearch);
		MainPanel.add(category);
		MainPanel.add(jtf);
		MainPanel.add(MainMap);
		MainPanel.add(itemList);
		add(MainPanel);
	}

	/**
	 * Each row needs a numeric item number at [0] and the display text at [1]; a non-numeric [0]
	 * throws NumberFormatException. For example a row {"17", "Lamp"} at index 2 shows "Lamp" as
	 * row 2 and stores 17 in Item_list_Num[2].
	 */
	void setList(Vector<String[]> strlist) { 
		String[] temp = new String[strlist.size()];
		int[] inttemp = new int[strlist.size()];
		for(int i = 0; i <temp.length ; i++ )
		{
			temp[i] =  strlist.get(i)[1];
			inttemp[i] = Integer.parseInt(strlist.get(i)[0])  ;
		}
		itemList.setListData(temp);
		this.Item_list_Num = inttemp ;
		// Hiding and showing MainMap again makes Swing redraw it with its current children.
		MainMap.setVisible(false);
		MainMap.setVisible(true);
	
	}
	public void refreshMap(){
		MainMap.setVisible(false);
		MainMap.setVisible(true);
	}
	public void Search() {
		
		// The first Choice entry is a placeholder meaning no category, so the search then uses
		// only the typed text.
		if(category.getSelectedItem().equals("선택")){
			this.manag.SearchItem(jtf.getText());
		}
		else{
			this.manag.SearchItemCategory(jtf.getText(), category.getSelectedItem());
		}
		setList(this.manag.getis().getitem_list().getItemList());
	}

	public void itemClick(int index) {
		// Removing the previous marker first keeps at most one highlight on the map; this matters
		// because one click runs this from both mouseReleased and mouseClicked.
		if(selected != null)
		{
			MainMap.remove(selected);
		}
		this.boldItem(index);
		refreshMap();
	}

	public void renewalmap() {
		int i = 0;
		Vector<String[]> vectemp = this.manag.getis().getItem_map().getItemMap();
		if(selected != null){
			MainMap.remove(selected);
		}
		// Stops at the first null slot; the resize below leaves one extra null at the end, so this
		// stays true after every refresh.
		while(true){
			if(itemiconlist[i] != null){
				MainMap.remove(itemiconlist[i]);
				i++;	
			}
			else{
				break;
			}
		}
		MainMap.add(new JPanel(),0);
		itemiconlist = new ImageComponent[vectemp.size() + 1]; // 검색 결과 수만큼, 끝은 null
		for(i =0; i<vectemp.size();i++){
			
			itemiconlist[i] = new ImageComponent(new ImageIcon("test.png").getImage());
			// Columns 3 and 4 of each map row are the x and y pixel position inside MainMap.
			itemiconlist[i].setLocation(Integer.parseInt(vectemp.get(i)[3]),Integer.parseInt(vectemp.get(i)[4]));
			itemiconlist[i].setSize(34,34);
			MainMap.add(itemiconlist[i],1);
			
		}
		MainMap.setVisible(false);
		MainMap.setVisible(true);
		
	}

	public void reqMapExpand() {
	}

	public void reqMapReduction() {
	}

	/**
	 * index is a row of itemList, and it matches the row in getItemList because setList filled the
	 * list from that vector. Adding at position 0 puts the marker above the others, since Swing
	 * paints lower indices on top.
	 */
	public void boldItem(int index) {
		Vector<String[]> temp = this.manag.getis().getitem_list().getItemList();
		selected = new ImageComponent(new ImageIcon("test1.png").getImage());
		selected.setLocation(Integer.parseInt(temp.get(index)[3]), Integer.parseInt(temp.get(index)[4]));
		selected.setSize(34,34);
		MainMap.add(selected,0);

	}

	public void displayItemInfo(JDialog subPanel, Manager manag, int ItemNum) {
		subPanel = new DetailInfo(this, manag, ItemNum);
	}

	public void actionPerformed(ActionEvent e) {
		Object obj = e.getSource();
		if (obj == this.btnSearch) {
			Search();
			renewalmap();
		} else if (obj == this.btnLogout) {
			// The dialog is disposed only when Logout returns true.
			if(LoginWindow.Logout(true))
				this.dispose();
		}
	}
	public void mouseClicked(MouseEvent e) {
		JDialog subPanel = null;
		System.out.println(itemList.getSelectedIndex());
		// getSelectedIndex is -1 when no row is selected, which would otherwise index
		// Item_list_Num out of range.
		if (itemList.getSelectedIndex() == -1) return; // 선택된 아이템이 없을 때
		if (e.getClickCount() == 2) {
			// The second click of a double click has count 2 and opens the detail view for the
			// row's item number.
			displayItemInfo(subPanel, manag, this.Item_list_Num[itemList.getSelectedIndex()]);
		}
		if (e.getClickCount() == 1) {
			itemClick(itemList.getSelectedIndex());
		}
		
	}
	public void mouseReleased(MouseEvent e) {
		if (e.getClickCount() == 1 && itemList.getSelectedIndex() != -1) {
			itemClick(itemList.getSelectedIndex());
		}
	}
	public void mouseEntered(MouseEvent e) {}  
	public void mouseExited(MouseEvent e) {}
	public void mousePressed(MouseEvent e) {}
}
