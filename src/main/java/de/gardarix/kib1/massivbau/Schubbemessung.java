/*
 * Checks a slab section in shear from the design shear VEd, the reduced shear VEd_red and the
 * axial force NEd, reading strengths and dimensions from the given Querschnitt. get_vrd_cc gives
 * the concrete part, which get_cot_theta uses to fix the strut angle. get_vrd_max and get_erf_asw
 * depend on that angle, and get_min_asw depends on a minimum ratio chosen by fck.
 */
package de.gardarix.kib1.massivbau;

/**
 * Class for Shear Design
 *
 */
public class Schubbemessung {
    private double v, n, v_red;
    private Querschnitt querschnitt;

    public Schubbemessung(Querschnitt querschnitt, double VEd, double VEd_red, double NEd) {
        this.querschnitt = querschnitt;
        // Only the shear magnitudes are kept, while NEd keeps its sign and so can raise or lower
        // both the concrete part and the strut angle.
        this.v = Math.abs(VEd);
        this.v_red = Math.abs(VEd_red);
        this.n = NEd;
    }

    // Concrete contribution to the shear resistance including the axial force
    public double get_vrd_cc() {
        double vrd_cc = 0.24 * (Math.pow(querschnitt.get_fck(),0.33333333)) * (1.2 * (n / querschnitt.get_Ac()) / querschnitt.get_fcd() + 1) *
                querschnitt.get_bw() * 0.9 * querschnitt.get_d(1.0);
        return vrd_cc;

    }

    public double get_cot_theta() {

        double cot_theta = (1.2 - 1.4 * (n / querschnitt.get_Ac()) / querschnitt.get_fcd()) / (1 - get_vrd_cc() / v_red);
        // Values between 0 and 1 become 1. Values above 3, at zero or negative, as when v_red is
        // below vrd_cc, become 3.
        if (cot_theta < 1 && cot_theta > 0) {
            cot_theta = 1;
        } else if (cot_theta > 3 || cot_theta <= 0) {
            cot_theta = 3;
        }
        return cot_theta;
    }

    public double get_vrd_max() {
        double vrd_max = querschnitt.get_bw() * 0.9 * querschnitt.get_d(1) * 0.75 * querschnitt.get_fcd() * get_cot_theta() / (Math.pow(get_cot_theta(), 2) + 1);
        return vrd_max;
    }

    public double get_erf_asw() {
        // Uses v_red rather than v, so the reduced shear governs the required stirrup area.
        double erf_asw = Math.abs(v_red /(391.5*querschnitt.get_d(1)*(0+get_cot_theta())*1)*100*100);
    return erf_asw;
    }

    public double get_rho_w_min() {
        double rho_w_min = 0;
        // fck must match exactly; any grade not listed leaves the ratio, and with it get_min_asw,
        // at 0.
        if(querschnitt.get_fck()==30){
            rho_w_min=0.93*0.001;
        }else if (querschnitt.get_fck()==16){
            rho_w_min = 0.61*0.001;
        }else if (querschnitt.get_fck()==20){
            rho_w_min = 0.70*0.001;
        }else if (querschnitt.get_fck()==25){
            rho_w_min = 0.83*0.001;
        }else if (querschnitt.get_fck()==35){
            rho_w_min = 1.02*0.001;
        }else if (querschnitt.get_fck()==40){
            rho_w_min = 1.12*0.001;
        }else if (querschnitt.get_fck()==45){
            rho_w_min = 1.22*0.001;
        }else if (querschnitt.get_fck()==50){
            rho_w_min = 1.31*0.001;
        }
        return rho_w_min;
    }

    public double get_min_asw() {
        double min_asw = get_rho_w_min()*querschnitt.get_bw()*1*100*100;
        return min_asw;
    }

    /**
     * getter
     */
    public double get_VEd() {
        return v;
    }
    public double get_NEd() {
        return n;
    }
    public double get_VEd_red(){
        return v_red;
    }
}
