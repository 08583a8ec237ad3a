/*
 * Computes the chemical equilibrium of a gas mixture with a damped Newton iteration, and builds
 * heat-balance root searches on top of it. Setup, in a constructor or setgibbs, turns each
 * species' atom list into the element-by-species matrix A, stores the initial moles n0 with a
 * backup copy n00, and starts n at a uniform guess. getEq then solves an (elements+1)-square
 * linear system on each pass, steps in log moles and stops on etest's error or it_max. delQ_T
 * solves at a trial temperature and returns the enthalpy change from the initial mixture; Tad and
 * Airad search that for temperature or O2 amount. All methods share the mutable arrays n, n0 and
 * mu and the fields T and it_max, so each call changes what later calls see.
 */
import static java.lang.Math.abs;
import static java.lang.Math.exp;
import static java.lang.Math.log;

public class gibbs {

	/**
	 * Element-by-species matrix: one row per element present, in ascending element number, one
	 * column per species, entry equals that species' atom count of the element.
	 */
	double[][] A;
	gibbsSpecies[] gs;
	/**
	 * Holds the caller's array itself, not a copy, so setN0, setN0Default and delQAir write into
	 * the caller's data.
	 */
	double[][] n0;
	/**
	 * Separate copy of the initial moles, used to restore n0 before each trial change.
	 */
	double[][] n00;
	/**
	 * Current estimate, overwritten by every getEq and returned as is by getSolution.
	 */
	double[][] n;
	/**
	 * Newton correction to ln n for each species, read again by etest after the step.
	 */
	double[][] del_lnnm;
	double[][] del_nm;
	double[][] lnnm;
	/**
	 * Total-mole variable carried through lnnt, which can differ from the sum of n; getEq feeds
	 * that gap back into d_coeff[l][l] and d_const[l].
	 */
	double nt;
	double lnnt;
	double del_lnnt;
	/**
	 * NG is the species count and l the element count, so d_coeff and d_const have l+1 rows.
	 */
	int NG;
	int l;
	double[][] d_coeff;
	double[][] d_const;
	/**
	 * Target element totals A·n0; getEq recomputes it from n0, so edits to n0 take effect there.
	 */
	double[][] b0;
	double[][] b;
	/**
	 * Per-species chemical potential; getG leaves each entry multiplied by its mole number.
	 */
	double[][] mu;
	double[] mutemp;
	double P;
	double T;
	double T0;
	/**
	 * Per-species starting temperature used for the reactant enthalpy in delQ and delQ_T.
	 */
	double[] Te;
	double lambda;
	double lambda1;
	double lambda2;
	double etemp = 0.0d;
	double Tref = 298.15d;
	double G = 0.0d;
	double Gnew = 0.0d;
	double diff = 0.0d;
	/**
	 * Threshold on ln(n_j/total) below which getEq treats a species as trace when limiting the
	 * step.
	 */
	double SIZE = 25.328436d;
	double ntahminilk;
	/**
	 * it_max0 keeps the value that setNmaxDefault restores after delQ_T raises it_max to 500.
	 */
	int it_max = 100;
	int it_max0 = 100;
	
	/**
	 * Both stay -1 until Airad finds the O2 and N2 columns.
	 */
	int o2 = -1;
	int n2 = -1;

