/*
 * Routes each persistence request for a fixed set of 45 model classes to that class's proxy in
 * package io.realm. Every method finds the class with a chain of exact equals tests and calls the
 * proxy's static method of the same name; a class outside the set ends in the exception from
 * getMissingProxyClassException. Methods that receive an object take the model class from the
 * superclass when the object is a RealmObjectProxy, because managed objects are proxy instances.
 * MODEL_CLASSES, filled once in the static block, is the only shared state, and every chain must
 * test the same 45 classes for the methods to agree.
 */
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
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Marks this mediator as a Realm module. The class is package-private and names the proxy classes
 * without importing them, which compiles only because they live in package io.realm too, as the
 * io.realm-qualified calls in the collection form of insertOrUpdate show.
 */
@RealmModule
class GarnetecModuleMediator extends RealmProxyMediator {

    /**
     * The 45 model classes this mediator accepts. getModelClasses hands out this exact set, and
     * because it is wrapped as unmodifiable, a caller's add or remove throws
     * UnsupportedOperationException instead of changing the module's class list. A class added
     * here also needs a branch in every dispatch method below, or calls for it end in
     * getMissingProxyClassException.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // An initial capacity of 45 makes HashSet round its table up to the next power of two, 64,
        // with a resize threshold of 0.75 × 64 = 48. All 45 adds therefore fit without rehashing,
        // and a 49th class would cost one resize and nothing more.
        Set<Class<? extends RealmModel>> set = new HashSet<>(45);
        // A HashSet keeps no insertion order, so iterating MODEL_CLASSES follows hash codes rather
        // than this list; nothing in this class depends on the order of the set, only on its
        // contents.
        set.add(FileAttachment.class);
        set.add(ActorConfiguration.class);
        set.add(AppConfiguration.class);
        set.add(DataSettings.class);
        set.add(Installation.class);
        set.add(Language.class);
        set.add(LocalizationString.class);
        set.add(ServiceParams.class);
        // AgendaItem through WebviewBasicAuthentication are 30 classes from one package, entries 9
        // to 38 of the 45. Every dispatch chain below tests them in the same positions, and the
        // comparison counts worked out in later comments rely on those positions.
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
        // Entries run package by package and alphabetically within each package with case ignored:
        // OnboardingUpdateCacheInfo comes before OnDemandInfo because b sorts before d, although
        // in plain character order the capital D would come first. The chains keep this order, so
        // comparing any chain with this list line by line shows whether a class was left out of
        // one method.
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
        // These four classes come from three further packages and fill entries 42 to 45.
        // ObjectViewInfo, entry 45, is therefore the costliest class for every chain: reaching its
        // branch takes 45 equals comparisons, and an unknown class takes the same 45 before it is
        // rejected.
        set.add(AnalyticsEvent.class);
        set.add(CommentCountInfo.class);
        set.add(ObjectViewEvent.class);
        set.add(ObjectViewInfo.class);
        // The wrapper is created after all 45 adds and the raw set never leaves this block, so the
        // contents are fixed once class initialization finishes and every later reader sees the
        // same 45 classes.
        MODEL_CLASSES = Collections.unmodifiableSet(set);
    }

    /**
     * Each call builds and returns a fresh map pairing every model class with the schema
     * description its proxy expects, so a caller may change the returned map without affecting
     * later calls. Nothing here caches the results, so all 45 proxy calls are repeated every time
     * this method runs.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // HashMap rounds 45 up to a 64-slot table whose resize threshold is 48, so the 45 puts
        // below never trigger a rehash.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<>(45);
        // Each proxy is named after its model's fully qualified name with dots replaced by
        // underscores and RealmProxy appended. For example, com.garnetec.core.dal.dto.TagItem
        // maps to com_garnetec_core_dal_dto_TagItemRealmProxy. A model moved to another package
        // therefore needs the new proxy name in every place it appears here.
        infoMap.put(FileAttachment.class, com_garnetec_core_attachments_dto_FileAttachmentRealmProxy.getExpectedObjectSchemaInfo());
        // Keys are the model classes, never the proxy classes; anyone looking a proxy class up in
        // this map must first go to its superclass, the same step the object-based methods below
        // take before their chains.
        infoMap.put(ActorConfiguration.class, com_garnetec_core_configuration_dto_ActorConfigurationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(AppConfiguration.class, com_garnetec_core_configuration_dto_AppConfigurationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(DataSettings.class, com_garnetec_core_configuration_dto_DataSettingsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Installation.class, com_garnetec_core_configuration_dto_InstallationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Language.class, com_garnetec_core_configuration_dto_LanguageRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(LocalizationString.class, com_garnetec_core_configuration_dto_LocalizationStringRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ServiceParams.class, com_garnetec_core_configuration_dto_ServiceParamsRealmProxy.getExpectedObjectSchemaInfo());
        // Each value comes from a static call on the proxy, which initializes the proxy class on
        // first use; if that initialization or the call throws, the exception leaves this method
        // and the partly filled map is discarded with it.
        infoMap.put(AgendaItem.class, com_garnetec_core_dal_dto_AgendaItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(AreaCatalogItem.class, com_garnetec_core_dal_dto_AreaCatalogItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(BaseItem.class, com_garnetec_core_dal_dto_BaseItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(EventCatalogItem.class, com_garnetec_core_dal_dto_EventCatalogItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(FavoriteItem.class, com_garnetec_core_dal_dto_FavoriteItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(GembaFeedPostItem.class, com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(GeneralCatalogItem.class, com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(HtmlPageItem.class, com_garnetec_core_dal_dto_HtmlPageItemRealmProxy.getExpectedObjectSchemaInfo());
        // Item and BaseItem get separate entries from separate proxies; since the map is keyed by
        // the exact Class object, the entry for one never answers a lookup for the other, whatever
        // their relationship as Java types.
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
        // HashMap.put replaces the value of a key that is already present, so a class listed twice
        // here would keep only its later value without any error; the 45 keys are distinct, so the
        // map ends with 45 entries.
        infoMap.put(EventMemberships.class, com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ParticipantsCacheInfo.class, com_garnetec_core_eventmemberships_dto_ParticipantsCacheInfoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(UserEventsCacheInfo.class, com_garnetec_core_eventmemberships_dto_UserEventsCacheInfoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(AnalyticsEvent.class, com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CommentCountInfo.class, com_garnetec_core_utilities_comments_dto_CommentCountInfoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ObjectViewEvent.class, com_garnetec_core_utilities_viewtracking_dto_ObjectViewEventRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ObjectViewInfo.class, com_garnetec_core_utilities_viewtracking_dto_ObjectViewInfoRealmProxy.getExpectedObjectSchemaInfo());
        // The map is returned as a plain mutable HashMap, unlike MODEL_CLASSES, which is wrapped
        // as unmodifiable before it is shared.
        return infoMap;
    }

    /**
     * Builds the column lookup for one model class from the given OsSchemaInfo by handing it to
     * that class's proxy; which columns are included is decided by the proxy, and this method only
     * chooses which proxy receives schemaInfo.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // The base mediator's argument check runs before the first comparison, so its rules apply
        // to clazz before any branch is tried.
        checkClass(clazz);

        // Tests compare the exact class with equals, so a proxy class or a subclass of a model
        // matches no branch and reaches the exception at the end; callers must pass the model
        // class itself.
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
        // Lookup cost grows with branch position: AgendaItem is the ninth test, so a call for it
        // makes nine equals comparisons before its proxy runs, while FileAttachment, first in the
        // chain, needs only one.
        if (clazz.equals(AgendaItem.class)) {
            return com_garnetec_core_dal_dto_AgendaItemRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(AreaCatalogItem.class)) {
            return com_garnetec_core_dal_dto_AreaCatalogItemRealmProxy.createColumnInfo(schemaInfo);
        }
        // Each branch returns from inside its if, so the chain behaves as an if-else: at most one
        // proxy's createColumnInfo runs per call, and the tests after the matching one are
        // skipped.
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
        // schemaInfo is passed through unchanged to exactly one proxy and is not kept by this
        // method, so the same OsSchemaInfo can serve calls for all 45 classes in turn.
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
        if (clazz.equals(OnboardingUpdateCacheInfo.class)) {
            return com_garnetec_core_dal_dto_OnboardingUpdateCacheInfoRealmProxy.createColumnInfo(schemaInfo);
        }
        // OnDemandInfo and OnDemandItemInfo are distinct classes with distinct proxies, tested
        // 28th and 29th; equals on the Class object never confuses them despite their shared name
        // prefix.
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
        // ObjectViewInfo is the last match. An unknown class is compared with all 45 classes
        // before the throw below, so a miss is the slowest outcome of this method.
        if (clazz.equals(ObjectViewInfo.class)) {
            return com_garnetec_core_utilities_viewtracking_dto_ObjectViewInfoRealmProxy.createColumnInfo(schemaInfo);
        }
        // Reached only when clazz equals none of the 45 classes; the base class builds the
        // exception and this line throws it, so no ColumnInfo is ever returned for an unknown
        // class.
        throw getMissingProxyClassException(clazz);
    }



    /**
     * Returns the class name without its package, written out as a string literal for each class.
     * Because the literals are not derived from Class.getSimpleName, renaming a model class leaves
     * this method returning the old name until its literal is edited as well.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        // The condition names the class by its full package path, which is the same class as the
        // imported FileAttachment used in the other methods; both spellings compare equal.
        if (clazz.equals(com.garnetec.core.attachments.dto.FileAttachment.class)) {
            return "FileAttachment";
        }
        if (clazz.equals(com.garnetec.core.configuration.dto.ActorConfiguration.class)) {
            return "ActorConfiguration";
        }
        if (clazz.equals(com.garnetec.core.configuration.dto.AppConfiguration.class)) {
            return "AppConfiguration";
        }
        if (clazz.equals(com.garnetec.core.configuration.dto.DataSettings.class)) {
            return "DataSettings";
        }
        if (clazz.equals(com.garnetec.core.configuration.dto.Installation.class)) {
            return "Installation";
        }
        if (clazz.equals(com.garnetec.core.configuration.dto.Language.class)) {
            return "Language";
        }
        if (clazz.equals(com.garnetec.core.configuration.dto.LocalizationString.class)) {
            return "LocalizationString";
        }
        if (clazz.equals(com.garnetec.core.configuration.dto.ServiceParams.class)) {
            return "ServiceParams";
        }
        // Unlike createColumnInfo, these branches return constants, so a call does no work beyond
        // the argument check and at most 45 comparisons; AgendaItem, ninth in the chain, costs
        // nine.
        if (clazz.equals(com.garnetec.core.dal.dto.AgendaItem.class)) {
            return "AgendaItem";
        }
        if (clazz.equals(com.garnetec.core.dal.dto.AreaCatalogItem.class)) {
            return "AreaCatalogItem";
        }
        if (clazz.equals(com.garnetec.core.dal.dto.BaseItem.class)) {
            return "BaseItem";
        }
        if (clazz.equals(com.garnetec.core.dal.dto.EventCatalogItem.class)) {
            return "EventCatalogItem";
        }
        if (clazz.equals(com.garnetec.core.dal.dto.FavoriteItem.class)) {
            return "FavoriteItem";
        }
        if (clazz.equals(com.garnetec.core.dal.dto.GembaFeedPostItem.class)) {
            return "GembaFeedPostItem";
        }
        if (clazz.equals(com.garnetec.core.dal.dto.GeneralCatalogItem.class)) {
            return "GeneralCatalogItem";
        }
        if (clazz.equals(com.garnetec.core.dal.dto.HtmlPageItem.class)) {
            return "HtmlPageItem";
        }
        // "Item" cannot be confused with the many names that end in Item, because the test matches
        // the whole Class object, not text; each literal is only the answer, never the key.
        if (clazz.equals(com.garnetec.core.dal.dto.Item.class)) {
            return "Item";
        }
        if (clazz.equals(com.garnetec.core.dal.dto.LastMessageItem.class)) {
            return "LastMessageItem";
        }
        if (clazz.equals(com.garnetec.core.dal.dto.MessageItem.class)) {
            return "MessageItem";
        }
        if (clazz.equals(com.garnetec.core.dal.dto.MessengerRoomItem.class)) {
            return "MessengerRoomItem";
        }
        if (clazz.equals(com.garnetec.core.dal.dto.NewsBannerItem.class)) {
            return "NewsBannerItem";
        }
        if (clazz.equals(com.garnetec.core.dal.dto.NewsCatalogItem.class)) {
            return "NewsCatalogItem";
        }
        if (clazz.equals(com.garnetec.core.dal.dto.NotificationItem.class)) {
            return "NotificationItem";
        }
        if (clazz.equals(com.garnetec.core.dal.dto.OnboardingBlockItem.class)) {
            return "OnboardingBlockItem";
        }
        if (clazz.equals(com.garnetec.core.dal.dto.OnboardingPlanItem.class)) {
            return "OnboardingPlanItem";
        }
        if (clazz.equals(com.garnetec.core.dal.dto.OnboardingTaskItem.class)) {
            return "OnboardingTaskItem";
        }
        if (clazz.equals(com.garnetec.core.dal.dto.OnboardingUpdateCacheInfo.class)) {
            return "OnboardingUpdateCacheInfo";
        }
        if (clazz.equals(com.garnetec.core.dal.dto.OnDemandInfo.class)) {
            return "OnDemandInfo";
        }
        if (clazz.equals(com.garnetec.core.dal.dto.OnDemandItemInfo.class)) {
            return "OnDemandItemInfo";
        }
        if (clazz.equals(com.garnetec.core.dal.dto.PhotoCatalogItem.class)) {
            return "PhotoCatalogItem";
        }
        if (clazz.equals(com.garnetec.core.dal.dto.RemovingFromBaseItem.class)) {
            return "RemovingFromBaseItem";
        }
        if (clazz.equals(com.garnetec.core.dal.dto.SelectedTagsInfo.class)) {
            return "SelectedTagsInfo";
        }
        if (clazz.equals(com.garnetec.core.dal.dto.SocialFeedPostItem.class)) {
            return "SocialFeedPostItem";
        }
        if (clazz.equals(com.garnetec.core.dal.dto.TagItem.class)) {
            return "TagItem";
        }
        if (clazz.equals(com.garnetec.core.dal.dto.UserActivityItem.class)) {
            return "UserActivityItem";
        }
        if (clazz.equals(com.garnetec.core.dal.dto.UserProfileItem.class)) {
            return "UserProfileItem";
        }
        if (clazz.equals(com.garnetec.core.dal.dto.VideoCatalogItem.class)) {
            return "VideoCatalogItem";
        }
        // Each literal is exactly the text after the last dot of the class in its condition; the
        // longest here, "WebviewBasicAuthentication", has 26 characters.
        if (clazz.equals(com.garnetec.core.dal.dto.WebviewBasicAuthentication.class)) {
            return "WebviewBasicAuthentication";
        }
        // Only the class part is returned, so a class of the same name in another package would
        // report the same string; among these 45 classes every name is distinct, so no two of them
        // return the same value.
        if (clazz.equals(com.garnetec.core.eventmemberships.dto.EventMemberships.class)) {
            return "EventMemberships";
        }
        if (clazz.equals(com.garnetec.core.eventmemberships.dto.ParticipantsCacheInfo.class)) {
            return "ParticipantsCacheInfo";
        }
        if (clazz.equals(com.garnetec.core.eventmemberships.dto.UserEventsCacheInfo.class)) {
            return "UserEventsCacheInfo";
        }
        if (clazz.equals(com.garnetec.core.utilities.analytics.dto.AnalyticsEvent.class)) {
            return "AnalyticsEvent";
        }
        if (clazz.equals(com.garnetec.core.utilities.comments.dto.CommentCountInfo.class)) {
            return "CommentCountInfo";
        }
        if (clazz.equals(com.garnetec.core.utilities.viewtracking.dto.ObjectViewEvent.class)) {
            return "ObjectViewEvent";
        }
        if (clazz.equals(com.garnetec.core.utilities.viewtracking.dto.ObjectViewInfo.class)) {
            return "ObjectViewInfo";
        }
        // Reached for any class outside the set; the method never returns null, it either returns
        // one of the 45 literals or throws.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Creates the proxy object for an existing row. The proxy constructors take no arguments, so
     * the realm, row, column info, default-value choice and excluded fields reach the new proxy
     * only through the object context, which must be set before new runs and cleared afterwards.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is fetched once and held in a local, so the instance that set fills below is
        // the same one cleared in the finally block.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // baseRealm arrives as Object and is cast to BaseRealm here; a value of any other type
            // throws ClassCastException inside the try, and the finally block still clears the
            // context. acceptDefaultValue and excludeFields are only stored in the context, not
            // read by this method.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // The class check runs after the context is filled, so if it fails, its exception also
            // passes through the finally block and no stale values remain in the context.
            checkClass(clazz);

            // clazz.cast gives the return type E without an unchecked cast; it succeeds because
            // the proxy built in each branch is a subclass of the class just tested, the same
            // relationship the object-based methods use when they call getSuperclass.
            if (clazz.equals(com.garnetec.core.attachments.dto.FileAttachment.class)) {
                return clazz.cast(new com_garnetec_core_attachments_dto_FileAttachmentRealmProxy());
            }
            if (clazz.equals(com.garnetec.core.configuration.dto.ActorConfiguration.class)) {
                return clazz.cast(new com_garnetec_core_configuration_dto_ActorConfigurationRealmProxy());
            }
            if (clazz.equals(com.garnetec.core.configuration.dto.AppConfiguration.class)) {
                return clazz.cast(new com_garnetec_core_configuration_dto_AppConfigurationRealmProxy());
            }
            if (clazz.equals(com.garnetec.core.configuration.dto.DataSettings.class)) {
                return clazz.cast(new com_garnetec_core_configuration_dto_DataSettingsRealmProxy());
            }
            if (clazz.equals(com.garnetec.core.configuration.dto.Installation.class)) {
                return clazz.cast(new com_garnetec_core_configuration_dto_InstallationRealmProxy());
            }
            if (clazz.equals(com.garnetec.core.configuration.dto.Language.class)) {
                return clazz.cast(new com_garnetec_core_configuration_dto_LanguageRealmProxy());
            }
            if (clazz.equals(com.garnetec.core.configuration.dto.LocalizationString.class)) {
                return clazz.cast(new com_garnetec_core_configuration_dto_LocalizationStringRealmProxy());
            }
            if (clazz.equals(com.garnetec.core.configuration.dto.ServiceParams.class)) {
                return clazz.cast(new com_garnetec_core_configuration_dto_ServiceParamsRealmProxy());
            }
            if (clazz.equals(com.garnetec.core.dal.dto.AgendaItem.class)) {
                return clazz.cast(new com_garnetec_core_dal_dto_AgendaItemRealmProxy());
            }
            if (clazz.equals(com.garnetec.core.dal.dto.AreaCatalogItem.class)) {
                return clazz.cast(new com_garnetec_core_dal_dto_AreaCatalogItemRealmProxy());
            }
            // A new proxy object is created on every call, even for the same row, so two calls for
            // one row return two distinct Java objects; compare them by row, not by reference.
            if (clazz.equals(com.garnetec.core.dal.dto.BaseItem.class)) {
                return clazz.cast(new com_garnetec_core_dal_dto_BaseItemRealmProxy());
            }
            if (clazz.equals(com.garnetec.core.dal.dto.EventCatalogItem.class)) {
                return clazz.cast(new com_garnetec_core_dal_dto_EventCatalogItemRealmProxy());
            }
            if (clazz.equals(com.garnetec.core.dal.dto.FavoriteItem.class)) {
                return clazz.cast(new com_garnetec_core_dal_dto_FavoriteItemRealmProxy());
            }
            if (clazz.equals(com.garnetec.core.dal.dto.GembaFeedPostItem.class)) {
                return clazz.cast(new com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxy());
            }
            if (clazz.equals(com.garnetec.core.dal.dto.GeneralCatalogItem.class)) {
                return clazz.cast(new com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxy());
            }
            if (clazz.equals(com.garnetec.core.dal.dto.HtmlPageItem.class)) {
                return clazz.cast(new com_garnetec_core_dal_dto_HtmlPageItemRealmProxy());
            }
            if (clazz.equals(com.garnetec.core.dal.dto.Item.class)) {
                return clazz.cast(new com_garnetec_core_dal_dto_ItemRealmProxy());
            }
            if (clazz.equals(com.garnetec.core.dal.dto.LastMessageItem.class)) {
                return clazz.cast(new com_garnetec_core_dal_dto_LastMessageItemRealmProxy());
            }
            if (clazz.equals(com.garnetec.core.dal.dto.MessageItem.class)) {
                return clazz.cast(new com_garnetec_core_dal_dto_MessageItemRealmProxy());
            }
            if (clazz.equals(com.garnetec.core.dal.dto.MessengerRoomItem.class)) {
                return clazz.cast(new com_garnetec_core_dal_dto_MessengerRoomItemRealmProxy());
            }
            if (clazz.equals(com.garnetec.core.dal.dto.NewsBannerItem.class)) {
                return clazz.cast(new com_garnetec_core_dal_dto_NewsBannerItemRealmProxy());
            }
            if (clazz.equals(com.garnetec.core.dal.dto.NewsCatalogItem.class)) {
                return clazz.cast(new com_garnetec_core_dal_dto_NewsCatalogItemRealmProxy());
            }
            // Only the first matching branch runs because each returns. For NotificationItem, the
            // 23rd branch, the remaining 22 tests never execute, and exactly one proxy object is
            // constructed per call.
            if (clazz.equals(com.garnetec.core.dal.dto.NotificationItem.class)) {
                return clazz.cast(new com_garnetec_core_dal_dto_NotificationItemRealmProxy());
            }
            if (clazz.equals(com.garnetec.core.dal.dto.OnboardingBlockItem.class)) {
                return clazz.cast(new com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxy());
            }
            if (clazz.equals(com.garnetec.core.dal.dto.OnboardingPlanItem.class)) {
                return clazz.cast(new com_garnetec_core_dal_dto_OnboardingPlanItemRealmProxy());
            }
            if (clazz.equals(com.garnetec.core.dal.dto.OnboardingTaskItem.class)) {
                return clazz.cast(new com_garnetec_core_dal_dto_OnboardingTaskItemRealmProxy());
            }
            if (clazz.equals(com.garnetec.core.dal.dto.OnboardingUpdateCacheInfo.class)) {
                return clazz.cast(new com_garnetec_core_dal_dto_OnboardingUpdateCacheInfoRealmProxy());
            }
            if (clazz.equals(com.garnetec.core.dal.dto.OnDemandInfo.class)) {
                return clazz.cast(new com_garnetec_core_dal_dto_OnDemandInfoRealmProxy());
            }
            if (clazz.equals(com.garnetec.core.dal.dto.OnDemandItemInfo.class)) {
                return clazz.cast(new com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxy());
            }
            if (clazz.equals(com.garnetec.core.dal.dto.PhotoCatalogItem.class)) {
                return clazz.cast(new com_garnetec_core_dal_dto_PhotoCatalogItemRealmProxy());
            }
            if (clazz.equals(com.garnetec.core.dal.dto.RemovingFromBaseItem.class)) {
                return clazz.cast(new com_garnetec_core_dal_dto_RemovingFromBaseItemRealmProxy());
            }
            if (clazz.equals(com.garnetec.core.dal.dto.SelectedTagsInfo.class)) {
                return clazz.cast(new com_garnetec_core_dal_dto_SelectedTagsInfoRealmProxy());
            }
            if (clazz.equals(com.garnetec.core.dal.dto.SocialFeedPostItem.class)) {
                return clazz.cast(new com_garnetec_core_dal_dto_SocialFeedPostItemRealmProxy());
            }
            if (clazz.equals(com.garnetec.core.dal.dto.TagItem.class)) {
                return clazz.cast(new com_garnetec_core_dal_dto_TagItemRealmProxy());
            }
            if (clazz.equals(com.garnetec.core.dal.dto.UserActivityItem.class)) {
                return clazz.cast(new com_garnetec_core_dal_dto_UserActivityItemRealmProxy());
            }
            if (clazz.equals(com.garnetec.core.dal.dto.UserProfileItem.class)) {
                return clazz.cast(new com_garnetec_core_dal_dto_UserProfileItemRealmProxy());
            }
            if (clazz.equals(com.garnetec.core.dal.dto.VideoCatalogItem.class)) {
                return clazz.cast(new com_garnetec_core_dal_dto_VideoCatalogItemRealmProxy());
            }
            if (clazz.equals(com.garnetec.core.dal.dto.WebviewBasicAuthentication.class)) {
                return clazz.cast(new com_garnetec_core_dal_dto_WebviewBasicAuthenticationRealmProxy());
            }
            if (clazz.equals(com.garnetec.core.eventmemberships.dto.EventMemberships.class)) {
                return clazz.cast(new com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxy());
            }
            if (clazz.equals(com.garnetec.core.eventmemberships.dto.ParticipantsCacheInfo.class)) {
                return clazz.cast(new com_garnetec_core_eventmemberships_dto_ParticipantsCacheInfoRealmProxy());
            }
            if (clazz.equals(com.garnetec.core.eventmemberships.dto.UserEventsCacheInfo.class)) {
                return clazz.cast(new com_garnetec_core_eventmemberships_dto_UserEventsCacheInfoRealmProxy());
            }
            if (clazz.equals(com.garnetec.core.utilities.analytics.dto.AnalyticsEvent.class)) {
                return clazz.cast(new com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxy());
            }
            if (clazz.equals(com.garnetec.core.utilities.comments.dto.CommentCountInfo.class)) {
                return clazz.cast(new com_garnetec_core_utilities_comments_dto_CommentCountInfoRealmProxy());
            }
            if (clazz.equals(com.garnetec.core.utilities.viewtracking.dto.ObjectViewEvent.class)) {
                return clazz.cast(new com_garnetec_core_utilities_viewtracking_dto_ObjectViewEventRealmProxy());
            }
            // While these comparisons run, the context already holds this call's values; they stay
            // there only until the finally block, whichever branch is taken or whether none is.
            if (clazz.equals(com.garnetec.core.utilities.viewtracking.dto.ObjectViewInfo.class)) {
                return clazz.cast(new com_garnetec_core_utilities_viewtracking_dto_ObjectViewInfoRealmProxy());
            }
            // An unknown class throws here without creating any proxy; the exception leaves
            // through the finally block after the context has been cleared.
            throw getMissingProxyClassException(clazz);
        } finally {
            // Clearing in finally leaves the context empty after every call, whether it returned a
            // proxy or threw, so the next construction cannot pick up this call's row or column
            // info.
            objectContext.clear();
        }
    }

    /**
     * Returns the same unmodifiable set built in the static block, not a copy, so repeated calls
     * yield the identical object at no cost, and callers cannot change the class list through it.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }


    /**
     * Copies obj into realm, or updates the row it matches when update is true, through the
     * proxy's own copyOrUpdate; cache and flags are passed along unchanged. No class check runs
     * first: a null obj throws NullPointerException at getClass(), since instanceof is false for
     * null.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // The column info comes from the realm's schema for the model class and is downcast to the
        // proxy's own ColumnInfo type; if the schema held another type for the class,
        // ClassCastException would be thrown here before the proxy is called.
        if (clazz.equals(com.garnetec.core.attachments.dto.FileAttachment.class)) {
            return clazz.cast(com_garnetec_core_attachments_dto_FileAttachmentRealmProxy.copyOrUpdate(realm, (com_garnetec_core_attachments_dto_FileAttachmentRealmProxy.FileAttachmentColumnInfo) realm.getSchema().getColumnInfo(com.garnetec.core.attachments.dto.FileAttachment.class), (com.garnetec.core.attachments.dto.FileAttachment) obj, update, cache, flags));
        }
        else if (clazz.equals(com.garnetec.core.configuration.dto.ActorConfiguration.class)) {
            return clazz.cast(com_garnetec_core_configuration_dto_ActorConfigurationRealmProxy.copyOrUpdate(realm, (com_garnetec_core_configuration_dto_ActorConfigurationRealmProxy.ActorConfigurationColumnInfo) realm.getSchema().getColumnInfo(com.garnetec.core.configuration.dto.ActorConfiguration.class), (com.garnetec.core.configuration.dto.ActorConfiguration) obj, update, cache, flags));
        }
        else if (clazz.equals(com.garnetec.core.configuration.dto.AppConfiguration.class)) {
            return clazz.cast(com_garnetec_core_configuration_dto_AppConfigurationRealmProxy.copyOrUpdate(realm, (com_garnetec_core_configuration_dto_AppConfigurationRealmProxy.AppConfigurationColumnInfo) realm.getSchema().getColumnInfo(com.garnetec.core.configuration.dto.AppConfiguration.class), (com.garnetec.core.configuration.dto.AppConfiguration) obj, update, cache, flags));
        }
        else if (clazz.equals(com.garnetec.core.configuration.dto.DataSettings.class)) {
            return clazz.cast(com_garnetec_core_configuration_dto_DataSettingsRealmProxy.copyOrUpdate(realm, (com_garnetec_core_configuration_dto_DataSettingsRealmProxy.DataSettingsColumnInfo) realm.getSchema().getColumnInfo(com.garnetec.core.configuration.dto.DataSettings.class), (com.garnetec.core.configuration.dto.DataSettings) obj, update, cache, flags));
        }
        else if (clazz.equals(com.garnetec.core.configuration.dto.Installation.class)) {
            return clazz.cast(com_garnetec_core_configuration_dto_InstallationRealmProxy.copyOrUpdate(realm, (com_garnetec_core_configuration_dto_InstallationRealmProxy.InstallationColumnInfo) realm.getSchema().getColumnInfo(com.garnetec.core.configuration.dto.Installation.class), (com.garnetec.core.configuration.dto.Installation) obj, update, cache, flags));
        }
        else if (clazz.equals(com.garnetec.core.configuration.dto.Language.class)) {
            return clazz.cast(com_garnetec_core_configuration_dto_LanguageRealmProxy.copyOrUpdate(realm, (com_garnetec_core_configuration_dto_LanguageRealmProxy.LanguageColumnInfo) realm.getSchema().getColumnInfo(com.garnetec.core.configuration.dto.Language.class), (com.garnetec.core.configuration.dto.Language) obj, update, cache, flags));
        }
        else if (clazz.equals(com.garnetec.core.configuration.dto.LocalizationString.class)) {
            return clazz.cast(com_garnetec_core_configuration_dto_LocalizationStringRealmProxy.copyOrUpdate(realm, (com_garnetec_core_configuration_dto_LocalizationStringRealmProxy.LocalizationStringColumnInfo) realm.getSchema().getColumnInfo(com.garnetec.core.configuration.dto.LocalizationString.class), (com.garnetec.core.configuration.dto.LocalizationString) obj, update, cache, flags));
        }
        else if (clazz.equals(com.garnetec.core.configuration.dto.ServiceParams.class)) {
            return clazz.cast(com_garnetec_core_configuration_dto_ServiceParamsRealmProxy.copyOrUpdate(realm, (com_garnetec_core_configuration_dto_ServiceParamsRealmProxy.ServiceParamsColumnInfo) realm.getSchema().getColumnInfo(com.garnetec.core.configuration.dto.ServiceParams.class), (com.garnetec.core.configuration.dto.ServiceParams) obj, update, cache, flags));
        }
        else if (clazz.equals(com.garnetec.core.dal.dto.AgendaItem.class)) {
            // realm.getSchema() is called on every copy, so the column info always belongs to the
            // realm passed in; copying the same object into two realms uses each realm's own
            // lookup.
            return clazz.cast(com_garnetec_core_dal_dto_AgendaItemRealmProxy.copyOrUpdate(realm, (com_garnetec_core_dal_dto_AgendaItemRealmProxy.AgendaItemColumnInfo) realm.getSchema().getColumnInfo(com.garnetec.core.dal.dto.AgendaItem.class), (com.garnetec.core.dal.dto.AgendaItem) obj, update, cache, flags));
        }
        else if (clazz.equals(com.garnetec.core.dal.dto.AreaCatalogItem.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_AreaCatalogItemRealmProxy.copyOrUpdate(realm, (com_garnetec_core_dal_dto_AreaCatalogItemRealmProxy.AreaCatalogItemColumnInfo) realm.getSchema().getColumnInfo(com.garnetec.core.dal.dto.AreaCatalogItem.class), (com.garnetec.core.dal.dto.AreaCatalogItem) obj, update, cache, flags));
        }
        else if (clazz.equals(com.garnetec.core.dal.dto.BaseItem.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_BaseItemRealmProxy.copyOrUpdate(realm, (com_garnetec_core_dal_dto_BaseItemRealmProxy.BaseItemColumnInfo) realm.getSchema().getColumnInfo(com.garnetec.core.dal.dto.BaseItem.class), (com.garnetec.core.dal.dto.BaseItem) obj, update, cache, flags));
        }
        else if (clazz.equals(com.garnetec.core.dal.dto.EventCatalogItem.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_EventCatalogItemRealmProxy.copyOrUpdate(realm, (com_garnetec_core_dal_dto_EventCatalogItemRealmProxy.EventCatalogItemColumnInfo) realm.getSchema().getColumnInfo(com.garnetec.core.dal.dto.EventCatalogItem.class), (com.garnetec.core.dal.dto.EventCatalogItem) obj, update, cache, flags));
        }
        else if (clazz.equals(com.garnetec.core.dal.dto.FavoriteItem.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_FavoriteItemRealmProxy.copyOrUpdate(realm, (com_garnetec_core_dal_dto_FavoriteItemRealmProxy.FavoriteItemColumnInfo) realm.getSchema().getColumnInfo(com.garnetec.core.dal.dto.FavoriteItem.class), (com.garnetec.core.dal.dto.FavoriteItem) obj, update, cache, flags));
        }
        else if (clazz.equals(com.garnetec.core.dal.dto.GembaFeedPostItem.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxy.copyOrUpdate(realm, (com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxy.GembaFeedPostItemColumnInfo) realm.getSchema().getColumnInfo(com.garnetec.core.dal.dto.GembaFeedPostItem.class), (com.garnetec.core.dal.dto.GembaFeedPostItem) obj, update, cache, flags));
        }
        else if (clazz.equals(com.garnetec.core.dal.dto.GeneralCatalogItem.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxy.copyOrUpdate(realm, (com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxy.GeneralCatalogItemColumnInfo) realm.getSchema().getColumnInfo(com.garnetec.core.dal.dto.GeneralCatalogItem.class), (com.garnetec.core.dal.dto.GeneralCatalogItem) obj, update, cache, flags));
        }
        else if (clazz.equals(com.garnetec.core.dal.dto.HtmlPageItem.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_HtmlPageItemRealmProxy.copyOrUpdate(realm, (com_garnetec_core_dal_dto_HtmlPageItemRealmProxy.HtmlPageItemColumnInfo) realm.getSchema().getColumnInfo(com.garnetec.core.dal.dto.HtmlPageItem.class), (com.garnetec.core.dal.dto.HtmlPageItem) obj, update, cache, flags));
        }
        else if (clazz.equals(com.garnetec.core.dal.dto.Item.class)) {
            // For an unmanaged Item, instanceof is false and getClass() already returns
            // Item.class, so the 17th branch is chosen without the superclass step.
            return clazz.cast(com_garnetec_core_dal_dto_ItemRealmProxy.copyOrUpdate(realm, (com_garnetec_core_dal_dto_ItemRealmProxy.ItemColumnInfo) realm.getSchema().getColumnInfo(com.garnetec.core.dal.dto.Item.class), (com.garnetec.core.dal.dto.Item) obj, update, cache, flags));
        }
        else if (clazz.equals(com.garnetec.core.dal.dto.LastMessageItem.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_LastMessageItemRealmProxy.copyOrUpdate(realm, (com_garnetec_core_dal_dto_LastMessageItemRealmProxy.LastMessageItemColumnInfo) realm.getSchema().getColumnInfo(com.garnetec.core.dal.dto.LastMessageItem.class), (com.garnetec.core.dal.dto.LastMessageItem) obj, update, cache, flags));
        }
        else if (clazz.equals(com.garnetec.core.dal.dto.MessageItem.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_MessageItemRealmProxy.copyOrUpdate(realm, (com_garnetec_core_dal_dto_MessageItemRealmProxy.MessageItemColumnInfo) realm.getSchema().getColumnInfo(com.garnetec.core.dal.dto.MessageItem.class), (com.garnetec.core.dal.dto.MessageItem) obj, update, cache, flags));
        }
        else if (clazz.equals(com.garnetec.core.dal.dto.MessengerRoomItem.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_MessengerRoomItemRealmProxy.copyOrUpdate(realm, (com_garnetec_core_dal_dto_MessengerRoomItemRealmProxy.MessengerRoomItemColumnInfo) realm.getSchema().getColumnInfo(com.garnetec.core.dal.dto.MessengerRoomItem.class), (com.garnetec.core.dal.dto.MessengerRoomItem) obj, update, cache, flags));
        }
        else if (clazz.equals(com.garnetec.core.dal.dto.NewsBannerItem.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_NewsBannerItemRealmProxy.copyOrUpdate(realm, (com_garnetec_core_dal_dto_NewsBannerItemRealmProxy.NewsBannerItemColumnInfo) realm.getSchema().getColumnInfo(com.garnetec.core.dal.dto.NewsBannerItem.class), (com.garnetec.core.dal.dto.NewsBannerItem) obj, update, cache, flags));
        }
        else if (clazz.equals(com.garnetec.core.dal.dto.NewsCatalogItem.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_NewsCatalogItemRealmProxy.copyOrUpdate(realm, (com_garnetec_core_dal_dto_NewsCatalogItemRealmProxy.NewsCatalogItemColumnInfo) realm.getSchema().getColumnInfo(com.garnetec.core.dal.dto.NewsCatalogItem.class), (com.garnetec.core.dal.dto.NewsCatalogItem) obj, update, cache, flags));
        }
        else if (clazz.equals(com.garnetec.core.dal.dto.NotificationItem.class)) {
            // realm, obj, update, cache and flags reach every proxy in the same order; only the
            // column info argument is computed by this method, from the class of the branch.
            return clazz.cast(com_garnetec_core_dal_dto_NotificationItemRealmProxy.copyOrUpdate(realm, (com_garnetec_core_dal_dto_NotificationItemRealmProxy.NotificationItemColumnInfo) realm.getSchema().getColumnInfo(com.garnetec.core.dal.dto.NotificationItem.class), (com.garnetec.core.dal.dto.NotificationItem) obj, update, cache, flags));
        }
        else if (clazz.equals(com.garnetec.core.dal.dto.OnboardingBlockItem.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxy.copyOrUpdate(realm, (com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxy.OnboardingBlockItemColumnInfo) realm.getSchema().getColumnInfo(com.garnetec.core.dal.dto.OnboardingBlockItem.class), (com.garnetec.core.dal.dto.OnboardingBlockItem) obj, update, cache, flags));
        }
        else if (clazz.equals(com.garnetec.core.dal.dto.OnboardingPlanItem.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_OnboardingPlanItemRealmProxy.copyOrUpdate(realm, (com_garnetec_core_dal_dto_OnboardingPlanItemRealmProxy.OnboardingPlanItemColumnInfo) realm.getSchema().getColumnInfo(com.garnetec.core.dal.dto.OnboardingPlanItem.class), (com.garnetec.core.dal.dto.OnboardingPlanItem) obj, update, cache, flags));
        }
        else if (clazz.equals(com.garnetec.core.dal.dto.OnboardingTaskItem.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_OnboardingTaskItemRealmProxy.copyOrUpdate(realm, (com_garnetec_core_dal_dto_OnboardingTaskItemRealmProxy.OnboardingTaskItemColumnInfo) realm.getSchema().getColumnInfo(com.garnetec.core.dal.dto.OnboardingTaskItem.class), (com.garnetec.core.dal.dto.OnboardingTaskItem) obj, update, cache, flags));
        }
        else if (clazz.equals(com.garnetec.core.dal.dto.OnboardingUpdateCacheInfo.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_OnboardingUpdateCacheInfoRealmProxy.copyOrUpdate(realm, (com_garnetec_core_dal_dto_OnboardingUpdateCacheInfoRealmProxy.OnboardingUpdateCacheInfoColumnInfo) realm.getSchema().getColumnInfo(com.garnetec.core.dal.dto.OnboardingUpdateCacheInfo.class), (com.garnetec.core.dal.dto.OnboardingUpdateCacheInfo) obj, update, cache, flags));
        }
        else if (clazz.equals(com.garnetec.core.dal.dto.OnDemandInfo.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_OnDemandInfoRealmProxy.copyOrUpdate(realm, (com_garnetec_core_dal_dto_OnDemandInfoRealmProxy.OnDemandInfoColumnInfo) realm.getSchema().getColumnInfo(com.garnetec.core.dal.dto.OnDemandInfo.class), (com.garnetec.core.dal.dto.OnDemandInfo) obj, update, cache, flags));
        }
        else if (clazz.equals(com.garnetec.core.dal.dto.OnDemandItemInfo.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxy.copyOrUpdate(realm, (com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxy.OnDemandItemInfoColumnInfo) realm.getSchema().getColumnInfo(com.garnetec.core.dal.dto.OnDemandItemInfo.class), (com.garnetec.core.dal.dto.OnDemandItemInfo) obj, update, cache, flags));
        }
        else if (clazz.equals(com.garnetec.core.dal.dto.PhotoCatalogItem.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_PhotoCatalogItemRealmProxy.copyOrUpdate(realm, (com_garnetec_core_dal_dto_PhotoCatalogItemRealmProxy.PhotoCatalogItemColumnInfo) realm.getSchema().getColumnInfo(com.garnetec.core.dal.dto.PhotoCatalogItem.class), (com.garnetec.core.dal.dto.PhotoCatalogItem) obj, update, cache, flags));
        }
        else if (clazz.equals(com.garnetec.core.dal.dto.RemovingFromBaseItem.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_RemovingFromBaseItemRealmProxy.copyOrUpdate(realm, (com_garnetec_core_dal_dto_RemovingFromBaseItemRealmProxy.RemovingFromBaseItemColumnInfo) realm.getSchema().getColumnInfo(com.garnetec.core.dal.dto.RemovingFromBaseItem.class), (com.garnetec.core.dal.dto.RemovingFromBaseItem) obj, update, cache, flags));
        }
        else if (clazz.equals(com.garnetec.core.dal.dto.SelectedTagsInfo.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_SelectedTagsInfoRealmProxy.copyOrUpdate(realm, (com_garnetec_core_dal_dto_SelectedTagsInfoRealmProxy.SelectedTagsInfoColumnInfo) realm.getSchema().getColumnInfo(com.garnetec.core.dal.dto.SelectedTagsInfo.class), (com.garnetec.core.dal.dto.SelectedTagsInfo) obj, update, cache, flags));
        }
        else if (clazz.equals(com.garnetec.core.dal.dto.SocialFeedPostItem.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_SocialFeedPostItemRealmProxy.copyOrUpdate(realm, (com_garnetec_core_dal_dto_SocialFeedPostItemRealmProxy.SocialFeedPostItemColumnInfo) realm.getSchema().getColumnInfo(com.garnetec.core.dal.dto.SocialFeedPostItem.class), (com.garnetec.core.dal.dto.SocialFeedPostItem) obj, update, cache, flags));
        }
        else if (clazz.equals(com.garnetec.core.dal.dto.TagItem.class)) {
            // For a managed TagItem, clazz becomes TagItem through getSuperclass, the 34th branch
            // runs, and the object returned by the proxy passes clazz.cast as a TagItem.
            return clazz.cast(com_garnetec_core_dal_dto_TagItemRealmProxy.copyOrUpdate(realm, (com_garnetec_core_dal_dto_TagItemRealmProxy.TagItemColumnInfo) realm.getSchema().getColumnInfo(com.garnetec.core.dal.dto.TagItem.class), (com.garnetec.core.dal.dto.TagItem) obj, update, cache, flags));
        }
        else if (clazz.equals(com.garnetec.core.dal.dto.UserActivityItem.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_UserActivityItemRealmProxy.copyOrUpdate(realm, (com_garnetec_core_dal_dto_UserActivityItemRealmProxy.UserActivityItemColumnInfo) realm.getSchema().getColumnInfo(com.garnetec.core.dal.dto.UserActivityItem.class), (com.garnetec.core.dal.dto.UserActivityItem) obj, update, cache, flags));
        }
        else if (clazz.equals(com.garnetec.core.dal.dto.UserProfileItem.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_UserProfileItemRealmProxy.copyOrUpdate(realm, (com_garnetec_core_dal_dto_UserProfileItemRealmProxy.UserProfileItemColumnInfo) realm.getSchema().getColumnInfo(com.garnetec.core.dal.dto.UserProfileItem.class), (com.garnetec.core.dal.dto.UserProfileItem) obj, update, cache, flags));
        }
        else if (clazz.equals(com.garnetec.core.dal.dto.VideoCatalogItem.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_VideoCatalogItemRealmProxy.copyOrUpdate(realm, (com_garnetec_core_dal_dto_VideoCatalogItemRealmProxy.VideoCatalogItemColumnInfo) realm.getSchema().getColumnInfo(com.garnetec.core.dal.dto.VideoCatalogItem.class), (com.garnetec.core.dal.dto.VideoCatalogItem) obj, update, cache, flags));
        }
        else if (clazz.equals(com.garnetec.core.dal.dto.WebviewBasicAuthentication.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_WebviewBasicAuthenticationRealmProxy.copyOrUpdate(realm, (com_garnetec_core_dal_dto_WebviewBasicAuthenticationRealmProxy.WebviewBasicAuthenticationColumnInfo) realm.getSchema().getColumnInfo(com.garnetec.core.dal.dto.WebviewBasicAuthentication.class), (com.garnetec.core.dal.dto.WebviewBasicAuthentication) obj, update, cache, flags));
        }
        else if (clazz.equals(com.garnetec.core.eventmemberships.dto.EventMemberships.class)) {
            // getColumnInfo receives the model class literal of the branch, which equals clazz at
            // this point, so it is the same lookup as passing clazz itself.
            return clazz.cast(com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxy.copyOrUpdate(realm, (com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxy.EventMembershipsColumnInfo) realm.getSchema().getColumnInfo(com.garnetec.core.eventmemberships.dto.EventMemberships.class), (com.garnetec.core.eventmemberships.dto.EventMemberships) obj, update, cache, flags));
        }
        else if (clazz.equals(com.garnetec.core.eventmemberships.dto.ParticipantsCacheInfo.class)) {
            return clazz.cast(com_garnetec_core_eventmemberships_dto_ParticipantsCacheInfoRealmProxy.copyOrUpdate(realm, (com_garnetec_core_eventmemberships_dto_ParticipantsCacheInfoRealmProxy.ParticipantsCacheInfoColumnInfo) realm.getSchema().getColumnInfo(com.garnetec.core.eventmemberships.dto.ParticipantsCacheInfo.class), (com.garnetec.core.eventmemberships.dto.ParticipantsCacheInfo) obj, update, cache, flags));
        }
        else if (clazz.equals(com.garnetec.core.eventmemberships.dto.UserEventsCacheInfo.class)) {
            return clazz.cast(com_garnetec_core_eventmemberships_dto_UserEventsCacheInfoRealmProxy.copyOrUpdate(realm, (com_garnetec_core_eventmemberships_dto_UserEventsCacheInfoRealmProxy.UserEventsCacheInfoColumnInfo) realm.getSchema().getColumnInfo(com.garnetec.core.eventmemberships.dto.UserEventsCacheInfo.class), (com.garnetec.core.eventmemberships.dto.UserEventsCacheInfo) obj, update, cache, flags));
        }
        else if (clazz.equals(com.garnetec.core.utilities.analytics.dto.AnalyticsEvent.class)) {
            return clazz.cast(com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxy.copyOrUpdate(realm, (com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxy.AnalyticsEventColumnInfo) realm.getSchema().getColumnInfo(com.garnetec.core.utilities.analytics.dto.AnalyticsEvent.class), (com.garnetec.core.utilities.analytics.dto.AnalyticsEvent) obj, update, cache, flags));
        }
        else if (clazz.equals(com.garnetec.core.utilities.comments.dto.CommentCountInfo.class)) {
            return clazz.cast(com_garnetec_core_utilities_comments_dto_CommentCountInfoRealmProxy.copyOrUpdate(realm, (com_garnetec_core_utilities_comments_dto_CommentCountInfoRealmProxy.CommentCountInfoColumnInfo) realm.getSchema().getColumnInfo(com.garnetec.core.utilities.comments.dto.CommentCountInfo.class), (com.garnetec.core.utilities.comments.dto.CommentCountInfo) obj, update, cache, flags));
        }
        else if (clazz.equals(com.garnetec.core.utilities.viewtracking.dto.ObjectViewEvent.class)) {
            return clazz.cast(com_garnetec_core_utilities_viewtracking_dto_ObjectViewEventRealmProxy.copyOrUpdate(realm, (com_garnetec_core_utilities_viewtracking_dto_ObjectViewEventRealmProxy.ObjectViewEventColumnInfo) realm.getSchema().getColumnInfo(com.garnetec.core.utilities.viewtracking.dto.ObjectViewEvent.class), (com.garnetec.core.utilities.viewtracking.dto.ObjectViewEvent) obj, update, cache, flags));
        }
        else if (clazz.equals(com.garnetec.core.utilities.viewtracking.dto.ObjectViewInfo.class)) {
            return clazz.cast(com_garnetec_core_utilities_viewtracking_dto_ObjectViewInfoRealmProxy.copyOrUpdate(realm, (com_garnetec_core_utilities_viewtracking_dto_ObjectViewInfoRealmProxy.ObjectViewInfoColumnInfo) realm.getSchema().getColumnInfo(com.garnetec.core.utilities.viewtracking.dto.ObjectViewInfo.class), (com.garnetec.core.utilities.viewtracking.dto.ObjectViewInfo) obj, update, cache, flags));
        }
        else {
            // Reached when obj's model class is none of the 45; because no class check precedes
            // the chain, this branch is the only rejection of foreign objects in this method.
            throw getMissingProxyClassException(clazz);
        }
    }


    /*
     * Finds the model class behind a RealmModel object and hands the object
     * to the matching generated proxy.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel,Long> cache) {
        // The class is resolved from the object itself, the superclass for a proxy and the class
        // itself for a plain model object; unlike insertOrUpdate below, this path always calls the
        // proxy's insert and has no flag choosing an update.
        @SuppressWarnings("unchecked")
        Class<RealmModel> clazz = (Class<RealmModel>) (object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass());
        // cache is the caller's own map, passed on by reference, so any entries the proxy records
        // for this object remain visible to the caller after the call returns.
        if (clazz.equals(FileAttachment.class)) {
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
            // Each branch ends the method after one proxy call; there is no return value, so
            // success is signalled only by the absence of an exception.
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
            // The downcast in each branch holds because clazz was taken from this very object:
            // either the object's class or its superclass equals TagItem, so the object is a
            // TagItem.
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
            // ObjectViewInfo is the last test, so inserting one makes 45 comparisons before its
            // proxy is called; a foreign class makes the same 45 and then throws.
            com_garnetec_core_utilities_viewtracking_dto_ObjectViewInfoRealmProxy.insert(realm, (ObjectViewInfo) object, cache);
        }  else {
            // Reached for an object whose model class is outside the module; nothing has been
            // written when this throws, since no proxy was called.
            throw getMissingProxyClassException(clazz);
        }
    }


    /**
     * Writes a whole collection with one class resolution instead of one per object: the first
     * element goes through the proxy's single-object insert, and the rest are handed to the
     * proxy's iterator-based insert.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both steps: after next() takes the first element, the proxy
        // continues from the second, so no element is written twice or skipped. Passing
        // objects.iterator() again would restart at the first element.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // One cache for the whole collection, sized to its element count: for 1000 objects HashMap
        // picks a 1024-slot table with a threshold of 768, so it grows once if more than 768
        // entries are recorded. The same map is given to both steps.
        java.util.Map<RealmModel, Long> cache = new java.util.HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips everything: no class is resolved, nothing is written and no
        // exception is thrown, even though its element type is unknown.
        if (iterator.hasNext()) {
            // The type of the first model decides which proxy handles the rest of the collection.
            RealmModel object = iterator.next();
            // A null first element throws NullPointerException at getClass() on the next line,
            // because instanceof is false for null.
            @SuppressWarnings("unchecked")
            java.lang.Class<? extends RealmModel> clazz = (java.lang.Class<? extends RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // Worked cost: for a list of 1000 TagItem objects this chain makes 34 comparisons and
            // the second chain 34 more, 68 in all, no matter how long the list is.
            if (clazz.equals(com.garnetec.core.attachments.dto.FileAttachment.class)) {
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
                throw getMissingProxyClassException(clazz);
            }
            // Checked again because a one-element collection is finished after the first call; the
            // second chain is then skipped entirely.
            if (iterator.hasNext()) {
                // This chain reuses clazz, so a list holding a TagItem followed by Item objects
                // sends the Item objects to TagItem's iterator insert; each collection passed here
                // should hold one model class only.
                if (clazz.equals(com.garnetec.core.attachments.dto.FileAttachment.class)) {
                    // The proxy receives the iterator rather than the collection, so it sees only
                    // the elements after the first one, which was already written above.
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
                    // Only this second chain passes the iterator; the first chain passes a single
                    // object, which is why the same class order appears twice in one method.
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
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }


    /**
     * Same dispatch as insert, but each branch calls the proxy's insertOrUpdate, so the choice
     * between adding and updating belongs to the proxy; the single-object and collection forms
     * choose from the same 45 proxies.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel,Long> cache) {
        // Managed objects are proxies; their model class is the proxy's superclass
        @SuppressWarnings("unchecked")
        Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // No class check precedes the chain: a null obj has already thrown NullPointerException at
        // getClass() above, and a foreign class runs through all 45 tests to the else at the end.
        if (clazz.equals(FileAttachment.class)) {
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
            // Apart from the proxy method called, this chain matches the single-object insert
            // above branch for branch; a class added to one needs its twin in the other.
            com_garnetec_core_dal_dto_AgendaItemRealmProxy.insertOrUpdate(realm, (AgendaItem) obj, cache);
        } else if (clazz.equals(AreaCatalogItem.class)) {
            com_garnetec_core_dal_dto_AreaCatalogItemRealmProxy.insertOrUpdate(realm, (AreaCatalogItem) obj, cache);
        } else if (clazz.equals(BaseItem.class)) {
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
            // Item is the 17th test; a managed Item resolves to Item.class by getSuperclass and
            // stops here after 17 comparisons.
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
            // Nothing has been written when this throws, since the proxies are only called inside
            // the matching branches.
            throw getMissingProxyClassException(clazz);
        }
    }


    /**
     * Batched form: one class resolution for the whole collection, the first element through the
     * single-object call and the remainder through the proxy's iterator method, with one cache
     * shared by both.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // Capacity follows the element count: a two-element list gives a 2-slot table with
        // threshold 1, so the map resizes as soon as a second entry is recorded.
        HashMap<RealmModel, Long> cache = new HashMap<>(objects.size());
        // For an empty collection the method returns without doing anything, so no exception
        // reports that an element type could not be resolved.
        if (iterator.hasNext()) {

            RealmModel object = iterator.next();
            // clazz is a plain Class<?> here; equals against the model classes behaves the same as
            // with the bounded type used in the other methods.
            Class<?> clazz;

            // Proxies subclass the model class, so use the superclass for them
            if (object instanceof RealmObjectProxy) {
                clazz = object.getClass().getSuperclass();
            } else {
                clazz = object.getClass();
            }

            // The io.realm prefix on the proxy names in this method has no effect inside package
            // io.realm; they are the same proxy classes used by simple name elsewhere.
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
                // SocialFeedPostItem is the 33rd test; a collection of them pays 33 comparisons
                // here and 33 in the second chain, 66 in all, once per call whatever its size.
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
                throw getMissingProxyClassException(clazz);
            }
            // Entered only when a second element exists; the shared iterator already points past
            // the first element written above.
            if (iterator.hasNext()) {
                // No element after the first is classified; the proxy's iterator method receives
                // all of them, so the one-class rule from the first chain applies here too.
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
                    // The same cache instance reaches this iterator call as the first element's
                    // call, so both steps record into one map.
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
                    throw getMissingProxyClassException(clazz);
                }

            }
        }
    }


    /**
     * Builds or updates one object of clazz from a JSONObject by passing realm, json and update to
     * that class's proxy; a JSONException raised while reading json propagates to the caller
     * unchanged, since no branch catches it.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Unlike copyOrUpdate and insert, this method checks clazz first, because the class
        // arrives as a parameter rather than being read from an object.
        checkClass(clazz);

        // The class comes from the caller, so no getSuperclass step applies; passing a proxy class
        // instead of its model class matches no branch and throws at the end.
        if (clazz.equals(FileAttachment.class)) {
            // Each proxy name is the model's full package with dots turned into underscores,
            // followed by RealmProxy. For example,
            // com.garnetec.core.attachments.dto.FileAttachment maps to
            // com_garnetec_core_attachments_dto_FileAttachmentRealmProxy. clazz.cast checks the
            // result at runtime: an object of another type throws ClassCastException, while null
            // passes through uncast.
            return clazz.cast(com_garnetec_core_attachments_dto_FileAttachmentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ActorConfiguration.class)) {
            // update is forwarded untouched; this method does not look for an existing row itself,
            // it only selects the proxy that receives the flag.
            return clazz.cast(com_garnetec_core_configuration_dto_ActorConfigurationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AppConfiguration.class)) {
            return clazz.cast(com_garnetec_core_configuration_dto_AppConfigurationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DataSettings.class)) {
            return clazz.cast(com_garnetec_core_configuration_dto_DataSettingsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Installation.class)) {
            return clazz.cast(com_garnetec_core_configuration_dto_InstallationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Language.class)) {
            return clazz.cast(com_garnetec_core_configuration_dto_LanguageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LocalizationString.class)) {
            return clazz.cast(com_garnetec_core_configuration_dto_LocalizationStringRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ServiceParams.class)) {
            return clazz.cast(com_garnetec_core_configuration_dto_ServiceParamsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AgendaItem.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_AgendaItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AreaCatalogItem.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_AreaCatalogItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(BaseItem.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_BaseItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(EventCatalogItem.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_EventCatalogItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FavoriteItem.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_FavoriteItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(GembaFeedPostItem.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_GembaFeedPostItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(GeneralCatalogItem.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_GeneralCatalogItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(HtmlPageItem.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_HtmlPageItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Item.class)) {
            // json is never inspected here; whether its fields fit the class is left entirely to
            // the proxy chosen by clazz.
            return clazz.cast(com_garnetec_core_dal_dto_ItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LastMessageItem.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_LastMessageItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MessageItem.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_MessageItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MessengerRoomItem.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_MessengerRoomItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(NewsBannerItem.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_NewsBannerItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(NewsCatalogItem.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_NewsCatalogItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(NotificationItem.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_NotificationItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OnboardingBlockItem.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_OnboardingBlockItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OnboardingPlanItem.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_OnboardingPlanItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OnboardingTaskItem.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_OnboardingTaskItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OnboardingUpdateCacheInfo.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_OnboardingUpdateCacheInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OnDemandInfo.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_OnDemandInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OnDemandItemInfo.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_OnDemandItemInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PhotoCatalogItem.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_PhotoCatalogItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RemovingFromBaseItem.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_RemovingFromBaseItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SelectedTagsInfo.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_SelectedTagsInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SocialFeedPostItem.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_SocialFeedPostItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TagItem.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_TagItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UserActivityItem.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_UserActivityItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UserProfileItem.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_UserProfileItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(VideoCatalogItem.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_VideoCatalogItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(WebviewBasicAuthentication.class)) {
            return clazz.cast(com_garnetec_core_dal_dto_WebviewBasicAuthenticationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(EventMemberships.class)) {
            return clazz.cast(com_garnetec_core_eventmemberships_dto_EventMembershipsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ParticipantsCacheInfo.class)) {
            return clazz.cast(com_garnetec_core_eventmemberships_dto_ParticipantsCacheInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UserEventsCacheInfo.class)) {
            return clazz.cast(com_garnetec_core_eventmemberships_dto_UserEventsCacheInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AnalyticsEvent.class)) {
            return clazz.cast(com_garnetec_core_utilities_analytics_dto_AnalyticsEventRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CommentCountInfo.class)) {
            return clazz.cast(com_garnetec_core_utilities_comments_dto_CommentCountInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ObjectViewEvent.class)) {
            return clazz.cast(com_garnetec_core_utilities_viewtracking_dto_ObjectViewEventRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ObjectViewInfo.class)) {
            return clazz.cast(com_garnetec_core_utilities_viewtracking_dto_ObjectViewInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // Thrown for a class outside the module before json is read, so a rejected call leaves
            // json and the realm untouched.
            throw getMissingProxyClassException(clazz);
        }
    }


    /**
     * Reads one object of clazz from an android.util.JsonReader through that class's proxy; unlike
     * the JSONObject form there is no update flag, and an IOException from the reader propagates
     * to the caller.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader) throws IOException {
        checkClass(clazz);

        // The reader is passed on at its current position; this method neither advances nor
        // inspects it, so the caller decides where in the stream the proxy starts reading.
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
        // No exception handling wraps the proxy call, so an IOException part-way through leaves
        // the reader wherever the proxy stopped consuming it.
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
            // SelectedTagsInfo is the 32nd test, so reading one from a stream costs 32 class
            // comparisons before the proxy consumes any input.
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
        if (clazz.equals(ObjectViewInfo.class)) {
            return clazz.cast(com_garnetec_core_utilities_viewtracking_dto_ObjectViewInfoRealmProxy.createUsingJsonStream(realm, reader));
        }
        // Thrown before the reader is touched, so for a foreign class no tokens are consumed from
        // the stream.
        throw getMissingProxyClassException(clazz);
    }


    /**
     * Makes an unmanaged copy of a managed object through the proxy's createDetachedCopy. Every
     * branch passes a starting depth of 0; only maxDepth and cache come from the caller.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The object is a proxy, so its superclass is the model class.
        Class<?> clazz = ((E) realmObject).getClass().getSuperclass();

        // For an unmanaged model object, getSuperclass yields whatever class the model extends,
        // which selects no branch here unless that class is itself one of the 45.
        if (clazz.equals(FileAttachment.class)) {
            // clazz is Class<?>, so clazz.cast returns Object and the (E) cast is unchecked at
            // compile time; at run time only clazz.cast checks the type.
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
            // MessageItem is the 19th test; a managed MessageItem reaches this branch after 19
            // comparisons, and the copy the proxy returns is cast back to the caller's type E.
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
            // cache is handed to the proxy as the caller's own map; this method neither creates
            // nor clears it, so a caller copying several objects can pass one map to every call.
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
        // Reached when realmObject's superclass is none of the 45 model classes, for example for
        // an unmanaged object whose model extends no model class.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Answers false for each of the 45 classes: none of this module's models is embedded, so
     * objects of all of them exist as top-level objects rather than only inside a parent.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // No class check runs first, and a class outside the set ends in the exception below
        // rather than false, so a false answer also means the class is known to this module.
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
        // A model class changed to embedded would need true in its branch here and a real update
        // in updateEmbeddedObject below, since both methods treat every class as not embedded.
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
        // Thrown for a class outside the module; false is never returned for an unknown class.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Never returns normally: each of the 45 known classes ends in getNotEmbeddedClassException
     * with its fully qualified name, and any other class in the missing-proxy exception. The
     * branch is chosen from managedObject's superclass, so managedObject must be a proxy.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedObject, E managedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // None of the module's model classes is embedded, so every known class is rejected
        Class clazz = managedObject.getClass().getSuperclass();
        // The names passed to the exception are string literals, so moving or renaming a model
        // class leaves the old name in these messages until each literal is changed, while the
        // class test itself follows the import.
        if (clazz.equals(FileAttachment.class)) {
            throw getNotEmbeddedClassException("com.garnetec.core.attachments.dto.FileAttachment");
        } else if (clazz.equals(ActorConfiguration.class)) {
            throw getNotEmbeddedClassException("com.garnetec.core.configuration.dto.ActorConfiguration");
        } else if (clazz.equals(AppConfiguration.class)) {
            throw getNotEmbeddedClassException("com.garnetec.core.configuration.dto.AppConfiguration");
        } else if (clazz.equals(DataSettings.class)) {
            throw getNotEmbeddedClassException("com.garnetec.core.configuration.dto.DataSettings");
        } else if (clazz.equals(Installation.class)) {
            throw getNotEmbeddedClassException("com.garnetec.core.configuration.dto.Installation");
        } else if (clazz.equals(Language.class)) {
            throw getNotEmbeddedClassException("com.garnetec.core.configuration.dto.Language");
        } else if (clazz.equals(LocalizationString.class)) {
            throw getNotEmbeddedClassException("com.garnetec.core.configuration.dto.LocalizationString");
        } else if (clazz.equals(ServiceParams.class)) {
            throw getNotEmbeddedClassException("com.garnetec.core.configuration.dto.ServiceParams");
        } else if (clazz.equals(AgendaItem.class)) {
            throw getNotEmbeddedClassException("com.garnetec.core.dal.dto.AgendaItem");
        } else if (clazz.equals(AreaCatalogItem.class)) {
            throw getNotEmbeddedClassException("com.garnetec.core.dal.dto.AreaCatalogItem");
        } else if (clazz.equals(BaseItem.class)) {
            throw getNotEmbeddedClassException("com.garnetec.core.dal.dto.BaseItem");
        } else if (clazz.equals(EventCatalogItem.class)) {
            throw getNotEmbeddedClassException("com.garnetec.core.dal.dto.EventCatalogItem");
        } else if (clazz.equals(FavoriteItem.class)) {
            throw getNotEmbeddedClassException("com.garnetec.core.dal.dto.FavoriteItem");
        } else if (clazz.equals(GembaFeedPostItem.class)) {
            throw getNotEmbeddedClassException("com.garnetec.core.dal.dto.GembaFeedPostItem");
        } else if (clazz.equals(GeneralCatalogItem.class)) {
            throw getNotEmbeddedClassException("com.garnetec.core.dal.dto.GeneralCatalogItem");
        } else if (clazz.equals(HtmlPageItem.class)) {
            throw getNotEmbeddedClassException("com.garnetec.core.dal.dto.HtmlPageItem");
        } else if (clazz.equals(Item.class)) {
            // Matching is on the Class object, so the message text has no effect on which branch
            // runs; it only names the class in the thrown exception.
            throw getNotEmbeddedClassException("com.garnetec.core.dal.dto.Item");
        } else if (clazz.equals(LastMessageItem.class)) {
            throw getNotEmbeddedClassException("com.garnetec.core.dal.dto.LastMessageItem");
        } else if (clazz.equals(MessageItem.class)) {
            throw getNotEmbeddedClassException("com.garnetec.core.dal.dto.MessageItem");
        } else if (clazz.equals(MessengerRoomItem.class)) {
            throw getNotEmbeddedClassException("com.garnetec.core.dal.dto.MessengerRoomItem");
        } else if (clazz.equals(NewsBannerItem.class)) {
            throw getNotEmbeddedClassException("com.garnetec.core.dal.dto.NewsBannerItem");
        } else if (clazz.equals(NewsCatalogItem.class)) {
            throw getNotEmbeddedClassException("com.garnetec.core.dal.dto.NewsCatalogItem");
        } else if (clazz.equals(NotificationItem.class)) {
            throw getNotEmbeddedClassException("com.garnetec.core.dal.dto.NotificationItem");
        } else if (clazz.equals(OnboardingBlockItem.class)) {
            throw getNotEmbeddedClassException("com.garnetec.core.dal.dto.OnboardingBlockItem");
        } else if (clazz.equals(OnboardingPlanItem.class)) {
            throw getNotEmbeddedClassException("com.garnetec.core.dal.dto.OnboardingPlanItem");
        } else if (clazz.equals(OnboardingTaskItem.class)) {
            throw getNotEmbeddedClassException("com.garnetec.core.dal.dto.OnboardingTaskItem");
        } else if (clazz.equals(OnboardingUpdateCacheInfo.class)) {
            throw getNotEmbeddedClassException("com.garnetec.core.dal.dto.OnboardingUpdateCacheInfo");
        } else if (clazz.equals(OnDemandInfo.class)) {
            throw getNotEmbeddedClassException("com.garnetec.core.dal.dto.OnDemandInfo");
        } else if (clazz.equals(OnDemandItemInfo.class)) {
            throw getNotEmbeddedClassException("com.garnetec.core.dal.dto.OnDemandItemInfo");
        } else if (clazz.equals(PhotoCatalogItem.class)) {
            throw getNotEmbeddedClassException("com.garnetec.core.dal.dto.PhotoCatalogItem");
        } else if (clazz.equals(RemovingFromBaseItem.class)) {
            throw getNotEmbeddedClassException("com.garnetec.core.dal.dto.RemovingFromBaseItem");
        } else if (clazz.equals(SelectedTagsInfo.class)) {
            throw getNotEmbeddedClassException("com.garnetec.core.dal.dto.SelectedTagsInfo");
        } else if (clazz.equals(SocialFeedPostItem.class)) {
            throw getNotEmbeddedClassException("com.garnetec.core.dal.dto.SocialFeedPostItem");
        } else if (clazz.equals(TagItem.class)) {
            throw getNotEmbeddedClassException("com.garnetec.core.dal.dto.TagItem");
        } else if (clazz.equals(UserActivityItem.class)) {
            throw getNotEmbeddedClassException("com.garnetec.core.dal.dto.UserActivityItem");
        } else if (clazz.equals(UserProfileItem.class)) {
            throw getNotEmbeddedClassException("com.garnetec.core.dal.dto.UserProfileItem");
        } else if (clazz.equals(VideoCatalogItem.class)) {
            throw getNotEmbeddedClassException("com.garnetec.core.dal.dto.VideoCatalogItem");
        } else if (clazz.equals(WebviewBasicAuthentication.class)) {
            throw getNotEmbeddedClassException("com.garnetec.core.dal.dto.WebviewBasicAuthentication");
        } else if (clazz.equals(EventMemberships.class)) {
            throw getNotEmbeddedClassException("com.garnetec.core.eventmemberships.dto.EventMemberships");
        } else if (clazz.equals(ParticipantsCacheInfo.class)) {
            throw getNotEmbeddedClassException("com.garnetec.core.eventmemberships.dto.ParticipantsCacheInfo");
        } else if (clazz.equals(UserEventsCacheInfo.class)) {
            throw getNotEmbeddedClassException("com.garnetec.core.eventmemberships.dto.UserEventsCacheInfo");
        } else if (clazz.equals(AnalyticsEvent.class)) {
            throw getNotEmbeddedClassException("com.garnetec.core.utilities.analytics.dto.AnalyticsEvent");
        } else if (clazz.equals(CommentCountInfo.class)) {
            throw getNotEmbeddedClassException("com.garnetec.core.utilities.comments.dto.CommentCountInfo");
        } else if (clazz.equals(ObjectViewEvent.class)) {
            throw getNotEmbeddedClassException("com.garnetec.core.utilities.viewtracking.dto.ObjectViewEvent");
        } else if (clazz.equals(ObjectViewInfo.class)) {
            throw getNotEmbeddedClassException("com.garnetec.core.utilities.viewtracking.dto.ObjectViewInfo");
        } else {
            // Reached when managedObject's superclass is not one of the 45 classes, for example
            // when a plain model object whose model extends no model class is passed instead of a
            // proxy.
            throw getMissingProxyClassException(clazz);
        }
    }


    /**
     * Returns a constant true; no field or argument affects the answer, so every call on every
     * instance reports the same value.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }

}
