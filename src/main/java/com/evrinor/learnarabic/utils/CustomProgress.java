/*
 * Paints a gray track over the whole view, then a yellow bar over its left part. The bar's width
 * comes from the value passed to setProgress, which also asks for a redraw.
 */
package com.evrinor.learnarabic.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** The level's progress bar: the share of questions passed, filled from the left. */
public class CustomProgress extends View {
    private final Paint track = new Paint();
    private final Paint fill = new Paint();
    private int progress;

    public CustomProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        track.setColor(Color.rgb(207, 216, 220));
        fill.setColor(Color.rgb(255, 193, 7));
    }

    /** Sets the filled share, 0 to 100. */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), track);
        // Dividing by 100f keeps the fraction: at width 250 and progress 33, the bar ends at 82.5.
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), fill);
    }
}
