// Stand-in for Realm (io.realm): an in-memory replacement written from this project's callers.
package io.realm;

/**
 * Whether string conditions compare letters with or without regard to case.
 */
public enum Case {
    SENSITIVE, INSENSITIVE
}
