/*
 * Drives SchnittgroessenActivity under Robolectric. Each test builds the section extras with
 * QuerschnittEingabe.weiter, starts the screen with them, fills fields and clicks views by id,
 * then clicks Weiter. It then compares the extras of the started intent with values computed
 * directly from Biegebemessung, Rechteckquerschnitt, Plattenbalken, Schnittgroessen_EFT or
 * Schnittgroessen_ZFT fed the same inputs. Rejected input is checked by expecting a toast and no
 * started activity. The helpers keep no state of their own, and the toast and started-intent
 * queues are read right after the click that fills them. The last test feeds a result bundle back
 * with "durchlauf" = "neu" and checks that the screen restores its input and moves on without a
 * click.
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
import android.os.Bundle;
import android.view.Menu;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Internal-forces screen, started with the extras QuerschnittActivity sends ("durchlauf" =
 * "erster") or with those BemessungErgebnisActivity sends for a rerun ("durchlauf" = "neu").
 * Weiter is checked through the intent it starts; the result screen itself is not built.
 */
@RunWith(RobolectricTestRunner.class)
public class SchnittgroessenTest {

    /** Section used throughout (QuerschnittEingabe): C30/37, h = 0.6 m, d1 = d2 = 0.05 m; rectangle b = 0.3 m. */
    private static Bundle querschnitt(String art) {
        // Only "req" takes the rectangle path with width 0.3; any other art, as "plaba" here,
        // passes 1.2, 0.15 and 0.3, the same numbers the T-beam references below give
        // Plattenbalken.
        return art.equals("req") ? QuerschnittEingabe.weiter(art, 0.3, 0, 0).getExtras()
                : QuerschnittEingabe.weiter(art, 1.2, 0.15, 0.3).getExtras();
    }

    private static SchnittgroessenActivity start(Bundle extras) {
        // The explicit intent carries the section extras, and setup() runs the activity up to
        // resumed, so any work the screen does on creation has already happened when the test gets
        // the instance.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SchnittgroessenActivity.class);
        return Robolectric.buildActivity(SchnittgroessenActivity.class, intent.putExtras(extras))
                .setup().get();
    }

