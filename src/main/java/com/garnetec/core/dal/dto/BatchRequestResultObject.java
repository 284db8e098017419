package com.garnetec.core.dal.dto;

import java.util.List;

/**
 * One entry of a batch query response: the items found by the query at the same position in the
 * request.
 */
public class BatchRequestResultObject<T> {

    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
