/*
 * Pairs one catalog entry of any type with the parent model it belongs to; the catalog adapter
 * keeps these as its rows, and both values can be replaced after construction.
 */
package com.garnetec.core.mvna.actorviews.adapters.base;

public class BaseCatalogListItem extends BaseListItem {
    private Object item;
    private Object itemParent;

    public BaseCatalogListItem(Object item,
                               Object itemParent) {
        setItem(item);
        setItemParent(itemParent);
    }

    public Object getItem() {
        return item;
    }

    public void setItem(Object item) {
        this.item = item;
    }

    public Object getItemParent() {
        return itemParent;
    }

    public void setItemParent(Object itemParent) {
        this.itemParent = itemParent;
    }
}
