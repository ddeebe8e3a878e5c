package System;

import java.util.Properties;
import java.util.Vector;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * user is null until Login succeeds. setBelonging, SearchItem and SearchItemCategory read user, so
 * they need a prior Login.
 */
public class Manager {
	Account account;
	User user;
	Item_search is;
	/* !example code private variable! */
	String emailHost = "smtp.naver.com";
	String emailId = "sender@mail.example"; 
	String emailPw = "EMAIL_PASSWORD";
	
	public Manager(){
		account = new Account();
		is = new Item_search();
	}
	
	/* 
	 *  전달 받은 계정정보를 계정 유효성 관리함 클래스에 전달하고 
	 *  계정의 유효성을 검증하는 메소드 (Login하는 과정)
	 *  validate 입, 출력값으로 정수값이 사용됨
	 */ 
	
	/*
	 *  Login(String ID, String PW) : 전달 받은 계정 정보를 데이터베이스에 접근해 계정 인증 수행후,
	 *  							  로그인 수행하는 메소드
	 */
	public int Login(String ID, String PW){
		// On success, the IDNum comes from the same Account that just validated.
		if (account.validate(ID, PW, "login") == 0){
			return 0;
		}else{
			/* 만약 데이터베이스에 접근하여 일치하는 값을 찾았다면 1을 반환 및 권한 부여 */
			setUser(ID, account.getIDNum());
			return 1;
		}
	}
	
	/*
	 *  setUser(String ID, int IDNum) : 유저 클래스 관리함에 유저 권한 부여 메소드
	 */
	public void setUser(String ID, int IDNum){
		this.user = new User(IDNum, ID);
	}
	
	/*
	 *  Logout() : 현재 유저 클래스 관리함에 할당 된 사용자 할당 정보를 해지하는 메소드
	 */
	public void Logout(){
			// Only the flag is cleared. The User object and its IDNum stay in place, so item calls
			// still use that account.
			user.setIsLogin(false);
	}
	
	/*
	 * MakingAccount(String ID, String PW, String Email) : 사용자 회원가입 요청 처리하는 메소드
	 * 										  		정상적인 사용자 회원정보 처리 시, 1을 반환하고,
	 *										  		만약 중복된 계정이나 오류가 발생했을 시 0을 반환
	 */
	public int MakingAccount(String ID, String PW, String Email){
		/* 사용자가 회원가입 요청 시, 유효한 계정인지 검증 */				
		if(account.validAccount(ID) == 0){
			/* 중복된 데이터 혹은 데이터 접근 오류 */
			return 0;
		}else{ 
			/* 데이터 베이스에 회원가입 수행하고, 성공 결과 체킹 */
			if(account.makeAccount(ID, PW, Email) == 0){
				// This is reached only when the ID was free at the check above, so 0 here means
				// the insert failed.
				return 0;
			}else
				return 1;
		}	
	}
	
	/*
	 *  DeleteAccount(String ID, String PW) : 사용자의 삭제요청 처리하는 메소드
	 *  									 현재 데이터 베이스에 존재하는 ID, PW에 데이터가 일치하는 값이
	 *  									 존재하지 않을 경우, 실패한 결과를 보여주고, 그렇지 않을경우
	 *										 사용자의 계정 정보를 삭제한다.
	 */
	public int DeleteAccount(String ID, String PW){
		/* 계정 제거 요청 처리 */
		if (account.validate(ID, PW, "del") == 0){
			// validate with "del" checks both ID and PW, and delAccount then deletes by ID alone.
			return 0;
		}else if(account.delAccount(ID, PW) == 0){
			/* 데이터 베이스 삭제 실패 */
			return 0;
		}else
			return 1; // 결과값에 따라서 정수형 반환
	}
	
	/*
	 *  계정 정보 찾기 기능과 관련된 메소드 (ID, PW 회신)
	 */
	
	/*
	 *  vaildMail(String Email) : 전달 받은 Email이 등록된 계정의 Email인지 확인하고
	 *  						  계정의 ID 데이터를 요청하는 메소드
	 */
	public int vaildMail(String Email){
		if(account.ValidateMail(Email) == 0){ // validMail 확인 수행
			return 0;
		}else{
			// The ID is looked up by Email after confirming the Email exists. With several
			// accounts on one Email, the last row read is sent.
			return sendMail(Email, "계정의 ID는 " + account.reqAccountData(Email, "id") + " 입니다.");
		}
		
	}
	
