package DataBase;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Vector;

/**
 * Each public method opens its own connection with the settings below, runs its statements and
 * closes it. Errors are printed and swallowed, and results come back as 1/0 ints, a string or a
 * Vector.
 */
public class DB {
	
	/*
	 *  DB와 관련한 클래스 정의 
	 */
	/* JDBC 드라이버와, 데이터베이스의 기본설정을
	 * 위해 사용될 데이터 멤버 */
	private String driver = "com.mysql.jdbc.Driver";
	/**
	 * Every method connects with url, user and pwd, so a change here applies to every query in
	 * this class.
	 */
	private String url = "jdbc:mysql://localhost:3306/mydb";
	private String user = "root";
	private String pwd = "DB_PASSWORD";
	/* 로그인 시 접근 권한을 인증할 사용자 인증 번호 */
	private int IDNum;
	
	/*
	 * 계정 관리 관련 메소드 정의 
	 */
		
	/*
	 *  ValidateAccount() : account 테이블로부터 전달 받은 ID, PW와 일치하는 데이터가
	 *   				존재하는 지 여부 판단하여 로그인에 대한 접근 권한 인증
	 */
	public int ValidateAccount(String ID, String PW){
		// Returns 1 only when a row with this ID exists and its Password equals PW. If several
		// rows share the ID, the last row read decides. A failed query leaves count at 0, which
		// gives 0.
		Connection con = null;
		PreparedStatement stmt = null;
		ResultSet rs = null; // 중복된 ID에 대한 검색 결과를 얻을 변수
		int count = 0; // 해당 ID의 중복 결과의 갯수	
		int DBIDNum = 0; // 사용자 인증 번호
		String DBPW = null; // 비빌번호
		try {
			Class.forName(driver);			
			con = DriverManager.getConnection(url, user, pwd);			
			String sql =  "select IDNum,Password from account where ID = ?";
			stmt = con.prepareStatement(sql);
			stmt.setString(1, ID);
			rs = stmt.executeQuery(); // 테이블로부터 전달받은 ID에 대한 검색을 수행
			/* 검색 결과 레코드 수를 센다 */
			while(rs.next()){
				count++;
				DBIDNum = rs.getInt("IDNum");
				DBPW = rs.getString("Password");
			}
			con.close();
			stmt.close();			
		} catch (Exception e) {
				e.printStackTrace();
		}
		 // The count check comes first because DBPW is still null when no row was read. IDNum
		 // changes only on success, so it keeps any earlier value otherwise.
		 if(count == 0) return 0;
		 if(!DBPW.equals(PW)) return 0;
		 else{
			 /* 데이터베이스에서 가져온 인증번호를 저장한다 */
			 IDNum = DBIDNum;			
			 return 1;
		 }
	}
	
	/*
	 *  searchAccount(String ID) : account 테이블에 전달 받은 ID, PW로 저장하기 전 중복된 ID가 있는지
	 *  				여부를 검색하기 위해 사용되는 메소드
	 *  				
	 */
	public int searchAccount(String ID){
		// Returns 1 when no account has this ID, meaning it can be created, and 0 when at least
		// one does. A failed query leaves count at 0, so the result is 1.
		Connection con = null;
		PreparedStatement stmt = null;
		ResultSet rs = null; // 중복된 ID에 대한 검색 결과를 얻을 변수
		int count = 0; // 해당 ID의 중복 결과의 갯수	
		String DBID = null; // 검색된 ID
		try {
			Class.forName(driver);			
			con = DriverManager.getConnection(url, user, pwd);			
			String sql =  "select ID from account where ID = ?";
			stmt = con.prepareStatement(sql);
			stmt.setString(1, ID);
			rs = stmt.executeQuery(); // 테이블로부터 전달받은 ID에 대한 검색을 수행
			/* 검색 결과 레코드 수를 센다 */
			while(rs.next()){
				count++;
				DBID = rs.getString("ID");
				System.out.println(DBID); // test 값
			}
			con.close();
			stmt.close();			
		} catch (Exception e) {
				e.printStackTrace();
		}
		 if(count == 0) return 1; // 검색 결과가 없을 경우 (데이터가 없을 경우) = 계정 생성 가능
		 else return 0; // 중복된 데이터가 있을 경우 계정생성 불가
	}
	
