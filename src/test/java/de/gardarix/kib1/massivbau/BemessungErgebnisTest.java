/*
 * Robolectric tests that drive the app from section input to the result screen. QuerschnittEingabe
 * supplies the section extras, schnittgroessen opens the forces screen with them, eingabe ticks
 * the checks and types the values, and weiter clicks Weiter and builds BemessungErgebnisActivity
 * from the intent it recorded. The expected texts are recomputed with Biegebemessung,
 * Schubbemessung and Bewehrung from the same inputs, or read back from the result intent's extras.
 * Literal expectations such as "11,50" depend on a default locale whose decimal separator is a
 * comma. Dialogs, toasts and started intents are inspected through Robolectric shadows.
 */
package de.gardarix.kib1.massivbau;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.DecimalFormat;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Result screen, opened with the intent that SchnittgroessenActivity's Weiter starts (the forces
 * screen gets the extras QuerschnittActivity sends). Section: C30/37, h = 0.6 m, d1 = d2 = 0.05 m.
 */
@RunWith(RobolectricTestRunner.class)
public class BemessungErgebnisTest {

    /**
     * The reference formats give two, three and one decimal places. Expected strings are built
     * with these formats so that they use the same locale separator as the screen.
     */
    private static final DecimalFormat F2 = new DecimalFormat("#0.00");
    private static final DecimalFormat F3 = new DecimalFormat("#0.000");
    private static final DecimalFormat F1 = new DecimalFormat("#0.0");
    /**
     * This is the section QuerschnittEingabe sends for "req" with b = 0.3 m: h = 0.6 m, d1 = d2 =
     * 0.05 m and fck = 30.
     */
    private static final Rechteckquerschnitt REQ = new Rechteckquerschnitt(0.3, 0.6, 0.05, 0.05, 30);

    /** The extras QuerschnittActivity's Weiter sends ("durchlauf" = "erster"). */
    private static Bundle querschnitt(String art, double b, double hf, double bw) {
        return QuerschnittEingabe.weiter(art, b, hf, bw).getExtras();
    }

    private static SchnittgroessenActivity schnittgroessen(Bundle extras) {
        // The bare intent has no component yet. buildActivity targets it at the given class.
        return schnittgroessen(new Intent().putExtras(extras));
    }

    private static SchnittgroessenActivity schnittgroessen(Intent intent) {
        // setup() runs create, start and resume, so the activity has already read its extras when
        // it is returned.
        return Robolectric.buildActivity(SchnittgroessenActivity.class, intent).setup().get();
    }

    /** Ticks the given check boxes / radio buttons, then fills (EditText id, text) pairs. */
    private static void eingabe(Activity a, int[] ankreuzen, Object... felder) {
        for (int id : ankreuzen) {
            ((CompoundButton) a.findViewById(id)).setChecked(true);
        }
        // The felder array must alternate an Integer view id and a String text. An odd length
        // makes felder[k + 1] throw ArrayIndexOutOfBoundsException.
        for (int k = 0; k < felder.length; k += 2) {
            ((EditText) a.findViewById((Integer) felder[k])).setText((String) felder[k + 1]);
        }
    }

    /** Clicks Weiter and opens the result screen with the intent that Weiter started. */
    private static BemessungErgebnisActivity weiter(SchnittgroessenActivity sg) {
        sg.findViewById(R.id.button_schnittgroessen_weiter).performClick();
        // getNextStartedActivity hands back the intent that the click recorded and removes it from
        // the queue, so each click is read only once.
        return ergebnis(shadowOf(sg).getNextStartedActivity());
    }

