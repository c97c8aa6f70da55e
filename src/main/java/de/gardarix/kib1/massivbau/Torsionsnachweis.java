/*
 * Runs a combined torsion and shear check for a cross-section from the design torsion t, shear v,
 * reduced shear v_red, normal force n and a flag that picks the separate method. Each result is
 * recomputed on every call from these fields and the Querschnitt getters. get_cot_theta feeds the
 * strut resistances and the required reinforcement. get_it adds the web and flange torsion
 * constants taken from the eta table.
 */
package de.gardarix.kib1.massivbau;

public class Torsionsnachweis {
	
	/**
	 * Row 0 holds side ratios l/t in rising order and row 1 the matching coefficients. The final
	 * 999.0 gives the interpolation an upper neighbour for large ratios.
	 */
	private double [][] eta = {{1.0,1.25,1.5,2.0,2.5,3.0,4.0,5.0,10.0,999.0},{0.14,0.172,0.196,0.229,0.249,0.263,0.281,0.291,0.312,0.333}};
	
	private double t;
	private double v;
	private double v_red;
	private double n;
	private Querschnitt querschnitt;
	private boolean getrenntes_verfahren;
	
	public Torsionsnachweis(Querschnitt querschnitt, double t, double v, double v_red, double n, boolean getrenntes_verfahren)
	{
		this.querschnitt = querschnitt;
		this.t = t;
		this.v = v;
		this.v_red = v_red;
		this.n = n;
		this.getrenntes_verfahren = getrenntes_verfahren;
	}
	