	public gibbs(gibbsSpecies[] GS, double[][] N0, double T, double P) {

		// Atom numbers index rows number-1, so any atom number outside 1..110 throws an index
		// exception.
		int NE = 110;
		int NSpecies = GS.length;
		double[][] AA = new double[NE][NSpecies];

		for (int i = 0; i < NSpecies; i++) {

			for (int j = 0; j < GS[i].atomList.length; j++) {

				AA[GS[i].atomList[j].number - 1][i] = GS[i].atomList[j].N;

			}

		}
		int tot = 0;

		// For species H2O, H2 and O2, only the H and O rows are nonzero, giving A =
		// [[2,2,0],[1,0,2]].
		boolean[] vand = new boolean[NE];
		for (int i = 0; i < NE; i++) {
			vand[i] = false;
			for (int j = 0; j < NSpecies; j++) {
				if (AA[i][j] != 0) {
					vand[i] = true;
				}
			}
			if (vand[i]) {
				tot++;
			}

		}
		A = new double[tot][NSpecies];
		int tot2 = 0;
		for (int i = 0; i < NE; i++) {
			if (vand[i]) {
				A[tot2] = AA[i];
				tot2++;
			}
		}

		this.n0 = N0;
		n00 = new double[n0.length][1];
		for (int i = 0; i < n0.length; i++) {

			n00[i][0] = N0[i][0];

		}
		this.gs = GS;
		this.P = P;
		this.T = T;
		this.T0 = T;
		Te = new double[N0.length];
		for (int i = 0; i < N0.length; i++) {
			this.Te[i] = T;
		}
		mu = new double[this.gs.length][1];
		mutemp = new double[this.gs.length];

		l = A.length;
		// A with no rows, from empty species or atom lists, makes A[0] throw here.
		NG = A[0].length;
		lambda = 1.0d;
		del_lnnm = new double[NG][1];
		del_nm = new double[NG][1];
		lnnm = new double[NG][1];
		d_coeff = new double[l + 1][l + 1];
		d_const = new double[l + 1][1];
		b = new double[l][1];
		nt = getnt(n0);
		// Uniform starting guess keeps every n positive so log(n) in getEq is finite; n0 = {2,1,0}
		// gives total 3 and each species starts at 1.0.
		ntahminilk = nt / n0.length;
		n = new double[n0.length][1];
		for (int i = 0; i < n0.length; i++) {

			n[i][0] = ntahminilk;

		}

		nt = getnt(n);
		this.b0 = new double[l][1];
		for (int i = 0; i < b0.length; i++) {
			for (int kv = 0; kv < NG; kv++) {
				this.b0[i][0] += this.A[i][kv] * n0[kv][0];
			}

		}

		// Fills mu from n0 at the starting temperature.
		calMu(this.n0);

	}

	
	/**
	 * Sets every species' starting temperature to T and delegates the rest to setgibbs.
	 */
	public gibbs(String[] Species, double[][] mole, double T, double P,
			int Nmax) {

		this.it_max = Nmax;
		this.it_max0 = this.it_max;

		Te = new double[mole.length];

		for (int i = 0; i < mole.length; i++) {
			Te[i] = T;
		}

		setgibbs(Species, mole, T, P);

	}

		public gibbs(String[] Species, double[][] mole, double T, double P,
				int Nmax, double[][] nInit) {

			this.P = P;
			this.it_max = Nmax;
			this.it_max0 = this.it_max;
			n = nInit;

			Te = new double[mole.length];

			for (int i = 0; i < mole.length; i++) {
				Te[i] = T;
			}

			setgibbs(Species, mole, T, P);

		}
		
	/**
	 * Per-species starting temperatures come from T0, while T is the equilibrium temperature.
	 */
	public gibbs(String[] Species, double[][] mole, double[] T0, double T,
			double P) {
		it_max = 500;
		it_max0 = it_max;
		Te = new double[T0.length];
		for (int i = 0; i < T0.length; i++) {
			this.Te[i] = T0[i];
		}

		setgibbs(Species, mole, T, P);

	}

	public gibbs(String[] Species, double[][] mole, double[] T0, double T,
			double P, int Nmax) {

		it_max = Nmax;
		it_max0 = it_max;

		Te = new double[T0.length];
		for (int i = 0; i < T0.length; i++) {
			this.Te[i] = T0[i];
		}

		setgibbs(Species, mole, T, P);
	}
	
	public gibbs(String[] Species, double[] mole, double[] T0, double T,
			double P, int Nmax) {
		
		setgibbs(Species, mole, T0, T, P, Nmax);
	}
	
public gibbs(String[] Species, double[] mole, double[] T0, double T,
			double P) {
		
		setgibbs(Species, mole, T0, T, P, 100);
	}
	
