// Stand-in for Realm (io.realm): an in-memory replacement written from this project's callers.
package io.realm.internal;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * One class's rows in the in-memory store. A row is an array of cells indexed by column key and
 * is found by its object key; list columns hold a list of object keys or of values.
 */
public class Table {
    public static final long NO_MATCH = -1;

    private static final Map<Long, Table> BY_NATIVE_PTR = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_NATIVE_PTR = new AtomicLong(1);

    final OsSharedRealm sharedRealm;
    final OsObjectSchemaInfo schema;
    private final long nativePtr;
    volatile ConcurrentSkipListMap<Long, Object[]> rows = new ConcurrentSkipListMap<>();
    ConcurrentSkipListMap<Long, Object[]> written;
    volatile long nextKey;

    Table(OsSharedRealm sharedRealm, OsObjectSchemaInfo schema) {
        this.sharedRealm = sharedRealm;
        this.schema = schema;
        this.nativePtr = NEXT_NATIVE_PTR.getAndIncrement();
        BY_NATIVE_PTR.put(nativePtr, this);
    }

    /**
     * The rows this thread sees: inside its write transaction the copy it writes to, otherwise the
     * committed rows of the version it last read at.
     */
    ConcurrentSkipListMap<Long, Object[]> rows() {
        return sharedRealm.isInTransaction() && written != null ? written : sharedRealm.readRows(this);
    }

    /**
     * The pointer is a number from a counter starting at 1, which the static native methods below
     * map back to this table; in Realm it is the address of a native table.
     */
    public long getNativePtr() {
        return nativePtr;
    }

    public String getName() {
        return "class_" + schema.getClassName();
    }

    public String getClassName() {
        return schema.getClassName();
    }

    public OsObjectSchemaInfo getSchema() {
        return schema;
    }

    public List<Long> getObjectKeys() {
        return new ArrayList<>(rows().keySet());
    }

    /**
     * A name with no live property throws IllegalArgumentException in this stub, unlike Realm,
     * where getColumnKey returns NO_MATCH.
     */
    public long getColumnKey(String columnName) {
        return schema.getProperty(columnName).columnKey;
    }

    public Property getProperty(long columnKey) {
        return schema.properties.get((int) columnKey);
    }

    public long getPrimaryKeyColumnKey() {
        for (Property property : schema.properties) {
            if (property.primaryKey && property.name != null) {
                return property.columnKey;
            }
        }
        return NO_MATCH;
    }

    public boolean isValid(long objKey) {
        return rows().containsKey(objKey);
    }

    public UncheckedRow getUncheckedRow(long objKey) {
        return new UncheckedRow(this, objKey);
    }

    // ---- cells

    /**
     * The cells of a row (possibly fewer than the columns added since it was written), or null.
     */
    public Object[] getCells(long objKey) {
        return rows().get(objKey);
    }

