/*
 * Shows reinforced-concrete design tables and small calculators, each in its own dialog opened by
 * one of the click methods below. Every click method inflates a layout, shows it in a new Dialog,
 * looks up that dialog's views into final locals, writes default values and then attaches
 * listeners. Those listeners rewrite the result views whenever a spinner, radio group, check box
 * or text field changes, reading all their inputs back from the same dialog's views. The class
 * holds no fields, so all state lives in the views of the open dialog. Most results come from
 * hard-coded lookup branches, while the anchorage and cross-section dialogs compute values from
 * the inputs.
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
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;

/**
 * Nothing outside the dialog views is kept between calls, so a dismissed dialog loses its inputs
 * and the next click starts again from the defaults written in the click method.
 */
public class TabellenActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only sets the screen layout; no dialog view exists before its click method runs, because
		// every dialog is inflated on demand.
		setContentView(R.layout.activity_tabellen);
	}

	/**
	 * Builds the material-properties dialog: the steel row is fixed, and the concrete row follows
	 * the strength spinner. The id check makes the method do nothing when it is called with any
	 * other view, which holds for every click method below.
	 */
	public void onButtonWerkstoffkennwerteClick(View view) {

		if (view.getId() == R.id.button_werkstoffkennwerte) {

			LayoutInflater inflater = LayoutInflater.from(TabellenActivity.this);
			// The layout is inflated fresh on every click, so each dialog gets its own views and
			// its own listeners, and two dialogs opened one after the other never share inputs.
			View view1 = inflater.inflate(R.layout.werkstoffkennwerte_layout, null);

			final Dialog d1 = new Dialog(TabellenActivity.this);
			d1.setTitle(R.string.button_werkstoffkennwerte);

			// findViewById on a Dialog searches its content view, so setContentView must come
			// before the lookups below; otherwise every lookup would find nothing and return null.
			d1.setContentView(view1);

			d1.show();

			// Definition der Texteinträge

			final TextView textview_fck = d1.findViewById(R.id.textview_fck);
			final TextView textview_fckcube = d1.findViewById(R.id.textview_fckcube);
			final TextView textview_fcm = d1.findViewById(R.id.textview_fcm);
			final TextView textview_fcd = d1.findViewById(R.id.textview_fcd);
			final TextView textview_fctm = d1.findViewById(R.id.textview_fctm);
			final TextView textview_Ecm = d1.findViewById(R.id.textview_Ecm);
			final TextView textview_fbdgut = d1.findViewById(R.id.textview_fbdgut);
			final TextView textview_fbdmaessig = d1.findViewById(R.id.textview_fbdmaessig);
			// The note view is made visible only in the fck 12 branch and hidden in every other
			// branch, so its visibility always follows the last matched strength class.
			final TextView textview_betondruckfestigkeit_hinweis = d1
					.findViewById(R.id.textview_betondruckfestigkeit_hinweis);

			final Spinner spinner_betondruckfestigkeit = d1.findViewById(R.id.spinner_betondruckfestigkeit);

			final TextView textview_fyk = d1.findViewById(R.id.textview_fyk);
			final TextView textview_fyd = d1.findViewById(R.id.textview_fyd);
			final TextView textview_ftkcal = d1.findViewById(R.id.textview_ftkcal);
			final TextView textview_eud = d1.findViewById(R.id.textview_eud);
			final TextView textview_Es = d1.findViewById(R.id.textview_Es);

			// Setzen der Standardwerte

			textview_fyk.setText("500");
			// Together with fyk above, the steel values are written once here and no listener
			// changes them, so they stay the same for the whole life of the dialog.
			textview_fyd.setText("435");
			textview_ftkcal.setText("525");
			textview_eud.setText("25");
			textview_Es.setText("200 000");

			// The concrete rows get no defaults in this method; they are first filled when the
			// spinner reports a selection and are rewritten on every later change.
			spinner_betondruckfestigkeit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

					// Parsen der Eingaben: die Ziffern an Position 1 und 2 ergeben fck
					String betondruckfestigkeit = spinner_betondruckfestigkeit.getSelectedItem().toString();

					// The strength is taken from the second and third characters of the selected
					// text, so every spinner entry must carry two digits at positions 1 and 2. For
					// an entry whose characters there are 2 and 5, fck becomes 25.0. A shorter
					// entry throws StringIndexOutOfBoundsException, and non-digit characters make
					// parseDouble throw NumberFormatException.
					double fck = Double
							.parseDouble(betondruckfestigkeit.charAt(1) + String.valueOf(betondruckfestigkeit.charAt(2)));
					// Double.toString shows one decimal place, so the fck cell reads 25.0 while
					// the other cells show the literal strings written in the branches below.
					textview_fck.setText(Double.toString(fck));
					// Exact == comparison works here because fck always comes from two parsed
					// digits. A value that matches no branch leaves every concrete cell and the
					// note as the previous selection left them.
					if (fck == 12.0) {
						textview_fckcube.setText("15");
						textview_fcm.setText("20");
						textview_fcd.setText("6.8");
						textview_fctm.setText("1.6");
						textview_Ecm.setText("27 000");
						textview_fbdgut.setText("1.7");
						textview_fbdmaessig.setText("1.2");
						textview_betondruckfestigkeit_hinweis.setVisibility(TextView.VISIBLE);

					} else if (fck == 16.0) {
						textview_fckcube.setText("20");
						textview_fcm.setText("24");
						textview_fcd.setText("9.1");
						textview_fctm.setText("1.9");
						textview_Ecm.setText("29 000");
						textview_fbdgut.setText("2.0");
						textview_fbdmaessig.setText("1.4");
						textview_betondruckfestigkeit_hinweis.setVisibility(TextView.GONE);
					} else if (fck == 20.0) {
						textview_fckcube.setText("25");
						textview_fcm.setText("28");
						textview_fcd.setText("11.3");
						textview_fctm.setText("2.2");
						textview_Ecm.setText("30 000");
						textview_fbdgut.setText("2.3");
						textview_fbdmaessig.setText("1.6");
						textview_betondruckfestigkeit_hinweis.setVisibility(TextView.GONE);
					} else if (fck == 25.0) {
						textview_fckcube.setText("30");
						textview_fcm.setText("33");
						textview_fcd.setText("14.2");
						textview_fctm.setText("2.6");
						textview_Ecm.setText("31 000");
						textview_fbdgut.setText("2.7");
						textview_fbdmaessig.setText("1.9");
						textview_betondruckfestigkeit_hinweis.setVisibility(TextView.GONE);
					} else if (fck == 30.0) {
						textview_fckcube.setText("37");
						textview_fcm.setText("38");
						textview_fcd.setText("17.0");
						textview_fctm.setText("2.9");
						textview_Ecm.setText("33 000");
						textview_fbdgut.setText("3.0");
						textview_fbdmaessig.setText("2.1");
						textview_betondruckfestigkeit_hinweis.setVisibility(TextView.GONE);
					} else if (fck == 35.0) {
						textview_fckcube.setText("45");
						textview_fcm.setText("43");
						textview_fcd.setText("19.8");
						textview_fctm.setText("3.2");
						textview_Ecm.setText("34 000");
						textview_fbdgut.setText("3.4");
						textview_fbdmaessig.setText("2.4");
						textview_betondruckfestigkeit_hinweis.setVisibility(TextView.GONE);
					} else if (fck == 40.0) {
						textview_fckcube.setText("50");
						textview_fcm.setText("48");
						textview_fcd.setText("22.7");
						textview_fctm.setText("3.5");
						textview_Ecm.setText("35 000");
						textview_fbdgut.setText("3.7");
						textview_fbdmaessig.setText("2.6");
						textview_betondruckfestigkeit_hinweis.setVisibility(TextView.GONE);
					} else if (fck == 45.0) {
						textview_fckcube.setText("55");
						textview_fcm.setText("53");
						textview_fcd.setText("25.5");
						textview_fctm.setText("3.8");
						textview_Ecm.setText("36 000");
						textview_fbdgut.setText("4.0");
						textview_fbdmaessig.setText("2.8");
						textview_betondruckfestigkeit_hinweis.setVisibility(TextView.GONE);
					} else if (fck == 50.0) {
						textview_fckcube.setText("60");
						textview_fcm.setText("58");
						textview_fcd.setText("28.3");
						textview_fctm.setText("4.1");
						textview_Ecm.setText("37 000");
						textview_fbdgut.setText("4.3");
						textview_fbdmaessig.setText("3.0");
						textview_betondruckfestigkeit_hinweis.setVisibility(TextView.GONE);
					}

				}

				// With no selection there is nothing to recompute, and the cells keep their last
				// values. The same holds for every empty onNothingSelected in this class.
				@Override
				public void onNothingSelected(AdapterView<?> parentView) {
				}

			});

		}

	}

	/**
	 * Builds the concrete-cover dialog; the three cover values and the corrosion note are chosen
	 * from fixed branches keyed by the exposure-class text.
	 */
	public void onButtonBetondeckungClick(View view) {

		if (view.getId() == R.id.button_betondeckung) {

			LayoutInflater inflater = LayoutInflater.from(TabellenActivity.this);
			View view1 = inflater.inflate(R.layout.betondeckung_layout, null);

			final Dialog d1 = new Dialog(TabellenActivity.this);
			d1.setTitle(R.string.button_betondeckung);

			d1.setContentView(view1);

			d1.show();

			// Definition der Dropdowns

			final Spinner spinner_expositionsklasse = d1.findViewById(R.id.spinner_expositionsklasse);

			// Definition der Texteinträge

			final TextView textview_cmin = d1.findViewById(R.id.textview_cmin);
			final TextView textview_dcdev = d1.findViewById(R.id.textview_dcdev);
			final TextView textview_cnom = d1.findViewById(R.id.textview_cnom);

			final TextView textview_korrosionsschutz = d1.findViewById(R.id.textview_korrosionsschutz);

			// Setzen der Standardwerte

			textview_cmin.setText("10");
			// These defaults equal the XC1 branch below, so the dialog shows consistent values
			// even before the spinner reports its first selection.
			textview_dcdev.setText("10");
			textview_cnom.setText("20");
			textview_korrosionsschutz.setVisibility(TextView.GONE);

			spinner_expositionsklasse.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

					// Parsen der Eingaben
					String expo = spinner_expositionsklasse.getSelectedItem().toString();

					// In every branch cnom is cmin plus dcdev: 10 + 10 = 20 for XC1, 20 + 15 = 35
					// for XC2 and XC3, 25 + 15 = 40 for XC4, and 40 + 15 = 55 for the XD and XS
					// groups. A new class added here must keep that sum. Text that matches no
					// branch leaves the previous values in place.
					if (expo.equals("XC1")) {
						textview_cmin.setText("10");
						textview_dcdev.setText("10");
						textview_cnom.setText("20");
						textview_korrosionsschutz.setVisibility(TextView.GONE);
					} else if (expo.equals("XC2") || expo.equals("XC3")) {
						textview_cmin.setText("20");
						textview_dcdev.setText("15");
						textview_cnom.setText("35");
						textview_korrosionsschutz.setVisibility(TextView.GONE);
					} else if (expo.equals("XC4")) {
						textview_cmin.setText("25");
						textview_dcdev.setText("15");
						textview_cnom.setText("40");
						textview_korrosionsschutz.setVisibility(TextView.GONE);
					} else if (expo.equals("XD1") || expo.equals("XD2") || expo.equals("XD3")) {
						textview_cmin.setText("40");
						textview_dcdev.setText("15");
						textview_cnom.setText("55");
						textview_korrosionsschutz.setVisibility(TextView.VISIBLE);
					} else if (expo.equals("XS1") || expo.equals("XS2") || expo.equals("XS3")) {
						textview_cmin.setText("40");
						textview_dcdev.setText("15");
						textview_cnom.setText("55");
						textview_korrosionsschutz.setVisibility(TextView.GONE);

					}

				}

				@Override
				public void onNothingSelected(AdapterView<?> parentView) {
				}

			});

		}
	}

	/**
	 * Builds the anchorage and lap dialog. Five listeners (the strength spinner listener,
	 * spinnerlistener1, watcher1, checkboxlistener and radiolistener) each run the same
	 * calculation of lbrqd, a1, a5, lbmin, lbd, a6, l0min and l0 from the current view state. A
	 * formula change must therefore be copied into all five, or results will depend on which
	 * control changed last.
	 */
	public void onButtonVerankerungClick(View view) {

		if (view.getId() == R.id.button_verankerung) {

			LayoutInflater factory = LayoutInflater.from(this);
			View view1 = factory.inflate(R.layout.verankerung_layout, null);

			final Dialog d1 = new Dialog(TabellenActivity.this);
			d1.setTitle(R.string.button_verankerung);
			d1.setContentView(view1);
			d1.show();

			// Definition der Eingabemöglichkeiten

			final Spinner spinner_betondruckfestigkeit = d1.findViewById(R.id.spinner_betondruckfestigkeit);

			final TextView textview_6mm_gut = d1.findViewById(R.id.textview_6mm_gut);
			final TextView textview_6mm_maessig = d1.findViewById(R.id.textview_6mm_maessig);

			final TextView textview_8mm_gut = d1.findViewById(R.id.textview_8mm_gut);
			final TextView textview_8mm_maessig = d1.findViewById(R.id.textview_8mm_maessig);

			final TextView textview_10mm_gut = d1.findViewById(R.id.textview_10mm_gut);
			final TextView textview_10mm_maessig = d1.findViewById(R.id.textview_10mm_maessig);

			final TextView textview_12mm_gut = d1.findViewById(R.id.textview_12mm_gut);
			final TextView textview_12mm_maessig = d1.findViewById(R.id.textview_12mm_maessig);

			final TextView textview_14mm_gut = d1.findViewById(R.id.textview_14mm_gut);
			final TextView textview_14mm_maessig = d1.findViewById(R.id.textview_14mm_maessig);

			final TextView textview_16mm_gut = d1.findViewById(R.id.textview_16mm_gut);
			final TextView textview_16mm_maessig = d1.findViewById(R.id.textview_16mm_maessig);

			final TextView textview_20mm_gut = d1.findViewById(R.id.textview_20mm_gut);
			final TextView textview_20mm_maessig = d1.findViewById(R.id.textview_20mm_maessig);

			final TextView textview_25mm_gut = d1.findViewById(R.id.textview_25mm_gut);
			final TextView textview_25mm_maessig = d1.findViewById(R.id.textview_25mm_maessig);

			final TextView textview_28mm_gut = d1.findViewById(R.id.textview_28mm_gut);
			final TextView textview_28mm_maessig = d1.findViewById(R.id.textview_28mm_maessig);

			// If neither button of a group is checked, the branches that depend on it fall through
			// and leave their starting values: lbrqd 0.0 for bond, a1 0.0 for the bar end or for
			// load direction with a hook, lbmin 0 for load direction, and a6 0.0 for the joint.
			final RadioGroup radiogroup_verbund = d1.findViewById(R.id.radiogroup_verbund);
			final RadioButton radiobutton_verbund_gut = d1.findViewById(R.id.radioButton_verbund_gut);
			final RadioButton radiobutton_verbund_maessig = d1
					.findViewById(R.id.radioButton_verbund_maessig);

			final TextView textview_lbd = d1.findViewById(R.id.textview_lbd);

			final Spinner spinner_stabdurchmesser = d1.findViewById(R.id.spinner_stabdurchmesser);

			final Spinner spinner_a6 = d1.findViewById(R.id.spinner_a6);

			final RadioGroup radiogroup_zug_druck = d1.findViewById(R.id.radiogroup_zug_druck);
			final RadioButton radiobutton_zugstab = d1.findViewById(R.id.radioButton_zugstab);
			final RadioButton radiobutton_druckstab = d1.findViewById(R.id.radioButton_druckstab);

			final RadioGroup radiogroup_stabende = d1.findViewById(R.id.radiogroup_stabende);
			final RadioButton radiobutton_gerades_stabende = d1
					.findViewById(R.id.radioButton_gerades_stabende);
			final RadioButton radiobutton_haken = d1.findViewById(R.id.radioButton_haken);

			final CheckBox checkbox_querdruck = d1.findViewById(R.id.checkbox_querdruck);

			final EditText edittext_aserf = d1.findViewById(R.id.editText_aserf);
			final EditText edittext_asvorh = d1.findViewById(R.id.editText_asvorh);

			final EditText edittext_querdruck = d1.findViewById(R.id.editText_querdruck);

			final TextView textview_lbmin_zug = d1.findViewById(R.id.textview_lbmin_zug);
			final TextView textview_lbmin_druck = d1.findViewById(R.id.textview_lbmin_druck);
			final TextView textview_l0 = d1.findViewById(R.id.textview_l0);

			final TextView textview_l0min = d1.findViewById(R.id.textview_l0min);

			final RadioGroup radiogroup_stoss = d1.findViewById(R.id.radiogroup_stoss);
			final RadioButton radiobutton_zugstoss = d1.findViewById(R.id.radioButton_zugstoss);
			final RadioButton radiobutton_druckstoss = d1.findViewById(R.id.radioButton_druckstoss);

			// Festlegen der Standardwerte

			// Deaktivieren des Eingabefeld für den Querdruck, solange die
			// Checkbox nicht angekreuzt ist
			edittext_querdruck.setEnabled(false);

			// Eintragen der Tabellenwerte

			textview_6mm_gut.setText("40");
			// These defaults are the fck 12 values. The strength listener rewrites all eighteen
			// cells, and every lbrqd lookup parses the cells back from their text, so each cell
			// must hold a plain number.
			textview_6mm_maessig.setText("56");

			textview_8mm_gut.setText("53");
			textview_8mm_maessig.setText("75");

			textview_10mm_gut.setText("66");
			textview_10mm_maessig.setText("94");

			textview_12mm_gut.setText("79");
			textview_12mm_maessig.setText("113");

			textview_14mm_gut.setText("92");
			textview_14mm_maessig.setText("132");

			textview_16mm_gut.setText("105");
			textview_16mm_maessig.setText("150");

			textview_20mm_gut.setText("132");
			textview_20mm_maessig.setText("188");

			textview_25mm_gut.setText("165");
			textview_25mm_maessig.setText("235");

			textview_28mm_gut.setText("184");
			textview_28mm_maessig.setText("263");

			// This listener first refreshes the table for the selected class and only then runs
			// the calculation, so lbrqd below is read from the new cells. The other four listeners
			// read whatever values the last class left in the table.
			spinner_betondruckfestigkeit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

					String betondruckfestigkeit = spinner_betondruckfestigkeit.getSelectedItem().toString();

					// Uses the same two-character parse as the material dialog, so this strength
					// spinner needs the same entry format: two digits at positions 1 and 2.
					double fck = Double
							.parseDouble(betondruckfestigkeit.charAt(1) + String.valueOf(betondruckfestigkeit.charAt(2)));

					// Each branch writes all eighteen cells, so no cell keeps a value from another
					// class. An fck that matches no branch keeps the previous table, and the
					// calculation below then uses those older cells.
					if (fck == 12.0) {

						textview_6mm_gut.setText("40");
						textview_6mm_maessig.setText("56");

						textview_8mm_gut.setText("53");
						textview_8mm_maessig.setText("75");

						textview_10mm_gut.setText("66");
						textview_10mm_maessig.setText("94");

						textview_12mm_gut.setText("79");
						textview_12mm_maessig.setText("113");

						textview_14mm_gut.setText("92");
						textview_14mm_maessig.setText("132");

						textview_16mm_gut.setText("105");
						textview_16mm_maessig.setText("150");

						textview_20mm_gut.setText("132");
						textview_20mm_maessig.setText("188");

						textview_25mm_gut.setText("165");
						textview_25mm_maessig.setText("235");

						textview_28mm_gut.setText("184");
						textview_28mm_maessig.setText("263");

					} else if (fck == 16.0) {

						textview_6mm_gut.setText("33");
						textview_6mm_maessig.setText("47");

						textview_8mm_gut.setText("43");
						textview_8mm_maessig.setText("62");

						textview_10mm_gut.setText("54");
						textview_10mm_maessig.setText("78");

						textview_12mm_gut.setText("65");
						textview_12mm_maessig.setText("93");

						textview_14mm_gut.setText("76");
						textview_14mm_maessig.setText("109");

						textview_16mm_gut.setText("87");
						textview_16mm_maessig.setText("124");

						textview_20mm_gut.setText("109");
						textview_20mm_maessig.setText("155");

						textview_25mm_gut.setText("136");
						textview_25mm_maessig.setText("194");

						textview_28mm_gut.setText("152");
						textview_28mm_maessig.setText("217");

					} else if (fck == 20.0) {

						textview_6mm_gut.setText("28");
						textview_6mm_maessig.setText("40");

						textview_8mm_gut.setText("37");
						textview_8mm_maessig.setText("54");

						textview_10mm_gut.setText("47");
						textview_10mm_maessig.setText("67");

						textview_12mm_gut.setText("56");
						textview_12mm_maessig.setText("80");

						textview_14mm_gut.setText("66");
						textview_14mm_maessig.setText("94");

						textview_16mm_gut.setText("75");
						textview_16mm_maessig.setText("107");

						textview_20mm_gut.setText("94");
						textview_20mm_maessig.setText("134");

						textview_25mm_gut.setText("117");
						textview_25mm_maessig.setText("167");

						textview_28mm_gut.setText("131");
						textview_28mm_maessig.setText("187");

					} else if (fck == 25.0) {

						textview_6mm_gut.setText("24");
						textview_6mm_maessig.setText("35");

						textview_8mm_gut.setText("32");
						textview_8mm_maessig.setText("46");

						textview_10mm_gut.setText("40");
						textview_10mm_maessig.setText("58");

						textview_12mm_gut.setText("48");
						textview_12mm_maessig.setText("69");

						textview_14mm_gut.setText("57");
						textview_14mm_maessig.setText("81");

						textview_16mm_gut.setText("65");
						textview_16mm_maessig.setText("92");

						textview_20mm_gut.setText("81");
						textview_20mm_maessig.setText("115");

						textview_25mm_gut.setText("101");
						textview_25mm_maessig.setText("144");

						textview_28mm_gut.setText("113");
						textview_28mm_maessig.setText("161");

					} else if (fck == 30.0) {

						textview_6mm_gut.setText("21");
						textview_6mm_maessig.setText("31");

						textview_8mm_gut.setText("29");
						textview_8mm_maessig.setText("41");

						textview_10mm_gut.setText("36");
						textview_10mm_maessig.setText("51");

						textview_12mm_gut.setText("43");
						textview_12mm_maessig.setText("61");

						textview_14mm_gut.setText("50");
						textview_14mm_maessig.setText("71");

						textview_16mm_gut.setText("57");
						textview_16mm_maessig.setText("82");

						textview_20mm_gut.setText("71");
						textview_20mm_maessig.setText("102");

						textview_25mm_gut.setText("89");
						textview_25mm_maessig.setText("128");

						textview_28mm_gut.setText("100");
						textview_28mm_maessig.setText("143");

					} else if (fck == 35.0) {

						textview_6mm_gut.setText("19");
						textview_6mm_maessig.setText("28");

						textview_8mm_gut.setText("26");
						textview_8mm_maessig.setText("37");

						textview_10mm_gut.setText("32");
						textview_10mm_maessig.setText("46");

						textview_12mm_gut.setText("39");
						textview_12mm_maessig.setText("55");

						textview_14mm_gut.setText("45");
						textview_14mm_maessig.setText("64");

						textview_16mm_gut.setText("52");
						textview_16mm_maessig.setText("74");

						textview_20mm_gut.setText("64");
						textview_20mm_maessig.setText("92");

						textview_25mm_gut.setText("81");
						textview_25mm_maessig.setText("115");

						textview_28mm_gut.setText("90");
						textview_28mm_maessig.setText("129");

					} else if (fck == 40.0) {

						textview_6mm_gut.setText("18");
						textview_6mm_maessig.setText("25");

						textview_8mm_gut.setText("24");
						textview_8mm_maessig.setText("34");

						textview_10mm_gut.setText("30");
						textview_10mm_maessig.setText("42");

						textview_12mm_gut.setText("35");
						textview_12mm_maessig.setText("51");

						textview_14mm_gut.setText("41");
						textview_14mm_maessig.setText("59");

						textview_16mm_gut.setText("47");
						textview_16mm_maessig.setText("67");

						textview_20mm_gut.setText("59");
						textview_20mm_maessig.setText("84");

						textview_25mm_gut.setText("74");
						textview_25mm_maessig.setText("105");

						textview_28mm_gut.setText("83");
						textview_28mm_maessig.setText("118");

					} else if (fck == 45.0) {

						textview_6mm_gut.setText("16");
						textview_6mm_maessig.setText("23");

						textview_8mm_gut.setText("22");
						textview_8mm_maessig.setText("31");

						textview_10mm_gut.setText("27");
						textview_10mm_maessig.setText("39");

						textview_12mm_gut.setText("33");
						textview_12mm_maessig.setText("47");

						textview_14mm_gut.setText("38");
						textview_14mm_maessig.setText("55");

						textview_16mm_gut.setText("44");
						textview_16mm_maessig.setText("62");

						textview_20mm_gut.setText("55");
						textview_20mm_maessig.setText("78");

						textview_25mm_gut.setText("68");
						textview_25mm_maessig.setText("97");

						textview_28mm_gut.setText("76");
						textview_28mm_maessig.setText("109");

					} else if (fck == 50.0) {

						textview_6mm_gut.setText("15");
						textview_6mm_maessig.setText("22");

						textview_8mm_gut.setText("20");
						textview_8mm_maessig.setText("29");

						textview_10mm_gut.setText("25");
						textview_10mm_maessig.setText("36");

						textview_12mm_gut.setText("31");
						textview_12mm_maessig.setText("44");

						textview_14mm_gut.setText("36");
						textview_14mm_maessig.setText("51");

						textview_16mm_gut.setText("41");
						textview_16mm_maessig.setText("58");

						textview_20mm_gut.setText("51");
						textview_20mm_maessig.setText("73");

						textview_25mm_gut.setText("64");
						textview_25mm_maessig.setText("91");

						textview_28mm_gut.setText("71");
						textview_28mm_maessig.setText("102");

					}

					// Wahl des richtigen Grundwerts der Verankerungslänge lbrqd
					DecimalFormat f2 = new DecimalFormat("#0.0");
					double lbrqd = 0.0;
					// The diameter text must parse as a number, and only 6, 8, 10, 12, 14, 16, 20,
					// 25 and 28 find a cell. For any other value lbrqd stays 0.0, so lbd falls to
					// the diameter and l0 to max(1.5 times the diameter, 20).
					double durchmesser = Double.parseDouble(spinner_stabdurchmesser.getSelectedItem().toString());

					// Diameter and bond together select one cell. For example, with fck 25,
					// diameter 12 and good bond, the cell holds 48, so lbrqd is 48.0.
					if (durchmesser == 6.0 && radiobutton_verbund_gut.isChecked()) {
						lbrqd = Double.parseDouble(textview_6mm_gut.getText().toString());
					} else if (durchmesser == 6.0 && radiobutton_verbund_maessig.isChecked()) {
						lbrqd = Double.parseDouble(textview_6mm_maessig.getText().toString());
					} else if (durchmesser == 8.0 && radiobutton_verbund_gut.isChecked()) {
						lbrqd = Double.parseDouble(textview_8mm_gut.getText().toString());
					} else if (durchmesser == 8.0 && radiobutton_verbund_maessig.isChecked()) {
						lbrqd = Double.parseDouble(textview_8mm_maessig.getText().toString());
					} else if (durchmesser == 10.0 && radiobutton_verbund_gut.isChecked()) {
						lbrqd = Double.parseDouble(textview_10mm_gut.getText().toString());
					} else if (durchmesser == 10.0 && radiobutton_verbund_maessig.isChecked()) {
						lbrqd = Double.parseDouble(textview_10mm_maessig.getText().toString());
					} else if (durchmesser == 12.0 && radiobutton_verbund_gut.isChecked()) {
						lbrqd = Double.parseDouble(textview_12mm_gut.getText().toString());
					} else if (durchmesser == 12.0 && radiobutton_verbund_maessig.isChecked()) {
						lbrqd = Double.parseDouble(textview_12mm_maessig.getText().toString());
					} else if (durchmesser == 14.0 && radiobutton_verbund_gut.isChecked()) {
						lbrqd = Double.parseDouble(textview_14mm_gut.getText().toString());
					} else if (durchmesser == 14.0 && radiobutton_verbund_maessig.isChecked()) {
						lbrqd = Double.parseDouble(textview_14mm_maessig.getText().toString());
					} else if (durchmesser == 16.0 && radiobutton_verbund_gut.isChecked()) {
						lbrqd = Double.parseDouble(textview_16mm_gut.getText().toString());
					} else if (durchmesser == 16.0 && radiobutton_verbund_maessig.isChecked()) {
						lbrqd = Double.parseDouble(textview_16mm_maessig.getText().toString());
					} else if (durchmesser == 20.0 && radiobutton_verbund_gut.isChecked()) {
						lbrqd = Double.parseDouble(textview_20mm_gut.getText().toString());
					} else if (durchmesser == 20.0 && radiobutton_verbund_maessig.isChecked()) {
						lbrqd = Double.parseDouble(textview_20mm_maessig.getText().toString());
					} else if (durchmesser == 25.0 && radiobutton_verbund_gut.isChecked()) {
						lbrqd = Double.parseDouble(textview_25mm_gut.getText().toString());
					} else if (durchmesser == 25.0 && radiobutton_verbund_maessig.isChecked()) {
						lbrqd = Double.parseDouble(textview_25mm_maessig.getText().toString());
					} else if (durchmesser == 28.0 && radiobutton_verbund_gut.isChecked()) {
						lbrqd = Double.parseDouble(textview_28mm_gut.getText().toString());
					} else if (durchmesser == 28.0 && radiobutton_verbund_maessig.isChecked()) {
						lbrqd = Double.parseDouble(textview_28mm_maessig.getText().toString());
					}

					// Stellt sicher, dass gerade Stäbe stets mit a1 = 1 gerechnet werden
					double a1 = 0.0;
					double a5 = 1.0;
					// A straight end gives a1 = 1.0 for both tension and compression bars; only a
					// hook changes a1, and then the load direction decides its value.
					if (radiobutton_gerades_stabende.isChecked()) {
						a1 = 1.0;
					}
					// Fall Zugstab, die Verankerung erfolgt durch Haken
					else if (radiobutton_zugstab.isChecked() && radiobutton_haken.isChecked()) {
						a1 = 0.7;
					} // Fall Druckstab, die Verankerung erfolgt durch Haken
					else if (radiobutton_druckstab.isChecked() && radiobutton_haken.isChecked()) {
						// A compression bar with a hook gets a1 = 0.0, which zeroes the demand
						// term of lbd and the first term of l0min1, while the compression lbmin
						// does not use a1. The toast appears again on every recalculation in this
						// state, because all five listeners contain this branch.
						a1 = 0.0;
						Toast.makeText(TabellenActivity.this.getApplicationContext(),
								TabellenActivity.this.getString(R.string.toast_druck_haken), Toast.LENGTH_LONG).show();
					}

					double rho;

					// An empty field, or a lone decimal point while typing, counts as rho = 0.
					// Whitespace-only text is also treated as empty because of trim().
					if (edittext_querdruck.getText().toString().trim().isEmpty() || edittext_querdruck.getText().toString().equals(".")) {
						rho = 0.0;
					} else {
						// Text other than empty, blank or a lone point is parsed directly. A sign
						// on its own, or two decimal points, makes parseDouble throw
						// NumberFormatException, which nothing in this listener catches.
						rho = Double.parseDouble(edittext_querdruck.getText().toString());
					}

					// a5 falls by 0.04 for each unit of rho; rho 5 gives 1 − 0.2 = 0.8, which
					// shortens lbd and l0 by the same factor. Without the check box a5 stays 1.0
					// whatever the field holds.
					if (radiobutton_zugstab.isChecked() && checkbox_querdruck.isChecked()) {
						a5 = 1 - (0.04 * rho);
					} // Über a5 wird nur bei Zugstäben diskutiert
					// Bei Druckstäben wird ein a5 = 1 genutzt
					else if (radiobutton_druckstab.isChecked() && checkbox_querdruck.isChecked()) {
						a5 = 1;
					}

					double aserf;

					// An empty or lone-point aserf makes the demand terms of lbd and l0 zero, so
					// both results fall back to their minimum values.
					if (edittext_aserf.getText().toString().trim().isEmpty() || edittext_aserf.getText().toString().equals(".")) {
						aserf = 0.0;
					} else {
						aserf = Double.parseDouble(edittext_aserf.getText().toString());
					}

					double asvorh;

					if (edittext_asvorh.getText().toString().trim().isEmpty() || edittext_asvorh.getText().toString().equals(".")) {
						asvorh = 1e-3; // Nicht Null, da Nenner
					} else {
						// asvorh is guarded only against blank text and a lone point. The ratio
						// aserf / asvorh scales lbd and l0 directly; for example, 2.0 / 2.26 gives
						// 0.885.
						asvorh = Double.parseDouble(edittext_asvorh.getText().toString());
					}

					double lbmin = 0; // Wird in den einzelnen If-Zeilen gefüllt

					// lbmin depends on the load direction: tension uses max(0.3 · lbrqd · a1, d)
					// and compression uses max(0.6 · lbrqd, d), where 10 * durchmesser / 10.0 is
					// just d. For lbrqd 48, diameter 12 and a straight end, tension gives
					// max(14.4, 12) = 14.4 and compression gives max(28.8, 12) = 28.8.
					if (radiobutton_zugstab.isChecked()) {
						lbmin = Math.max(lbrqd * a1 * 0.3, 10 * durchmesser / 10.0);
					} else if (radiobutton_druckstab.isChecked()) {
						lbmin = Math.max(0.6 * lbrqd, 10 * durchmesser / 10.0);
					}

					// Both minima are shown whatever the selected direction, so these two lines
					// repeat the formulas above instead of reading lbmin. A change to either
					// formula has to be made in both places.
					textview_lbmin_zug.setText(f2.format(Math.max(lbrqd * a1 * 0.3, 10 * durchmesser / 10.0)));
					textview_lbmin_druck.setText(f2.format(Math.max(0.6 * lbrqd, 10 * durchmesser / 10.0)));

					// Worked example: aserf 2.0, asvorh 2.26, lbrqd 48 and a1 = a5 = 1 give 2.0 /
					// 2.26 · 48 = 42.48. That is above lbmin 14.4, so the lbd cell shows 42.5.
					double lbd = Math.max(aserf / asvorh * lbrqd * a1 * a5, lbmin);

					textview_lbd.setText(f2.format(lbd));

					// a6 stays 0.0 when neither joint button is checked or when the spinner
					// reports an id outside 0 to 3. In that case the first term of l0min1 and the
					// demand term of l0 are zero.
					double a6 = 0.0;

					// A compression joint always uses a6 = 1.0, whatever the spinner shows;
					// radiolistener disables the spinner in that case.
					if (radiobutton_druckstoss.isChecked()) {
						a6 = 1.0;
					} else if (radiobutton_zugstoss.isChecked()) {
						// The factor depends only on the selected item id: 0 gives 1.0, 1 gives
						// 1.2, 2 gives 1.4 and 3 gives 2.0. Reordering the spinner entries would
						// change the factor without any change here.
						if (spinner_a6.getSelectedItemId() == 0) {
							a6 = 1.0;
						} else if (spinner_a6.getSelectedItemId() == 1) {
							a6 = 1.2;
						} else if (spinner_a6.getSelectedItemId() == 2) {
							a6 = 1.4;
						} else if (spinner_a6.getSelectedItemId() == 3) {
							a6 = 2.0;
						}
					}

					// l0min is the largest of 0.3 · lbrqd · a1 · a6, 1.5 · d and 20. With lbrqd
					// 48, a1 1, a6 1.4 and d 12 the three terms are 20.16, 18 and 20, so l0min is
					// 20.16 and shows as 20.2.
					double l0min1 = Math.max(lbrqd * a1 * a6 * 0.3, (15 * durchmesser / 10.0));
					double l0min = Math.max(l0min1, 20.0);

					textview_l0min.setText(f2.format(l0min));

					// l0 is lbd's demand term multiplied by a6, with l0min as the floor.
					// Continuing the example, 42.48 · 1.4 = 59.47, so the l0 cell shows 59.5.
					double l0 = Math.max(aserf / asvorh * lbrqd * a1 * a5 * a6, l0min);

					textview_l0.setText(f2.format(l0));

				}

				@Override
				public void onNothingSelected(AdapterView<?> parentView) {
				}

			});

			// Serves both the diameter and a6 spinners. It does not rewrite the table, so it
			// relies on the cells still holding the values of the strength class currently
			// selected.
			AdapterView.OnItemSelectedListener spinnerlistener1 = new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

					// Wahl des richtigen Grundwerts der Verankerungslänge lbrqd
					DecimalFormat f2 = new DecimalFormat("#0.0");
					// From here on this listener repeats the strength listener's calculation step
					// for step, only without the table refresh.
					double lbrqd = 0.0;
					double durchmesser = Double.parseDouble(spinner_stabdurchmesser.getSelectedItem().toString());

					if (durchmesser == 6.0 && radiobutton_verbund_gut.isChecked()) {
						lbrqd = Double.parseDouble(textview_6mm_gut.getText().toString());
					} else if (durchmesser == 6.0 && radiobutton_verbund_maessig.isChecked()) {
						lbrqd = Double.parseDouble(textview_6mm_maessig.getText().toString());
					} else if (durchmesser == 8.0 && radiobutton_verbund_gut.isChecked()) {
						lbrqd = Double.parseDouble(textview_8mm_gut.getText().toString());
					} else if (durchmesser == 8.0 && radiobutton_verbund_maessig.isChecked()) {
						lbrqd = Double.parseDouble(textview_8mm_maessig.getText().toString());
					} else if (durchmesser == 10.0 && radiobutton_verbund_gut.isChecked()) {
						lbrqd = Double.parseDouble(textview_10mm_gut.getText().toString());
					} else if (durchmesser == 10.0 && radiobutton_verbund_maessig.isChecked()) {
						lbrqd = Double.parseDouble(textview_10mm_maessig.getText().toString());
					} else if (durchmesser == 12.0 && radiobutton_verbund_gut.isChecked()) {
						lbrqd = Double.parseDouble(textview_12mm_gut.getText().toString());
					} else if (durchmesser == 12.0 && radiobutton_verbund_maessig.isChecked()) {
						lbrqd = Double.parseDouble(textview_12mm_maessig.getText().toString());
					} else if (durchmesser == 14.0 && radiobutton_verbund_gut.isChecked()) {
						lbrqd = Double.parseDouble(textview_14mm_gut.getText().toString());
					} else if (durchmesser == 14.0 && radiobutton_verbund_maessig.isChecked()) {
						lbrqd = Double.parseDouble(textview_14mm_maessig.getText().toString());
					} else if (durchmesser == 16.0 && radiobutton_verbund_gut.isChecked()) {
						lbrqd = Double.parseDouble(textview_16mm_gut.getText().toString());
					} else if (durchmesser == 16.0 && radiobutton_verbund_maessig.isChecked()) {
						lbrqd = Double.parseDouble(textview_16mm_maessig.getText().toString());
					} else if (durchmesser == 20.0 && radiobutton_verbund_gut.isChecked()) {
						lbrqd = Double.parseDouble(textview_20mm_gut.getText().toString());
					} else if (durchmesser == 20.0 && radiobutton_verbund_maessig.isChecked()) {
						lbrqd = Double.parseDouble(textview_20mm_maessig.getText().toString());
					} else if (durchmesser == 25.0 && radiobutton_verbund_gut.isChecked()) {
						lbrqd = Double.parseDouble(textview_25mm_gut.getText().toString());
					} else if (durchmesser == 25.0 && radiobutton_verbund_maessig.isChecked()) {
						lbrqd = Double.parseDouble(textview_25mm_maessig.getText().toString());
					} else if (durchmesser == 28.0 && radiobutton_verbund_gut.isChecked()) {
						lbrqd = Double.parseDouble(textview_28mm_gut.getText().toString());
					} else if (durchmesser == 28.0 && radiobutton_verbund_maessig.isChecked()) {
						lbrqd = Double.parseDouble(textview_28mm_maessig.getText().toString());
					}

					// Stellt sicher, dass gerade Stäbe stets mit a1 = 1 gerechnet werden
					double a1 = 0.0;
					double a5 = 1.0;
					if (radiobutton_gerades_stabende.isChecked()) {
						a1 = 1.0;
					}
					// Fall Zugstab, die Verankerung erfolgt durch Haken
					else if (radiobutton_zugstab.isChecked() && radiobutton_haken.isChecked()) {
						a1 = 0.7;
					} // Fall Druckstab, die Verankerung erfolgt durch Haken
					else if (radiobutton_druckstab.isChecked() && radiobutton_haken.isChecked()) {
						a1 = 0.0;
						Toast.makeText(TabellenActivity.this.getApplicationContext(),
								TabellenActivity.this.getString(R.string.toast_druck_haken), Toast.LENGTH_LONG).show();
					}

					double rho;

					if (edittext_querdruck.getText().toString().trim().isEmpty() || edittext_querdruck.getText().toString().equals(".")) {
						rho = 0.0;
					} else {
						rho = Double.parseDouble(edittext_querdruck.getText().toString());
					}

					if (radiobutton_zugstab.isChecked() && checkbox_querdruck.isChecked()) {
						a5 = 1 - (0.04 * rho);
					} // Über a5 wird nur bei Zugstäben diskutiert
					// Bei Druckstäben wird ein a5 = 1 genutzt
					else if (radiobutton_druckstab.isChecked() && checkbox_querdruck.isChecked()) {
						a5 = 1;
					}

					double aserf;

					if (edittext_aserf.getText().toString().trim().isEmpty() || edittext_aserf.getText().toString().equals(".")) {
						aserf = 0.0;
					} else {
						aserf = Double.parseDouble(edittext_aserf.getText().toString());
					}

					double asvorh;

					if (edittext_asvorh.getText().toString().trim().isEmpty() || edittext_asvorh.getText().toString().equals(".")) {
						asvorh = 1e-3; // Nicht Null, da Nenner
					} else {
						asvorh = Double.parseDouble(edittext_asvorh.getText().toString());
					}

					double lbmin = 0; // Wird in den einzelnen If-Zeilen gefüllt

					if (radiobutton_zugstab.isChecked()) {
						lbmin = Math.max(lbrqd * a1 * 0.3, 10 * durchmesser / 10.0);
					} else if (radiobutton_druckstab.isChecked()) {
						lbmin = Math.max(0.6 * lbrqd, 10 * durchmesser / 10.0);
					}

					textview_lbmin_zug.setText(f2.format(Math.max(lbrqd * a1 * 0.3, 10 * durchmesser / 10.0)));
					textview_lbmin_druck.setText(f2.format(Math.max(0.6 * lbrqd, 10 * durchmesser / 10.0)));

					double lbd = Math.max(aserf / asvorh * lbrqd * a1 * a5, lbmin);

					textview_lbd.setText(f2.format(lbd));

					double a6 = 0.0;

					if (radiobutton_druckstoss.isChecked()) {
						a6 = 1.0;
					} else if (radiobutton_zugstoss.isChecked()) {
						if (spinner_a6.getSelectedItemId() == 0) {
							a6 = 1.0;
						} else if (spinner_a6.getSelectedItemId() == 1) {
							a6 = 1.2;
						} else if (spinner_a6.getSelectedItemId() == 2) {
							a6 = 1.4;
						} else if (spinner_a6.getSelectedItemId() == 3) {
							a6 = 2.0;
						}
					}

					double l0min1 = Math.max(lbrqd * a1 * a6 * 0.3, (15 * durchmesser / 10.0));
					double l0min = Math.max(l0min1, 20.0);

					textview_l0min.setText(f2.format(l0min));

					double l0 = Math.max(aserf / asvorh * lbrqd * a1 * a5 * a6, l0min);

					textview_l0.setText(f2.format(l0));

				}

				@Override
				public void onNothingSelected(AdapterView<?> parentView) {
				}

			};

			// One instance serves both spinners, because either change needs the same full
			// recalculation; the callback ignores which spinner fired it.
			spinner_stabdurchmesser.setOnItemSelectedListener(spinnerlistener1);
			spinner_a6.setOnItemSelectedListener(spinnerlistener1);

			// Recalculates after each edit of aserf, asvorh or the transverse-pressure field.
			// Because it runs on every keystroke, it must cope with partial input; the guards
			// handle blank text and a lone point, and other partial text reaches parseDouble.
			TextWatcher watcher1 = new TextWatcher() {

				@Override
				public void afterTextChanged(Editable s) {

					// Wahl des richtigen Grundwerts der Verankerungslänge lbrqd
					DecimalFormat f2 = new DecimalFormat("#0.0");
					// Same lookup and formulas as in the two spinner listeners above, so the
					// results stay the same whichever control changed last.
					double lbrqd = 0.0;
					double durchmesser = Double.parseDouble(spinner_stabdurchmesser.getSelectedItem().toString());

					if (durchmesser == 6.0 && radiobutton_verbund_gut.isChecked()) {
						lbrqd = Double.parseDouble(textview_6mm_gut.getText().toString());
					} else if (durchmesser == 6.0 && radiobutton_verbund_maessig.isChecked()) {
						lbrqd = Double.parseDouble(textview_6mm_maessig.getText().toString());
					} else if (durchmesser == 8.0 && radiobutton_verbund_gut.isChecked()) {
						lbrqd = Double.parseDouble(textview_8mm_gut.getText().toString());
					} else if (durchmesser == 8.0 && radiobutton_verbund_maessig.isChecked()) {
						lbrqd = Double.parseDouble(textview_8mm_maessig.getText().toString());
					} else if (durchmesser == 10.0 && radiobutton_verbund_gut.isChecked()) {
						lbrqd = Double.parseDouble(textview_10mm_gut.getText().toString());
					} else if (durchmesser == 10.0 && radiobutton_verbund_maessig.isChecked()) {
						lbrqd = Double.parseDouble(textview_10mm_maessig.getText().toString());
					} else if (durchmesser == 12.0 && radiobutton_verbund_gut.isChecked()) {
						lbrqd = Double.parseDouble(textview_12mm_gut.getText().toString());
					} else if (durchmesser == 12.0 && radiobutton_verbund_maessig.isChecked()) {
						lbrqd = Double.parseDouble(textview_12mm_maessig.getText().toString());
					} else if (durchmesser == 14.0 && radiobutton_verbund_gut.isChecked()) {
						lbrqd = Double.parseDouble(textview_14mm_gut.getText().toString());
					} else if (durchmesser == 14.0 && radiobutton_verbund_maessig.isChecked()) {
						lbrqd = Double.parseDouble(textview_14mm_maessig.getText().toString());
					} else if (durchmesser == 16.0 && radiobutton_verbund_gut.isChecked()) {
						lbrqd = Double.parseDouble(textview_16mm_gut.getText().toString());
					} else if (durchmesser == 16.0 && radiobutton_verbund_maessig.isChecked()) {
						lbrqd = Double.parseDouble(textview_16mm_maessig.getText().toString());
					} else if (durchmesser == 20.0 && radiobutton_verbund_gut.isChecked()) {
						lbrqd = Double.parseDouble(textview_20mm_gut.getText().toString());
					} else if (durchmesser == 20.0 && radiobutton_verbund_maessig.isChecked()) {
						lbrqd = Double.parseDouble(textview_20mm_maessig.getText().toString());
					} else if (durchmesser == 25.0 && radiobutton_verbund_gut.isChecked()) {
						lbrqd = Double.parseDouble(textview_25mm_gut.getText().toString());
					} else if (durchmesser == 25.0 && radiobutton_verbund_maessig.isChecked()) {
						lbrqd = Double.parseDouble(textview_25mm_maessig.getText().toString());
					} else if (durchmesser == 28.0 && radiobutton_verbund_gut.isChecked()) {
						lbrqd = Double.parseDouble(textview_28mm_gut.getText().toString());
					} else if (durchmesser == 28.0 && radiobutton_verbund_maessig.isChecked()) {
						lbrqd = Double.parseDouble(textview_28mm_maessig.getText().toString());
					}

					// Stellt sicher, dass gerade Stäbe stets mit a1 = 1 gerechnet werden
					double a1 = 0.0;
					double a5 = 1.0;
					if (radiobutton_gerades_stabende.isChecked()) {
						a1 = 1.0;
					}
					// Fall Zugstab, die Verankerung erfolgt durch Haken
					else if (radiobutton_zugstab.isChecked() && radiobutton_haken.isChecked()) {
						a1 = 0.7;
					} // Fall Druckstab, die Verankerung erfolgt durch Haken
					else if (radiobutton_druckstab.isChecked() && radiobutton_haken.isChecked()) {
						a1 = 0.0;
						Toast.makeText(TabellenActivity.this.getApplicationContext(),
								TabellenActivity.this.getString(R.string.toast_druck_haken), Toast.LENGTH_LONG).show();
					}

					double rho;

					if (edittext_querdruck.getText().toString().trim().isEmpty() || edittext_querdruck.getText().toString().equals(".")) {
						rho = 0.0;
					} else {
						rho = Double.parseDouble(edittext_querdruck.getText().toString());
					}

					if (radiobutton_zugstab.isChecked() && checkbox_querdruck.isChecked()) {
						a5 = 1 - (0.04 * rho);
					} // Über a5 wird nur bei Zugstäben diskutiert
					// Bei Druckstäben wird ein a5 = 1 genutzt
					else if (radiobutton_druckstab.isChecked() && checkbox_querdruck.isChecked()) {
						a5 = 1;
					}

					double aserf;

					if (edittext_aserf.getText().toString().trim().isEmpty() || edittext_aserf.getText().toString().equals(".")) {
						aserf = 0.0;
					} else {
						aserf = Double.parseDouble(edittext_aserf.getText().toString());
					}

					double asvorh;

					if (edittext_asvorh.getText().toString().trim().isEmpty() || edittext_asvorh.getText().toString().equals(".")) {
						asvorh = 1e-3; // Nicht Null, da Nenner
					} else {
						asvorh = Double.parseDouble(edittext_asvorh.getText().toString());
					}

					double lbmin = 0; // Wird in den einzelnen If-Zeilen gefüllt
					if (radiobutton_zugstab.isChecked()) {
						lbmin = Math.max(lbrqd * a1 * 0.3, 10 * durchmesser / 10.0);
					} else if (radiobutton_druckstab.isChecked()) {
						lbmin = Math.max(0.6 * lbrqd, 10 * durchmesser / 10.0);
					}

					textview_lbmin_zug.setText(f2.format(Math.max(lbrqd * a1 * 0.3, 10 * durchmesser / 10.0)));
					textview_lbmin_druck.setText(f2.format(Math.max(0.6 * lbrqd, 10 * durchmesser / 10.0)));

					double lbd = Math.max(aserf / asvorh * lbrqd * a1 * a5, lbmin);

					textview_lbd.setText(f2.format(lbd));

					double a6 = 0.0;

					if (radiobutton_druckstoss.isChecked()) {
						a6 = 1.0;
					} else if (radiobutton_zugstoss.isChecked()) {
						if (spinner_a6.getSelectedItemId() == 0) {
							a6 = 1.0;
						} else if (spinner_a6.getSelectedItemId() == 1) {
							a6 = 1.2;
						} else if (spinner_a6.getSelectedItemId() == 2) {
							a6 = 1.4;
						} else if (spinner_a6.getSelectedItemId() == 3) {
							a6 = 2.0;
						}
					}

					double l0min1 = Math.max(lbrqd * a1 * a6 * 0.3, (15 * durchmesser / 10.0));
					double l0min = Math.max(l0min1, 20.0);
					textview_l0min.setText(f2.format(l0min));

					double l0 = Math.max(aserf / asvorh * lbrqd * a1 * a5 * a6, l0min);

					textview_l0.setText(f2.format(l0));

				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

			};

			// One watcher serves all three fields; it reads every field itself and ignores the
			// Editable passed in, so it does not matter which field changed.
			edittext_aserf.addTextChangedListener(watcher1);
			edittext_asvorh.addTextChangedListener(watcher1);
			edittext_querdruck.addTextChangedListener(watcher1);

			// Toggles the pressure field and then recalculates, because checking or unchecking the
			// box changes a5 for tension bars even when the field text stays the same.
			CompoundButton.OnCheckedChangeListener checkboxlistener = new CompoundButton.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					// The field is enabled exactly while the box is checked; the else-if is the
					// plain opposite case.
					if (checkbox_querdruck.isChecked()) { // Checkbox ausgewählt
						edittext_querdruck.setEnabled(true);
					} else if (!checkbox_querdruck.isChecked()) { // Checkbox un-ausgewählt

						edittext_querdruck.setEnabled(false);
					}
					// Wahl des richtigen Grundwerts der Verankerungslänge lbrqd
					DecimalFormat f2 = new DecimalFormat("#0.0");
					// The calculation below matches the other listeners line for line; only the
					// enabling step above is specific to the check box.
					double lbrqd = 0.0;
					double durchmesser = Double.parseDouble(spinner_stabdurchmesser.getSelectedItem().toString());

					if (durchmesser == 6.0 && radiobutton_verbund_gut.isChecked()) {
						lbrqd = Double.parseDouble(textview_6mm_gut.getText().toString());
					} else if (durchmesser == 6.0 && radiobutton_verbund_maessig.isChecked()) {
						lbrqd = Double.parseDouble(textview_6mm_maessig.getText().toString());
					} else if (durchmesser == 8.0 && radiobutton_verbund_gut.isChecked()) {
						lbrqd = Double.parseDouble(textview_8mm_gut.getText().toString());
					} else if (durchmesser == 8.0 && radiobutton_verbund_maessig.isChecked()) {
						lbrqd = Double.parseDouble(textview_8mm_maessig.getText().toString());
					} else if (durchmesser == 10.0 && radiobutton_verbund_gut.isChecked()) {
						lbrqd = Double.parseDouble(textview_10mm_gut.getText().toString());
					} else if (durchmesser == 10.0 && radiobutton_verbund_maessig.isChecked()) {
						lbrqd = Double.parseDouble(textview_10mm_maessig.getText().toString());
					} else if (durchmesser == 12.0 && radiobutton_verbund_gut.isChecked()) {
						lbrqd = Double.parseDouble(textview_12mm_gut.getText().toString());
					} else if (durchmesser == 12.0 && radiobutton_verbund_maessig.isChecked()) {
						lbrqd = Double.parseDouble(textview_12mm_maessig.getText().toString());
					} else if (durchmesser == 14.0 && radiobutton_verbund_gut.isChecked()) {
						lbrqd = Double.parseDouble(textview_14mm_gut.getText().toString());
					} else if (durchmesser == 14.0 && radiobutton_verbund_maessig.isChecked()) {
						lbrqd = Double.parseDouble(textview_14mm_maessig.getText().toString());
					} else if (durchmesser == 16.0 && radiobutton_verbund_gut.isChecked()) {
						lbrqd = Double.parseDouble(textview_16mm_gut.getText().toString());
					} else if (durchmesser == 16.0 && radiobutton_verbund_maessig.isChecked()) {
						lbrqd = Double.parseDouble(textview_16mm_maessig.getText().toString());
					} else if (durchmesser == 20.0 && radiobutton_verbund_gut.isChecked()) {
						lbrqd = Double.parseDouble(textview_20mm_gut.getText().toString());
					} else if (durchmesser == 20.0 && radiobutton_verbund_maessig.isChecked()) {
						lbrqd = Double.parseDouble(textview_20mm_maessig.getText().toString());
					} else if (durchmesser == 25.0 && radiobutton_verbund_gut.isChecked()) {
						lbrqd = Double.parseDouble(textview_25mm_gut.getText().toString());
					} else if (durchmesser == 25.0 && radiobutton_verbund_maessig.isChecked()) {
						lbrqd = Double.parseDouble(textview_25mm_maessig.getText().toString());
					} else if (durchmesser == 28.0 && radiobutton_verbund_gut.isChecked()) {
						lbrqd = Double.parseDouble(textview_28mm_gut.getText().toString());
					} else if (durchmesser == 28.0 && radiobutton_verbund_maessig.isChecked()) {
						lbrqd = Double.parseDouble(textview_28mm_maessig.getText().toString());
					}

					// Stellt sicher, dass gerade Stäbe stets mit a1 = 1 gerechnet werden
					double a1 = 0.0;
					double a5 = 1.0;
					if (radiobutton_gerades_stabende.isChecked()) {
						a1 = 1.0;
					}
					// Fall Zugstab, die Verankerung erfolgt durch Haken
					else if (radiobutton_zugstab.isChecked() && radiobutton_haken.isChecked()) {
						a1 = 0.7;
					} // Fall Druckstab, die Verankerung erfolgt durch Haken
					else if (radiobutton_druckstab.isChecked() && radiobutton_haken.isChecked()) {
						a1 = 0.0;
						Toast.makeText(TabellenActivity.this.getApplicationContext(),
								TabellenActivity.this.getString(R.string.toast_druck_haken), Toast.LENGTH_LONG).show();
					}

					double rho;

					if (edittext_querdruck.getText().toString().trim().isEmpty() || edittext_querdruck.getText().toString().equals(".")) {
						rho = 0.0;
					} else {
						rho = Double.parseDouble(edittext_querdruck.getText().toString());
					}

					if (radiobutton_zugstab.isChecked() && checkbox_querdruck.isChecked()) {
						a5 = 1 - (0.04 * rho);
					} // Über a5 wird nur bei Zugstäben diskutiert
					// Bei Druckstäben wird ein a5 = 1 genutzt
					else if (radiobutton_druckstab.isChecked() && checkbox_querdruck.isChecked()) {
						a5 = 1;
					}

					double aserf;

					if (edittext_aserf.getText().toString().trim().isEmpty() || edittext_aserf.getText().toString().equals(".")) {
						aserf = 0.0;
					} else {
						aserf = Double.parseDouble(edittext_aserf.getText().toString());
					}

					double asvorh;

					if (edittext_asvorh.getText().toString().trim().isEmpty() || edittext_asvorh.getText().toString().equals(".")) {
						asvorh = 1e-3; // Nicht Null, da Nenner
					} else {
						asvorh = Double.parseDouble(edittext_asvorh.getText().toString());
					}

					double lbmin = 0; // Wird in den einzelnen If-Zeilen gefüllt
					if (radiobutton_zugstab.isChecked()) {
						lbmin = Math.max(lbrqd * a1 * 0.3, 10 * durchmesser / 10.0);
					} else if (radiobutton_druckstab.isChecked()) {
						lbmin = Math.max(0.6 * lbrqd, 10 * durchmesser / 10.0);
					}

					textview_lbmin_zug.setText(f2.format(Math.max(lbrqd * a1 * 0.3, 10 * durchmesser / 10.0)));
					textview_lbmin_druck.setText(f2.format(Math.max(0.6 * lbrqd, 10 * durchmesser / 10.0)));

					double lbd = Math.max(aserf / asvorh * lbrqd * a1 * a5, lbmin);

					textview_lbd.setText(f2.format(lbd));

					double a6 = 0.0;

					if (radiobutton_druckstoss.isChecked()) {
						a6 = 1.0;
					} else if (radiobutton_zugstoss.isChecked()) {
						if (spinner_a6.getSelectedItemId() == 0) {
							a6 = 1.0;
						} else if (spinner_a6.getSelectedItemId() == 1) {
							a6 = 1.2;
						} else if (spinner_a6.getSelectedItemId() == 2) {
							a6 = 1.4;
						} else if (spinner_a6.getSelectedItemId() == 3) {
							a6 = 2.0;
						}
					}

					double l0min1 = Math.max(lbrqd * a1 * a6 * 0.3, (15 * durchmesser / 10.0));
					double l0min = Math.max(l0min1, 20.0);
					textview_l0min.setText(f2.format(l0min));

					double l0 = Math.max(aserf / asvorh * lbrqd * a1 * a5 * a6, l0min);

					textview_l0.setText(f2.format(l0));

				}

			};

			checkbox_querdruck.setOnCheckedChangeListener(checkboxlistener);

			// Serves four radio groups. Besides recalculating, it enables the a6 spinner only for
			// a tension joint, because a compression joint always uses a6 = 1.0.
			RadioGroup.OnCheckedChangeListener radiolistener = new RadioGroup.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId) {
					// If neither joint button is checked, the spinner keeps whatever enabled state
					// it had before.
					if (radiobutton_druckstoss.isChecked()) {
						spinner_a6.setEnabled(false);

					} else if (radiobutton_zugstoss.isChecked()) {
						spinner_a6.setEnabled(true);

					}

					// Wahl des richtigen Grundwerts der Verankerungslänge lbrqd
					DecimalFormat f2 = new DecimalFormat("#0.0");
					// Same calculation as the other four listeners, so bond, bar end, load
					// direction and joint type all feed the results at once.
					double lbrqd = 0.0;
					double durchmesser = Double.parseDouble(spinner_stabdurchmesser.getSelectedItem().toString());

					if (durchmesser == 6.0 && radiobutton_verbund_gut.isChecked()) {
						lbrqd = Double.parseDouble(textview_6mm_gut.getText().toString());
					} else if (durchmesser == 6.0 && radiobutton_verbund_maessig.isChecked()) {
						lbrqd = Double.parseDouble(textview_6mm_maessig.getText().toString());
					} else if (durchmesser == 8.0 && radiobutton_verbund_gut.isChecked()) {
						lbrqd = Double.parseDouble(textview_8mm_gut.getText().toString());
					} else if (durchmesser == 8.0 && radiobutton_verbund_maessig.isChecked()) {
						lbrqd = Double.parseDouble(textview_8mm_maessig.getText().toString());
					} else if (durchmesser == 10.0 && radiobutton_verbund_gut.isChecked()) {
						lbrqd = Double.parseDouble(textview_10mm_gut.getText().toString());
					} else if (durchmesser == 10.0 && radiobutton_verbund_maessig.isChecked()) {
						lbrqd = Double.parseDouble(textview_10mm_maessig.getText().toString());
					} else if (durchmesser == 12.0 && radiobutton_verbund_gut.isChecked()) {
						lbrqd = Double.parseDouble(textview_12mm_gut.getText().toString());
					} else if (durchmesser == 12.0 && radiobutton_verbund_maessig.isChecked()) {
						lbrqd = Double.parseDouble(textview_12mm_maessig.getText().toString());
					} else if (durchmesser == 14.0 && radiobutton_verbund_gut.isChecked()) {
						lbrqd = Double.parseDouble(textview_14mm_gut.getText().toString());
					} else if (durchmesser == 14.0 && radiobutton_verbund_maessig.isChecked()) {
						lbrqd = Double.parseDouble(textview_14mm_maessig.getText().toString());
					} else if (durchmesser == 16.0 && radiobutton_verbund_gut.isChecked()) {
						lbrqd = Double.parseDouble(textview_16mm_gut.getText().toString());
					} else if (durchmesser == 16.0 && radiobutton_verbund_maessig.isChecked()) {
						lbrqd = Double.parseDouble(textview_16mm_maessig.getText().toString());
					} else if (durchmesser == 20.0 && radiobutton_verbund_gut.isChecked()) {
						lbrqd = Double.parseDouble(textview_20mm_gut.getText().toString());
					} else if (durchmesser == 20.0 && radiobutton_verbund_maessig.isChecked()) {
						lbrqd = Double.parseDouble(textview_20mm_maessig.getText().toString());
					} else if (durchmesser == 25.0 && radiobutton_verbund_gut.isChecked()) {
						lbrqd = Double.parseDouble(textview_25mm_gut.getText().toString());
					} else if (durchmesser == 25.0 && radiobutton_verbund_maessig.isChecked()) {
						lbrqd = Double.parseDouble(textview_25mm_maessig.getText().toString());
					} else if (durchmesser == 28.0 && radiobutton_verbund_gut.isChecked()) {
						lbrqd = Double.parseDouble(textview_28mm_gut.getText().toString());
					} else if (durchmesser == 28.0 && radiobutton_verbund_maessig.isChecked()) {
						lbrqd = Double.parseDouble(textview_28mm_maessig.getText().toString());
					}

					// Stellt sicher, dass gerade Stäbe stets mit a1 = 1 gerechnet werden
					double a1 = 0.0;
					double a5 = 1.0;
					if (radiobutton_gerades_stabende.isChecked()) {
						a1 = 1.0;
					}
					// Fall Zugstab, die Verankerung erfolgt durch Haken
					else if (radiobutton_zugstab.isChecked() && radiobutton_haken.isChecked()) {
						a1 = 0.7;
					} // Fall Druckstab, die Verankerung erfolgt durch Haken
					else if (radiobutton_druckstab.isChecked() && radiobutton_haken.isChecked()) {
						a1 = 0.0;
						Toast.makeText(TabellenActivity.this.getApplicationContext(),
								TabellenActivity.this.getString(R.string.toast_druck_haken), Toast.LENGTH_LONG).show();
					}

					double rho;

					if (edittext_querdruck.getText().toString().trim().isEmpty() || edittext_querdruck.getText().toString().equals(".")) {
						rho = 0.0;
					} else {
						rho = Double.parseDouble(edittext_querdruck.getText().toString());
					}

					if (radiobutton_zugstab.isChecked() && checkbox_querdruck.isChecked()) {
						a5 = 1 - (0.04 * rho);
					} // Über a5 wird nur bei Zugstäben diskutiert
					// Bei Druckstäben wird ein a5 = 1 genutzt
					else if (radiobutton_druckstab.isChecked() && checkbox_querdruck.isChecked()) {
						a5 = 1;
					}

					double aserf;

					if (edittext_aserf.getText().toString().trim().isEmpty() || edittext_aserf.getText().toString().equals(".")) {
						aserf = 0.0;
					} else {
						aserf = Double.parseDouble(edittext_aserf.getText().toString());
					}

					double asvorh;

					if (edittext_asvorh.getText().toString().trim().isEmpty() || edittext_asvorh.getText().toString().equals(".")) {
						asvorh = 1e-3; // Nicht Null, da Nenner
					} else {
						asvorh = Double.parseDouble(edittext_asvorh.getText().toString());
					}

					double lbmin = 0; // Wird in den einzelnen If-Zeilen gefüllt
					if (radiobutton_zugstab.isChecked()) {
						lbmin = Math.max(lbrqd * a1 * 0.3, 10 * durchmesser / 10.0);
					} else if (radiobutton_druckstab.isChecked()) {
						lbmin = Math.max(0.6 * lbrqd, 10 * durchmesser / 10.0);
					}

					textview_lbmin_zug.setText(f2.format(Math.max(lbrqd * a1 * 0.3, 10 * durchmesser / 10.0)));
					textview_lbmin_druck.setText(f2.format(Math.max(0.6 * lbrqd, 10 * durchmesser / 10.0)));

					double lbd = Math.max(aserf / asvorh * lbrqd * a1 * a5, lbmin);

					textview_lbd.setText(f2.format(lbd));

					double a6 = 0.0;

					if (radiobutton_druckstoss.isChecked()) {
						a6 = 1.0;
					} else if (radiobutton_zugstoss.isChecked()) {
						if (spinner_a6.getSelectedItemId() == 0) {
							a6 = 1.0;
						} else if (spinner_a6.getSelectedItemId() == 1) {
							a6 = 1.2;
						} else if (spinner_a6.getSelectedItemId() == 2) {
							a6 = 1.4;
						} else if (spinner_a6.getSelectedItemId() == 3) {
							a6 = 2.0;
						}
					}

					double l0min1 = Math.max(lbrqd * a1 * a6 * 0.3, (15 * durchmesser / 10.0));
					double l0min = Math.max(l0min1, 20.0);
					textview_l0min.setText(f2.format(l0min));

					double l0 = Math.max(aserf / asvorh * lbrqd * a1 * a5 * a6, l0min);

					textview_l0.setText(f2.format(l0));

				}

			};

			// Every group feeds the results: bond into lbrqd, bar end and load direction into a1
			// and lbmin, and joint type into a6. All four groups therefore need the recalculation.
			radiogroup_stabende.setOnCheckedChangeListener(radiolistener);
			radiogroup_stoss.setOnCheckedChangeListener(radiolistener);
			radiogroup_verbund.setOnCheckedChangeListener(radiolistener);
			radiogroup_zug_druck.setOnCheckedChangeListener(radiolistener);

		}
	}

	/**
	 * Builds the reinforcement-area dialog, which has two independent parts. The first part
	 * computes provided areas from a bar count or a stirrup spacing; the second picks a bar count
	 * or a stirrup spacing from a required area. Each output has a spinner listener and a text
	 * watcher running the same code, so it updates from either control.
	 */
	public void onButtonBewehrungsquerschnitteClick(View view) {

		if (view.getId() == R.id.button_bewehrungsquerschnitte) {

			LayoutInflater factory = LayoutInflater.from(this);
			View view1 = factory.inflate(R.layout.bewehrungsquerschnitte_layout, null);

			final Dialog d1 = new Dialog(TabellenActivity.this);
			d1.setTitle(R.string.button_bewehrungsquerschnitte);
			d1.setContentView(view1);
			d1.show();

			// Definition der Texteinträge und der Editfelder

			final Spinner spinner_stabdurchmesser_1 = d1.findViewById(R.id.spinner_stabdurchmesser_1);
			final Spinner spinner_buegeldurchmesser_1 = d1.findViewById(R.id.spinner_buegeldurchmesser_1);
			final Spinner spinner_stabdurchmesser_2 = d1.findViewById(R.id.spinner_stabdurchmesser_2);
			final Spinner spinner_buegeldurchmesser_2 = d1.findViewById(R.id.spinner_buegeldurchmesser_2);

			final EditText edittext_stabanzahl = d1.findViewById(R.id.editText_stabanzahl);
			final EditText edittext_buegelabstand = d1.findViewById(R.id.editText_buegelabstand);

			final TextView textview_vorh_as1 = d1.findViewById(R.id.textview_vorh_as1);
			final TextView textview_vorh_asw1 = d1.findViewById(R.id.textview_vorh_asw1);

			final TextView textview_vorh_asw2 = d1.findViewById(R.id.textview_vorh_asw2);
			final TextView textview_vorh_as2 = d1.findViewById(R.id.textview_vorh_as2);

			final TextView textview_wahl_laengs1 = d1.findViewById(R.id.textview_wahl_laengs1);
			final TextView textview_wahl_buegel = d1.findViewById(R.id.textview_wahl_buegel);

			final EditText edittext_erf_as1 = d1.findViewById(R.id.edittext_erf_as1);
			final EditText edittext_erf_asw = d1.findViewById(R.id.edittext_erf_asw);

			// f3 prints areas with two decimals, and f5 prints the diameter as a whole number for
			// the result sentences. Both use the default locale's symbols.
			final DecimalFormat f3 = new DecimalFormat("#0.00");
			final DecimalFormat f5 = new DecimalFormat("#0");

			// Berechnung der ersten vorhandenen Querschnittsfläche
			AdapterView.OnItemSelectedListener spinnerlistener1 = new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

					// Parsen der Eingaben
					int anzahl;

					// Only blank text is guarded. A lone minus or any non-integer text, including
					// a decimal point, makes parseInt throw NumberFormatException.
					if (edittext_stabanzahl.getText().toString().trim().isEmpty()) {
						anzahl = 0;
					} else {
						anzahl = Integer.parseInt(edittext_stabanzahl.getText().toString());
					}

					// The spinner value is divided by 10 before squaring, so a diameter of 12
					// becomes 1.2. With 4 bars the area is π · 1.2² / 4 · 4 = 4.52.
					double durchmesser = (Double.parseDouble(spinner_stabdurchmesser_1.getSelectedItem().toString())
							/ 10.0);

					textview_vorh_as1.setText(f3.format((Math.PI * Math.pow(durchmesser, 2) / 4.0) * anzahl));

				}

				@Override
				public void onNothingSelected(AdapterView<?> parentView) {
				}

			};

			// Repeats spinnerlistener1 for edits of the bar-count field, so count and diameter
			// always give the same result whichever changed last.
			TextWatcher watcher1 = new TextWatcher() {

				@Override
				public void afterTextChanged(Editable s) {

					// Parsen der Eingaben
					int anzahl;

					if (edittext_stabanzahl.getText().toString().trim().isEmpty()) {
						anzahl = 0;
					} else {
						anzahl = Integer.parseInt(edittext_stabanzahl.getText().toString());
					}

					double durchmesser = (Double.parseDouble(spinner_stabdurchmesser_1.getSelectedItem().toString())
							/ 10.0);

					textview_vorh_as1.setText(f3.format((Math.PI * Math.pow(durchmesser, 2) / 4.0) * anzahl));

				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

			};

			AdapterView.OnItemSelectedListener spinnerlistener2 = new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

					double abstand;
					// Ist der Abstand leer oder nur ein Punkt, wird mit 100 gerechnet
					if (edittext_buegelabstand.getText().toString().equals(".")
							|| edittext_buegelabstand.getText().toString().equals("")) {
						abstand = 100.0;
					} else {
						// Unlike the bar-count field, this field is not trimmed, so
						// whitespace-only text reaches parseDouble and throws. A typed 0 divides
						// by zero and gives Infinity.
						abstand = Double.parseDouble(edittext_buegelabstand.getText().toString());
					}

					double durchmesser = (Double.parseDouble(spinner_buegeldurchmesser_1.getSelectedItem().toString())
							/ 10.0);

					// The bar area is doubled and scaled by 100 over the spacing. Diameter 8
					// becomes 0.8, with area 0.503; doubled that is 1.005, and spacing 15 gives
					// 1.005 / 15 · 100 = 6.70. With the default spacing of 100 the result equals
					// the doubled area.
					textview_vorh_asw1.setText(f3.format(
							((Math.PI * Math.pow(durchmesser, 2) / 4.0) * 2 * 1) / abstand * Math.pow(10.0, 2)));

				}

				@Override
				public void onNothingSelected(AdapterView<?> parentView) {
				}

			};

			TextWatcher watcher2 = new TextWatcher() {

				@Override
				public void afterTextChanged(Editable s) {

					double abstand;
					// Ist der Abstand leer oder nur ein Punkt, wird mit 100 gerechnet
					if (edittext_buegelabstand.getText().toString().equals(".")
							|| edittext_buegelabstand.getText().toString().equals("")) {
						abstand = 100.0;
					} else {
						abstand = Double.parseDouble(edittext_buegelabstand.getText().toString());
					}

					// Same formula as spinnerlistener2, so edits of the spacing and changes of the
					// first stirrup diameter give identical results.
					double durchmesser = (Double.parseDouble(spinner_buegeldurchmesser_1.getSelectedItem().toString())
							/ 10.0);

					textview_vorh_asw1.setText(f3.format(
							((Math.PI * Math.pow(durchmesser, 2) / 4.0) * 2 * 1) / abstand * Math.pow(10.0, 2)));

				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

			};

			// Each input pair drives its own output: count and first bar diameter fill vorh_as1,
			// and spacing and first stirrup diameter fill vorh_asw1.
			edittext_stabanzahl.addTextChangedListener(watcher1);
			spinner_stabdurchmesser_1.setOnItemSelectedListener(spinnerlistener1);
			edittext_buegelabstand.addTextChangedListener(watcher2);
			spinner_buegeldurchmesser_1.setOnItemSelectedListener(spinnerlistener2);

			// Wahl der erforderlichen Stabanzahl
			AdapterView.OnItemSelectedListener spinnerlistener3 = new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
					double erf_as2;
					// Parsen der Eingaben
					if (edittext_erf_as1.getText().toString().equals(".")
							|| edittext_erf_as1.getText().toString().equals("")
							|| edittext_erf_as1.getText().toString().equals("-")) {
						// A lone point, blank text or a lone minus counts as 0.0, which still
						// yields one bar. Any other text that cannot be parsed throws
						// NumberFormatException.
						erf_as2 = 0.0;
					} else {
						erf_as2 = Double.parseDouble(edittext_erf_as1.getText().toString());
					}
					int anzahl = 0;
					int i = 1;

					// Hauptberechnung
					double as = 0;
					// Finds the smallest count whose total area is strictly greater than the
					// requirement. For diameter 12 (area 1.131) and 5.0 required, the loop stops
					// at 5 bars with 5.65. A requirement exactly equal to n bars' area yields n +
					// 1 because of <=, 0 yields 1 bar, and a negative value skips the loop and
					// yields 0.
					while (as <= erf_as2) {
						as = (Math.PI *
								(Math.pow((Double.parseDouble(spinner_stabdurchmesser_2.getSelectedItem().toString())
										/ 10.0), 2))
								/ 4.0) * i;
						anzahl = anzahl + 1;
						i = i + 1;
					}

					double durchmesser = Double.parseDouble(spinner_stabdurchmesser_2.getSelectedItem().toString());
					// The shown area is recomputed from anzahl and equals the loop's last value,
					// for example 5 · 1.131 = 5.65. It shows 0.00 when the loop never ran.
					textview_vorh_as2.setText(f3
							.format((Math.PI * Math.pow((durchmesser / 10.0), 2) / 4.0) * anzahl));

					// The resource string is formatted with an int count followed by a String
					// diameter, so its placeholders must accept those types in that order.
					String text1 = String.format(getResources().getString(R.string.textview_wahl_laengs1), anzahl,
							f5.format(durchmesser));
					textview_wahl_laengs1.setText(text1);

				}

				@Override
				public void onNothingSelected(AdapterView<?> parentView) {
				}

			};

			// This watcher works in onTextChanged rather than afterTextChanged. At that point the
			// field already holds the new text, which the code reads back instead of using s.
			TextWatcher watcher3 = new TextWatcher() {

				@Override
				public void afterTextChanged(Editable s) {
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					double erf_as2;
					// Parsen der Eingaben
					if (edittext_erf_as1.getText().toString().equals(".")
							|| edittext_erf_as1.getText().toString().equals("")
							|| edittext_erf_as1.getText().toString().equals("-")) {
						erf_as2 = 0.0;
					} else {
						erf_as2 = Double.parseDouble(edittext_erf_as1.getText().toString());
					}
					int anzahl = 0;
					int i = 1;

					// Hauptberechnung
					double as = 0;
					while (as <= erf_as2) {
						as = (Math.PI *
								(Math.pow((Double.parseDouble(spinner_stabdurchmesser_2.getSelectedItem().toString())
										/ 10.0), 2))
								/ 4.0) * i;
						anzahl = anzahl + 1;
						i = i + 1;
					}

					double durchmesser = Double.parseDouble(spinner_stabdurchmesser_2.getSelectedItem().toString());
					textview_vorh_as2.setText(f3
							.format((Math.PI * Math.pow((durchmesser / 10.0), 2) / 4.0) * anzahl));

					String text1 = String.format(getResources().getString(R.string.textview_wahl_laengs1), anzahl,
							f5.format(durchmesser));
					textview_wahl_laengs1.setText(text1);

				}

			};

			// Wahl des Bügelabstands

			AdapterView.OnItemSelectedListener spinnerlistener4 = new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
					double erf_asw;
					// Parsen der Eingaben
					if (edittext_erf_asw.getText().toString().equals(".")
							|| edittext_erf_asw.getText().toString().equals("")
							|| edittext_erf_asw.getText().toString().equals("-")) {
						erf_asw = 0.0;
					} else {
						erf_asw = Double.parseDouble(edittext_erf_asw.getText().toString());
					}
					// Hauptberechnung
					double durchmesser = Double.parseDouble(spinner_buegeldurchmesser_2.getSelectedItem().toString());
					// The spacing is the doubled bar area over the requirement times 100, rounded
					// down, so the provided area is at least the requirement as long as the
					// spacing stays at 1 or more. Diameter 8 and 5.0 required give 1.005 / 5 · 100
					// = 20.1, rounded down to 20.
					double abstand = Math.floor(
							((Math.PI * Math.pow(durchmesser / 10.0, 2) / 4.0) * 2) / erf_asw * 100.0);

					// For the example, 1.005 / 20 · 100 = 5.03. With an empty requirement erf_asw
					// is 0.0, the spacing becomes Infinity, and the division gives 0.00.
					textview_vorh_asw2.setText(f3.format(
							(((Math.PI * Math.pow(durchmesser / 10.0, 2) / 4.0) * 2) * 1) / abstand * Math.pow(10.0, 2)));

					// abstand is passed as a double, so the resource placeholder for it must
					// accept a floating-point value; an integer conversion such as %d would throw
					// IllegalFormatConversionException.
					String text1 = String.format(getResources().getString(R.string.textview_wahl_buegel),
							f5.format(durchmesser), abstand);

					textview_wahl_buegel.setText(text1);

				}

				@Override
				public void onNothingSelected(AdapterView<?> parentView) {
				}

			};

			// Repeats spinnerlistener4 for edits of the required stirrup area, so either control
			// gives the same spacing and sentence.
			TextWatcher watcher4 = new TextWatcher() {

				@Override
				public void afterTextChanged(Editable s) {
					// Parsen der Eingaben
					double erf_asw;
					if (edittext_erf_asw.getText().toString().equals(".")
							|| edittext_erf_asw.getText().toString().equals("")
							|| edittext_erf_asw.getText().toString().equals("-")) {
						erf_asw = 0.0;
					} else {
						erf_asw = Double.parseDouble(edittext_erf_asw.getText().toString());
					}

					// Hauptrechnung
					double durchmesser = Double.parseDouble(spinner_buegeldurchmesser_2.getSelectedItem().toString());
					double abstand = Math.floor(
							((Math.PI * Math.pow(durchmesser / 10.0, 2) / 4.0) * 2) / erf_asw * 100.0);

					textview_vorh_asw2.setText(f3.format(
							(((Math.PI * Math.pow(durchmesser / 10.0, 2) / 4.0) * 2) * 1) / abstand * Math.pow(10.0, 2)));

					String text1 = String.format(getResources().getString(R.string.textview_wahl_buegel),
							f5.format(durchmesser), abstand);
					textview_wahl_buegel.setText(text1);

				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

			};

			// The two halves use separate spinners, so changing a diameter in one half never
			// changes the result of the other half.
			spinner_stabdurchmesser_2.setOnItemSelectedListener(spinnerlistener3);
			edittext_erf_as1.addTextChangedListener(watcher3);
			spinner_buegeldurchmesser_2.setOnItemSelectedListener(spinnerlistener4);
			edittext_erf_asw.addTextChangedListener(watcher4);

		}
	}

	/**
	 * Shows a lookup table picked by the bar-diameter spinner: nine count cells, each named after
	 * the number ending its id, and one cell for the stirrup diameter. No value is computed.
	 */
	public void onButtonMaximaleStabanzahlClick(View view) {

		if (view.getId() == R.id.button_maximale_stabanzahl) {

			LayoutInflater inflater = LayoutInflater.from(TabellenActivity.this);
			View view1 = inflater.inflate(R.layout.maximale_stabanzahl_layout, null);

			final Dialog d1 = new Dialog(TabellenActivity.this);
			d1.setTitle(R.string.button_maximale_stabanzahl);

			d1.setContentView(view1);

			d1.show();

			// Definition der Dropdowns
			final Spinner spinner_stabdurchmesser = d1.findViewById(R.id.spinner_stabdurchmesser);

			// Deklaration aller Elemente
			final TextView textview_stabanzahl_20 = d1.findViewById(R.id.textview_stabanzahl_20);
			final TextView textview_stabanzahl_25 = d1.findViewById(R.id.textview_stabanzahl_25);
			final TextView textview_stabanzahl_30 = d1.findViewById(R.id.textview_stabanzahl_30);
			final TextView textview_stabanzahl_35 = d1.findViewById(R.id.textview_stabanzahl_35);
			final TextView textview_stabanzahl_40 = d1.findViewById(R.id.textview_stabanzahl_40);
			final TextView textview_stabanzahl_45 = d1.findViewById(R.id.textview_stabanzahl_45);
			final TextView textview_stabanzahl_50 = d1.findViewById(R.id.textview_stabanzahl_50);
			final TextView textview_stabanzahl_55 = d1.findViewById(R.id.textview_stabanzahl_55);
			final TextView textview_stabanzahl_60 = d1.findViewById(R.id.textview_stabanzahl_60);

			final TextView textview_max_buegeldurchmesser = d1.findViewById(R.id.textview_max_buegeldurchmesser);

			// Festlegen von Standardwerten

			textview_stabanzahl_20.setText("5");
			// The defaults repeat the "10" branch, so the table is filled before the spinner
			// reports any selection.
			textview_stabanzahl_25.setText("6");
			textview_stabanzahl_30.setText("8");
			textview_stabanzahl_35.setText("10");
			textview_stabanzahl_40.setText("11");
			textview_stabanzahl_45.setText("13");
			textview_stabanzahl_50.setText("15");
			textview_stabanzahl_55.setText("16");
			textview_stabanzahl_60.setText("18");

			textview_max_buegeldurchmesser.setText("8mm");

			spinner_stabdurchmesser.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

					String durchmesser = spinner_stabdurchmesser.getSelectedItem().toString();

					// The diameter is compared as text, so entries must read exactly 10, 12, 14,
					// 16, 20, 25 or 28; any other text leaves the table unchanged. Counts in
					// parentheses, such as (8), are shown exactly as written.
					if (durchmesser.equals("10")) {
						textview_stabanzahl_20.setText("5");
						textview_stabanzahl_25.setText("6");
						textview_stabanzahl_30.setText("8");
						textview_stabanzahl_35.setText("10");
						textview_stabanzahl_40.setText("11");
						textview_stabanzahl_45.setText("13");
						textview_stabanzahl_50.setText("15");
						textview_stabanzahl_55.setText("16");
						textview_stabanzahl_60.setText("18");

						textview_max_buegeldurchmesser.setText("8mm");

					} else if (durchmesser.equals("12")) {

						textview_stabanzahl_20.setText("4");
						textview_stabanzahl_25.setText("6");
						textview_stabanzahl_30.setText("(8)");
						textview_stabanzahl_35.setText("9");
						textview_stabanzahl_40.setText("11");
						textview_stabanzahl_45.setText("12");
						textview_stabanzahl_50.setText("14");
						textview_stabanzahl_55.setText("15");
						textview_stabanzahl_60.setText("17");

						textview_max_buegeldurchmesser.setText("8mm");
					} else if (durchmesser.equals("14")) {

						textview_stabanzahl_20.setText("4");
						textview_stabanzahl_25.setText("6");
						textview_stabanzahl_30.setText("7");
						textview_stabanzahl_35.setText("(9)");
						textview_stabanzahl_40.setText("10");
						textview_stabanzahl_45.setText("(12)");
						textview_stabanzahl_50.setText("13");
						textview_stabanzahl_55.setText("14");
						textview_stabanzahl_60.setText("16");
						textview_max_buegeldurchmesser.setText("8mm");

					} else if (durchmesser.equals("16")) {

						textview_stabanzahl_20.setText("4");
						textview_stabanzahl_25.setText("5");
						textview_stabanzahl_30.setText("7");
						textview_stabanzahl_35.setText("8");
						textview_stabanzahl_40.setText("9");
						textview_stabanzahl_45.setText("11");
						textview_stabanzahl_50.setText("12");
						textview_stabanzahl_55.setText("14");
						textview_stabanzahl_60.setText("15");
						textview_max_buegeldurchmesser.setText("8mm");

					} else if (durchmesser.equals("20")) {

						textview_stabanzahl_20.setText("3");
						textview_stabanzahl_25.setText("5");
						textview_stabanzahl_30.setText("6");
						textview_stabanzahl_35.setText("7");
						textview_stabanzahl_40.setText("8");
						textview_stabanzahl_45.setText("10");
						textview_stabanzahl_50.setText("11");
						textview_stabanzahl_55.setText("12");
						textview_stabanzahl_60.setText("13");
						textview_max_buegeldurchmesser.setText("10mm");


					} else if (durchmesser.equals("25")) {

						textview_stabanzahl_20.setText("3");
						textview_stabanzahl_25.setText("4");
						textview_stabanzahl_30.setText("5");
						textview_stabanzahl_35.setText("6");
						textview_stabanzahl_40.setText("7");
						textview_stabanzahl_45.setText("8");
						textview_stabanzahl_50.setText("9");
						textview_stabanzahl_55.setText("10");
						textview_stabanzahl_60.setText("11");
						textview_max_buegeldurchmesser.setText("12mm");


					} else if (durchmesser.equals("28")) {

						textview_stabanzahl_20.setText("2");
						textview_stabanzahl_25.setText("3");
						textview_stabanzahl_30.setText("4");
						textview_stabanzahl_35.setText("5");
						textview_stabanzahl_40.setText("6");
						textview_stabanzahl_45.setText("7");
						textview_stabanzahl_50.setText("(8)");
						textview_stabanzahl_55.setText("8");
						textview_stabanzahl_60.setText("9");
						textview_max_buegeldurchmesser.setText("16mm");


					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> parentView) {
				}

			});

		}

	}

	/**
	 * Shows two minimum bending values: dmin_1 follows the bar diameter, and dmin_2 follows the
	 * position chosen in a second spinner.
	 */
	public void onButtonBiegerollendurchmesserClick(View view) {

		if (view.getId() == R.id.button_biegerollendurchmesser) {

			LayoutInflater inflater = LayoutInflater.from(TabellenActivity.this);
			View view1 = inflater.inflate(R.layout.biegerollendurchmesser_layout, null);

			final Dialog d1 = new Dialog(TabellenActivity.this);
			d1.setTitle(R.string.button_biegerollendurchmesser);

			d1.setContentView(view1);

			d1.show();

			// Definition der Dropdowns
			final Spinner spinner_stabdurchmesser = d1.findViewById(R.id.spinner_stabdurchmesser);
			final Spinner spinner_biegerollendurchmesser = d1.findViewById(R.id.spinner_biegerollendurchmesser);

			// Deklaration aller Elemente
			final TextView textview_dmin_1 = d1.findViewById(R.id.textview_dmin_1);
			final TextView textview_dmin_2 = d1.findViewById(R.id.textview_dmin_2);

			// Festlegen von Standardwerten

			textview_dmin_1.setText("4");

			// Only dmin_1 gets a default here; dmin_2 keeps the text from the layout until the
			// second spinner reports a selection.
			spinner_stabdurchmesser.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

					double durchmesser = Double.parseDouble(spinner_stabdurchmesser.getSelectedItem().toString());

					// The split is at 20: diameters below it give 4, and 20 or more give 7.
					if (durchmesser < 20.0) {
						textview_dmin_1.setText("4");

					} else if (durchmesser >= 20.0) {
						textview_dmin_1.setText("7");

					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> parentView) {
				}

			});

			spinner_biegerollendurchmesser.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

					// The value is chosen by item id: 0 gives 10, 1 gives 15 and 2 gives 20. Any
					// other id keeps the previous text.
					if (spinner_biegerollendurchmesser.getSelectedItemId() == 0) {
						textview_dmin_2.setText("10");
					} else if (spinner_biegerollendurchmesser.getSelectedItemId() == 1) {
						textview_dmin_2.setText("15");
					} else if (spinner_biegerollendurchmesser.getSelectedItemId() == 2) {
						textview_dmin_2.setText("20");
					}

				}

				@Override
				public void onNothingSelected(AdapterView<?> parentView) {
				}

			});

		}

	}

	/**
	 * Shows description, environment, example and minimum-class texts for the selected exposure
	 * class, all taken from string resources, and switches two hint views per class.
	 */
	public void onButtonExpositionsklassenClick(View view) {

		if (view.getId() == R.id.button_expositionsklassen) {

			LayoutInflater inflater = LayoutInflater.from(TabellenActivity.this);
			View view1 = inflater.inflate(R.layout.expositionsklassen_layout, null);

			final Dialog d1 = new Dialog(TabellenActivity.this);
			d1.setTitle(R.string.button_expositionsklassen);

			d1.setContentView(view1);

			d1.show();

			final Spinner spinner_expositionsklasse = d1.findViewById(R.id.spinner_expositionsklasse);

			final TextView textview_beschreibung = d1.findViewById(R.id.textview_beschreibung);
			final TextView textview_umgebung = d1.findViewById(R.id.textview_umgebung);
			final TextView textview_beispiel = d1.findViewById(R.id.textview_beispiel);
			final TextView textview_mindestfestigkeitsklasse = d1
					.findViewById(R.id.textview_mindestfestigkeitsklasse);

			final TextView textview_expositionsklassen_hinweis_a = d1
					.findViewById(R.id.textview_expositionsklassen_hinweis_a);
			final TextView textview_expositionsklassen_hinweis_b = d1
					.findViewById(R.id.textview_expositionsklassen_hinweis_b);

			// Both hints start hidden, and every branch sets both of them, so their visibility
			// always matches the current class.
			textview_expositionsklassen_hinweis_a.setVisibility(TextView.GONE);
			textview_expositionsklassen_hinweis_b.setVisibility(TextView.GONE);

			spinner_expositionsklasse.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

					String klasse = spinner_expositionsklasse.getSelectedItem().toString();

					// Classes are matched by exact text, and each branch loads four resource
					// strings. Hint b is shown for XD1 to XD3, XS1 to XS3, XA2 and XA3; hint a
					// only for XD3. Unknown text leaves all views as they were.
					if (klasse.equals("X0")) {

						textview_beschreibung.setText(R.string.textview_beschreibung_x0);
						textview_umgebung.setText(R.string.textview_umgebung_x0);
						textview_beispiel.setText(R.string.textview_beispiel_x0);
						textview_mindestfestigkeitsklasse.setText(R.string.textview_mindestfestigkeitsklasse_x0);

						textview_expositionsklassen_hinweis_a.setVisibility(TextView.GONE);
						textview_expositionsklassen_hinweis_b.setVisibility(TextView.GONE);

					} else if (klasse.equals("XC1")) {

						// The description resource is shared by a whole group, here xc for XC1 to
						// XC4, while the environment, example and minimum-class texts differ for
						// each class.
						textview_beschreibung.setText(R.string.textview_beschreibung_xc);
						textview_umgebung.setText(R.string.textview_umgebung_xc1);
						textview_beispiel.setText(R.string.textview_beispiel_xc1);
						textview_mindestfestigkeitsklasse.setText(R.string.textview_mindestfestigkeitsklasse_xc1);

						textview_expositionsklassen_hinweis_a.setVisibility(TextView.GONE);
						textview_expositionsklassen_hinweis_b.setVisibility(TextView.GONE);

					} else if (klasse.equals("XC2")) {

						textview_beschreibung.setText(R.string.textview_beschreibung_xc);
						textview_umgebung.setText(R.string.textview_umgebung_xc2);
						textview_beispiel.setText(R.string.textview_beispiel_xc2);
						textview_mindestfestigkeitsklasse.setText(R.string.textview_mindestfestigkeitsklasse_xc2);

						textview_expositionsklassen_hinweis_a.setVisibility(TextView.GONE);
						textview_expositionsklassen_hinweis_b.setVisibility(TextView.GONE);

					} else if (klasse.equals("XC3")) {

						textview_beschreibung.setText(R.string.textview_beschreibung_xc);
						textview_umgebung.setText(R.string.textview_umgebung_xc3);
						textview_beispiel.setText(R.string.textview_beispiel_xc3);
						textview_mindestfestigkeitsklasse.setText(R.string.textview_mindestfestigkeitsklasse_xc3);

						textview_expositionsklassen_hinweis_a.setVisibility(TextView.GONE);
						textview_expositionsklassen_hinweis_b.setVisibility(TextView.GONE);

					} else if (klasse.equals("XC4")) {

						textview_beschreibung.setText(R.string.textview_beschreibung_xc);
						textview_umgebung.setText(R.string.textview_umgebung_xc4);
						textview_beispiel.setText(R.string.textview_beispiel_xc4);
						textview_mindestfestigkeitsklasse.setText(R.string.textview_mindestfestigkeitsklasse_xc4);

						textview_expositionsklassen_hinweis_a.setVisibility(TextView.GONE);
						textview_expositionsklassen_hinweis_b.setVisibility(TextView.GONE);

					} else if (klasse.equals("XD1")) {

						textview_beschreibung.setText(R.string.textview_beschreibung_xd);
						textview_umgebung.setText(R.string.textview_umgebung_xd1);
						textview_beispiel.setText(R.string.textview_beispiel_xd1);
						textview_mindestfestigkeitsklasse.setText(R.string.textview_mindestfestigkeitsklasse_xd1);

						textview_expositionsklassen_hinweis_a.setVisibility(TextView.GONE);
						textview_expositionsklassen_hinweis_b.setVisibility(TextView.VISIBLE);

					} else if (klasse.equals("XD2")) {

						textview_beschreibung.setText(R.string.textview_beschreibung_xd);
						textview_umgebung.setText(R.string.textview_umgebung_xd2);
						textview_beispiel.setText(R.string.textview_beispiel_xd2);
						textview_mindestfestigkeitsklasse.setText(R.string.textview_mindestfestigkeitsklasse_xd2);

						textview_expositionsklassen_hinweis_a.setVisibility(TextView.GONE);
						textview_expositionsklassen_hinweis_b.setVisibility(TextView.VISIBLE);

					} else if (klasse.equals("XD3")) {

						textview_beschreibung.setText(R.string.textview_beschreibung_xd);
						textview_umgebung.setText(R.string.textview_umgebung_xd3);
						textview_beispiel.setText(R.string.textview_beispiel_xd3);
						textview_mindestfestigkeitsklasse.setText(R.string.textview_mindestfestigkeitsklasse_xd3);

						textview_expositionsklassen_hinweis_a.setVisibility(TextView.VISIBLE);
						textview_expositionsklassen_hinweis_b.setVisibility(TextView.VISIBLE);

					} else if (klasse.equals("XS1")) {

						textview_beschreibung.setText(R.string.textview_beschreibung_xs);
						textview_umgebung.setText(R.string.textview_umgebung_xs1);
						textview_beispiel.setText(R.string.textview_beispiel_xs1);
						textview_mindestfestigkeitsklasse.setText(R.string.textview_mindestfestigkeitsklasse_xs1);

						textview_expositionsklassen_hinweis_a.setVisibility(TextView.GONE);
						textview_expositionsklassen_hinweis_b.setVisibility(TextView.VISIBLE);

					} else if (klasse.equals("XS2")) {

						textview_beschreibung.setText(R.string.textview_beschreibung_xs);
						textview_umgebung.setText(R.string.textview_umgebung_xs2);
						textview_beispiel.setText(R.string.textview_beispiel_xs2);
						textview_mindestfestigkeitsklasse.setText(R.string.textview_mindestfestigkeitsklasse_xs2);

						textview_expositionsklassen_hinweis_a.setVisibility(TextView.GONE);
						textview_expositionsklassen_hinweis_b.setVisibility(TextView.VISIBLE);

					} else if (klasse.equals("XS3")) {

						textview_beschreibung.setText(R.string.textview_beschreibung_xs);
						textview_umgebung.setText(R.string.textview_umgebung_xs3);
						textview_beispiel.setText(R.string.textview_beispiel_xs3);
						textview_mindestfestigkeitsklasse.setText(R.string.textview_mindestfestigkeitsklasse_xs3);

						textview_expositionsklassen_hinweis_a.setVisibility(TextView.GONE);
						textview_expositionsklassen_hinweis_b.setVisibility(TextView.VISIBLE);

					} else if (klasse.equals("XF1")) {

						textview_beschreibung.setText(R.string.textview_beschreibung_xf);
						textview_umgebung.setText(R.string.textview_umgebung_xf1);
						textview_beispiel.setText(R.string.textview_beispiel_xf1);
						textview_mindestfestigkeitsklasse.setText(R.string.textview_mindestfestigkeitsklasse_xf1);

						textview_expositionsklassen_hinweis_a.setVisibility(TextView.GONE);
						textview_expositionsklassen_hinweis_b.setVisibility(TextView.GONE);

					} else if (klasse.equals("XF2")) {

						textview_beschreibung.setText(R.string.textview_beschreibung_xf);
						textview_umgebung.setText(R.string.textview_umgebung_xf2);
						textview_beispiel.setText(R.string.textview_beispiel_xf2);
						textview_mindestfestigkeitsklasse.setText(R.string.textview_mindestfestigkeitsklasse_xf2);

						textview_expositionsklassen_hinweis_a.setVisibility(TextView.GONE);
						textview_expositionsklassen_hinweis_b.setVisibility(TextView.GONE);

					} else if (klasse.equals("XF3")) {

						textview_beschreibung.setText(R.string.textview_beschreibung_xf);
						textview_umgebung.setText(R.string.textview_umgebung_xf3);
						textview_beispiel.setText(R.string.textview_beispiel_xf3);
						textview_mindestfestigkeitsklasse.setText(R.string.textview_mindestfestigkeitsklasse_xf3);

						textview_expositionsklassen_hinweis_a.setVisibility(TextView.GONE);
						textview_expositionsklassen_hinweis_b.setVisibility(TextView.GONE);

					} else if (klasse.equals("XF4")) {

						textview_beschreibung.setText(R.string.textview_beschreibung_xf);
						textview_umgebung.setText(R.string.textview_umgebung_xf4);
						textview_beispiel.setText(R.string.textview_beispiel_xf4);
						textview_mindestfestigkeitsklasse.setText(R.string.textview_mindestfestigkeitsklasse_xf4);

						textview_expositionsklassen_hinweis_a.setVisibility(TextView.GONE);
						textview_expositionsklassen_hinweis_b.setVisibility(TextView.GONE);

					} else if (klasse.equals("XA1")) {

						textview_beschreibung.setText(R.string.textview_beschreibung_xa);
						textview_umgebung.setText(R.string.textview_umgebung_xa1);
						textview_beispiel.setText(R.string.textview_beispiel_xa1);
						textview_mindestfestigkeitsklasse.setText(R.string.textview_mindestfestigkeitsklasse_xa1);

						textview_expositionsklassen_hinweis_a.setVisibility(TextView.GONE);
						textview_expositionsklassen_hinweis_b.setVisibility(TextView.GONE);

					} else if (klasse.equals("XA2")) {

						textview_beschreibung.setText(R.string.textview_beschreibung_xa);
						textview_umgebung.setText(R.string.textview_umgebung_xa2);
						textview_beispiel.setText(R.string.textview_beispiel_xa2);
						textview_mindestfestigkeitsklasse.setText(R.string.textview_mindestfestigkeitsklasse_xa2);

						textview_expositionsklassen_hinweis_a.setVisibility(TextView.GONE);
						textview_expositionsklassen_hinweis_b.setVisibility(TextView.VISIBLE);

					} else if (klasse.equals("XA3")) {

						textview_beschreibung.setText(R.string.textview_beschreibung_xa);
						textview_umgebung.setText(R.string.textview_umgebung_xa3);
						textview_beispiel.setText(R.string.textview_beispiel_xa3);
						textview_mindestfestigkeitsklasse.setText(R.string.textview_mindestfestigkeitsklasse_xa3);

						textview_expositionsklassen_hinweis_a.setVisibility(TextView.GONE);
						textview_expositionsklassen_hinweis_b.setVisibility(TextView.VISIBLE);
					} else if (klasse.equals("XM1")) {

						textview_beschreibung.setText(R.string.textview_beschreibung_xm);
						textview_umgebung.setText(R.string.textview_umgebung_xm1);
						textview_beispiel.setText(R.string.textview_beispiel_xm1);
						textview_mindestfestigkeitsklasse.setText(R.string.textview_mindestfestigkeitsklasse_xm1);

						textview_expositionsklassen_hinweis_a.setVisibility(TextView.GONE);
						textview_expositionsklassen_hinweis_b.setVisibility(TextView.GONE);

					} else if (klasse.equals("XM2")) {

						textview_beschreibung.setText(R.string.textview_beschreibung_xm);
						textview_umgebung.setText(R.string.textview_umgebung_xm2);
						textview_beispiel.setText(R.string.textview_beispiel_xm2);
						textview_mindestfestigkeitsklasse.setText(R.string.textview_mindestfestigkeitsklasse_xm2);

						textview_expositionsklassen_hinweis_a.setVisibility(TextView.GONE);
						textview_expositionsklassen_hinweis_b.setVisibility(TextView.GONE);

					} else if (klasse.equals("XM3")) {

						textview_beschreibung.setText(R.string.textview_beschreibung_xm);
						textview_umgebung.setText(R.string.textview_umgebung_xm3);
						textview_beispiel.setText(R.string.textview_beispiel_xm3);
						textview_mindestfestigkeitsklasse.setText(R.string.textview_mindestfestigkeitsklasse_xm3);

						textview_expositionsklassen_hinweis_a.setVisibility(TextView.GONE);
						textview_expositionsklassen_hinweis_b.setVisibility(TextView.GONE);

					} else if (klasse.equals("WO")) {

						textview_beschreibung.setText(R.string.textview_beschreibung_w);
						textview_umgebung.setText(R.string.textview_umgebung_wo);
						textview_beispiel.setText(R.string.textview_beispiel_wo);
						textview_mindestfestigkeitsklasse.setText(R.string.textview_mindestfestigkeitsklasse_wo);

						textview_expositionsklassen_hinweis_a.setVisibility(TextView.GONE);
						textview_expositionsklassen_hinweis_b.setVisibility(TextView.GONE);

					} else if (klasse.equals("WF")) {

						textview_beschreibung.setText(R.string.textview_beschreibung_w);
						textview_umgebung.setText(R.string.textview_umgebung_wf);
						textview_beispiel.setText(R.string.textview_beispiel_wf);
						textview_mindestfestigkeitsklasse.setText(R.string.textview_mindestfestigkeitsklasse_wf);

						textview_expositionsklassen_hinweis_a.setVisibility(TextView.GONE);
						textview_expositionsklassen_hinweis_b.setVisibility(TextView.GONE);

					} else if (klasse.equals("WA")) {

						textview_beschreibung.setText(R.string.textview_beschreibung_w);
						textview_umgebung.setText(R.string.textview_umgebung_wa);
						textview_beispiel.setText(R.string.textview_beispiel_wa);
						textview_mindestfestigkeitsklasse.setText(R.string.textview_mindestfestigkeitsklasse_wa);

						textview_expositionsklassen_hinweis_a.setVisibility(TextView.GONE);
						textview_expositionsklassen_hinweis_b.setVisibility(TextView.GONE);

					} else if (klasse.equals("WS")) {

						textview_beschreibung.setText(R.string.textview_beschreibung_w);
						textview_umgebung.setText(R.string.textview_umgebung_ws);
						textview_beispiel.setText(R.string.textview_beispiel_ws);
						textview_mindestfestigkeitsklasse.setText(R.string.textview_mindestfestigkeitsklasse_ws);

						textview_expositionsklassen_hinweis_a.setVisibility(TextView.GONE);
						textview_expositionsklassen_hinweis_b.setVisibility(TextView.GONE);

					}

				}

				@Override
				public void onNothingSelected(AdapterView<?> parentView) {
				}

			});

		}

	}

	/**
	 * Shows one bundled image in a zoomable WebView inside an AlertDialog; no inputs or
	 * calculations are involved.
	 */
	public void onButtonExpoKomplettClick(View view) {

		if (view.getId() == R.id.button_expo_komplett) {

			AlertDialog.Builder alert = new AlertDialog.Builder(this);
			alert.setTitle(R.string.button_expositionsklassen);

			// The WebView is created in code and passed to the builder as its only content, so no
			// layout resource is needed.
			WebView wv = new WebView(this);
			wv.loadUrl("file:///android_asset/expositionsklassen.png");

			// Enable Zooming
			wv.getSettings().setBuiltInZoomControls(true);
			// Built-in zoom controls allow zooming the image, and wide-viewport mode is switched
			// on together with them.
			wv.getSettings().setUseWideViewPort(true);

			// Loading the URL in this view and returning true keeps any navigation inside this
			// WebView rather than handing it to another app.
			wv.setWebViewClient(new WebViewClient() {
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					view.loadUrl(url);
					return true;
				}
			});

			alert.setView(wv);

			alert.show();

		}
	}

	/**
	 * Fills the options menu from its resource; returning true lets the menu be shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.tabellen, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Returns true for the two handled items and passes any other id to the superclass.
		switch (item.getItemId()) {
			case R.id.action_settings:
				// This entry shows an information dialog whose title and text come from resources.
				String titel = getResources().getString(R.string.alert_dialog_hinweis_titel);
				String text = getResources().getString(R.string.alert_dialog_hinweis_text);
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle(titel);
				builder.setMessage(text);
				// The OK button only dismisses the dialog; nothing else changes.
				builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				builder.show();
				break;
			case R.id.action_neustart:
				// Starts MainActivity without finishing this activity.
				Intent intent = new Intent(this, MainActivity.class);
				startActivity(intent);
				break;
			default:
				return super.onOptionsItemSelected(item);
		}
		return true;
	}

}
