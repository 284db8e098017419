/*
 * Wraps the outcome of one load: an item list, an error flag and a load id. The list stays null
 * until setItems is called, so null means no list was set, which is different from an empty list;
 * loadError starts false.
 */
package com.garnetec.core.dal.dto;

import java.util.List;

import javax.annotation.Nullable;

public class CollectionItems<T> {
    private List<T> items =null;
    private boolean loadError = false;
    private  String loadId;

    public @Nullable List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    public boolean isLoadError() {
        return loadError;
    }

    public void setLoadError(boolean loadError) {
        this.loadError = loadError;
    }
    public @Nullable String getLoadId(){return loadId;}
    public void setLoadId(String loadId){this.loadId = loadId;}
}