    public Object getValue(long objKey, long columnKey) {
        Object[] row = rows().get(objKey);
        if (row == null) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
        }
        return columnKey < row.length ? row[(int) columnKey] : null;
    }

    public void setValue(long objKey, long columnKey, Object value) {
        sharedRealm.checkInTransaction();
        Object[] row = rows().get(objKey);
        if (row == null) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
        }
        if (columnKey >= row.length) {
            Object[] grown = new Object[schema.properties.size()];
            System.arraycopy(row, 0, grown, 0, row.length);
            row = grown;
            rows().put(objKey, row);
        }
        row[(int) columnKey] = normalize(value);
    }

    /**
     * The list held in a list column, created empty on first use.
     */
    @SuppressWarnings("unchecked")
    List<Object> getList(long objKey, long columnKey) {
        Object list = getValue(objKey, columnKey);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            Object[] row = rows().get(objKey);
            if (columnKey >= row.length) {
                Object[] grown = new Object[schema.properties.size()];
                System.arraycopy(row, 0, grown, 0, row.length);
                row = grown;
                rows().put(objKey, row);
            }
            row[(int) columnKey] = list;
        }
        return (List<Object>) list;
    }

    static Object normalize(Object value) {
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        return value;
    }

    // ---- rows

    public long createRow() {
        sharedRealm.checkInTransaction();
        long key = nextKey++;
        Object[] row = new Object[schema.properties.size()];
        // Only numbers and booleans get a zero or false default here, so a required string column
        // starts null in this stub, whereas Realm gives it a non-null default value.
        for (Property property : schema.properties) {
            if (property.required && !property.primaryKey) {
                row[(int) property.columnKey] = defaultValue(property.type);
            }
        }
        rows().put(key, row);
        return key;
    }

    public long createRowWithPrimaryKey(Object primaryKeyValue) {
        long pkColumnKey = getPrimaryKeyColumnKey();
        Object value = normalize(primaryKeyValue);
        if (findFirst(pkColumnKey, value) != NO_MATCH) {
            throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        long key = createRow();
        setValue(key, pkColumnKey, value);
        return key;
    }

    private static Object defaultValue(RealmFieldType type) {
        switch (type) {
            case INTEGER:
                return 0L;
            case BOOLEAN:
                return false;
            case FLOAT:
                return 0f;
            case DOUBLE:
                return 0d;
            default:
                return null;
        }
    }

    /**
     * Deletes the row and removes every link and list entry in the store that points at it.
     */
    public void removeRow(long objKey) {
        sharedRealm.checkInTransaction();
        if (rows().remove(objKey) == null) {
            return;
        }
        for (Table table : sharedRealm.getTables()) {
            for (Property property : table.schema.properties) {
                if (property.name == null || !getClassName().equals(property.linkedClassName)) {
                    continue;
                }
                int col = (int) property.columnKey;
                for (Object[] row : table.rows().values()) {
                    if (col >= row.length || row[col] == null) {
                        continue;
                    }
                    if (row[col] instanceof List) {
                        ((List<?>) row[col]).removeIf(key -> Objects.equals(key, objKey));
                    } else if (row[col].equals(objKey)) {
                        row[col] = null;
                    }
                }
            }
        }
    }

    public long findFirst(long columnKey, Object value) {
        for (Map.Entry<Long, Object[]> row : rows().entrySet()) {
            Object[] cells = row.getValue();
            Object cell = columnKey < cells.length ? cells[(int) columnKey] : null;
            if (Objects.equals(cell, value)) {
                return row.getKey();
            }
        }
        return NO_MATCH;
    }

    public long findFirstString(long columnKey, String value) {
        return findFirst(columnKey, value);
    }

    public long findFirstLong(long columnKey, long value) {
        return findFirst(columnKey, value);
    }

    public long findFirstNull(long columnKey) {
        return findFirst(columnKey, null);
    }

    // ---- setters used by the generated code (isDefault only matters to Realm's sync history)

    public void setString(long columnKey, long objKey, String value, boolean isDefault) {
        setValue(objKey, columnKey, value);
    }

    public void setLong(long columnKey, long objKey, long value, boolean isDefault) {
        setValue(objKey, columnKey, value);
    }

    public void setBoolean(long columnKey, long objKey, boolean value, boolean isDefault) {
        setValue(objKey, columnKey, value);
    }

    public void setFloat(long columnKey, long objKey, float value, boolean isDefault) {
        setValue(objKey, columnKey, value);
    }

    public void setDate(long columnKey, long objKey, Date value, boolean isDefault) {
        setValue(objKey, columnKey, value);
    }

    public void setLink(long columnKey, long objKey, long value, boolean isDefault) {
        setValue(objKey, columnKey, value);
    }

    public void setNull(long columnKey, long objKey, boolean isDefault) {
        setValue(objKey, columnKey, null);
    }

    // ---- schema changes of the migration API

    public long addColumn(RealmFieldType type, String name, boolean required, String linkedClassName) {
        if (schema.hasProperty(name)) {
            throw new IllegalArgumentException("Field already exists in '" + getClassName() + "': " + name);
        }
        return schema.add(new Property(name, type, false, false, required, linkedClassName)).columnKey;
    }

    /**
     * The column's cells stay in the rows but can no longer be reached by name.
     */
    public void removeColumn(long columnKey) {
        // Realm deletes the column together with its data; this stub only clears the name, so the
        // column key and its cells stay in place.
        getProperty(columnKey).name = null;
    }

    public void renameColumn(long columnKey, String newName) {
        getProperty(columnKey).name = newName;
    }

    public void setColumnFlags(long columnKey, Boolean primaryKey, Boolean indexed, Boolean required) {
        Property property = getProperty(columnKey);
        property.primaryKey = primaryKey != null ? primaryKey : property.primaryKey;
        property.indexed = indexed != null ? indexed : property.indexed;
        property.required = required != null ? required : property.required;
    }

    // ---- the pointer-based entry points of the generated insert paths

    private static Table byPtr(long nativeTablePtr) {
        return BY_NATIVE_PTR.get(nativeTablePtr);
    }

    public static long nativeFindFirstNull(long nativeTablePtr, long columnKey) {
        return byPtr(nativeTablePtr).findFirstNull(columnKey);
    }

    public static long nativeFindFirstString(long nativeTablePtr, long columnKey, String value) {
        return byPtr(nativeTablePtr).findFirstString(columnKey, value);
    }

    public static long nativeFindFirstInt(long nativeTablePtr, long columnKey, long value) {
        return byPtr(nativeTablePtr).findFirstLong(columnKey, value);
    }

    public static void nativeSetString(long nativeTablePtr, long columnKey, long objKey, String value, boolean isDefault) {
        byPtr(nativeTablePtr).setValue(objKey, columnKey, value);
    }

    public static void nativeSetLong(long nativeTablePtr, long columnKey, long objKey, long value, boolean isDefault) {
        byPtr(nativeTablePtr).setValue(objKey, columnKey, value);
    }

    public static void nativeSetBoolean(long nativeTablePtr, long columnKey, long objKey, boolean value, boolean isDefault) {
        byPtr(nativeTablePtr).setValue(objKey, columnKey, value);
    }

    public static void nativeSetFloat(long nativeTablePtr, long columnKey, long objKey, float value, boolean isDefault) {
        byPtr(nativeTablePtr).setValue(objKey, columnKey, value);
    }

    public static void nativeSetTimestamp(long nativeTablePtr, long columnKey, long objKey, long millis, boolean isDefault) {
        byPtr(nativeTablePtr).setValue(objKey, columnKey, new Date(millis));
    }

    public static void nativeSetLink(long nativeTablePtr, long columnKey, long objKey, long targetKey, boolean isDefault) {
        byPtr(nativeTablePtr).setValue(objKey, columnKey, targetKey);
    }

    public static void nativeNullifyLink(long nativeTablePtr, long columnKey, long objKey) {
        byPtr(nativeTablePtr).setValue(objKey, columnKey, null);
    }

    public static void nativeSetNull(long nativeTablePtr, long columnKey, long objKey, boolean isDefault) {
        byPtr(nativeTablePtr).setValue(objKey, columnKey, null);
    }

    public static void throwDuplicatePrimaryKeyException(Object value) {
        throw new RealmPrimaryKeyConstraintException("Value already exists: " + value);
    }
}