	/**
	 * Wraps the one-dimensional mole array into the [N][1] column form the rest of the class uses.
	 */
	public void setgibbs(String[] Species, double[] mole, double[] T0, double T,
			double P, int Nmax){
		it_max = Nmax;
		it_max0 = it_max;

		Te = new double[T0.length];
		for (int i = 0; i < T0.length; i++) {
			this.Te[i] = T0[i];
		}

		double[][] mole2 = new double[mole.length][1];
		for(int i = 0; i < mole.length; i++){
			mole2[i][0] = mole[i];
		}
		setgibbs(Species, mole2, T, P);
		
	}

	// Verilen Q icin adyabatik sicakligi bulur ve objeyi bu sicaklikla kurar
	public double set_Q(String[] Species, double[] mole, double[] T0, double Q, double P, int Nmax) {

		// Tad needs an object first, so this builds one at 1000 K, finds Tad, then rebuilds at
		// Tad, which also resets n to the uniform guess; getEq must run before reading the
		// solution.
		setgibbs(Species, mole, T0, 1000, P, Nmax);

		double Tad = Tad(Q);

		setgibbs(Species, mole, T0, Tad, P, Nmax);

		return Tad;
		
	}
		
		public double set_Q(String[] Species, double[] mole, double[] T0, double Q, double P) {
			
			return set_Q(Species, mole, T0, Q, P, 500);
			
		}

	public void setgibbs(String[] Species, double[] mole, double[] T0, double T,
			double P) {
		setgibbs(Species, mole, T0, T, P, 500);
	}
		
	/**
	 * Rebuilds all state from the species names, repeating the first constructor's steps.
	 */
	public void setgibbs(String[] Species, double[][] n0, double Temp, double P) {
		gs = new gibbsSpecies[Species.length];
		for (int i = 0; i < Species.length; i++) {
			gs[i] = new gibbsSpecies(Species[i], "gas");
		}

		int NE = 110;
		int NSpecies = Species.length;
		double[][] AA = new double[NE][NSpecies];

		for (int i = 0; i < NSpecies; i++) {

			for (int j = 0; j < gs[i].atomList.length; j++) {

				AA[gs[i].atomList[j].number - 1][i] = gs[i].atomList[j].N;

			}

		}
		int tot = 0;

		boolean[] vand = new boolean[NE];
		for (int i = 0; i < NE; i++) {
			vand[i] = false;
			for (int j = 0; j < NSpecies; j++) {
				if (AA[i][j] != 0) {
					vand[i] = true;
				}
			}
			if (vand[i]) {
				tot++;
			}

		}
		A = new double[tot][NSpecies];
		int tot2 = 0;
		for (int i = 0; i < NE; i++) {
			if (vand[i]) {
				A[tot2] = AA[i];
				tot2++;
			}
		}

		this.n0 = n0;
		n00 = new double[this.n0.length][1];
		for (int i = 0; i < this.n0.length; i++) {

			n00[i][0] = n0[i][0];

		}
		this.P = P;
		this.T = Temp;
		this.T0 = Temp;
		mu = new double[gs.length][1];
		mutemp = new double[gs.length];

		l = A.length;
		NG = A[0].length;
		lambda = 1.0d;
		del_lnnm = new double[NG][1];
		del_nm = new double[NG][1];
		lnnm = new double[NG][1];
		d_coeff = new double[l + 1][l + 1];
		d_const = new double[l + 1][1];
		b = new double[l][1];
		nt = getnt(this.n0);
		ntahminilk = nt / this.n0.length;
		n = new double[this.n0.length][1];
		for (int i = 0; i < this.n0.length; i++) {

			n[i][0] = ntahminilk;

		}

		nt = getnt(n);
		this.b0 = new double[l][1];
		for (int i = 0; i < b0.length; i++) {
			for (int kv = 0; kv < NG; kv++) {
				this.b0[i][0] += this.A[i][kv] * this.n0[kv][0];
			}

		}

		calMu(this.n0);

	}
	
