/*
 * Builds a vertical scrolling list of sections from an adapter, creating every header and item
 * view at once rather than recycling them. setAdapter links the adapter back to the view, attaches
 * a single vertical root layout and calls onDataSetChanged, which clears the root and rebuilds it.
 * For each section the adapter supplies a container, an optional header holder, item holders, and
 * the margins and divider placed between sections. Holders are kept in childs by section and item
 * key, so onDataChanged can rebind them in place and onWindowFocusChanged can scroll to a stored
 * position. The adapter's setSelectedItemPosition rebinds and queues that scroll.
 */
package com.garnetec.core.controls;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.gridlayout.widget.GridLayout;

import com.garnetec.core.R;
import com.garnetec.core.utilities.GarnetecLogger;

import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class SectionScrollView extends ScrollView {
    private static final String TAG = "SectionScrollView";

    /**
     * The scroll view's one direct child; every section view, margin and divider is added to it.
     * It is created on first use, so the background setters work before inflation finishes.
     */
    private ViewGroup rootView;
    private SectionScrollViewAdapter adapter;
    /**
     * Pending scroll target, used and cleared at the next window focus change.
     */
    private ItemPositionTuple itemPositionToScroll;
    /**
     * Zero means no divider: createChildItems adds the margin-and-divider pair between sections
     * only when this is nonzero.
     */
    private int sectionDividerColor;

    /**
     * Outer key is the section position, inner key is the item position or HEADER_POSITION for a
     * header. SparseArray keeps keys sorted, so a header at -1 comes before items 0, 1 and onward.
     */
    private SparseArray<SparseArray<SectionScrollViewHolder>> childs = new SparseArray<>();

    public SectionScrollView(Context context) {
        super(context);
    }

    public SectionScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SectionScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SectionScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // rootView is created on first use and attached here or in setAdapter.
        attachRootView();
    }

    /**
     * Only stores the target; the scroll itself happens in onWindowFocusChanged, so a target set
     * after focus was gained waits for the next focus change.
     */
    public void setPositionToScroll(@Nullable ItemPositionTuple selectedItemPosition) {
        itemPositionToScroll = selectedItemPosition;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (itemPositionToScroll != null
                && itemPositionToScroll.getSectionPosition() >= 0
                && itemPositionToScroll.getSectionPosition() < childs.size()
                && itemPositionToScroll.getItemPosition() >= 0) {
            final int[] location = new int[]{0,0};

            int sectionKey = childs.keyAt(itemPositionToScroll.getSectionPosition());
            SparseArray<SectionScrollViewHolder> section = childs.get(sectionKey);
            // Both positions are used as indexes through keyAt, not as keys: in a section with a
            // header, index 0 is the header and index 1 is item 0.
            int itemKey = section.keyAt(itemPositionToScroll.getItemPosition());
            SectionScrollViewHolder holder = section.get(itemKey);
            View view = holder.getHolderView();
            view.getLocationOnScreen(location);
            // Example: unscrolled, item top at 1200 on screen and getBottom() 800 gives scrollTo(0, 800).
            scrollTo(0, getScrollY() + location[1] - getBottom() / 2);
            // Clearing the target makes each request scroll at most once.
            itemPositionToScroll = null;
        }
    }

    /**
     * Full rebuild: removes every view and holder and asks the adapter for everything again.
     * childs must be emptied before createChildItems refills it.
     */
    public void onDataSetChanged() {
        removeChildsViews();
        childs.clear();
        createChildItems();
    }

    /**
     * Rebinds the existing holders without creating views; section and item counts and view types
     * are not read again, so changes to those need onDataSetChanged.
     */
    public void onDataChanged() {
        GarnetecLogger.logInfo(TAG, "onDataChanged:");
        GarnetecLogger.logInfo(TAG, "childs.size():" + childs.size() );
        for (int i = 0; i < childs.size(); i++) {

            int sectionPosition = childs.keyAt(i);
            SparseArray<SectionScrollViewHolder> sectionChilds = childs.get(sectionPosition);
            GarnetecLogger.logInfo(TAG, "sectionChilds.size():" + sectionChilds.size() );
            for (int j = 0; j < sectionChilds.size(); j++) {

                int itemPosition = sectionChilds.keyAt(j);
                SectionScrollViewHolder holder = sectionChilds.get(itemPosition);

                // Header holders are stored under HEADER_POSITION and bound with the header call;
                // every other key is an item position.
                if (itemPosition == ItemPositionTuple.HEADER_POSITION) {
                    GarnetecLogger.logInfo(TAG, "Call onBindHeaderViewHolder:" );
                    GarnetecLogger.logInfo(TAG, "holder:" + holder );
                    GarnetecLogger.logInfo(TAG, "sectionPosition:" + sectionPosition );
                    adapter.onBindHeaderViewHolder(holder, sectionPosition);

                } else {
                    adapter.onBindItemViewHolder(holder, sectionPosition, itemPosition);
                }
            }
        }
    }

    /**
     * The adapter is linked back first so that its setSelectedItemPosition can reach this view;
     * the root is attached, then the content is built.
     */
    public void setAdapter(@Nonnull SectionScrollViewAdapter adapter) {
        this.adapter = adapter;
        this.adapter.setSectionScrollView(this);
        attachRootView();
        onDataSetChanged();
    }

    @Override
    public void setBackgroundColor(int color) {
        // The color goes to the root layout rather than to the scroll view, creating the root if
        // needed, so it follows the scrolled content.
        ensureRootView().setBackgroundColor(color);
    }

    @Override
    public void setBackground(@Nonnull Drawable background) {
        ensureRootView().setBackground(background);
    }

    /**
     * Read only while sections are built, so it must be set before setAdapter or onDataSetChanged
     * to take effect.
     */
    public void setSectionDividerColor(int color) {
        sectionDividerColor = color;
    }

    private void removeChildsViews() {

        for (int i = 0; i < childs.size(); i++) {

            int sectionPosition = childs.keyAt(i);
            SparseArray<SectionScrollViewHolder> sectionChilds = childs.get(sectionPosition);
            for (int j = 0; j < sectionChilds.size(); j++) {

                int itemPosition = sectionChilds.keyAt(j);
                SectionScrollViewHolder holder = sectionChilds.get(itemPosition);
            }
        }

        // Removing the root's children discards every section view, margin and divider; the
        // holders in childs are cleared by the caller.
        rootView.removeAllViews();
        rootView.removeAllViewsInLayout();
    }

    /**
     * Example with section margins 8 and 12 and a divider color set: section 0, an 8 px margin in
     * section 0's color, the divider, a 12 px margin in section 1's color, then section 1. With
     * the divider color 0, only the 12 px margin separates them.
     */
    private void createChildItems() {
        ViewGroup sectionView;
        ViewGroup sectionDivider;
        View sectionMargin;

        int sectionMarginHeight;
        int sectionFollowedMarginHeight;
        int sectionBackgroundColor;
        int sectionFollowedBackgroundColor;

        for (int i = 0; i < adapter.getSectionCount(); i++) {

            sectionView = adapter.getSectionView(this, i);

            childs.put(i, new SparseArray<SectionScrollViewHolder>());
            // Grid sections need a header with explicit grid params so that it spans every column.
            if (sectionView instanceof GridLayout) {
                addGridSectionHeader(sectionView, i);
            } else {
                addSectionHeader(sectionView, i);
            }

            addSectionItems(sectionView, i);


            // The section view is added to the root only after its header and items have been
            // added to it.
            rootView.addView(sectionView);

            // Separators go only between sections, never after the last one.
            if (i < adapter.getSectionCount() - 1) {
                sectionMarginHeight = adapter.getSectionDividerMargin(this, i);
                sectionFollowedMarginHeight = adapter.getSectionDividerMargin(this, i + 1);
                sectionBackgroundColor = adapter.getSectionBackgroundColor(this, i);
                sectionFollowedBackgroundColor = adapter.getSectionBackgroundColor(this, i + 1);

                if (sectionDividerColor != 0) {
                    // When a divider is drawn, this margin is added even if its height is zero.
                    sectionMargin = createSectionMargin(sectionMarginHeight, sectionBackgroundColor);
                    rootView.addView(sectionMargin);

                    sectionDivider = createSectionDivider();
                    rootView.addView(sectionDivider);
                }

                if (sectionFollowedMarginHeight > 0) {
                    sectionMargin = createSectionMargin(sectionFollowedMarginHeight, sectionFollowedBackgroundColor);
                    rootView.addView(sectionMargin);
                }
            }
        }
    }

    private void addGridSectionHeader(@Nonnull ViewGroup sectionView, int sectionPosition) {
        Integer headerViewType = adapter.getHeaderViewType(sectionPosition);
        if (headerViewType != null) {
            SectionScrollViewHolder holder = adapter.onCreateViewHolder(this, headerViewType);
            View holderView = holder.getHolderView();
            GridLayout.LayoutParams layoutLayoutParams = new GridLayout.LayoutParams();
            layoutLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutLayoutParams.setGravity(Gravity.CENTER);
            // Starts at column 0 and spans the full column count; with 3 columns the header is one
            // cell across all 3.
            layoutLayoutParams.columnSpec = GridLayout.spec(0, ((GridLayout) sectionView).getColumnCount());
            // Row 0 places the header above the items.
            layoutLayoutParams.rowSpec = GridLayout.spec(0);
            holderView.setLayoutParams(layoutLayoutParams);
            sectionView.addView(holderView);
            // Stored under HEADER_POSITION so that onDataChanged rebinds it with the header call.
            childs.get(sectionPosition).put(ItemPositionTuple.HEADER_POSITION, holder);
            adapter.onBindHeaderViewHolder(holder, sectionPosition);
        }
    }

    private void addSectionHeader(@Nonnull ViewGroup sectionView, int sectionPosition) {
        Integer headerViewType = adapter.getHeaderViewType(sectionPosition);
        if (headerViewType != null) {
            SectionScrollViewHolder holder = adapter.onCreateViewHolder(this, headerViewType);
            View holderView = holder.getHolderView();
            sectionView.addView(holderView);
            childs.get(sectionPosition).put(ItemPositionTuple.HEADER_POSITION, holder);
            adapter.onBindHeaderViewHolder(holder, sectionPosition);
        }
    }

    private void addSectionItems(@Nonnull ViewGroup sectionView, int sectionPosition) {
        // The item count is read again on each pass, and item keys run from 0 to count minus 1.
        for (int itemPosition = 0; itemPosition < adapter.getSectionItemCount(sectionPosition); itemPosition++) {
            int itemViewType = adapter.getItemViewType(sectionPosition, itemPosition);

            SectionScrollViewHolder holder = adapter.onCreateViewHolder(this, itemViewType);
            View holderView = holder.getHolderView();
            sectionView.addView(holderView);
            childs.get(sectionPosition).put(itemPosition, holder);
            adapter.onBindItemViewHolder(holder, sectionPosition, itemPosition);
        }

    }

    @Nonnull
    private ViewGroup ensureRootView() {
        if (rootView == null) {
            rootView = createRootView();
        }
        return rootView;
    }

    private void attachRootView() {
        // onFinishInflate and setAdapter both attach the root; the parent check stops it being
        // added twice, since a ScrollView holds only one direct child.
        if (ensureRootView().getParent() == null) {
            addView(rootView);
        }
    }

    @Nonnull
    private ViewGroup createRootView() {
        LinearLayout rootView = new LinearLayout(getContext());
        rootView.setOrientation(LinearLayout.VERTICAL);
        // Full width and content height, so the root grows with its sections and the scroll view
        // can scroll it.
        rootView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return rootView;
    }

    @Nonnull
    private ViewGroup createSectionDivider() {
        ViewGroup sectionDivider = new RelativeLayout(getContext());
        sectionDivider.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        View separator = new View(getContext());
        // getDimension returns float pixels, and the cast truncates, so 1.5 becomes 1.
        int sectionDividerHeight = (int) getResources().getDimension(R.dimen.menu_section_divider_height);
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, sectionDividerHeight);
        param.setMargins(0,0,0,0);
        separator.setLayoutParams(param);
        separator.setBackgroundColor(sectionDividerColor);

        sectionDivider.addView(separator);

        return sectionDivider;
    }

    @Nonnull
    private View createSectionMargin(int marginHeight, int backgroundColor) {
        View sectionMargin = new View(getContext());
        // The height is in pixels, exactly as the adapter's margin value gives it.
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, marginHeight);
        sectionMargin.setLayoutParams(param);
        sectionMargin.setBackgroundColor(backgroundColor);

        return sectionMargin;
    }

    /**
     * Supplies the sections, counts, view types, containers and holders; the view calls these
     * while rebuilding and rebinding. T is the holder type that the bind methods receive.
     */
    public static abstract class SectionScrollViewAdapter<T extends SectionScrollViewHolder> {
        private List<OnClickClosure> onClickListeners = new LinkedList<>();
        protected SectionScrollView sectionScrollView;
        protected ItemPositionTuple selectedItemPosition;

        /**
         * Stores the selection, rebinds all holders so they can show it, then queues a scroll to
         * it; with no view linked, only the field changes.
         */
        public void setSelectedItemPosition(@Nullable ItemPositionTuple position) {
            selectedItemPosition = position;
            if (sectionScrollView != null) {
                sectionScrollView.onDataChanged();
                sectionScrollView.setPositionToScroll(selectedItemPosition);
            }
        }

        public void setSectionScrollView(@Nonnull SectionScrollView sectionScrollView) {
            this.sectionScrollView = sectionScrollView;
        }

        @Nonnull
        public abstract SectionScrollViewHolder onCreateViewHolder(@Nonnull ViewGroup parent, int viewType);

        @Nullable
        public abstract Integer getHeaderViewType(int sectionPosition);

        public abstract void onBindHeaderViewHolder(@Nonnull T holder, int sectionPosition);

        public abstract void onBindItemViewHolder(@Nonnull T holder, int sectionPosition, int itemPosition);

        public abstract int getSectionCount();

        @Nonnull
        public abstract int getSectionDividerMargin(@Nonnull ViewGroup sectionView, int sectionPosition);

        @Nonnull
        public abstract int getSectionBackgroundColor(@Nonnull ViewGroup sectionView, int sectionPosition);

        public abstract int getSectionItemCount(int sectionPosition);

        public abstract int getItemViewType(int sectionPosition, int itemPosition);

        @Nonnull
        public abstract ViewGroup getSectionView(@Nonnull ViewGroup parent, int sectionPosition);

        /**
         * Listeners are notified in the order they were added; one added twice is notified twice.
         */
        public void addOnClickListener(@Nonnull OnClickClosure listener) {
            onClickListeners.add(listener);
        }

        /**
         * Overloads are chosen at compile time: a tuple reaches onItemClick, but a tuple held in
         * an Object variable goes to onActionClick.
         */
        protected void notifyOnClickListeners(@Nonnull final ItemPositionTuple position) {
            for (OnClickClosure listener : onClickListeners) {
                listener.onItemClick(position);
            }
        }

        protected void notifyOnClickListeners(@Nonnull Object action) {
            for (OnClickClosure listener : onClickListeners) {
                listener.onActionClick(action);
            }
        }

        @Nullable
        public ItemPositionTuple getSelectedItemPosition() {
            return selectedItemPosition;
        }
    }

    /**
     * Wraps one view that the scroll view adds to a section; setShowDivider is left to subclasses.
     */
    public static abstract class SectionScrollViewHolder {
        private View holderView;
        private ItemPositionTuple itemPositionTuple;

        public SectionScrollViewHolder(@Nonnull View holderView) {
            this.holderView = holderView;
        }

        @Nonnull
        public View getHolderView() {
            return holderView;
        }

        public void setItemPositionTuple(@Nonnull ItemPositionTuple itemPositionTuple) {
            this.itemPositionTuple = itemPositionTuple;
        }

        @Nonnull
        public ItemPositionTuple getItemPositionTuple() {
            return itemPositionTuple;
        }

        public abstract void setShowDivider(boolean show);
    }

    /**
     * Pair of section and item positions, where an item position of HEADER_POSITION marks a
     * section header.
     */
    public static class ItemPositionTuple {
        public static final int HEADER_POSITION = -1;

        private int sectionPosition;
        private int itemPosition;

        public ItemPositionTuple(int sectionPosition, int itemPosition) {
            this.sectionPosition = sectionPosition;
            this.itemPosition = itemPosition;
        }

        public int getSectionPosition() {
            return sectionPosition;
        }

        public int getItemPosition() {
            return itemPosition;
        }
    }

    /**
     * ActionT is the type of the objects passed to onActionClick.
     */
    public interface OnClickClosure<ActionT> {
        void onItemClick(@Nonnull final ItemPositionTuple selectedItem);

        void onActionClick(ActionT action);
    }
}
