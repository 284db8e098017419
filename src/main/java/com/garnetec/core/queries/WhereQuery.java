/*
 * Builds a filter as a list of condition groups, which the method names treat as AND inside a
 * group and OR between groups. Each typed builder method wraps its arguments in a ConditionInfo
 * and appends it to the last group, and or() opens a new group. Overloads differ only in the value
 * class they record next to the value, letting a consumer tell an int bound from a Date bound. A
 * separate global condition query can be attached. orderBy or orderByDescending hands off to an
 * OrderedQuery that keeps this query as its parent for paging and filters.
 */
package com.garnetec.core.queries;

import static com.garnetec.core.queries.ConditionInfo.BETWEEN;
import static com.garnetec.core.queries.ConditionInfo.CONTAINS;
import static com.garnetec.core.queries.ConditionInfo.CONTAINS_ANY;
import static com.garnetec.core.queries.ConditionInfo.CONTAINS_ANY_OR_NULL_OR_EMPTY;
import static com.garnetec.core.queries.ConditionInfo.EQUALS;
import static com.garnetec.core.queries.ConditionInfo.EXISTS;
import static com.garnetec.core.queries.ConditionInfo.GREATER_THAN;
import static com.garnetec.core.queries.ConditionInfo.GREATER_THAN_OR_EQUAL;
import static com.garnetec.core.queries.ConditionInfo.HASHTAG;
import static com.garnetec.core.queries.ConditionInfo.IN;
import static com.garnetec.core.queries.ConditionInfo.LESS_THAN;
import static com.garnetec.core.queries.ConditionInfo.LESS_THAN_OR_EQUAL;
import static com.garnetec.core.queries.ConditionInfo.LIKE;
import static com.garnetec.core.queries.ConditionInfo.NOT_CONTAINS_ANY;
import static com.garnetec.core.queries.ConditionInfo.NOT_EQUALS;
import static com.garnetec.core.queries.ConditionInfo.NOT_IN;
import static com.garnetec.core.queries.ConditionInfo.OR;
import static com.garnetec.core.queries.ConditionInfo.REGEX;
import static com.garnetec.core.queries.ConditionInfo.SEARCH;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * <p>Contains all the data used to select and filter query.</p>
 */
public class WhereQuery extends BaseQuery<WhereQuery> {

    /**
     * The default constructor leaves one empty group here, and the last group is the one new
     * conditions join; a copy gets as many groups as its source.
     */
    private List<List<ConditionInfo>> conditions = new ArrayList<>();
    /**
     * Held by reference; copies of this query share the same global condition object.
     */
    private WhereQuery globalCondition;

    public WhereQuery() {
        // Starts the first group so builder calls have somewhere to append.
        createNewOrCondition();
    }

    /**
     * Deep-copies the groups and each ConditionInfo, but condition values and the global condition
     * are shared with the source, and include fields and the count flag are left unset.
     */
    public WhereQuery(@Nonnull WhereQuery copyQuery) {
        for (int i = 0; i < copyQuery.getConditions().size(); i++) {
            List<ConditionInfo> condition = copyQuery.getConditions().get(i);
            ArrayList<ConditionInfo> conditionsCopy = new ArrayList<>();
            for (int j = 0; j < condition.size(); j++) {
                ConditionInfo conditionInfoCopy = new ConditionInfo(condition.get(j));
                conditionsCopy.add(conditionInfoCopy);
            }
            this.conditions.add(conditionsCopy);
        }
        this.globalCondition = copyQuery.getGlobalCondition();
        Integer take = copyQuery.getTakeCount();
        Integer skip = copyQuery.getSkipCount();
        // Paging is copied only when set, through take and skip, which store locally because the
        // copy has no parent; unset values stay null.
        if (take != null) take(take);
        if (skip != null) skip(skip);
    }

