package com.garnetec.core.controls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Swipe-to-reveal buttons for RecyclerView rows. Swiping a row to the left uncovers the buttons
 * that instantiateUnderlayButton gives for it, each buttonsWidth wide, the first one at the right
 * edge. A tap on a button calls its listener with the row position; any tap closes the open row.
 * Only one row is open at a time.
 */
public abstract class SwipeHelper extends ItemTouchHelper.SimpleCallback {

    public interface UnderlayButtonClickListener {
        void onClick(int pos);
    }

    public interface UnderlayButtonIconBitmapSelector {
        Bitmap selectIconBitmap(int pos);
    }

    /**
     * One button under a swiped row. onDraw is given the area it fills and remembers it for
     * onClick.
     */
    public abstract static class UnderlayButton {
        private final UnderlayButtonClickListener clickListener;
        private RectF clickRegion;
        private int pos;

        protected UnderlayButton(UnderlayButtonClickListener clickListener) {
            this.clickListener = clickListener;
        }

        public boolean onClick(float x, float y) {
            if (clickRegion != null && clickRegion.contains(x, y)) {
                clickListener.onClick(pos);
                return true;
            }
            return false;
        }

        public void onDraw(Canvas canvas, RectF rect, int pos) {
            this.clickRegion = rect;
            this.pos = pos;
            draw(canvas, rect, pos);
        }

        protected abstract void draw(Canvas canvas, RectF rect, int pos);
    }

    /**
     * A button filled with a color and showing an icon in its center: a fixed bitmap, or the one
     * the selector gives for the row (none when it gives null).
     */
    public static class UnderlayIconButton extends UnderlayButton {
        private final Bitmap icon;
        private final UnderlayButtonIconBitmapSelector iconSelector;
        private final int color;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public UnderlayIconButton(Bitmap icon, int color, UnderlayButtonClickListener clickListener) {
            super(clickListener);
            this.icon = icon;
            this.iconSelector = null;
            this.color = color;
        }

        public UnderlayIconButton(UnderlayButtonIconBitmapSelector iconSelector, int color,
                                  UnderlayButtonClickListener clickListener) {
            super(clickListener);
            this.icon = null;
            this.iconSelector = iconSelector;
            this.color = color;
        }

