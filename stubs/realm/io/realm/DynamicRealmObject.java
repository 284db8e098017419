// Stand-in for Realm (io.realm): an in-memory replacement written from this project's callers.
package io.realm;

import io.realm.internal.Row;

import java.util.Date;

/**
 * An object read and written by field name, as a migration's transform sees it.
 */
public class DynamicRealmObject {
    private final BaseRealm realm;
    private final Row row;

    DynamicRealmObject(BaseRealm realm, Row row) {
        this.realm = realm;
        this.row = row;
    }

    private long column(String fieldName) {
        realm.checkIfValid();
        return row.getTable().getColumnKey(fieldName);
    }

    public String getString(String fieldName) {
        return row.getString(column(fieldName));
    }

    public long getInt(String fieldName) {
        return row.getLong(column(fieldName));
    }

    public void setInt(String fieldName, int value) {
        row.setLong(column(fieldName), value);
    }

    public void setDate(String fieldName, Date value) {
        row.setDate(column(fieldName), value);
    }

    public void set(String fieldName, Object value) {
        row.getTable().setValue(row.getObjectKey(), column(fieldName), value);
    }
}