   /**
    * Returns the live list, so callers that modify it change this query's groups.
    */
   public List<List<ConditionInfo>> getConditions() {
        return conditions;
    }
    /**
     * Stores the array itself with its array class, so the consumer sees String[].class rather
     * than String.class; the array is not copied.
     */
    public WhereQuery in(String field, String[] values) {
        addNewAndCondition(IN, field, values, String[].class);
        return this;
    }

    public WhereQuery in(String field, Short[] values) {
        addNewAndCondition(IN, field, values, Short[].class);
        return this;
    }

    public WhereQuery in(String field, Integer[] values) {
        addNewAndCondition(IN, field, values, Integer[].class);
        return this;
    }

    public WhereQuery in(String field, Boolean[] values) {
        addNewAndCondition(IN, field, values, Boolean[].class);
        return this;
    }

    public WhereQuery in(String field, Date[] values) {
        addNewAndCondition(IN, field, values, Date[].class);
        return this;
    }

    public WhereQuery in(String field, Double[] values) {
        addNewAndCondition(IN, field, values, Double[].class);
        return this;
    }

    /**
     * Same storage as in, under the NOT_IN token.
     */
    public WhereQuery notIn(String field, String[] values) {
        addNewAndCondition(NOT_IN, field, values, String[].class);
        return this;
    }

    public WhereQuery notIn(String field, Short[] values) {
        addNewAndCondition(NOT_IN, field, values, Short[].class);
        return this;
    }

    public WhereQuery notIn(String field, Integer[] values) {
        addNewAndCondition(NOT_IN, field, values, Integer[].class);
        return this;
    }

    public WhereQuery notIn(String field, Boolean[] values) {
        addNewAndCondition(NOT_IN, field, values, Boolean[].class);
        return this;
    }

    public WhereQuery notIn(String field, Date[] values) {
        addNewAndCondition(NOT_IN, field, values, Date[].class);
        return this;
    }

    public WhereQuery notIn(String field, Double[] values) {
        addNewAndCondition(NOT_IN, field, values, Double[].class);
        return this;
    }

    /**
     * <p>Matches records where the field exists.</p>
     * @param field field name
     */
    public WhereQuery exists(String field) {
        // exists and notExists share the EXISTS token and differ only in the boxed true or false
        // value, recorded with boolean.class.
        addNewAndCondition(EXISTS, field, true, boolean.class);
        return this;
    }

    /**
     * <p>Matches records where the field does not exist.</p>
     * @param field field name
     */
    public WhereQuery notExists(String field) {
        addNewAndCondition(EXISTS, field, false, boolean.class);
        return this;
    }

    /**
     * <p>Matches records where the field value lies between the two given values.</p>
     * @param field Date field name
     * @param first lower bound
     * @param second upper bound
     */
   public WhereQuery between(String field, Date first, Date second) {
        // Bounds are packed as Object[] {first, second} in the order given, and the value class is
        // the element class, not an array class as in in().
        addNewAndCondition(BETWEEN, field, new Object[] {first, second}, Date.class);
        return this;
    }

    public WhereQuery between(String field, float first, float second) {
        // Primitive bounds are boxed into the array, so between("price", 1.5f, 9f) stores two
        // Float objects under float.class.
        addNewAndCondition(BETWEEN, field, new Object[] {first, second}, float.class);
        return this;
    }

    public WhereQuery between(String field, int first, int second) {
        addNewAndCondition(BETWEEN, field, new Object[] {first, second}, int.class);
        return this;
    }

    public WhereQuery between(String field, double first, double second) {
        addNewAndCondition(BETWEEN, field, new Object[] {first, second}, double.class);
        return this;
    }

    public WhereQuery between(String field, long first, long second) {
        addNewAndCondition(BETWEEN, field, new Object[] {first, second}, long.class);
        return this;
    }

    public WhereQuery lessThan(String field, Date value) {
        // Single-value comparisons store the value as given; the Date overload keeps the Date
        // object itself, shared with the caller.
        addNewAndCondition(LESS_THAN, field, value, Date.class);
        return this;
    }

