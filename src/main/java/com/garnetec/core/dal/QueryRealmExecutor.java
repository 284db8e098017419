/*
 * Translates BaseQuery objects into Realm queries for a RealmObject class and runs them against a
 * given Realm. getQueryResults builds a RealmQuery through convert, which filters on the
 * collectionName field and then adds the WhereQuery conditions through addWhereQueryConditions.
 * appendCondition sends each ConditionInfo to an append method chosen by its type string.
 * queryOrderedResult then applies any field ordering and runs findAll, and getQueryResults pages
 * the result in memory with skip and take. getQueryCount follows the same path and returns the
 * size, and all members are static with no shared mutable state.
 */
package com.garnetec.core.dal;

import com.garnetec.core.queries.BaseQuery;
import com.garnetec.core.queries.ConditionInfo;
import com.garnetec.core.queries.ConditionValue;
import com.garnetec.core.queries.OrderedQuery;
import com.garnetec.core.queries.WhereQuery;
import com.garnetec.core.utilities.DataBaseItemsUtils;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class QueryRealmExecutor {

    /**
     * Stored string form of an empty array; appendContainsAnyOrNullOrEmptyCondition matches it
     * with a substring test so such a field counts as empty.
     */
    private final static String STRING_EMPTY_ARRAY = "[]";
    /**
     * Stored string form of a null value; used like STRING_EMPTY_ARRAY so a field holding this
     * text counts as null.
     */
    private final static String STRING_NULL_VALUE = "null";

    /**
     * Counts matching objects by running the full query and taking the size of the returned list,
     * so the cost grows with the number of matches.
     */
    public static <T extends RealmObject> int getQueryCount(@Nonnull Class<T> clazz, @Nonnull String collectionName,
                                                            @Nullable BaseQuery query, @Nonnull Realm realm) {
        // A query not already flagged as a count is replaced by query.count(). getQueryResults
        // pages only when getIsCount is null or false, so if the count form carries that flag the
        // size covers every match rather than one page; a null query stays null and counts
        // everything in the collection.
        query = query != null && (query.getIsCount() == null || !query.getIsCount()) ? query.count() : query;
        return getQueryResults(clazz, collectionName, query, realm).size();
    }

    /**
     * Runs the query and returns matches, paged by skip and take unless the query is a count.
     * Example: 10 results, skip 3, take 5 gives subList(3, 8), which is items 3 to 7.
     */
    @Nonnull
    public static <T extends RealmObject> List<T> getQueryResults(@Nonnull Class<T> clazz, @Nullable String collectionName,
                                                                  @Nullable BaseQuery query, @Nonnull Realm realm) {
        // Filtering comes first, then sorting and findAll, so paging below works on the sorted
        // order.
        RealmResults<T> result = queryOrderedResult(convert(clazz, collectionName, query, realm), query);

        // Paging is applied only to non-count queries with at least one result; an empty
        // RealmResults is returned as is.
        if (query != null && (query.getIsCount() == null || !query.getIsCount()) && result.size() != 0) {
            // -1 marks "not given"; negative or null counts from the query also leave these at -1.
            int skip = -1;
            int take = -1;

            if (query.getSkipCount() != null && query.getSkipCount() >= 0) {
                skip = query.getSkipCount();
            }

            if (query.getTakeCount() != null && query.getTakeCount() >= 0) {
                take = query.getTakeCount();
            }

            // A missing skip means start at 0.
            skip = skip < 0 ? 0 : skip;
            // A take that is missing, 0, or past the end is clamped to the remaining items.
            // Example: 10 results, skip 3, take 20 gives take 7. With skip 12, take becomes -2.
            take = take < 1 || take > result.size() - skip ? result.size() - skip : take;

            // Reached with a skip at or beyond the size, or a negative take, this returns an empty
            // LinkedList rather than calling subList with a bad range.
            if (skip < result.size() && take >= 1)
                return result.subList(skip, skip + take);
            else
                return new LinkedList<>();
        }

        return result;
    }

    /**
     * Builds the unsorted RealmQuery: an optional collectionName filter ANDed with the WhereQuery
     * conditions, if any are found.
     */
    @Nonnull
    private static <T extends RealmObject> RealmQuery<T> convert(@Nonnull Class<T> clazz, @Nullable String collectionName,
                                                                 @Nullable BaseQuery query, @Nonnull Realm realm) {

        RealmQuery<T> rq = realm.where(clazz);
        final WhereQuery whereQuery;
        // The conditions come either from the query itself or, for an OrderedQuery, from its
        // WhereQuery parent; any other query type, or null, adds no conditions.
        if (query instanceof WhereQuery) {
            whereQuery = (WhereQuery) query;
        } else if (query instanceof OrderedQuery && query.getParent() instanceof WhereQuery) {
            whereQuery = (WhereQuery) query.getParent();
        } else {
            whereQuery = null;
        }

        // With a collection name, the where conditions are wrapped in one group so that their
        // internal OR branches cannot escape the collectionName filter.
        if (collectionName != null) {
            rq = rq.equalTo("collectionName", collectionName);
            if (whereQuery != null) {
                // Realm ANDs conditions by default; and() is written explicitly before the group.
                rq = addWhereQueryConditions(rq.and().beginGroup(), whereQuery).endGroup();
            }
        } else {
            // Without a collection name no outer group is needed, since the where conditions are
            // the whole query.
            rq = addWhereQueryConditions(rq, whereQuery);
        }

        return rq;
    }

    /**
     * Turns a WhereQuery into Realm groups. Each inner list of getConditions is one AND group, and
     * groups are joined with or(). A global condition is repeated at the start of every group.
     * Example: conditions [[a, b], [c]] with global [[g]] give (g a b) OR (g c).
     */
    private static <T extends RealmObject> RealmQuery<T> addWhereQueryConditions(@Nonnull RealmQuery<T> rq, @Nullable WhereQuery whereQuery) {
        if (whereQuery == null) {
            return rq;
        }

        // A null or empty condition list adds nothing and leaves the query as received.
        if (whereQuery.getConditions() == null || whereQuery.getConditions().isEmpty()) {
            return rq;
        }

        // Tracks whether a group has already been written, so or() is placed only between groups
        // and never before the first one.
        boolean skipFirst = false;
        for (List<ConditionInfo> conditions : whereQuery.getConditions()) {
            WhereQuery globalCondition = whereQuery.getGlobalCondition();
            // An empty inner list is skipped only when there is no global condition; with one, the
            // group still holds the global part.
            if (globalCondition == null && conditions.isEmpty()) {
                continue;
            }

            // Set only after a group is actually written, so skipped empty lists never cause a
            // leading or doubled or().
            if (skipFirst) {
                rq = rq.or();
            }

            rq = rq.beginGroup();
            if (globalCondition != null && !globalCondition.getConditions().isEmpty()) {
                // A global condition with several OR groups is expanded recursively inside its own
                // group so its ORs stay local. A single group is inlined, and its conditions are
                // ANDed with this group's conditions.
                if (globalCondition.getConditions().size() > 1) {
                    rq = addWhereQueryConditions(rq.beginGroup(), globalCondition).endGroup();
                } else {
                    for (ConditionInfo condition : globalCondition.getConditions().get(0)) {
                        rq = appendCondition(rq, condition);
                    }
                }
            }

            for (ConditionInfo condition : conditions) {
                rq = appendCondition(rq, condition);
            }

            rq = rq.endGroup();
            skipFirst = true;
        }

        return rq;
    }

    /**
     * Applies ordering from an OrderedQuery and executes the query; other queries, or an empty
     * order map, just run findAll.
     */
    @Nonnull
    private static <T extends RealmObject> RealmResults<T> queryOrderedResult(@Nonnull RealmQuery<T> rq, @Nullable BaseQuery query) {
        if (query instanceof OrderedQuery && ((OrderedQuery) query).getFieldsOrder().size() > 0) {
            String[] fieldNames;
            Sort[] directions;

            // LinkedHashMap keeps insertion order, so the first key added is the primary sort
            // field and the arrays below line up index by index.
            LinkedHashMap<String, String> fieldsOrder = ((OrderedQuery) query).getFieldsOrder();
            fieldNames = fieldsOrder.keySet().toArray(new String[fieldsOrder.size()]);
            directions = new Sort[fieldNames.length];

            int counter = 0;
            for (Map.Entry<String, String> entry : fieldsOrder.entrySet()) {
                // Only the exact lowercase string "asc" gives ascending; any other value, such as
                // "ASC" or "desc", gives descending.
                directions[counter] = entry.getValue().equals("asc") ? Sort.ASCENDING : Sort.DESCENDING;
                counter++;
            }

            return rq.sort(fieldNames, directions).findAll();
        } else {
            return rq.findAll();
        }
    }

    /**
     * Dispatches one condition by its type string to the matching append method. A null condition,
     * or a type not listed, leaves the query unchanged.
     */
    @Nonnull
    private static <T extends RealmObject> RealmQuery<T> appendCondition(@Nonnull RealmQuery<T> rq, @Nullable ConditionInfo rqCondition) {
        if (rqCondition == null) {
            return rq;
        }

        String type = rqCondition.getType();
        switch (type) {
            case "$eq":
                rq = appendEqualsCondition(rq, rqCondition, true);
                break;
            case "$ne":
                rq = appendEqualsCondition(rq, rqCondition, false);
                break;
            case "$gt":
                rq = appendGreaterThanCondition(rq, rqCondition);
                break;
            case "$gte":
                rq = appendGreaterThanOrEqualCondition(rq, rqCondition);
                break;
            case "$lt":
                rq = appendLessThanCondition(rq, rqCondition);
                break;
            case "$lte":
                rq = appendLessThanOrEqualCondition(rq, rqCondition);
                break;
            case "$exists":
                rq = appendExistsCondition(rq, rqCondition);
                break;
            case "$in":
                rq = appendInCondition(rq, rqCondition, true);
                break;
            case "$nin":
                rq = appendInCondition(rq, rqCondition, false);
                break;
            // "like" and "hashtag" have no $ prefix, unlike the other operators; the strings must
            // match exactly.
            case "like":
                rq = appendLikeCondition(rq, rqCondition);
                break;
            case "hashtag":
                rq = appendHashtagCondition(rq, rqCondition);
                break;
            case "$search":
                rq = appendSearchCondition(rq, rqCondition);
                break;
            case "$contains":
                rq = appendContainsCondition(rq, rqCondition);
                break;
            case "$containsAny":
                rq = appendContainsAnyCondition(rq, rqCondition);
                break;
            case "$notContainsAny":
                rq = appendNotContainsAnyCondition(rq, rqCondition);
                break;
            case "$containsAnyOrNullOrEmpty":
                rq = appendContainsAnyOrNullOrEmptyCondition(rq, rqCondition);
                break;
            case "$regex":
                rq = appendRegexCondition(rq, rqCondition);
                break;
            case "$between":
                rq = appendBetweenCondition(rq, rqCondition);
                break;
            case "$or":
                rq = appendOrCondition(rq, rqCondition);
                break;
        }

        return rq;
    }

    /**
     * Nests a WhereQuery held as the condition's value, wrapped in its own group. Its inner lists
     * become OR branches, while the nested group as a whole is ANDed with the surrounding
     * conditions.
     */
    private static <T extends RealmObject> RealmQuery<T> appendOrCondition(RealmQuery<T> rq, ConditionInfo rqCondition) {
        if (rqCondition != null && rqCondition.getValue() != null) {
            WhereQuery whereQuery = ((WhereQuery) rqCondition.getValue());
            // An empty nested query adds nothing, which avoids opening an empty group.
            if (whereQuery.getConditions().isEmpty()) {
                return rq;
            }
            rq = addWhereQueryConditions(rq.beginGroup(), whereQuery).endGroup();
        }

        return rq;
    }

    /**
     * Range test on a field. The value must be an Object[] whose first two entries are the lower
     * and upper bounds, boxed as the type named by getValueClass.
     */
    @Nonnull
    private static <T extends RealmObject> RealmQuery<T> appendBetweenCondition(@Nonnull RealmQuery<T> rq, @Nullable ConditionInfo rqCondition) {
        if (rqCondition != null && rqCondition.getValue() != null && rqCondition.getValue() instanceof Object[]) {
            Object[] arguments = (Object[]) rqCondition.getValue();
            // isAssignableFrom on a primitive class is true only for that same primitive, so
            // getValueClass must be exactly double.class, int.class and so on. The casts then
            // unbox, which needs a matching wrapper; an Integer under double.class throws
            // ClassCastException.
            if (rqCondition.getValueClass().isAssignableFrom(double.class)) {
                double from = ((double) arguments[0]);
                double to = ((double) arguments[1]);
                rq = rq.between(rqCondition.getField(), from, to);
            } else if (rqCondition.getValueClass().isAssignableFrom(int.class)) {
                int from = ((int) arguments[0]);
                int to = ((int) arguments[1]);
                rq = rq.between(rqCondition.getField(), from, to);
            } else if (rqCondition.getValueClass().isAssignableFrom(Date.class)) {
                Date from = ((Date) arguments[0]);
                Date to = ((Date) arguments[1]);
                rq = rq.between(rqCondition.getField(), from, to);
            } else if (rqCondition.getValueClass().isAssignableFrom(float.class)) {
                float from = ((float) arguments[0]);
                float to = ((float) arguments[1]);
                rq = rq.between(rqCondition.getField(), from, to);
            } else if (rqCondition.getValueClass().isAssignableFrom(long.class)) {
                long from = ((long) arguments[0]);
                long to = ((long) arguments[1]);
                rq = rq.between(rqCondition.getField(), from, to);
            }
        }
        return rq;
    }

    /**
     * Adds a strict less-than on the field. The same type ladder and unboxing rules as
     * appendBetweenCondition apply, with a single value instead of a pair.
     */
    @Nonnull
    private static <T extends RealmObject> RealmQuery<T> appendLessThanCondition(@Nonnull RealmQuery<T> rq, @Nullable ConditionInfo rqCondition) {
        if (rqCondition != null && rqCondition.getValue() != null) {
            Object value = rqCondition.getValue();
            if (rqCondition.getValueClass().isAssignableFrom(double.class)) {
                rq = rq.lessThan(rqCondition.getField(), ((double) value));
            } else if (rqCondition.getValueClass().isAssignableFrom(int.class)) {
                rq = rq.lessThan(rqCondition.getField(), ((int) value));
            } else if (rqCondition.getValueClass().isAssignableFrom(Date.class)) {
                rq = rq.lessThan(rqCondition.getField(), (Date) value);
            } else if (rqCondition.getValueClass().isAssignableFrom(float.class)) {
                rq = rq.lessThan(rqCondition.getField(), ((float) value));
            } else if (rqCondition.getValueClass().isAssignableFrom(long.class)) {
                rq = rq.lessThan(rqCondition.getField(), ((long) value));
            }
        }

        return rq;
    }

    /**
     * Adds less-than-or-equal; the type handling is the same as appendLessThanCondition.
     */
    @Nonnull
    private static <T extends RealmObject> RealmQuery<T> appendLessThanOrEqualCondition(@Nonnull RealmQuery<T> rq, @Nullable ConditionInfo rqCondition) {
        if (rqCondition != null && rqCondition.getValue() != null) {
            Object value = rqCondition.getValue();
            if (rqCondition.getValueClass().isAssignableFrom(double.class)) {
                rq = rq.lessThanOrEqualTo(rqCondition.getField(), ((double) value));
            } else if (rqCondition.getValueClass().isAssignableFrom(int.class)) {
                rq = rq.lessThanOrEqualTo(rqCondition.getField(), ((int) value));
            } else if (rqCondition.getValueClass().isAssignableFrom(Date.class)) {
                rq = rq.lessThanOrEqualTo(rqCondition.getField(), (Date) value);
            } else if (rqCondition.getValueClass().isAssignableFrom(float.class)) {
                rq = rq.lessThanOrEqualTo(rqCondition.getField(), ((float) value));
            } else if (rqCondition.getValueClass().isAssignableFrom(long.class)) {
                rq = rq.lessThanOrEqualTo(rqCondition.getField(), ((long) value));
            }
        }

        return rq;
    }

    /**
     * Adds a strict greater-than; the type handling is the same as appendLessThanCondition.
     */
    @Nonnull
    private static <T extends RealmObject> RealmQuery<T> appendGreaterThanCondition(@Nonnull RealmQuery<T> rq, @Nullable ConditionInfo rqCondition) {
        if (rqCondition != null && rqCondition.getValue() != null) {
            Object value = rqCondition.getValue();
            if (rqCondition.getValueClass().isAssignableFrom(double.class)) {
                rq = rq.greaterThan(rqCondition.getField(), ((double) value));
            } else if (rqCondition.getValueClass().isAssignableFrom(int.class)) {
                rq = rq.greaterThan(rqCondition.getField(), ((int) value));
            } else if (rqCondition.getValueClass().isAssignableFrom(Date.class)) {
                rq = rq.greaterThan(rqCondition.getField(), (Date) value);
            } else if (rqCondition.getValueClass().isAssignableFrom(float.class)) {
                rq = rq.greaterThan(rqCondition.getField(), ((float) value));
            } else if (rqCondition.getValueClass().isAssignableFrom(long.class)) {
                rq = rq.greaterThan(rqCondition.getField(), ((long) value));
            }
        }

        return rq;
    }

    /**
     * Adds greater-than-or-equal; the type handling is the same as appendLessThanCondition.
     */
    @Nonnull
    private static <T extends RealmObject> RealmQuery<T> appendGreaterThanOrEqualCondition(@Nonnull RealmQuery<T> rq, @Nullable ConditionInfo rqCondition) {
        if (rqCondition != null && rqCondition.getValue() != null) {
            Object value = rqCondition.getValue();
            if (rqCondition.getValueClass().isAssignableFrom(double.class)) {

                rq = rq.greaterThanOrEqualTo(rqCondition.getField(), ((double) value));

            } else if (rqCondition.getValueClass().isAssignableFrom(int.class)) {

                rq = rq.greaterThanOrEqualTo(rqCondition.getField(), ((int) value));

            } else if (rqCondition.getValueClass().isAssignableFrom(Date.class)) {

                rq = rq.greaterThanOrEqualTo(rqCondition.getField(), (Date) value);

            } else if (rqCondition.getValueClass().isAssignableFrom(float.class)) {

                rq = rq.greaterThanOrEqualTo(rqCondition.getField(), ((float) value));

            } else if (rqCondition.getValueClass().isAssignableFrom(long.class)) {

                rq = rq.greaterThanOrEqualTo(rqCondition.getField(), ((long) value));

            }
        }

        return rq;
    }

    /**
     * Adds equality, or inequality when isEquals is false. Besides numbers and Date, this also
     * supports String, Short, boolean and the ConditionValue marker. The ladder is checked in
     * order, so the first matching type decides the cast.
     */
    @Nonnull
    private static <T extends RealmObject> RealmQuery<T> appendEqualsCondition(@Nonnull RealmQuery<T> rq, @Nullable ConditionInfo rqCondition, boolean isEquals) {
        if (rqCondition != null && rqCondition.getValue() != null) {
            // not() negates only the single condition that follows it, so it must be issued right
            // before the equalTo chosen below.
            if (!isEquals) {
                rq = rq.not();
            }

            Object value = rqCondition.getValue();
            // A null value skips the whole condition, so $eq with null filters nothing rather than
            // matching null fields.
            if (rqCondition.getValueClass().isAssignableFrom(double.class)) {

                rq = rq.equalTo(rqCondition.getField(), (double) value);

            } else if (rqCondition.getValueClass().isAssignableFrom(int.class)) {

                rq = rq.equalTo(rqCondition.getField(), (int) value);

            } else if (rqCondition.getValueClass().isAssignableFrom(Date.class)) {

                rq = rq.equalTo(rqCondition.getField(), (Date) value);

            } else if (rqCondition.getValueClass().isAssignableFrom(float.class)) {

                rq = rq.equalTo(rqCondition.getField(), (float) value);

            } else if (rqCondition.getValueClass().isAssignableFrom(long.class)) {

                rq = rq.equalTo(rqCondition.getField(), (long) value);

            } else if (rqCondition.getValueClass().isAssignableFrom(String.class)) {

                rq = rq.equalTo(rqCondition.getField(), (String) value);

            } else if (rqCondition.getValueClass().isAssignableFrom(Short.class)) {

                // Short is tested as the wrapper class, unlike the primitive classes above, so
                // getValueClass must be Short.class here.
                rq = rq.equalTo(rqCondition.getField(), (Short) value);

            } else if (rqCondition.getValueClass().isAssignableFrom(boolean.class)) {

                rq = rq.equalTo(rqCondition.getField(), (boolean) value);

            } else if (rqCondition.getValueClass().isAssignableFrom(ConditionValue.class)) {
                ConditionValue conditionValue = (ConditionValue) value;
                switch (conditionValue) {
                    case EMPTY_ARRAY:
                        // An empty array matches an empty field or the stored string form of the condition value
                        if (isEquals) {
                            rq = rq.beginGroup()
                                    .isEmpty(rqCondition.getField())
                                    .or()
                                    .equalTo(rqCondition.getField(), conditionValue.getStringConditionValue())
                                    .endGroup();
                        } else {
                            // For $ne, the earlier not() negates this equalTo, and isNotEmpty is
                            // ANDed after it. The field must differ from the empty-array string
                            // and also be non-empty.
                            rq = rq.equalTo(rqCondition.getField(), conditionValue.getStringConditionValue())
                                    .isNotEmpty(rqCondition.getField());
                        }
                        break;
                }
            }
        }

        return rq;
    }

    /**
     * The boolean value decides the test. true requires the field to be present: non-empty and
     * non-null. false requires it to be absent: empty or null.
     */
    @Nonnull
    private static <T extends RealmObject> RealmQuery<T> appendExistsCondition(@Nonnull RealmQuery<T> rq, @Nullable ConditionInfo rqCondition) {
        if (rqCondition != null && rqCondition.getValue() != null) {
            // The value must be a Boolean; any other type throws ClassCastException on this
            // unboxing cast.
            boolean isExt = (boolean) rqCondition.getValue();
            if (isExt) {
                try {
                    rq = rq.isNotEmpty(rqCondition.getField()).isNotNull(rqCondition.getField());
                } catch (Exception e) {
                    // Reached when isNotEmpty throws for the field's type, in which case only the
                    // null check is added.
                    rq = rq.isNotNull(rqCondition.getField());
                }

                return rq;
            } else {
                try {
                    rq = rq.beginGroup();
                    // The result is not reassigned because RealmQuery calls return the same
                    // builder; the chain still lands inside the group opened above.
                    rq.isEmpty(rqCondition.getField()).or().isNull(rqCondition.getField());
                    rq = rq.endGroup();
                } catch (Exception e) {
                    // Fallback when isEmpty is rejected for the field's type. It closes the group
                    // opened above and requires only that the field is null.
                    rq = rq.endGroup().isNull(rqCondition.getField());
                }

                return rq;
            }
        }

        return rq;
    }

    /**
     * Adds a membership test, negated by not() when isIn is false. getValueClass must name one of
     * the boxed array types below, and the value must be an array of that type.
     */
    @Nonnull
    private static <T extends RealmObject> RealmQuery<T> appendInCondition(@Nonnull RealmQuery<T> rq, @Nullable ConditionInfo rqCondition, boolean isIn) {
        if (rqCondition != null && rqCondition.getValue() != null) {
            if (!isIn) {
                rq = rq.not();
            }

            Object value = rqCondition.getValue();
            if (rqCondition.getValueClass().isAssignableFrom(Double[].class)) {

                rq = rq.in(rqCondition.getField(), (Double[]) value);

            } else if (rqCondition.getValueClass().isAssignableFrom(Integer[].class)) {

                rq = rq.in(rqCondition.getField(), (Integer[]) value);

            } else if (rqCondition.getValueClass().isAssignableFrom(Date[].class)) {

                rq = rq.in(rqCondition.getField(), (Date[]) value);

            } else if (rqCondition.getValueClass().isAssignableFrom(Float[].class)) {

                rq = rq.in(rqCondition.getField(), (Float[]) value);

            } else if (rqCondition.getValueClass().isAssignableFrom(Short[].class)) {

                rq = rq.in(rqCondition.getField(), (Short[]) value);

            } else if (rqCondition.getValueClass().isAssignableFrom(String[].class)) {

                rq = rq.in(rqCondition.getField(), (String[]) value);

            } else if (rqCondition.getValueClass().isAssignableFrom(Boolean[].class)) {

                rq = rq.in(rqCondition.getField(), (Boolean[]) value);

            }
        }

        return rq;
    }

    @Nonnull
    private static <T extends RealmObject> RealmQuery<T> appendLikeCondition(@Nonnull RealmQuery<T> rq, @Nullable ConditionInfo rqCondition) {
        // getClass().isAssignableFrom(String.class) is true here only for String values, because
        // String is final; other value types add nothing.
        if (rqCondition != null && rqCondition.getValue() != null && rqCondition.getValue().getClass().isAssignableFrom(String.class)) {
            // The value is lowercased, and the field name goes through
            // DataBaseItemsUtils.getNormalizedFieldName before a case-insensitive substring test.
            // Example: "Foo" matches a normalized field containing "xfoo".
            String lowerCaseValue = ((String) rqCondition.getValue()).toLowerCase();
            rq = rq.contains(DataBaseItemsUtils.getNormalizedFieldName(rqCondition.getField()), lowerCaseValue, Case.INSENSITIVE);
        }

        return rq;
    }

    /**
     * Requires the field to contain every non-null value in the list as a case-sensitive
     * substring, since consecutive conditions are ANDed. Each value is compared through its
     * toString.
     */
    @Nonnull
    private static <T extends RealmObject> RealmQuery<T> appendContainsCondition(@Nonnull RealmQuery<T> rq, @Nullable ConditionInfo rqCondition) {
        if (rqCondition != null && rqCondition.getValue() != null && rqCondition.getValue() instanceof List) {
            List values = (List) rqCondition.getValue();

            // An empty list adds nothing; null entries are skipped one by one.
            if (values.isEmpty()) {
                return rq;
            }

            rq = rq.beginGroup();

            for (Object value : values) {
                if (value == null) {
                    continue;
                }

                // Not reassigned; this relies on contains adding to the same builder it returns.
                rq.contains(rqCondition.getField(), value.toString(), Case.SENSITIVE);
            }

            rq = rq.endGroup();
        }

        return rq;
    }

    /**
     * Requires the field to contain at least one non-null value from the list. counter counts only
     * the values actually written, so or() goes between them even when null entries come first.
     */
    @Nonnull
    private static <T extends RealmObject> RealmQuery<T> appendContainsAnyCondition(@Nonnull RealmQuery<T> rq, @Nullable ConditionInfo rqCondition) {
        if (rqCondition != null && rqCondition.getValue() != null && rqCondition.getValue() instanceof List) {
            List values = (List) rqCondition.getValue();

            if (values.isEmpty()) {
                return rq;
            }

            rq = rq.beginGroup();

            int counter = 0;
            for (Object value : values) {
                if (value == null) {
                    continue;
                }

                if (counter > 0) {
                    rq = rq.or();
                }

                rq = rq.contains(rqCondition.getField(), value.toString(), Case.SENSITIVE);
                counter++;
            }

            rq = rq.endGroup();
        }

        return rq;
    }

    /**
     * Each value adds not().contains with no or() between them, so the conditions are ANDed. The
     * field must contain none of the non-null values.
     */
    @Nonnull
    private static <T extends RealmObject> RealmQuery<T> appendNotContainsAnyCondition(@Nonnull RealmQuery<T> rq, @Nullable ConditionInfo rqCondition) {
        if (rqCondition != null && rqCondition.getValue() != null && rqCondition.getValue() instanceof List) {
            List values = (List) rqCondition.getValue();

            if (values.isEmpty()) {
                return rq;
            }

            rq = rq.beginGroup();

            for (Object value : values) {
                if (value == null) {
                    continue;
                }

                rq = rq.not().contains(rqCondition.getField(), value.toString(), Case.SENSITIVE);
            }

            rq = rq.endGroup();
        }

        return rq;
    }

    /**
     * Like appendContainsAnyCondition, but the same group also accepts a field that is empty,
     * null, or whose text contains the stored "[]" or "null" forms. Example: values [a, b] give (a
     * OR b OR empty OR "[]" OR null OR "null").
     */
    @Nonnull
    private static <T extends RealmObject> RealmQuery<T> appendContainsAnyOrNullOrEmptyCondition(@Nonnull RealmQuery<T> rq, @Nullable ConditionInfo rqCondition) {
        if (rqCondition != null && rqCondition.getValue() != null && rqCondition.getValue() instanceof List) {
            List values = (List) rqCondition.getValue();

            if (values.isEmpty()) {
                return rq;
            }

            rq = rq.beginGroup();

            int counter = 0;
            for (Object value : values) {
                if (value == null) {
                    continue;
                }

                if (counter > 0) {
                    rq = rq.or();
                }

                rq = rq.contains(rqCondition.getField(), value.toString(), Case.SENSITIVE);
                counter++;
            }

            rq = rq.or()
                    .isEmpty(rqCondition.getField())
                    .or()
                    .contains(rqCondition.getField(), STRING_EMPTY_ARRAY, Case.SENSITIVE)
                    .or()
                    .isNull(rqCondition.getField()) // For nullable field
                    .or()
                    .contains(rqCondition.getField(), STRING_NULL_VALUE, Case.SENSITIVE)
                    .endGroup();
        }

        return rq;
    }

    /**
     * Free-text search over several fields. Every pair of field and non-null value becomes one
     * case-insensitive contains, and all of them are ORed. Example: 2 fields and 3 values give 6
     * conditions joined by 5 or() calls.
     */
    @Nonnull
    private static <T extends RealmObject> RealmQuery<T> appendSearchCondition(@Nonnull RealmQuery<T> rq, @Nullable ConditionInfo rqCondition) {
        // Needs a non-empty fields array and a List value; otherwise nothing is added. getField is
        // not used by this operator.
        if (rqCondition != null && rqCondition.getFields() != null && rqCondition.getFields().length != 0 && rqCondition.getValue() != null && rqCondition.getValue() instanceof List) {
            List values = (List) rqCondition.getValue();

            if (values.isEmpty()) {
                return rq;
            }

            rq = rq.beginGroup();

            int counter = 0;
            for (String field: rqCondition.getFields()) {
                String normalizedField = DataBaseItemsUtils.getNormalizedFieldName(field);
                for (Object value : values) {
                    if (value == null) {
                        continue;
                    }

                    // counter is shared across both loops, so or() goes before every condition
                    // except the very first, across fields as well.
                    if (counter > 0) {
                        rq = rq.or();
                    }

                    rq = rq.contains(normalizedField, value.toString().toLowerCase(), Case.INSENSITIVE);
                    counter++;
                }
            }

            rq = rq.endGroup();

        }

        return rq;
    }

    /**
     * Matches a tag that is followed by one of the listed delimiter characters, or that ends the
     * field. Example: "Tag" becomes "tag" and matches "#tag, more" through "tag," and "... #Tag"
     * through endsWith. The text before the tag is not checked, so the test only guards the tag's
     * end.
     */
    @Nonnull
    private static <T extends RealmObject> RealmQuery<T> appendHashtagCondition(@Nonnull RealmQuery<T> rq, @Nullable ConditionInfo rqCondition) {
        // As in appendLikeCondition, only String values pass this check.
        if (rqCondition != null && rqCondition.getValue() != null && rqCondition.getValue().getClass().isAssignableFrom(String.class)) {
            String lowerCaseValue = ((String) rqCondition.getValue()).toLowerCase();

            // The field name goes through DataBaseItemsUtils.getNormalizedFieldName, the same step
            // as in appendLikeCondition and appendSearchCondition.
            String normalizedField = DataBaseItemsUtils.getNormalizedFieldName(rqCondition.getField());

            // All alternatives sit in one group, so they form a single OR that is ANDed with the
            // rest of the query.
            rq = rq
                    .beginGroup()
                    .contains(normalizedField, lowerCaseValue + " ", Case.INSENSITIVE)          // "Hashtag "
                    .or()
                    .contains(normalizedField, lowerCaseValue + "\n", Case.INSENSITIVE)         // "Hashtag[newLine]"
                    .or()
                    .contains(normalizedField, lowerCaseValue + "#", Case.INSENSITIVE)          // "Hashtag#"
                    .or()
                    .contains(normalizedField, lowerCaseValue + ",", Case.INSENSITIVE)          // "Hashtag,"
                    .or()
                    .contains(normalizedField, lowerCaseValue + ".", Case.INSENSITIVE)          // "Hashtag."
                    .or()
                    .contains(normalizedField, lowerCaseValue + ":", Case.INSENSITIVE)          // "Hashtag:"
                    .or()
                    .contains(normalizedField, lowerCaseValue + ";", Case.INSENSITIVE)          // "Hashtag;"
                    .or()
                    .contains(normalizedField, lowerCaseValue + "?", Case.INSENSITIVE)          // "Hashtag?"
                    .or()
                    .contains(normalizedField, lowerCaseValue + "!", Case.INSENSITIVE)          // "Hashtag!"
                    .or()
                    .contains(normalizedField, lowerCaseValue + '"', Case.INSENSITIVE)          // "Hashtag""
                    .or()
                    .contains(normalizedField, lowerCaseValue + "\'", Case.INSENSITIVE)         // "Hashtag'"
                    .or()
                    .contains(normalizedField, lowerCaseValue + "”", Case.INSENSITIVE)          // "Hashtag”"
                    .or()
                    .contains(normalizedField, lowerCaseValue + "'", Case.INSENSITIVE)          // "Hashtag'"
                    .or()
                    .contains(normalizedField, lowerCaseValue + "`", Case.INSENSITIVE)          // "Hashtag`"
                    .or()
                    .contains(normalizedField, lowerCaseValue + "’", Case.INSENSITIVE)          // "Hashtag’"
                    .or()
                    .contains(normalizedField, lowerCaseValue + "@", Case.INSENSITIVE)          // "Hashtag@"
                    .or()
                    .contains(normalizedField, lowerCaseValue + "+", Case.INSENSITIVE)          // "Hashtag+"
                    .or()
                    .contains(normalizedField, lowerCaseValue + "-", Case.INSENSITIVE)          // "Hashtag-"
                    .or()
                    .contains(normalizedField, lowerCaseValue + "—", Case.INSENSITIVE)          // "Hashtag—"
                    .or()
                    .contains(normalizedField, lowerCaseValue + "=", Case.INSENSITIVE)          // "Hashtag="
                    .or()
                    .contains(normalizedField, lowerCaseValue + "%", Case.INSENSITIVE)          // "Hashtag%"
                    .or()
                    .contains(normalizedField, lowerCaseValue + "^", Case.INSENSITIVE)          // "Hashtag^"
                    .or()
                    .contains(normalizedField, lowerCaseValue + "&", Case.INSENSITIVE)          // "Hashtag&"
                    .or()
                    .contains(normalizedField, lowerCaseValue + "*", Case.INSENSITIVE)          // "Hashtag*"
                    .or()
                    .contains(normalizedField, lowerCaseValue + "(", Case.INSENSITIVE)          // "Hashtag("
                    .or()
                    .contains(normalizedField, lowerCaseValue + ")", Case.INSENSITIVE)          // "Hashtag)"
                    .or()
                    .contains(normalizedField, lowerCaseValue + "~", Case.INSENSITIVE)          // "Hashtag~"
                    .or()
                    .contains(normalizedField, lowerCaseValue + "\\", Case.INSENSITIVE)         // "Hashtag\"
                    .or()
                    .contains(normalizedField, lowerCaseValue + "/", Case.INSENSITIVE)          // "Hashtag/"
                    .or()
                    .contains(normalizedField, lowerCaseValue + "<", Case.INSENSITIVE)          // "Hashtag<"
                    .or()
                    .contains(normalizedField, lowerCaseValue + ">", Case.INSENSITIVE)          // "Hashtag>"
                    .or()
                    .contains(normalizedField, lowerCaseValue + "{", Case.INSENSITIVE)          // "Hashtag{"
                    .or()
                    .contains(normalizedField, lowerCaseValue + "}", Case.INSENSITIVE)          // "Hashtag}"
                    .or()
                    .contains(normalizedField, lowerCaseValue + "[", Case.INSENSITIVE)          // "Hashtag["
                    .or()
                    .contains(normalizedField, lowerCaseValue + "]", Case.INSENSITIVE)           // "Hashtag]"
                    .or()
                    .endsWith(normalizedField, lowerCaseValue, Case.INSENSITIVE)               // "Hashtag"
                    .endGroup();
        }

        return rq;
    }

    @Nonnull
    private static <T extends RealmObject> RealmQuery<T> appendRegexCondition(@Nonnull RealmQuery<T> rq, @Nullable ConditionInfo rqCondition) {

        return rq;
    }
}
