package System;

import DataBase.DB;

import java.util.Vector;

/**
 * Holds only the latest search result, and each Search or SearchCategory call replaces both
 * itemMap and itemList.
 */
public class Item_search {
	/*
	 *  Item_search 클래스 정의 
	 */
	
	private Item_map itemMap;	
	private Item_list itemList;
	
	/* 
	 *  생성자 정의
	 */
	
	public Item_search(){
		itemMap = new Item_map();
		itemList = new Item_list();
	}
		
	/*
	 *  데이터 베이스에 접근해 전달 받은 인덱스에 해당하는 아이템의 정보를 전송하는 메소드 
	 */
	public Vector ItemInfo(int ItemNum){
		DB D = new DB();
		return D.searchItem(ItemNum);
	}
	
	/*
	 *  데이터 베이스에 접근하여 아이템의 사용자을 설정한다.
	 *  사용자의 정보를 데이터 베이스에 접근하여 설정할 아이템을 대상으로
	 *  belonging 설정함
	 */
	public void setBelonging(int ItemNum, int IDNum){
		DB D = new DB();
		D.setBelonging(ItemNum, IDNum);
	}
	
	/*
	 *  데이터 베이스 접근하여 전달 받은 값을 포함한 아이템의 정보를 가져와서
	 *  Map, List 클래스와 관련한 클래스 변수에 설정한다. 
	 */
	public void Search(String searchValue, int userID){
		DB D = new DB();
		// The query runs twice, so map and list get separate Vectors and arrays with equal
		// content. Changing one does not affect the other.
		itemMap.SetItemMap(D.Search(searchValue, userID));
		itemList.SetItemList(D.Search(searchValue, userID));
	}
	
	public void SearchCategory(String searchValue, String Category, int userID){
		/* 데이터 베이스 접근하여 전달 받은 값을 포함한 아이템의 카테고리 정보를 가져와서 */
		DB D = new DB();
		itemMap.SetItemMap(D.SearchCategory(searchValue, Category, userID));
		itemList.SetItemList(D.SearchCategory(searchValue, Category, userID));
	}	
	
	/*
	 *  검색 결과 데이터를 전송하는 메소드 
	 */
	
	public Item_map getItem_map(){
		return itemMap;
	}
	
	public Item_list getitem_list(){
		return itemList;
	}

}
