package de.gardarix.kib1.massivbau;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

/**Activity zur Auswahl zwischen der Berechnung mit Tabellen oder dem Programm
 * 
 */
public class AuswahlActivity extends Activity {

	@Override
	/** Standart-onCreate-Methode, aendert nichts an der vorbereiteten onCreate-Methode und sorgt nur dafuer, dass das danebenstehende Layout mit der AuswahlActivity dargestellt wird
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(
				R.layout.activity_auswahl);
	}
	
	/**Nach Klick auf den Tabellenbutton wird eine neue Activity TabellenActivity initiiert 
	 * 
	 * @param view
	 */
public void onButtonTabellenClick(View view){
		
  // The id check makes the handler do nothing when it is bound to any other view.
  if(view.getId() == R.id.button_tabellen){
    Intent tabrechnungIntent = new Intent(this, TabellenActivity.class);
    startActivity(tabrechnungIntent);
}}
    
    /**Nach Klick auf den Programmbutton wird eine neue Activity QuerschnittActivity initiiert
     * 
     * @param view
     */
public void onButtonProgrammClick(View view){
		
		  // Same guard as for the table button: only button_programm starts QuerschnittActivity.
		  if(view.getId() == R.id.button_programm){
			    Intent programmrechnungIntent = new Intent(this,QuerschnittActivity.class);
			    startActivity(programmrechnungIntent);
			}}

@Override
/**Minimale Menüfunktion mit Neustart und einem Hinweis zum Programm
 */
public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.auswahl, menu);
		// Returning true is what makes Android show the inflated menu.
		return true;
	}

@Override
public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.action_settings:
			  String titel = getResources().getString(R.string.alert_dialog_hinweis_titel);
			  String text = getResources().getString(R.string.alert_dialog_hinweis_text);
			  AlertDialog.Builder hinweis = new AlertDialog.Builder(this);
			    
			    hinweis.setTitle(titel);
			    hinweis.setMessage(text);
			    // The listener only closes the dialog; nothing else follows the hint.
			    hinweis.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}});
			hinweis.show();
			
			break;
			
		// The current activity is not finished, so it stays on the back stack below MainActivity.
		case R.id.action_neustart:
		  Intent mainintent = new Intent(this, MainActivity.class);
			 
		  this.startActivity(mainintent);
		  break;
		  
		// Unhandled items go to the superclass; the handled cases fall through to return true.
		default:
		  return super.onOptionsItemSelected(item);
		}
		return true;
	}
}
