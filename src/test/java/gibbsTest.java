/*
 * Checks the gibbs equilibrium solver with the default species, moles, temperatures and pressure
 * held by a gibbsTable: that getEq keeps the elements, that set_Q and Airad reach a zero Q, and
 * that the other constructors give the same result.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

// Runs under a display: gibbsTable is a JApplet.
public class gibbsTest {

	gibbsTable t = new gibbsTable();

	@Test
	public void leanMixtureKeepsElementsAndBurns() {
		double[] gn = t.gn1.clone();
		gn[4] = 3.2;
		// N2 at 79/21 of the O2, as in air: 3.2 * 79 / 21 ≈ 12.038.
		gn[5] = 3.2 * 79 / 21;
		gibbs g = new gibbs(t.g1, gn, t.gT, 1500, t.Pe);
		g.getEq();
		// Equal element amounts before and after getEq show that no element is gained or lost.
		double[][] b = g.getb(g.n), b0 = g.getb(g.n0);
		for (int i = 0; i < b.length; i++) {
			assertEquals(b0[i][0], b[i][0], 1e-9);
		}
		assertEquals(1.062, g.n[3][0], 0.001);
		assertEquals(1.142, g.n[4][0], 0.001);
		assertEquals(2.017, g.n[6][0], 0.001);
	}

	@Test
	public void exitTemperatureForGivenQ() {
		gibbs g = new gibbs(t.g1, t.gn1, t.gT, t.Te, t.Pe);
		double Te = g.set_Q(t.g1, t.gn1, t.gT, 0, t.Pe);
		g.getEq();
		assertEquals(2250, Te, 5);
		assertEquals(0, g.delQ(), 1);
	}

	@Test
	public void airadFindsO2ForRequiredQ() {
		gibbs g = new gibbs(t.g1, t.gn1, t.gT, 1500, t.Pe);
		double o2 = g.Airad(0, 2, 10);
		assertEquals(4.02, o2, 0.01);
		// Airad must change N2 with O2 so the air ratio holds.
		assertEquals(o2 * 79 / 21, g.n0[5][0], 1e-9);
		assertEquals(0, g.delQ(), 1);
		// no O2 amount between 2 and 10 gives this Q
		assertThrows(IllegalArgumentException.class, () -> g.Airad(-1e8, 2, 10));
	}

	@Test
	public void otherConstructorsKeepTheTemperature() {
		double[][] m = new double[t.gn1.length][1];
		gibbsSpecies[] gs = new gibbsSpecies[m.length];
		for (int i = 0; i < m.length; i++) {
			m[i][0] = t.gn1[i];
			gs[i] = new gibbsSpecies(t.g1[i], "gas");
		}
		gibbs ref = new gibbs(t.g1, m, 1500, t.Pe, 500);
		ref.getEq();
		// A zero array as the extra argument must match the five-argument constructor.
		gibbs g = new gibbs(t.g1, m, 1500, t.Pe, 500, new double[m.length][1]);
		g.getEq();
		assertEquals(ref.n[3][0], g.n[3][0], 1e-9);
		g = new gibbs(gs, m, 1500, t.Pe);
		g.getEq();
		assertEquals(ref.delQ(), g.delQ(), 1);
	}
}
