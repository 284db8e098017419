/*
 * Extends the nested scroll view in two ways: scroll-change events fan out to any number of
 * listeners, and vertical scrollability can take the position of an app bar into account. Each
 * constructor registers one private dispatcher with the base class, and the overridden setter then
 * fills the list that dispatcher walks. The app bar check runs only once setAppBarLayout has
 * supplied a bar and setCheckCanScrollByAppBar has turned it on.
 */
package com.garnetec.core.controls.comments;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class CommentsNestedScrollView extends NestedScrollView {
    private AppBarLayout appBarLayout;
    private boolean checkCanScrollByAppBar;

    public CommentsNestedScrollView(Context context) {
        super(context);
        // Goes through super so the dispatcher becomes the one listener the base class holds;
        // calling the override here would only add the dispatcher to its own list.
        super.setOnScrollChangeListener(onScrollChangeListener);
    }

    public CommentsNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollChangeListener(onScrollChangeListener);

    }

    public CommentsNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setOnScrollChangeListener(onScrollChangeListener);
    }

    /**
     * Instance fields are initialized after super returns and before the rest of each constructor
     * body, so the list and dispatcher already exist when the constructors register the
     * dispatcher.
     */
    private List<OnScrollChangeListener> onScrollChangeListeners = new LinkedList<>();
    // Forwards every scroll event to all listeners registered through setOnScrollChangeListener
    OnScrollChangeListener onScrollChangeListener = new OnScrollChangeListener() {
        @Override
        public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            // Listeners should not add or clear listeners while being notified, because the list
            // is walked with a live iterator.
            final Iterator<OnScrollChangeListener> iterator = onScrollChangeListeners.iterator();
            while(iterator.hasNext()) {
                final OnScrollChangeListener listener = iterator.next();
                listener.onScrollChange(v, scrollX, scrollY, oldScrollX, oldScrollY);
            }
        }
    };

    @Override
    public void setOnScrollChangeListener(OnScrollChangeListener l) {
        // Each call appends and only null clears the list, so a listener passed twice is notified
        // twice per scroll.
        if (l == null) {
            onScrollChangeListeners.clear();
            return;
        }
        onScrollChangeListeners.add(l);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        final boolean superResult = super.canScrollVertically(direction);
        // Without a bar or with the flag off, the base answer is returned unchanged.
        if(appBarLayout != null && checkCanScrollByAppBar){
            if(!superResult) {
                // Content can't scroll by itself; report scrollable while it still reaches past the app bar's parent
                final int appBarParentHeight = ((View)appBarLayout.getParent()).getMeasuredHeight();
                int thisMeasureHeight = getChildAt(0).getMeasuredHeight();
                int scrollRange = thisMeasureHeight - computeVerticalScrollOffset();
                int appbarDeltaBottom = appBarLayout.getBottom();
                return scrollRange + appbarDeltaBottom >= appBarParentHeight;
            }
            return superResult;
        }
        return superResult;
    }

    public void setAppBarLayout(AppBarLayout appBarLayout) {
        this.appBarLayout = appBarLayout;
    }

    public void setCheckCanScrollByAppBar(boolean checkCanScrollByAppBar) {
        this.checkCanScrollByAppBar = checkCanScrollByAppBar;
    }
}
