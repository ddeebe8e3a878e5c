/*
 * JUnit tests drive Manager through account creation, login, deletion, item search, item ownership
 * and mail-based account recovery, checking both its return codes and the rows left in the
 * database. Before each test, setUp points the mail properties at the GreenMail test server,
 * registers Manager's mail credentials there, removes leftover test accounts and items through
 * clean, and inserts items 901 and 902; clean runs again after each test. The login helper creates
 * and logs in an account, and names reads the current search result. The static sql helper is
 * shared with MainWindowTest.
 */
package System;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

import com.icegreen.greenmail.junit.GreenMailRule;
import com.icegreen.greenmail.util.ServerSetupTest;

/*
 *  실행 중인 데이터베이스 (db/start) 에 대해 화면이 부르는 대로 Manager 의 기능을 시험한다.
 *  시험용 계정 test_a, test_b, test_c 와 아이템 901, 902 는 시험 전후에 지운다.
 *  메일은 localhost 의 GreenMail SMTP 서버로 보낸다.
 */
public class ManagerTest {
	private Manager manag = new Manager();
	/* 시험용 계정: 시험 전후에 지운다 */
	private static final String[] IDs = { "test_a", "test_b", "test_c" };
	/**
	 * The rule starts a fresh SMTP server for each test and stops it afterwards, so
	 * received-message counts start at zero in every test.
	 */
	@Rule
	public final GreenMailRule greenMail = new GreenMailRule(ServerSetupTest.SMTP);

	/* DB.java 와 같은 설정으로 질의를 수행하고, 첫 행의 첫 칼럼을 반환 */
	public static int sql(String sql) throws Exception {
		// Each call opens its own connection, and try-with-resources closes it.
		try (Connection con = DriverManager.getConnection("jdbc:mysql://localhost:3306/mydb", "root", "DB_PASSWORD")) {
			// The prefix test is case-sensitive, so only lowercase "select" statements are run as
			// queries; anything else returns its affected row count, e.g. 2 when deleting items
			// 901 and 902.
			if (!sql.startsWith("select")) return con.createStatement().executeUpdate(sql);
			ResultSet rs = con.createStatement().executeQuery(sql);
			// The row flag is not checked, so a query must return at least one row before getInt
			// reads column 1.
			rs.next();
			return rs.getInt(1);
		}
	}

	@Before
	public void setUp() throws Exception {
		System.setProperty("mail.smtp.host", "127.0.0.1");
		System.setProperty("mail.smtp.port", String.valueOf(ServerSetupTest.SMTP.getPort()));
		// Registers Manager's sender account so the server accepts its login.
		greenMail.setUser(manag.emailId, manag.emailPw);
		// Clearing first means the insert below does not meet rows left by an earlier, interrupted
		// run.
		clean();
		sql("insert into item(ItemNum, Name, Year, PositionX, PositionY, Category) values"
				+ " (901, '시험가방', '2020-01-01', 10, 10, 'A'), (902, '시험상자', '2020-02-01', 50, 50, 'B')");
	}

	@After
	public void clean() throws Exception {
		// Return values are ignored because a test may not have created every account.
		for (String ID : IDs)
			manag.DeleteAccount(ID, "pw");
		sql("delete from item where ItemNum in (901, 902)");
	}

	/**
	 * MakingAccount's result is ignored so an existing account still logs in; the same Manager is
	 * returned for chaining.
	 */
	private Manager login(Manager manag, String ID) {
		manag.MakingAccount(ID, "pw", ID + "@mail.example");
		assertEquals(1, manag.Login(ID, "pw"));
		return manag;
	}

	/* 검색 결과 리스트의 아이템 이름들 */
	private static List<String> names(Manager manag) {
		Vector<String> names = new Vector<String>();
		for (String[] item : manag.getis().getitem_list().getItemList())
			names.add(item[1]);
		// The result list and the item map must hold the same number of items.
		assertEquals(names.size(), manag.getis().getItem_map().getItemMap().size());
		return names;
	}

	@Test
	public void login() {
		assertEquals(1, manag.MakingAccount("test_a", "pw", "test_a@mail.example"));
		assertEquals(1, manag.Login("test_a", "pw"));
		assertEquals(0, manag.Login("test_a", "wrong"));
		assertEquals(0, manag.Login("test_none", "pw"));
	}

