/*
 * Gives each screen-level actor shared base behaviour. init turns the actor's JSON parameters into
 * a string dictionary, and initParams reads the style, inheritance and auth keys from it.
 * getCommonCSS and getColorScheme resolve styling through a priority chain: own override, then the
 * owning stack, then the parent, with app configuration and defaults as final fallbacks. Resolved
 * colours are cached per actor. Three listener queues, for dismiss, destroy and resume, carry view
 * lifecycle events, and presentModalActor wires them so a modal actor hears its own navigation
 * callbacks. A pending navigation URL is opened once, when configuration updating reports a result
 * after onResume has registered its listener.
 */
package com.garnetec.core.mvna.navigationactors.base;

import android.os.Bundle;

import androidx.databinding.BaseObservable;

import com.garnetec.core.configuration.AppConfigurationManager;
import com.garnetec.core.configuration.UpdateResultListener;
import com.garnetec.core.configuration.dto.AppConfiguration;
import com.garnetec.core.configuration.dto.UpdateResult;
import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.ioc.DependencyResolver;
import com.garnetec.core.mvna.actorviews.base.BaseNavigationActorView;
import com.garnetec.core.mvna.interfaces.ApplicationLifecycleManager;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.interfaces.NavigationActorView;
import com.garnetec.core.mvna.interfaces.NavigationController;
import com.garnetec.core.mvna.interfaces.ShowModalViewClosure;
import com.garnetec.core.mvna.interfaces.ViewDestroyListener;
import com.garnetec.core.mvna.interfaces.ViewDismissListener;
import com.garnetec.core.mvna.interfaces.ViewResumeListener;
import com.garnetec.core.mvna.navigationactors.BottomNavigationActor;
import com.garnetec.core.mvna.navigationactors.MenuNavigationActor;
import com.garnetec.core.mvna.navigationactors.StackNavigationActor;
import com.garnetec.core.mvna.navigationactors.TabsNavigationActor;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.ColorSchemeUtils;
import com.garnetec.core.utilities.ColorUtils;
import com.garnetec.core.utilities.LocalizationManager;
import com.garnetec.core.utilities.NavigationActorUtils;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.garnetec.core.utilities.deeplinks.UrlResolver;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * BaseNavigationActor has some useful method for work with UI.
 */

public abstract class BaseNavigationActor extends BaseObservable {

    /**
     * JSON keys read by initParams. The two boolean keys go through Boolean.parseBoolean, so any
     * value other than "true" (ignoring case) becomes false.
     */
    public static final String JSON_USE_INHERITANCE_KEY = "isUseInheritance";
    public static final String JSON_OVERRIDE_COLOR_SCHEME_KEY = "overridedColorScheme";
    public static final String JSON_OVERRIDE_COMMON_CSS_KEY = "overridedCommonCss";
    public static final String JSON_AUTH_REQUIRED_KEY = "isAuthRequired";

