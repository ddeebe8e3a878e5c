package System;

import java.util.Vector;

public class Item_map{
	/* 아이템 관리를 위한 정보 */
	private Vector<String[]> itemList;
	
	/*
	 *  버튼 데이터 관리 메소드 
	 *  SetItemMap(), getItemMap() : 버튼 관리 데이터에 데이터 설정 및 리턴 하는 메소드
	 */
	
	public void SetItemMap(Vector<String[]> ItemList){
		// Stores the caller's Vector itself, so later changes to it show here.
		this.itemList = ItemList;
	}
	
	public Vector<String[]> getItemMap(){
		return itemList;
	}
}
