package de.gardarix.kib1.massivbau;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.Toast;

/**
 * Klasse zum Erstellen der zweiten Activity (Querschnittsauswahl).
 */
public class QuerschnittActivity extends Activity {

	// Attribute der Klasse
	Paint paint; 
	private ZeichnenViewQuerschnitt zview;
	
    // Methode, die beim Start der 2. Activity hochgefahren wird.
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call below; otherwise those lookups
		// return null.
		setContentView(R.layout.activity_querschnitt); // Wahl des Layouts für die Activity. (Siehe im Ordner layout welche xml zum Layout gehört).
		
		// Abrufen der Layout-Elemente in der Activity:
		RadioGroup radioGroup_querschnitt = findViewById(R.id.radioGroup_querschnitt); // Radio-Group: Rechteckquerschnitt und Plattenbalken
		
		// Abrufen der Layout-Elemente (Editable-Felder) in der Activity:
		final ZeichnenViewQuerschnitt zview = findViewById(R.id.zeichnenview_querschnitt); 		
		final TableRow tableRow_plaba1 = findViewById(R.id.tableRow_plaba1); // Tabellenzeile 3 (für Plattenbalken)
		final EditText editText_b = findViewById(R.id.editText_b); // Gesamtbreite des Querschnitts "b" [m] (für Rechteck und Plattenbalken)
		final EditText editText_h = findViewById(R.id.editText_h); // Gesamthöhe des Querschnitts "h" [m] (für Rechteck und Plattenbalken)
		final EditText editText_hf = findViewById(R.id.editText_hf); // Platten"höhe" des Plattenbalkens "hf" [m]
		final EditText editText_d1 = findViewById(R.id.editText_d1); // Druckzone "d1" (Abstand des Schwerpunkts der Bewehrung zur Betonrandfaser) [m] (für Rechteck und Plattenbalken)
		final EditText editText_d2 = findViewById(R.id.editText_d2); // Zugzone "d2" (Abstand des Schwerpunkts der Bewehrung zur Betonrandfaser) [m] (für Rechteck und Plattenbalken)
		final EditText editText_bw = findViewById(R.id.editText_bw); // Stegbreite des Plattenbalkens bw [m] 
		
		// Monitoring von Textänderungen für die ZeichnenView Klasse.
		final TextWatcher textwatcher = new TextWatcher() {
			// Radiobuttons fuer Rechteckquerschnitt und Plattenbalken.
			final RadioButton radio_req = findViewById(R.id.radioButton_qs_req);
			final RadioButton radio_plaba = findViewById(R.id.radioButton_qs_plaba);
				
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,	int after) {
			}

			// One watcher is shared by all six input fields, so editing any of them rebuilds the
			// preview from the current text of every field.
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Blank fields and a lone decimal point, which occurs while a number is being
				// typed, fall back to 0.10 for b, bw, h and hf and to 0.01 for d1 and d2. This
				// keeps Double.parseDouble from ever seeing these two strings. Fields the
				// rectangle does not use are parsed too, and the fallback keeps them from throwing
				// when they are blank.
				double b, bw, h, hf, d1, d2;
				
				// Bestimmen der EditText-Eingabefeld Werte.
				if(editText_b.getText().toString().equals(".") || editText_b.getText().toString().equals("")) b=0.10; else b = Double.parseDouble(editText_b.getText().toString()); // Aus Stringform in Double-Form umwandeln
				if(editText_bw.getText().toString().equals(".") || editText_bw.getText().toString().equals("")) bw=0.10; else bw = Double.parseDouble(editText_bw.getText().toString()); // Aus Stringform in Double-Form umwandeln
				if(editText_h.getText().toString().equals(".") || editText_h.getText().toString().equals("")) h=0.10; else h = Double.parseDouble(editText_h.getText().toString()); // Aus Stringform in Double-Form umwandeln
				if(editText_hf.getText().toString().equals(".") || editText_hf.getText().toString().equals("")) hf=0.10; else hf = Double.parseDouble(editText_hf.getText().toString()); // Aus Stringform in Double-Form umwandeln
				if(editText_d1.getText().toString().equals(".") || editText_d1.getText().toString().equals("")) d1=0.01; else d1 = Double.parseDouble(editText_d1.getText().toString()); // Aus Stringform in Double-Form umwandeln
				if(editText_d2.getText().toString().equals(".") || editText_d2.getText().toString().equals("")) d2=0.01; else d2 = Double.parseDouble(editText_d2.getText().toString()); // Aus Stringform in Double-Form umwandeln
				
