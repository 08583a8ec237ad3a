import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.awt.Frame;

import javax.swing.JFrame;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

// Runs under a display (xvfb-run): drives the window that gibbsTable.main opens.
public class gibbsTableTest {

	gibbsTable t;

	// The number after a species or "Q  =", "Te  =" in the output tab.
	double value(String name) {
		// The first line whose first word matches wins. A blank line trims to "" and never
		// matches.
		for (String line : t.output.getText().split("\n")) {
			String[] w = line.trim().split("\\s+");
			if (w[0].equals(name))
				return Double.parseDouble(w[1].equals("=") ? w[2] : w[1]);
		}
		throw new AssertionError(name + " yok: " + t.output.getText());
	}

	void enter(JTextField f, String text) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			f.setText(text);
			f.postActionEvent();
		});
	}

	@Test
	public void windowJobs() throws Exception {
		// main builds Swing components, so it runs on the event thread.
		SwingUtilities.invokeAndWait(() -> gibbsTable.main(new String[0]));
		for (Frame f : Frame.getFrames()) {
			if (f.getTitle().equals("Gibbs serbest enerji minimizasyonu"))
				t = (gibbsTable) ((JFrame) f).getContentPane().getComponent(0);
		}
		JTabbedPane tab = (JTabbedPane) t.getContentPane().getComponent(0);
		assertEquals("giriş paneli", tab.getTitleAt(0));
		assertEquals("çıkış paneli", tab.getTitleAt(1));
		// The species combo boxes offer 16 entries.
		assertEquals(16, t.gp3.c2[0].getItemCount());
		// start: the default mixture at 1000 K
		assertEquals(1000.0, value("Te"), 0);
		assertEquals(1.062, value("CO2"), 0.001);
		assertEquals(2.017, value("H2O"), 0.001);
		assertEquals(-5.7e5, value("Q"), 0.05e5);

		// the button reads the moles stored on Enter
		enter(t.gp3.t2[4], "3.2");
		// 12.038 = 3.2 * 79 / 21, the nitrogen that goes with 3.2 of oxygen in air.
		enter(t.gp3.t2[5], "12.038");
		SwingUtilities.invokeAndWait(() -> t.b1.doClick());
		assertEquals(1.148, value("O2"), 0.001);

		// Enter in the exit field recomputes
		enter(t.gp3.t2[t.gp3.n], "1800");
		assertEquals(1800.0, value("Te"), 0);

		// check box cleared: the exit temperature for a given Q
		SwingUtilities.invokeAndWait(() -> t.stateBox.setSelected(false));
		// setText sends no action event, so the 0 is only read when the button is clicked.
		t.gp3.t2[t.gp3.n].setText("0");
		SwingUtilities.invokeAndWait(() -> t.b1.doClick());
		// Te must differ from 1800 by more than 1 K, which shows a temperature search ran.
		assertNotEquals(1800.0, value("Te"), 1);
		assertEquals(0, value("Q"), 1);

		// a Q that no exit temperature between 298 and 5000 K gives
		t.gp3.t2[t.gp3.n].setText("-2000000");
		SwingUtilities.invokeAndWait(() -> t.b1.doClick());
		// On failure the output tab holds only this message, with no results.
		assertEquals("arama tamamlandı kök olan bölge bulunamadı", t.output.getText());
	}
}