			/**
			 * Leaves T and T0 at whatever they held before and does not fill mu.
			 */
			public void setgibbs(String[] Species, double[][] n0, double P) {
				gs = new gibbsSpecies[Species.length];
				for (int i = 0; i < Species.length; i++) {
					gs[i] = new gibbsSpecies(Species[i], "gas");
				}

				int NE = 110;
				int NSpecies = Species.length;
				double[][] AA = new double[NE][NSpecies];

				for (int i = 0; i < NSpecies; i++) {

					for (int j = 0; j < gs[i].atomList.length; j++) {

						AA[gs[i].atomList[j].number - 1][i] = gs[i].atomList[j].N;

					}

				}
				int tot = 0;

				boolean[] vand = new boolean[NE];
				for (int i = 0; i < NE; i++) {
					vand[i] = false;
					for (int j = 0; j < NSpecies; j++) {
						if (AA[i][j] != 0) {
							vand[i] = true;
						}
					}
					if (vand[i]) {
						tot++;
					}

				}
				A = new double[tot][NSpecies];
				int tot2 = 0;
				for (int i = 0; i < NE; i++) {
					if (vand[i]) {
						A[tot2] = AA[i];
						tot2++;
					}
				}

				this.n0 = n0;
				n00 = new double[this.n0.length][1];
				for (int i = 0; i < this.n0.length; i++) {

					n00[i][0] = n0[i][0];

				}
				this.P = P;
				
				mu = new double[gs.length][1];
				mutemp = new double[gs.length];

				l = A.length;
				NG = A[0].length;
				lambda = 1.0d;
				del_lnnm = new double[NG][1];
				del_nm = new double[NG][1];
				lnnm = new double[NG][1];
				d_coeff = new double[l + 1][l + 1];
				d_const = new double[l + 1][1];
				b = new double[l][1];
				nt = getnt(this.n0);
				ntahminilk = nt / this.n0.length;
				n = new double[this.n0.length][1];
				for (int i = 0; i < this.n0.length; i++) {

					n[i][0] = ntahminilk;

				}

				nt = getnt(n);
				this.b0 = new double[l][1];
				for (int i = 0; i < b0.length; i++) {
					for (int kv = 0; kv < NG; kv++) {
						this.b0[i][0] += this.A[i][kv] * this.n0[kv][0];
						System.out.println(this.b0[i][0]);
					}

				}

			}

	public void setN0(double[][] n0old) {

		for (int i = 0; i < n0.length; i++) {
			n0[i][0] = n0old[i][0];
		}

	}

	public void setN0Default() {
		for (int i = 0; i < n0.length; i++) {
			n0[i][0] = n00[i][0];
		}

		// Restores the element totals to match the restored moles.
		b0 = getb(n00);

	}
	
	/**
	 * Var olan objenin sicakligini degistirir
	 * @param Temp sicaklik
	 */
	public void setT(double Temp) {

		T = Temp;

		// Recomputes mu at the new temperature; getEq recomputes it again anyway.
		calMu(n0);
	}

	
	
	/**
	 * Var olan objenin default sicakligina geri donmesini saglar
	 */
	public void setTDefault() {

		T = T0;

	}
	
	/***
	 * Objenin maksimum iterasyon sayisini degistirir
	 * @param Nmax
	 */
	public void setNmax(int Nmax) {

		it_max = Nmax;
	}


	/**
	 * Iterasyon sayisini default degerine dondurur
	 */
	public void setNmaxDefault() {

		it_max = it_max0;
	}

