package com.garnetec.core.dal;

import com.garnetec.core.configuration.dto.CollectionType;
import com.garnetec.core.configuration.dto.DataSettings;
import com.garnetec.core.dal.dto.DataBaseItem;
import com.garnetec.core.queries.WhereQuery;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.Transformer;

/**
 * Class for getting reference.
 */
public class ReferencesManager {

    private static final String TAG = ReferencesManager.class.getSimpleName();

    /**
     * Get collection names whitch contains object of refClass and ref to collectionId
     *
     * @param collectionId id of the collection for searching refs from collections
     * @param refClass     class of the referencing items
     * @return list of collection names where app object has refs
     */
    @Nullable
    public static List<String> getCollectionIdsWithRef(@Nonnull final String collectionId, @Nonnull final Class<? extends DataBaseItem> refClass) {
        CollectionType referenceType = CollectionType.getCollectionType(refClass);

        List<DataSettings> dataSettingsWithRef = DataSettingsManager.getDataSettings(new WhereQuery()
                .equals(DataSettings.TYPE_FIELD, referenceType.toString())
                .contains(DataSettings.REFS_FIELD, new String[]{"\"" + collectionId + "\""}));
        // Returns null rather than an empty list when no collection refers to collectionId.
        if (dataSettingsWithRef != null && dataSettingsWithRef.size() > 0 && dataSettingsWithRef.size() > 0) {
            return (List<String>) CollectionUtils.collect(dataSettingsWithRef, new Transformer<DataSettings, String>() {
                @Override
                public String transform(DataSettings input) {
                    return input.getCollectionName();
                }
            });
        }
        return null;
    }

    /**
     * Get collection name where by column name refernced collection id. Return
     * null if there are no reference for specified column.
     *
     * @param collectionName        collection name whse need to find reference
     * @param referencedColimnName  column name where need to find reference
     * @return name refrenced collections
     */
    public static String getReferencedCollectionName(String collectionName, String referencedColimnName) {
        List<DataSettings> dataSettings = DataSettingsManager.getDataSettings(new WhereQuery()
                .equals(DataSettings.COLLECTION_NAME_FIELD, collectionName)
                .contains(DataSettings.REFS_FIELD, new String[]{"\"" + referencedColimnName + "\""}));
        if(dataSettings == null || dataSettings.isEmpty()){
            return null;
        }
        // Only the first matching settings entry is used. refs is a JSON object from column name
        // to collection name.
        Map<String, String> references = refsStringToMap(dataSettings.get(0).getRefs());
        // If the quoted column name matched only a value in refs and not a key, this returns null.
        return references.get(referencedColimnName);
    }

    private static Map<String, String> refsStringToMap(String refs){
        return new Gson().fromJson(refs, new TypeToken<Map<String, String>>(){}.getType());
    }
}
