package com.garnetec.core.controls.videotrimmer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Bar with two thumbs that select a range of a video, in percent of its length. Thumb 0 is the
 * start, thumb 1 the end. The thumbs are drawn outside the range: the left thumb's right edge and
 * the right thumb's left edge mark its bounds, so the usable track is the view width less two
 * thumb widths. After initMaxWidth the range can be no wider than it is then; dragging one thumb
 * further drags the other along. Listeners hear about creation, drag start, each move and drag
 * end, with the thumb's index and value.
 */
public class RangeSeekBarView extends View {
    private static final int THUMB_WIDTH_DP = 16;
    private static final int THUMB_HEIGHT_DP = 48;

    private final List<Thumb> thumbs = new ArrayList<>();
    private final List<OnRangeSeekBarListener> listeners = new ArrayList<>();
    private final Paint shadowPaint = new Paint();
    private final Paint linePaint = new Paint();
    private final int thumbWidth;
    private float maxWidth = 100f;
    private int currentThumb = -1;
    private boolean created;

    public RangeSeekBarView(Context context) {
        this(context, null);
    }

    public RangeSeekBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeSeekBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        thumbWidth = (int) (THUMB_WIDTH_DP * density);
        thumbs.add(new Thumb(0, thumbWidth, (int) (THUMB_HEIGHT_DP * density)));
        thumbs.add(new Thumb(1, thumbWidth, (int) (THUMB_HEIGHT_DP * density)));
        thumbs.get(1).setValue(100f);
        shadowPaint.setColor(Color.argb(160, 0, 0, 0));
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(2 * density);
    }

    public void addOnRangeSeekBarListener(OnRangeSeekBarListener listener) {
        listeners.add(listener);
    }

    public List<Thumb> getThumbs() {
        return thumbs;
    }

    /**
     * Moves a thumb to a value in percent, without notifying the listeners.
     */
    public void setThumbValue(int index, float value) {
        Thumb thumb = thumbs.get(index);
        thumb.setValue(Math.max(0f, Math.min(100f, value)));
        thumb.setPos(valueToPos(thumb.getValue()));
        invalidate();
    }

    /**
     * Takes the current width of the range as the widest it may get.
     */
    public void initMaxWidth() {
        maxWidth = thumbs.get(1).getValue() - thumbs.get(0).getValue();
    }

    private float trackWidth() {
        return Math.max(1f, getWidth() - 2f * thumbWidth);
    }

    private float valueToPos(float value) {
        return value * trackWidth() / 100f;
    }

    private float posToValue(float pos) {
        return Math.max(0f, Math.min(100f, pos * 100f / trackWidth()));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(thumbs.get(0).getBitmap().getHeight(), heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        for (Thumb thumb : thumbs) {
            thumb.setPos(valueToPos(thumb.getValue()));
        }
        if (!created) {
            created = true;
            for (Thumb thumb : thumbs) {
                for (OnRangeSeekBarListener listener : listeners) {
                    listener.onCreate(this, thumb.getIndex(), thumb.getValue());
                }
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = thumbs.get(0).getPos() + thumbWidth;
        float right = thumbs.get(1).getPos() + thumbWidth;
        // Outside the range the timeline is shaded; the range is framed by two lines.
        canvas.drawRect(thumbWidth, 0, left, getHeight(), shadowPaint);
        canvas.drawRect(right, 0, getWidth() - thumbWidth, getHeight(), shadowPaint);
        canvas.drawLine(left, 0, right, 0, linePaint);
        canvas.drawLine(left, getHeight(), right, getHeight(), linePaint);
        canvas.drawBitmap(thumbs.get(0).getBitmap(), thumbs.get(0).getPos(), 0, null);
        canvas.drawBitmap(thumbs.get(1).getBitmap(), right, 0, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The touch is taken relative to the track, where thumb 0's position starts.
        float x = event.getX() - thumbWidth;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentThumb = closestThumb(x);
                if (currentThumb < 0) {
                    return false;
                }
                notifySeekStart(currentThumb);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (currentThumb < 0) {
                    return false;
                }
                moveThumb(currentThumb, posToValue(x));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (currentThumb < 0) {
                    return false;
                }
                notifySeekStop(currentThumb);
                currentThumb = -1;
                return true;
            default:
                return false;
        }
    }

    /**
     * The thumb whose center is nearest to x (on the track), if within one and a half thumb
     * widths. Thumb 0 is drawn left of its position and thumb 1 right of it.
     */
    private int closestThumb(float x) {
        int closest = -1;
        float closestDistance = thumbWidth * 1.5f;
        for (Thumb thumb : thumbs) {
            float center = thumb.getIndex() == 0 ? thumb.getPos() - thumbWidth / 2f : thumb.getPos() + thumbWidth / 2f;
            float distance = Math.abs(x - center);
            if (distance < closestDistance) {
                closest = thumb.getIndex();
                closestDistance = distance;
            }
        }
        return closest;
    }

    private void moveThumb(int index, float value) {
        Thumb thumb = thumbs.get(index);
        Thumb other = thumbs.get(1 - index);
        // The thumbs may not pass each other.
        value = index == 0 ? Math.min(value, other.getValue()) : Math.max(value, other.getValue());
        setThumbValue(index, value);
        notifySeek(index);
        if (Math.abs(other.getValue() - thumb.getValue()) > maxWidth) {
            setThumbValue(other.getIndex(), index == 0 ? thumb.getValue() + maxWidth : thumb.getValue() - maxWidth);
            notifySeek(other.getIndex());
        }
    }

    private void notifySeekStart(int index) {
        for (OnRangeSeekBarListener listener : listeners) {
            listener.onSeekStart(this, index, thumbs.get(index).getValue());
        }
    }

    private void notifySeek(int index) {
        for (OnRangeSeekBarListener listener : listeners) {
            listener.onSeek(this, index, thumbs.get(index).getValue());
        }
    }

    private void notifySeekStop(int index) {
        for (OnRangeSeekBarListener listener : listeners) {
            listener.onSeekStop(this, index, thumbs.get(index).getValue());
        }
    }
}
