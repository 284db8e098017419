/*
 * A small service locator: register maps a base type plus a string tag to an implementation class
 * and a Scope, or to a ready-made instance, and resolve turns a type, tag and constructor
 * arguments back into an object. resolve looks the key up in serviceImplMap; for Singleton scope
 * it first scans serviceBuilders for a builder with the same type, tag and deeply equal arguments
 * and reuses its cached object, otherwise it creates a ServiceBuilder that picks a public
 * constructor by the arguments' runtime classes through reflection. Only Singleton builders are
 * kept, so any other scope yields a new object on every resolve. registerActorViews fills the map
 * with navigation actor views keyed by their actor's canonical class name, and getAllTags searches
 * those tags by suffix. The instance register and the three-argument resolve are synchronized on
 * the class and also pass through a one-permit semaphore that is released before any constructor
 * runs.
 */
package com.garnetec.core.ioc;

import com.garnetec.core.mvna.actorviews.AgendaCatalogActorView;
import com.garnetec.core.mvna.actorviews.AgendaPageActorView;
import com.garnetec.core.mvna.actorviews.AppDiagnosticActorView;
import com.garnetec.core.mvna.actorviews.AreasPageActorView;
import com.garnetec.core.mvna.actorviews.BottomNavigationActorView;
import com.garnetec.core.mvna.actorviews.CatalogActorView;
import com.garnetec.core.mvna.actorviews.ContactsCatalogActorView;
import com.garnetec.core.mvna.actorviews.ContactsPageActorView;
import com.garnetec.core.mvna.actorviews.EditCommentActorView;
import com.garnetec.core.mvna.actorviews.EmptyNavigationActorView;
import com.garnetec.core.mvna.actorviews.EventsCalendarActorView;
import com.garnetec.core.mvna.actorviews.EventsCatalogActorView;
import com.garnetec.core.mvna.actorviews.EventsPageActorView;
import com.garnetec.core.mvna.actorviews.FallbackActorView;
import com.garnetec.core.mvna.actorviews.FeedbackFormActorView;
import com.garnetec.core.mvna.actorviews.GembaFeedActorView;
import com.garnetec.core.mvna.actorviews.GembaPostPageActorView;
import com.garnetec.core.mvna.actorviews.GembaTabsNavigationActorView;
import com.garnetec.core.mvna.actorviews.GeneralCatalogActorView;
import com.garnetec.core.mvna.actorviews.GeneralCatalogGroupedActorView;
import com.garnetec.core.mvna.actorviews.GeneralCatalogPageActorView;
import com.garnetec.core.mvna.actorviews.GeneralCatalogTilesActorView;
import com.garnetec.core.mvna.actorviews.HtmlPageActorView;
import com.garnetec.core.mvna.actorviews.ImagesCropActorView;
import com.garnetec.core.mvna.actorviews.InitLoadingScreenNavigationActorView;
import com.garnetec.core.mvna.actorviews.MediaViewerActorView;
import com.garnetec.core.mvna.actorviews.MenuListActorView;
import com.garnetec.core.mvna.actorviews.MenuNavigationActorView;
import com.garnetec.core.mvna.actorviews.NewGembaPostActorView;
import com.garnetec.core.mvna.actorviews.NewSocialPostActorView;
import com.garnetec.core.mvna.actorviews.NewsCatalogActorView;
import com.garnetec.core.mvna.actorviews.NewsPageActorView;
import com.garnetec.core.mvna.actorviews.NotificationsListActorView;
import com.garnetec.core.mvna.actorviews.NotificationsPageActorView;
import com.garnetec.core.mvna.actorviews.OnboardingApprenticeSelectActorView;
import com.garnetec.core.mvna.actorviews.OnboardingApprenticesListActorView;
import com.garnetec.core.mvna.actorviews.OnboardingTaskListActorView;
import com.garnetec.core.mvna.actorviews.OnboardingTaskPageActorView;
import com.garnetec.core.mvna.actorviews.PhotoCatalogActorView;
import com.garnetec.core.mvna.actorviews.PhotoViewerActorView;
import com.garnetec.core.mvna.actorviews.PinCodeActorView;
import com.garnetec.core.mvna.actorviews.QRScannerActorView;
import com.garnetec.core.mvna.actorviews.SegmentedNavigationActorView;
import com.garnetec.core.mvna.actorviews.SocialFeedActorView;
import com.garnetec.core.mvna.actorviews.SocialPostPageActorView;
import com.garnetec.core.mvna.actorviews.StackNavigationActorView;
import com.garnetec.core.mvna.actorviews.TabActorView;
import com.garnetec.core.mvna.actorviews.TabsNavigationActorView;
import com.garnetec.core.mvna.actorviews.TestNavigationActorView;
import com.garnetec.core.mvna.actorviews.UserProfileActorView;
import com.garnetec.core.mvna.actorviews.UserProfileEditActorView;
import com.garnetec.core.mvna.actorviews.VideoCatalogActorView;
import com.garnetec.core.mvna.actorviews.VideoPageActorView;
import com.garnetec.core.mvna.actorviews.VideoPlayerActorView;
import com.garnetec.core.mvna.actorviews.VideoTrimmingActorView;
import com.garnetec.core.mvna.actorviews.WebBrowserActorView;
import com.garnetec.core.mvna.actorviews.WebFormLoginActorView;
import com.garnetec.core.mvna.actorviews.YouTubeVideoPlayerActorView;
import com.garnetec.core.mvna.actorviews.base.BaseCatalogActorView;
import com.garnetec.core.mvna.actorviews.messenger.MessengerChatActorView;
import com.garnetec.core.mvna.actorviews.messenger.MessengerChatListActorView;
import com.garnetec.core.mvna.actorviews.messenger.MessengerNewChannelActorView;
import com.garnetec.core.mvna.actorviews.messenger.MessengerNewChatActorView;
import com.garnetec.core.mvna.actorviews.messenger.MessengerNewGroupChatActorView;
import com.garnetec.core.mvna.actorviews.messenger.MessengerRoomPageActorView;
import com.garnetec.core.mvna.actorviews.messenger.MessengerSelectRoomMemberActorView;
import com.garnetec.core.mvna.actorviews.messenger.RoomMembersCatalogActorView;
import com.garnetec.core.mvna.interfaces.NavigationActorView;
import com.garnetec.core.mvna.navigationactors.AgendaCatalogActor;
import com.garnetec.core.mvna.navigationactors.AgendaPageActor;
import com.garnetec.core.mvna.navigationactors.AppDiagnosticActor;
import com.garnetec.core.mvna.navigationactors.AreasPageActor;
import com.garnetec.core.mvna.navigationactors.BottomNavigationActor;
import com.garnetec.core.mvna.navigationactors.CatalogActor;
import com.garnetec.core.mvna.navigationactors.ContactsCatalogActor;
import com.garnetec.core.mvna.navigationactors.ContactsPageActor;
import com.garnetec.core.mvna.navigationactors.EditCommentActor;
import com.garnetec.core.mvna.navigationactors.EmptyNavigationActor;
import com.garnetec.core.mvna.navigationactors.EventsCalendarActor;
import com.garnetec.core.mvna.navigationactors.EventsCatalogActor;
import com.garnetec.core.mvna.navigationactors.EventsPageActor;
import com.garnetec.core.mvna.navigationactors.FallbackActor;
import com.garnetec.core.mvna.navigationactors.FeedbackFormActor;
import com.garnetec.core.mvna.navigationactors.GembaFeedActor;
import com.garnetec.core.mvna.navigationactors.GembaPostPageActor;
import com.garnetec.core.mvna.navigationactors.GembaTabsNavigationActor;
import com.garnetec.core.mvna.navigationactors.GeneralCatalogActor;
import com.garnetec.core.mvna.navigationactors.GeneralCatalogGroupedActor;
import com.garnetec.core.mvna.navigationactors.GeneralCatalogPageActor;
import com.garnetec.core.mvna.navigationactors.GeneralCatalogTilesActor;
import com.garnetec.core.mvna.navigationactors.HtmlPageActor;
import com.garnetec.core.mvna.navigationactors.ImagesCropActor;
import com.garnetec.core.mvna.navigationactors.InitLoadingScreenNavigationActor;
import com.garnetec.core.mvna.navigationactors.MediaViewerActor;
import com.garnetec.core.mvna.navigationactors.MenuListActor;
import com.garnetec.core.mvna.navigationactors.MenuNavigationActor;
import com.garnetec.core.mvna.navigationactors.NewGembaPostActor;
import com.garnetec.core.mvna.navigationactors.NewSocialPostActor;
import com.garnetec.core.mvna.navigationactors.NewsCatalogActor;
import com.garnetec.core.mvna.navigationactors.NewsPageActor;
import com.garnetec.core.mvna.navigationactors.NotificationsListActor;
import com.garnetec.core.mvna.navigationactors.NotificationsPageActor;
import com.garnetec.core.mvna.navigationactors.OnboardingApprenticeSelectActor;
import com.garnetec.core.mvna.navigationactors.OnboardingApprenticesListActor;
import com.garnetec.core.mvna.navigationactors.OnboardingTaskListActor;
import com.garnetec.core.mvna.navigationactors.OnboardingTaskPageActor;
import com.garnetec.core.mvna.navigationactors.PhotoCatalogActor;
import com.garnetec.core.mvna.navigationactors.PhotoViewerActor;
import com.garnetec.core.mvna.navigationactors.PinCodeActor;
import com.garnetec.core.mvna.navigationactors.QRScannerActor;
import com.garnetec.core.mvna.navigationactors.SegmentedNavigationActor;
import com.garnetec.core.mvna.navigationactors.SocialFeedActor;
import com.garnetec.core.mvna.navigationactors.SocialPostPageActor;
import com.garnetec.core.mvna.navigationactors.StackNavigationActor;
import com.garnetec.core.mvna.navigationactors.TabActor;
import com.garnetec.core.mvna.navigationactors.TabsNavigationActor;
import com.garnetec.core.mvna.navigationactors.TestNavigationActor;
import com.garnetec.core.mvna.navigationactors.UserProfileActor;
import com.garnetec.core.mvna.navigationactors.UserProfileEditActor;
import com.garnetec.core.mvna.navigationactors.VideoCatalogActor;
import com.garnetec.core.mvna.navigationactors.VideoPageActor;
import com.garnetec.core.mvna.navigationactors.VideoPlayerActor;
import com.garnetec.core.mvna.navigationactors.VideoTrimmingActor;
import com.garnetec.core.mvna.navigationactors.WebBrowserActor;
import com.garnetec.core.mvna.navigationactors.WebFormLoginActor;
import com.garnetec.core.mvna.navigationactors.YouTubeVideoPlayerActor;
import com.garnetec.core.mvna.navigationactors.base.BaseCatalogActor;
import com.garnetec.core.mvna.navigationactors.messenger.MessengerChatActor;
import com.garnetec.core.mvna.navigationactors.messenger.MessengerChatListActor;
import com.garnetec.core.mvna.navigationactors.messenger.MessengerNewChannelActor;
import com.garnetec.core.mvna.navigationactors.messenger.MessengerNewChatActor;
import com.garnetec.core.mvna.navigationactors.messenger.MessengerNewGroupChatActor;
import com.garnetec.core.mvna.navigationactors.messenger.MessengerRoomPageActor;
import com.garnetec.core.mvna.navigationactors.messenger.MessengerSelectRoomMemberActor;
import com.garnetec.core.mvna.navigationactors.messenger.RoomMembersCatalogActor;
import com.garnetec.core.utilities.GarnetecLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Semaphore;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/* scheme of how it works
Object obj = GarnetecIoC
                    .resolve(
                       serviceType, serviceName, params...
                    )
*/
public class GarnetecIoC {

