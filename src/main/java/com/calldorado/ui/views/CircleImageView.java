/*
 * Draws the image clipped to the largest circle that fits inside the padding, then strokes a
 * border ring inside that circle's edge. setBorderColor and setBorderWidth change the shared paint
 * and request a redraw. The path is rebuilt on each draw from the current size.
 */
package com.calldorado.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.ImageView;

/**
 * An ImageView drawn as a circle inside its padding, with a border of the given colour and width.
 */
public class CircleImageView extends ImageView {

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path circle = new Path();

    public CircleImageView(Context context) {
        super(context);
        // A new Paint has stroke width 0, so no border is drawn until setBorderWidth sets a
        // positive width.
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    public void setBorderWidth(int width) {
        borderPaint.setStrokeWidth(width);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float x = getPaddingLeft() + width / 2f;
        float y = getPaddingTop() + height / 2f;
        // Example: a 100x60 content area centred at (50,30) gives radius 30, so the image is cut
        // to a circle 60 wide.
        float radius = Math.min(width, height) / 2f;
        circle.reset();
        circle.addCircle(x, y, radius, Path.Direction.CW);
        // save and restore limit the clip to the image, so the border drawn afterwards is not
        // clipped.
        canvas.save();
        canvas.clipPath(circle);
        super.onDraw(canvas);
        canvas.restore();
        if (borderPaint.getStrokeWidth() > 0) {
            // The ring is inset by half the stroke width so the whole stroke lies inside the
            // circle. With radius 30 and width 4, it is drawn at radius 28 and covers 26 to 30.
            canvas.drawCircle(x, y, radius - borderPaint.getStrokeWidth() / 2, borderPaint);
        }
    }
}
