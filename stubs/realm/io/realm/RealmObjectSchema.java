// Stand-in for Realm (io.realm): an in-memory replacement written from this project's callers.
package io.realm;

import io.realm.internal.Property;
import io.realm.internal.Table;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * The schema of one class as a migration changes it: fields, their nullability and indexes, and a
 * pass over every object.
 */
public class RealmObjectSchema {
    private final BaseRealm realm;
    private final Table table;

    RealmObjectSchema(BaseRealm realm, Table table) {
        this.realm = realm;
        this.table = table;
    }

    public String getClassName() {
        return table.getClassName();
    }

    private long columnKey(String fieldName) {
        if (!hasField(fieldName)) {
            throw new IllegalArgumentException(String.format("Field name doesn't exist on object '%s': %s", getClassName(), fieldName));
        }
        return table.getColumnKey(fieldName);
    }

    /**
     * Boxed types give nullable fields and primitives required ones, as in the model classes.
     */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        RealmFieldType type;
        if (fieldType == String.class) {
            type = RealmFieldType.STRING;
        } else if (fieldType == Integer.class || fieldType == int.class || fieldType == Long.class || fieldType == long.class
                || fieldType == Short.class || fieldType == short.class || fieldType == Byte.class || fieldType == byte.class) {
            type = RealmFieldType.INTEGER;
        } else if (fieldType == Boolean.class || fieldType == boolean.class) {
            type = RealmFieldType.BOOLEAN;
        } else if (fieldType == Float.class || fieldType == float.class) {
            type = RealmFieldType.FLOAT;
        } else if (fieldType == Double.class || fieldType == double.class) {
            type = RealmFieldType.DOUBLE;
        } else if (fieldType == Date.class) {
            type = RealmFieldType.DATE;
        } else {
            // Only String, the integer types, boolean, float, double and Date are accepted here,
            // so byte[] and the other field types that Realm's RealmObjectSchema.addField takes
            // throw at this line.
            throw new IllegalArgumentException(String.format("Realm doesn't support this field type: %s(%s)", fieldName, fieldType));
        }
        List<FieldAttribute> attributeList = Arrays.asList(attributes);
        boolean primaryKey = attributeList.contains(FieldAttribute.PRIMARY_KEY);
        boolean required = fieldType.isPrimitive() || attributeList.contains(FieldAttribute.REQUIRED);
        long column = table.addColumn(type, fieldName, required, null);
        table.setColumnFlags(column, primaryKey, primaryKey || attributeList.contains(FieldAttribute.INDEXED), null);
        return this;
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        table.addColumn(RealmFieldType.OBJECT, fieldName, false, objectSchema.getClassName());
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        table.addColumn(RealmFieldType.LIST, fieldName, false, objectSchema.getClassName());
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, Class<?> primitiveType) {
        // Any element class not named here, including one Realm does not support, silently becomes
        // an INTEGER list in this stub, whereas Realm throws IllegalArgumentException for an
        // unsupported list element type.
        RealmFieldType type = primitiveType == String.class ? RealmFieldType.STRING_LIST
                : primitiveType == Boolean.class ? RealmFieldType.BOOLEAN_LIST
                : primitiveType == Date.class ? RealmFieldType.DATE_LIST
                : primitiveType == Float.class ? RealmFieldType.FLOAT_LIST
                : primitiveType == Double.class ? RealmFieldType.DOUBLE_LIST : RealmFieldType.INTEGER_LIST;
        table.addColumn(type, fieldName, primitiveType.isPrimitive(), null);
        return this;
    }

    public RealmObjectSchema removeField(String fieldName) {
        table.removeColumn(columnKey(fieldName));
        return this;
    }

    public RealmObjectSchema renameField(String currentFieldName, String newFieldName) {
        long column = columnKey(currentFieldName);
        if (hasField(newFieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + getClassName() + "': " + newFieldName);
        }
        table.renameColumn(column, newFieldName);
        return this;
    }

    public boolean hasField(String fieldName) {
        return table.getSchema().hasProperty(fieldName);
    }

    public RealmFieldType getFieldType(String fieldName) {
        return table.getProperty(columnKey(fieldName)).getType();
    }

    public RealmObjectSchema addIndex(String fieldName) {
        long column = columnKey(fieldName);
        if (hasIndex(fieldName)) {
            throw new IllegalStateException(fieldName + " already has an index.");
        }
        table.setColumnFlags(column, null, true, null);
        return this;
    }

    public RealmObjectSchema removeIndex(String fieldName) {
        long column = columnKey(fieldName);
        if (!hasIndex(fieldName)) {
            throw new IllegalStateException("Field is not indexed: " + fieldName);
        }
        table.setColumnFlags(column, null, false, null);
        return this;
    }

    public boolean hasIndex(String fieldName) {
        return table.getProperty(columnKey(fieldName)).isIndexed();
    }

    public boolean isNullable(String fieldName) {
        return !table.getProperty(columnKey(fieldName)).isRequired();
    }

    /**
     * Making a field required turns its stored nulls into the type's default value.
     */
    public RealmObjectSchema setNullable(String fieldName, boolean nullable) {
        long column = columnKey(fieldName);
        Property property = table.getProperty(column);
        table.setColumnFlags(column, null, null, !nullable);
        if (!nullable) {
            Object defaultValue = property.getType() == RealmFieldType.STRING ? ""
                    : property.getType() == RealmFieldType.BOOLEAN ? Boolean.FALSE
                    : property.getType() == RealmFieldType.DATE ? new Date(0)
                    : property.getType() == RealmFieldType.FLOAT ? (Object) 0f : (Object) 0L;
            for (Long objKey : table.getObjectKeys()) {
                if (table.getValue(objKey, column) == null) {
                    table.setValue(objKey, column, defaultValue);
                }
            }
        }
        return this;
    }

    public RealmObjectSchema transform(Function function) {
        for (Long objKey : table.getObjectKeys()) {
            function.apply(new DynamicRealmObject(realm, table.getUncheckedRow(objKey)));
        }
        return this;
    }

    public interface Function {
        void apply(DynamicRealmObject obj);
    }
}