    private static BemessungErgebnisActivity ergebnis(Intent intent) {
        // This fails early if Weiter started any screen other than the result screen.
        assertEquals(BemessungErgebnisActivity.class.getName(), intent.getComponent().getClassName());
        BemessungErgebnisActivity a =
                Robolectric.buildActivity(BemessungErgebnisActivity.class, intent).setup().get();
        // This runs the tasks still queued on the main looper, such as spinner selection
        // callbacks, so the views hold their final texts before a test reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /** Rectangle b = 0.3 m, manual forces, the given checks. */
    private static BemessungErgebnisActivity rechteck(int[] nachweise, Object... felder) {
        // For a rectangle the flange height and web width are passed as 0 and are not used.
        SchnittgroessenActivity sg = schnittgroessen(querschnitt("req", 0.3, 0, 0));
        eingabe(sg, nachweise, felder);
        return weiter(sg);
    }

    private static BemessungErgebnisActivity biegungRechteck(String med) {
        return rechteck(new int[] {R.id.checkbox_biegebemessung}, R.id.editText_med, med);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    private static Bundle extras(Activity a) {
        return a.getIntent().getExtras();
    }

    private static void menu(Activity a, int item) {
        // A PopupMenu with no anchor is used only to get an empty Menu that the activity inflates
        // into. The assertion requires that the chosen item is handled.
        Menu m = new PopupMenu(a, null).getMenu();
        a.onCreateOptionsMenu(m);
        assertTrue(a.onOptionsItemSelected(m.findItem(item)));
    }

    private static void waehle(Activity a, int spinner, int position) {
        ((Spinner) a.findViewById(spinner)).setSelection(position);
        // The spinner listener is only notified once the looper runs, so idling here makes the
        // selection take effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String doc() throws Exception {
        // This reads the report that action_txt writes as DoC.txt in the external storage root.
        return new String(Files.readAllBytes(new File(Environment.getExternalStorageDirectory(),
                "DoC.txt").toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void biegungRechteckZeigtErfAs1MinAsUndStabwahl() {
        BemessungErgebnisActivity a = biegungRechteck("0.25");
        // The flexure result is recomputed with MEd = 0.25 and 0 as the second load argument,
        // matching the single field typed on the forces screen.
        Biegebemessung bb = new Biegebemessung(REQ, 0.25, 0);
        assertEquals(F2.format(bb.get_erfAs1()), text(a, R.id.textview_erf_as1_ergebnis));
        assertEquals("11,50", text(a, R.id.textview_erf_as1_ergebnis));
        assertEquals(F2.format(bb.get_min_As()), text(a, R.id.textview_min_as));
        // The flexure table must be visible when only the flexure check is ticked.
        assertTrue(a.findViewById(R.id.tablelayout_biegebemessung).isShown());
        // Start choice: Ø 16 as QuerschnittActivity sends it.
        assertEquals("6 Ø 16 mm", text(a, R.id.textview_wahl_laengs1));

        // Picking Ø 20: the count and As1 come from Bewehrung with max(erfAs1, minAs).
        waehle(a, R.id.spinner_stabdurchmesser, 6);
        Bewehrung bw = new Bewehrung(REQ, Math.max(bb.get_erfAs1(), bb.get_min_As()),
                bb.get_min_As(), 0, 0, 0, 20, 14, false);
        // A Ø 20 bar has π · 2.0² / 4 = 3.14 cm², so 4 bars give 12.57 cm² ≥ 11.50 cm². Three bars
        // would give only 9.42 cm².
        assertEquals("4 Ø 20 mm", text(a, R.id.textview_wahl_laengs1));
        assertEquals(F2.format(bw.get_vorh_As1()), text(a, R.id.textview_vorh_as1));
        assertEquals("12,57", text(a, R.id.textview_vorh_as1));
        // The count for the second layer comes from the same Bewehrung, with minAs as its
        // requirement.
        assertEquals((int) bw.get_anzahl_staebe2() + " Ø 20 mm", text(a, R.id.textview_wahl_laengs2));
        // No torsion: no side bars and no sketch; the bars fit in one layer, so no dialog.
        assertFalse(a.findViewById(R.id.tablerow_vorh_as_seite).isShown());
        assertFalse(a.findViewById(R.id.button_skizze_bewehrung).isShown());
        // The latest alert dialog is still null because nothing in this test opened one.
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void schubZeigtErfAswUndBuegelwahl() {
        BemessungErgebnisActivity a = rechteck(new int[] {R.id.checkbox_schubbemessung},
                R.id.editText_ved, "0.45", R.id.editText_ved_red, "0.4");
        // The shear design is recomputed with VEd = 0.45 and the reduced VEd = 0.4, the same
        // values typed on the forces screen.
        Schubbemessung s = new Schubbemessung(REQ, 0.45, 0.4, 0);
        assertEquals(F2.format(s.get_erf_asw()), text(a, R.id.textview_erf_asw));
        assertEquals("11,19", text(a, R.id.textview_erf_asw));
        assertEquals(F2.format(s.get_min_asw()), text(a, R.id.textview_min_asw));
        // Ø 14 double-legged: 2 · 1.539 cm² / 11.19 cm²/m gives 27.5 cm, floored to 27.
        assertEquals("Ø 14 mm, s = 27 cm", text(a, R.id.textview_wahl_buegel));

        // Spinner position 1 is the Ø 8 stirrup, which matches the 8 passed to Bewehrung below.
        waehle(a, R.id.spinner_buegeldurchmesser, 1);
        Bewehrung bw = new Bewehrung(REQ, 0, 0, 0,
                Math.max(s.get_erf_asw(), s.get_min_asw()), 0, 16, 8, false);
        // The spacing is truncated to whole centimetres by the int cast, as on the screen.
        assertEquals("Ø 8 mm, s = " + (int) bw.get_abstand_buegel() + " cm",
                text(a, R.id.textview_wahl_buegel));
        assertEquals(F2.format(bw.get_vorh_asw()), text(a, R.id.textview_vorh_asw));
    }

    /** T-beam b = 1.2 m, hf = 0.15 m, bw = 0.3 m, leff = 6 m, torsion only. */
    private static BemessungErgebnisActivity plattenbalkenMitTorsion() {
        SchnittgroessenActivity sg = schnittgroessen(querschnitt("plaba", 1.2, 0.15, 0.3));
        eingabe(sg, new int[] {R.id.checkbox_torsionsnachweis}, R.id.editText_leff, "6",
                R.id.editText_ved, "0.2", R.id.editText_ved_red, "0.18", R.id.editText_ted, "0.03");
        return weiter(sg);
    }

    @Test
    public void plattenbalkenMitTorsionZeigtStegUndGurt() {
        BemessungErgebnisActivity a = plattenbalkenMitTorsion();
        // The result screen's intent extras carry the computed values, so the test reads its
        // expectations from them.
        Bundle e = extras(a);
        assertTrue(a.findViewById(R.id.tablelayout_torsionsnachweis_plaba).isShown());
        assertFalse(a.findViewById(R.id.tablelayout_torsionsnachweis_req).isShown());
        assertEquals(F2.format(e.getDouble("erf_asw_v")), text(a, R.id.textview_erf_asw_t_v));
        // The bundle keys and the view id names differ. These two parallel arrays pair them by
        // index.
        String[] schluessel = {"erf_asw_t", "erf_Asl_oben_unten", "erf_Asl_seite", "interaktion"};
        String[] ansicht = {"erf_asw_t", "erf_as1_t_oben_unten", "erf_as1_t_seite", "interaktion"};
        for (String teil : new String[] {"_steg", "_gurt"}) {
            for (int k = 0; k < 4; k++) {
                // The view id is looked up by name at runtime. For an unknown name getIdentifier
                // returns 0, findViewById then returns null, and text() throws.
                int id = a.getResources().getIdentifier("textview_" + ansicht[k] + teil, "id",
                        a.getPackageName());
                assertEquals(F2.format(e.getDouble(schluessel[k] + teil)), text(a, id));
            }
        }
        // This fixed value pins the web torsion stirrup area, so the test does not only compare
        // the screen with the extras.
        assertEquals("2,84", text(a, R.id.textview_erf_asw_t_steg));

        // Stirrups: web = max(erf_asw_v, min_asw) + 2 · aswt,web; flange = 2 · aswt,flange.
        Plattenbalken q = new Plattenbalken(1.2, 0.6, 0.15, 0.3, 0.05, 0.05, 30, 6);
        Bewehrung steg = new Bewehrung(q, 0, 0, e.getDouble("erf_Asl_seite_steg"),
                Math.max(e.getDouble("erf_asw_v"), e.getDouble("min_asw"))
                        + 2 * e.getDouble("erf_asw_t_steg"),
                e.getDouble("erf_Asl_oben_unten_steg"), 16, 14, false);
        Bewehrung gurt = new Bewehrung(q, 0, 0, e.getDouble("erf_Asl_seite_gurt"),
                2 * e.getDouble("erf_asw_t_gurt"), e.getDouble("erf_Asl_oben_unten_gurt"), 16, 14, false);
        assertEquals("Ø 14 mm, s = " + (int) steg.get_abstand_buegel() + " cm",
                text(a, R.id.textview_wahl_buegel_steg));
        assertEquals("Ø 14 mm, s = " + (int) gurt.get_abstand_buegel() + " cm",
                text(a, R.id.textview_wahl_buegel_gurt));
        assertEquals(F2.format(steg.get_vorh_As1()), text(a, R.id.textview_vorh_as1_steg));
        assertEquals(F2.format(gurt.get_vorh_As_seite()), text(a, R.id.textview_vorh_as_seite_gurt));
        // The general longitudinal choice table is expected to be hidden here. The web and flange
        // rows carry the bars instead.
        assertFalse(a.findViewById(R.id.tablelayout_bewehrungswahl_laengs).isShown());
    }

    @Test
    public void plattenbalkenMitDruckzoneImStegZeigtErsatzbreitenHinweis() {
        // The flange height is reduced to 0.1 m so that a large moment pushes the compression zone
        // below the flange.
        SchnittgroessenActivity sg = schnittgroessen(querschnitt("plaba", 1.2, 0.1, 0.3));
        eingabe(sg, new int[] {R.id.checkbox_biegebemessung}, R.id.editText_leff, "6",
                R.id.editText_med, "1.0");
        BemessungErgebnisActivity a = weiter(sg);
        Bundle e = extras(a);
        // This precondition makes sure the equivalent-width hint really applies, because x is
        // deeper than hf = 0.1 m.
        assertTrue(e.getDouble("x") > 0.1);
        // The hint is filled with x and hf, both in three-decimal format, so hf prints as "0,100".
        assertEquals(String.format(a.getString(R.string.textview_ebv), F3.format(e.getDouble("x")),
                "0,100"), text(a, R.id.textview_hinweis_2));
        double ec = e.getDouble("betondehnung_plattenmitte");
        // The expected hint is chosen the way the test expects the screen to choose it: the "good"
        // text when |strain| ≤ 2, otherwise the "bad" text.
        int erwartet = Math.abs(ec) <= 2 ? R.string.textview_dehnung_plattenmitte_gut
                : R.string.textview_dehnung_plattenmitte_schlecht;
        assertEquals(String.format(a.getString(erwartet), F2.format(ec)),
                text(a, R.id.textview_hinweis_3));
    }

    @Test
    public void lastInnerhalbDerKernweiteBlendetDieBemessungAus() {
        // |MEd / NEd| = 0.01 m < h / 6 = 0.1 m: both areas carry the marker 666.
        BemessungErgebnisActivity a = rechteck(new int[] {R.id.checkbox_biegebemessung,
                R.id.checkbox_schubbemessung}, R.id.editText_med, "0.01", R.id.editText_ned, "-1.0",
                R.id.editText_ved, "0.1", R.id.editText_ved_red, "0.1");
        // The marker value replaces the required area in the extras when the load lies inside the
        // core.
        assertEquals(666.0, extras(a).getDouble("erfAs1"), 0);
        assertEquals(a.getString(R.string.textview_biegebeansprucht_fehler),
                text(a, R.id.textview_hinweis_1));
        // Every design table and choice row is expected to be hidden, including the stirrup
        // choice, even though shear was ticked.
        for (int id : new int[] {R.id.tablelayout_biegebemessung, R.id.tablelayout_schubbemessung,
                R.id.tableRow_stabdurchmesser, R.id.tableRow_buegeldurchmesser,
                R.id.tablelayout_bewehrungswahl_buegel}) {
            assertFalse(a.findViewById(id).isShown());
        }
    }

    @Test
    public void zweifeldtraegerZeigtBemessungAnDerStuetze() {
        SchnittgroessenActivity sg = schnittgroessen(querschnitt("req", 0.3, 0, 0));
        // The forces are computed from loads for a two-span beam with 5 m spans, a 0.3 m bearing
        // width, a finishing load of 20 and a live load of 10.
        eingabe(sg, new int[] {R.id.radioButton_schnittgroessen_berechnen, R.id.radioButton_zft,
                R.id.checkbox_biegebemessung}, R.id.editText_feldlaenge1, "5",
                R.id.editText_feldlaenge2, "5", R.id.editText_auflagerbreite, "0.3",
                R.id.editText_ausbaulast, "20", R.id.editText_verkehrslast1, "10");
        BemessungErgebnisActivity a = weiter(sg);
        Bundle e = extras(a);
        // The support moment Mb is read back from the extras and designed separately.
        Biegebemessung st = new Biegebemessung(REQ, e.getDouble("Mb"), 0);
        // When a support design exists, the flexure heading switches to the field label.
        assertEquals(a.getString(R.string.textview_ausgabe_biegebemessung_feld),
                text(a, R.id.textview_ausgabe_biegebemessung));
        assertTrue(a.findViewById(R.id.tablelayout_biegebemessung_stuetze).isShown());
        assertEquals(F2.format(st.get_erfAs2()), text(a, R.id.textview_erf_as2_ergebnis_stuetze));
        assertEquals(F2.format(st.get_min_As()), text(a, R.id.textview_min_as_stuetze));
        // At the support the top layer is governed by max(erfAs2, minAs), and the bottom layer
        // carries minAs.
        Bewehrung b = new Bewehrung(REQ, st.get_min_As(),
                Math.max(st.get_erfAs2(), st.get_min_As()), 0, 0, 0, 16, 14, false);
        assertEquals((int) b.get_anzahl_staebe2() + " Ø 16 mm",
                text(a, R.id.textview_wahl_laengs2_stuetze));
        assertTrue(a.findViewById(R.id.tablelayout_bewehrungswahl_laengs_stuetze).isShown());
    }

    @Test
    public void txtSchreibtDoCMitQuerschnittUndBiegung() throws Exception {
        BemessungErgebnisActivity a = biegungRechteck("0.25");
        waehle(a, R.id.spinner_stabdurchmesser, 6);
        menu(a, R.id.action_txt);
        // The toast confirms that the file was written before it is read back.
        assertEquals(a.getString(R.string.toast_txt_gespeichert), ShadowToast.getTextOfLatestToast());
        String doc = doc();
        Biegebemessung bb = new Biegebemessung(REQ, 0.25, 0);
        // Report lines end with CRLF, and labels are padded with spaces to a fixed column.
        assertTrue(doc.contains("Querschnittstyp:          req\r\n"));
        assertTrue(doc.contains("Breite b:                 0,30  m\r\n"));
        assertTrue(doc.contains("Höhe h:                   0,60  m\r\n"));
        assertTrue(doc.contains("Betondruckfestigkeit:     C 30/37\r\n"));
        assertTrue(doc.contains("erf. As1:                    11,50 cm²\r\n"));
        assertTrue(doc.contains("min. As:                     " + F2.format(bb.get_min_As()) + " cm²\r\n"));
        // The bar choice written back by the spinner listener reaches the file.
        assertTrue(doc.contains("vorh. As1: 12,57 cm²\r\ngewählt: 4 Ø 20\r\n"));
    }

    @Test
    public void mailUndTeilenSendenDieDatei() {
        BemessungErgebnisActivity a = biegungRechteck("0.25");
        // The expected URI is a file URI to DoC.txt in the external storage root.
        Uri datei = Uri.parse("file://" + Environment.getExternalStorageDirectory() + "/DoC.txt");
        menu(a, R.id.action_mail);
        // Both menu actions start a chooser. The actual send intent sits inside the chooser's
        // EXTRA_INTENT.
        Intent mail = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        menu(a, R.id.action_share);
        Intent teilen = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Mail uses the RFC 822 message type and sharing uses plain text. Both attach the same
        // file as EXTRA_STREAM.
        assertEquals("message/rfc822", mail.getType());
        assertEquals("text/plain", teilen.getType());
        for (Intent i : new Intent[] {mail, teilen}) {
            assertEquals(Intent.ACTION_SEND, i.getAction());
            assertEquals(datei, i.getParcelableExtra(Intent.EXTRA_STREAM));
        }
        assertEquals(a.getString(R.string.mail_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(a.getString(R.string.share_title), teilen.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Single span computed from loads with an elastomer bearing; 9 Ø 16 do not fit in b = 0.3 m. */
    private static BemessungErgebnisActivity zuVielBewehrung(boolean elastomer) {
        SchnittgroessenActivity sg = schnittgroessen(querschnitt("req", 0.3, 0, 0));
        // The elastomer variant additionally ticks the elastomer bearing check box. Both variants
        // use a 6 m single span with a finishing load of 25 and a live load of 20.
        eingabe(sg, elastomer ? new int[] {R.id.radioButton_schnittgroessen_berechnen,
                R.id.checkbox_elastomerlager, R.id.checkbox_biegebemessung}
                : new int[] {R.id.radioButton_schnittgroessen_berechnen, R.id.checkbox_biegebemessung},
                R.id.editText_feldlaenge1, "6", R.id.editText_auflagerbreite, "0.3",
                R.id.editText_ausbaulast, "25", R.id.editText_verkehrslast1, "20");
        return weiter(sg);
    }

    @Test
    public void zweilagigStartetSchnittgroessenNeuUndBehaeltDasElastomerlager() {
        BemessungErgebnisActivity a = zuVielBewehrung(true);
        // The choice dialog appears because the bars do not fit in one layer. Item 0 chooses two
        // layers and item 1 chooses a new height.
        AlertDialog wahl = ShadowAlertDialog.getLatestAlertDialog();
        Bewehrung b = new Bewehrung(REQ, extras(a).getDouble("erfAs1"),
                extras(a).getDouble("minAs"), 0, 0, 0, 16, 14, false);
        // This precondition confirms, with the app's own Bewehrung, that one layer of Ø 16 really
        // does not fit.
        assertFalse(b.get_bewehrung_passt());
        // The title shows the available clear spacing in one-decimal format next to the minimum of
        // "20,0" mm.
        assertEquals(String.format(a.getString(R.string.alert_bewehrung_title),
                F1.format(b.get_a_vorh()), "20,0"),
                shadowOf(wahl).getTitle().toString());
        shadowOf(wahl).clickOnItem(0);

        Intent neu = shadowOf(a).getNextStartedActivity();
        assertEquals(SchnittgroessenActivity.class.getName(), neu.getComponent().getClassName());
        // The rerun is marked "neu" and carries the two-layer flag, the elastomer flag and the
        // enlarged d1 from Bewehrung.
        assertEquals("neu", neu.getStringExtra("durchlauf"));
        assertTrue(neu.getBooleanExtra("zweilagig", false));
        assertTrue(neu.getBooleanExtra("elastomer", false));
        assertEquals(b.get_d1_neu(), neu.getDoubleExtra("d1", 0), 1e-12);

        // The rerun restores the inputs, computes at once and opens the result in two layers.
        SchnittgroessenActivity sg = schnittgroessen(neu);
        assertTrue(((CheckBox) sg.findViewById(R.id.checkbox_elastomerlager)).isChecked());
        // The rerun starts the result screen on its own, without Weiter being clicked.
        BemessungErgebnisActivity zwei = ergebnis(shadowOf(sg).getNextStartedActivity());
        Bundle e = extras(zwei);
        assertTrue(e.getBoolean("elastomer"));
        assertTrue(e.getBoolean("zweilagig"));
        // The result is recomputed with the new d1 and two layers (true). The bars must now fit.
        Bewehrung b2 = new Bewehrung(new Rechteckquerschnitt(0.3, 0.6, e.getDouble("d1"), 0.05, 30),
                e.getDouble("erfAs1"), e.getDouble("minAs"), 0, 0, 0, 16, 14, true);
        assertTrue(b2.get_bewehrung_passt());
        assertEquals(String.format(zwei.getString(R.string.textview_zweilagig),
                (int) b2.get_n1() + "", "16", F1.format(b2.get_a_vorh()), "20,0"),
                text(zwei, R.id.textview_hinweis_4));
    }

    @Test
    public void zweilagigerPlattenbalkenMitTorsionSchreibtAbstaendeInDenBericht() throws Exception {
        SchnittgroessenActivity sg = schnittgroessen(querschnitt("plaba", 1.2, 0.15, 0.3));
        eingabe(sg, new int[] {R.id.checkbox_torsionsnachweis, R.id.checkbox_biegebemessung},
                R.id.editText_leff, "6", R.id.editText_med, "0.3", R.id.editText_ved, "0.2",
                R.id.editText_ved_red, "0.18", R.id.editText_ted, "0.03");
        BemessungErgebnisActivity a = weiter(sg);
        // Choosing item 0 (two layers) goes straight to the rerun of the forces screen.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        SchnittgroessenActivity neu = schnittgroessen(shadowOf(a).getNextStartedActivity());
        BemessungErgebnisActivity zwei = ergebnis(shadowOf(neu).getNextStartedActivity());
        assertTrue(zwei.findViewById(R.id.textview_hinweis_4).isShown());
        menu(zwei, R.id.action_txt);
        String doc = doc();
        assertTrue(doc.contains("Maßgebende Biegebewehrung in zwei Lagen eingelegt.\r\n"));
        // (?s) lets .* span line breaks, so the spacing line can appear anywhere between CRLFs.
        // The report text is passed as the failure message.
        assertTrue(doc, doc.matches("(?s).*\r\na\\(vorh\\.\\)=\\d+,\\dmm >= 20,0mm=a\\(min\\.\\)\r\n.*"));
    }

    @Test
    public void hoeheAendernFragtNeueHoeheAbUndStartetNeu() {
        BemessungErgebnisActivity a = zuVielBewehrung(false);
        // Item 1 opens the dialog that asks for a new height.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        AlertDialog hoehe = ShadowAlertDialog.getLatestAlertDialog();
        // The message is formatted with the current height of 0.6 m.
        assertEquals(String.format(a.getString(R.string.alert_hoehe_anpassen_message), 0.6),
                shadowOf(hoehe).getMessage().toString());
        // Empty input: toast, and the choice dialog opens again.
        hoehe.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(a.getString(R.string.toast_eingabe_unvollstaendig), ShadowToast.getTextOfLatestToast());
        AlertDialog wahl = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(wahl.isShowing());
        // Empty input must not start anything.
        assertEquals(null, shadowOf(a).getNextStartedActivity());

        shadowOf(wahl).clickOnItem(1);
        hoehe = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(hoehe).getView()).setText("0.7");
        hoehe.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent neu = shadowOf(a).getNextStartedActivity();
        assertEquals(SchnittgroessenActivity.class.getName(), neu.getComponent().getClassName());
        // The new height is sent, d1 is back at 0.05 m and the two-layer flag is off, so a
        // one-layer rerun starts.
        assertEquals(0.7, neu.getDoubleExtra("h", 0), 0);
        assertEquals(0.05, neu.getDoubleExtra("d1", 0), 0);
        assertFalse(neu.getBooleanExtra("zweilagig", true));
        assertEquals("neu", neu.getStringExtra("durchlauf"));
    }

    @Test
    public void detailKnoepfeOeffnenIhreDialoge() {
        BemessungErgebnisActivity a = rechteck(new int[] {R.id.checkbox_rissbreitennachweis,
                R.id.checkbox_schubbemessung}, R.id.editText_med, "0.25", R.id.editText_mperm, "0.15",
                R.id.editText_ved, "0.2", R.id.editText_ved_red, "0.18");
        Bundle e = extras(a);
        // The mueds detail is shown with four decimals, one more than the other detail values.
        Dialog d = klick(a, R.id.button_details_biegebemessung);
        assertEquals(new DecimalFormat("#0.0000").format(e.getDouble("mueds")), text(d, R.id.textview_mueds));
        d = klick(a, R.id.button_details_schubbemessung);
        assertEquals(F3.format(e.getDouble("vrd_c")), text(d, R.id.textview_vrd_c));
        d = klick(a, R.id.button_details_rissbreitennachweis);
        assertEquals("X0", text(d, R.id.textview_expositionsklasse));
        d = klick(a, R.id.button_querschnitt);
        assertEquals("C 30/37", text(d, R.id.textview_betondruckfestigkeit));
        // The effective-width row is hidden for a rectangle.
        assertFalse(d.findViewById(R.id.tablerow_beff).isShown());
        d = klick(a, R.id.button_schnittgroessen);
        // MEd is shown with three decimals and Mperm with four, so the same kind of value appears
        // in two formats.
        assertEquals("0,250", text(d, R.id.textview_med));
        assertEquals("0,1500", text(d, R.id.textview_mperm));

        // A second screen with torsion is needed because the torsion details and the sketch button
        // exist only there.
        BemessungErgebnisActivity t = plattenbalkenMitTorsion();
        d = klick(t, R.id.button_details_torsionsnachweis);
        assertEquals(F3.format(extras(t).getDouble("trd_max_gurt")), text(d, R.id.textview_trd_max_gurt));
        assertFalse(d.findViewById(R.id.tablelayout_torsionsnachweis_req).isShown());
        // The sketch button has to be visible and must open a showing dialog, because klick
        // asserts both.
        klick(t, R.id.button_skizze_bewehrung);
    }

    /**
     * The helper asserts that the button is shown, clicks it, and returns the newest dialog after
     * asserting that it is showing.
     */
    private static Dialog klick(Activity a, int knopf) {
        View v = a.findViewById(knopf);
        assertTrue(v.isShown());
        v.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return d;
    }
}