	/*
	 *  vaildIDMail(String ID,String Email) : 사용자의 ID, Email로부터 계정 정보 일치파악 후
	 *  									  계정의 비밀번호 데이터를 요청하는 메소드
	 */
	public int vaildIDMail(String ID, String Email){
		if(account.validateIDMail(ID, Email) == 0){ // vaildMail 확인 수행
			return 0;
		}else{
			// The password is looked up by Email, not by ID. The ID only gates the request through
			// validateIDMail.
			return sendMail(Email, "계정의 비밀번호는 " + account.reqAccountData(Email,"pw") + " 입니다.");
		}
		
	}
	
	/*
	 *  sendMail(String Email, String text) : emailId 로 emailHost 에 로그인하여 Email 로 계정 정보를 전송하는 메소드
	 *  									  시스템 속성 mail.smtp.host, mail.smtp.port 가 주어지면 그 SMTP 서버를 사용한다.
	 *  									  전송에 실패했을 시 0을 반환
	 */
	private int sendMail(String Email, String text){
		Properties props = new Properties();
		props.put("mail.smtp.host", System.getProperty("mail.smtp.host", emailHost));
		// 587 is the standard mail submission port, used with the STARTTLS setting below.
		props.put("mail.smtp.port", System.getProperty("mail.smtp.port", "587"));
		props.put("mail.smtp.starttls.enable", "true");
		// Returns 1 only if Transport.send finished without an exception. Any failure, including a
		// malformed address, gives 0.
		try {
			MimeMessage msg = new MimeMessage(Session.getInstance(props));
			msg.setFrom(new InternetAddress(emailId));
			msg.setRecipient(Message.RecipientType.TO, new InternetAddress(Email));
			msg.setSubject("계정 정보 안내", "UTF-8");
			msg.setText(text, "UTF-8");
			Transport.send(msg, emailId, emailPw);
			return 1;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}
	
	/*
	 *  데이터 베이스와 관련된 동작을 수행하는 메소드 (관리)
	 */
	
	/*
	 *  setBelonging(int ItemNum, boolean flag): 전달 받은 인덱스에 해당하는 DB상의 아이템을
	 *  따라서 upadate를 수행하는 메소드
	 *  following with index for item, and an item's belonging is setting from user data.
	 */
	public void setBelonging(int ItemNum, boolean flag){
		// User.getID returns the numeric IDNum, which is what Belonging stores.
		if(!flag){
			is.setBelonging(ItemNum, 0); // false, 아이템이 아직 사용자가 없는 경우 0값 할당
		}else
			/* 현재 사용자의 계정 번호를 belonging 항목에 설정한다. */
			is.setBelonging(ItemNum, user.getID());
	}
	
	/*
	 *  SearchItem(String searchValue): 메인 뷰로부터 전달 받은 searchVlaue예 해당 하는
	 *  								아이템의 정보를 item 클래스로 부터 접근해서 데이터
	 *  								베이스에 접근해서 가져오는 수행을 수행한다.
	 *  								검색 결과로 Map와 List 데이터를 갱신한다.
	 */	
	public void SearchItem(String searchvalue){
		// With the user's IDNum, results include free items and items this user holds.
		is.Search(searchvalue, user.getID());
	}
	
	
	/*
	 *  SearchItemCategory(String searchvalue, String Category) : 카테고리가 변경됨에 따라서 
	 *  														  아이템 정보 변경하기 위한 메소드
	 *  														  변경된 카테고리 값에 따라서 리스트를 갱신한다.
	 */
	public void SearchItemCategory(String searchvalue, String Category){
		is.SearchCategory(searchvalue, Category, user.getID());
	}
	
	/*
	 *  reqItemInfo(int ItemNum): 메인 뷰로부터 전달 받은 아이템의 번호에 해당하는
	 *  		                  아이템의 정보를 아이템 클래스를 통해 데이터 베이스
	 *                            에 접근해 가져오는 메소드.
	 */
	public Vector reqItemInfo(int ItemNum){
		return is.ItemInfo(ItemNum); // 데이터를 가져옴
	}
	
	/*
	 *  getis() : 검색 결과를 가진 Item_search 객체를 리턴해주는 메소드 
	 */
	
	public Item_search getis(){
		return is;
	}	
}
