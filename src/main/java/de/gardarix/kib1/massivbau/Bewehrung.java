package de.gardarix.kib1.massivbau;

public class Bewehrung {
	
	private int stabdurchmesser = 0;
	private int buegeldurchmesser = 0;
	private double erf_As1 = 0;
	private double erf_As2 = 0;
	private double erf_As_torsion_seite = 0;
	private double erf_asw = 0;
	private double erf_As_torsion = 0;
	private boolean zweilagig;
	private Querschnitt querschnitt;

	/**
	 * Konstruktor der Klasse. Diese wird fuer die Bestimmung von Stababstaenden
	 * etc aus den berechneten erforderlichen Bewehrungsmengen benoetigt.
	 * 
	 * @param querschnitt
	 * @param erf_As1
	 * @param erf_As2
	 * @param erf_As_torsion_seite
	 * @param erf_asw
	 * @param erf_As_torsion
	 * @param stabdurchmesser
	 * @param buegeldurchmesser
	 * @param zweilagig
	 */
	public Bewehrung(Querschnitt querschnitt, double erf_As1, double erf_As2,
			double erf_As_torsion_seite, double erf_asw,
			double erf_As_torsion, int stabdurchmesser, int buegeldurchmesser,
			boolean zweilagig) {
		this.erf_As1 = erf_As1;
		this.erf_As2 = erf_As2;
		this.erf_As_torsion_seite = erf_As_torsion_seite;
		this.erf_asw = erf_asw;
		this.erf_As_torsion = erf_As_torsion;
		this.stabdurchmesser = stabdurchmesser;
		this.buegeldurchmesser = buegeldurchmesser;
		this.querschnitt = querschnitt;
		this.zweilagig = zweilagig;
	}

	/**
	 * @return vorhandene Bewehrung in cm2 auf der Seite 1 (Zugseite)
	 */
	public double get_vorh_As1() {
		// falls bei der Berechnung Torsion auftritt, wird n-1 Staebe ohne
		// Erhoehung von As1 gebraucht
		if (get_erf_As_torsion() != 0) {

			// Takes off the extra bar added in get_anzahl_staebe1, so it is not counted as bending
			// reinforcement; where two were added, only one is removed. Per bar, Ø16 gives
			// (16/10)² · π/4 = 2.01 cm².
			return (Math.pow(get_stabdurchmesser() / 10, 2) * Math.PI / 4)
					* (get_anzahl_staebe1() - 1);
		} else
			return (Math.pow(get_stabdurchmesser() / 10, 2) * Math.PI / 4)
					* get_anzahl_staebe1();
	}

	/**
	 * @return vorhandene Bewehrung in cm2 auf der Seite 2 (Druckseite)
	 */
	public double get_vorh_As2() {
		// falls bei der Berechnung Torsion auftritt, wird n-1 Staebe ohne
		// Erhoehung von As2 gebraucht
		if (get_erf_As_torsion() != 0) {
			return (Math.pow(get_stabdurchmesser() / 10, 2) * Math.PI / 4)
					* (get_anzahl_staebe2() - 1);
		} else
			return (Math.pow(get_stabdurchmesser() / 10, 2) * Math.PI / 4)
					* get_anzahl_staebe2();
	}

	/**
	 * @return Vorhandene Laengsbewehrung der Seiten in cm2
	 */
	public double get_vorh_As_seite() {
		// wird benoetigt fuer die Bewehrung, die aus der Erfahrung heraus
		// an den Querschnittsseiten benoetigt wird
		return (Math.PI * Math.pow(get_stabdurchmesser() / 10, 2) / 4)
				* (get_anzahl_staebe_seite() + 1);
	}

	/**
	 * @return Vorhandene zweischnittige Buegelbewehrung asw
	 */
	public double get_vorh_asw() {
		// Two stirrup legs per metre: Ø8 at 20 cm gives 2 · 0.503 / 20 · 100 = 5.03 cm²/m.
		return (Math.PI * Math.pow(get_buegeldurchmesser() / 10, 2) / 4) * 2 * 1
				/ get_abstand_buegel() * Math.pow(10, 2);
	}