    private String actorHash;
    /**
     * Stays -1 until a setActorId overload runs. init logs whatever value is here, and
     * isChildRootSNA compares these ids.
     */
    private int actorId = -1;
    /**
     * Pending link, consumed by openRequestedLink, which clears it whether or not it could be
     * opened.
     */
    private String navigationUrl;
    /**
     * parent and navigationController are the two links that getCommonCSS and getColorScheme
     * follow when inheriting.
     */
    private BaseNavigationActor parent;
    private NavigationController navigationController;
    private boolean isShowAsDialog = false;
    /**
     * Empty until init replaces it, so initParams finds no keys if it runs before init.
     */
    protected Map<String, String> jsonDictionary = new HashMap<>();
    /**
     * In all three queues, a listener that returns true from its callback is removed after being
     * notified, making it one-shot. LinkedBlockingQueue iterators are weakly consistent, so
     * listeners can be added during notification without a ConcurrentModificationException.
     */
    private LinkedBlockingQueue<ViewDestroyListener> viewDestroyListeners = new LinkedBlockingQueue<>();
    private LinkedBlockingQueue<ViewDismissListener> viewDismissListeners = new LinkedBlockingQueue<>();
    private LinkedBlockingQueue<ViewResumeListener> viewResumeListeners = new LinkedBlockingQueue<>();
    private String overrideColorScheme;
    private String overrideCommonCss;
    /**
     * Defaults to true, so inheritance applies unless the JSON sets isUseInheritance to something
     * other than "true".
     */
    private boolean useInheritance = true;
    private boolean hasOptionsMenu = true;
    private boolean actorCollectionDataNotLoaded = false;
    private boolean isLoadingData = false;
    private boolean authRequired = false;
    /**
     * Set by presentModalActor and cleared by the dismiss listener it installs.
     * closePresentedModalActor acts only while this is set.
     */
    private NavigationActorView presentedModalActorView;
    private UpdateResultListener configurationUpdateResultListener;
    /**
     * While true, actualizeActorData returns at once without scheduling any work.
     */
    private boolean needReloadItems;

    /**
     * Lazy caches filled on the first getter call and never reset in this class. Later changes to
     * parent, controller or overrides do not change a colour that has already been read.
     */
    private Integer panelBackgroundColor;
    private Integer panelForegroundColor;
    private Integer panelAccentColor;

    private Integer accentColor;
    private Integer accentSecondaryColor;

    /**
     * Assigned from outside this class. Each call site checks for null and skips the action when a
     * closure is unset.
     */
    public ShowModalViewClosure showModalViewClosure;
    public ExecuteOnViewClosure navigationButtonClosure;
    public ExecuteOnViewClosure showRefreshPanelClosure;

    /**
     * Inits all parameters, used in Actor's JSON
     * This method is final and is calling when actor is initializing.
     * If you want to override this method, please, override @link !BaseNavigationActor#initParams() method.
     * @param jsonParams - parameters, used in Actor's JSON
     * @return - true in successful case.
     */
    public final boolean init(@Nonnull final String jsonParams) {
        // Logged before parsing. actor_id is the current actorId, which is -1 if no id was set
        // before init.
        Bundle bundle = new Bundle();
        bundle.putString("actor_name", this.getClass().getSimpleName());
        bundle.putInt("actor_id", this.getActorId());
        bundle.putString("actor_parameters", jsonParams);
        GarnetecLogger.logEvent("actor_initialization", bundle);

        // The dictionary is replaced before initParams runs, so subclass overrides of initParams
        // see the parsed values.
        this.jsonDictionary = NavigationActorUtils.generateNavigationActorDictionary(jsonParams);
        // afterInit runs whether initParams succeeded or not; only the initParams result is
        // returned.
        final boolean initResult = initParams();
        afterInit();
        return initResult;
    }

    /**
     * Hook for subclasses, called after initParams. It is empty here.
     */
    protected void afterInit() {

    }

    /**
     * Inits all parameters, used in Actor's JSON
     * If you want to add new initial setting, please, override this method.
     * @return - true in successful case.
     */
    protected boolean initParams() {
        // Only keys that are present change a field. Missing keys keep the defaults: no overrides,
        // inheritance on, auth not required.
        if (jsonDictionary.containsKey(JSON_OVERRIDE_COLOR_SCHEME_KEY)) {
            this.setOverrideColorScheme(jsonDictionary.get(JSON_OVERRIDE_COLOR_SCHEME_KEY));
        }

        if (jsonDictionary.containsKey(JSON_OVERRIDE_COMMON_CSS_KEY)) {
            this.setOverrideCommonCss(jsonDictionary.get(JSON_OVERRIDE_COMMON_CSS_KEY));
        }

        if (jsonDictionary.containsKey(JSON_USE_INHERITANCE_KEY)) {
            this.setUseInheritance(Boolean.parseBoolean(jsonDictionary.get(JSON_USE_INHERITANCE_KEY)));
        }

        if (jsonDictionary.containsKey(JSON_AUTH_REQUIRED_KEY)) {
            this.setAuthRequired(Boolean.parseBoolean(jsonDictionary.get(JSON_AUTH_REQUIRED_KEY)));
        }

        return true;
    }

