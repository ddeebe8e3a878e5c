package System;

import DataBase.DB;

/**
 * Each method builds a new DB, so IDNum is copied from that DB right after a successful login
 * check.
 */
public class Account {	
	/*
	 *  Account 클래스 정의
	 *  
	 */	
	/* 계정 유효성 관리 클래스 정의 */
	private int IDNum;
	
	/* 
	 *  validate(String ID, String PW, String command) : 계정 관리함 클래스의 접근하여
	 * 									사용자의 계정 인증을 확인하는 메소드
	 */	
	public int validate(String ID, String PW, String command){
		// Any command other than "del" or "login" returns 0. A DB check can run twice, once per
		// branch test, and each run opens its own connection.
		DB D = new DB();
		if(command.equals("del") && D.searchAccount(ID, PW) == 0){
			return 0;
		}else if(command.equals("del") && D.searchAccount(ID, PW) == 1){
			return 1;
		}else if(command.equals("login") && D.ValidateAccount(ID, PW) == 0){ 
			return 0;
		}else if(command.equals("login") && D.ValidateAccount(ID, PW) == 1){
			// D is the instance that just ran ValidateAccount, so its IDNum belongs to the account
			// that logged in.
			IDNum = D.getIDNum();
			return 1;
		}
		return 0;
	}
	
	/*
	 *  delAccount(String ID, String PW) : 계정 유효성 검증 클래스로부터 전달받은 ID, PW 
	 *  								   로 부터 데이터 베이스 관리 클래스의 접근하여 
	 *  								   계정 정보를 삭제하는 메소드
	 */
	public int delAccount(String ID, String PW){
		DB D = new DB();
		if(D.DelAccount(ID, PW) == 0){
			return 0;
		}else
			return 1;
	}
	
	/*
	 *  validAccount(String ID) : 생성할 계졍의 ID가 기존 계정과 중복되지 않고 유효한 계정인지,
	 *  						  검증하는 메소드
	 */
	public int validAccount(String ID){
		DB D = new DB();
		if(D.searchAccount(ID) == 0){
			return 0;
		}else{
			return 1;
		}
		
	}	
	
	/*
	 *  makeAccount(String ID, String PW, String Email) : 계정 유효성 검증 클래스로부터 전달받은 ID, PW 
	 *  								   로 부터 데이터 베이스 관리 클래스의 접근하여 
	 *  								   계정 정보를 생성하는 메소드
	 */
	
	public int makeAccount(String ID, String PW, String Email){
		DB D = new DB();
		if(D.saveAccount(ID, PW, Email) == 0){
			return 0;
		}else
			return 1;
	}	
	
	/*
	 *  ValidateMail(String Email) : 사용자의 Email이 생성된 계정에
	 *  						  존재하는 E-Mail 인지 여부를 검증하는 메소드
	 */
	public int ValidateMail(String Email){
		DB D = new DB();
		if(D.searchMail(Email) == 0){
			return 0;
		}else
			return 1;
	}
	
	/*
	 *  reqAccountData(String Email, String command)  : 데이터 베이스 관리 클래스에
	 *  													계정 데이터를 요청하는 메소드
	 *  													command 가 id 일때 : ID 데이터 요청						
	 *  													pw 일때 : PW 데이터 요청
	 */
	public String reqAccountData(String Email, String command){
		DB D = new DB();
		return D.accountData(Email, command);
	}
	
	/*
	 *  validateIDMail(String ID, String Email) : 사용자의 ID, Email로 부터 계정 데이터 
	 *  										  일치하는 여부 판별 하는 메소드
	 */
	public int validateIDMail(String ID, String Email){
		DB D = new DB();
		if(D.searchIDMail(ID, Email) == 0){
			return 0;
		}else
			return 1;
	}
	
	
	/**
	 * Holds the IDNum from the last successful login, and 0 before any login.
	 */
	public int getIDNum(){
		return IDNum;
	}
}
