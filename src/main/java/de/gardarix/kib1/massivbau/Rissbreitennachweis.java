package de.gardarix.kib1.massivbau;

/**
 * Klasse für den Rissbreitennachweis im Grenzzustand der Gebrauchstauglichkeit.
 */

public class Rissbreitennachweis {

	/**
	 * Each row holds the steel stress in column 0, ascending from 160 to 450, then limit
	 * diameters. Column 1 is used for w_max 0.4 and column 2 for 0.3.
	 */
	private double [][] grenzdurchmesser={{160,54,41,27}, {200, 35,26,17}, {240,24,18,12}, {280,18,13,9},{320,14,10,7}, {360,11,8,5}, {400,9,7,4}, {450,7,5,3}};
	private String expositionsklasse; 	// Expositionsklasse (String) (z.B. XC1)
	private Querschnitt querschnitt;  	// Querschnittswerte aus der Übergabetabelle
	private double mperm;			  	// Maßgebende quasiständige Einwirkungskombination Med (Moment im GZG Ed,perm)
	private double med;					// Maßgebende seltene Einwirkungskombination Med (Moment im GZG Ed,max)
	private double n;					// Maßgebende Normalkraft (Zug-Druck Unterscheidung!)
	private double erfAs;				// Erfoderliche Bewehrung [cm²] 
	private double vorhAs;				// Vorhandene Bewehrung [cm²]
	
	public Rissbreitennachweis(Querschnitt querschnitt, String expositionsklasse, double mperm, double med, double n, double erfAs, double vorhAs){
		this.expositionsklasse=expositionsklasse;
		this.querschnitt=querschnitt;
		this.mperm=mperm;
		this.med=med;
		this.n=n;
		this.erfAs=erfAs;
		this.vorhAs=vorhAs;
	}
		
	/**
	 * Diese Methode setzt den zulässigen maximalen Rissbreitenwert.
	 * @return maximal für diese Expositionsklasse zulässige Rissbreite in [mm].
	 */
	public double get_w_max(){
		// Only X0 and XC1 allow 0.4 mm; every other class, and null, gets 0.3.
		if("X0".equals(expositionsklasse) || "XC1".equals(expositionsklasse)){
			return 0.4;
		}
		else return 0.3;
	}
	
	/**
	 * Diese Methode bestimmt den Grenzdurchmesser
	 * @return Grenzdurchmesser in [mm].
	 */
	public double get_grenzdurchmesser(){
		double d = 0;
		// Für w=0.40mm
		if(get_w_max()==0.4 && get_sigma_s()<=450){
		
			// This is linear interpolation: the loop stops at the first row whose stress reaches
			// sigma_s, so the last d comes from the bracketing pair. Example, w_max 0.4, sigma_s
			// 220: 35 + (24-35)/40*20 = 29.5. Above 450 no lookup runs and 0 is returned.
			for(int i=0; grenzdurchmesser[i][0]<get_sigma_s(); i++){
				d=(grenzdurchmesser[i+1][1]-grenzdurchmesser[i][1])/(grenzdurchmesser[i+1][0]-grenzdurchmesser[i][0])*(get_sigma_s()-grenzdurchmesser[i][0])+grenzdurchmesser[i][1];			
			}
			// Für Spannungen unter 160 gilt der Grenzdurchmesser aus der ersten Zeile.
			if(get_sigma_s()<=160){
				d=grenzdurchmesser[0][1];
			}
		return d;
		}
		else if(get_w_max()==0.3 && get_sigma_s()<=450){
			
			for(int i=0; grenzdurchmesser[i][0]<get_sigma_s(); i++){
				d=(grenzdurchmesser[i+1][2]-grenzdurchmesser[i][2])/(grenzdurchmesser[i+1][0]-grenzdurchmesser[i][0])*(get_sigma_s()-grenzdurchmesser[i][0])+grenzdurchmesser[i][2];			
			}
			// Für Spannungen unter 160 gilt der Grenzdurchmesser aus der ersten Zeile.
			if(get_sigma_s()<=160){
				d=grenzdurchmesser[0][2];
			}
			return d;
	
		}
		else return d;
	}

	/**
	 * Diese Methode bestimmt den maximalen (zugelassenen) Stabdurchmesser.
	 * @return Grenzdurchmesser für den max. Durchmesser.
	 */
	public double get_max_durchmesser(){
		double b;
		if(querschnitt instanceof Plattenbalken && med>0){b=querschnitt.get_bw();} // Plattenbalken und positives Moment: b = bw
		else if(querschnitt instanceof Plattenbalken && med<=0){b=querschnitt.get_beff();} // Plattenbalken und nicht positives Moment: b = b_eff
		else b=querschnitt.get_b();
		
		
		// The larger of the two estimates is then rounded down to a standard bar size.
		double durchmesser=Math.max(get_grenzdurchmesser()*(get_sigma_s()*vorhAs/Math.pow(100, 2))/(4*(querschnitt.get_h()-querschnitt.get_d(med))*b*2.9), get_grenzdurchmesser()*querschnitt.get_fcteff()/2.9);
		
		
		// A value exactly on a size steps down one size: 20 gives 16 and 30 gives 28. Only above
		// 40 is 40 returned, and 8 or less gives 6.
		if(durchmesser>40) {return 40;}
		else if(durchmesser>32 && durchmesser<=40){return 32;}
		else if(durchmesser>28 && durchmesser<=32){return 28;}
		else if(durchmesser>25 && durchmesser<=28){return 25;}
		else if(durchmesser>20 && durchmesser<=25){return 20;}
		else if(durchmesser>16 && durchmesser<=20){return 16;}
		else if(durchmesser>14 && durchmesser<=16){return 14;}
		else if(durchmesser>12 && durchmesser<=14){return 12;}
		else if(durchmesser>10 && durchmesser<=12){return 10;}
		else if(durchmesser>8 && durchmesser<=10){return 8;}
		else{return 6;}
		
		
	}

	/**
	 * Diese Methode berechnet die Spannung in der Bewehrung für den Rissbreitennachweis.
	 * @return Spannung in der Betonstahlbewehrung
	 */
	public double get_sigma_s(){
			// Example: mperm/med = 0.6 and erfAs/vorhAs = 0.8 give 0.6*0.8*435 = 208.8. A zero med
			// or vorhAs yields an infinite or NaN value instead of an exception.
			return mperm/med*(erfAs/vorhAs)*435;	
	}
		
	/**
	 * @return Expositionsklasse
	 */
	public String get_expositionsklasse(){
			return expositionsklasse;	
	}
	
	/**
	 * @return Moment der quasiständigen Einwirkungskombination
	 */
	public double get_mperm(){
			return mperm;	
	}
	
	public double get_med(){
		return med;
	}
	
	public double get_n(){
		return n;
	}
	
}
