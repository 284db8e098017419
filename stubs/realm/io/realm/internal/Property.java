// Stand-in for Realm (io.realm): an in-memory replacement written from this project's callers.
package io.realm.internal;

import io.realm.RealmFieldType;

/**
 * One persisted property of a class schema; in the in-memory store it is also the table column
 * (its column key is its position in the class schema).
 */
public class Property {
    public static final boolean PRIMARY_KEY = true;
    public static final boolean NOT_PRIMARY_KEY = false;
    public static final boolean INDEXED = true;
    public static final boolean NOT_INDEXED = false;
    public static final boolean REQUIRED = true;
    public static final boolean NOT_REQUIRED = false;

    String name;
    final RealmFieldType type;
    boolean primaryKey;
    boolean indexed;
    boolean required;
    final String linkedClassName;
    long columnKey = -1;

    Property(String name, RealmFieldType type, boolean primaryKey, boolean indexed, boolean required, String linkedClassName) {
        this.name = name;
        this.type = type;
        this.primaryKey = primaryKey;
        this.indexed = indexed;
        this.required = required;
        this.linkedClassName = linkedClassName;
    }

    public String getName() {
        return name;
    }

    public RealmFieldType getType() {
        return type;
    }

    public boolean isIndexed() {
        return indexed;
    }

    public boolean isRequired() {
        return required;
    }

    public String getLinkedClassName() {
        return linkedClassName;
    }

    public long getColumnKey() {
        return columnKey;
    }
}
