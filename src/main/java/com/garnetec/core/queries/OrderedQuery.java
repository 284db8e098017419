/*
 * Adds sort keys and extra ordering operations on top of a filtering query. WhereQuery.orderBy
 * passes itself in as this query's parent, so skip, take, include and count delegate up to it
 * through BaseQuery while the sort keys stay here. Sort keys live in an insertion-ordered map of
 * field to direction. Operations such as similarity ranking each render themselves to a Gson
 * JsonObject. Building one from another OrderedQuery copies its filter, keys and operation list
 * instead of sharing them.
 */
package com.garnetec.core.queries;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;

public class OrderedQuery extends BaseQuery<OrderedQuery> {

    public static final String DESCENDING = "desc";
    public static final String ASCENDING = "asc";

    public static final String JSON_FIELD_KEY = "column";
    public static final String JSON_DIRECTION_KEY = "direction";

    /**
     * Keeps keys in first-insertion order; calling thenBy and then thenByDescending on the same
     * field keeps its original position and only changes the direction to desc.
     */
    private LinkedHashMap<String, String> fieldsOrder = new LinkedHashMap<>();

    /**
     * <p>Additional operations used for ordering</p>
     */
    private List<BaseOrderOperations> operations = new LinkedList<>();

    public OrderedQuery() {
        // With no parent, BaseQuery stores skip, take, include and count on this object itself.
        parent = null; // if root element
    }

    public OrderedQuery(BaseQuery baseQuery) {
        if (baseQuery instanceof OrderedQuery) {
            // baseQuery's parent must be a non-null WhereQuery, else ClassCastException or
            // NullPointerException. Its conditions, order map and operations list are copied.
            this.parent = new WhereQuery((WhereQuery) baseQuery.getParent());
            // The map and list are new containers, but the operation objects inside them are
            // shared with the source.
            this.setFieldsOrder(new LinkedHashMap<>(((OrderedQuery)baseQuery).getFieldsOrder()));
            this.setOperations(new LinkedList<>(((OrderedQuery)baseQuery).getOperations()));
        } else {
            // Any other query is kept by reference, not copied, so paging set through either one
            // lands in the same state.
            this.parent = baseQuery;
        }
    }

    public OrderedQuery thenBy(String field){
        addOrderCondition(field, ASCENDING);
        return this;
    }

    public OrderedQuery thenByDescending(String field){
        addOrderCondition(field, DESCENDING);
        return this;
    }

    /**
     * Operations are kept in call order; the arrays passed in are stored as given, not copied.
     */
    public OrderedQuery addSimilarityOperation(@Order String orderDirection, String[] columns, Integer[] weights, String inputString) {
        this.operations.add(this.new SimilarityOperation(orderDirection, columns, weights, inputString));
        return this;
    }

    public LinkedHashMap<String, String> getFieldsOrder() {
        return fieldsOrder;
    }

    public void setFieldsOrder(LinkedHashMap<String, String> fieldsOrder) {
        this.fieldsOrder = fieldsOrder;
    }

    private void addOrderCondition(String field, @Order String orderDirection){
        fieldsOrder.put(field, orderDirection);
    }

    public @Nonnull List<BaseOrderOperations> getOperations() {
        return operations;
    }

    public void setOperations(List<BaseOrderOperations> operations) {
        this.operations = operations;
    }

    /**
     * Object representing an operation for ordering, such as similarity
     */
    public abstract class BaseOrderOperations {
        protected static final String JSON_COLUMNS_KEY = "columns";
        protected static final String JSON_STRINGS_KEY = "strings";
        protected static final String JSON_OPERATION_KEY = "operation";
        /**
         * Hides the outer JSON_DIRECTION_KEY inside operations; both hold the string direction.
         */
        protected static final String JSON_DIRECTION_KEY = "direction";

        public abstract
        @Nonnull
        JsonObject getAsJsonObject();
    }

    /**
     * <p>The operation, which measure how similar table strings are to a given string</p>
     */
    public class SimilarityOperation extends BaseOrderOperations {
        private static final String OPERATION = "$similarity";

        private final @Order
        String direction;
        private final String[] columns;
        private final Integer[] weights;
        private final String string;

        public SimilarityOperation(@Nonnull @Order String direction,
                                   @Nonnull String[] columns,
                                   @Nonnull Integer[] weights,
                                   @Nonnull String string) {
            this.direction = direction;
            this.columns = columns;
            this.weights = weights;
            this.string = string;
        }

        public @Order
        String getDirection() {
            return direction;
        }

        public String[] getColumns() {
            return columns;
        }

        public Integer[] getWeights() {
            return weights;
        }

        public String getString() {
            return string;
        }

        /**
         * Produces {operation: $similarity, direction, strings, columns: [...]}, where columns
         * holds one single-key object per column mapping its name to its weight.
         */
        @Override
        public
        @Nonnull
        JsonObject getAsJsonObject() {
            final JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(JSON_OPERATION_KEY, OPERATION);
            jsonObject.addProperty(JSON_DIRECTION_KEY, getDirection());
            jsonObject.addProperty(JSON_STRINGS_KEY, getString());
            final JsonArray columnsArray = new JsonArray();
            for (int i = 0; i < getColumns().length; i++) {
                final JsonObject column = new JsonObject();
                // Weights pair with columns by index; a missing or null weight becomes 0 and extra
                // weights are ignored, so columns [name, title] with weights [3] give
                // [{name:3},{title:0}].
                final int weight = (getWeights().length > i && getWeights()[i] != null)
                        ? getWeights()[i]
                        : 0;
                column.addProperty(getColumns()[i], weight);
                columnsArray.add(column);
            }
            jsonObject.add(JSON_COLUMNS_KEY, columnsArray);

            return jsonObject;
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Order{}
}