    private static void set(SchnittgroessenActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(SchnittgroessenActivity a, int id) {
        // Returns the field text exactly as the activity wrote it, which is why later checks
        // compare against Double.toString forms such as "4.0".
        return ((EditText) a.findViewById(id)).getText().toString();
    }

    private static void click(SchnittgroessenActivity a, int... ids) {
        // Clicks run in the given order and each listener runs at once, so a later id sees the
        // state set by earlier clicks, as the manual location choice does after radioButton_zft.
        for (int id : ids) {
            a.findViewById(id).performClick();
        }
    }

    /** Clicks Weiter and returns the started intent, asserting it targets the result screen. */
    private static Bundle weiter(SchnittgroessenActivity a) {
        click(a, R.id.button_schnittgroessen_weiter);
        // getNextStartedActivity removes the intent it returns, so a second weiter in the same
        // test sees only the intent of its own click, and null means the click started nothing.
        Intent next = shadowOf(a).getNextStartedActivity();
        // The latest toast goes into the failure message, so a rejected input shows which check
        // stopped it.
        assertNotNull("Weiter started nothing: " + ShadowToast.getTextOfLatestToast(), next);
        assertEquals(BemessungErgebnisActivity.class.getName(), next.getComponent().getClassName());
        // A successful Weiter also shows toast_eingabe_vollstaendig; asserting it keeps a start
        // without this toast from passing.
        assertEquals(a.getString(R.string.toast_eingabe_vollstaendig), ShadowToast.getTextOfLatestToast());
        return next.getExtras();
    }

    private static void assertToast(SchnittgroessenActivity a, int stringId) {
        click(a, R.id.button_schnittgroessen_weiter);
        assertEquals(a.getString(stringId), ShadowToast.getTextOfLatestToast());
        // Besides the toast, nothing may have been started; since earlier intents were already
        // taken by weiter, only this click can fail this check.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /** Switches to compute mode with lengths, support width and loads g = 10, q = 5 kN/m. */
    private static void system(SchnittgroessenActivity a, String l1, String l2) {
        click(a, R.id.radioButton_schnittgroessen_berechnen);
        // Fails early if the compute radio button did not reveal the load table, before any load
        // field is filled.
        assertTrue(a.findViewById(R.id.tableLayout_lasteingabe).isShown());
        set(a, R.id.editText_feldlaenge1, l1);
        set(a, R.id.editText_feldlaenge2, l2);
        set(a, R.id.editText_auflagerbreite, "0.3");
        set(a, R.id.editText_ausbaulast, "10");
        set(a, R.id.editText_verkehrslast1, "5");
    }

    @Test
    public void manualBendingGivesBiegebemessungReinforcement() {
        SchnittgroessenActivity a = start(querschnitt("req"));
        // The screen opens in manual mode, so MEd and NEd are typed rather than computed.
        assertTrue(((RadioButton) a.findViewById(R.id.radioButton_schnittgroessen_manuell)).isChecked());
        click(a, R.id.checkbox_biegebemessung);
        assertTrue(a.findViewById(R.id.editText_med).isShown());
        set(a, R.id.editText_med, "0.15");
        set(a, R.id.editText_ned, "-0.1");

        Bundle r = weiter(a);
        // Reference design of the same rectangle with the typed MEd 0.15 and NEd -0.1; the bundle
        // must carry its erfAs1 and min_As unchanged to 1e-12.
        Biegebemessung b = new Biegebemessung(new Rechteckquerschnitt(0.3, 0.6, 0.05, 0.05, 30), 0.15, -0.1);
        assertTrue(b.get_erfAs1() > 0);
        assertEquals(b.get_erfAs1(), r.getDouble("erfAs1"), 1e-12);
        assertEquals(b.get_min_As(), r.getDouble("minAs"), 1e-12);
        assertTrue(r.getBoolean("biegebemessung"));
        assertEquals(0.15, r.getDouble("med"), 1e-12);
        // With manual input and no location chosen, the bundle names "eft_a" as the design
        // location.
        assertEquals("eft_a", r.getString("ortbemessung"));
    }

    @Test
    public void computedSingleSpanShearTakesSupportAValues() {
        SchnittgroessenActivity a = start(querschnitt("req"));
        // A second span of 0 makes the system a single-span beam, which "einfeldtraeger" = true
        // confirms below.
        system(a, "5", "0");
        set(a, R.id.editText_normalkraft, "100");
        click(a, R.id.checkbox_schubbemessung);

        Bundle r = weiter(a);
        // The normal force is permanent: NEd = 1.35 * 100 kN.
        assertEquals(0.135, r.getDouble("ned"), 1e-12);
        Rechteckquerschnitt q = new Rechteckquerschnitt(0.3, 0.6, 0.05, 0.05, 30);
        // Reference forces from Schnittgroessen_EFT with the section's Ac and d, the loads 10 and
        // 5, support width 0.3 and span 5; its results are divided by 1000 to match the bundle, as
        // 100 typed becomes 0.135 for NEd.
        Schnittgroessen_EFT s = new Schnittgroessen_EFT(q.get_Ac(), q.get_d(1), 0, 10, 5, 0, 0.3, false, 5);
        assertEquals(s.get_A() / 1000, r.getDouble("ved"), 1e-12);
        assertEquals(s.get_A_red() / 1000, r.getDouble("ved_red"), 1e-12);
        // leff is a fixed expectation: 5.2 for span 5 with support width 0.3.
        assertEquals(5.2, r.getDouble("leff"), 1e-12);
        assertTrue(r.getBoolean("schubbemessung"));
        assertTrue(r.getBoolean("einfeldtraeger"));
        assertEquals("automatisch", r.getString("ortbemessung"));
        // The computed VEd is also written back into its field, as Double.toString of the same
        // value.
        assertEquals(Double.toString(s.get_A() / 1000), text(a, R.id.editText_ved));
    }

    @Test
    public void twoSpanSupportCUsesSpanTwo() {
        // Both sections run the same steps; art is the assertion message, so a failure names the
        // section.
        for (String art : new String[] {"req", "plaba"}) {
            SchnittgroessenActivity a = start(querschnitt(art));
            system(a, "5", "6");
            // Choosing two spans and then the manual location must reveal the ZFT location row
            // before its support C radio button is used.
            click(a, R.id.radioButton_zft, R.id.radioButton_ortbemessung_auswahl_manuell);
            assertTrue(a.findViewById(R.id.tablerow_ortbemessung_zft).isShown());
            click(a, R.id.radioButton_ortbemessung_zft_auflager_c, R.id.checkbox_qk1_feld2,
                    R.id.checkbox_schubbemessung);

            Bundle r = weiter(a);
            Querschnitt q = art.equals("req") ? new Rechteckquerschnitt(0.3, 0.6, 0.05, 0.05, 30)
                    : new Plattenbalken(1.2, 0.6, 0.15, 0.3, 0.05, 0.05, 30, 5);
            // Reference two-span forces for spans 5 and 6 with the same loads and support width
            // 0.3 as system sets.
            Schnittgroessen_ZFT z = new Schnittgroessen_ZFT(q.get_Ac(), q.get_d(1), 0, 10, 5, false, true,
                    0, 0.3, false, 5, 6);
            assertEquals("zft_c", r.getString("ortbemessung"));
            // Support C takes the second span's effective length, checked both as the fixed 6.25
            // and against get_leff2.
            assertEquals(art, 6.25, r.getDouble("leff"), 1e-12);
            assertEquals(art, z.get_leff2(), r.getDouble("leff"), 1e-12);
            assertEquals(art, z.get_C() / 1000, r.getDouble("ved"), 1e-12);
            assertEquals(art, z.get_C_red() / 1000, r.getDouble("ved_red"), 1e-12);
            // Only the T-beam bundle is checked for l0, which must match get_l0("C").
            if (art.equals("plaba")) {
                assertEquals(z.get_l0("C"), r.getDouble("l0"), 1e-12);
            }
        }
    }

    @Test
    public void twoSpanAutomaticShearTakesLeftOfBWhenItGoverns() {
        for (String art : new String[] {"req", "plaba"}) {
            SchnittgroessenActivity a = start(querschnitt(art));
            // Equal spans of 5 with the variable load raised from 5 to 30, so support B left
            // governs the shear.
            system(a, "5", "5");
            set(a, R.id.editText_verkehrslast1, "30");
            click(a, R.id.radioButton_zft, R.id.checkbox_qk1_feld1, R.id.checkbox_schubbemessung);
            // First pass with automatic location; the field values are read after it, before the
            // manual pass overwrites them.
            Bundle auto = weiter(a);
            double ved = Double.parseDouble(text(a, R.id.editText_ved));
            double vedRed = Double.parseDouble(text(a, R.id.editText_ved_red));
            // Second pass on the same activity, now fixed to support B left.
            click(a, R.id.radioButton_ortbemessung_auswahl_manuell, R.id.radioButton_ortbemessung_zft_stuetze_bl);
            Bundle bl = weiter(a);
            // Rectangle: support A gives about 0.142 MN, B left about -0.197 MN, whose magnitude governs.
            assertEquals(art, art.equals("req") ? -0.197 : -0.212, Double.parseDouble(text(a, R.id.editText_ved)), 0.001);
            // The automatic field holds the negated B-left value, so the automatic choice took B
            // left and turned its sign.
            assertEquals(art, -Double.parseDouble(text(a, R.id.editText_ved)), ved, 1e-12);
            assertEquals(art, -Double.parseDouble(text(a, R.id.editText_ved_red)), vedRed, 1e-12);
            // The bundle's reduced shear is the same in both passes, although the two field values
            // differ in sign.
            assertEquals(art, bl.getDouble("ved_red"), auto.getDouble("ved_red"), 1e-12);
        }
    }

    @Test
    public void singleSpanAutomaticDesignHasNoSupportMoment() {
        for (String art : new String[] {"req", "plaba"}) {
            SchnittgroessenActivity a = start(querschnitt(art));
            system(a, "5", "0");
            click(a, R.id.checkbox_biegebemessung, R.id.checkbox_schubbemessung);
            // Even with bending and shear chosen, a single span yields no support bending design.
            assertFalse(art, weiter(a).getBoolean("stuetze_biegebemessung"));
        }
    }

    @Test
    public void tBeamSubstituteRectangleFollowsTheWidthTable() {
        // {b, hf, MEd, table width of beff or 0 for "not designable"}; bw = 0.3 m, leff = 10 m.
        // b = 0.75 (beff / bw = 2.5) stops in row 8, b = 0.9 (3.0) in row 10; with b = 0.6 the
        // compression zone outgrows the table.
        double[][] faelle = {{0.75, 0.05, 0.5, 0.62}, {0.9, 0.033, 0.5, 0.42}, {0.6, 0.05, 0.58, 0}};
        for (double[] f : faelle) {
            // Each case starts a fresh T-beam with b = f[0], hf = f[1] and bw = 0.3, then types
            // leff 10 and MEd f[2].
            SchnittgroessenActivity a = start(QuerschnittEingabe.weiter("plaba", f[0], f[1], 0.3).getExtras());
            click(a, R.id.checkbox_biegebemessung);
            set(a, R.id.editText_leff, "10");
            set(a, R.id.editText_med, Double.toString(f[2]));
            // Cases marked 0 expect 555 as erfAs1; the others expect a rectangle design with width
            // f[3] times the Plattenbalken's beff, e.g. 0.62 times beff for b = 0.75, with MEd 0.5
            // and no normal force.
            double erwartet = f[3] == 0 ? 555 : new Biegebemessung(new Rechteckquerschnitt(f[3]
                    * new Plattenbalken(f[0], 0.6, f[1], 0.3, 0.05, 0.05, 30, 10).get_beff(), 0.6, 0.05, 0.05, 30),
                    f[2], 0).get_erfAs1();
            assertEquals("b = " + f[0], erwartet, weiter(a).getDouble("erfAs1"), 1e-9);
        }
    }

    @Test
    public void minimumStirrupsOfC45() {
        Bundle c45 = querschnitt("req");
        // fck is overwritten in the section bundle before start, so the screen computes with C45.
        c45.putDouble("fck", 45);
        SchnittgroessenActivity a = start(c45);
        click(a, R.id.checkbox_schubbemessung);
        set(a, R.id.editText_ved, "0.1");
        set(a, R.id.editText_ved_red, "0.1");
        // rho_w,min = 0.16 * fctm / fyk = 0.16 * 3.8 / 500 = 1.22 per mille of bw = 0.3 m.
        assertEquals(3.66, weiter(a).getDouble("min_asw"), 1e-9);
        click(a, R.id.checkbox_torsionsnachweis);
        set(a, R.id.editText_ted, "0.01");
        Rechteckquerschnitt q = new Rechteckquerschnitt(0.3, 0.6, 0.05, 0.05, 45);
        // The shear case gives 0.00122 * 0.3 * 10000 = 3.66 from bw; with torsion the same ratio
        // is applied to teff of the C45 rectangle instead.
        assertEquals(0.00122 * q.get_teff() * 10000, weiter(a).getDouble("min_asw"), 1e-9);
    }

    @Test
    public void inputErrorsShowTheirToast() {
        SchnittgroessenActivity a = start(querschnitt("req"));
        // With no check chosen Weiter asks for a check; once bending is chosen but MEd is empty,
        // it asks for MEd.
        assertToast(a, R.string.toast_eingabe_nachweis);
        click(a, R.id.checkbox_biegebemessung);
        assertToast(a, R.string.toast_eingabe_med);

        SchnittgroessenActivity p = start(querschnitt("plaba"));
        // A T-beam with shear needs leff even when VEd is given, while the rectangle in
        // minimumStirrupsOfC45 passed without it.
        click(p, R.id.checkbox_schubbemessung);
        set(p, R.id.editText_ved, "0.1");
        assertToast(p, R.string.toast_eingabe_leff);

        set(a, R.id.editText_med, ".");
        // A lone decimal point in MEd is rejected with the MEd/NEd toast rather than the empty-MEd
        // one.
        assertToast(a, R.string.toast_eingabe_med_ned);

        // Compute mode on the same activity, whose load fields have not been filled by system.
        click(a, R.id.radioButton_schnittgroessen_berechnen);
        set(a, R.id.editText_ausbaulast, "");
        assertToast(a, R.string.toast_eingabe_system);
        set(a, R.id.editText_ausbaulast, "-");
        assertToast(a, R.string.toast_eingabe_system);
        // With torsion the eccentricity is part of the load input.
        set(a, R.id.editText_ausbaulast, "10");
        click(a, R.id.checkbox_torsionsnachweis);
        set(a, R.id.editText_e, "");
        assertToast(a, R.string.toast_eingabe_system);
    }

    @Test
    public void twoSpanLengthRules() {
        SchnittgroessenActivity a = start(querschnitt("req"));
        click(a, R.id.checkbox_biegebemessung);
        system(a, "6", "5");
        click(a, R.id.radioButton_zft);
        // With spans 6 and 5 and support width 0.3, choosing two spans is rejected with
        // toast_eingabe_feldlaengen.
        assertToast(a, R.string.toast_eingabe_feldlaengen);

        // Without support width leff = l: 5 / 2 = 2.5 is rejected, 4.6 / 2 = 2.3 still passes.
        set(a, R.id.editText_auflagerbreite, "0");
        set(a, R.id.editText_feldlaenge1, "2");
        assertToast(a, R.string.toast_eingabe_verhaeltnis_feldlaengen);
        set(a, R.id.editText_feldlaenge2, "4.6");
        // With spans 2 and 4.6 and no support width the input passes and the location stays
        // automatic.
        assertEquals("automatisch", weiter(a).getString("ortbemessung"));
    }

    @Test
    public void hintButtonsAndMenuOpenTheirDialogs() {
        SchnittgroessenActivity a = start(querschnitt("req"));
        // Compute mode, torsion and manual location together make both the eccentricity sketch
        // button and the EFT location hint button visible.
        click(a, R.id.radioButton_schnittgroessen_berechnen, R.id.checkbox_torsionsnachweis,
                R.id.radioButton_ortbemessung_auswahl_manuell);
        int[][] sketches = {
            {R.id.button_skizze_ausmitte, R.drawable.skizze_ausmitte},
            {R.id.button_hinweis_bemessungsstelle_eft, R.drawable.skizze_bemessungsstelle_eft},
        };
        for (int[] s : sketches) {
            assertTrue(a.findViewById(s[0]).isShown());
            click(a, s[0]);
            Dialog d = ShadowDialog.getLatestDialog();
            assertTrue(d.isShowing());
            ImageView img = d.findViewById(R.id.imageview_skizze);
            // getCreatedFromResId names the drawable resource loaded into the dialog's
            // imageview_skizze, so each button must show its own sketch.
            assertEquals(s[1], shadowOf(img.getDrawable()).getCreatedFromResId());
        }
        // The ZFT hint button is only reached after switching to two spans.
        click(a, R.id.radioButton_zft, R.id.button_hinweis_bemessungsstelle_zft);
        ImageView img = ShadowDialog.getLatestDialog().findViewById(R.id.imageview_skizze);
        assertEquals(R.drawable.skizze_bemessungsstelle_zft, shadowOf(img.getDrawable()).getCreatedFromResId());

        click(a, R.id.button_hinweis_momentenausrundung);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(a.getString(R.string.hinweis_momentenausrundung), shadowOf(alert).getMessage().toString());

        // A PopupMenu with no anchor only supplies an empty Menu for onCreateOptionsMenu to fill,
        // so its items can be found by id.
        Menu m = new PopupMenu(a, null).getMenu();
        a.onCreateOptionsMenu(m);
        a.onOptionsItemSelected(m.findItem(R.id.action_settings));
        alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(a.getString(R.string.alert_dialog_hinweis_text), shadowOf(alert).getMessage().toString());
        // The restart item starts MainActivity.
        a.onOptionsItemSelected(m.findItem(R.id.action_neustart));
        assertEquals(MainActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rerunFromResultRestoresInputAndComputesAtOnce() {
        SchnittgroessenActivity a = start(querschnitt("req"));
        // Spans 4 and 6 with a negative normal force, so the restored texts can be told apart from
        // defaults.
        system(a, "4", "6");
        set(a, R.id.editText_normalkraft, "-100");
        click(a, R.id.radioButton_zft, R.id.checkbox_elastomerlager, R.id.checkbox_qk1_feld1,
                R.id.checkbox_qk1_feld2, R.id.radioButton_ortbemessung_auswahl_manuell,
                R.id.radioButton_ortbemessung_zft_stuetze_br, R.id.checkbox_biegebemessung,
                R.id.checkbox_schubbemessung);
        Bundle r = weiter(a);

        // The bundle BemessungErgebnisActivity builds for a rerun: copied keys plus "neu".
        Bundle neu = new Bundle();
        for (String k : new String[] {"h", "b", "fck", "d1", "d2", "feldlaenge1", "feldlaenge2", "leff",
                "med", "ned", "ved", "ved_red", "ted", "mperm", "auflagerbreite", "ausbaulast",
                "normalkraft", "verkehrslast1", "e"}) {
            // Bundle.getDouble gives 0.0 for keys the result bundle lacks, so every listed key is
            // copied even if the first screen never set it.
            neu.putDouble(k, r.getDouble(k));
        }
        for (String k : new String[] {"feld1", "feld2", "elastomer", "biegebemessung", "schubbemessung",
                "torsionsnachweis", "rissbreitennachweis", "schnittgroessen_berechnen", "einfeldtraeger",
                "zweilagig"}) {
            // Likewise missing booleans copy as false.
            neu.putBoolean(k, r.getBoolean(k));
        }
        for (String k : new String[] {"art", "expositionsklasse", "ortbemessung"}) {
            neu.putString(k, r.getString(k));
        }
        // The diameters go in as ints, fixed here at 16 and 14.
        neu.putInt("stabdurchmesser", 16);
        neu.putInt("buegeldurchmesser", 14);
        neu.putString("durchlauf", "neu");

        // Because setup() runs creation to the end, a "neu" start must already have started the
        // result screen, which is read below without any click.
        SchnittgroessenActivity b = start(neu);
        Intent next = shadowOf(b).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(BemessungErgebnisActivity.class.getName(), next.getComponent().getClassName());
        // Restored texts are the stored doubles as Double.toString gives them: "4.0" and "-100.0".
        assertEquals("4.0", text(b, R.id.editText_feldlaenge1));
        assertEquals("-100.0", text(b, R.id.editText_normalkraft));
        assertTrue(((RadioButton) b.findViewById(R.id.radioButton_zft)).isChecked());
        assertTrue(((RadioButton) b.findViewById(R.id.radioButton_ortbemessung_zft_stuetze_br)).isChecked());
        assertTrue(((CheckBox) b.findViewById(R.id.checkbox_elastomerlager)).isChecked());
        assertTrue(((CheckBox) b.findViewById(R.id.checkbox_qk1_feld1)).isChecked());
        // Back on this screen, the restored choices show their rows and lock the computed forces.
        for (int id : new int[] {R.id.tableLayout_lasteingabe, R.id.editText_feldlaenge2,
                R.id.tablerow_ortbemessung_zft, R.id.tableRow_med, R.id.tableRow_ved}) {
            assertTrue(b.findViewById(id).isShown());
        }
        // In compute mode the MEd field is shown but not editable.
        assertFalse(b.findViewById(R.id.editText_med).isEnabled());
        Bundle r2 = next.getExtras();
        assertEquals("zft_br", r2.getString("ortbemessung"));
        // The rerun must give the same derived values as the first pass to 1e-12.
        for (String k : new String[] {"leff", "med", "ned", "ved", "ved_red", "erfAs1", "minAs", "Mb_max"}) {
            assertEquals(k, r.getDouble(k), r2.getDouble(k), 1e-12);
        }
        // Support B right gives leff 6.3 for spans 4 and 6.
        assertEquals(6.3, r2.getDouble("leff"), 1e-12);
    }
}
