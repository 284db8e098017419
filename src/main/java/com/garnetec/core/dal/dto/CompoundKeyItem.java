/*
 * Contract for objects whose string key is named by COMPOUND_KEY_TITLE and rebuilt by
 * generateCompoundKey.
 */
package com.garnetec.core.dal.dto;

import javax.annotation.Nonnull;

public interface CompoundKeyItem {
    String COMPOUND_KEY_TITLE = "compoundKey";
    @Nonnull
    String getCompoundKey();
    void generateCompoundKey();
}
