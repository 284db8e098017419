/*
 * A ViewPager whose swipe paging can be switched off. While the flag is false, both touch hooks
 * return false without calling the pager, so it neither intercepts nor consumes gestures.
 */
package com.garnetec.core.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ControlSwipesViewPager extends ViewPager {
    private boolean isSwipeEnabled = true;

    public ControlSwipesViewPager(Context context, AttributeSet attr) {
        super(context, attr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Short-circuiting skips the pager's own handling entirely while swiping is disabled.
        return isSwipeEnabled && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return isSwipeEnabled && super.onInterceptTouchEvent(event);
    }

    public void setIsSwipeEnabled(boolean isSwipeEnabled) {
        this.isSwipeEnabled = isSwipeEnabled;
    }

    public boolean isSwipeEnabled() {
        return isSwipeEnabled;
    }
}
