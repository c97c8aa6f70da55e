/*
 * Designs the reinforcement of a reinforced-concrete section loaded by bending moment m and axial
 * force n. It first shifts m to the reinforcement layer (get_MEds) and makes it dimensionless
 * (get_MuEds), then reads omega, xi, zeta and strains from the table werte by linear
 * interpolation. get_erfAs1 and get_erfAs2 turn these into steel areas, switching to formulas with
 * compression steel above MuEds 0.37. For a Plattenbalken whose compression zone leaves the
 * flange, they search the two flange tables for a narrower substitute Rechteckquerschnitt and
 * design it with a fresh Biegebemessung. The only field written after construction is x_neu, set
 * by that search, so get_x_neu and get_betondehnung_plattenmitte hold a result only after
 * get_erfAs1 or get_erfAs2 has taken that path.
 */
package de.gardarix.kib1.massivbau;

/**
 * Klasse zur Bemessung von Querschnitten für Biegebeanspruchung mit und ohne Achskraft
 * 
 * Berechnungen zu rechteckigen oder platten-/plattenbalkenförmigen Querschnitten unter Biegebeanspruchung mit Normalkraft und Momentendrehsinn
 */
public class Biegebemessung {

	/**
	 * Attribut für den Querschnitt, von dem das Objekt abhängt
	 */
	private Querschnitt querschnitt;
	
	/**
	 * Moment bezogen auf den Schwerpunkt
	 */
	private double m;
        
    /**
     * Axialkraft
     */
	private double n;
	
	/** Bemessungstabelle f&uuml;r Rechteckquerschnitte
	 * 
	 * Legende: 
	 * 1. Spalte: mue eds
	 * 2. Spalte: omega
	 * 3. Spalte: xi
	 * 4. Spalte: zeta
	 * 5. Spalte: ec2 [&permil;]
	 * 6. Spalte: es1 [&permil;]
	 * 7. und 8. Spalte: Stahlspannung [N/mm&sup2;]
	 * 
	 */
	private double [][]werte = {{0.010,0.0101,0.030,0.990,-0.770,25.00,435.0,457.0},
								{0.020,0.0203,0.044,0.985,-1.150,25.00,435.0,457.0},
								{0.030,0.0306,0.055,0.980,-1.460,25.00,435.0,457.0},
								{0.040,0.0410,0.066,0.976,-1.760,25.00,435.0,457.0},
								{0.050,0.0515,0.076,0.971,-2.060,25.00,435.0,457.0},
								{0.060,0.0621,0.086,0.967,-2.370,25.00,435.0,457.0},
								{0.070,0.0728,0.097,0.962,-2.680,25.00,435.0,457.0},
								{0.080,0.0836,0.107,0.956,-3.010,25.00,435.0,457.0},
								{0.090,0.0946,0.118,0.951,-3.350,25.00,435.0,457.0},
								{0.100,0.1057,0.131,0.946,-3.500,23.29,435.0,455.0},
								{0.110,0.1170,0.145,0.940,-3.500,20.71,435.0,452.0},
								{0.120,0.1285,0.159,0.934,-3.500,18.55,435.0,450.0},
								{0.130,0.1401,0.173,0.928,-3.500,16.73,435.0,449.0},
								{0.140,0.1518,0.188,0.922,-3.500,15.16,435.0,447.0},
								{0.150,0.1638,0.202,0.916,-3.500,13.80,435.0,446.0},
								{0.160,0.1759,0.217,0.910,-3.500,12.61,435.0,445.0},
								{0.170,0.1882,0.232,0.903,-3.500,11.56,435.0,444.0},
								{0.180,0.2007,0.248,0.897,-3.500,10.62,435.0,443.0},
								{0.190,0.2134,0.264,0.890,-3.500,09.78,435.0,442.0},
								{0.200,0.2263,0.280,0.884,-3.500,09.02,435.0,441.0},
								{0.210,0.2395,0.296,0.877,-3.500,08.33,435.0,441.0},
								{0.220,0.2528,0.312,0.870,-3.500,07.71,435.0,440.0},
								{0.230,0.2665,0.329,0.863,-3.500,07.13,435.0,440.0},
								{0.240,0.2804,0.346,0.856,-3.500,06.60,435.0,439.0},
								{0.250,0.2946,0.364,0.849,-3.500,06.12,435.0,439.0},
								{0.260,0.3091,0.382,0.841,-3.500,05.67,435.0,438.0},
								{0.270,0.3239,0.400,0.834,-3.500,05.25,435.0,438.0},
								{0.280,0.3391,0.419,0.826,-3.500,04.86,435.0,437.0},
								{0.290,0.3546,0.438,0.818,-3.500,04.49,435.0,437.0},
								{0.300,0.3706,0.458,0.810,-3.500,04.15,435.0,437.0},
								{0.310,0.3869,0.478,0.801,-3.500,03.82,435.0,436.0},
								{0.320,0.4038,0.499,0.793,-3.500,03.52,435.0,436.0},
								{0.330,0.4211,0.520,0.784,-3.500,03.23,435.0,436.0},
								{0.340,0.4391,0.542,0.774,-3.500,02.95,435.0,436.0},
								{0.350,0.4576,0.565,0.765,-3.500,02.69,435.0,435.0},
								{0.360,0.4768,0.589,0.755,-3.500,02.44,435.0,435.0},
								{0.370,0.4968,0.614,0.745,-3.500,02.20,435.0,435.0},
								{0.380,0.5177,0.640,0.734,-3.500,01.97,395.0,395.0},
								{0.390,0.5396,0.667,0.723,-3.500,01.75,350.0,350.0},
								{0.400,0.5627,0.695,0.711,-3.500,01.54,307.0,307.0}};
	
