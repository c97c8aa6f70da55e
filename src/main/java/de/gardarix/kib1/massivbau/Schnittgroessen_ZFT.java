/*
 * Computes design and quasi-permanent internal forces for a two-span slab from tabulated
 * coefficients. The constructor stores the inputs, fixes the effective spans l1 and l2, and sets
 * q11 or q12 to qk1 for each span flagged as carrying the variable load. Each force getter calls
 * get_faktor once for the permanent load and once for qk1. That method picks a table column from
 * the kind of result and the loaded spans and interpolates it at l2/l1. The sum is scaled by l1
 * for forces and by l1² for moments, and the reduced shears, temporary forces and zero-shear
 * positions build on get_A and get_C with q11 and q12.
 */
package de.gardarix.kib1.massivbau;

/**
 * Class for Calculating the Cutting Forces of Two-Span Slabs
 *
 */
public class Schnittgroessen_ZFT extends Schnittgroessen {

    private double l1;
    private double l2;
    /**
     * Each of these holds qk1 only when its span is flagged as loaded and stays 0 otherwise. The
     * span-wise reduced shear and temporary methods use q11 and q12 instead of qk1.
     */
    private double q11 = 0;
    private double q12 = 0;
    private double q21 = 0;
    private double q22 = 0;

      /**
     * Tabelle der Schnittgroessenbeiwerte je Stuetzweitenverhaeltnis l2/l1
     */
        private double[][] faktor = {
                {1.0, -0.125, 0.070, 0.070, 0.375, -0.625, 0.625, 0.375, -0.063, 0.096, 0.438, -0.563, 0.063, -0.063, 0.096, -0.063, 0.563, 0.438},
                {1.1, -0.139, 0.065, 0.090, 0.361, -0.639, 0.676, 0.424, -0.060, 0.097, 0.441, -0.560, 0.054, -0.079, 0.114, -0.079, 0.622, 0.478},
                {1.2, -0.155, 0.060, 0.111, 0.345, -0.655, 0.729, 0.471, -0.057, 0.098, 0.443, -0.557, 0.047, -0.098, 0.134, -0.098, 0.682, 0.518},
                {1.3, -0.174, 0.053, 0.133, 0.326, -0.674, 0.784, 0.516, -0.054, 0.099, 0.446, -0.554, 0.042, -0.119, 0.156, -0.119, 0.742, 0.558},
                {1.4, -0.195, 0.047, 0.157, 0.305, -0.695, 0.839, 0.561, -0.052, 0.100, 0.448, -0.552, 0.037, -0.143, 0.179, -0.143, 0.802, 0.598},
                {1.5, -0.219, 0.040, 0.183, 0.281, -0.719, 0.896, 0.604, -0.050, 0.101, 0.450, -0.550, 0.033, -0.169, 0.203, -0.169, 0.863, 0.638},
                {1.6, -0.245, 0.033, 0.209, 0.255, -0.745, 0.953, 0.646, -0.048, 0.102, 0.452, -0.548, 0.030, -0.197, 0.229, -0.197, 0.923, 0.677},
                {1.7, -0.274, 0.026, 0.237, 0.226, -0.774, 1.011, 0.689, -0.046, 0.103, 0.454, -0.546, 0.027, -0.228, 0.257, -0.228, 0.984, 0.716},
                {1.8, -0.305, 0.019, 0.267, 0.195, -0.805, 1.069, 0.731, -0.045, 0.104, 0.455, -0.545, 0.025, -0.260, 0.285, -0.260, 1.045, 0.755},
                {1.9, -0.339, 0.013, 0.298, 0.161, -0.839, 1.128, 0.772, -0.043, 0.104, 0.457, -0.543, 0.023, -0.296, 0.316, -0.296, 1.106, 0.794},
                {2.0, -0.375, 0.008, 0.330, 0.125, -0.875, 1.188, 0.813, -0.042, 0.105, 0.458, -0.542, 0.021, -0.333, 0.347, -0.333, 1.167, 0.833},
                {2.1, -0.414, 0.004, 0.364, 0.086, -0.914, 1.247, 0.853, -0.040, 0.106, 0.460, -0.540, 0.019, -0.373, 0.380, -0.373, 1.228, 0.872},
                {2.2, -0.455, 0.001, 0.399, 0.045, -0.955, 1.307, 0.893, -0.039, 0.106, 0.461, -0.539, 0.018, -0.416, 0.415, -0.416, 1.289, 0.911},
                {2.3, -0.499, 0.000, 0.435, 0.001, -0.999, 1.367, 0.933, -0.038, 0.107, 0.462, -0.538, 0.017, -0.461, 0.451, -0.461, 1.350, 0.950},
                {2.4, -0.545, 0.000, 0.473, -0.045, -1.045, 1.427, 0.973, -0.037, 0.107, 0.463, -0.537, 0.015, -0.508, 0.488, -0.508, 1.412, 0.988},
                {2.5, -0.594, 0.000, 0.513, -0.094, -1.094, 1.488, 1.013, -0.036, 0.108, 0.464, -0.536, 0.014, -0.558, 0.527, -0.558, 1.473, 1.027},

    };