        @Override
        protected void draw(Canvas canvas, RectF rect, int pos) {
            paint.setColor(color);
            canvas.drawRect(rect, paint);
            Bitmap bitmap = iconSelector != null ? iconSelector.selectIconBitmap(pos) : icon;
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, rect.centerX() - bitmap.getWidth() / 2f,
                        rect.centerY() - bitmap.getHeight() / 2f, null);
            }
        }
    }

    private RecyclerView recyclerView;
    private int buttonsWidth;
    private GestureDetector gestureDetector;
    private final ItemTouchHelper itemTouchHelper;
    private final Map<Integer, List<UnderlayButton>> buttonsBuffer = new HashMap<>();
    private List<UnderlayButton> buttons = new ArrayList<>();
    private int swipedPos = -1;

    private final GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            for (UnderlayButton button : buttons) {
                if (button.onClick(e.getX(), e.getY())) {
                    break;
                }
            }
            return true;
        }
    };

    /**
     * While a row is open, a gesture that starts on it is taken from the row (so tapping a button
     * does not also click the row) and closes it when it ends. A gesture that starts elsewhere
     * closes the row and goes on as usual.
     */
    private final RecyclerView.OnItemTouchListener touchListener = new RecyclerView.SimpleOnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            if (swipedPos < 0 || e.getActionMasked() != MotionEvent.ACTION_DOWN) {
                return false;
            }
            RecyclerView.ViewHolder swipedHolder = rv.findViewHolderForAdapterPosition(swipedPos);
            // Event coordinates are relative to the RecyclerView, as are the row's bounds.
            if (swipedHolder == null || e.getY() < swipedHolder.itemView.getTop() || e.getY() > swipedHolder.itemView.getBottom()) {
                recoverSwipedItem();
                return false;
            }
            gestureDetector.onTouchEvent(e);
            return true;
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            gestureDetector.onTouchEvent(e);
            if (e.getActionMasked() == MotionEvent.ACTION_UP || e.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                recoverSwipedItem();
            }
        }
    };

    public SwipeHelper(Context context, RecyclerView recyclerView, int buttonsWidth) {
        super(0, ItemTouchHelper.LEFT);
        itemTouchHelper = new ItemTouchHelper(this);
        setParams(context, recyclerView, buttonsWidth);
    }

    /**
     * Binds the helper to a (possibly new) RecyclerView and button width, closing any open row.
     */
    public void setParams(Context context, RecyclerView recyclerView, int buttonsWidth) {
        this.buttonsWidth = buttonsWidth;
        this.gestureDetector = new GestureDetector(context, gestureListener);
        buttonsBuffer.clear();
        buttons = new ArrayList<>();
        swipedPos = -1;
        if (this.recyclerView != recyclerView) {
            if (this.recyclerView != null) {
                this.recyclerView.removeOnItemTouchListener(touchListener);
            }
            this.recyclerView = recyclerView;
            recyclerView.addOnItemTouchListener(touchListener);
            itemTouchHelper.attachToRecyclerView(recyclerView);
        }
    }

    public abstract void instantiateUnderlayButton(RecyclerView.ViewHolder viewHolder, List<UnderlayButton> underlayButtons);

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        int pos = viewHolder.getAdapterPosition();
        if (swipedPos != pos) {
            recoverSwipedItem();
        }
        swipedPos = pos;
        buttons = buttonsBuffer.containsKey(pos) ? buttonsBuffer.get(pos) : new ArrayList<UnderlayButton>();
        buttonsBuffer.clear();
    }

    @Override
    public float getSwipeThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
        List<UnderlayButton> rowButtons = buttonsBuffer.get(viewHolder.getAdapterPosition());
        int count = rowButtons != null ? rowButtons.size() : buttons.size();
        return 0.5f * count * buttonsWidth / Math.max(1, viewHolder.itemView.getWidth());
    }

    @Override
    public float getSwipeEscapeVelocity(float defaultValue) {
        return 0.1f * defaultValue;
    }

    @Override
    public float getSwipeVelocityThreshold(float defaultValue) {
        return 5.0f * defaultValue;
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        int pos = viewHolder.getAdapterPosition();
        float translationX = dX;
        View itemView = viewHolder.itemView;

        if (pos < 0) {
            swipedPos = pos;
            return;
        }

        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX < 0) {
            List<UnderlayButton> rowButtons = buttonsBuffer.get(pos);
            if (rowButtons == null) {
                rowButtons = new ArrayList<>();
                instantiateUnderlayButton(viewHolder, rowButtons);
                buttonsBuffer.put(pos, rowButtons);
            }
            // A full swipe uncovers exactly the buttons, however wide the row is.
            translationX = dX * rowButtons.size() * buttonsWidth / Math.max(1, itemView.getWidth());
            drawButtons(c, itemView, rowButtons, pos, translationX);
        }

        super.onChildDraw(c, recyclerView, viewHolder, translationX, dY, actionState, isCurrentlyActive);
    }

    private void drawButtons(Canvas c, View itemView, List<UnderlayButton> rowButtons, int pos, float translationX) {
        float right = itemView.getRight();
        float buttonWidth = -translationX / Math.max(1, rowButtons.size());
        for (UnderlayButton button : rowButtons) {
            float left = right - buttonWidth;
            button.onDraw(c, new RectF(left, itemView.getTop(), right, itemView.getBottom()), pos);
            right = left;
        }
    }

    /**
     * Closes the open row by rebinding it, which draws it back in place.
     */
    private void recoverSwipedItem() {
        int pos = swipedPos;
        swipedPos = -1;
        buttons = new ArrayList<>();
        if (pos >= 0 && recyclerView != null && recyclerView.getAdapter() != null
                && pos < recyclerView.getAdapter().getItemCount()) {
            recyclerView.getAdapter().notifyItemChanged(pos);
        }
    }
}
