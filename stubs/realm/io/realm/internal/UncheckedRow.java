// Stand-in for Realm (io.realm): an in-memory replacement written from this project's callers.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.Date;

/**
 * A row of a table, found again by its object key on every access, so that it sees the cells of
 * the version its thread reads and reports an object deleted in it as invalid.
 */
public class UncheckedRow implements Row {
    private final Table table;
    private final long objKey;

    UncheckedRow(Table table, long objKey) {
        this.table = table;
        this.objKey = objKey;
    }

    @Override
    public long getObjectKey() {
        return objKey;
    }

    @Override
    public Table getTable() {
        return table;
    }

    @Override
    public boolean isValid() {
        return table.isValid(objKey);
    }

    @Override
    public boolean isNull(long columnKey) {
        return table.getValue(objKey, columnKey) == null;
    }

    @Override
    public void setNull(long columnKey) {
        table.setValue(objKey, columnKey, null);
    }

    @Override
    public String getString(long columnKey) {
        return (String) table.getValue(objKey, columnKey);
    }

    @Override
    public void setString(long columnKey, String value) {
        table.setValue(objKey, columnKey, value);
    }

    @Override
    public long getLong(long columnKey) {
        Object value = table.getValue(objKey, columnKey);
        return value == null ? 0 : ((Number) value).longValue();
    }

    @Override
    public void setLong(long columnKey, long value) {
        table.setValue(objKey, columnKey, value);
    }

    @Override
    public boolean getBoolean(long columnKey) {
        return Boolean.TRUE.equals(table.getValue(objKey, columnKey));
    }

    @Override
    public void setBoolean(long columnKey, boolean value) {
        table.setValue(objKey, columnKey, value);
    }

    @Override
    public float getFloat(long columnKey) {
        Object value = table.getValue(objKey, columnKey);
        return value == null ? 0 : ((Number) value).floatValue();
    }

    @Override
    public void setFloat(long columnKey, float value) {
        table.setValue(objKey, columnKey, value);
    }

    @Override
    public Date getDate(long columnKey) {
        Date value = (Date) table.getValue(objKey, columnKey);
        return value == null ? null : new Date(value.getTime());
    }

    @Override
    public void setDate(long columnKey, Date value) {
        table.setValue(objKey, columnKey, value);
    }

    @Override
    public boolean isNullLink(long columnKey) {
        return isNull(columnKey);
    }

    @Override
    public long getLink(long columnKey) {
        Object value = table.getValue(objKey, columnKey);
        return value == null ? Table.NO_MATCH : (Long) value;
    }

    @Override
    public void setLink(long columnKey, long value) {
        table.setValue(objKey, columnKey, value);
    }

    @Override
    public void nullifyLink(long columnKey) {
        table.setValue(objKey, columnKey, null);
    }

    @Override
    public OsList getModelList(long columnKey) {
        return new OsList(this, columnKey);
    }

    @Override
    public OsList getValueList(long columnKey, RealmFieldType fieldType) {
        return new OsList(this, columnKey);
    }
}
