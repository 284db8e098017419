/*
 * Draws one filled white bar over the part of its width between two percentages. Each range-bar
 * callback goes through updateBound, which replaces one bound, keeps the other and then redraws.
 * Before any callback the bar spans the full width.
 */
package com.garnetec.core.controls.videotrimmer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Thin bar under the timeline that marks the selected range of a RangeSeekBarView. It listens
 * to the range bar, and updateBackgroundRect sets both bounds (in percent) at once.
 */
public class ProgressBarView extends View implements OnRangeSeekBarListener {
    private static final int HEIGHT_DP = 4;

    private final Paint rangePaint = new Paint();
    private float startValue = 0f;
    private float endValue = 100f;

    public ProgressBarView(Context context) {
        this(context, null);
    }

    public ProgressBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rangePaint.setColor(Color.WHITE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Four dp in pixels, e.g. 10 px at density 2.5. resolveSize lets an exact or smaller
        // parent limit win.
        int height = (int) (HEIGHT_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    public void updateBackgroundRect(float startValue, float endValue) {
        this.startValue = startValue;
        this.endValue = endValue;
        invalidate();
    }

    /**
     * Index 0 moves the start bound, and any other index moves the end bound.
     */
    private void updateBound(int index, float value) {
        if (index == 0) {
            updateBackgroundRect(value, endValue);
        } else {
            updateBackgroundRect(startValue, value);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Percent to pixels, e.g. width 400 with bounds 25 and 75 fills x 100 to 300 over the full
        // height.
        canvas.drawRect(getWidth() * startValue / 100f, 0, getWidth() * endValue / 100f, getHeight(), rangePaint);
    }

    @Override
    public void onCreate(RangeSeekBarView rangeSeekBarView, int index, float value) {
        // Creation, drag start, each move and drag end are all handled alike, so the bar tracks
        // the thumb values at every stage.
        updateBound(index, value);
    }

    @Override
    public void onSeek(RangeSeekBarView rangeSeekBarView, int index, float value) {
        updateBound(index, value);
    }

    @Override
    public void onSeekStart(RangeSeekBarView rangeSeekBarView, int index, float value) {
        updateBound(index, value);
    }

    @Override
    public void onSeekStop(RangeSeekBarView rangeSeekBarView, int index, float value) {
        updateBound(index, value);
    }
}