    public WhereQuery lessThan(String field, float value) {
        // A primitive value is boxed while its recorded class stays primitive: lessThan("age", 18)
        // stores Integer 18 with int.class.
        addNewAndCondition(LESS_THAN, field, value, float.class);
        return this;
    }

    public WhereQuery lessThan(String field, int value) {
        addNewAndCondition(LESS_THAN, field, value, int.class);
        return this;
    }

    public WhereQuery lessThan(String field, double value) {
        addNewAndCondition(LESS_THAN, field, value, double.class);
        return this;
    }

    public WhereQuery lessThan(String field, long value) {
        addNewAndCondition(LESS_THAN, field, value, long.class);
        return this;
    }

    public WhereQuery lessThanOrEqual(String field, Date value) {
        // Each comparison operator has the same five overloads, Date, float, int, double and long,
        // differing only in the token.
        addNewAndCondition(LESS_THAN_OR_EQUAL, field, value, Date.class);
        return this;
    }

    public WhereQuery lessThanOrEqual(String field, float value) {
        addNewAndCondition(LESS_THAN_OR_EQUAL, field, value, float.class);
        return this;
    }

    public WhereQuery lessThanOrEqual(String field, int value) {
        addNewAndCondition(LESS_THAN_OR_EQUAL, field, value, int.class);
        return this;
    }

    public WhereQuery lessThanOrEqual(String field, double value) {
        addNewAndCondition(LESS_THAN_OR_EQUAL, field, value, double.class);
        return this;
    }

    public WhereQuery lessThanOrEqual(String field, long value) {
        addNewAndCondition(LESS_THAN_OR_EQUAL, field, value, long.class);
        return this;
    }

    public WhereQuery greaterThan(String field, Date value) {
        // Overload choice follows Java's rules, so greaterThan("n", 5L) picks the long form and
        // records long.class.
        addNewAndCondition(GREATER_THAN, field, value, Date.class);
        return this;
    }

    public WhereQuery greaterThan(String field, float value) {
        addNewAndCondition(GREATER_THAN, field, value, float.class);
        return this;
    }

    public WhereQuery greaterThan(String field, int value) {
        addNewAndCondition(GREATER_THAN, field, value, int.class);
        return this;
    }

    public WhereQuery greaterThan(String field, double value) {
        addNewAndCondition(GREATER_THAN, field, value, double.class);
        return this;
    }

    public WhereQuery greaterThan(String field, long value) {
        addNewAndCondition(GREATER_THAN, field, value, long.class);
        return this;
    }

    public WhereQuery greaterThanOrEqual(String field, Date value) {
        addNewAndCondition(GREATER_THAN_OR_EQUAL, field, value, Date.class);
        return this;
    }

    public WhereQuery greaterThanOrEqual(String field, float value) {
        addNewAndCondition(GREATER_THAN_OR_EQUAL, field, value, float.class);
        return this;
    }

    public WhereQuery greaterThanOrEqual(String field, int value) {
        addNewAndCondition(GREATER_THAN_OR_EQUAL, field, value, int.class);
        return this;
    }

    public WhereQuery greaterThanOrEqual(String field, double value) {
        addNewAndCondition(GREATER_THAN_OR_EQUAL, field, value, double.class);
        return this;
    }

    public WhereQuery greaterThanOrEqual(String field, long value) {
        addNewAndCondition(GREATER_THAN_OR_EQUAL, field, value, long.class);
        return this;
    }

    /**
     * <p>Get all records where field value is equal specified value</p>
     * @param field
     */
    public WhereQuery equals(String field, Date value) {
        // Unlike the comparisons, equality also accepts String, Short and boolean; a null Date or
        // String is stored as a null value with its class still recorded.
        addNewAndCondition(EQUALS, field, value, Date.class);
        return this;
    }

    public WhereQuery equals(String field, float value) {
        addNewAndCondition(EQUALS, field, value, float.class);
        return this;
    }

