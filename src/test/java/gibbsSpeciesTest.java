import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class gibbsSpeciesTest {

	@Test
	public void gasPropertiesMatchStandardValues() {
		// enthalpies of formation at 298.15 K, kJ/kmol
		assertEquals(-241826, new gibbsSpecies("h2o", "gas").ht(298.15), 5);
		// Standard enthalpy of formation of CO2, with a 5 kJ/kmol tolerance.
		assertEquals(-393510, new gibbsSpecies("co2", "gas").ht(298.15), 5);
		// upper range: N2 at 2000 K, H - H298 = 56137 kJ/kmol
		assertEquals(56137, new gibbsSpecies("n2", "gas").ht(2000), 60);
		// g = h - T s at 1 bar, s(H2O, 298.15 K) = 188.835 kJ/(kmol K)
		gibbsSpecies h2o = new gibbsSpecies("h2o", "gas");
		h2o.getmu0(298.15, 1);
		// -241826 - 298.15 * 188.835 is about -298127 kJ/kmol. The arguments 1, 1, 1 are meant to
		// leave the pure value at 1 bar.
		assertEquals(-241826 - 298.15 * 188.835, h2o.mu(298.15, 1, 1, 1), 10);
	}
}
