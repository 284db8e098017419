// Stand-in for Realm (io.realm): an in-memory replacement written from this project's callers.
package io.realm.internal;

/**
 * Row creation for the generated insert and JSON paths.
 */
public class OsObject {

    public static long createRow(Table table) {
        return table.createRow();
    }

    public static long createRowWithPrimaryKey(Table table, long primaryKeyColumnKey, Object primaryKeyValue) {
        return table.createRowWithPrimaryKey(primaryKeyValue);
    }
}