    /**
     * Returns common CSS of the Actor, or inherited from Stack or Parent Actor.
     * @return - common CSS
     */
    @Nullable
    public String getCommonCSS(boolean checkInheritance) {
        // Own override wins. With inheritance on, a stack controller is asked for its first CSS.
        // The parent is consulted only when the controller is not a stack, so a null answer from
        // the stack does not fall through to the parent.
        String commonCss = null;

        if (this.getOverrideCommonCss() != null) {
            commonCss = this.getOverrideCommonCss();
        } else if (checkInheritance) {
            if (navigationController != null && navigationController instanceof StackNavigationActor) {
                commonCss = ((StackNavigationActor) navigationController).getFirstCommonCSSFromStack();
            } else if (parent != null) {
                commonCss = parent.getCommonCSS(true);
            }
        }

        return commonCss;
    }

    /**
     * Returns common CSS for current Actor with Actor's or Configuration's priorities.
     * @return - common CSS
     */
    @Nullable
    public String getCurrentCommonCSS() {
        // Common CSS from Actor, Stack or Parent Actor.
        String resCss = getCommonCSS(this.isUseInheritance());

        // Common CSS from configuration if exist.
        AppConfiguration configuration = AppConfigurationManager.isInitialized() ? AppConfigurationManager.getInstance().getCurrentConfiguration() : null;
        // Null when the manager is not initialized or it has no current configuration.
        String confCss = configuration != null ? configuration.getCommonCss() : null;


        // Configuration CSS is prepended to the actor CSS. For example, "a{}" and "b{}" give
        // "a{}b{}". If only the configuration CSS is non-empty it is used alone. If the actor CSS
        // is null and the configuration CSS is empty, null is returned.
        if (resCss != null && confCss != null) {
            resCss = confCss + resCss;
        } else if (confCss != null && !confCss.isEmpty()) {
            resCss = confCss;
        }

        return resCss;
    }

    /**
     * Returns color scheme map for current navigation actor with Actor's or Parent Actor/Stack/Configuration priorities. The result contains keys/colors, parsed from overrideColorScheme parameter or Color Scheme JSON value.
     * @return - Color scheme map
     */
    @Nullable
    public Map<String, String> getColorScheme(boolean checkInheritance) {
        // Checking for Color inheritance
        if (parent != null && parent instanceof TabsNavigationActor && !(parent instanceof MenuNavigationActor)) {
            // Under a tabs parent that is not a menu, the actor's own override and the
            // checkInheritance flag are ignored, and the parent's inherited scheme is returned.
            return this.parent.getColorScheme(true);
        }

        // If current actor is Tab, we should return it's own Color Scheme.
        if (navigationController != null && navigationController instanceof StackNavigationActor
                && ((StackNavigationActor) navigationController).getParent() != null
                && ((StackNavigationActor) navigationController).getParent() instanceof BottomNavigationActor) {
            // Inside a stack that belongs to bottom navigation, the stack's first actor uses its
            // own override or the stack's inherited scheme. Any other actor gets the stack's first
            // scheme only with inheritance on, otherwise null, even if it has its own override.
            if (((StackNavigationActor) navigationController).getFirstActor() != null
                    && ((StackNavigationActor) navigationController).getFirstActor().equals(this)) {
                Map<String, String> colorSchemeMap = null;
                if (this.getOverrideColorScheme() != null) {
                    colorSchemeMap = ColorSchemeUtils.getInstance().parseColorSchemeMap(this.getOverrideColorScheme());
                } else {
                    colorSchemeMap = ((StackNavigationActor) navigationController).getColorScheme(true);
                }
                return colorSchemeMap;
            } else if (checkInheritance) {
                return ((StackNavigationActor) navigationController).getFirstColorSchemeFromStack();
            }
            return null;
        }

        // General case, same order as getCommonCSS: own override parsed, then stack controller,
        // then parent only when the controller is not a stack.
        if (this.getOverrideColorScheme() != null) {
            return ColorSchemeUtils.getInstance().parseColorSchemeMap(this.getOverrideColorScheme());
        } else if (checkInheritance) {
            if (navigationController != null && navigationController instanceof StackNavigationActor) {
                return ((StackNavigationActor) navigationController).getFirstColorSchemeFromStack();
            } else if (parent != null) {
                return parent.getColorScheme(true);
            }
        }

        return null;
    }

