/*
 * Observable base for menu list rows; it adds no state of its own.
 */
package com.garnetec.core.mvna.actorviews.adapters.dto;

import androidx.databinding.BaseObservable;

public class BaseMenuListItem extends BaseObservable {
    public BaseMenuListItem() {
    }
}
