package io.realm;

import android.util.JsonReader;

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
import io.realm.internal.RealmProxyMediator;

import java.io.IOException;

// The Realm module mediator. Creates model objects from a JSON stream by dispatching each
// model class to its matching proxy class.
@RealmModule
class GarnetecModuleMediator extends RealmProxyMediator {

    /**
     * Creates one object of clazz in realm from the JSON read through reader and returns it typed
     * as E. Exactly one proxy is called per call, and an IOException raised while that proxy reads
     * the stream passes to the caller unchanged. The reader is left wherever that proxy stopped
     * reading, so a caller reading several objects from one stream depends on each proxy consuming
     * its own value.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader) throws IOException {
        // Validation runs before any branch so that every comparison below can rely on a usable
        // class argument. Keep it ahead of the equals calls.
        checkClass(clazz);

        // Each branch matches with equals, not isAssignableFrom, so a subclass never falls into
        // its parent's branch. That is also why the order of these checks has no effect, and any
        // listed class reaches only the proxy named after it. clazz.cast turns the proxy's result
        // into E without an unchecked cast. It would throw only if a proxy returned an object that
        // is not an instance of clazz.
        if (clazz.equals(FileAttachment.class)) {
            return clazz.cast(com_garnetec_core_attachments_dto_FileAttachmentRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(ActorConfiguration.class)) {
            return clazz.cast(com_garnetec_core_configuration_dto_ActorConfigurationRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(AppConfiguration.class)) {
            return clazz.cast(com_garnetec_core_configuration_dto_AppConfigurationRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(DataSettings.class)) {
            return clazz.cast(com_garnetec_core_configuration_dto_DataSettingsRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(Installation.class)) {
            return clazz.cast(com_garnetec_core_configuration_dto_InstallationRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(Language.class)) {
            return clazz.cast(com_garnetec_core_configuration_dto_LanguageRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(LocalizationString.class)) {
            return clazz.cast(com_garnetec_core_configuration_dto_LocalizationStringRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(ServiceParams.class)) {
            return clazz.cast(com_garnetec_core_configuration_dto_ServiceParamsRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(AgendaItem.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_AgendaItemRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(AreaCatalogItem.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_AreaCatalogItemRealmProxy.createUsingJsonStream(realm, reader));
        }
        // BaseItem and Item each get their own branch. Because matching is by exact class, neither
        // stands in for the other when reading JSON.
        if (clazz.equals(BaseItem.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_BaseItemRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(EventCatalogItem.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_EventCatalogItemRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(FavoriteItem.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_FavoriteItemRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(GembaFeedPostItem.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(GeneralCatalogItem.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(HtmlPageItem.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_HtmlPageItemRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(Item.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_ItemRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(LastMessageItem.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_LastMessageItemRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(MessageItem.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_MessageItemRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(MessengerRoomItem.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_MessengerRoomItemRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(NewsBannerItem.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_NewsBannerItemRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(NewsCatalogItem.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_NewsCatalogItemRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(NotificationItem.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_NotificationItemRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(OnboardingBlockItem.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(OnboardingPlanItem.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_OnboardingPlanItemRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(OnboardingTaskItem.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_OnboardingTaskItemRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(OnboardingUpdateCacheInfo.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_OnboardingUpdateCacheInfoRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(OnDemandInfo.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_OnDemandInfoRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(OnDemandItemInfo.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(PhotoCatalogItem.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_PhotoCatalogItemRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(RemovingFromBaseItem.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_RemovingFromBaseItemRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(SelectedTagsInfo.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_SelectedTagsInfoRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(SocialFeedPostItem.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_SocialFeedPostItemRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(TagItem.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_TagItemRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(UserActivityItem.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_UserActivityItemRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(UserProfileItem.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_UserProfileItemRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(VideoCatalogItem.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_VideoCatalogItemRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(WebviewBasicAuthentication.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_WebviewBasicAuthenticationRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(EventMemberships.class)) {
            return clazz.cast(com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(ParticipantsCacheInfo.class)) {
            return clazz.cast(com_garnetec_core_eventmemberships_dto_ParticipantsCacheInfoRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(UserEventsCacheInfo.class)) {
            return clazz.cast(com_garnetec_core_eventmemberships_dto_UserEventsCacheInfoRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(AnalyticsEvent.class)) {
            return clazz.cast(com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(CommentCountInfo.class)) {
            return clazz.cast(com_garnetec_core_utilities_comments_dto_CommentCountInfoRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(ObjectViewEvent.class)) {
            return clazz.cast(com_garnetec_core_utilities_viewtracking_dto_ObjectViewEventRealmProxy.createUsingJsonStream(realm, reader));
        }
        // A model class added to this module needs its own branch here, paired with its own proxy
        // class. Without one, requests for it end at the throw below instead of being read.
        if (clazz.equals(ObjectViewInfo.class)) {
            return clazz.cast(com_garnetec_core_utilities_viewtracking_dto_ObjectViewInfoRealmProxy.createUsingJsonStream(realm, reader));
        }
        // Reached for any class without a branch above, including subclasses of listed models. The
        // exception is thrown rather than returned, so this method never returns null and never
        // yields an object of the wrong class.
        throw getMissingProxyClassException(clazz);
    }

}
