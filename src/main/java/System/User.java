package System;

public class User {
	/*
	 *  사용자 클래스 정의
	 */
	private int IDNum;
	private String ID = null;
	private boolean isLogin;
	
	/* 생성자 정의 */
	User(int IDNum, String ID){
		isLogin = false;
		this.IDNum = IDNum; // 사용자 접근 인증번호 DB로부터 받아옴
		this.ID =  ID;
	}
	
	public void setIsLogin(boolean login){
		this.isLogin = login;
	}
	
	/**
	 * Returns IDNum, the numeric account number, not the ID string.
	 */
	public int getID(){
		return this.IDNum;
	}
}
