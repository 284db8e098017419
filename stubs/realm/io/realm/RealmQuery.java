// Stand-in for Realm (io.realm): an in-memory replacement written from this project's callers.
package io.realm;

import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.regex.Pattern;

/**
 * A query over one table. Conditions are joined by "and" unless or() stands between them (and
 * binds tighter than or); not() negates the next condition or group.
 */
public class RealmQuery<E> {
    private static final Object OR = new Object();
    private static final Object NOT = new Object();
    private static final Object BEGIN_GROUP = new Object();
    private static final Object END_GROUP = new Object();

    private final Realm realm;
    private final Class<E> clazz;
    private final Table table;
    private final List<Object> tokens = new ArrayList<>();
    private final List<Comparator<Object[]>> sortOrder = new ArrayList<>();

    @SuppressWarnings("unchecked")
    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        this.table = realm.getTable((Class<? extends RealmModel>) clazz);
    }

    private int column(String fieldName) {
        // Only plain fields of this class are found, so a dotted path through a link such as
        // "owner.name", which Realm queries accept, throws here.
        if (!table.getSchema().hasProperty(fieldName)) {
            throw new IllegalArgumentException(String.format("Invalid query: field '%s' not found in class '%s'.", fieldName, table.getClassName()));
        }
        return (int) table.getColumnKey(fieldName);
    }

    private static Object cell(Object[] row, int column) {
        return column < row.length ? row[column] : null;
    }

    private RealmQuery<E> condition(String fieldName, Predicate<Object> test) {
        int column = column(fieldName);
        tokens.add((Predicate<Object[]>) row -> test.test(cell(row, column)));
        return this;
    }

    // ---- value comparison

    private static boolean same(Object cell, Object value) {
        if (cell instanceof Number && value instanceof Number) {
            return compare(cell, value) == 0;
        }
        return Objects.equals(cell, value);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Float || a instanceof Double || b instanceof Float || b instanceof Double) {
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            }
            return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        }
        return ((Comparable) a).compareTo(b);
    }

    private RealmQuery<E> compareTo(String fieldName, Object value, Predicate<Integer> accept) {
        return condition(fieldName, cell -> cell != null && accept.test(compare(cell, value)));
    }

    private static String fold(String value, Case casing) {
        // Case.INSENSITIVE lower-cases every Unicode character here, while Realm documents
        // case-insensitive matching for Latin-1 characters only.
        return casing == Case.INSENSITIVE ? value.toLowerCase(Locale.ROOT) : value;
    }

    // ---- equality

    private RealmQuery<E> equalToValue(String fieldName, Object value) {
        return condition(fieldName, cell -> same(cell, value));
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equalToValue(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        return condition(fieldName, cell -> cell == null || value == null ? cell == value : fold((String) cell, casing).equals(fold(value, casing)));
    }

    public RealmQuery<E> equalTo(String fieldName, Short value) {
        return equalToValue(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return equalToValue(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return equalToValue(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Double value) {
        return equalToValue(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Float value) {
        return equalToValue(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return equalToValue(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Date value) {
        return equalToValue(fieldName, value);
    }

    /**
     * Matches any of the values; no values matches nothing.
     */
    private RealmQuery<E> inValues(String fieldName, Object[] values) {
        List<Object> accepted = values == null ? new ArrayList<>() : Arrays.asList(values);
        return condition(fieldName, cell -> accepted.stream().anyMatch(value -> same(cell, value)));
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        return inValues(fieldName, values);
    }

    public RealmQuery<E> in(String fieldName, Short[] values) {
        return inValues(fieldName, values);
    }

    public RealmQuery<E> in(String fieldName, Integer[] values) {
        return inValues(fieldName, values);
    }

    public RealmQuery<E> in(String fieldName, Long[] values) {
        return inValues(fieldName, values);
    }

    public RealmQuery<E> in(String fieldName, Double[] values) {
        return inValues(fieldName, values);
    }

    public RealmQuery<E> in(String fieldName, Float[] values) {
        return inValues(fieldName, values);
    }

    public RealmQuery<E> in(String fieldName, Boolean[] values) {
        return inValues(fieldName, values);
    }

    public RealmQuery<E> in(String fieldName, Date[] values) {
        return inValues(fieldName, values);
    }

    // ---- ranges (null never matches)

    public RealmQuery<E> between(String fieldName, int from, int to) {
        return condition(fieldName, cell -> cell != null && compare(cell, from) >= 0 && compare(cell, to) <= 0);
    }

    public RealmQuery<E> between(String fieldName, long from, long to) {
        return condition(fieldName, cell -> cell != null && compare(cell, from) >= 0 && compare(cell, to) <= 0);
    }

    public RealmQuery<E> between(String fieldName, double from, double to) {
        return condition(fieldName, cell -> cell != null && compare(cell, from) >= 0 && compare(cell, to) <= 0);
    }

    public RealmQuery<E> between(String fieldName, float from, float to) {
        return condition(fieldName, cell -> cell != null && compare(cell, from) >= 0 && compare(cell, to) <= 0);
    }

    public RealmQuery<E> between(String fieldName, Date from, Date to) {
        return condition(fieldName, cell -> cell != null && compare(cell, from) >= 0 && compare(cell, to) <= 0);
    }

    public RealmQuery<E> greaterThan(String fieldName, int value) {
        return compareTo(fieldName, value, c -> c > 0);
    }

    public RealmQuery<E> greaterThan(String fieldName, long value) {
        return compareTo(fieldName, value, c -> c > 0);
    }

    public RealmQuery<E> greaterThan(String fieldName, double value) {
        return compareTo(fieldName, value, c -> c > 0);
    }

    public RealmQuery<E> greaterThan(String fieldName, float value) {
        return compareTo(fieldName, value, c -> c > 0);
    }

    public RealmQuery<E> greaterThan(String fieldName, Date value) {
        return compareTo(fieldName, value, c -> c > 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, int value) {
        return compareTo(fieldName, value, c -> c >= 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, long value) {
        return compareTo(fieldName, value, c -> c >= 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, double value) {
        return compareTo(fieldName, value, c -> c >= 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, float value) {
        return compareTo(fieldName, value, c -> c >= 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, Date value) {
        return compareTo(fieldName, value, c -> c >= 0);
    }

    public RealmQuery<E> lessThan(String fieldName, int value) {
        return compareTo(fieldName, value, c -> c < 0);
    }

    public RealmQuery<E> lessThan(String fieldName, long value) {
        return compareTo(fieldName, value, c -> c < 0);
    }

    public RealmQuery<E> lessThan(String fieldName, double value) {
        return compareTo(fieldName, value, c -> c < 0);
    }

    public RealmQuery<E> lessThan(String fieldName, float value) {
        return compareTo(fieldName, value, c -> c < 0);
    }

    public RealmQuery<E> lessThan(String fieldName, Date value) {
        return compareTo(fieldName, value, c -> c < 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, int value) {
        return compareTo(fieldName, value, c -> c <= 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, long value) {
        return compareTo(fieldName, value, c -> c <= 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, double value) {
        return compareTo(fieldName, value, c -> c <= 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, float value) {
        return compareTo(fieldName, value, c -> c <= 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, Date value) {
        return compareTo(fieldName, value, c -> c <= 0);
    }

    // ---- strings

    public RealmQuery<E> contains(String fieldName, String value) {
        return contains(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        return condition(fieldName, cell -> cell != null && fold((String) cell, casing).contains(fold(value, casing)));
    }

    public RealmQuery<E> endsWith(String fieldName, String value, Case casing) {
        return condition(fieldName, cell -> cell != null && fold((String) cell, casing).endsWith(fold(value, casing)));
    }

    /**
     * "*" stands for any run of characters and "?" for one character.
     */
    public RealmQuery<E> like(String fieldName, String value) {
        StringBuilder regex = new StringBuilder();
        for (char c : value.toCharArray()) {
            regex.append(c == '*' ? ".*" : c == '?' ? "." : Pattern.quote(String.valueOf(c)));
        }
        Pattern pattern = Pattern.compile(regex.toString(), Pattern.DOTALL);
        return condition(fieldName, cell -> cell != null && pattern.matcher((String) cell).matches());
    }

    public RealmQuery<E> isNull(String fieldName) {
        return condition(fieldName, Objects::isNull);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return condition(fieldName, Objects::nonNull);
    }

    /**
     * Only strings and lists can be empty; null is not empty.
     */
    public RealmQuery<E> isEmpty(String fieldName) {
        checkEmptySupported(fieldName);
        return condition(fieldName, cell -> cell == null ? isListField(fieldName) : cell instanceof List ? ((List<?>) cell).isEmpty() : ((String) cell).isEmpty());
    }

    public RealmQuery<E> isNotEmpty(String fieldName) {
        checkEmptySupported(fieldName);
        return condition(fieldName, cell -> cell != null && (cell instanceof List ? !((List<?>) cell).isEmpty() : !((String) cell).isEmpty()));
    }

    private boolean isListField(String fieldName) {
        RealmFieldType type = table.getProperty(column(fieldName)).getType();
        return type != RealmFieldType.STRING && type != RealmFieldType.BINARY;
    }

    private void checkEmptySupported(String fieldName) {
        RealmFieldType type = table.getProperty(column(fieldName)).getType();
        if (type != RealmFieldType.STRING && type != RealmFieldType.BINARY && type != RealmFieldType.LIST && !type.name().endsWith("_LIST")) {
            throw new IllegalArgumentException("Field '" + fieldName + "': type mismatch. Was " + type + ", expected [STRING, BINARY, LIST].");
        }
    }

    // ---- structure

    public RealmQuery<E> beginGroup() {
        tokens.add(BEGIN_GROUP);
        return this;
    }

    public RealmQuery<E> endGroup() {
        tokens.add(END_GROUP);
        return this;
    }

    public RealmQuery<E> or() {
        tokens.add(OR);
        return this;
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> not() {
        tokens.add(NOT);
        return this;
    }

    // ---- sorting and results

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        return sort(new String[]{fieldName}, new Sort[]{sortOrder});
    }

    /**
     * Nulls come first in ascending order; equal rows keep their stored order.
     */
    public RealmQuery<E> sort(String[] fieldNames, Sort[] sortOrders) {
        if (fieldNames.length != sortOrders.length) {
            throw new IllegalArgumentException("Number of fields and sort orders do not match.");
        }
        for (int i = 0; i < fieldNames.length; i++) {
            int column = column(fieldNames[i]);
            Comparator<Object[]> order = Comparator.comparing(row -> cell(row, column), Comparator.nullsFirst(RealmQuery::compare));
            sortOrder.add(sortOrders[i] == Sort.DESCENDING ? order.reversed() : order);
        }
        return this;
    }

    public RealmResults<E> findAll() {
        realm.checkIfValid();
        Predicate<Object[]> predicate = parse();
        List<Long> keys = new ArrayList<>();
        List<Object[]> rows = new ArrayList<>();
        for (Long objKey : table.getObjectKeys()) {
            Object[] row = table.getCells(objKey);
            if (row != null && predicate.test(row)) {
                keys.add(objKey);
                rows.add(row);
            }
        }
        if (!sortOrder.isEmpty()) {
            Comparator<Object[]> order = sortOrder.stream().reduce(Comparator::thenComparing).get();
            Integer[] positions = new Integer[keys.size()];
            for (int i = 0; i < positions.length; i++) {
                positions[i] = i;
            }
            Arrays.sort(positions, (a, b) -> order.compare(rows.get(a), rows.get(b)));
            List<Long> sorted = new ArrayList<>();
            for (Integer position : positions) {
                sorted.add(keys.get(position));
            }
            keys = sorted;
        }
        // The keys are fixed at this call, so these results never change afterwards, unlike
        // Realm's RealmResults, which update live as the store changes.
        return new RealmResults<>(realm, clazz, keys);
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    public long count() {
        return findAll().size();
    }

    // ---- parsing the token list into one predicate

    private int position;

    private Predicate<Object[]> parse() {
        position = 0;
        Predicate<Object[]> predicate = parseOr();
        if (position < tokens.size()) {
            throw new UnsupportedOperationException("Missing beginGroup() for an endGroup().");
        }
        return predicate;
    }

    private Predicate<Object[]> parseOr() {
        Predicate<Object[]> predicate = parseAnd();
        while (position < tokens.size() && tokens.get(position) == OR) {
            position++;
            predicate = predicate.or(parseAnd());
        }
        return predicate;
    }

    private Predicate<Object[]> parseAnd() {
        Predicate<Object[]> predicate = row -> true;
        while (position < tokens.size() && tokens.get(position) != OR && tokens.get(position) != END_GROUP) {
            predicate = predicate.and(parseUnary());
        }
        return predicate;
    }

    @SuppressWarnings("unchecked")
    private Predicate<Object[]> parseUnary() {
        Object token = tokens.get(position++);
        if (token == NOT) {
            if (position >= tokens.size()) {
                throw new UnsupportedOperationException("not() must be followed by a condition or a group.");
            }
            return parseUnary().negate();
        }
        if (token == BEGIN_GROUP) {
            Predicate<Object[]> group = parseOr();
            if (position >= tokens.size() || tokens.get(position) != END_GROUP) {
                throw new UnsupportedOperationException("Missing endGroup() for a beginGroup().");
            }
            position++;
            return group;
        }
        return (Predicate<Object[]>) token;
    }
}