    /**
     * Returns color scheme map for current navigation actor with actor/parent/configuration priorities and default values.
     * @return - Color scheme map
     */
    @Nonnull
    public Map<String, String> getCurrentColorScheme() {
        // Falls back only when the inheritance chain yields null. The configuration-based map is
        // used if a current configuration exists, otherwise the default map.
        Map<String, String> colorScheme = this.getColorScheme(this.isUseInheritance());
        if (colorScheme == null) {
            final AppConfiguration configuration = AppConfigurationManager.isInitialized() ? AppConfigurationManager.getInstance().getCurrentConfiguration() : null;
            if (configuration != null) {
                colorScheme = ColorSchemeUtils.getInstance().getColorSchemeMap();
            } else {
                colorScheme = ColorSchemeUtils.getInstance().getDefaultColorSchemeMap();
            }
        }
        return colorScheme;
    }

    /**
     * Returns panel background color with config/actor/default priorities. Cache gets from previous request.
     * @return - Panel background
     */
    @Nonnull
    public int getPanelBackgroundColor() {
        // Reads "panel_background" from the current scheme once, then returns the cached value,
        // unboxed to int.
        if (panelBackgroundColor == null) {
            panelBackgroundColor = ColorUtils.parseColor(this.getCurrentColorScheme().get("panel_background"));
        }
        return panelBackgroundColor;
    }

    /**
     * Returns panel foreground color with config/actor/default priorities. Cache gets from previous request.
     * @return - Panel foreground color
     */
    @Nonnull
    public int getPanelForegroundColor() {
        // Same lazy caching as the background colour, using the "panel_foreground" key.
        if (panelForegroundColor == null) {
            panelForegroundColor = ColorUtils.parseColor(this.getCurrentColorScheme().get("panel_foreground"));
        }
        return panelForegroundColor;
    }

    /**
     * Returns panel accent color with config/actor/default priorities. Cache gets from previous request.
     * @return - Panel accent color
     */
    @Nonnull
    public int getPanelAccentColor() {
        // Same lazy caching as the background colour, using the "panel_accent" key.
        if (panelAccentColor == null) {
            panelAccentColor = ColorUtils.parseColor(this.getCurrentColorScheme().get("panel_accent"));
        }
        return panelAccentColor;
    }

    /**
     * Returns accent color with config/actor/default priorities. Cache gets from previous request.
     * @return - Accent color
     */
    @Nonnull
    public int getAccentColor() {
        // Same lazy caching as the background colour, using the "accent" key.
        if (accentColor == null) {
            accentColor = ColorUtils.parseColor(this.getCurrentColorScheme().get("accent"));
        }
        return accentColor;
    }

    /**
     * Returns accent secondary color with config/actor/default priorities. Cache gets from previous request.
     * @return - Accent secondary color
     */
    @Nonnull
    public int getAccentSecondaryColor() {
        // Same lazy caching as the background colour, using the "accent_secondary" key.
        if (accentSecondaryColor == null) {
            accentSecondaryColor = ColorUtils.parseColor(this.getCurrentColorScheme().get("accent_secondary"));
        }
        return accentSecondaryColor;
    }

    @Nullable
    public NavigationController getNavigationController() {
        return navigationController;
    }

