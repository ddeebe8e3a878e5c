package System;

import java.util.Vector;

public class Item_list {
	/* 아이템 관리를 위한 데이터 정보 */
	private Vector<String[]> itemList;
	
	/*
	 *  리스트 데이터 관리 메소드 
	 *  SetItemList(), getItemList() : 리스트 관리 데이터에 데이터 설정 및 리턴 하는 메소드
	 */
	
	public void SetItemList(Vector<String[]> ItemList){
		// Stores the caller's Vector itself, so later changes to it show here.
		this.itemList = ItemList;
	}
	
	public Vector<String[]> getItemList(){
		return itemList;
	}
	
}
