/*
 * Bundles one batch load's result: a CollectionItems wrapper, the returned items keyed by string
 * in insertion order, and a hasLoadItems flag that starts false.
 */
package com.garnetec.core.dal.dto;

import java.util.LinkedHashMap;

public class BatchCollectionItemsInfo<T>{
    public CollectionItems<T> collectionItems;
    public LinkedHashMap<String, T> returnedItems;
    public boolean hasLoadItems;

    public BatchCollectionItemsInfo(){
        collectionItems = new CollectionItems<>();
        returnedItems = new LinkedHashMap<>();
        hasLoadItems = false;
    }
}