	/**
	 * karismin denge durumun bulur.
	 */
	public void getEq() {
		// Each call restarts from the uniform guess, so earlier solutions are never reused as a
		// start.
		nt = getnt(n0);
		ntahminilk = nt / n0.length;
		for (int i = 0; i < n0.length; i++) {

			n[i][0] = ntahminilk;

		}

		nt = getnt(n);
		b0 = getb(n0);
		double error = 1.0;
		double tol = 1.0e-13d;
		double sum = 0.0;
		int iter = 0;
		lnnt = log(nt);

		for (int i = 0; i < gs.length; i++) {
			gs[i].getmu0(T, P);
		}

		while (iter < it_max && error > tol) {

			// Entry (j,k) is sum over species of A[j][m]·A[k][m]·n[m], a symmetric l×l block.
			double dummy = 0;
			for (int j = 0; j < l; j++) {
				for (int k = 0; k < l; k++) {
					for (int m = 0; m < NG; m++) {
						dummy += A[j][m] * A[k][m] * n[m][0];

					}
					d_coeff[j][k] = dummy;
					dummy = 0;
				}
			}

			// The last column and last row both hold current element totals A·n, keeping the
			// system symmetric.
			for (int j = 0; j < l; j++) {

				for (int k = 0; k < NG; k++) {

					sum += A[j][k] * n[k][0];
				}
				d_coeff[j][l] = sum;
				sum = 0.0;
			}

			dummy = 0.0;
			for (int j = 0; j < l; j++) {

				for (int k = 0; k < NG; k++) {

					dummy += A[j][k] * n[k][0];
				}

				d_coeff[l][j] = dummy;
				dummy = 0.0d;

			}

			// Zero when nt agrees with the actual sum of n.
			d_coeff[l][l] = getnt(n) - nt;
			b = getb(n);
			// Must precede d_const because the previous pass's getG left mu scaled by moles.
			calMu(n);
			for (int j = 0; j < l; j++) {

				for (int k = 0; k < NG; k++) {

					dummy += A[j][k] * n[k][0] * mu[k][0] / (Gas1.R * T);
				}
				d_const[j][0] = b0[j][0] - b[j][0] + dummy;
				dummy = 0.0;

			}
			dummy = 0;
			for (int j = 0; j < NG; j++) {

				dummy += n[j][0] * mu[j][0] / (Gas1.R * T);
			}
			d_const[l][0] = dummy + nt - getnt(n);
			// The first l entries are one multiplier per element; entry l is the correction to ln
			// nt.
			double[][] dumm = Matrix.AXB(d_coeff, d_const);
			del_lnnt = dumm[l][0];
			sum = 0.0;
			for (int j = 0; j < NG; j++) {

				for (int k = 0; k < l; k++) {
					sum += A[k][j] * dumm[k][0];
				}

				// Correction is the A-weighted sum of the element multipliers plus Δln nt minus
				// mu/RT for that species.
				del_lnnm[j][0] = sum + dumm[l][0] - mu[j][0] / (Gas1.R * T);

				sum = 0.0;
			}

			for (int j = 0; j < del_lnnm.length; j++) {
				lnnm[j][0] = log(n[j][0]);
				del_nm[j][0] = exp(del_lnnm[j][0]);
			}

			// lambda calculation
			double lambda3 = 0;
			double lambdaLimit = 10000000000.0d;
			// Large species set lambda3 to their biggest-magnitude correction; trace species with
			// rising corrections set the tightest lambdaLimit, others offer 1000.
			for (int j = 0; j < NG; j++) {
				if (lnnm[j][0] - log(getnt(n)) > -SIZE) {
					lambda3 = abs(del_lnnm[j][0]) > abs(lambda3) ? del_lnnm[j][0]
							: lambda3;
				} else {
					double dumm2 = del_lnnm[j][0] > 0 ? abs((-1
							* (lnnm[j][0] - log(getnt(n))) - 9.2103404)
							/ (del_lnnm[j][0] - del_lnnt)) : 1000;
					lambdaLimit = dumm2 > lambdaLimit ? lambdaLimit : dumm2;
				}
			}

			// With Δln nt = 0.1 and lambda3 = 4, the denominator is max(0.5, 4) = 4, so lambda1 =
			// 0.5.
			lambda1 = 2.0
					/ (5.0 * abs(del_lnnt) > abs(lambda3) ? 5.0 * abs(del_lnnt)
							: abs(lambda3));
			lambda2 = lambdaLimit;
			// Result is the smallest of 1, lambda1 and lambda2.
			lambda = lambda1 < lambda2 ? 1.0 < lambda1 ? 1.0 : lambda1
					: 1.0 < lambda2 ? 1.0 : lambda2;

			// G before the step and Gnew after feed the relative-change term in etest.
			G = getG(n);
			for (int j = 0; j < NG; j++) {

				lnnm[j][0] = lnnm[j][0] + lambda * del_lnnm[j][0];
				n[j][0] = exp(lnnm[j][0]);
			}
			lnnt += lambda * del_lnnt;
			nt = exp(lnnt);
			Gnew = getG(n);

			// The loop ends once etest returns at most 1e-13 or after it_max passes.
			error = etest();
			iter++;
		}

	}
	/**
	 * delQ degerini hesaplar
	 * @return delQ
	 */
	public double delQ() {

		// Uses the current n, so getEq must have run; products are taken at T0 and reactants at
		// each Te[i].
		double sum = 0.0d;
		for (int i = 0; i < n.length; i++)

			sum += gs[i].ht(T0) * n[i][0] - gs[i].ht(Te[i]) * n0[i][0];

		return sum;
	}
	/**
	 * Verilen sicaklikta delQ degerini hesaplar
	 * @param T sicaklik
	 * @return delQ
	 */
	public double delQ_T(double T) {
		double sum = 0.0d;
		// Solves at the trial temperature, then resets T to T0 and it_max to it_max0; n keeps the
		// trial solution.
		setT(T);
		setNmax(500);
		getEq();
		for (int i = 0; i < n.length; i++)

			sum += gs[i].ht(T) * n[i][0] - gs[i].ht(Te[i]) * n0[i][0];

		setTDefault();
		setNmaxDefault();
		return sum;

	}

