/*
 * Collects or computes the internal forces for a beam section handed over in the intent extras,
 * runs the chosen design checks and passes the results to BemessungErgebnisActivity. onCreate
 * looks up the views and fills them with zeros on a first run or with saved values on a rerun. It
 * then registers listeners that show and hide input rows and redraw the ZeichnenViewSystem sketch,
 * and applies them once for the starting state. berechnen is the main path. It validates the
 * inputs in a fixed order, and in compute mode builds a section and a single- or two-span force
 * object and writes the forces for the chosen place into the force fields. It then parses those
 * fields into Biegebemessung, Schubbemessung and Torsionsnachweis and packs everything into a new
 * Bundle, so the force fields are the state shared between the force stage and the design stage.
 */
package de.gardarix.kib1.massivbau;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

public class SchnittgroessenActivity extends Activity {
	
	/**
	 * Extras of the starting intent, kept for the whole activity and read by onCreate,
	 * verhaeltnis_feldlaengen and berechnen. onCreate calls equals on the strings under "art",
	 * "durchlauf" and "ortbemessung", so those keys must be present. "art" is "req" for a
	 * rectangle or "plaba" for a T-beam, and every section is rebuilt from the doubles "b", "h",
	 * "d1", "d2", "fck" (and "hf", "bw" for the T-beam) each time one is needed.
	 */
	private Bundle daten_querschnitt;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schnittgroessen);
        
        daten_querschnitt = getIntent().getExtras();
        
        
        /* Elemente erzeugen, Punkt für Punkt = drauf zugreifen*/
		final CheckBox checkbox_biegebemessung = findViewById(R.id.checkbox_biegebemessung);
		final CheckBox checkbox_schubbemessung = findViewById(R.id.checkbox_schubbemessung);
		final CheckBox checkbox_torsionsnachweis = findViewById(R.id.checkbox_torsionsnachweis);
		final CheckBox checkbox_rissbreitennachweis = findViewById(R.id.checkbox_rissbreitennachweis);
		final CheckBox checkbox_qk1_feld1 = findViewById(R.id.checkbox_qk1_feld1);
		final CheckBox checkbox_qk1_feld2 = findViewById(R.id.checkbox_qk1_feld2);
		final CheckBox checkbox_elastomerlager = findViewById(R.id.checkbox_elastomerlager);
		
		final EditText editText_leff = findViewById(R.id.editText_leff);
		final EditText editText_med = findViewById(R.id.editText_med);
		final EditText editText_mperm = findViewById(R.id.editText_mperm);
		final EditText editText_ned = findViewById(R.id.editText_ned);
		final EditText editText_ved = findViewById(R.id.editText_ved);
		final EditText editText_ved_red = findViewById(R.id.editText_ved_red);
		final EditText editText_ted = findViewById(R.id.editText_ted);
		final EditText editText_auflagerbreite = findViewById(R.id.editText_auflagerbreite);
		final EditText editText_ausbaulast = findViewById(R.id.editText_ausbaulast);
		final EditText editText_normalkraft = findViewById(R.id.editText_normalkraft);
		final EditText editText_verkehrslast1 = findViewById(R.id.editText_verkehrslast1);
		final EditText editText_e = findViewById(R.id.editText_e);
		
		final EditText editText_feldlaenge1 = findViewById(R.id.editText_feldlaenge1);
		final EditText editText_feldlaenge2 = findViewById(R.id.editText_feldlaenge2);
		
		final TextView textView_feldlaenge1 = findViewById(R.id.textview_feldlaenge1);
		final TextView textView_feldlaenge2 = findViewById(R.id.textview_feldlaenge2);
		final TextView textView_feldlaenge1_m = findViewById(R.id.textview_feldlaenge1_m);
		final TextView textView_feldlaenge2_m = findViewById(R.id.textview_feldlaenge2_m);
		
		final TableRow tableRow_med = findViewById(R.id.tableRow_med);
		final TableRow tableRow_ned = findViewById(R.id.tableRow_ned);
		final TableRow tableRow_ved = findViewById(R.id.tableRow_ved);
		final TableRow tableRow_ved_red = findViewById(R.id.tableRow_ved_red);
		final TableRow tableRow_ted = findViewById(R.id.tableRow_ted);
		final TableRow tableRow_mperm = findViewById(R.id.tableRow_mperm);
		final TableRow tablerow_exzentrizität = findViewById(R.id.tableRow_exzentrizitaet);
		final TableRow tableRow_expositionsklasse = findViewById(R.id.tableRow_expositionsklasse);
		final TableRow tableRow_leff = findViewById(R.id.tableRow_leff);
		
		
		// The start state fits all four check boxes being unchecked, which is the state their
		// listeners hide rows for. Only the NEd row stays visible because every manual-mode check
		// in berechnen, for bending, shear, torsion and crack width alike, requires an NEd value.
		tableRow_med.setVisibility(View.GONE);
		tableRow_ned.setVisibility(View.VISIBLE);
		tableRow_ved.setVisibility(View.GONE);
		tableRow_ved_red.setVisibility(View.GONE);
		tableRow_ted.setVisibility(View.GONE);
		tableRow_mperm.setVisibility(View.GONE);
		tablerow_exzentrizität.setVisibility(View.GONE);
		tableRow_expositionsklasse.setVisibility(View.GONE);
		
		// A rectangle gets no leff row at all. Only the T-beam branch of berechnen tests leff in
		// manual mode, and in compute mode leff is written from the force object either way.
		if (daten_querschnitt.getString("art").equals("req")) {
			tableRow_leff.setVisibility(View.GONE);
		}
		
		
		final RadioGroup radioGroup_traegersystem = 
				findViewById(R.id.radioGroup_traegersystem);
		final TableLayout tableLayout_traegersystem =
				findViewById(R.id.tableLayout_traegersystem);
		final TableLayout tableLayout_lasteingabe =
				findViewById(R.id.tableLayout_lasteingabe);
		final RadioButton radiobutton_schnittgroessen_manuell =
				findViewById(R.id.radioButton_schnittgroessen_manuell);
		final RadioButton radiobutton_schnittgroessen_berechnen =
				findViewById(R.id.radioButton_schnittgroessen_berechnen);
		
		final RadioButton radiobutton_eft = findViewById(R.id.radioButton_eft);
		final RadioButton radiobutton_zft = findViewById(R.id.radioButton_zft);
		
		final Spinner spinner_expositionsklasse = findViewById(R.id.spinner_expositionsklasse);
		
		final RadioButton radiobutton_ortbemessung_eft_auflager_a = 
				findViewById(R.id.radioButton_ortbemessung_eft_auflager_a);
		final RadioButton radiobutton_ortbemessung_eft_auflager_b = 
				findViewById(R.id.radioButton_ortbemessung_eft_auflager_b);
		final RadioButton radiobutton_ortbemessung_eft_feld = 
				findViewById(R.id.radioButton_ortbemessung_eft_feld);
		
		final RadioButton radiobutton_ortbemessung_zft_auflager_a = 
				findViewById(R.id.radioButton_ortbemessung_zft_auflager_a);
		final RadioButton radiobutton_ortbemessung_zft_auflager_c = 
				findViewById(R.id.radioButton_ortbemessung_zft_auflager_c);
		final RadioButton radiobutton_ortbemessung_zft_stuetze_bl = 
				findViewById(R.id.radioButton_ortbemessung_zft_stuetze_bl);
		final RadioButton radiobutton_ortbemessung_zft_stuetze_br = 
				findViewById(R.id.radioButton_ortbemessung_zft_stuetze_br);
		final RadioButton radiobutton_ortbemessung_zft_feld_1 = 
				findViewById(R.id.radioButton_ortbemessung_zft_feld_1);
		final RadioButton radiobutton_ortbemessung_zft_feld_2 = 
				findViewById(R.id.radioButton_ortbemessung_zft_feld_2);
		final RadioButton radiobutton_ortbemessung_auswahl_manuell =
				findViewById(R.id.radioButton_ortbemessung_auswahl_manuell);
		final RadioButton radiobutton_ortbemessung_auswahl_automatisch =
				findViewById(R.id.radioButton_ortbemessung_auswahl_automatisch);
		
		// The system, load and place blocks start hidden; the manual/compute listener replayed at
		// the end of onCreate shows them again when the compute button is checked.
		radioGroup_traegersystem.setVisibility(View.GONE);
		tableLayout_traegersystem.setVisibility(View.GONE);
		tableLayout_lasteingabe.setVisibility(View.GONE);
		
		
		/*wenn einfeldtraeger, dann alle Elemente, die mit Ein- Endfeldträger zu tun haben, verstecken*/
		final TextView textView_hinweis_feldlaengen = findViewById(R.id.textview_hinweis_feldlaengen);
		textView_hinweis_feldlaengen.setVisibility(View.GONE);
		
		final TableRow tableRow_feldwahl1 = findViewById(R.id.tableRow_feldwahl1);
		tableRow_feldwahl1.setVisibility(View.GONE);
		
		editText_feldlaenge2.setVisibility(View.GONE);
		textView_feldlaenge2.setVisibility(View.GONE);
		textView_feldlaenge2_m.setVisibility(View.GONE);
		
		final LinearLayout linearLayout_ortbemessung =
				findViewById(R.id.linearLayout_ortbemessung);
		final TableRow tablerow_ortbemessung_eft =
				findViewById(R.id.tablerow_ortbemessung_eft);
		final TableRow tablerow_ortbemessung_zft =
				findViewById(R.id.tablerow_ortbemessung_zft);
		final RadioGroup radioGroup_ortbemessung_auswahl =
				findViewById(R.id.radioGroup_ortbemessung_auswahl);
		
		// Both place rows and their surrounding block start hidden. The beam-type and
		// place-selection listeners, replayed at the end of onCreate, show the row that matches
		// the checked beam type when manual place selection is chosen.
		tablerow_ortbemessung_zft.setVisibility(View.GONE);
		tablerow_ortbemessung_eft.setVisibility(View.GONE);
		linearLayout_ortbemessung.setVisibility(View.GONE);
		
		
		
		/*Die Eingabefelder weren am Anfang sofort mit Nullen gefuellt, aber nur wenn noch nicht
		 * geaendert wurde*/
		if (daten_querschnitt.getString("durchlauf").equals("erster")) {
			// Every field starts as "0". leer() does not count "0" as empty, so an untouched first
			// run passes the empty-field checks in berechnen; the separate zero tests for MEd and
			// for the T-beam leff still stop a manual run that was left at zero. A "durchlauf"
			// value other than "erster" or "neu" leaves the layout's own texts.
			editText_feldlaenge1.setText("0");
        	editText_feldlaenge2.setText("0");
        	editText_leff.setText("0");
			editText_med.setText("0");
			editText_ned.setText("0");
			editText_ved.setText("0");
			editText_ved_red.setText("0");
			editText_ted.setText("0");
			editText_mperm.setText("0");
			editText_auflagerbreite.setText("0");
			editText_ausbaulast.setText("0");
			editText_normalkraft.setText("0");
			editText_verkehrslast1.setText("0");
			editText_e.setText("0");
		}
		/*Diese Eingabe-Felder wurden ausgefuellt vom Benutzer und werden nun sofort wieder ausgefuellt, 
		 * damit der Benutzer nicht nochmal alles eingeben muss*/
		else if (daten_querschnitt.getString("durchlauf").equals("neu")) {
			// Numbers come back through Double.toString, so a stored 5 reappears as "5.0". No text
			// watcher or check box listener is registered yet, so this restore neither redraws the
			// sketch nor changes rows; the replays at the end of onCreate do that.
			editText_feldlaenge1.setText(Double.toString(daten_querschnitt.getDouble("feldlaenge1")));
        	editText_feldlaenge2.setText(Double.toString(daten_querschnitt.getDouble("feldlaenge2")));
        	checkbox_qk1_feld1.setChecked(daten_querschnitt.getBoolean("feld1"));
        	checkbox_qk1_feld2.setChecked(daten_querschnitt.getBoolean("feld2"));
        	editText_leff.setText(Double.toString(daten_querschnitt.getDouble("leff")));
			editText_med.setText(Double.toString(daten_querschnitt.getDouble("med")));
			editText_ned.setText(Double.toString(daten_querschnitt.getDouble("ned")));
			editText_ved.setText(Double.toString(daten_querschnitt.getDouble("ved")));
			editText_ved_red.setText(Double.toString(daten_querschnitt.getDouble("ved_red")));
			editText_ted.setText(Double.toString(daten_querschnitt.getDouble("ted")));
			editText_mperm.setText(Double.toString(daten_querschnitt.getDouble("mperm")));
			editText_auflagerbreite.setText(Double.toString(daten_querschnitt.getDouble("auflagerbreite")));
			checkbox_elastomerlager.setChecked(daten_querschnitt.getBoolean("elastomer"));
			editText_ausbaulast.setText(Double.toString(daten_querschnitt.getDouble("ausbaulast")));
			editText_normalkraft.setText(Double.toString(daten_querschnitt.getDouble("normalkraft")));
			editText_verkehrslast1.setText(Double.toString(daten_querschnitt.getDouble("verkehrslast1")));
			editText_e.setText(Double.toString(daten_querschnitt.getDouble("e")));
			
			//Expositionsklasse im Spinner anhand des Strings auswaehlen
			if (daten_querschnitt.getString("expositionsklasse").equals("X0")) {
				// The spinner position is chosen by string: "X0" selects position 0, "XC1"
				// position 1 and "andere" position 2. Any other value leaves the spinner at the
				// layout's selection.
				spinner_expositionsklasse.setSelection(0);
			}
			else if (daten_querschnitt.getString("expositionsklasse").equals("XC1")) {
				spinner_expositionsklasse.setSelection(1);
			}
			else if (daten_querschnitt.getString("expositionsklasse").equals("andere")) {
				spinner_expositionsklasse.setSelection(2);
			}
			
			
			// No check box listener is registered yet, so restoring these boxes changes row
			// visibility only when the end of onCreate applies the listeners.
			checkbox_biegebemessung.setChecked(daten_querschnitt.getBoolean("biegebemessung"));
			checkbox_schubbemessung.setChecked(daten_querschnitt.getBoolean("schubbemessung"));
			checkbox_torsionsnachweis.setChecked(daten_querschnitt.getBoolean("torsionsnachweis"));
			checkbox_rissbreitennachweis.setChecked(daten_querschnitt.getBoolean("rissbreitennachweis"));
			
		}
		
		//Radiobutton Schnittgroessen berechnen angecheckt, damit Layout geaendert und neu berechnet werden kann
		if (daten_querschnitt.getBoolean("schnittgroessen_berechnen", true) == true) {
			radiobutton_schnittgroessen_berechnen.setChecked(true);
		}
		else if (daten_querschnitt.getBoolean("schnittgroessen_berechnen", false) == true) {
			radiobutton_schnittgroessen_manuell.setChecked(true);
		}
		//radiobutton Einfeldtraeger angecheckt, damit Layout geaendert werden kann
		if (daten_querschnitt.getBoolean("einfeldtraeger", true) == true) {
			radiobutton_eft.setChecked(true);
		}
		if (daten_querschnitt.getBoolean("einfeldtraeger", true) == false) {
			radiobutton_zft.setChecked(true);
		}
		
		//Radiobutton fuer automatische Feldauswahl bzw manuelle Feldauswahl
		if (daten_querschnitt.getString("ortbemessung").equals("automatisch")) {
			radiobutton_ortbemessung_auswahl_automatisch.setChecked(true);
		}
		else {
			radiobutton_ortbemessung_auswahl_manuell.setChecked(true);
		}
		
		
		// Any "ortbemessung" value other than "automatisch" has just checked manual place
		// selection, and these tests then check the one place button whose code matches. The codes
		// are the same strings berechnen writes under "ortbemessung", so a value sent back from
		// there restores the chosen place; an unknown code checks no place button.
		if (daten_querschnitt.getString("ortbemessung").equals("eft_a")) {
			radiobutton_ortbemessung_eft_auflager_a.setChecked(true);
		}
		if (daten_querschnitt.getString("ortbemessung").equals("eft_b")) {
			radiobutton_ortbemessung_eft_auflager_b.setChecked(true);
		}
		if (daten_querschnitt.getString("ortbemessung").equals("eft_feld")) {
			radiobutton_ortbemessung_eft_feld.setChecked(true);
		}
		
		if (daten_querschnitt.getString("ortbemessung").equals("zft_a")) {
			radiobutton_ortbemessung_zft_auflager_a.setChecked(true);
		}
		if (daten_querschnitt.getString("ortbemessung").equals("zft_c")) {
			radiobutton_ortbemessung_zft_auflager_c.setChecked(true);
		}
		if (daten_querschnitt.getString("ortbemessung").equals("zft_bl")) {
			radiobutton_ortbemessung_zft_stuetze_bl.setChecked(true);
		}
		if (daten_querschnitt.getString("ortbemessung").equals("zft_br")) {
			radiobutton_ortbemessung_zft_stuetze_br.setChecked(true);
		}
		if (daten_querschnitt.getString("ortbemessung").equals("zft_feld1")) {
			radiobutton_ortbemessung_zft_feld_1.setChecked(true);
		}
		if (daten_querschnitt.getString("ortbemessung").equals("zft_feld2")) {
			radiobutton_ortbemessung_zft_feld_2.setChecked(true);
		}
		
		if (daten_querschnitt.getString("ortbemessung").equals("automatisch")) {
			radiobutton_ortbemessung_auswahl_automatisch.setChecked(true);
		}
		
		
		
		// On a rerun berechnen runs at once with the restored texts and check states. It refills
		// the force fields, shows its toast and, when every check passes, builds the result bundle
		// and starts the result activity. No listener exists yet, so any check state it sets
		// causes no row change at this point.
		if (daten_querschnitt.getString("durchlauf").equals("neu")) {
			berechnen();
		}
		
		//hier wird das schematische System gemalt
		final ZeichnenViewSystem zview = findViewById(R.id.zeichnenview_system);
		
		
		// One watcher serves five fields and ignores which one changed: every call re-reads all
		// five texts. The texts "", "." and "-" are read as 0.1 instead of being parsed. For
		// example, an ausbaulast field holding "." gives 0.1, which is non-zero, so dgk is true.
		// Each load flag only tells whether its value is non-zero.
		TextWatcher textwatcher = new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				double l1;
				if (editText_feldlaenge1.getText().toString().equals(".") ||
						editText_feldlaenge1.getText().toString().equals("")||
						editText_feldlaenge1.getText().toString().equals("-")) {
					l1 = 0.1;
				}
				else {
					l1 = Double.parseDouble(editText_feldlaenge1.getText().toString());
				}
				double l2;
				if (editText_feldlaenge2.getText().toString().equals(".") ||
						editText_feldlaenge2.getText().toString().equals("")||
						editText_feldlaenge2.getText().toString().equals("-")) {
					l2 = 0.1;
				}
				else {
					l2 = Double.parseDouble(editText_feldlaenge2.getText().toString());
				}
				double ausbaulast;
				if (editText_ausbaulast.getText().toString().equals(".") ||
						editText_ausbaulast.getText().toString().equals("")||
						editText_ausbaulast.getText().toString().equals("-")) {
					ausbaulast = 0.1;
				}
				else {
					ausbaulast = Double.parseDouble(editText_ausbaulast.getText().toString());
				}
				double verkehrslast;
				if (editText_verkehrslast1.getText().toString().equals(".") ||
						editText_verkehrslast1.getText().toString().equals("")||
						editText_verkehrslast1.getText().toString().equals("-")) {
					verkehrslast = 0.1;
				}
				else {
					verkehrslast = Double.parseDouble(editText_verkehrslast1.getText().toString());
				}
				double normalkraft;
				if (editText_normalkraft.getText().toString().equals(".") ||
						editText_normalkraft.getText().toString().equals("")||
						editText_normalkraft.getText().toString().equals("-")) {
					normalkraft = 0.1;
				}
				else {
					normalkraft = Double.parseDouble(editText_normalkraft.getText().toString());
				}
				
				// Each flag is true for any non-zero value, negatives included: "-2" in the normal
				// force field gives nk true, while "0" or "0.0" gives false.
				boolean dgk = false;
				if (ausbaulast != 0) {
					dgk = true;
				}
				
				boolean qk = false;
				if (verkehrslast != 0) {
					qk = true;
				}
				
				boolean nk = false;
				if (normalkraft != 0) {
					nk = true;
				}
				
				boolean q1f1 = false;
				if (checkbox_qk1_feld1.isChecked()) {
					q1f1 = true;
				}
				
				boolean q1f2 = false;
				if (checkbox_qk1_feld2.isChecked()) {
					q1f2 = true;
				}
					
				
				// The sketch is updated only when the fields the checked beam type needs are
				// non-blank: span 1 plus the three loads for a single span, and span 2 as well for
				// a two-span beam. If one is blank the redraw is skipped and the view keeps the
				// last values it was given. The span-1 and span-2 load flags go only to the
				// two-span sketch.
				if (radiobutton_eft.isChecked() && !editText_feldlaenge1.getText().toString().trim().isEmpty()
						&& !editText_ausbaulast.getText().toString().trim().isEmpty()
						&& !editText_verkehrslast1.getText().toString().trim().isEmpty()
						&& !editText_normalkraft.getText().toString().trim().isEmpty()) {
					
					
					
					// The setters only hand the values to the view; invalidate() then asks Android
					// to redraw it with them.
					zview.set_l1(l1);
					zview.set_dgk(dgk);
					zview.set_nk(nk);
					zview.set_qk(qk);
					zview.set_einfeldtraeger(true);
					zview.invalidate();
					
				}
					
					
				// The two-span branch sets both span lengths and the two span-load flags in
				// addition to the shared load flags, and sets the single-span flag to false.
				if (radiobutton_zft.isChecked() && 
						!editText_feldlaenge1.getText().toString().trim().isEmpty() &&
						!editText_feldlaenge2.getText().toString().trim().isEmpty() &&
						!editText_ausbaulast.getText().toString().trim().isEmpty()
						&& !editText_verkehrslast1.getText().toString().trim().isEmpty() &&
						!editText_normalkraft.getText().toString().trim().isEmpty()) {
					
					zview.set_l1(l1);
					zview.set_l2(l2);
					zview.set_dgk(dgk);
					zview.set_nk(nk);
					zview.set_qk(qk);
					zview.set_q1f1(q1f1);
					zview.set_q1f2(q1f2);
					zview.set_einfeldtraeger(false);
					zview.invalidate();
				}			
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
								
			}
			@Override
			public void afterTextChanged(Editable s) {}

		
		};
		
		//wenn einer Edittext geändert wird, wird das neu gezeichnet
		editText_feldlaenge1.addTextChangedListener(textwatcher);
		editText_feldlaenge2.addTextChangedListener(textwatcher);
		editText_ausbaulast.addTextChangedListener(textwatcher);
		editText_normalkraft.addTextChangedListener(textwatcher);
		editText_verkehrslast1.addTextChangedListener(textwatcher);
		
		
		// Redraws the sketch when one of the two field-load boxes changes, reading the same five
		// fields as the text watcher.
		CheckBox.OnCheckedChangeListener checkboxlistener = new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				
				// Same parsing, flags and guards as the text watcher, so toggling a span-load box
				// gives the same sketch as editing a field with the same inputs. It is registered
				// after the restore at the start of onCreate, so restoring "feld1" and "feld2"
				// does not call it; only later toggles do.
				double l1;
				if (editText_feldlaenge1.getText().toString().equals(".") ||
						editText_feldlaenge1.getText().toString().equals("")||
						editText_feldlaenge1.getText().toString().equals("-")) {
					l1 = 0.1;
				}
				else {
					l1 = Double.parseDouble(editText_feldlaenge1.getText().toString());
				}
				double l2;
				if (editText_feldlaenge2.getText().toString().equals(".") ||
						editText_feldlaenge2.getText().toString().equals("")||
						editText_feldlaenge2.getText().toString().equals("-")) {
					l2 = 0.1;
				}
				else {
					l2 = Double.parseDouble(editText_feldlaenge2.getText().toString());
				}
				double ausbaulast;
				if (editText_ausbaulast.getText().toString().equals(".") ||
						editText_ausbaulast.getText().toString().equals("")||
						editText_ausbaulast.getText().toString().equals("-")) {
					ausbaulast = 0.1;
				}
				else {
					ausbaulast = Double.parseDouble(editText_ausbaulast.getText().toString());
				}
				double verkehrslast;
				if (editText_verkehrslast1.getText().toString().equals(".") ||
						editText_verkehrslast1.getText().toString().equals("")||
						editText_verkehrslast1.getText().toString().equals("-")) {
					verkehrslast = 0.1;
				}
				else {
					verkehrslast = Double.parseDouble(editText_verkehrslast1.getText().toString());
				}
				double normalkraft;
				if (editText_normalkraft.getText().toString().equals(".") ||
						editText_normalkraft.getText().toString().equals("")||
						editText_normalkraft.getText().toString().equals("-")) {
					normalkraft = 0.1;
				}
				else {
					normalkraft = Double.parseDouble(editText_normalkraft.getText().toString());
				}
				
				boolean dgk = false;
				if (ausbaulast != 0) {
					dgk = true;
				}
				
				boolean qk = false;
				if (verkehrslast != 0) {
					qk = true;
				}
				
				boolean nk = false;
				if (normalkraft != 0) {
					nk = true;
				}
				
				
				boolean q1f1 = false;
				if (checkbox_qk1_feld1.isChecked()) {
					q1f1 = true;
				}
				
				boolean q1f2 = false;
				if (checkbox_qk1_feld2.isChecked()) {
					q1f2 = true;
				}
								
				if (radiobutton_eft.isChecked() && !editText_feldlaenge1.getText().toString().trim().isEmpty()
						&& !editText_ausbaulast.getText().toString().trim().isEmpty()
						&& !editText_verkehrslast1.getText().toString().trim().isEmpty()
						&& !editText_normalkraft.getText().toString().trim().isEmpty()) {
					
					
					
					zview.set_l1(l1);
					zview.set_dgk(dgk);
					zview.set_nk(nk);
					zview.set_qk(qk);
					zview.set_einfeldtraeger(true);
					zview.invalidate();
					
				}
					
					
				if (radiobutton_zft.isChecked() && 
						!editText_feldlaenge1.getText().toString().trim().isEmpty() &&
						!editText_feldlaenge2.getText().toString().trim().isEmpty() &&
						!editText_ausbaulast.getText().toString().trim().isEmpty()
						&& !editText_verkehrslast1.getText().toString().trim().isEmpty() &&
						!editText_normalkraft.getText().toString().trim().isEmpty()) {
					
					zview.set_l1(l1);
					zview.set_l2(l2);
					zview.set_dgk(dgk);
					zview.set_nk(nk);
					zview.set_qk(qk);
					zview.set_q1f1(q1f1);
					zview.set_q1f2(q1f2);
					zview.set_einfeldtraeger(false);
					zview.invalidate();
				}	
			}
		};
		//wenn Checkbox geändert wird soll neu gezeichnet werden
		checkbox_qk1_feld1.setOnCheckedChangeListener(checkboxlistener);
		checkbox_qk1_feld2.setOnCheckedChangeListener(checkboxlistener);
				
		
		
		//Layout wird festgelegt wenn Checkboxen angeklickt werden
		
		final CompoundButton.OnCheckedChangeListener biegebemessunglistener = new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				
				
				// Unchecking bending hides the MEd row only while the crack-width check is off,
				// because that check also needs MEd and its listener shows the same row.
				if (checkbox_biegebemessung.isChecked() == true) {
					
					tableRow_med.setVisibility(View.VISIBLE);
				}
				else {
					if (checkbox_rissbreitennachweis.isChecked() == false) {
						tableRow_med.setVisibility(View.GONE);
					}
				}
			}
		};
		checkbox_biegebemessung.setOnCheckedChangeListener(biegebemessunglistener);
		
		
		final CompoundButton.OnCheckedChangeListener schubbemessunglistener = new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				
				// Shear needs both the full and the reduced VEd, so both rows are shown and hidden
				// together.
				if (checkbox_schubbemessung.isChecked() == true) {
					
					tableRow_ved.setVisibility(View.VISIBLE);
					tableRow_ved_red.setVisibility(View.VISIBLE);
				}
				else {
					tableRow_ved.setVisibility(View.GONE);
					tableRow_ved_red.setVisibility(View.GONE);
				}
			}
		};
		checkbox_schubbemessung.setOnCheckedChangeListener(schubbemessunglistener);
		
		
	
		final CompoundButton.OnCheckedChangeListener torsionsnachweislistener = new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				
				// Torsion takes over shear: the shear box is unchecked and locked. Unchecking it
				// fires the shear listener, which hides both VEd rows, so those rows are shown
				// again after that call; with the two steps in the other order they would end up
				// hidden. The TEd and eccentricity rows are shown as well.
				if (checkbox_torsionsnachweis.isChecked() == true) {
					
					tablerow_exzentrizität.setVisibility(View.VISIBLE);
					
					checkbox_schubbemessung.setChecked(false);
					checkbox_schubbemessung.setEnabled(false);
					tableRow_ved.setVisibility(View.VISIBLE);
					tableRow_ved_red.setVisibility(View.VISIBLE);
					tableRow_ted.setVisibility(View.VISIBLE);
				}
				else {
					// Unchecking torsion resets the eccentricity to "0" and unlocks shear but
					// leaves it unchecked, so the VEd, reduced VEd and TEd rows are hidden.
					tablerow_exzentrizität.setVisibility(View.GONE);
					editText_e.setText("0");
					checkbox_schubbemessung.setEnabled(true);
					tableRow_ved.setVisibility(View.GONE);
					tableRow_ved_red.setVisibility(View.GONE);
					tableRow_ted.setVisibility(View.GONE);
				}
			}
		};
		checkbox_torsionsnachweis.setOnCheckedChangeListener(torsionsnachweislistener);
		
		
		
		final CompoundButton.OnCheckedChangeListener rissbreitennachweislistener = new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				
				// Crack width forces bending on and locks it. The setChecked call fires the
				// bending listener, which also shows MEd. Unchecking crack width only releases the
				// lock, so bending stays checked and MEd stays visible.
				if (checkbox_rissbreitennachweis.isChecked() == true) {
					checkbox_biegebemessung.setEnabled(false);
					checkbox_biegebemessung.setChecked(true);
					tableRow_med.setVisibility(View.VISIBLE);
					tableRow_mperm.setVisibility(View.VISIBLE);
					tableRow_expositionsklasse.setVisibility(View.VISIBLE);
				}
				else if (checkbox_rissbreitennachweis.isChecked() == false) {
					checkbox_biegebemessung.setEnabled(true);
					tableRow_mperm.setVisibility(View.GONE);
					tableRow_expositionsklasse.setVisibility(View.GONE);
				}
			}
		};
		checkbox_rissbreitennachweis.setOnCheckedChangeListener(rissbreitennachweislistener);
		
		/*<hier werden verschiedene Radiobuttons abgefragt, um Layout aenderung zu setzen, 
		 * dh wenn Radiobutton "Schnittgroessen selbst eingeben" gecheckt ist, soll das versteckt
		 * werden, was bei "Rechner zur Schnittgroessenermittlung" neu aufploppt>*/
		final RadioGroup radioGroup_schnittgroessen = 
				findViewById(R.id.radioGroup_schnittgroessen);
		// Registered after the initial check states are set above, so those calls pass neither
		// through this listener nor through the two below; the end of onCreate applies them.
		final RadioGroup.OnCheckedChangeListener schnittgroessenlistener = new RadioGroup.OnCheckedChangeListener() {
			
			// Looks the two buttons up again, which finds the same views as onCreate's locals.
			// Manual mode unlocks the force fields for typing and hides the system, load and place
			// blocks. Compute mode locks the fields, since berechnen fills them from the force
			// object, and shows those blocks.
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				
				RadioButton radiobutton_schnittgroessen_manuell =
						findViewById(R.id.radioButton_schnittgroessen_manuell);
				RadioButton radiobutton_schnittgroessen_berechnen = 
						findViewById(R.id.radioButton_schnittgroessen_berechnen);
				
				if (radiobutton_schnittgroessen_manuell.isChecked() == true) {
					editText_med.setEnabled(true);
					editText_mperm.setEnabled(true);
					editText_ned.setEnabled(true);
					editText_ved.setEnabled(true);
					editText_ved_red.setEnabled(true);
					editText_ted.setEnabled(true);
					editText_leff.setEnabled(true);
					radioGroup_traegersystem.setVisibility(View.GONE);
					tableLayout_traegersystem.setVisibility(View.GONE);
					tableLayout_lasteingabe.setVisibility(View.GONE);
					linearLayout_ortbemessung.setVisibility(View.GONE);
					
				}
				else if (radiobutton_schnittgroessen_berechnen.isChecked() == true){
					editText_med.setEnabled(false);
					editText_mperm.setEnabled(false);
					editText_ned.setEnabled(false);
					editText_ved.setEnabled(false);
					editText_ved_red.setEnabled(false);
					editText_ted.setEnabled(false);
					editText_leff.setEnabled(false);
					radioGroup_traegersystem.setVisibility(View.VISIBLE);
					tableLayout_traegersystem.setVisibility(View.VISIBLE);
					tableLayout_lasteingabe.setVisibility(View.VISIBLE);
					linearLayout_ortbemessung.setVisibility(View.VISIBLE);
					
				}				
			}
		};
		radioGroup_schnittgroessen.setOnCheckedChangeListener(schnittgroessenlistener);
		// Switches the inputs between single and two spans, then redraws the sketch with the same
		// parsing and guards as the text watcher. The place rows are switched only under manual
		// place selection; under automatic selection they stay hidden as the selection listener
		// left them.
		final RadioGroup.OnCheckedChangeListener traegersystemlistener = new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				
				double l1;
				if (editText_feldlaenge1.getText().toString().equals(".") ||
						editText_feldlaenge1.getText().toString().equals("")||
						editText_feldlaenge1.getText().toString().equals("-")) {
					l1 = 0.1;
				}
				else {
					l1 = Double.parseDouble(editText_feldlaenge1.getText().toString());
				}
				double l2;
				if (editText_feldlaenge2.getText().toString().equals(".") ||
						editText_feldlaenge2.getText().toString().equals("")||
						editText_feldlaenge2.getText().toString().equals("-")) {
					l2 = 0.1;
				}
				else {
					l2 = Double.parseDouble(editText_feldlaenge2.getText().toString());
				}
				double ausbaulast;
				if (editText_ausbaulast.getText().toString().equals(".") ||
						editText_ausbaulast.getText().toString().equals("")||
						editText_ausbaulast.getText().toString().equals("-")) {
					ausbaulast = 0.1;
				}
				else {
					ausbaulast = Double.parseDouble(editText_ausbaulast.getText().toString());
				}
				double verkehrslast;
				if (editText_verkehrslast1.getText().toString().equals(".") ||
						editText_verkehrslast1.getText().toString().equals("")||
						editText_verkehrslast1.getText().toString().equals("-")) {
					verkehrslast = 0.1;
				}
				else {
					verkehrslast = Double.parseDouble(editText_verkehrslast1.getText().toString());
				}
				double normalkraft;
				if (editText_normalkraft.getText().toString().equals(".") ||
						editText_normalkraft.getText().toString().equals("")||
						editText_normalkraft.getText().toString().equals("-")) {
					normalkraft = 0.1;
				}
				else {
					normalkraft = Double.parseDouble(editText_normalkraft.getText().toString());
				}
				
				boolean dgk = false;
				if (ausbaulast != 0) {
					dgk = true;
				}
				
				boolean qk = false;
				if (verkehrslast != 0) {
					qk = true;
				}
				
				boolean nk = false;
				if (normalkraft != 0) {
					nk = true;
				}
				
				boolean q1f1 = false;
				if (checkbox_qk1_feld1.isChecked()) {
					q1f1 = true;
				}
				
				boolean q1f2 = false;
				if (checkbox_qk1_feld2.isChecked()) {
					q1f2 = true;
				}
				
				if (radiobutton_eft.isChecked()) {
					
					
					// A single span hides everything tied to a second span: its length and labels,
					// the span-load choice and the span-length hint.
					editText_feldlaenge2.setVisibility(View.GONE);
					textView_feldlaenge2.setVisibility(View.GONE);
					textView_feldlaenge2_m.setVisibility(View.GONE);
					tableRow_feldwahl1.setVisibility(View.GONE);
					textView_hinweis_feldlaengen.setVisibility(View.GONE);
					if (radiobutton_ortbemessung_auswahl_manuell.isChecked()) {
						tablerow_ortbemessung_eft.setVisibility(View.VISIBLE);
						tablerow_ortbemessung_zft.setVisibility(View.GONE);
					}
					
					if (radiobutton_eft.isChecked() && !editText_feldlaenge1.getText().toString().trim().isEmpty()
							&& !editText_ausbaulast.getText().toString().trim().isEmpty()
							&& !editText_verkehrslast1.getText().toString().trim().isEmpty()
							&& !editText_normalkraft.getText().toString().trim().isEmpty()) {
						
						
						
						zview.set_l1(l1);
						zview.set_dgk(dgk);
						zview.set_nk(nk);
						zview.set_qk(qk);
						zview.set_einfeldtraeger(true);
						zview.invalidate();
						
					}
					
				}
				
				else if (radiobutton_zft.isChecked()) {
					editText_feldlaenge2.setVisibility(View.VISIBLE);
					textView_feldlaenge2.setVisibility(View.VISIBLE);
					textView_feldlaenge2_m.setVisibility(View.VISIBLE);
					tableRow_feldwahl1.setVisibility(View.VISIBLE);
					textView_hinweis_feldlaengen.setVisibility(View.VISIBLE);
					if (radiobutton_ortbemessung_auswahl_manuell.isChecked()) {
						tablerow_ortbemessung_eft.setVisibility(View.GONE);
						tablerow_ortbemessung_zft.setVisibility(View.VISIBLE);
					}
					
					if (radiobutton_zft.isChecked() && 
							!editText_feldlaenge1.getText().toString().trim().isEmpty() &&
							!editText_feldlaenge2.getText().toString().trim().isEmpty() &&
							!editText_ausbaulast.getText().toString().trim().isEmpty()
							&& !editText_verkehrslast1.getText().toString().trim().isEmpty() &&
							!editText_normalkraft.getText().toString().trim().isEmpty()) {
						
						zview.set_l1(l1);
						zview.set_l2(l2);
						zview.set_dgk(dgk);
						zview.set_nk(nk);
						zview.set_qk(qk);
						zview.set_q1f1(q1f1);
						zview.set_q1f2(q1f2);
						zview.set_einfeldtraeger(false);
						zview.invalidate();
					}
				}
				
			}
		};
		radioGroup_traegersystem.setOnCheckedChangeListener(traegersystemlistener);
		
		// Automatic selection hides both place rows. Manual selection shows the row for the
		// checked beam type but does not hide the other row; switching the beam type through the
		// beam-type listener does that.
		final RadioGroup.OnCheckedChangeListener ortbemessunglistener = new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				
				if (radiobutton_ortbemessung_auswahl_automatisch.isChecked()) {
					tablerow_ortbemessung_eft.setVisibility(View.GONE);
					tablerow_ortbemessung_zft.setVisibility(View.GONE);
				}
				if (radiobutton_ortbemessung_auswahl_manuell.isChecked()) {
					if (radiobutton_eft.isChecked()) {
						tablerow_ortbemessung_eft.setVisibility(View.VISIBLE);
					}
					else if (radiobutton_zft.isChecked()) {
						tablerow_ortbemessung_zft.setVisibility(View.VISIBLE);
					}
					
				}
				
			}
		};
		radioGroup_ortbemessung_auswahl.setOnCheckedChangeListener(ortbemessunglistener);
		
		// The check states set above, from the layout or restored for a rerun, were set before
		// these listeners existed. Each listener is applied once now, as a tap would have done, so
		// the rows and locks belong to those states.
		schnittgroessenlistener.onCheckedChanged(radioGroup_schnittgroessen, radioGroup_schnittgroessen.getCheckedRadioButtonId());
		// The three listeners ignore checkedId and read the buttons themselves, so a -1 from a
		// group with nothing checked does not matter here. The beam-type replay also draws the
		// first sketch from the current field texts.
		traegersystemlistener.onCheckedChanged(radioGroup_traegersystem, radioGroup_traegersystem.getCheckedRadioButtonId());
		ortbemessunglistener.onCheckedChanged(radioGroup_ortbemessung_auswahl, radioGroup_ortbemessung_auswahl.getCheckedRadioButtonId());
		// Only checked boxes are replayed, because the rows were set to GONE at the start and
		// already fit unchecked boxes. Torsion comes after shear: if both were restored as
		// checked, the torsion replay unchecks shear and its own rows stay visible. Crack width
		// comes after bending for the same reason.
		if (checkbox_biegebemessung.isChecked()) {
			biegebemessunglistener.onCheckedChanged(checkbox_biegebemessung, true);
		}
		if (checkbox_schubbemessung.isChecked()) {
			schubbemessunglistener.onCheckedChanged(checkbox_schubbemessung, true);
		}
		if (checkbox_torsionsnachweis.isChecked()) {
			torsionsnachweislistener.onCheckedChanged(checkbox_torsionsnachweis, true);
		}
		if (checkbox_rissbreitennachweis.isChecked()) {
			rissbreitennachweislistener.onCheckedChanged(checkbox_rissbreitennachweis, true);
		}
		
    }


    /**
     * The id test lets only the continue button start berechnen, even if another view were bound
     * to this handler.
     */
    public void onButtonSchnittgroessenWeiterClick(View view) {
        // Klick auf Weiter
    	if (view.getId() == R.id.button_schnittgroessen_weiter ) {
    		berechnen();
		}
    }
    
    //Funktion, die ueberprueft, ob das Verhaeltnis der effektiven Stuetzweiten des Zweifeldtraegers <= 2.3 ist
    private boolean verhaeltnis_feldlaengen() {
    	
    	// Returns true unless compute mode and a two-span beam are both selected; only then does
    	// it build the section and a Schnittgroessen_ZFT from the field texts and compare the two
    	// effective spans. berechnen calls it as its last check, after the empty-field and
    	// span-order tests for that mode, so the fields parsed here are not empty by leer's rule.
    	final RadioButton radiobutton_schnittgroessen_berechnen =
    			findViewById(R.id.radioButton_schnittgroessen_berechnen);
    	final RadioButton radiobutton_zft = findViewById(R.id.radioButton_zft);
    	
    	final EditText editText_feldlaenge1 = findViewById(R.id.editText_feldlaenge1);
		final EditText editText_feldlaenge2 = findViewById(R.id.editText_feldlaenge2);
		final EditText editText_auflagerbreite = findViewById(R.id.editText_auflagerbreite);
		final EditText editText_normalkraft = findViewById(R.id.editText_normalkraft);
		final EditText editText_ausbaulast = findViewById(R.id.editText_ausbaulast);
		final CheckBox checkbox_qk1_feld1 = findViewById(R.id.checkbox_qk1_feld1);
		final CheckBox checkbox_qk1_feld2 = findViewById(R.id.checkbox_qk1_feld2);
		final EditText editText_verkehrslast1 = findViewById(R.id.editText_verkehrslast1);
		final EditText editText_e = findViewById(R.id.editText_e);
		final CheckBox checkbox_elastomerlager = findViewById(R.id.checkbox_elastomerlager);
		Schnittgroessen schnitt1;
		Querschnitt q1 = null;
		boolean boolean_verhaeltnis_feldlaengen = true;
		
		if (radiobutton_schnittgroessen_berechnen.isChecked() && radiobutton_zft.isChecked()) {
			if (daten_querschnitt.getString("art").equals("req")) {
    			q1 = new Rechteckquerschnitt(daten_querschnitt.getDouble("b"), 
    					daten_querschnitt.getDouble("h"),
    					daten_querschnitt.getDouble("d1"), 
    					daten_querschnitt.getDouble("d2"),
    					daten_querschnitt.getDouble("fck"));
    		}
    		else if (daten_querschnitt.getString("art").equals("plaba")) {
    			q1 = new Plattenbalken(daten_querschnitt.getDouble("b"), 
    					daten_querschnitt.getDouble("h"),
    					daten_querschnitt.getDouble("hf"),
    					daten_querschnitt.getDouble("bw"),
    					daten_querschnitt.getDouble("d1"), 
    					daten_querschnitt.getDouble("d2"),
    					daten_querschnitt.getDouble("fck"),
    					Double.parseDouble(editText_feldlaenge1.getText().toString()));
    		}
			
			// The section supplies only its area and effective depth to the force object; all
			// loads, lengths, flags and the support width come straight from the fields.
			schnitt1 = new Schnittgroessen_ZFT(
					q1.get_Ac(), q1.get_d(1),
					Double.parseDouble(editText_normalkraft.getText().toString()), 
					Double.parseDouble(editText_ausbaulast.getText().toString()), 
					Double.parseDouble(editText_verkehrslast1.getText().toString()),
					checkbox_qk1_feld1.isChecked(), checkbox_qk1_feld2.isChecked(), 
					Double.parseDouble(editText_e.getText().toString()), 
					Double.parseDouble(editText_auflagerbreite.getText().toString()),
					checkbox_elastomerlager.isChecked(), 
					Double.parseDouble(editText_feldlaenge1.getText().toString()), 
					Double.parseDouble(editText_feldlaenge2.getText().toString()));
			
			// Example: leff1 4.0 and leff2 10.0 give 2.5, which is above 2.3, so the method
			// returns false. With leff2 9.2 the ratio is exactly 2.3 and passes, because only a
			// ratio above 2.3 fails.
			boolean_verhaeltnis_feldlaengen = 
					!(schnitt1.get_leff2()/schnitt1.get_leff1() > 2.3);
		}
		return boolean_verhaeltnis_feldlaengen;
    }
    
    /**
     * An input field counts as empty when it holds nothing but blanks, decimal points and minus
     * signs, as a partly typed number does.
     */
    private static boolean leer(EditText feld) {
    	// Removes every "." and "-" before trimming, so "-." and " . " become empty while "0" does
    	// not. A zero therefore passes this test and has to be caught separately, as berechnen
    	// does for MEd and for the T-beam leff.
    	return feld.getText().toString().replaceAll("[.-]", "").trim().isEmpty();
    }

    /**
     * Runs on each tap of the continue button and on a rerun from onCreate. It looks up every view
     * itself, so it depends only on the layout and daten_querschnitt, not on onCreate's locals. In
     * compute mode it writes the computed forces into the force fields and later parses those same
     * fields for the design, so it replaces whatever the user typed there.
     */
    private void berechnen() {
    	
    	final EditText editText_leff = findViewById(R.id.editText_leff);
		final EditText editText_med = findViewById(R.id.editText_med);
		final EditText editText_mperm = findViewById(R.id.editText_mperm);
		final EditText editText_ned = findViewById(R.id.editText_ned);
		final EditText editText_ved = findViewById(R.id.editText_ved);
		final EditText editText_ved_red = findViewById(R.id.editText_ved_red);
		final EditText editText_ted = findViewById(R.id.editText_ted);
		final CheckBox checkbox_biegebemessung = findViewById(R.id.checkbox_biegebemessung);
		final CheckBox checkbox_schubbemessung = findViewById(R.id.checkbox_schubbemessung);
		final CheckBox checkbox_torsionsnachweis = findViewById(R.id.checkbox_torsionsnachweis);
		final CheckBox checkbox_rissbreitennachweis = findViewById(R.id.checkbox_rissbreitennachweis);
		final CheckBox checkbox_elastomerlager = findViewById(R.id.checkbox_elastomerlager);
		final CheckBox checkbox_qk1_feld1 = findViewById(R.id.checkbox_qk1_feld1);
		final CheckBox checkbox_qk1_feld2 = findViewById(R.id.checkbox_qk1_feld2);
		final RadioButton radiobutton_eft = findViewById(R.id.radioButton_eft);
		final RadioButton radiobutton_zft = findViewById(R.id.radioButton_zft);
		final RadioButton radiobutton_schnittgroessen_manuell =
				findViewById(R.id.radioButton_schnittgroessen_manuell);
		final RadioButton radiobutton_schnittgroessen_berechnen = 
				findViewById(R.id.radioButton_schnittgroessen_berechnen);
		
		final RadioButton radiobutton_ortbemessung_eft_auflager_a = 
				findViewById(R.id.radioButton_ortbemessung_eft_auflager_a);
		final RadioButton radiobutton_ortbemessung_eft_auflager_b = 
				findViewById(R.id.radioButton_ortbemessung_eft_auflager_b);
		final RadioButton radiobutton_ortbemessung_eft_feld = 
				findViewById(R.id.radioButton_ortbemessung_eft_feld);
		
		final RadioButton radiobutton_ortbemessung_zft_auflager_a = 
				findViewById(R.id.radioButton_ortbemessung_zft_auflager_a);
		final RadioButton radiobutton_ortbemessung_zft_auflager_c = 
				findViewById(R.id.radioButton_ortbemessung_zft_auflager_c);
		final RadioButton radiobutton_ortbemessung_zft_feld_1 = 
				findViewById(R.id.radioButton_ortbemessung_zft_feld_1);
		final RadioButton radiobutton_ortbemessung_zft_feld_2 = 
				findViewById(R.id.radioButton_ortbemessung_zft_feld_2);
		final RadioButton radiobutton_ortbemessung_zft_stuetze_bl = 
				findViewById(R.id.radioButton_ortbemessung_zft_stuetze_bl);
		final RadioButton radiobutton_ortbemessung_zft_stuetze_br = 
				findViewById(R.id.radioButton_ortbemessung_zft_stuetze_br);
		final RadioButton radiobutton_ortbemessung_auswahl_manuell =
				findViewById(R.id.radioButton_ortbemessung_auswahl_manuell);
		final RadioButton radiobutton_ortbemessung_auswahl_automatisch =
				findViewById(R.id.radioButton_ortbemessung_auswahl_automatisch);
		
		
		final EditText editText_feldlaenge1 = findViewById(R.id.editText_feldlaenge1);
		final EditText editText_feldlaenge2 = findViewById(R.id.editText_feldlaenge2);
		final EditText editText_auflagerbreite = findViewById(R.id.editText_auflagerbreite);
		final EditText editText_normalkraft = findViewById(R.id.editText_normalkraft);
		final EditText editText_ausbaulast = findViewById(R.id.editText_ausbaulast);
		final EditText editText_verkehrslast1 = findViewById(R.id.editText_verkehrslast1);
		final EditText editText_e = findViewById(R.id.editText_e);
		
		final Spinner spinner_expositionsklasse = findViewById(R.id.spinner_expositionsklasse);
		
		// The checks form one else-if chain. The first one that fails shows its toast and nothing
		// else happens. Only when all of them pass does the last branch compute and start the
		// result activity. Order matters: each check here that parses a field comes after a check
		// that rejects an empty value for that field in the same mode. Partial input such as ".",
		// "-" or "-." counts as empty.
		Schnittgroessen schnitt1 = null;
		
    	
    	//Hinweis geben, wenn manuell gerechnet wurde und vergessen wurde med oder ned einzugeben
    	if (((checkbox_biegebemessung.isChecked() || checkbox_rissbreitennachweis.isChecked())&& 
				radiobutton_schnittgroessen_manuell.isChecked() 
				&& (leer(editText_med) || leer(editText_ned)))) {
			// Bending and crack width both design with MEd and NEd. Passing this test also means
			// MEd is not empty when bending is checked in manual mode, so the next test can parse
			// it.
			Toast.makeText(getApplicationContext(), 
					getString(R.string.toast_eingabe_med_ned), Toast.LENGTH_LONG).show();
			
		}
		// Hinweis geben, wenn med nicht eingegeben wurde bei der Biegebemessung
    	else if (checkbox_biegebemessung.isChecked() && 
				radiobutton_schnittgroessen_manuell.isChecked() && Double.parseDouble(editText_med.getText().toString()) == 0) {
			Toast.makeText(getApplicationContext(), 
					getString(R.string.toast_eingabe_med), Toast.LENGTH_LONG).show();
		}
		// Hinweis geben, wenn ved und ned nicht eingegeben wurde bei der Schubbemessung
		else if (checkbox_schubbemessung.isChecked() && radiobutton_schnittgroessen_manuell.isChecked()
				&& (leer(editText_ved) 
						|| leer(editText_ved_red)
						|| leer(editText_ned))) {
			// Shear in manual mode needs the full VEd, the reduced VEd and NEd; torsion, tested
			// next, needs TEd in addition.
			Toast.makeText(getApplicationContext(), 
					getString(R.string.toast_eingabe_ved), Toast.LENGTH_LONG).show();
		}
		// Hinweis geben, wenn ved, ned und ted nicht eingegeben wurde bei der Torsionsbemessung
		else if (checkbox_torsionsnachweis.isChecked() && radiobutton_schnittgroessen_manuell.isChecked()
				&& (leer(editText_ved) 
						|| leer(editText_ved_red)
						|| leer(editText_ned)
						|| leer(editText_ted))) {
			Toast.makeText(getApplicationContext(), 
					getString(R.string.toast_eingabe_ted), Toast.LENGTH_LONG).show();
		}
		// Hinweis geben, wenn med, mperm und ned nicht eingegeben wurde bei der Rissnachweis
		else if (checkbox_rissbreitennachweis.isChecked() && radiobutton_schnittgroessen_manuell.isChecked()
				&& (leer(editText_med) || 
						leer(editText_mperm) ||
						leer(editText_ned))) {
			Toast.makeText(getApplicationContext(), 
					getString(R.string.toast_eingabe_mperm), Toast.LENGTH_LONG).show();
		}
		/*Guck ob leff eingegeben wurden, wenn Schnittgroessen selber eingegeben wurden und ein Plattenbalken vorhanden ist */
		else if (radiobutton_schnittgroessen_manuell.isChecked() && 
				daten_querschnitt.getString("art").equals("plaba") && 
				(leer(editText_leff) ||
						Double.parseDouble(editText_leff.getText().toString())==0)) {
			// A T-beam with manual forces needs a non-empty, non-zero leff. The leer test
			// short-circuits before the parse. Rectangular sections skip this check, and onCreate
			// hides their leff row.
			Toast.makeText(getApplicationContext(), 
					getString(R.string.toast_eingabe_leff), Toast.LENGTH_LONG).show();
		}
		
		else if (!(checkbox_biegebemessung.isChecked()) && !(checkbox_schubbemessung.isChecked()) && 
				!(checkbox_torsionsnachweis.isChecked()) && !(checkbox_rissbreitennachweis.isChecked())) {
			// With no check chosen there is nothing to design, so the run stops here in both
			// modes.
			Toast.makeText(getApplicationContext(), 
					getString(R.string.toast_eingabe_nachweis), Toast.LENGTH_LONG).show();
		}
		
		else if (radiobutton_eft.isChecked() && radiobutton_schnittgroessen_berechnen.isChecked()
				&& (leer(editText_feldlaenge1) ||
				leer(editText_auflagerbreite) ||
				leer(editText_normalkraft) ||
				leer(editText_ausbaulast) ||
				leer(editText_verkehrslast1) ||
				leer(editText_e)
				)) {
			// Compute mode for a single span needs all six system fields; span 2 is neither tested
			// nor used there.
			Toast.makeText(getApplicationContext(), 
					getString(R.string.toast_eingabe_system), Toast.LENGTH_LONG).show();
		}
		
		else if (radiobutton_zft.isChecked() && radiobutton_schnittgroessen_berechnen.isChecked()
				&& (leer(editText_feldlaenge1) ||
						leer(editText_feldlaenge2) ||
						leer(editText_auflagerbreite) ||
						leer(editText_normalkraft) ||
						leer(editText_ausbaulast) ||
						leer(editText_verkehrslast1) ||
						leer(editText_e)
						)) {
			Toast.makeText(getApplicationContext(), 
					getString(R.string.toast_eingabe_system), Toast.LENGTH_LONG).show();
		}
		
		else if (radiobutton_zft.isChecked() && radiobutton_schnittgroessen_berechnen.isChecked()
				&& (Double.parseDouble(editText_feldlaenge1.getText().toString()) > 
				Double.parseDouble(editText_feldlaenge2.getText().toString())
						)) {
			// Span 1 may not be longer than span 2, and equal spans pass: 6.0 and 5.0 is rejected,
			// 5.0 and 6.0 passes. Both texts can be parsed because the two-span empty test just
			// above already ran.
			Toast.makeText(getApplicationContext(), 
					getString(R.string.toast_eingabe_feldlaengen), Toast.LENGTH_LONG).show();
		}
		
		else if (!verhaeltnis_feldlaengen()) {
			Toast.makeText(getApplicationContext(), 
					getString(R.string.toast_eingabe_verhaeltnis_feldlaengen), Toast.LENGTH_LONG).show();
		}
		
		
		/*wenn die Felder nicht mehr leer sind, wird es an die Ergebnis-Activity weitergegeben*/
		else {
			
			Toast.makeText(getApplicationContext(), 
					getString(R.string.toast_eingabe_vollstaendig), Toast.LENGTH_SHORT).show();
			
			// A new bundle for the result screen. Bar and stirrup diameters, exposure class and
			// the two-layer flag are copied unchanged from the incoming bundle; the exposure class
			// is replaced later only when the crack-width check is on.
			Bundle daten_ergebnis = new Bundle();
			daten_ergebnis.putInt("stabdurchmesser", 
					daten_querschnitt.getInt("stabdurchmesser"));
			daten_ergebnis.putInt("buegeldurchmesser", 
					daten_querschnitt.getInt("buegeldurchmesser"));
			
			daten_ergebnis.putString("expositionsklasse", 
					daten_querschnitt.getString("expositionsklasse"));
			daten_ergebnis.putBoolean("zweilagig", daten_querschnitt.getBoolean("zweilagig"));
			
			// Single-span compute branch. For each place it stores the place code under
			// "ortbemessung" and fills the force fields. Values from the force object are divided
			// by 1000 before they are written, while leff is written unscaled; for example, a
			// get_M1() of 125000 shows as "125.0".
			if (radiobutton_schnittgroessen_berechnen.isChecked() && radiobutton_eft.isChecked()) {
				daten_ergebnis.putBoolean("einfeldtraeger", true);
				daten_ergebnis.putBoolean("schnittgroessen_berechnen", true);
								
				if (daten_querschnitt.getString("art").equals("req")) {
					Querschnitt q1 = new Rechteckquerschnitt(daten_querschnitt.getDouble("b"), 
							daten_querschnitt.getDouble("h"),
							daten_querschnitt.getDouble("d1"), 
							daten_querschnitt.getDouble("d2"),
							daten_querschnitt.getDouble("fck"));
					
					schnitt1 = new Schnittgroessen_EFT(
							q1.get_Ac(), q1.get_d(1),
							Double.parseDouble(editText_normalkraft.getText().toString()), 
							Double.parseDouble(editText_ausbaulast.getText().toString()), 
							Double.parseDouble(editText_verkehrslast1.getText().toString()),
							Double.parseDouble(editText_e.getText().toString()), 
							Double.parseDouble(editText_auflagerbreite.getText().toString()),
							checkbox_elastomerlager.isChecked(),
							Double.parseDouble(editText_feldlaenge1.getText().toString())
							);
					
					// Automatic selection writes the field moment together with the shear and
					// torsion at support A, so a single run covers bending, shear and torsion.
					if (radiobutton_ortbemessung_auswahl_automatisch.isChecked()) {
						daten_ergebnis.putString("ortbemessung", "automatisch");
						
						editText_med.setText(Double.toString(schnitt1.get_M1()/1000));
						editText_mperm.setText(Double.toString(schnitt1.get_M1_perm()/1000));
						editText_ned.setText(Double.toString(schnitt1.get_NEd()/1000));
						editText_ved.setText(Double.toString(schnitt1.get_A()/1000));
						editText_ved_red.setText(Double.toString(schnitt1.get_A_red()/1000));
						editText_ted.setText(Double.toString(schnitt1.get_At()/1000));
						editText_leff.setText(Double.toString(schnitt1.get_leff1()));
					}
					else if (radiobutton_ortbemessung_eft_auflager_a.isChecked()) {
						// At a support the moments are written as zero and shear, reduced shear
						// and torsion come from that support; in the field it is the other way
						// round. Support B uses the Bl values.
						daten_ergebnis.putString("ortbemessung", "eft_a");
						editText_med.setText("0");
						editText_mperm.setText("0");
						editText_ned.setText(Double.toString(schnitt1.get_NEd()/1000));
						editText_ved.setText(Double.toString(schnitt1.get_A()/1000));
						editText_ved_red.setText(Double.toString(schnitt1.get_A_red()/1000));
						editText_ted.setText(Double.toString(schnitt1.get_At()/1000));
						editText_leff.setText(Double.toString(schnitt1.get_leff1()));
					}
					else if (radiobutton_ortbemessung_eft_auflager_b.isChecked()) {
						daten_ergebnis.putString("ortbemessung", "eft_b");
						editText_med.setText("0");
						editText_mperm.setText("0");
						editText_ned.setText(Double.toString(schnitt1.get_NEd()/1000));
						editText_ved.setText(Double.toString(schnitt1.get_Bl()/1000));
						editText_ved_red.setText(Double.toString(schnitt1.get_Bl_red()/1000));
						editText_ted.setText(Double.toString(schnitt1.get_Blt()/1000));
						editText_leff.setText(Double.toString(schnitt1.get_leff1()));
					}
					else if (radiobutton_ortbemessung_eft_feld.isChecked()) {
						daten_ergebnis.putString("ortbemessung", "eft_feld");
						editText_med.setText(Double.toString(schnitt1.get_M1()/1000));
						editText_mperm.setText(Double.toString(schnitt1.get_M1_perm()/1000));
						editText_ned.setText(Double.toString(schnitt1.get_NEd()/1000));
						editText_ved.setText("0");
						editText_ved_red.setText("0");
						editText_ted.setText("0");
						editText_leff.setText(Double.toString(schnitt1.get_leff1()));
					}
					
				}
				
				else if (daten_querschnitt.getString("art").equals("plaba")) {
					// The T-beam section takes span 1's length as its last argument; the place
					// branches below match the rectangle branch.
					Querschnitt q1 = new Plattenbalken(daten_querschnitt.getDouble("b"),
							daten_querschnitt.getDouble("h"),
							daten_querschnitt.getDouble("hf"),
							daten_querschnitt.getDouble("bw"),
							daten_querschnitt.getDouble("d1"), 
							daten_querschnitt.getDouble("d2"),
							daten_querschnitt.getDouble("fck"),
							Double.parseDouble(editText_feldlaenge1.getText().toString()));
					
					schnitt1 = new Schnittgroessen_EFT(
							q1.get_Ac(), q1.get_d(1),
							Double.parseDouble(editText_normalkraft.getText().toString()), 
							Double.parseDouble(editText_ausbaulast.getText().toString()), 
							Double.parseDouble(editText_verkehrslast1.getText().toString()),
							Double.parseDouble(editText_e.getText().toString()), 
							Double.parseDouble(editText_auflagerbreite.getText().toString()),
							checkbox_elastomerlager.isChecked(),
							Double.parseDouble(editText_feldlaenge1.getText().toString()));
					
					if (radiobutton_ortbemessung_auswahl_automatisch.isChecked()) {
						daten_ergebnis.putString("ortbemessung", "automatisch");
						
						editText_med.setText(Double.toString(schnitt1.get_M1()/1000));
						editText_mperm.setText(Double.toString(schnitt1.get_M1_perm()/1000));
						editText_ned.setText(Double.toString(schnitt1.get_NEd()/1000));
						editText_ved.setText(Double.toString(schnitt1.get_A()/1000));
						editText_ved_red.setText(Double.toString(schnitt1.get_A_red()/1000));
						editText_ted.setText(Double.toString(schnitt1.get_At()/1000));
						editText_leff.setText(Double.toString(schnitt1.get_leff1()));
					}
					else if (radiobutton_ortbemessung_eft_auflager_a.isChecked()) {
						daten_ergebnis.putString("ortbemessung", "eft_a");
						editText_med.setText("0");
						editText_mperm.setText("0");
						editText_ned.setText(Double.toString(schnitt1.get_NEd()/1000));
						editText_ved.setText(Double.toString(schnitt1.get_A()/1000));
						editText_ved_red.setText(Double.toString(schnitt1.get_A_red()/1000));
						editText_ted.setText(Double.toString(schnitt1.get_At()/1000));
						editText_leff.setText(Double.toString(schnitt1.get_leff1()));
					}
					else if (radiobutton_ortbemessung_eft_auflager_b.isChecked()) {
						daten_ergebnis.putString("ortbemessung", "eft_b");
						editText_med.setText("0");
						editText_mperm.setText("0");
						editText_ned.setText(Double.toString(schnitt1.get_NEd()/1000));
						editText_ved.setText(Double.toString(schnitt1.get_Bl()/1000));
						editText_ved_red.setText(Double.toString(schnitt1.get_Bl_red()/1000));
						editText_ted.setText(Double.toString(schnitt1.get_Blt()/1000));
						editText_leff.setText(Double.toString(schnitt1.get_leff1()));
					}
					else if (radiobutton_ortbemessung_eft_feld.isChecked()) {
						daten_ergebnis.putString("ortbemessung", "eft_feld");
						editText_med.setText(Double.toString(schnitt1.get_M1()/1000));
						editText_mperm.setText(Double.toString(schnitt1.get_M1_perm()/1000));
						editText_ned.setText(Double.toString(schnitt1.get_NEd()/1000));
						editText_ved.setText("0");
						editText_ved_red.setText("0");
						editText_ted.setText("0");
						editText_leff.setText(Double.toString(schnitt1.get_leff1()));
					}
					
				}
			}
			
			else if (radiobutton_schnittgroessen_berechnen.isChecked() && radiobutton_zft.isChecked()) {
				// Two-span compute branch. It has six manual places, and each support or field
				// uses the effective span of the span it belongs to.
				daten_ergebnis.putBoolean("einfeldtraeger", false);
				daten_ergebnis.putBoolean("schnittgroessen_berechnen", true);
				if (daten_querschnitt.getString("art").equals("req")) {
					Querschnitt q1 = new Rechteckquerschnitt(daten_querschnitt.getDouble("b"), 
							daten_querschnitt.getDouble("h"),
							daten_querschnitt.getDouble("d1"), 
							daten_querschnitt.getDouble("d2"),
							daten_querschnitt.getDouble("fck"));
					
					schnitt1 = new Schnittgroessen_ZFT(
							q1.get_Ac(), q1.get_d(1),
							Double.parseDouble(editText_normalkraft.getText().toString()), 
							Double.parseDouble(editText_ausbaulast.getText().toString()), 
							Double.parseDouble(editText_verkehrslast1.getText().toString()),
							checkbox_qk1_feld1.isChecked(),
							checkbox_qk1_feld2.isChecked(), 
							Double.parseDouble(editText_e.getText().toString()), 
							Double.parseDouble(editText_auflagerbreite.getText().toString()),
							checkbox_elastomerlager.isChecked(), 
							Double.parseDouble(editText_feldlaenge1.getText().toString()), 
							Double.parseDouble(editText_feldlaenge2.getText().toString()));
					
					if (radiobutton_ortbemessung_auswahl_automatisch.isChecked()) {
						daten_ergebnis.putString("ortbemessung", "automatisch");
						// "Mb" and "Mb_max" are put here and in the T-beam copy below. The
						// support-moment bending further down reads "Mb" back from this bundle,
						// not from a field.
						daten_ergebnis.putDouble("Mb", schnitt1.get_Mb()/1000);
						daten_ergebnis.putDouble("Mb_max", schnitt1.get_Mb_max()/1000);
						
						// The governing moment is the larger field moment; on a tie M1 wins. Shear
						// is the largest of the four support values A, Bl, Br and C; Bl is negative
						// by the table's sign, so it competes and is handed on with the sign turned,
						// its v_red too. v_red is taken from the same support by testing equality
						// in that order, so on a tie the earlier support supplies the reduced
						// value. Torsion compares only the end supports A and C.
						double m = Math.max(schnitt1.get_M1(), schnitt1.get_M2());
						// Example: A 50, Bl -70, Br 65 and C 40 give v1 = max(50, 70) = 70, v2 =
						// max(65, 40) = 65 and v = 70. Since v equals -Bl, v_red becomes -Bl_red.
						// With M1 80 and M2 95, m is 95 and field 2 governs below.
						double v1 = Math.max(schnitt1.get_A(), -schnitt1.get_Bl());
						double v2 = Math.max(schnitt1.get_Br(), schnitt1.get_C());
						double v = Math.max(v1, v2);
						double v_red = 0;
						if (v == schnitt1.get_A()) {
							v_red = schnitt1.get_A_red();
						}
						else if (v == -schnitt1.get_Bl()) {
							v_red = -schnitt1.get_Bl_red();
						}
						else if (v == schnitt1.get_Br()) {
							v_red = schnitt1.get_Br_red();
						}
						else if (v == schnitt1.get_C()) {
							v_red = schnitt1.get_C_red();
						}
						double t = Math.max(schnitt1.get_At(), schnitt1.get_Ct());
						
						// leff and the permanent moment are taken from the governing field, and
						// that field's place button is checked so the screen shows which field was
						// used. If m matched neither test, both would stay 0.
						double leff = 0;
						double mperm = 0;
						if (m == schnitt1.get_M1()) {
							leff = schnitt1.get_leff1();
							mperm = schnitt1.get_M1_perm();
							radiobutton_ortbemessung_zft_feld_1.setChecked(true);
							daten_ergebnis.putString("massgebendes_feld", "1");
						}
						else if (m == schnitt1.get_M2()) {
							leff = schnitt1.get_leff2();
							mperm = schnitt1.get_M2_perm();
							radiobutton_ortbemessung_zft_feld_2.setChecked(true);
							daten_ergebnis.putString("massgebendes_feld", "2");
						}
						
						editText_med.setText(Double.toString(m/1000));
						editText_mperm.setText(Double.toString(mperm/1000));
						editText_ned.setText(Double.toString(schnitt1.get_NEd()/1000));
						editText_ved.setText(Double.toString(v/1000));
						editText_ved_red.setText(Double.toString(v_red/1000));
						editText_ted.setText(Double.toString(t/1000));
						editText_leff.setText(Double.toString(leff));
					}
					else if (radiobutton_ortbemessung_zft_auflager_a.isChecked()) {
						daten_ergebnis.putString("ortbemessung", "zft_a");
						editText_med.setText("0");
						editText_mperm.setText("0");
						editText_ned.setText(Double.toString(schnitt1.get_NEd()/1000));
						editText_ved.setText(Double.toString(schnitt1.get_A()/1000));
						editText_ved_red.setText(Double.toString(schnitt1.get_A_red()/1000));
						editText_ted.setText(Double.toString(schnitt1.get_At()/1000));
						editText_leff.setText(Double.toString(schnitt1.get_leff1()));
					}
					else if (radiobutton_ortbemessung_zft_stuetze_bl.isChecked()) {
						// Support B, left side: the moment fields get the support moment Mb and
						// its permanent part, shear and torsion come from Bl, and leff from span
						// 1. Mb_max goes only into the bundle.
						daten_ergebnis.putString("ortbemessung", "zft_bl");
						editText_med.setText(Double.toString(schnitt1.get_Mb()/1000));
						daten_ergebnis.putDouble("Mb_max", schnitt1.get_Mb_max()/1000);
						editText_mperm.setText(Double.toString(schnitt1.get_Mb_perm()/1000));
						editText_ned.setText(Double.toString(schnitt1.get_NEd()/1000));
						editText_ved.setText(Double.toString(schnitt1.get_Bl()/1000));
						editText_ted.setText(Double.toString(schnitt1.get_Blt()/1000));
						editText_ved_red.setText(Double.toString(schnitt1.get_Bl_red()/1000));
						editText_leff.setText(Double.toString(schnitt1.get_leff1()));
					}
					else if (radiobutton_ortbemessung_zft_stuetze_br.isChecked()) {
						// Support B, right side: the same support moment Mb, with shear and
						// torsion from Br and leff from span 2.
						daten_ergebnis.putString("ortbemessung", "zft_br");
						editText_med.setText(Double.toString(schnitt1.get_Mb()/1000));
						daten_ergebnis.putDouble("Mb_max", schnitt1.get_Mb_max()/1000);
						editText_mperm.setText(Double.toString(schnitt1.get_Mb_perm()/1000));
						editText_ned.setText(Double.toString(schnitt1.get_NEd()/1000));
						editText_ved.setText(Double.toString(schnitt1.get_Br()/1000));
						editText_ved_red.setText(Double.toString(schnitt1.get_Br_red()/1000));
						editText_ted.setText(Double.toString(schnitt1.get_Brt()/1000));
						editText_leff.setText(Double.toString(schnitt1.get_leff2()));
					}
					else if (radiobutton_ortbemessung_zft_auflager_c.isChecked()) {
						// End support C belongs to span 2, so leff2 is written; the moments are
						// zero as at support A.
						daten_ergebnis.putString("ortbemessung", "zft_c");
						editText_med.setText("0");
						editText_mperm.setText("0");
						editText_ned.setText(Double.toString(schnitt1.get_NEd()/1000));
						editText_ved.setText(Double.toString(schnitt1.get_C()/1000));
						editText_ved_red.setText(Double.toString(schnitt1.get_C_red()/1000));
						editText_ted.setText(Double.toString(schnitt1.get_Ct()/1000));
						editText_leff.setText(Double.toString(schnitt1.get_leff2()));
					}
					else if (radiobutton_ortbemessung_zft_feld_1.isChecked()) {
						// Field places in the two-span beam write zero shear but keep a field
						// torsion, Tf1 here and Tf2 for field 2, unlike the single-span field,
						// where torsion is written as zero.
						daten_ergebnis.putString("ortbemessung", "zft_feld1");
						editText_med.setText(Double.toString(schnitt1.get_M1()/1000));
						editText_mperm.setText(Double.toString(schnitt1.get_M1_perm()/1000));
						editText_ned.setText(Double.toString(schnitt1.get_NEd()/1000));
						editText_ved.setText("0");
						editText_ved_red.setText("0");
						editText_ted.setText(Double.toString(schnitt1.get_Tf1()/1000));
						editText_leff.setText(Double.toString(schnitt1.get_leff1()));
					}
					else if (radiobutton_ortbemessung_zft_feld_2.isChecked()) {
						daten_ergebnis.putString("ortbemessung", "zft_feld2");
						editText_med.setText(Double.toString(schnitt1.get_M2()/1000));
						editText_mperm.setText(Double.toString(schnitt1.get_M2_perm()/1000));
						editText_ned.setText(Double.toString(schnitt1.get_NEd()/1000));
						editText_ved.setText("0");
						editText_ved_red.setText("0");
						editText_ted.setText(Double.toString(schnitt1.get_Tf2()/1000));
						editText_leff.setText(Double.toString(schnitt1.get_leff2()));
					}
					
				}
				
				else if (daten_querschnitt.getString("art").equals("plaba")) {
					
					// T-beam copy of the two-span branch; only the section differs, built with
					// span 1's length as its last argument.
					Querschnitt q1 = new Plattenbalken(daten_querschnitt.getDouble("b"),
							daten_querschnitt.getDouble("h"),
							daten_querschnitt.getDouble("hf"),
							daten_querschnitt.getDouble("bw"),
							daten_querschnitt.getDouble("d1"), 
							daten_querschnitt.getDouble("d2"),
							daten_querschnitt.getDouble("fck"),
							Double.parseDouble(editText_feldlaenge1.getText().toString()));
					
					schnitt1 = new Schnittgroessen_ZFT(
							q1.get_Ac(), q1.get_d(1),
							Double.parseDouble(editText_normalkraft.getText().toString()), 
							Double.parseDouble(editText_ausbaulast.getText().toString()), 
							Double.parseDouble(editText_verkehrslast1.getText().toString()),
							checkbox_qk1_feld1.isChecked(), checkbox_qk1_feld2.isChecked(), 
							Double.parseDouble(editText_e.getText().toString()), 
							Double.parseDouble(editText_auflagerbreite.getText().toString()),
							checkbox_elastomerlager.isChecked(), 
							Double.parseDouble(editText_feldlaenge1.getText().toString()), 
							Double.parseDouble(editText_feldlaenge2.getText().toString()));
					
					if (radiobutton_ortbemessung_auswahl_automatisch.isChecked()) {
						daten_ergebnis.putString("ortbemessung", "automatisch");
						daten_ergebnis.putDouble("Mb", schnitt1.get_Mb()/1000);
						daten_ergebnis.putDouble("Mb_max", schnitt1.get_Mb_max()/1000);
						
						double m = Math.max(schnitt1.get_M1(), schnitt1.get_M2());
						double v1 = Math.max(schnitt1.get_A(), -schnitt1.get_Bl());
						double v2 = Math.max(schnitt1.get_Br(), schnitt1.get_C());
						double v = Math.max(v1, v2);
						double v_red = 0;
						if (v == schnitt1.get_A()) {
							v_red = schnitt1.get_A_red();
						}
						else if (v == -schnitt1.get_Bl()) {
							v_red = -schnitt1.get_Bl_red();
						}
						else if (v == schnitt1.get_Br()) {
							v_red = schnitt1.get_Br_red();
						}
						else if (v == schnitt1.get_C()) {
							v_red = schnitt1.get_C_red();
						}
						double t = Math.max(schnitt1.get_At(), schnitt1.get_Ct());
						
						double leff = 0;
						double mperm = 0;
						// Checking field 1 or field 2 here steers the T-beam l0 choice below: it
						// tests the field buttons before the support buttons, so after an
						// automatic run l0 is 0.85 times this leff.
						if (m == schnitt1.get_M1()) {
							leff = schnitt1.get_leff1();
							mperm = schnitt1.get_M1_perm();
							radiobutton_ortbemessung_zft_feld_1.setChecked(true);
							daten_ergebnis.putString("massgebendes_feld", "1");
						}
						else if (m == schnitt1.get_M2()) {
							leff = schnitt1.get_leff2();
							mperm = schnitt1.get_M2_perm();
							radiobutton_ortbemessung_zft_feld_2.setChecked(true);
							daten_ergebnis.putString("massgebendes_feld", "2");
						}
						
						editText_med.setText(Double.toString(m/1000));
						editText_mperm.setText(Double.toString(mperm/1000));
						editText_ned.setText(Double.toString(schnitt1.get_NEd()/1000));
						editText_ved.setText(Double.toString(v/1000));
						editText_ved_red.setText(Double.toString(v_red/1000));
						editText_ted.setText(Double.toString(t/1000));
						editText_leff.setText(Double.toString(leff));
					}
					else if (radiobutton_ortbemessung_zft_auflager_a.isChecked()) {
						daten_ergebnis.putString("ortbemessung", "zft_a");
						editText_med.setText("0");
						editText_mperm.setText("0");
						editText_ned.setText(Double.toString(schnitt1.get_NEd()/1000));
						editText_ved.setText(Double.toString(schnitt1.get_A()/1000));
						editText_ved_red.setText(Double.toString(schnitt1.get_A_red()/1000));
						editText_ted.setText(Double.toString(schnitt1.get_At()/1000));
						editText_leff.setText(Double.toString(schnitt1.get_leff1()));
					}
					else if (radiobutton_ortbemessung_zft_stuetze_bl.isChecked()) {
						daten_ergebnis.putString("ortbemessung", "zft_bl");
						editText_med.setText(Double.toString(schnitt1.get_Mb()/1000));
						daten_ergebnis.putDouble("Mb_max", schnitt1.get_Mb_max()/1000);
						editText_mperm.setText(Double.toString(schnitt1.get_Mb_perm()/1000));
						editText_ned.setText(Double.toString(schnitt1.get_NEd()/1000));
						editText_ved.setText(Double.toString(schnitt1.get_Bl()/1000));
						editText_ved_red.setText(Double.toString(schnitt1.get_Bl_red()/1000));
						editText_ted.setText(Double.toString(schnitt1.get_Blt()/1000));
						editText_leff.setText(Double.toString(schnitt1.get_leff1()));
					}
					else if (radiobutton_ortbemessung_zft_stuetze_br.isChecked()) {
						daten_ergebnis.putString("ortbemessung", "zft_br");
						editText_med.setText(Double.toString(schnitt1.get_Mb()/1000));
						daten_ergebnis.putDouble("Mb_max", schnitt1.get_Mb_max()/1000);
						editText_mperm.setText(Double.toString(schnitt1.get_Mb_perm()/1000));
						editText_ned.setText(Double.toString(schnitt1.get_NEd()/1000));
						editText_ved.setText(Double.toString(schnitt1.get_Br()/1000));
						editText_ved_red.setText(Double.toString(schnitt1.get_Br_red()/1000));
						editText_ted.setText(Double.toString(schnitt1.get_Brt()/1000));
						editText_leff.setText(Double.toString(schnitt1.get_leff2()));
					}
					else if (radiobutton_ortbemessung_zft_auflager_c.isChecked()) {
						daten_ergebnis.putString("ortbemessung", "zft_c");
						editText_med.setText("0");
						editText_mperm.setText("0");
						editText_ned.setText(Double.toString(schnitt1.get_NEd()/1000));
						editText_ved.setText(Double.toString(schnitt1.get_C()/1000));
						editText_ved_red.setText(Double.toString(schnitt1.get_C_red()/1000));
						editText_ted.setText(Double.toString(schnitt1.get_Ct()/1000));
						editText_leff.setText(Double.toString(schnitt1.get_leff2()));
					}
					else if (radiobutton_ortbemessung_zft_feld_1.isChecked()) {
						daten_ergebnis.putString("ortbemessung", "zft_feld1");
						editText_med.setText(Double.toString(schnitt1.get_M1()/1000));
						editText_mperm.setText(Double.toString(schnitt1.get_M1_perm()/1000));
						editText_ned.setText(Double.toString(schnitt1.get_NEd()/1000));
						editText_ved.setText("0");
						editText_ved_red.setText("0");
						editText_ted.setText(Double.toString(schnitt1.get_Tf1()/1000));
						editText_leff.setText(Double.toString(schnitt1.get_leff1()));
					}
					else if (radiobutton_ortbemessung_zft_feld_2.isChecked()) {
						daten_ergebnis.putString("ortbemessung", "zft_feld2");
						editText_med.setText(Double.toString(schnitt1.get_M2()/1000));
						editText_mperm.setText(Double.toString(schnitt1.get_M2_perm()/1000));
						editText_ned.setText(Double.toString(schnitt1.get_NEd()/1000));
						editText_ved.setText("0");
						editText_ved_red.setText("0");
						editText_ted.setText(Double.toString(schnitt1.get_Tf2()/1000));
						editText_leff.setText(Double.toString(schnitt1.get_leff2()));
					}
					
				}
			}
			
			// All four flags start false and are set true only by the checks that run, so every
			// flag key is present in the bundle.
			daten_ergebnis.putBoolean("biegebemessung", false);
			daten_ergebnis.putBoolean("schubbemessung", false);
			daten_ergebnis.putBoolean("torsionsnachweis", false);
			daten_ergebnis.putBoolean("rissbreitennachweis", false);
			
			// The section is built again from the incoming bundle, since the section objects of
			// the force stage are local to their branches.
			if (daten_querschnitt.getString("art").equals("req")) {
				Querschnitt q1 = new Rechteckquerschnitt(daten_querschnitt.getDouble("b"), 
						daten_querschnitt.getDouble("h"),
						daten_querschnitt.getDouble("d1"), 
						daten_querschnitt.getDouble("d2"),
						daten_querschnitt.getDouble("fck"));
				
				daten_ergebnis.putString("art", daten_querschnitt.getString("art"));
				daten_ergebnis.putDouble("b", q1.get_b());
				daten_ergebnis.putDouble("h", q1.get_h());
				daten_ergebnis.putDouble("d", q1.get_d(1));
				daten_ergebnis.putDouble("d1", q1.get_d1());
				daten_ergebnis.putDouble("d2", q1.get_d2());
				daten_ergebnis.putDouble("fck", q1.get_fck());
				
				// In manual mode leff is put as 0.0 here, but the manual block near the end puts
				// the leff field's value under the same key, and that later put wins.
				if (radiobutton_schnittgroessen_berechnen.isChecked()) {
					daten_ergebnis.putDouble("leff", Double.parseDouble(editText_leff.getText().toString()));
				}
				else {
					daten_ergebnis.putDouble("leff", 0.0);
				}
				// get_bw() is sent as "beff" and half the height as "schwerpunkt": for example, h
				// 0.6 gives 0.3.
				daten_ergebnis.putDouble("beff", q1.get_bw());
				daten_ergebnis.putDouble("schwerpunkt", q1.get_h()/2);
				daten_ergebnis.putDouble("iy", q1.get_iy());
				
				if (checkbox_biegebemessung.isChecked() == true) {
					daten_ergebnis.putBoolean("biegebemessung", true);
					// MEd and NEd are parsed from the fields, which compute mode filled earlier in
					// this call. Double.toString followed by parseDouble gives back the same
					// double, so the round trip through the text loses nothing.
					Biegebemessung b1 = new Biegebemessung(q1, 
							Double.parseDouble(editText_med.getText().toString()),
							Double.parseDouble(editText_ned.getText().toString()));
					
					daten_ergebnis.putDouble("meds", b1.get_MEds());
					daten_ergebnis.putDouble("med", b1.get_MEd());
					daten_ergebnis.putDouble("ned", b1.get_NEd());
					daten_ergebnis.putDouble("erfAs1", b1.get_erfAs1());
					daten_ergebnis.putDouble("erfAs2", b1.get_erfAs2());
					daten_ergebnis.putDouble("minAs", b1.get_min_As());
					daten_ergebnis.putDouble("mueds", b1.get_MuEds());
					daten_ergebnis.putDouble("omega", b1.get_Omega());
					daten_ergebnis.putDouble("xi", b1.get_Xi());
					
					/*Falls es sich um ein statisches System handelt und m stuetze ermittelt wurde, 
					 * jetzt auch noetige Werte ermitteln, um Stuetzmoment zu bemessen*/
					if (radiobutton_ortbemessung_auswahl_automatisch.isChecked() && 
							radiobutton_schnittgroessen_berechnen.isChecked() && radiobutton_zft.isChecked()) {
						
						daten_ergebnis.putBoolean("stuetze_biegebemessung", true);
						
						// "Mb" is put only in the two-span automatic branches, so only a two-span
						// beam has a support moment to design.
						Biegebemessung b2 = new Biegebemessung(q1, daten_ergebnis.getDouble("Mb"),
								Double.parseDouble(editText_ned.getText().toString()));
						
						daten_ergebnis.putDouble("stuetze_meds", b2.get_MEds());
						daten_ergebnis.putDouble("stuetze_med", b2.get_MEd());
						daten_ergebnis.putDouble("stuetze_ned", b2.get_NEd());
						daten_ergebnis.putDouble("stuetze_erfAs1", b2.get_erfAs1());
						daten_ergebnis.putDouble("stuetze_erfAs2", b2.get_erfAs2());
						daten_ergebnis.putDouble("stuetze_minAs", b2.get_min_As());
						daten_ergebnis.putDouble("stuetze_mueds", b2.get_MuEds());
						daten_ergebnis.putDouble("stuetze_omega", b2.get_Omega());
						daten_ergebnis.putDouble("stuetze_xi", b2.get_Xi());
						
						
						
					}
				}
				
				
				// "ved", "ved_red" and "ned" are also written by the bending and torsion blocks,
				// and the last put wins. The torsion listener unchecks and locks shear, so the
				// screen does not let shear and torsion be checked together.
				if (checkbox_schubbemessung.isChecked()== true) {
					daten_ergebnis.putBoolean("schubbemessung", true);
					Schubbemessung s1 = new Schubbemessung(q1,
							Double.parseDouble(editText_ved.getText().toString()), 
							Double.parseDouble(editText_ved_red.getText().toString()),
							Double.parseDouble(editText_ned.getText().toString()));
					
					daten_ergebnis.putDouble("ved", s1.get_VEd());
					daten_ergebnis.putDouble("ved_red", s1.get_VEd_red());
					daten_ergebnis.putDouble("ned", s1.get_NEd());
					daten_ergebnis.putDouble("vrd_c", s1.get_vrd_cc());
					daten_ergebnis.putDouble("vrd_max", s1.get_vrd_max());
					daten_ergebnis.putDouble("cot_theta", s1.get_cot_theta());
					daten_ergebnis.putDouble("erf_asw", s1.get_erf_asw());
					daten_ergebnis.putDouble("min_asw", s1.get_min_asw());
				}
				if (checkbox_torsionsnachweis.isChecked() == true) {
					daten_ergebnis.putBoolean("torsionsnachweis", true);
					// The final false is passed for the whole section; the T-beam branch passes
					// true for its web and flange parts.
					Torsionsnachweis t1 = new Torsionsnachweis(q1,
							Double.parseDouble(editText_ted.getText().toString()), 
							Double.parseDouble(editText_ved.getText().toString()),
							Double.parseDouble(editText_ved_red.getText().toString()),
							Double.parseDouble(editText_ned.getText().toString()),
							false);
					daten_ergebnis.putDouble("ted", t1.get_TEd());
					daten_ergebnis.putDouble("ved", t1.get_VEd());
					daten_ergebnis.putDouble("ved_red", t1.get_VEd_red());
					daten_ergebnis.putDouble("ned", t1.get_NEd());
					daten_ergebnis.putDouble("vrd_c", t1.get_vrd_cc());
					daten_ergebnis.putDouble("vrd_max", t1.get_vrd_max());
					daten_ergebnis.putDouble("cot_theta", t1.get_cot_theta());
					daten_ergebnis.putDouble("erf_asw", t1.get_erf_asw());
					daten_ergebnis.putDouble("trd_max", t1.get_trd_max());
					daten_ergebnis.putDouble("erf_asw_t", t1.get_erf_asw_t());
					daten_ergebnis.putDouble("erf_asw_v", t1.get_erf_asw_v());
					daten_ergebnis.putDouble("min_asw", t1.get_min_asw());
					daten_ergebnis.putDouble("erf_Asl_oben_unten", t1.get_erf_Asl_oben_unten_t());
					daten_ergebnis.putDouble("erf_Asl_seite", t1.get_erf_Asl_seite_t());
					
					// The interaction uses this check's own vrd_max, while the T-beam branch uses
					// the shear design's vrd_max.
					daten_ergebnis.putDouble("interaktion", t1.get_interaktion(t1.get_vrd_max()));
				}
				if (checkbox_rissbreitennachweis.isChecked() == true) {
					daten_ergebnis.putBoolean("rissbreitennachweis", true);
					daten_ergebnis.putDouble("mperm", Double.parseDouble(editText_mperm.getText().toString()));
					// The spinner's text replaces the exposure class copied from the incoming
					// bundle only when crack width is checked.
					String expo = String.valueOf(spinner_expositionsklasse.getSelectedItem().toString());
					daten_ergebnis.putString("expositionsklasse", expo);
				}
				
			}
			else if (daten_querschnitt.getString("art").equals("plaba")) {
				
				//l0 je nach gewaehlter Bemessungsstelle
				double l0 = 0.0;
				// l0 depends on mode and place: manual mode and single spans use leff as it is.
				// Two-span supports A and C and the two fields use 0.85 × leff, for example 6.0
				// gives 5.1. The inner supports Bl and Br use 0.15 times the sum of both effective
				// spans. If no case matches, l0 stays 0.0.
				if (radiobutton_schnittgroessen_manuell.isChecked() == true) {
					l0 = Double.parseDouble(editText_leff.getText().toString());
				}
				else if (radiobutton_eft.isChecked() == true) {
					l0 = Double.parseDouble(editText_leff.getText().toString());
				}
				else if (radiobutton_ortbemessung_zft_auflager_a.isChecked() ||
						radiobutton_ortbemessung_zft_auflager_c.isChecked() ||
						radiobutton_ortbemessung_zft_feld_1.isChecked() ||
						radiobutton_ortbemessung_zft_feld_2.isChecked()) {
					l0 = 0.85 * Double.parseDouble(editText_leff.getText().toString());
				}
				else if (radiobutton_ortbemessung_zft_stuetze_bl.isChecked() ||
						radiobutton_ortbemessung_zft_stuetze_br.isChecked()) {
					// Reached only in compute mode for a two-span beam, so schnitt1 is the
					// two-span force object. Example: leff1 5.0 and leff2 7.0 give 0.15 × 12.0 =
					// 1.8.
					l0 = 0.15 * (schnitt1.get_leff1()+schnitt1.get_leff2());
				}
				
				// The T-beam section depends on l0, so it can only be built after the place is
				// known; beff and the centroid sent below come from this section.
				Querschnitt q1 = new Plattenbalken(daten_querschnitt.getDouble("b"),
						daten_querschnitt.getDouble("h"),
						daten_querschnitt.getDouble("hf"),
						daten_querschnitt.getDouble("bw"),
						daten_querschnitt.getDouble("d1"), 
						daten_querschnitt.getDouble("d2"),
						daten_querschnitt.getDouble("fck"),
						l0);
				
				daten_ergebnis.putString("art", daten_querschnitt.getString("art"));
				daten_ergebnis.putDouble("b", q1.get_b());
				daten_ergebnis.putDouble("h", q1.get_h());
				daten_ergebnis.putDouble("hf", q1.get_hf());
				daten_ergebnis.putDouble("d", q1.get_d(1));
				daten_ergebnis.putDouble("d1", q1.get_d1());
				daten_ergebnis.putDouble("d2", q1.get_d2());
				daten_ergebnis.putDouble("bw", q1.get_bw());
				daten_ergebnis.putDouble("fck", q1.get_fck());
				daten_ergebnis.putDouble("l0", l0);
				// "leff" always carries the field value, while "l0" carries the length this
				// section was built with.
				daten_ergebnis.putDouble("leff", Double.parseDouble(editText_leff.getText().toString()));
				daten_ergebnis.putDouble("beff", q1.get_beff());
				daten_ergebnis.putDouble("schwerpunkt", q1.get_schwerpunkt());
				daten_ergebnis.putDouble("iy", q1.get_iy());
				
				if (checkbox_biegebemessung.isChecked()) {
					daten_ergebnis.putBoolean("biegebemessung", true);
					Biegebemessung b1 =
							new Biegebemessung(q1,
									Double.parseDouble(editText_med.getText().toString()),
									Double.parseDouble(editText_ned.getText().toString()));
					
					daten_ergebnis.putDouble("mueds", b1.get_MuEds());
					daten_ergebnis.putDouble("meds", b1.get_MEds());
					daten_ergebnis.putDouble("med", b1.get_MEd());
					daten_ergebnis.putDouble("ned", b1.get_NEd());
					daten_ergebnis.putDouble("omega", b1.get_Omega());
					daten_ergebnis.putDouble("xi", b1.get_Xi());
					daten_ergebnis.putDouble("x", b1.get_x());
					daten_ergebnis.putDouble("x_neu", b1.get_x_neu());
					daten_ergebnis.putDouble("erfAs1", b1.get_erfAs1());
					daten_ergebnis.putDouble("erfAs2", b1.get_erfAs2());
					daten_ergebnis.putDouble("minAs", b1.get_min_As());
					daten_ergebnis.putDouble("betondehnung_plattenmitte", b1.get_betondehnung_plattenmitte());
					
					/*Falls es sich um ein statisches System handelt und m stuetze ermittelt wurde, 
					 * jetzt auch noetige Werte ermitteln, um Stuetzmoment zu bemessen*/
					if (radiobutton_ortbemessung_auswahl_automatisch.isChecked() && 
							radiobutton_schnittgroessen_berechnen.isChecked() && radiobutton_zft.isChecked()) {
						
						daten_ergebnis.putBoolean("stuetze_biegebemessung", true);
						
						// The support section uses 0.15 times the summed effective spans, as the
						// support-place case above does. It is sent as "stuetze_l0", while "l0"
						// keeps the value chosen above.
						l0 = 0.15 * (schnitt1.get_leff1()+schnitt1.get_leff2());
						
						// q1 is replaced here. When bending, automatic selection and compute mode
						// are all on for a two-span beam, the shear and torsion checks further down
						// in this branch use this support section, not the section built with the l0
						// chosen above.
						q1 = new Plattenbalken(daten_querschnitt.getDouble("b"),
								daten_querschnitt.getDouble("h"),
								daten_querschnitt.getDouble("hf"),
								daten_querschnitt.getDouble("bw"),
								daten_querschnitt.getDouble("d1"), 
								daten_querschnitt.getDouble("d2"),
								daten_querschnitt.getDouble("fck"),
								l0);
						
						daten_ergebnis.putDouble("stuetze_l0", l0);
						
						// Same "Mb" lookup as in the rectangle branch.
						Biegebemessung b2 = new Biegebemessung(q1, daten_ergebnis.getDouble("Mb"),
								Double.parseDouble(editText_ned.getText().toString()));
						
						
						daten_ergebnis.putDouble("stuetze_meds", b2.get_MEds());
						daten_ergebnis.putDouble("stuetze_med", b2.get_MEd());
						daten_ergebnis.putDouble("stuetze_ned", b2.get_NEd());
						daten_ergebnis.putDouble("stuetze_erfAs1", b2.get_erfAs1());
						daten_ergebnis.putDouble("stuetze_erfAs2", b2.get_erfAs2());
						daten_ergebnis.putDouble("stuetze_minAs", b2.get_min_As());
						daten_ergebnis.putDouble("stuetze_mueds", b2.get_MuEds());
						daten_ergebnis.putDouble("stuetze_omega", b2.get_Omega());
						daten_ergebnis.putDouble("stuetze_xi", b2.get_Xi());
						daten_ergebnis.putDouble("stuetze_x", b2.get_x());
						daten_ergebnis.putDouble("stuetze_x_neu", b2.get_x_neu());
						daten_ergebnis.putDouble("stuetze_betondehnung_plattenmitte", b2.get_betondehnung_plattenmitte());
					}
				}
				
				if (checkbox_schubbemessung.isChecked()) {
					daten_ergebnis.putBoolean("schubbemessung", true);
					Schubbemessung s1 = 
							new Schubbemessung(q1,
									Double.parseDouble(editText_ved.getText().toString()), 
									Double.parseDouble(editText_ved_red.getText().toString()),
									Double.parseDouble(editText_ned.getText().toString()));
					
					daten_ergebnis.putDouble("ved", s1.get_VEd());
					daten_ergebnis.putDouble("ved_red", s1.get_VEd_red());
					daten_ergebnis.putDouble("ned", s1.get_NEd());
					daten_ergebnis.putDouble("vrd_c", s1.get_vrd_cc());
					daten_ergebnis.putDouble("vrd_max", s1.get_vrd_max());
					daten_ergebnis.putDouble("cot_theta", s1.get_cot_theta());
					daten_ergebnis.putDouble("erf_asw", s1.get_erf_asw());
					daten_ergebnis.putDouble("min_asw", s1.get_min_asw());
				}
					
					
				// The whole T-beam is first checked with the total TEd; that object also supplies
				// the torsion stiffnesses of web and flange used to split TEd below.
				if (checkbox_torsionsnachweis.isChecked() == true) {
					daten_ergebnis.putBoolean("torsionsnachweis", true);
							
					Torsionsnachweis t1 = new Torsionsnachweis(q1,
							Double.parseDouble(editText_ted.getText().toString()), 
							Double.parseDouble(editText_ved.getText().toString()),
							Double.parseDouble(editText_ved_red.getText().toString()),
							Double.parseDouble(editText_ned.getText().toString()),
							false);
					
					// A shear design of the same section runs here even when the shear box is off,
					// and its results fill the shear keys sent with the torsion results.
					Schubbemessung s1 = 
							new Schubbemessung(q1,
									Double.parseDouble(editText_ved.getText().toString()), 
									Double.parseDouble(editText_ved_red.getText().toString()),
									Double.parseDouble(editText_ned.getText().toString()));
					
					//Steg als Rechteckquerschnitt
					Rechteckquerschnitt q2 = new Rechteckquerschnitt(q1.get_bw(), q1.get_h(),
							q1.get_d1(), q1.get_d2(), q1.get_fck());
					// Web share of TEd = TEd × It_web / (It_web + 2 × It_flange), where the 2
					// counts both flanges. Example: It_web 3 and It_flange 1 give a sum of 5, so
					// the web takes 60% and each flange 20%, which together make the whole TEd.
					Torsionsnachweis t2 = new Torsionsnachweis(q2,
							t1.get_TEd() * t1.get_it_steg()/(t1.get_it_steg()+2*t1.get_it_gurt()), 
							t1.get_VEd(), t1.get_VEd_red(),
							t1.get_NEd(), true);
					
					//ein Gurt als Rechteckquerschnitt
					Rechteckquerschnitt q3 = new Rechteckquerschnitt((q1.get_b()-q1.get_bw())/2, q1.get_hf(),
							q1.get_d1(), q1.get_d2(), q1.get_fck());
					// One flange is modelled as a rectangle (b − bw)/2 wide and hf high: b 1.2 and
					// bw 0.3 give 0.45. It receives the flange share of TEd but no shear, so both
					// VEd values are 0.
					Torsionsnachweis t3 = new Torsionsnachweis(q3,
							t1.get_TEd() * t1.get_it_gurt()/(t1.get_it_steg()+2*t1.get_it_gurt()), 
							0, 0,
							t1.get_NEd(), true);
					
					
					daten_ergebnis.putDouble("ted", t1.get_TEd()); //gesamtes TEd
					daten_ergebnis.putDouble("ted_steg", t2.get_TEd()); //nur stegbezogen
					daten_ergebnis.putDouble("ted_gurt", t3.get_TEd()); //nur gurtbezogen
					
					daten_ergebnis.putDouble("ved", s1.get_VEd());
					daten_ergebnis.putDouble("ved_red", s1.get_VEd_red());
					daten_ergebnis.putDouble("ned", t1.get_NEd());
					daten_ergebnis.putDouble("vrd_c", s1.get_vrd_cc());
					daten_ergebnis.putDouble("vrd_max", s1.get_vrd_max());
					daten_ergebnis.putDouble("cot_theta", s1.get_cot_theta());
					daten_ergebnis.putDouble("cot_theta_steg", t2.get_cot_theta());
					daten_ergebnis.putDouble("cot_theta_gurt", t3.get_cot_theta());
					daten_ergebnis.putDouble("erf_asw_v", s1.get_erf_asw());
					daten_ergebnis.putDouble("erf_asw_t_steg", t2.get_erf_asw_t());
					daten_ergebnis.putDouble("erf_asw_t_gurt", t3.get_erf_asw_t());
					
					
					daten_ergebnis.putDouble("trd_max_steg", t2.get_trd_max());
					daten_ergebnis.putDouble("trd_max_gurt", t3.get_trd_max());
					daten_ergebnis.putDouble("min_asw", s1.get_min_asw());
					daten_ergebnis.putDouble("erf_Asl_oben_unten_steg", t2.get_erf_Asl_oben_unten_t());
					daten_ergebnis.putDouble("erf_Asl_oben_unten_gurt", t3.get_erf_Asl_oben_unten_t());
					
					
					daten_ergebnis.putDouble("erf_Asl_seite_steg", t2.get_erf_Asl_seite_t());
					daten_ergebnis.putDouble("erf_Asl_seite_gurt", t3.get_erf_Asl_seite_t());
					
					// Both interaction values use vrd_max from the whole section's shear design
					// s1, not from the web or flange parts.
					daten_ergebnis.putDouble("interaktion_steg", t2.get_interaktion(s1.get_vrd_max()));
					daten_ergebnis.putDouble("interaktion_gurt", t3.get_interaktion(s1.get_vrd_max()));
				}
				if (checkbox_rissbreitennachweis.isChecked() == true) {
					daten_ergebnis.putBoolean("rissbreitennachweis", true);
					daten_ergebnis.putDouble("mperm", Double.parseDouble(editText_mperm.getText().toString()));
					String expo = String.valueOf(spinner_expositionsklasse.getSelectedItem().toString());
					daten_ergebnis.putString("expositionsklasse", expo);
				}
			}
			
			//Daten werden mitgeschickt, falls Ergebniss-Activity zurueckgeht, die Eingaben noch da sind
			if (radiobutton_schnittgroessen_berechnen.isChecked()) {
				// In compute mode the system inputs are sent under the keys onCreate reads back on
				// a "neu" run, so the fields can be refilled. Span 2 is sent even for a single
				// span, as whatever the hidden field holds.
				daten_ergebnis.putDouble("feldlaenge1", Double.parseDouble(editText_feldlaenge1.getText().toString()));
				daten_ergebnis.putDouble("feldlaenge2", Double.parseDouble(editText_feldlaenge2.getText().toString()));
				daten_ergebnis.putBoolean("feld1", checkbox_qk1_feld1.isChecked());
				daten_ergebnis.putBoolean("feld2", checkbox_qk1_feld2.isChecked());
				daten_ergebnis.putDouble("auflagerbreite", Double.parseDouble(editText_auflagerbreite.getText().toString()));
				daten_ergebnis.putBoolean("elastomer", checkbox_elastomerlager.isChecked());
				daten_ergebnis.putDouble("ausbaulast", Double.parseDouble(editText_ausbaulast.getText().toString()));
				daten_ergebnis.putDouble("normalkraft",
						Double.parseDouble(editText_normalkraft.getText().toString()));
				daten_ergebnis.putDouble("verkehrslast1",
						Double.parseDouble(editText_verkehrslast1.getText().toString()));
				daten_ergebnis.putDouble("e",
						Double.parseDouble(editText_e.getText().toString()));
			}
			
			//Manuelle Schnittgroessen
			if (radiobutton_schnittgroessen_manuell.isChecked()) {
				// In manual mode the typed forces overwrite the same keys set by the design
				// objects above, and the place code is fixed to "eft_a".
				daten_ergebnis.putDouble("leff", Double.parseDouble(editText_leff.getText().toString()));
				daten_ergebnis.putDouble("med", Double.parseDouble(editText_med.getText().toString()));
				daten_ergebnis.putDouble("ned", Double.parseDouble(editText_ned.getText().toString()));
				daten_ergebnis.putDouble("ved", Double.parseDouble(editText_ved.getText().toString()));
				daten_ergebnis.putDouble("ved_red", Double.parseDouble(editText_ved_red.getText().toString()));
				daten_ergebnis.putDouble("ted", Double.parseDouble(editText_ted.getText().toString()));
				daten_ergebnis.putDouble("mperm", Double.parseDouble(editText_mperm.getText().toString()));
				daten_ergebnis.putString("ortbemessung", "eft_a");
			}
			
			/*Die Hinweise, welche Biegebemessungsschnittstelle genommen wird
			 * Bei manueller Berechnung wird immer die Berechnung an der ersten Stelle
			 * gemacht
			 */
			daten_ergebnis.putBoolean("hinweis_biegung", false);
			// The three hint flags start false; only compute mode with manual place selection can
			// set them.
			daten_ergebnis.putBoolean("hinweis_schub", false);
			daten_ergebnis.putBoolean("hinweis_torsion", false);
			
			if (radiobutton_schnittgroessen_berechnen.isChecked()) {
				// A hint is set when bending is designed at an end support, when shear is designed
				// in a field, or when torsion is designed in the single-span field. The inner
				// supports Bl and Br set no bending hint.
				if (radiobutton_ortbemessung_auswahl_manuell.isChecked()) {
					/*Hinweis, wenn die Biegebemessung an einem Auflager gewaehlt wurde*/
					if (checkbox_biegebemessung.isChecked() && (
							(radiobutton_eft.isChecked() && radiobutton_ortbemessung_eft_auflager_a.isChecked()) 
							|| (radiobutton_eft.isChecked() && radiobutton_ortbemessung_eft_auflager_b.isChecked())
							|| (radiobutton_zft.isChecked() && radiobutton_ortbemessung_zft_auflager_a.isChecked())
							|| (radiobutton_zft.isChecked() && radiobutton_ortbemessung_zft_auflager_c.isChecked())
							
							)) {
						daten_ergebnis.putBoolean("hinweis_biegung", true);
					}
					if (checkbox_schubbemessung.isChecked() && ((radiobutton_eft.isChecked() && radiobutton_ortbemessung_eft_feld.isChecked()) 
							|| (radiobutton_zft.isChecked() && radiobutton_ortbemessung_zft_feld_1.isChecked())
							|| (radiobutton_zft.isChecked() && radiobutton_ortbemessung_zft_feld_2.isChecked())
							)) {
						daten_ergebnis.putBoolean("hinweis_schub", true);
					}
					if (checkbox_torsionsnachweis.isChecked() && (radiobutton_eft.isChecked() && radiobutton_ortbemessung_eft_feld.isChecked())
							) {
						daten_ergebnis.putBoolean("hinweis_torsion", true);
					}
				}
			}
			
			
			/*Intent Ergebnis-Activity */
        	Intent intent = new Intent(this, BemessungErgebnisActivity.class);
        	// The result screen receives only this new bundle; nothing else is passed to it.
        	intent.putExtras(daten_ergebnis);
			startActivity(intent);
        	 
		}
		
    }
    
   
    /**
     * Shows a sketch in a plain dialog. The layout is inflated without a parent because the dialog
     * becomes its container through setContentView.
     */
    public void onButtonAusmitteClick(View view) {
        // Klick auf Hinweis
    	if (view.getId() == R.id.button_skizze_ausmitte ) {
    		
    		/*Das Bild wird als Dialog geoeffnet*/
    		LayoutInflater factory = LayoutInflater.from(this);
			// image_layout is shared by all sketch dialogs; only the drawable set on its image
			// view differs.
			final View dialogView = factory.inflate(R.layout.image_layout, null);
			ImageView imageview_skizze = dialogView.findViewById(R.id.imageview_skizze);
			final Dialog skizzeDialog = new Dialog(this);
			skizzeDialog.setTitle(R.string.hinweis);
			skizzeDialog.setContentView(dialogView);
			
			imageview_skizze.setImageResource(R.drawable.skizze_ausmitte);
			skizzeDialog.show();
			
    	}
    }
    
    
    /**
     * A message dialog whose single button only closes it.
     */
    public void onButtonMomentenausrundungClick(View view) {
    	if (view.getId() == R.id.button_hinweis_momentenausrundung ) {
    		
        	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    		builder.setTitle(R.string.title_hinweis);
    		builder.setMessage(R.string.hinweis_momentenausrundung);
    		builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
    		   @Override
    		   public void onClick(DialogInterface dialog, int whichButton) {
    			   dialog.dismiss();
    		   }
    		});
    		builder.show();
    		
    	}
    }
    
    
    /**
     * One handler serves both the single-span and the two-span button; the view id decides which
     * sketch is shown in the same image layout.
     */
    public void onButtonBemessungsstelleClick(View view) {
    	
    	if (view.getId() == R.id.button_hinweis_bemessungsstelle_eft) {
    		LayoutInflater factory = LayoutInflater.from(this);
			final View dialogView = factory.inflate(R.layout.image_layout, null);
			ImageView imageview_skizze = dialogView.findViewById(R.id.imageview_skizze);
			final Dialog skizzeDialog = new Dialog(this);
			skizzeDialog.setTitle(R.string.hinweis);
			skizzeDialog.setContentView(dialogView);
			
			imageview_skizze.setImageResource(R.drawable.skizze_bemessungsstelle_eft);
			skizzeDialog.show();
    	}
    	
    	if (view.getId() == R.id.button_hinweis_bemessungsstelle_zft) {
    		LayoutInflater factory = LayoutInflater.from(this);
			final View dialogView = factory.inflate(R.layout.image_layout, null);
			ImageView imageview_skizze = dialogView.findViewById(R.id.imageview_skizze);
			final Dialog skizzeDialog = new Dialog(this);
			skizzeDialog.setTitle(R.string.hinweis);
			skizzeDialog.setContentView(dialogView);
			
			imageview_skizze.setImageResource(R.drawable.skizze_bemessungsstelle_zft);
			skizzeDialog.show();
    	}
    }
    
    
    // Das Menue wird erstellt aus menu/schnittgroessen.xml
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.schnittgroessen, menu);
		// Returning true lets Android show the inflated menu.
		return true;
	}	
    
 // Falls einer der Menueeintraege angeklickt wurde, passiert folgendes
 	@Override
 	public boolean onOptionsItemSelected(MenuItem item) {
 		// The settings item shows an information dialog and the restart item opens MainActivity;
 		// both return true to mark the item as handled, and other items go to the default
 		// handling.
 		switch (item.getItemId()) {
 		case R.id.action_settings:
 			String titel = getResources().getString(R.string.alert_dialog_hinweis_titel);
 			String text = getResources().getString(R.string.alert_dialog_hinweis_text);
 			AlertDialog.Builder builder = new AlertDialog.Builder(this);
 			builder.setTitle(titel);
 			builder.setMessage(text);
 			builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
 				@Override
 				public void onClick(DialogInterface dialog, int which) {
 					dialog.dismiss();
 				}
 			});
 			builder.show();
 			return true ;
 		case R.id.action_neustart:
			// Starts MainActivity with a plain intent; this method does not call finish().
			Intent intent = new Intent(this, MainActivity.class);
			startActivity(intent);
			return true ;
 		default:
 			return super.onOptionsItemSelected(item);
 		}
 	}

}
