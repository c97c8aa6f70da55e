/*
 * Models a rectangular section of width b and height h. Web width and effective width both return
 * b, the centroid sits at mid-height, and the torsion core area shrinks each side by get_teff().
 */
package de.gardarix.kib1.massivbau;

/**
 * Implementierung der Klasse Querschnitt fuer einen Rechteckquerschnitt.
 */
public class Rechteckquerschnitt extends Querschnitt {
	public Rechteckquerschnitt(double b, double h, double d1, double d2, double fck) {
		this.b = b;
		this.h = h;
		this.d1 = d1;
		this.d2 = d2;
		this.fck = fck;
	}

	@Override
	public double get_zs1() {
		// Example: h=0.50 and d1=0.05 give 0.20 from the centroid to the reinforcement.
		return h/2 - d1; 
	}

	@Override
	public double get_zs2() {
		return h/2 - d2; 
	}

	
	@Override
	public double get_beff() {
		return this.b;
	}
	
	public void set_beff(double beffneu){
		// This also changes get_bw, get_Ac, get_iy and get_u, because they all read b.
		b = beffneu;
	}

	@Override
	public double get_bw() {
		return this.b;
	}

	@Override
	public double get_Ac() {
		return b*h;
	}

	@Override
	public double get_iy() {
		return (get_bw()*Math.pow(get_h(),3)/12);
	}

	@Override
	public double get_schwerpunkt() {
		return (get_h()/2);
	}

	@Override
	public double get_hf() {
		return 0;
	}

	@Override
	public double get_kernweite(double m, double n) {
		// Kern width is h/6 for any m and n.
		return get_h()/6;
			
	}
	
	@Override
	public double get_Ak() {
		return (b-get_teff())*(h-get_teff());
	}

	@Override
	public double get_u() {
		return 2*b+2*h;
	}

}