	/** Tabelle f&uuml;r Plattenbalken
	 * 
	 * Legende: 
	 * 1. Zeile: hf/d
	 * 2. - 11. Zeile: xi
	 * 
	 */
	private double [][]hf_zu_d = {{0.50,0.45,0.40,0.35,0.30,0.25,0.20,0.15,0.10,0.05},
								 {0.50,0.45,0.40,0.35,0.30,0.25,0.20,0.15,0.10,0.05},
								 {0.00,0.50,0.44,0.39,0.33,0.28,0.22,0.17,0.11,0.06},
								 {0.00,0.00,0.50,0.44,0.38,0.31,0.25,0.19,0.13,0.06},
								 {0.00,0.00,0.00,0.50,0.43,0.36,0.29,0.21,0.14,0.07},
								 {0.00,0.00,0.00,0.00,0.50,0.42,0.33,0.25,0.17,0.08},
								 {0.00,0.00,0.00,0.00,0.00,0.50,0.40,0.30,0.20,0.10},
								 {0.00,0.00,0.00,0.00,0.00,0.00,0.50,0.38,0.25,0.13},
								 {0.00,0.00,0.00,0.00,0.00,0.00,0.00,0.50,0.33,0.17},
								 {0.00,0.00,0.00,0.00,0.00,0.00,0.00,0.00,0.50,0.25},
								 {0.00,0.00,0.00,0.00,0.00,0.00,0.00,0.00,0.00,0.50}};
	
	/**  Tabelle f&uuml;r Plattenbalken
	  *
	  * Legende: 
	  * 1. Zeile: beff / bw
	  * 2. - 11. Zeile: Lambda_b [%]
	  */
	private double [][]beff_zu_bw = {{1.5,2.0,2.5,3.0,3.5,4.0,5.0},
	                                {100.0,100.0,100.0,100.0,100.0,100.0,100.0},
	                                {99.0,99.0,99.0,99.0,99.0,99.0,98.0},
	                                {97.0,96.0,95.0,95.0,95.0,94.0,94.0},
	                                {95.0,92.0,90.0,89.0,89.0,88.0,87.0},
	                                {91.0,87.0,84.0,82.0,81.0,80.0,79.0},
	                                {87.0,81.0,77.0,75.0,73.0,71.0,70.0},
	                                {83.0,75.0,70.0,66.0,64.0,62.0,60.0},
	                                {79.0,69.0,62.0,58.0,55.0,53.0,50.0},
	                                {75.0,62.0,55.0,50.0,46.0,44.0,40.0},
	                                {71.0,56.0,47.0,42.0,37.0,36.0,30.0}};
	  
	  /**
	   * Height of the compression zone found for the substitute rectangle in the flange search of
	   * get_erfAs1 or get_erfAs2: xi of that rectangle times this section's d. It keeps 0.0 until
	   * one of those methods runs that branch, and a later call overwrites it.
	   */
	  private double x_neu= 0.0;

	/**
	 * Konstruktor
	 * @param querschnitt Objekt des zu bemessenden Querschnitts (Lage der Bewehrung darin ist fix/vorgebeben)
	 * @param m einwirkendes Moment bezogen auf den Schwerpunkt
         * @param n einwirkende Axialkraft
	 */
	public Biegebemessung(Querschnitt querschnitt,double m, double n){
		this.querschnitt=querschnitt;
		// The sign of m picks the side used everywhere: positive m works with beff and zs1,
		// negative m with bw and zs2, and m equal to 0.0 makes MEds and MuEds zero.
		this.m=m;
                this.n = n;
	}
	
	/**
	 * Berechnet omega
	 * @return omega
	 */
	public double get_Omega(){
		double omega = 0.0;
		// Outside 0.01 to 0.37 no interpolation runs: below the range omega stays 0.0, and above
		// it the fixed value is used.
		if (get_MuEds() <= 0.37 && get_MuEds() >= 0.01){
			// Every pass overwrites omega, so only the last pass counts, the one where werte[i][0]
			// < MuEds <= werte[i+1][0]. With MuEds 0.155 the last i is 14: 0.1638 + (0.1759 −
			// 0.1638) / 0.01 · 0.005 ≈ 0.1699. Since MuEds is at most 0.37 and the table runs to
			// 0.40, i+1 stays inside the array.
			for (int i=0;werte[i][0]<get_MuEds();i++){
				int igroesser=i+1;
				int ikleiner=i;
				omega = (( (werte[igroesser][1]-werte[ikleiner][1])/(werte[igroesser][0]-werte[ikleiner][0]) )*(get_MuEds()-werte[ikleiner][0]) + werte[ikleiner][1] );
			}
		}else if(get_MuEds() > 0.37){
			// This is the omega of the row for MuEds 0.37. The branches for MuEds above 0.37 in
			// get_erfAs1 and get_erfAs2 add dOmega1 to it.
			omega = 0.4968;
		}
		return omega;
	}
	
