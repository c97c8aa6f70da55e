/*
 * Computes design and quasi-permanent internal forces for a slab on one span under a uniform load,
 * with Ac*25 plus dgk as the permanent part and qk1 as the variable part. The effective span from
 * get_leff1 feeds every nonzero result. Design values factor the loads with the base class partial
 * factors, while the _perm methods leave the permanent part unfactored and scale qk1 by psi_2.
 * Results for a second span or an inner support return 0.
 */
package de.gardarix.kib1.massivbau;

/**
 * Class for Calculating the Cutting Forces of Single-Span Slabs
 *
 */
public class Schnittgroessen_EFT extends Schnittgroessen{
    public Schnittgroessen_EFT(double ac, double d ,double nk, double  dgk, double qk1_,  double e,  double auflagerbreite, boolean elastomer, double feld1){
        this.feld1 = feld1;
        this.auflagerbreite = auflagerbreite;
        this.elastomer = elastomer;
        this.nk = nk;
        this.dgk = dgk;
        this.qk1 = qk1_;
        this.e = e;
        this.Ac = ac;
        this.d = d;
    }

    @Override
    public double get_A (){
        // Support reaction is half the factored line load over the effective span: with Ac=0.2,
        // dgk=1.5, qk1=2.5 and leff1=5.2 the load is 1.35*6.5+1.5*2.5 = 12.525, and the result is
        // 32.565.
        double vd = (get_gamma_g()*(Ac*25+dgk)+get_gamma_q()*(qk1))*get_leff1()/2;
        return  vd;
    }

    @Override
    public double get_A_red(){
        double vred = 0;
        if(elastomer){
            // Subtracts the factored load acting over half the support width plus d when elastomer
            // is set, and over a third of it plus d otherwise. With a=0.3 and d=0.17 the second
            // case removes 0.27*12.525 from 32.565, leaving about 29.18.
            vred = get_A()-(auflagerbreite*1./2.+d)*(get_gamma_g()*(Ac*25+dgk)+ get_gamma_q()*qk1);
        }else if(elastomer==false){
            vred = get_A()-(auflagerbreite*1./3.+d)*(get_gamma_g()*(Ac*25+dgk)+ get_gamma_q()*qk1);
        }
        return vred;
    }



    @Override
    public double get_Bl(){
        double vd = (get_gamma_g()*(Ac*25+dgk)+get_gamma_q()*qk1)*get_leff1()/2.;
        return vd;
    }
    @Override
    public double get_Bl_red(){
        double vred = 0 ;
        if(elastomer){
            // Built from get_A with the same distances, so it returns the same value as get_A_red.
            vred = get_A()-(auflagerbreite*1./2.+d)*(get_gamma_g()*(Ac*25+dgk)+ get_gamma_q()*qk1);
        }else if(elastomer==false){
            vred = get_A()-(auflagerbreite*1./3.+d)*(get_gamma_g()*(Ac*25+dgk)+ get_gamma_q()*qk1);
        }
        return vred;
    }

    @Override
    public double get_Br(){
        double vd = 0;
        return vd;
    }

    @Override
    public double get_C(){
        double vd = 0;
        return vd;
    }

    @Override
    public double get_M1(){
        // Midspan moment of a simply supported span, load times span squared over 8: 12.525*5.2²/8
        // ≈ 42.33.
        double md = ((get_gamma_g()*(Ac*25+dgk))+get_gamma_q()*qk1)*(Math.pow(get_leff1(),2))/8.;
        return md;
    }

    @Override
    public double get_M2(){
        double md = 0;
        return md;
    }

    @Override
    public double get_Mb(){
        double md = 0;
        return md;
    }

    @Override
    public double get_l0(String art) {
        // The art argument is ignored, so every kind uses the full effective span.
        double l0 = get_leff1();
        return l0;
    }

    @Override
    public double get_leff1(){
        double l_eff1;
        // Elastomer bearings add the full support width, other supports two thirds of it: feld1=5
        // and a=0.3 give 5.3 or 5.2.
        if(elastomer){
            l_eff1 = feld1+auflagerbreite;}
        else{
            l_eff1 = feld1+auflagerbreite*2/3.;
        }
        return l_eff1;
    }

    @Override
    public double get_leff2(){
        double l_eff2 = 0 ;
        return l_eff2;
    }



    @Override
    public double get_Br_red(){
        double vred = 0;
        return vred;}

    @Override
    public double get_C_red(){
        double vred = 0;
        return vred;
    }

    @Override
    public double get_At(){
        // Only the factored variable load enters, halved over the effective span and scaled by e.
        double vd = get_gamma_q()*(qk1)*get_leff1()*e/2.;
        return  vd;
    }

    @Override
    public double get_Blt(){
        double vd = get_gamma_q()*(qk1)*get_leff1()*e/2.;
        return vd;
    }

    @Override
    public double get_Brt(){
        double vd = 0;
        return vd;
    }

    @Override
    public double get_Ct(){
        double vd = 0;
        return vd;
    }

    @Override
    public double get_NEd_perm(){
        double nd = nk;
        return nd;
    }

    @Override
    public double get_M1_perm(){
        // The permanent load stays unfactored and qk1 is reduced by psi_2, so the example load
        // becomes 6.5+0.5*2.5 = 7.75.
        double md = ((Ac*25+dgk)+get_psi_2()*qk1)*(Math.pow(get_leff1(),2))/8.;
        return md;
    }

    @Override
    public double get_Mb_perm(){
        double md = 0;
        return md;
    }

    @Override
    public double get_M2_perm(){
        double md = 0;
        return md;
    }


    @Override
    public double get_massg_x1(){
        double xg = 0;
        return xg;
    }

    @Override
    public double get_massg_x2(){
        double xg = 0;
        return xg;
    }

    @Override
    public double get_Tf1(){
        double tf = 0;
        return tf;
    }

    @Override
    public double get_Tf2(){
        double tf =0;
        return tf;
    }

    @Override
    public double get_Mb_max(){
        double Mb_max = 0;
        return Mb_max;
    }


}
