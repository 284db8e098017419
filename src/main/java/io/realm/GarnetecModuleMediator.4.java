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
 * The annotation marks this mediator as the module for the classes it dispatches. This branch list
 * has to stay in step with the set of model classes the module covers.
 */
@RealmModule
class GarnetecModuleMediator extends RealmProxyMediator {

    /*
     * Finds the model class behind a RealmModel object and hands the object
     * to the matching generated proxy.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel,Long> cache) {
        // A managed object's runtime class is the generated proxy subclass (it implements
        // RealmObjectProxy), so its superclass is the model class the branches below test for.
        // Without this step every managed object would miss all branches and reach the exception
        // at the end. A null object is not an instance of anything, so it takes the getClass()
        // path and fails with a NullPointerException before any dispatch.
        @SuppressWarnings("unchecked")
        Class<RealmModel> clazz = (Class<RealmModel>) (object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass());
        // Matching uses exact class equality, not instanceof. A subclass of a listed model
        // therefore never falls into its parent's branch: it needs its own branch or it reaches
        // the exception. Because of this each class matches at most one branch, and the order of
        // the chain does not change the result. Each cast below cannot fail, since the class was
        // just checked for equality.
        if (clazz.equals(FileAttachment.class)) {
            // The same cache map is passed unchanged to every proxy, so nested inserts started
            // from this call share one map from object to row index.
            com_garnetec_core_attachments_dto_FileAttachmentRealmProxy.insert(realm, (FileAttachment) object, cache);
        }  else if (clazz.equals(ActorConfiguration.class)) {
            com_garnetec_core_configuration_dto_ActorConfigurationRealmProxy.insert(realm, (ActorConfiguration) object, cache);
        }  else if (clazz.equals(AppConfiguration.class)) {
            com_garnetec_core_configuration_dto_AppConfigurationRealmProxy.insert(realm, (AppConfiguration) object, cache);
        }  else if (clazz.equals(DataSettings.class)) {
            com_garnetec_core_configuration_dto_DataSettingsRealmProxy.insert(realm, (DataSettings) object, cache);
        }  else if (clazz.equals(Installation.class)) {
            com_garnetec_core_configuration_dto_InstallationRealmProxy.insert(realm, (Installation) object, cache);
        }  else if (clazz.equals(Language.class)) {
            com_garnetec_core_configuration_dto_LanguageRealmProxy.insert(realm, (Language) object, cache);
        }  else if (clazz.equals(LocalizationString.class)) {
            com_garnetec_core_configuration_dto_LocalizationStringRealmProxy.insert(realm, (LocalizationString) object, cache);
        }  else if (clazz.equals(ServiceParams.class)) {
            com_garnetec_core_configuration_dto_ServiceParamsRealmProxy.insert(realm, (ServiceParams) object, cache);
        }  else if (clazz.equals(AgendaItem.class)) {
            com_garnetec_core_dal_dto_AgendaItemRealmProxy.insert(realm, (AgendaItem) object, cache);
        }  else if (clazz.equals(AreaCatalogItem.class)) {
            com_garnetec_core_dal_dto_AreaCatalogItemRealmProxy.insert(realm, (AreaCatalogItem) object, cache);
        }  else if (clazz.equals(BaseItem.class)) {
            // Only objects whose class is exactly BaseItem land here. A subclass of BaseItem is
            // routed to its own branch, if it has one.
            com_garnetec_core_dal_dto_BaseItemRealmProxy.insert(realm, (BaseItem) object, cache);
        }  else if (clazz.equals(EventCatalogItem.class)) {
            com_garnetec_core_dal_dto_EventCatalogItemRealmProxy.insert(realm, (EventCatalogItem) object, cache);
        }  else if (clazz.equals(FavoriteItem.class)) {
            com_garnetec_core_dal_dto_FavoriteItemRealmProxy.insert(realm, (FavoriteItem) object, cache);
        }  else if (clazz.equals(GembaFeedPostItem.class)) {
            com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxy.insert(realm, (GembaFeedPostItem) object, cache);
        }  else if (clazz.equals(GeneralCatalogItem.class)) {
            com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxy.insert(realm, (GeneralCatalogItem) object, cache);
        }  else if (clazz.equals(HtmlPageItem.class)) {
            com_garnetec_core_dal_dto_HtmlPageItemRealmProxy.insert(realm, (HtmlPageItem) object, cache);
        }  else if (clazz.equals(Item.class)) {
            // Only objects whose class is exactly Item land here. A subclass of Item needs its own
            // branch to be inserted.
            com_garnetec_core_dal_dto_ItemRealmProxy.insert(realm, (Item) object, cache);
        }  else if (clazz.equals(LastMessageItem.class)) {
            com_garnetec_core_dal_dto_LastMessageItemRealmProxy.insert(realm, (LastMessageItem) object, cache);
        }  else if (clazz.equals(MessageItem.class)) {
            com_garnetec_core_dal_dto_MessageItemRealmProxy.insert(realm, (MessageItem) object, cache);
        }  else if (clazz.equals(MessengerRoomItem.class)) {
            com_garnetec_core_dal_dto_MessengerRoomItemRealmProxy.insert(realm, (MessengerRoomItem) object, cache);
        }  else if (clazz.equals(NewsBannerItem.class)) {
            com_garnetec_core_dal_dto_NewsBannerItemRealmProxy.insert(realm, (NewsBannerItem) object, cache);
        }  else if (clazz.equals(NewsCatalogItem.class)) {
            com_garnetec_core_dal_dto_NewsCatalogItemRealmProxy.insert(realm, (NewsCatalogItem) object, cache);
        }  else if (clazz.equals(NotificationItem.class)) {
            com_garnetec_core_dal_dto_NotificationItemRealmProxy.insert(realm, (NotificationItem) object, cache);
        }  else if (clazz.equals(OnboardingBlockItem.class)) {
            com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxy.insert(realm, (OnboardingBlockItem) object, cache);
        }  else if (clazz.equals(OnboardingPlanItem.class)) {
            com_garnetec_core_dal_dto_OnboardingPlanItemRealmProxy.insert(realm, (OnboardingPlanItem) object, cache);
        }  else if (clazz.equals(OnboardingTaskItem.class)) {
            com_garnetec_core_dal_dto_OnboardingTaskItemRealmProxy.insert(realm, (OnboardingTaskItem) object, cache);
        }  else if (clazz.equals(OnboardingUpdateCacheInfo.class)) {
            com_garnetec_core_dal_dto_OnboardingUpdateCacheInfoRealmProxy.insert(realm, (OnboardingUpdateCacheInfo) object, cache);
        }  else if (clazz.equals(OnDemandInfo.class)) {
            com_garnetec_core_dal_dto_OnDemandInfoRealmProxy.insert(realm, (OnDemandInfo) object, cache);
        }  else if (clazz.equals(OnDemandItemInfo.class)) {
            com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxy.insert(realm, (OnDemandItemInfo) object, cache);
        }  else if (clazz.equals(PhotoCatalogItem.class)) {
            com_garnetec_core_dal_dto_PhotoCatalogItemRealmProxy.insert(realm, (PhotoCatalogItem) object, cache);
        }  else if (clazz.equals(RemovingFromBaseItem.class)) {
            com_garnetec_core_dal_dto_RemovingFromBaseItemRealmProxy.insert(realm, (RemovingFromBaseItem) object, cache);
        }  else if (clazz.equals(SelectedTagsInfo.class)) {
            com_garnetec_core_dal_dto_SelectedTagsInfoRealmProxy.insert(realm, (SelectedTagsInfo) object, cache);
        }  else if (clazz.equals(SocialFeedPostItem.class)) {
            com_garnetec_core_dal_dto_SocialFeedPostItemRealmProxy.insert(realm, (SocialFeedPostItem) object, cache);
        }  else if (clazz.equals(TagItem.class)) {
            com_garnetec_core_dal_dto_TagItemRealmProxy.insert(realm, (TagItem) object, cache);
        }  else if (clazz.equals(UserActivityItem.class)) {
            com_garnetec_core_dal_dto_UserActivityItemRealmProxy.insert(realm, (UserActivityItem) object, cache);
        }  else if (clazz.equals(UserProfileItem.class)) {
            com_garnetec_core_dal_dto_UserProfileItemRealmProxy.insert(realm, (UserProfileItem) object, cache);
        }  else if (clazz.equals(VideoCatalogItem.class)) {
            com_garnetec_core_dal_dto_VideoCatalogItemRealmProxy.insert(realm, (VideoCatalogItem) object, cache);
        }  else if (clazz.equals(WebviewBasicAuthentication.class)) {
            com_garnetec_core_dal_dto_WebviewBasicAuthenticationRealmProxy.insert(realm, (WebviewBasicAuthentication) object, cache);
        }  else if (clazz.equals(EventMemberships.class)) {
            com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxy.insert(realm, (EventMemberships) object, cache);
        }  else if (clazz.equals(ParticipantsCacheInfo.class)) {
            com_garnetec_core_eventmemberships_dto_ParticipantsCacheInfoRealmProxy.insert(realm, (ParticipantsCacheInfo) object, cache);
        }  else if (clazz.equals(UserEventsCacheInfo.class)) {
            com_garnetec_core_eventmemberships_dto_UserEventsCacheInfoRealmProxy.insert(realm, (UserEventsCacheInfo) object, cache);
        }  else if (clazz.equals(AnalyticsEvent.class)) {
            com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxy.insert(realm, (AnalyticsEvent) object, cache);
        }  else if (clazz.equals(CommentCountInfo.class)) {
            com_garnetec_core_utilities_comments_dto_CommentCountInfoRealmProxy.insert(realm, (CommentCountInfo) object, cache);
        }  else if (clazz.equals(ObjectViewEvent.class)) {
            com_garnetec_core_utilities_viewtracking_dto_ObjectViewEventRealmProxy.insert(realm, (ObjectViewEvent) object, cache);
        }  else if (clazz.equals(ObjectViewInfo.class)) {
            com_garnetec_core_utilities_viewtracking_dto_ObjectViewInfoRealmProxy.insert(realm, (ObjectViewInfo) object, cache);
        }  else {
            // This is reached by any class that has no branch above, including a plain subclass of
            // a listed model. A model class added to this module has no other route to its proxy,
            // so it needs a new branch added here.
            throw getMissingProxyClassException(clazz);
        }
    }
}