    /**
     * Constructor for Schnittgroessen
     */
    public Schnittgroessen_ZFT(double ac, double d, double nk, double dgk, double qk1_, boolean q1f1_, boolean q1f2_, double e, double auflagerbreite, boolean elastomer, double feld1, double feld2) {
        this.feld1 = feld1;
        this.feld2 = feld2;
        this.auflagerbreite = auflagerbreite;
        this.elastomer = elastomer;
        this.nk = nk;
        this.dgk = dgk;
        this.qk1 = qk1_;
        this.e = e;
        this.q1f1 = q1f1_;
        this.q1f2 = q1f2_;
        this.Ac = ac;
        this.d = d;
        // Computed only after feld1, feld2, auflagerbreite and elastomer are assigned, because
        // get_leff1 and get_leff2 read them. l1 and l2 are not updated afterwards.
        l1 = get_leff1();
        l2 = get_leff2();
        if (q1f1_) {
            q11 = qk1_;
        }
        if (q1f2_) {
            q12 = qk1_;
        }
    }

    /**
     * Interpoliert den Beiwert aus der Tabelle in Abhaengigkeit von l2/l1
     */
    public double get_faktor(String art, String last) {
        double beiwert = 0;
        String feld = null;
        int k = 0;
        // Group 3 covers loads acting on both spans: dgk, wk, sk, and qk1 or qk2 when both of
        // their span flags are set. Group 1 or group 2 follows when only that span's flag is set.
        // With no flag set, feld stays null and the result is 0.
        if (last == "dgk" || last == "wk" || last == "sk" || last == "dgk" || ((last == "qk1") && (q1f1 && q1f2)) || ((last == "qk2") && (q2f1 && q2f2))) {
            feld = "3";
        } else if ((last == "qk1") && (q1f1) || (last == "qk2") && (q2f1)) {
            feld = "1";
        } else if ((last == "qk1") && (q1f2) || (last == "qk2") && (q2f2)) {
            feld = "2";
        }
        // typ joins the kind of result and the group. Combinations that are not listed, such as
        // M21, A2 or C1, leave k at 0 and also return 0.
        String typ = art + feld;
        if (typ.equals("Mb3")) {
            k = 1;
        } else if (typ.equals("M13")) {
            k = 2;
        } else if (typ.equals("M23")) {
            k = 3;
        } else if (typ.equals("A3")) {
            k = 4;
        } else if (typ.equals("Vbl3")) {
            k = 5;
        } else if (typ.equals("Vbr3")) {
            k = 6;
        } else if (typ.equals("C3")) {
            k = 7;
        } else if (typ.equals("Mb1")) {
            k = 8;
        } else if (typ.equals("M11")) {
            k = 9;
        } else if (typ.equals("A1")) {
            k = 10;
        } else if (typ.equals("Vbl1")) {
            k = 11;
        } else if (typ.equals("Vbr1")) {
            k = 12;
        } else if (typ.equals("Mb2")) {
            k = 13;
        } else if (typ.equals("M22")) {
            k = 14;
        } else if (typ.equals("Vbl2")) {
            k = 15;
        } else if (typ.equals("Vbr2")) {
            k = 16;
        } else if (typ.equals("C2")) {
            k = 17;
        }

        if (feld != null && k != 0) {
            // Each row whose ratio is at most l2/l1 overwrites beiwert with a linear interpolation
            // toward the next row, so the last such row wins. For l2/l1 = 1.25 and k = 1 the loop
            // stops after row 1.2 and gives -0.155 + (-0.174+0.155)/0.1*0.05 ≈ -0.1645. Below 1.0
            // the loop does not run and 0 is returned; above 2.5 it extrapolates from the last two
            // rows.
            for (int i = 0; i < faktor.length - 1 && faktor[i][0] <= l2 / l1; i++) {
                int igroesser = i + 1;
                int ikleiner = i;
                beiwert = (faktor[igroesser][k] - faktor[ikleiner][k]) / (faktor[igroesser][0] - faktor[ikleiner][0]) * (l2 / l1 - faktor[ikleiner][0]) + faktor[ikleiner][k];
            }
        }
        else{
            beiwert = 0;
        }
        return beiwert;
    }


