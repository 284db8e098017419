package io.realm;

import com.garnetec.core.attachments.dto.FileAttachment;
import com.garnetec.core.configuration.dto.ActorConfiguration;
import com.garnetec.core.configuration.dto.AppConfiguration;
import com.garnetec.core.configuration.dto.DataSettings;
import com.garnetec.core.configuration.dto.Installation;
import com.garnetec.core.configuration.dto.Language;
import com.garnetec.core.configuration.dto.LocalizationString;
import com.garnetec.core.configuration.dto.ServiceParams;
import com.garnetec.core.dal.dto.AgendaItem;
import com.garnetec.core.dal.dto.AreaCatalogItem;
import com.garnetec.core.dal.dto.BaseItem;
import com.garnetec.core.dal.dto.EventCatalogItem;
import com.garnetec.core.dal.dto.FavoriteItem;
import com.garnetec.core.dal.dto.GembaFeedPostItem;
import com.garnetec.core.dal.dto.GeneralCatalogItem;
import com.garnetec.core.dal.dto.HtmlPageItem;
import com.garnetec.core.dal.dto.Item;
import com.garnetec.core.dal.dto.LastMessageItem;
import com.garnetec.core.dal.dto.MessageItem;
import com.garnetec.core.dal.dto.MessengerRoomItem;
import com.garnetec.core.dal.dto.NewsBannerItem;
import com.garnetec.core.dal.dto.NewsCatalogItem;
import com.garnetec.core.dal.dto.NotificationItem;
import com.garnetec.core.dal.dto.OnDemandInfo;
import com.garnetec.core.dal.dto.OnDemandItemInfo;
import com.garnetec.core.dal.dto.OnboardingBlockItem;
import com.garnetec.core.dal.dto.OnboardingPlanItem;
import com.garnetec.core.dal.dto.OnboardingTaskItem;
import com.garnetec.core.dal.dto.OnboardingUpdateCacheInfo;
import com.garnetec.core.dal.dto.PhotoCatalogItem;
import com.garnetec.core.dal.dto.RemovingFromBaseItem;
import com.garnetec.core.dal.dto.SelectedTagsInfo;
import com.garnetec.core.dal.dto.SocialFeedPostItem;
import com.garnetec.core.dal.dto.TagItem;
import com.garnetec.core.dal.dto.UserActivityItem;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.dal.dto.VideoCatalogItem;
import com.garnetec.core.dal.dto.WebviewBasicAuthentication;
import com.garnetec.core.eventmemberships.dto.EventMemberships;
import com.garnetec.core.eventmemberships.dto.ParticipantsCacheInfo;
import com.garnetec.core.eventmemberships.dto.UserEventsCacheInfo;
import com.garnetec.core.utilities.analytics.dto.AnalyticsEvent;
import com.garnetec.core.utilities.comments.dto.CommentCountInfo;
import com.garnetec.core.utilities.viewtracking.dto.ObjectViewEvent;
import com.garnetec.core.utilities.viewtracking.dto.ObjectViewInfo;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Holds the batch insert-or-update dispatch that routes each model object to its proxy class.
 */
@RealmModule
class GarnetecModuleMediator extends RealmProxyMediator {

