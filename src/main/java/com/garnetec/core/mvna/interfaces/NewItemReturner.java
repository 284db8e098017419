/*
 * Hands back a newly created DataBaseItem together with its schema id.
 */
package com.garnetec.core.mvna.interfaces;

import com.garnetec.core.dal.dto.DataBaseItem;

public interface NewItemReturner {

    String getSchemaId();

    DataBaseItem getNewItem();
}
