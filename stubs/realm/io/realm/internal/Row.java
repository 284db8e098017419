// Stand-in for Realm (io.realm): an in-memory replacement written from this project's callers.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.Date;

/**
 * Access to the cells of one object, by column key.
 */
public interface Row {

    long getObjectKey();

    Table getTable();

    boolean isValid();

    boolean isNull(long columnKey);

    void setNull(long columnKey);

    String getString(long columnKey);

    void setString(long columnKey, String value);

    long getLong(long columnKey);

    void setLong(long columnKey, long value);

    boolean getBoolean(long columnKey);

    void setBoolean(long columnKey, boolean value);

    float getFloat(long columnKey);

    void setFloat(long columnKey, float value);

    Date getDate(long columnKey);

    void setDate(long columnKey, Date value);

    boolean isNullLink(long columnKey);

    long getLink(long columnKey);

    void setLink(long columnKey, long value);

    void nullifyLink(long columnKey);

    OsList getModelList(long columnKey);

    OsList getValueList(long columnKey, RealmFieldType fieldType);
}