	// Istenen qreq degerini veren O2 miktarini false position yontemiyle bulur
	public double Airad(double qreq, double Rmin, double Rmax) {

		int NSpecies = gs.length;
		for (int i = 0; i < NSpecies; i++) {

			// The first species whose formula matches is used.
			if (gs[i].Formula.equals("O2")) {
				o2 = i;
				break;
			}
		}
		for (int i = 0; i < NSpecies; i++) {

			if (gs[i].Formula.equals("N2")) {
				n2 = i;
				break;
			}
		}
		if (o2 == -1 || n2 == -1) {
			throw new IllegalArgumentException("Girdiğiniz karışım O2 ve N2 içermelidir !");
		}
		double[][] Rindex = delQAirBracket(qreq, Rmin, Rmax);
		double a = Rindex[0][0];
		double b = Rindex[1][0];

		int Nmax = 50;
		double tol = 1e-4;

		double xl, xh;
		int iter = 1;
		double error;
		double dx, x = a;
		// A same-sign pair only prints a warning; the search still runs.
		double fl = delQAir(a) - qreq;
		double fh = delQAir(b) - qreq;
		if (fl * fh > 0) {

			System.out.println("Kök s?n?rlar? do?ru olarak seçilmemi? \n sonuç hatal? olabilir");

		}

		// xl negatif, xh pozitif fonksiyon degerli uc olacak sekilde siralanir
		if (fl < 0) {
			xl = a;
			xh = b;
		} else {
			xl = b;
			xh = a;
			double tmp = fl;
			fl = fh;
			fh = tmp;
		}

		dx = xh - xl;

		double fx = 0.0;
		while (true) {

			// False position: with xl=0, fl=-2, xh=4 and fh=6, x = 0 + 4·(-2)/(-8) = 1.
			x = xl + dx * fl / (fl - fh);
			fx = delQAir(x) - qreq;
			if (fx < 0) {
				// Error is how far the replaced endpoint moved, compared with tol 1e-4.
				error = xl - x;
				xl = x;
				fl = fx;
			} else {
				error = xh - x;
				xh = x;
				fh = fx;
			}

			dx = xh - xl;
			if (abs(error) < tol || fx == 0.0)
				break;
			iter++;
			// After 50 passes, it prints a warning and returns the last x.
			if (iter > Nmax) {
				System.out.println(
						"Uyarı maximum iterasyon sayısı aşıldı \n çözüm geçerli olmıyabilir");
				break;
			}
		}

		return x;
	}
	