    /**
     * Null-tolerant overload: null leaves the id unchanged. Passing a plain int literal selects
     * the int overload instead.
     */
    public void setActorId(@Nullable Integer actorId) {
        if (actorId == null) return;
        this.actorId = actorId;
    }


    public void setNavigationController(@Nonnull NavigationController navigationController) {
        this.navigationController = navigationController;
    }

    public String getActorHash() {
        return actorHash;
    }

    public int getActorId() {
        return actorId;
    }

    public void setActorId(@Nonnull int id) {
        this.actorId = id;
    }

    @Nonnull
    public Map<String, String> getJsonDictionary() { return jsonDictionary; }

    @Nullable
    public BaseNavigationActor getParent() {
        return parent;
    }

    public void setParent(@Nullable BaseNavigationActor parent) {
        this.parent = parent;
    }

    public final void setNavigationUrl(final String url) {
        this.navigationUrl = url;
    }

    /**
     * Opens the pending URL only if it is non-empty and its protocol is registered with
     * UrlResolver. The URL and the lifecycle manager's requested link are both cleared regardless,
     * so each link is tried at most once.
     */
    public void openRequestedLink() {
        ApplicationLifecycleManager appLifecycleManager = GarnetecIoC.resolve(ApplicationLifecycleManager.class);

        if (navigationUrl != null && !navigationUrl.isEmpty() && UrlResolver.getRegisteredProtocol(navigationUrl) != null) {
            UrlResolver.openUrl(navigationUrl, false, true);
        }

        navigationUrl = null;

        if (appLifecycleManager != null) {
            appLifecycleManager.clearRequestedLink();
        }
    }

    /**
     * Works independently of navigationUrl. A URL whose protocol is not registered does nothing.
     */
    public void openLink(String url) {
        if (UrlResolver.getRegisteredProtocol(url) != null) {
            UrlResolver.openUrl(url, true, false);
        }
    }

    public void setNavigationButton() {
        if (navigationButtonClosure != null) {
            navigationButtonClosure.execute();
        }
    }

    public BaseNavigationActor getActor() {
        return this;
    }

    /**
     * Walks up the parent chain recursively. Class.isAssignableFrom returns true when an
     * ancestor's class is cls or a supertype of cls. For example, a StackNavigationActor parent
     * matches StackNavigationActor.class but not BaseNavigationActor.class.
     */
    public boolean anyParentIsAssignableFrom(final Class cls) {
        if (getParent() != null && getParent().getClass().isAssignableFrom(cls)) {
            return true;
        } else if (getParent() != null) {
            return getParent().anyParentIsAssignableFrom(cls);
        } else {
            return false;
        }
    }

    /**
     * Duplicates are not filtered out, so a listener added twice is notified twice. Each remove
     * call takes out one occurrence.
     */
    public void addViewDismissListener(@Nonnull final ViewDismissListener viewDismissListener) {
        viewDismissListeners.add(viewDismissListener);
    }

    public void removeViewDismissListener(@Nonnull final ViewDismissListener viewDismissListener) {
        if (this.viewDismissListeners.contains(viewDismissListener)) {
            this.viewDismissListeners.remove(viewDismissListener);
        }
    }

    /**
     * Calls listeners in insertion order and removes those that return true. It is private, but
     * presentModalActor calls it on other actor instances.
     */
    private void notifyViewDismissListeners() {
        Iterator<ViewDismissListener> listeners = this.viewDismissListeners.iterator();
        while (listeners.hasNext()) {
            ViewDismissListener listener = listeners.next();
            if (listener.onDismiss()) {
                listeners.remove();
            }
        }
    }

    /**
     * No duplicate check, so a listener added twice is notified twice.
     */
    public void addViewDestroyListener(@Nonnull final ViewDestroyListener viewDestroyListener) { viewDestroyListeners.add(viewDestroyListener); }

