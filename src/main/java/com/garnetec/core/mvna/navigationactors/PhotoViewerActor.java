/*
 * Holds the parameters for a photo viewer screen and turns them into either a fixed list of image
 * URLs or a set of catalog photo items loaded on demand. initParams reads the navigation
 * dictionary and picks one source: an object and schema id pair, a bracketed list of URLs, or a
 * list of file ids that become backend image URLs. Both URL inputs end up in setImageUrlsAsList,
 * which strips quotes and keeps only valid URLs, and isFromUrls records that the fixed list
 * applies. For the catalog source, constructPhotoCatalogItems reads the parent item and its image
 * children on a background thread and reports the list and a forbidden flag through a closure.
 */
package com.garnetec.core.mvna.navigationactors;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.garnetec.core.R;
import com.garnetec.core.dal.CollectionManager;
import com.garnetec.core.dal.dto.CollectionItems;
import com.garnetec.core.dal.dto.PhotoCatalogItem;
import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.mvna.actorviews.PhotoViewerActorView;
import com.garnetec.core.mvna.interfaces.ApplicationLifecycleManager;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamsOnViewClosure;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.mvna.navigationactors.base.BasePageActor;
import com.garnetec.core.queries.OrderedQuery;
import com.garnetec.core.queries.WhereQuery;
import com.garnetec.core.sal.GarnetecServiceClient;
import com.garnetec.core.sal.dto.BackendImageStretch;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.ThreadExecutorManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Class for 'PhotoViewerActor' parameters
 */
public class PhotoViewerActor extends BaseNavigationActor {

    private static final String TAG = PhotoViewerActor.class.getSimpleName();

    public static final String JSON_URLS_KEY = "urls"; // Array
    public static final String JSON_START_INDEX_KEY = "startIndex";

    public static final String JSON_SCHEMA_ID_KEY = "schemaId";
    public static final String JSON_OBJECT_ID_KEY = "objectId";

    public static final String LOCALIZATION_DOWNOAD_TITLE_KEY = "Save";
    public static final String LOCALIZATION_OUT_OF_KEY = "of";
    public static final String LOCALIZATION_HEADER_TITLE_KEY = "HeaderTitle";

    public static final String JSON_FILEIDS_KEY = "fileIds";

    /**
     * Filtered image URLs; stays null until a URL setter runs, and the file-id path always
     * replaces it with a list that may be empty.
     */
    private List<String> imageUrls;
    private String schemaId;
    /**
     * Id of the catalog item whose children are shown; getObjectId maps null or empty to an empty
     * string.
     */
    private String parentItemId;
    /**
     * Stays null unless the startIndex key is present.
     */
    private Integer startIndex;
    private String outOfText;
    /**
     * True when the viewer should show imageUrls instead of loading catalog items; set by the list
     * constructor and by the urls and fileIds branches of initParams.
     */
    private boolean isFromUrls = false;

    public PhotoViewerActor() {
    }

    /**
     * Filters the given list through setImageUrlsAsList and marks the actor as URL-based.
     */
    public PhotoViewerActor(@Nonnull List<String> imageUrls) {
        setImageUrlsAsList(imageUrls);
        this.isFromUrls = true;
    }

