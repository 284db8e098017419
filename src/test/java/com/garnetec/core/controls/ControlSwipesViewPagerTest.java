package com.garnetec.core.controls;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.garnetec.core.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The segmented navigation layout, inflated through the generated R, holds a pager whose swipes can be switched off. */
@RunWith(RobolectricTestRunner.class)
public class ControlSwipesViewPagerTest {
    @Test
    public void disabledPagerIgnoresTouches() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.fragment_segmented_navigation, null);
        ControlSwipesViewPager pager = root.findViewById(R.id.pager_segment_navigation);
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0);
        assertTrue(pager.isSwipeEnabled());
        pager.setIsSwipeEnabled(false);
        assertFalse(pager.onTouchEvent(down));
        assertFalse(pager.onInterceptTouchEvent(down));
    }
}
