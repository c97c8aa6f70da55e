/*
 * Models a T-beam cross-section built from a flange (width b, depth hf) and a web (width bw). The
 * constructor derives the effective flange width beff from b, bw and the span l0, and the getters
 * compute centroid, second moment of area, area and core distance from the flange and web
 * rectangles.
 */
package de.gardarix.kib1.massivbau;

public class Plattenbalken extends Querschnitt {

	private double hf;// Höhe der Platte in Druckrichtung
	private double bw;// Stegbreite
	private double l0;// stützweite des Plattenbalkens
	double bi;// Breite des Plattenüberstands je Seite
	double beffi2;// breite der mitwirkenden Platte bei beidseitiger platte
	double beffi;// beff,i
	double beff;// beff

	/**
	 * Konstruktor des Plattenbalkens
	 * 
	 * @param b
	 * @param h
	 * @param hf
	 * @param bw
	 * @param d1
	 * @param d2
	 * @param fck
	 * @param l0
	 */
	public Plattenbalken(double b, double h, double hf, double bw, double d1,
			double d2, double fck, double l0) {
		this.b = b;
		this.h = h;
		this.hf = hf;
		this.bw = bw;
		this.d1 = d1;
		this.d2 = d2;
		this.fck = fck;
		this.l0 = l0;
		this.bi = (b - bw) / 2;
		// Example: b=1.0, bw=0.3, l0=5 gives bi=0.35, beffi2=min(0.57, 1.0)=0.57, beffi=min(0.57,
		// 0.35)=0.35, and beff=2·0.35+0.3=1.0.
		this.beffi2 = Math.min((0.2 * bi + 0.1 * l0), 0.2 * l0);
		this.beffi = Math.min(beffi2, bi);
		this.beff = 2 * beffi + bw;
	}

	/** Getter und Setter */
	public double get_beff() {
		return this.beff;
	}

	public void set_beff(double beffneu) {
		this.beff = beffneu;
	}

	public double get_schwerpunkt() {

		// The centroid is measured from the top of the flange, weighting the flange's centre
		// (hf/2) and the web's centre (hf+(h−hf)/2) by their areas; the full width b is used here,
		// not beff.
		return (hf * this.get_b() * 0.5 * hf + (h - hf) * bw * (hf + (h - hf)
				* 0.5))
				/ (hf * this.get_b() + (h - hf) * bw);

	}

	public double get_iy() {
		// Each rectangle's own inertia plus its area times the squared distance of its centre from
		// the centroid (parallel-axis theorem).
		return this.get_b() * Math.pow(this.get_hf(), 3) / 12
				+ this.get_bw() * Math.pow(this.get_h() - this.get_hf(), 3)
				/ 12
				+ this.get_b()
				* this.get_hf()
				* Math.pow(-this.get_schwerpunkt() + this.get_hf() / 2, 2)
				+ this.get_bw()
				* (this.get_h() - this.get_hf())
				* Math.pow(-this.get_schwerpunkt() + this.get_hf() + (this.get_h() - this.get_hf()) / 2, 2);
	}

	public double get_l0() {
		return l0;
	}

	public double get_zs1() {
		return h - this.get_schwerpunkt() - this.d1;
	}

	public double get_zs2() {
		return this.get_schwerpunkt() - this.d2;
	}

	public double get_hf() {
		return hf;
	}

	public double get_bw() {
		return bw;
	}

	public double get_Ac() {
		return hf * b + (h - hf) * bw;
	}

	public double get_kernweite(double m, double n) {
		// The sign of m/n chooses the edge distance: the top distance (the centroid depth) when
		// positive, otherwise the bottom distance h minus the centroid; the core distance is Iy
		// divided by that distance and by Ac.
		if (((m / n) > 0)) {
			return this.get_iy() / this.get_schwerpunkt() * (1.00 / this.get_Ac());

		} else {
			return this.get_iy() / (this.get_h() - this.get_schwerpunkt())
					* (1.00 / this.get_Ac());
		}
	}

	public double get_Ak() {
		return (bw - this.get_teff()) * (h - hf)
				+ (this.get_beff() - this.get_teff()) * (hf - this.get_teff());
	}

	public double get_u() {
		return (b * 2 + hf * 2 + (h - hf) * 2);
	}

}