    /**
     * The value stored per (base type, tag) key: which class to build and whether resolve may
     * reuse a built instance (Singleton) or must build a new one (any other scope).
     */
    private final static class ServiceInfo
    {
        private ServiceInfo(@Nonnull Class<?> implType, @Nonnull Scope scope)
        {
            this.implType = implType;
            this.scope = scope;
        }

        private Class<?> implType;
        private Scope scope;
    }

    /**
     * One permit, acquired at the start of the instance register and of the three-argument
     * resolve. Every release is guarded by availablePermits() == 0, so an acquire cut short by
     * interruption never pushes the count above one.
     */
    private final static Semaphore serviceBuildersSemaphore = new Semaphore(1);

    /**
     * Builds at most one object of implType through reflection, cast to baseType, and caches it.
     * Singleton builders are kept in serviceBuilders, where resolve matches them by baseType, tag
     * and paramsValues.
     */
    private final static class ServiceBuilder<TReturn>
    {
        /**
         * The argument array of the last construction attempt; it stays null for builders made
         * from a registered instance, since getInstance returns before reaching the assignment.
         */
        private Object[] paramsValues;
        /**
         * Runtime classes of paramsValues, in order; these select the constructor.
         */
        private Class[] paramsTypes;
        private Class<?> implType;
        private Class<TReturn> baseType;
        private String tag;
        /**
         * Once set, getInstance returns this without looking at its arguments; register(Class,
         * Object, String) fills it directly so no constructor is ever called.
         */
        private TReturn implementationInstance = null;

