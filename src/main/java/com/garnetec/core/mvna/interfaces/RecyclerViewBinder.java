/*
 * Callback that configures a RecyclerView supplied by the caller.
 */
package com.garnetec.core.mvna.interfaces;

import androidx.recyclerview.widget.RecyclerView;

public interface RecyclerViewBinder {

    public void bindRecyclerView(final RecyclerView recyclerView);
}
