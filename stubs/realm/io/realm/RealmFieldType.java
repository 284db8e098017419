// Stand-in for Realm (io.realm): an in-memory replacement written from this project's callers.
package io.realm;

/**
 * The stored type of a property.
 */
public enum RealmFieldType {
    INTEGER, BOOLEAN, STRING, BINARY, DATE, FLOAT, DOUBLE, OBJECT, LIST, INTEGER_LIST, BOOLEAN_LIST, STRING_LIST, DATE_LIST, FLOAT_LIST, DOUBLE_LIST
}
