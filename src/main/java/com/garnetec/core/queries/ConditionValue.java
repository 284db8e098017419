/*
 * Special condition values, each giving its own string form, such as [].
 */
package com.garnetec.core.queries;

public enum ConditionValue {
    EMPTY_ARRAY {
        @Override
        public String getStringConditionValue() {
            return "[]";
        }
    };
    public abstract String getStringConditionValue();
}
