package com.garnetec.core.utilities;

import com.garnetec.core.configuration.dto.CollectionType;
import com.garnetec.core.dal.dto.DataBaseItem;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@SuppressWarnings("unused")
public class DataBaseItemsUtils {
	private static final String TAG = DataBaseItemsUtils.class.getSimpleName();

	/**
	 * Normalized suffix - used to identify some properties, that have Normalized version
	 */
	private static final String NORMALIZED_SUFFIX = "Normalized";

	/**
	 * Compound key value built from item id and collection name
	 */
	@Nonnull
	public static String getCompoundKeyValue(@Nonnull final String id, @Nonnull final String collectionName) {
		// Concatenated with no separator, e.g. id "12" and collection "news" give "12news".
		return String.format("%s%s", id, collectionName);
	}

	/**
	 * Method that creates new gson deserializer, that is able to properly create DataBaseItems and set their externParams and
	 * collection name.
	 *
	 * @param collectionType Collection type
	 * @param collectionName Collection name
	 * @return Newly created JsonDeserializer<DataBaseItem>
	 */
	@Nonnull public static JsonDeserializer<DataBaseItem> getDeserializer(final CollectionType collectionType, final String collectionName) {
		return new JsonDeserializer<DataBaseItem>() {
			// Passing the raw JSON makes initializeDataBaseItem keep it as externParams as it is,
			// instead of collecting only the unmatched keys.
			@Override public DataBaseItem deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException {
				DataBaseItem item = CollectionType.getObjectInstance(collectionType);
				String itemExternParams = json.toString();
				initializeDataBaseItem(item, JsonUtilities.toMap(itemExternParams), itemExternParams);
				item.setCollectionName(collectionName);
				item.generateCompoundKey();
				return item;
			}
		};
	}

	/**
	 * Extern params map restorer
	 *
	 * @param item DataBaseItem that needs restoration items map for
	 */
	public static void updateExternParamsMap(@Nonnull final DataBaseItem item) {
		// A null or empty externParams string leaves the current map untouched.
		if (item.getExternParams() != null && !item.getExternParams().isEmpty()) {
			item.setExternParamsMap((HashMap<String, String>) JsonUtilities.toMap(item.getExternParams()));
		}
	}