	/**
	 * Returns a 2×1 array with the left end in row 0 and the right end in row 1.
	 */
	public double[][] delQAirBracket(double qreq, double Rmin, double Rmax) {
		// [Rmin, Rmax] araligini Nmax parcaya bolup isaret degisimi arar
		int Nmax = 4;
		int Nsol = 1;
		double x = 0.0;
		double[][] b = new double[2][Nsol];
		int test = 0;

		// Four equal subintervals; for example, Rmin 0 and Rmax 4 test 0, 1, 2, 3 and 4. The
		// method returns at the first sign change. If none is found, it throws.
		double dx = (Rmax - Rmin) / Nmax;
		x = Rmin;
		double f2 = delQAir(x) - qreq;

		for (int i = 1; i < Nmax + 1; i++) {
			x += dx;
			double f3 = delQAir(x) - qreq;

			double comparison = f3 * f2;
			// A zero at the left point also counts, returning the interval that starts there.
			if (comparison < 0 || f2 == 0.0) {

				test++;
				b[0][test - 1] = x - dx;
				b[1][test - 1] = x;
			}
			f2 = f3;

			if (test == Nsol)
				return b;
		}

		if (test == 0) {
			throw new IllegalArgumentException("arama tamamlandı kök olan bölge bulunamadı");

		} else if (test < Nsol) {
			System.out.println("arama tamamland? sadece " + test
					+ " adet kök bulundu \n" + "siz " + Nsol
					+ " adet kök için arama yapt?rd?n?z");

			double[][] bb = new double[2][test];
			for (int i = 0; i < test; i++) {
				bb[0][i] = b[0][i];
				bb[1][i] = b[1][i];
			}

			return bb;
		}

		return b;

	}

	public double delQAir(double O2r) {

		for (int i = 0; i < n0.length; i++) {

			// Each trial starts from the initial moles, so only O2 and N2 change between calls.
			n0[i][0] = n00[i][0];

		}
		n0[o2][0] = O2r;
		// N2 follows a 79:21 ratio to O2, for example 2.1 mol O2 gives 7.9 mol N2.
		n0[n2][0] = O2r * 79.0d / 21.0d;

		System.out.println("T= " + T);

		// Evaluates at the object's current T, which delQ_T restores to T0 after each call.
		return delQ_T(T);

	}

	/**
	 * Takes the indices directly instead of relying on o2 and n2 set by Airad.
	 */
	public double delQAir(double O2r, int o2Index, int n2Index) {

		for (int i = 0; i < n0.length; i++) {

			n0[i][0] = n00[i][0];

		}
		n0[o2Index][0] = O2r;
		n0[n2Index][0] = O2r * 79.0d / 21.0d;

		return delQ_T(T);

	}

	
	
	public double[][] TadBracket(double qreq) {
		// [298, 5000] K araligini Nmax parcaya bolup isaret degisimi arar
		int Nmax = 4;
		int Nsol = 1;
		double Temin = 298;
		double Temax = 5000;
		double[][] b = new double[2][Nsol];
		int test = 0;

		// Step is 1175.5 K, testing 298, 1473.5, 2649, 3824.5 and 5000 K.
		double dT = (Temax - Temin) / Nmax;
		double Tx = Temin;
		double f2 = delQ_T(Tx) - qreq;

		for (int i = 1; i < Nmax + 1; i++) {
			Tx += dT;
			double f3 = delQ_T(Tx) - qreq;

			double comparison = f3 * f2;
			if (comparison < 0 || f2 == 0.0) {

				test++;
				b[0][test - 1] = Tx - dT;
				b[1][test - 1] = Tx;
			}
			f2 = f3;

			if (test == Nsol)
				return b;
		}

		if (test == 0) {
			throw new IllegalArgumentException("arama tamamlandı kök olan bölge bulunamadı");

		} else if (test < Nsol) {
			System.out.println("arama tamamland? sadece " + test
					+ " adet kök bulundu \n" + "siz " + Nsol
					+ " adet kök için arama yapt?rd?n?z");

			double[][] bb = new double[2][test];
			for (int i = 0; i < test; i++) {
				bb[0][i] = b[0][i];
				bb[1][i] = b[1][i];
			}

			return bb;
		}

		return b;

	}
	
	
	// Istenen qreq degerini veren adyabatik sicakligi false position yontemiyle bulur
	public double Tad(double qreq) {
		// Same bracket-then-false-position scheme as Airad, with temperature as the unknown.
		double[][] Tsni = TadBracket(qreq);
		double a = Tsni[0][0];
		double b = Tsni[1][0];

		int Nmax = 50;
		double tol = 1e-4;

		double xl, xh;
		int iter = 1;
		double error;
		double dx, x = a;
		double fl = delQ_T(a) - qreq;
		double fh = delQ_T(b) - qreq;
		if (fl * fh > 0) {

			System.out.println("Kök s?n?rlar? do?ru olarak seçilmemi? \n sonuç hatal? olabilir");

		}

		if (fl < 0) {
			xl = a;
			xh = b;
		} else {
			xl = b;
			xh = a;
			double tmp = fl;
			fl = fh;
			fh = tmp;
		}

		dx = xh - xl;

		double fx = 0.0;
		while (true) {

			x = xl + dx * fl / (fl - fh);
			fx = delQ_T(x) - qreq;
			if (fx < 0) {
				error = xl - x;
				xl = x;
				fl = fx;
			} else {
				error = xh - x;
				xh = x;
				fh = fx;
			}

			dx = xh - xl;
			if (abs(error) < tol || fx == 0.0)
				break;
			iter++;
			if (iter > Nmax) {
				System.out.println("Uyarı maximum iterasyon sayısı aşıldı \n çözüm geçerli olm?yabilir");
				break;
			}
		}

		return x;

	}