        private ServiceBuilder(@Nonnull Class<TReturn> baseType, @Nonnull Class<?> implType, String tag) {
            this.baseType = baseType;
            this.implType = implType;
            this.tag = tag;
        }

        /**
         * Returns the cached object, or builds one from params and caches it. Returns null on any
         * failure, leaving the cache empty so a later call tries again.
         */
        private TReturn getInstance(Object... params)
        {
            if(implementationInstance != null){
                return implementationInstance;
            }

            try {
                // Recorded before construction, so even a builder whose constructor failed still
                // matches a later resolve with the same arguments, and that call retries the
                // construction.
                paramsValues = params;

                ArrayList<Class<?>> classes = new ArrayList<Class<?>>();
                // A null array, as resolve(Class) passes, yields no types and leads to the
                // no-argument constructor, the same as an empty array.
                if (paramsValues != null) {
                    for (Object obj : paramsValues ) {
                        // A null element throws NullPointerException here, which the catch below
                        // turns into a logged error and a null result.
                        classes.add( obj.getClass() );
                    }
                }

                paramsTypes = classes.toArray(new Class[0]);
                Object instance;

                // Zero arguments, whether from a null or an empty array, need a public no-argument
                // constructor.
                if (paramsTypes.length == 0) {
                    instance = implType.getConstructor().newInstance();
                }
                else {
                    // getConstructor finds only public constructors whose parameter types equal
                    // these runtime classes exactly: a call with Integer 5 finds a (Integer)
                    // constructor but not (int) or (Number), and a subclass argument does not
                    // match a superclass parameter.
                    instance = implType.getConstructor(paramsTypes).newInstance( params );
                }

                // Class.cast throws ClassCastException when implType is not a subtype of baseType;
                // the catch below handles it like a construction failure.
                implementationInstance = baseType.cast(instance);
            }
            catch(Exception ex)
            {
                // Reflection errors, a wrong cast and exceptions thrown inside the constructor all
                // end here with only their message logged.
                GarnetecLogger.logError(TAG, "Instance creation exception: " + ex.getMessage() );
                return null;
            }

            return implementationInstance;
        }
    }
    /**
     * Used wherever a tag is null, so keys never hold a null tag, which ImplMapKey.equals and
     * getAllTags rely on.
     */
    public final static String SERVICE_DEFAULT_TAG = "";
    public final static String TAG = GarnetecIoC.class.getSimpleName();

