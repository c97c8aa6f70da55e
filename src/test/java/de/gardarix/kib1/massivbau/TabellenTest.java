/*
 * Checks the table dialogs of TabellenActivity. A @Before opens the screen with the intent the
 * selection screen starts. Each test then clicks one table button, which stores the latest dialog
 * in the shared dialog field, drives its spinners, text fields and radio buttons, and reads the
 * result TextViews. Every input helper idles the main looper afterwards, so selection and text
 * listeners have run before a value is checked. Expected values are fixed strings in the screens'
 * own formats, with comma decimals in some tables and point decimals in others.
 */
package de.gardarix.kib1.massivbau;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import java.util.HashMap;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Table screen, opened from the selection screen; each table through its own button. */
@RunWith(RobolectricTestRunner.class)
public class TabellenTest {

    private TabellenActivity act;
    /**
     * Set only by open; text, select, type and check all read from it, so open must come first in
     * each test.
     */
    private Dialog dialog;

    @Before
    public void openFromSelection() {
        AuswahlActivity auswahl = Robolectric.setupActivity(AuswahlActivity.class);
        auswahl.findViewById(R.id.button_tabellen).performClick();
        Intent intent = shadowOf(auswahl).getNextStartedActivity();
        // Uses the exact intent AuswahlActivity started, so the table screen sees the same extras
        // as in the app.
        act = Robolectric.buildActivity(TabellenActivity.class, intent).setup().get();
    }

    /** Clicks a table button and returns the dialog it opened. */
    private Dialog open(int buttonId, int titleId) {
        act.findViewById(buttonId).performClick();
        // Runs pending main-looper work before the dialog is fetched.
        idle();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Besides the dialog, the button's own label must be the given title string.
        assertEquals(act.getString(titleId), ((TextView) act.findViewById(buttonId)).getText().toString());
        return dialog;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private void select(int spinnerId, String item) {
        // Matches by display text, so the tests do not depend on item positions; an absent item
        // fails with an AssertionError.
        Spinner s = dialog.findViewById(spinnerId);
        for (int i = 0; i < s.getCount(); i++) {
            if (s.getItemAtPosition(i).toString().equals(item)) {
                // setSelection delivers its item-selected callback through the looper, hence the
                // idle before returning.
                s.setSelection(i);
                idle();
                return;
            }
        }
        throw new AssertionError("no item " + item);
    }

    private void type(int editId, String value) {
        ((EditText) dialog.findViewById(editId)).setText(value);
        idle();
    }

    private void check(int radioId) {
        ((RadioButton) dialog.findViewById(radioId)).setChecked(true);
        idle();
    }

    @Test
    public void werkstoffkennwerteShowValuesOfC3037() {
        open(R.id.button_werkstoffkennwerte, R.string.button_werkstoffkennwerte);
        // The start selection C12/15 shows its hint, and the steel values are fixed.
        assertEquals("12.0", text(R.id.textview_fck));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.textview_betondruckfestigkeit_hinweis).getVisibility());
        // The steel value is fixed, independent of the concrete class.
        assertEquals("435", text(R.id.textview_fyd));

        select(R.id.spinner_betondruckfestigkeit, "C30/37");
        assertEquals("30.0", text(R.id.textview_fck));
        assertEquals("37", text(R.id.textview_fckcube));
        assertEquals("17.0", text(R.id.textview_fcd));
        assertEquals("2.9", text(R.id.textview_fctm));
        assertEquals("33 000", text(R.id.textview_Ecm));
        assertEquals("3.0", text(R.id.textview_fbdgut));
        // Choosing C30/37 hides the hint shown for the start class.
        assertEquals(View.GONE, dialog.findViewById(R.id.textview_betondruckfestigkeit_hinweis).getVisibility());