    /**
     * The contains check leaves the queue untouched when the listener is absent. Otherwise one
     * occurrence is removed.
     */
    public void removeViewDestroyListener(@Nonnull final ViewDestroyListener viewDestroyListener) {
        if (this.viewDestroyListeners.contains(viewDestroyListener)) {
            this.viewDestroyListeners.remove(viewDestroyListener);
        }
    }

    /**
     * Public, unlike the dismiss and resume notifiers, so code outside this class can fire destroy
     * events.
     */
    public void notifyViewDestroyListeners() {
        Iterator<ViewDestroyListener> listeners = this.viewDestroyListeners.iterator();
        while (listeners.hasNext()) {
            ViewDestroyListener listener = listeners.next();
            if (listener.onDestroy()) {
                listeners.remove();
            }
        }
    }

    /**
     * No duplicate check, so a listener added twice is notified twice.
     */
    public void addViewResumeListener(@Nonnull final ViewResumeListener viewResumeListener) {
        viewResumeListeners.add(viewResumeListener);
    }

    /**
     * Removes one occurrence, and only when the listener is present.
     */
    public void removeViewResumeListener(@Nonnull final ViewResumeListener viewResumeListener) {
        if (this.viewResumeListeners.contains(viewResumeListener)) {
            this.viewResumeListeners.remove(viewResumeListener);
        }
    }

    /**
     * Runs from onResume after the configuration listener has been registered. Listeners returning
     * true are removed.
     */
    private void notifyViewResumeListeners() {
        Iterator<ViewResumeListener> listeners = this.viewResumeListeners.iterator();
        while (listeners.hasNext()) {
            ViewResumeListener listener = listeners.next();
            if (listener.onResume()) {
                listeners.remove();
            }
        }
    }

    public void onNavigatingTo() {

    }

    public void onNavigatedTo() {

    }

    /**
     * Returning to this actor re-checks its data through actualizeActorData.
     */
    public void onNavigatedBackTo() {
        this.actualizeActorData();
    }

    public boolean isChildRootSNA() {
        final ApplicationLifecycleManager appLifecycleManager =  GarnetecIoC.resolve(ApplicationLifecycleManager.class);
        // True only when the parent is a StackNavigationActor whose id equals the root actor's id.
        // Actors are compared by id, not by identity.
        return appLifecycleManager != null && appLifecycleManager.getRootActor() != null && getParent() != null && getParent() instanceof StackNavigationActor &&
                appLifecycleManager.getRootActor().getActorId() == getParent().getActorId();
    }

    public boolean isShowAsDialog() {
        return this.isShowAsDialog;
    }

    public void setShowAsDialog(boolean showAsDialog) {
        this.isShowAsDialog = showAsDialog;
    }

    public void setActorHash(String actorHash) {
        this.actorHash = actorHash;
    }

    private void setOverrideCommonCss(String overrideCommonCss) {
        this.overrideCommonCss = overrideCommonCss;
    }

    private void setUseInheritance(boolean useInheritance) {
        this.useInheritance = useInheritance;
    }

    private void setOverrideColorScheme(String overrideColorScheme) {
        this.overrideColorScheme = overrideColorScheme;
    }

    private boolean isUseInheritance() {
        return this.useInheritance;
    }

    @Nullable
    private String getOverrideColorScheme() {
        return this.overrideColorScheme;
    }

    @Nullable
    private String getOverrideCommonCss() {
        return this.overrideCommonCss;
    }

    public boolean isHasOptionsMenu() {
        return hasOptionsMenu;
    }

    public void setHasOptionsMenu(boolean hasOptionsMenu) {
        this.hasOptionsMenu = hasOptionsMenu;
    }

    protected boolean isActorCollectionDataNotLoaded() {
        return actorCollectionDataNotLoaded;
    }

    public void setActorCollectionDataNotLoaded(boolean actorCollectionDataNotLoaded) {
        this.actorCollectionDataNotLoaded = actorCollectionDataNotLoaded;
    }

