package de.gardarix.kib1.massivbau;

/**
 * Abstract Class for Calculating the Cutting Forces
 * Abstract getters for bending moments and shear forces
 *
 */
public abstract class Schnittgroessen {
    /**
     * Auflagerbreite
     */
    double auflagerbreite;
    /**
     * Felder
     */
    double feld1;
    double feld2;

    /**
     * Statische Systemhoehe
     */
    double d;
    /**
     * Belastungen
     */
    double nk;
    double dgk;
    double qk1;
    double qk2;
    double wk;
    double sk;
    double Qk;

    double e;
    double x;
    boolean q1f1;
    boolean q1f2;
    boolean q2f1;
    boolean q2f2;
    double Ac;
    String Leiteinwirkung;
    boolean ueberTausend;
    boolean elastomer;

    public double get_feld1() {
        return feld1;
    }

    public double get_auflagerbreite() {
        return auflagerbreite;
    }

    public boolean get_elastomer() {
        return elastomer;
    }

    public double get_nk() {
        return nk;
    }

    public double get_dgk() {
        return dgk;
    }

    public double get_qk1() {
        return qk1;
    }

    public double get_e() {
        return e;
    }

    // Normierte Teilsicherheiten
    public double get_gamma_g(){
        return 1.35;
    }
    public double get_gamma_q() {
        return 1.5;
    }
    /**
     * psi_2 takes the place of gamma_q in the quasi-permanent moments, where the permanent load
     * stays unfactored.
     */
    public double get_psi_2() {
        return 0.5;
    }

    /**
     * Bemessungswert der Normalkraft
     */
    public double get_NEd() {
        // nk is a permanent action, as the quasi-permanent getters in the subclasses show by
        // returning it unchanged, so it is factored with gamma_g: nk = 100 gives NEd = 135.
        return nk*get_gamma_g();
    }

    /*
    Abstract Functions:
     */

    public abstract double get_A();            //Best.Querkraft
    public abstract double get_A_red();        //Best.Querkraft Momentenanteil
    public abstract double get_At();            //Best.Querkraft temporary
    public abstract double get_Bl();           //Kernquerkraft links
    public abstract double get_Bl_red();       //Kernquerkraft links Momentenanteil
    public abstract double get_Blt();          //Kernquerkraft links temporary
    public abstract double get_Br();           //Kernquerkraft rechts
    public abstract double get_Br_red();       //Kernquerkraft rechts Momentenanteil
    public abstract double get_Brt();          //Kernquerkraft rechts temporary
    public abstract double get_C();            //Best.Querkraft
    public abstract double get_C_red();        //Best.Querkraft Momentenanteil
    public abstract double get_Ct();            //Best.Querkraft temporary
    public abstract double get_M1();           //Moment Feld 1
    public abstract double get_M1_perm();      //Moment Feld 1 Quasi-permanent
    public abstract double get_M2();           //Moment Feld 2
    public abstract double get_M2_perm();     //Moment Feld 2 Quasi-permanent
    public abstract double get_Mb(); //Stuetzmoment
    public abstract double get_Mb_max(); //Stuetzmoment
    public abstract double get_Mb_perm();     //Stuetzmoment Quasi-permanent
    public abstract double get_NEd_perm();     //Normalkraft Quasi-permanent
    public abstract double get_Tf1();
    public abstract double get_Tf2();
    public abstract double get_l0(String art);
    public abstract double get_leff1();
    public abstract double get_leff2();
    public abstract double get_massg_x1();
    public abstract double get_massg_x2();

}
