/*
 * Stores the comment count for one object within one schema as a Realm record, keyed by a compound
 * key built from the schema id and the object id. Setting either id rebuilds the key through
 * DataBaseItemsUtils, so the key follows the latest pair, while setCompoundKey writes it directly.
 * Every public getter and setter goes through the realmGet$/realmSet$ methods, which here read and
 * write the plain fields, so Realm proxy subclasses can override them.
 */
package com.garnetec.core.utilities.comments.dto;

import com.garnetec.core.utilities.DataBaseItemsUtils;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.com_garnetec_core_utilities_comments_dto_CommentCountInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

import javax.annotation.Nonnull;

public class CommentCountInfo extends RealmObject implements com_garnetec_core_utilities_comments_dto_CommentCountInfoRealmProxyInterface {

    /**
     * Primary key; rebuilt whenever schemaId or objectId is set.
     */
    @PrimaryKey
    private String compoundKey;              //concatenating of schema id and object id

    /**
     * Name of the key field as a string, for use in queries.
     */
    @Ignore
    public static final transient String COMPOUND_KEY_TITLE = "compoundKey";


    /**
     * Set to 0 by the constructor, so a new record reads as zero comments.
     */
    private Integer count;

    private String schemaId;
    private String objectId;

    private Date updateTime;

    /**
     * On a proxy instance the object context is injected before setCount, so that first write goes
     * through the proxy.
     */
    public CommentCountInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setCount(0);
    }

    //region getters/setters


    public void generateCompoundKey() {
        // Called from both id setters, so after only one id is set the key is built with the other
        // still null; the key reflects both ids once both are set.
        setCompoundKey(DataBaseItemsUtils.getCompoundKeyValue(getSchemaId(), getObjectId()));
    }

    @Nonnull
    public Integer getCount() {
        return realmGet$count();
    }

    public void setCount(Integer count) {
        this.realmSet$count(count);
    }

    public String getSchemaId() {
        return realmGet$schemaId();
    }

    public void setSchemaId(String schemaId) {
        this.realmSet$schemaId(schemaId);
        generateCompoundKey();
    }

    public String getObjectId() {
        return realmGet$objectId();
    }

    public void setObjectId(String objectId) {
        this.realmSet$objectId(objectId);
        generateCompoundKey();
    }


    public Date getUpdateTime() {
        return realmGet$updateTime();
    }

    public void setUpdateTime(Date updateTime) {
        this.realmSet$updateTime(updateTime);
    }


    public String getCompoundKey() {
        return realmGet$compoundKey();
    }

    public void setCompoundKey(String compoundKey) {
        this.realmSet$compoundKey(compoundKey);
    }

    //endregion

    @Override
    public String realmGet$compoundKey() {
        return compoundKey;
    }

    @Override
    public Integer realmGet$count() {
        return count;
    }

    @Override
    public String realmGet$objectId() {
        return objectId;
    }

    @Override
    public String realmGet$schemaId() {
        return schemaId;
    }

    @Override
    public Date realmGet$updateTime() {
        return updateTime;
    }

    @Override
    public void realmSet$compoundKey(String compoundKey) {
        this.compoundKey = compoundKey;
    }

    @Override
    public void realmSet$count(Integer count) {
        this.count = count;
    }

    @Override
    public void realmSet$objectId(String objectId) {
        this.objectId = objectId;
    }

    @Override
    public void realmSet$schemaId(String schemaId) {
        this.schemaId = schemaId;
    }

    @Override
    public void realmSet$updateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

}