				// Bestimmen welche Topologie ausgewählt wurde und ob keine leeren Editfelder vorliegen, wenn ja dann aktualisiere das ZeichnerView...
				if(radio_req.isChecked() && !editText_b.getText().toString().trim().isEmpty() && 
						!editText_h.getText().toString().trim().isEmpty() && !editText_d1.getText().toString().trim().isEmpty() && !editText_d2.getText().toString().trim().isEmpty()){
					// The trailing 16 is the fck argument; the preview always uses this fixed
					// value, while the spinner is only read when moving on.
					Querschnitt q1 = new Rechteckquerschnitt(b, h, d1, d2, 16);
					zview.set_querschnitt(q1);
					zview.invalidate(); // Methode zum Aktualisieren des ZeichnenViews.
				}
				// This is not an else-if: both tests run, but the radio group keeps only one
				// button checked, so at most one section is drawn. A field holding only "." counts
				// as filled and is drawn with its fallback value.
				if(radio_plaba.isChecked() && !editText_b.getText().toString().trim().isEmpty()&& !editText_bw.getText().toString().trim().isEmpty() && 
						!editText_h.getText().toString().trim().isEmpty() && !editText_hf.getText().toString().trim().isEmpty() 
					&& !editText_d1.getText().toString().trim().isEmpty() && !editText_d2.getText().toString().trim().isEmpty()){
					// Only b, h, hf, bw, d1 and d2 come from the fields; the trailing arguments
					// are fixed.
					Querschnitt q1 = new Plattenbalken(b, h, hf, bw, d1, d2, 16, 10);
					zview.set_querschnitt(q1);
					zview.invalidate(); // Methode zum Aktualisieren des ZeichnenViews.
				}

				
			}

			@Override
			public void afterTextChanged(Editable s) {
				
			}
			
		};
			 	
		// Methode zum Monitoring der Textänderungen in den Editfeldern. 
	    editText_b.addTextChangedListener(textwatcher);
	    editText_bw.addTextChangedListener(textwatcher);
	    editText_h.addTextChangedListener(textwatcher);
	    editText_hf.addTextChangedListener(textwatcher);
	    editText_d1.addTextChangedListener(textwatcher);
	    editText_d2.addTextChangedListener(textwatcher);
		
	    // Monitoring der ausgewählten RadioButtons in der Group 'radioGroup_querschnitt' (changed)
	    radioGroup_querschnitt.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
	    // Rechteck und Plattenbalken (PlaBa) auswählen.
		RadioButton radio_req = findViewById(R.id.radioButton_qs_req);
		RadioButton radio_plaba = findViewById(R.id.radioButton_qs_plaba);
		
		// Switching the section type redraws at once instead of waiting for the next text change.
		// It uses the same fallbacks and emptiness rules as the text watcher.
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			
			EditText editText_b = findViewById(R.id.editText_b);
			EditText editText_h = findViewById(R.id.editText_h);
			EditText editText_hf = findViewById(R.id.editText_hf);
			EditText editText_d1 = findViewById(R.id.editText_d1);
			EditText editText_d2 = findViewById(R.id.editText_d2);
			EditText editText_bw = findViewById(R.id.editText_bw);
			double b, bw, h, hf, d1, d2;
		
			// Bestimmen der EditText-Eingabefeld Werte.
			if(editText_b.getText().toString().equals(".") || editText_b.getText().toString().equals("")) b=0.10; else b = Double.parseDouble(editText_b.getText().toString()); // Aus Stringform in Double-Form umwandeln
			if(editText_bw.getText().toString().equals(".") || editText_bw.getText().toString().equals("")) bw=0.10; else bw = Double.parseDouble(editText_bw.getText().toString()); // Aus Stringform in Double-Form umwandeln
			if(editText_h.getText().toString().equals(".") || editText_h.getText().toString().equals("")) h=0.10; else h = Double.parseDouble(editText_h.getText().toString()); // Aus Stringform in Double-Form umwandeln
			if(editText_hf.getText().toString().equals(".") || editText_hf.getText().toString().equals("")) hf=0.10; else hf = Double.parseDouble(editText_hf.getText().toString()); // Aus Stringform in Double-Form umwandeln
			if(editText_d1.getText().toString().equals(".") || editText_d1.getText().toString().equals("")) d1=0.01; else d1 = Double.parseDouble(editText_d1.getText().toString()); // Aus Stringform in Double-Form umwandeln
			if(editText_d2.getText().toString().equals(".") || editText_d2.getText().toString().equals("")) d2=0.01; else d2 = Double.parseDouble(editText_d2.getText().toString()); // Aus Stringform in Double-Form umwandeln
			
			// Wenn der Radiobutton für den Plattenbalken gewählt wurde.
			if(radio_plaba.isChecked()){
				// Zeig die Platten"höhe" im Layout an (Tablerow bzw. TableRow werden eigentlich als Tabellenzeilen verstanden).
				tableRow_plaba1.setVisibility(View.VISIBLE);
				// The flange row is made visible before drawing, so hf and bw can be entered even
				// when the preview is skipped because a field is still empty.
				if(radio_plaba.isChecked() && !editText_b.getText().toString().trim().isEmpty()&& !editText_bw.getText().toString().trim().isEmpty() && 
						!editText_h.getText().toString().trim().isEmpty() && !editText_hf.getText().toString().trim().isEmpty() 
					&& !editText_d1.getText().toString().trim().isEmpty() && !editText_d2.getText().toString().trim().isEmpty()){
					Querschnitt q1 = new Plattenbalken(b, h, hf, bw, d1, d2, 16, 10);
					zview.set_querschnitt(q1);
					zview.invalidate(); // Methode zum Aktualisieren des ZeichnenViews.
				}
			}
			// Sonst wurde was anderes als Plattenbalken (PlaBa) gewählt.
			else if(radio_req.isChecked()){
				tableRow_plaba1.setVisibility(View.GONE); // Blendet die Plattenbalken-Eingabezeile im Layout aus
				
				// hf and bw are parsed above but not passed to the rectangle, whose row is now
				// hidden.
				if(radio_req.isChecked() && !editText_b.getText().toString().trim().isEmpty() && 
				!editText_h.getText().toString().trim().isEmpty() && !editText_d1.getText().toString().trim().isEmpty() && !editText_d2.getText().toString().trim().isEmpty()){
					Querschnitt q1 = new Rechteckquerschnitt(b, h, d1, d2, 16);
					zview.set_querschnitt(q1);
					zview.invalidate(); // Methode zum Aktualisieren des ZeichnenViews.
				}			
			}
		}
	});
	}
	
	/**
	 * Methode zum abrufen, abspeichern und weiterreichen der Defaultwerte und der eingegebenen Daten.
	 * @param view
	 */
	public void onButtonQuerschnittWeiterClick(View view){
		// The checks form one else-if chain: the first failing rule shows its toast and nothing
		// else happens. Only when all pass is the bundle built and the next activity started.
		if(view.getId() == R.id.button_querschnitt_weiter){
			// Layout-Elemente abrufen.
			RadioButton radio_req = findViewById(R.id.radioButton_qs_req);
			RadioButton radio_plaba = findViewById(R.id.radioButton_qs_plaba);
			EditText editText_b = findViewById(R.id.editText_b);
			EditText editText_h = findViewById(R.id.editText_h);
			EditText editText_hf = findViewById(R.id.editText_hf);
			EditText editText_d1 = findViewById(R.id.editText_d1);
			EditText editText_d2 = findViewById(R.id.editText_d2);
			EditText editText_bw = findViewById(R.id.editText_bw);
			Spinner spinner_betondruckfestigkeit = findViewById(R.id.spinner_betondruckfestigkeit); // Betondruckfestigkeitsklassen C20/25, C25/30, ...
			
			// Wenn der Radiobutton für den Rechteckquerschnitt gewählt wurde.
			if(radio_req.isChecked() && (editText_b.getText().toString().replace(".", "").trim().isEmpty() || !(Double.parseDouble(editText_b.getText().toString())>0) 
					|| editText_h.getText().toString().replace(".", "").trim().isEmpty() || !(Double.parseDouble(editText_h.getText().toString())>0) 
					|| editText_d1.getText().toString().replace(".", "").trim().isEmpty() || !(Double.parseDouble(editText_d1.getText().toString())>0)
					|| editText_d2.getText().toString().replace(".", "").trim().isEmpty() || !(Double.parseDouble(editText_d2.getText().toString())>0))){
				// Reached when a rectangle field is empty or not greater than zero; !(x > 0) also
				// rejects NaN. A lone decimal point counts as empty. Each emptiness test comes before
				// its parse, so the short-circuiting || never parses an empty field.
				Toast.makeText(getApplicationContext(), getString(R.string.toast_eingabe_unvollstaendig), Toast.LENGTH_LONG).show(); // Eingabe ist unvollständig
			}
			// d1 + d2 darf nicht größer oder gleich h sein.
			else if(radio_req.isChecked() && (Double.parseDouble(editText_d1.getText().toString()) + Double.parseDouble(editText_d2.getText().toString()) >= Double.parseDouble(editText_h.getText().toString()))){
				// Reached only after the test above passed, so h, d1 and d2 are present and
				// positive. Example: h = 0.50, d1 = 0.05, d2 = 0.45 gives 0.50 >= 0.50 and is
				// rejected.
				Toast.makeText(getApplicationContext(),  getString(R.string.toast_eingabe_d1d2), Toast.LENGTH_LONG).show(); // Eingabe ist nicht konsistent, d1 + d2 ist nicht kleiner als h.
				}
			// Wenn der Radiobutton für den Plattenbalken gewählt wurde.
			else if(radio_plaba.isChecked() && (editText_b.getText().toString().replace(".", "").trim().isEmpty() || editText_h.getText().toString().replace(".", "").trim().isEmpty() 
					|| editText_d1.getText().toString().replace(".", "").trim().isEmpty() || editText_d2.getText().toString().replace(".", "").trim().isEmpty() ||
					editText_hf.getText().toString().replace(".", "").trim().isEmpty() || editText_bw.getText().toString().replace(".", "").trim().isEmpty())){
				// For the T-beam only emptiness is tested; unlike the rectangle there is no
				// greater-than-zero test.
				Toast.makeText(getApplicationContext(), getString(R.string.toast_eingabe_unvollstaendig), Toast.LENGTH_LONG).show(); // Eingabe ist unvollständig
			}
			else if(radio_plaba.isChecked() && (Double.parseDouble(editText_d1.getText().toString()) + Double.parseDouble(editText_d2.getText().toString()) >= Double.parseDouble(editText_h.getText().toString()))){
				// Same rule as for the rectangle; the emptiness test above guarantees these fields
				// hold text before they are parsed.
				Toast.makeText(getApplicationContext(),  getString(R.string.toast_eingabe_d1d2), Toast.LENGTH_LONG).show(); // Eingabe ist nicht konsistent, d1 + d2 ist nicht kleiner als h.
				}
			else if(radio_plaba.isChecked() && (Double.parseDouble(editText_hf.getText().toString()) >= Double.parseDouble(editText_h.getText().toString()))){
				// The flange must be thinner than the whole section, e.g. hf = 0.20 with h = 0.20
				// is rejected.
				Toast.makeText(getApplicationContext(),  getString(R.string.toast_eingabe_hf), Toast.LENGTH_LONG).show(); // Eingabe ist nicht konsistent, hf ist nicht kleiner als h.
				}
			else if(radio_plaba.isChecked() && (Double.parseDouble(editText_bw.getText().toString()) >= Double.parseDouble(editText_b.getText().toString()))){
				// The web must be narrower than the total width; bw equal to b is rejected.
				Toast.makeText(getApplicationContext(),  getString(R.string.toast_eingabe_bw), Toast.LENGTH_LONG).show(); // Eingabe ist nicht konsistent, bw ist nicht kleiner als b.
				}
			// Wenn folgendes, so Eingabemöglichkeiten gegeben und kein Fehlerfall!
			else{
				// Wenn die Eingabe vollständig ist, dann ...
				Toast.makeText(getApplicationContext(), getString(R.string.toast_eingabe_vollstaendig),
						Toast.LENGTH_SHORT).show();
				
				Intent zweiteAnsicht = null; // Startet die zweite Activity
				// The bundle always carries the full set of keys. Values not entered yet are zero
				// or false, and exposure class, design location, bar and stirrup diameter get
				// fixed defaults.
				Bundle daten_querschnitt = new Bundle(); // Speichert den Datensatz im Bundle
				daten_querschnitt.putString("durchlauf", "erster"); // Markierung diesen Datensatz mit dem Text "erster", so kann er im nächsten Activity (SchnittgroessenActivity) identifiziert werden!
				// Defaultwerte festlegen bzw. erst einmal alle auf 0 setzen!!!
				daten_querschnitt.putDouble("feldlaenge1",0);
				daten_querschnitt.putDouble("feldlaenge2", 0);
				daten_querschnitt.putBoolean("feld1",false);
				daten_querschnitt.putBoolean("feld2",false);
				daten_querschnitt.putDouble("leff", 0);
				daten_querschnitt.putDouble("med", 0);
				daten_querschnitt.putDouble("ned", 0);
				daten_querschnitt.putDouble("ved", 0);				
				daten_querschnitt.putDouble("ved_red", 0);	
				daten_querschnitt.putDouble("ted", 0);				
				daten_querschnitt.putDouble("mperm", 0);
				daten_querschnitt.putDouble("auflagerbreite", 0.0); // [m]
				daten_querschnitt.putBoolean("elastomer", false); // "True": Elastomerlager "False": Stahlteppich
				daten_querschnitt.putDouble("ausbaulast", 0); // [kN/m]
				daten_querschnitt.putDouble("normalkraft", 0);
				daten_querschnitt.putDouble("verkehrslast1", 0);				
				daten_querschnitt.putDouble("e", 0);
				daten_querschnitt.putString("expositionsklasse", "X0"); // Defaultwert für die Expositionsklasse: X0
				daten_querschnitt.putBoolean("biegebemessung", false);
				daten_querschnitt.putBoolean("schubbemessung", false);
				daten_querschnitt.putBoolean("torsionsnachweis", false);
				daten_querschnitt.putBoolean("rissbreitennachweis", false);
				daten_querschnitt.putBoolean("schnittgroessen_berechnen", false);
				// This is the only flag that starts as true.
				daten_querschnitt.putBoolean("einfeldtraeger", true);
				daten_querschnitt.putString("ortbemessung", "automatisch"); // Defaultwert ist automatisch
				daten_querschnitt.putInt("stabdurchmesser", 16); // Defaultwert für den Stabdurchmesser 16 mm
				daten_querschnitt.putInt("buegeldurchmesser", 14); // Defaultwert für den Bügeldurchmesser 14 mm
				daten_querschnitt.putBoolean("zweilagig", false); // Defaultwert für die zweilagige Bewehrungsanordnung negativ
			
				// Einlesen, umwandeln und abspeichern der aktuellen Defaultwerte bzw. eingegebenen Daten.				
				String filter = String.valueOf(spinner_betondruckfestigkeit.getSelectedItem().toString().charAt(1));
				// fck comes from the second and third characters of the selected entry, e.g.
				// "C20/25" gives "20" and 20.0. Entries therefore need a two-digit strength right
				// after the first character, and charAt throws for entries shorter than three
				// characters.
				filter = filter+spinner_betondruckfestigkeit.getSelectedItem().toString().charAt(2);
				double fck = Double.parseDouble(filter);
				daten_querschnitt.putDouble("fck", fck);
				
				// The value of "art" tells which geometry keys follow: "req" carries b, h, d1 and
				// d2, and "plaba" additionally carries hf and bw.
				if(radio_req.isChecked()){
					daten_querschnitt.putString("art", "req"); // Abspeichern, dass es sich um einen Rechteckquerschnitt handelt.
					daten_querschnitt.putDouble("b", Double.parseDouble(editText_b.getText().toString()));
					daten_querschnitt.putDouble("h", Double.parseDouble(editText_h.getText().toString()));
					daten_querschnitt.putDouble("d1", Double.parseDouble(editText_d1.getText().toString()));
					daten_querschnitt.putDouble("d2", Double.parseDouble(editText_d2.getText().toString()));
				}
				else if(radio_plaba.isChecked()){
					daten_querschnitt.putString("art", "plaba"); // Abspeichern, dass es sich um einen Plattenbalken handelt.
					daten_querschnitt.putDouble("b", Double.parseDouble(editText_b.getText().toString()));
					daten_querschnitt.putDouble("h", Double.parseDouble(editText_h.getText().toString()));
					daten_querschnitt.putDouble("hf", Double.parseDouble(editText_hf.getText().toString()));
					daten_querschnitt.putDouble("bw", Double.parseDouble(editText_bw.getText().toString()));
					daten_querschnitt.putDouble("d1", Double.parseDouble(editText_d1.getText().toString()));
					daten_querschnitt.putDouble("d2", Double.parseDouble(editText_d2.getText().toString()));
				}
			// Reached only inside the final else, after every check passed.
			zweiteAnsicht = new Intent(this, SchnittgroessenActivity.class); // So wird die zweite Activity mit dem Namen SchnittgroessenActivity aufgerufen.
			zweiteAnsicht.putExtras(daten_querschnitt); 
			startActivity(zweiteAnsicht);
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.querschnitt, menu);
		return true;
	}

	 @Override
	    public boolean onOptionsItemSelected(MenuItem item) {
		 String titel="", text=""; // In diese Zwischenvariablen werden die Strings, die aus den Ressourcendateien abgerufen werden zwischengespeichert.
	        switch (item.getItemId()) {            
	            case R.id.action_neustart:
	    			Intent ersteAnsicht = null; // Startet die erste Activity
	    			ersteAnsicht = new Intent(this, MainActivity.class); 
	    			// No intent flags are set and this activity is not finished, so it stays on
	    			// the back stack beneath the new start screen.
	    			startActivity(ersteAnsicht);
	                return true;
	                
	            case R.id.action_settings: // Beipiel für einen Hinweistext (PopUp)!
	    			titel = getResources().getString(R.string.alert_dialog_hinweis_titel); // Titel aus der Ressource (strings.xml) abrufen
	    			text = getResources().getString(R.string.alert_dialog_hinweis_text); // Hinweistext aus der Ressource (strings.xml) abrufen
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
	    			// Returning true marks the item as handled.
	    			return true;
	                
	            default:
	                // Any other item falls through to the default handling of Activity.
	                return super.onOptionsItemSelected(item);
	        }
	    }
	
}
