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
import java.util.Map;

/**
 * Routes Realm model objects to the proxy class that handles their insert-or-update logic.
 */
@RealmModule
class GarnetecModuleMediator extends RealmProxyMediator {

    /**
     * Writes one model object through the proxy generated for its exact class. A null obj throws
     * NullPointerException when its class is read, before any branch runs. The cache map is handed
     * to the chosen proxy unchanged; this method neither reads nor clears it, so callers that
     * share one map across several calls keep sharing it.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel,Long> cache) {
        // Managed objects are proxies; their model class is the proxy's superclass
        @SuppressWarnings("unchecked")
        Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Branches match with equals, not instanceof, so a model that extends another listed model
        // is never routed to its parent's proxy. Because every match is exact, the order of the
        // branches does not change which proxy runs. A new model class needs its own branch here,
        // or it falls through to the exception at the end.
        if (clazz.equals(FileAttachment.class)) {
            // The cast cannot fail, because the branch above matched the class exactly.
            com_garnetec_core_attachments_dto_FileAttachmentRealmProxy.insertOrUpdate(realm, (FileAttachment) obj, cache);
        } else if (clazz.equals(ActorConfiguration.class)) {
            com_garnetec_core_configuration_dto_ActorConfigurationRealmProxy.insertOrUpdate(realm, (ActorConfiguration) obj, cache);
        } else if (clazz.equals(AppConfiguration.class)) {
            com_garnetec_core_configuration_dto_AppConfigurationRealmProxy.insertOrUpdate(realm, (AppConfiguration) obj, cache);
        } else if (clazz.equals(DataSettings.class)) {
            com_garnetec_core_configuration_dto_DataSettingsRealmProxy.insertOrUpdate(realm, (DataSettings) obj, cache);
        } else if (clazz.equals(Installation.class)) {
            com_garnetec_core_configuration_dto_InstallationRealmProxy.insertOrUpdate(realm, (Installation) obj, cache);
        } else if (clazz.equals(Language.class)) {
            com_garnetec_core_configuration_dto_LanguageRealmProxy.insertOrUpdate(realm, (Language) obj, cache);
        } else if (clazz.equals(LocalizationString.class)) {
            com_garnetec_core_configuration_dto_LocalizationStringRealmProxy.insertOrUpdate(realm, (LocalizationString) obj, cache);
        } else if (clazz.equals(ServiceParams.class)) {
            com_garnetec_core_configuration_dto_ServiceParamsRealmProxy.insertOrUpdate(realm, (ServiceParams) obj, cache);
        } else if (clazz.equals(AgendaItem.class)) {
            com_garnetec_core_dal_dto_AgendaItemRealmProxy.insertOrUpdate(realm, (AgendaItem) obj, cache);
        } else if (clazz.equals(AreaCatalogItem.class)) {
            com_garnetec_core_dal_dto_AreaCatalogItemRealmProxy.insertOrUpdate(realm, (AreaCatalogItem) obj, cache);
        } else if (clazz.equals(BaseItem.class)) {
            // BaseItem matches only itself. Subclasses of it reach their own branches, or the
            // exception below, and never this one.
            com_garnetec_core_dal_dto_BaseItemRealmProxy.insertOrUpdate(realm, (BaseItem) obj, cache);
        } else if (clazz.equals(EventCatalogItem.class)) {
            com_garnetec_core_dal_dto_EventCatalogItemRealmProxy.insertOrUpdate(realm, (EventCatalogItem) obj, cache);
        } else if (clazz.equals(FavoriteItem.class)) {
            com_garnetec_core_dal_dto_FavoriteItemRealmProxy.insertOrUpdate(realm, (FavoriteItem) obj, cache);
        } else if (clazz.equals(GembaFeedPostItem.class)) {
            com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxy.insertOrUpdate(realm, (GembaFeedPostItem) obj, cache);
        } else if (clazz.equals(GeneralCatalogItem.class)) {
            com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxy.insertOrUpdate(realm, (GeneralCatalogItem) obj, cache);
        } else if (clazz.equals(HtmlPageItem.class)) {
            com_garnetec_core_dal_dto_HtmlPageItemRealmProxy.insertOrUpdate(realm, (HtmlPageItem) obj, cache);
        } else if (clazz.equals(Item.class)) {
            // Item is matched exactly like every other class, regardless of any inheritance
            // between Item and the other dal models.
            com_garnetec_core_dal_dto_ItemRealmProxy.insertOrUpdate(realm, (Item) obj, cache);
        } else if (clazz.equals(LastMessageItem.class)) {
            com_garnetec_core_dal_dto_LastMessageItemRealmProxy.insertOrUpdate(realm, (LastMessageItem) obj, cache);
        } else if (clazz.equals(MessageItem.class)) {
            com_garnetec_core_dal_dto_MessageItemRealmProxy.insertOrUpdate(realm, (MessageItem) obj, cache);
        } else if (clazz.equals(MessengerRoomItem.class)) {
            com_garnetec_core_dal_dto_MessengerRoomItemRealmProxy.insertOrUpdate(realm, (MessengerRoomItem) obj, cache);
        } else if (clazz.equals(NewsBannerItem.class)) {
            com_garnetec_core_dal_dto_NewsBannerItemRealmProxy.insertOrUpdate(realm, (NewsBannerItem) obj, cache);
        } else if (clazz.equals(NewsCatalogItem.class)) {
            com_garnetec_core_dal_dto_NewsCatalogItemRealmProxy.insertOrUpdate(realm, (NewsCatalogItem) obj, cache);
        } else if (clazz.equals(NotificationItem.class)) {
            com_garnetec_core_dal_dto_NotificationItemRealmProxy.insertOrUpdate(realm, (NotificationItem) obj, cache);
        } else if (clazz.equals(OnboardingBlockItem.class)) {
            com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxy.insertOrUpdate(realm, (OnboardingBlockItem) obj, cache);
        } else if (clazz.equals(OnboardingPlanItem.class)) {
            com_garnetec_core_dal_dto_OnboardingPlanItemRealmProxy.insertOrUpdate(realm, (OnboardingPlanItem) obj, cache);
        } else if (clazz.equals(OnboardingTaskItem.class)) {
            com_garnetec_core_dal_dto_OnboardingTaskItemRealmProxy.insertOrUpdate(realm, (OnboardingTaskItem) obj, cache);
        } else if (clazz.equals(OnboardingUpdateCacheInfo.class)) {
            com_garnetec_core_dal_dto_OnboardingUpdateCacheInfoRealmProxy.insertOrUpdate(realm, (OnboardingUpdateCacheInfo) obj, cache);
        } else if (clazz.equals(OnDemandInfo.class)) {
            com_garnetec_core_dal_dto_OnDemandInfoRealmProxy.insertOrUpdate(realm, (OnDemandInfo) obj, cache);
        } else if (clazz.equals(OnDemandItemInfo.class)) {
            com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxy.insertOrUpdate(realm, (OnDemandItemInfo) obj, cache);
        } else if (clazz.equals(PhotoCatalogItem.class)) {
            com_garnetec_core_dal_dto_PhotoCatalogItemRealmProxy.insertOrUpdate(realm, (PhotoCatalogItem) obj, cache);
        } else if (clazz.equals(RemovingFromBaseItem.class)) {
            com_garnetec_core_dal_dto_RemovingFromBaseItemRealmProxy.insertOrUpdate(realm, (RemovingFromBaseItem) obj, cache);
        } else if (clazz.equals(SelectedTagsInfo.class)) {
            com_garnetec_core_dal_dto_SelectedTagsInfoRealmProxy.insertOrUpdate(realm, (SelectedTagsInfo) obj, cache);
        } else if (clazz.equals(SocialFeedPostItem.class)) {
            com_garnetec_core_dal_dto_SocialFeedPostItemRealmProxy.insertOrUpdate(realm, (SocialFeedPostItem) obj, cache);
        } else if (clazz.equals(TagItem.class)) {
            com_garnetec_core_dal_dto_TagItemRealmProxy.insertOrUpdate(realm, (TagItem) obj, cache);
        } else if (clazz.equals(UserActivityItem.class)) {
            com_garnetec_core_dal_dto_UserActivityItemRealmProxy.insertOrUpdate(realm, (UserActivityItem) obj, cache);
        } else if (clazz.equals(UserProfileItem.class)) {
            com_garnetec_core_dal_dto_UserProfileItemRealmProxy.insertOrUpdate(realm, (UserProfileItem) obj, cache);
        } else if (clazz.equals(VideoCatalogItem.class)) {
            com_garnetec_core_dal_dto_VideoCatalogItemRealmProxy.insertOrUpdate(realm, (VideoCatalogItem) obj, cache);
        } else if (clazz.equals(WebviewBasicAuthentication.class)) {
            com_garnetec_core_dal_dto_WebviewBasicAuthenticationRealmProxy.insertOrUpdate(realm, (WebviewBasicAuthentication) obj, cache);
        } else if (clazz.equals(EventMemberships.class)) {
            com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxy.insertOrUpdate(realm, (EventMemberships) obj, cache);
        } else if (clazz.equals(ParticipantsCacheInfo.class)) {
            com_garnetec_core_eventmemberships_dto_ParticipantsCacheInfoRealmProxy.insertOrUpdate(realm, (ParticipantsCacheInfo) obj, cache);
        } else if (clazz.equals(UserEventsCacheInfo.class)) {
            com_garnetec_core_eventmemberships_dto_UserEventsCacheInfoRealmProxy.insertOrUpdate(realm, (UserEventsCacheInfo) obj, cache);
        } else if (clazz.equals(AnalyticsEvent.class)) {
            com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxy.insertOrUpdate(realm, (AnalyticsEvent) obj, cache);
        } else if (clazz.equals(CommentCountInfo.class)) {
            com_garnetec_core_utilities_comments_dto_CommentCountInfoRealmProxy.insertOrUpdate(realm, (CommentCountInfo) obj, cache);
        } else if (clazz.equals(ObjectViewEvent.class)) {
            com_garnetec_core_utilities_viewtracking_dto_ObjectViewEventRealmProxy.insertOrUpdate(realm, (ObjectViewEvent) obj, cache);
        } else if (clazz.equals(ObjectViewInfo.class)) {
            com_garnetec_core_utilities_viewtracking_dto_ObjectViewInfoRealmProxy.insertOrUpdate(realm, (ObjectViewInfo) obj, cache);
        } else {
            // Any class not matched above throws here, and nothing is written for it. This
            // includes a model left out of this module or one whose proxy superclass is not a
            // listed model. The exception leaves the cache exactly as the caller passed it.
            throw getMissingProxyClassException(clazz);
        }
    }

}