	/**
	 * This does the same check as ValidateAccount, including storing IDNum on success.
	 * Account.validate uses it for the "del" command.
	 */
	public int searchAccount(String ID, String PW){
		Connection con = null;
		PreparedStatement stmt = null;
		ResultSet rs = null; // 중복된 ID에 대한 검색 결과를 얻을 변수
		int count = 0; // 해당 ID의 중복 결과의 갯수	
		int DBIDNum = 0; // 사용자 인증 번호
		String DBPW = null; // 비빌번호
		try {
			Class.forName(driver);			
			con = DriverManager.getConnection(url, user, pwd);			
			String sql =  "select IDNum,Password from account where ID = ?";
			stmt = con.prepareStatement(sql);
			stmt.setString(1, ID);
			rs = stmt.executeQuery(); // 테이블로부터 전달받은 ID에 대한 검색을 수행
			/* 검색 결과 레코드 수를 센다 */
			while(rs.next()){
				count++; // 값이 있을 경우 카운트 증가
				DBIDNum = rs.getInt("IDNum");
				DBPW = rs.getString("Password");
			}
			con.close();
			stmt.close();			
		} catch (Exception e) {
				e.printStackTrace();
		}
		 if(count == 0) return 0;
		 if(!DBPW.equals(PW)) return 0; // 값이 틀리다면 0
		 else{
			 /* 데이터베이스에서 가져온 인증번호를 저장한다 */
			 IDNum = DBIDNum;			
			 return 1;
		 }
	}
	
