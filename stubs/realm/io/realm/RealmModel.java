// Stand-in for Realm (io.realm): an in-memory replacement written from this project's callers.
package io.realm;

/**
 * Marks a class whose objects Realm can store.
 */
public interface RealmModel {
}
