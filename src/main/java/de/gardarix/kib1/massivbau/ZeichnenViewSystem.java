/*
 * Draws a beam sketch for one span or for two spans. The upper part is a top view with support
 * blocks and dimension lines; the lower part is a structural diagram with support triangles,
 * optional red load marks and labelled circles. Callers store the geometry and the flags through
 * the set_ methods, and onDraw reads them on every pass. Positions come from the view width, so
 * the picture rescales with the view. The setters only assign fields, so a new value shows after
 * the next draw, which a caller can request with invalidate(). In two-span mode, l1 and l2 matter
 * only as a ratio that splits the pixel length between the outer supports' inner faces.
 */
package de.gardarix.kib1.massivbau;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ZeichnenViewSystem extends ImageView {

    //Variabeln
    double l1;
    /**
     * Span lengths in any unit. Only the two-span branch reads l1 and l2, and only their ratio
     * changes the picture.
     */
    double l2;

    /**
     * Chooses the branch in onDraw: true gives the single-span drawing, false gives the two-span
     * drawing with a middle support. It starts true, so one span shows until
     * set_einfeldtraeger(false) is called.
     */
    Boolean einfeldtraeger = true;
    /**
     * dgk, nk and qk each switch on one red load mark: a line labelled g, an arrow labelled N at
     * the right end, and a line labelled q.
     */
    boolean dgk = false;
    boolean nk = false;
    boolean qk = false;
    /**
     * Read only in the two-span branch while qk is true. They decide whether the q line covers
     * field 1, field 2 or both.
     */
    boolean q1f1 = false;
    boolean q1f2 = false;

    public ZeichnenViewSystem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The paints are rebuilt on every call. fuellPinsel's text alignment is switched to LEFT or
     * RIGHT for single labels and then set back to CENTER, so each label's position depends on the
     * alignment change just before it.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //Initialise Brushes
        //Brush for system outline
        Paint umrissPinsel = new Paint();
        umrissPinsel.setColor(Color.BLACK);
        umrissPinsel.setStrokeWidth(3);
        umrissPinsel.setStyle(Paint.Style.STROKE);
        umrissPinsel.setTextSize(30);
        umrissPinsel.setTextAlign(Paint.Align.CENTER);
        //fill Brush
        Paint fuellPinsel = new Paint();
        fuellPinsel.setColor(Color.BLACK);
        fuellPinsel.setStyle(Paint.Style.FILL);
        fuellPinsel.setTextSize(30);
        fuellPinsel.setTextAlign(Paint.Align.CENTER);
        //load Brush
        Paint lastenPinsel = new Paint();
        // Load marks are red and 5 px wide against the 3 px black outline, so they stand apart
        // from the structure.
        lastenPinsel.setColor(Color.RED);
        lastenPinsel.setStyle(Paint.Style.FILL);
        lastenPinsel.setStrokeWidth(5);
        //Kontrolle in welchen Zustand sich das System befindet
        if (einfeldtraeger) {

            //Zeichnen Paramenter
            int breite = getWidth()-20;
            // Example with a 1020 px wide view: breite = 1000 and hoehe = 100. The top view then
            // spans x 10 to 1010, and the support blocks end at y = breite/4 = 250.
            int hoehe = breite/10;

            //Zeichnen Auflager
            canvas.drawRect(10,10,breite+10,hoehe+10, umrissPinsel);
            // Left support: a filled strip under the beam and an outlined block below it, from x
            // 10 to breite/10+5 (105 for breite 1000). The strip starts 2 px inside the outline's
            // left edge.
            canvas.drawRect(12,hoehe+10,breite/10+5,hoehe+25,fuellPinsel);
            canvas.drawRect(10,hoehe+25,breite/10+5,breite/4, umrissPinsel);
            // The right support mirrors the left one. (9*breite+150)/10 is 915 for breite 1000,
            // which gives the same 95 px block width up to breite+10.
            canvas.drawRect((9 * breite + 150) / 10,hoehe+10,breite+8,hoehe+25,fuellPinsel);
            canvas.drawRect((9 * breite + 150) / 10,hoehe+25,breite+10,breite/4, umrissPinsel);

            //Zeichnen Länge des Systems
            canvas.drawLine(10,breite / 4 + 30,(9 * breite + 150) / 10 ,breite / 4 + 30, umrissPinsel);
            // Ticks at 10, at the left inner face and at the right inner face split the dimension
            // line into the support width and the clear span.
            canvas.drawLine(10,breite / 4 + 15,10,breite / 4 + 45,umrissPinsel);
            canvas.drawLine(breite/10+5,breite / 4 + 15,breite/10+5,breite / 4 + 45, umrissPinsel);
            canvas.drawLine((9 * breite + 150) / 10, breite / 4 + 15, (9 * breite + 150) / 10, breite / 4 + 45, umrissPinsel);

            //Auflagerbreite Text
            fuellPinsel.setTextAlign(Paint.Align.LEFT);
            // Left-aligned so the text starts at the outer left edge. The next line resets to
            // CENTER for the centred field label.
            canvas.drawText("Auflagerbreite",10,breite/4+100,fuellPinsel);
            fuellPinsel.setTextAlign(Paint.Align.CENTER);
            //Länge Feld 1 Text
            canvas.drawText("Länge Feld 1", breite/2+10, breite/4+70, fuellPinsel);

            //Zeichnen Lager
            //Balken
            canvas.drawLine((breite+150)/20,breite/4+170,(19*breite+250)/20,breite/4+170, umrissPinsel);

            //linkes Lager
            canvas.drawLine((breite+150)/20+20, breite/4+170-33, (breite+150)/20-30, breite/4+220, umrissPinsel);
            // The two slanted lines start 33 px above the beam and cross near the beam axis.
            // Together with the base at +220 they form a triangle centred on (breite+150)/20, the
            // middle of the left block (57 for breite 1000).
            canvas.drawLine((breite+150)/20-20, breite/4+170-33, (breite+150)/20+30, breite/4+220, umrissPinsel);
            canvas.drawLine((breite+150)/20-30, breite/4+220, (breite+150)/20+30, breite/4+220, umrissPinsel);

            //rechtes Lager
            canvas.drawLine((19*breite+250)/20+20, breite/4+170-33, (19*breite+250)/20-30, breite/4+220, umrissPinsel);
            // Same triangle, centred on (19*breite+250)/20, the middle of the right block (962 for
            // breite 1000). It adds a second base line at +230 that the left support does not
            // have.
            canvas.drawLine((19*breite+250)/20-20, breite/4+170-33, (19*breite+250)/20+30, breite/4+220, umrissPinsel);
            canvas.drawLine((19*breite+250)/20-30, breite/4+220, (19*breite+250)/20+30, breite/4+220, umrissPinsel);
            canvas.drawLine((19*breite+250)/20-35, breite/4+230, (19*breite+250)/20+35, breite/4+230, umrissPinsel);

            //Lasten zeichnen
            fuellPinsel.setTextAlign(Paint.Align.LEFT);
            // fuellPinsel is still left-aligned here, so the g and q labels start 20 px right of
            // the right support axis.
            if (dgk) {
                canvas.drawLine((breite+150)/20,breite/4+150,(19*breite+250)/20,breite/4+150, lastenPinsel);
                canvas.drawText("g",(19*breite+250)/20+20, breite/4+155,fuellPinsel);
            }

            if (qk) {
                // The q line sits 50 px above the beam, above the g line at 20 px, so both stay
                // visible when both flags are set.
                canvas.drawLine((breite+150)/20,breite/4+120,(19*breite+250)/20,breite/4+120, lastenPinsel);
                canvas.drawText("q",(19*breite+250)/20+20,breite/4+125,fuellPinsel);
            }

            fuellPinsel.setTextAlign(Paint.Align.CENTER);
            // Red line from just right of the right support axis to the view's right edge, at beam
            // height. Two 15 px strokes start at the tip through separate moveTo calls and form an
            // arrowhead pointing back at the support. The N label is centred 25 px right of the
            // tip.
            if (nk) {
                canvas.drawLine((19 * breite + 250) / 20 +5,breite/4+170,getWidth(),breite/4+170, lastenPinsel);
                Path pfeil = new Path();
                pfeil.moveTo((19 * breite + 250) / 20 + 5, breite / 4 + 170);
                pfeil.lineTo((19 * breite + 250) / 20 + 20, breite / 4 + 155);
                pfeil.moveTo((19 * breite + 250) / 20 + 5, breite / 4 + 170);
                pfeil.lineTo((19 * breite + 250) / 20 + 20, breite / 4 + 185);
                canvas.drawPath(pfeil,lastenPinsel);
                canvas.drawText("N",(19*breite+250)/20+30,breite/4+200,fuellPinsel);
            }

            //Zeichnen Freikörperbild Feldnummern und Momentengelenke
            //Feld 1
            canvas.drawCircle((breite + 150) / 20, breite / 4 + 260, 25, umrissPinsel);
            // Each label's baseline is 10 px below its circle centre, so the 30 px text sits
            // roughly inside the 25 px radius circle.
            canvas.drawText("a",(breite + 150) / 20, breite / 4 + 270,fuellPinsel);
            canvas.drawCircle(breite/2+10, breite / 4 + 260, 25, umrissPinsel);
            canvas.drawText("f1",breite/2+10, breite / 4 + 270,fuellPinsel);
            canvas.drawCircle((19*breite+250)/20, breite / 4 + 260, 25, umrissPinsel);
            canvas.drawText("c",(19*breite+250)/20, breite / 4 + 270,fuellPinsel);

            //Feldlänge
            canvas.drawLine((breite + 150) / 20, breite / 4 + 310, (19 * breite + 250) / 20, breite / 4 + 310, umrissPinsel);
            // This dimension runs between the support axes (57 to 962 for breite 1000), unlike the
            // upper one, which runs to the inner faces.
            canvas.drawLine((breite + 150) / 20, breite / 4 + 295, (breite + 150) / 20, breite / 4 + 325, umrissPinsel);
            canvas.drawLine((19 * breite + 250) / 20, breite / 4 + 295, (19 * breite + 250) / 20, breite / 4 + 325, umrissPinsel);
            canvas.drawText("leff1",breite/2+10, breite / 4 + 365,fuellPinsel);


        } else if (!einfeldtraeger){
            //Datenvorbereitung
            int breite = getWidth()-20;
            int hoehe = breite/10;
            // Clear distance between the outer supports' inner faces: 1000 − 2·95 = 810 px for
            // breite 1000.
            int lTraeger = breite - (breite/10 - 5) * 2;

            //Feldlängen auf die Trägerlänge in Pixeln skalieren
            double z = (l1 + l2) / lTraeger;
            // z is length units per pixel, so lFeld1 + lFeld2 is lTraeger apart from truncation.
            // Example: l1 = 4, l2 = 6 and lTraeger = 810 give z = 10/810, lFeld1 = 324 and lFeld2
            // = 486. If l1 and l2 are both 0, z is 0, both divisions give NaN, and the int cast
            // turns each into 0.
            int lFeld1 = (int) (l1 / z);
            int lFeld2 = (int) (l2 / z);

            //Zeichnen Paramenter
            //Zeichnen Auflager
            canvas.drawRect(10,10,breite+10,hoehe+10, umrissPinsel);
            canvas.drawRect(12,hoehe+10,breite/10+5,hoehe+25,fuellPinsel);
            canvas.drawRect(10,hoehe+25,breite/10+5,breite/4, umrissPinsel);
            // Middle block, 95 px wide like the outer ones. For breite 1000 and lFeld1 = 324 the
            // outline runs from 381 to 476, centred near (breite+50)/10+lFeld1 = 429, which is the
            // left inner face (105) plus lFeld1. The filled strip is inset 2 px on each side.
            canvas.drawRect((breite+150)/20+lFeld1+2,hoehe+10,(breite*3+50)/20+lFeld1-2,hoehe+25,fuellPinsel);
            canvas.drawRect((breite+150)/20+lFeld1,hoehe+25,(breite*3+50)/20+lFeld1,breite/4, umrissPinsel);

            canvas.drawRect((9 * breite + 150) / 10,hoehe+10,breite+8,hoehe+25,fuellPinsel);
            canvas.drawRect((9 * breite + 150) / 10,hoehe+25,breite+10,breite/4, umrissPinsel);

            //Zeichnen Länge des Systems
            canvas.drawLine(10,breite / 4 + 30,(9 * breite + 150) / 10 ,breite / 4 + 30, umrissPinsel);
            canvas.drawLine(10,breite / 4 + 15,10,breite / 4 + 45,umrissPinsel);
            canvas.drawLine(breite/10+5,breite / 4 + 15,breite/10+5,breite / 4 + 45, umrissPinsel);
            // Extra tick on the middle support axis, splitting the clear length into the two field
            // parts.
            canvas.drawLine((breite+50)/10+lFeld1,breite / 4 + 15,(breite+50)/10+lFeld1,breite / 4 + 45, umrissPinsel);
            canvas.drawLine((9 * breite + 150) / 10, breite / 4 + 15, (9 * breite + 150) / 10, breite / 4 + 45, umrissPinsel);

            //Auflagerbreite Text
            fuellPinsel.setTextAlign(Paint.Align.LEFT);
            canvas.drawText("Auflagerbreite",10,breite/4+100,fuellPinsel);
            //Länge Feld 1 Text
            canvas.drawText("Länge Feld 1", breite/10+5, breite/4+70, fuellPinsel);

            // Right alignment makes the field 2 text end at the right inner face, mirroring the
            // field 1 text, which starts at the left inner face.
            fuellPinsel.setTextAlign(Paint.Align.RIGHT);
            //Länge Feld 2 Text
            canvas.drawText("Länge Feld 2", (9*breite+150)/10, breite/4+70, fuellPinsel);
            fuellPinsel.setTextAlign(Paint.Align.CENTER);


            //Zeichnen Freikörperbild
            //Balken
            canvas.drawLine((breite+150)/20,breite/4+170,(19*breite+250)/20,breite/4+170, umrissPinsel);

            //linkes Lager
            canvas.drawLine((breite+150)/20+20, breite/4+170-33, (breite+150)/20-30, breite/4+220, umrissPinsel);
            canvas.drawLine((breite+150)/20-20, breite/4+170-33, (breite+150)/20+30, breite/4+220, umrissPinsel);
            canvas.drawLine((breite+150)/20-30, breite/4+220, (breite+150)/20+30, breite/4+220, umrissPinsel);

            //mittleres Lager
            canvas.drawLine((breite+50)/10+lFeld1+20, breite/4+170-33, (breite+50)/10+lFeld1-30, breite/4+220, umrissPinsel);
            // The middle triangle and its double base sit on (breite+50)/10+lFeld1, the same x as
            // the middle block and its tick, so the two views line up.
            canvas.drawLine((breite+50)/10+lFeld1-20, breite/4+170-33, (breite+50)/10+lFeld1+30, breite/4+220, umrissPinsel);
            canvas.drawLine((breite+50)/10+lFeld1-30, breite/4+220, (breite+50)/10+lFeld1+30, breite/4+220, umrissPinsel);
            canvas.drawLine((breite+50)/10+lFeld1-35, breite/4+230, (breite+50)/10+lFeld1+35, breite/4+230, umrissPinsel);

            //rechtes Lager
            canvas.drawLine((19*breite+250)/20+20, breite/4+170-33, (19*breite+250)/20-30, breite/4+220, umrissPinsel);
            canvas.drawLine((19*breite+250)/20-20, breite/4+170-33, (19*breite+250)/20+30, breite/4+220, umrissPinsel);
            canvas.drawLine((19*breite+250)/20-30, breite/4+220, (19*breite+250)/20+30, breite/4+220, umrissPinsel);
            canvas.drawLine((19*breite+250)/20-35, breite/4+230, (19*breite+250)/20+35, breite/4+230, umrissPinsel);

            //Lasten zeichnen
            fuellPinsel.setTextAlign(Paint.Align.LEFT);
            if (dgk) {
                canvas.drawLine((breite+150)/20,breite/4+150,(19*breite+250)/20,breite/4+150, lastenPinsel);
                canvas.drawText("g",(19*breite+250)/20+20, breite/4+155,fuellPinsel);
            }

            if (qk) {
                // The q label is drawn whenever qk is set. If neither field flag is set, no q line
                // appears.
                canvas.drawText("q",(19*breite+250)/20+20,breite/4+125,fuellPinsel);
                if (q1f1) {
                    // The field 1 segment runs from the left axis to the middle axis, and the
                    // field 2 segment continues from there to the right axis. With both flags set
                    // they join into one line.
                    canvas.drawLine((breite+150)/20,breite/4+120,(breite+50)/10+lFeld1,breite/4+120, lastenPinsel);
                }
                if (q1f2) {
                    canvas.drawLine((breite+50)/10+lFeld1,breite/4+120,(19*breite+250)/20,breite/4+120, lastenPinsel);
                }
            }

            fuellPinsel.setTextAlign(Paint.Align.CENTER);
            if (nk) {
                canvas.drawLine((19 * breite + 250) / 20 + 5, breite / 4 + 170, getWidth(), breite / 4 + 170, lastenPinsel);
                Path pfeil = new Path();
                pfeil.moveTo((19 * breite + 250) / 20 + 5, breite / 4 + 170);
                pfeil.lineTo((19 * breite + 250) / 20 + 20, breite / 4 + 155);
                pfeil.moveTo((19 * breite + 250) / 20 + 5, breite / 4 + 170);
                pfeil.lineTo((19 * breite + 250) / 20 + 20, breite / 4 + 185);
                canvas.drawPath(pfeil, lastenPinsel);
                canvas.drawText("N", (19 * breite + 250) / 20 + 30, breite / 4 + 200, fuellPinsel);
            }

            //Zeichnen Freikörperbild Feldnummern und Momentengelenke
            //Felder
            canvas.drawCircle((breite + 150) / 20, breite / 4 + 260, 25, umrissPinsel);
            canvas.drawText("a",(breite + 150) / 20, breite / 4 + 270,fuellPinsel);
            // Field numbers sit at each field's midpoint: f1 is lFeld1/2 right of the left axis
            // and f2 is lFeld2/2 left of the right axis. That gives 219 and 719 for the 324/486
            // example.
            canvas.drawCircle((breite+150)/20+lFeld1/2, breite / 4 + 260, 25, umrissPinsel);
            canvas.drawText("f1",(breite+150)/20+lFeld1/2, breite / 4 + 270,fuellPinsel);
            canvas.drawCircle((19*breite+250)/20-lFeld2/2, breite / 4 + 260, 25, umrissPinsel);
            canvas.drawText("f2",(19*breite+250)/20-lFeld2/2, breite / 4 + 270,fuellPinsel);
            canvas.drawCircle((19*breite+250)/20, breite / 4 + 260, 25, umrissPinsel);
            canvas.drawText("c",(19*breite+250)/20, breite / 4 + 270,fuellPinsel);
            //Gelenke
            canvas.drawCircle((breite+50)/10+lFeld1-60, breite / 4 + 205, 25, umrissPinsel);
            // The bl and br circles sit 60 px left and right of the middle support axis, 35 px
            // below the beam, one on each side of that support.
            canvas.drawText("bl",(breite+50)/10+lFeld1-60, breite / 4 + 215,fuellPinsel);
            canvas.drawCircle((breite+50)/10+lFeld1+60, breite / 4 + 205, 25, umrissPinsel);
            canvas.drawText("br",(breite+50)/10+lFeld1+60, breite / 4 + 215,fuellPinsel);


            //Feldlänge
            canvas.drawLine((breite + 150) / 20, breite / 4 + 310, (19 * breite + 250) / 20, breite / 4 + 310, umrissPinsel);
            canvas.drawLine((breite + 150) / 20, breite / 4 + 295, (breite + 150) / 20, breite / 4 + 325, umrissPinsel);
            // The middle tick splits the effective-length line at the middle axis. leff1 is
            // left-aligned at the left axis and leff2 right-aligned at the right axis, so the two
            // labels grow away from each other whatever the split.
            canvas.drawLine((breite + 50) / 10 + lFeld1, breite / 4 + 295, (breite + 50) / 10 + lFeld1, breite / 4 + 325, umrissPinsel);
            canvas.drawLine((19 * breite + 250) / 20, breite / 4 + 295, (19 * breite + 250) / 20, breite / 4 + 325, umrissPinsel);
            fuellPinsel.setTextAlign(Paint.Align.LEFT);
            canvas.drawText("leff1",(breite + 150) / 20, breite / 4 + 365,fuellPinsel);
            fuellPinsel.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText("leff2",(19*breite+250)/20, breite / 4 + 365,fuellPinsel);
            fuellPinsel.setTextAlign(Paint.Align.CENTER);
        }
    }

    public void set_l1(double l1) {
        this.l1 = l1;
    }
    public void set_l2(double l2) {
        this.l2 = l2;
    }
    /**
     * Passing false switches onDraw to the two-span drawing, which also reads l1, l2, q1f1 and
     * q1f2.
     */
    public void set_einfeldtraeger(boolean einfeldtraeger) {
        this.einfeldtraeger = einfeldtraeger;
    }
    public void set_dgk(boolean dgk) {
        this.dgk = dgk;
    }
    public void set_nk(boolean nk) {
        this.nk = nk;
    }
    public void set_qk(boolean qk) {
        this.qk = qk;
    }
    public void set_q1f1(boolean q1f1) {
        this.q1f1 = q1f1;
    }
    public void set_q1f2(boolean q1f2) {
        this.q1f2 = q1f2;
    }
}
