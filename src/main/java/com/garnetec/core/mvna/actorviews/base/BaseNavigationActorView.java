/*
 * Ties a fragment to its navigation actor and turns fragment lifecycle events into actor
 * callbacks. onCreate hands the actor two closures (navigation button, refresh panel) that it can
 * run from any thread, and onDestroy takes them back only if they are still this view's own.
 * onResume, onPause and onHiddenChanged go through the actorVisibleNotified flag, so
 * onActorVisible and onActorInvisible strictly alternate; these take over or give back the shared
 * toolbar, shadow and options menu held in ToolbarUtils. The remaining helpers work on the dialog
 * or activity window, the keyboard, the status bar, error and loading panels, and input colours.
 */
package com.garnetec.core.mvna.actorviews.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garnetec.core.R;
import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.mvna.interfaces.ApplicationLifecycleManager;
import com.garnetec.core.mvna.interfaces.BackPressedHandler;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.interfaces.NavigationActorView;
import com.garnetec.core.mvna.interfaces.NavigationController;
import com.garnetec.core.mvna.interfaces.ViewDismissListener;
import com.garnetec.core.mvna.interfaces.ViewResumeListener;
import com.garnetec.core.mvna.interfaces.ViewShowListener;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.utilities.ColorUtils;
import com.garnetec.core.utilities.LocalizationManager;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.garnetec.core.utilities.ToolbarUtils;
import com.garnetec.core.utilities.analytics.GoogleAnalyticsUtils;
import com.garnetec.core.utilities.deeplinks.CopyDeeplink;

import java.util.Iterator;
import java.util.concurrent.LinkedBlockingQueue;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Base of every actor view: a DialogFragment bound to its navigation actor. It can be added as a
 * page (root, stack entry, tab) or shown as a modal dialog. The shared toolbar is the host's own
 * toolbar kept in ToolbarUtils; views with a toolbar of their own hold it in internalToolbar.
 * onActorVisible and onActorInvisible follow resume, pause and hide of the fragment.
 */
public abstract class BaseNavigationActorView<T extends BaseNavigationActor> extends DialogFragment implements NavigationActorView {

    /**
     * Must be set through setNavigationActor before onCreate, otherwise the options menu and the
     * actor's closures are never wired; most methods below return early while it is null.
     */
    protected T navigationActor;

    protected Toolbar internalToolbar;
    protected ImageView toolbarShadow;
    protected View loadingProgressFrame;
    protected View fallbackView;
    protected View refreshPanelLayout;

    /**
     * setToolbarTitle installs this as the shared toolbar's long-click closure, so a long press
     * copies this actor's deep link; the actor is read when the closure runs, not when it is
     * created.
     */
    protected ExecuteOnViewClosure copyDeeplinkClosure = new ExecuteOnViewClosure() {
        @Override
        public void execute() {
            copyDeeplink(navigationActor);
        }
    };

    /**
     * LinkedBlockingQueue iterators are weakly consistent, so the notify loops can remove one-shot
     * listeners through the iterator while other threads add or remove listeners, without a
     * ConcurrentModificationException.
     */
    private final LinkedBlockingQueue<ViewDismissListener> dismissListeners = new LinkedBlockingQueue<>();
    private final LinkedBlockingQueue<ViewResumeListener> resumeListeners = new LinkedBlockingQueue<>();
    private final LinkedBlockingQueue<ViewShowListener> viewShowListeners = new LinkedBlockingQueue<>();

    /**
     * Preferred over getActivity(), which is the fallback when this is null; onAttach sets it only
     * for FragmentActivity contexts.
     */
    private FragmentActivity currentActivity;
    /**
     * Orientation at attach time, updated after each configuration change, so subclasses can tell
     * whether the orientation changed.
     */
    private int lastOrientation;
    /**
     * Local half of isAllowChangeToolbar; the other half is the global lock in ToolbarUtils.
     */
    private boolean lockChangeToolbar = false;
    /**
     * True once this actor hid the shared shadow; setToolbar then keeps it hidden, and
     * onActorInvisible shows it again for the next actor.
     */
    private boolean actorHideShadow = false;
    private boolean sendOpenScreenAfterLoad = false;
    private boolean closeDialogOnBackPressed = true;
    private boolean showUi = true;
    /**
     * Set by the PIN code view once the PIN has been entered or created.
     */
    protected boolean isAuthByPinCompleted = false;
    /**
     * Guards against telling the actor twice, e.g. pause of a fragment that is already hidden.
     */
    private boolean actorVisibleNotified = false;
    /**
     * Null means no colour has been replaced yet, or the replaced one was already restored.
     */
    private Integer previousStatusBarColor;
    /**
     * Built by prepareSwitchColor; while they are null, both switch colour methods do nothing.
     */
    private ColorStateList switchThumbColors;
    private ColorStateList switchTrackColors;
    private int switchAccentColor;

