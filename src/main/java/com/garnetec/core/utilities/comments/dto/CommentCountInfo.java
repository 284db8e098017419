package com.garnetec.core.utilities.comments.dto;

import com.garnetec.core.utilities.DataBaseItemsUtils;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

import javax.annotation.Nonnull;

/**
 * Cached comment count for one object, keyed by its schema id and object id.
 */
public class CommentCountInfo extends RealmObject {

    @PrimaryKey
    private String compoundKey;              //concatenating of schema id and object id

    @Ignore
    public static final transient String COMPOUND_KEY_TITLE = "compoundKey";


    private Integer count;

    private String schemaId;
    private String objectId;

    private Date updateTime;

    public CommentCountInfo() {
        // Starts at zero so getCount is non-null on new instances.
        setCount(0);
    }

    //region getters/setters


    public void generateCompoundKey() {
        setCompoundKey(DataBaseItemsUtils.getCompoundKeyValue(getSchemaId(), getObjectId()));
    }

    @Nonnull
    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public String getSchemaId() {
        return schemaId;
    }

    /**
     * Setting either id rebuilds the key. The key only combines both ids after both setters have
     * run.
     */
    public void setSchemaId(String schemaId) {
        this.schemaId = schemaId;
        generateCompoundKey();
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
        generateCompoundKey();
    }


    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }


    public String getCompoundKey() {
        return compoundKey;
    }

    public void setCompoundKey(String compoundKey) {
        this.compoundKey = compoundKey;
    }

    //endregion

}