    public void actualizeActorData() {
        // A pending full reload set by setNeedReloadItems suppresses this check entirely.
        if (isNeedReloadItems()) {
            return;
        }
        // Both the load-state check and the change check run inside the task handed to
        // ThreadExecutorManager with this actor, not on the calling thread.
        ThreadExecutorManager.getInstance().submitBackgroundThread(this, new Runnable() {
            @Override
            public void run() {
                // Data that never loaded is reloaded. Loaded data that reports a change only
                // triggers the refresh panel closure, if one is set.
                if (isActorCollectionDataNotLoaded()) {
                    BaseNavigationActor.this.reloadCollectionData();
                } else if (isActorCollectionDataChanged() && showRefreshPanelClosure != null) {
                    showRefreshPanelClosure.execute();
                }
            }
        });
    }

    public boolean isLoadingData() {
        return isLoadingData;
    }

    protected void setIsLoadingData(boolean isLoadingData) {
        this.isLoadingData = isLoadingData;
    }

    /**
     * Default does nothing. Subclasses that load collections override it.
     */
    public void reloadCollectionData() {

    }

    /**
     * Default reports no change, so the refresh panel never shows unless a subclass overrides
     * this.
     */
    protected boolean isActorCollectionDataChanged() {
        return false;
    }

    public void presentModalActor(@Nonnull final BaseNavigationActor navigationActor) {
        // Set before the view is resolved, so resolution already sees the actor as a dialog. The
        // dismiss listener resets it to false.
        navigationActor.setShowAsDialog(true);
        final NavigationActorView actorView = DependencyResolver.resolve(navigationActor);
        navigationActor.onNavigatingTo();
        // The listener returns true, so it is removed after the first resume and onNavigatedTo
        // runs only once per presentation, inside a task submitted to ThreadExecutorManager.
        actorView.addResumeListener(new ViewResumeListener() {
            @Override
            public boolean onResume() {
                ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor, new Runnable() {
                    @Override
                    public void run() {
                        navigationActor.onNavigatedTo();
                    }
                });
                return true;
            }
        });
        // On dismiss, the modal actor's own dismiss listeners fire first, then the root actor's,
        // then the dialog flag and this presenter's stored view are cleared. Returning true makes
        // the listener one-shot.
        actorView.addDismissListener(new ViewDismissListener() {
            @Override
            public boolean onDismiss() {
                navigationActor.notifyViewDismissListeners();

                ApplicationLifecycleManager am = GarnetecIoC.resolve(ApplicationLifecycleManager.class);
                if (am.getRootActor() != null) {
                    am.getRootActor().notifyViewDismissListeners();
                }
                navigationActor.setShowAsDialog(false);
                BaseNavigationActor.this.setPresentedModalActorView(null);
                return true;
            }
        });

        // The view is stored before it is shown. Without a showModalViewClosure it stays stored
        // but is never displayed.
        this.setPresentedModalActorView(actorView);

