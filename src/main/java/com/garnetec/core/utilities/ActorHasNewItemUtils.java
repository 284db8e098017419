/*
 * Decides whether a navigation target reached through a deeplink has content the user has not seen
 * yet, and records when that content is seen. getTargetActor turns a deeplink into a
 * NewItemReturner only when the target is a real actor whose schema has view tracking enabled.
 * actorHasNewItem then asks that returner for its newest item and checks two view records held by
 * ObjectViewsManager. markActorItemAsRead sets one of those records. The two records for an item
 * are one under its plain collection name and one under a compound key built from TAG and the
 * collection name, so a badge can be dismissed without marking the item itself as viewed.
 */
package com.garnetec.core.utilities;

import com.garnetec.core.dal.dto.DataBaseItem;
import com.garnetec.core.mvna.interfaces.NewItemReturner;
import com.garnetec.core.mvna.navigationactors.EmptyNavigationActor;
import com.garnetec.core.mvna.navigationactors.FallbackActor;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.utilities.deeplinks.UrlProtocolHandler;
import com.garnetec.core.utilities.deeplinks.UrlResolver;
import com.garnetec.core.utilities.deeplinks.handlers.ActorHandler;
import com.garnetec.core.utilities.viewtracking.ObjectViewsManager;
import com.garnetec.core.utilities.viewtracking.dto.ObjectViewInfo;

import java.io.UnsupportedEncodingException;

import javax.annotation.Nullable;

public class ActorHasNewItemUtils {

    /**
     * TAG is both the log tag and the prefix of the compound collection key, so changing it means
     * records stored under the old key are no longer found.
     */
    private static final String TAG = "ActorHasNewItemUtils";

    private static ActorHasNewItemUtils instance;

    /**
     * Lazily creates the one shared instance on the first call; the class keeps no state of its
     * own.
     */
    public static ActorHasNewItemUtils getInstance() {

        if (instance == null) {
            instance = new ActorHasNewItemUtils();
        }

        return instance;

    }

    /**
     * Разбираем deeplink и пытаемся получить целевой актор
     *
     * @param deeplink - deeplink для разбора
     *
     * @return - целевой актор
     */

    @Nullable
    public NewItemReturner getTargetActor(String deeplink) {

        // Stays null on every rejected path (empty deeplink, non-actor handler, decoding error,
        // fallback or empty actor, untracked schema), so callers get null instead of an exception.
        NewItemReturner newItemReturner = null;

        BaseNavigationActor destinationActor = null;

        if (deeplink != null && !deeplink.isEmpty()) {
            UrlProtocolHandler targetDeeplinkHandler = UrlResolver.getActorHandlerByUrl(deeplink);

            if (targetDeeplinkHandler instanceof ActorHandler) {

                try {
                    // Only the second half of the split URL is passed to the handler; if decoding
                    // it throws, the error is logged and destinationActor stays null, which the
                    // check below rejects.
                    destinationActor = ((ActorHandler) targetDeeplinkHandler).getTargetActor(UrlResolver.splitUrl(deeplink).second);
                } catch (UnsupportedEncodingException e) {
                    GarnetecLogger.logError(TAG, e);
                }

                // Fallback and empty actors are excluded even if they implement NewItemReturner,
                // so they never get a badge.
                if (!((destinationActor instanceof FallbackActor) || (destinationActor instanceof EmptyNavigationActor)) &&
                        destinationActor instanceof NewItemReturner && destinationActor != null) {

                    NewItemReturner actorNewItemReturner = (NewItemReturner) destinationActor;

                    // Tracking is checked here by the actor's schema id, whereas actorHasNewItem
                    // checks it by the item's collection name.
                    if (ObjectViewsManager.getInstance().isTrackingEnabledForCollection(actorNewItemReturner.getSchemaId())) {
                        newItemReturner = actorNewItemReturner;
                    }

                }

            }
        }

        return newItemReturner;

    }

    /**
     * Возвращаем булево значение, имеет ли целевой актор новый контент с момента последнего просмотра
     */

    public boolean actorHasNewItem(@Nullable NewItemReturner actorNewItemReturner) {

        boolean hasNewItem = false;

        if (actorNewItemReturner != null) {

            DataBaseItem actorNewItem = actorNewItemReturner.getNewItem();

            if (actorNewItem != null) {

                // An untracked collection always yields false.
                if (ObjectViewsManager.getInstance().isTrackingEnabledForCollection(actorNewItem.getCollectionName())) {

                    // This record under the compound key is the one markActorItemAsRead sets when
                    // the badge is dismissed.
                    ObjectViewInfo targetActorNotifyObjectViewInfo = ObjectViewsManager.getInstance().getViewInfo(DataBaseItemsUtils.getCompoundKeyValue(TAG, actorNewItem.getCollectionName()), actorNewItem.getId());

                    ObjectViewInfo objectViewInfo = ObjectViewsManager.getInstance().getViewInfo(actorNewItem.getCollectionName(), actorNewItem.getId());

                    // The item counts as new only if neither record is viewed, so opening the item
                    // itself or dismissing the badge both clear it.
                    if (!(objectViewInfo.isViewed() || targetActorNotifyObjectViewInfo.isViewed())) {
                        hasNewItem = true;
                    }

                }

            }

        }

        return hasNewItem;

    }

    /**
     * Метод помечает объект актора, содержащий последний контент, как прочитанный
     *
     * @param databaseItem - элемент, необходимо пометить как прочитанный
     */

    public void markActorItemAsRead(@Nullable DataBaseItem databaseItem) {

        if (databaseItem != null) {

            ObjectViewInfo targetActorObjectViewInfo = ObjectViewsManager.getInstance().getViewInfo(DataBaseItemsUtils.getCompoundKeyValue(TAG, databaseItem.getCollectionName()), databaseItem.getId());

            ObjectViewInfo objectViewInfo = ObjectViewsManager.getInstance().getViewInfo(databaseItem.getCollectionName(), databaseItem.getId());

            // Writes only the compound-key record, and only when neither record is viewed yet, so
            // an item already opened directly causes no extra write; unlike actorHasNewItem, no
            // tracking check is made here.
            if (!(targetActorObjectViewInfo.isViewed() || objectViewInfo.isViewed())) {
                ObjectViewsManager.getInstance().markAsViewed(DataBaseItemsUtils.getCompoundKeyValue(TAG, databaseItem.getCollectionName()), databaseItem.getId(), true);
            }
        }
    }
}