    /**
     * Writes a batch of model objects through the proxy classes, sharing one cache across the
     * whole batch. Only the first element's class picks the proxy. Every later element goes to
     * that same proxy without its own class check, so callers must pass a collection of a single
     * model class. An empty collection writes nothing and returns normally. A null collection
     * fails on the iterator call.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // This single iterator is consumed in two stages. The first element is taken here, and the
        // bulk call below receives the same iterator already advanced past it. Creating a fresh
        // iterator would write the first element twice.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // Sized to the whole batch, since every element may add an entry. The same map goes to
        // both the single-object call and the bulk call, so anything recorded while writing the
        // first element is visible while writing the rest.
        HashMap<RealmModel, Long> cache = new HashMap<>(objects.size());
        // With no elements there is nothing to dispatch, so the method falls through without
        // touching the realm.
        if (iterator.hasNext()) {

            // A null first element fails with a NullPointerException at the getClass call below,
            // because instanceof is false for null.
            RealmModel object = iterator.next();
            Class<?> clazz;

            // Proxies subclass the model class, so use the superclass for them
            if (object instanceof RealmObjectProxy) {
                // The result is the model class, so a managed object and an unmanaged object of
                // the same model both match the same branch below.
                clazz = object.getClass().getSuperclass();
            } else {
                // This is the exact runtime class. A plain subclass of a model class does not
                // equal the model's class in any branch, so it reaches the exception at the end of
                // the chain.
                clazz = object.getClass();
            }

            // Matching uses equals rather than instanceof, so branch order does not affect which
            // proxy is chosen. For example, an Item and a BaseItem each land only on their own
            // branch even if one type extends the other. A new model class needs a branch here and
            // a matching one in the bulk chain below.
            if (clazz.equals(FileAttachment.class)) {
                io.realm.com_garnetec_core_attachments_dto_FileAttachmentRealmProxy.insertOrUpdate(realm, (FileAttachment) object, cache);
            } else if (clazz.equals(ActorConfiguration.class)) {
                io.realm.com_garnetec_core_configuration_dto_ActorConfigurationRealmProxy.insertOrUpdate(realm, (ActorConfiguration) object, cache);
            } else if (clazz.equals(AppConfiguration.class)) {
                io.realm.com_garnetec_core_configuration_dto_AppConfigurationRealmProxy.insertOrUpdate(realm, (AppConfiguration) object, cache);
            } else if (clazz.equals(DataSettings.class)) {
                io.realm.com_garnetec_core_configuration_dto_DataSettingsRealmProxy.insertOrUpdate(realm, (DataSettings) object, cache);
            } else if (clazz.equals(Installation.class)) {
                io.realm.com_garnetec_core_configuration_dto_InstallationRealmProxy.insertOrUpdate(realm, (Installation) object, cache);
            } else if (clazz.equals(Language.class)) {
                io.realm.com_garnetec_core_configuration_dto_LanguageRealmProxy.insertOrUpdate(realm, (Language) object, cache);
            } else if (clazz.equals(LocalizationString.class)) {
                io.realm.com_garnetec_core_configuration_dto_LocalizationStringRealmProxy.insertOrUpdate(realm, (LocalizationString) object, cache);
            } else if (clazz.equals(ServiceParams.class)) {
                io.realm.com_garnetec_core_configuration_dto_ServiceParamsRealmProxy.insertOrUpdate(realm, (ServiceParams) object, cache);
            } else if (clazz.equals(AgendaItem.class)) {
                io.realm.com_garnetec_core_dal_dto_AgendaItemRealmProxy.insertOrUpdate(realm, (AgendaItem) object, cache);
            } else if (clazz.equals(AreaCatalogItem.class)) {
                io.realm.com_garnetec_core_dal_dto_AreaCatalogItemRealmProxy.insertOrUpdate(realm, (AreaCatalogItem) object, cache);
            } else if (clazz.equals(BaseItem.class)) {
                io.realm.com_garnetec_core_dal_dto_BaseItemRealmProxy.insertOrUpdate(realm, (BaseItem) object, cache);
            } else if (clazz.equals(EventCatalogItem.class)) {
                io.realm.com_garnetec_core_dal_dto_EventCatalogItemRealmProxy.insertOrUpdate(realm, (EventCatalogItem) object, cache);
            } else if (clazz.equals(FavoriteItem.class)) {
                io.realm.com_garnetec_core_dal_dto_FavoriteItemRealmProxy.insertOrUpdate(realm, (FavoriteItem) object, cache);
            } else if (clazz.equals(GembaFeedPostItem.class)) {
                io.realm.com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxy.insertOrUpdate(realm, (GembaFeedPostItem) object, cache);
            } else if (clazz.equals(GeneralCatalogItem.class)) {
                io.realm.com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxy.insertOrUpdate(realm, (GeneralCatalogItem) object, cache);
            } else if (clazz.equals(HtmlPageItem.class)) {
                io.realm.com_garnetec_core_dal_dto_HtmlPageItemRealmProxy.insertOrUpdate(realm, (HtmlPageItem) object, cache);
            } else if (clazz.equals(Item.class)) {
                io.realm.com_garnetec_core_dal_dto_ItemRealmProxy.insertOrUpdate(realm, (Item) object, cache);
            } else if (clazz.equals(LastMessageItem.class)) {
                io.realm.com_garnetec_core_dal_dto_LastMessageItemRealmProxy.insertOrUpdate(realm, (LastMessageItem) object, cache);
            } else if (clazz.equals(MessageItem.class)) {
                io.realm.com_garnetec_core_dal_dto_MessageItemRealmProxy.insertOrUpdate(realm, (MessageItem) object, cache);
            } else if (clazz.equals(MessengerRoomItem.class)) {
                io.realm.com_garnetec_core_dal_dto_MessengerRoomItemRealmProxy.insertOrUpdate(realm, (MessengerRoomItem) object, cache);
            } else if (clazz.equals(NewsBannerItem.class)) {
                io.realm.com_garnetec_core_dal_dto_NewsBannerItemRealmProxy.insertOrUpdate(realm, (NewsBannerItem) object, cache);
            } else if (clazz.equals(NewsCatalogItem.class)) {
                io.realm.com_garnetec_core_dal_dto_NewsCatalogItemRealmProxy.insertOrUpdate(realm, (NewsCatalogItem) object, cache);
            } else if (clazz.equals(NotificationItem.class)) {
                io.realm.com_garnetec_core_dal_dto_NotificationItemRealmProxy.insertOrUpdate(realm, (NotificationItem) object, cache);
            } else if (clazz.equals(OnboardingBlockItem.class)) {
                io.realm.com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxy.insertOrUpdate(realm, (OnboardingBlockItem) object, cache);
            } else if (clazz.equals(OnboardingPlanItem.class)) {
                io.realm.com_garnetec_core_dal_dto_OnboardingPlanItemRealmProxy.insertOrUpdate(realm, (OnboardingPlanItem) object, cache);
            } else if (clazz.equals(OnboardingTaskItem.class)) {
                io.realm.com_garnetec_core_dal_dto_OnboardingTaskItemRealmProxy.insertOrUpdate(realm, (OnboardingTaskItem) object, cache);
            } else if (clazz.equals(OnboardingUpdateCacheInfo.class)) {
                io.realm.com_garnetec_core_dal_dto_OnboardingUpdateCacheInfoRealmProxy.insertOrUpdate(realm, (OnboardingUpdateCacheInfo) object, cache);
            } else if (clazz.equals(OnDemandInfo.class)) {
                io.realm.com_garnetec_core_dal_dto_OnDemandInfoRealmProxy.insertOrUpdate(realm, (OnDemandInfo) object, cache);
            } else if (clazz.equals(OnDemandItemInfo.class)) {
                io.realm.com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxy.insertOrUpdate(realm, (OnDemandItemInfo) object, cache);
            } else if (clazz.equals(PhotoCatalogItem.class)) {
                io.realm.com_garnetec_core_dal_dto_PhotoCatalogItemRealmProxy.insertOrUpdate(realm, (PhotoCatalogItem) object, cache);
            } else if (clazz.equals(RemovingFromBaseItem.class)) {
                io.realm.com_garnetec_core_dal_dto_RemovingFromBaseItemRealmProxy.insertOrUpdate(realm, (RemovingFromBaseItem) object, cache);
            } else if (clazz.equals(SelectedTagsInfo.class)) {
                io.realm.com_garnetec_core_dal_dto_SelectedTagsInfoRealmProxy.insertOrUpdate(realm, (SelectedTagsInfo) object, cache);
            } else if (clazz.equals(SocialFeedPostItem.class)) {
                io.realm.com_garnetec_core_dal_dto_SocialFeedPostItemRealmProxy.insertOrUpdate(realm, (SocialFeedPostItem) object, cache);
            } else if (clazz.equals(TagItem.class)) {
                io.realm.com_garnetec_core_dal_dto_TagItemRealmProxy.insertOrUpdate(realm, (TagItem) object, cache);
            } else if (clazz.equals(UserActivityItem.class)) {
                io.realm.com_garnetec_core_dal_dto_UserActivityItemRealmProxy.insertOrUpdate(realm, (UserActivityItem) object, cache);
            } else if (clazz.equals(UserProfileItem.class)) {
                io.realm.com_garnetec_core_dal_dto_UserProfileItemRealmProxy.insertOrUpdate(realm, (UserProfileItem) object, cache);
            } else if (clazz.equals(VideoCatalogItem.class)) {
                io.realm.com_garnetec_core_dal_dto_VideoCatalogItemRealmProxy.insertOrUpdate(realm, (VideoCatalogItem) object, cache);
            } else if (clazz.equals(WebviewBasicAuthentication.class)) {
                io.realm.com_garnetec_core_dal_dto_WebviewBasicAuthenticationRealmProxy.insertOrUpdate(realm, (WebviewBasicAuthentication) object, cache);
            } else if (clazz.equals(EventMemberships.class)) {
                io.realm.com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxy.insertOrUpdate(realm, (EventMemberships) object, cache);
            } else if (clazz.equals(ParticipantsCacheInfo.class)) {
                io.realm.com_garnetec_core_eventmemberships_dto_ParticipantsCacheInfoRealmProxy.insertOrUpdate(realm, (ParticipantsCacheInfo) object, cache);
            } else if (clazz.equals(UserEventsCacheInfo.class)) {
                io.realm.com_garnetec_core_eventmemberships_dto_UserEventsCacheInfoRealmProxy.insertOrUpdate(realm, (UserEventsCacheInfo) object, cache);
            } else if (clazz.equals(AnalyticsEvent.class)) {
                io.realm.com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxy.insertOrUpdate(realm, (AnalyticsEvent) object, cache);
            } else if (clazz.equals(CommentCountInfo.class)) {
                io.realm.com_garnetec_core_utilities_comments_dto_CommentCountInfoRealmProxy.insertOrUpdate(realm, (CommentCountInfo) object, cache);
            } else if (clazz.equals(ObjectViewEvent.class)) {
                io.realm.com_garnetec_core_utilities_viewtracking_dto_ObjectViewEventRealmProxy.insertOrUpdate(realm, (ObjectViewEvent) object, cache);
            } else if (clazz.equals(ObjectViewInfo.class)) {
                io.realm.com_garnetec_core_utilities_viewtracking_dto_ObjectViewInfoRealmProxy.insertOrUpdate(realm, (ObjectViewInfo) object, cache);
            } else {
                // Thrown before anything is written for a class this module does not list. An
                // unlisted first element therefore leaves the realm untouched by this call.
                throw getMissingProxyClassException(clazz);
            }
            // A one-element collection stops here, so the bulk proxy method is only called when at
            // least one element remains.
            if (iterator.hasNext()) {
                // This chain must list the same classes as the one above and map each to the same
                // proxy. The remaining elements are never checked individually here; they are
                // handed to the proxy chosen from the first element's class.
                if (clazz.equals(FileAttachment.class)) {
                    io.realm.com_garnetec_core_attachments_dto_FileAttachmentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ActorConfiguration.class)) {
                    io.realm.com_garnetec_core_configuration_dto_ActorConfigurationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AppConfiguration.class)) {
                    io.realm.com_garnetec_core_configuration_dto_AppConfigurationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DataSettings.class)) {
                    io.realm.com_garnetec_core_configuration_dto_DataSettingsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Installation.class)) {
                    io.realm.com_garnetec_core_configuration_dto_InstallationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Language.class)) {
                    io.realm.com_garnetec_core_configuration_dto_LanguageRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(LocalizationString.class)) {
                    io.realm.com_garnetec_core_configuration_dto_LocalizationStringRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ServiceParams.class)) {
                    io.realm.com_garnetec_core_configuration_dto_ServiceParamsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AgendaItem.class)) {
                    io.realm.com_garnetec_core_dal_dto_AgendaItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AreaCatalogItem.class)) {
                    io.realm.com_garnetec_core_dal_dto_AreaCatalogItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(BaseItem.class)) {
                    io.realm.com_garnetec_core_dal_dto_BaseItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(EventCatalogItem.class)) {
                    io.realm.com_garnetec_core_dal_dto_EventCatalogItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FavoriteItem.class)) {
                    io.realm.com_garnetec_core_dal_dto_FavoriteItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(GembaFeedPostItem.class)) {
                    io.realm.com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(GeneralCatalogItem.class)) {
                    io.realm.com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(HtmlPageItem.class)) {
                    io.realm.com_garnetec_core_dal_dto_HtmlPageItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Item.class)) {
                    io.realm.com_garnetec_core_dal_dto_ItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(LastMessageItem.class)) {
                    io.realm.com_garnetec_core_dal_dto_LastMessageItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MessageItem.class)) {
                    io.realm.com_garnetec_core_dal_dto_MessageItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MessengerRoomItem.class)) {
                    io.realm.com_garnetec_core_dal_dto_MessengerRoomItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(NewsBannerItem.class)) {
                    io.realm.com_garnetec_core_dal_dto_NewsBannerItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(NewsCatalogItem.class)) {
                    io.realm.com_garnetec_core_dal_dto_NewsCatalogItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(NotificationItem.class)) {
                    io.realm.com_garnetec_core_dal_dto_NotificationItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(OnboardingBlockItem.class)) {
                    io.realm.com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(OnboardingPlanItem.class)) {
                    io.realm.com_garnetec_core_dal_dto_OnboardingPlanItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(OnboardingTaskItem.class)) {
                    io.realm.com_garnetec_core_dal_dto_OnboardingTaskItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(OnboardingUpdateCacheInfo.class)) {
                    io.realm.com_garnetec_core_dal_dto_OnboardingUpdateCacheInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(OnDemandInfo.class)) {
                    io.realm.com_garnetec_core_dal_dto_OnDemandInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(OnDemandItemInfo.class)) {
                    io.realm.com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PhotoCatalogItem.class)) {
                    io.realm.com_garnetec_core_dal_dto_PhotoCatalogItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RemovingFromBaseItem.class)) {
                    io.realm.com_garnetec_core_dal_dto_RemovingFromBaseItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SelectedTagsInfo.class)) {
                    io.realm.com_garnetec_core_dal_dto_SelectedTagsInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SocialFeedPostItem.class)) {
                    io.realm.com_garnetec_core_dal_dto_SocialFeedPostItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TagItem.class)) {
                    io.realm.com_garnetec_core_dal_dto_TagItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(UserActivityItem.class)) {
                    io.realm.com_garnetec_core_dal_dto_UserActivityItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(UserProfileItem.class)) {
                    io.realm.com_garnetec_core_dal_dto_UserProfileItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(VideoCatalogItem.class)) {
                    io.realm.com_garnetec_core_dal_dto_VideoCatalogItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(WebviewBasicAuthentication.class)) {
                    io.realm.com_garnetec_core_dal_dto_WebviewBasicAuthenticationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(EventMemberships.class)) {
                    io.realm.com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ParticipantsCacheInfo.class)) {
                    io.realm.com_garnetec_core_eventmemberships_dto_ParticipantsCacheInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(UserEventsCacheInfo.class)) {
                    io.realm.com_garnetec_core_eventmemberships_dto_UserEventsCacheInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AnalyticsEvent.class)) {
                    io.realm.com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CommentCountInfo.class)) {
                    io.realm.com_garnetec_core_utilities_comments_dto_CommentCountInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ObjectViewEvent.class)) {
                    io.realm.com_garnetec_core_utilities_viewtracking_dto_ObjectViewEventRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ObjectViewInfo.class)) {
                    io.realm.com_garnetec_core_utilities_viewtracking_dto_ObjectViewInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    // Reached only if this chain leaves out a class that the chain above accepted.
                    // The first element has already been written by then, so the rest of the batch
                    // would be skipped after a partial write.
                    throw getMissingProxyClassException(clazz);
                }

            }
        }
    }
}
