/*
 * Checks the navigation of the start and selection screens under Robolectric. MainActivity,
 * launched with a launcher intent, must show its logo and Start button, and Start must lead to
 * AuswahlActivity. The two selection buttons must lead to QuerschnittActivity and
 * TabellenActivity, and the menu items must restart at MainActivity or show the hint dialog. Each
 * started intent is read from the activity's shadow right after its click.
 */
package de.gardarix.kib1.massivbau;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

/** Start screen and selection screen, started the way Android launches the app. */
@RunWith(RobolectricTestRunner.class)
public class StartUndAuswahlTest {

    @Test
    public void startScreenShowsLogoAndStartLeadsToSelection() {
        // Built with ACTION_MAIN and CATEGORY_LAUNCHER, the intent the launcher sends.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        ImageView logo = main.findViewById(R.id.imageview_logo_app);
        assertNotNull(logo.getDrawable());
        assertEquals(View.VISIBLE, main.findViewById(R.id.button_start).getVisibility());

        main.findViewById(R.id.button_start).performClick();
        assertEquals(AuswahlActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void selectionButtonsLeadToProgramAndTables() {
        AuswahlActivity auswahl = Robolectric.setupActivity(AuswahlActivity.class);
        auswahl.findViewById(R.id.button_programm).performClick();
        assertEquals(QuerschnittActivity.class.getName(),
                shadowOf(auswahl).getNextStartedActivity().getComponent().getClassName());
        // The first intent was already taken from the queue, so this one is the table button's.
        auswahl.findViewById(R.id.button_tabellen).performClick();
        assertEquals(TabellenActivity.class.getName(),
                shadowOf(auswahl).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void menuRestartsAndShowsHint() {
        AuswahlActivity auswahl = Robolectric.setupActivity(AuswahlActivity.class);
        // A PopupMenu with no anchor only provides a Menu for onCreateOptionsMenu to fill.
        Menu menu = new PopupMenu(auswahl, null).getMenu();
        auswahl.onCreateOptionsMenu(menu);
        auswahl.onOptionsItemSelected(menu.findItem(R.id.action_neustart));
        assertEquals(MainActivity.class.getName(),
                shadowOf(auswahl).getNextStartedActivity().getComponent().getClassName());

        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // A bare RoboMenuItem with the settings id is enough here; the handler must report it as
        // handled by returning true.
        assertTrue(main.onOptionsItemSelected(new RoboMenuItem(R.id.action_settings)));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(main.getString(R.string.alert_dialog_hinweis_text),
                shadowOf(dialog).getMessage().toString());
    }
}