	/**
	 * Berechnet xi
	 * @return xi
	 */
	public double get_Xi(){
		double xi = 0.0;
		// Here only the upper limit is checked. Below 0.010 the loop does not start, because
		// werte[0][0] is not smaller than MuEds, so xi is 0.0 both below the table and above 0.37.
		// get_erfAs1 and get_erfAs2 treat a xi of 0.0 from a substitute rectangle as "not
		// designable".
		if (get_MuEds() <= 0.37){
			for (int i=0;werte[i][0]<get_MuEds();i++){
				int igroesser=i+1;
				int ikleiner=i;
				xi = (( (werte[igroesser][2]-werte[ikleiner][2])/(werte[igroesser][0]-werte[ikleiner][0]) )*(get_MuEds()-werte[ikleiner][0]) + werte[ikleiner][2] );
			}
		}
                
		return xi;
	}
	
	/**
	 * Berechnet den Hebelarmbeiwert
	 * @return zeta
	 */
	public double get_Zeta(){
		double zeta = 0.0;
		// Same bracket search as get_Omega, applied to column 3. With MuEds 0.155: 0.916 + (0.910
		// − 0.916) / 0.01 · 0.005 = 0.913.
		if (get_MuEds() <= 0.37){
			for (int i=0;werte[i][0] < get_MuEds();i++){
				int igroesser=i+1;
				int ikleiner=i;
				zeta = (( (werte[igroesser][3]-werte[ikleiner][3])/(werte[igroesser][0]-werte[ikleiner][0]) )*(get_MuEds()-werte[ikleiner][0]) + werte[ikleiner][3] );
			}
		}
                
		return zeta;
	}
	
        
	/**
	 * Berechnet die Betondehnung ec2 in Promille
	 * @return ec2
	 */
	public double get_ec2(){
		double ec2 = 0.0;
		// Column 4 is negative, meaning compression. It grows in size up to row 0.09 and stays at
		// −3.5 from row 0.10 on. It returns 0.0 above 0.37 and below 0.010.
		if (get_MuEds() <= 0.37){
			for (int i=0;werte[i][0] < get_MuEds();i++){
				int igroesser=i+1;
				int ikleiner=i;
				ec2 = (( (werte[igroesser][4]-werte[ikleiner][4])/(werte[igroesser][0]-werte[ikleiner][0]) )*(get_MuEds()-werte[ikleiner][0]) + werte[ikleiner][4] );
			}
		}
                
		return ec2;
	}
        
         /**
	 * Berechnet die Betondehnung in der Platten-Mitte in Promille
	 * @return betondehnung_plattenmitte
	 */
	public double get_betondehnung_plattenmitte(){
            double betondehnung_plattenmitte = 0.0;
            // Strain is linear over the height: −3.5 at the top and zero at depth x_neu, here read
            // at depth hf/2. With x_neu 0.20 and hf 0.16: (0.20 − 0.08) / 0.20 · −3.5 = −2.1.
            // Other section types return 0.0.
            if (querschnitt instanceof Plattenbalken){
                betondehnung_plattenmitte= (( x_neu - querschnitt.get_hf()/2 ) / x_neu )*- 3.5;
            }
        return betondehnung_plattenmitte;
	}
	
        
	/**
	 * Berechnet es1 in Promille
	 * @return es1 in Promille
	 */
	public double get_es1(){
		double es1 = 0.0;
		// Column 5 is the steel strain. It stays at 25.00 up to row 0.09 and then falls as the
		// concrete reaches −3.5.
		if (get_MuEds() <= 0.37){
			for (int i=0;werte[i][0] < get_MuEds();i++){
				int igroesser=i+1;
				int ikleiner=i;
				es1 = (( (werte[igroesser][5]-werte[ikleiner][5])/(werte[igroesser][0]-werte[ikleiner][0]) )*(get_MuEds()-werte[ikleiner][0]) + werte[ikleiner][5] );
			}
		}
		
		return es1;
	}
	
