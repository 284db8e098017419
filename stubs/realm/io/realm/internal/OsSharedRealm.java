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
 * lock that serialises transactions, and the version each thread reads. As with Realm, a thread
 * reads the version committed when it last opened an instance, refreshed or wrote, so a write on
 * another thread neither shows half done nor invalidates objects it is reading.
 */
public final class OsSharedRealm {
    private static final Map<String, OsSharedRealm> STORES = new HashMap<>();

    private final Map<String, Table> tables = new LinkedHashMap<>();
    private final ReentrantLock writeLock = new ReentrantLock();
    private Map<Table, Long> nextKeys;
    private final ThreadLocal<Map<Table, ConcurrentSkipListMap<Long, Object[]>>> readVersion = new ThreadLocal<>();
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
     * Moves this thread to the latest committed version.
     */
    public synchronized void advanceRead() {
        Map<Table, ConcurrentSkipListMap<Long, Object[]>> committed = new HashMap<>();
        for (Table table : tables.values()) {
            committed.put(table, table.rows);
        }
        readVersion.set(committed);
    }

    ConcurrentSkipListMap<Long, Object[]> readRows(Table table) {
        Map<Table, ConcurrentSkipListMap<Long, Object[]>> committed = readVersion.get();
        ConcurrentSkipListMap<Long, Object[]> rows = committed != null ? committed.get(table) : null;
        return rows != null ? rows : table.rows;
    }

    /**
     * Waits for other threads' transactions, then gives every table a copy of its rows to write
     * to, and remembers the next keys so that cancelTransaction can put them back.
     */
    public void beginTransaction() {
        if (isInTransaction()) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        writeLock.lock();
        nextKeys = new HashMap<>();
        for (Table table : getTables()) {
            table.written = copyRows(table.rows);
            nextKeys.put(table, table.nextKey);
        }
    }

    public void commitTransaction() {
        checkInTransaction();
        synchronized (this) {
            for (Table table : nextKeys.keySet()) {
                table.rows = table.written;
                table.written = null;
            }
        }
        nextKeys = null;
        version++;
        advanceRead();
        writeLock.unlock();
    }

    public void cancelTransaction() {
        checkInTransaction();
        for (Map.Entry<Table, Long> entry : nextKeys.entrySet()) {
            entry.getKey().written = null;
            entry.getKey().nextKey = entry.getValue();
        }
        nextKeys = null;
        advanceRead();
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
