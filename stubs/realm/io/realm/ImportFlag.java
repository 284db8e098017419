// Stand-in for Realm (io.realm): an in-memory replacement written from this project's callers.
package io.realm;

/**
 * Options of copyToRealm and copyToRealmOrUpdate.
 */
public enum ImportFlag {
    CHECK_SAME_VALUES_BEFORE_SET
}