	public double get_stabdurchmesser() {
		return stabdurchmesser;
	}

	public double get_buegeldurchmesser() {
		return buegeldurchmesser;
	}

	public double get_erf_As1() {
		return erf_As1;
	}

	public double get_erf_As2() {
		return erf_As2;
	}

	public double get_erf_As_torsion_seite() {
		return erf_As_torsion_seite;
	}

	public double get_erf_As_torsion() {
		return erf_As_torsion;
	}

	public double get_erf_asw() {
		return erf_asw;
	}

	public double get_anzahl_staebe1() {
		double As = 0;
		int anzahl = 0;
		// Solange die Summe der Stabquerschnittsflaechen kleiner ist als die
		// erforderliche Bewehrung wird die Schleife wiederholt
		for (int i = 1; As <= get_erf_As1() + get_erf_As_torsion(); i++) {
			As = (Math.PI * Math.pow(get_stabdurchmesser() / 10, 2) / 4) * i;
			anzahl++;
		}

		// Wenn eine zusaetzliche Torsionsbewehrung erforderlich wird, soll bei
		// der Seite 1 (Zugseite) ein zusaetzlicher Stab vorgesehen werden

		if (get_erf_As_torsion() != 0) {
			// dieser Stab wird auch bei Zweilagiger Bewehrung beruecksichtigt
			if (zweilagig == true && this.erf_As1 > this.erf_As2
					&& (anzahl + 1) % 2 == 1) {
				return anzahl + 2;
			} else {
				return anzahl + 1;
			}
		}

		else if (zweilagig == true && this.erf_As1 > this.erf_As2
				&& anzahl % 2 == 1)
			return anzahl + 1;
		else
			return anzahl;
	}

	public double get_anzahl_staebe2() {
		double As = 0;
		int anzahl = 0;
		// Solange die Summe der Stabquerschnittsflaechen kleiner ist als die
		// erforderliche Bewehrung wird die Schleife wiederholt
		for (int i = 1; As <= get_erf_As2() + get_erf_As_torsion(); i++) {
			As = (Math.PI * Math.pow(get_stabdurchmesser() / 10, 2) / 4) * i;
			anzahl++;
		}

		// Wenn eine zusaetzliche Torsionsbewehrung erforderlich wird, soll
		// auch bei der Seite 2 (Druckseite) ein zusaetzlicher Stab vorgesehen
		// werden
		if (get_erf_As_torsion() != 0) {
			// dieser Stab wird auch bei Zweilagiger Bewehrung beruecksichtigt
			if (zweilagig == true && this.erf_As1 < this.erf_As2
					&& (anzahl + 1) % 2 == 1) {
				return anzahl + 2;
			} else {
				return anzahl + 1;
			}
		}

		else if (zweilagig == true && this.erf_As1 < this.erf_As2
				&& anzahl % 2 == 1)
			return anzahl + 1;
		else
			return anzahl;

	}

	public double get_anzahl_staebe_seite() {
		double As = 0;
		int anzahl = 0;
		// Solange die Summe der Stabquerschnittsflaechen kleiner ist als die
		// erforderliche Bewehrung wird die Schleife wiederholt
		for (int i = 1; As <= get_erf_As_torsion_seite(); i++) {
			As = (Math.PI * Math.pow(get_stabdurchmesser() / 10, 2) / 4) * i;
			anzahl++;
		}

		// One less than the bars needed to exceed the requirement; get_vorh_As_seite adds it back,
		// so zero demand yields 0 here.
		return anzahl - 1;
	}

	/**
	 * Flooring to whole centimetres keeps vorh_asw at or above erf_asw: Ø8 and 5 cm²/m give 20.1,
	 * then 20 cm. With erf_asw 0 the spacing is infinite and get_vorh_asw becomes 0.
	 */
	public double get_abstand_buegel() {
		double sw = (Math.PI * Math.pow(get_buegeldurchmesser() / 10, 2) / 4)
				* 2 / get_erf_asw() * 100;
		return Math.floor(sw);
	}