	@Test
	public void makeAccount() {
		assertEquals(1, manag.MakingAccount("test_a", "pw", "test_a@mail.example"));
		assertEquals(0, manag.MakingAccount("test_a", "other", "other@mail.example"));
	}

	@Test
	public void deleteAccount() throws Exception {
		for (String ID : IDs)
			manag.MakingAccount(ID, "pw", ID + "@mail.example");
		// Separate Manager objects keep a different logged-in user each, so the two claims belong
		// to different accounts.
		login(new Manager(), "test_a").setBelonging(901, true);
		login(new Manager(), "test_b").setBelonging(902, true);
		assertEquals(0, manag.DeleteAccount("test_a", "wrong"));
		assertEquals(1, manag.DeleteAccount("test_a", "pw"));
		assertEquals(0, manag.Login("test_a", "pw"));
		/* 지운 계정의 아이템은 풀리고, 번호가 바뀐 계정의 아이템은 그 계정에 남는다 */
		assertEquals(0, sql("select Belonging from item where ItemNum = 901"));
		// test_b's IDNum may shift when test_a is deleted, and its item's Belonging must follow.
		assertEquals(sql("select IDNum from account where ID = 'test_b'"), sql("select Belonging from item where ItemNum = 902"));
		/* 남은 계정의 IDNum 은 1부터 빈틈없이 */
		assertEquals(1, sql("select min(IDNum) from account"));
		// With the minimum at 1, count equal to max means IDNum runs 1..n with no gaps; e.g. three
		// accounts give max 3.
		assertEquals(sql("select count(*) from account"), sql("select max(IDNum) from account"));
	}

	@Test
	public void searchItem() {
		Manager other = login(new Manager(), "test_b");
		login(manag, "test_a");
		manag.SearchItem("가방");
		assertEquals(Arrays.asList("시험가방"), names(manag));
		/* 다른 사용자가 귀속한 아이템은 빠지고, 자신의 것은 남는다 */
		other.setBelonging(901, true);
		manag.SearchItem("시험");
		assertEquals(Arrays.asList("시험상자"), names(manag));
		other.SearchItem("시험");
		assertEquals(Arrays.asList("시험가방", "시험상자"), names(other));
	}

	@Test
	public void searchItemCategory() {
		login(manag, "test_a").SearchItemCategory("시험", "B");
		assertEquals(Arrays.asList("시험상자"), names(manag));
	}

	@Test
	public void setBelonging() throws Exception {
		login(manag, "test_a").setBelonging(901, true);
		// Field 6 of reqItemInfo holds the owner's IDNum as text, and "0" means unowned.
		assertEquals(String.valueOf(sql("select IDNum from account where ID = 'test_a'")), manag.reqItemInfo(901).get(6));
		manag.setBelonging(901, false);
		assertEquals("0", manag.reqItemInfo(901).get(6));
	}

	/* 받은 메일이 하나뿐이고, Email 로 보내져 text 를 담고 있는지 확인 */
	private void assertMailed(String Email, String text) throws Exception {
		assertEquals(1, greenMail.getReceivedMessages().length);
		assertEquals(Email, greenMail.getReceivedMessages()[0].getAllRecipients()[0].toString());
		assertTrue(greenMail.getReceivedMessages()[0].getContent().toString().contains(text));
	}

	@Test
	public void findAccount() throws Exception {
		manag.MakingAccount("test_a", "pw", "test_a@mail.example");
		assertEquals(0, manag.vaildMail("none@mail.example"));
		assertEquals(0, greenMail.getReceivedMessages().length);
		assertEquals(1, manag.vaildMail("test_a@mail.example"));
		assertMailed("test_a@mail.example", "test_a");
		/* 전송에 실패하면 0 */
		greenMail.stop();
		assertEquals(0, manag.vaildMail("test_a@mail.example"));
	}

	@Test
	public void findPassword() throws Exception {
		manag.MakingAccount("test_a", "pw", "test_a@mail.example");
		manag.MakingAccount("test_b", "pw", "test_b@mail.example");
		assertEquals(0, manag.vaildIDMail("test_a", "test_b@mail.example"));
		assertEquals(0, greenMail.getReceivedMessages().length);
		assertEquals(1, manag.vaildIDMail("test_a", "test_a@mail.example"));
		// The body must contain the stored password followed by a space.
		assertMailed("test_a@mail.example", "비밀번호는 pw ");
	}
}