    public WhereQuery equals(String field, int value) {
        addNewAndCondition(EQUALS, field, value, int.class);
        return this;
    }

    public WhereQuery equals(String field, double value) {
        addNewAndCondition(EQUALS, field, value, double.class);
        return this;
    }

    public WhereQuery equals(String field, long value) {
        addNewAndCondition(EQUALS, field, value, long.class);
        return this;
    }

    public WhereQuery equals(String field, String value) {
        addNewAndCondition(EQUALS, field, value, String.class);
        return this;
    }

    public WhereQuery equals(String field, Short value) {
        // Short is recorded as the wrapper class Short.class, while the boolean overload records
        // the primitive boolean.class.
        addNewAndCondition(EQUALS, field, value, Short.class);
        return this;
    }

    public WhereQuery equals(String field, boolean value) {
        addNewAndCondition(EQUALS, field, value, boolean.class);
        return this;
    }

    /**
     * <p>Get all records where field value is equal specified value</p>
     * @param field
     * @param value @see {@link ConditionValue}
     */
    public WhereQuery equals(String field, ConditionValue value) {
        // The enum constant itself is stored; a reader can turn it into text with
        // getStringConditionValue, which for EMPTY_ARRAY gives [].
        addNewAndCondition(EQUALS, field, value, ConditionValue.class);
        return this;
    }

    /**
     * <p>Get all records where field value is not equal specified value</p>
     * @param field
     * @param value
     */
    public WhereQuery notEquals(String field, Date value) {
        // Mirrors equals under the NOT_EQUALS token, but has no ConditionValue overload.
        addNewAndCondition(NOT_EQUALS, field, value, Date.class);
        return this;
    }

    public WhereQuery notEquals(String field, float value) {
        addNewAndCondition(NOT_EQUALS, field, value, float.class);
        return this;
    }

    public WhereQuery notEquals(String field, int value) {
        addNewAndCondition(NOT_EQUALS, field, value, int.class);
        return this;
    }

    public WhereQuery notEquals(String field, double value) {
        addNewAndCondition(NOT_EQUALS, field, value, double.class);
        return this;
    }

    public WhereQuery notEquals(String field, long value) {
        addNewAndCondition(NOT_EQUALS, field, value, long.class);
        return this;
    }

    public WhereQuery notEquals(String field, String value) {
        addNewAndCondition(NOT_EQUALS, field, value, String.class);
        return this;
    }

    public WhereQuery notEquals(String field, Short value) {
        addNewAndCondition(NOT_EQUALS, field, value, Short.class);
        return this;
    }

    public WhereQuery notEquals(String field, boolean value) {
        addNewAndCondition(NOT_EQUALS, field, value, boolean.class);
        return this;
    }

    /**
     * <p>Matches records whose field value matches the given pattern.</p>
     * @param field Field
     * @param pattern pattern to match, e.g. {@code new WhereQuery().like("Name", "%Some%")}
     */
   public WhereQuery like(String field, String pattern) {
        // The pattern is stored verbatim, so any wildcard syntax is left for the consumer; the
        // LIKE token has no leading $, unlike most others.
        addNewAndCondition(LIKE, field, pattern, String.class);
        return this;
    }

    /**
     * <p>Matches records whose field value matches the given regular expression.</p>
     * @param field
     * @param pattern string, that contains regular expression
     */
    public WhereQuery regex(String field, String pattern) {
        // Stored as a plain String; the expression is not compiled or checked here.
        addNewAndCondition(REGEX, field, pattern, String.class);
        return this;
    }

    public <T> WhereQuery contains(String field, T... vals) {
        List<T> arrayList = Arrays.asList(vals);
        // Arrays.asList gives a fixed-size list backed by the varargs array, and the runtime class
        // of that list, not the element type, becomes the value class.
        addNewAndCondition(CONTAINS, field, arrayList, arrayList.getClass());
        return  this;
    }

