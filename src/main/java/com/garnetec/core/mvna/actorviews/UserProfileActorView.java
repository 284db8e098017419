/*
 * Shows the signed-in user's profile page on top of the shared user-profile page base view, or a
 * log-in placeholder for anonymous users. When the actor has no profile item, the page content is
 * replaced by the profile editor, which is presented as a modal. The editor's change closure
 * reloads the content at once or on the next resume, and a dismiss listener lets an empty profile
 * page render anyway. A settings tab is added to the base tabs, and the tab that was selected
 * before editing is restored after the reload. Bursts of taps on the avatar open either
 * diagnostics or the user's photo.
 */
package com.garnetec.core.mvna.actorviews;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garnetec.core.R;
import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.configuration.dto.ActorConfiguration;
import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.mvna.actorviews.base.BaseNavigationActorView;
import com.garnetec.core.mvna.actorviews.base.userprofilepage.BaseUserProfilePageActorView;
import com.garnetec.core.mvna.actorviews.base.userprofilepage.tabs.TabSettingsFragment;
import com.garnetec.core.mvna.actorviews.base.userprofilepage.tabs.UpaTabInfoFragment;
import com.garnetec.core.mvna.interfaces.ApplicationLifecycleManager;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.interfaces.ViewDismissListener;
import com.garnetec.core.mvna.navigationactors.AppDiagnosticActor;
import com.garnetec.core.mvna.navigationactors.PhotoViewerActor;
import com.garnetec.core.mvna.navigationactors.UserProfileActor;
import com.garnetec.core.mvna.navigationactors.UserProfileEditActor;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.mvna.navigationactors.base.BaseUserProfilePageActor;
import com.garnetec.core.utilities.NavigationActorUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Timer;
import java.util.TimerTask;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class UserProfileActorView extends BaseUserProfilePageActorView<UserProfileActor> {
    /**
     * This tag is set on the settings TabLayout.Tab and is also its key in the adapter's fragment
     * cache, so the two uses must match.
     */
    private static final String TAB_SETTINGS_TAG = "settingsTab";

    public static final String LOCALIZATION_ALERT_KEY = "Alert";
    public static final String LOCALIZATION_CANCEL_BUTTON_KEY = "CancelButton";
    public static final String LOCALIZATION_CLOSE_BUTTON_KEY = "CloseButton";

    /**
     * Quiet period after the last avatar tap before the burst is acted on. Each new tap restarts
     * it.
     */
    private static final int UPI_CLICK_TIMER_DELAY_IN_MILLISECONDS = 500;
    /**
     * Minimum gap after a handled burst before a later timer run may act. A run inside this gap
     * returns without resetting the tap count.
     */
    private static final int UPI_CLICK_EXECUTE_DELAY_IN_MILLISECONDS = 800;

    @Nullable
    private TextView anonymousPlaceholderTitle;
    @Nullable
    private TextView anonymousPlaceholderText;
    @Nullable
    private TextView anonymousPlaceholderButton;
    @Nullable
    private FrameLayout anonymousPlaceholder;

    /**
     * Elapsed-realtime timestamp of the last handled tap burst, compared with
     * UPI_CLICK_EXECUTE_DELAY_IN_MILLISECONDS.
     */
    private long lastUserProfileImageTimerExecuteTime = 0;
    private int userProfileImageClickCount;
    private Timer userProfileImageTimer;
    /**
     * True only while the editor-dismiss listener calls setPageContent, so that an empty profile
     * renders instead of reopening the editor.
     */
    private boolean ignoreEmptyUserProfile = false;
    @Nullable
    private ViewDismissListener upeaDismissListener;

    /**
     * Tab selected when the editor was opened. The next setTabs consumes it: it is restored if
     * still in range, then cleared.
     */
    @Nullable
    private Integer lastSelectedTabPosition;
    /**
     * Set when the profile changed while this fragment was not resumed. onResume reloads once and
     * clears it.
     */
    private boolean reloadOnResume;

    @Override
    public void onResume() {
        super.onResume();
        if (reloadOnResume) {
            reloadContent();
            reloadOnResume = false;
        }
    }

    @Override
    @Nullable
    public String getToolbarTitle() {
        // The title is empty when there is no profile item yet or the user is anonymous, which
        // matches the branch setToolbar takes.
        return (navigationActor.getPageActorItem() == null || AuthenticationManager.getInstance().isAnonymousUser()) ?
                "" :
                super.getToolbarTitle();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Anonymous users get the placeholder layout, and the base page view is not built for
        // them.
        if (AuthenticationManager.getInstance().isAnonymousUser()) {
            return createAnonymousPlaceholder(inflater, container);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private View createAnonymousPlaceholder(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.fragment_user_profile_anonimous_placeholder, container, false);
        // The toolbar fields are pointed into the placeholder layout before setToolbar runs at the
        // end of this method.
        internalToolbar = rootView.findViewById(R.id.include_internal_toolbar);
        toolbarShadow = rootView.findViewById(R.id.image_toolbar_shadow);
        anonymousPlaceholderTitle = rootView.findViewById(R.id.text_anonymous_placeholder_title);
        anonymousPlaceholderText = rootView.findViewById(R.id.text_anonymous_placeholder_text);
        anonymousPlaceholderButton = rootView.findViewById(R.id.button_anonymous_placeholder);
        anonymousPlaceholderTitle.setText(navigationActor.getActorLocalizedString("LogInTitle"));
        anonymousPlaceholderText.setText(navigationActor.getActorLocalizedString("LogInSubtitle"));
        anonymousPlaceholderButton.setText(navigationActor.getActorLocalizedString("LogInButton"));
        anonymousPlaceholderButton.setTextColor(navigationActor.getPanelForegroundColor());
        // getCurrent() picks the drawable currently shown by a state or level list. The cast
        // requires that drawable to be a GradientDrawable, whose fill then takes the actor's panel
        // colour.
        GradientDrawable background = (GradientDrawable) anonymousPlaceholderButton.getBackground().getCurrent();
        background.setColor(navigationActor.getPanelBackgroundColor());
        anonymousPlaceholderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs out the anonymous session. What happens next is left to
                // AuthenticationManager.
                AuthenticationManager.getInstance().logout();
            }
        });
        setToolbar();
        return rootView;
    }

    @Override
    protected void setToolbar() {
        // The full page toolbar is used only for a signed-in user with a loaded profile. Otherwise
        // the view gets the base toolbar plus the title from getToolbarTitle, which is empty in
        // that case.
        if (!AuthenticationManager.getInstance().isAnonymousUser() &&
                navigationActor.getPageActorItem() != null) {
            super.setToolbar();
        } else {
            setBaseToolbar();
            setToolbarTitle();
        }
    }

    @Override
    protected void setPageContent() {
        // An empty profile opens the editor instead of rendering the page. ignoreEmptyUserProfile
        // lets the dismiss listener force one render.
        if (navigationActor.getPageActorItem() == null &&
                !ignoreEmptyUserProfile) {
            showUserProfileEdit();
            return;
        }
        super.setPageContent();
    }

    @Override
    protected void setUserAvatar() {
        super.setUserAvatar();
        // Each tap restarts a one-shot timer, so only the last tap of a burst schedules work.
        // Example: five taps 200 ms apart leave one timer, which fires 500 ms after the fifth tap
        // with the count at 5 and opens diagnostics. A single tap opens the photo viewer instead,
        // if a photo id is present.
        headerUserProfileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userProfileImageClickCount++;
                if (userProfileImageTimer != null) {
                    userProfileImageTimer.cancel();
                }
                userProfileImageTimer = new Timer();
                // The task runs on the Timer's own background thread, not on the UI thread.
                userProfileImageTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // A run within 800 ms of the previous handled burst is dropped and keeps
                        // the count, so those taps add to the next burst.
                        if (SystemClock.elapsedRealtime() - lastUserProfileImageTimerExecuteTime < UPI_CLICK_EXECUTE_DELAY_IN_MILLISECONDS) {
                            return;
                        }
                        ApplicationLifecycleManager lifecycle = GarnetecIoC.resolve(ApplicationLifecycleManager.class);
                        JsonObject configurationParamsJson = new JsonObject();
                        // Five or more taps navigate to the diagnostics actor with empty JSON
                        // parameters. Fewer taps present the photo viewer modally, but only when
                        // the profile has a non-empty photo file id.
                        if (userProfileImageClickCount >= 5) {
                            BaseNavigationActor appDiagnosticActor = NavigationActorUtils.getNavigationActor(
                                    new ActorConfiguration() {
                                        {
                                            setName(AppDiagnosticActor.class.getSimpleName());
                                            setParamsString(configurationParamsJson.toString());
                                        }
                                    });
                            navigationActor.getNavigationController().navigateTo(appDiagnosticActor);
                        } else if (navigationActor.getPageActorItem() != null &&
                                navigationActor.getPageActorItem().getPhotoFileId() != null &&
                                !navigationActor.getPageActorItem().getPhotoFileId().isEmpty()) {
                            // The photo id is passed to the viewer under the fileIds key.
                            configurationParamsJson.addProperty("fileIds", navigationActor.getPageActorItem().getPhotoFileId());
                            BaseNavigationActor photoViewerActor = NavigationActorUtils.getNavigationActor(
                                    new ActorConfiguration() {
                                        {
                                            setName(PhotoViewerActor.class.getSimpleName());
                                            setParamsString(configurationParamsJson.toString());
                                        }
                                    });
                            lifecycle.getRootActor().presentModalActor(photoViewerActor);
                        }

                        // Reached only after a handled burst, whether or not anything opened. It
                        // resets the count and starts the execute-delay window.
                        userProfileImageClickCount = 0;
                        lastUserProfileImageTimerExecuteTime = SystemClock.elapsedRealtime();
                    }
                }, UPI_CLICK_TIMER_DELAY_IN_MILLISECONDS);
            }
        });
    }

    @Override
    protected void setPageAdapter() {
        // The adapter is given this view so that the tab fragments it creates can call back into
        // it.
        viewPagerAdapter = new UserProfilePageAdapter(this.getChildFragmentManager(), 1, this);
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.setIsSwipeEnabled(true);
    }

    @Override
    protected void setTabs() {
        super.setTabs();

        // The containsItem guard stops repeated setTabs calls from adding a second settings tab.
        // The tab is added to the adapter and to the TabLayout in the same order.
        if (!viewPagerAdapter.containsItem(TAB_SETTINGS_TAG)) {
            TabLayout.Tab settingsTab = tabLayout.newTab();
            settingsTab.setIcon(R.drawable.ic_user_settings_tab);
            settingsTab.setTag(TAB_SETTINGS_TAG);
            viewPagerAdapter.addTab(settingsTab);
            tabLayout.addTab(settingsTab);
        }
        // Restores the tab remembered by showUserProfileEdit. An index past the current tab count
        // is skipped, for example position 2 when there are only 2 tabs, and the value is cleared
        // either way.
        if (lastSelectedTabPosition != null) {
            if (tabLayout.getTabCount() > lastSelectedTabPosition) {
                tabLayout.selectTab(tabLayout.getTabAt(lastSelectedTabPosition));
            }
            lastSelectedTabPosition = null;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is cleared first, so the edit item does not appear when profile changes are
        // unavailable or the user is anonymous.
        menu.clear();
        if (navigationActor.availableChangeProfile() && !AuthenticationManager.getInstance().isAnonymousUser()) {
            inflater.inflate(R.menu.menu_user_profile, menu);
            Drawable editDrawable = menu.getItem(0).getIcon();
            if (editDrawable != null) {
                // mutate() gives this icon its own state, so the colour filter does not tint other
                // users of the same drawable.
                editDrawable.mutate();
                editDrawable.setColorFilter(navigationActor.getPanelForegroundColor(), PorterDuff.Mode.SRC_IN);
            }
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_user_profile_edit) {
            showUserProfileEdit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void showUserProfileEdit() {
        // The listener is created once and kept until the profile-changed closure clears it, so
        // repeated calls reuse it.
        if (upeaDismissListener == null) {
            upeaDismissListener = new ViewDismissListener() {
                @Override
                public boolean onDismiss() {
                    // Applies only when the editor closes with the profile still empty. The flag
                    // makes setPageContent render the base page once instead of reopening the
                    // editor, and is then reset.
                    if (navigationActor.getPageActorItem() == null) {
                        ignoreEmptyUserProfile = true;
                        setPageContent();
                        ignoreEmptyUserProfile = false;
                    }
                    return true;
                }
            };
        }
        ApplicationLifecycleManager lifecycle = GarnetecIoC.resolve(ApplicationLifecycleManager.class);
        JsonObject configurationParamsJson = new JsonObject();
        configurationParamsJson.addProperty("isUseInheritance", true);
        // The editor receives this page's current colour scheme as a JSON string serialized by
        // Gson.
        configurationParamsJson.addProperty("overridedColorScheme", new Gson().toJson(navigationActor.getCurrentColorScheme()));
        final BaseNavigationActor editActor = NavigationActorUtils.getNavigationActor(
                new ActorConfiguration() {
                    {
                        setName(UserProfileEditActor.class.getSimpleName());
                        setParamsString(configurationParamsJson.toString());
                    }
                });

        ((UserProfileEditActor) editActor).setOnProfileChangedClosure(new ExecuteOnViewClosure() {
            @Override
            public void execute() {
                // On a profile change the dismiss listener is detached and dropped, so closing the
                // editor afterwards does not re-render the empty page. The content reloads at once
                // if the fragment is resumed, otherwise on the next onResume.
                editActor.removeViewDismissListener(upeaDismissListener);
                upeaDismissListener = null;
                if (isResumed()) {
                    reloadContent();
                } else {
                    setReloadOnResume(true);
                }
            }
        });
        // The listener is attached only when there is no profile yet, because an existing profile
        // needs no fallback render on dismiss.
        if (navigationActor.getPageActorItem() == null) {
            editActor.addViewDismissListener(upeaDismissListener);
        }
        // Remembered before presenting, so that setTabs can reselect it after reloadContent clears
        // the tabs.
        lastSelectedTabPosition = tabLayout.getSelectedTabPosition();
        lifecycle.getRootActor().presentModalActor(editActor);
    }

    private void reloadContent() {
        clearTabs();
        navigationActor.loadCollectionData(true);
    }

    public void setReloadOnResume(boolean val) {
        reloadOnResume = val;
    }

    public class UserProfilePageAdapter extends BaseUserProfilePageAdapter {
        private final BaseNavigationActorView actorView;

        public UserProfilePageAdapter(FragmentManager fm, int behavior, BaseNavigationActorView actorView) {
            super(fm, behavior);
            this.actorView = actorView;
        }

        @Override
        public Fragment getItem(int position) {
            // Dispatch is by tab tag rather than by position, so the settings tab is found
            // wherever it sits. Every tab needs a tag here.
            String tabTag = tabs.get(position).getTag().toString();
            switch (tabTag) {
                case TAB_SETTINGS_TAG:
                    return getSettingsTabContent();
                default:
                    return super.getItem(position);
            }
        }

        @Nullable
        @Override
        protected Fragment getInfoTabContent() {
            // Fragments are cached in tabsContent by key, so each call returns the same info-tab
            // instance. The cast holds because this adapter is built with this view.
            if (tabsContent.containsKey("infoTab")) {
                return tabsContent.get("infoTab");
            } else {
                Fragment result = new UpaTabInfoFragment(navigationActor, (UserProfileActorView) actorView);
                tabsContent.put("infoTab", result);
                return result;
            }
        }

        private Fragment getSettingsTabContent() {
            // Uses the same caching as the info tab, keyed by TAB_SETTINGS_TAG.
            if (tabsContent.containsKey(TAB_SETTINGS_TAG)) {
                return tabsContent.get(TAB_SETTINGS_TAG);
            } else {
                Fragment result = new TabSettingsFragment(navigationActor, actorView);
                tabsContent.put(TAB_SETTINGS_TAG, result);
                return result;
            }
        }
    }

    @Nonnull
    @Override
    protected String getScreenTitle() {
        return "Профиль пользователя";
    }
}