    /**
     * Map key combining the requested base type with a tag; two keys are equal when both parts are
     * equal.
     */
    private final static class ImplMapKey
    {
        final Class<?> baseType;
        final String tag;

        ImplMapKey(Class<?> baseType, String tag)
        {
            this.baseType = baseType;
            this.tag = tag;
        }

        /**
         * Calls equals on tag without a null check, so both keys must carry non-null tags; the
         * register and resolve paths normalise null first.
         */
        public boolean equals(Object obj)
        {
            if (obj == null || !(obj instanceof ImplMapKey))
                return false;

            ImplMapKey that = ImplMapKey.class.cast(obj);

            return that.tag.equals(this.tag) && that.baseType.equals(this.baseType);
        }

        /**
         * Every key has the same hash, so all entries share one bucket and the map tells keys
         * apart by equals alone, comparing against the entries in that bucket.
         */
        public int hashCode()
        {
            return 123;
        }
    }

    /**
     * Holds the builders of Singleton resolutions and of registered instances; several may share a
     * type and tag when they were built with different arguments.
     */
    private static ArrayList<ServiceBuilder> serviceBuilders = new ArrayList<ServiceBuilder>();
    /**
     * One entry per (base type, tag); a later register for the same pair replaces the earlier one.
     */
    private static HashMap<ImplMapKey, ServiceInfo> serviceImplMap = new HashMap<>();