    @Override
    protected boolean initParams() {
        // The base result is not used; validity here depends only on which source keys are
        // present.
        super.initParams();
        if (jsonDictionary.containsKey(JSON_START_INDEX_KEY)) {
            // Integer.valueOf throws NumberFormatException for a non-numeric value, so a malformed
            // startIndex aborts parsing.
            setStartIndex(Integer.valueOf(jsonDictionary.get(JSON_START_INDEX_KEY)));
        }
        // Sources are checked in priority order: the id pair wins over urls, which wins over
        // fileIds, so only one source is used. Both ids are needed; one alone falls through to the
        // later checks.
        if (jsonDictionary.containsKey(JSON_OBJECT_ID_KEY) && jsonDictionary.containsKey(JSON_SCHEMA_ID_KEY)) {
            setObjectId(jsonDictionary.get(JSON_OBJECT_ID_KEY));
            setSchemaId(jsonDictionary.get(JSON_SCHEMA_ID_KEY));
            return true;
        } else if (jsonDictionary.containsKey(JSON_URLS_KEY)) {
            setImageUrlsAsString(jsonDictionary.get(JSON_URLS_KEY));
            isFromUrls = true;
            return true;
        } else if (jsonDictionary.containsKey(JSON_FILEIDS_KEY)) {
            setImageFileIdsAsString(jsonDictionary.get(JSON_FILEIDS_KEY));
            isFromUrls = true;
            return true;
        } else {
            // None of the three sources is present, so the parameters are reported as invalid.
            GarnetecLogger.logError(TAG, "No required parameters");
            return false;
        }
    }

    public void constructPhotoCatalogItems(final ExecuteWithParamsOnViewClosure<List<PhotoCatalogItem>, Boolean> onLoadClosure) {
        // The two collection reads run off the calling thread, and the closure is invoked from
        // that background task once per call.
        ThreadExecutorManager.getInstance().submitBackgroundThread(this, new Runnable() {
            @Override
            public void run() {
                List<PhotoCatalogItem> list = new ArrayList<>();
                boolean forbidden = false;

                // The parent item goes first in the list and is added without the URL check that
                // children get.
                PhotoCatalogItem parentItem = CollectionManager.getItem(PhotoCatalogItem.class, getSchemaId(), getObjectId());
                if (parentItem != null) {
                    // A forbidden parent sets the flag, and the check below then skips every
                    // child.
                    if (BasePageActor.itemForbiddenByGroups(parentItem.getGroupIds())) {
                        forbidden = true;
                    } else {
                        list.add(parentItem);
                    }
                }

                // Children of the parent that have an image file, sorted by orderIndex and then by
                // newest publishedAt first.
                OrderedQuery queryCondition = new WhereQuery()
                        .equals("parentId", getObjectId())
                        .exists("imageFileId")
                        .orderBy("orderIndex")
                        .thenByDescending("publishedAt");

                CollectionItems<PhotoCatalogItem> photoCatalogItems = CollectionManager.getItems(
                        PhotoCatalogItem.class,
                        getSchemaId(),
                        queryCondition);

                if (photoCatalogItems.getItems() != null && !photoCatalogItems.getItems().isEmpty() && !forbidden) {
                    for (PhotoCatalogItem item : photoCatalogItems.getItems()) {
                        // A forbidden child sets the flag but the loop continues, so the remaining
                        // permitted children are still added.
                        if (BasePageActor.itemForbiddenByGroups(item.getGroupIds())) {
                            forbidden = true;
                        } else {
                            String itemUrl = item.getUrl();
                            // Children without a non-empty, well-formed URL are dropped without
                            // setting the flag.
                            if (itemUrl != null && !TextUtils.isEmpty(itemUrl) && URLUtil.isValidUrl(itemUrl))
                                list.add(item);
                        }
                    }

                }
                // For example a visible parent with two valid children and one forbidden child
                // yields three items and forbidden true.
                onLoadClosure.execute(list, forbidden);
            }
        });
    }

    @Nonnull
    public String getObjectId() {
        return TextUtils.isEmpty(parentItemId) ? "" : parentItemId;
    }

    public void setObjectId(@Nonnull String objectId) {
        this.parentItemId = objectId;
    }

    public void setSchemaId(@Nonnull String schemaId) {
        this.schemaId = schemaId;
    }

    @Nonnull
    public String getSchemaId() {
        return TextUtils.isEmpty(schemaId) ? "" : schemaId;
    }

    @Nullable
    public List<String> getImageUrls() {
        return imageUrls;
    }

