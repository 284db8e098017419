// Stand-in for Realm (io.realm): an in-memory replacement written from this project's callers.
package io.realm.internal.objectstore;

import io.realm.ImportFlag;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Collects the field values of one object, then writes them as a new row or over the row that has
 * the same primary key.
 */
public class OsObjectBuilder {
    private final Table table;
    private final Map<Long, Object> values = new LinkedHashMap<>();

    public OsObjectBuilder(Table table, Set<ImportFlag> flags) {
        // The import flags are ignored in this stub, so CHECK_SAME_VALUES_BEFORE_SET changes
        // nothing and every collected field is written, while Realm uses that flag to skip fields
        // whose stored value is already equal.
        this.table = table;
    }

    public void addNull(long columnKey) {
        values.put(columnKey, null);
    }

    public void addString(long columnKey, String value) {
        values.put(columnKey, value);
    }

    public void addInteger(long columnKey, Integer value) {
        values.put(columnKey, value == null ? null : value.longValue());
    }

    public void addInteger(long columnKey, Long value) {
        values.put(columnKey, value);
    }

    public void addBoolean(long columnKey, Boolean value) {
        values.put(columnKey, value);
    }

    public void addFloat(long columnKey, Float value) {
        values.put(columnKey, value);
    }

    public void addDate(long columnKey, Date value) {
        values.put(columnKey, value == null ? null : new Date(value.getTime()));
    }

    public void addObject(long columnKey, RealmModel value) {
        values.put(columnKey, value == null ? null : objectKey(value));
    }

    public <T extends RealmModel> void addObjectList(long columnKey, RealmList<T> list) {
        CopyOnWriteArrayList<Object> keys = new CopyOnWriteArrayList<>();
        for (T item : list) {
            keys.add(objectKey(item));
        }
        values.put(columnKey, keys);
    }

    public void addIntegerList(long columnKey, RealmList<Integer> list) {
        CopyOnWriteArrayList<Object> copy = new CopyOnWriteArrayList<>();
        if (list != null) {
            for (Integer item : list) {
                copy.add(item == null ? null : item.longValue());
            }
        }
        values.put(columnKey, copy);
    }

    public void addStringList(long columnKey, RealmList<String> list) {
        values.put(columnKey, list == null ? new CopyOnWriteArrayList<>() : new CopyOnWriteArrayList<Object>(list));
    }

    private static long objectKey(RealmModel managedObject) {
        return ((RealmObjectProxy) managedObject).realmGet$proxyState().getRow$realm().getObjectKey();
    }

    /**
     * Creates the row; for a class with a primary key an existing key is refused.
     */
    public UncheckedRow createNewObject() {
        long pkColumnKey = table.getPrimaryKeyColumnKey();
        long objKey = pkColumnKey == Table.NO_MATCH ? table.createRow() : table.createRowWithPrimaryKey(values.get(pkColumnKey));
        write(objKey, pkColumnKey);
        return table.getUncheckedRow(objKey);
    }

    /**
     * Overwrites the fields of the row whose primary key equals the collected one.
     */
    public void updateExistingTopLevelObject() {
        long pkColumnKey = table.getPrimaryKeyColumnKey();
        long objKey = table.findFirst(pkColumnKey, values.get(pkColumnKey));
        // A missing primary key throws in this stub, whereas Realm's builder creates or updates
        // the row at this point, so an absent object would be inserted there.
        if (objKey == Table.NO_MATCH) {
            throw new IllegalStateException("No object with primary key " + values.get(pkColumnKey) + " to update.");
        }
        write(objKey, pkColumnKey);
    }

    private void write(long objKey, long pkColumnKey) {
        for (Map.Entry<Long, Object> entry : values.entrySet()) {
            if (entry.getKey() != pkColumnKey) {
                table.setValue(objKey, entry.getKey(), entry.getValue());
            }
        }
    }
}
