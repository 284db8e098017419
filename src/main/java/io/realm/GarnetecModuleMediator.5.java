package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Collection;
import java.util.Iterator;

/**
 * Realm module mediator. Its bulk insert override routes each model to the proxy class for its type.
 */
@RealmModule
class GarnetecModuleMediator extends RealmProxyMediator {

    /**
     * Writes every model in the collection through the proxy chosen for the class of the first
     * element. An empty collection writes nothing and throws nothing. Elements after the first are
     * not type-checked here; they go unchanged to the proxy picked for the first one. So a mixed
     * collection must be split by type before this is called. The first element goes through the
     * single-object insert, and the rest through the iterator-based insert of the same proxy.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both steps. The first element is taken from it below, so the bulk
        // insert receives it already past that element. Making a fresh iterator for the bulk step
        // would write the first model twice.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // This one map is passed to both the single insert and the bulk insert, so both see the
        // same model-to-row entries. The size is only an initial capacity, not a limit. For
        // example, 100 objects gives a table of 128 with a resize threshold of 96, so the map
        // still grows once. It grows again if the proxies also put linked objects into it.
        java.util.Map<RealmModel, Long> cache = new java.util.HashMap<RealmModel, Long>(objects.size());
        // If the collection is empty, the method returns here and neither proxy is called.
        if (iterator.hasNext()) {
            // The type of the first model decides which proxy handles the rest of the collection.
            RealmModel object = iterator.next();
            // A managed object is an instance of a RealmObjectProxy subclass, so its superclass is
            // the model class that the branches below compare against. Any other object is looked
            // up by its own class. A null first element fails here with a NullPointerException,
            // because instanceof is false for null and getClass is then called on it.
            @SuppressWarnings("unchecked")
            java.lang.Class<? extends RealmModel> clazz = (java.lang.Class<? extends RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // The branches use exact class equality, not instanceof. A model that extends another
            // listed model goes to its own proxy, never its parent's, and the order of the
            // branches does not matter. A class that extends a model but is neither listed nor a
            // proxy matches nothing and ends in the exception at the bottom.
            if (clazz.equals(com.garnetec.core.attachments.dto.FileAttachment.class)) {
                // Every branch follows the same pattern: cast to the matched model type, then call
                // the single-object insert with the shared cache. The cast cannot fail, because
                // the class was just compared for equality.
                com_garnetec_core_attachments_dto_FileAttachmentRealmProxy.insert(realm, (com.garnetec.core.attachments.dto.FileAttachment) object, cache);
            } else if (clazz.equals(com.garnetec.core.configuration.dto.ActorConfiguration.class)) {
                com_garnetec_core_configuration_dto_ActorConfigurationRealmProxy.insert(realm, (com.garnetec.core.configuration.dto.ActorConfiguration) object, cache);
            } else if (clazz.equals(com.garnetec.core.configuration.dto.AppConfiguration.class)) {
                com_garnetec_core_configuration_dto_AppConfigurationRealmProxy.insert(realm, (com.garnetec.core.configuration.dto.AppConfiguration) object, cache);
            } else if (clazz.equals(com.garnetec.core.configuration.dto.DataSettings.class)) {
                com_garnetec_core_configuration_dto_DataSettingsRealmProxy.insert(realm, (com.garnetec.core.configuration.dto.DataSettings) object, cache);
            } else if (clazz.equals(com.garnetec.core.configuration.dto.Installation.class)) {
                com_garnetec_core_configuration_dto_InstallationRealmProxy.insert(realm, (com.garnetec.core.configuration.dto.Installation) object, cache);
            } else if (clazz.equals(com.garnetec.core.configuration.dto.Language.class)) {
                com_garnetec_core_configuration_dto_LanguageRealmProxy.insert(realm, (com.garnetec.core.configuration.dto.Language) object, cache);
            } else if (clazz.equals(com.garnetec.core.configuration.dto.LocalizationString.class)) {
                com_garnetec_core_configuration_dto_LocalizationStringRealmProxy.insert(realm, (com.garnetec.core.configuration.dto.LocalizationString) object, cache);
            } else if (clazz.equals(com.garnetec.core.configuration.dto.ServiceParams.class)) {
                com_garnetec_core_configuration_dto_ServiceParamsRealmProxy.insert(realm, (com.garnetec.core.configuration.dto.ServiceParams) object, cache);
            } else if (clazz.equals(com.garnetec.core.dal.dto.AgendaItem.class)) {
                com_garnetec_core_dal_dto_AgendaItemRealmProxy.insert(realm, (com.garnetec.core.dal.dto.AgendaItem) object, cache);
            } else if (clazz.equals(com.garnetec.core.dal.dto.AreaCatalogItem.class)) {
                com_garnetec_core_dal_dto_AreaCatalogItemRealmProxy.insert(realm, (com.garnetec.core.dal.dto.AreaCatalogItem) object, cache);
            } else if (clazz.equals(com.garnetec.core.dal.dto.BaseItem.class)) {
                com_garnetec_core_dal_dto_BaseItemRealmProxy.insert(realm, (com.garnetec.core.dal.dto.BaseItem) object, cache);
            } else if (clazz.equals(com.garnetec.core.dal.dto.EventCatalogItem.class)) {
                com_garnetec_core_dal_dto_EventCatalogItemRealmProxy.insert(realm, (com.garnetec.core.dal.dto.EventCatalogItem) object, cache);
            } else if (clazz.equals(com.garnetec.core.dal.dto.FavoriteItem.class)) {
                com_garnetec_core_dal_dto_FavoriteItemRealmProxy.insert(realm, (com.garnetec.core.dal.dto.FavoriteItem) object, cache);
            } else if (clazz.equals(com.garnetec.core.dal.dto.GembaFeedPostItem.class)) {
                com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxy.insert(realm, (com.garnetec.core.dal.dto.GembaFeedPostItem) object, cache);
            } else if (clazz.equals(com.garnetec.core.dal.dto.GeneralCatalogItem.class)) {
                com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxy.insert(realm, (com.garnetec.core.dal.dto.GeneralCatalogItem) object, cache);
            } else if (clazz.equals(com.garnetec.core.dal.dto.HtmlPageItem.class)) {
                com_garnetec_core_dal_dto_HtmlPageItemRealmProxy.insert(realm, (com.garnetec.core.dal.dto.HtmlPageItem) object, cache);
            } else if (clazz.equals(com.garnetec.core.dal.dto.Item.class)) {
                com_garnetec_core_dal_dto_ItemRealmProxy.insert(realm, (com.garnetec.core.dal.dto.Item) object, cache);
            } else if (clazz.equals(com.garnetec.core.dal.dto.LastMessageItem.class)) {
                com_garnetec_core_dal_dto_LastMessageItemRealmProxy.insert(realm, (com.garnetec.core.dal.dto.LastMessageItem) object, cache);
            } else if (clazz.equals(com.garnetec.core.dal.dto.MessageItem.class)) {
                com_garnetec_core_dal_dto_MessageItemRealmProxy.insert(realm, (com.garnetec.core.dal.dto.MessageItem) object, cache);
            } else if (clazz.equals(com.garnetec.core.dal.dto.MessengerRoomItem.class)) {
                com_garnetec_core_dal_dto_MessengerRoomItemRealmProxy.insert(realm, (com.garnetec.core.dal.dto.MessengerRoomItem) object, cache);
            } else if (clazz.equals(com.garnetec.core.dal.dto.NewsBannerItem.class)) {
                com_garnetec_core_dal_dto_NewsBannerItemRealmProxy.insert(realm, (com.garnetec.core.dal.dto.NewsBannerItem) object, cache);
            } else if (clazz.equals(com.garnetec.core.dal.dto.NewsCatalogItem.class)) {
                com_garnetec_core_dal_dto_NewsCatalogItemRealmProxy.insert(realm, (com.garnetec.core.dal.dto.NewsCatalogItem) object, cache);
            } else if (clazz.equals(com.garnetec.core.dal.dto.NotificationItem.class)) {
                com_garnetec_core_dal_dto_NotificationItemRealmProxy.insert(realm, (com.garnetec.core.dal.dto.NotificationItem) object, cache);
            } else if (clazz.equals(com.garnetec.core.dal.dto.OnboardingBlockItem.class)) {
                com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxy.insert(realm, (com.garnetec.core.dal.dto.OnboardingBlockItem) object, cache);
            } else if (clazz.equals(com.garnetec.core.dal.dto.OnboardingPlanItem.class)) {
                com_garnetec_core_dal_dto_OnboardingPlanItemRealmProxy.insert(realm, (com.garnetec.core.dal.dto.OnboardingPlanItem) object, cache);
            } else if (clazz.equals(com.garnetec.core.dal.dto.OnboardingTaskItem.class)) {
                com_garnetec_core_dal_dto_OnboardingTaskItemRealmProxy.insert(realm, (com.garnetec.core.dal.dto.OnboardingTaskItem) object, cache);
            } else if (clazz.equals(com.garnetec.core.dal.dto.OnboardingUpdateCacheInfo.class)) {
                com_garnetec_core_dal_dto_OnboardingUpdateCacheInfoRealmProxy.insert(realm, (com.garnetec.core.dal.dto.OnboardingUpdateCacheInfo) object, cache);
            } else if (clazz.equals(com.garnetec.core.dal.dto.OnDemandInfo.class)) {
                com_garnetec_core_dal_dto_OnDemandInfoRealmProxy.insert(realm, (com.garnetec.core.dal.dto.OnDemandInfo) object, cache);
            } else if (clazz.equals(com.garnetec.core.dal.dto.OnDemandItemInfo.class)) {
                com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxy.insert(realm, (com.garnetec.core.dal.dto.OnDemandItemInfo) object, cache);
            } else if (clazz.equals(com.garnetec.core.dal.dto.PhotoCatalogItem.class)) {
                com_garnetec_core_dal_dto_PhotoCatalogItemRealmProxy.insert(realm, (com.garnetec.core.dal.dto.PhotoCatalogItem) object, cache);
            } else if (clazz.equals(com.garnetec.core.dal.dto.RemovingFromBaseItem.class)) {
                com_garnetec_core_dal_dto_RemovingFromBaseItemRealmProxy.insert(realm, (com.garnetec.core.dal.dto.RemovingFromBaseItem) object, cache);
            } else if (clazz.equals(com.garnetec.core.dal.dto.SelectedTagsInfo.class)) {
                com_garnetec_core_dal_dto_SelectedTagsInfoRealmProxy.insert(realm, (com.garnetec.core.dal.dto.SelectedTagsInfo) object, cache);
            } else if (clazz.equals(com.garnetec.core.dal.dto.SocialFeedPostItem.class)) {
                com_garnetec_core_dal_dto_SocialFeedPostItemRealmProxy.insert(realm, (com.garnetec.core.dal.dto.SocialFeedPostItem) object, cache);
            } else if (clazz.equals(com.garnetec.core.dal.dto.TagItem.class)) {
                com_garnetec_core_dal_dto_TagItemRealmProxy.insert(realm, (com.garnetec.core.dal.dto.TagItem) object, cache);
            } else if (clazz.equals(com.garnetec.core.dal.dto.UserActivityItem.class)) {
                com_garnetec_core_dal_dto_UserActivityItemRealmProxy.insert(realm, (com.garnetec.core.dal.dto.UserActivityItem) object, cache);
            } else if (clazz.equals(com.garnetec.core.dal.dto.UserProfileItem.class)) {
                com_garnetec_core_dal_dto_UserProfileItemRealmProxy.insert(realm, (com.garnetec.core.dal.dto.UserProfileItem) object, cache);
            } else if (clazz.equals(com.garnetec.core.dal.dto.VideoCatalogItem.class)) {
                com_garnetec_core_dal_dto_VideoCatalogItemRealmProxy.insert(realm, (com.garnetec.core.dal.dto.VideoCatalogItem) object, cache);
            } else if (clazz.equals(com.garnetec.core.dal.dto.WebviewBasicAuthentication.class)) {
                com_garnetec_core_dal_dto_WebviewBasicAuthenticationRealmProxy.insert(realm, (com.garnetec.core.dal.dto.WebviewBasicAuthentication) object, cache);
            } else if (clazz.equals(com.garnetec.core.eventmemberships.dto.EventMemberships.class)) {
                com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxy.insert(realm, (com.garnetec.core.eventmemberships.dto.EventMemberships) object, cache);
            } else if (clazz.equals(com.garnetec.core.eventmemberships.dto.ParticipantsCacheInfo.class)) {
                com_garnetec_core_eventmemberships_dto_ParticipantsCacheInfoRealmProxy.insert(realm, (com.garnetec.core.eventmemberships.dto.ParticipantsCacheInfo) object, cache);
            } else if (clazz.equals(com.garnetec.core.eventmemberships.dto.UserEventsCacheInfo.class)) {
                com_garnetec_core_eventmemberships_dto_UserEventsCacheInfoRealmProxy.insert(realm, (com.garnetec.core.eventmemberships.dto.UserEventsCacheInfo) object, cache);
            } else if (clazz.equals(com.garnetec.core.utilities.analytics.dto.AnalyticsEvent.class)) {
                com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxy.insert(realm, (com.garnetec.core.utilities.analytics.dto.AnalyticsEvent) object, cache);
            } else if (clazz.equals(com.garnetec.core.utilities.comments.dto.CommentCountInfo.class)) {
                com_garnetec_core_utilities_comments_dto_CommentCountInfoRealmProxy.insert(realm, (com.garnetec.core.utilities.comments.dto.CommentCountInfo) object, cache);
            } else if (clazz.equals(com.garnetec.core.utilities.viewtracking.dto.ObjectViewEvent.class)) {
                com_garnetec_core_utilities_viewtracking_dto_ObjectViewEventRealmProxy.insert(realm, (com.garnetec.core.utilities.viewtracking.dto.ObjectViewEvent) object, cache);
            } else if (clazz.equals(com.garnetec.core.utilities.viewtracking.dto.ObjectViewInfo.class)) {
                com_garnetec_core_utilities_viewtracking_dto_ObjectViewInfoRealmProxy.insert(realm, (com.garnetec.core.utilities.viewtracking.dto.ObjectViewInfo) object, cache);
            } else {
                // Reached for any class not listed above, including a plain subclass of a listed
                // model. Nothing from the collection has been written when this is thrown.
                throw getMissingProxyClassException(clazz);
            }
            // A collection of one element stops after the single insert; the bulk insert is only
            // called when elements remain.
            if (iterator.hasNext()) {
                // This chain must list exactly the same classes as the chain above, each paired
                // with the same proxy. A model added to one chain but not the other is either
                // rejected up front or throws only after its first element has been written.
                if (clazz.equals(com.garnetec.core.attachments.dto.FileAttachment.class)) {
                    // The remaining elements are handed over through the iterator, not the
                    // collection, so the proxy sees only what follows the first element.
                    com_garnetec_core_attachments_dto_FileAttachmentRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garnetec.core.configuration.dto.ActorConfiguration.class)) {
                    com_garnetec_core_configuration_dto_ActorConfigurationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garnetec.core.configuration.dto.AppConfiguration.class)) {
                    com_garnetec_core_configuration_dto_AppConfigurationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garnetec.core.configuration.dto.DataSettings.class)) {
                    com_garnetec_core_configuration_dto_DataSettingsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garnetec.core.configuration.dto.Installation.class)) {
                    com_garnetec_core_configuration_dto_InstallationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garnetec.core.configuration.dto.Language.class)) {
                    com_garnetec_core_configuration_dto_LanguageRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garnetec.core.configuration.dto.LocalizationString.class)) {
                    com_garnetec_core_configuration_dto_LocalizationStringRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garnetec.core.configuration.dto.ServiceParams.class)) {
                    com_garnetec_core_configuration_dto_ServiceParamsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garnetec.core.dal.dto.AgendaItem.class)) {
                    com_garnetec_core_dal_dto_AgendaItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garnetec.core.dal.dto.AreaCatalogItem.class)) {
                    com_garnetec_core_dal_dto_AreaCatalogItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garnetec.core.dal.dto.BaseItem.class)) {
                    com_garnetec_core_dal_dto_BaseItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garnetec.core.dal.dto.EventCatalogItem.class)) {
                    com_garnetec_core_dal_dto_EventCatalogItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garnetec.core.dal.dto.FavoriteItem.class)) {
                    com_garnetec_core_dal_dto_FavoriteItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garnetec.core.dal.dto.GembaFeedPostItem.class)) {
                    com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garnetec.core.dal.dto.GeneralCatalogItem.class)) {
                    com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garnetec.core.dal.dto.HtmlPageItem.class)) {
                    com_garnetec_core_dal_dto_HtmlPageItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garnetec.core.dal.dto.Item.class)) {
                    com_garnetec_core_dal_dto_ItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garnetec.core.dal.dto.LastMessageItem.class)) {
                    com_garnetec_core_dal_dto_LastMessageItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garnetec.core.dal.dto.MessageItem.class)) {
                    com_garnetec_core_dal_dto_MessageItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garnetec.core.dal.dto.MessengerRoomItem.class)) {
                    com_garnetec_core_dal_dto_MessengerRoomItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garnetec.core.dal.dto.NewsBannerItem.class)) {
                    com_garnetec_core_dal_dto_NewsBannerItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garnetec.core.dal.dto.NewsCatalogItem.class)) {
                    com_garnetec_core_dal_dto_NewsCatalogItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garnetec.core.dal.dto.NotificationItem.class)) {
                    com_garnetec_core_dal_dto_NotificationItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garnetec.core.dal.dto.OnboardingBlockItem.class)) {
                    com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garnetec.core.dal.dto.OnboardingPlanItem.class)) {
                    com_garnetec_core_dal_dto_OnboardingPlanItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garnetec.core.dal.dto.OnboardingTaskItem.class)) {
                    com_garnetec_core_dal_dto_OnboardingTaskItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garnetec.core.dal.dto.OnboardingUpdateCacheInfo.class)) {
                    com_garnetec_core_dal_dto_OnboardingUpdateCacheInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garnetec.core.dal.dto.OnDemandInfo.class)) {
                    com_garnetec_core_dal_dto_OnDemandInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garnetec.core.dal.dto.OnDemandItemInfo.class)) {
                    com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garnetec.core.dal.dto.PhotoCatalogItem.class)) {
                    com_garnetec_core_dal_dto_PhotoCatalogItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garnetec.core.dal.dto.RemovingFromBaseItem.class)) {
                    com_garnetec_core_dal_dto_RemovingFromBaseItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garnetec.core.dal.dto.SelectedTagsInfo.class)) {
                    com_garnetec_core_dal_dto_SelectedTagsInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garnetec.core.dal.dto.SocialFeedPostItem.class)) {
                    com_garnetec_core_dal_dto_SocialFeedPostItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garnetec.core.dal.dto.TagItem.class)) {
                    com_garnetec_core_dal_dto_TagItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garnetec.core.dal.dto.UserActivityItem.class)) {
                    com_garnetec_core_dal_dto_UserActivityItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garnetec.core.dal.dto.UserProfileItem.class)) {
                    com_garnetec_core_dal_dto_UserProfileItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garnetec.core.dal.dto.VideoCatalogItem.class)) {
                    com_garnetec_core_dal_dto_VideoCatalogItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garnetec.core.dal.dto.WebviewBasicAuthentication.class)) {
                    com_garnetec_core_dal_dto_WebviewBasicAuthenticationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garnetec.core.eventmemberships.dto.EventMemberships.class)) {
                    com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garnetec.core.eventmemberships.dto.ParticipantsCacheInfo.class)) {
                    com_garnetec_core_eventmemberships_dto_ParticipantsCacheInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garnetec.core.eventmemberships.dto.UserEventsCacheInfo.class)) {
                    com_garnetec_core_eventmemberships_dto_UserEventsCacheInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garnetec.core.utilities.analytics.dto.AnalyticsEvent.class)) {
                    com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garnetec.core.utilities.comments.dto.CommentCountInfo.class)) {
                    com_garnetec_core_utilities_comments_dto_CommentCountInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garnetec.core.utilities.viewtracking.dto.ObjectViewEvent.class)) {
                    com_garnetec_core_utilities_viewtracking_dto_ObjectViewEventRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.garnetec.core.utilities.viewtracking.dto.ObjectViewInfo.class)) {
                    com_garnetec_core_utilities_viewtracking_dto_ObjectViewInfoRealmProxy.insert(realm, iterator, cache);
                } else {
                    // Only reachable when the two chains list different classes, since the first
                    // chain has already thrown for any class it does not list. If this throws, the
                    // first element has already been written through the single insert.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }
}
