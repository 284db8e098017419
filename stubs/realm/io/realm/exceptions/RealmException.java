// Stand-in for Realm (io.realm): an in-memory replacement written from this project's callers.
package io.realm.exceptions;

public class RealmException extends RuntimeException {
    public RealmException(String detailMessage) {
        super(detailMessage);
    }
}