	/**
	 * Berechnet die erforderliche Bewehrungsfl&auml;che As1
	 * (555: Ersatzquerschnitt nicht bemessbar, 666: Lastausmitte innerhalb der Kernweite)
	 * @return erfAs1
	 */
	public double get_erfAs1(){
		double As1=0.0;
                double Lambda_b = 0.0;
                double Xi = 0.0;
                // Xi_neu starts at 1.0 and Xi at 0.0, so each flange-search loop below runs its
                // first pass.
                double Xi_neu = 1.0;
                    
		// This design runs only when the eccentricity |m/n| is at least the kernweite. With n
		// equal to 0.0 and m nonzero, m/n is infinite, so pure bending always enters. With m and n
		// both 0.0, m/n is NaN; the comparison is false, the block is entered, and MuEds is 0.0,
		// so As1 stays 0.0.
		if(!(Math.abs(m/n) < querschnitt.get_kernweite(m,n))){
                    // A negative MEds with MuEds up to 0.37 matches no branch here, so As1 stays
                    // 0.0. For that case get_erfAs2 computes the tension steel with bw.
                    if(get_MuEds() <= 0.37 && get_MuEds() >= 0.01 && get_MEds() > 0.0){
                        // && binds tighter than ||, so a Rechteckquerschnitt always takes this
                        // branch. A Plattenbalken takes it only while its compression zone x fits
                        // inside the flange height hf.
                        if (querschnitt instanceof Rechteckquerschnitt || querschnitt instanceof Plattenbalken && get_x()<= querschnitt.get_hf()){
                        // omega·beff·d·fcd is the concrete compression force, with fcd =
                        // 0.85·fck/1.5 as in get_fcd. Adding n means a negative n lowers the
                        // steel, and 435 is the steel stress from column 7 of werte. Example:
                        // omega 0.1699, beff 0.30, d 0.55, fck 30, n 0 gives 0.1699·0.30·0.55·17 ≈
                        // 0.476 · 10⁴ / 435 ≈ 10.95.
                        As1 = ( (get_Omega() * querschnitt.get_beff() * (querschnitt.get_h()-querschnitt.get_d1()) * 0.85 * querschnitt.get_fck()/1.5) + n ) * 100*100 / 435;
                        }else if(get_x() > querschnitt.get_hf()){
                            // 5.0 is the largest beff/bw in row 0 of beff_zu_bw. Wider flanges use
                            // the lever-arm formula below instead of the tables.
                            if(querschnitt.get_beff()/querschnitt.get_bw() <= 5.0){
                                int j= 1;
                                // j steps through the rows of hf_zu_d and beff_zu_bw, which are
                                // paired by j. Each pass reads a table xi for hf/d and designs a
                                // rectangle Lambda_b % as wide as beff. The loop stops once the
                                // table xi reaches that rectangle's xi. Only ten data rows exist,
                                // so j stops after row 10; a xi the table never reaches is
                                // outside it and gives the 555 code.
                                while (Xi < Xi_neu && j < hf_zu_d.length){

                                    // Row 0 of hf_zu_d falls from 0.50 to 0.05, so this loop stops
                                    // at the column pair that brackets hf/d. For hf/d 0.22 and j
                                    // 2, the last i is 5: 0.22 + (0.28 − 0.22) / (0.25 − 0.20) ·
                                    // (0.22 − 0.20) = 0.244. If hf/d is 0.50 or more, the loop
                                    // does not run and Xi keeps its previous value.
                                    for (int i=0;hf_zu_d[0][i] > querschnitt.get_hf()/querschnitt.get_d(m);i++){
                                    int igroesser = i+1;
                                    int ikleiner = i;
                                    Xi = ( ( hf_zu_d[j][ikleiner] - hf_zu_d[j][igroesser] ) / (hf_zu_d[0][ikleiner] - hf_zu_d[0][igroesser]) ) * (querschnitt.get_hf()/querschnitt.get_d(m) - hf_zu_d[0][igroesser]) + hf_zu_d[j][igroesser];
                                    }
                                // Ratios up to 1.5 take column 0 of row j directly, with no
                                // interpolation.
                                if(querschnitt.get_beff()/querschnitt.get_bw() <= 1.5){
                                        Lambda_b = beff_zu_bw[j][0];
                                        // The substitute rectangle keeps h, d1, d2 and fck and is
                                        // Lambda_b percent as wide as beff. It is designed with
                                        // the same m and n.
                                        Querschnitt q2 = new Rechteckquerschnitt(Lambda_b/100*(querschnitt.get_beff()),querschnitt.get_h(),querschnitt.get_d1(),querschnitt.get_d2(),querschnitt.get_fck());
                                        Biegebemessung b2 = new Biegebemessung(q2, m, n);
                                        // A xi of 0.0 means MuEds of the substitute lies outside
                                        // 0.01 to 0.37, and that is reported as 555.
                                        Xi_neu = b2.get_Xi();
                                        if (Xi_neu != 0.0){
                                        // The new object holds a Rechteckquerschnitt, so its own
                                        // get_erfAs1 reaches the plain rectangle formula, after
                                        // its own kernweite check.
                                        As1 = b2.get_erfAs1();
                                        x_neu = b2.get_Xi() * querschnitt.get_d(m);
                                        }else{
                                           As1=555;
                                          }
                                       }else if(querschnitt.get_beff()/querschnitt.get_bw() > 1.5 && querschnitt.get_beff()/querschnitt.get_bw() <= 5.0){
                                                // Row 0 of beff_zu_bw rises, so the loop ends at the
                                                // bracket around beff/bw. For ratio 2.2 and j 4, the
                                                // last i is 1: 92 + (90 − 92) / 0.5 · 0.2 = 91.2
                                                // percent.
                                                for (int i =0;beff_zu_bw[0][i] < querschnitt.get_beff()/querschnitt.get_bw();i++){
                                                    int igroesser = i + 1;
                                                    int ikleiner = i;
                                                    Lambda_b = ((beff_zu_bw[j][igroesser] - beff_zu_bw[j][ikleiner])/(beff_zu_bw[0][igroesser] - beff_zu_bw[0][ikleiner])) * (querschnitt.get_beff()/querschnitt.get_bw() - beff_zu_bw[0][ikleiner]) + beff_zu_bw[j][ikleiner];
                                               }
                                        Querschnitt q2 = new Rechteckquerschnitt(Lambda_b/100*(querschnitt.get_beff()),querschnitt.get_h(),querschnitt.get_d1(),querschnitt.get_d2(),querschnitt.get_fck());
                                        Biegebemessung b2 = new Biegebemessung(q2, m, n);
                                        Xi_neu = b2.get_Xi();
                                        if(Xi_neu !=0.0){
                                          As1 = b2.get_erfAs1();
                                          x_neu = b2.get_Xi() * querschnitt.get_d(m);
                                        }else{
                                          As1=555;
                                          }
                                        }
                                j++;
                                 }
                                 // The loop can also end because j ran past the last row. If the
                                 // table xi still lies below the rectangle's xi at that point, 555
                                 // replaces whatever area was computed last.
                                 if (Xi < Xi_neu) As1=555;
                             }else if(querschnitt.get_beff()/querschnitt.get_bw() > 5.0){
                               // For flanges wider than 5·bw, the compression force is taken at
                               // the middle of the flange, so the lever arm is d − hf/2. With MEds
                               // 0.425, d 0.55, hf 0.16 and n −0.50: (0.425 / 0.47 − 0.50) · 10⁴ /
                               // 435 ≈ 9.29.
                               As1 = (( ( get_MEds() / (querschnitt.get_d(m) - (querschnitt.get_hf())/2)) + get_NEd() ) ) * 100 * 100 / 435;      
                               }
                            }
                        }else if(get_MuEds() > 0.37){
                            // Precedence again: a Rechteckquerschnitt always enters, while a
                            // Plattenbalken enters only with negative MEds, where the web side of
                            // width bw is in compression.
                            if(querschnitt instanceof Rechteckquerschnitt || querschnitt instanceof Plattenbalken && get_MEds()< 0.0){
                                // The part of MuEds above 0.37 is carried by a second steel layer
                                // with lever arm d − d2. With MuEds 0.45, d2 0.05 and h − d1 0.55:
                                // dOmega1 = 0.08 / (1 − 0.0909) ≈ 0.088, and omega1mu ≈ 0.4968 +
                                // 0.088 = 0.585.
                                double dMuEds = ( get_MuEds() - 0.37 );
                                //domega,1
                                double dOmega1 = dMuEds / (1 - ( querschnitt.get_d2() / (querschnitt.get_h() - querschnitt.get_d1() )));
                                //omega1,mu
                                double omega1mu = get_Omega() + dOmega1;
                                //omega2
                                double omega2 =  (435 * dOmega1) / 435;

                                // For positive MEds, As1 is the tension steel for omega1mu over
                                // the full width beff.
                                if(get_MEds() > 0){
                                As1 = ( (querschnitt.get_beff() * omega1mu * (querschnitt.get_h()-querschnitt.get_d1()) * 0.85 * querschnitt.get_fck()/1.5) + n ) * 100*100 / 435;
                                }else if(get_MEds() < 0){
                                 // For negative MEds, As1 lies on the compressed side, so it is
                                 // sized from omega2 with bw and h − d2. No axial force is added
                                 // here.
                                 As1 = querschnitt.get_bw() * omega2 * ( querschnitt.get_h()-querschnitt.get_d2() ) * 0.85 * querschnitt.get_fck() / 1.5 * 100*100 / 435;
                                }
                            }else if(querschnitt instanceof Plattenbalken && get_MEds() > 0.0){
                                // A Plattenbalken with positive MEds above 0.37 uses the same
                                // flange-table search as the branch for MuEds up to 0.37. The Xi
                                // and Xi_neu fields still hold their starting values here, since
                                // only one branch runs per call.
                                if(querschnitt.get_beff()/querschnitt.get_bw() <= 5.0){
                                    int j =1;
                                        while (Xi < Xi_neu && j < hf_zu_d.length){

                                            for (int i=0;hf_zu_d[0][i] > querschnitt.get_hf()/querschnitt.get_d(m);i++){
                                            int igroesser = i+1;
                                            int ikleiner = i;
                                            Xi = ( ( hf_zu_d[j][ikleiner] - hf_zu_d[j][igroesser] ) / (hf_zu_d[0][ikleiner] - hf_zu_d[0][igroesser]) ) * (querschnitt.get_hf()/querschnitt.get_d(m) - hf_zu_d[0][igroesser]) + hf_zu_d[j][igroesser];
                                            }

                                        if(querschnitt.get_beff()/querschnitt.get_bw() <= 1.5){
                                            Lambda_b = beff_zu_bw[j][0];
                                            Querschnitt q2 = new Rechteckquerschnitt(Lambda_b/100*(querschnitt.get_beff()),querschnitt.get_h(),querschnitt.get_d1(),querschnitt.get_d2(),querschnitt.get_fck());
                                            Biegebemessung b2 = new Biegebemessung(q2, m, n);
                                            Xi_neu = b2.get_Xi();
                                            if(Xi_neu !=0.0){
                                                 As1 = b2.get_erfAs1();
                                                 x_neu = b2.get_Xi() * querschnitt.get_d(m);
                                              }else{
                                                   As1=555;
                                                   }
                                         }else if(querschnitt.get_beff()/querschnitt.get_bw() > 1.5 && querschnitt.get_beff()/querschnitt.get_bw() <= 5.0){
                                            for (int i =0;beff_zu_bw[0][i] < querschnitt.get_beff()/querschnitt.get_bw();i++){
                                                int igroesser = i + 1;
                                                int ikleiner = i;
                                                Lambda_b = ((beff_zu_bw[j][igroesser] - beff_zu_bw[j][ikleiner])/(beff_zu_bw[0][igroesser] - beff_zu_bw[0][ikleiner])) * (querschnitt.get_beff()/querschnitt.get_bw() - beff_zu_bw[0][ikleiner]) + beff_zu_bw[j][ikleiner];

                                            }
                                            Querschnitt q2 = new Rechteckquerschnitt(Lambda_b/100*(querschnitt.get_beff()),querschnitt.get_h(),querschnitt.get_d1(),querschnitt.get_d2(),querschnitt.get_fck());
                                            Biegebemessung b2 = new Biegebemessung(q2, m, n);
                                            Xi_neu = b2.get_Xi();
                                            if(Xi_neu !=0){
                                                As1 = b2.get_erfAs1();
                                                x_neu = b2.get_Xi() * querschnitt.get_d(m);
                                            }else{
                                                 As1=555;
                                                 }
                                         }
                                    j++;
                                     }
                                     if (Xi < Xi_neu) As1=555;
                                }else if(querschnitt.get_beff()/querschnitt.get_bw() > 5.0){
                                  //mueds,o
                                    double dMuEds = ( get_MuEds() - 0.37 );
                                    //domega,1
                                    double dOmega1 = dMuEds / (1 - ( querschnitt.get_d2() / (querschnitt.get_h() - querschnitt.get_d1() )));
                                    //omega1,mu
                                    double omega1mu = get_Omega() + dOmega1;
                                    //omega2
                                    double omega2 =  (435 * dOmega1) / 435;
                                    //As1
                                    As1 = ((querschnitt.get_beff() * omega1mu * (querschnitt.get_h()-querschnitt.get_d1()) * 0.85 * querschnitt.get_fck()/1.5) + n ) * 100*100 / 435;
                                }
                            }
                    }
                }else if(m != 0.0){
                  // 666 is returned only for nonzero m whose eccentricity lies inside the
                  // kernweite. Zero m with small eccentricity returns 0.0.
                  As1 = 666;
                }
                
          return As1;
        }
        
	
	/**
	 * Berechnet die erforderliche Bewehrungsfl&auml;che As2
	 * (555: Ersatzquerschnitt nicht bemessbar, 666: Lastausmitte innerhalb der Kernweite)
	 * @return erfAs2
	 */
	public double get_erfAs2(){
            double As2 = 0.0;
            double Lambda_b = 0.0;
            double Xi = 0.0;
            // Xi_neu starts at 1.0 so the flange-search loop runs its first pass, as in
            // get_erfAs1.
            double Xi_neu = 1.0;
            double omega1mu=0.0;
                
            if(!(Math.abs(m/n) < querschnitt.get_kernweite(m,n))){
                  // For negative MEds up to 0.37, As2 is the tension steel on the web side and
                  // uses bw. For positive MEds in that range no branch matches, so As2 is 0.0.
                  if(get_MuEds() <= 0.37 && get_MuEds() >= 0.01 && get_MEds()<0){
                    As2 = ( get_Omega() * querschnitt.get_bw() * (querschnitt.get_h()-querschnitt.get_d1()) * 0.85 * querschnitt.get_fck() / 1.5 +n) * 100*100 / 435; 
                  }else if(get_MuEds() > 0.37){
                        if(querschnitt instanceof Rechteckquerschnitt || querschnitt instanceof Plattenbalken && get_MEds()< 0.0){
                            double dMuEds = ( get_MuEds() - 0.37 );
                            //domega,1
                            double dOmega1 = dMuEds / (1 - ( querschnitt.get_d2() / (querschnitt.get_h() - querschnitt.get_d1() )));
                            // omega1mu is needed only when As2 is the tension steel, that is for
                            // negative MEds. Otherwise it stays 0.0 and goes unused.
                            if(get_MEds() < 0){
                               //omega1,mu
                               omega1mu = get_Omega() + dOmega1;
                            }
                            //omega2
                            double omega2 =  (435 * dOmega1) / 435;

                            if(get_MEds() < 0){
                            As2 = ( (querschnitt.get_bw() * omega1mu * (querschnitt.get_h()-querschnitt.get_d1()) * 0.85 * querschnitt.get_fck()/1.5) + n ) * 100*100 / 435;
                            }else if(get_MEds() > 0){
                             // For positive MEds, As2 is the compression steel at the top, sized
                             // from omega2 over beff with lever arm h − d2.
                             As2 = querschnitt.get_beff() * omega2 * ( querschnitt.get_h()-querschnitt.get_d2() ) * 0.85 * querschnitt.get_fck() / 1.5 * 100*100 / 435;
                            }
                        }else if(querschnitt instanceof Plattenbalken && get_MEds() > 0.0){
                          if(querschnitt.get_beff()/querschnitt.get_bw() <= 5.0){
                              int j =1;
                                // Same flange-table search as in get_erfAs1, but the area is taken
                                // from the substitute rectangle's get_erfAs2.
                                while (Xi < Xi_neu && j < hf_zu_d.length){

                                    for (int i=0;hf_zu_d[0][i] > querschnitt.get_hf()/querschnitt.get_d(m);i++){
                                    int igroesser = i+1;
                                    int ikleiner = i;
                                    Xi = ( ( hf_zu_d[j][ikleiner] - hf_zu_d[j][igroesser] ) / (hf_zu_d[0][ikleiner] - hf_zu_d[0][igroesser]) ) * (querschnitt.get_hf()/querschnitt.get_d(m) - hf_zu_d[0][igroesser]) + hf_zu_d[j][igroesser];
                                    }

                                if(querschnitt.get_beff()/querschnitt.get_bw() <= 1.5){
                                    Lambda_b = beff_zu_bw[j][0];
                                    Querschnitt q2 = new Rechteckquerschnitt(Lambda_b/100*(querschnitt.get_beff()),querschnitt.get_h(),querschnitt.get_d1(),querschnitt.get_d2(),querschnitt.get_fck());
                                    Biegebemessung b2 = new Biegebemessung(q2, m, n);
                                    Xi_neu = b2.get_Xi();
                                    if(Xi_neu !=0.0){
                                          // The substitute is a Rechteckquerschnitt, so its
                                          // get_erfAs2 reaches the rectangle branch and returns
                                          // the compression steel for positive MEds.
                                          As2 = b2.get_erfAs2();
                                          x_neu = b2.get_Xi() * querschnitt.get_d(m);
                                        }else{
                                             As2=555;
                                         }
                                }else if(querschnitt.get_beff()/querschnitt.get_bw() > 1.5 && querschnitt.get_beff()/querschnitt.get_bw() <= 5.0){
                                    for (int i =0;beff_zu_bw[0][i] < querschnitt.get_beff()/querschnitt.get_bw();i++){
                                        int igroesser = i + 1;
                                        int ikleiner = i;
                                        Lambda_b = ((beff_zu_bw[j][igroesser] - beff_zu_bw[j][ikleiner])/(beff_zu_bw[0][igroesser] - beff_zu_bw[0][ikleiner])) * (querschnitt.get_beff()/querschnitt.get_bw() - beff_zu_bw[0][ikleiner]) + beff_zu_bw[j][ikleiner];

                                    }
                                    Querschnitt q2 = new Rechteckquerschnitt(Lambda_b/100*(querschnitt.get_beff()),querschnitt.get_h(),querschnitt.get_d1(),querschnitt.get_d2(),querschnitt.get_fck());
                                    Biegebemessung b2 = new Biegebemessung(q2, m, n);
                                    Xi_neu = b2.get_Xi();
                                    if(Xi_neu !=0.0){
                                         As2 = b2.get_erfAs2();
                                         x_neu = b2.get_Xi() * querschnitt.get_d(m);
                                        }else{
                                              As2=555;
                                               }
                                }
                                j++;
                                }
                                // If the rows ran out before the table xi reached the rectangle's
                                // xi, the result becomes 555.
                                if (Xi < Xi_neu) As2=555;
                            }else if(querschnitt.get_beff()/querschnitt.get_bw() > 5.0){
                              //mueds,o
                                double dMuEds = ( get_MuEds() - 0.37 );
                                //domega,1
                                double dOmega1 = dMuEds / (1 - ( querschnitt.get_d2() / (querschnitt.get_h() - querschnitt.get_d1() )));
                                //omega1,mu
                                omega1mu = get_Omega() + dOmega1;
                                //omega2
                                double omega2 =  (435 * dOmega1) / 435;
                                //As2
                                As2 = querschnitt.get_beff() * omega2 * ( querschnitt.get_h()-querschnitt.get_d2() ) * 0.85 * querschnitt.get_fck() / 1.5 * 100*100 / 435;
                              
                              }
                        }
                }
              } else if(m != 0.0){
                    // As in get_erfAs1, 666 marks a nonzero m whose eccentricity lies inside the
                    // kernweite.
                    As2 = 666;
                }

            return As2;
        }
        
