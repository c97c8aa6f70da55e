package de.gardarix.kib1.massivbau;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import org.robolectric.Robolectric;

/**
 * Types a section into QuerschnittActivity and returns the intent its Weiter starts, as the
 * forces screen receives it: C30/37, h = 0.6 m, d1 = d2 = 0.05 m.
 */
final class QuerschnittEingabe {

    private QuerschnittEingabe() {
    }

    /** art "req" (hf and bw unused) or "plaba". */
    static Intent weiter(String art, double b, double hf, double bw) {
        QuerschnittActivity q = Robolectric.setupActivity(QuerschnittActivity.class);
        if (art.equals("plaba")) {
            ((RadioButton) q.findViewById(R.id.radioButton_qs_plaba)).setChecked(true);
            set(q, R.id.editText_hf, hf);
            set(q, R.id.editText_bw, bw);
        }
        set(q, R.id.editText_b, b);
        set(q, R.id.editText_h, 0.6);
        set(q, R.id.editText_d1, 0.05);
        set(q, R.id.editText_d2, 0.05);
        ((Spinner) q.findViewById(R.id.spinner_betondruckfestigkeit)).setSelection(3); // C30/37
        q.findViewById(R.id.button_querschnitt_weiter).performClick();
        return shadowOf(q).getNextStartedActivity();
    }

    private static void set(QuerschnittActivity q, int id, double value) {
        ((EditText) q.findViewById(id)).setText(Double.toString(value));
    }
}
