/*
 * Shows the start screen layout and opens AuswahlActivity when the start button is clicked. The
 * options menu is inflated from R.menu.main, and its action_settings item shows a hint dialog
 * whose title and text come from string resources. Any other menu item goes to the Activity
 * default handling.
 */
package de.gardarix.kib1.massivbau;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

/**Startbildschirm der App mit Logo und Startbutton
 * 
 */
public class MainActivity extends Activity {

	@Override
	/** Stellt das Layout des Startbildschirms dar
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
	}

	/**Nach Klick auf den Startbutton wird die AuswahlActivity initiiert
	 * 
	 * @param view
	 */
public void onButtonStartClick(View view){

  // The handler checks the id of the clicked view, so a click from any other view routed here does
  // nothing.
  if(view.getId() == R.id.button_start){
    Intent auswahlIntent = new Intent(this, AuswahlActivity.class);
    startActivity(auswahlIntent);
}}

@Override
/**Minimale Menüfunktion mit einem Hinweis zum Programm
 */
public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning true lets the inflated menu be displayed.
		return true;
	}

@Override
public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_settings) {
			  String titel = getResources().getString(R.string.alert_dialog_hinweis_titel);
			  String text = getResources().getString(R.string.alert_dialog_hinweis_text);
			  AlertDialog.Builder hinweis = new AlertDialog.Builder(this);

			    hinweis.setTitle(titel);
			    hinweis.setMessage(text);
			    hinweis.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// The OK button only closes the dialog and nothing else happens.
					dialog.dismiss();
				}});
			hinweis.show();
			return true;
		}
		// Items that are not handled here fall through to Activity, which returns false for them.
		return super.onOptionsItemSelected(item);
	}
}
