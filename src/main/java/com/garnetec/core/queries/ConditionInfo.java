/*
 * Records one filter condition as an operator token, the field names it applies to, a value and
 * the value's class, for WhereQuery to collect and for later readers to translate. The string
 * constants are the operator tokens the type field takes. The source-only Type annotation merely
 * marks parameters expected to hold one of them, and nothing checks it.
 */
package com.garnetec.core.queries;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;

public class ConditionInfo {

    @Type
    private String type;
    private String[] fields;
    private Object value;
    private Class valueClass;

    public ConditionInfo(@Type String type, String[] fields, Object value, Class valueClass) {
        this.type = type;
        this.fields = fields;
        this.value = value;
        this.valueClass = valueClass;
    }

    /**
     * Single-field form: wraps the name in a one-element array so getField and getFields behave
     * the same whichever constructor built the object.
     */
    public ConditionInfo(@Type String type, String field, Object value, Class valueClass) {
        this.type = type;
        this.fields = new String[] {field};
        this.value = value;
        this.valueClass = valueClass;
    }

    /**
     * Copies the fields array but shares the value object, so a nested WhereQuery or array value
     * stays common to both; throws NullPointerException if the source has null fields.
     */
    public ConditionInfo(ConditionInfo oldConditionInfo) {
        this.type = oldConditionInfo.getType();
        this.fields = Arrays.copyOf(oldConditionInfo.getFields(), oldConditionInfo.getFields().length);
        this.value = oldConditionInfo.getValue();
        this.valueClass = oldConditionInfo.getValueClass();
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {}

    public static final String IN = "$in";
    public static final String NOT_IN = "$nin";
    public static final String EXISTS = "$exists";
    public static final String BETWEEN = "$between";
    public static final String LESS_THAN = "$lt";
    public static final String LESS_THAN_OR_EQUAL = "$lte";
    public static final String GREATER_THAN = "$gt";
    public static final String GREATER_THAN_OR_EQUAL = "$gte";
    public static final String EQUALS = "$eq";
    public static final String NOT_EQUALS = "$ne";
    public static final String LIKE = "like";
    public static final String REGEX = "$regex";
    public static final String CONTAINS = "$contains";
    public static final String CONTAINS_ANY = "$containsAny";
    public static final String OR = "$or";
    public static final String HASHTAG = "hashtag";
    public static final String SEARCH = "$search";
    public static final String CONTAINS_ANY_OR_NULL_OR_EMPTY = "$containsAnyOrNullOrEmpty";
    public static final String NOT_CONTAINS_ANY = "$notContainsAny";

    public String getType() {
        return type;
    }

    public String getField() {
        // Returns only the first name; null fields give null, while an empty array throws
        // ArrayIndexOutOfBoundsException.
        return fields!=null ? fields[0] : null;
    }

    public String[] getFields() {
        return fields;
    }

    public Object getValue() {
        return value;
    }

    public Class getValueClass() {
        return valueClass;
    }
}
