/*
 * Switches a navigation-actor fragment between a dialog presentation and the inherited page
 * presentation, based on a flag that subclasses set through setIsDialogMode. Nearly every override
 * checks that flag first. In dialog mode it drives its own internal toolbar, the toolbar shadow
 * and the dialog's window directly; otherwise it defers to the parent class. The status bar
 * translucency in effect when the dialog is created is remembered and re-applied on detach.
 * Showing and hiding the system UI can be taken over entirely by a closure supplied from outside.
 */
package com.garnetec.core.mvna.actorviews.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.garnetec.core.R;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.mvna.navigationactors.TabsNavigationActor;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.garnetec.core.utilities.ToolbarUtils;
import com.garnetec.core.utilities.analytics.GoogleAnalyticsUtils;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class BaseDialogModeActorView<T extends BaseNavigationActor> extends BaseNavigationActorView<T> {

    /**
     * False by default; while true, the toolbar, visibility, analytics and show/hide overrides
     * target the dialog and its internal toolbar instead of the parent behaviour.
     */
    private boolean isDialogMode;

    /**
     * When non-null, showUi and hideUi pass false or true to it and skip their own handling in
     * both modes.
     */
    private ExecuteWithParamOnViewClosure<Boolean> overrideChangeUiVisibilityClosure;

    /**
     * Captured in onCreateDialog so that onDetach can turn translucency back on once; it is reset
     * to false after that.
     */
    private boolean restoreStatusBarTranslucent = false;

    @Override
    protected boolean isFragmentVisible() {
        // In dialog mode the fragment counts as visible only while it is attached, not hidden, and
        // its dialog both exists and is showing.
        if (isDialogMode()) {
            return isAdded() && !isHidden() && getDialog() != null && getDialog().isShowing();
        } else {
            return super.isFragmentVisible();
        }
    }

    @Override
    @Nonnull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Read before the dialog is built, so the translucent state of the screen underneath is
        // known when this fragment goes away.
        restoreStatusBarTranslucent = ToolbarUtils.isIsStatusBarTranslucent();
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (isDialogMode() && internalToolbar != null) {
            // Drops the close listener, an anonymous class holding a reference to this fragment,
            // before the parent's teardown runs.
            internalToolbar.setNavigationOnClickListener(null);
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Runs after the parent's detach; clearing the flag keeps the restore from repeating for
        // the same recorded dialog.
        if (restoreStatusBarTranslucent) {
            setStatusBarTranslucent();
            restoreStatusBarTranslucent = false;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // In dialog mode with a toolbar, only the toolbar colour is applied and superOnViewCreated
        // is skipped; every other case takes the inherited creation path.
        if (isDialogMode() && internalToolbar != null) {
            setToolbarColor(internalToolbar);
        } else {
            superOnViewCreated(view, savedInstanceState);
        }
    }

    @Override
    protected void analyticsSendOpenScreen(@Nullable final String screenTitle) {
        if (isDialogMode() && getNavigationActor() != null) {
            // The report is built off the UI thread, using the actor's simple class name as the
            // screen name and the title from getAnalyticsScreenTitle.
            ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
                @Override
                public void run() {
                    String analyticsScreenTitle = getAnalyticsScreenTitle(screenTitle);
                    GoogleAnalyticsUtils.getInstance().sendOpenScreen(getNavigationActor().getClass().getSimpleName(), analyticsScreenTitle);
                }
            });
        } else {
            super.analyticsSendOpenScreen(screenTitle);
        }
    }

    @Override
    @Nullable
    protected String getToolbarTitle() {
        // Returning null makes setToolbarTitle fall through to the parent unless a subclass
        // supplies a title.
        return null;
    }

    @Override
    protected void setToolbar() {
        if (internalToolbar == null) {
            return;
        }

        // In dialog mode the toolbar always shows a close icon that hides the keyboard and
        // dismisses the dialog, plus a long-press handler that runs whatever closure ToolbarUtils
        // holds at the time of the press.
        if (isDialogMode()) {
            internalToolbar.setVisibility(View.VISIBLE);
            internalToolbar.setNavigationIcon(R.drawable.ic_close_white);
            internalToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideKeyboard();
                    dismiss();
                }
            });
            internalToolbar.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (ToolbarUtils.getOnToolbarLongClickClosure() != null) {
                        ToolbarUtils.getOnToolbarLongClickClosure().execute();
                    }
                    // Returning false reports the long click as not consumed.
                    return false;
                }
            });

            if (toolbarShadow != null) {
                toolbarShadow.setVisibility(View.VISIBLE);
            }
        } else {
            super.setToolbar();
        }
    }

    @Override
    public void setToolbarTitle() {
        String toolbarTitle = getToolbarTitle();
        // All four conditions must hold; for example, a subclass title in page mode still goes to
        // the parent's handling.
        if (toolbarTitle != null && isAllowChangeToolbar() && isDialogMode() && internalToolbar != null) {
            internalToolbar.setTitle(toolbarTitle);
            // Registers the deeplink closure so the long-click listener set in setToolbar runs it.
            ToolbarUtils.setOnToolbarLongClickClosure(copyDeeplinkClosure);
        } else {
            super.setToolbarTitle();
        }
    }

    @Override
    protected void clearToolbarTitle() {
        // The parent clears the title when the actor's parent is a TabsNavigationActor, when not
        // in dialog mode, or when there is no internal toolbar; otherwise only the dialog
        // toolbar's title is blanked.
        if ((navigationActor.getParent() != null && navigationActor.getParent() instanceof TabsNavigationActor)
                || !isDialogMode() || internalToolbar == null) {
            super.clearToolbarTitle();
        } else {
            internalToolbar.setTitle("");
        }
    }

    @Override
    protected void setNavigationButton() {
        // Nothing changes while ToolbarUtils locks the toolbar; in dialog mode nothing is set here
        // either, since the close icon comes from setToolbar.
        if (ToolbarUtils.isLockToolbarChange()) {
            return;
        }

        if (!isDialogMode()) {
            super.setNavigationButton();
        }
    }

    @Override
    protected void setToolbarColor(@Nullable Toolbar toolbarView, boolean allowChangeDrawerToggleColor) {
        // Always passes false, so the drawer toggle colour is never changed through this class,
        // whatever the caller asked.
        super.setToolbarColor(toolbarView, false);
    }

    @Override
    @Nullable
    public ImageView getCurrentToolbarShadow(boolean ignoreVisible) {
        // In dialog mode the fragment's own shadow is returned and ignoreVisible has no effect.
        if (isDialogMode()) {
            return toolbarShadow;
        } else {
            return super.getCurrentToolbarShadow(ignoreVisible);
        }
    }

    @Override
    @Nullable
    public Toolbar getCurrentInternalToolbar() {
        if (isDialogMode()) {
            return internalToolbar;
        } else {
            return super.getCurrentInternalToolbar();
        }
    }

    @Override
    protected void showUi() {
        // The override closure takes precedence over both modes; false here means show.
        if (overrideChangeUiVisibilityClosure != null) {
            overrideChangeUiVisibilityClosure.execute(false);
            return;
        }

        // In dialog mode the dialog's window is the target; without a dialog the call does
        // nothing.
        if (isDialogMode()) {
            if (getDialog() != null) {
                super.showUi(getDialog().getWindow());
            }
        } else {
            super.showUi();
        }
    }

    @Override
    protected void hideUi() {
        if (overrideChangeUiVisibilityClosure != null) {
            overrideChangeUiVisibilityClosure.execute(true);
            return;
        }

        if (isDialogMode()) {
            if (getDialog() != null) {
                super.hideUi(getDialog().getWindow());
            }
        } else {
            super.hideUi();
        }
    }

    /**
     * Empty, so this class registers no actor closures; subclasses override both methods.
     */
    @Override
    protected void removeNavigationActorClosures() {
    }

    @Override
    protected void setNavigationActorClosures() {
    }

    /**
     * Read at call time by every mode check, so changing it later does not redo what onViewCreated
     * or setToolbar already applied.
     */
    protected void setIsDialogMode(boolean isDialogMode) {
        this.isDialogMode = isDialogMode;
    }

    protected boolean isDialogMode() {
        return isDialogMode;
    }

    public void setOverrideChangeUiVisibility(ExecuteWithParamOnViewClosure<Boolean> closure) {
        overrideChangeUiVisibilityClosure = closure;
    }
}
