package UserInterface;

import static System.ManagerTest.sql;

import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.MouseEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import System.Manager;

/*
 *  실행 중인 데이터베이스 (db/start) 와 X 디스플레이 (xvfb-run) 에서 메인화면의 리스트와 지도를 시험한다.
 *  시험용 계정 test_m 과 아이템 2001~2101 은 시험 전후에 지운다.
 */
public class MainWindowTest {
	private Manager manag = new Manager();
	private MainWindow main;

	@Before
	public void setUp() throws Exception {
		clean();
		manag.MakingAccount("test_m", "pw", "test_m@mail.example");
		manag.Login("test_m", "pw");
		// The window is built on the event thread, and this thread polls until it appears.
		EventQueue.invokeLater(() -> new MainWindow(null, manag));
		// If it never shows within 100 × 100 ms, main stays null and the tests fail on it.
		for (int wait = 0; main == null && wait < 100; wait++) { // 10초까지 메인화면을 기다린다
			Thread.sleep(100);
			for (Window w : Window.getWindows())
				if (w instanceof MainWindow && w.isShowing()) main = (MainWindow) w;
		}
	}

	@After
	public void clean() throws Exception {
		// Null when called from setUp, which runs clean before any window exists.
		if (main != null) EventQueue.invokeAndWait(main::dispose);
		manag.DeleteAccount("test_m", "pw");
		sql("delete from item where ItemNum between 2001 and 2101");
	}

	@Test
	public void clickListWithoutSelection() throws Exception {
		/* 검색 전, 선택된 아이템 없이 리스트를 한 번, 두 번 누른다 */
		EventQueue.invokeAndWait(() -> {
			for (int count = 1; count <= 2; count++) {
				// Click count 1 and then 2, with no item selected.
				MouseEvent e = new MouseEvent(main, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, count, false);
				main.mouseReleased(e);
				main.mouseClicked(e);
			}
		});
	}

	@Test
	public void searchManyItems() throws Exception {
		/* 아이템 100개가 넘는 검색 결과를 지도에 두 번 표시한다 */
		sql("insert into item(ItemNum, Name, Year, PositionX, PositionY, Category)"
				+ " select seq, '시험물건', '2020-01-01', seq mod 400, seq mod 300, 'A' from seq_2001_to_2101");
		// Searches the 101 rows numbered 2001 to 2101, then redraws the map twice so a second
		// redraw over an existing map is covered.
		EventQueue.invokeAndWait(() -> {
			main.Search();
			main.renewalmap();
			main.renewalmap();
		});
	}
}
