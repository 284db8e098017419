// Stand-in for Realm (io.realm): an in-memory replacement written from this project's callers.
package io.realm.exceptions;

/**
 * Thrown when a new object would repeat a primary key that is already stored.
 */
public class RealmPrimaryKeyConstraintException extends RuntimeException {
    public RealmPrimaryKeyConstraintException(String detailMessage) {
        super(detailMessage);
    }
}
