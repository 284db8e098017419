package com.garnetec.core.queries;

/**
 * <p>This object indicates which additional operations should be applied to the data stream</p>
 */
public class BaseQuery<SELF extends BaseQuery> {

    private Integer skipCount;
    private Integer takeCount;
    /**
     * Holds the varargs array as passed, not a copy.
     */
    private String[] includeFields = null;
    /**
     * Stays null, not false, until count() is called; nothing here sets it back.
     */
    private Boolean isCount;

    /**
     * When parent is set, every setter and getter below forwards to it, so skip, take, include and
     * count are stored only on the root of the chain.
     */
    protected BaseQuery parent;

    public BaseQuery getParent() {
        return this.parent;
    }

    /**
     * <p>Skips the given number of records.</p>
     * @param skipCount count of skipped records.
     */
    public SELF skip(int skipCount) {
        if (parent != null) {
            parent.skip(skipCount);
        } else {
            this.skipCount = skipCount;
        }
        // Unchecked cast; SELF must be the subclass's own type for chained calls to return that
        // type.
        return (SELF) this;
    }

    /**
     * <p>Takes the given number of records.</p>
     * @param takeCount count of received records.
     */
    public SELF take(int takeCount) {
        if (parent != null) {
            parent.take(takeCount);
        } else {
            this.takeCount = takeCount;
        }
        return (SELF) this;
    }

    /**
     * <p>Sets the related properties to include in the result.</p>
     * @param fields names of the related properties, e.g. {@code new WhereQuery().include("Some", "Some.Some")}
     */
    public SELF include(String... fields) {
        if (parent != null) {
            parent.include(fields);
        } else {
            this.includeFields = fields;
        }
        return (SELF) this;
    }

    /**
     * <p>This result will be returned only count of records in collection</p>
     */
    public SELF count() {
        if (parent != null) {
            parent.count();
        } else {
            isCount = true;
        }
        return (SELF) this;
    }

    public Integer getSkipCount() {
        if (parent != null) {
            return parent.getSkipCount();
        }
        return skipCount;
    }

    public Integer getTakeCount() {
        if (parent != null) {
            return parent.getTakeCount();
        }
        return takeCount;
    }

    public String[] getIncludeFields() {
        if (parent != null) {
            return parent.getIncludeFields();
        }
        return includeFields;
    }

    public void clearIncludeFields() {
        if (parent != null) {
            parent.clearIncludeFields();
        } else {
            includeFields = null;
        }
    }

    public Boolean getIsCount() {
        if (parent != null) {
            return parent.getIsCount();
        }
        return isCount;
    }
}
