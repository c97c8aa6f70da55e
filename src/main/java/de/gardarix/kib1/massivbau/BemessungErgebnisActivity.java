/*
 * Shows the results of a reinforced-concrete member design received as intent extras, and lets the
 * user pick bar and stirrup diameters to get a concrete reinforcement layout. onCreate keeps the
 * extras in the daten_ergebnis bundle and calls daten_anzeigen. That method hides every result
 * section, reveals those whose check flags are set, and hides them again when the required-area
 * text matches a marker value. It then attaches spinner listeners that build Querschnitt,
 * Bewehrung and Rissbreitennachweis objects and write bar counts, areas and spacings back into the
 * same bundle. When the bars do not fit, einlagige_bewehrung offers a new SchnittgroessenActivity
 * run with two layers or a new height. The button handlers open detail dialogs that only read the
 * bundle, and the menu exports it through DatenSchreiben, shares it or restarts MainActivity.
 */
package de.gardarix.kib1.massivbau;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;

/**
 * Diese Klasse ermittelt und zeigt die Ausgabewerte an
 */

public class BemessungErgebnisActivity extends Activity {
	/**
	 * The only state shared by every method here: the extras of the starting intent, used as both
	 * input and output. The spinner listeners add results to it (vorh_As1, anzahl1, passt, a_vorh,
	 * max_durchmesser and more), einlagige_bewehrung reads a_vorh, a_min and d1_neu from it, and
	 * the menu actions hand the whole bundle to DatenSchreiben. Values written by a listener
	 * therefore exist only after that listener has run.
	 */
	private Bundle daten_ergebnis; // Bundle für die Daten der vorigen
									// Activity

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must be inflated before daten_anzeigen runs, because that method looks up
		// every view by id; before setContentView the lookups would return null.
		setContentView(R.layout.activity_bemessung_ergebnis);

		// Daten aus vorige Activity bekommen
		daten_ergebnis = this.getIntent().getExtras();