    public void setImageUrlsAsList(@Nonnull List<String> imageUrls) {
        // Always replaces the previous list, so input with no valid entries leaves an empty list
        // rather than the old URLs.
        this.imageUrls = new ArrayList<String>();
        String cleanedUrl;
        for (String url : imageUrls) {
            if (url != null && !url.isEmpty()) {
                cleanedUrl = removeQuotes(url);
                if (URLUtil.isValidUrl(cleanedUrl))
                    this.imageUrls.add(cleanedUrl);
            }
        }
    }

    public void setImageUrlsAsString(@Nonnull String imageUrlsString) {
        String[] array = parseUrls(imageUrlsString);
        // An empty input makes parseUrls return null, and then the current imageUrls are left
        // unchanged.
        if (array != null) {
            List<String> list = Arrays.asList(array);
            setImageUrlsAsList(list);
        }
    }

    private void setImageFileIdsAsString(@Nonnull String imageFileIdsString) {
        String[] array = parseUrls(imageFileIdsString);
        List<String> list = new LinkedList<String>();
        if (array != null) {
            String cleanedFileId;
            for (int i = 0; i < array.length; i++) {
                if (array[i] != null && !array[i].isEmpty()) {
                    cleanedFileId = removeQuotes(array[i]);
                    // Only entries that parse as a UUID become backend image URIs, requested at
                    // MAX_IMAGE_SIZE in both dimensions with uniform stretch.
                    if (isValidFileId(cleanedFileId)) {
                        Uri uri = GarnetecServiceClient.getBackendImageUri(cleanedFileId, PhotoViewerActorView.MAX_IMAGE_SIZE, PhotoViewerActorView.MAX_IMAGE_SIZE, BackendImageStretch.uniform);
                        if (uri != null)
                            list.add(uri.toString());
                    }
                }
            }
        }
        // Called even when nothing was parsed; the generated URIs are checked again as URLs there.
        setImageUrlsAsList(list);
    }

    private boolean isValidFileId(@Nonnull String fileIdString) {
        try {
            // UUID.fromString throws IllegalArgumentException on a malformed id, which the catch
            // turns into false.
            if (UUID.fromString(fileIdString) != null)
                return true;
            else
                return false;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Only one leading and one trailing double quote are stripped; inner quotes stay.
     */
    private String removeQuotes(@Nonnull String value) {
        String newString = value;
        if (newString.startsWith("\"")) {
            newString = newString.substring(1);
        }
        if (newString.endsWith("\"")) {
            newString = newString.substring(0, newString.length() - 1);
        }
        return newString;
    }

    @Nullable
    private String[] parseUrls(@Nonnull String urls) {
        String[] array = null;
        String newString = urls;
        if (!newString.isEmpty()) {
            // A leading bracket removes both the first and the last character, so [a,b] becomes
            // a,b.
            if (newString.substring(0, 1).equals("[")) {
                newString = newString.substring(1, newString.length() - 1);
            }
            // A trailing bracket without a leading one is removed too, so a,b] becomes a,b.
            if (newString.endsWith("]")) {
                newString = newString.substring(0, newString.length() - 1);
            }

            // if there is a comma, then split the string
            if (newString.contains(","))
                array = newString.split(",");
            else {
                // only one item
                array = new String[]{newString};
            }
        }
        // Null only for an empty input; otherwise at least one element, the whole string when it
        // has no comma.
        return array;
    }

    public boolean getIsFromUrls() {
        return isFromUrls;
    }

    @Nullable
    public Integer getStartIndex() {
        return startIndex;
    }

    private void setStartIndex(Integer startIndex) {
        this.startIndex = startIndex;
    }

    @Override
    @Nonnull
    public int getPanelBackgroundColor() {
        // Needs a live activity from the lifecycle manager to read the color resource.
        return GarnetecIoC.resolve(ApplicationLifecycleManager.class).getActivity().getResources().getColor(R.color.pva_text_background_color);
    }

}
