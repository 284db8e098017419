/*
 * Callback that binds content into the given parent ViewGroup.
 */
package com.garnetec.core.mvna.interfaces;

import android.view.ViewGroup;

public interface CustomViewBinder {

    public void bindView(final ViewGroup parent);
}