	public double get_ved_t_v()
	{
		// Wall shear from torsion, T·hk/(2·Ak), plus the share of V over the effective wall
		// thickness, v·teff/bw.
		double ved_t = get_TEd()*querschnitt.get_hk()/(2*querschnitt.get_Ak());
		double ved = v*querschnitt.get_teff()/querschnitt.get_bw();
		return ved_t + ved;
	}
	
	
	public double get_it_steg()
	{
		if (querschnitt instanceof Plattenbalken)
		{
			double t;
			double l;
			// t takes the shorter side and l the longer one, so l/t is at least 1 and the lookup
			// starts at the first table entry.
			if (querschnitt.get_bw()<=querschnitt.get_h())
			{
				t = querschnitt.get_bw();
				l = querschnitt.get_h();
			}
			else
			{
				t = querschnitt.get_h();
				l = querschnitt.get_bw();
			}
			
			// linear interpolation of the torsion coefficient over the side ratio l/t
			double alpha = 0;
			int i=0;
			// Each pass overwrites alpha, so the last pass uses the segment whose lower ratio is
			// the largest one not above l/t. Example: l/t = 2.2 ends on 2.0–2.5, so alpha = 0.229
			// + (0.02/0.5)·0.2 = 0.237.
			while (eta[0][i] <= l/t)
			{
				int igroesser = i+1;
				int ikleiner = i;
				alpha = ((eta[1][igroesser]-eta[1][ikleiner])/(eta[0][igroesser] - eta[0][ikleiner])*(l/t - eta[0][ikleiner])+eta[1][ikleiner]);
				i++;
			}
			
			// Torsion constant alpha·l·t³ of the web rectangle; other section types return 0.
			return alpha*l*Math.pow(t, 3);
		}
		else
		{
			return 0;
		}
	}
		
	
	public double get_it_gurt()
	{
		if (querschnitt instanceof Plattenbalken)
		{
			double t;
			double l;
			// One flange overhang, (b−bw)/2, is paired with hf and ordered the same way, shorter
			// side as t.
			if (((querschnitt.get_b()-querschnitt.get_bw())/2.0)<=querschnitt.get_hf())
			{
				t = (querschnitt.get_b()-querschnitt.get_bw())/2.0;
				l = querschnitt.get_hf();
			}
			else
			{
				t = querschnitt.get_hf();
				l = (querschnitt.get_b()-querschnitt.get_bw())/2.0;
			}
			double alpha= 0;
			int i=0;
			while (eta[0][i] <= l/t)
			{
				int igroesser = i+1;
				int ikleiner = i;
				alpha = ((eta[1][igroesser]-eta[1][ikleiner])/(eta[0][igroesser] - eta[0][ikleiner])*(l/t - eta[0][ikleiner])+eta[1][ikleiner]);
				i++;
			}
			return alpha*l*Math.pow(t, 3);
			
		}
		else
		{
			return 0;
		}
	}

	
	public double get_it()
	{
		return get_it_steg() + 2*get_it_gurt();
	}
	
	
	public double get_cot_theta() 
	{
		double result;
		if (!getrenntes_verfahren)
		{
			// cot θ comes from the axial stress n/Ac and the ratio of vrd_cc to the combined wall
			// shear. It is then clamped: 0.8 becomes 1.0, while 3.5 or −2 become 3.0.
			result = (1.2 - 1.4*(n/querschnitt.get_Ac())/ querschnitt.get_fcd())/ (1-(get_vrd_cc()/(get_ved_t_v())));
			if (result < 1.0 && result > 0)
			{
				result = 1.0;
			}
			else if (result > 3.0  || result <= 0)
			{
				result = 3.0;
			}			
		}
		else
		{
			result = 1.0;
		}
		return result;
	}
	
	
	public double get_vrd_cc()
	{
		return (0.24* Math.pow(querschnitt.get_fck(), 0.33333333) * ((1.2*(n/querschnitt.get_Ac()))/(querschnitt.get_fcd())+1)* querschnitt.get_teff()*0.9*querschnitt.get_d(1.0));
	}
	
	
	public double get_vrd_max()
	{
		// cot θ/(cot²θ+1) equals sinθ·cosθ, so cot θ = 1 gives a factor of 0.5.
		return (querschnitt.get_bw()*0.9*querschnitt.get_d(1.0)*0.75*querschnitt.get_fcd()* get_cot_theta()/(Math.pow(get_cot_theta(), 2)+1));
	}
	
	
	public double get_erf_asw_v()
	{
		return Math.abs(get_VEd()/(391.5* querschnitt.get_d(1.0)*(get_cot_theta() +0)*1)*100*100);
	}
	
	
	public double get_trd_max()
	{
		return (0.525 * querschnitt.get_fcd()*2* querschnitt.get_Ak()* querschnitt.get_teff())/(get_cot_theta()+ (1/get_cot_theta()));
	}
	
	
	public double get_erf_asw_t()
	{
		return Math.abs(get_TEd()/(870* querschnitt.get_Ak()* get_cot_theta())*100*100);
	}
	
	
	public double get_erf_Asl_oben_unten_t()
	{		
		// Longitudinal torsion steel is scaled by the core width bk; get_erf_Asl_seite_t uses the
		// core height hk instead.
		return Math.abs(get_TEd()/(870*querschnitt.get_Ak()*1/get_cot_theta())*100*100*querschnitt.get_bk());
	}
	
	
	public double get_erf_Asl_seite_t()
	{
		return Math.abs(get_TEd()/(870*querschnitt.get_Ak()*1/get_cot_theta())*100*100*querschnitt.get_hk());
	}
	
	
	public double get_erf_asw()
	{
		return Math.abs(get_erf_asw_v()+2*get_erf_asw_t());
	}
	
	
	public double get_rho_w_min()
	{
		double result = 0;
		// Only these integral fck values give a ratio; any other fck returns 0, which makes
		// get_min_asw 0 as well.
		if (querschnitt.get_fck() == 16)
		{
			result = 0.00061;
		}
		else if (querschnitt.get_fck() == 20)
		{
			result = 0.0007000000000000001;
		}
		else if (querschnitt.get_fck() == 25)
		{
			result = 0.00083;
		}
		else if (querschnitt.get_fck() == 30)
		{
			result = 0.0009299999999999999;
		}
		else if (querschnitt.get_fck() == 35)
		{
			result = 0.0010199999999999999;
		}
		else if (querschnitt.get_fck() == 40)
		{
			result = 0.0011200000000000001;
		}
		else if (querschnitt.get_fck() == 45)
		{
			result = 0.00122;
		}
		else if (querschnitt.get_fck() == 50)
		{
			result = 0.00131;
		}
		return result;
	}
	
	
	public double get_min_asw()
	{
		return(get_rho_w_min() * querschnitt.get_teff() * 1 *100*100);
	}
	
	
	public double get_interaktion(double vm)
	{	
		// Sum of the squared ratios TEd/TRd,max and VEd/vm, where the caller chooses the shear
		// resistance vm.
		return (Math.pow((get_TEd() / get_trd_max()), 2) + Math.pow((get_VEd() / vm), 2));
	}


	public double get_TEd() {
		return t;
	}


	public double get_VEd() {
		return v;
	}


	public double get_VEd_red() {
		return v_red;
	}


	public double get_NEd() {
		return n;
	}
	
	
}
