/*
 * Holds toolbar and navigation-drawer state in static fields, and recolors a toolbar's foreground.
 * A recolor tints image buttons directly and sets the title color. It posts each action menu icon
 * tint to the main looper and tints the overflow icon on the next global layout. A background task
 * waits until every posted tint has run, then runs the finish closure. The synchronized static
 * accessors lock the class object, the same lock that guards the count of overlapping recolors.
 */
package com.garnetec.core.utilities;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.garnetec.core.controls.BadgeDrawerArrowDrawable;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;

public class ToolbarUtils {
    private static final String TAG = "ToolbarUtils";

    /**
     * Each field below is shared by all callers. Its synchronized accessor uses the class lock,
     * except for the three color-change closures and the active flag.
     */
    private static Integer toolbarOwnerId;
    private static ActionBarDrawerToggle drawerToggle;
    private static DrawerLayout drawerLayout;
    private static BadgeDrawerArrowDrawable drawerToggleBadgeDrawable;
    private static ImageView currentToolbarShadow;
    private static Toolbar currentInternalToolbar;
    private static int currentPanelBackgroundColor;
    /**
     * Starts true, and clearToolbarValues sets it back to true rather than false.
     */
    private static boolean isStatusBarColorChanged = true;
    private static boolean isStatusBarTranslucent = false;
    private static boolean isDrawerToggleArrow = false;
    private static boolean needResetDrawerToggle = false;
    private static boolean needRestoreCurrentShadow = false;
    private static boolean lockToolbarChange = false;
    private static ExecuteOnViewClosure onToolbarLongClickClosure;
    private static ExecuteOnViewClosure onFinishChangeForegroundColorClosure;
    private static ExecuteOnViewClosure onStartChangeForegroundColorClosure;
    /**
     * Volatile because its getter and setter are not synchronized, so a read on any thread sees
     * the latest write from the background task.
     */
    private static volatile boolean changeMenuIconsColorProcessActive;
    /**
     * Counts recolor calls whose background wait has not ended, so overlapping calls keep the
     * active flag set until the last one finishes. It is only touched under the class lock.
     */
    private static int activeColorChangeCount;

