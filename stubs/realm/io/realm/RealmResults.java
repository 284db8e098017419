// Stand-in for Realm (io.realm): an in-memory replacement written from this project's callers.
package io.realm;

import java.util.AbstractList;
import java.util.List;

/**
 * The objects a query found, in query order; each is read through its proxy.
 */
public class RealmResults<E> extends AbstractList<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Long> objKeys;

    RealmResults(Realm realm, Class<E> clazz, List<Long> objKeys) {
        this.realm = realm;
        this.clazz = clazz;
        this.objKeys = objKeys;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public E get(int location) {
        realm.checkIfValid();
        return (E) realm.get((Class) clazz, objKeys.get(location), false, java.util.Collections.<String>emptyList());
    }

    @Override
    public int size() {
        return objKeys.size();
    }

    /**
     * Deletes every object of these results from the store; the results are empty afterwards.
     */
    public boolean deleteAllFromRealm() {
        realm.checkIfValid();
        if (objKeys.isEmpty()) {
            return false;
        }
        io.realm.internal.Table table = realm.getTable((Class) clazz);
        for (Long objKey : objKeys) {
            table.removeRow(objKey);
        }
        objKeys.clear();
        return true;
    }
}
