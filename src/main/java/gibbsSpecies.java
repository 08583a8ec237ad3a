/**
 * Holds one chemical species for the equilibrium calculation. The gas branch of the constructor
 * loads its data, atom list and upper-case formula. getmu0 stores the standard Gibbs energy at T
 * in mu0. mu then adds the mole-fraction and pressure terms to that mu0, so getmu0 must run first
 * for the same T. A species whose indicator is not 1 or 2 always returns zero from mu.
 */
public class gibbsSpecies{

	int indicator=-1;//indicator=1 nongas::::indicator=2=gas
	Gas1 g1;
	double P0=1.;//reference pressure
	double T = 298.2;
	double P = 1.0;
	double mu0=0.;
	Atom[] atomList;
	String Formula;
	
	public gibbsSpecies(String name,String phase){//initiation constructer: determines if it is gas or nongas
		// indicator becomes 2 only when the name matches one of the names from readAllGasNames;
		// otherwise it stays -1 and g1 stays null.
		if(phase.equals("gas")||phase.equals("(g)")||phase.equals("g")){
			String[] s = new Gas1().readAllGasNames();
			for(int i=0;i<s.length;i++){
				if(name.equals(s[i])){
					indicator=2;
					g1=new Gas1(name);
					atomList=g1.atomList;
					Formula=g1.gasName.toUpperCase();
				}
				
			}
		}
		else if(phase.equals("liquid")||phase.equals("(l)")||phase.equals("l")){	
			System.out.println("For the moment Liquid phase properties are not in use");
		}
		else if(phase.equals("solid")||phase.equals("(s)")||phase.equals("s")){
			System.out.println("For the moment Solid phase properties are not in use");
		}
		else if(phase.equals("aqueous")||phase.equals("(aq)")||phase.equals("aq")){
			System.out.println("For the moment Aqueous phase properties are not in use");
		}
		else{
				System.out.println("bitti");
			
		}
		
	}
	public void setP0(double d){P0=d;}
	
	public double mu(double T,double P,double ni,double n){
		double mu=0.0;
		if(indicator==1||indicator==2){
			double ln=Math.log(P/P0);
			// A mole amount below 1e-15 in magnitude drops the composition term instead of taking
			// the logarithm of zero.
			double in=Math.abs(ni)<1.0e-15?0.0:Math.log(ni/n);
		
			
			mu=mu0+Gas1.R*T*in+Gas1.R*T*ln;
			
		}
		return mu;
	}

	public void getmu0(double T,double P){
		mu0=g1.gt(T);
	}
	public double ht(double T){
		return g1.ht(T);
	}
	
}