	/**
	 * All inheritor's should use this method to initialize param values map
	 *
	 * @param item      The DataBaseItem to initialize
	 * @param paramsMap The map with parameters
	 * @param json      String JSON extern params composition
	 */
	@SuppressWarnings("Java8MapForEach") public static void initializeDataBaseItem(@Nonnull final DataBaseItem item, @Nullable final Map<String, String> paramsMap, @Nullable final String json) {
		// A null map leaves the item and its externParams unchanged.
		if (paramsMap == null) {
			return;
		}
		Map<String, String> externParams = new HashMap<>();
		for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
			// Keys with no matching setter are collected into externParams only when json is null.
			// When json is given, the full original JSON is stored, including keys already written
			// to fields.
			if (!setObjectField(item, entry.getKey(), entry.getValue()) && json == null) {
				addExternParam(externParams, entry, null);
			}
		}
		item.setExternParams(json == null ? JsonUtilities.mapStringToJsonString(externParams) : json);
	}

	/**
	 * Initialize database item
	 *
	 * @param item      Database item needed to be initialized
	 * @param paramsMap Map, that contains data. Since externParams are usually stores as a string, it is needed to create Map out of them before passing them to this function
	 */
	@SuppressWarnings("Java8MapForEach") public static void initializeDataBaseItem(@Nonnull final DataBaseItem item, @Nonnull final Map<String, String> paramsMap) {
		initializeDataBaseItem(item, paramsMap, null);
	}

	/**
	 * Set class field by field name it's string value
	 *
	 * @param item  Object to set value into
	 * @param key   Field name
	 * @param value Field value
	 * @return True if successful
	 */
	private static boolean setObjectField(final DataBaseItem item, final String key, @Nullable String value) {
		// Returns false when there is no one-argument setter, when its type is not handled, or
		// when anything throws, such as a NumberFormatException. The caller then treats the key as
		// an extern param.
		Object fieldValue = value;
		try {
			Method setMethod = getSetMethod(item.getClass(), key);
			if (setMethod == null) {
				return false;
			}
			Class<?>[] parameterTypes = setMethod.getParameterTypes();
			if (parameterTypes.length != 1) {
				return false;
			} else {
				Class<?> parameterType = parameterTypes[0];
				// Also matches Object or CharSequence parameters. A string value additionally
				// fills the lowercase twin field, e.g. key "title" with "ABC" calls
				// setTitleNormalized("abc").
				if (parameterType.isAssignableFrom(String.class)) {

					// Fill normalized field
					setNormalizedFieldValue(item, key, value);
				} else if (parameterType.isAssignableFrom(Integer.class)) {
					// Empty, null or the literal "null" count as missing. A missing orderIndex
					// becomes Integer.MAX_VALUE; other Integer fields become null.
					Integer intValue = key.equals("orderIndex") ? Integer.valueOf(Integer.MAX_VALUE) : null;
					if (value != null && !value.isEmpty() && !value.equals("null")) {
						intValue = Integer.parseInt(value);
					}
					fieldValue = intValue;
				} else if (parameterType.isAssignableFrom(int.class)) {
					int intValue = 0;
					if (value != null && !value.isEmpty() && !value.equals("null")) {
						intValue = Integer.parseInt(value);
					}
					fieldValue = intValue;
				} else if (parameterType.isAssignableFrom(Boolean.class)) {
					boolean boolValue = false;
					if (value != null && !value.isEmpty() && !value.equals("null")) {
						// Gives true only for "true" in any letter case; every other text is
						// false.
						boolValue = Boolean.valueOf(value);
					}
					fieldValue = boolValue;
				} else if (parameterType.isAssignableFrom(boolean.class)) {
					boolean boolValue = false;
					if (value != null && !value.isEmpty() && !value.equals("null")) {
						boolValue = Boolean.valueOf(value);
					}
					fieldValue = boolValue;
				} else if (parameterType.isAssignableFrom(Date.class)) {
					// An empty or "null" value clears the date field.
					if (value == null || value.isEmpty() || value.equals("null")) {
						value = null;
						fieldValue = null;
					} else {
						fieldValue = DateUtils.parseDate(value);
					}
				} else {
					return false;
				}
			}
			setMethod.invoke(item, fieldValue);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	private static void setNormalizedFieldValue(final DataBaseItem item, final String key, @Nullable final String value) {
		if (value == null) {
			return;
		}
		try {
			// Looks up the setter named after key plus the suffix; if it is missing or not a
			// single String parameter, nothing happens.
			Method setMethod = getSetMethod(item.getClass(), getNormalizedFieldName(key));
			if (setMethod == null) {
				return;
			}
			Class<?>[] parameterTypes = setMethod.getParameterTypes();
			if (parameterTypes.length != 1) {
				return;
			} else {
				Class<?> parameterType = parameterTypes[0];
				if (parameterType.isAssignableFrom(String.class)) {
					setMethod.invoke(item, value.toLowerCase());
				}
			}
		} catch (IllegalAccessException | InvocationTargetException ignored) {
		}
	}

	// Declared methods of each class, cached by method name
	private static HashMap<Class, HashMap<String, Method>> classMethodsMap = new HashMap<>();
	/**
	 * The cache holds only methods declared on the class itself, not inherited ones. For
	 * overloaded names, the last one from getDeclaredMethods wins. Key "orderIndex" resolves to
	 * "setOrderIndex". An empty key throws StringIndexOutOfBoundsException, which setObjectField
	 * catches and reports as false.
	 */
	private static Method getSetMethod(Class clazz, String keyName) {
		HashMap<String, Method> classMethods = classMethodsMap.get(clazz);
		if (classMethods == null) {
			classMethods = new HashMap<>();
			for(Method method : clazz.getDeclaredMethods()) {
				classMethods.put(method.getName(), method);
			}
			classMethodsMap.put(clazz, classMethods);
		}
		return classMethods.get("set" + keyName.substring(0, 1).toUpperCase() + keyName.substring(1, keyName.length()));
	}

	/**
	 * Common extern params addition for all inheritor's
	 *
	 * @param externParamsMap - is used to form externParams JSONObject
	 * @param param    - data entry for (key,value) pair addition
	 */
	private static void addExternParam(@Nonnull final Map<String, String> externParamsMap, @Nonnull Map.Entry<String, String> param, @Nullable final Exception e) {
		if (e != null) {
			GarnetecLogger.logError(TAG, "Item constructor exception: " + e.getMessage());
		}
		try {
			externParamsMap.put(param.getKey(), param.getValue());
		} catch (Exception e2) {
			GarnetecLogger.logError(TAG, "externParamsMap JSONObject creation failure: " + e2.getMessage());
		}
	}

	/**
	 * Get normalized field name by regular field name
	 *
	 * @param fieldName Regular field name
	 * @return Normalized field name
	 */
	public static String getNormalizedFieldName(@Nonnull String fieldName) {
		// "title" becomes "titleNormalized".
		return fieldName + NORMALIZED_SUFFIX;
	}

}
