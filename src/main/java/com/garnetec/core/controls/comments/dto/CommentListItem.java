/*
 * Base comment-list row, observable for data binding; transient keeps the held row view out of
 * Java serialization.
 */
package com.garnetec.core.controls.comments.dto;

import android.view.View;

import androidx.databinding.BaseObservable;

public class CommentListItem extends BaseObservable {
    private transient View itemView;

    public void setView(View itemView) {
        this.itemView = itemView;
    }

    public View getItemView() {
        return itemView;
    }
}
