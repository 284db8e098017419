package com.garnetec.core.mvna.actorviews.messenger;

import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Draws a copy of the header for the topmost visible item over the list and pushes it up as the
 * next header arrives. It hides the copy after a period without redraws.
 */
public class HeaderItemDecoration extends RecyclerView.ItemDecoration {
    private static final int HIDE_HEADER_AFTER_PERIOD_IN_MS = 1000;

    private StickyHeaderInterface headerInterface;
    private Handler hideHeaderHandler;
    /**
     * Set when the delay expires. While it is set, no header is drawn until the top position
     * changes.
     */
    private boolean needHideHeader = false;
    /**
     * Top position at the last drawn header. It is compared so that needHideHeader is cleared once
     * another item is on top.
     */
    private int lastTopChildPosition = 0;

    public HeaderItemDecoration(@Nonnull StickyHeaderInterface listener) {
        this.headerInterface = listener;
    }

    @Override
    public void onDrawOver(final Canvas c, final RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        final int topChildPosition;

        // In a reversed linear layout, child 0 is not the top item, so the last visible position
        // is used instead.
        if (parent.getLayoutManager() instanceof LinearLayoutManager && ((LinearLayoutManager) parent.getLayoutManager()).getReverseLayout()) {
            topChildPosition = ((LinearLayoutManager) parent.getLayoutManager()).findLastVisibleItemPosition();
        } else {
            View topChild = parent.getChildAt(0);
            if (topChild == null) return;
            topChildPosition = parent.getChildAdapterPosition(topChild);
            if (topChildPosition == RecyclerView.NO_POSITION) return;
        }

        if (topChildPosition < 0) return;

        View currentHeader = getHeaderViewForItem(topChildPosition, parent);

        if (currentHeader == null) return;

        // The header view is inflated fresh and detached on each frame, so it has to be measured
        // and laid out here or it would draw with zero size.
        fixLayoutSize(parent, currentHeader);

        int contactPoint = currentHeader.getTop();
        int contactBottomPoint = currentHeader.getBottom();
        // Finds the item under the header's top edge and falls back to the item under its bottom
        // edge.
        View childInContact = getChildInContact(parent, contactPoint);

        if (childInContact == null) {
            childInContact = getChildInContact(parent, contactBottomPoint);
            if (childInContact == null) return;
        }

        // When the layout manager has every adapter item attached, the list fits without scrolling
        // and no header is drawn.
        if (parent.getLayoutManager().getItemCount() == parent.getLayoutManager().getChildCount())
            return;

        // An incoming header pushes the drawn copy up instead of overlapping it.
        if (headerInterface.isHeader(parent.getChildAdapterPosition(childInContact))) {
            moveHeader(c, currentHeader, childInContact);
            // The real header item is hidden once its top is more than 5 px above the list top. A
            // one-shot scroll listener shows it again when it returns or the drawn copy is hidden.
            if (!needHideHeader && childInContact.getTop() < -5 && childInContact.getVisibility() == View.VISIBLE) {
                childInContact.setVisibility(View.INVISIBLE);
                final View finalChildInContact = childInContact;
                parent.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                    @Override
                    public void onScrollChanged() {
                        if (needHideHeader || finalChildInContact.getTop() >= -5) {
                            parent.getViewTreeObserver().removeOnScrollChangedListener(this);
                            if (finalChildInContact.getVisibility() != View.VISIBLE)
                                finalChildInContact.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        }

        childInContact = getChildInContact(parent, contactBottomPoint);

        // The item under the header's bottom edge is hidden while its top is within 5 px of the
        // list top, so it does not show beside the drawn copy.
        if (headerInterface.isHeader(parent.getChildAdapterPosition(childInContact)) && !needHideHeader && childInContact.getTop() <= 5 && childInContact.getVisibility() != View.INVISIBLE) {
            childInContact.setVisibility(View.INVISIBLE);
            final View finalChildInContact = childInContact;
            parent.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    if (needHideHeader || finalChildInContact.getTop() > 5) {
                        parent.getViewTreeObserver().removeOnScrollChangedListener(this);
                        if (finalChildInContact.getVisibility() != View.VISIBLE)
                            finalChildInContact.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        // Every draw that shows the header restarts the hide timer. Removing pending callbacks
        // keeps only the latest one.
        if (!needHideHeader) {
            drawHeader(c, currentHeader);
            lastTopChildPosition = topChildPosition;
            if (hideHeaderHandler != null)
                hideHeaderHandler.removeCallbacksAndMessages(null);
            hideHeaderHandler = new Handler();
            hideHeaderHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            hideHeader(parent);
                        }
                    });
                }
            }, HIDE_HEADER_AFTER_PERIOD_IN_MS);
        } else if (lastTopChildPosition != topChildPosition) {
            // Scrolling to another top item ends hiding, and the header reappears on the next
            // draw.
            needHideHeader = false;
        }
    }

    @Nullable
    private View getHeaderViewForItem(int itemPosition, RecyclerView parent) {
        int headerPosition = headerInterface.getHeaderPositionForItem(itemPosition);

        // No header position for this item means nothing is drawn.
        if(headerPosition == RecyclerView.NO_POSITION)
            return null;

        parent.getLayoutManager().getChildAt(headerPosition);
        int layoutResId = headerInterface.getHeaderLayout(headerPosition);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View header;
        // A ListDelegationAdapter gets the header through data binding, while other adapters get
        // the plain view overload.
        if(parent.getAdapter() instanceof ListDelegationAdapter) {
            ViewDataBinding headerBinding = DataBindingUtil.inflate(inflater, layoutResId, parent, false);
            headerInterface.bindHeaderData(headerBinding, headerPosition);
            header = headerBinding.getRoot();
        } else {
            header = inflater.inflate(layoutResId, parent, false);
            headerInterface.bindHeaderData(header, headerPosition);
        }
        return header;
    }

    private void drawHeader(Canvas c, View header) {
        c.save();
        c.translate(0, 0);
        header.draw(c);
        c.restore();
    }

    private void hideHeader(RecyclerView parent) {
        needHideHeader = true;
        // Forces another draw pass so the hidden state takes effect.
        parent.invalidate();
        parent.invalidateItemDecorations();
    }

    private void moveHeader(Canvas c, View currentHeader, View nextHeader) {
        c.save();
        // Shifts the copy so its bottom meets the incoming header's top. For example, a next top
        // of 30 and a height of 48 draw it from -18.
        c.translate(0, nextHeader.getTop() - currentHeader.getHeight());
        currentHeader.draw(c);
        c.restore();
    }


    private View getChildInContact(RecyclerView parent, int contactPoint) {
        View childInContact = null;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Both edges are inclusive, so a point on a shared border matches the earlier child.
            if (child.getBottom() >= contactPoint && child.getTop() <= contactPoint) {
                childInContact = child;
                break;
            }
        }
        return childInContact;
    }

    /**
     * Properly measures/layouts the "stickyHeader" view.
     * <p>
     * It is important that stickyHeaders are
     * laid-out correctly. This method should be
     * called after the stickyHeader is created and
     * before it is drawn in the onDrawOver method above.
     *
     * @param parent       the RecyclerView
     * @param stickyHeader the sticky header's View
     */

    private void fixLayoutSize(ViewGroup parent, View stickyHeader) {
        // Width follows the list width less its horizontal padding, according to the header's
        // layout params. Height is unspecified, so the header takes its own.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
        int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                parent.getPaddingLeft() + parent.getPaddingRight(),
                stickyHeader.getLayoutParams().width);
        int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                parent.getPaddingTop() + parent.getPaddingBottom(),
                stickyHeader.getLayoutParams().height);
        stickyHeader.measure(childWidthSpec, childHeightSpec);
        // Laid out at 0,0 so that only the canvas translation decides where it is drawn.
        stickyHeader.layout(0, 0, stickyHeader.getMeasuredWidth(), stickyHeader.getMeasuredHeight());
    }

    public interface StickyHeaderInterface {
        /**
         * This method gets called by {@link HeaderItemDecoration}
         * to fetch the position of the header item in the adapter
         * that is used for (represents) item at specified position.
         *
         * @param itemPosition int. Adapter's position of the item for which to do the search of the position of the header item.
         * @return int. Position of the header item in the adapter.
         */
        int getHeaderPositionForItem(int itemPosition);

        /**
         * This method gets called by {@link HeaderItemDecoration}
         * to get layout resource id for the header item at specified adapter's position.
         *
         * @param headerPosition int. Position of the header item in the adapter.
         * @return int. Layout resource id.
         */
        int getHeaderLayout(int headerPosition);

        /**
         * This method gets called by {@link HeaderItemDecoration}
         * to setup the header View.
         *
         * @param header         View. Header to set the data on.
         * @param headerPosition int. Position of the header item in the adapter.
         */
        void bindHeaderData(View header, int headerPosition);

        /**
         * This method gets called by {@link HeaderItemDecoration}
         * to setup the header View's binding.
         *
         * @param binding        ViewDataBinding. Header binding to set the data on.
         * @param headerPosition int. Position of the header item in the adapter.
         */
        void bindHeaderData(ViewDataBinding binding, int headerPosition);

        /**
         * This method gets called by {@link HeaderItemDecoration}
         * to understand whether item in given position should be identified as header.
         *
         * @param itemPosition int.
         * @return true, if item with such adapters position is a header item, false otherwise.
         */
        boolean isHeader(int itemPosition);
    }
}
