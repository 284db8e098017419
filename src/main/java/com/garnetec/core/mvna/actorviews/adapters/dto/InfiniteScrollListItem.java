/*
 * Holds the observable state of an infinite-scroll list's loading row: whether its progress
 * indicator shows and whether the layout is reversed. The setters write into the public
 * ObservableBoolean fields, which notify bound views on change, and the getters read them back.
 */
package com.garnetec.core.mvna.actorviews.adapters.dto;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;

import com.garnetec.core.mvna.actorviews.adapters.base.BaseListItem;

public class InfiniteScrollListItem extends BaseListItem {

    @Bindable
    public final ObservableBoolean progressVisible = new ObservableBoolean();
    @Bindable
    public final ObservableBoolean reversedLayout = new ObservableBoolean();

    public void setProgressVisible(boolean progressVisible) {
        this.progressVisible.set(progressVisible);
    }

    public boolean getProgressVisible() {
        return progressVisible.get();
    }

    public void setReversedLayout(boolean reversedLayout) {
        this.reversedLayout.set(reversedLayout);
    }

    public boolean getReversedLayout() {
        return reversedLayout.get();
    }
}
