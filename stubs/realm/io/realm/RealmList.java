// Stand-in for Realm (io.realm): an in-memory replacement written from this project's callers.
package io.realm;

import io.realm.internal.OsList;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A list field of a model: a plain list while unmanaged, or a view of the stored list of a row
 * (object links or values) while managed.
 */
public class RealmList<E> extends AbstractList<E> {
    private final List<E> unmanagedList;
    private final Class<E> clazz;
    private final OsList osList;
    private final BaseRealm realm;

    public RealmList() {
        this.unmanagedList = new ArrayList<>();
        this.clazz = null;
        this.osList = null;
        this.realm = null;
    }

    public RealmList(Class<E> clazz, OsList osList, BaseRealm realm) {
        this.unmanagedList = null;
        this.clazz = clazz;
        this.osList = osList;
        this.realm = realm;
    }

    public boolean isManaged() {
        return realm != null;
    }

    private boolean holdsObjects() {
        return RealmModel.class.isAssignableFrom(clazz);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public E get(int location) {
        if (!isManaged()) {
            return unmanagedList.get(location);
        }
        realm.checkIfValid();
        if (holdsObjects()) {
            return (E) realm.get((Class) clazz, osList.getObjectKey(location), false, Collections.<String>emptyList());
        }
        Object value = osList.getValue(location);
        return (E) (clazz == Integer.class && value != null ? (Object) ((Number) value).intValue() : value);
    }

    @Override
    public int size() {
        if (!isManaged()) {
            return unmanagedList.size();
        }
        realm.checkIfValid();
        return (int) osList.size();
    }

    /**
     * The row key that a managed list stores for this object; an object that is not yet in this
     * store is copied in first.
     */
    @SuppressWarnings("unchecked")
    private long objectKey(E object) {
        if (object == null) {
            throw new IllegalArgumentException("RealmList does not accept null values.");
        }
        RealmModel model = (RealmModel) object;
        if (!(model instanceof RealmObjectProxy) || ((RealmObjectProxy) model).realmGet$proxyState().getRealm$realm().sharedRealm != realm.sharedRealm) {
            Realm typedRealm = (Realm) realm;
            boolean hasPrimaryKey = typedRealm.getTable(model.getClass()).getPrimaryKeyColumnKey() != Table.NO_MATCH;
            model = hasPrimaryKey ? typedRealm.copyToRealmOrUpdate(model) : typedRealm.copyToRealm(model);
        }
        return ((RealmObjectProxy) model).realmGet$proxyState().getRow$realm().getObjectKey();
    }

    @Override
    public void add(int location, E element) {
        if (!isManaged()) {
            unmanagedList.add(location, element);
        } else if (holdsObjects()) {
            // Managed adds skip realm.checkIfValid in this stub, unlike Realm's RealmList, which
            // throws IllegalStateException on a closed instance before inserting.
            osList.insertRow(location, objectKey(element));
        } else {
            osList.insertValue(location, element);
        }
        modCount++;
    }

    @Override
    public E set(int location, E element) {
        if (!isManaged()) {
            return unmanagedList.set(location, element);
        }
        E previous = get(location);
        if (holdsObjects()) {
            osList.setRow(location, objectKey(element));
        } else {
            osList.setValue(location, element);
        }
        return previous;
    }

    @Override
    public E remove(int location) {
        if (!isManaged()) {
            modCount++;
            return unmanagedList.remove(location);
        }
        E removed = get(location);
        osList.remove(location);
        modCount++;
        return removed;
    }

    @Override
    public void clear() {
        if (!isManaged()) {
            unmanagedList.clear();
        } else {
            // No realm.checkIfValid here either, so clearing a managed list of a closed instance
            // is not refused as it is in Realm.
            osList.removeAll();
        }
        modCount++;
    }

    /**
     * Deletes the listed objects from the store (a list of values is just emptied).
     */
    public boolean deleteAllFromRealm() {
        if (!isManaged()) {
            throw new UnsupportedOperationException("This method is only available in managed mode.");
        }
        realm.checkIfValid();
        if (osList.size() == 0) {
            return false;
        }
        if (holdsObjects()) {
            osList.deleteAll();
        } else {
            osList.removeAll();
        }
        modCount++;
        return true;
    }
}
