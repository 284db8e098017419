// Stand-in for Realm (io.realm): an in-memory replacement written from this project's callers.
package io.realm;

/**
 * Attributes of a field added through the migration schema API.
 */
public enum FieldAttribute {
    INDEXED, PRIMARY_KEY, REQUIRED
}