    /**
     * Registers each actor view as a NavigationActorView, tagged with its matching actor's
     * canonical class name and Scope.Unique. For example, resolve(NavigationActorView.class,
     * NewsPageActor.class.getCanonicalName(), args) builds a fresh NewsPageActorView each call.
     * Every tag below is distinct, so the order of the calls does not matter. Calling the method
     * again only replaces the same entries.
     */
    public static void registerActorViews() {
        register(
                NavigationActorView.class,
                InitLoadingScreenNavigationActorView.class,
                InitLoadingScreenNavigationActor.class.getCanonicalName(),
                Scope.Unique
        );
        // The base actor's canonical name includes its base subpackage, so its tag is a different
        // string from that of any actor with the same simple name in another package.
        register(
            NavigationActorView.class,
            BaseCatalogActorView.class,
            BaseCatalogActor.class.getCanonicalName(),
            Scope.Unique);

        register(
            NavigationActorView.class,
            AreasPageActorView.class,
            AreasPageActor.class.getCanonicalName(),
                Scope.Unique);

        register(
            NavigationActorView.class,
            CatalogActorView.class,
            CatalogActor.class.getCanonicalName(),
                Scope.Unique);

        register(
            NavigationActorView.class,
            ContactsCatalogActorView.class,
            ContactsCatalogActor.class.getCanonicalName(),
                Scope.Unique);

        register(
            NavigationActorView.class,
            ContactsPageActorView.class,
            ContactsPageActor.class.getCanonicalName(),
                Scope.Unique);

        register(
            NavigationActorView.class,
            EmptyNavigationActorView.class,
            EmptyNavigationActor.class.getCanonicalName(),
                Scope.Unique);

        register(
            NavigationActorView.class,
            AgendaCatalogActorView.class,
            AgendaCatalogActor.class.getCanonicalName(),
                Scope.Unique);

        register(
            NavigationActorView.class,
            EventsCatalogActorView.class,
            EventsCatalogActor.class.getCanonicalName(),
                Scope.Unique);

        register(
            NavigationActorView.class,
            EventsPageActorView.class,
            EventsPageActor.class.getCanonicalName(),
                Scope.Unique);

        register(
            NavigationActorView.class,
            AgendaPageActorView.class,
            AgendaPageActor.class.getCanonicalName(),
                Scope.Unique);

        // Registered like the others; the tag for this view is FallbackActor's canonical name.
        register(
            NavigationActorView.class,
            FallbackActorView.class,
            FallbackActor.class.getCanonicalName(),
                Scope.Unique);

        register(
            NavigationActorView.class,
            FeedbackFormActorView.class,
            FeedbackFormActor.class.getCanonicalName(),
                Scope.Unique);

        register(
            NavigationActorView.class,
            HtmlPageActorView.class,
            HtmlPageActor.class.getCanonicalName(),
                Scope.Unique);

        register(
            NavigationActorView.class,
                MenuNavigationActorView.class,
                MenuNavigationActor.class.getCanonicalName(),
                Scope.Unique);

        register(
            NavigationActorView.class,
            NewsCatalogActorView.class,
            NewsCatalogActor.class.getCanonicalName(),
                Scope.Unique);

        register(
            NavigationActorView.class,
            NewsPageActorView.class,
            NewsPageActor.class.getCanonicalName(),
                Scope.Unique);

        register(
            NavigationActorView.class,
            PhotoCatalogActorView.class,
            PhotoCatalogActor.class.getCanonicalName(),
                Scope.Unique);

        register(NavigationActorView.class,
            PhotoViewerActorView.class,
            PhotoViewerActor.class.getCanonicalName(),
            Scope.Unique);

        register(NavigationActorView.class,
            StackNavigationActorView.class,
            StackNavigationActor.class.getCanonicalName(),
            Scope.Unique
        );

        register(NavigationActorView.class,
            TabActorView.class,
            TabActor.class.getCanonicalName(),
            Scope.Unique);

        register(NavigationActorView.class,
            TabsNavigationActorView.class,
            TabsNavigationActor.class.getCanonicalName(),
            Scope.Unique);

        register(NavigationActorView.class,
            TestNavigationActorView.class,
            TestNavigationActor.class.getCanonicalName(),
            Scope.Unique);

        register(NavigationActorView.class,
            UserProfileActorView.class,
            UserProfileActor.class.getCanonicalName(),
            Scope.Unique);

        register(NavigationActorView.class,
            UserProfileEditActorView.class,
            UserProfileEditActor.class.getCanonicalName(),
            Scope.Unique);

        register(NavigationActorView.class, VideoCatalogActorView.class,
            VideoCatalogActor.class.getCanonicalName(),
            Scope.Unique);

        register(NavigationActorView.class,
            VideoPlayerActorView.class,
            VideoPlayerActor.class.getCanonicalName(),
            Scope.Unique);

        register(NavigationActorView.class,
                WebBrowserActorView.class,
                WebBrowserActor.class.getCanonicalName(),
                Scope.Unique);

        register(NavigationActorView.class,
                WebFormLoginActorView.class,
                WebFormLoginActor.class.getCanonicalName(),
                Scope.Unique);

        // Messenger actors live in the messenger subpackage, so their tags carry that package in
        // the canonical name.
        register(NavigationActorView.class,
                MessengerChatActorView.class,
                MessengerChatActor.class.getCanonicalName(),
                Scope.Unique);

        register(NavigationActorView.class,
                MessengerChatListActorView.class,
                MessengerChatListActor.class.getCanonicalName(),
                Scope.Unique);

        register(NavigationActorView.class,
                MessengerNewChatActorView.class,
                MessengerNewChatActor.class.getCanonicalName(),
                Scope.Unique);

        register(NavigationActorView.class,
                BottomNavigationActorView.class,
                BottomNavigationActor.class.getCanonicalName(),
                Scope.Unique);

        register(NavigationActorView.class,
                MessengerNewGroupChatActorView.class,
                MessengerNewGroupChatActor.class.getCanonicalName(),
                Scope.Unique);

        register(NavigationActorView.class,
                MessengerRoomPageActorView.class,
                MessengerRoomPageActor.class.getCanonicalName(),
                Scope.Unique);

        register(NavigationActorView.class,
                MessengerSelectRoomMemberActorView.class,
                MessengerSelectRoomMemberActor.class.getCanonicalName(),
                Scope.Unique);

        register(NavigationActorView.class,
                GeneralCatalogActorView.class,
                GeneralCatalogActor.class.getCanonicalName(),
                Scope.Unique);

        register(NavigationActorView.class,
                GeneralCatalogPageActorView.class,
                GeneralCatalogPageActor.class.getCanonicalName(),
                Scope.Unique);

        register(NavigationActorView.class,
                SocialFeedActorView.class,
                SocialFeedActor.class.getCanonicalName(),
                Scope.Unique);

        register(NavigationActorView.class,
                NewSocialPostActorView.class,
                NewSocialPostActor.class.getCanonicalName(),
                Scope.Unique);

        register(NavigationActorView.class,
                MenuListActorView.class,
                MenuListActor.class.getCanonicalName(),
                Scope.Unique);

        register(NavigationActorView.class,
                SegmentedNavigationActorView.class,
                SegmentedNavigationActor.class.getCanonicalName(),
                Scope.Unique);

        register(NavigationActorView.class,
                NotificationsListActorView.class,
                NotificationsListActor.class.getCanonicalName(),
                Scope.Unique);

        register(NavigationActorView.class,
                NotificationsPageActorView.class,
                NotificationsPageActor.class.getCanonicalName(),
                Scope.Unique);

        register(NavigationActorView.class,
                QRScannerActorView.class,
                QRScannerActor.class.getCanonicalName(),
                Scope.Unique);

        register(NavigationActorView.class,
                MessengerNewChannelActorView.class,
                MessengerNewChannelActor.class.getCanonicalName(),
                Scope.Unique);


        register(NavigationActorView.class,
                YouTubeVideoPlayerActorView.class,
                YouTubeVideoPlayerActor.class.getCanonicalName(),
                Scope.Unique);

        register(NavigationActorView.class,
                SocialPostPageActorView.class,
                SocialPostPageActor.class.getCanonicalName(),
                Scope.Unique);

        // Also from the messenger subpackage even though its name has no Messenger prefix;
        // getAllTags suffix searches still match it by its simple name.
        register(NavigationActorView.class,
                RoomMembersCatalogActorView.class,
                RoomMembersCatalogActor.class.getCanonicalName(),
                Scope.Unique);

        register(NavigationActorView.class,
                OnboardingTaskListActorView.class,
                OnboardingTaskListActor.class.getCanonicalName(),
                Scope.Unique);

        register(NavigationActorView.class,
                OnboardingApprenticeSelectActorView.class,
                OnboardingApprenticeSelectActor.class.getCanonicalName(),
                Scope.Unique);


        register(NavigationActorView.class,
                OnboardingTaskPageActorView.class,
                OnboardingTaskPageActor.class.getCanonicalName(),
                Scope.Unique);


        register(NavigationActorView.class,
                AppDiagnosticActorView.class,
                AppDiagnosticActor.class.getCanonicalName(),
                Scope.Unique);


        register(NavigationActorView.class,
                GeneralCatalogTilesActorView.class,
                GeneralCatalogTilesActor.class.getCanonicalName(),
                Scope.Unique);

        register(NavigationActorView.class,
                EditCommentActorView.class,
                EditCommentActor.class.getCanonicalName(),
                Scope.Unique);


        register(NavigationActorView.class,
                OnboardingApprenticesListActorView.class,
                OnboardingApprenticesListActor.class.getCanonicalName(),
                Scope.Unique);


        register(NavigationActorView.class,
                GembaPostPageActorView.class,
                GembaPostPageActor.class.getCanonicalName(),
                Scope.Unique);

        register(NavigationActorView.class,
                GembaFeedActorView.class,
                GembaFeedActor.class.getCanonicalName(),
                Scope.Unique);

        register(NavigationActorView.class,
                NewGembaPostActorView.class,
                NewGembaPostActor.class.getCanonicalName(),
                Scope.Unique);

        register(NavigationActorView.class,
                GembaTabsNavigationActorView.class,
                GembaTabsNavigationActor.class.getCanonicalName(),
                Scope.Unique);

        register(NavigationActorView.class,
                EventsCalendarActorView.class,
                EventsCalendarActor.class.getCanonicalName(),
                Scope.Unique);

        register(NavigationActorView.class,
                VideoTrimmingActorView.class,
                VideoTrimmingActor.class.getCanonicalName(),
                Scope.Unique);

        register(NavigationActorView.class,
                VideoPageActorView.class,
                VideoPageActor.class.getCanonicalName(),
                Scope.Unique);

        register(NavigationActorView.class,
                ImagesCropActorView.class,
                ImagesCropActor.class.getCanonicalName(),
                Scope.Unique);

        register(NavigationActorView.class,
                GeneralCatalogGroupedActorView.class,
                GeneralCatalogGroupedActor.class.getCanonicalName(),
                Scope.Unique);

        register(NavigationActorView.class,
                PinCodeActorView.class,
                PinCodeActor.class.getCanonicalName(),
                Scope.Unique);

        // The last pair; a new view needs its own call here with its actor's canonical name before
        // resolve can find it.
        register(NavigationActorView.class,
                MediaViewerActorView.class,
                MediaViewerActor.class.getCanonicalName(),
                Scope.Unique);
    }