    /**
     * Methods for calculation of internal forces which are needed to calculate the reinforcement
     */
    @Override
    public double get_A() {
        // The coefficients are referred to l1, so every shear here, including those on the span-2
        // side, is scaled by l1.
        double vd = (get_gamma_g()*(Ac*25+dgk)*get_faktor("A", "dgk") + get_gamma_q()*qk1*get_faktor("A", "qk1"))*l1;

        return vd;
    }

    @Override
    public double get_Bl() {
        double vd = (get_gamma_g()*(Ac*25+dgk)*get_faktor("Vbl", "dgk") + get_gamma_q()*qk1*get_faktor("Vbl", "qk1"))*l1;

        return vd;
    }

    @Override
    public double get_Br() {
        double vd = (get_gamma_g()*(Ac*25+dgk)*get_faktor("Vbr", "dgk") + get_gamma_q()*qk1*get_faktor("Vbr", "qk1"))*l1;

        return vd;
    }

    @Override
    public double get_C() {
        double vd = (get_gamma_g()*(Ac*25+dgk)*get_faktor("C", "dgk")+get_gamma_q()*qk1*get_faktor("C", "qk1"))*l1;

        return vd;
    }
    @Override
    public double get_M1() {
        double md = (get_gamma_g()*(Ac*25+dgk)*get_faktor("M1", "dgk")+get_gamma_q()*qk1*get_faktor("M1", "qk1"))*Math.pow(l1,2);

        return md;
    }
    @Override
    public double get_M2() {

        double md = (get_gamma_g()*(Ac*25+dgk)*get_faktor("M2", "dgk")+get_gamma_q()*qk1*get_faktor("M2", "qk1"))*Math.pow(l1,2);

        return md;
    }
    @Override
    public double get_Mb() {
        double md  = (get_gamma_g()*(Ac*25+dgk)*get_faktor("Mb", "dgk")+get_gamma_q()*(qk1)*get_faktor("Mb", "qk1"))*Math.pow(l1,2);
        // Unlike get_Mb_max, adds a support-width term to the table moment: Bl=-60, Br=70 and
        // a=0.2 add 130*0.2/8 = 3.25.
        double delta_m = (Math.abs(get_Bl())+Math.abs(get_Br()))*get_auflagerbreite()/8;
        md = md +delta_m;
        return md;
    }
    @Override
    public double get_Mb_max() {
        double md  = (get_gamma_g()*(Ac*25+dgk)*get_faktor("Mb", "dgk")+get_gamma_q()*(qk1)*get_faktor("Mb", "qk1"))*Math.pow(l1,2);
        return md;
    }

    /**
     Effektive Stuetzweiten
     */
    @Override
    public double get_leff1() {
        // Elastomer bearings add the full support width, other supports five sixths of it: feld1=5
        // and a=0.3 give 5.3 or 5.25.
        if (elastomer){return feld1+auflagerbreite;}
        else{
            return feld1+auflagerbreite*5/6.;
        }
    }

    @Override
    public double get_leff2() {
        if (elastomer){return feld2+auflagerbreite;}
        else{
            return feld2+auflagerbreite*5/6.;
        }
    }

    @Override
    public double get_A_red() {
        double vred = 0;

        if(elastomer){
            // The distance from the end support is half the support width plus d with elastomer,
            // and a third of it plus d otherwise. Only the span-1 load q11 counts as the variable
            // part.
            vred = get_A()-(auflagerbreite*1/2.+d)*(get_gamma_g()*(Ac*25+dgk)+ get_gamma_q()*q11);
        }else if(elastomer==false){
            vred = get_A()-(auflagerbreite*1/3.+d)*(get_gamma_g()*(Ac*25+dgk)+ get_gamma_q()*q11);
        }
        return vred;
    }

