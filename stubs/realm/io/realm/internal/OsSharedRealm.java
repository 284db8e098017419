// Stand-in for Realm (io.realm): an in-memory replacement written from this project's callers.
package io.realm.internal;


import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The in-memory store behind every Realm instance opened with the same path: its tables, the write
 * lock that serialises transactions, and the snapshot that a cancelled transaction restores.
 */
public final class OsSharedRealm {
    private static final Map<String, OsSharedRealm> STORES = new HashMap<>();

    private final Map<String, Table> tables = new LinkedHashMap<>();
    private final ReentrantLock writeLock = new ReentrantLock();
    private Map<Table, Object[]> snapshot;
    private volatile long version;

    private OsSharedRealm(Collection<OsObjectSchemaInfo> schema) {
        for (OsObjectSchemaInfo classSchema : schema) {
            tables.put(classSchema.getClassName(), new Table(this, classSchema.copy()));
        }
    }

    /**
     * Returns the store for this path, creating it with empty tables for the given class schemas.
     */
    public static synchronized OsSharedRealm getInstance(String path, Collection<OsObjectSchemaInfo> schema) {
        OsSharedRealm store = STORES.get(path);
        if (store == null) {
            store = new OsSharedRealm(schema);
            STORES.put(path, store);
        }
        return store;
    }

    public synchronized Table getTable(String className) {
        Table table = tables.get(className);
        if (table == null) {
            throw new IllegalArgumentException("Class '" + className + "' doesn't exist.");
        }
        return table;
    }

    public synchronized boolean hasTable(String className) {
        return tables.containsKey(className);
    }

    public synchronized Table createTable(String className) {
        Table table = new Table(this, new OsObjectSchemaInfo(className));
        tables.put(className, table);
        return table;
    }

    public synchronized void removeTable(String className) {
        tables.remove(className);
    }

    public synchronized List<Table> getTables() {
        return new ArrayList<>(tables.values());
    }

    public OsSchemaInfo getSchemaInfo() {
        return new OsSchemaInfo(getTables());
    }

    public Long getVersionID() {
        return version;
    }

    public boolean isInTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    /**
     * Waits for other threads' transactions, then remembers every table's rows so that
     * cancelTransaction can put them back.
     */
    public void beginTransaction() {
        if (isInTransaction()) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        writeLock.lock();
        snapshot = new HashMap<>();
        for (Table table : getTables()) {
            snapshot.put(table, new Object[]{copyRows(table.rows), table.nextKey});
        }
    }

    public void commitTransaction() {
        checkInTransaction();
        snapshot = null;
        version++;
        writeLock.unlock();
    }

    public void cancelTransaction() {
        checkInTransaction();
        for (Map.Entry<Table, Object[]> entry : snapshot.entrySet()) {
            @SuppressWarnings("unchecked")
            ConcurrentSkipListMap<Long, Object[]> rows = (ConcurrentSkipListMap<Long, Object[]>) entry.getValue()[0];
            entry.getKey().rows = rows;
            entry.getKey().nextKey = (Long) entry.getValue()[1];
        }
        snapshot = null;
        writeLock.unlock();
    }

    void checkInTransaction() {
        if (!isInTransaction()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    private static ConcurrentSkipListMap<Long, Object[]> copyRows(Map<Long, Object[]> rows) {
        ConcurrentSkipListMap<Long, Object[]> copy = new ConcurrentSkipListMap<>();
        for (Map.Entry<Long, Object[]> row : rows.entrySet()) {
            Object[] values = row.getValue().clone();
            for (int i = 0; i < values.length; i++) {
                if (values[i] instanceof List) {
                    values[i] = new CopyOnWriteArrayList<>((List<?>) values[i]);
                }
            }
            copy.put(row.getKey(), values);
        }
        return copy;
    }
}