    /**
     * A null tag becomes SERVICE_DEFAULT_TAG. Only the map entry changes: builders already in
     * serviceBuilders stay put, so if the new entry is Singleton, an object built earlier for this
     * key is still returned when its arguments match.
     */
    public static void register(Class<?> baseType, Class<?> implType,
                                String tagName, Scope scope)
    {
        if (tagName == null)
            tagName = SERVICE_DEFAULT_TAG;

        ImplMapKey key = new ImplMapKey(baseType, tagName);

        // Removing first and then putting stores the new key object as well as the new
        // ServiceInfo; put alone would keep the old key object.
        if ( serviceImplMap.containsKey(key) ) {

            serviceImplMap.remove(key);
        }

        serviceImplMap.put(key, new ServiceInfo(implType, scope));
    }

    /**
     * Same as the four-argument form under the default tag.
     */
    public static void register(Class<?> baseType, Class<?> implType, Scope scope)
    {
        register(baseType, implType, SERVICE_DEFAULT_TAG, scope);
    }

    /**
     * Makes implInstance the answer for baseType and tagName. implInstance must be non-null
     * because its class is read below.
     */
    public static synchronized <T> void register(Class<T> baseType, Object implInstance, String tagName)
    {
        try {
            serviceBuildersSemaphore.acquire();
        } catch (InterruptedException e) {
            // On interruption the method goes on without a permit; the guarded release at the end
            // then leaves the count at one.
            GarnetecLogger.logError(TAG, e);
        }

        if (tagName == null)
            tagName = SERVICE_DEFAULT_TAG;

        // An instance registered again for the same type and tag (a recreated activity) replaces
        // the earlier one, which resolve would otherwise keep returning.
        for (Iterator<ServiceBuilder> builders = serviceBuilders.iterator(); builders.hasNext(); ) {
            ServiceBuilder registered = builders.next();
            // Class objects are compared by identity, which for classes from the same loader
            // matches equals.
            if (registered.baseType == baseType && registered.tag.equals(tagName)) {
                builders.remove();
            }
        }
        // The builder's implType is the instance's runtime class, which also becomes the
        // implementation class in the map.
        ServiceBuilder builder = new ServiceBuilder<T>(baseType, implInstance.getClass(), tagName);
        // paramsValues stays null, so resolve's cache scan matches this builder only when the
        // params array passed to it is itself null, as resolve(Class) passes.
        builder.implementationInstance = implInstance;
        serviceBuilders.add(builder);
        // The implementation entry is added under the same tag with Singleton scope.
        // Resolving through it reaches the cache scan that finds the builder added above.
        register(baseType, implInstance.getClass(), tagName, Scope.Singleton);

        // Released only if a permit is actually held, keeping the semaphore at one permit at most.
        if (serviceBuildersSemaphore.availablePermits() == 0)
        {
            serviceBuildersSemaphore.release();
        }
    }

