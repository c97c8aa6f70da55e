package de.gardarix.kib1.massivbau;

/**
 * Abstrakte Klasse fuer alle Querschnittsformen. Beinhaltet hauptsaechlich
 * allgemeine Geometrischen Daten und Materialparameter. Weiterhin einige
 * zentrale Berechnungsmethoden
 * 
 */
public abstract class Querschnitt {

  protected double h;
  protected double b;
  protected double d1;// Achsabstand von Seite 1
  protected double d2;// Achsabstand von Seite 2
  protected double fck;


  // Deklaration der abstrakten Methoden, die bei den
  // Unterklassen
  // implementiert werden müssen
  public abstract double get_iy();

  public abstract double get_schwerpunkt();

  public abstract double get_zs1();

  public abstract double get_zs2();

  public abstract double get_bw();

  public abstract double get_hf();

  public abstract double get_Ac();

  public abstract double get_beff();

  public abstract double get_kernweite(double m, double n);

  public abstract double get_Ak();

  public abstract double get_u();

  // Getter
  public double get_h() {
    return h;
  }

  public double get_b() {
    return b;
  }

  public double get_d1() {
    return d1;
  }

  public double get_d2() {
    return d2;
  }

  public double get_d(double m) {
    // A zero or positive moment uses the effective depth to side 1, a negative one to side 2.
    if (m >= 0)
      return h - d1;
    else
      return h - d2;
  }

  public double get_fck() {
    return fck;
  }

  public double get_fcd() {
    // fck 30 gives 0.85 · 30 / 1.5 = 17.0.
    return 0.85 * fck / 1.5;
  }

  public double get_fctm() { // fctm fuer C16/20 bis C50/60, sonst 0
    // Exact comparisons, so only these eight values match; fck 28 returns 0.
    if (get_fck() == 16) {
      return 1.9;
    }

    if (get_fck() == 20) {
      return 2.2;
    }

    if (get_fck() == 25) {
      return 2.6;
    }

    if (get_fck() == 30) {
      return 2.9;
    }

    if (get_fck() == 35) {
      return 3.2;
    }

    if (get_fck() == 40) {
      return 3.5;
    }

    if (get_fck() == 45) {
      return 3.8;
    }

    if (get_fck() == 50) {
      return 4.1;
    }
    return 0;
  }

  public double get_fcteff() {
    return get_fctm();
  }

  public double get_teff() {
    // Only d1 enters here; d2 has no effect on teff, bk or hk.
    return Math.max(2 * d1, get_Ac() / get_u());
  }

  public double get_bk() {
    return get_bw() - get_teff();
  }

  public double get_hk() {
    return h - get_teff();
  }
}
