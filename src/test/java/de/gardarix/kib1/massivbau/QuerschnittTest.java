/*
 * Robolectric tests for QuerschnittActivity, opened with the intent from AuswahlActivity's
 * "Programm" button so that it starts as in real use. Each test types into the EditTexts, picks
 * the section type and concrete class, then clicks Weiter. Valid input starts
 * SchnittgroessenActivity with the section extras. Invalid input shows a toast and starts nothing.
 * Other tests check that the drawing view follows the typed values and the radio switch, and that
 * the menu restarts the app or shows the hint dialog.
 */
package de.gardarix.kib1.massivbau;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.Spinner;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Section input screen, opened through the selection screen's "Programm" button. */
@RunWith(RobolectricTestRunner.class)
public class QuerschnittTest {

    private QuerschnittActivity act;

    @Before
    public void openFromSelection() {
        AuswahlActivity auswahl = Robolectric.setupActivity(AuswahlActivity.class);
        auswahl.findViewById(R.id.button_programm).performClick();
        // The intent recorded by the click is reused, so the activity gets exactly the extras that
        // AuswahlActivity sends.
        Intent intent = shadowOf(auswahl).getNextStartedActivity();
        act = Robolectric.buildActivity(QuerschnittActivity.class, intent).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) act.findViewById(id)).setText(text);
    }

    private void input(String b, String h, String d1, String d2) {
        type(R.id.editText_b, b);
        type(R.id.editText_h, h);
        type(R.id.editText_d1, d1);
        type(R.id.editText_d2, d2);
    }

    private void chooseTBeam(String hf, String bw) {
        ((RadioButton) act.findViewById(R.id.radioButton_qs_plaba)).performClick();
        type(R.id.editText_hf, hf);
        type(R.id.editText_bw, bw);
    }

    private Intent weiter() {
        // Resetting the toast keeps a toast from an earlier Weiter click from satisfying
        // assertRejected.
        ShadowToast.reset();
        act.findViewById(R.id.button_querschnitt_weiter).performClick();
        // The main looper is idled so that queued toasts and the start request are recorded before
        // they are read.
        shadowOf(Looper.getMainLooper()).idle();
        // This returns null when Weiter started nothing.
        return shadowOf(act).getNextStartedActivity();
    }

    /** The rejected input shows the given toast and starts nothing. */
    private void assertRejected(int toast) {
        assertNull(weiter());
        assertEquals(act.getString(toast), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rectangleLeadsToSchnittgroessen() {
        // A rectangle is the default, so the T-beam input row starts hidden.
        assertTrue(((RadioButton) act.findViewById(R.id.radioButton_qs_req)).isChecked());
        assertEquals(View.GONE, act.findViewById(R.id.tableRow_plaba1).getVisibility());
        input("0.30", "0.50", "0.05", "0.05");
        ((Spinner) act.findViewById(R.id.spinner_betondruckfestigkeit)).setSelection(3);
        // Spinner position 3 shows "C30/37", which becomes fck = 30 in the extras.
        assertEquals("C30/37",
                ((Spinner) act.findViewById(R.id.spinner_betondruckfestigkeit)).getSelectedItem());

        Intent next = weiter();
        assertEquals(act.getString(R.string.toast_eingabe_vollstaendig), ShadowToast.getTextOfLatestToast());
        assertEquals(SchnittgroessenActivity.class.getName(), next.getComponent().getClassName());
        Bundle e = next.getExtras();
        assertEquals("req", e.getString("art"));
        // A first run always carries "erster" and automatic design placement.
        assertEquals("erster", e.getString("durchlauf"));
        assertEquals("automatisch", e.getString("ortbemessung"));
        assertEquals(0.30, e.getDouble("b"), 1e-12);
        assertEquals(0.50, e.getDouble("h"), 1e-12);
        assertEquals(0.05, e.getDouble("d1"), 1e-12);
        assertEquals(0.05, e.getDouble("d2"), 1e-12);
        assertEquals(30.0, e.getDouble("fck"), 1e-12);
        // Without any bar choice, the extras carry a default of Ø 16 for longitudinal bars and Ø
        // 14 for stirrups.
        assertEquals(16, e.getInt("stabdurchmesser"));
        assertEquals(14, e.getInt("buegeldurchmesser"));
    }

    @Test
    public void tBeamLeadsOnWithFlangeAndWeb() {
        input("1.00", "0.60", "0.05", "0.04");
        chooseTBeam("0.15", "0.30");
        // Last spinner item: fck is read from its 2nd and 3rd characters.
        ((Spinner) act.findViewById(R.id.spinner_betondruckfestigkeit)).setSelection(7);

        Intent next = weiter();
        assertEquals(SchnittgroessenActivity.class.getName(), next.getComponent().getClassName());
        Bundle e = next.getExtras();
        assertEquals("plaba", e.getString("art"));
        assertEquals(1.00, e.getDouble("b"), 1e-12);
        assertEquals(0.60, e.getDouble("h"), 1e-12);
        assertEquals(0.15, e.getDouble("hf"), 1e-12);
        assertEquals(0.30, e.getDouble("bw"), 1e-12);
        assertEquals(0.05, e.getDouble("d1"), 1e-12);
        assertEquals(0.04, e.getDouble("d2"), 1e-12);
        // With spinner position 7 the extras carry fck = 50.
        assertEquals(50.0, e.getDouble("fck"), 1e-12);
    }

    @Test
    public void emptyOrZeroFieldIsIncomplete() {
        // A missing h rejects the input with the incomplete toast.
        input("0.30", "", "0.05", "0.05");
        assertRejected(R.string.toast_eingabe_unvollstaendig);
        // A rectangle value must be above 0.
        input("0", "0.50", "0.05", "0.05");
        assertRejected(R.string.toast_eingabe_unvollstaendig);
        // A lone decimal point, as while typing, is no value either.
        input(".", "0.50", "0.05", "0.05");
        assertRejected(R.string.toast_eingabe_unvollstaendig);
        // The T-beam also needs hf and bw.
        input("1.00", "0.60", "0.05", "0.05");
        chooseTBeam("0.15", "");
        assertRejected(R.string.toast_eingabe_unvollstaendig);
        chooseTBeam(".", "0.30");
        assertRejected(R.string.toast_eingabe_unvollstaendig);
    }

    @Test
    public void inconsistentGeometryIsRejected() {
        // d1 + d2 = h
        input("0.30", "0.50", "0.05", "0.45");
        assertRejected(R.string.toast_eingabe_d1d2);

        // 0.30 + 0.30 = 0.60 equals h, which is rejected for a T-beam as well.
        input("1.00", "0.60", "0.30", "0.30");
        chooseTBeam("0.15", "0.30");
        assertRejected(R.string.toast_eingabe_d1d2);

        type(R.id.editText_d2, "0.05");
        // A flange height equal to h (0.60) is rejected with its own toast.
        type(R.id.editText_hf, "0.60");
        assertRejected(R.string.toast_eingabe_hf);

        type(R.id.editText_hf, "0.15");
        // A web width equal to b (1.00) is rejected.
        type(R.id.editText_bw, "1.00");
        assertRejected(R.string.toast_eingabe_bw);
    }

    @Test
    public void switchingToTBeamShowsRowAndRedrawsSection() {
        ZeichnenViewQuerschnitt zview = act.findViewById(R.id.zeichnenview_querschnitt);
        input("0.30", "0.50", "0.05", "0.05");
        // The drawn section follows the typed values at once, before Weiter is clicked.
        Querschnitt q = zview.querschnitt;
        assertTrue(q instanceof Rechteckquerschnitt);
        assertEquals(0.30, q.get_b(), 1e-12);
        assertEquals(0.50, q.get_h(), 1e-12);

        // hf and bw typed first, so the radio switch alone must produce the T-beam.
        type(R.id.editText_hf, "0.15");
        type(R.id.editText_bw, "0.20");
        ((RadioButton) act.findViewById(R.id.radioButton_qs_plaba)).performClick();
        assertEquals(View.VISIBLE, act.findViewById(R.id.tableRow_plaba1).getVisibility());
        q = zview.querschnitt;
        assertTrue(q instanceof Plattenbalken);
        assertEquals(0.15, q.get_hf(), 1e-12);
        assertEquals(0.20, q.get_bw(), 1e-12);
        assertEquals(0.50, q.get_h(), 1e-12);

        // Drawing resizes the view to the section: h/b * (width/2) + 190 px.
        shadowOf(Looper.getMainLooper()).idle();
        int w = zview.getWidth();
        assertTrue(w > 0 && zview.getHeight() > 0);
        zview.draw(new Canvas(Bitmap.createBitmap(w, zview.getHeight(), Bitmap.Config.ARGB_8888)));
        // Worked example: with w = 480, w / 2 is 240 in integer division, and 0.5 / 0.3 · 240 +
        // 190 = 590 px.
        assertEquals((int) (0.50 / 0.30 * (w / 2) + 190), zview.getLayoutParams().height);

        ((RadioButton) act.findViewById(R.id.radioButton_qs_req)).performClick();
        // Switching back hides the T-beam row and redraws a rectangle.
        assertEquals(View.GONE, act.findViewById(R.id.tableRow_plaba1).getVisibility());
        assertTrue(zview.querschnitt instanceof Rechteckquerschnitt);
    }

    @Test
    public void menuRestartsAndShowsHint() {
        Menu menu = new PopupMenu(act, null).getMenu();
        act.onCreateOptionsMenu(menu);
        // The restart action starts MainActivity.
        assertTrue(act.onOptionsItemSelected(menu.findItem(R.id.action_neustart)));
        assertEquals(MainActivity.class.getName(),
                shadowOf(act).getNextStartedActivity().getComponent().getClassName());

        // The hint item opens an alert dialog built from the same title and text resources as the
        // start screen's hint.
        assertTrue(act.onOptionsItemSelected(menu.findItem(R.id.action_settings)));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(act.getString(R.string.alert_dialog_hinweis_titel),
                shadowOf(dialog).getTitle().toString());
        assertEquals(act.getString(R.string.alert_dialog_hinweis_text),
                shadowOf(dialog).getMessage().toString());
    }
}
