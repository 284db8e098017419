package com.garnetec.core.controls.videotrimmer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * One handle of a RangeSeekBarView: its index (0 left, 1 right), its value in percent of the
 * video and its position in pixels on the bar, and the bitmap it is drawn with.
 */
public class Thumb {
    private final int index;
    private float value;
    private float pos;
    private final Bitmap bitmap;

    Thumb(int index, int widthBitmap, int heightBitmap) {
        this.index = index;
        this.bitmap = Bitmap.createBitmap(widthBitmap, heightBitmap, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint grip = new Paint();
        grip.setColor(Color.GRAY);
        canvas.drawRect(widthBitmap * 0.4f, heightBitmap * 0.3f, widthBitmap * 0.6f, heightBitmap * 0.7f, grip);
    }

    public int getIndex() {
        return index;
    }

    public float getValue() {
        return value;
    }

    void setValue(float value) {
        this.value = value;
    }

    public float getPos() {
        return pos;
    }

    void setPos(float pos) {
        this.pos = pos;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getWidthBitmap() {
        return bitmap.getWidth();
    }
}
