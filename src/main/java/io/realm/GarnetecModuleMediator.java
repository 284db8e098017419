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
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmProxyMediator;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Realm module mediator for 45 model classes. Three lists must name exactly the same classes:
 * MODEL_CLASSES, the keys of getExpectedObjectSchemaInfoMap and the branches of createColumnInfo.
 * A model added to only one or two of them gets a schema without column info, or column info
 * without a schema entry.
 */
@RealmModule
class GarnetecModuleMediator extends RealmProxyMediator {

    /**
     * Fixed set of every model class this mediator handles. It is built once in the static block
     * and cannot be changed afterwards.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // Capacity 45 matches the number of models. HashSet rounds it up to a 64-slot table, which
        // resizes only past 64 * 0.75 = 48 entries, so all 45 adds fit without rehashing. More
        // than three further models would trigger one resize, which costs time but does not change
        // behaviour.
        Set<Class<? extends RealmModel>> set = new HashSet<>(45);
        // Add order has no effect, because a HashSet keeps no order. The grouping by package only
        // keeps the list easy to compare with the two methods below.
        set.add(FileAttachment.class);
        set.add(ActorConfiguration.class);
        set.add(AppConfiguration.class);
        set.add(DataSettings.class);
        set.add(Installation.class);
        set.add(Language.class);
        set.add(LocalizationString.class);
        set.add(ServiceParams.class);
        set.add(AgendaItem.class);
        set.add(AreaCatalogItem.class);
        set.add(BaseItem.class);
        set.add(EventCatalogItem.class);
        set.add(FavoriteItem.class);
        set.add(GembaFeedPostItem.class);
        set.add(GeneralCatalogItem.class);
        set.add(HtmlPageItem.class);
        set.add(Item.class);
        set.add(LastMessageItem.class);
        set.add(MessageItem.class);
        set.add(MessengerRoomItem.class);
        set.add(NewsBannerItem.class);
        set.add(NewsCatalogItem.class);
        set.add(NotificationItem.class);
        set.add(OnboardingBlockItem.class);
        set.add(OnboardingPlanItem.class);
        set.add(OnboardingTaskItem.class);
        set.add(OnboardingUpdateCacheInfo.class);
        set.add(OnDemandInfo.class);
        set.add(OnDemandItemInfo.class);
        set.add(PhotoCatalogItem.class);
        set.add(RemovingFromBaseItem.class);
        set.add(SelectedTagsInfo.class);
        set.add(SocialFeedPostItem.class);
        set.add(TagItem.class);
        set.add(UserActivityItem.class);
        set.add(UserProfileItem.class);
        set.add(VideoCatalogItem.class);
        set.add(WebviewBasicAuthentication.class);
        set.add(EventMemberships.class);
        set.add(ParticipantsCacheInfo.class);
        set.add(UserEventsCacheInfo.class);
        set.add(AnalyticsEvent.class);
        set.add(CommentCountInfo.class);
        set.add(ObjectViewEvent.class);
        set.add(ObjectViewInfo.class);
        // Only the read-only view is published. The local set is not referenced anywhere else, so
        // the contents stay fixed after class initialisation.
        MODEL_CLASSES = Collections.unmodifiableSet(set);
    }

    /**
     * Builds the schema each model is expected to have, keyed by model class. A new map is built
     * on every call, so a caller that changes the returned map does not affect later calls.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Same sizing as MODEL_CLASSES: capacity 45 gives a 64-slot table with a resize threshold
        // of 48.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<>(45);
        // Each proxy is named after its model's fully qualified name with dots replaced by
        // underscores and RealmProxy appended. For example, com.garnetec.core.dal.dto.TagItem
        // maps to com_garnetec_core_dal_dto_TagItemRealmProxy. A model moved to another package
        // therefore needs the new proxy name in every place it appears here.
        infoMap.put(FileAttachment.class, com_garnetec_core_attachments_dto_FileAttachmentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ActorConfiguration.class, com_garnetec_core_configuration_dto_ActorConfigurationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(AppConfiguration.class, com_garnetec_core_configuration_dto_AppConfigurationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(DataSettings.class, com_garnetec_core_configuration_dto_DataSettingsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Installation.class, com_garnetec_core_configuration_dto_InstallationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Language.class, com_garnetec_core_configuration_dto_LanguageRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(LocalizationString.class, com_garnetec_core_configuration_dto_LocalizationStringRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ServiceParams.class, com_garnetec_core_configuration_dto_ServiceParamsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(AgendaItem.class, com_garnetec_core_dal_dto_AgendaItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(AreaCatalogItem.class, com_garnetec_core_dal_dto_AreaCatalogItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(BaseItem.class, com_garnetec_core_dal_dto_BaseItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(EventCatalogItem.class, com_garnetec_core_dal_dto_EventCatalogItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(FavoriteItem.class, com_garnetec_core_dal_dto_FavoriteItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(GembaFeedPostItem.class, com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(GeneralCatalogItem.class, com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(HtmlPageItem.class, com_garnetec_core_dal_dto_HtmlPageItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Item.class, com_garnetec_core_dal_dto_ItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(LastMessageItem.class, com_garnetec_core_dal_dto_LastMessageItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(MessageItem.class, com_garnetec_core_dal_dto_MessageItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(MessengerRoomItem.class, com_garnetec_core_dal_dto_MessengerRoomItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(NewsBannerItem.class, com_garnetec_core_dal_dto_NewsBannerItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(NewsCatalogItem.class, com_garnetec_core_dal_dto_NewsCatalogItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(NotificationItem.class, com_garnetec_core_dal_dto_NotificationItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(OnboardingBlockItem.class, com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(OnboardingPlanItem.class, com_garnetec_core_dal_dto_OnboardingPlanItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(OnboardingTaskItem.class, com_garnetec_core_dal_dto_OnboardingTaskItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(OnboardingUpdateCacheInfo.class, com_garnetec_core_dal_dto_OnboardingUpdateCacheInfoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(OnDemandInfo.class, com_garnetec_core_dal_dto_OnDemandInfoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(OnDemandItemInfo.class, com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(PhotoCatalogItem.class, com_garnetec_core_dal_dto_PhotoCatalogItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RemovingFromBaseItem.class, com_garnetec_core_dal_dto_RemovingFromBaseItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SelectedTagsInfo.class, com_garnetec_core_dal_dto_SelectedTagsInfoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SocialFeedPostItem.class, com_garnetec_core_dal_dto_SocialFeedPostItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(TagItem.class, com_garnetec_core_dal_dto_TagItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(UserActivityItem.class, com_garnetec_core_dal_dto_UserActivityItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(UserProfileItem.class, com_garnetec_core_dal_dto_UserProfileItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(VideoCatalogItem.class, com_garnetec_core_dal_dto_VideoCatalogItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(WebviewBasicAuthentication.class, com_garnetec_core_dal_dto_WebviewBasicAuthenticationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(EventMemberships.class, com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ParticipantsCacheInfo.class, com_garnetec_core_eventmemberships_dto_ParticipantsCacheInfoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(UserEventsCacheInfo.class, com_garnetec_core_eventmemberships_dto_UserEventsCacheInfoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(AnalyticsEvent.class, com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CommentCountInfo.class, com_garnetec_core_utilities_comments_dto_CommentCountInfoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ObjectViewEvent.class, com_garnetec_core_utilities_viewtracking_dto_ObjectViewEventRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ObjectViewInfo.class, com_garnetec_core_utilities_viewtracking_dto_ObjectViewInfoRealmProxy.getExpectedObjectSchemaInfo());
        // The map holds one entry per model class. If a class were put twice, the later put would
        // replace the earlier value.
        return infoMap;
    }

    /**
     * Returns the column layout for one model class, read from the given schema through that
     * class's proxy. Classes not handled here never return a value; they end at the exception at
     * the bottom.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // The argument is checked before the chain because every branch calls clazz.equals, which
        // would throw NullPointerException on a null argument.
        checkClass(clazz);

        // Matching uses exact class equality, not isAssignableFrom. A subclass of a listed model
        // that is not itself listed matches no branch and reaches the exception. Because each
        // class appears once and matching is exact, the order of the branches does not change the
        // result.
        if (clazz.equals(FileAttachment.class)) {
            return com_garnetec_core_attachments_dto_FileAttachmentRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ActorConfiguration.class)) {
            return com_garnetec_core_configuration_dto_ActorConfigurationRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(AppConfiguration.class)) {
            return com_garnetec_core_configuration_dto_AppConfigurationRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(DataSettings.class)) {
            return com_garnetec_core_configuration_dto_DataSettingsRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Installation.class)) {
            return com_garnetec_core_configuration_dto_InstallationRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Language.class)) {
            return com_garnetec_core_configuration_dto_LanguageRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(LocalizationString.class)) {
            return com_garnetec_core_configuration_dto_LocalizationStringRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ServiceParams.class)) {
            return com_garnetec_core_configuration_dto_ServiceParamsRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(AgendaItem.class)) {
            return com_garnetec_core_dal_dto_AgendaItemRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(AreaCatalogItem.class)) {
            return com_garnetec_core_dal_dto_AreaCatalogItemRealmProxy.createColumnInfo(schemaInfo);
        }
        // BaseItem and Item get their own branches, so each is matched only by its exact class,
        // like every other model.
        if (clazz.equals(BaseItem.class)) {
            return com_garnetec_core_dal_dto_BaseItemRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(EventCatalogItem.class)) {
            return com_garnetec_core_dal_dto_EventCatalogItemRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(FavoriteItem.class)) {
            return com_garnetec_core_dal_dto_FavoriteItemRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(GembaFeedPostItem.class)) {
            return com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(GeneralCatalogItem.class)) {
            return com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(HtmlPageItem.class)) {
            return com_garnetec_core_dal_dto_HtmlPageItemRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Item.class)) {
            return com_garnetec_core_dal_dto_ItemRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(LastMessageItem.class)) {
            return com_garnetec_core_dal_dto_LastMessageItemRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(MessageItem.class)) {
            return com_garnetec_core_dal_dto_MessageItemRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(MessengerRoomItem.class)) {
            return com_garnetec_core_dal_dto_MessengerRoomItemRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(NewsBannerItem.class)) {
            return com_garnetec_core_dal_dto_NewsBannerItemRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(NewsCatalogItem.class)) {
            return com_garnetec_core_dal_dto_NewsCatalogItemRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(NotificationItem.class)) {
            return com_garnetec_core_dal_dto_NotificationItemRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(OnboardingBlockItem.class)) {
            return com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(OnboardingPlanItem.class)) {
            return com_garnetec_core_dal_dto_OnboardingPlanItemRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(OnboardingTaskItem.class)) {
            return com_garnetec_core_dal_dto_OnboardingTaskItemRealmProxy.createColumnInfo(schemaInfo);
        }
        // The OnboardingUpdateCacheInfo branch comes before the OnDemand branches, in the same
        // order as the set above. Only the grouping matters, since no two branches can match the
        // same class.
        if (clazz.equals(OnboardingUpdateCacheInfo.class)) {
            return com_garnetec_core_dal_dto_OnboardingUpdateCacheInfoRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(OnDemandInfo.class)) {
            return com_garnetec_core_dal_dto_OnDemandInfoRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(OnDemandItemInfo.class)) {
            return com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(PhotoCatalogItem.class)) {
            return com_garnetec_core_dal_dto_PhotoCatalogItemRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RemovingFromBaseItem.class)) {
            return com_garnetec_core_dal_dto_RemovingFromBaseItemRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(SelectedTagsInfo.class)) {
            return com_garnetec_core_dal_dto_SelectedTagsInfoRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(SocialFeedPostItem.class)) {
            return com_garnetec_core_dal_dto_SocialFeedPostItemRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(TagItem.class)) {
            return com_garnetec_core_dal_dto_TagItemRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(UserActivityItem.class)) {
            return com_garnetec_core_dal_dto_UserActivityItemRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(UserProfileItem.class)) {
            return com_garnetec_core_dal_dto_UserProfileItemRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(VideoCatalogItem.class)) {
            return com_garnetec_core_dal_dto_VideoCatalogItemRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(WebviewBasicAuthentication.class)) {
            return com_garnetec_core_dal_dto_WebviewBasicAuthenticationRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(EventMemberships.class)) {
            return com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ParticipantsCacheInfo.class)) {
            return com_garnetec_core_eventmemberships_dto_ParticipantsCacheInfoRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(UserEventsCacheInfo.class)) {
            return com_garnetec_core_eventmemberships_dto_UserEventsCacheInfoRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(AnalyticsEvent.class)) {
            return com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(CommentCountInfo.class)) {
            return com_garnetec_core_utilities_comments_dto_CommentCountInfoRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ObjectViewEvent.class)) {
            return com_garnetec_core_utilities_viewtracking_dto_ObjectViewEventRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ObjectViewInfo.class)) {
            return com_garnetec_core_utilities_viewtracking_dto_ObjectViewInfoRealmProxy.createColumnInfo(schemaInfo);
        }
        // Reached for any class not listed above, for example a RealmModel that belongs to a
        // different module. The exception comes from the base class and is thrown here, so this
        // method never returns null.
        throw getMissingProxyClassException(clazz);
    }

}
