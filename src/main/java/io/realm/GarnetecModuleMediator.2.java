package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import java.util.List;
import java.util.Set;

/**
 * Maps each model class in this module to its simple name and to its proxy. A new model class
 * needs a branch in both getSimpleClassNameImpl and newInstance, checked in the same order. A
 * class matched in one method but not the other fails at run time, not at compile time.
 */
@RealmModule
class GarnetecModuleMediator extends RealmProxyMediator {

    /**
     * The model classes this module covers. Every class handled by the branches in this file is
     * expected to be in this set.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;

    /**
     * Returns the unqualified name for each model class, which drops the package. If two model
     * classes in different packages ever share a simple name, this method returns the same string
     * for both.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // Runs before any comparison, so a class rejected here never reaches the branches below.
        checkClass(clazz);

        // Matching uses Class.equals, which is identity, so only the exact class matches. A
        // subclass of a listed class, for example a proxy class passed back in, matches no branch
        // and ends in the missing-proxy exception.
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
        if (clazz.equals(com.garnetec.core.dal.dto.WebviewBasicAuthentication.class)) {
            return "WebviewBasicAuthentication";
        }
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
        // Reached only by a class that passed checkClass but has no branch above. Such a class is
        // in the module's set without a name mapping here.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Builds the proxy for a model class, bound to the given realm, row and column info. A class
     * outside the list below reaches the throw after the chain, after the context has already been
     * cleared by the finally block.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // One context object is fetched once and reused for set and clear. Both calls must act on
        // the same instance, so keep the clear in this method's finally block.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The context is filled before checkClass and before any proxy is constructed. That
            // way the finally block below clears it even when the class check fails, and every
            // proxy built in this call is created while the context holds this row.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Runs inside the try, after the context is set, so a rejected class still leaves the
            // context cleared.
            checkClass(clazz);

            // Class.cast checks the proxy against the requested class. Each branch must pair a
            // model class with the proxy named after that same class, or the cast throws
            // ClassCastException instead of returning.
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
            if (clazz.equals(com.garnetec.core.utilities.viewtracking.dto.ObjectViewInfo.class)) {
                return clazz.cast(new com_garnetec_core_utilities_viewtracking_dto_ObjectViewInfoRealmProxy());
            }
            // Same fallthrough as in getSimpleClassNameImpl: a class accepted by checkClass but
            // with no proxy branch ends here, and no object is created.
            throw getMissingProxyClassException(clazz);
        } finally {
            // Runs on every exit, including the exception from checkClass or the final throw.
            // Without it the row, realm and column info set here would stay in the context and be
            // seen by the next object built from it.
            objectContext.clear();
        }
    }

    /**
     * Returns the same set instance on every call, not a copy.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }
}