    /**
     * Instance registration under the default tag.
     */
    public static <T> void register(Class<T> baseType, Object implInstance)
    {
        register(baseType, implInstance, SERVICE_DEFAULT_TAG);
    }

    /**
     * Passes null as the params array itself, not an array holding null, so it matches instances
     * registered with register(Class, Object) and, otherwise, builds through the no-argument
     * constructor.
     */
    public static <TReturn> TReturn resolve( final Class<TReturn> serviceBaseType)
    {
        return resolve(serviceBaseType, SERVICE_DEFAULT_TAG, null);
    }

    /**
     * Resolves under the default tag; with no extra arguments params is an empty array, which
     * deepEquals does not treat as equal to null.
     */
    public static <TReturn> TReturn resolve( final Class<TReturn> serviceBaseType,
                                             final Object ... params)
    {
        return resolve(serviceBaseType, null, params);
    }

    /**
     * Returns null when nothing is registered for the key or when construction fails. For
     * Singleton scope it reuses the first matching builder, or adds a new one to the cache; for
     * any other scope it builds a new object that is not cached.
     */
    public static synchronized <TReturn> TReturn resolve( final Class<TReturn> serviceBaseType, String tagName, final Object ... params)
    {
        try {
            serviceBuildersSemaphore.acquire();
        } catch (InterruptedException e) {
            GarnetecLogger.logError(TAG, e);
        }

        // Null tags map to the default tag, as register does, so both sides build the same key.
        if (tagName == null)
            tagName = SERVICE_DEFAULT_TAG;

        ImplMapKey lookupKey = new ImplMapKey(serviceBaseType, tagName);

        // Unregistered key: the permit is given back before returning null, otherwise the next
        // resolve or instance register would block.
        if ( !serviceImplMap.containsKey(lookupKey) ) {

            if (serviceBuildersSemaphore.availablePermits() == 0)
            {
                serviceBuildersSemaphore.release();
            }

            return null;
        }

        ServiceInfo info = serviceImplMap.get(lookupKey);

        // Only Singleton entries look for an existing builder; every other scope skips straight to
        // building a new one.
        if (info.scope == Scope.Singleton)
        {
            for (final ServiceBuilder serviceInfo : serviceBuilders )
            {
                if ( serviceInfo.baseType == serviceBaseType
                        && serviceInfo.tag.equals(tagName)
                )
                {
                    // deepEquals compares element by element, descending into nested arrays. A
                    // builder made with ("a", 1) is reused for ("a", 1) but not for ("a", 2); the
                    // latter falls through and adds a second builder, so both objects coexist
                    // under one type and tag.
                    if (Arrays.deepEquals(params, serviceInfo.paramsValues)) {

                        // The permit goes back before getInstance, because a builder whose earlier
                        // construction failed will try again, and that constructor may itself call
                        // resolve.
                        if (serviceBuildersSemaphore.availablePermits() == 0)
                        {
                            serviceBuildersSemaphore.release();
                        }

                        // getInstance returns null after a failed retry, and cast(null) passes
                        // that null through.
                        return serviceBaseType.cast(serviceInfo.getInstance(params));
                    }
                }
            }
        }

        ServiceBuilder<TReturn> builder = new ServiceBuilder<TReturn>(serviceBaseType, info.implType, tagName);

        // Added before construction, so a failed Singleton build stays listed with its arguments
        // and is retried by the next resolve with equal arguments.
        if (info.scope == Scope.Singleton)
        {
            serviceBuilders.add(builder);
        }

        // Released before the constructor runs: Semaphore is not reentrant, so a constructor that
        // calls resolve on this thread would block forever on the permit. The class monitor is
        // reentrant and allows such nested calls.
        if (serviceBuildersSemaphore.availablePermits() == 0)
        {
            serviceBuildersSemaphore.release();
        }

        // Builds outside the permit but still inside the synchronized method, so only one thread
        // constructs through resolve at a time.
        return builder.getInstance(params);
    }

    // Returns all registered tags that end with the given name
    @Nullable
    public static List<String> getAllTags(@Nullable final String name){
        // A null name gives null rather than an empty list.
        if(name == null){
            return null;
        }
        // An empty map also gives null; once entries exist the result is a list, empty when
        // nothing matches.
        if(serviceImplMap != null && !serviceImplMap.isEmpty()){
            List<String> result = new ArrayList<>();
            for (Map.Entry<ImplMapKey, ServiceInfo> pair : serviceImplMap.entrySet()) {
                // tags are canonical class names, so match by suffix
                ImplMapKey key = pair.getKey();
                // Suffix matching can return several tags: "TabsNavigationActor" matches both
                // TabsNavigationActor's and GembaTabsNavigationActor's canonical names, and
                // "CatalogActor" matches every catalog actor. The order follows HashMap iteration,
                // which need not be registration order, and tags under any base type are included.
                if(key != null && key.tag.endsWith(name)){
                    result.add(key.tag);
                }
            }
            return result;
        }
        return null;
    }
}
