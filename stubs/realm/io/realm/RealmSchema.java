// Stand-in for Realm (io.realm): an in-memory replacement written from this project's callers.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.util.HashMap;
import java.util.Map;

/**
 * The classes of an opened store: tables and column keys for typed access, and the class schemas
 * that a migration reads and changes.
 */
public class RealmSchema {
    private final BaseRealm realm;
    private final Map<Class<? extends RealmModel>, ColumnInfo> columnInfos = new HashMap<>();

    RealmSchema(BaseRealm realm) {
        this.realm = realm;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends RealmModel> modelClass(Class<? extends RealmModel> clazz) {
        return RealmObjectProxy.class.isAssignableFrom(clazz) ? (Class<? extends RealmModel>) clazz.getSuperclass() : clazz;
    }

    Table getTable(Class<? extends RealmModel> clazz) {
        return realm.sharedRealm.getTable(realm.configuration.getSchemaMediator().getSimpleClassName(modelClass(clazz)));
    }

    public synchronized ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        Class<? extends RealmModel> modelClass = modelClass(clazz);
        ColumnInfo columnInfo = columnInfos.get(modelClass);
        if (columnInfo == null) {
            columnInfo = realm.configuration.getSchemaMediator().createColumnInfo(modelClass, realm.sharedRealm.getSchemaInfo());
            columnInfos.put(modelClass, columnInfo);
        }
        return columnInfo;
    }

    public RealmObjectSchema get(String className) {
        return contains(className) ? new RealmObjectSchema(realm, realm.sharedRealm.getTable(className)) : null;
    }

    public boolean contains(String className) {
        return realm.sharedRealm.hasTable(className);
    }

    public RealmObjectSchema create(String className) {
        // Only a repeated name is rejected here, whereas Realm's create also rejects an empty or
        // over-long class name.
        if (contains(className)) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        return new RealmObjectSchema(realm, realm.sharedRealm.createTable(className));
    }

    public void remove(String className) {
        if (!contains(className)) {
            throw new IllegalArgumentException("Cannot remove class because it is not in this Realm: " + className);
        }
        realm.sharedRealm.removeTable(className);
    }
}
