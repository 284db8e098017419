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
 * Maps each model class in this module to its proxy class. Both methods check the same list of
 * model classes, so a new model class needs a branch in each, or calls for it reach
 * getMissingProxyClassException.
 */
@RealmModule
class GarnetecModuleMediator extends RealmProxyMediator {

    /**
     * The (E) casts are unchecked because Java cannot check a generic type at runtime, so
     * clazz.cast is the only runtime type check on each result.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The object is a proxy, so its superclass is the model class.
        Class<?> clazz = ((E) realmObject).getClass().getSuperclass();

        // Classes are compared with equals, so only the exact model class matches and a subclass
        // gets no branch of its own. Because at most one branch can match, their order does not
        // matter.
        if (clazz.equals(FileAttachment.class)) {
            // Depth 0 marks the passed object as the root of the copy, and maxDepth limits how far
            // linked objects are followed. The same cache is handed on so that an object reached
            // by more than one link is copied only once.
            return (E) clazz.cast(com_garnetec_core_attachments_dto_FileAttachmentRealmProxy.createDetachedCopy((FileAttachment) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ActorConfiguration.class)) {
            return (E) clazz.cast(com_garnetec_core_configuration_dto_ActorConfigurationRealmProxy.createDetachedCopy((ActorConfiguration) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(AppConfiguration.class)) {
            return (E) clazz.cast(com_garnetec_core_configuration_dto_AppConfigurationRealmProxy.createDetachedCopy((AppConfiguration) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(DataSettings.class)) {
            return (E) clazz.cast(com_garnetec_core_configuration_dto_DataSettingsRealmProxy.createDetachedCopy((DataSettings) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Installation.class)) {
            return (E) clazz.cast(com_garnetec_core_configuration_dto_InstallationRealmProxy.createDetachedCopy((Installation) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Language.class)) {
            return (E) clazz.cast(com_garnetec_core_configuration_dto_LanguageRealmProxy.createDetachedCopy((Language) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(LocalizationString.class)) {
            return (E) clazz.cast(com_garnetec_core_configuration_dto_LocalizationStringRealmProxy.createDetachedCopy((LocalizationString) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ServiceParams.class)) {
            return (E) clazz.cast(com_garnetec_core_configuration_dto_ServiceParamsRealmProxy.createDetachedCopy((ServiceParams) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(AgendaItem.class)) {
            return (E) clazz.cast(com_garnetec_core_dal_dto_AgendaItemRealmProxy.createDetachedCopy((AgendaItem) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(AreaCatalogItem.class)) {
            return (E) clazz.cast(com_garnetec_core_dal_dto_AreaCatalogItemRealmProxy.createDetachedCopy((AreaCatalogItem) realmObject, 0, maxDepth, cache));
        }
        // BaseItem and Item each have their own branch, and exact matching keeps one from taking
        // the other's objects.
        if (clazz.equals(BaseItem.class)) {
            return (E) clazz.cast(com_garnetec_core_dal_dto_BaseItemRealmProxy.createDetachedCopy((BaseItem) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(EventCatalogItem.class)) {
            return (E) clazz.cast(com_garnetec_core_dal_dto_EventCatalogItemRealmProxy.createDetachedCopy((EventCatalogItem) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(FavoriteItem.class)) {
            return (E) clazz.cast(com_garnetec_core_dal_dto_FavoriteItemRealmProxy.createDetachedCopy((FavoriteItem) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(GembaFeedPostItem.class)) {
            return (E) clazz.cast(com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxy.createDetachedCopy((GembaFeedPostItem) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(GeneralCatalogItem.class)) {
            return (E) clazz.cast(com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxy.createDetachedCopy((GeneralCatalogItem) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(HtmlPageItem.class)) {
            return (E) clazz.cast(com_garnetec_core_dal_dto_HtmlPageItemRealmProxy.createDetachedCopy((HtmlPageItem) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Item.class)) {
            return (E) clazz.cast(com_garnetec_core_dal_dto_ItemRealmProxy.createDetachedCopy((Item) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(LastMessageItem.class)) {
            return (E) clazz.cast(com_garnetec_core_dal_dto_LastMessageItemRealmProxy.createDetachedCopy((LastMessageItem) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(MessageItem.class)) {
            return (E) clazz.cast(com_garnetec_core_dal_dto_MessageItemRealmProxy.createDetachedCopy((MessageItem) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(MessengerRoomItem.class)) {
            return (E) clazz.cast(com_garnetec_core_dal_dto_MessengerRoomItemRealmProxy.createDetachedCopy((MessengerRoomItem) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(NewsBannerItem.class)) {
            return (E) clazz.cast(com_garnetec_core_dal_dto_NewsBannerItemRealmProxy.createDetachedCopy((NewsBannerItem) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(NewsCatalogItem.class)) {
            return (E) clazz.cast(com_garnetec_core_dal_dto_NewsCatalogItemRealmProxy.createDetachedCopy((NewsCatalogItem) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(NotificationItem.class)) {
            return (E) clazz.cast(com_garnetec_core_dal_dto_NotificationItemRealmProxy.createDetachedCopy((NotificationItem) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(OnboardingBlockItem.class)) {
            return (E) clazz.cast(com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxy.createDetachedCopy((OnboardingBlockItem) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(OnboardingPlanItem.class)) {
            return (E) clazz.cast(com_garnetec_core_dal_dto_OnboardingPlanItemRealmProxy.createDetachedCopy((OnboardingPlanItem) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(OnboardingTaskItem.class)) {
            return (E) clazz.cast(com_garnetec_core_dal_dto_OnboardingTaskItemRealmProxy.createDetachedCopy((OnboardingTaskItem) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(OnboardingUpdateCacheInfo.class)) {
            return (E) clazz.cast(com_garnetec_core_dal_dto_OnboardingUpdateCacheInfoRealmProxy.createDetachedCopy((OnboardingUpdateCacheInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(OnDemandInfo.class)) {
            return (E) clazz.cast(com_garnetec_core_dal_dto_OnDemandInfoRealmProxy.createDetachedCopy((OnDemandInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(OnDemandItemInfo.class)) {
            return (E) clazz.cast(com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxy.createDetachedCopy((OnDemandItemInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(PhotoCatalogItem.class)) {
            return (E) clazz.cast(com_garnetec_core_dal_dto_PhotoCatalogItemRealmProxy.createDetachedCopy((PhotoCatalogItem) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RemovingFromBaseItem.class)) {
            return (E) clazz.cast(com_garnetec_core_dal_dto_RemovingFromBaseItemRealmProxy.createDetachedCopy((RemovingFromBaseItem) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(SelectedTagsInfo.class)) {
            return (E) clazz.cast(com_garnetec_core_dal_dto_SelectedTagsInfoRealmProxy.createDetachedCopy((SelectedTagsInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(SocialFeedPostItem.class)) {
            return (E) clazz.cast(com_garnetec_core_dal_dto_SocialFeedPostItemRealmProxy.createDetachedCopy((SocialFeedPostItem) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(TagItem.class)) {
            return (E) clazz.cast(com_garnetec_core_dal_dto_TagItemRealmProxy.createDetachedCopy((TagItem) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(UserActivityItem.class)) {
            return (E) clazz.cast(com_garnetec_core_dal_dto_UserActivityItemRealmProxy.createDetachedCopy((UserActivityItem) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(UserProfileItem.class)) {
            return (E) clazz.cast(com_garnetec_core_dal_dto_UserProfileItemRealmProxy.createDetachedCopy((UserProfileItem) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(VideoCatalogItem.class)) {
            return (E) clazz.cast(com_garnetec_core_dal_dto_VideoCatalogItemRealmProxy.createDetachedCopy((VideoCatalogItem) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(WebviewBasicAuthentication.class)) {
            return (E) clazz.cast(com_garnetec_core_dal_dto_WebviewBasicAuthenticationRealmProxy.createDetachedCopy((WebviewBasicAuthentication) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(EventMemberships.class)) {
            return (E) clazz.cast(com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxy.createDetachedCopy((EventMemberships) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ParticipantsCacheInfo.class)) {
            return (E) clazz.cast(com_garnetec_core_eventmemberships_dto_ParticipantsCacheInfoRealmProxy.createDetachedCopy((ParticipantsCacheInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(UserEventsCacheInfo.class)) {
            return (E) clazz.cast(com_garnetec_core_eventmemberships_dto_UserEventsCacheInfoRealmProxy.createDetachedCopy((UserEventsCacheInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(AnalyticsEvent.class)) {
            return (E) clazz.cast(com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxy.createDetachedCopy((AnalyticsEvent) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CommentCountInfo.class)) {
            return (E) clazz.cast(com_garnetec_core_utilities_comments_dto_CommentCountInfoRealmProxy.createDetachedCopy((CommentCountInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ObjectViewEvent.class)) {
            return (E) clazz.cast(com_garnetec_core_utilities_viewtracking_dto_ObjectViewEventRealmProxy.createDetachedCopy((ObjectViewEvent) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ObjectViewInfo.class)) {
            return (E) clazz.cast(com_garnetec_core_utilities_viewtracking_dto_ObjectViewInfoRealmProxy.createDetachedCopy((ObjectViewInfo) realmObject, 0, maxDepth, cache));
        }
        // A class that none of the branches match is reported as a missing proxy class instead of
        // being copied some other way.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Every model class in this module is a standalone object rather than an embedded one. The
     * answer is fixed for each class and does not depend on any instance.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // A model class added as embedded would need true here, and the generated proxy classes
        // would have to match that.
        if (clazz.equals(FileAttachment.class)) {
            return false;
        }
        if (clazz.equals(ActorConfiguration.class)) {
            return false;
        }
        if (clazz.equals(AppConfiguration.class)) {
            return false;
        }
        if (clazz.equals(DataSettings.class)) {
            return false;
        }
        if (clazz.equals(Installation.class)) {
            return false;
        }
        if (clazz.equals(Language.class)) {
            return false;
        }
        if (clazz.equals(LocalizationString.class)) {
            return false;
        }
        if (clazz.equals(ServiceParams.class)) {
            return false;
        }
        if (clazz.equals(AgendaItem.class)) {
            return false;
        }
        if (clazz.equals(AreaCatalogItem.class)) {
            return false;
        }
        if (clazz.equals(BaseItem.class)) {
            return false;
        }
        if (clazz.equals(EventCatalogItem.class)) {
            return false;
        }
        if (clazz.equals(FavoriteItem.class)) {
            return false;
        }
        if (clazz.equals(GembaFeedPostItem.class)) {
            return false;
        }
        if (clazz.equals(GeneralCatalogItem.class)) {
            return false;
        }
        if (clazz.equals(HtmlPageItem.class)) {
            return false;
        }
        if (clazz.equals(Item.class)) {
            return false;
        }
        if (clazz.equals(LastMessageItem.class)) {
            return false;
        }
        if (clazz.equals(MessageItem.class)) {
            return false;
        }
        if (clazz.equals(MessengerRoomItem.class)) {
            return false;
        }
        if (clazz.equals(NewsBannerItem.class)) {
            return false;
        }
        if (clazz.equals(NewsCatalogItem.class)) {
            return false;
        }
        if (clazz.equals(NotificationItem.class)) {
            return false;
        }
        if (clazz.equals(OnboardingBlockItem.class)) {
            return false;
        }
        if (clazz.equals(OnboardingPlanItem.class)) {
            return false;
        }
        if (clazz.equals(OnboardingTaskItem.class)) {
            return false;
        }
        if (clazz.equals(OnboardingUpdateCacheInfo.class)) {
            return false;
        }
        if (clazz.equals(OnDemandInfo.class)) {
            return false;
        }
        if (clazz.equals(OnDemandItemInfo.class)) {
            return false;
        }
        if (clazz.equals(PhotoCatalogItem.class)) {
            return false;
        }
        if (clazz.equals(RemovingFromBaseItem.class)) {
            return false;
        }
        if (clazz.equals(SelectedTagsInfo.class)) {
            return false;
        }
        if (clazz.equals(SocialFeedPostItem.class)) {
            return false;
        }
        if (clazz.equals(TagItem.class)) {
            return false;
        }
        if (clazz.equals(UserActivityItem.class)) {
            return false;
        }
        if (clazz.equals(UserProfileItem.class)) {
            return false;
        }
        if (clazz.equals(VideoCatalogItem.class)) {
            return false;
        }
        if (clazz.equals(WebviewBasicAuthentication.class)) {
            return false;
        }
        if (clazz.equals(EventMemberships.class)) {
            return false;
        }
        if (clazz.equals(ParticipantsCacheInfo.class)) {
            return false;
        }
        if (clazz.equals(UserEventsCacheInfo.class)) {
            return false;
        }
        if (clazz.equals(AnalyticsEvent.class)) {
            return false;
        }
        if (clazz.equals(CommentCountInfo.class)) {
            return false;
        }
        if (clazz.equals(ObjectViewEvent.class)) {
            return false;
        }
        if (clazz.equals(ObjectViewInfo.class)) {
            return false;
        }
        // An unknown class is an error here, not a default answer of false, so a class left out of
        // this list is caught instead of being treated as a normal object.
        throw getMissingProxyClassException(clazz);
    }

}