		// Funktion daten_anzeigen ausführen
		daten_anzeigen();
	}

	/**
	 * Builds the whole result screen in one pass: it looks up the views, hides everything, presets
	 * the spinners from the stored diameters, shows up to three notice dialogs, then reveals each
	 * result table whose flag is set. Two marker checks on the required-area text can hide most of
	 * it again, so reveal steps must stay before those checks. Last, it installs the two spinner
	 * listeners that compute and show the reinforcement choice. Keys read with getBoolean(key,
	 * true) count as enabled when missing; keys read without a default count as false.
	 */
	private void daten_anzeigen() {
		// Ausgabe wird auf drei Stellen nach dem Komma begrenzt
		DecimalFormat f2 = new DecimalFormat("#0.000");
		// Ausgabe wird auf zwei Stellen nach dem Komma begrenzt
		DecimalFormat f3 = new DecimalFormat("#0.00");
		// DecimalFormat für ganze Zahlen
		DecimalFormat f4 = new DecimalFormat("#0");
		// Ausgabe wird auf eine Stelle nach dem Komma begrenzt
		DecimalFormat f5 = new DecimalFormat("#0.0");

		// Die einzelne Objekte in der Layout von
		// activity_bemessung_ergebnis.xml bekommen

		// TableLayouts "Biegebemessung im Feld" und an der Stütze
		TableLayout tablelayout_biegebemessung = findViewById(R.id.tablelayout_biegebemessung);
		// The support tables are used only when a support design was run on a beam that is not
		// single-span; they start hidden and are revealed inside the bending block.
		TableLayout tablelayout_biegebemessung_stuetze = findViewById(R.id.tablelayout_biegebemessung_stuetze);
		// TableLayout "Schubbemessung"
		TableLayout tablelayout_schubbemessung = findViewById(R.id.tablelayout_schubbemessung);
		// TableLayouts "Torsionsnachweis"
		TableLayout tablelayout_torsionsnachweis = findViewById(R.id.tablelayout_torsionsnachweis);
		TableLayout tablelayout_torsionsnachweis_req = findViewById(R.id.tablelayout_torsionsnachweis_req);
		// The torsion sub-tables for rectangle (req) and T-beam (plaba) are inside
		// tablelayout_torsionsnachweis; exactly one of them is hidden per cross-section type
		// further down.
		TableLayout tablelayout_torsionsnachweis_plaba = findViewById(R.id.tablelayout_torsionsnachweis_plaba);
		// TableLayout "Längsbewehrung"
		TableLayout tablelayout_laengsbewehrung = findViewById(R.id.tablelayout_laengsbewehrung);
		// Überschriften der Bewehrungswahl im Feld und an der Stütze
		TextView textview_ausgabe_bewehrungswahl = findViewById(R.id.textview_ausgabe_bewehrungswahl);
		TextView textview_ausgabe_bewehrungswahl_stuetze = findViewById(R.id.textview_ausgabe_bewehrungswahl_stuetze);
		TextView textview_ausgabe_bewehrungswahl_feld = findViewById(R.id.textview_ausgabe_bewehrungswahl_feld);
		// Skizze anzeigen
		Button button_skizze_bewehrung = findViewById(R.id.button_skizze_bewehrung);

		// Each detail button opens a dialog that reads values from daten_ergebnis. It is hidden
		// here and made visible only in the block of the check that produced those values, so a
		// dialog cannot show numbers of a check that did not run.
		Button button_details_biegebemessung = findViewById(R.id.button_details_biegebemessung);
		Button button_details_schubbemessung = findViewById(R.id.button_details_schubbemessung);
		Button button_details_torsionsnachweis = findViewById(R.id.button_details_torsionsnachweis);
		Button button_details_rissbreitennachweis = findViewById(R.id.button_details_rissbreitennachweis);
		button_details_biegebemessung.setVisibility(View.GONE);
		button_details_schubbemessung.setVisibility(View.GONE);
		button_details_torsionsnachweis.setVisibility(View.GONE);
		button_details_rissbreitennachweis.setVisibility(View.GONE);

		// Büggelbewehrung anzeigen
		TableLayout tablelayout_buegelbewehrung = findViewById(R.id.tablelayout_buegelbewehrung);

		// Bewehrungswahlen Anzeigen
		TableLayout tablelayout_bewehrungswahl_laengs = findViewById(R.id.tablelayout_bewehrungswahl_laengs);
		TableLayout tablelayout_bewehrungswahl_laengs_steg = findViewById(R.id.tablelayout_bewehrungswahl_laengs_steg);
		TableLayout tablelayout_bewehrungswahl_laengs_gurt = findViewById(R.id.tablelayout_bewehrungswahl_laengs_gurt);

		// Support-side choice tables: the rectangle path shows the plain one, while the T-beam
		// path with torsion shows the web and flange ones instead.
		TableLayout tablelayout_bewehrungswahl_laengs_stuetze = findViewById(R.id.tablelayout_bewehrungswahl_laengs_stuetze);
		TableLayout tablelayout_bewehrungswahl_laengs_steg_stuetze = findViewById(R.id.tablelayout_bewehrungswahl_laengs_steg_stuetze);
		TableLayout tablelayout_bewehrungswahl_laengs_gurt_stuetze = findViewById(R.id.tablelayout_bewehrungswahl_laengs_gurt_stuetze);

		TableLayout tablelayout_bewehrungswahl_buegel = findViewById(R.id.tablelayout_bewehrungswahl_buegel);
		TableLayout tablelayout_bewehrungswahl_buegel_steg = findViewById(R.id.tablelayout_bewehrungswahl_buegel_steg);
		TableLayout tablelayout_bewehrungswahl_buegel_gurt = findViewById(R.id.tablelayout_bewehrungswahl_buegel_gurt);

		// The crack-width table is revealed only from inside the spinner listeners, after a
		// Rissbreitennachweis has been computed, not in the initial display pass.
		TableLayout tablelayout_rissbreitennachweis = findViewById(R.id.tablelayout_rissbreitennachweis);

		// TableRow für tablelayout_bewehrungswahl_laengs anzeigen
		TableRow tablerow_stabdurchmesser = findViewById(R.id.tableRow_stabdurchmesser);
		// TableRow für tablelayout_bewehrungswahl_buegel anzeigen
		TableRow tablerow_buegeldurchmesser = findViewById(R.id.tableRow_buegeldurchmesser);
		// TableRows für die Bewehrungsangabe an der Seitenfläche
		TableRow tablerow_vorh_as_seite = findViewById(R.id.tablerow_vorh_as_seite);
		// These rows carry the side-face reinforcement, which exists only with a torsion check;
		// they are hidden further down when torsion is disabled.
		TableRow tablerow_vorh_as_seite_stuetze = findViewById(R.id.tablerow_vorh_as_seite_stuetze);

		// Every result table starts hidden so that only checks that actually ran appear. Later
		// blocks set VISIBLE according to the flags, and the marker checks may set GONE again, so
		// the last write wins.
		tablelayout_biegebemessung.setVisibility(View.GONE);
		tablelayout_biegebemessung_stuetze.setVisibility(View.GONE);

		tablelayout_schubbemessung.setVisibility(View.GONE);

		tablelayout_torsionsnachweis.setVisibility(View.GONE);

		tablelayout_rissbreitennachweis.setVisibility(View.GONE);
		tablelayout_laengsbewehrung.setVisibility(View.GONE);
		tablelayout_buegelbewehrung.setVisibility(View.GONE);

		// TextView für Biegebemessung
		TextView textview_erf_as1_ergebnis = findViewById(R.id.textview_erf_as1_ergebnis);
		TextView textview_erf_as2_ergebnis = findViewById(R.id.textview_erf_as2_ergebnis);
		TextView textview_min_as = findViewById(R.id.textview_min_as);
		TextView textview_erf_as1_ergebnis_stuetze = findViewById(R.id.textview_erf_as1_ergebnis_stuetze);
		TextView textview_erf_as2_ergebnis_stuetze = findViewById(R.id.textview_erf_as2_ergebnis_stuetze);
		TextView textview_min_as_stuetze = findViewById(R.id.textview_min_as_stuetze);

		// TextView für Schubbemessung
		TextView textview_erf_asw = findViewById(R.id.textview_erf_asw);
		TextView textview_min_asw = findViewById(R.id.textview_min_asw);

		// TextView für Hinweise
		TextView textview_hinweis_1 = findViewById(R.id.textview_hinweis_1);
		TextView textview_hinweis_2 = findViewById(R.id.textview_hinweis_2);
		TextView textview_hinweis_3 = findViewById(R.id.textview_hinweis_3);
		TextView textview_hinweis_4 = findViewById(R.id.textview_hinweis_4);
		// All four hint fields start hidden. textview_hinweis_1 is shared by several messages
		// (compression reinforcement, section error, bending error), so a later setText replaces
		// an earlier one; for example, the error text from the marker checks overwrites the
		// compression hint.
		textview_hinweis_1.setVisibility(View.GONE);
		textview_hinweis_2.setVisibility(View.GONE);
		textview_hinweis_3.setVisibility(View.GONE);
		textview_hinweis_4.setVisibility(View.GONE);

		// TextView für Torsionsnachweis
		TextView textview_erf_asw_t_v = findViewById(R.id.textview_erf_asw_t_v);
		TextView textview_min_asw_t = findViewById(R.id.textview_min_asw_t);
		TextView textview_erf_asw_t = findViewById(R.id.textview_erf_asw_t);
		TextView textview_erf_as1_t_oben_unten = findViewById(R.id.textview_erf_as1_t_oben_unten);
		TextView textview_erf_as1_t_seite = findViewById(R.id.textview_erf_as1_t_seite);
		TextView textview_erf_asw_t_steg = findViewById(R.id.textview_erf_asw_t_steg);
		TextView textview_erf_as1_t_oben_unten_steg = findViewById(R.id.textview_erf_as1_t_oben_unten_steg);
		TextView textview_erf_as1_t_seite_steg = findViewById(R.id.textview_erf_as1_t_seite_steg);
		TextView textview_erf_asw_t_gurt = findViewById(R.id.textview_erf_asw_t_gurt);
		TextView textview_erf_as1_t_oben_unten_gurt = findViewById(R.id.textview_erf_as1_t_oben_unten_gurt);
		TextView textview_erf_as1_t_seite_gurt = findViewById(R.id.textview_erf_as1_t_seite_gurt);
		TextView textview_interaktion = findViewById(R.id.textview_interaktion);
		TextView textview_interaktion_steg = findViewById(R.id.textview_interaktion_steg);
		TextView textview_interaktion_gurt = findViewById(R.id.textview_interaktion_gurt);

		// TextViews für vorhandene und gesamte Bewehrung
		TextView textview_ausgabe_biegebemessung = findViewById(R.id.textview_ausgabe_biegebemessung);
		TextView textview_vorh_as1 = findViewById(R.id.textview_vorh_as1);
		TextView textview_vorh_as1_steg = findViewById(R.id.textview_vorh_as1_steg);
		TextView textview_vorh_as1_gurt = findViewById(R.id.textview_vorh_as1_gurt);
		TextView textview_vorh_as2 = findViewById(R.id.textview_vorh_as2);
		TextView textview_vorh_as2_steg = findViewById(R.id.textview_vorh_as2_steg);
		TextView textview_vorh_as2_gurt = findViewById(R.id.textview_vorh_as2_gurt);
		TextView textview_vorh_as_seite = findViewById(R.id.textview_vorh_as_seite);
		TextView textview_vorh_as_seite_steg = findViewById(R.id.textview_vorh_as_seite_steg);
		TextView textview_vorh_as_seite_gurt = findViewById(R.id.textview_vorh_as_seite_gurt);
		TextView textview_vorh_as1_stuetze = findViewById(R.id.textview_vorh_as1_stuetze);
		TextView textview_vorh_as1_steg_stuetze = findViewById(R.id.textview_vorh_as1_steg_stuetze);
		TextView textview_vorh_as1_gurt_stuetze = findViewById(R.id.textview_vorh_as1_gurt_stuetze);
		TextView textview_vorh_as2_stuetze = findViewById(R.id.textview_vorh_as2_stuetze);
		TextView textview_vorh_as2_steg_stuetze = findViewById(R.id.textview_vorh_as2_steg_stuetze);
		TextView textview_vorh_as2_gurt_stuetze = findViewById(R.id.textview_vorh_as2_gurt_stuetze);
		TextView textview_vorh_as_seite_stuetze = findViewById(R.id.textview_vorh_as_seite_stuetze);
		TextView textview_vorh_as_seite_steg_stuetze = findViewById(R.id.textview_vorh_as_seite_steg_stuetze);
		TextView textview_vorh_as_seite_gurt_stuetze = findViewById(R.id.textview_vorh_as_seite_gurt_stuetze);
		TextView textview_vorh_asw = findViewById(R.id.textview_vorh_asw);
		TextView textview_vorh_asw_steg = findViewById(R.id.textview_vorh_asw_steg);
		TextView textview_vorh_asw_gurt = findViewById(R.id.textview_vorh_asw_gurt);

		// Werte für Stabdurchmesser und Bügeldurchmesser
		Spinner spinner_stabdurchmesser = findViewById(R.id.spinner_stabdurchmesser);
		Spinner spinner_buegeldurchmesser = findViewById(R.id.spinner_buegeldurchmesser);

		// TextView für Bewehrungswahl im Feld und an der Stütze
		TextView textview_wahl_laengs1 = findViewById(R.id.textview_wahl_laengs1);
		TextView textview_wahl_laengs1_steg = findViewById(R.id.textview_wahl_laengs1_steg);
		TextView textview_wahl_laengs1_gurt = findViewById(R.id.textview_wahl_laengs1_gurt);
		TextView textview_wahl_laengs2 = findViewById(R.id.textview_wahl_laengs2);
		TextView textview_wahl_laengs2_steg = findViewById(R.id.textview_wahl_laengs2_steg);
		TextView textview_wahl_laengs2_gurt = findViewById(R.id.textview_wahl_laengs2_gurt);
		TextView textview_wahl_seite = findViewById(R.id.textview_wahl_seite);
		TextView textview_wahl_seite_steg = findViewById(R.id.textview_wahl_seite_steg);
		TextView textview_wahl_seite_gurt = findViewById(R.id.textview_wahl_seite_gurt);

		TextView textview_wahl_laengs1_stuetze = findViewById(R.id.textview_wahl_laengs1_stuetze);
		TextView textview_wahl_laengs1_steg_stuetze = findViewById(R.id.textview_wahl_laengs1_steg_stuetze);
		TextView textview_wahl_laengs1_gurt_stuetze = findViewById(R.id.textview_wahl_laengs1_gurt_stuetze);
		TextView textview_wahl_laengs2_stuetze = findViewById(R.id.textview_wahl_laengs2_stuetze);
		TextView textview_wahl_laengs2_steg_stuetze = findViewById(R.id.textview_wahl_laengs2_steg_stuetze);
		TextView textview_wahl_laengs2_gurt_stuetze = findViewById(R.id.textview_wahl_laengs2_gurt_stuetze);
		TextView textview_wahl_seite_stuetze = findViewById(R.id.textview_wahl_seite_stuetze);
		TextView textview_wahl_seite_steg_stuetze = findViewById(R.id.textview_wahl_seite_steg_stuetze);
		TextView textview_wahl_seite_gurt_stuetze = findViewById(R.id.textview_wahl_seite_gurt_stuetze);

		TextView textview_wahl_buegel = findViewById(R.id.textview_wahl_buegel);
		TextView textview_wahl_buegel_steg = findViewById(R.id.textview_wahl_buegel_steg);
		TextView textview_wahl_buegel_gurt = findViewById(R.id.textview_wahl_buegel_gurt);

		// TextView für max. Stabdurchmesser
		TextView textview_max_durchmesser;
		// Filled only by the spinner listeners when the crack-width check is enabled; it shows the
		// permissible bar diameter rounded to a whole number.
		textview_max_durchmesser = findViewById(R.id.textview_max_durchmesser);

		// Überschriften der Bewehrungswahl an der Stütze und im Feld ausblenden
		textview_ausgabe_bewehrungswahl_stuetze.setVisibility(View.GONE);
		// The field and support headings are needed only when both result sets are shown; the
		// rectangle and T-beam listener branches show them again for the support case.
		textview_ausgabe_bewehrungswahl_feld.setVisibility(View.GONE);

		// TableLayout Bewehrungswahl an der Stütze ausblenden
		tablelayout_bewehrungswahl_laengs_stuetze.setVisibility(View.GONE);
		tablelayout_bewehrungswahl_laengs_gurt_stuetze.setVisibility(View.GONE);
		tablelayout_bewehrungswahl_laengs_steg_stuetze.setVisibility(View.GONE);

		// Stabdurchmesser und Bügeldurchmesser aus daten_ergebnis bekommen
		if (daten_ergebnis.getInt("stabdurchmesser") == 6) {
			spinner_stabdurchmesser.setSelection(0);
		} else if (daten_ergebnis.getInt("stabdurchmesser") == 8) {
			spinner_stabdurchmesser.setSelection(1);
		} else if (daten_ergebnis.getInt("stabdurchmesser") == 10) {
			spinner_stabdurchmesser.setSelection(2);
		} else if (daten_ergebnis.getInt("stabdurchmesser") == 12) {
			spinner_stabdurchmesser.setSelection(3);
		} else if (daten_ergebnis.getInt("stabdurchmesser") == 14) {
			spinner_stabdurchmesser.setSelection(4);
		} else if (daten_ergebnis.getInt("stabdurchmesser") == 16) {
			spinner_stabdurchmesser.setSelection(5);
		} else if (daten_ergebnis.getInt("stabdurchmesser") == 20) {
			spinner_stabdurchmesser.setSelection(6);
		} else if (daten_ergebnis.getInt("stabdurchmesser") == 25) {
			spinner_stabdurchmesser.setSelection(7);
		} else if (daten_ergebnis.getInt("stabdurchmesser") == 28) {
			spinner_stabdurchmesser.setSelection(8);
		} else if (daten_ergebnis.getInt("stabdurchmesser") == 32) {
			spinner_stabdurchmesser.setSelection(9);
		} else if (daten_ergebnis.getInt("stabdurchmesser") == 40) {
			spinner_stabdurchmesser.setSelection(10);
		}

		// Same mapping for stirrups, but only up to 28 (position 8); 32 and 40 have no stirrup
		// entry, so such values leave the stirrup spinner at its default position.
		if (daten_ergebnis.getInt("buegeldurchmesser") == 6) {
			spinner_buegeldurchmesser.setSelection(0);
		} else if (daten_ergebnis.getInt("buegeldurchmesser") == 8) {
			spinner_buegeldurchmesser.setSelection(1);
		} else if (daten_ergebnis.getInt("buegeldurchmesser") == 10) {
			spinner_buegeldurchmesser.setSelection(2);
		} else if (daten_ergebnis.getInt("buegeldurchmesser") == 12) {
			spinner_buegeldurchmesser.setSelection(3);
		} else if (daten_ergebnis.getInt("buegeldurchmesser") == 14) {
			spinner_buegeldurchmesser.setSelection(4);
		} else if (daten_ergebnis.getInt("buegeldurchmesser") == 16) {
			spinner_buegeldurchmesser.setSelection(5);
		} else if (daten_ergebnis.getInt("buegeldurchmesser") == 20) {
			spinner_buegeldurchmesser.setSelection(6);
		} else if (daten_ergebnis.getInt("buegeldurchmesser") == 25) {
			spinner_buegeldurchmesser.setSelection(7);
		} else if (daten_ergebnis.getInt("buegeldurchmesser") == 28) {
			spinner_buegeldurchmesser.setSelection(8);
		}

		// Hinweis zur Biegebemessung anzeigen
		if (daten_ergebnis.getBoolean("hinweis_biegung", true)) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);

			// Hinweistitel
			builder.setTitle(R.string.title_hinweis);
			// Text des Hinweises ausgeben
			builder.setMessage(R.string.hinweis_biegung_moment_null);

			// OK-Button zum Schließen des Hinweises
			builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					// dismiss only closes the notice; nothing else depends on the button.
					dialog.dismiss();
				}
			});

			// Hinweis anzeigen
			builder.show();
		}

		// Hinweis zur Schubbemessung anzeigen
		if (daten_ergebnis.getBoolean("hinweis_schub", true)) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);

			// Hinweistitel
			builder.setTitle(R.string.title_hinweis);
			// Text des Hinweises ausgeben
			builder.setMessage(R.string.hinweis_schub_querkraft_null);

			// OK-Button zum Schließen des Hinweises
			builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					dialog.dismiss();
				}
			});

			// Hinweis anzeigen
			builder.show();
		}

		// Hinweis zum Torsionsnachweis anzeigen
		if (daten_ergebnis.getBoolean("hinweis_torsion", true)) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);

			// Hinweistitel
			builder.setTitle(R.string.title_hinweis);
			// Text des Hinweises ausgeben
			builder.setMessage(R.string.hinweis_torsion_moment_null);

			// OK-Button zum Schließen des Hinweises
			builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					dialog.dismiss();
				}
			});

			// Hinweis anzeigen
			builder.show();
		}

		// Zeigt die Ergebnisse der Biegebemessung, wenn diese aktiviert ist
		if (daten_ergebnis.getBoolean("biegebemessung", true)) {

			// Details der Biegebemessung
			button_details_biegebemessung.setVisibility(View.VISIBLE);

			// Erforderliche Zugbewehrung
			textview_erf_as1_ergebnis.setText(f3.format(daten_ergebnis.getDouble("erfAs1")));
			// Druckbewehrung
			textview_erf_as2_ergebnis.setText(f3.format(daten_ergebnis.getDouble("erfAs2")));
			// Kleinste erforderliche Biegezugbewehrung
			textview_min_as.setText(f3.format(daten_ergebnis.getDouble("minAs")));

			// The required areas have just been formatted with "#0.00" using the default locale,
			// so a German locale gives a comma separator. The bending tables are shown unless both
			// fields read exactly the marker text with a comma, e.g. "666,00". A single field
			// matching is caught by the error check after the torsion block.
			if (!(textview_erf_as1_ergebnis.getText().toString().equals("666,00") && textview_erf_as2_ergebnis.getText()
					.toString().equals("666,00"))) {
				tablelayout_biegebemessung.setVisibility(View.VISIBLE);
				tablelayout_laengsbewehrung.setVisibility(View.VISIBLE);

				// The compression hint appears only when both required tension and compression
				// areas are strictly positive; zero compression reinforcement gives no hint.
				if ((daten_ergebnis.getDouble("erfAs1") > 0) && (daten_ergebnis.getDouble("erfAs2") > 0)) {
					textview_hinweis_1.setVisibility(View.VISIBLE);
					textview_hinweis_1.setText(getString(R.string.textview_druckbewehrung));
				}
				// Wenn die Bemessung an der Stütze aktiviert ist, werden
				// zusätzlich die Stützenbemessungsergebnisse angezeigt
				if ((daten_ergebnis.getBoolean("stuetze_biegebemessung") && (!daten_ergebnis
						.getBoolean("einfeldtraeger")))) {
					// getBoolean without a default returns false for a missing key, so the support
					// results appear only when stuetze_biegebemessung is explicitly true and
					// einfeldtraeger is false or missing. The same condition guards the support
					// parts in the listeners and the bending detail dialog.
					tablelayout_biegebemessung_stuetze.setVisibility(View.VISIBLE);

					// Überschrift für die Ergebnisse im Feld setzen
					textview_ausgabe_biegebemessung.setText(R.string.textview_ausgabe_biegebemessung_feld);

					// The support values use the same two-decimal format as the field values, so
					// the field and support rows line up.
					textview_erf_as1_ergebnis_stuetze.setText(f3.format(daten_ergebnis.getDouble("stuetze_erfAs1")));
					textview_erf_as2_ergebnis_stuetze.setText(f3.format(daten_ergebnis.getDouble("stuetze_erfAs2")));
					textview_min_as_stuetze.setText(f3.format(daten_ergebnis.getDouble("stuetze_minAs")));
				}

				// Effektive Breite und andere Hinweise anzeigen für
				// Plattenbalkenquerschnitt
				if ((daten_ergebnis.getString("art").equals("plaba")) && (daten_ergebnis.getDouble("x") > daten_ergebnis
						.getDouble("hf"))
						&& (daten_ergebnis.getDouble("meds") > 0)) {
					// The T-beam notes apply only when art is plaba, the value x is greater than
					// the flange thickness hf, and meds is positive, e.g. x = 0.250 with hf =
					// 0.200. Inside, the tension text is checked against the second marker in both
					// separator forms; on a match only the error text is shown and the width hints
					// are skipped.
					if (!(textview_erf_as1_ergebnis.getText().toString().equals("555,00") || textview_erf_as1_ergebnis
							.getText().toString().equals("555.00"))) {
						// Bestimmt ob der Plattenbalken sehr schlank ist oder
						// nicht
						if ((daten_ergebnis.getDouble("beff") / daten_ergebnis.getDouble("bw")) <= 5) {
							// Hinweis bezüglich der effektiven Breite
							// anzeigen
							String x = f2.format(daten_ergebnis.getDouble("x")).toString();
							// x and hf are formatted with three decimals and inserted into the
							// textview_ebv template in that order, so the resource placeholders
							// must expect two strings.
							String hf = f2.format(daten_ergebnis.getDouble("hf")).toString();
							// Zugriff auf Resourcen
							Resources res = getResources();
							// String.format is used instead of getString(id, args) here; both fill
							// the same template, and the template's placeholder order decides
							// which value appears where.
							String text = String.format(res.getString(R.string.textview_ebv), x, hf);
							textview_hinweis_2.setVisibility(View.VISIBLE);
							textview_hinweis_2.setText(text);

							// Hinweise für Plattenmitteldehnung eines
							// Plattenbalkenquerschnittes
							if (Math.abs(daten_ergebnis.getDouble("betondehnung_plattenmitte")) <= Math
									.abs(-2)) {
								// The strain hint compares the absolute strain with 2
								// (Math.abs(-2) is just 2). Example: -1.5 gives 1.5 ≤ 2 and the
								// "gut" text; -2.5 gives 2.5 > 2 and the "schlecht" text. The two
								// branches cover every non-NaN value, and the strain is shown with
								// two decimals.
								String ec2 = f3.format(daten_ergebnis.getDouble("betondehnung_plattenmitte"))
										.toString();
								// Zugriff auf Resourcen
								Resources res2 = getResources();
								String text2 = String.format(res2.getString(R.string.textview_dehnung_plattenmitte_gut),
										ec2);
								textview_hinweis_3.setVisibility(View.VISIBLE);
								textview_hinweis_3.setText(text2);
							} else if (Math.abs(daten_ergebnis.getDouble("betondehnung_plattenmitte")) > Math.abs(-2)) {
								String ec2 = f3.format(daten_ergebnis.getDouble("betondehnung_plattenmitte"))
										.toString();
								// Zugriff auf Resourcen
								Resources res2 = getResources();
								String text2 = String.format(res2
										.getString(R.string.textview_dehnung_plattenmitte_schlecht), ec2);
								textview_hinweis_3.setVisibility(View.VISIBLE);
								textview_hinweis_3.setText(text2);
							}
						}
						// Wenn der Plattenbalken sehr schlank ist
						else if ((daten_ergebnis.getDouble("beff") / daten_ergebnis.getDouble("bw")) > 5) {
							// Hinweis bezüglich der effektiven Breite
							// anzeigen
							textview_hinweis_2.setVisibility(View.VISIBLE);
							// A width ratio above 5, e.g. beff = 1.80 and bw = 0.30 giving 6,
							// shows only the slender-beam text, with no x/hf values and no strain
							// hint. A ratio of exactly 5 still takes the first branch.
							textview_hinweis_2.setText(getString(R.string.textview_ebv_schlanker_plaba));
						}

					} else {
						// This hint text is the same one the later second-marker check writes,
						// which also hides the tables.
						textview_hinweis_1.setVisibility(View.VISIBLE);
						textview_hinweis_1.setText(getString(R.string.textview_ebv_fehler));
					}
				}
			}
		}

		// Zeigt die Ergebnisse der Schubbemessung, wenn diese aktiviert ist
		if (daten_ergebnis.getBoolean("schubbemessung", true)) {
			// Details der Schubbemessung
			button_details_schubbemessung.setVisibility(View.VISIBLE);
			// The shear block also reveals the stirrup table, so stirrup results can appear even
			// when bending is off.
			tablelayout_schubbemessung.setVisibility(View.VISIBLE);
			tablelayout_buegelbewehrung.setVisibility(View.VISIBLE);

			// erf_asw and min_asw are shown raw here; the listeners use the larger of the two when
			// choosing stirrups.
			textview_erf_asw.setText(f3.format(daten_ergebnis.getDouble("erf_asw")));
			textview_min_asw.setText(f3.format(daten_ergebnis.getDouble("min_asw")));
		}

		// Zeigt die Ergebnisse des Torsionsnachweises, wenn dieser aktiviert
		// ist
		if (daten_ergebnis.getBoolean("torsionsnachweis", true)) {
			// Details des Torsionsnachweises
			button_details_torsionsnachweis.setVisibility(View.VISIBLE);
			// Torsion needs longitudinal and stirrup reinforcement, so both tables are revealed
			// even when bending or shear were disabled.
			tablelayout_torsionsnachweis.setVisibility(View.VISIBLE);
			tablelayout_laengsbewehrung.setVisibility(View.VISIBLE);
			tablelayout_buegelbewehrung.setVisibility(View.VISIBLE);

			// Nachweis für Rechteckquerschniitt
			if (daten_ergebnis.getString("art").equals("req")) {
				// For a rectangle the T-beam torsion table is hidden and the single-part values
				// are filled. The shear-only minimum min_asw fills the torsion minimum field too.
				tablelayout_torsionsnachweis_plaba.setVisibility(View.GONE);
				textview_erf_asw_t_v.setText(f3.format(daten_ergebnis.getDouble("erf_asw_v")));
				textview_min_asw_t.setText(f3.format(daten_ergebnis.getDouble("min_asw")));
				textview_erf_asw_t.setText(f3.format(daten_ergebnis.getDouble("erf_asw_t")));
				textview_erf_as1_t_oben_unten.setText(f3.format(daten_ergebnis.getDouble("erf_Asl_oben_unten")));
				textview_erf_as1_t_seite.setText(f3.format(daten_ergebnis.getDouble("erf_Asl_seite")));
				// The interaction value is shown with three decimals here, while the T-beam web
				// and flange interaction values below use two.
				textview_interaktion.setText(f2.format(daten_ergebnis.getDouble("interaktion")));
			}

			// Nachweis für Plattenbalken
			if (daten_ergebnis.getString("art").equals("plaba")) {
				// For a T-beam the rectangle table is hidden, and web (steg) and flange (gurt)
				// values come from separate keys with the suffixes _steg and _gurt.
				tablelayout_torsionsnachweis_req.setVisibility(View.GONE);
				textview_min_asw_t.setText(f3.format(daten_ergebnis.getDouble("min_asw")));
				textview_erf_asw_t_v.setText(f3.format(daten_ergebnis.getDouble("erf_asw_v")));

				textview_erf_asw_t_steg.setText(f3.format(daten_ergebnis.getDouble("erf_asw_t_steg")));
				textview_erf_asw_t_gurt.setText(f3.format(daten_ergebnis.getDouble("erf_asw_t_gurt")));
				textview_erf_as1_t_oben_unten_steg.setText(f3.format(daten_ergebnis.getDouble("erf_Asl_oben_unten_steg")));
				textview_erf_as1_t_oben_unten_gurt.setText(f3.format(daten_ergebnis.getDouble("erf_Asl_oben_unten_gurt")));
				textview_erf_as1_t_seite_steg.setText(f3.format(daten_ergebnis.getDouble("erf_Asl_seite_steg")));
				textview_erf_as1_t_seite_gurt.setText(f3.format(daten_ergebnis.getDouble("erf_Asl_seite_gurt")));
				textview_interaktion_steg.setText(f3.format(daten_ergebnis.getDouble("interaktion_steg")));
				textview_interaktion_gurt.setText(f3.format(daten_ergebnis.getDouble("interaktion_gurt")));
			}
		}

		// Wenn der Torsionsnachweis deaktiviert ist, wird die
		// Bewehrung an der Seitenfläche ausgeblendet
		if (!daten_ergebnis.getBoolean("torsionsnachweis", true)) {
			// Without torsion there is no side-face reinforcement, so its rows and the choice
			// texts are hidden in both field and support. The sketch button is hidden too, and
			// both torsion sub-tables are removed even though their parent table is already
			// hidden.
			tablerow_vorh_as_seite.setVisibility(View.GONE);
			textview_wahl_seite.setVisibility(View.GONE);

			tablerow_vorh_as_seite_stuetze.setVisibility(View.GONE);
			textview_wahl_seite_stuetze.setVisibility(View.GONE);

			button_skizze_bewehrung.setVisibility(View.GONE);

			tablelayout_torsionsnachweis_plaba.setVisibility(View.GONE);
			tablelayout_torsionsnachweis_req.setVisibility(View.GONE);
		}

		// Ausgabe der Warnungen, wenn Fehler vorhanden sind
		if (textview_erf_as1_ergebnis.getText().toString().equals("666,00")
				|| textview_erf_as2_ergebnis.getText().toString().equals("666,00")
				|| textview_erf_as2_ergebnis.getText().toString().equals("666.00")
				|| textview_erf_as1_ergebnis.getText().toString().equals("666.00")) {
			// Warnung, falls Fehler vorhanden sind
			textview_hinweis_1.setVisibility(View.VISIBLE);
			// Error case for the first marker, in either separator form and in either field. It
			// replaces any earlier text of textview_hinweis_1 and then hides the result tables and
			// choice tables, including those shown by the shear and torsion blocks above.
			textview_hinweis_1.setText(getString(R.string.textview_biegebeansprucht_fehler));

			// The hide list covers the tables revealed earlier plus all choice tables and diameter
			// rows, so only the hint, the spinners' own views and tables not in this list remain.
			tablelayout_biegebemessung.setVisibility(View.GONE);
			tablelayout_rissbreitennachweis.setVisibility(View.GONE);
			tablelayout_schubbemessung.setVisibility(View.GONE);
			tablelayout_torsionsnachweis.setVisibility(View.GONE);
			tablelayout_torsionsnachweis_plaba.setVisibility(View.GONE);
			tablelayout_torsionsnachweis_req.setVisibility(View.GONE);
			textview_ausgabe_bewehrungswahl.setVisibility(View.GONE);
			button_skizze_bewehrung.setVisibility(View.GONE);
			tablerow_stabdurchmesser.setVisibility(View.GONE);
			tablerow_buegeldurchmesser.setVisibility(View.GONE);
			tablelayout_bewehrungswahl_buegel.setVisibility(View.GONE);
			tablelayout_bewehrungswahl_buegel_gurt.setVisibility(View.GONE);
			tablelayout_bewehrungswahl_buegel_steg.setVisibility(View.GONE);
			tablelayout_bewehrungswahl_laengs.setVisibility(View.GONE);
			tablelayout_bewehrungswahl_laengs_gurt.setVisibility(View.GONE);
			tablelayout_bewehrungswahl_laengs_steg.setVisibility(View.GONE);

			tablelayout_bewehrungswahl_laengs_stuetze.setVisibility(View.GONE);
			tablelayout_bewehrungswahl_laengs_gurt_stuetze.setVisibility(View.GONE);
			tablelayout_bewehrungswahl_laengs_steg_stuetze.setVisibility(View.GONE);
			tablerow_vorh_as_seite.setVisibility(View.GONE);
			tablerow_vorh_as_seite_stuetze.setVisibility(View.GONE);

		}
		// Second marker check, run after the first, with its own hint text. When both markers
		// appear, in different fields, this text wins because it is written last. The hide list
		// matches the first one.
		if (textview_erf_as1_ergebnis.getText().toString().equals("555,00")
				|| textview_erf_as2_ergebnis.getText().toString().equals("555,00")
				|| textview_erf_as2_ergebnis.getText().toString().equals("555.00")
				|| textview_erf_as1_ergebnis.getText().toString().equals("555.00")) {
			// Warnung, falls Fehler vorhanden sind
			textview_hinweis_1.setVisibility(View.VISIBLE);
			textview_hinweis_1.setText(getString(R.string.textview_ebv_fehler));

			tablelayout_biegebemessung.setVisibility(View.GONE);
			tablelayout_rissbreitennachweis.setVisibility(View.GONE);
			tablelayout_schubbemessung.setVisibility(View.GONE);
			tablelayout_torsionsnachweis.setVisibility(View.GONE);
			tablelayout_torsionsnachweis_plaba.setVisibility(View.GONE);
			tablelayout_torsionsnachweis_req.setVisibility(View.GONE);
			textview_ausgabe_bewehrungswahl.setVisibility(View.GONE);
			button_skizze_bewehrung.setVisibility(View.GONE);
			tablerow_stabdurchmesser.setVisibility(View.GONE);
			tablerow_buegeldurchmesser.setVisibility(View.GONE);

			tablelayout_bewehrungswahl_buegel.setVisibility(View.GONE);
			tablelayout_bewehrungswahl_buegel_gurt.setVisibility(View.GONE);
			tablelayout_bewehrungswahl_buegel_steg.setVisibility(View.GONE);
			tablelayout_bewehrungswahl_laengs.setVisibility(View.GONE);
			tablelayout_bewehrungswahl_laengs_gurt.setVisibility(View.GONE);
			tablelayout_bewehrungswahl_laengs_steg.setVisibility(View.GONE);

			tablelayout_bewehrungswahl_laengs_stuetze.setVisibility(View.GONE);
			tablelayout_bewehrungswahl_laengs_gurt_stuetze.setVisibility(View.GONE);
			tablelayout_bewehrungswahl_laengs_steg_stuetze.setVisibility(View.GONE);

			tablerow_vorh_as_seite.setVisibility(View.GONE);
			tablerow_vorh_as_seite_stuetze.setVisibility(View.GONE);
		}

		// Listener für die Auswahl des Längsstabdurchmessers
		spinner_stabdurchmesser.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			// Runs for every selection the spinner reports, including its first one, and
			// recomputes the reinforcement choice from scratch each time. The chosen value is
			// parsed from the item text, so the spinner entries must be plain integer strings.
			public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
				// The new diameter is stored back so the export and the two-layer rerun use the
				// current choice.
				daten_ergebnis.putInt("stabdurchmesser", Integer.parseInt(spinner_stabdurchmesser.getSelectedItem()
						.toString()));

				// Rechteckquerschnitt oder Plattenbalken ohne Torsionsnachweis
				if (daten_ergebnis.getString("art").equals("req")
						|| (daten_ergebnis.getString("art").equals("plaba") && !daten_ergebnis.getBoolean(
								"torsionsnachweis", true))) {
					// Single-part layout: a rectangle, or a T-beam without torsion, is designed as
					// one cross-section, so the web and flange choice tables are hidden. A T-beam
					// with torsion takes the else branch, which splits into web and flange.
					tablelayout_bewehrungswahl_laengs_gurt.setVisibility(View.GONE);
					tablelayout_bewehrungswahl_laengs_steg.setVisibility(View.GONE);
					tablelayout_bewehrungswahl_buegel_gurt.setVisibility(View.GONE);
					tablelayout_bewehrungswahl_buegel_steg.setVisibility(View.GONE);

					// The area to provide is the larger of required and minimum area, for tension
					// and compression alike. Example: erfAs1 = 3.2, minAs = 1.8 gives 3.2; erfAs2
					// = 0 with the same minimum gives 1.8, so the compression side always gets at
					// least the minimum.
					double max_as1 = Math.max(daten_ergebnis.getDouble("erfAs1"), daten_ergebnis.getDouble("minAs"));
					double max_as2 = Math.max(daten_ergebnis.getDouble("erfAs2"), daten_ergebnis.getDouble("minAs"));
					double max_asw;
					if (daten_ergebnis.getBoolean("torsionsnachweis", true)) {
						// With torsion the stirrup area is the larger of shear demand and minimum
						// plus twice the torsion demand. Example: erf_asw_v = 3.0, min_asw = 2.5,
						// erf_asw_t = 1.2 gives 3.0 + 2.4 = 5.4. Without torsion only the shear
						// value and its minimum are compared.
						max_asw = Math.max(daten_ergebnis.getDouble("erf_asw_v"), daten_ergebnis.getDouble("min_asw"))
								+ 2 * daten_ergebnis.getDouble("erf_asw_t");
					} else {
						max_asw = Math.max(daten_ergebnis.getDouble("erf_asw"), daten_ergebnis.getDouble("min_asw"));
					}

					Querschnitt q1 = new Rechteckquerschnitt(daten_ergebnis.getDouble("b"),
							daten_ergebnis.getDouble("h"), daten_ergebnis.getDouble("d1"), daten_ergebnis
									.getDouble("d2"), daten_ergebnis.getDouble("fck"));
					// q1 starts as a rectangle and is replaced by a Plattenbalken for art plaba,
					// so a T-beam without torsion keeps its flange geometry in Bewehrung and in
					// the crack-width check.
					if (daten_ergebnis.getString("art").equals("plaba")) {
						q1 = new Plattenbalken(daten_ergebnis.getDouble("b"), daten_ergebnis.getDouble("h"),
								daten_ergebnis.getDouble("hf"), daten_ergebnis.getDouble("bw"),
								daten_ergebnis.getDouble("d1"), daten_ergebnis.getDouble("d2"),
								daten_ergebnis.getDouble("fck"), daten_ergebnis.getDouble("l0"));
					}
					// Constructor argument order: section, tension area, compression area,
					// side-face area, stirrup area, top/bottom torsion area, bar diameter, stirrup
					// diameter, two-layer flag. The side and top/bottom torsion keys read as 0
					// when torsion was not run.
					Bewehrung b1 = new Bewehrung(q1, max_as1, max_as2, daten_ergebnis.getDouble("erf_Asl_seite"),
							max_asw, daten_ergebnis.getDouble("erf_Asl_oben_unten"), Integer
									.parseInt(spinner_stabdurchmesser.getSelectedItem().toString()), Integer
									.parseInt(spinner_buegeldurchmesser.getSelectedItem().toString()), daten_ergebnis
									.getBoolean("zweilagig"));

					// Neue Nutzhöhe bei zweilagig wird in daten_ergebnis
					// zurückgeschrieben
					daten_ergebnis.putDouble("d1_neu", b1.get_d1_neu());
					// Both keys receive get_d1_neu(). einlagige_bewehrung later reads only d1_neu
					// and writes it into d1 or d2, depending on which required area is larger.
					daten_ergebnis.putDouble("d2_neu", b1.get_d1_neu());
					// Vorhandene Bewehrungsfläche Zugseite im Feld in
					// daten_ergebnis zurückschreiben
					textview_vorh_as1.setText(f3.format(b1.get_vorh_As1()));
					// Each provided area is both displayed and stored; the stored copies are what
					// the menu export receives through DatenSchreiben.
					daten_ergebnis.putDouble("vorh_As1", b1.get_vorh_As1());
					// Vorhandene Bewehrungsfläche Druckseite im Feld in
					// daten_ergebnis zurückschreiben
					textview_vorh_as2.setText(f3.format(b1.get_vorh_As2()));
					daten_ergebnis.putDouble("vorh_As2", b1.get_vorh_As2());
					// Vorhandene Bewehrungsfläche Seite im Feld in
					// daten_ergebnis zurückschreiben
					textview_vorh_as_seite.setText(f3.format(b1.get_vorh_As_seite()));
					daten_ergebnis.putDouble("vorh_As_seite", b1.get_vorh_As_seite());
					// Vorhandene Bewehrungsfläche Bügel im Feld in daten_ergebnis
					// zurückschreiben
					textview_vorh_asw.setText(f3.format(b1.get_vorh_asw()));
					daten_ergebnis.putDouble("vorh_asw", b1.get_vorh_asw());
					// Ausgabe Stabdurchmesser Zugseite und Anzahl im Feld in
					// Richtung Längsseite
					String durchmesser1 = f4.format(b1.get_stabdurchmesser()).toString();
					// f4 with pattern "#0" rounds to a whole number using DecimalFormat's default
					// half-even rounding. Example: 3.5 gives "4", 2.5 gives "2", 4.2 gives "4".
					String anzahl1 = f4.format(b1.get_anzahl_staebe1()).toString();
					// The count is stored as the formatted string, not as a number.
					daten_ergebnis.putString("anzahl1", anzahl1);
					// Zugriff auf Resourcen
					Resources res1 = getResources();
					// The template takes the count first and the diameter second. The compression
					// side below reuses the same template with its own count.
					String text1 = String.format(res1.getString(R.string.textview_wahl_laengs1), anzahl1, durchmesser1);
					textview_wahl_laengs1.setText(text1);

					// Ausgabe Stabdurchmesser Druckseite und Anzahl im Feld
					String durchmesser2 = f4.format(b1.get_stabdurchmesser()).toString();
					String anzahl2 = f4.format(b1.get_anzahl_staebe2()).toString();
					daten_ergebnis.putString("anzahl2", anzahl2);
					// Zugriff auf Resourcen
					Resources res2 = getResources();
					// The compression text reuses the tension template textview_wahl_laengs1 with
					// count anzahl2, and the diameter is the same spinner value as on the tension
					// side.
					String text2 = String.format(res2.getString(R.string.textview_wahl_laengs1), anzahl2, durchmesser2);
					textview_wahl_laengs2.setText(text2);

					// Ausgabe Stabdurchmesser Seitenfläche un Anzahl im Feld
					// in Richtung Längsseite
					String durchmesser3 = f4.format(b1.get_stabdurchmesser()).toString();
					String anzahl3 = f4.format(b1.get_anzahl_staebe_seite()).toString();
					daten_ergebnis.putString("anzahl3", anzahl3);
					// Zugriff auf Resourcen
					Resources res3 = getResources();
					// Side-face bars use their own template textview_wahl_seite; the text is
					// filled even when the row is hidden because torsion is off.
					String text3 = String.format(res3.getString(R.string.textview_wahl_seite), anzahl3, durchmesser3);
					textview_wahl_seite.setText(text3);

					// Ausgabe Bügeldurchmesser und Abstand im Feld
					String durchmesser4 = f4.format(b1.get_buegeldurchmesser()).toString();
					// The stirrup text is always set, but the spacing is stored only when torsion
					// or shear is enabled; both default to true when the key is missing.
					String abstand4 = f4.format(b1.get_abstand_buegel()).toString();
					if (daten_ergebnis.getBoolean("torsionsnachweis", true)
							|| daten_ergebnis.getBoolean("schubbemessung", true)) {
						daten_ergebnis.putString("abstand4", abstand4);
					}
					// Zugriff auf Resourcen
					Resources res4 = getResources();
					String text4 = String.format(res4.getString(R.string.textview_wahl_buegel), durchmesser4, abstand4);
					textview_wahl_buegel.setText(text4);

					// Alert, falls die Platz für die Bewehrung nicht
					// reicht
					if (!b1.get_bewehrung_passt()) {
						// a_vorh and a_min must be in the bundle before einlagige_bewehrung runs,
						// because its dialog title reads them from there. passt is stored so the
						// two-layer hint below can test it.
						daten_ergebnis.putDouble("a_vorh", b1.get_a_vorh());
						daten_ergebnis.putDouble("a_min", b1.get_a_min());

						daten_ergebnis.putBoolean("passt", false);
						// Opens the choice dialog on every selection that does not fit, so
						// changing the spinner to another non-fitting size opens it again.
						einlagige_bewehrung();
					} else {
						daten_ergebnis.putDouble("a_vorh", b1.get_a_vorh());
						daten_ergebnis.putDouble("a_min", b1.get_a_min());
						// The fitting case stores the same spacing values, so a_vorh and a_min
						// always reflect the latest computation.
						daten_ergebnis.putBoolean("passt", true);
					}

					// Ausgabe Bewehrung zweilagig
					if (daten_ergebnis.getBoolean("zweilagig", true) && daten_ergebnis.getBoolean("passt", true)) {
						// Ausgabe Stabdurchmesser und Anzahl für
						// a^_(s,min)
						String durchmesser5 = f4.format(b1.get_stabdurchmesser()).toString();
						// The two-layer hint shows the count get_n1() and the diameter, then
						// a_vorh and a_min with one decimal, e.g. "38,5" against "25,0". It
						// appears only when two layers are active and the bars fit.
						String anzahl5 = f4.format(b1.get_n1()).toString();
						daten_ergebnis.putString("anzahl5", anzahl5);
						// Zugriff auf Resourcen
						Resources res5 = getResources();
						String text5 = String.format(res5.getString(R.string.textview_zweilagig), anzahl5,
								durchmesser5, f5.format(b1.get_a_vorh()), f5.format(b1.get_a_min()));
						textview_hinweis_4.setVisibility(View.VISIBLE);
						textview_hinweis_4.setText(text5);
					}

					// Max. Stabdurchmesser und max. Rissbreite wird
					// angezeigt
					if (daten_ergebnis.getBoolean("rissbreitennachweis", true)) {
						// The crack-width table and its detail button are revealed only here,
						// after a selection, not in the initial display pass.
						tablelayout_rissbreitennachweis.setVisibility(View.VISIBLE);
						button_details_rissbreitennachweis.setVisibility(View.VISIBLE);

						// Rissbreitennachweis ausführen
						Rissbreitennachweis r1;
						double max_as;
						double vorh_as;

						// The crack check uses the larger of the two demand areas and the provided
						// area of that same side. On a tie the tension side wins. Example: 4.2
						// against 1.8 uses vorh_As1; 1.8 against 4.2 uses vorh_As2.
						max_as = Math.max(max_as1, max_as2);
						if (max_as == max_as1) {
							vorh_as = b1.get_vorh_As1();
						} else {
							vorh_as = b1.get_vorh_As2();
						}

						// Inputs are section, exposure class, quasi-permanent moment, design
						// moment, normal force, the governing demand area and the provided area;
						// only the resulting maximum diameter is used here.
						r1 = new Rissbreitennachweis(q1, daten_ergebnis.getString("expositionsklasse"), daten_ergebnis
								.getDouble("mperm"), daten_ergebnis.getDouble("med"), daten_ergebnis.getDouble("ned"),
								max_as, vorh_as);

						// Maximaler zulässiger Stabdurchmesser in daten_ergebnis
						// zurückschreiben.
						daten_ergebnis.putDouble("max_durchmesser", r1.get_max_durchmesser());

						// Anzeige des maximalen zulässigen Stabdurchmessers
						textview_max_durchmesser.setText(f4.format(r1.get_max_durchmesser()));
					}

					// Stützenbemessung zeigen
					if ((daten_ergebnis.getBoolean("stuetze_biegebemessung") && (!daten_ergebnis
							.getBoolean("einfeldtraeger")))) {
						// Support design on a multi-span beam: both headings are shown and, for
						// this single-part path, only the plain support table; the web and flange
						// support tables stay hidden.
						textview_ausgabe_bewehrungswahl_stuetze.setVisibility(View.VISIBLE);
						textview_ausgabe_bewehrungswahl_feld.setVisibility(View.VISIBLE);

						tablelayout_bewehrungswahl_laengs_stuetze.setVisibility(View.VISIBLE);
						tablelayout_bewehrungswahl_laengs_gurt_stuetze.setVisibility(View.GONE);
						tablelayout_bewehrungswahl_laengs_steg_stuetze.setVisibility(View.GONE);

						// Support demand follows the same max(required, minimum) rule as the
						// field, using the stuetze_ keys.
						double max_as1_stuetze = Math.max(daten_ergebnis.getDouble("stuetze_erfAs1"), daten_ergebnis
								.getDouble("stuetze_minAs"));
						double max_as2_stuetze = Math.max(daten_ergebnis.getDouble("stuetze_erfAs2"), daten_ergebnis
								.getDouble("stuetze_minAs"));

						// b1 is replaced with support tension and compression areas. Stirrup,
						// side-face and top/bottom torsion inputs are the field values, so only
						// the longitudinal results differ from the field layout.
						b1 = new Bewehrung(q1, max_as1_stuetze, max_as2_stuetze,
								daten_ergebnis.getDouble("erf_Asl_seite"), max_asw, daten_ergebnis
										.getDouble("erf_Asl_oben_unten"), Integer
										.parseInt(spinner_stabdurchmesser.getSelectedItem().toString()), Integer
										.parseInt(spinner_buegeldurchmesser.getSelectedItem().toString()), daten_ergebnis
										.getBoolean("zweilagig"));

						// Ausgabe der Bewehrungsmenge und
						// Grundbewehrung an der Stütze
						// Zugseite
						textview_vorh_as1_stuetze.setText(f3.format(b1.get_vorh_As1()));
						// Only longitudinal areas are written for the support. There is no support
						// stirrup entry and no fit check here, so passt and a_vorh still describe
						// the field layout.
						daten_ergebnis.putDouble("stuetze_vorh_As1", b1.get_vorh_As1());
						// Druckseite
						textview_vorh_as2_stuetze.setText(f3.format(b1.get_vorh_As2()));
						daten_ergebnis.putDouble("stuetze_vorh_As2", b1.get_vorh_As2());
						// Seitenfläche
						textview_vorh_as_seite_stuetze.setText(f3.format(b1.get_vorh_As_seite()));
						daten_ergebnis.putDouble("stuetze_vorh_As_seite", b1.get_vorh_As_seite());

						// Ausgabe Stabanzahl Zugseite an der Stütze
						String anzahl1_stuetze = f4.format(b1.get_anzahl_staebe1()).toString();
						daten_ergebnis.putString("stuetze_anzahl1", anzahl1_stuetze);
						// Zugriff auf Resourcen
						Resources res1_stuetze = getResources();
						// durchmesser1 comes from the field layout; the same spinner drives both,
						// so the support text shows the same bar diameter.
						String text1_stuetze = String.format(res1_stuetze.getString(R.string.textview_wahl_laengs1),
								anzahl1_stuetze, durchmesser1);
						textview_wahl_laengs1_stuetze.setText(text1_stuetze);

						// Ausgabe Stabanzahl Druckseite an der Stütze
						String anzahl2_stuetze = f4.format(b1.get_anzahl_staebe2()).toString();
						daten_ergebnis.putString("stuetze_anzahl2", anzahl2_stuetze);
						// Zugriff auf Resourcen
						Resources res2_stuetze = getResources();
						String text2_stuetze = String.format(res2_stuetze.getString(R.string.textview_wahl_laengs1),
								anzahl2_stuetze, durchmesser2);
						textview_wahl_laengs2_stuetze.setText(text2_stuetze);

						// Ausgabe Stabanzahl Seitenfläche an der Stütze
						String anzahl3_stuetze = f4.format(b1.get_anzahl_staebe_seite()).toString();
						daten_ergebnis.putString("stuetze_anzahl3", anzahl3_stuetze);
						// Zugriff auf Resourcen
						Resources res3_stuetze = getResources();
						String text3_stuetze = String.format(res3_stuetze.getString(R.string.textview_wahl_seite),
								anzahl3_stuetze, durchmesser3);
						textview_wahl_seite_stuetze.setText(text3_stuetze);

					}

				}

				else if (daten_ergebnis.getString("art").equals("plaba")) {
					// T-beam with torsion: the web carries the bending areas plus the web torsion
					// share, and the flange gets a separate layout from its torsion values only.
					// The single-part tables are hidden.
					tablelayout_bewehrungswahl_laengs.setVisibility(View.GONE);
					tablelayout_bewehrungswahl_buegel.setVisibility(View.GONE);

					double max_as1_steg = Math.max(daten_ergebnis.getDouble("erfAs1"), daten_ergebnis
							.getDouble("minAs"));
					double max_as2_steg = Math.max(daten_ergebnis.getDouble("erfAs2"), daten_ergebnis
							.getDouble("minAs"));
					// Web stirrups combine shear and web torsion. Example: erf_asw_v = 2.0,
					// min_asw = 2.5, erf_asw_t_steg = 0.8 gives 2.5 + 1.6 = 4.1. Shear always
					// enters through erf_asw_v here, never erf_asw.
					double max_asw_steg = Math.max(daten_ergebnis.getDouble("erf_asw_v"), daten_ergebnis
							.getDouble("min_asw"))
							+ 2
							* daten_ergebnis.getDouble("erf_asw_t_steg");

					// The web layout uses the full Plattenbalken geometry, not a rectangle of the
					// web width.
					Querschnitt q1 = new Plattenbalken(daten_ergebnis.getDouble("b"), daten_ergebnis.getDouble("h"),
							daten_ergebnis.getDouble("hf"), daten_ergebnis.getDouble("bw"), daten_ergebnis
									.getDouble("d1"), daten_ergebnis.getDouble("d2"), daten_ergebnis.getDouble("fck"),
							daten_ergebnis.getDouble("l0"));

					// Web layout with web-specific side-face and top/bottom torsion keys; all keys
					// it stores carry the _steg suffix, apart from the shared a_vorh, a_min and
					// passt.
					Bewehrung b1 = new Bewehrung(q1, max_as1_steg, max_as2_steg, daten_ergebnis
							.getDouble("erf_Asl_seite_steg"), max_asw_steg, daten_ergebnis
							.getDouble("erf_Asl_oben_unten_steg"), Integer.parseInt(spinner_stabdurchmesser
							.getSelectedItem().toString()), Integer.parseInt(spinner_buegeldurchmesser
							.getSelectedItem().toString()), daten_ergebnis.getBoolean("zweilagig"));
					// Neue Nutzhöhe bei zweilagig wird in daten_ergebnis
					// zurückgeschrieben
					daten_ergebnis.putDouble("d1_neu", b1.get_d1_neu());
					// As in the single-part path, both keys receive get_d1_neu().
					daten_ergebnis.putDouble("d2_neu", b1.get_d1_neu());
					// Vorhandene Bewehrungsfläche Zugseite im Feld in
					// daten_ergebnis zurückschreiben
					textview_vorh_as1_steg.setText(f3.format(b1.get_vorh_As1()));
					daten_ergebnis.putDouble("vorh_As1_steg", b1.get_vorh_As1());
					// Vorhandene Bewehrungsfläche Druckseite im Feld in
					// daten_ergebnis zurückschreiben
					textview_vorh_as2_steg.setText(f3.format(b1.get_vorh_As2()));
					daten_ergebnis.putDouble("vorh_As2_steg", b1.get_vorh_As2());
					// Vorhandene Bewehrungsfläche Seite im Feld in
					// daten_ergebnis zurückschreiben
					textview_vorh_as_seite_steg.setText(f3.format(b1.get_vorh_As_seite()));
					daten_ergebnis.putDouble("vorh_As_seite_steg", b1.get_vorh_As_seite());
					// Vorhandene Bewehrungsfläche Bügel im Feld in daten_ergebnis
					// zurückschreiben
					textview_vorh_asw_steg.setText(f3.format(b1.get_vorh_asw()));
					daten_ergebnis.putDouble("vorh_asw_steg", b1.get_vorh_asw());
					// Ausgabe Stabdurchmesser Zugseite und Anzahl im Feld in
					// Richtung Längsseite
					String durchmesser11 = f4.format(b1.get_stabdurchmesser()).toString();
					// Web counts are stored under anzahl11 to anzahl13 and the spacing under
					// abstand14, distinct from the single-part keys anzahl1 to anzahl3 and
					// abstand4.
					String anzahl11 = f4.format(b1.get_anzahl_staebe1()).toString();
					daten_ergebnis.putString("anzahl11", anzahl11);
					// Zugriff auf Resourcen
					Resources res11 = getResources();
					String text11 = String.format(res11.getString(R.string.textview_wahl_laengs1), anzahl11,
							durchmesser11);
					textview_wahl_laengs1_steg.setText(text11);

					// Ausgabe Stabdurchmesser Druckseite und Anzahl im Feld
					String durchmesser12 = f4.format(b1.get_stabdurchmesser()).toString();
					String anzahl12 = f4.format(b1.get_anzahl_staebe2()).toString();
					daten_ergebnis.putString("anzahl12", anzahl12);
					// Zugriff auf Resourcen
					Resources res12 = getResources();
					String text12 = String.format(res12.getString(R.string.textview_wahl_laengs1), anzahl12,
							durchmesser12);
					textview_wahl_laengs2_steg.setText(text12);

					// Ausgabe Stabdurchmesser Seitenfläche un Anzahl im Feld
					// in Richtung Längsseite
					String durchmesser13 = f4.format(b1.get_stabdurchmesser()).toString();
					String anzahl13 = f4.format(b1.get_anzahl_staebe_seite()).toString();
					daten_ergebnis.putString("anzahl13", anzahl13);
					// Zugriff auf Resourcen
					Resources res13 = getResources();
					String text13 = String.format(res13.getString(R.string.textview_wahl_seite), anzahl13,
							durchmesser13);
					textview_wahl_seite_steg.setText(text13);

					// Ausgabe Bügeldurchmesser und Abstand im Feld
					String durchmesser14 = f4.format(b1.get_buegeldurchmesser()).toString();
					String abstand14 = f4.format(b1.get_abstand_buegel()).toString();
					if (daten_ergebnis.getBoolean("torsionsnachweis", true)
							|| daten_ergebnis.getBoolean("schubbemessung", true)) {
						daten_ergebnis.putString("abstand14", abstand14);
					}
					// Zugriff auf Resourcen
					Resources res14 = getResources();
					String text14 = String.format(res14.getString(R.string.textview_wahl_buegel), durchmesser14,
							abstand14);
					textview_wahl_buegel_steg.setText(text14);

					// Alert, falls die Platz für die Bewehrung im Steg nicht
					// reicht
					if (!b1.get_bewehrung_passt()) {
						daten_ergebnis.putDouble("a_vorh", b1.get_a_vorh());
						daten_ergebnis.putDouble("a_min", b1.get_a_min());

						daten_ergebnis.putBoolean("passt", false);
						einlagige_bewehrung();
					} else {
						daten_ergebnis.putDouble("a_vorh", b1.get_a_vorh());
						daten_ergebnis.putDouble("a_min", b1.get_a_min());
						daten_ergebnis.putBoolean("passt", true);
					}

					// Ausgabe Bewehrung zweilagig im Steg
					if (daten_ergebnis.getBoolean("zweilagig", true) && daten_ergebnis.getBoolean("passt", true)) {
						// Ausgabe Stabdurchmesser und Anzahl für
						// a^_(s,min)
						String durchmesser15 = f4.format(b1.get_stabdurchmesser()).toString();
						// Same two-layer hint as in the single-part path, built from the web
						// layout and stored as anzahl15.
						String anzahl15 = f4.format(b1.get_n1()).toString();
						daten_ergebnis.putString("anzahl15", anzahl15);
						// Zugriff auf Resourcen
						Resources res15 = getResources();
						String text15 = String.format(res15.getString(R.string.textview_zweilagig), anzahl15,
								durchmesser15, f5.format(b1.get_a_vorh()), f5.format(b1.get_a_min()));
						textview_hinweis_4.setVisibility(View.VISIBLE);
						textview_hinweis_4.setText(text15);
					}

					// Flange stirrups come from torsion alone: twice the flange torsion demand,
					// with no shear or minimum term. Example: erf_asw_t_gurt = 0.6 gives 1.2.
					double max_asw_gurt = 2 * daten_ergebnis.getDouble("erf_asw_t_gurt");
					// querschnittswerte Plattenbalken
					Querschnitt q11 = new Plattenbalken(daten_ergebnis.getDouble("b"), daten_ergebnis.getDouble("h"),
							daten_ergebnis.getDouble("hf"), daten_ergebnis.getDouble("bw"), daten_ergebnis
									.getDouble("d1"), daten_ergebnis.getDouble("d2"), daten_ergebnis.getDouble("fck"),
							daten_ergebnis.getDouble("l0"));

					// The flange layout passes 0 for tension and compression areas and false for
					// two layers, so its longitudinal results come only from the side-face and
					// top/bottom torsion values.
					Bewehrung b_g = new Bewehrung(q11, 0, 0, daten_ergebnis.getDouble("erf_Asl_seite_gurt"),
							max_asw_gurt, daten_ergebnis.getDouble("erf_Asl_oben_unten_gurt"), Integer
									.parseInt(spinner_stabdurchmesser.getSelectedItem().toString()), Integer
									.parseInt(spinner_buegeldurchmesser.getSelectedItem().toString()), false);
					// Ausgabe der Bewehrungsmenge und
					// Grundbewehrung im Gurt
					// Zugseite
					textview_vorh_as1_gurt.setText(f3.format(b_g.get_vorh_As1()));
					// Flange areas and counts are stored with the _gurt suffix and counts anzahl21
					// to anzahl23, next to the web values.
					daten_ergebnis.putDouble("vorh_As1_gurt", b_g.get_vorh_As1());
					// Druckseite
					textview_vorh_as2_gurt.setText(f3.format(b_g.get_vorh_As2()));
					daten_ergebnis.putDouble("vorh_As2_gurt", b_g.get_vorh_As2());
					// Seitenfläche
					textview_vorh_as_seite_gurt.setText(f3.format(b_g.get_vorh_As_seite()));
					daten_ergebnis.putDouble("vorh_As_seite_gurt", b_g.get_vorh_As_seite());
					// Bügelfläche
					textview_vorh_asw_gurt.setText(f3.format(b_g.get_vorh_asw()));
					daten_ergebnis.putDouble("vorh_asw_gurt", b_g.get_vorh_asw());

					// Ausgabe Stabdurchmesser Zugseite und Anzahl im Feld in
					// Richtung Längsseite
					String durchmesser21 = f4.format(b_g.get_stabdurchmesser()).toString();
					String anzahl21 = f4.format(b_g.get_anzahl_staebe1()).toString();
					daten_ergebnis.putString("anzahl21", anzahl21);
					// Zugriff auf Resourcen
					Resources res21 = getResources();
					String text21 = String.format(res21.getString(R.string.textview_wahl_laengs1), anzahl21,
							durchmesser21);
					textview_wahl_laengs1_gurt.setText(text21);

					// Ausgabe Stabdurchmesser Druckseite und Anzahl im Feld
					String durchmesser22 = f4.format(b_g.get_stabdurchmesser()).toString();
					String anzahl22 = f4.format(b_g.get_anzahl_staebe2()).toString();
					daten_ergebnis.putString("anzahl22", anzahl22);
					// Zugriff auf Resourcen
					Resources res22 = getResources();
					String text22 = String.format(res22.getString(R.string.textview_wahl_laengs1), anzahl22,
							durchmesser22);
					textview_wahl_laengs2_gurt.setText(text22);

					String durchmesser23 = f4.format(b_g.get_stabdurchmesser()).toString();
					String anzahl23 = f4.format(b_g.get_anzahl_staebe_seite()).toString();
					daten_ergebnis.putString("anzahl23", anzahl23);
					// Zugriff auf Resourcen
					Resources res23 = getResources();
					String text23 = String.format(res23.getString(R.string.textview_wahl_seite), anzahl23,
							durchmesser23);
					textview_wahl_seite_gurt.setText(text23);

					// Ausgabe Bügeldurchmesser und Abstand im Feld
					String durchmesser24 = f4.format(b_g.get_buegeldurchmesser()).toString();
					String abstand24 = f4.format(b_g.get_abstand_buegel()).toString();
					if (daten_ergebnis.getBoolean("torsionsnachweis", true)
							|| daten_ergebnis.getBoolean("schubbemessung", true)) {
						// The flange spacing is stored under abstand24 with the same
						// torsion-or-shear condition as the other spacings.
						daten_ergebnis.putString("abstand24", abstand24);
					}
					// Zugriff auf Resourcen
					Resources res24 = getResources();
					String text24 = String.format(res24.getString(R.string.textview_wahl_buegel), durchmesser24,
							abstand24);
					textview_wahl_buegel_gurt.setText(text24);

					// Max. Stabdurchmesser und max. Rissbreite wird
					// angezeigt
					if (daten_ergebnis.getBoolean("rissbreitennachweis", true)) {
						tablelayout_rissbreitennachweis.setVisibility(View.VISIBLE);
						button_details_rissbreitennachweis.setVisibility(View.VISIBLE);

						// Rissbreitennachweis ausführen
						Rissbreitennachweis r1;
						double max_as;
						double vorh_as;

						// The governing side is picked from the web demand areas, and the provided
						// area comes from the web layout b1, not from the flange layout.
						max_as = Math.max(max_as1_steg, max_as2_steg);
						if (max_as == max_as1_steg) {
							vorh_as = b1.get_vorh_As1();
						} else {
							vorh_as = b1.get_vorh_As2();
						}

						// The crack check receives q11, the flange-layout section built with the
						// same Plattenbalken inputs as q1.
						r1 = new Rissbreitennachweis(q11, daten_ergebnis.getString("expositionsklasse"), daten_ergebnis
								.getDouble("mperm"), daten_ergebnis.getDouble("med"), daten_ergebnis.getDouble("ned"),
								max_as, vorh_as);

						// Maximaler zulässiger Stabdurchmesser in daten_ergebnis
						// zurückschreiben.
						daten_ergebnis.putDouble("max_durchmesser", r1.get_max_durchmesser());

						// Anzeige des maximalen zulässigen Stabdurchmessers
						textview_max_durchmesser.setText(f4.format(r1.get_max_durchmesser()));
					}

					// Stützenbemessung zeigen
					if ((daten_ergebnis.getBoolean("stuetze_biegebemessung") && (!daten_ergebnis
							.getBoolean("einfeldtraeger")))) {
						textview_ausgabe_bewehrungswahl_stuetze.setVisibility(View.VISIBLE);
						textview_ausgabe_bewehrungswahl_feld.setVisibility(View.VISIBLE);

						// For the T-beam support, the plain support table is hidden and the web
						// and flange support tables are shown.
						tablelayout_bewehrungswahl_laengs_stuetze.setVisibility(View.GONE);
						tablelayout_bewehrungswahl_laengs_gurt_stuetze.setVisibility(View.VISIBLE);
						tablelayout_bewehrungswahl_laengs_steg_stuetze.setVisibility(View.VISIBLE);

						double max_as1_steg_stuetze = Math.max(daten_ergebnis.getDouble("stuetze_erfAs1"),
								daten_ergebnis.getDouble("stuetze_minAs"));
						double max_as2_steg_stuetze = Math.max(daten_ergebnis.getDouble("stuetze_erfAs2"),
								daten_ergebnis.getDouble("stuetze_minAs"));

						// b1 is reused for the web at the support: support tension and compression
						// areas with the field web stirrup and torsion values, on section q11.
						b1 = new Bewehrung(q11, max_as1_steg_stuetze, max_as2_steg_stuetze,
								daten_ergebnis.getDouble("erf_Asl_seite_steg"), max_asw_steg, daten_ergebnis
										.getDouble("erf_Asl_oben_unten_steg"), Integer
										.parseInt(spinner_stabdurchmesser.getSelectedItem().toString()), Integer
										.parseInt(spinner_buegeldurchmesser.getSelectedItem().toString()), daten_ergebnis
										.getBoolean("zweilagig"));

						// Infos der Bewehrungswahl an der Stütze in daten_ergebnis
						// zurückschreiben

						// Ausgabe der Bewehrungsmenge und Grundbewehrung
						// im Steg an der Stütze
						// Zugseite
						textview_vorh_as1_steg_stuetze.setText(f3.format(b1.get_vorh_As1()));
						// Support web results are stored with the stuetze_ prefix and _steg
						// suffix; like the single-part support, no stirrup or fit data is written.
						daten_ergebnis.putDouble("stuetze_vorh_As1_steg", b1.get_vorh_As1());
						// Druckseite
						textview_vorh_as2_steg_stuetze.setText(f3.format(b1.get_vorh_As2()));
						daten_ergebnis.putDouble("stuetze_vorh_As2_steg", b1.get_vorh_As2());
						// Seitenfläche
						textview_vorh_as_seite_steg_stuetze.setText(f3.format(b1.get_vorh_As_seite()));
						daten_ergebnis.putDouble("stuetze_vorh_As_seite_steg", b1.get_vorh_As_seite());

						// Ausgabe Stabanzahl Zugseite im Steg an der Stütze
						String anzahl11_stuetze = f4.format(b1.get_anzahl_staebe1()).toString();
						daten_ergebnis.putString("stuetze_anzahl11", anzahl11_stuetze);
						// Zugriff auf Resourcen
						Resources res11_stuetze = getResources();
						String text11_stuetze = String.format(res11_stuetze.getString(R.string.textview_wahl_laengs1),
								anzahl11_stuetze, durchmesser11);
						textview_wahl_laengs1_steg_stuetze.setText(text11_stuetze);

						// Ausgabe Stabanzahl Druckseite im Steg an der Stütze
						String anzahl12_stuetze = f4.format(b1.get_anzahl_staebe2()).toString();
						daten_ergebnis.putString("stuetze_anzahl12", anzahl12_stuetze);
						// Zugriff auf Resourcen
						Resources res12_stuetze = getResources();
						String text12_stuetze = String.format(res12_stuetze.getString(R.string.textview_wahl_laengs1),
								anzahl12_stuetze, durchmesser12);
						textview_wahl_laengs2_steg_stuetze.setText(text12_stuetze);

						// Ausgabe Stabanzahl Seitenfläche im Steg an der Stütze
						String anzahl13_stuetze = f4.format(b1.get_anzahl_staebe_seite()).toString();
						daten_ergebnis.putString("stuetze_anzahl13", anzahl13_stuetze);
						// Zugriff auf Resourcen
						Resources res13_stuetze = getResources();
						String text13_stuetze = String.format(res13_stuetze.getString(R.string.textview_wahl_seite),
								anzahl13_stuetze, durchmesser13);
						textview_wahl_seite_steg_stuetze.setText(text13_stuetze);

						// Bewehrungswahl im Gurt an der Stütze

						// querschnittswerte Plattenbalken
						Querschnitt q12 = new Plattenbalken(daten_ergebnis.getDouble("b"),
								daten_ergebnis.getDouble("h"), daten_ergebnis.getDouble("hf"), daten_ergebnis
										.getDouble("bw"), daten_ergebnis.getDouble("d1"), daten_ergebnis
										.getDouble("d2"), daten_ergebnis.getDouble("fck"), daten_ergebnis
										.getDouble("l0"));
						// The support flange layout gets the same inputs as the field flange
						// layout b_g, so its results equal the field flange values; they are
						// computed and stored separately under stuetze_ keys.
						Bewehrung b21 = new Bewehrung(q12, 0, 0, daten_ergebnis.getDouble("erf_Asl_seite_gurt"),
								max_asw_gurt, daten_ergebnis.getDouble("erf_Asl_oben_unten_gurt"), Integer
										.parseInt(spinner_stabdurchmesser.getSelectedItem().toString()),
								Integer.parseInt(spinner_buegeldurchmesser.getSelectedItem().toString()), false);
						// Ausgabe der Bewehrungsmenge und
						// Grundbewehrung im Gurt an der Stütze
						// Zugseite
						textview_vorh_as1_gurt_stuetze.setText(f3.format(b21.get_vorh_As1()));
						daten_ergebnis.putDouble("stuetze_vorh_As1_gurt", b21.get_vorh_As1());
						// Druckseite
						textview_vorh_as2_gurt_stuetze.setText(f3.format(b21.get_vorh_As2()));
						daten_ergebnis.putDouble("stuetze_vorh_As2_gurt", b21.get_vorh_As2());
						// Seitenfläche
						textview_vorh_as_seite_gurt_stuetze.setText(f3.format(b21.get_vorh_As_seite()));
						daten_ergebnis.putDouble("stuetze_vorh_As_seite_gurt", b21.get_vorh_As_seite());

						// Ausgabe Stabanzahl Zugseite im Gurt an der Stütze
						String anzahl21_stuetze = f4.format(b21.get_anzahl_staebe1()).toString();
						daten_ergebnis.putString("stuetze_anzahl21", anzahl21_stuetze);
						// Zugriff auf Resourcen
						Resources res21_stuetze = getResources();
						String text21_stuetze = String.format(res21_stuetze.getString(R.string.textview_wahl_laengs1),
								anzahl21_stuetze, durchmesser21);
						textview_wahl_laengs1_gurt_stuetze.setText(text21_stuetze);

						// Ausgabe Stabanzahl Druckseite im Gurt an der Stütze
						String anzahl22_stuetze = f4.format(b21.get_anzahl_staebe2()).toString();
						daten_ergebnis.putString("stuetze_anzahl22", anzahl22_stuetze);
						// Zugriff auf Resourcen
						Resources res22_stuetze = getResources();
						String text22_stuetze = String.format(res22_stuetze.getString(R.string.textview_wahl_laengs1),
								anzahl22_stuetze, durchmesser22);
						textview_wahl_laengs2_gurt_stuetze.setText(text22_stuetze);

						// Ausgabe Stabanzahl Seitenfläche im Gurt an der Stütze
						String anzahl23_stuetze = f4.format(b21.get_anzahl_staebe_seite()).toString();
						daten_ergebnis.putString("stuetze_anzahl23", anzahl23_stuetze);
						// Zugriff auf Resourcen
						Resources res23_stuetze = getResources();
						String text23_stuetze = String.format(res23_stuetze.getString(R.string.textview_wahl_seite),
								anzahl23_stuetze, durchmesser23);
						textview_wahl_seite_gurt_stuetze.setText(text23_stuetze);

					}

				}
			}

			// Wenn kein Stabdurchmesser ausgewählt wurde, wird der Text leer
			@Override
			public void onNothingSelected(AdapterView<?> parentView) {
				// Only the field tension area text is cleared; the other result texts keep their
				// previous values.
				textview_vorh_as1.setText("");
			}

		});

		// Listener für die Auswahl des Bügeldurchmessers
		spinner_buegeldurchmesser.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			// Mirrors the bar-diameter listener for a stirrup change, storing the new stirrup
			// diameter and recomputing field layouts. Unlike that listener, it runs no fit check,
			// shows no two-layer hint and does not recompute support layouts, so passt, a_vorh and
			// the stuetze_ keys keep the values from the last bar-diameter selection.
			public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
				daten_ergebnis.putInt("buegeldurchmesser", Integer.parseInt(spinner_buegeldurchmesser
						.getSelectedItem().toString()));

				// Rechteckquerschnitt oder Plattenbalken ohne Torsionsnachweis
				if (daten_ergebnis.getString("art").equals("req")
						|| (daten_ergebnis.getString("art").equals("plaba") && !daten_ergebnis.getBoolean(
								"torsionsnachweis", true))) {
					tablelayout_bewehrungswahl_laengs_gurt.setVisibility(View.GONE);
					tablelayout_bewehrungswahl_laengs_steg.setVisibility(View.GONE);
					tablelayout_bewehrungswahl_buegel_gurt.setVisibility(View.GONE);
					tablelayout_bewehrungswahl_buegel_steg.setVisibility(View.GONE);

					double max_as1 = Math.max(daten_ergebnis.getDouble("erfAs1"), daten_ergebnis.getDouble("minAs"));
					double max_as2 = Math.max(daten_ergebnis.getDouble("erfAs2"), daten_ergebnis.getDouble("minAs"));
					double max_asw;
					if (daten_ergebnis.getBoolean("torsionsnachweis", true)) {
						max_asw = Math.max(daten_ergebnis.getDouble("erf_asw_v"), daten_ergebnis.getDouble("min_asw"))
								+ 2 * daten_ergebnis.getDouble("erf_asw_t");
					} else {
						max_asw = Math.max(daten_ergebnis.getDouble("erf_asw"), daten_ergebnis.getDouble("min_asw"));
					}

					// Here q1 is always a rectangle for the layout, even for a T-beam without
					// torsion; a Plattenbalken replaces it only inside the crack-width block
					// below.
					Querschnitt q1 = new Rechteckquerschnitt(daten_ergebnis.getDouble("b"),
							daten_ergebnis.getDouble("h"), daten_ergebnis.getDouble("d1"), daten_ergebnis
									.getDouble("d2"), daten_ergebnis.getDouble("fck"));

					Bewehrung b1 = new Bewehrung(q1, max_as1, max_as2, daten_ergebnis.getDouble("erf_Asl_seite"),
							max_asw, daten_ergebnis.getDouble("erf_Asl_oben_unten"), Integer
									.parseInt(spinner_stabdurchmesser.getSelectedItem().toString()), Integer
									.parseInt(spinner_buegeldurchmesser.getSelectedItem().toString()), daten_ergebnis
									.getBoolean("zweilagig"));

					// Neue Nutzhöhe bei zweilagig wird in daten_ergebnis
					// zurückgeschrieben
					daten_ergebnis.putDouble("d1_neu", b1.get_d1_neu());
					// Same double write of get_d1_neu() as in the other listener, so a stirrup
					// change also updates the effective depth read by einlagige_bewehrung.
					daten_ergebnis.putDouble("d2_neu", b1.get_d1_neu());

					// Vorhandene Bewehrungsfläche Zugseite im Feld in
					// daten_ergebnis zurückschreiben
					textview_vorh_as1.setText(f3.format(b1.get_vorh_As1()));
					daten_ergebnis.putDouble("vorh_As1", b1.get_vorh_As1());
					// Vorhandene Bewehrungsfläche Druckseite im Feld in
					// daten_ergebnis zurückschreiben
					textview_vorh_as2.setText(f3.format(b1.get_vorh_As2()));
					daten_ergebnis.putDouble("vorh_As2", b1.get_vorh_As2());
					// Vorhandene Bewehrungsfläche Seite im Feld in
					// daten_ergebnis zurückschreiben
					textview_vorh_as_seite.setText(f3.format(b1.get_vorh_As_seite()));
					daten_ergebnis.putDouble("vorh_As_seite", b1.get_vorh_As_seite());
					// Vorhandene Bewehrungsfläche Bügel im Feld in daten_ergebnis
					// zurückschreiben
					textview_vorh_asw.setText(f3.format(b1.get_vorh_asw()));
					daten_ergebnis.putDouble("vorh_asw", b1.get_vorh_asw());
					// Ausgabe Stabdurchmesser Zugseite und Anzahl im Feld in
					// Richtung Längsseite
					String durchmesser1 = f4.format(b1.get_stabdurchmesser()).toString();
					String anzahl1 = f4.format(b1.get_anzahl_staebe1()).toString();
					daten_ergebnis.putString("anzahl1", anzahl1);
					// Zugriff auf Resourcen
					Resources res1 = getResources();
					String text1 = String.format(res1.getString(R.string.textview_wahl_laengs1), anzahl1, durchmesser1);
					textview_wahl_laengs1.setText(text1);

					// Ausgabe Stabdurchmesser Druckseite und Anzahl im Feld
					String durchmesser2 = f4.format(b1.get_stabdurchmesser()).toString();
					String anzahl2 = f4.format(b1.get_anzahl_staebe2()).toString();
					daten_ergebnis.putString("anzahl2", anzahl2);
					// Zugriff auf Resourcen
					Resources res2 = getResources();
					String text2 = String.format(res2.getString(R.string.textview_wahl_laengs1), anzahl2, durchmesser2);
					textview_wahl_laengs2.setText(text2);

					// Ausgabe Stabdurchmesser Seitenfläche un Anzahl im Feld in
					// Richtung Längsseite
					String durchmesser3 = f4.format(b1.get_stabdurchmesser()).toString();
					String anzahl3 = f4.format(b1.get_anzahl_staebe_seite()).toString();
					daten_ergebnis.putString("anzahl3", anzahl3);
					// Zugriff auf Resourcen
					Resources res3 = getResources();
					String text3 = String.format(res3.getString(R.string.textview_wahl_seite), anzahl3, durchmesser3);
					textview_wahl_seite.setText(text3);

					// Ausgabe Bügeldurchmesser und Abstand im Feld
					String durchmesser4 = f4.format(b1.get_buegeldurchmesser()).toString();
					String abstand4 = f4.format(b1.get_abstand_buegel()).toString();
					if (daten_ergebnis.getBoolean("torsionsnachweis", true)
							|| daten_ergebnis.getBoolean("schubbemessung", true)) {
						daten_ergebnis.putString("abstand4", abstand4);
					}
					// Zugriff auf Resourcen
					Resources res4 = getResources();
					String text4 = String.format(res4.getString(R.string.textview_wahl_buegel), durchmesser4, abstand4);
					textview_wahl_buegel.setText(text4);

					// Max. Stabdurchmesser und max. Rissbreite wird
					// angezeigt
					if (daten_ergebnis.getBoolean("rissbreitennachweis", true)) {
						tablelayout_rissbreitennachweis.setVisibility(View.VISIBLE);
						button_details_rissbreitennachweis.setVisibility(View.VISIBLE);

						// Rissbreitennachweis ausführen
						Rissbreitennachweis r1;
						double max_as;
						double vorh_as;

						max_as = Math.max(max_as1, max_as2);
						// On equal demand areas the tension side's provided area is used, as in
						// the bar-diameter listener.
						if (max_as == max_as1) {
							vorh_as = b1.get_vorh_As1();
						} else {
							vorh_as = b1.get_vorh_As2();
						}

						// Für den Plattenbalken werden dessen Querschnittswerte
						// verwendet
						if (daten_ergebnis.getString("art").equals("plaba")) {
							// The crack check for a T-beam uses a Plattenbalken section, while the
							// areas above came from the rectangle layout.
							q1 = new Plattenbalken(daten_ergebnis.getDouble("b"), daten_ergebnis.getDouble("h"),
									daten_ergebnis.getDouble("hf"), daten_ergebnis.getDouble("bw"),
									daten_ergebnis.getDouble("d1"), daten_ergebnis.getDouble("d2"),
									daten_ergebnis.getDouble("fck"), daten_ergebnis.getDouble("l0"));
						}

						r1 = new Rissbreitennachweis(q1, daten_ergebnis.getString("expositionsklasse"), daten_ergebnis
								.getDouble("mperm"), daten_ergebnis.getDouble("med"), daten_ergebnis.getDouble("ned"),
								max_as, vorh_as);

						// Maximaler zulässiger Stabdurchmesser in daten_ergebnis
						// zurückschreiben.
						daten_ergebnis.putDouble("max_durchmesser", r1.get_max_durchmesser());

						// Anzeige des maximalen zulässigen Stabdurchmessers
						textview_max_durchmesser.setText(f4.format(r1.get_max_durchmesser()));
					}

				}

				else if (daten_ergebnis.getString("art").equals("plaba")) {
					// T-beam with torsion after a stirrup change: web and flange layouts are
					// rebuilt as in the bar-diameter listener, without the fit check and two-layer
					// hint.
					tablelayout_bewehrungswahl_laengs.setVisibility(View.GONE);
					tablelayout_bewehrungswahl_buegel.setVisibility(View.GONE);

					double max_as1_steg = Math.max(daten_ergebnis.getDouble("erfAs1"), daten_ergebnis
							.getDouble("minAs"));
					double max_as2_steg = Math.max(daten_ergebnis.getDouble("erfAs2"), daten_ergebnis
							.getDouble("minAs"));
					double max_asw_steg = Math.max(daten_ergebnis.getDouble("erf_asw_v"), daten_ergebnis
							.getDouble("min_asw"))
							+ 2
							* daten_ergebnis.getDouble("erf_asw_t_steg");
					Querschnitt q1 = new Plattenbalken(daten_ergebnis.getDouble("b"), daten_ergebnis.getDouble("h"),
							daten_ergebnis.getDouble("hf"), daten_ergebnis.getDouble("bw"), daten_ergebnis
									.getDouble("d1"), daten_ergebnis.getDouble("d2"), daten_ergebnis.getDouble("fck"),
							daten_ergebnis.getDouble("l0"));

					Bewehrung b1 = new Bewehrung(q1, max_as1_steg, max_as2_steg, daten_ergebnis
							.getDouble("erf_Asl_seite_steg"), max_asw_steg, daten_ergebnis
							.getDouble("erf_Asl_oben_unten_steg"), Integer.parseInt(spinner_stabdurchmesser
							.getSelectedItem().toString()), Integer.parseInt(spinner_buegeldurchmesser
							.getSelectedItem().toString()), daten_ergebnis.getBoolean("zweilagig"));

					// Neue Nutzhöhe bei zweilagig wird in daten_ergebnis
					// zurückgeschrieben
					daten_ergebnis.putDouble("d1_neu", b1.get_d1_neu());
					daten_ergebnis.putDouble("d2_neu", b1.get_d1_neu());

					// Vorhandene Bewehrungsfläche Zugseite im Feld in
					// daten_ergebnis zurückschreiben
					textview_vorh_as1_steg.setText(f3.format(b1.get_vorh_As1()));
					daten_ergebnis.putDouble("vorh_As1_steg", b1.get_vorh_As1());
					// Vorhandene Bewehrungsfläche Druckseite im Feld in
					// daten_ergebnis zurückschreiben
					textview_vorh_as2_steg.setText(f3.format(b1.get_vorh_As2()));
					daten_ergebnis.putDouble("vorh_As2_steg", b1.get_vorh_As2());
					// Vorhandene Bewehrungsfläche Seite im Feld in
					// daten_ergebnis zurückschreiben
					textview_vorh_as_seite_steg.setText(f3.format(b1.get_vorh_As_seite()));
					daten_ergebnis.putDouble("vorh_As_seite_steg", b1.get_vorh_As_seite());
					// Vorhandene Bewehrungsfläche Bügel im Feld in daten_ergebnis
					// zurückschreiben
					textview_vorh_asw_steg.setText(f3.format(b1.get_vorh_asw()));
					daten_ergebnis.putDouble("vorh_asw_steg", b1.get_vorh_asw());
					// Ausgabe Stabdurchmesser Zugseite und Anzahl im Feld in
					// Richtung Längsseite
					String durchmesser11 = f4.format(b1.get_stabdurchmesser()).toString();
					String anzahl11 = f4.format(b1.get_anzahl_staebe1()).toString();
					daten_ergebnis.putString("anzahl11", anzahl11);
					// Zugriff auf Resourcen
					Resources res11 = getResources();
					String text11 = String.format(res11.getString(R.string.textview_wahl_laengs1), anzahl11,
							durchmesser11);
					textview_wahl_laengs1_steg.setText(text11);

					// Ausgabe Stabdurchmesser Druckseite und Anzahl im Feld
					String durchmesser12 = f4.format(b1.get_stabdurchmesser()).toString();
					String anzahl12 = f4.format(b1.get_anzahl_staebe2()).toString();
					daten_ergebnis.putString("anzahl12", anzahl12);
					// Zugriff auf Resourcen
					Resources res12 = getResources();
					String text12 = String.format(res12.getString(R.string.textview_wahl_laengs1), anzahl12,
							durchmesser12);
					textview_wahl_laengs2_steg.setText(text12);

					// Ausgabe Stabdurchmesser Seitenfläche un Anzahl im Feld in
					// Richtung Längsseite
					String durchmesser13 = f4.format(b1.get_stabdurchmesser()).toString();
					String anzahl13 = f4.format(b1.get_anzahl_staebe_seite()).toString();
					daten_ergebnis.putString("anzahl13", anzahl13);
					// Zugriff auf Resourcen
					Resources res13 = getResources();
					String text13 = String.format(res13.getString(R.string.textview_wahl_seite), anzahl13,
							durchmesser13);
					textview_wahl_seite_steg.setText(text13);

					// Ausgabe Bügeldurchmesser und Abstand im Feld
					String durchmesser14 = f4.format(b1.get_buegeldurchmesser()).toString();
					String abstand14 = f4.format(b1.get_abstand_buegel()).toString();
					if (daten_ergebnis.getBoolean("torsionsnachweis", true)
							|| daten_ergebnis.getBoolean("schubbemessung", true)) {
						daten_ergebnis.putString("abstand14", abstand14);
					}
					// Zugriff auf Resourcen
					Resources res14 = getResources();
					String text14 = String.format(res14.getString(R.string.textview_wahl_buegel), durchmesser14,
							abstand14);
					textview_wahl_buegel_steg.setText(text14);

					// Flange stirrup demand as in the other listener: twice the flange torsion
					// value, with no shear term.
					double max_asw_gurt = 2 * daten_ergebnis.getDouble("erf_asw_t_gurt");
					// querschnittswerte Plattenbalken
					Querschnitt q11 = new Plattenbalken(daten_ergebnis.getDouble("b"), daten_ergebnis.getDouble("h"),
							daten_ergebnis.getDouble("hf"), daten_ergebnis.getDouble("bw"), daten_ergebnis
									.getDouble("d1"), daten_ergebnis.getDouble("d2"), daten_ergebnis.getDouble("fck"),
							daten_ergebnis.getDouble("l0"));
					Bewehrung b_g = new Bewehrung(q11, 0, 0, daten_ergebnis.getDouble("erf_Asl_seite_gurt"),
							max_asw_gurt, daten_ergebnis.getDouble("erf_Asl_oben_unten_gurt"), Integer
									.parseInt(spinner_stabdurchmesser.getSelectedItem().toString()), Integer
									.parseInt(spinner_buegeldurchmesser.getSelectedItem().toString()), false);
					// Ausgabe der Bewehrungsmenge und
					// Grundbewehrung im Gurt
					// Zugseite
					textview_vorh_as1_gurt.setText(f3.format(b_g.get_vorh_As1()));
					daten_ergebnis.putDouble("vorh_As1_gurt", b_g.get_vorh_As1());
					// Druckseite
					textview_vorh_as2_gurt.setText(f3.format(b_g.get_vorh_As2()));
					daten_ergebnis.putDouble("vorh_As2_gurt", b_g.get_vorh_As2());
					// Seitenfläche
					textview_vorh_as_seite_gurt.setText(f3.format(b_g.get_vorh_As_seite()));
					daten_ergebnis.putDouble("vorh_As_seite_gurt", b_g.get_vorh_As_seite());
					// Bügelfläche
					textview_vorh_asw_gurt.setText(f3.format(b_g.get_vorh_asw()));
					daten_ergebnis.putDouble("vorh_asw_gurt", b_g.get_vorh_asw());

					// Ausgabe Stabdurchmesser Zugseite und Anzahl im Feld in
					// Richtung Längsseite
					String durchmesser21 = f4.format(b_g.get_stabdurchmesser()).toString();
					String anzahl21 = f4.format(b_g.get_anzahl_staebe1()).toString();
					daten_ergebnis.putString("anzahl21", anzahl21);
					// Zugriff auf Resourcen
					Resources res21 = getResources();
					String text21 = String.format(res21.getString(R.string.textview_wahl_laengs1), anzahl21,
							durchmesser21);
					textview_wahl_laengs1_gurt.setText(text21);

					// Ausgabe Stabdurchmesser Druckseite und Anzahl im Feld
					String durchmesser22 = f4.format(b_g.get_stabdurchmesser()).toString();
					String anzahl22 = f4.format(b_g.get_anzahl_staebe2()).toString();
					daten_ergebnis.putString("anzahl22", anzahl22);
					// Zugriff auf Resourcen
					Resources res22 = getResources();
					String text22 = String.format(res22.getString(R.string.textview_wahl_laengs1), anzahl22,
							durchmesser22);
					textview_wahl_laengs2_gurt.setText(text22);

					String durchmesser23 = f4.format(b_g.get_stabdurchmesser()).toString();
					String anzahl23 = f4.format(b_g.get_anzahl_staebe_seite()).toString();
					daten_ergebnis.putString("anzahl23", anzahl23);
					// Zugriff auf Resourcen
					Resources res23 = getResources();
					String text23 = String.format(res23.getString(R.string.textview_wahl_seite), anzahl23,
							durchmesser23);
					textview_wahl_seite_gurt.setText(text23);

					// Ausgabe Bügeldurchmesser und Abstand im Feld
					String durchmesser24 = f4.format(b_g.get_buegeldurchmesser()).toString();
					String abstand24 = f4.format(b_g.get_abstand_buegel()).toString();
					if (daten_ergebnis.getBoolean("torsionsnachweis", true)
							|| daten_ergebnis.getBoolean("schubbemessung", true)) {
						daten_ergebnis.putString("abstand24", abstand24);
					}
					// Zugriff auf Resourcen
					Resources res24 = getResources();
					String text24 = String.format(res24.getString(R.string.textview_wahl_buegel), durchmesser24,
							abstand24);
					textview_wahl_buegel_gurt.setText(text24);

					// Max. Stabdurchmesser und max. Rissbreite wird
					// angezeigt
					if (daten_ergebnis.getBoolean("rissbreitennachweis", true)) {
						tablelayout_rissbreitennachweis.setVisibility(View.VISIBLE);
						button_details_rissbreitennachweis.setVisibility(View.VISIBLE);

						// Rissbreitennachweis ausführen
						Rissbreitennachweis r1;
						double max_as;
						double vorh_as;

						max_as = Math.max(max_as1_steg, max_as2_steg);
						// The governing side again comes from the web demand areas, with provided
						// area from the web layout b1.
						if (max_as == max_as1_steg) {
							vorh_as = b1.get_vorh_As1();
						} else {
							vorh_as = b1.get_vorh_As2();
						}

						r1 = new Rissbreitennachweis(q11, daten_ergebnis.getString("expositionsklasse"), daten_ergebnis
								.getDouble("mperm"), daten_ergebnis.getDouble("med"), daten_ergebnis.getDouble("ned"),
								max_as, vorh_as);

						// Maximaler zulässiger Stabdurchmesser in daten_ergebnis
						// zurückschreiben.
						daten_ergebnis.putDouble("max_durchmesser", r1.get_max_durchmesser());

						// Anzeige des maximalen zulässigen Stabdurchmessers
						textview_max_durchmesser.setText(f4.format(r1.get_max_durchmesser()));
					}

				}
			}

			// Wenn kein Bügeldurchmesser ausgewählt wurde, wird der Text leer
			@Override
			public void onNothingSelected(AdapterView<?> parentView) {
				// As in the bar-diameter listener, only the field tension area text is cleared.
				textview_vorh_as1.setText("");
			}

		});
	}

	/**
	 * Shows the choice dialog used when the bars do not fit: the items of R.array.alert_bewehrung
	 * are handled by index, 0 rerun with two layers, 1 rerun with a new height, 2 close. The title
	 * is filled from a_vorh and a_min in daten_ergebnis, so the caller must store both first;
	 * missing keys would show 0,0.
	 */
	public void einlagige_bewehrung() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		DecimalFormat f5 = new DecimalFormat("#0.0");

		// Both spacings are formatted with one decimal and inserted in the order a_vorh, a_min,
		// e.g. "38,5" and "25,0".
		String titel = String.format(getResources().getString(R.string.alert_bewehrung_title), f5.format(daten_ergebnis
				.getDouble("a_vorh")), f5.format(daten_ergebnis.getDouble("a_min")));

		builder.setTitle(titel);

		// Auswahl: zweilagige Bewehrung, Höhe anpassen oder Abbruch
		final BemessungErgebnisActivity activity = this;
		// activity is captured because inside the anonymous listener this refers to the listener,
		// and the nested height dialog needs a Context.
		builder.setItems(R.array.alert_bewehrung, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// The spinners are looked up again inside the click handler so that the current
				// selections at click time go into the rerun bundle.
				Spinner spinner_stabdurchmesser = findViewById(R.id.spinner_stabdurchmesser);
				Spinner spinner_buegeldurchmesser = findViewById(R.id.spinner_buegeldurchmesser);

				// Bundle aus daten_ergebnis erzeugen
				final Bundle daten_querschnitt = new Bundle();

				// The index refers to the position in the array resource, so reordering its items
				// changes the action each choice triggers.
				if (which == 0) {
					// Wenn schon zweilage Bewehrung gewählt wurde, wird eine Toast
					// gezeigt und ein neue Dialog wird erzeugt.
					if (!daten_ergebnis.getBoolean("zweilagig", true)) {
						// A fresh bundle receives only the inputs of the design, not the computed
						// results, so the next run starts from the original loads and geometry. A
						// single-span beam and a missing art key would both cause trouble, since
						// art is compared with equals; art must be present.
						daten_querschnitt.putDouble("h", daten_ergebnis.getDouble("h"));
						daten_querschnitt.putString("art", daten_ergebnis.getString("art"));
						daten_querschnitt.putDouble("b", daten_ergebnis.getDouble("b"));
						daten_querschnitt.putDouble("fck", daten_ergebnis.getDouble("fck"));
						daten_querschnitt.putDouble("d1", daten_ergebnis.getDouble("d1"));
						daten_querschnitt.putDouble("d2", daten_ergebnis.getDouble("d2"));
						// bw and hf exist only for T-beams, so they are copied only for art plaba.
						if (daten_ergebnis.getString("art").equals("plaba")) {
							daten_querschnitt.putDouble("bw", daten_ergebnis.getDouble("bw"));
							daten_querschnitt.putDouble("hf", daten_ergebnis.getDouble("hf"));
						}
						daten_querschnitt.putDouble("feldlaenge1", daten_ergebnis.getDouble("feldlaenge1"));
						daten_querschnitt.putDouble("feldlaenge2", daten_ergebnis.getDouble("feldlaenge2"));
						daten_querschnitt.putBoolean("feld1", daten_ergebnis.getBoolean("feld1"));
						daten_querschnitt.putBoolean("feld2", daten_ergebnis.getBoolean("feld2"));
						daten_querschnitt.putDouble("leff", daten_ergebnis.getDouble("leff"));
						daten_querschnitt.putDouble("med", daten_ergebnis.getDouble("med"));
						daten_querschnitt.putDouble("ned", daten_ergebnis.getDouble("ned"));
						daten_querschnitt.putDouble("ved", daten_ergebnis.getDouble("ved"));
						daten_querschnitt.putDouble("ved_red", daten_ergebnis.getDouble("ved_red"));
						daten_querschnitt.putDouble("ted", daten_ergebnis.getDouble("ted"));
						daten_querschnitt.putDouble("mperm", daten_ergebnis.getDouble("mperm"));
						daten_querschnitt.putDouble("auflagerbreite", daten_ergebnis.getDouble("auflagerbreite"));
						daten_querschnitt.putBoolean("elastomer", daten_ergebnis.getBoolean("elastomer"));
						daten_querschnitt.putDouble("ausbaulast", daten_ergebnis.getDouble("ausbaulast"));
						daten_querschnitt.putDouble("normalkraft", daten_ergebnis.getDouble("normalkraft"));
						daten_querschnitt.putDouble("verkehrslast1", daten_ergebnis.getDouble("verkehrslast1"));
						daten_querschnitt.putDouble("e", daten_ergebnis.getDouble("e"));
						daten_querschnitt.putString("expositionsklasse",
								daten_ergebnis.getString("expositionsklasse"));
						daten_querschnitt.putBoolean("biegebemessung",
								daten_ergebnis.getBoolean("biegebemessung"));
						daten_querschnitt.putBoolean("schubbemessung",
								daten_ergebnis.getBoolean("schubbemessung"));
						daten_querschnitt.putBoolean("torsionsnachweis", daten_ergebnis
								.getBoolean("torsionsnachweis"));
						daten_querschnitt.putBoolean("rissbreitennachweis", daten_ergebnis
								.getBoolean("rissbreitennachweis"));
						daten_querschnitt.putBoolean("schnittgroessen_berechnen", daten_ergebnis
								.getBoolean("schnittgroessen_berechnen"));
						daten_querschnitt.putBoolean("einfeldtraeger", daten_ergebnis
								.getBoolean("einfeldtraeger"));
						daten_querschnitt.putString("ortbemessung", daten_ergebnis.getString("ortbemessung"));
						daten_querschnitt.putInt("stabdurchmesser", Integer.parseInt(spinner_stabdurchmesser
								.getSelectedItem().toString()));
						daten_querschnitt.putInt("buegeldurchmesser", Integer.parseInt(spinner_buegeldurchmesser
								.getSelectedItem().toString()));

						Intent intent = new Intent(BemessungErgebnisActivity.this, SchnittgroessenActivity.class);

						// The rerun is marked with durchlauf "neu" and goes to
						// SchnittgroessenActivity with the copied inputs.
						daten_querschnitt.putString("durchlauf", "neu");

						// Option 0 forces two layers on, whatever the previous flag was.
						daten_querschnitt.putBoolean("zweilagig", true);

						// The new effective depth replaces the depth of the side with the larger
						// demand. Example: erfAs1 = 5.0, erfAs2 = 1.2 replaces d1; erfAs1 = 0.8,
						// erfAs2 = 2.0 replaces d2. On equal values d1 is replaced.
						if (daten_ergebnis.getDouble("erfAs1") >= daten_ergebnis.getDouble("erfAs2")) {
							daten_querschnitt.putDouble("d1", daten_ergebnis.getDouble("d1_neu"));
						} else {
							daten_querschnitt.putDouble("d2", daten_ergebnis.getDouble("d1_neu"));
						}

						intent.putExtras(daten_querschnitt);

						// This activity is not finished, so it stays in the back stack behind the
						// rerun.
						startActivity(intent);
					} else if (daten_ergebnis.getBoolean("zweilagig", true)) {
						// When two layers are already active, a toast appears and the same dialog
						// opens again, so only height or cancel remain useful.
						Toast.makeText(getApplicationContext(), getString(R.string.toast_bereits_zweilagig), Toast.LENGTH_SHORT)
								.show();

						// Alert für einlagige Bewehrungseingabe anzeigen
						einlagige_bewehrung();
					}
				}

				// Wenn die Höhe angepasst werden soll, wird ein neues Dialog
				// erzeugt, um die neue Höhe anzugeben
				else if (which == 1) {
					// Dialog zur Änderung der Höhe öffnen
					Resources res = getResources();

					// The height dialog opens on top of the closing choice dialog and shows the
					// current height through the message template.
					AlertDialog.Builder builder_hoehe = new AlertDialog.Builder(activity);
					builder_hoehe.setTitle(R.string.alert_hoehe_anpassen_title);
					builder_hoehe.setMessage(String.format(res.getString(R.string.alert_hoehe_anpassen_message),
							daten_ergebnis.getDouble("h")));

					// Eingabe der neuen Höhe
					final EditText h_neu = new EditText(activity);
					// The numeric keyboard with decimal flag has no sign key, so a negative height
					// cannot be typed.
					h_neu.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
					builder_hoehe.setView(h_neu);

					builder_hoehe.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// Empty or whitespace-only input, or a lone decimal point, starts no
							// run. The choice dialog opens again and a toast reports the
							// incomplete input.
							if (h_neu.getText().toString().replace(".", "").trim().isEmpty()) {

								// Alert für einlagige Bewehrungseingabe erneut
								// anzeigen
								einlagige_bewehrung();

								// Dem Anwender wird mittels Toast mitgeteilt,
								// dass die Eingaben unvollständig sind
								Toast.makeText(getApplicationContext(), getString(R.string.toast_eingabe_unvollstaendig),
										Toast.LENGTH_SHORT).show();
							}

							else {
								// The typed value becomes the new height; everything else is
								// copied from daten_ergebnis, including the old d1 and d2.
								daten_querschnitt.putDouble("h", Double.parseDouble(h_neu.getText().toString()));

								daten_querschnitt.putString("art", daten_ergebnis.getString("art"));
								daten_querschnitt.putDouble("b", daten_ergebnis.getDouble("b"));
								daten_querschnitt.putDouble("fck", daten_ergebnis.getDouble("fck"));
								daten_querschnitt.putDouble("d1", daten_ergebnis.getDouble("d1"));
								daten_querschnitt.putDouble("d2", daten_ergebnis.getDouble("d2"));
								if (daten_ergebnis.getString("art").equals("plaba")) {
									daten_querschnitt.putDouble("bw", daten_ergebnis.getDouble("bw"));
									daten_querschnitt.putDouble("hf", daten_ergebnis.getDouble("hf"));
								}
								daten_querschnitt.putDouble("feldlaenge1", daten_ergebnis.getDouble("feldlaenge1"));
								daten_querschnitt.putDouble("feldlaenge2", daten_ergebnis.getDouble("feldlaenge2"));
								daten_querschnitt.putBoolean("feld1", daten_ergebnis.getBoolean("feld1"));
								daten_querschnitt.putBoolean("feld2", daten_ergebnis.getBoolean("feld2"));
								daten_querschnitt.putDouble("leff", daten_ergebnis.getDouble("leff"));
								daten_querschnitt.putDouble("med", daten_ergebnis.getDouble("med"));
								daten_querschnitt.putDouble("ned", daten_ergebnis.getDouble("ned"));
								daten_querschnitt.putDouble("ved", daten_ergebnis.getDouble("ved"));
								daten_querschnitt.putDouble("ved_red", daten_ergebnis.getDouble("ved_red"));
								daten_querschnitt.putDouble("ted", daten_ergebnis.getDouble("ted"));
								daten_querschnitt.putDouble("mperm", daten_ergebnis.getDouble("mperm"));
								daten_querschnitt.putDouble("auflagerbreite", daten_ergebnis
										.getDouble("auflagerbreite"));
								daten_querschnitt.putBoolean("elastomer", daten_ergebnis.getBoolean("elastomer"));
								daten_querschnitt.putDouble("ausbaulast", daten_ergebnis.getDouble("ausbaulast"));
								daten_querschnitt.putDouble("normalkraft", daten_ergebnis.getDouble("normalkraft"));
								daten_querschnitt.putDouble("verkehrslast1", daten_ergebnis
										.getDouble("verkehrslast1"));
								daten_querschnitt.putDouble("e", daten_ergebnis.getDouble("e"));
								daten_querschnitt.putString("expositionsklasse", daten_ergebnis
										.getString("expositionsklasse"));
								daten_querschnitt.putBoolean("biegebemessung", daten_ergebnis
										.getBoolean("biegebemessung"));
								daten_querschnitt.putBoolean("schubbemessung", daten_ergebnis
										.getBoolean("schubbemessung"));
								daten_querschnitt.putBoolean("torsionsnachweis", daten_ergebnis
										.getBoolean("torsionsnachweis"));
								daten_querschnitt.putBoolean("rissbreitennachweis", daten_ergebnis
										.getBoolean("rissbreitennachweis"));
								daten_querschnitt.putBoolean("schnittgroessen_berechnen", daten_ergebnis
										.getBoolean("schnittgroessen_berechnen"));
								daten_querschnitt.putBoolean("einfeldtraeger", daten_ergebnis
										.getBoolean("einfeldtraeger"));
								daten_querschnitt.putString("ortbemessung", daten_ergebnis
										.getString("ortbemessung"));
								daten_querschnitt.putInt("stabdurchmesser", Integer
										.parseInt(spinner_stabdurchmesser.getSelectedItem().toString()));
								daten_querschnitt.putInt("buegeldurchmesser", Integer
										.parseInt(spinner_buegeldurchmesser.getSelectedItem().toString()));

								Intent intent = new Intent(BemessungErgebnisActivity.this,
										SchnittgroessenActivity.class);

								daten_querschnitt.putString("durchlauf", "neu");
								// Unlike option 0, the two-layer flag is copied unchanged, so only
								// the height differs from the previous run.
								daten_querschnitt.putBoolean("zweilagig", daten_ergebnis
										.getBoolean("zweilagig"));

								intent.putExtras(daten_querschnitt);

								startActivity(intent);
							}
						}
					});
					builder_hoehe.setNegativeButton(R.string.abbruch, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							// Cancel closes only the height dialog; the choice dialog is not
							// reopened.
							dialog.cancel();
						}
					});
					AlertDialog dialog2 = builder_hoehe.create();
					dialog2.show();

				}

				// Wenn "Abbruch" ausgewählt wird, wird der Dialog geschlossen
				else if (which == 2) {
					// Closes the choice dialog with no rerun; the current results stay on screen
					// with the non-fitting layout.
					dialog.cancel();
				}
			}
		});

		AlertDialog dialog = builder.create();
		dialog.show();
	}

	// Skizze der Bewehrungsbezeichnung
	public void onButtonSkizzeClick(View view) {
		// Überprüfung welcher Button angeklickt wurde
		if (view.getId() == R.id.button_skizze_bewehrung) {
			// Opens the reinforcement sketch in a title-less dialog. The id check means the
			// handler does nothing when attached to another view.
			View dialogView = LayoutInflater.from(this).inflate(R.layout.image_layout, null);
			ImageView imageview_skizze = dialogView.findViewById(R.id.imageview_skizze);

			// Erzeugen des Dialogs
			Dialog skizzeDialog = new Dialog(this);
			// The title feature must be requested before setContentView; Android rejects
			// requestFeature once content has been set.
			skizzeDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
			skizzeDialog.setContentView(dialogView);
			imageview_skizze.setImageResource(R.drawable.skizze_bewehrung);
			skizzeDialog.show();
		}
	}

	// Querschnittswerte anzeigen
	public void onButtonQuerschnittClick(View view) {
		// Überprüfung welcher Button angeklickt wurde
		if (view.getId() == R.id.button_querschnitt) {
			// Erzeugen des LayoutInflater
			LayoutInflater factory = LayoutInflater.from(this);

			// XML-Datei wird bearbeitet
			View dialogView = factory.inflate(R.layout.querschnitt_layout, null);

			// Erzeugen des Dialogs
			Dialog querschnittDialog = new Dialog(this);
			// Shows the section values in a dialog; the views are looked up in the dialog after
			// setContentView, because they are not in the activity layout.
			querschnittDialog.setTitle(R.string.textview_ausgabe_querschnittswerte);
			querschnittDialog.setContentView(dialogView);
			querschnittDialog.show();

			// Ausgabe wird auf drei Stellen nach dem Komma begrenzt
			DecimalFormat f2 = new DecimalFormat("#0.000");
			// Ausgabe wird auf zwei Stellen nach dem Komma begrenzt
			DecimalFormat f3 = new DecimalFormat("#0.00");

			// Die einzelne Objekte in der Layout von
			// querschnitt_layout.xml bekommen
			// TextViews querschnittsdaten
			TextView textview_qs_typ = querschnittDialog.findViewById(R.id.textview_qs_typ);
			TextView textview_leff = querschnittDialog.findViewById(R.id.textview_leff);
			TextView textview_beff = querschnittDialog.findViewById(R.id.textview_beff);
			TextView textview_b = querschnittDialog.findViewById(R.id.textview_b);
			TextView textview_h = querschnittDialog.findViewById(R.id.textview_h);
			TextView textview_bw = querschnittDialog.findViewById(R.id.textview_bw);
			TextView textview_hf = querschnittDialog.findViewById(R.id.textview_hf);
			TextView textview_d1 = querschnittDialog.findViewById(R.id.textview_d1);
			TextView textview_d2 = querschnittDialog.findViewById(R.id.textview_d2);
			TextView textview_betondruckfestigkeit = querschnittDialog
					.findViewById(R.id.textview_betondruckfestigkeit);
			// TableRows für Anzeigen der effektiven Breite und der Höhe des
			// Gurts und der Breite des Stegs
			TableRow tablerow_beff = querschnittDialog.findViewById(R.id.tablerow_beff);
			TableRow tablerow_hf = querschnittDialog.findViewById(R.id.tablerow_hf);
			TableRow tablerow_bw = querschnittDialog.findViewById(R.id.tablerow_bw);

			// The stored type key, e.g. req or plaba, is shown as it stands, not translated.
			textview_qs_typ.setText(daten_ergebnis.getString("art"));
			textview_leff.setText(f3.format(daten_ergebnis.getDouble("leff")));
			textview_beff.setText(f3.format(daten_ergebnis.getDouble("beff")));
			textview_b.setText(f3.format(daten_ergebnis.getDouble("b")));
			textview_h.setText(f3.format(daten_ergebnis.getDouble("h")));
			textview_bw.setText(f3.format(daten_ergebnis.getDouble("bw")));
			textview_hf.setText(f3.format(daten_ergebnis.getDouble("hf")));
			// Depths use three decimals, other dimensions two.
			textview_d1.setText(f2.format(daten_ergebnis.getDouble("d1")));
			textview_d2.setText(f2.format(daten_ergebnis.getDouble("d2")));

			// fck is compared exactly with whole numbers from 16 to 50; any other value, or a
			// missing key reading 0, leaves the layout's default text.
			if (daten_ergebnis.getDouble("fck") == 16) {
				textview_betondruckfestigkeit.setText("C 16/20");
			} else if (daten_ergebnis.getDouble("fck") == 20) {
				textview_betondruckfestigkeit.setText("C 20/25");
			} else if (daten_ergebnis.getDouble("fck") == 25) {
				textview_betondruckfestigkeit.setText("C 25/30");
			} else if (daten_ergebnis.getDouble("fck") == 30) {
				textview_betondruckfestigkeit.setText("C 30/37");
			} else if (daten_ergebnis.getDouble("fck") == 35) {
				textview_betondruckfestigkeit.setText("C 35/45");
			} else if (daten_ergebnis.getDouble("fck") == 40) {
				textview_betondruckfestigkeit.setText("C 40/50");
			} else if (daten_ergebnis.getDouble("fck") == 45) {
				textview_betondruckfestigkeit.setText("C 45/55");
			} else if (daten_ergebnis.getDouble("fck") == 50) {
				textview_betondruckfestigkeit.setText("C 50/60");
			}
			// For a rectangle the flange rows are hidden; their texts were still filled from keys
			// that may read 0.
			if (daten_ergebnis.getString("art").equals("req")) {
				tablerow_hf.setVisibility(View.GONE);
				tablerow_bw.setVisibility(View.GONE);
				tablerow_beff.setVisibility(View.GONE);
			}

		}
	}// End onButtonQuerschnittClick

	// Details der Biegebemessung
	public void onButtonDetailsBiegebemessungClick(View view) {
		// Überprüfung welcher Button angeklickt wurde
		if (view.getId() == R.id.button_details_biegebemessung) {
			// Erzeugen des LayoutInflater
			LayoutInflater factory = LayoutInflater.from(this);

			// XML-Datei wird bearbeitet
			View dialogView = factory.inflate(R.layout.biegebemessung_layout, null);

			// Erzeugen des Dialogs
			Dialog biegebemessungDialog = new Dialog(this);
			// Bending detail dialog: field values always, support values only under the same
			// support condition as the main screen.
			biegebemessungDialog.setTitle(R.string.textview_ausgabe_biegebemessung);
			biegebemessungDialog.setContentView(dialogView);
			biegebemessungDialog.show();

			// Ausgabe wird auf vier Stellen nach dem Komma begrenzt
			DecimalFormat f1 = new DecimalFormat("#0.0000");
			// Ausgabe wird auf drei Stellen nach dem Komma begrenzt
			DecimalFormat f2 = new DecimalFormat("#0.000");

			// TextViews zur Anzeige der Ergebnisse der Biegebemessung
			TextView textview_mueds = biegebemessungDialog.findViewById(R.id.textview_mueds);
			TextView textview_omega = biegebemessungDialog.findViewById(R.id.textview_omega);
			TextView textview_meds = biegebemessungDialog.findViewById(R.id.textview_meds);

			TextView textview_ausgabe_biegebemessung_details_feld = biegebemessungDialog
					.findViewById(R.id.textview_ausgabe_biegebemessung_details_feld);
			TextView textview_ausgabe_biegebemessung_hinweis_feld = biegebemessungDialog
					.findViewById(R.id.textview_ausgabe_biegebemessung_hinweis_feld);

			// TableLayout zur Anzeige des Stützenbemessungsergebnisses
			TableLayout tablelayout_ausgabe_biegebemessung_details_stuetze = biegebemessungDialog
					.findViewById(R.id.tablelayout_ausgabe_biegebemessung_details_stuetze);
			LinearLayout linearlayout_ausgabe_biegebemessung_hinweis_feld = biegebemessungDialog
					.findViewById(R.id.linearlayout_ausgabe_biegebemessung_hinweis_feld);

			TextView textview_mueds_stuetze = biegebemessungDialog.findViewById(R.id.textview_mueds_stuetze);
			TextView textview_omega_stuetze = biegebemessungDialog.findViewById(R.id.textview_omega_stuetze);
			TextView textview_meds_stuetze = biegebemessungDialog.findViewById(R.id.textview_meds_stuetze);

			// The support and hint parts start hidden and are shown together, so the field heading
			// appears only when there is a support part to tell it apart from.
			textview_ausgabe_biegebemessung_details_feld.setVisibility(View.GONE);
			textview_ausgabe_biegebemessung_hinweis_feld.setVisibility(View.GONE);
			tablelayout_ausgabe_biegebemessung_details_stuetze.setVisibility(View.GONE);
			linearlayout_ausgabe_biegebemessung_hinweis_feld.setVisibility(View.GONE);

			// mueds and omega use four decimals, meds three.
			textview_mueds.setText(f1.format(daten_ergebnis.getDouble("mueds")));
			textview_omega.setText(f1.format(daten_ergebnis.getDouble("omega")));
			textview_meds.setText(f2.format(daten_ergebnis.getDouble("meds")));

			// Wenn die Bemessung an der Stütze aktiviert ist, werden
			// zusätzlich die Stützenbemessungsergebnisse angezeigt
			if ((daten_ergebnis.getBoolean("stuetze_biegebemessung") && (!daten_ergebnis
					.getBoolean("einfeldtraeger")))) {
				textview_ausgabe_biegebemessung_details_feld.setVisibility(View.VISIBLE);
				textview_ausgabe_biegebemessung_hinweis_feld.setVisibility(View.VISIBLE);
				tablelayout_ausgabe_biegebemessung_details_stuetze.setVisibility(View.VISIBLE);
				linearlayout_ausgabe_biegebemessung_hinweis_feld.setVisibility(View.VISIBLE);

				textview_mueds_stuetze.setText(f1.format(daten_ergebnis.getDouble("stuetze_mueds")));
				textview_omega_stuetze.setText(f1.format(daten_ergebnis.getDouble("stuetze_omega")));
				textview_meds_stuetze.setText(f2.format(daten_ergebnis.getDouble("stuetze_meds")));

				// The hint shows the stored text of massgebendes_feld as is.
				textview_ausgabe_biegebemessung_hinweis_feld.setText(daten_ergebnis.getString("massgebendes_feld"));
			}
		}
	}// End onButtonDetailsBiegebemessungClick

	// Details der Schubbemessung
	public void onButtonDetailsSchubbemessungClick(View view) {
		// Überprüfung welcher Button angeklickt wurde
		if (view.getId() == R.id.button_details_schubbemessung) {
			View dialogView = LayoutInflater.from(this).inflate(R.layout.schubbemessung_layout, null);

			// Erzeugen des Dialogs
			Dialog schubbemessungDialog = new Dialog(this);
			schubbemessungDialog.setTitle(R.string.textview_ausgabe_schubbemessung);
			schubbemessungDialog.setContentView(dialogView);
			schubbemessungDialog.show();

			// Ausgabe wird auf vier Stellen nach dem Komma begrenzt
			DecimalFormat f1 = new DecimalFormat("#0.0000");
			// Ausgabe wird auf drei Stellen nach dem Komma begrenzt
			DecimalFormat f2 = new DecimalFormat("#0.000");

			// TextViews zur Anzeige der Ergebnisse der Schubbemessung
			TextView textview_vrd_max = schubbemessungDialog.findViewById(R.id.textview_vrd_max);
			TextView textview_cot_theta = schubbemessungDialog.findViewById(R.id.textview_cot_theta);
			TextView textview_vrd_c = schubbemessungDialog.findViewById(R.id.textview_vrd_c);

			// Shear detail: vrd_c and vrd_max with three decimals, cot_theta with four.
			textview_vrd_c.setText(f2.format(daten_ergebnis.getDouble("vrd_c")));
			textview_vrd_max.setText(f2.format(daten_ergebnis.getDouble("vrd_max")));
			textview_cot_theta.setText(f1.format(daten_ergebnis.getDouble("cot_theta")));

		}
	}// End onButtonDetailsSchubbemessungClick

	// Details der Torsionsbemessung
	public void onButtonDetailsTorsionsnachweisClick(View view) {
		// Überprüfung welcher Button angeklickt wurde
		if (view.getId() == R.id.button_details_torsionsnachweis) {
			// Erzeugen des LayoutInflater
			LayoutInflater factory = LayoutInflater.from(this);

			// XML-Datei wird bearbeitet
			View dialogView = factory.inflate(R.layout.torsionsnachweis_layout, null);

			// Erzeugen des Dialogs
			Dialog torsionsnachweisDialog = new Dialog(this);
			torsionsnachweisDialog.setTitle(R.string.textview_ausgabe_torsionsnachweis);
			torsionsnachweisDialog.setContentView(dialogView);
			torsionsnachweisDialog.show();

			// Ausgabe wird auf vier Stellen nach dem Komma begrenzt
			DecimalFormat f1 = new DecimalFormat("#0.0000");
			// Ausgabe wird auf drei Stellen nach dem Komma begrenzt
			DecimalFormat f2 = new DecimalFormat("#0.000");

			// TextViews zur Anzeige der Ergebnisse der Torsionsbemessung
			TextView textview_ted_steg = torsionsnachweisDialog.findViewById(R.id.textview_ted_steg);
			TextView textview_ted_gurt = torsionsnachweisDialog.findViewById(R.id.textview_ted_gurt);
			TextView textview_vrd_c_t = torsionsnachweisDialog.findViewById(R.id.textview_vrd_c_t);
			TextView textview_cot_theta_t = torsionsnachweisDialog.findViewById(R.id.textview_cot_theta_t);
			TextView textview_vrd_max_t = torsionsnachweisDialog.findViewById(R.id.textview_vrd_max_t);
			TextView textview_trd_max = torsionsnachweisDialog.findViewById(R.id.textview_trd_max);
			TextView textview_trd_max_steg = torsionsnachweisDialog.findViewById(R.id.textview_trd_max_steg);
			TextView textview_trd_max_gurt = torsionsnachweisDialog.findViewById(R.id.textview_trd_max_gurt);

			// TableLayout, das für den entsprechenden Querschnittstyp angezeigt
			// wird
			TableLayout tablelayout_torsionsnachweis_req = torsionsnachweisDialog
					.findViewById(R.id.tablelayout_torsionsnachweis_req);
			TableLayout tablelayout_torsionsnachweis_plaba = torsionsnachweisDialog
					.findViewById(R.id.tablelayout_torsionsnachweis_plaba);

			// For a rectangle, cot_theta is shown with four decimals; the T-beam branch below uses
			// three.
			if (daten_ergebnis.getString("art").equals("req")) {
				tablelayout_torsionsnachweis_plaba.setVisibility(View.GONE);
				textview_vrd_c_t.setText(f2.format(daten_ergebnis.getDouble("vrd_c")));
				textview_vrd_max_t.setText(f2.format(daten_ergebnis.getDouble("vrd_max")));
				textview_cot_theta_t.setText(f1.format(daten_ergebnis.getDouble("cot_theta")));
				textview_trd_max.setText(f2.format(daten_ergebnis.getDouble("trd_max")));
			}

			// For a T-beam the torsion moment and capacity are shown separately for web and
			// flange.
			if (daten_ergebnis.getString("art").equals("plaba")) {
				tablelayout_torsionsnachweis_req.setVisibility(View.GONE);
				textview_vrd_c_t.setText(f2.format(daten_ergebnis.getDouble("vrd_c")));
				textview_vrd_max_t.setText(f2.format(daten_ergebnis.getDouble("vrd_max")));
				textview_cot_theta_t.setText(f2.format(daten_ergebnis.getDouble("cot_theta")));
				textview_ted_steg.setText(f2.format(daten_ergebnis.getDouble("ted_steg")));
				textview_ted_gurt.setText(f2.format(daten_ergebnis.getDouble("ted_gurt")));
				textview_trd_max_steg.setText(f2.format(daten_ergebnis.getDouble("trd_max_steg")));
				textview_trd_max_gurt.setText(f2.format(daten_ergebnis.getDouble("trd_max_gurt")));
			}

		}
	}// End onButtonDetailsTorsionsnachweisClick

	// Details des Rissbreitenachweises
	public void onButtonDetailsRissbreitennachweisClick(View view) {
		// Überprüfung welcher Button angeklickt wurde
		if (view.getId() == R.id.button_details_rissbreitennachweis) {
			View dialogView = LayoutInflater.from(this).inflate(R.layout.rissbreitennachweis_layout, null);

			// Erzeugen des Dialogs
			Dialog rissbreitennachweisDialog = new Dialog(this);
			rissbreitennachweisDialog.setTitle(R.string.textview_ausgabe_rissbreitennachweis);
			rissbreitennachweisDialog.setContentView(dialogView);
			rissbreitennachweisDialog.show();

			TextView textview_expositionsklasse = rissbreitennachweisDialog
					.findViewById(R.id.textview_expositionsklasse);
			// The crack detail dialog fills only the exposure class; any other content comes from
			// the dialog layout.
			textview_expositionsklasse.setText(daten_ergebnis.getString("expositionsklasse"));

		}
	}// End onButtonDetailsRissbreitennachweisClick

	// Schnittgrößen
	public void onButtonSchnittgroessenClick(View view) {
		// Überprüfung welcher Button angeklickt wurde
		if (view.getId() == R.id.button_schnittgroessen) {
			// Erzeugen des LayoutInflater
			LayoutInflater factory = LayoutInflater.from(this);

			// XML-Datei wird bearbeitet
			View dialogView = factory.inflate(R.layout.schnittgroessen_layout, null);

			// Erzeugen des Dialogs
			Dialog schnittgroessenDialog = new Dialog(this);
			schnittgroessenDialog.setTitle(R.string.button_schnittgroessen);
			schnittgroessenDialog.setContentView(dialogView);
			schnittgroessenDialog.show();

			// Ausgabe wird auf vier Stellen nach dem Komma begrenzt
			DecimalFormat f1 = new DecimalFormat("#0.0000");
			// Ausgabe wird auf drei Stellen nach dem Komma begrenzt
			DecimalFormat f2 = new DecimalFormat("#0.000");

			// TextViews zur Anzeige der Schnittgrößen (... red:
			// reduzierte Querkraft)
			TextView textview_med = schnittgroessenDialog.findViewById(R.id.textview_med);
			TextView textview_mb = schnittgroessenDialog.findViewById(R.id.textview_mb);
			TextView textview_mb_max = schnittgroessenDialog.findViewById(R.id.textview_mb_max);
			TextView textview_mperm = schnittgroessenDialog.findViewById(R.id.textview_mperm);
			TextView textview_ved = schnittgroessenDialog.findViewById(R.id.textview_ved);
			TextView textview_ved_red = schnittgroessenDialog.findViewById(R.id.textview_ved_red);
			TextView textview_ned = schnittgroessenDialog.findViewById(R.id.textview_ned);
			TextView textview_ted = schnittgroessenDialog.findViewById(R.id.textview_ted);
			TextView textview_ved_t = schnittgroessenDialog.findViewById(R.id.textview_ved_t);
			TextView textview_ved_red_t = schnittgroessenDialog.findViewById(R.id.textview_ved_red_t);

			TableRow tablerow_ausgabe_med = schnittgroessenDialog.findViewById(R.id.tablerow_ausgabe_med);
			TableRow tablerow_ausgabe_ned = schnittgroessenDialog.findViewById(R.id.tablerow_ausgabe_ned);
			TableRow tablerow_ausgabe_mperm = schnittgroessenDialog
					.findViewById(R.id.tablerow_ausgabe_mperm);

			TableRow tablerow_ausgabe_mb = schnittgroessenDialog.findViewById(R.id.tablerow_ausgabe_mb);
			TableRow tablerow_ausgabe_mb_max = schnittgroessenDialog
					.findViewById(R.id.tablerow_ausgabe_mb_max);
			TableRow tablerow_ausgabe_ved = schnittgroessenDialog.findViewById(R.id.tablerow_ausgabe_ved);
			TableRow tablerow_ausgabe_ved_red = schnittgroessenDialog
					.findViewById(R.id.tablerow_ausgabe_ved_red);
			TableRow tablerow_ausgabe_ted = schnittgroessenDialog.findViewById(R.id.tablerow_ausgabe_ted);
			TableRow tablerow_ausgabe_ved_t = schnittgroessenDialog.findViewById(R.id.tablerow_ausgabe_ved_t);
			TableRow tablerow_ausgabe_ved_red_t = schnittgroessenDialog
					.findViewById(R.id.tablerow_ausgabe_ved_red_t);

			// Every force row starts hidden and each check reveals only the forces it used.
			tablerow_ausgabe_med.setVisibility(View.GONE);
			tablerow_ausgabe_mb.setVisibility(View.GONE);
			tablerow_ausgabe_mb_max.setVisibility(View.GONE);
			tablerow_ausgabe_mperm.setVisibility(View.GONE);
			tablerow_ausgabe_ved.setVisibility(View.GONE);
			tablerow_ausgabe_ved_red.setVisibility(View.GONE);
			tablerow_ausgabe_ted.setVisibility(View.GONE);
			tablerow_ausgabe_ved_t.setVisibility(View.GONE);
			tablerow_ausgabe_ved_red_t.setVisibility(View.GONE);

			// The design moment appears when either bending or crack width is enabled, both
			// defaulting to true.
			if (daten_ergebnis.getBoolean("biegebemessung", true)
					|| daten_ergebnis.getBoolean("rissbreitennachweis", true)) {
				tablerow_ausgabe_med.setVisibility(View.VISIBLE);
				textview_med.setText(f2.format(daten_ergebnis.getDouble("med")));

				// Support moments apply to a multi-span beam: with automatic location both Mb and
				// Mb_max are shown, with zft_bl or zft_br only Mb_max. ortbemessung must be
				// present, since equals is called on it.
				if (daten_ergebnis.getString("ortbemessung").equals("automatisch")
						&& (!daten_ergebnis.getBoolean("einfeldtraeger"))) {
					tablerow_ausgabe_mb_max.setVisibility(View.VISIBLE);
					tablerow_ausgabe_mb.setVisibility(View.VISIBLE);

					textview_mb_max.setText(f2.format(daten_ergebnis.getDouble("Mb_max")));
					textview_mb.setText(f2.format(daten_ergebnis.getDouble("Mb")));
				}
				if (daten_ergebnis.getString("ortbemessung").equals("zft_bl")
						|| daten_ergebnis.getString("ortbemessung").equals("zft_br")) {
					tablerow_ausgabe_mb_max.setVisibility(View.VISIBLE);

					textview_mb_max.setText(f2.format(daten_ergebnis.getDouble("Mb_max")));
				}
			}
			// The normal force text is filled whatever the flags; its row visibility is not set
			// here.
			textview_ned.setText(f2.format(daten_ergebnis.getDouble("ned")));

			if (daten_ergebnis.getBoolean("schubbemessung", true)) {
				tablerow_ausgabe_ved.setVisibility(View.VISIBLE);
				tablerow_ausgabe_ved_red.setVisibility(View.VISIBLE);

				textview_ved.setText(f2.format(daten_ergebnis.getDouble("ved")));
				textview_ved_red.setText(f2.format(daten_ergebnis.getDouble("ved_red")));
			}

			if (daten_ergebnis.getBoolean("torsionsnachweis", true)) {
				tablerow_ausgabe_ved_t.setVisibility(View.VISIBLE);
				tablerow_ausgabe_ved_red_t.setVisibility(View.VISIBLE);
				tablerow_ausgabe_ted.setVisibility(View.VISIBLE);

				// The torsion rows repeat the same ved and ved_red values as the shear rows, next
				// to ted.
				textview_ved_t.setText(f2.format(daten_ergebnis.getDouble("ved")));
				textview_ved_red_t.setText(f2.format(daten_ergebnis.getDouble("ved_red")));
				textview_ted.setText(f2.format(daten_ergebnis.getDouble("ted")));
			}

			if (daten_ergebnis.getBoolean("rissbreitennachweis", true)) {
				tablerow_ausgabe_mperm.setVisibility(View.VISIBLE);

				// The quasi-permanent moment is shown with four decimals, unlike the three used
				// for the other forces.
				textview_mperm.setText(f1.format(daten_ergebnis.getDouble("mperm")));
			}
		}
	}// End onButtonSchnittgroessenClick

	// Deklaration Optionmenu
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Menü aus der Ressource erzeugen
		getMenuInflater().inflate(R.menu.bemessung_ergebnis, menu);
		// Returning true makes the menu visible.
		return true;
	}

	/**
	 * Covers deprecated API calls in this method, such as Environment.getExternalStorageDirectory.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// Zurück zur Startseite
		if (id == R.id.action_neustart) {

			// Start der MainActivity
			Intent intent = new Intent(BemessungErgebnisActivity.this, MainActivity.class);
			// Starts a new MainActivity on top; this activity is not finished.
			startActivity(intent);

			return true;
		}

		// Daten als Mail versenden
		if (id == R.id.action_mail) {
			// DatenSchreiben-Klasse erstellen
			DatenSchreiben daten1 = new DatenSchreiben();
			// The bundle, including all values the listeners stored, is written before the mail
			// intent is built; values of a listener that has not run are absent.
			daten1.schreiben(daten_ergebnis);

			Toast.makeText(getApplicationContext(), getString(R.string.toast_txt_gespeichert), Toast.LENGTH_LONG).show();

			// Zugriff auf Resourcen
			Resources res = getResources();
			String text = String.format(res.getString(R.string.mail_text));

			String subject = String.format(res.getString(R.string.mail_subject));

			Intent i = new Intent(Intent.ACTION_SEND);
			// message/rfc822 limits the chooser to mail apps, and the empty recipient array leaves
			// the address open for the user.
			i.setType("message/rfc822");
			i.putExtra(Intent.EXTRA_EMAIL, new String[] {});
			i.putExtra(Intent.EXTRA_SUBJECT, subject);
			i.putExtra(Intent.EXTRA_TEXT, text);
			// The attachment is a file URI for DoC.txt in the external storage root, built on each
			// call.
			i.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + Environment.getExternalStorageDirectory() + "/DoC.txt"));
			try {
				// Without a matching app the chooser start throws ActivityNotFoundException; the
				// catch shows a toast instead of crashing.
				startActivity(Intent.createChooser(i, "Mail senden..."));
			} catch (android.content.ActivityNotFoundException ex) {
				Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
			}

			return true;
		}

		// Datei über ein Menü weiter teilen
		if (id == R.id.action_share) {
			// DatenSchreiben-Klasse erstellen
			DatenSchreiben daten2 = new DatenSchreiben();
			daten2.schreiben(daten_ergebnis);

			Toast.makeText(getApplicationContext(), getString(R.string.toast_txt_gespeichert), Toast.LENGTH_LONG).show();

			// Zugriff auf Resourcen
			Resources res2 = getResources();
			String meldung = String.format(res2.getString(R.string.share_title));

			Intent teilen = new Intent(android.content.Intent.ACTION_SEND);
			// Plain text type lets any sharing app be offered, not only mail apps.
			teilen.setType("text/plain");

			teilen.putExtra(android.content.Intent.EXTRA_TEXT, meldung);

			teilen.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + Environment.getExternalStorageDirectory() + "/DoC.txt"));

			// The chooser title is the same share text that is sent as EXTRA_TEXT; unlike the mail
			// action, this start is not wrapped in a try block.
			startActivity(Intent.createChooser(teilen, meldung));

			return true;
		}

		// Daten als Textdatei speichern
		if (id == R.id.action_txt) {
			// DatenSchreiben-Klasse erstellen
			DatenSchreiben daten3 = new DatenSchreiben();
			// Saves the bundle only; no intent follows.
			daten3.schreiben(daten_ergebnis);

			Toast.makeText(getApplicationContext(), getString(R.string.toast_txt_gespeichert), Toast.LENGTH_LONG).show();
			return true;
		}

		// Hinweisfenster direkt anzeigen
		if (id == R.id.action_settings) {
			// Titel des Hinweises
			String titel = getResources().getString(R.string.alert_dialog_hinweis_titel);

			// Text des Hinweises
			String text = getResources().getString(R.string.alert_dialog_hinweis_text);

			// Shows the general hint dialog with the title and text from resources, closed by its
			// OK button.
			AlertDialog.Builder builder = new AlertDialog.Builder(this);

			// Hinweistitel
			builder.setTitle(titel);
			// Text des Hinweises ausgeben
			builder.setMessage(text);
			// OK-Button zum Schließen des Hinweises
			builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					dialog.dismiss();
				}
			});

			// Hinweis anzeigen
			builder.show();

			return true;
		}
		// Menu ids not handled above go to the default Activity handling.
		return super.onOptionsItemSelected(item);
	}// End onOptionsItemSelected
}
