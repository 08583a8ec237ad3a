/**
 * Matrix operations that gibbs needs; a column vector is an [n][1] array.
 */
public class Matrix {

	/**
	 * Solves a*x = b for a square a by Gaussian elimination with partial pivoting; a and b stay
	 * as they are.
	 */
	public static double[][] AXB(double[][] a, double[][] b) {
		int n = a.length;
		// The work happens on an augmented copy [a | b], so the callers' arrays keep their values.
		double[][] m = new double[n][n + 1];
		for (int i = 0; i < n; i++) {
			System.arraycopy(a[i], 0, m[i], 0, n);
			m[i][n] = b[i][0];
		}
		for (int k = 0; k < n; k++) {
			int p = k;
			for (int i = k + 1; i < n; i++) {
				if (Math.abs(m[i][k]) > Math.abs(m[p][k]))
					p = i;
			}
			// The row with the largest pivot moves up, which limits rounding growth. When p == k
			// the swap changes nothing.
			double[] tmp = m[k];
			m[k] = m[p];
			m[p] = tmp;
			for (int i = k + 1; i < n; i++) {
				// A zero pivot from a singular a gives Infinity or NaN in x, not an exception.
				double f = m[i][k] / m[k][k];
				// Starts at k because the columns left of k are already zero in these rows.
				for (int j = k; j <= n; j++) {
					m[i][j] -= f * m[k][j];
				}
			}
		}
		double[][] x = new double[n][1];
		// Back substitution on the upper triangle, last unknown first.
		for (int i = n - 1; i >= 0; i--) {
			double sum = m[i][n];
			for (int j = i + 1; j < n; j++) {
				sum -= m[i][j] * x[j][0];
			}
			x[i][0] = sum / m[i][i];
		}
		return x;
	}

	/**
	 * Euclidean norm of all entries.
	 */
	public static double normEns(double[][] a) {
		double sum = 0.0;
		for (int i = 0; i < a.length; i++) {
			for (int j = 0; j < a[i].length; j++) {
				sum += a[i][j] * a[i][j];
			}
		}
		return Math.sqrt(sum);
	}

	public static double[][] substract(double[][] a, double[][] b) {
		// The result takes a's shape; b must be at least as large.
		double[][] c = new double[a.length][a[0].length];
		for (int i = 0; i < a.length; i++) {
			for (int j = 0; j < a[i].length; j++) {
				c[i][j] = a[i][j] - b[i][j];
			}
		}
		return c;
	}
}
