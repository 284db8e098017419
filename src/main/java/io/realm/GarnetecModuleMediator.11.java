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
import java.util.Set;

/**
 * Realm mediator for this module's model classes. It dispatches on the exact model class, and a
 * class with no matching branch ends in a missing-proxy exception rather than being skipped.
 */
@RealmModule
class GarnetecModuleMediator extends RealmProxyMediator {
    /**
     * Callers reach this only for objects they expect to be embedded. Because no class in this
     * module is embedded, every path ends in an exception and nothing is ever copied from the
     * unmanaged object into the managed one.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedObject, E managedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // None of the module's model classes is embedded, so every known class is rejected
        Class clazz = managedObject.getClass().getSuperclass();
        // Managed instances are Realm proxy subclasses, so getSuperclass() yields the model class
        // itself. The comparisons use equals, not isAssignableFrom, so only an exact class
        // matches. Branch order therefore does not change the outcome, even when one model class
        // extends another. A new model class needs its own branch here, or it falls through to the
        // missing-proxy exception.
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
            throw getMissingProxyClassException(clazz);
        }
    }


    /**
     * Realm reads this flag to decide whether the model classes went through its build-time
     * transformer. Returning true declares that they did.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