        // The last class parses too (fcd = 0.85 * 50 / 1.5).
        select(R.id.spinner_betondruckfestigkeit, "C50/60");
        assertEquals("50.0", text(R.id.textview_fck));
        assertEquals("28.3", text(R.id.textview_fcd));
    }

    @Test
    public void betondeckungXc4AndCorrosionHintForXdOnly() {
        open(R.id.button_betondeckung, R.string.button_betondeckung);
        select(R.id.spinner_expositionsklasse, "XC4");
        // XC4 shows cmin 25 plus dcdev 15, giving cnom 40.
        assertEquals("25", text(R.id.textview_cmin));
        assertEquals("15", text(R.id.textview_dcdev));
        assertEquals("40", text(R.id.textview_cnom));
        assertEquals(View.GONE, dialog.findViewById(R.id.textview_korrosionsschutz).getVisibility());

        select(R.id.spinner_expositionsklasse, "XD2");
        assertEquals("55", text(R.id.textview_cnom));
        // XD2 shows cnom 55 and the corrosion hint.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.textview_korrosionsschutz).getVisibility());
        select(R.id.spinner_expositionsklasse, "XS1");
        assertEquals("55", text(R.id.textview_cnom));
        // XS1 has the same cnom 55 but no hint, so the hint follows the class, not the cover
        // value.
        assertEquals(View.GONE, dialog.findViewById(R.id.textview_korrosionsschutz).getVisibility());
    }

    @Test
    public void verankerungD16GoodBondC3037() {
        open(R.id.button_verankerung, R.string.button_verankerung);
        // The transverse-pressure field starts disabled until its checkbox is ticked.
        assertFalse(dialog.findViewById(R.id.editText_querdruck).isEnabled());
        select(R.id.spinner_betondruckfestigkeit, "C30/37");
        select(R.id.spinner_stabdurchmesser, "16");
        assertEquals("57", text(R.id.textview_16mm_gut));
        // As,erf = As,vorh: lbd = lbrqd = 57 cm, lbmin = max(0.3 * 57, 10 * 1.6) = 17.1,
        // compression max(0.6 * 57, 16) = 34.2; tension lap with a6 = 1.0: l0 = 57,
        // l0min = max(17.1, 15 * 1.6 = 24, 20) = 24.
        type(R.id.editText_aserf, "4.0");
        type(R.id.editText_asvorh, "4.0");
        // These values use a comma as decimal separator.
        assertEquals("57,0", text(R.id.textview_lbd));
        assertEquals("17,1", text(R.id.textview_lbmin_zug));
        assertEquals("34,2", text(R.id.textview_lbmin_druck));
        assertEquals("57,0", text(R.id.textview_l0));
        assertEquals("24,0", text(R.id.textview_l0min));
        // A lone decimal point counts as empty: As,erf = 0 leaves lbd at lbmin.
        type(R.id.editText_aserf, ".");
        assertEquals("17,1", text(R.id.textview_lbd));
        type(R.id.editText_aserf, "4.0");

        // Moderate bond: 82; a6 = 2.0 from the spinner's fourth item: l0 = 164.
        check(R.id.radioButton_verbund_maessig);
        Spinner a6 = dialog.findViewById(R.id.spinner_a6);
        // Selected by index 3, which must be the item for a6 = 2.0.
        a6.setSelection(3);
        idle();
        assertEquals("82,0", text(R.id.textview_lbd));
        assertEquals("164,0", text(R.id.textview_l0));

        // Hook on a tension bar: a1 = 0.7; transverse pressure p = 5 gives a5 = 0.8.
        check(R.id.radioButton_haken);
        // A hook on a tension bar scales the moderate-bond 82 by 0.7: 82 * 0.7 = 57.4.
        assertEquals("57,4", text(R.id.textview_lbd));
        ((CheckBox) dialog.findViewById(R.id.checkbox_querdruck)).setChecked(true);
        idle();
        assertTrue(dialog.findViewById(R.id.editText_querdruck).isEnabled());
        type(R.id.editText_querdruck, "5");
        // Transverse pressure then scales further: 57.4 * 0.8 = 45.92, shown as "45,9".
        assertEquals("45,9", text(R.id.textview_lbd));

        // A compression lap fixes a6 = 1.0 and disables its spinner.
        check(R.id.radioButton_druckstoss);
        assertFalse(a6.isEnabled());
        // With a6 fixed at 1.0 the lap length equals lbd, 45.9.
        assertEquals("45,9", text(R.id.textview_l0));
    }

    @Test
    public void hookOnCompressionBarShowsToast() {
        open(R.id.button_verankerung, R.string.button_verankerung);
        check(R.id.radioButton_druckstab);
        // No toast yet after choosing the compression bar; the hook choice alone triggers it.
        assertNull(ShadowToast.getTextOfLatestToast());
        check(R.id.radioButton_haken);
        assertEquals(act.getString(R.string.toast_druck_haken), ShadowToast.getTextOfLatestToast());
        // a1 = 0: lbd falls back to the compression minimum (C12/15, Ø 6: max(0.6 * 40, 6) = 24).
        assertEquals("24,0", text(R.id.textview_lbd));
    }

    @Test
    public void bewehrungsquerschnitteAreasAndChosenBars() {
        open(R.id.button_bewehrungsquerschnitte, R.string.button_bewehrungsquerschnitte);
        select(R.id.spinner_stabdurchmesser_1, "16");
        type(R.id.editText_stabanzahl, "3");
        // Three Ø 16 bars: 3 * 2.01 = 6.03 cm².
        assertEquals("6,03", text(R.id.textview_vorh_as1));
        // Stirrups Ø 8, s = 15: 2 * 0.503 / 15 * 100 = 6.70 cm²/m.
        select(R.id.spinner_buegeldurchmesser_1, "8");
        type(R.id.editText_buegelabstand, "15");
        assertEquals("6,70", text(R.id.textview_vorh_asw1));

        // Required 5.0 cm² with Ø 16: 2.01, 4.02, 6.03 -> 3 bars, typed and via the spinner.
        select(R.id.spinner_stabdurchmesser_2, "16");
        type(R.id.edittext_erf_as1, "5.0");
        assertEquals("6,03", text(R.id.textview_vorh_as2));
        // Typed, the diameter reads "16" as on the spinner path.
        assertEquals(act.getString(R.string.textview_wahl_laengs1, "3", "16"), text(R.id.textview_wahl_laengs1));
        select(R.id.spinner_stabdurchmesser_2, "12");
        // With Ø 12 five bars are needed: 5 * 1.131 = 5.65 cm².
        assertEquals("5,65", text(R.id.textview_vorh_as2));
        assertEquals(act.getString(R.string.textview_wahl_laengs1, "5", "12"), text(R.id.textview_wahl_laengs1));

        // Required 6.0 cm²/m with Ø 8: s = floor(16.76) = 16 cm, provided 6.28 cm²/m.
        select(R.id.spinner_buegeldurchmesser_2, "8");
        type(R.id.edittext_erf_asw, "6.0");
        assertEquals("6,28", text(R.id.textview_vorh_asw2));
        // The code passes the spacing as a double, so it reads "16.0".
        assertEquals(act.getString(R.string.textview_wahl_buegel, "8", "16.0"), text(R.id.textview_wahl_buegel));
    }

    /**
     * The cells of one row in display order, the last being the maximum stirrup diameter.
     */
    private static final int[] STABANZAHL_IDS = {R.id.textview_stabanzahl_20, R.id.textview_stabanzahl_25,
            R.id.textview_stabanzahl_30, R.id.textview_stabanzahl_35, R.id.textview_stabanzahl_40,
            R.id.textview_stabanzahl_45, R.id.textview_stabanzahl_50, R.id.textview_stabanzahl_55,
            R.id.textview_stabanzahl_60, R.id.textview_max_buegeldurchmesser};

    private String stabanzahlRow() {
        // Joins the cell texts with a trailing space after each, which the expected row string
        // includes.
        StringBuilder row = new StringBuilder();
        for (int id : STABANZAHL_IDS) {
            row.append(text(id)).append(' ');
        }
        return row.toString();
    }

    @Test
    public void maximaleStabanzahlEachDiameterItsOwnRow() {
        open(R.id.button_maximale_stabanzahl, R.string.button_maximale_stabanzahl);
        // The item selected on opening is the one whose row is shown, and no two items share a row.
        Spinner s = dialog.findViewById(R.id.spinner_stabdurchmesser);
        // Item and row are read before the loop changes the selection.
        String openItem = s.getSelectedItem().toString();
        String openRow = stabanzahlRow();
        Map<String, String> itemByRow = new HashMap<>();
        // Visits every item from last to first; HashMap.put returns the item already stored for
        // that row, so a non-null result means two diameters show the same row.
        for (int i = s.getCount() - 1; i >= 0; i--) {
            s.setSelection(i);
            idle();
            String item = s.getItemAtPosition(i).toString();
            assertNull(item + " shows the row of", itemByRow.put(stabanzahlRow(), item));
        }
        // The row shown on opening must belong to the item that was selected on opening.
        assertEquals(openItem, itemByRow.get(openRow));

        select(R.id.spinner_stabdurchmesser, "20");
        assertEquals("3 5 6 7 8 10 11 12 13 10mm ", stabanzahlRow());
        select(R.id.spinner_stabdurchmesser, "28");
        // For Ø 28 the cell at 50 shows its count in parentheses.
        assertEquals("(8)", text(R.id.textview_stabanzahl_50));
        assertEquals("16mm", text(R.id.textview_max_buegeldurchmesser));
    }

    @Test
    public void biegerollendurchmesserBoundaryAt20AndCoverCases() {
        open(R.id.button_biegerollendurchmesser, R.string.button_biegerollendurchmesser);
        select(R.id.spinner_stabdurchmesser, "16");
        assertEquals("4", text(R.id.textview_dmin_1));
        select(R.id.spinner_stabdurchmesser, "20");
        // The first minimum diameter changes from 4 at Ø 16 to 7 at Ø 20.
        assertEquals("7", text(R.id.textview_dmin_1));
        assertEquals("10", text(R.id.textview_dmin_2));
        Spinner s = dialog.findViewById(R.id.spinner_biegerollendurchmesser);
        // The second minimum diameter follows this spinner by position: 10, 15 and 20 for
        // positions 0, 1 and 2.
        s.setSelection(1);
        idle();
        assertEquals("15", text(R.id.textview_dmin_2));
        s.setSelection(2);
        idle();
        assertEquals("20", text(R.id.textview_dmin_2));
    }

    @Test
    public void expositionsklassenXd3ShowsHintAndKomplettLoadsChart() {
        open(R.id.button_expositionsklassen, R.string.button_expositionsklassen);
        // The dialog opens on X0's description with hint a hidden.
        assertEquals(act.getString(R.string.textview_beschreibung_x0), text(R.id.textview_beschreibung));
        assertEquals(View.GONE, dialog.findViewById(R.id.textview_expositionsklassen_hinweis_a).getVisibility());

        select(R.id.spinner_expositionsklasse, "XD3");
        assertEquals(act.getString(R.string.textview_beschreibung_xd), text(R.id.textview_beschreibung));
        assertEquals(act.getString(R.string.textview_umgebung_xd3), text(R.id.textview_umgebung));
        assertEquals(act.getString(R.string.textview_mindestfestigkeitsklasse_xd3),
                text(R.id.textview_mindestfestigkeitsklasse));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.textview_expositionsklassen_hinweis_a).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.textview_expositionsklassen_hinweis_b).getVisibility());
        // Hint b also for XA2, neither for WO.
        select(R.id.spinner_expositionsklasse, "XA2");
        // XA2 shows only hint b.
        assertEquals(View.GONE, dialog.findViewById(R.id.textview_expositionsklassen_hinweis_a).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.textview_expositionsklassen_hinweis_b).getVisibility());
        select(R.id.spinner_expositionsklasse, "WO");
        assertEquals(act.getString(R.string.textview_umgebung_wo), text(R.id.textview_umgebung));
        assertEquals(View.GONE, dialog.findViewById(R.id.textview_expositionsklassen_hinweis_b).getVisibility());

        // The button's onClick in the dialog layout reaches the activity.
        dialog.findViewById(R.id.button_expo_komplett).performClick();
        idle();
        AlertDialog chart = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(chart.isShowing());
        // The chart dialog's view is a WebView, and the last URL it loaded must be the PNG from
        // the app's assets.
        WebView wv = (WebView) shadowOf(chart).getView();
        assertEquals("file:///android_asset/expositionsklassen.png", shadowOf(wv).getLastLoadedUrl());
    }

    @Test
    public void menuShowsHintAndRestarts() {
        // A PopupMenu with no anchor supplies the Menu that onCreateOptionsMenu fills.
        Menu menu = new PopupMenu(act, null).getMenu();
        act.onCreateOptionsMenu(menu);
        act.onOptionsItemSelected(menu.findItem(R.id.action_settings));
        AlertDialog hint = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(act.getString(R.string.alert_dialog_hinweis_text), shadowOf(hint).getMessage().toString());
        // The restart item must start MainActivity.
        act.onOptionsItemSelected(menu.findItem(R.id.action_neustart));
        Intent next = shadowOf(act).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
