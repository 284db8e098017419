// Stand-in for Realm (io.realm): an in-memory replacement written from this project's callers.
package io.realm;

import android.content.Context;

import io.realm.internal.OsSharedRealm;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A typed instance over the in-memory store of a configuration. Objects are written and read
 * through the module mediator and the generated proxies, as with Realm itself.
 */
public class Realm extends BaseRealm {
    static volatile Context applicationContext;

    private final RealmSchema schema = new RealmSchema(this);

    private Realm(RealmConfiguration configuration, OsSharedRealm sharedRealm) {
        super(configuration, sharedRealm);
    }

    public static synchronized void init(Context context) {
        Context application = context.getApplicationContext();
        applicationContext = application != null ? application : context;
    }

    /**
     * Opens the store of this configuration; the first open creates it with an empty table for
     * every model class of the module.
     */
    public static Realm getInstance(RealmConfiguration configuration) {
        OsSharedRealm sharedRealm = OsSharedRealm.getInstance(configuration.getPath(),
                configuration.getSchemaMediator().getExpectedObjectSchemaInfoMap().values());
        return new Realm(configuration, sharedRealm);
    }

    public static int getGlobalInstanceCount(RealmConfiguration configuration) {
        return getInstanceCount(configuration, false);
    }

    public static int getLocalInstanceCount(RealmConfiguration configuration) {
        return getInstanceCount(configuration, true);
    }

    /**
     * Nothing to compact in memory; like Realm it refuses while an instance is open.
     */
    public static boolean compactRealm(RealmConfiguration configuration) {
        return getGlobalInstanceCount(configuration) == 0;
    }

    @Override
    public RealmSchema getSchema() {
        return schema;
    }

    /**
     * Moves this thread's instances to the latest committed state.
     */
    public void refresh() {
        checkIfValid();
        sharedRealm.advanceRead();
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    /**
     * Runs the transaction and commits it; if it throws, everything it wrote is undone and the
     * exception is passed on.
     */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        checkIfValid();
        sharedRealm.beginTransaction();
        try {
            transaction.execute(this);
        } catch (Throwable e) {
            if (isInTransaction()) {
                sharedRealm.cancelTransaction();
            }
            throw e;
        }
        sharedRealm.commitTransaction();
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    Table getTable(Class<? extends RealmModel> clazz) {
        return schema.getTable(clazz);
    }

    public <E extends RealmModel> E copyToRealm(E object, ImportFlag... flags) {
        checkNotNullObject(object);
        return copyOrUpdate(object, false, flags);
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects, ImportFlag... flags) {
        List<E> realmObjects = new ArrayList<>();
        for (E object : objects) {
            realmObjects.add(copyToRealm(object, flags));
        }
        return realmObjects;
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object, ImportFlag... flags) {
        checkNotNullObject(object);
        if (getTable(object.getClass()).getPrimaryKeyColumnKey() == Table.NO_MATCH) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        return copyOrUpdate(object, true, flags);
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects, ImportFlag... flags) {
        List<E> realmObjects = new ArrayList<>();
        for (E object : objects) {
            realmObjects.add(copyToRealmOrUpdate(object, flags));
        }
        return realmObjects;
    }

    private <E extends RealmModel> E copyOrUpdate(E object, boolean update, ImportFlag... flags) {
        checkIfValid();
        if (!isInTransaction()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        Set<ImportFlag> flagSet = EnumSet.noneOf(ImportFlag.class);
        flagSet.addAll(Arrays.asList(flags));
        Map<RealmModel, RealmObjectProxy> cache = new HashMap<>();
        return configuration.getSchemaMediator().copyOrUpdate(this, object, update, cache, flagSet);
    }

    private static void checkNotNullObject(Object object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
    }

    /**
     * An unmanaged copy of a managed object, with all its links copied too.
     */
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        checkValidObjectForDetach(realmObject);
        return configuration.getSchemaMediator().createDetachedCopy(realmObject, Integer.MAX_VALUE, new HashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        if (realmObjects == null) {
            return new ArrayList<>(0);
        }
        List<E> unmanagedObjects = new ArrayList<>();
        Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache = new HashMap<>();
        for (E object : realmObjects) {
            checkValidObjectForDetach(object);
            unmanagedObjects.add(configuration.getSchemaMediator().createDetachedCopy(object, Integer.MAX_VALUE, cache));
        }
        return unmanagedObjects;
    }

    private void checkValidObjectForDetach(RealmModel realmObject) {
        checkIfValid();
        if (realmObject == null) {
            throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        }
        if (!(RealmObject.isManaged(realmObject) && RealmObject.isValid(realmObject))) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
    }

    /**
     * Creates the object for the generated JSON import: a new row with this primary key.
     */
    <E extends RealmModel> E createObjectInternal(Class<E> clazz, Object primaryKeyValue, boolean acceptDefaultValue, List<String> excludeFields) {
        long objKey = getTable(clazz).createRowWithPrimaryKey(primaryKeyValue);
        return get(clazz, objKey, acceptDefaultValue, excludeFields);
    }

    <E extends RealmModel> E createObjectInternal(Class<E> clazz, boolean acceptDefaultValue, List<String> excludeFields) {
        long objKey = getTable(clazz).createRow();
        return get(clazz, objKey, acceptDefaultValue, excludeFields);
    }
}
