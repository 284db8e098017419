package com.garnetec.app;

import android.view.View;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * Robolectric's WebView never lays out its HTML, so its content height stays 0; a device lays out a loaded page's text
 * at the view's width. This one reports that height for loaded HTML: a 20 px line for every 40 characters of its text.
 */
@Implements(WebView.class)
public class ShadowLaidOutWebView extends ShadowWebView {
    @Implementation
    protected int getContentHeight() {
        String html = getLastLoadDataWithBaseURL() != null ? getLastLoadDataWithBaseURL().data
                : getLastLoadData() != null ? getLastLoadData().data : "";
        String text = html.replaceAll("(?is)<(style|script)\\b.*?</\\1>|<[^>]*>", "").trim();
        return text.isEmpty() ? 0 : 20 * (text.length() / 40 + 1);
    }

    /** A device's WebView measures a wrap_content height to its laid-out page; Robolectric's to nothing of the page. */
    @Implementation
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.ceil(getContentHeight() * realView.getResources().getDisplayMetrics().density);
        reflector(ViewFrame.class, realView).setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec),
                View.resolveSize(height, heightMeasureSpec));
    }

    /** A device's WebView hands the frame its parent lays it out at on to View; Robolectric's drops it, so it stays 0 x 0. */
    @Implementation
    protected boolean setFrame(int left, int top, int right, int bottom) {
        return reflector(ViewFrame.class, realView).setFrame(left, top, right, bottom);
    }

    @ForType(View.class)
    interface ViewFrame {
        @Direct
        boolean setFrame(int left, int top, int right, int bottom);

        void setMeasuredDimension(int width, int height);
    }
}
