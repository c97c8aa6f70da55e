/*
 * Writes a structural concrete design result as a fixed-layout plain-text report named DoC.txt in
 * the root of external storage. The single method reads every value from the Bundle passed in, so
 * the caller must have filled it with the cross-section data, internal forces, design results and
 * chosen reinforcement under the exact keys used here. Boolean flags in that Bundle decide which
 * report sections appear. The string keys "art" and "ortbemessung" choose between rectangular and
 * flanged-section layouts and whether support-region values are added. Every line ends in CRLF,
 * and numbers go through five DecimalFormat patterns.
 */
package de.gardarix.kib1.massivbau;

import android.os.Bundle;
import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.DecimalFormat;

/**
 * Has no state that the report depends on: each call to schreiben builds a new writer, formats
 * everything from the Bundle and closes the file again.
 */
public class DatenSchreiben {
	
	File file;
	FileWriter writer;
	
	/**
	 * Writes the whole report in one pass, from top to bottom: header, section values, concrete
	 * class, internal forces, then bending, shear, torsion and crack-width sections, and finally
	 * the reinforcement chosen. daten_ergebnis must contain the String keys "art" and
	 * "ortbemessung", because equals is called on them directly; if either is missing, getString
	 * returns null and a NullPointerException escapes, which the IOException handler does not
	 * catch. A missing numeric key reads as 0.0, or 0 for getInt, and is printed as such.
	 */
	public void schreiben(Bundle daten_ergebnis) {
		
		// Only the directory is fetched here; the file itself is made inside the try so that a
		// failure to open it lands in the catch block.
		File dir=Environment.getExternalStorageDirectory();
		
		
		// Patterns by decimal places: x1 four, x2 three, x3 two, x4 none, x5 one. DecimalFormat
		// rounds half-even and uses the default locale's decimal separator, so x3.format(0.3)
		// gives "0.30", or "0,30" under a German locale.
		DecimalFormat x1=new DecimalFormat("#0.0000");
		DecimalFormat x2=new DecimalFormat("#0.000");
		DecimalFormat x3=new DecimalFormat("#0.00");
		DecimalFormat x4=new DecimalFormat("#0");
		DecimalFormat x5=new DecimalFormat("#0.0");
		
		
		try{
		
		// PrintWriter(File) creates DoC.txt or empties an existing one, so each call replaces the
		// previous report. It also encodes with the platform default charset, which decides how
		// umlauts, "²" and "Ø" reach the file. If the file cannot be opened, a
		// FileNotFoundException is raised; it is an IOException and is caught below.
		PrintWriter writer = new PrintWriter (new File(dir,"DoC.txt"));
		
		
		writer.print("##############################################################################\r\n"+
					 "######################## D.o.C. - Design of Concrete #########################\r\n"+
					 "##############################################################################\r\n"+
					 "################################ Ausgabedatei ################################\r\n"+
					 "##############################################################################\r\n"+
					 "\r\n"+
					 "\r\n"+
		             "+++++++ Querschnittswerte +++++++\r\n"+
					 "Querschnittstyp:          "+daten_ergebnis.getString("art")+"\r\n"+
					 "Breite b:                 "+x3.format(daten_ergebnis.getDouble("b"))+"  m\r\n"+
					 "Höhe h:                   "+x3.format(daten_ergebnis.getDouble("h"))+"  m\r\n");
		                 // Stays null unless one of the fck comparisons below matches.
		                 String beton=null;
		                
                         // Only the flanged section ("plaba") has flange thickness, web width,
                         // effective width and effective span, so these four lines are added only
                         // for it.
                         if(daten_ergebnis.getString("art").equals("plaba"))
                         {
                          writer.print("Plattendicke hf:          "+x3.format(daten_ergebnis.getDouble("hf"))+"  m\r\n"+
                        		       "Stegbreite bw:            "+x3.format(daten_ergebnis.getDouble("bw"))+"  m\r\n"+
                        	           "mittragende Breite beff:  "+x3.format(daten_ergebnis.getDouble("beff"))+"  m\r\n"+
                        	           "effektive Feldlänge leff: "+x3.format(daten_ergebnis.getDouble("leff"))+"  m\r\n");
                         }
                         
                        	 // Printed for every section type, between the geometry block and the
                        	 // concrete class.
                        	 writer.print("d1:                       "+x2.format(daten_ergebnis.getDouble("d1"))+" m\r\n"+
                        			      "d2:                       "+x2.format(daten_ergebnis.getDouble("d2"))+" m\r\n");
                        	 
                        	 	
							
							
							// The comparisons use exact double equality, so fck must be exactly
							// one of the eight listed strengths. For example, 25.0 yields "C
							// 25/30". Any other value, such as 28, leaves beton null, and string
							// concatenation then prints the word null.
							if(daten_ergebnis.getDouble("fck")==16){
								beton="C 16/20";
							}

							else if(daten_ergebnis.getDouble("fck")==20){
								beton="C 20/25";
								
							}

							else if(daten_ergebnis.getDouble("fck")==25){
								beton="C 25/30";
								
							}

							else if(daten_ergebnis.getDouble("fck")==30){
								beton="C 30/37";
								
							}

							else if(daten_ergebnis.getDouble("fck")==35){
								beton="C 35/45";
								
							}

							else if(daten_ergebnis.getDouble("fck")==40){
								beton="C 40/50";
								
							}

							else if(daten_ergebnis.getDouble("fck")==45){
								beton="C 45/55";
								
							}

							else if(daten_ergebnis.getDouble("fck")==50){
								beton="C 50/60";
								
							}
							
							// Closes the section block and opens the internal-forces block that
							// the flag checks below fill.
							writer.print("Betondruckfestigkeit:     "+beton+"\r\n"+
							             "\r\n"+
							             "\r\n"+
							             "+++++++ Schnittgrößen +++++++\r\n");
							
							
							// getBoolean with a default of true treats a missing flag as enabled,
							// so a Bundle without these keys still prints MEd. The same default
							// applies to every two-argument getBoolean call in this method.
							if (daten_ergebnis.getBoolean("biegebemessung",true)||daten_ergebnis.getBoolean("rissbreitennachweis",true)) {
								writer.print("Moment MEd:                    "+x2.format(daten_ergebnis.getDouble("med"))+" MNm\r\n");
								
								// For automatic design of a beam that is not single-span, both the
								// support moment and its maximum are listed.
								// getBoolean("einfeldtraeger") without a default reads false when
								// the key is absent, so an absent key counts as a continuous beam.
								if(daten_ergebnis.getString("ortbemessung").equals("automatisch")&& !(daten_ergebnis.getBoolean("einfeldtraeger"))){
									
									writer.print("Stützmoment Mb:                "+x2.format(daten_ergebnis.getDouble("Mb"))+" MNm\r\n"+
									             "max. Stützmoment Mb,max:       "+x2.format(daten_ergebnis.getDouble("Mb_max"))+" MNm\r\n");
								}
								// "zft_bl" and "zft_br" cannot equal "automatisch", so at most one
								// of the two support-moment blocks is printed, and these modes
								// show only Mb,max.
								if(daten_ergebnis.getString("ortbemessung").equals("zft_bl")||daten_ergebnis.getString("ortbemessung").equals("zft_br"))
								{
								 
								 writer.print("max. Stützmoment Mb,max:       "+x2.format(daten_ergebnis.getDouble("Mb_max"))+" MNm\r\n");
										
								}
							}
							
							
							// The normal force is printed whatever the flags say.
							writer.print("Normalkraft NEd:               "+x2.format(daten_ergebnis.getDouble("ned"))+" MN\r\n");
							
							
							// Shear forces are listed when either the shear design or the torsion
							// check is on, because the torsion section below also reports shear
							// results.
							if (daten_ergebnis.getBoolean("schubbemessung",true)||daten_ergebnis.getBoolean("torsionsnachweis",true)) {
								writer.print("Querkraft VEd:                 "+x2.format(daten_ergebnis.getDouble("ved"))+" MN\r\n"+
						                     "reduzierte Querkraft VEd,red:  "+x2.format(daten_ergebnis.getDouble("ved_red"))+" MN\r\n");

								
							}
							if (daten_ergebnis.getBoolean("torsionsnachweis",true)) {
								writer.print("Torsionsmoment TEd:            "+x2.format(daten_ergebnis.getDouble("ted"))+" MNm\r\n");
							}
							
							// The quasi-permanent moment and exposure class are inputs to the
							// crack-width section, so they appear only when that check is on.
							if (daten_ergebnis.getBoolean("rissbreitennachweis", true)) {
								writer.print("quasi ständiges Moment MPerm.: "+x2.format(daten_ergebnis.getDouble("mperm"))+" MNm\r\n"+
							                 "Expositionsklasse:             "+daten_ergebnis.getString("expositionsklasse")+"\r\n");
								
							}
							
							writer.print("\r\n"+
						                 "\r\n");
							
							// Fixed values in this block: MEds and the reinforcement areas use x2
							// and x3, while the dimensionless µEds and omega use four decimals
							// through x1.
							if (daten_ergebnis.getBoolean("biegebemessung",true)) {
								writer.print("+++++++ Biegebemessung +++++++\r\n"+
							                 "bezogenes Moment MEds:       "+x2.format(daten_ergebnis.getDouble("meds"))+" MNm\r\n"+
							                 "dimensionsloses Moment µEds: "+x1.format(daten_ergebnis.getDouble("mueds"))+"\r\n"+
							                 "Bewehrungsgrad Omega:        "+x1.format(daten_ergebnis.getDouble("omega"))+"\r\n"+
							                 "erf. As1:                    "+x3.format(daten_ergebnis.getDouble("erfAs1"))+" cm²\r\n"+
							                 "erf. As2:                    "+x3.format(daten_ergebnis.getDouble("erfAs2"))+" cm²\r\n"+
							                 "min. As:                     "+x3.format(daten_ergebnis.getDouble("minAs"))+" cm²\r\n"+
							                 "\r\n");
								
								// Same condition as the support-moment line above, so
								// support-region bending results appear exactly when Mb was listed
								// under the internal forces.
								if(daten_ergebnis.getString("ortbemessung").equals("automatisch") && !(daten_ergebnis.getBoolean("einfeldtraeger"))){
									writer.print("--- Stützbereich ---\r\n"+
							                 "bezogenes Moment MEds:       "+x2.format(daten_ergebnis.getDouble("stuetze_meds"))+" MNm\r\n"+
							                 "dimensionsloses Moment µEds: "+x1.format(daten_ergebnis.getDouble("stuetze_mueds"))+"\r\n"+
							                 "Bewehrungsgrad Omega:        "+x1.format(daten_ergebnis.getDouble("stuetze_omega"))+"\r\n"+
							                 "erf. As1:                    "+x3.format(daten_ergebnis.getDouble("stuetze_erfAs1"))+" cm²\r\n"+
							                 "erf. As2:                    "+x3.format(daten_ergebnis.getDouble("stuetze_erfAs2"))+" cm²\r\n"+
							                 "min. As:                     "+x3.format(daten_ergebnis.getDouble("stuetze_minAs"))+" cm²\r\n"+
							                 "Maßgebendes Feld für Biegebemessung: "+daten_ergebnis.getString("massgebendes_feld")+"\r\n"+
							                 "\r\n");
								}
								
								// Prints the warning only when both the tension steel As1 and the
								// compression steel As2 are above zero; a zero As2 suppresses it.
								if (daten_ergebnis.getDouble("erfAs1")>0 && daten_ergebnis.getDouble("erfAs2")>0) {
									writer.print("Druckbewehrung benötigt, Querschnitt nicht wirtschaftlich!\r\n");
								}
								// Applies only to flanged sections where the compression depth x
								// is larger than the flange thickness hf and the moment is
								// positive. For example, x = 0.25 and hf = 0.20 enters, while x =
								// 0.18 does not.
								if (daten_ergebnis.getString("art").equals("plaba") && daten_ergebnis.getDouble("x")>daten_ergebnis.getDouble("hf") && daten_ergebnis.getDouble("meds")>0) {
									// An erfAs1 of exactly 555 switches to the message saying the
									// equivalent-width method is not applicable, instead of
									// printing the strain check.
									if (daten_ergebnis.getDouble("erfAs1")==555) {
										writer.print("\r\n"+"Querschnitt nicht wirtschaftlich! Ersatzbreitenverfahren nicht anwendbar! Querschnitt anpassen!\r\n");
									}
									else{
										writer.print("\r\n"+"Druckzone nicht rechteckförmig!x = "+x2.format(daten_ergebnis.getDouble("x"))+" m > hf = "+x2.format(daten_ergebnis.getDouble("hf"))+" m.\r\n"
							                     +"Berechnung erfolgt mit Ersatzbreite nach Ersatzbreitenverfahren!\r\n"
							                     +"\r\n");
										
										// Compares the magnitude of the concrete strain at
										// mid-flange with 2. The else-if below tests the exact
										// opposite, so one of the two lines is always printed. For
										// example, -1.8 gives 1.8 <= 2 and the line "eingehalten"
										// with "-1.80"; -2.3 takes the "NICHT" line.
										if(Math.abs(daten_ergebnis.getDouble("betondehnung_plattenmitte"))<=Math.abs(-2))
										{
											writer.print("Grenzdehnung in Plattenmitte eingehalten! ec = |"+x3.format(daten_ergebnis.getDouble("betondehnung_plattenmitte"))+"| <= ec2 =|-2.0|\r\n");
										}
										
										else if (Math.abs(daten_ergebnis.getDouble("betondehnung_plattenmitte"))>Math.abs(-2)) 
										{
											writer.print("Grenzdehnung in Plattenmitte NICHT eingehalten! ec = |"+x3.format(daten_ergebnis.getDouble("betondehnung_plattenmitte"))+"| > ec2 =|-2.0|\r\n");
										}
									}
									
								}
								
								// Two blank lines end the bending block, matching the spacing
								// after the other sections.
								writer.print("\r\n"+
						                     "\r\n");
							}
							
							// This stand-alone shear block appears only when torsion is off. With
							// torsion on, the combined torsion/shear block below reports the shear
							// values instead, using erf_asw_v rather than erf_asw.
							if (daten_ergebnis.getBoolean("schubbemessung",true)&& ! daten_ergebnis.getBoolean("torsionsnachweis",true))
							{
								writer.print("+++++++ Schubbemessung +++++++\r\n"+
							                 "Bemessungswiderstand VRd,c:     "+x2.format(daten_ergebnis.getDouble("vrd_c"))+" MN\r\n"+
							                 "Druckstrebenneigung cot(theta): "+x1.format(daten_ergebnis.getDouble("cot_theta"))+"\r\n"+
							                 "Widerstand Druckstrebe:         "+x2.format(daten_ergebnis.getDouble("vrd_max"))+" MN\r\n"+
							                 "erf. asw:                       "+x3.format(daten_ergebnis.getDouble("erf_asw"))+" cm²/m\r\n"+
							                 "min. asw:                       "+x3.format(daten_ergebnis.getDouble("min_asw"))+" cm²/m\r\n"+
							                 "\r\n"+
							                 "\r\n");
									
								
							}
							
							// The header and the closing blank lines are printed for any "art".
							// Detailed values follow only for "req" or "plaba", so any other
							// section type gets an empty torsion block.
							if (daten_ergebnis.getBoolean("torsionsnachweis",true)) {
								writer.print("+++++++ Torsionsnachweis / Schubnachweis +++++++\r\n");
								
								
								// Rectangular section: one set of shear values followed by one set
								// of torsion values for the whole cross-section.
								if (daten_ergebnis.getString("art").equals("req")) {
									writer.print("Bemessungswiderstand VRd,c:     "+x2.format(daten_ergebnis.getDouble("vrd_c"))+" MN\r\n"+
						                     	 "Druckstrebenneigung cot(theta): "+x1.format(daten_ergebnis.getDouble("cot_theta"))+"\r\n"+
						                     	 "Widerstand Druckstrebe:         "+x2.format(daten_ergebnis.getDouble("vrd_max"))+" MN\r\n"+
						                     	 "erf. asw:                       "+x3.format(daten_ergebnis.getDouble("erf_asw_v"))+" cm²/m\r\n"+
						                     	 "min. asw:                       "+x3.format(daten_ergebnis.getDouble("min_asw"))+" cm²/m\r\n"+
						                     	 "\r\n"+
						                     	 "Torsionswiderstand TRdmax:      "+x2.format(daten_ergebnis.getDouble("trd_max"))+" MN\r\n"+
						                     	 "erf. aswt:                      "+x3.format(daten_ergebnis.getDouble("erf_asw_t"))+" cm²/m\r\n"+
						                     	 "erf. Asl(je oben/unten):        "+x3.format(daten_ergebnis.getDouble("erf_Asl_oben_unten"))+" cm²\r\n"+
						                     	 "erf. Asl(seite):                "+x3.format(daten_ergebnis.getDouble("erf_Asl_seite"))+" cm²\r\n"+
						                     	 "Interaktion:                    "+x3.format(daten_ergebnis.getDouble("interaktion"))+"\r\n");
								}
								
								// Flanged section: after the shared shear values, torsion results
								// are listed twice, once for the web part (Steg) and once for the
								// flange part (Gurt), each with its own share of TEd and its own
								// interaction value.
								if (daten_ergebnis.getString("art").equals("plaba")) {
									writer.print("Bemessungswiderstand VRd,c:     "+x2.format(daten_ergebnis.getDouble("vrd_c"))+" MN\r\n"+
						                     	 "Druckstrebenneigung cot(theta): "+x1.format(daten_ergebnis.getDouble("cot_theta"))+"\r\n"+
						                     	 "Widerstand Druckstrebe:         "+x2.format(daten_ergebnis.getDouble("vrd_max"))+" MN\r\n"+
						                     	 "erf. asw:                       "+x3.format(daten_ergebnis.getDouble("erf_asw_v"))+" cm²/m\r\n"+
						                     	 "min. asw:                       "+x3.format(daten_ergebnis.getDouble("min_asw"))+" cm²/m\r\n"+
						                     	 "\r\n"+
						                     	 "anteilig TEd,Steg:              "+x2.format(daten_ergebnis.getDouble("ted_steg"))+" MN\r\n"+
						                     	 "Torsionswiderstand TRdmax,Steg: "+x2.format(daten_ergebnis.getDouble("trd_max_steg"))+" MN\r\n"+
						                     	 "erf. aswt,Steg:                 "+x3.format(daten_ergebnis.getDouble("erf_asw_t_steg"))+" cm²/m\r\n"+
						                     	 "erf. Asl(je oben/unten),Steg:   "+x3.format(daten_ergebnis.getDouble("erf_Asl_oben_unten_steg"))+" cm²\r\n"+
						                     	 "erf. Asl(seite),Steg:           "+x3.format(daten_ergebnis.getDouble("erf_Asl_seite_steg"))+" cm²\r\n"+
						                     	 "Interaktion,Steg:               "+x3.format(daten_ergebnis.getDouble("interaktion_steg"))+"\r\n"+
						                     	 "\r\n"+
						                     	 "anteilig TEd,Gurt:              "+x2.format(daten_ergebnis.getDouble("ted_gurt"))+" MN\r\n"+
						                     	 "Torsionswiderstand TRdmax,Gurt: "+x2.format(daten_ergebnis.getDouble("trd_max_gurt"))+" MN\r\n"+
						                     	 "erf. aswt,Gurt:                 "+x3.format(daten_ergebnis.getDouble("erf_asw_t_gurt"))+" cm²/m\r\n"+
						                     	 "erf. Asl(je oben/unten),Gurt:   "+x3.format(daten_ergebnis.getDouble("erf_Asl_oben_unten_gurt"))+" cm²\r\n"+
						                     	 "erf. Asl(seite),Gurt:           "+x3.format(daten_ergebnis.getDouble("erf_Asl_seite_gurt"))+" cm²\r\n"+
						                     	 "Interaktion,Gurt:               "+x3.format(daten_ergebnis.getDouble("interaktion_gurt"))+"\r\n");
								}
								
								
								writer.print("\r\n"+
							                     "\r\n");
							}
							
							
							// x4 rounds the bar diameter to a whole number, half-even, so 16.0
							// prints "16" and 12.5 prints "12".
							if (daten_ergebnis.getBoolean("rissbreitennachweis",true)) {
								
								writer.print("+++++++ Rissbreitennachweis +++++++\r\n"+
						                     "maximaler Stabdurchmesser: "+x4.format(daten_ergebnis.getDouble("max_durchmesser"))+" mm\r\n"+
										     "\r\n"+
						                     "\r\n");
								
								
								
							}
							
							
							
							// The reinforcement header is printed every time, even if every flag
							// below is off.
							writer.print("+++++++ Bewehrungswahl +++++++\r\n");
							
							// Rechteckquerschnitt oder Plattenbalken ohne Torsion: Bewehrung ohne Aufteilung in Steg und Gurt
							if (daten_ergebnis.getString("art").equals("req") || (daten_ergebnis.getString("art").equals("plaba") && !daten_ergebnis.getBoolean("torsionsnachweis", true))) {
								
								// In this branch a flanged section always has torsion off, so for
								// it only the bending or crack-width flag can enable the As1/As2
								// lines. The same bar diameter key "stabdurchmesser" is used for
								// every bar line.
								if (daten_ergebnis.getBoolean("torsionsnachweis",true)||daten_ergebnis.getBoolean("rissbreitennachweis",true)||daten_ergebnis.getBoolean("biegebemessung",true)) {
									writer.print("vorh. As1: "+x3.format(daten_ergebnis.getDouble("vorh_As1"))+" cm²\r\n"+
						                         "gewählt: "+daten_ergebnis.getString("anzahl1")+" Ø "+daten_ergebnis.getInt("stabdurchmesser")+"\r\n"+
						                         "vorh. As2: "+x3.format(daten_ergebnis.getDouble("vorh_As2"))+" cm²\r\n"+
						                         "gewählt: "+daten_ergebnis.getString("anzahl2")+" Ø "+daten_ergebnis.getInt("stabdurchmesser")+"\r\n");
								}
								
								// Only a rectangular section can reach this line with torsion on,
								// since the flanged-with-torsion case goes to the else-if branch.
								if (daten_ergebnis.getBoolean("torsionsnachweis", true)) {
									writer.print("vorh. Asl(seite): "+x3.format(daten_ergebnis.getDouble("vorh_As_seite"))+" cm²\r\n"+
					                             "gewählt: "+daten_ergebnis.getString("anzahl3")+" Ø "+daten_ergebnis.getInt("stabdurchmesser")+"\r\n");
								}
								
								
								// Stirrup line in the form diameter, spacing ("abstand4") and the
								// trailing 2.
								if (daten_ergebnis.getBoolean("torsionsnachweis",true)||daten_ergebnis.getBoolean("schubbemessung",true)) {
									writer.print("vorh. asw: "+x3.format(daten_ergebnis.getDouble("vorh_asw"))+" cm²/m\r\n"+
						                         "gewählt: Bü Ø "+daten_ergebnis.getInt("buegeldurchmesser")+" - "+daten_ergebnis.getString("abstand4")+" - 2\r\n");
								}
								
								// Both flags default to true, so the two-layer note is printed
								// unless one of them is explicitly false. It uses anzahl5 here,
								// while the flanged torsion branch uses anzahl15.
								if (daten_ergebnis.getBoolean("zweilagig",true)&&daten_ergebnis.getBoolean("passt",true)) {
									
									writer.print("Maßgebende Biegebewehrung in zwei Lagen eingelegt.\r\n"+
                                                 "gewählt (je Reihe): "+daten_ergebnis.getString("anzahl5")+" Ø "+daten_ergebnis.getInt("stabdurchmesser")+"\r\n"+
	                                             "a(vorh.)="+x5.format(daten_ergebnis.getDouble("a_vorh"))+"mm >= "+x5.format(daten_ergebnis.getDouble("a_min"))+"mm=a(min.)\r\n");
								}
								
								
								// getBoolean("stuetze_biegebemessung") has no default and reads
								// false when missing, so support-region reinforcement appears only
								// when that key is explicitly true and the beam is not
								// single-span.
								if (daten_ergebnis.getBoolean("stuetze_biegebemessung")&& !(daten_ergebnis.getBoolean("einfeldtraeger"))) {
									
									writer.print("\r\n");
									writer.print("--- Stützbereich ---\r\n");
									
									if (daten_ergebnis.getBoolean("torsionsnachweis",true)||daten_ergebnis.getBoolean("rissbreitennachweis",true)||daten_ergebnis.getBoolean("biegebemessung",true)) 
									{
										writer.print("vorh. As1: "+x3.format(daten_ergebnis.getDouble("stuetze_vorh_As1"))+" cm²\r\n"+
				                                     "gewählt: "+daten_ergebnis.getString("stuetze_anzahl1")+" Ø "+daten_ergebnis.getInt("stabdurchmesser")+"\r\n"+
				                                     "vorh. As2: "+x3.format(daten_ergebnis.getDouble("stuetze_vorh_As2"))+" cm²\r\n"+
				                                     "gewählt: "+daten_ergebnis.getString("stuetze_anzahl2")+" Ø "+daten_ergebnis.getInt("stabdurchmesser")+"\r\n");
									}
									
									if (daten_ergebnis.getBoolean("torsionsnachweis", true)) {
										writer.print("vorh. Asl(seite): "+x3.format(daten_ergebnis.getDouble("stuetze_vorh_As_seite"))+" cm²\r\n"+
						                             "gewählt: "+daten_ergebnis.getString("stuetze_anzahl3")+" Ø "+daten_ergebnis.getInt("stabdurchmesser")+"\r\n");
									}
									
								}
									
								
							}
							else if(daten_ergebnis.getString("art").equals("plaba"))
							{
								// Every web line is printed without checking the flags, because
								// this branch already implies torsion design for a flanged
								// section.
								writer.print("vorh. As1,Steg: "+x3.format(daten_ergebnis.getDouble("vorh_As1_steg"))+" cm²\r\n"+
						                     "gewählt: "+daten_ergebnis.getString("anzahl11")+" Ø "+daten_ergebnis.getInt("stabdurchmesser")+"\r\n"+
						                     "vorh. As2,Steg: "+x3.format(daten_ergebnis.getDouble("vorh_As2_steg"))+" cm²\r\n"+
						                     "gewählt: "+daten_ergebnis.getString("anzahl12")+" Ø "+daten_ergebnis.getInt("stabdurchmesser")+"\r\n"+
						                     "vorh. Asl(seite),Steg: "+x3.format(daten_ergebnis.getDouble("vorh_As_seite_steg"))+" cm²\r\n"+
						                     "gewählt: "+daten_ergebnis.getString("anzahl13")+" Ø "+daten_ergebnis.getInt("stabdurchmesser")+"\r\n"+
						                     "vorh. asw,Steg: "+x3.format(daten_ergebnis.getDouble("vorh_asw_steg"))+" cm²/m\r\n"+
						                     "gewählt: Bü Ø "+daten_ergebnis.getInt("buegeldurchmesser")+" - "+daten_ergebnis.getString("abstand14")+" - 2\r\n");
								
                                // Same two-layer note as in the first branch, but the bar count
                                // comes from anzahl15.
                                if (daten_ergebnis.getBoolean("zweilagig",true)&&daten_ergebnis.getBoolean("passt",true)) {
									
									writer.print("Maßgebende Biegebewehrung in zwei Lagen eingelegt.\r\n"+
                                                 "gewählt (je Reihe): "+daten_ergebnis.getString("anzahl15")+" Ø "+daten_ergebnis.getInt("stabdurchmesser")+"\r\n"+
	                                             "a(vorh.)="+x5.format(daten_ergebnis.getDouble("a_vorh"))+"mm >= "+x5.format(daten_ergebnis.getDouble("a_min"))+"mm=a(min.)\r\n");
								}
								
								// A blank line separates the web block from the flange block.
								writer.print("\r\n");
								
								// Flange values use their own count keys anzahl21 to anzahl23 and
								// spacing abstand24, while the stirrup diameter is shared with the
								// web.
								writer.print("vorh. As1,Gurt: "+x3.format(daten_ergebnis.getDouble("vorh_As1_gurt"))+" cm²\r\n"+
						                     "gewählt: "+daten_ergebnis.getString("anzahl21")+" Ø "+daten_ergebnis.getInt("stabdurchmesser")+"\r\n"+
						                     "vorh. As2,Gurt: "+x3.format(daten_ergebnis.getDouble("vorh_As2_gurt"))+" cm²\r\n"+
						                     "gewählt: "+daten_ergebnis.getString("anzahl22")+" Ø "+daten_ergebnis.getInt("stabdurchmesser")+"\r\n"+
						                     "vorh. Asl(seite),Gurt: "+x3.format(daten_ergebnis.getDouble("vorh_As_seite_gurt"))+" cm²\r\n"+
						                     "gewählt: "+daten_ergebnis.getString("anzahl23")+" Ø "+daten_ergebnis.getInt("stabdurchmesser")+"\r\n"+
						                     "vorh. asw,Gurt: "+x3.format(daten_ergebnis.getDouble("vorh_asw_gurt"))+" cm²/m\r\n"+
						                     "gewählt: Bü Ø "+daten_ergebnis.getInt("buegeldurchmesser")+" - "+daten_ergebnis.getString("abstand24")+" - 2\r\n");
								
								// Same condition as in the first branch. Because torsion is
								// already on here, the flag checks inside always pass unless the
								// torsion key is explicitly false.
								if (daten_ergebnis.getBoolean("stuetze_biegebemessung")&& !(daten_ergebnis.getBoolean("einfeldtraeger"))) {
									
									writer.print("\r\n");
									writer.print("--- Stützbereich ---\r\n");
									
									if (daten_ergebnis.getBoolean("torsionsnachweis",true)||daten_ergebnis.getBoolean("rissbreitennachweis",true)||daten_ergebnis.getBoolean("biegebemessung",true)) 
									{
								    writer.print("vorh. As1,Steg: "+x3.format(daten_ergebnis.getDouble("stuetze_vorh_As1_steg"))+" cm²\r\n"+
						                         "gewählt: "+daten_ergebnis.getString("stuetze_anzahl11")+" Ø "+daten_ergebnis.getInt("stabdurchmesser")+"\r\n"+
						                         "vorh. As2,Steg: "+x3.format(daten_ergebnis.getDouble("stuetze_vorh_As2_steg"))+" cm²\r\n"+
						                         "gewählt: "+daten_ergebnis.getString("stuetze_anzahl12")+" Ø "+daten_ergebnis.getInt("stabdurchmesser")+"\r\n");
									}
									
									if (daten_ergebnis.getBoolean("torsionsnachweis", true)) {
										writer.print("vorh. Asl(seite),Steg: "+x3.format(daten_ergebnis.getDouble("stuetze_vorh_As_seite_steg"))+" cm²\r\n"+
		                                             "gewählt: "+daten_ergebnis.getString("stuetze_anzahl13")+" Ø "+daten_ergebnis.getInt("stabdurchmesser")+"\r\n");
									}
									
									// Separates the support-region web lines from the
									// support-region flange lines.
									writer.print("\r\n");
									
									if (daten_ergebnis.getBoolean("torsionsnachweis",true)||daten_ergebnis.getBoolean("rissbreitennachweis",true)||daten_ergebnis.getBoolean("biegebemessung",true)) 
									{
										writer.print("vorh. As1,Gurt: "+x3.format(daten_ergebnis.getDouble("stuetze_vorh_As1_gurt"))+" cm²\r\n"+
				                                     "gewählt: "+daten_ergebnis.getString("stuetze_anzahl21")+" Ø "+daten_ergebnis.getInt("stabdurchmesser")+"\r\n"+
				                                     "vorh. As2,Gurt: "+x3.format(daten_ergebnis.getDouble("stuetze_vorh_As2_gurt"))+" cm²\r\n"+
				                                     "gewählt: "+daten_ergebnis.getString("stuetze_anzahl22")+" Ø "+daten_ergebnis.getInt("stabdurchmesser")+"\r\n");
									}
									
									if (daten_ergebnis.getBoolean("torsionsnachweis", true)) {
										writer.print("vorh. Asl(seite),Gurt: "+x3.format(daten_ergebnis.getDouble("stuetze_vorh_As_seite_gurt"))+" cm²\r\n"+
		                                             "gewählt: "+daten_ergebnis.getString("stuetze_anzahl23")+" Ø "+daten_ergebnis.getInt("stabdurchmesser")+"\r\n");
									}	
								}
								
							}
							
							// Pushes the buffered text out and releases the file; the report is
							// complete on disk only after this point.
							writer.flush();
							writer.close();
							
							
							
	} catch(IOException e) {
		
		// A failure to open the file is only logged, and the method returns normally without any
		// report, so the caller gets no sign that writing failed.
		e.printStackTrace();
		
	}
}
}