    /**
     * Applies one color to every icon and the title of the given toolbar. Menu icon tints are
     * deferred to the main looper, and the overflow icon waits for a layout pass. Completion is
     * signalled through the finish closure, not by this method returning.
     */
    public static void setToolbarForegroundColor(final Toolbar toolbarView, final int toolbarForegroundColor, final Activity activity) {
        synchronized (ToolbarUtils.class) {
            // For example, two calls before either finishes raise the count to 2. The first to
            // finish drops it to 1 and leaves the flag true, and only the second clears it.
            activeColorChangeCount++;
            setChangeMenuIconsColorProcessActive(true);
        }

        // The start closure runs on the calling thread before any tint is applied.
        if (getOnStartChangeForegroundColorClosure() != null) {
            getOnStartChangeForegroundColorClosure().execute();
        }

        // SRC_IN keeps each icon's shape and alpha but replaces its colors with the given color.
        final PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(toolbarForegroundColor, PorterDuff.Mode.SRC_IN);


        // The monitor and counter are created per call, so concurrent calls never wait on each
        // other's tints. The one-element array lets the anonymous runnables change the count.
        final Object monitor = new Object();
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        final int[] awaitMonitor = {0};

        for (int i = 0; i < toolbarView.getChildCount(); i++) {

            final View childAt = toolbarView.getChildAt(i);
            // Image button children, such as the navigation button, are tinted at once on the
            // calling thread.
            if (childAt instanceof ImageButton) {
                final ImageButton imgBtn = (ImageButton) childAt;
                imgBtn.getDrawable().setColorFilter(colorFilter);
            }
            if (childAt instanceof ActionMenuView) {
                for (int j = 0; j < ((ActionMenuView) childAt).getChildCount(); j++) {
                    final View innerView = ((ActionMenuView) childAt).getChildAt(j);
                    if (innerView instanceof ActionMenuItemView) {
                        // TextView compound drawables come as a four-slot array (left, top, right,
                        // bottom). Only non-null slots are counted and posted.
                        int drawablesCount = ((ActionMenuItemView) innerView).getCompoundDrawables().length;
                        for (int k = 0; k < drawablesCount; k++) {
                            if (((ActionMenuItemView) innerView).getCompoundDrawables()[k] != null) {
                                final int capturedIndex = k;
                                // With two menu items that each have one icon, the counter reaches
                                // 2 here. The background task then blocks until both posted
                                // runnables have decremented it to 0.
                                awaitMonitor[0]++;
                                // The tint runs later on the main message queue. The drawable is
                                // fetched again by index at that point rather than captured now.
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        synchronized (monitor) {
                                            // If the slot is empty by the time this runs, nothing
                                            // is tinted but the counter is still decremented, so
                                            // the waiter never hangs on it.
                                            Drawable drawable = ((ActionMenuItemView) innerView).getCompoundDrawables()[capturedIndex];
                                            if (drawable != null) {
                                                drawable.setColorFilter(colorFilter);
                                            }
                                            // The decrement and notifyAll happen under the same
                                            // monitor the waiter holds, so a wake-up cannot be
                                            // missed between its check and its wait.
                                            awaitMonitor[0]--;
                                            monitor.notifyAll();
                                        }
                                    }
                                });
                            }
                        }
                    }
                }

            }
        }

        // With no menu icons the counter is already 0, so this task runs the finish closure
        // without waiting.
        ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
            @Override
            public void run() {
                synchronized (monitor) {
                    // Wait until every posted menu icon tint has been applied
                    while (awaitMonitor[0] > 0) {
                        // On interrupt the error is logged and the loop checks the counter again,
                        // so waiting goes on until the count reaches zero.
                        try {
                            monitor.wait();
                        } catch (InterruptedException e) {
                            GarnetecLogger.logError(TAG, e);
                        }
                    }
                    // The finish closure runs on the background thread, while this task still
                    // holds the per-call monitor.
                    if (getOnFinishChangeForegroundColorClosure() != null) {
                        getOnFinishChangeForegroundColorClosure().execute();
                    }
                    // This is the only place the flag is cleared, so it stays true until every
                    // call's posted tints have run and the finish closures have returned.
                    synchronized (ToolbarUtils.class) {
                        if (--activeColorChangeCount == 0) {
                            ToolbarUtils.setChangeMenuIconsColorProcessActive(false);
                        }
                    }
                }
            }
        });

        // The title color is set directly, right after the posting loop, without waiting for the
        // menu tints.
        toolbarView.setTitleTextColor(toolbarForegroundColor);

        ToolbarUtils.setOverflowButtonColor(activity, toolbarView,
                toolbarForegroundColor);
    }

    /**
     * Defers tinting of the overflow icon until the decor view's next global layout pass. The
     * toolbar's overflow icon is read at that point.
     */
    private static void setOverflowButtonColor(final Activity activity, final Toolbar toolbar, final int toolbarForegroundColor) {
        final ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // A missing toolbar or overflow icon skips the tint, but the listener is still
                // removed below.
                if (toolbar != null && toolbar.getOverflowIcon() != null) {
                    Drawable drawable = toolbar.getOverflowIcon();
                    // The tint is applied to the wrapped drawable that DrawableCompat returns.
                    drawable = DrawableCompat.wrap(drawable);
                    DrawableCompat.setTint(drawable, toolbarForegroundColor);
                }
                // Removing the listener from inside its own callback makes it fire only once per
                // call.
                ToolbarUtils.removeOnGlobalLayoutListener(decorView, this);
            }
        });
    }

    /**
     * Removes a {@link ViewTreeObserver.OnGlobalLayoutListener}
     *
     * @param view     - {@link View}
     * @param listener - {@link ViewTreeObserver.OnGlobalLayoutListener}
     */
    private static void removeOnGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }

    /**
     * Restores the drawer, shadow, toolbar and status-bar fields to their declared initial values.
     * It leaves the panel color, the lock flag, all closures, the active flag and the recolor
     * counter untouched.
     */
    public static void clearToolbarValues() {
        toolbarOwnerId = null;
        drawerToggle = null;
        drawerLayout = null;
        drawerToggleBadgeDrawable = null;
        currentToolbarShadow = null;
        currentInternalToolbar = null;
        isStatusBarColorChanged = true;
        isStatusBarTranslucent = false;
        isDrawerToggleArrow = false;
        needResetDrawerToggle = false;
        needRestoreCurrentShadow = false;
    }

    /**
     * Synchronized static accessors lock the class object, so they exclude one another and the
     * counter block in setToolbarForegroundColor.
     */
    public static synchronized Integer getToolbarOwnerId() {
        return toolbarOwnerId;
    }

    public static synchronized void setToolbarOwnerId(Integer toolbarOwnerId) {
        ToolbarUtils.toolbarOwnerId = toolbarOwnerId;
    }

    public static synchronized ActionBarDrawerToggle getDrawerToggle() {
        return drawerToggle;
    }

    public static synchronized void setDrawerToggle(ActionBarDrawerToggle drawerToggle) {
        ToolbarUtils.drawerToggle = drawerToggle;
    }

    public static synchronized DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    public static synchronized void setDrawerLayout(DrawerLayout drawerLayout) {
        ToolbarUtils.drawerLayout = drawerLayout;
    }

    public static synchronized BadgeDrawerArrowDrawable getDrawerToggleBadgeDrawable() {
        return drawerToggleBadgeDrawable;
    }

    public static synchronized void setDrawerToggleBadgeDrawable(BadgeDrawerArrowDrawable drawerToggleBadgeDrawable) {
        ToolbarUtils.drawerToggleBadgeDrawable = drawerToggleBadgeDrawable;
    }

    public static synchronized ImageView getCurrentToolbarShadow() {
        return currentToolbarShadow;
    }

    public static synchronized void setCurrentToolbarShadow(ImageView currentToolbarShadow) {
        ToolbarUtils.currentToolbarShadow = currentToolbarShadow;
    }

    public static synchronized Toolbar getCurrentInternalToolbar() {
        return currentInternalToolbar;
    }

    public static synchronized void setCurrentInternalToolbar(Toolbar currentInternalToolbar) {
        ToolbarUtils.currentInternalToolbar = currentInternalToolbar;
    }

    public static synchronized int getCurrentPanelBackgroundColor() {
        return currentPanelBackgroundColor;
    }

    public static synchronized void setCurrentPanelBackgroundColor(int currentPanelBackgroundColor) {
        ToolbarUtils.currentPanelBackgroundColor = currentPanelBackgroundColor;
    }

    public static synchronized boolean isIsStatusBarColorChanged() {
        return isStatusBarColorChanged;
    }

    public static synchronized void setIsStatusBarColorChanged(boolean isStatusBarColorChanged) {
        ToolbarUtils.isStatusBarColorChanged = isStatusBarColorChanged;
    }

    public static synchronized boolean isIsStatusBarTranslucent() {
        return isStatusBarTranslucent;
    }

    public static synchronized void setIsStatusBarTranslucent(boolean isStatusBarTranslucent) {
        ToolbarUtils.isStatusBarTranslucent = isStatusBarTranslucent;
    }

    public static synchronized boolean isIsDrawerToggleArrow() {
        return isDrawerToggleArrow;
    }

    public static synchronized void setIsDrawerToggleArrow(boolean isDrawerToggleArrow) {
        ToolbarUtils.isDrawerToggleArrow = isDrawerToggleArrow;
    }

    public static synchronized boolean isNeedResetDrawerToggle() {
        return needResetDrawerToggle;
    }

    public static synchronized void setNeedResetDrawerToggle(boolean needResetDrawerToggle) {
        ToolbarUtils.needResetDrawerToggle = needResetDrawerToggle;
    }

    public static synchronized boolean isNeedRestoreCurrentShadow() {
        return needRestoreCurrentShadow;
    }

    public static synchronized void setNeedRestoreCurrentShadow(boolean needRestoreCurrentShadow) {
        ToolbarUtils.needRestoreCurrentShadow = needRestoreCurrentShadow;
    }

    public static synchronized boolean isLockToolbarChange() {
        return lockToolbarChange;
    }

    public static synchronized void setLockToolbarChange(boolean lockToolbarChange) {
        ToolbarUtils.lockToolbarChange = lockToolbarChange;
    }

    public static synchronized ExecuteOnViewClosure getOnToolbarLongClickClosure() {
        return onToolbarLongClickClosure;
    }

    public static synchronized void setOnToolbarLongClickClosure(ExecuteOnViewClosure onToolbarLongClickClosure) {
        ToolbarUtils.onToolbarLongClickClosure = onToolbarLongClickClosure;
    }

    /**
     * Requires a drawer toggle to be stored first, because the result of getDrawerToggle is used
     * without a null check. A navigation click then goes to the activity's back handling.
     */
    public static void setDrawerToggleDefoultClickListener(final AppCompatActivity currentActivity) {
        ToolbarUtils.getDrawerToggle()
                .setToolbarNavigationClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (currentActivity != null) {
                            currentActivity.onBackPressed();
                        }
                    }
                });
    }

    /**
     * Unlike most accessors here, the color-change closure accessors are not synchronized. The
     * finish closure is read from the background task.
     */
    public static ExecuteOnViewClosure getOnFinishChangeForegroundColorClosure() {
        return onFinishChangeForegroundColorClosure;
    }

    public static void setOnFinishChangeForegroundColorClosure(ExecuteOnViewClosure onFinishChangeForegroundColorClosure) {
        ToolbarUtils.onFinishChangeForegroundColorClosure = onFinishChangeForegroundColorClosure;
    }

    public static ExecuteOnViewClosure getOnStartChangeForegroundColorClosure() {
        return onStartChangeForegroundColorClosure;
    }

    public static void setOnStartChangeForegroundColorClosure(ExecuteOnViewClosure onStartChangeForegroundColorClosure) {
        ToolbarUtils.onStartChangeForegroundColorClosure = onStartChangeForegroundColorClosure;
    }

    /**
     * Stays true from the first recolor call until the last overlapping call's posted tints and
     * finish closure have completed.
     */
    public static boolean isChangeMenuIconsColorProcessActive() {
        return changeMenuIconsColorProcessActive;
    }

    public static void setChangeMenuIconsColorProcessActive(boolean changeMenuIconsColorProcessActive) {
        ToolbarUtils.changeMenuIconsColorProcessActive = changeMenuIconsColorProcessActive;
    }
}
