/*
 * Converts a query object into the JSON body of a service request. convertToRequestBody is the
 * entry point: it adds where, order, take, skip and include members. The where clause is assembled
 * as raw JSON text by makeWhereString and then parsed back into a JsonObject. Condition text is
 * built bottom-up: addConditionsToMap groups each condition list by field, getOrStrings turns each
 * group into one JSON object, and makeWhereString combines those objects with the global
 * conditions. Every method is static and keeps no state, and regex values are escaped twice so
 * that one level survives JSON decoding.
 */
package com.garnetec.core.sal.utils;

import android.text.TextUtils;

import com.garnetec.core.queries.BaseQuery;
import com.garnetec.core.queries.ConditionInfo;
import com.garnetec.core.queries.ConditionValue;
import com.garnetec.core.queries.OrderedQuery;
import com.garnetec.core.queries.WhereQuery;
import com.garnetec.core.utilities.GarnetecLogger;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class ServiceQueryConverter {

    private static final String TAG = ServiceQueryConverter.class.getSimpleName();

    public static final String COUNT_STRING = "count";

    private static final String SKIP_STRING = "skip";
    private static final String TAKE_STRING = "take";

    private static final String INCLUDE_STRING = "include";

    private static final String WHERE_STRING = "where";
    private static final String ORDER_STRING = "order";

    /**
     * Templates for a key with a plain value, a key holding an object of sub-conditions, and a key
     * holding an array; the values are inserted as JSON text that is already formatted and are not
     * escaped here.
     */
    private static final String CONDITION_PATTERN = "\"%s\":%s";
    private static final String FIELD_CONDITIONS_PATTERN = "\"%s\":{%s}";
    private static final String OR_CONDITION_PATTERN = "\"%s\":[%s]";

    /**
     * Always returns a JSON object string; when no part applies, the result is {}.
     */
    @Nonnull
    public static String convertToRequestBody(@Nonnull BaseQuery query) {
        JsonObject jsonObject = new JsonObject();
        // Only a WhereQuery or an OrderedQuery contributes a where clause; an OrderedQuery takes
        // it from its parent, and only when that parent is a WhereQuery.
        if (query instanceof WhereQuery) {
            String where = makeWhereString((WhereQuery) query);
            if (where != null && !where.isEmpty()) {
                // The where text must be a JSON object, because getAsJsonObject throws on any
                // other kind of element.
                jsonObject.add(WHERE_STRING, new JsonParser().parse(where).getAsJsonObject());
            }
        } else if (query instanceof OrderedQuery) {
            OrderedQuery orderedQuery = (OrderedQuery) query;
            BaseQuery parent = orderedQuery.getParent();
            if (parent != null && parent instanceof WhereQuery) {
                String where = makeWhereString((WhereQuery) parent);
                if (where != null && !where.isEmpty()) {
                    jsonObject.add(WHERE_STRING, new JsonParser().parse(where).getAsJsonObject());
                }
            }
            JsonArray order = makeOrderJson(orderedQuery);
            if (order != null && !order.isJsonNull() && order.size() > 0) {
                jsonObject.add(ORDER_STRING, order);
            }
        }
        // Take is written whenever it is non-null, while skip must also be zero or more; a
        // negative skip is left out.
        if (query.getTakeCount() != null && query.getTakeCount() != null) {
            jsonObject.addProperty(TAKE_STRING, query.getTakeCount());
        }

        if (query.getSkipCount() != null && query.getSkipCount() >= 0) {
            jsonObject.addProperty(SKIP_STRING, query.getSkipCount());
        }

        // An empty include array gives null from makeIncludeJson, and Gson's JsonObject.add stores
        // that null as a JSON null rather than leaving the member out.
        if (query.getIncludeFields() != null) {
            jsonObject.add(INCLUDE_STRING, makeIncludeJson(query.getIncludeFields()));
        }

        return jsonObject.toString();
    }

    /**
     * Serializes the field names as a JSON string array, and returns null for an empty array.
     */
    @Nullable
    private static JsonArray makeIncludeJson(@Nonnull String[] includeFields) {
        if (includeFields.length == 0) {
            return null;
        } else {
            return new Gson().toJsonTree(includeFields).getAsJsonArray();
        }
    }

    /**
     * Puts every custom operation first, then one {column, direction} object per map entry in
     * insertion order, so {"name":"asc"} yields [{"column":"name","direction":"asc"}]. Returns
     * null when both are empty. The operations list must be non-null, since it is used without a
     * check.
     */
    @Nullable
    private static JsonArray makeOrderJson(@Nonnull OrderedQuery orderedQuery) {
        LinkedHashMap<String, String> fieldsOrder = orderedQuery.getFieldsOrder();
        List<OrderedQuery.BaseOrderOperations> operations = orderedQuery.getOperations();
        if ((fieldsOrder != null && !fieldsOrder.isEmpty()) || !operations.isEmpty()) {
            JsonArray orderArray = new JsonArray();
            if (!operations.isEmpty())
                for (OrderedQuery.BaseOrderOperations singleOperation : operations)
                    orderArray.add(singleOperation.getAsJsonObject());
            if (fieldsOrder != null) {
                for (Map.Entry<String, String> orderEntry : fieldsOrder.entrySet()) {
                    JsonObject singleOrder = new JsonObject();
                    singleOrder.addProperty("column", orderEntry.getKey());
                    singleOrder.addProperty("direction", orderEntry.getValue());
                    orderArray.add(singleOrder);
                }
            }
            return orderArray;
        } else
            return null;
    }

     /**
      * Returns the where clause as JSON object text, or null when nothing filters. Each inner
      * condition list becomes one object, and those objects are alternatives; each global
      * alternative gets the members of the other alternatives merged into its own object.
      */
     @Nullable
    private static String makeWhereString(@Nonnull WhereQuery whereQuery) {
        if (whereQuery.getConditions() == null || whereQuery.getConditions().isEmpty()) {
            return null;
        }
        // Prepare and save global conditions
        List<String> globalConditions = null;
        if (whereQuery.getGlobalCondition() != null &&
                !whereQuery.getGlobalCondition().getConditions().isEmpty()) {
            // Global conditions come from a separate WhereQuery and are rendered the same way, as
            // one object per condition list.
            globalConditions = getOrStrings(whereQuery.getGlobalCondition());
        }

        // Prepare and save all or conditions
        List<String> orStrings = getOrStrings(whereQuery);

        String result = null;
        String orPattern = "{\"$or\":[%s]}";
        // If global conditions exists merge it with all or conditions
        if (globalConditions != null && !globalConditions.isEmpty()) {
            String mergedOrString = "";
            String forEachOrPattern = "%s";
            // A single or string has its braces stripped, so its members can be spliced straight
            // into a global object; several or strings are kept whole for a nested $or array.
            if (orStrings.size() == 1) {
                mergedOrString = orStrings.get(0);
                mergedOrString = mergedOrString.substring(1, mergedOrString.length() - 1);
                forEachOrPattern = "{%s,%s}";
            } else if (orStrings.size() > 1) {
                mergedOrString = TextUtils.join(",", orStrings);
                forEachOrPattern = "{%s,\"$or\":[%s]}";
            }
            String globalStringsResult;
            if (globalConditions.size() > 1) {
                // If we have several global conditions and several or conditions
                // than we have to combine all of them in following way:
                // {global_condition_i, "$or":[{condition_1},{condition_2},...]}
                // A single or condition is merged into each global one: {global_condition_i, condition_1}
                if (!orStrings.isEmpty()) {
                    StringBuilder sb = new StringBuilder();
                    String orString = orStrings.size() > 1
                            ? String.format(",\"$or\":[%s]}", mergedOrString)
                            : "," + mergedOrString + "}";
                    // For globals {"a":1} and {"a":2} with one or string {"b":3}, this loop yields
                    // {"a":1,"b":3},{"a":2,"b":3}, which is then wrapped as {"$or":[...]}; with
                    // several or strings each global instead gets its own copy of "$or":[...].
                    for (int i = 0; i < globalConditions.size(); i++) {
                        String globalCondition = globalConditions.get(i);
                        // Drops the closing brace so the shared tail closes each
                        // global object.
                        globalCondition = globalCondition.substring(0, globalCondition.length() - 1);
                        if (i > 0) {
                            sb.append(",");
                        }
                        sb.append(globalCondition).append(orString);
                    }
                    globalStringsResult = sb.toString();
                } else { // orStrings.count() == 0
                    // If we have no simple or conditions and several global conditions
                    // than we have to combine all of them in following way:
                    // {global_condition_1},{global_condition_2},...
                    globalStringsResult = TextUtils.join(",", globalConditions);
                }
                result = String.format("{\"$or\":[%s]}", globalStringsResult);
            } else { // globalConditions.count() == 1
                // With a single global condition the or conditions are merged into it:
                // {global_condition_1, "$or":[{condition_1},{condition_2},...]}
                String globalCondition = globalConditions.get(0);
                // Global {"a":1} with or {"b":2} gives {"a":1,"b":2}, and with ors {"b":2},{"c":3}
                // it gives {"a":1,"$or":[{"b":2},{"c":3}]}. With no or strings, mergedOrString
                // stays empty, so the braces are kept and the pattern %s returns the global
                // condition alone, ignoring the extra argument.
                if (mergedOrString != null && !mergedOrString.isEmpty()
                        && globalCondition.startsWith("{") && globalCondition.endsWith("}")) {
                    globalCondition = globalCondition.substring(1, globalCondition.length() - 1);
                }
                result = String.format(forEachOrPattern, globalCondition, mergedOrString);
            }
        } else { // globalConditions are empty
            String mergedOrString = "";
            // Without globals, a single or string is returned as it is and several are wrapped in
            // {"$or":[...]}; if every condition list rendered empty, the result is null.
            if (orStrings.size() == 1) {
                mergedOrString = orStrings.get(0);
                orPattern = "%s";
            } else if (orStrings.size() > 1) {
                mergedOrString = TextUtils.join(",", orStrings);
            } else { // orStrings are empty
                return null;
            }
            result = String.format(orPattern, mergedOrString);
        }

        return result;
    }

    /**
     * Renders each condition list as one JSON object whose members are per-field condition groups.
     * Lists that produce no conditions are skipped, so the result may be shorter than the input or
     * empty. Member order follows HashMap iteration, not the order in which the conditions were
     * added.
     */
    @Nonnull
    private static List<String> getOrStrings(@Nonnull WhereQuery whereQuery) {
        List<String> orStrings = new ArrayList<>();
        for (List<ConditionInfo> conditionInfos : whereQuery.getConditions()) {
            HashMap<String, List<String>> transaction = addConditionsToMap(conditionInfos);
            if (!transaction.isEmpty()) {
                StringBuilder orSB = new StringBuilder();
                orSB.append("{");
                for (Map.Entry<String, List<String>> transactionElement : transaction.entrySet()) {
                    // After the opening brace the builder has length 1, so a comma is written only
                    // before the second and later members.
                    if (orSB.length() > 1) {
                        orSB.append(",");
                    }
                    // An ordinary field wraps its conditions in an object, as in
                    // "age":{"$gte":10,"$lte":20}; an $or key wraps its subquery objects in an
                    // array, and the $search key takes its value bare.
                    String pattern = FIELD_CONDITIONS_PATTERN;
                    if (transactionElement.getKey().equals("$or")) {
                        pattern = OR_CONDITION_PATTERN;
                    } else if (transactionElement.getKey().equals("$search")) {
                        pattern = CONDITION_PATTERN;
                    }

                    orSB.append(String.format(pattern, transactionElement.getKey(),
                            TextUtils.join(",", transactionElement.getValue())));
                }
                orSB.append("}");

                orStrings.add(orSB.toString());
            }
        }
        return orStrings;
    }

    /**
     * Groups a condition list into a map from key to rendered condition strings; conditions on the
     * same field share one list and so end up in one object.
     */
    private static HashMap<String, List<String>> addConditionsToMap(List<ConditionInfo> conditionInfos) {
        HashMap<String, List<String>> transaction = new HashMap<>();
        for (ConditionInfo conditionInfo : conditionInfos) {
            // The value of an $or condition is a nested WhereQuery. Its objects are joined and
            // stored under the condition's field, and an empty subquery adds nothing.
            if (conditionInfo.getType().equals("$or")) { //Add subquery
                if (conditionInfo.getValue() != null) {
                    List<String> subqueryOrStrings = getOrStrings((WhereQuery) conditionInfo.getValue());
                    if (!subqueryOrStrings.isEmpty()) {
                        String subquery = TextUtils.join(",", subqueryOrStrings);
                        addConditionToMap(conditionInfo, transaction, subquery);
                    }
                }
            } else if (conditionInfo.getType().equals("$search")) {
                prepareAndAddSearchCondition(conditionInfo, transaction);
            } else if (!conditionInfo.getType().equals("$between")) {
                prepareAndAddCondition(conditionInfo, transaction);
            } else { //add two conditions for the single between
                if (conditionInfo.getValue() == null) {
                    continue;
                }
                // A between value must be an Object[] whose first two items are the bounds. For
                // example, between [10, 20] on age renders as "age":{"$gte":10,"$lte":20}.
                Object[] array = (Object[]) conditionInfo.getValue();

                ConditionInfo boundConditionInfo = new ConditionInfo("$gte", conditionInfo.getField(), array[0], conditionInfo.getValueClass());
                prepareAndAddCondition(boundConditionInfo, transaction);

                boundConditionInfo = new ConditionInfo("$lte", conditionInfo.getField(), array[1], conditionInfo.getValueClass());
                prepareAndAddCondition(boundConditionInfo, transaction);
            }
        }
        return transaction;
    }

    private static void prepareAndAddCondition(@Nonnull ConditionInfo conditionInfo,
                                               @Nonnull HashMap<String, List<String>> transaction) {
        String conditionValue = makeConditionString(conditionInfo);
        addConditionToMap(conditionInfo, transaction, conditionValue);
    }

    private static void prepareAndAddSearchCondition(@Nonnull ConditionInfo conditionInfo,
                                               @Nonnull HashMap<String, List<String>> transaction) {
        String conditionValue = makeSearchConditionString(conditionInfo);
        addSearchConditionToMap(conditionInfo, transaction, conditionValue);
    }

    /**
     * Null values are dropped, which is how a condition rejected by makeConditionString
     * disappears. Any other value is appended to its field's list, which is created on first use.
     */
    private static void addConditionToMap(@Nonnull ConditionInfo conditionInfo,
                                          @Nonnull HashMap<String, List<String>> transaction,
                                          @Nullable String conditionValue) {
        if (conditionValue != null) {
            List<String> list = transaction.get(conditionInfo.getField());
            if (list == null) {
                list = new ArrayList<>();
                transaction.put(conditionInfo.getField(), list);
            }
            list.add(conditionValue);
        }
    }

    /**
     * Works like addConditionToMap, but every search condition goes under the single $search key,
     * whatever its field.
     */
    private static void addSearchConditionToMap(@Nonnull ConditionInfo conditionInfo,
                                                @Nonnull HashMap<String, List<String>> transaction,
                                                @Nullable String conditionValue) {
        if (conditionValue != null) {
            List<String> list = transaction.get("$search");
            if (list == null) {
                list = new ArrayList<>();
                transaction.put("$search", list);
            }
            list.add(conditionValue);
        }
    }

    /**
     * Renders one condition as "operation":value, where the value is already JSON text.
     */
    @Nullable
    private static String makeConditionString(@Nonnull ConditionInfo conditionInfo) {
        if (conditionInfo.getType().equals("$between")) {
            GarnetecLogger.logError(TAG, "Can't use between here");
            return null;
        }

        String operation = conditionInfo.getType();
        String value = "";
        // isAssignableFrom holds when the declared value class is ConditionValue or one of its
        // supertypes; the value is then cast and supplies its own text.
        if (conditionInfo.getValueClass().isAssignableFrom(ConditionValue.class)) {
            value = ((ConditionValue) conditionInfo.getValue()).getStringConditionValue();
        } else if (conditionInfo.getType().equals("like")) {
            value = "\"(?i).*" + escapeMetaCharacters(conditionInfo.getValue().toString()) + ".*\"";
            operation = "$regex";
        } else if (conditionInfo.getType().equals("hashtag")) {
            value = "\"(?i).*" + escapeMetaCharacters(conditionInfo.getValue().toString()) +
                    "($|[\\\\s\\\"\\\\[\\\\]\\\\-\\\\#\u201d`\u2019',.:;?!@+\u2014=%^&*()~/<>{}]).*\"";
            operation = "$regex";
        } else {
            // Any other value goes through Gson, so strings are quoted and escaped, numbers stay
            // bare and dates follow the given pattern; the type is used unchanged as the operation
            // name.
            GsonBuilder builder = new GsonBuilder();
            builder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSZZZZZ");
            Gson gson = builder.create();
            value = gson.toJson(conditionInfo.getValue());
        }
        return String.format(CONDITION_PATTERN, operation, value);
    }

    /**
     * Builds [[fields...],[patterns...]], with one case-insensitive contains pattern per non-null
     * word; the value must be a List. Doubled backslashes are collapsed because JsonArray.toString
     * escapes them again, so "a.b" ends up as "(?i).*a\\.b.*" in the JSON text.
     */
    @Nullable
    private static String makeSearchConditionString(@Nonnull ConditionInfo conditionInfo) {
        JsonArray fieldAndValueArray = new JsonArray();
        JsonArray fieldsArray = new Gson().toJsonTree(conditionInfo.getFields()).getAsJsonArray();
        fieldAndValueArray.add(fieldsArray);
        JsonArray valuesArray = new JsonArray();
        for (Object word : (List)conditionInfo.getValue()) {
            if (word != null) {
                valuesArray.add("(?i).*" + escapeMetaCharacters(word.toString()).replace("\\\\", "\\") + ".*");
            }
        }
        fieldAndValueArray.add(valuesArray);
        return fieldAndValueArray.toString();
    }

    /**
     * Escapes regex metacharacters for a pattern embedded in JSON text: each backslash is doubled
     * first, then each listed character gets two backslashes in front, which JSON decoding reduces
     * to one. Doubling the backslashes first keeps the inserted escapes from being doubled again,
     * so "1+1" becomes 1, two backslashes, +, 1.
     */
    public static String escapeMetaCharacters(String inputString) {
        String[] metaCharacters = {"^", "$", "{", "}", "[", "]", "(", ")", ".", "*", "+", "?", "|", "<", ">", "-", "&", "%"};
        inputString = inputString.replace("\\", "\\\\");
        for (int i = 0; i < metaCharacters.length; i++) {
            if (inputString.contains(metaCharacters[i])) {
                inputString = inputString.replace(metaCharacters[i], "\\\\" + metaCharacters[i]);
            }
        }
        return inputString;
    }
}