    @Override
    public double get_Bl_red() {
        // Takes the span-1 load over leff1 minus a/2 minus d off the reaction get_A. This gives
        // the shear along span 1 at a/2+d before the inner support.
        double vred = get_A()-(get_leff1()-auflagerbreite*1./2.-d)*(get_gamma_g()*(Ac*25+dgk)+ get_gamma_q()*q11);
        return vred;
    }

    @Override
    public double get_Br_red() {
        // Same construction for span 2, starting from the end reaction get_C and using the load
        // q12.
        double vred = get_C() - (get_leff2()-auflagerbreite*1/2.-d)*(get_gamma_g()*(Ac*25+dgk)+get_gamma_q()*q12);
        return vred;
    }

    @Override
    public double get_C_red() {
        double vred = 0;

        if(elastomer){
            vred = get_C()-(auflagerbreite*1/2.+d)*(get_gamma_g()*(Ac*25+dgk)+ get_gamma_q()*q12);
        }else if(elastomer==false){
            vred = get_C()-(auflagerbreite*1/3.+d)*(get_gamma_g()*(Ac*25+dgk)+ get_gamma_q()*q12);
        }
        return vred;
    }

    @Override
    public double get_l0(String art) {
        double l0 = 0;
        // Field moments and end supports use 0.85 of their own span, and the inner support uses
        // 0.15 of both spans together; any other art gives 0.
        if (art == "M1" || art == "A") {
            l0 = get_leff1()*0.85;
        } else if (art == "M2" || art == "C") {
            l0 = get_leff2()*0.85;
        } else if (art == "Mb" || art == "Bl" || art == "Br") {
            l0 = (get_leff1()+get_leff2())*0.15;
        }

        return l0;
    }

    @Override
    public double get_At() {
        // Factored variable load of span 1, halved over its effective span and scaled by e.
        // get_Blt returns the same value, and get_Brt and get_Ct repeat it for span 2 with q12.
        double vd = get_gamma_q()*(q11)*get_leff1()*e/2.;

        return vd;
    }

    @Override
    public double get_Blt() {
        double vd = get_gamma_q()*(q11)*get_leff1()*e/2.;

        return vd;
    }

    @Override
    public double get_Brt() {
        double vd = get_gamma_q()*(q12)*get_leff2()*e/2.;

        return vd;
    }

    @Override
    public double get_Ct() {
        double vd = get_gamma_q()*(q12)*get_leff2()*e/2.;

        return vd;
    }

    @Override
    public double get_M1_perm() {
        // Quasi-permanent combination: the same table coefficients as get_M1, but with the
        // permanent load unfactored and qk1 reduced by psi_2.
        double md = ((Ac*25+dgk)*get_faktor("M1", "dgk")+get_psi_2()*qk1*get_faktor("M1", "qk1"))*Math.pow(l1,2);

        return md;
    }

    @Override
    public double get_Mb_perm() {
        double md = ((Ac*25+dgk)*get_faktor("Mb", "dgk")+get_psi_2()*qk1*get_faktor("Mb", "qk1"))*Math.pow(l1,2);

        return md;
    }

    @Override
    public double get_M2_perm(){

        double md = ((Ac*25+dgk)*get_faktor("M2", "dgk")+get_psi_2()*(qk1)*get_faktor("M2", "qk1"))*Math.pow(l1,2);

        return md;
    }

    @Override
    public double get_NEd_perm(){
        double nd = nk;
        return nd;
    }

    @Override
    public double get_Tf1() {
        // Subtracts, from get_At, the factored and e-scaled span-1 load up to the zero-shear point
        // get_massg_x1.
        double tf = get_At()-get_massg_x1()*get_gamma_q()*q11*e;

        return tf;
    }

    @Override
    public double get_Tf2() {
        double tf = get_Ct()-get_massg_x2()*get_gamma_q()*q12*e;

        return tf;
    }

    @Override
    public double get_massg_x1() {
        // Distance from the end support at which the factored span-1 load uses up the reaction:
        // A=30 with a load of 12 gives 2.5.
        double mx1 = get_A()/(get_gamma_g()*(Ac*25+dgk)+get_gamma_q()*q11);

        return mx1;
    }

    @Override
    public double get_massg_x2() {
        double mx2 = get_C()/(get_gamma_g()*(Ac*25+dgk)+get_gamma_q()*q12);

        return mx2;
    }

}
