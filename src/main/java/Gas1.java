import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * One ideal gas from the NASA 7-coefficient polynomials in gases.txt on the classpath. ht and gt
 * are in kJ/kmol with R = 8.3145 kJ/(kmol K); ht includes the enthalpy of formation and gt is
 * taken at the reference pressure of 1 bar.
 */
public class Gas1 {

	static double R = 8.3145;
	// gases.txt, read once
	static ArrayList<String[]> lines = readData();
	String gasName;
	Atom[] atomList;
	double Tmid;
	double[] low = new double[7];
	double[] high = new double[7];

	public Gas1() {
	}

	public Gas1(String name) {
		// Steps by three because every gas takes exactly three data lines: a header and then the
		// low and high coefficient rows.
		for (int i = 0; i < lines.size(); i += 3) {
			String[] h = lines.get(i);
			// There is no break, so a later gas of the same name overwrites an earlier one. A name
			// not found leaves atomList and gasName null and both coefficient arrays zero.
			if (h[0].equals(name)) {
				gasName = name;
				// name, then symbol and count pairs, then Tlow Tmid Thigh
				atomList = new Atom[(h.length - 4) / 2];
				for (int j = 0; j < atomList.length; j++) {
					atomList[j] = new Atom(h[2 * j + 1], Integer.parseInt(h[2 * j + 2]));
				}
				// The second-to-last header token is Tmid, for example 1000 in "... 200 1000
				// 6000".
				Tmid = Double.parseDouble(h[h.length - 2]);
				for (int k = 0; k < 7; k++) {
					low[k] = Double.parseDouble(lines.get(i + 1)[k]);
					high[k] = Double.parseDouble(lines.get(i + 2)[k]);
				}
			}
		}
	}

	// The data lines of gases.txt split at white space; each gas takes three lines.
	static ArrayList<String[]> readData() {
		ArrayList<String[]> data = new ArrayList<String[]>();
		try (BufferedReader in = new BufferedReader(new InputStreamReader(
				Gas1.class.getResourceAsStream("/gases.txt"), StandardCharsets.UTF_8))) {
			String line;
			while ((line = in.readLine()) != null) {
				if (!line.trim().isEmpty() && !line.startsWith("#")) {
					data.add(line.trim().split("\\s+"));
				}
			}
		} catch (IOException e) {
			throw new RuntimeException("gases.txt okunamadı", e);
		}
		return data;
	}

	public String[] readAllGasNames() {
		// Integer division drops a trailing group of fewer than three lines.
		String[] names = new String[lines.size() / 3];
		for (int i = 0; i < names.length; i++) {
			names[i] = lines.get(3 * i)[0];
		}
		return names;
	}

	public String readGasNames() {
		return String.join(" ", readAllGasNames());
	}

	double[] coeff(double T) {
		// T equal to Tmid takes the high range.
		return T < Tmid ? low : high;
	}

	public double ht(double T) {
		double[] a = coeff(T);
		// This is H/RT = a0 + a1 T/2 + ... + a4 T^4/5 + a5/T, times R T; a5 carries the enthalpy
		// of formation.
		return R * T * (a[0] + a[1] * T / 2 + a[2] * T * T / 3 + a[3] * T * T * T / 4
				+ a[4] * T * T * T * T / 5 + a[5] / T);
	}

	// g = h - T*s, with s at 1 bar
	public double gt(double T) {
		double[] a = coeff(T);
		// a6 is the entropy constant; there is no pressure term, so s is at 1 bar.
		double s = R * (a[0] * Math.log(T) + a[1] * T + a[2] * T * T / 2 + a[3] * T * T * T / 3
				+ a[4] * T * T * T * T / 4 + a[6]);
		return ht(T) - T * s;
	}
}
