/*
 * Clips the ImageView's normal drawing to a rounded rectangle the size of the view, adds a dark
 * layer while touching is set, then draws a mark over the middle half. The setters only store
 * values and trigger no redraw, so callers set the radius, bitmaps and answer flags and then
 * invalidate. The file name and image id are kept so callers can tell which word and picture a
 * card shows.
 */
package com.evrinor.learnarabic.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.widget.ImageView;

/**
 * A picture card: drawn with rounded corners, darkened while held, and with the correct or wrong
 * mark drawn over the picture once answered.
 */
public class RoundedImageView extends ImageView {
    /**
     * Read by onDraw. Being public, it can be set directly as well as through setTouch.
     */
    public boolean touching;
    public boolean locked;
    private float cornerRadius;
    private Bitmap bmCorrect, bmWrong;
    private boolean answerCorrect, answerWrong;
    private String fileName;
    private int idImage;
    private final Path clip = new Path();
    private final RectF bounds = new RectF();
    private final Rect markBounds = new Rect();

    public RoundedImageView(Context context) {
        super(context);
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public void setBmCorrect(Bitmap bmCorrect) {
        this.bmCorrect = bmCorrect;
    }

    public void setBmWrong(Bitmap bmWrong) {
        this.bmWrong = bmWrong;
    }

    public void setAnswerCorrect(boolean answerCorrect) {
        this.answerCorrect = answerCorrect;
    }

    public void setAnswerWrong(boolean answerWrong) {
        this.answerWrong = answerWrong;
    }

    public void setTouch(boolean touching) {
        this.touching = touching;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getIdImage() {
        return idImage;
    }

    public void setIdImage(int idImage) {
        this.idImage = idImage;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on every draw from the current size and radius, so a resize or a new
        // radius needs no extra step.
        bounds.set(0, 0, getWidth(), getHeight());
        clip.reset();
        clip.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        // save and restore limit the clip, so the mark drawn after restore is not cut by the
        // rounded corners.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        if (touching) {
            // An alpha of 0x80 out of 0xFF makes the black about half transparent, and it darkens
            // only inside the clip.
            canvas.drawColor(0x80000000);
        }
        canvas.restore();
        // Correct wins when both flags are set. With neither flag set, or with the chosen bitmap
        // unset, no mark is drawn.
        Bitmap mark = answerCorrect ? bmCorrect : answerWrong ? bmWrong : null;
        if (mark != null) {
            // The mark covers the middle half of the card.
            markBounds.set(getWidth() / 4, getHeight() / 4, getWidth() * 3 / 4, getHeight() * 3 / 4);
            // A null source rect draws the whole bitmap scaled into markBounds: on a 200×120 card,
            // that is (50,30) to (150,90).
            canvas.drawBitmap(mark, null, markBounds, null);
        }
    }
}