	/**
	 * Verilen mol sayilari icin kimyasal potansiyelleri hesaplar
	 * @param n [NG][1]  mol sayilari
	 */
	public void calMu(double[][] n) {

		for (int i = 0; i < mu.length; i++) {

			// The total passed to each species is the sum of the given array, not the nt field.
			mu[i][0] = gs[i].mu(T, P, n[i][0], getnt(n));

		}
	}
	
	
	/**
	 * Element totals A·n for any mole column, returned in a new array.
	 */
	public double[][] getb(double[][] n) {
		double[][] b1 = new double[this.A.length][1];
		for (int i = 0; i < b1.length; i++) {
			b1[i][0] = 0;
			for (int k = 0; k < this.NG; k++) {

				b1[i][0] += this.A[i][k] * n[k][0];
			}
		}

		return b1;
	}

	/**
	 * erro1 combines the scaled log corrections and the relative change in G; erro2 is the
	 * element-balance residual.
	 */
	public double etest() {
		double[][] erro = new double[NG + 2][1];
		for (int i = 0; i < NG; i++) {
			erro[i][0] = n[i][0] * abs(del_lnnm[i][0]) / (getnt(n));
		}

		erro[NG][0] = nt * abs(del_lnnt) / getnt(n);
		erro[NG + 1][0] = abs(G - Gnew) / abs(G);

		double erro2 = Matrix.normEns(Matrix.substract(b0, getb(n)));
		double erro1 = Matrix.normEns(erro);
		// The result is the larger of the two, except when erro1 ≤ 1e-5 and erro2 > 1e-6, where
		// erro2 alone is returned: erro1 = 5e-6 and erro2 = 2e-6 give 2e-6.
		if (erro1 > 1.0e-5) {
			if (erro2 > 1.0e-6)
				return erro2 < erro1 ? erro1 : erro2;
			else
				return erro1;
		} else {
			if (erro2 > 1.0e-6)
				return erro2;
			else
				return erro2 < erro1 ? erro1 : erro2;
		}
	}

	
	/**
	 * Sums only the first column, so it takes [N][1] arrays.
	 */
	public double getnt(double[][] mole) {
		double mol = 0.0;
		for (int i = 0; i < mole.length; i++) {
			mol += mole[i][0];
		}
		return mol;
	}

	/**
	 * Side effect: mu is left holding mu_i·n_i, so code that reads mu afterwards must call calMu
	 * first.
	 */
	public double getG(double[][] mole) {
		calMu(mole);
		double result = 0;
		for (int i = 0; i < mu.length; i++) {
			mu[i][0] = mu[i][0] * mole[i][0];
		}
		for (int i = 0; i < mu.length; i++) {
			result = result + mu[i][0];
		}
		return result;

	}

	/**
	 * Returns the live array, which the next getEq overwrites.
	 */
	public double[][] getSolution() {
		return n;
	}

	public int geto2Index() {
		return o2;

	}

	public int getn2Index() {
		return n2;

	}

}
