// Stand-in for Realm (io.realm): an in-memory replacement written from this project's callers.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.List;

/**
 * The schema of one model class: its name and persisted properties, in declaration order.
 */
public class OsObjectSchemaInfo {
    private final String className;
    final List<Property> properties = new ArrayList<>();

    OsObjectSchemaInfo(String className) {
        this.className = className;
    }

    public String getClassName() {
        return className;
    }

    /**
     * Returns the live property with this name, or throws when the class has none.
     */
    public Property getProperty(String propertyName) {
        for (Property property : properties) {
            if (property.name != null && property.name.equals(propertyName)) {
                return property;
            }
        }
        throw new IllegalArgumentException("Property '" + propertyName + "' does not exist in class '" + className + "'.");
    }

    public boolean hasProperty(String propertyName) {
        for (Property property : properties) {
            if (property.name != null && property.name.equals(propertyName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A copy with its own property objects, so each store can number and change its columns.
     */
    OsObjectSchemaInfo copy() {
        OsObjectSchemaInfo copy = new OsObjectSchemaInfo(className);
        for (Property p : properties) {
            copy.add(new Property(p.name, p.type, p.primaryKey, p.indexed, p.required, p.linkedClassName));
        }
        return copy;
    }

    Property add(Property property) {
        property.columnKey = properties.size();
        properties.add(property);
        return property;
    }

    public static class Builder {
        private final OsObjectSchemaInfo info;

        public Builder(String className, boolean embedded, int persistedPropertyCapacity, int computedPropertyCapacity) {
            info = new OsObjectSchemaInfo(className);
        }

        public Builder addPersistedProperty(String name, RealmFieldType type, boolean isPrimaryKey, boolean isIndexed, boolean isRequired) {
            info.add(new Property(name, type, isPrimaryKey, isIndexed, isRequired, null));
            return this;
        }

        public Builder addPersistedValueListProperty(String name, RealmFieldType type, boolean isRequired) {
            info.add(new Property(name, type, false, false, isRequired, null));
            return this;
        }

        public Builder addPersistedLinkProperty(String name, RealmFieldType type, String linkedClassName) {
            info.add(new Property(name, type, false, false, false, linkedClassName));
            return this;
        }

        public OsObjectSchemaInfo build() {
            return info;
        }
    }
}
