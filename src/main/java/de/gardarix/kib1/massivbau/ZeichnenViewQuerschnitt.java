/*
 * Draws a schematic of a rectangular or T-beam cross-section on an ImageView: the outline, the
 * stirrup, bar dots, and dimension lines labelled b, h, d1, d2, plus bw and hf for the T-beam.
 * set_querschnitt stores the section. onDraw scales the drawing so the real width b spans half the
 * view width in pixels, and every height uses the same factor. After drawing, the view's layout
 * height is set to fit the scaled section plus margins. With no section, or a type not handled
 * here, only the ImageView's own content is drawn.
 */
package de.gardarix.kib1.massivbau;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ZeichnenViewQuerschnitt extends ImageView {
	
	/**
	 * Stays null until set_querschnitt is called; until then onDraw falls through both instanceof
	 * checks.
	 */
	Querschnitt querschnitt = null;
	
	public ZeichnenViewQuerschnitt(Context context, AttributeSet attrs)
	{
        super(context, attrs);
	}
	
	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		// The stroke pen draws edges, stirrups and dimension lines; fuellPinsel fills the bar dots
		// and the centred labels.
		Paint umrissPinsel = new Paint();
		umrissPinsel.setColor(Color.BLACK);
		umrissPinsel.setStrokeWidth(3);
		umrissPinsel.setStyle(Style.STROKE);
		umrissPinsel.setTextSize(30);
		umrissPinsel.setTextAlign(Align.CENTER);
		
		Paint fuellPinsel = new Paint();
		fuellPinsel.setColor(Color.BLACK);
		fuellPinsel.setStyle(Style.FILL);
		fuellPinsel.setTextSize(30);
		fuellPinsel.setTextAlign(Align.CENTER);

		
		
		if (querschnitt instanceof Rechteckquerschnitt)
		{
			// b is the drawn width in pixels, and a real height maps to h/b·b pixels. Example: a
			// view width of 600 gives b = 300, and h/b = 2 gives a rectangle from (40,100) to
			// (340,700).
			int b = getWidth()/2;
			canvas.drawRect(40, 100, b+40, (float) (querschnitt.get_h()/querschnitt.get_b()*b + 100), umrissPinsel);
			// The stirrup sits 20 px inside every edge of the outline, with a corner radius of 20.
			RectF buegel = new RectF(60,120,b+20,(float) (querschnitt.get_h()/querschnitt.get_b()*b + 80));
			canvas.drawRoundRect(buegel,20,20,umrissPinsel);
			
			// Two top bars sit in the upper stirrup corners. Bottom bars span y from height+60 to
			// height+70, which is 30–40 px above the bottom edge at height+100.
			RectF stab1 = new RectF(70, 130, 80, 140);
			RectF stab2 = new RectF(b, 130, b+10, 140);
			RectF stab3 = new RectF(70, 	(float) (querschnitt.get_h()/querschnitt.get_b()*b + 60), 80, (float) (querschnitt.get_h()/querschnitt.get_b()*b + 60 + 10));
			// Integer division spaces the middle bottom bars between the corner ones. With b =
			// 300, the left edges of the seven bottom-row bars fall at 70, 127, 185, 242 and 300.
			RectF stab4 = new RectF((b+230)/4-5, 	(float) (querschnitt.get_h()/querschnitt.get_b()*b + 60), (b+230)/4+5, (float) (querschnitt.get_h()/querschnitt.get_b()*b + 60 + 10));
			RectF stab5 = new RectF((b+80)/2-5, 	(float) (querschnitt.get_h()/querschnitt.get_b()*b + 60), (b+80)/2+5, (float) (querschnitt.get_h()/querschnitt.get_b()*b + 60 + 10));
			RectF stab6 = new RectF((b+30)*3/4-5, 	(float) (querschnitt.get_h()/querschnitt.get_b()*b + 60), (b+30)*3/4+5, (float) (querschnitt.get_h()/querschnitt.get_b()*b + 60 + 10));
			RectF stab7 = new RectF(b*4/4, 	(float) (querschnitt.get_h()/querschnitt.get_b()*b + 60), b*4/4+10, (float) (querschnitt.get_h()/querschnitt.get_b()*b + 60 + 10));
		
			canvas.drawOval(stab1, fuellPinsel);
			canvas.drawOval(stab2, fuellPinsel);
			canvas.drawOval(stab3, fuellPinsel);
			canvas.drawOval(stab4, fuellPinsel);
			canvas.drawOval(stab5, fuellPinsel);
			canvas.drawOval(stab6, fuellPinsel);
			canvas.drawOval(stab7, fuellPinsel);
			
			// Width dimension above the section at y = 70, with 15 px end ticks; its label sits at
			// the midpoint (b+80)/2.
			canvas.drawLine(40, 70, b+40, 70, umrissPinsel);
			canvas.drawLine(40, 70-15, 40, 70+15, umrissPinsel);
			canvas.drawLine(b+40, 70-15, b+40, 70+15, umrissPinsel);
			canvas.drawText("b", (b+80)/2, 50, fuellPinsel);
			
			// Height dimension 110 px right of the section, with its label at half the scaled
			// height.
			canvas.drawLine(b+150, 100, b+150, (float) (querschnitt.get_h()/querschnitt.get_b()*b+100), umrissPinsel);
			canvas.drawLine(b+150-15, 100, b+150+15, 100, umrissPinsel);
			canvas.drawLine(b+150-15, (float) (querschnitt.get_h()/querschnitt.get_b()*b+100), b+150+15, (float) (querschnitt.get_h()/querschnitt.get_b()*b+100), umrissPinsel);
			canvas.drawText("h", b+190, (float) (querschnitt.get_h()/(2*querschnitt.get_b())*b+100), fuellPinsel);
			
			// The d1 and d2 marks use a fixed 35 px span at the bottom and top edges, whatever the
			// section values are.
			canvas.drawLine(b+70, (float) (querschnitt.get_h()/querschnitt.get_b()*b+65), b+70, (float) (querschnitt.get_h()/querschnitt.get_b()*b+100), umrissPinsel);
			canvas.drawLine(b+70-15, (float) (querschnitt.get_h()/querschnitt.get_b()*b+65), b+70+15, (float) (querschnitt.get_h()/querschnitt.get_b()*b+65), umrissPinsel);
			canvas.drawLine(b+70-15, (float) (querschnitt.get_h()/querschnitt.get_b()*b+100), b+70+15, (float) (querschnitt.get_h()/querschnitt.get_b()*b+100), umrissPinsel);
			canvas.drawText("d1", b+110, (float) (querschnitt.get_h()/querschnitt.get_b()*b+100), fuellPinsel);
			
			canvas.drawLine(b+70, 100, b+70, 135, umrissPinsel);
			canvas.drawLine(b+70-15, 100, b+70+15, 100, umrissPinsel);
			canvas.drawLine(b+70-15, 135, b+70+15, 135, umrissPinsel);
			canvas.drawText("d2", b+110, 135, fuellPinsel);
			
			// Writes into the existing layout params, so the view must already have them. The
			// extra 190 px covers the 100 px top margin and the room below; in the example this
			// gives 600 + 190 = 790.
			getLayoutParams().height = (int) (querschnitt.get_h()/querschnitt.get_b()*b+190);
		}
		else if (querschnitt instanceof Plattenbalken)
		{
			// The web width in pixels is w = bw/b·b, and its left edge (b−w)/2+40 centres the web
			// under the flange. Example: b = 300 px and bw/b = 0.3 give w = 90, so the web runs
			// from x 145 to 235.
			int b = getWidth()/2;
			// Eight segments trace the T outline from the flange's top-left corner: flange top,
			// right flange edge down to hf, underside in to the web, web right side down to h,
			// bottom, web left side up, left underside, and left flange edge.
			canvas.drawLine(40, 100, b+40, 100, umrissPinsel);
			canvas.drawLine(b+40, 100, b+40, (float) (querschnitt.get_hf()/querschnitt.get_b()*b+100), umrissPinsel);
			canvas.drawLine(b+40, (float) (querschnitt.get_hf()/querschnitt.get_b()*b+100), (float) ((b-querschnitt.get_bw()/querschnitt.get_b()*b)/2.0+40+querschnitt.get_bw()/querschnitt.get_b()*b), (float) (querschnitt.get_hf()/querschnitt.get_b()*b +100), umrissPinsel);
			canvas.drawLine((float) ((b-querschnitt.get_bw()/querschnitt.get_b()*b)/2.0+40+querschnitt.get_bw()/querschnitt.get_b()*b), (float) (querschnitt.get_hf()/querschnitt.get_b()*b+100), (float) ((b-querschnitt.get_bw()/querschnitt.get_b()*b)/2.0+40+querschnitt.get_bw()/querschnitt.get_b()*b), (float) (querschnitt.get_h()/querschnitt.get_b()*b+100), umrissPinsel);
			canvas.drawLine((float) ((b-querschnitt.get_bw()/querschnitt.get_b()*b)/2.0+40+querschnitt.get_bw()/querschnitt.get_b()*b), (float) (querschnitt.get_h()/querschnitt.get_b()*b+100), (float) ((b-querschnitt.get_bw()/querschnitt.get_b()*b)/2.0+40), (float) (querschnitt.get_h()/querschnitt.get_b()*b+100), umrissPinsel);
			canvas.drawLine((float) ((b-querschnitt.get_bw()/querschnitt.get_b()*b)/2.0+40), 	(float) (querschnitt.get_h()/querschnitt.get_b()*b+100), (float) ((b-querschnitt.get_bw()/querschnitt.get_b()*b)/2.0+40), (float) (querschnitt.get_hf()/querschnitt.get_b()*b+100), umrissPinsel);
			canvas.drawLine((float) ((b-querschnitt.get_bw()/querschnitt.get_b()*b)/2.0+40), 	(float) (querschnitt.get_hf()/querschnitt.get_b()*b+100), 40, (float) (querschnitt.get_hf()/querschnitt.get_b()*b+100), umrissPinsel);
			canvas.drawLine(40, 	(float) (querschnitt.get_hf()/querschnitt.get_b()*b+100), 40, 100, umrissPinsel);
			
			// The stirrup wraps only the web, 20 px inside its sides and the top and bottom edges,
			// with corner radius 10.
			RectF buegel_steg = new RectF((float) ((b-querschnitt.get_bw()/querschnitt.get_b()*b)/2.0+60),120,(float) ((b-querschnitt.get_bw()/querschnitt.get_b()*b)/2.0+20+querschnitt.get_bw()/querschnitt.get_b()*b),(float) (querschnitt.get_h()/querschnitt.get_b()*b + 80));
			canvas.drawRoundRect(buegel_steg,10,10,umrissPinsel);
			
			// stab2 and stab7 sit 30 px inside the web's left edge, stab3 and stab9 40 px left of
			// its right edge, and stab8 at the flange centre. For a web from 145 to 235 they start
			// at 175 and 195.
			RectF stab2 = new RectF((float) ((b-querschnitt.get_bw()/querschnitt.get_b()*b)/2.0+70), 130, 		(float) ((b-querschnitt.get_bw()/querschnitt.get_b()*b)/2.0+80), 140);
			RectF stab3 = new RectF((float) ((b-querschnitt.get_bw()/querschnitt.get_b()*b)/2.0+querschnitt.get_bw()/querschnitt.get_b()*b), 130, 		(float) ((b-querschnitt.get_bw()/querschnitt.get_b()*b)/2.0+10+querschnitt.get_bw()/querschnitt.get_b()*b), 140);
			RectF stab7 = new RectF((float) ((b-querschnitt.get_bw()/querschnitt.get_b()*b)/2.0+70), 	(float) (querschnitt.get_h()/querschnitt.get_b()*b + 60), (float)((b-querschnitt.get_bw()/querschnitt.get_b()*b)/2.0+80), (float) (querschnitt.get_h()/querschnitt.get_b()*b + 60 + 10));
			RectF stab8 = new RectF((b+80)/2-5, 	(float) (querschnitt.get_h()/querschnitt.get_b()*b + 60), (b+80)/2+5, (float) (querschnitt.get_h()/querschnitt.get_b()*b + 60 + 10));
			RectF stab9 = new RectF((float) ((b-querschnitt.get_bw()/querschnitt.get_b()*b)/2.0+querschnitt.get_bw()/querschnitt.get_b()*b), 	(float) (querschnitt.get_h()/querschnitt.get_b()*b + 60), (float) ((b-querschnitt.get_bw()/querschnitt.get_b()*b)/2.0+10+querschnitt.get_bw()/querschnitt.get_b()*b), (float) (querschnitt.get_h()/querschnitt.get_b()*b + 60 + 10));
			
			canvas.drawOval(stab2, fuellPinsel);
			canvas.drawOval(stab3, fuellPinsel);
			canvas.drawOval(stab7, fuellPinsel);
			canvas.drawOval(stab8, fuellPinsel);
			canvas.drawOval(stab9, fuellPinsel);
			
			canvas.drawLine(40, 70, b+40, 70, umrissPinsel);
			canvas.drawLine(40, 70-15, 40, 70+15, umrissPinsel);
			canvas.drawLine(b+40, 70-15, b+40, 70+15, umrissPinsel);
			canvas.drawText("b", (b+80)/2, 50, fuellPinsel);
			
			// The bw dimension lies below the web at h+130, with its label at h+170, which still
			// fits within the layout height of h+190.
			canvas.drawLine((float) ((b-querschnitt.get_bw()/querschnitt.get_b()*b)/2.0+40), 	(float) ((querschnitt.get_h()/querschnitt.get_b()*b)+130), (float) ((b-querschnitt.get_bw()/querschnitt.get_b()*b)/2.0+40+querschnitt.get_bw()/querschnitt.get_b()*b), (float) ((querschnitt.get_h()/querschnitt.get_b()*b+130)), umrissPinsel); 
			canvas.drawLine((float) ((b-querschnitt.get_bw()/querschnitt.get_b()*b)/2.0+40), 	(float) ((querschnitt.get_h()/querschnitt.get_b()*b)+115), (float) ((b-querschnitt.get_bw()/querschnitt.get_b()*b)/2.0+40), 	(float) ((querschnitt.get_h()/querschnitt.get_b()*b+145)), umrissPinsel);
			canvas.drawLine((float) ((b-querschnitt.get_bw()/querschnitt.get_b()*b)/2.0+40+querschnitt.get_bw()/querschnitt.get_b()*b), (float) ((querschnitt.get_h()/querschnitt.get_b()*b)+115), (float) ((b-querschnitt.get_bw()/querschnitt.get_b()*b)/2.0+40+querschnitt.get_bw()/querschnitt.get_b()*b), (float) (querschnitt.get_h()/querschnitt.get_b()*b+145), umrissPinsel);
			canvas.drawText("bw", (b+80)/2, (float) (querschnitt.get_h()/querschnitt.get_b()*b+170), fuellPinsel);
			
			// The h dimension moves out to b+230 to leave room for the hf dimension at b+150.
			canvas.drawLine(b+230, 100, b+230, (float) (querschnitt.get_h()/querschnitt.get_b()*b+100), umrissPinsel);
			canvas.drawLine(b+230-15, 100, b+230+15, 100, umrissPinsel);
			canvas.drawLine(b+230-15, (float) (querschnitt.get_h()/querschnitt.get_b()*b+100), b+230+15, (float) (querschnitt.get_h()/querschnitt.get_b()*b+100), umrissPinsel);
			canvas.drawText("h", (b+270), (float) (querschnitt.get_h()/(2*querschnitt.get_b())*b+100), fuellPinsel);
			
			canvas.drawLine(b+150, 100, b+150, (float) (querschnitt.get_hf()/querschnitt.get_b()*b+100), umrissPinsel);
			canvas.drawLine(b+150-15, 100, b+150+15, 100, umrissPinsel);
			canvas.drawLine(b+150-15, (float) (querschnitt.get_hf()/querschnitt.get_b()*b+100), b+150+15, (float) (querschnitt.get_hf()/querschnitt.get_b()*b+100), umrissPinsel);
			canvas.drawText("hf", (b+190), (float) (querschnitt.get_hf()/(2*querschnitt.get_b())*b+100), fuellPinsel);
			
			canvas.drawLine(b+70, (float) (querschnitt.get_h()/querschnitt.get_b()*b+65), b+70, (float) (querschnitt.get_h()/querschnitt.get_b()*b+100), umrissPinsel);
			canvas.drawLine(b+70-15, (float) (querschnitt.get_h()/querschnitt.get_b()*b+65), b+70+15, (float) (querschnitt.get_h()/querschnitt.get_b()*b+65), umrissPinsel);
			canvas.drawLine(b+70-15, (float) (querschnitt.get_h()/querschnitt.get_b()*b+100), b+70+15, (float) (querschnitt.get_h()/querschnitt.get_b()*b+100), umrissPinsel);
			canvas.drawText("d1", b+110, (float) (querschnitt.get_h()/querschnitt.get_b()*b+100), fuellPinsel);
			
			canvas.drawLine(b+70, 100, b+70, 135, umrissPinsel);
			canvas.drawLine(b+70-15, 100, b+70+15, 100, umrissPinsel);
			canvas.drawLine(b+70-15, 135, b+70+15, 135, umrissPinsel);
			canvas.drawText("d2", b+110, 135, fuellPinsel);
			
			getLayoutParams().height = (int) (querschnitt.get_h()/querschnitt.get_b()*b+190);
		}
	}
	
	/**
	 * Only stores the section; nothing here triggers a redraw, so the new section shows on the
	 * next onDraw.
	 */
	public void set_querschnitt (Querschnitt querschnitt)
	{
		this.querschnitt = querschnitt;
	}
}
