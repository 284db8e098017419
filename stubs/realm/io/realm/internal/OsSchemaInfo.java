// Stand-in for Realm (io.realm): an in-memory replacement written from this project's callers.
package io.realm.internal;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The schema of an opened store: one class schema per table.
 */
public class OsSchemaInfo {
    private final Map<String, OsObjectSchemaInfo> classes = new LinkedHashMap<>();

    OsSchemaInfo(Iterable<Table> tables) {
        for (Table table : tables) {
            classes.put(table.getClassName(), table.schema);
        }
    }

    public OsObjectSchemaInfo getObjectSchemaInfo(String className) {
        OsObjectSchemaInfo info = classes.get(className);
        if (info == null) {
            throw new IllegalArgumentException("Class '" + className + "' is not part of the schema.");
        }
        return info;
    }
}