	/*
	 *  saveAccount() : account 데이터 베이스에 전달 받은 정보를 레코드로 삽입한다.
	 *  				만약 오류나 삽입 실패가 일어났을 시 0을 반환
	 */
	public int saveAccount(String ID, String PW, String Email){
		// The new IDNum is the current row count plus one, so 3 accounts give IDNum 4. This stays
		// unique only while DelAccount keeps IDNum numbered 1..n with no gaps. The ID is not
		// checked for duplicates here, so callers run searchAccount(ID) first.
		Connection con = null;
		Statement stmt = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null; // 등록된 계정 수 조회 결과
		int count = 0; // 등록 된 계정의 갯수	
		
		try {
			/* 테이블에 레코드 삽입하기 위해 정보를 준비하고, 삽입 쿼리 수행 */
			Class.forName(driver);			
			con = DriverManager.getConnection(url, user, pwd);			
			stmt = con.createStatement();
			String sql = "select count(IDNum) as rowcount from account";
			rs = stmt.executeQuery(sql);
			// count(...) always yields exactly one row, so a single next() is enough.
			rs.next();
			count = rs.getInt("rowcount");
			sql = "insert into account(IDNum, ID, Password, Email)values(?,?,?,?)";
			pstmt = con.prepareStatement(sql);
			pstmt.setInt(1, count+1);
			pstmt.setString(2,ID);
			pstmt.setString(3,PW);
			pstmt.setString(4,Email);
			pstmt.executeUpdate(); // 쿼리 수행
			
			con.close();
			stmt.close();
			pstmt.close();
			
			return 1;
						
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0; // 데이터 베이스 삽입에 오류가 발생했을 시 0반환
	}
	
	/*
	 *  DelAccount(String ID, String PW) : 계정 정보 삭제하는 메소드
	 *  								   account 테이블에서 ID에 해당하는 레코드 삭제
	 */
	public int DelAccount(String ID, String PW){
		// PW is not used here, because callers check it first through Account.validate. The
		// account's items are released while its row still exists, since the subquery finds the
		// IDNum by ID.
		Connection con = null;
		PreparedStatement pstmt = null;
		Statement stmt = null;
		ResultSet rs = null;
		int count = 0; // 등록 된 계정의 갯수	
		
		try {
			/* 삭제 쿼리 수행 */
			Class.forName(driver);			
			con = DriverManager.getConnection(url, user, pwd);			   		
			stmt = con.createStatement();
			/* 삭제할 계정이 사용 중인 아이템을 해제한다 */
			String sql = "update item SET Belonging = 0 where Belonging in (select IDNum from account where ID = ?)";
			pstmt = con.prepareStatement(sql);
			pstmt.setString(1,ID);
			pstmt.executeUpdate();
			sql = "delete from account where ID = ?";
			pstmt = con.prepareStatement(sql);
			pstmt.setString(1,ID);
			pstmt.executeUpdate(); // 쿼리 수행
			
			/* 데이터 삭제 후 남은 계정 수 조회 */
			sql = "select count(IDNum) as rowcount from account";
			rs = stmt.executeQuery(sql);
			rs.next();
			count = rs.getInt("rowcount");
			// icount walks the old IDNum values upward, and i counts the rows renumbered so far.
			int icount = 1; // 임시 카운트 변수
			
			int i = 0;
			/* IDNum 값을 1부터 빈틈없이 다시 매긴다 */
			while(i < count){
				sql = "select IDNum from account where IDNum = "
						+ "\""+ icount + "\"";
				rs = stmt.executeQuery(sql);
				while(rs.next()){ // 해당 IDNum 레코드가 있을 경우 			
					i++;			
					sql = "update account SET IDNum = ? where IDNum = ?";
					pstmt = con.prepareStatement(sql);
					pstmt.setInt(1,i);
					pstmt.setInt(2,icount);
					pstmt.executeUpdate();
					sql = "update item SET Belonging = ? where Belonging = ?"; // 그 계정의 아이템도 따라간다
					pstmt = con.prepareStatement(sql);
					pstmt.setInt(1,i);
					pstmt.setInt(2,icount);
					pstmt.executeUpdate();
				}
				icount++;
			} 
			
			stmt.close();
			con.close();
			pstmt.close();
			
			return 1;
						
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0; // 데이터 베이스 삭제에 오류가 발생했을 시 0반환
	}
	
	/*
	 *  계정 정보 찾기와 관련된 메소드 (Email, ID, PW 찾는)
	 */
	
	/*
	 *  searchMail(String Email) : 계정에 전달 받은 메일을 검색하는 메소드
	 */
	public int searchMail(String Email){
		// Returns 1 when at least one account has this Email. It returns 0 when none does or the
		// query fails.
		Connection con = null;
		PreparedStatement stmt = null;		
		ResultSet rs = null; // Email에 대한 검색 결과를 얻을 변수
		int count = 0; // 해당 Email의 중복 결과의 갯수	
		String DBEmail = null; // 검색된 Email
		try {
			Class.forName(driver);			
			con = DriverManager.getConnection(url, user, pwd);			
			String sql =  "select Email from account where Email = ?";
			stmt = con.prepareStatement(sql);
			stmt.setString(1, Email);
			rs = stmt.executeQuery(); // 테이블로부터 전달받은 Email에 대한 검색을 수행
			/* 검색 결과 레코드 수를 센다 */
			while(rs.next()){
				count++;
				DBEmail = rs.getString("Email");
				System.out.println(DBEmail);   // test 값
			}	
			con.close();
			stmt.close(); 
		} catch (Exception e) {
				e.printStackTrace();
		}
		 if(count == 0) return 0; // 검색 결과가 없을 경우 (등록되지 않은 Email)
		 else return 1; // 등록된 Email이 있을 경우
		
	}
	
	/*
	 *  accountData(String Email, String command) : command 가 "id" 일 때 전달 받은 Email 계정의 ID,
	 *  										  "pw" 일 때 그 계정의 비밀번호, 그 외에는 null 을 반환하는 메소드
	 */
	public String accountData(String Email, String command){
		// command is compared with ==, so it matches only the same "id" or "pw" instance, such as
		// the literals Manager passes. The SQL column therefore is always one of two fixed names.
		// The result is the last matching row's value, or null when nothing matched or the query
		// failed.
		Connection con = null;
		PreparedStatement stmt = null;
		ResultSet rs = null; // Email에 대한 검색 결과를 얻을 변수
		String column = null; // 요청한 데이터의 칼럼
		String data = null; // 검색된 ID 또는 비밀번호
		if(command == "id"){
			column = "ID";
		}else if(command == "pw"){
			column = "Password";
		}else
			return null;
		try {
			Class.forName(driver);			
			con = DriverManager.getConnection(url, user, pwd);			
			String sql =  "select " + column + " from account where Email = ?";
			stmt = con.prepareStatement(sql);
			stmt.setString(1, Email);
			rs = stmt.executeQuery(); // 테이블로부터 전달받은 Email에 대한 검색을 수행
			while(rs.next()){
				data = rs.getString(column);
			}
			con.close();
			stmt.close();			
		} catch (Exception e) {
				e.printStackTrace();
		}
		return data;
	}
	
	/*
	 *  searchIDMail(String ID, String Email) : 사용자가 Email인증을 위해 사용자 Email과 ID로
	 *  									 부터 사용자 인증을 수행하기 위한 메소드. 
	 */
	public int searchIDMail(String ID, String Email){
		// Returns 1 only when the ID exists and the stored Email equals Email. With several rows
		// for one ID, the last row read decides.
		Connection con = null;
		PreparedStatement stmt = null;
		ResultSet rs = null; // 중복된 ID에 대한 검색 결과를 얻을 변수
		int count = 0; // 해당 Email, ID의 중복 결과의 갯수	
		String DBEmail = null; // 저장된 계정의 Email
		try {
			Class.forName(driver);			
			con = DriverManager.getConnection(url, user, pwd);			
			String sql =  "select ID,Email from account where ID = ?";
			stmt = con.prepareStatement(sql);
			stmt.setString(1, ID);
			rs = stmt.executeQuery(); // 테이블로부터 전달받은 ID에 대한 검색을 수행
			/* 검색 결과 레코드 수를 센다 */
			while(rs.next()){
				count++;
				DBEmail = rs.getString("Email");
			}
			con.close();
			stmt.close();			
		} catch (Exception e) {
				e.printStackTrace();
		}
		 // This runs before the Email compare because DBEmail is still null when no row was read.
		 if(count == 0) return 0; // 검색 결과가 없을 경우 (데이터가 없을 경우)
		 if(!DBEmail.equals(Email)) return 0; // 값이 틀리다면 0
		 else return 1;
	}
	
	/*
	 *  아이템 정보와 관련한 데이터 정보를 데이터 베이스에서 가져오고, 정보를 설정하는 메소드들이다.
	 */
	
	/*
	 *  아이템의 정보를 데이터 베이스에서 가져오는 메소드. 아이템 번호가 주어진다.
	 */
	public Vector<String> searchItem(int ItemNum){
		// Columns are added in select order: ItemNum, Name, Year, PositionX, PositionY, Category,
		// Belonging. The Vector is empty when nothing matches or the query fails.
		Vector<String> result = new Vector<String>(); // item 테이블로 부터 Tuple을 가져옴
		Connection con = null;
		Statement stmt = null;
		ResultSet rs = null;
		try {
			Class.forName(driver);			
			con = DriverManager.getConnection(url, user, pwd);			
			stmt = con.createStatement();
			String sql =  "select ItemNum, Name, Year, PositionX,"
					+ " PositionY, Category, Belonging from item where ItemNum = "
					+ "\""+ ItemNum + "\""; 
			rs = stmt.executeQuery(sql);
			while(rs.next()){
				result.add(rs.getString("ItemNum"));
				result.add(rs.getString("Name"));
				result.add(rs.getString("Year"));
				result.add(rs.getString("PositionX"));
				result.add(rs.getString("PositionY"));
				result.add(rs.getString("Category"));
				result.add(rs.getString("Belonging"));
			}
			con.close();
			stmt.close();
			
		} catch (Exception e) {
			e.printStackTrace();
		}	
		return result;
	}
	
	/*
	 *  setBelonging(int ItemNum, int IDNum) : 해당 아이템을 사용 중인 사용자를 설정하는 메소드.
	 * 										   DB 상에서, Belonging 값 갱신
	 */
	public void setBelonging(int ItemNum, int IDNum){
		/* DB 상의 해당 테이블에 존재하는 칼럼에 대해
		 * ItemNum을 기준으로 해당 아이템에 대해 User에 대한 belonging 값을 설정한다
		 */
		Connection con = null;
		// Belonging 0 marks the item as free. The Search methods treat any other value as the
		// owner's IDNum.
		PreparedStatement pstmt = null;
		try {			
			Class.forName(driver);
			con = DriverManager.getConnection(url, user, pwd);				
			String sql = "update item SET Belonging = ? where ItemNum = ?";
			pstmt = con.prepareStatement(sql); // Item 테이블에 belonging 값 지정
			pstmt.setInt(1, IDNum);
			pstmt.setInt(2, ItemNum);
			pstmt.executeUpdate();
			con.close();
			pstmt.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/*
	 *  아이템 검색 결과 리스트를 Vector로 반환
	 */
	public Vector<String[]> Search(String searchValue, int userID){
		// All item rows are read and filtered here in Java. A row is kept when its Name contains
		// searchValue and its Belonging is 0 or equals userID.
		Vector<String[]> result = new Vector<String[]>();
		Connection con = null;
		Statement stmt = null;
		ResultSet rs = null;
		// Temp is reused for every row, so each stored entry is a clone. Storing Temp itself would
		// make every entry share one array holding the last row.
		String[] Temp = new String[7];
		
		try {
			/*
			 *  아이템 테이블로부터 레코드를 가져와 결과 리스트에 삽입
			 */
			Class.forName(driver);			
			con = DriverManager.getConnection(url, user, pwd);				
			stmt = con.createStatement();
			String sql =  "select ItemNum, Name, Year, PositionX,"
					+ " PositionY, Category, Belonging from item ";
			rs = stmt.executeQuery(sql);
			while(rs.next()){
				Temp[0] = rs.getString("ItemNum");
				Temp[1] = rs.getString("Name");
				Temp[2] = rs.getString("Year");
				Temp[3] = rs.getString("PositionX");
				Temp[4] = rs.getString("PositionY");
				Temp[5] = rs.getString("Category");
				Temp[6] = rs.getString("Belonging");
				if(Temp[1].indexOf(searchValue) != -1){ 
					/* 해당 단어가 포함되 있다면 저장 */
					if ( Integer.parseInt(Temp[6]) == 0 || userID == Integer.parseInt(Temp[6]) ){
						/* 해당 아이템이 다른사용자 사용중이 아니라면 저장 */
						result.add(Temp.clone());
					}
				}
			}
			con.close();
			stmt.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * This works like Search, but Category must also match exactly, case included.
	 */
	public Vector<String[]> SearchCategory(String searchValue, String Category, int userID){
		Vector<String[]> result = new Vector<String[]>();
		Connection con = null;
		Statement stmt = null;
		ResultSet rs = null;
		String[] Temp = new String[7];
		
		try {
			/*
			 *  아이템 테이블로부터 레코드를 가져와 결과 리스트에 삽입
			 */
			Class.forName(driver);			
			con = DriverManager.getConnection(url, user, pwd);				
			stmt = con.createStatement();
			String sql =  "select ItemNum, Name, Year, PositionX,"
					+ " PositionY, Category, Belonging from item ";
			rs = stmt.executeQuery(sql);
			while(rs.next()){
				Temp[0] = rs.getString("ItemNum");
				Temp[1] = rs.getString("Name");
				Temp[2] = rs.getString("Year");
				Temp[3] = rs.getString("PositionX");
				Temp[4] = rs.getString("PositionY");
				Temp[5] = rs.getString("Category");
				Temp[6] = rs.getString("Belonging");
				if(Temp[1].indexOf(searchValue) != -1 && Temp[5].equals(Category)){ 
					/* 해당 아이템과 카테고리가 일치함 */
					if ( Integer.parseInt(Temp[6]) == 0 || userID == Integer.parseInt(Temp[6])){
						/* 해당 아이템이 다른사용자 사용중이 아니라면 */
						result.add(Temp.clone());
					}
					
				}
			}
			con.close();
			stmt.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/*
	 *  접근 권한을 확인한 사용자의 인증 번호를 반환한다.
	 */
	public int getIDNum(){
		// Set only by a successful ValidateAccount or searchAccount(ID, PW) on this instance, and
		// 0 before that.
		return this.IDNum;
	}
	
}