        /**
         * Berechnet das auf die maßgebende Bewehrungslage bezogene Moment
	 * @return MEds in MNm
         */
        public double get_MEds(){
            double Meds = 0.0;
            // The moment is moved from the centroid to the tension steel: for positive m by
            // −n·zs1, for negative m by +n·zs2. Example: m 0.30, n −0.50, zs1 0.25 gives 0.30 +
            // 0.125 = 0.425. m equal to 0.0 returns 0.0.
            if(m > 0.0){
              Meds = m - n * querschnitt.get_zs1();
            }else if (m < 0.0){
              Meds = m - n * (-1) * querschnitt.get_zs2();
            }
            
           return Meds;
       }
       
        /**
         * Berechnet das dimensionslose Moment
	 * @return MuEds
         */
        public double get_MuEds(){
            double MuEds = 0.0;
            if(m > 0.0){
              // Divides by b·d²·fcd, with b being beff for positive m and bw for negative m.
              // Example: MEds 0.425, beff 0.30, d 0.55, fck 30: 0.425 / (0.30 · 0.3025 · 17) ≈
              // 0.276.
              MuEds = Math.abs( get_MEds() ) / (querschnitt.get_beff()*querschnitt.get_d(m)*querschnitt.get_d(m)*0.85*querschnitt.get_fck() / 1.5);
            }else if (m < 0.0){
              MuEds = Math.abs( get_MEds() ) / (querschnitt.get_bw()*querschnitt.get_d(m)*querschnitt.get_d(m)*0.85*querschnitt.get_fck() / 1.5);
            }
            
           return MuEds;
       }
	
