// Stand-in for the app's back-end: evaluates the client's query JSON (where / order / take / skip / include,
// as sal.utils.ServiceQueryConverter writes it) over the items kept in memory.
package com.garnetec.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * filter keeps the items whose fields pass the where object and sorts them by the order entries,
 * page then cuts that list by skip and take, and project trims one item to the include fields.
 * matches reads each where key as $or, $and, $search, an object of $-operators, or a plain value
 * tested with loose equality. field follows dotted paths into nested objects, and compare orders
 * numbers, then ISO date-times, then text ignoring case.
 */
final class Query {
    private Query() {
    }

    /** Items matching query.where, ordered by query.order (before take/skip). */
    static List<JsonObject> filter(Collection<JsonObject> items, JsonObject query) {
        JsonObject where = query != null && query.has("where") && query.get("where").isJsonObject() ? query.getAsJsonObject("where") : null;
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject item : items) {
            if (where == null || matches(item, where)) {
                result.add(item);
            }
        }
        if (query != null && query.has("order") && query.get("order").isJsonArray()) {
            result.sort(comparator(query.getAsJsonArray("order")));
        }
        return result;
    }

    /** Applies skip and take (take -1 or absent = all). */
    static List<JsonObject> page(List<JsonObject> items, JsonObject query) {
        int skip = query != null && query.has("skip") ? query.get("skip").getAsInt() : 0;
        int take = query != null && query.has("take") ? query.get("take").getAsInt() : -1;
        int from = Math.min(Math.max(skip, 0), items.size());
        int to = take < 0 ? items.size() : Math.min(items.size(), from + take);
        return new ArrayList<>(items.subList(from, to));
    }

    /** Keeps only the included fields (include absent or null = the whole item). */
    static JsonObject project(JsonObject item, JsonElement include) {
        if (include == null || !include.isJsonArray()) {
            return item;
        }
        JsonObject result = new JsonObject();
        for (JsonElement field : include.getAsJsonArray()) {
            JsonElement value = item.get(field.getAsString());
            if (value != null) {
                result.add(field.getAsString(), value);
            }
        }
        return result;
    }

    static boolean matches(JsonObject item, JsonObject where) {
        for (Map.Entry<String, JsonElement> entry : where.entrySet()) {
            String key = entry.getKey();
            JsonElement cond = entry.getValue();
            if (key.equals("$or") || key.equals("$and")) {
                boolean any = false;
                boolean all = true;
                for (JsonElement sub : cond.getAsJsonArray()) {
                    boolean m = matches(item, sub.getAsJsonObject());
                    any |= m;
                    all &= m;
                }
                if (key.equals("$or") ? !any : !all) {
                    return false;
                }
            } else if (key.equals("$search")) {
                if (!search(item, cond.getAsJsonArray())) {
                    return false;
                }
            } else if (cond.isJsonObject() && isOperatorObject(cond.getAsJsonObject())) {
                for (Map.Entry<String, JsonElement> op : cond.getAsJsonObject().entrySet()) {
                    if (!test(field(item, key), op.getKey(), op.getValue())) {
                        return false;
                    }
                }
            } else if (!test(field(item, key), "$eq", cond)) {
                return false;
            }
        }
        return true;
    }

    private static boolean isOperatorObject(JsonObject cond) {
        for (String key : cond.keySet()) {
            if (!key.startsWith("$")) {
                return false;
            }
        }
        return cond.size() > 0;
    }

    /** [[fields], [regex, ...]]: every regex matches at least one of the fields. */
    private static boolean search(JsonObject item, JsonArray spec) {
        JsonArray fields = spec.get(0).getAsJsonArray();
        for (JsonElement regex : spec.get(1).getAsJsonArray()) {
            boolean found = false;
            for (JsonElement f : fields) {
                found |= test(field(item, f.getAsString()), "$regex", regex);
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    static JsonElement field(JsonObject item, String path) {
        JsonElement current = item;
        for (String part : path.split("\\.")) {
            if (current == null || !current.isJsonObject()) {
                return null;
            }
            current = current.getAsJsonObject().get(part);
        }
        return current == null || current.isJsonNull() ? null : current;
    }

    private static boolean test(JsonElement value, String op, JsonElement arg) {
        switch (op) {
            case "$eq":
                if (arg == null || arg.isJsonNull()) {
                    return value == null;
                }
                return (arg.isJsonArray() && arg.equals(value)) || anyElement(value, v -> same(v, arg));
            case "$ne":
                return !test(value, "$eq", arg);
            case "$in":
                return inArray(value, arg);
            case "$nin":
                return !inArray(value, arg);
            case "$exists":
                return (value != null) == arg.getAsBoolean();
            case "$lt":
                return value != null && compare(value, arg) < 0;
            case "$lte":
                return value != null && compare(value, arg) <= 0;
            case "$gt":
                return value != null && compare(value, arg) > 0;
            case "$gte":
                return value != null && compare(value, arg) >= 0;
            case "$regex": {
                Pattern pattern = Pattern.compile(arg.getAsString(), Pattern.DOTALL);
                return anyElement(value, v -> v.isJsonPrimitive() && pattern.matcher(v.getAsString()).find());
            }
            case "$contains":
                if (value != null && value.isJsonPrimitive() && arg.isJsonPrimitive()) {
                    return value.getAsString().toLowerCase().contains(arg.getAsString().toLowerCase());
                }
                for (JsonElement a : asArray(arg)) {
                    if (!anyElement(value, v -> same(v, a))) {
                        return false;
                    }
                }
                return value != null;
            case "$containsAny":
                return inArray(value, arg);
            case "$containsAnyOrNullOrEmpty":
                return value == null || (value.isJsonArray() && value.getAsJsonArray().size() == 0) || inArray(value, arg);
            case "$notContainsAny":
                return !inArray(value, arg);
            default:
                return false;
        }
    }

    private interface ElementTest {
        boolean test(JsonElement element);
    }

    /** For an array value, true when any element passes (Mongo semantics); otherwise tests the value. */
    private static boolean anyElement(JsonElement value, ElementTest test) {
        if (value == null) {
            return false;
        }
        if (value.isJsonArray()) {
            for (JsonElement e : value.getAsJsonArray()) {
                if (test.test(e)) {
                    return true;
                }
            }
            return false;
        }
        return test.test(value);
    }

    private static boolean inArray(JsonElement value, JsonElement arg) {
        for (JsonElement a : asArray(arg)) {
            if (anyElement(value, v -> same(v, a))) {
                return true;
            }
        }
        return false;
    }

    private static JsonArray asArray(JsonElement arg) {
        if (arg.isJsonArray()) {
            return arg.getAsJsonArray();
        }
        JsonArray array = new JsonArray();
        array.add(arg);
        return array;
    }

    /** Loose equality: "5" equals 5, "true" equals true. */
    static boolean same(JsonElement a, JsonElement b) {
        if (a == null || b == null || a.isJsonNull() || b.isJsonNull()) {
            return (a == null || a.isJsonNull()) && (b == null || b.isJsonNull());
        }
        if (a.isJsonPrimitive() && b.isJsonPrimitive()) {
            Double x = number(a);
            Double y = number(b);
            if (x != null && y != null) {
                return x.doubleValue() == y.doubleValue();
            }
            return a.getAsString().equals(b.getAsString());
        }
        return a.equals(b);
    }

    static int compare(JsonElement a, JsonElement b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : 1) : -1;
        }
        if (!a.isJsonPrimitive() || !b.isJsonPrimitive()) {
            return a.toString().compareTo(b.toString());
        }
        Double x = number(a);
        Double y = number(b);
        if (x != null && y != null) {
            return Double.compare(x, y);
        }
        Long p = parseIso(a.getAsString());
        Long q = parseIso(b.getAsString());
        if (p != null && q != null) {
            return Long.compare(p, q);
        }
        return a.getAsString().compareToIgnoreCase(b.getAsString());
    }

    private static Double number(JsonElement e) {
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isNumber()) {
            return p.getAsDouble();
        }
        if (p.isString() && p.getAsString().matches("-?\\d+(\\.\\d+)?")) {
            return Double.parseDouble(p.getAsString());
        }
        return null;
    }

    private static Comparator<JsonObject> comparator(JsonArray order) {
        Comparator<JsonObject> result = (x, y) -> 0;
        for (JsonElement e : order) {
            JsonObject o = e.getAsJsonObject();
            boolean desc = o.has("direction") && o.get("direction").getAsString().equalsIgnoreCase("desc");
            Comparator<JsonObject> next;
            if (o.has("operation") && o.get("operation").getAsString().equals("$similarity")) {
                String text = o.has("strings") ? o.get("strings").getAsString().toLowerCase() : "";
                JsonArray columns = o.getAsJsonArray("columns");
                next = Comparator.comparingInt(item -> similarity(item, columns, text));
            } else {
                String column = o.get("column").getAsString();
                // items without the field go last whatever the direction
                next = (x, y) -> {
                    JsonElement a = field(x, column);
                    JsonElement b = field(y, column);
                    if (a == null || b == null) {
                        return a == null ? (b == null ? 0 : 1) : -1;
                    }
                    return desc ? compare(b, a) : compare(a, b);
                };
                result = result.thenComparing(next);
                continue;
            }
            result = result.thenComparing(desc ? next.reversed() : next);
        }
        return result;
    }

    /** Sum of the weights of the columns whose text contains the searched string. */
    private static int similarity(JsonObject item, JsonArray columns, String text) {
        int score = 0;
        for (JsonElement c : columns) {
            for (Map.Entry<String, JsonElement> col : c.getAsJsonObject().entrySet()) {
                JsonElement v = field(item, col.getKey());
                if (v != null && v.isJsonPrimitive() && !text.isEmpty() && v.getAsString().toLowerCase().contains(text)) {
                    score += Math.max(1, col.getValue().getAsInt());
                }
            }
        }
        return score;
    }

    /** Epoch millis of an ISO-8601 date-time (offset as Z, +hh:mm or +hhmm; none = UTC), or null for anything else. */
    static Long parseIso(String s) {
        if (s == null || !s.matches("\\d{4}-\\d\\d-\\d\\dT.*")) {
            return null;
        }
        String t = s.trim().replace(' ', '+');
        if (t.matches(".*[+-]\\d{4}")) {
            t = t.substring(0, t.length() - 2) + ":" + t.substring(t.length() - 2);
        }
        try {
            return OffsetDateTime.parse(t).toInstant().toEpochMilli();
        } catch (Exception e) {
            try {
                return LocalDateTime.parse(t).toInstant(ZoneOffset.UTC).toEpochMilli();
            } catch (Exception ignored) {
                return null;
            }
        }
    }
}
