/*
 * Callback that configures a Fresco SimpleDraweeView image view supplied by the caller.
 */
package com.garnetec.core.mvna.interfaces;

import com.facebook.drawee.view.SimpleDraweeView;

public interface SimpleDraweeViewBinder {

    public void bindSimpleDraweeView(final SimpleDraweeView simpleDraweeView);
}