        if (showModalViewClosure != null) {
            // The cast requires the resolved view to be a BaseNavigationActorView.
            showModalViewClosure.showModalView((BaseNavigationActorView) actorView);
        }
    }

    /**
     * Does nothing when no modal view is stored.
     */
    public void closePresentedModalActor() {
        if (this.getPresentedModalActorView() != null) {
            this.getPresentedModalActorView().dismissAllowingStateLoss();
        }
    }

    public void setPresentedModalActorView(NavigationActorView presentedModalActorView) {
        this.presentedModalActorView = presentedModalActorView;
    }

    public NavigationActorView getPresentedModalActorView() {
        return presentedModalActorView;
    }

    /**
     * Checks if data update is necessary for any navigation actor. The result depends on actorConfigurationChanged property set by application lifecycle manager.
     * @param actorConfigurationChanged set by application lifecycle manager if app configuration was changed
     * @return - indicates if view is updated and true is returned. In other case false is returned.
     */
    public boolean tryUpdate(boolean actorConfigurationChanged) {
        // Default reports no update. The Javadoc describes the contract subclasses implement.
        return false;
    }

    public void onResume() {
        // Each resume creates and registers a fresh listener, and the field keeps only the newest
        // one. The listener unregisters itself after its first result.
        this.configurationUpdateResultListener = new UpdateResultListener() {
            @Override
            public void requestResult(UpdateResult updateResult) {
                ApplicationLifecycleManager appLifecycleManager = GarnetecIoC.resolve(ApplicationLifecycleManager.class);

                // The pending link opens only if a root actor exists when the configuration result
                // arrives.
                if (appLifecycleManager != null && appLifecycleManager.getRootActor() != null) {
                    openRequestedLink();
                }

                AppConfigurationManager.getInstance().removeUpdateResultListener(this);
            }
        };

        AppConfigurationManager.getInstance().addUpdateResultListener(this.configurationUpdateResultListener);

        // Resume listeners are notified after the configuration listener is registered, within the
        // same call.
        notifyViewResumeListeners();
    }

    public UpdateResultListener getConfigurationUpdateResultListener() {
        return configurationUpdateResultListener;
    }

    public void setConfigurationUpdateResultListener(UpdateResultListener configurationUpdateResultListener) {
        this.configurationUpdateResultListener = configurationUpdateResultListener;
    }


    public boolean isNeedReloadItems() {
        return needReloadItems;
    }

    public void setNeedReloadItems(boolean needReloadItems) {
        this.needReloadItems = needReloadItems;
    }

    public void setAuthRequired(boolean authRequired) {
        this.authRequired = authRequired;
    }

    public boolean isAuthRequired() {
        return authRequired;
    }


    // Localization Wrappers

    @Nonnull
    public String getCoreLocalizedString(@Nonnull String... keyPathMap) {
        // The localization wrappers only forward to LocalizationManager with the same arguments.
        return LocalizationManager.getCoreLocalizedString(keyPathMap);
    }

    @Nonnull
    public String getCoreLocalizedString(@Nonnull String[] keyPathMap, @Nullable String[] arguments) {
        return LocalizationManager.getCoreLocalizedString(keyPathMap, arguments);
    }

    @Nonnull
    public String getClassLocalizedString(@Nonnull Class forClass, @Nonnull String... keyPathMap) {
        return LocalizationManager.getClassLocalizedString(forClass, keyPathMap);
    }

    @Nonnull
    public String getClassLocalizedString(@Nonnull Class forClass, @Nonnull String key, @Nullable String[] arguments) {
        // A single key is wrapped in a one-element path array.
        return LocalizationManager.getClassLocalizedString(forClass, new String[]{key}, arguments);
    }

    @Nonnull
    public String getClassLocalizedString(@Nonnull Class forClass, @Nonnull String[] keyPathMap, @Nullable String[] arguments) {
        return LocalizationManager.getClassLocalizedString(forClass, keyPathMap, arguments);
    }

    @Nonnull
    public String getLocalizedString(@Nonnull String[] keyPathMap, @Nullable String[] arguments) {
        return LocalizationManager.getLocalizedString(keyPathMap, arguments);
    }

    @Nonnull
    public String getLocalizedString(@Nonnull String... keyPathMap) {
        return LocalizationManager.getLocalizedString(keyPathMap);
    }

    @Nonnull
    public String getActorLocalizedString(@Nonnull String... keyPathMap) {
        // Uses the runtime class, so a subclass resolves strings under its own class.
        return this.getClassLocalizedString(this.getClass(), keyPathMap);
    }

    @Nonnull
    public String getActorLocalizedString(@Nonnull String[] keyPathMap, @Nullable String[] arguments) {
        // Same runtime-class lookup as the overload above, with format arguments passed through.
        return this.getClassLocalizedString(this.getClass(), keyPathMap, arguments);
    }


}