    /**
     * The actor may run this from a background thread, so the update is moved to the UI thread and
     * dropped when no activity is attached.
     */
    private final ExecuteOnViewClosure navigationButtonClosure = new ExecuteOnViewClosure() {
        @Override
        public void execute() {
            runOnUiThreadIfAttached(new Runnable() {
                @Override
                public void run() {
                    setNavigationButton();
                }
            });
        }
    };

    /**
     * Offers a refresh when the actor finds its data changed. A tap hides the panel and reloads.
     */
    private final ExecuteOnViewClosure showRefreshPanelClosure = new ExecuteOnViewClosure() {
        @Override
        public void execute() {
            runOnUiThreadIfAttached(new Runnable() {
                @Override
                public void run() {
                    // Layouts without a refresh panel ignore the request.
                    if (refreshPanelLayout == null) {
                        return;
                    }
                    refreshPanelLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            refreshPanelLayout.setVisibility(View.GONE);
                            // The reload runs off the UI thread and is submitted under the actor,
                            // the same key that onDestroy passes to onActorDestroy.
                            ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor, new Runnable() {
                                @Override
                                public void run() {
                                    navigationActor.reloadCollectionData();
                                }
                            });
                        }
                    });
                    refreshPanelLayout.setVisibility(View.VISIBLE);
                }
            });
        }
    };

    //<editor-fold desc="NavigationActorView">
    @Override
    @Nullable
    public T getNavigationActor() {
        return navigationActor;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setNavigationActor(@Nonnull final BaseNavigationActor navigationActor) {
        // The cast is unchecked, so an actor of the wrong class is not caught here but only where
        // a subclass first uses it as T.
        this.navigationActor = (T) navigationActor;
    }

    @Override
    public void addDismissListener(@Nonnull final ViewDismissListener listener) {
        dismissListeners.add(listener);
    }

    @Override
    public void removeDismissListener(@Nonnull final ViewDismissListener listener) {
        dismissListeners.remove(listener);
    }

    @Override
    public void addResumeListener(@Nonnull final ViewResumeListener listener) {
        resumeListeners.add(listener);
    }

    @Override
    public void addUniqueResumeListener(final ViewResumeListener listener) {
        // Duplicates are found with contains, i.e. by equals; a null listener is ignored.
        if (listener != null && !resumeListeners.contains(listener)) {
            resumeListeners.add(listener);
        }
    }

    @Override
    public void removeResumeListener(@Nonnull final ViewResumeListener listener) {
        resumeListeners.remove(listener);
    }

    public void addViewShowListener(@Nonnull final ViewShowListener listener) {
        viewShowListeners.add(listener);
    }

    public void clearViewShowListeners() {
        viewShowListeners.clear();
    }

    /**
     * A listener that returns true is one-shot and removed, as with the actor's listeners.
     */
    public void notifyViewShowListeners() {
        Iterator<ViewShowListener> listeners = viewShowListeners.iterator();
        while (listeners.hasNext()) {
            // For example, of three listeners returning true, false and true, only the second is
            // left for the next call.
            if (listeners.next().onShow()) {
                listeners.remove();
            }
        }
    }
    //</editor-fold>

    //<editor-fold desc="LifeCycle">
    @Override
    public void onAttach(@Nonnull Context context) {
        super.onAttach(context);
        if (context instanceof FragmentActivity) {
            setCurrentActivity((FragmentActivity) context);
        }
        // Taken at attach time, this is the baseline the first configuration change is compared
        // against.
        lastOrientation = context.getResources().getConfiguration().orientation;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shown as a dialog, the view fills the screen like a page.
        setStyle(STYLE_NO_FRAME, R.style.GarnetecBaseTheme);
        if (navigationActor != null) {
            setHasOptionsMenu(navigationActor.isHasOptionsMenu());
            // These assignments replace whatever closures another view had put on the same actor;
            // onDestroy clears them only while they are still these.
            navigationActor.navigationButtonClosure = navigationButtonClosure;
            navigationActor.showRefreshPanelClosure = showRefreshPanelClosure;
        }
    }

    /**
     * Back goes to the actor first. It is closed only when the actor leaves the press unhandled
     * and closing on back is allowed.
     */
    @Override
    @Nonnull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new Dialog(requireContext(), getTheme()) {
            @Override
            public void onBackPressed() {
                // A BackPressedHandler returning false swallows the press; returning true, or an
                // actor that is not a handler, lets the dialog close, provided
                // closeDialogOnBackPressed is still true.
                if (navigationActor instanceof BackPressedHandler && !((BackPressedHandler) navigationActor).onBackPressed()) {
                    return;
                }
                if (isCloseDialogOnBackPressed()) {
                    super.onBackPressed();
                }
            }
        };
    }

    @Override
    public void onViewCreated(@Nonnull View view, @Nullable Bundle savedInstanceState) {
        // Everything happens in superOnViewCreated so that subclasses can reach the base behaviour
        // even when they override this method.
        superOnViewCreated(view, savedInstanceState);
    }

    /**
     * The base part of onViewCreated, kept callable for subclasses that skip it in some modes.
     */
    protected void superOnViewCreated(@Nonnull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setToolbarColor colours this view's own internal toolbar, while setToolbar and
        // setToolbarTitle work on the shared toolbar, and only when that is not locked.
        if (isAllowChangeToolbar()) {
            setToolbarColor(internalToolbar);
            setToolbar();
            setToolbarTitle();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listeners returning true are one-shot and removed during this pass.
        Iterator<ViewResumeListener> listeners = resumeListeners.iterator();
        while (listeners.hasNext()) {
            if (listeners.next().onResume()) {
                listeners.remove();
            }
        }
        if (navigationActor != null) {
            // The actor's onResume runs before any visibility callback, so onActorVisible sees an
            // actor that has already resumed.
            navigationActor.onResume();
        }
        // A resumed fragment that is hidden, or whose parent is hidden or not resumed, reports
        // nothing here; onHiddenChanged reports it later when it is shown.
        if (isFragmentVisible()) {
            notifyActorVisible();
        }
    }

    @Override
    public void onPause() {
        // Reported before super.onPause, while the fragment still counts as resumed.
        notifyActorInvisible();
        super.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            notifyActorInvisible();
        } else if (isFragmentVisible()) {
            notifyActorVisible();
        }
    }

    @Override
    public void onConfigurationChanged(@Nonnull final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Stored after the subclass has compared the new orientation with the last one.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                setLastOrientation(newConfig.orientation);
            }
        });
    }

    @Override
    public void onDismiss(@Nonnull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after the dialog has been dismissed; listeners returning true are removed, the rest
        // stay for a later dismiss.
        Iterator<ViewDismissListener> listeners = dismissListeners.iterator();
        while (listeners.hasNext()) {
            if (listeners.next().onDismiss()) {
                listeners.remove();
            }
        }
    }

    @Override
    public void onDestroy() {
        if (navigationActor != null) {
            // The subclass detaches its own closures first; the two shared ones are cleared only
            // when they are identical to this view's, so a newer view on the same actor keeps its
            // own.
            removeNavigationActorClosures();
            if (navigationActor.navigationButtonClosure == navigationButtonClosure) {
                navigationActor.navigationButtonClosure = null;
            }
            if (navigationActor.showRefreshPanelClosure == showRefreshPanelClosure) {
                navigationActor.showRefreshPanelClosure = null;
            }
            navigationActor.notifyViewDestroyListeners();
            // Lets the executor deal with background work submitted under this actor.
            ThreadExecutorManager.getInstance().onActorDestroy(navigationActor);
        }
        super.onDestroy();
    }

    private void notifyActorVisible() {
        // The flag makes repeated notifications without an opposite one in between do nothing, so
        // visible and invisible calls strictly alternate.
        if (!actorVisibleNotified) {
            actorVisibleNotified = true;
            onActorVisible(true);
        }
    }

    private void notifyActorInvisible() {
        if (actorVisibleNotified) {
            actorVisibleNotified = false;
            onActorInvisible(true);
        }
    }

    /**
     * The actor became the shown one. With changeToolbar the shared toolbar and the options menu
     * are taken over.
     */
    protected void onActorVisible(boolean changeToolbar) {
        if (changeToolbar) {
            // Taking the options menu here, and giving it back in onActorInvisible, lets only the
            // shown actor contribute menu items.
            setHasOptionsMenu(true);
            setToolbar();
            setToolbarTitle();
        }
        notifyViewShowListeners();
    }

    /**
     * Gives back the options menu, and the shared shadow if this actor hid it.
     */
    protected void onActorInvisible(boolean changeToolbar) {
        if (changeToolbar) {
            setHasOptionsMenu(false);
            // ignoreVisible is true so that the shadow is found even if the shared toolbar has
            // been hidden by then.
            ImageView shadow = getCurrentToolbarShadow(true);
            if (actorHideShadow && shadow != null) {
                shadow.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Added, not hidden and resumed, inside a parent that is visible too.
     */
    protected boolean isFragmentVisible() {
        // Any one of these failing is enough, e.g. a resumed but hidden tab returns false at once.
        if (!isAdded() || isHidden() || !isResumed()) {
            return false;
        }
        Fragment parent = getParentFragment();
        if (parent instanceof BaseNavigationActorView) {
            // Ancestors that are actor views are checked the whole way up; any other parent is
            // checked only one level.
            return ((BaseNavigationActorView<?>) parent).isFragmentVisible();
        }
        return parent == null || (parent.isResumed() && !parent.isHidden());
    }

    public boolean isActorVisible() {
        return isFragmentVisible();
    }
    //</editor-fold>

    //<editor-fold desc="Template">
    protected abstract void setNavigationActorClosures();

    protected abstract void removeNavigationActorClosures();

    @Nullable
    protected abstract String getToolbarTitle();

    /**
     * Looks up the views that most layouts share; each may be absent.
     */
    protected void getUiVariables(@Nonnull View view) {
        // Each lookup returns null when the layout lacks that view, and the code using these
        // fields checks for null first.
        internalToolbar = view.findViewById(R.id.include_internal_toolbar);
        toolbarShadow = view.findViewById(R.id.image_toolbar_shadow);
        loadingProgressFrame = view.findViewById(R.id.frame_page_loading);
        fallbackView = view.findViewById(R.id.partial_fallback_view);
        refreshPanelLayout = view.findViewById(R.id.refresh_panel_layout);
    }

    @Nonnull
    protected String getScreenTitle() {
        String toolbarTitle = getToolbarTitle();
        // Null becomes the empty string to honour the Nonnull contract.
        return toolbarTitle != null ? toolbarTitle : "";
    }

    @Nonnull
    public String getAnalyticsScreenTitle(@Nullable String screenTitle) {
        // A caller-given title wins; otherwise the screen title is used, which may be empty.
        return screenTitle != null ? screenTitle : getScreenTitle();
    }

    protected void analyticsSendOpenScreen() {
        analyticsSendOpenScreen(null);
    }

    /**
     * Only the shown actor is reported, under its class name, on a background thread.
     */
    protected void analyticsSendOpenScreen(@Nullable final String screenTitle) {
        // Reports only while the actor is shown, so a view resumed under a hidden parent sends no
        // open-screen event.
        if (navigationActor == null || !isActorVisible()) {
            return;
        }
        ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
            @Override
            public void run() {
                // Runs on the background thread, so navigationActor is read when the task runs;
                // the screen is keyed by the actor's simple class name.
                GoogleAnalyticsUtils.getInstance().sendOpenScreen(navigationActor.getClass().getSimpleName(), getAnalyticsScreenTitle(screenTitle));
            }
        });
    }

    public boolean isSendOpenScreenAfterLoad() {
        return sendOpenScreenAfterLoad;
    }

    public void setSendOpenScreenAfterLoad(boolean sendOpenScreenAfterLoad) {
        this.sendOpenScreenAfterLoad = sendOpenScreenAfterLoad;
    }
    //</editor-fold>

    //<editor-fold desc="Toolbar">
    /**
     * Shows the shared toolbar for this actor: colours, navigation button, shadow and the
     * long-click that copies the deep link.
     */
    protected void setToolbar() {
        // Both a locked toolbar and an actor not currently shown leave the shared toolbar
        // untouched.
        if (!isAllowChangeToolbar() || !isActorVisible()) {
            return;
        }
        Toolbar toolbar = getCurrentInternalToolbar();
        if (toolbar == null) {
            return;
        }
        // Recorded before the toolbar is forced visible, because the shadow rule below depends on
        // whether it was already shown.
        boolean toolbarWasShown = toolbar.getVisibility() == View.VISIBLE;
        toolbar.setVisibility(View.VISIBLE);
        // The shared toolbar becomes the support action bar only when the activity has none yet;
        // an existing one is kept.
        if (getActivityActionBar() == null) {
            setActivityActionBar(toolbar);
        }
        toolbar.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Runs whichever closure ToolbarUtils holds at the moment of the press, which
                // setToolbarTitle sets to the shown actor's copyDeeplinkClosure.
                if (ToolbarUtils.getOnToolbarLongClickClosure() != null) {
                    ToolbarUtils.getOnToolbarLongClickClosure().execute();
                }
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
        setToolbarColor(toolbar);
        setStatusBarColor();
        setNavigationButton();

        // A shadow this actor hid stays hidden; otherwise it comes back with the toolbar.
        ImageView shadow = getCurrentToolbarShadow(true);
        if (shadow != null) {
            if (actorHideShadow) {
                shadow.setVisibility(View.GONE);
            } else if (!toolbarWasShown || ToolbarUtils.isNeedRestoreCurrentShadow()) {
                shadow.setVisibility(View.VISIBLE);
            }
        }
        // The restore request is used up by this call whether or not a shadow exists.
        ToolbarUtils.setNeedRestoreCurrentShadow(false);
    }

    public void setToolbarTitle() {
        if (!isAllowChangeToolbar() || !isActorVisible()) {
            return;
        }
        String toolbarTitle = getToolbarTitle();
        Toolbar toolbar = getCurrentInternalToolbar();
        // A null title leaves both the current title and the long-click closure as they are.
        if (toolbarTitle != null && toolbar != null) {
            toolbar.setTitle(toolbarTitle);
            ToolbarUtils.setOnToolbarLongClickClosure(copyDeeplinkClosure);
        }
    }

    protected void clearToolbarTitle() {
        Toolbar toolbar = getCurrentInternalToolbar();
        if (toolbar != null && isAllowChangeToolbar()) {
            toolbar.setTitle("");
        }
    }

    /**
     * A back arrow for an actor above the first one of its stack, the drawer toggle otherwise.
     */
    protected void setNavigationButton() {
        if (!isAllowChangeToolbar() || navigationActor == null) {
            return;
        }
        ActionBar actionBar = getActivityActionBar();
        if (actionBar == null) {
            return;
        }
        NavigationController controller = navigationActor.getNavigationController();
        // For example, a stack of 1 shows the drawer toggle and a stack of 2 shows the back arrow;
        // without a controller there is never a back arrow.
        boolean showBack = controller != null && controller.getStackSize() > 1;
        ActionBarDrawerToggle drawerToggle = ToolbarUtils.getDrawerToggle();
        if (drawerToggle != null) {
            // The toggle's indicator is switched off to show the arrow; syncState redraws it, and
            // ToolbarUtils records the result for others reading it.
            drawerToggle.setDrawerIndicatorEnabled(!showBack);
            drawerToggle.syncState();
            ToolbarUtils.setIsDrawerToggleArrow(showBack);
            ToolbarUtils.setNeedResetDrawerToggle(false);
        }
        // Without a back arrow or a drawer toggle, the home button is hidden and disabled.
        actionBar.setDisplayHomeAsUpEnabled(showBack || drawerToggle != null);
        actionBar.setHomeButtonEnabled(showBack || drawerToggle != null);
    }

    protected void setToolbarColor() {
        setToolbarColor(getCurrentInternalToolbar());
    }

    protected void setToolbarColor(@Nullable Toolbar toolbarView) {
        setToolbarColor(toolbarView, true);
    }

    protected void setToolbarColor(@Nullable Toolbar toolbarView, boolean allowChangeDrawerToggleColor) {
        // Nothing is coloured until the view has a toolbar, an actor and an activity.
        if (toolbarView == null || navigationActor == null || getCurrentActivity() == null) {
            return;
        }
        toolbarView.setBackgroundColor(navigationActor.getPanelBackgroundColor());
        // Publishes the colour through ToolbarUtils for code outside this view.
        ToolbarUtils.setCurrentPanelBackgroundColor(navigationActor.getPanelBackgroundColor());
        ToolbarUtils.setToolbarForegroundColor(toolbarView, navigationActor.getPanelForegroundColor(), getCurrentActivity());
        // Callers can pass false to leave the drawer badge colour alone.
        if (allowChangeDrawerToggleColor && ToolbarUtils.getDrawerToggleBadgeDrawable() != null) {
            ToolbarUtils.getDrawerToggleBadgeDrawable().setColor(navigationActor.getPanelForegroundColor());
        }
    }

    @Nullable
    public Toolbar getCurrentInternalToolbar() {
        return ToolbarUtils.getCurrentInternalToolbar();
    }

    @Nullable
    public ImageView getCurrentToolbarShadow() {
        return getCurrentToolbarShadow(false);
    }

    /**
     * The shared shadow, only while the shared toolbar is shown unless ignoreVisible.
     */
    @Nullable
    public ImageView getCurrentToolbarShadow(boolean ignoreVisible) {
        Toolbar toolbar = ToolbarUtils.getCurrentInternalToolbar();
        // Null only when a shared toolbar exists and is not visible; with no toolbar at all the
        // shadow is still returned.
        if (!ignoreVisible && toolbar != null && toolbar.getVisibility() != View.VISIBLE) {
            return null;
        }
        return ToolbarUtils.getCurrentToolbarShadow();
    }

    @Nullable
    public ImageView getToolbarShadow() {
        return toolbarShadow;
    }

    public void hideCurrentToolbarShadow() {
        ImageView shadow = getCurrentToolbarShadow(true);
        if (shadow != null) {
            shadow.setVisibility(View.GONE);
        }
        // Recorded so that setToolbar keeps the shadow hidden while this actor is shown, and
        // onActorInvisible restores it afterwards.
        setActorHideShadow(true);
    }

    public void setActorHideShadow(boolean actorHideShadow) {
        this.actorHideShadow = actorHideShadow;
    }

    @Nullable
    public ActionBar getActivityActionBar() {
        Activity activity = getCurrentActivity();
        // Activities that are not AppCompat have no support action bar, so null is returned.
        return activity instanceof AppCompatActivity ? ((AppCompatActivity) activity).getSupportActionBar() : null;
    }

    public void setActivityActionBar(@Nullable Toolbar toolbar) {
        Activity activity = getCurrentActivity();
        if (activity instanceof AppCompatActivity) {
            ((AppCompatActivity) activity).setSupportActionBar(toolbar);
        }
    }

    public boolean isAllowChangeToolbar() {
        // Either lock alone blocks every toolbar change made by this class.
        return !lockChangeToolbar && !ToolbarUtils.isLockToolbarChange();
    }

    /**
     * Set on a view shown inside another view, so that it leaves the toolbar to its host.
     */
    public void setLockChangeToolbar(boolean lockChangeToolbar) {
        this.lockChangeToolbar = lockChangeToolbar;
    }

    /**
     * Puts the actor's deep link on the clipboard where the copyDeeplink service allows it.
     */
    public void copyDeeplink(@Nullable BaseNavigationActor actor) {
        Context context = getCurrentActivity();
        // Needs an actor, an activity, and a CopyDeeplink service that is both enabled and grants
        // access; otherwise nothing happens.
        if (actor == null || context == null || !CopyDeeplink.getInstance().isEnabled() || !CopyDeeplink.getInstance().checkAccess()) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return;
        }
        // The clip is labelled "deeplink" and carries the link generated for this actor.
        clipboard.setPrimaryClip(ClipData.newPlainText("deeplink", CopyDeeplink.getInstance().generateDeeplink(actor)));
        ApplicationLifecycleManager applicationLifecycleManager = GarnetecIoC.resolve(ApplicationLifecycleManager.class);
        // The confirmation toast is skipped when no ApplicationLifecycleManager is registered.
        if (applicationLifecycleManager != null) {
            applicationLifecycleManager.showToastMessage(LocalizationManager.getCoreLocalizedString(CopyDeeplink.LOCALIZATION_MESSAGE_KEY));
        }
    }
    //</editor-fold>

    //<editor-fold desc="Window">
    @Nullable
    public FragmentActivity getCurrentActivity() {
        // getActivity() is only the fallback, so an explicitly set activity is used even while the
        // fragment is detached.
        return currentActivity != null ? currentActivity : getActivity();
    }

    public void setCurrentActivity(@Nullable FragmentActivity currentActivity) {
        this.currentActivity = currentActivity;
    }

    @Nullable
    private Window getCurrentWindow() {
        // In dialog mode the dialog's own window is used, so status bar changes apply to what is
        // actually on screen.
        if (getDialog() != null && getDialog().getWindow() != null) {
            return getDialog().getWindow();
        }
        return getCurrentActivity() != null ? getCurrentActivity().getWindow() : null;
    }

    protected void setStatusBarColor() {
        if (navigationActor != null) {
            setStatusBarColor(navigationActor.getPanelBackgroundColor());
        }
    }

    /**
     * The first colour replaced is kept for restoreStatusBarColor.
     */
    protected void setStatusBarColor(int color) {
        Window window = getCurrentWindow();
        if (window == null) {
            return;
        }
        // For example, setting red and then blue and then restoring brings back the colour from
        // before red, not red.
        if (previousStatusBarColor == null) {
            previousStatusBarColor = window.getStatusBarColor();
        }
        // The status bar colour shows only with translucent status cleared and system bar
        // backgrounds drawn by the window.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        ToolbarUtils.setIsStatusBarTranslucent(false);
        // Both ToolbarUtils flags are reset to record that the status bar now has a solid,
        // actor-set colour.
        ToolbarUtils.setIsStatusBarColorChanged(false);
    }

    protected void restoreStatusBarColor() {
        Window window = getCurrentWindow();
        if (window != null && previousStatusBarColor != null) {
            window.setStatusBarColor(previousStatusBarColor);
            // Cleared so that the next setStatusBarColor captures the current colour again.
            previousStatusBarColor = null;
        }
    }

    protected void setStatusBarTranslucent() {
        Activity activity = getCurrentActivity();
        if (activity != null) {
            // Always the activity window, even in dialog mode.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            ToolbarUtils.setIsStatusBarTranslucent(true);
        }
    }

    protected int getStatusBarHeight() {
        // Looks up the platform's status bar dimension by name and returns 0 when it does not
        // exist.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * Lets a window fill the screen again after an orientation change.
     */
    protected void resizeWindow(@Nullable View decorView) {
        if (decorView == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = decorView.getLayoutParams();
        if (layoutParams != null) {
            // MATCH_PARENT in both directions makes the window fill the screen in the new
            // orientation.
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            decorView.setLayoutParams(layoutParams);
        }
        decorView.requestLayout();
    }

    public boolean isShowUi() {
        return showUi;
    }

    protected void showUi() {
        // Both variants use the activity window, not the dialog window.
        showUi(getCurrentActivity() != null ? getCurrentActivity().getWindow() : null);
    }

    protected void hideUi() {
        hideUi(getCurrentActivity() != null ? getCurrentActivity().getWindow() : null);
    }

    protected void showUi(@Nullable Window activityWindow) {
        showUi = true;
        if (activityWindow != null) {
            // Clearing FLAG_FULLSCREEN as well as the system UI flags undoes both parts of hideUi.
            activityWindow.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            activityWindow.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Full screen: status and navigation bars go away until showUi.
     */
    protected void hideUi(@Nullable Window activityWindow) {
        showUi = false;
        if (activityWindow != null) {
            activityWindow.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // Immersive sticky lets a swipe show the bars briefly without leaving full screen.
            activityWindow.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    public int getLastOrientation() {
        return lastOrientation;
    }

    public void setLastOrientation(int lastOrientation) {
        this.lastOrientation = lastOrientation;
    }

    public boolean isCloseDialogOnBackPressed() {
        return closeDialogOnBackPressed;
    }

    public void setCloseDialogOnBackPressed(boolean closeDialogOnBackPressed) {
        this.closeDialogOnBackPressed = closeDialogOnBackPressed;
    }
    //</editor-fold>

    //<editor-fold desc="UI helpers">
    public void hideKeyboard() {
        Activity activity = getCurrentActivity();
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // In dialog mode focus lives in the dialog's window, so the activity would report the
        // wrong view.
        View focusView = getDialog() != null ? getDialog().getCurrentFocus() : activity.getCurrentFocus();
        if (focusView == null) {
            // With nothing focused, the root view's window token is still enough to hide the
            // keyboard.
            focusView = getView();
        }
        if (imm != null && focusView != null) {
            imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
        }
    }

    public void openKeyboard(@Nullable View view) {
        openKeyboard(view, false);
    }

    /**
     * May be called from any thread; the request is posted to the main thread.
     */
    public void openKeyboard(@Nullable final View view, final boolean forced) {
        Activity activity = getCurrentActivity();
        if (activity == null || view == null) {
            return;
        }
        final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // Focus and the keyboard request must run on the main thread, hence the post.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                view.requestFocus();
                // Forced shows the keyboard even where an implicit request would be ignored.
                imm.showSoftInput(view, forced ? InputMethodManager.SHOW_FORCED : InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    /**
     * Shows the network error panel (fallbackView); its button hides it and runs the retry
     * closure on a background thread.
     */
    protected void showNetworkErrorPlaceholder(@Nonnull final ExecuteOnViewClosure retryClosure) {
        runOnUiThreadIfAttached(new Runnable() {
            @Override
            public void run() {
                if (fallbackView == null) {
                    return;
                }
                TextView fallbackMessage = fallbackView.findViewById(R.id.text_fallback_message);
                TextView fallbackButton = fallbackView.findViewById(R.id.button_reload_config);
                if (fallbackMessage != null) {
                    // Texts come from the actor's core localization under the NetworkCriticalError
                    // group.
                    fallbackMessage.setText(navigationActor.getCoreLocalizedString("NetworkCriticalError", "Message"));
                }
                if (fallbackButton != null) {
                    fallbackButton.setText(navigationActor.getCoreLocalizedString("NetworkCriticalError", "RepeatButton"));
                    fallbackButton.setTextColor(navigationActor.getPanelForegroundColor());
                    // getCurrent gives the drawable for the button's current state, which is
                    // tinted only when it is a GradientDrawable.
                    if (fallbackButton.getBackground() != null && fallbackButton.getBackground().getCurrent() instanceof GradientDrawable) {
                        ((GradientDrawable) fallbackButton.getBackground().getCurrent()).setColor(navigationActor.getPanelBackgroundColor());
                    }
                    fallbackButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            fallbackView.setVisibility(View.GONE);
                            // The panel hides at once and the retry runs off the UI thread,
                            // submitted under the actor.
                            ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor, new Runnable() {
                                @Override
                                public void run() {
                                    retryClosure.execute();
                                }
                            });
                        }
                    });
                }
                fallbackView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Keeps the loading frame above the page content (app bars included) and stops touches from
     * reaching the views below it.
     */
    protected void fixLoadingFrame(@Nullable View loadingFrame) {
        if (loadingFrame == null) {
            return;
        }
        loadingFrame.setClickable(true);
        loadingFrame.bringToFront();
        // 16 dp of elevation in pixels, e.g. 32 px at density 2, so the frame is drawn above
        // elevated views as well.
        loadingFrame.setTranslationZ(getResources().getDisplayMetrics().density * 16);
    }

    /**
     * An underline of the given colour and height along the bottom edge of an edit text.
     */
    @Nonnull
    protected Drawable createEditTextHighlightBackground(final int color, final int height) {
        return new ShapeDrawable() {
            private final Paint paint = new Paint();

            @Override
            public void draw(@Nonnull Canvas canvas) {
                final Rect bounds = getBounds();
                paint.setColor(color);
                // Fills a strip height pixels high along the bottom edge, e.g. bounds bottom 100
                // and height 4 fill from 96 to 100.
                canvas.drawRect(bounds.left, bounds.bottom - height, bounds.right, bounds.bottom, paint);
            }
        };
    }

    protected void setEditTextColors(@Nonnull EditText editText, int accentColor) {
        // The text selection highlight is the accent colour at 40% alpha.
        editText.setHighlightColor(ColorUtils.setAlpha(accentColor, 0.4f));
        // The cursor and handle drawable getters exist only from API 29, so older devices keep the
        // default colours.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (editText.getTextCursorDrawable() != null) {
                // mutate gives this view its own drawable, so the tint does not reach other views
                // sharing the same resource.
                editText.getTextCursorDrawable().mutate().setTint(accentColor);
            }
            if (editText.getTextSelectHandle() != null) {
                editText.getTextSelectHandle().mutate().setTint(accentColor);
            }
            if (editText.getTextSelectHandleLeft() != null) {
                editText.getTextSelectHandleLeft().mutate().setTint(accentColor);
            }
            if (editText.getTextSelectHandleRight() != null) {
                editText.getTextSelectHandleRight().mutate().setTint(accentColor);
            }
        }
    }

    /**
     * Prepares the checked/unchecked colours that setSwitchColor and changeSwitchColor apply.
     */
    protected void prepareSwitchColor(int accentColor) {
        switchAccentColor = accentColor;
        // A ColorStateList uses the first matching state set, so the checked entry must come
        // before the empty set, which matches every state.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_checked},
                new int[]{}
        };
        switchThumbColors = new ColorStateList(states, new int[]{accentColor, Color.WHITE});
        switchTrackColors = new ColorStateList(states, new int[]{ColorUtils.setAlpha(accentColor, 0.5f), Color.LTGRAY});
    }

    protected void setSwitchColor(@Nullable Switch switchView) {
        if (switchView == null || switchThumbColors == null) {
            return;
        }
        // From API 23 the tint lists follow the checked state by themselves; older versions get a
        // one-off colour filter, so changeSwitchColor must be called again on every toggle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            switchView.setThumbTintList(switchThumbColors);
            switchView.setTrackTintList(switchTrackColors);
        } else {
            changeSwitchColor(switchView, switchView.isChecked());
        }
    }

    protected void changeSwitchColor(@Nullable Switch switchView, boolean isChecked) {
        if (switchView == null || switchThumbColors == null) {
            return;
        }
        // The same colours as the tint lists: accent and white for the thumb, accent at 50% alpha
        // and light grey for the track.
        int thumbColor = isChecked ? switchAccentColor : Color.WHITE;
        int trackColor = isChecked ? ColorUtils.setAlpha(switchAccentColor, 0.5f) : Color.LTGRAY;
        if (switchView.getThumbDrawable() != null) {
            switchView.getThumbDrawable().setColorFilter(thumbColor, PorterDuff.Mode.SRC_IN);
        }
        if (switchView.getTrackDrawable() != null) {
            switchView.getTrackDrawable().setColorFilter(trackColor, PorterDuff.Mode.SRC_IN);
        }
    }

    protected int convertDipToPixels(int dip) {
        // Rounded to whole pixels, e.g. 8 dp at density 2.5 gives 20 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, getResources().getDisplayMetrics()));
    }

    private void runOnUiThreadIfAttached(@Nonnull Runnable runnable) {
        Activity activity = getCurrentActivity();
        if (activity != null) {
            // Without an attached activity the runnable is dropped, not queued.
            activity.runOnUiThread(runnable);
        }
    }
    //</editor-fold>
}
