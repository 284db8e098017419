// Stand-in for Realm (io.realm): an in-memory replacement written from this project's callers.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.Closeable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What typed and dynamic Realm instances share: the store, the open/closed state and the count of
 * open instances per store and thread.
 */
public abstract class BaseRealm implements Closeable {
    private static final Map<String, Map<Long, Integer>> OPEN_INSTANCES = new HashMap<>();

    /**
     * Hands realm, row and column info to a proxy while its constructor runs.
     */
    static final ThreadLocal<RealmObjectContext> objectContext = ThreadLocal.withInitial(RealmObjectContext::new);

    final long threadId;
    final RealmConfiguration configuration;
    public final OsSharedRealm sharedRealm;
    private boolean closed;

    BaseRealm(RealmConfiguration configuration, OsSharedRealm sharedRealm) {
        this.configuration = configuration;
        this.sharedRealm = sharedRealm;
        this.threadId = Thread.currentThread().getId();
        sharedRealm.advanceRead();
        synchronized (OPEN_INSTANCES) {
            OPEN_INSTANCES.computeIfAbsent(configuration.getPath(), path -> new HashMap<>()).merge(threadId, 1, Integer::sum);
        }
    }

    static int getInstanceCount(RealmConfiguration configuration, boolean currentThreadOnly) {
        synchronized (OPEN_INSTANCES) {
            Map<Long, Integer> perThread = OPEN_INSTANCES.getOrDefault(configuration.getPath(), new HashMap<>());
            if (currentThreadOnly) {
                return perThread.getOrDefault(Thread.currentThread().getId(), 0);
            }
            int count = 0;
            for (int threadCount : perThread.values()) {
                count += threadCount;
            }
            return count;
        }
    }

    public abstract RealmSchema getSchema();

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public String getPath() {
        return configuration.getPath();
    }

    /**
     * Always false in this stub, which has no frozen instances; Realm returns true for an instance
     * obtained by freezing.
     */
    public boolean isFrozen() {
        return false;
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isInTransaction() {
        return sharedRealm.isInTransaction();
    }

    /**
     * Checks only the closed flag in this stub; Realm also throws IllegalStateException when an
     * instance is used from a thread other than the one that opened it.
     */
    public void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    /**
     * Closing an instance twice is harmless; a write transaction still open is cancelled.
     */
    @Override
    public void close() {
        // No thread check here, unlike Realm, whose close throws IllegalStateException when called
        // from a thread other than the opening one.
        if (closed) {
            return;
        }
        if (sharedRealm.isInTransaction()) {
            sharedRealm.cancelTransaction();
        }
        closed = true;
        synchronized (OPEN_INSTANCES) {
            OPEN_INSTANCES.get(getPath()).computeIfPresent(threadId, (thread, count) -> count == 1 ? null : count - 1);
        }
    }

    /**
     * The proxy of the object with this key in the class's table.
     */
    <E extends RealmModel> E get(Class<E> clazz, long objKey, boolean acceptDefaultValue, List<String> excludeFields) {
        Table table = getSchema().getTable(clazz);
        ColumnInfo columnInfo = getSchema().getColumnInfo(clazz);
        return configuration.getSchemaMediator().newInstance(clazz, this, table.getUncheckedRow(objKey), columnInfo, acceptDefaultValue, excludeFields);
    }

    public static final class RealmObjectContext {
        private BaseRealm realm;
        private Row row;
        private ColumnInfo columnInfo;
        private boolean acceptDefaultValue;
        private List<String> excludeFields;

        public void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            this.realm = realm;
            this.row = row;
            this.columnInfo = columnInfo;
            this.acceptDefaultValue = acceptDefaultValue;
            this.excludeFields = excludeFields;
        }

        public BaseRealm getRealm() {
            return realm;
        }

        public Row getRow() {
            return row;
        }

        public ColumnInfo getColumnInfo() {
            return columnInfo;
        }

        public boolean getAcceptDefaultValue() {
            return acceptDefaultValue;
        }

        public List<String> getExcludeFields() {
            return excludeFields;
        }

        public void clear() {
            realm = null;
            row = null;
            columnInfo = null;
            acceptDefaultValue = false;
            excludeFields = null;
        }
    }
}