	/**
	 * @return Die mindestens erforderlichen Stababstaende
	 */
	public double get_a_min() {
		// In mm, like get_a_vorh, which converts metres to millimetres.
		return Math.max(get_stabdurchmesser(), 20);
	}

	/**
	 * @return Die vorhandenen Stababstaende
	 */
	public double get_a_vorh() {
		if (!zweilagig) {
			if (get_vorh_As1() > get_vorh_As2()) {
				// Clear spacing on the side with more steel: width minus bar widths and both cover
				// distances, divided by the n-1 gaps, so at least two bars are needed. Side 1 uses
				// bw and d1, side 2 beff and d2.
				return ((querschnitt.get_bw() - (get_anzahl_staebe1() - 1)
						* get_stabdurchmesser() / 1000 - 2 * querschnitt
						.get_d1()) / (get_anzahl_staebe1() - 1)) * 1000;
			}

			else {
				return ((querschnitt.get_beff() - (get_anzahl_staebe2() - 1)
						* get_stabdurchmesser() / 1000 - 2 * querschnitt
						.get_d2()) / (get_anzahl_staebe2() - 1)) * 1000;
			}
		} else {
			// With two layers the spacing uses the bars of one layer, get_n1.
			if (get_vorh_As1() > get_vorh_As2()) {
				return ((querschnitt.get_bw() - (get_n1() - 1)
						* get_stabdurchmesser() / 1000 - 2 * querschnitt
						.get_d1()) / (get_n1() - 1)) * 1000;
			} else {
				return ((querschnitt.get_beff() - (get_n2() - 1)
						* get_stabdurchmesser() / 1000 - 2 * querschnitt
						.get_d2()) / (get_n2() - 1)) * 1000;
			}

		}
	}

	/**
	 * @return boolean, ob die Bewehrung passt etc (unter der Annahme, dass die
	 *         Zeile 1 ohne Abplatzgefahr auskommt)
	 */
	public boolean get_bewehrung_passt() {
		if (get_a_vorh() < get_a_min())
			return false;
		else
			return true;
	}

	/**
	 * Gibt zurueck, wie groß d1 wäre, wenn die ganze Bemessung mit d1_neu
	 * stimmen wuerde
	 * 
	 * @return d1_neu
	 */
	public double get_d1_neu() {
		// Centroid of both layers in metres, measured from the bar edge at d1 - ds/2: layer 1 at
		// ds/2, layer 2 at 3ds/2 + a_min. Example: d1 0.05, ds 20, n1 = n2 = 3, a_min 20 gives
		// 0.04 + (0.03 + 0.15)/6 = 0.07.
		double d_neu = querschnitt.get_d1() - get_stabdurchmesser() / 2000
				+ (get_n1() * get_stabdurchmesser() / 2000 + get_n2() * 3
						* get_stabdurchmesser() / 2000 + get_n2() * get_a_min()
						/ 1000)
				/ (get_n1() + get_n2());
		return d_neu;

	}

	/**
	 * @return n1
	 */
	public double get_n1() {
		// Half the governing side's bars, rounded up: 7 bars give 4 per layer.
		if (get_vorh_As1() >= get_vorh_As2()) {
			if (get_anzahl_staebe1() % 2 == 1) {
				return (get_anzahl_staebe1() + 1) / 2;
			} else
				return get_anzahl_staebe1() / 2;
		} else {
			if (get_anzahl_staebe2() % 2 == 1) {
				return (get_anzahl_staebe2() + 1) / 2;
			} else
				return get_anzahl_staebe2() / 2;
		}
	}

	/**
	 * @return n2
	 */
	public double get_n2() {
		// Both layers are taken to hold the same number of bars.
		return get_n1();
	}

}
