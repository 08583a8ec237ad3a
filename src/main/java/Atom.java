/**
 * One element of a species' formula: its atomic number and how many of it the formula holds.
 */
public class Atom {

	// Element symbols in order of atomic number, as far as the gases in gases.txt need them.
	static String[] symbols = "H He Li Be B C N O F Ne Na Mg Al Si P S Cl Ar".split(" ");
	int number;
	int N;

	public Atom(String symbol, int N) {
		// An unknown symbol gives number 0, as indexOf returns -1; "C" gives 6.
		this.number = java.util.Arrays.asList(symbols).indexOf(symbol) + 1;
		this.N = N;
	}
}
