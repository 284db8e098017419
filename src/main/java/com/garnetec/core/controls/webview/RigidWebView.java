package com.garnetec.core.controls.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView sized to its content: unless its height is fixed it takes the full height of the
 * loaded page, and it never scrolls inside itself, so the page scrolls with its parent.
 */
public class RigidWebView extends WebView {

    public RigidWebView(Context context) {
        super(context);
    }

    public RigidWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RigidWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // getContentHeight is in CSS pixels; the page is laid out at the display density.
            int contentHeight = (int) Math.ceil(getContentHeight() * getResources().getDisplayMetrics().density);
            if (contentHeight > getMeasuredHeight()) {
                if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                    contentHeight = Math.min(contentHeight, MeasureSpec.getSize(heightMeasureSpec));
                }
                setMeasuredDimension(getMeasuredWidth(), contentHeight);
            }
        }
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                   int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        return false;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(0, 0);
    }
}
