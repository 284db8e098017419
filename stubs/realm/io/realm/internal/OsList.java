// Stand-in for Realm (io.realm): an in-memory replacement written from this project's callers.
package io.realm.internal;

import java.util.List;

/**
 * The list held in a list column of one row: object keys of the linked class, or plain values.
 */
public class OsList {
    private final UncheckedRow row;
    private final long columnKey;

    public OsList(UncheckedRow row, long columnKey) {
        this.row = row;
        this.columnKey = columnKey;
    }

    private List<Object> list() {
        return row.getTable().getList(row.getObjectKey(), columnKey);
    }

    private List<Object> writableList() {
        row.getTable().sharedRealm.checkInTransaction();
        return list();
    }

    /**
     * The table of the linked class, for a list of objects.
     */
    public Table getTargetTable() {
        Table table = row.getTable();
        return table.sharedRealm.getTable(table.getProperty(columnKey).getLinkedClassName());
    }

    public long size() {
        return list().size();
    }

    public long getObjectKey(long index) {
        return (Long) list().get((int) index);
    }

    public Object getValue(long index) {
        return list().get((int) index);
    }

    public void addRow(long targetKey) {
        writableList().add(targetKey);
    }

    public void insertRow(long index, long targetKey) {
        writableList().add((int) index, targetKey);
    }

    public void setRow(long index, long targetKey) {
        writableList().set((int) index, targetKey);
    }

    public void addLong(long value) {
        writableList().add(value);
    }

    public void addString(String value) {
        writableList().add(value);
    }

    public void addNull() {
        writableList().add(null);
    }

    public void insertValue(long index, Object value) {
        writableList().add((int) index, Table.normalize(value));
    }

    public void setValue(long index, Object value) {
        writableList().set((int) index, Table.normalize(value));
    }

    public void remove(long index) {
        writableList().remove((int) index);
    }

    public void removeAll() {
        writableList().clear();
    }

    /**
     * Deletes every linked object from its table (which also empties this list).
     */
    public void deleteAll() {
        Table target = getTargetTable();
        for (Object key : list().toArray()) {
            target.removeRow((Long) key);
        }
    }
}