	/**
	 * Berechnet die Höhe der Drucknormalspannungszone x
	 * @return x
	 */
	public double get_x(){
            // Returns 0.0 whenever get_Xi does, which happens for MuEds above 0.37 or below 0.010.
            return get_Xi()*querschnitt.get_d(m);
        }
        
        /**
         * Holds a value only after get_erfAs1 or get_erfAs2 has run the flange-table search;
         * otherwise 0.0.
         */
        public double get_x_neu() {
            return x_neu;
        }
        
        public double get_MEd() {
            return m;
        }
        
        public double get_NEd() {
            return n;
        }

        public double get_fck() {
            return querschnitt.get_fck();
        }

        /**
         * Same 0.85·fck/1.5 that get_MuEds and the area formulas compute inline.
         */
        public double get_fcd() {
            return ( querschnitt.get_fck() * 0.85 / 1.5);
        }
                    
        /**
         * Berechnet die Mindestbewehrung
         * @return As1
         */
        public double get_min_As(){
           double As1 = 0;
           
           // An exact comparison with 0: any nonzero n, however small, takes the second branch.
           if(n == 0){
               if(get_MEd() > 0.0){
                    // Iy divided by the distance h − schwerpunkt gives a section modulus, and
                    // times fctm that is the cracking moment. 450·d equals the 0.9·d lever arm
                    // times the 500 used in the other branch, and 100·100 scales the area as in
                    // get_erfAs1.
                    As1 = querschnitt.get_fctm() * querschnitt.get_iy() / ( querschnitt.get_h() - querschnitt.get_schwerpunkt() ) / (450*querschnitt.get_d(m)) *100*100;
               } else if (get_MEd() <= 0.0) {
                    // The zero-moment case also falls here, so it uses schwerpunkt as the distance
                    // to the cracking face.
                    As1 = querschnitt.get_fctm() * querschnitt.get_iy() / (querschnitt.get_schwerpunkt()) / (450*querschnitt.get_d(m)) *100*100;
               }
          }else{
               if(get_MEd() > 0.0){
                   // The axial stress n/Ac is taken off fctm, so a negative n raises the cracking
                   // moment.
                   double mcr = ( querschnitt.get_iy())  / ( querschnitt.get_h() - querschnitt.get_schwerpunkt() ) * ( querschnitt.get_fctm() - get_NEd() / querschnitt.get_Ac() );
                   // As in get_MEds, the cracking moment is shifted to the steel layer before the
                   // steel force is formed.
                   double mcrs = mcr - get_NEd() * querschnitt.get_zs1();
                   // The steel force is mcrs over the lever arm 0.9·d plus n, divided by 500.
                   As1 = ( ( mcrs / ( 0.9 * querschnitt.get_d(m) ) + get_NEd() ) / 500 ) * 100*100;
               }else if (get_MEd() <= 0.0){
                   double mcr = ( querschnitt.get_iy()) / querschnitt.get_schwerpunkt() * ( querschnitt.get_fctm() - get_NEd() / querschnitt.get_Ac() );
                   // For non-positive MEd the shift uses zs2, matching the side chosen in
                   // get_MEds.
                   double mcrs = mcr - get_NEd() * querschnitt.get_zs2();
                   As1 = ( ( mcrs / ( 0.9 * querschnitt.get_d(m) ) + get_NEd() ) / 500 ) * 100*100;
               } 
          }
         
         return As1;
        }

}