    public <T> WhereQuery containsAny(String field, T... vals) {
        // With no arguments the value is an empty list; passing one primitive array such as int[]
        // makes a one-element list holding that array, since T cannot be a primitive.
        List<T> arrayList = Arrays.asList(vals);
        addNewAndCondition(CONTAINS_ANY, field, arrayList, arrayList.getClass());
        return  this;
    }

    public <T> WhereQuery containsAnyOrNullOrEmpty(String field, T... vals) {
        List<T> arrayList = Arrays.asList(vals);
        // Same list handling as contains, under its own token.
        addNewAndCondition(CONTAINS_ANY_OR_NULL_OR_EMPTY, field, arrayList, arrayList.getClass());
        return  this;
    }

    public <T> WhereQuery notContainsAny(String field, T... vals) {
        List<T> arrayList = Arrays.asList(vals);
        // Same list handling, under NOT_CONTAINS_ANY.
        addNewAndCondition(NOT_CONTAINS_ANY, field, arrayList, arrayList.getClass());
        return  this;
    }

   public <T> WhereQuery search(String[] fields, String[] values) {
       List<String> arrayList = Arrays.asList(values);
       // Uses the multi-field overload so all field names are kept; getField on the result returns
       // only the first.
       addNewAndCondition(SEARCH, fields, arrayList, arrayList.getClass());
        return  this;
    }

    public WhereQuery or() {
        // A new group is added only if the last one is non-empty, so or().or() adds one group and
        // or() on a fresh query adds none.
        createNewOrCondition();
        return this;
    }

   public WhereQuery hashtag(String field, String hashtag) {
        // Stored like an equality on a String value, under the HASHTAG token.
        addNewAndCondition(HASHTAG, field, hashtag, String.class);
        return this;
    }

   public WhereQuery and(WhereQuery andCondition) {
        // The nested query becomes the value of a condition whose type and field are both the OR
        // token, with a null value class; it joins the current group like any other condition and
        // is held by reference.
        addNewAndCondition(OR, OR, andCondition, null);
        return this;
    }

    public OrderedQuery orderBy(String field) {

        // Passes this query itself, which takes the non-copying branch of the OrderedQuery
        // constructor, so conditions added here later still apply to the ordered query.
        OrderedQuery result = new OrderedQuery(this);
        return result.thenBy(field);
    }


    public OrderedQuery orderByDescending(String field) {
        // Same hand-off as orderBy, starting with a descending key.
        OrderedQuery result = new OrderedQuery(this);
        return result.thenByDescending(field);
    }

    private void addNewAndCondition(String type, String field, Object value, Class valueClass) {
        // Single-field conditions go through here; the multi-field twin below differs only in the
        // ConditionInfo constructor it uses.
        ConditionInfo conditionInfo = new ConditionInfo(type, field, value, valueClass);
        getCurrentActiveCondition().add(conditionInfo);
    }

    private void addNewAndCondition(String type, String[] fields, Object values, Class valueClass) {
        ConditionInfo conditionInfo = new ConditionInfo(type, fields, values, valueClass);
        getCurrentActiveCondition().add(conditionInfo);
    }

    private void createNewOrCondition() {
        // Skips adding when the last group is still empty, so repeated calls never stack empty
        // groups.
        if (conditions.isEmpty() || !conditions.get(conditions.size()-1).isEmpty()) {
            ArrayList<ConditionInfo> list = new ArrayList<>();
            conditions.add(list);
        }
    }

    private List<ConditionInfo> getCurrentActiveCondition() {
        // The last group is the active one; an empty conditions list makes this throw
        // IndexOutOfBoundsException.
        return conditions.get(conditions.size() - 1);
    }

    public WhereQuery getGlobalCondition() {
        return globalCondition;
    }

    public WhereQuery setGlobalCondition(WhereQuery globalCondition) {
        // Stored by reference and returned as this for chaining; null clears it.
        this.globalCondition = globalCondition;
        return this;
    }
}
