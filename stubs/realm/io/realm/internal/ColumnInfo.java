// Stand-in for Realm (io.realm): an in-memory replacement written from this project's callers.
package io.realm.internal;

/**
 * Base of the generated XColumnInfo classes, which keep the column key of each persisted field.
 */
public abstract class ColumnInfo {
    private final boolean mutable;

    protected ColumnInfo(int mapSize) {
        this.mutable = true;
    }

    protected ColumnInfo(ColumnInfo src, boolean mutable) {
        this.mutable = mutable;
    }

    /**
     * Returns the column key of the property named internalName in the given class schema.
     */
    protected final long addColumnDetails(String javaName, String internalName, OsObjectSchemaInfo objectSchemaInfo) {
        return objectSchemaInfo.getProperty(internalName).getColumnKey();
    }

    protected abstract ColumnInfo copy(boolean mutable);

    protected abstract void copy(ColumnInfo src, ColumnInfo dst);
}
