/*
 * Shows a user profile page: a collapsing header with the user's title, subtitle and avatar sits
 * above a tab strip and a swipeable pager holding social post, agenda and info tabs. onCreateView
 * binds the views, creates the pager adapter, registers closures on the page actor and asks it to
 * load data. The actor then calls those closures, which post to the UI thread to show a progress
 * frame, fill the header and tabs, or show a forbidden placeholder. While the app bar scrolls,
 * measured heights of the title and subtitle decide when the title moves into the toolbar, when
 * the subtitle hides and when the avatar fades. Toolbar ownership switches between the page's
 * internal toolbar and the activity's current one as the actor becomes visible or invisible.
 */
package com.garnetec.core.mvna.actorviews.base.userprofilepage;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garnetec.core.R;
import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.configuration.dto.ActorConfiguration;
import com.garnetec.core.controls.ControlSwipesViewPager;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.ioc.DependencyResolver;
import com.garnetec.core.mvna.actorviews.base.BaseDialogModePageActorView;
import com.garnetec.core.mvna.actorviews.base.BaseNavigationActorView;
import com.garnetec.core.mvna.actorviews.base.userprofilepage.tabs.TabAgendaFragment;
import com.garnetec.core.mvna.actorviews.base.userprofilepage.tabs.TabInfoFragment;
import com.garnetec.core.mvna.interfaces.ApplicationLifecycleManager;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.interfaces.NavigationActorView;
import com.garnetec.core.mvna.interfaces.ViewResumeListener;
import com.garnetec.core.mvna.navigationactors.PhotoViewerActor;
import com.garnetec.core.mvna.navigationactors.SocialFeedActor;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.mvna.navigationactors.base.BaseUserProfilePageActor;
import com.garnetec.core.utilities.NavigationActorUtils;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.garnetec.core.utilities.ToolbarUtils;
import com.facebook.common.internal.Preconditions;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.collections4.IterableUtils;
import org.apache.commons.collections4.Predicate;

/**
 * ActorType ties the view to a profile page actor whose page item is a UserProfileItem, so
 * getPageActorItem yields profile fields such as phone, email, biography and photo file id.
 */
public class BaseUserProfilePageActorView<ActorType extends BaseUserProfilePageActor<? extends UserProfileItem>> extends BaseDialogModePageActorView<ActorType> {
    private final static String TAG = BaseUserProfilePageActorView.class.getSimpleName();
    /**
     * Tab tags identify each tab both in the adapter's tab list and in its fragment cache; the
     * info tag is protected so subclasses can use it too.
     */
    private static final String TAB_AGENDA_TAG = "agendaItemsTab";
    private static final String TAB_SOCIAL_TAG = "socialPostTab";
    protected static final String TAB_INFO_TAG = "infoTab";
    /**
     * Line limits are used only when measuring header text height for the scroll thresholds.
     */
    private static final int TITLE_MAX_LINES = 2;
    private static final int SUBTITLE_MAX_LINES = 3;

    /**
     * Current avatar fade, kept so a new fade can cancel it and start from the image's present
     * alpha.
     */
    private ValueAnimator userProfileImageAnimation;
    /**
     * True when the latest started fade was a fade-in; the scroll listener uses it to avoid
     * restarting a fade that already runs in the wanted direction.
     */
    private boolean lastAnimationShowImage;
    protected AppBarLayout appBarLayout;
    private CollapsingToolbarLayout collapsingToolbarLayout;
    private ImageView headerShadow;
    private TextView headerTitle;
    private TextView headerSubtitle;
    protected SimpleDraweeView headerUserProfileImage;
    private RelativeLayout tabHeaderLayout;
    protected TabLayout tabLayout;
    protected ControlSwipesViewPager viewPager;
    /**
     * Title shown in the internal toolbar; it is empty while the header title is visible and takes
     * the header text once the header title scrolls under the toolbar.
     */
    protected String toolbarTitle = "";
    protected BaseUserProfilePageAdapter viewPagerAdapter;

    //Closures
    private ExecuteOnViewClosure onShowForbiddenPlaceholderClosureUPPA = new ExecuteOnViewClosure() {
        @Override
        public void execute() {
            // Called when access is denied; work is posted to the UI thread since it touches
            // views, and skipped if the view is not visible. It hands the action bar back to the
            // activity toolbar, hides the tab strip, then forwards to the inherited placeholder
            // closure if one is set.
            getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isVisible()) {

                        restoreCurrentToolbar();
                        tabHeaderLayout.setVisibility(View.GONE);

                        if (onShowForbiddenPlaceholderClosure != null) {
                            onShowForbiddenPlaceholderClosure.execute();
                        }
                    }
                }
            });
        }
    };

    private ExecuteOnViewClosure onCollectionLoadClosure = new ExecuteOnViewClosure() {
        @Override
        public void execute() {
            // Runs when the actor starts loading: shows the progress frame and hides the tabs and
            // pager until the loaded closure reverses this.
            getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isFragmentVisible()) {
                        loadingProgressFrame.setVisibility(View.VISIBLE);
                        tabHeaderLayout.setVisibility(View.GONE);
                        viewPager.setVisibility(View.GONE);
                    }
                }
            });
        }
    };

    private ExecuteOnViewClosure onCollectionLoadedClosure = new ExecuteOnViewClosure() {
        @Override
        public void execute() {
            getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isFragmentVisible()) {
                        // Header and tabs are built from the loaded data before the progress frame
                        // hides and the pager is shown.
                        setPageContent();
                        loadingProgressFrame.setVisibility(View.GONE);
                        viewPager.setVisibility(View.VISIBLE);

                        //here should be send open screen
                        if (isSendOpenScreenAfterLoad()) {
                            analyticsSendOpenScreen();
                            setSendOpenScreenAfterLoad(false);
                        }
                    }
                }
            });
        }
    };

    @Override
    protected void onActorVisible(boolean changeToolbar) {
        super.onActorVisible(changeToolbar);

        // With data already present and no load running, the header is built and the open screen
        // reported at once; otherwise the report waits for onCollectionLoadedClosure and only the
        // toolbar is set now.
        if (navigationActor.getPageActorItem() != null
                && !navigationActor.isLoadingData()) {

            setHeader();

            //here should be send open screen
            analyticsSendOpenScreen();
        } else {
            setSendOpenScreenAfterLoad(true);

            if (changeToolbar) {
                setToolbar();
            }
        }
    }

    @Override
    protected void onActorInvisible(boolean changeToolbar) {
        super.onActorInvisible(changeToolbar);

        // The toolbar is handed back only when this call is allowed to change it.
        if (changeToolbar) {
            restoreCurrentToolbar();
        }
    }

    /**
     * Hands the action bar back to the activity's current toolbar, turning off its drawer
     * indicator and flagging ToolbarUtils to reset the drawer toggle, then hides this page's
     * header shadow, internal toolbar and app bar. Each view is null-checked because this can run
     * before getUiVariables has bound them.
     */
    private void restoreCurrentToolbar() {
        Toolbar currentToolbar = getCurrentInternalToolbar();

        if (currentToolbar != null) {
            setActivityActionBar(currentToolbar);
            currentToolbar.setVisibility(View.VISIBLE);
            if (ToolbarUtils.getDrawerToggle() != null) {
                ToolbarUtils.getDrawerToggle().setDrawerIndicatorEnabled(false);
                ToolbarUtils.getDrawerToggle().syncState();
            }
            ToolbarUtils.setNeedResetDrawerToggle(true);
        }

        if (headerShadow != null) {
            headerShadow.setVisibility(View.GONE);
        }
        if (internalToolbar != null && appBarLayout != null) {
            internalToolbar.setVisibility(View.GONE);
            appBarLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setToolbar() {
        // Gives the screen to the page's internal toolbar: the activity toolbar is hidden first,
        // then the internal toolbar and app bar are shown. Returns early when toolbar changes are
        // not allowed, and after hiding the activity toolbar if this page's views are not bound
        // yet.
        if (!isAllowChangeToolbar()) return;

        if (getCurrentInternalToolbar() != null) {
            getCurrentInternalToolbar().setVisibility(View.GONE);
        }

        if (internalToolbar == null || appBarLayout == null) return;

        internalToolbar.setVisibility(View.VISIBLE);
        appBarLayout.setVisibility(View.VISIBLE);

        // Long-press copies the actor's deeplink; returning false leaves the event unconsumed.
        internalToolbar.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                copyDeeplink(navigationActor);
                return false;
            }
        });

        // A dialog gets a close icon that dismisses it and does not become the activity action
        // bar; a full page becomes the action bar with its own navigation button and title.
        if (isDialogMode()) {
            internalToolbar.setNavigationIcon(R.drawable.ic_close_white);
            internalToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

        } else {
            setActivityActionBar(internalToolbar);
            if (ToolbarUtils.getDrawerToggle() != null) {
                ToolbarUtils.getDrawerToggle().setDrawerIndicatorEnabled(false);
                ToolbarUtils.getDrawerToggle().syncState();
            }
            ToolbarUtils.setNeedResetDrawerToggle(true);
            setNavigationButton();
            setToolbarTitle();
        }

        hideCurrentToolbarShadow();

        if (headerShadow != null) {
            headerShadow.setVisibility(View.VISIBLE);
        }
    }

    @Nullable
    @Override
    protected String getToolbarTitle() {
        return toolbarTitle;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_base_user_profile_page_actor, container, false);

        // Dialog mode is known only here, from whether the fragment was shown as a dialog, and
        // setToolbar below depends on it.
        setIsDialogMode(getDialog() != null);

        setCurrentActivity(getActivity());

        // Order matters: views must be bound before values and handlers use them, setUiValues
        // creates the pager adapter that setTabs later fills, and closures must be registered
        // before loadCollectionData so the load callbacks reach this view.
        getUiVariables(rootView);
        setUiValues();
        setUiEventHandlers();
        setNavigationActorClosures();

        navigationActor.loadCollectionData();
        setToolbar();

        return rootView;
    }

    @Override
    protected void getUiVariables(@Nonnull View parentView) {
        super.getUiVariables(parentView);
        appBarLayout = (AppBarLayout) parentView.findViewById(R.id.app_bar_layout);
        collapsingToolbarLayout = (CollapsingToolbarLayout) parentView.findViewById(R.id.collapsing_toolbar_layout);
        headerShadow = (ImageView) parentView.findViewById(R.id.image_header_shadow);
        headerTitle = (TextView) parentView.findViewById(R.id.text_header_title);
        headerSubtitle = (TextView) parentView.findViewById(R.id.text_header_subtitle);
        headerUserProfileImage = (SimpleDraweeView) parentView.findViewById(R.id.image_user_profile);
        tabHeaderLayout = parentView.findViewById(R.id.relative_header_tabs_layout);
        tabLayout = (TabLayout) parentView.findViewById(R.id.tab_layout);
        viewPager = (ControlSwipesViewPager) parentView.findViewById(R.id.pager_tab_navigation);
    }

    @Override
    protected void setUiValues() {
        super.setUiValues();
        // The internal toolbar starts hidden; setToolbar shows it when this page takes the
        // toolbar.
        if (internalToolbar != null) {
            internalToolbar.setVisibility(View.GONE);
        }
        fixLoadingFrame(loadingProgressFrame);
        headerTitle.setTextColor(navigationActor.getPanelForegroundColor());
        headerSubtitle.setTextColor(navigationActor.getPanelForegroundColor());
        headerSubtitle.setAlpha(0.8f);

        collapsingToolbarLayout.setContentScrimColor(navigationActor.getPanelBackgroundColor());
        collapsingToolbarLayout.setBackgroundColor(navigationActor.getPanelBackgroundColor());
        appBarLayout.setBackgroundColor(navigationActor.getPanelBackgroundColor());
        // The collapsing layout's own title is disabled because the header title TextView and the
        // toolbar title are used instead.
        collapsingToolbarLayout.setTitle("");
        collapsingToolbarLayout.setTitleEnabled(false);

        tabLayout.setSelectedTabIndicatorColor(navigationActor.getAccentColor());
        // Creating the adapter needs viewPager already bound by getUiVariables.
        setPageAdapter();
    }

    protected void setPageAdapter() {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the fragment of the current tab
        // resumed.
        viewPagerAdapter = new BaseUserProfilePageAdapter(getChildFragmentManager(), BaseUserProfilePageAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.setIsSwipeEnabled(true);
    }

    protected void setUiEventHandlers() {
        // Runs on every scroll step of the app bar; verticalOffset is zero when fully expanded and
        // grows negative as it collapses, so its absolute value is the scrolled distance.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Skipped once the fragment is detached, since getResources would then throw.
                if (getActivity() == null) return;

                int offset = Math.abs(verticalOffset);
                // Each threshold is the scroll distance at which that header element reaches the
                // toolbar: the total scroll range minus the toolbar height and the measured
                // heights of what lies between the element and the header's bottom.
                int subtitleHeaderPosition = appBarLayout.getTotalScrollRange()
                        - (getResources().getDimensionPixelSize(R.dimen.toolbar_height)
                        + getResources().getDimensionPixelSize(R.dimen.cpa_header_subtitle_marginTop)
                        + getTitleHeight()
                        + getSubtitleHeight());

                int userProfileImagePosition = appBarLayout.getTotalScrollRange()
                        - (getResources().getDimensionPixelSize(R.dimen.toolbar_height)
                        + getResources().getDimensionPixelSize(R.dimen.cpa_header_user_profile_image_size)
                        + getResources().getDimensionPixelSize(R.dimen.cpa_header_subtitle_marginTop)
                        + getTitleHeight()
                        + getSubtitleHeight());

                //show title at toolbar
                int headerTitlePosition = appBarLayout.getTotalScrollRange()
                        - (getResources().getDimensionPixelSize(R.dimen.toolbar_height)
                        + getTitleHeight());

                // Visibility checks make each swap happen once per crossing rather than on every
                // step. Example: a range of 500, a 100 px toolbar and a 60 px title give a
                // threshold of 340; at offset 350 the header title turns INVISIBLE, keeping its
                // layout height, and its text moves into the toolbar; at 330 it returns and the
                // toolbar title is cleared. A GONE title, set when the title is empty, matches
                // neither branch.
                if (offset >= headerTitlePosition && headerTitle.getVisibility() == View.VISIBLE) {
                    headerTitle.setVisibility(View.INVISIBLE);
                    toolbarTitle = headerTitle.getText().toString();
                    setToolbarTitle();
                    ToolbarUtils.setToolbarForegroundColor(internalToolbar, navigationActor.getPanelForegroundColor(), getCurrentActivity());
                } else if (offset < headerTitlePosition && headerTitle.getVisibility() == View.INVISIBLE) {
                    headerTitle.setVisibility(View.VISIBLE);
                    toolbarTitle = "";
                    setToolbarTitle();
                }

                // Fades out only if the avatar is not already transparent and no fade-out is
                // running; a running fade-in is reversed. offset != 0 keeps the avatar shown when
                // fully expanded even if a tall header makes its threshold zero or negative: a
                // range of 300 with 350 px of content gives -50, which offset 0 would otherwise
                // pass.
                if (offset != 0 && offset >= userProfileImagePosition && headerUserProfileImage.getAlpha() > 0
                        && (userProfileImageAnimation == null || !userProfileImageAnimation.isRunning() || lastAnimationShowImage)) {
                    animateUserProfileImage(false);
                } else if ((offset < userProfileImagePosition || offset == 0) && headerUserProfileImage.getAlpha() < 1
                        && (userProfileImageAnimation == null || !userProfileImageAnimation.isRunning() || !lastAnimationShowImage)) {
                    animateUserProfileImage(true);
                }

                // The subtitle hides past its own threshold; an empty subtitle is left alone, and
                // a GONE one matches neither branch.
                if (offset >= subtitleHeaderPosition) {
                    if (!headerSubtitle.getText().toString().isEmpty() && headerSubtitle.getVisibility() == View.VISIBLE) {
                        headerSubtitle.setVisibility(View.INVISIBLE);
                    }
                } else if (offset < subtitleHeaderPosition && !headerSubtitle.getText().toString().isEmpty() && headerSubtitle.getVisibility() == View.INVISIBLE) {
                    headerSubtitle.setVisibility(View.VISIBLE);
                }
            }
        });

        // Swiping the pager moves the tab selection, and selecting a tab moves the pager, so both
        // stay in step.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only tabs with an icon switch the page, and every tab built in setTabs has one.
                // The selected icon is tinted with the accent colour, an unselected one with the
                // default tab colour.
                if (tab.getIcon() != null) {
                    tab.getIcon().setColorFilter(navigationActor.getAccentColor(), PorterDuff.Mode.SRC_ATOP);
                    viewPager.setCurrentItem(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getIcon() != null) {
                    tab.getIcon().setColorFilter(getResources().getColor(R.color.cpa_default_tab_icon_color), PorterDuff.Mode.SRC_ATOP);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void setNavigationActorClosures() {
        // Registers the load and forbidden-placeholder callbacks on the actor;
        // removeNavigationActorClosures below clears only the two load callbacks.
        super.setNavigationActorClosures();
        navigationActor.setOnCollectionLoadedClosure(onCollectionLoadedClosure);
        navigationActor.setOnCollectionLoadClosure(onCollectionLoadClosure);
        navigationActor.setOnShowForbiddenPlaceholderClosure(onShowForbiddenPlaceholderClosureUPPA);
    }

    @Override
    protected void removeNavigationActorClosures() {
        super.removeNavigationActorClosures();
        navigationActor.setOnCollectionLoadedClosure(null);
        navigationActor.setOnCollectionLoadClosure(null);
    }

    protected void setPageContent() {
        setHeader();
        setTabs();

        // With zero or one tab the strip is hidden; otherwise the offscreen limit equals the tab
        // count, so every tab's page stays created while switching.
        if (tabLayout.getTabCount() <= 1) {
            tabHeaderLayout.setVisibility(View.GONE);
        } else {
            tabHeaderLayout.setVisibility(View.VISIBLE);
            viewPager.setOffscreenPageLimit(tabLayout.getTabCount());
        }
    }

    protected void setHeader() {
        // setToolbar runs even when the view or data is missing, so the toolbar is set before data
        // arrives; the header fields are filled only once both exist.
        setToolbar();

        if (getView() == null || navigationActor.getPageActorItem() == null) return;

        setUserAvatar();
        // An empty title or subtitle is made GONE, which also keeps it out of the scroll
        // listener's swaps; both getters must return non-null since isEmpty is called on them.
        if (!navigationActor.getHeaderTitle().isEmpty()) {
            headerTitle.setVisibility(View.VISIBLE);
            headerTitle.setText(navigationActor.getHeaderTitle());
        } else {
            headerTitle.setVisibility(View.GONE);
        }

        if (!navigationActor.getHeaderSubTitle().isEmpty()) {
            headerSubtitle.setVisibility(View.VISIBLE);
            headerSubtitle.setText(navigationActor.getHeaderSubTitle());
        } else {
            headerSubtitle.setVisibility(View.GONE);
        }
    }

    protected void setUserAvatar() {
        // The photo URI is requested at the avatar's pixel size; when none is returned no image is
        // set, and the generated icon, used as both placeholder and failure image, is what shows.
        Uri imageUri = UserProfileManager.getInstance().getUserProfilePhotoUri(navigationActor.getPageActorItem()
                , getView().getResources().getDimensionPixelSize(R.dimen.cpa_header_user_profile_image_size));

        if (imageUri != null) {
            headerUserProfileImage.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
            headerUserProfileImage.setImageURI(imageUri);
        }

        BitmapDrawable imageGeneratedIcon = UserProfileManager.getInstance().getUserProfileGeneratedIcon(getView()
                , navigationActor.getPageActorItem()
                , getView().getResources().getDimensionPixelSize(R.dimen.cpa_header_user_profile_image_size)
                , getView().getResources().getDimensionPixelSize(R.dimen.cpa_header_user_profile_image_textSize));

        headerUserProfileImage.getHierarchy().setPlaceholderImage(imageGeneratedIcon, ScalingUtils.ScaleType.FIT_CENTER);
        headerUserProfileImage.getHierarchy().setFailureImage(imageGeneratedIcon, ScalingUtils.ScaleType.FIT_CENTER);


        // Rounding params must already be set on the hierarchy, or checkNotNull throws; a white
        // border of width 4 is added to them.
        RoundingParams roundingParams = Preconditions.checkNotNull(headerUserProfileImage.getHierarchy().getRoundingParams());
        roundingParams.setBorder(Color.WHITE, 4);
        headerUserProfileImage.getHierarchy().setRoundingParams(roundingParams);

        // Tapping opens the photo viewer as a modal actor, with the photo file id passed as
        // fileIds, only when that id is non-empty.
        if (navigationActor.getPageActorItem() != null && navigationActor.getPageActorItem().getPhotoFileId() != null && !navigationActor.getPageActorItem().getPhotoFileId().isEmpty()) {
            headerUserProfileImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final JsonObject configurationParamsJson = new JsonObject();
                    configurationParamsJson.addProperty("fileIds", navigationActor.getPageActorItem().getPhotoFileId());
                    BaseNavigationActor navigationActor = NavigationActorUtils.getNavigationActor(
                            new ActorConfiguration() {{
                                setName(PhotoViewerActor.class.getSimpleName());
                                setParamsString(configurationParamsJson.toString());
                            }});
                    ApplicationLifecycleManager applicationLifecycleManager = GarnetecIoC.resolve(ApplicationLifecycleManager.class);
                    applicationLifecycleManager.getRootActor().presentModalActor(navigationActor);
                }
            });
        }
    }

    protected void setTabs() {
        TabLayout.Tab socialTab;
        // Tabs are appended social, agenda, info, each only when its data exists and containsItem
        // finds no tab with that tag, so repeated loads add no duplicates. A tab that qualifies
        // only on a later call lands after those already present. The adapter gets each tab first,
        // so when the TabLayout selects its first tab and the listener moves the pager, the page
        // already exists.
        if (navigationActor.isExistUserSocialPosts() && !viewPagerAdapter.containsItem(TAB_SOCIAL_TAG)) {
            socialTab = tabLayout.newTab();
            socialTab.setIcon(R.drawable.ic_user_social_tab);
            socialTab.setTag(TAB_SOCIAL_TAG);
            viewPagerAdapter.addTab(socialTab);
            tabLayout.addTab(socialTab);
        }

        TabLayout.Tab agendaTab;
        if (navigationActor.getChildAgendaItems() != null
                && !navigationActor.getChildAgendaItems().isEmpty()
                && !viewPagerAdapter.containsItem(TAB_AGENDA_TAG)) {

            agendaTab = tabLayout.newTab();
            agendaTab.setIcon(R.drawable.ic_user_agenda_tab);
            agendaTab.setTag(TAB_AGENDA_TAG);
            viewPagerAdapter.addTab(agendaTab);
            tabLayout.addTab(agendaTab);
        }

        TabLayout.Tab infoTab;
        UserProfileItem userProfileItem = navigationActor.getPageActorItem();

        // The info tab appears when there is a biography or work phone, or when contact details
        // are allowed and a phone or email is present; && binds tighter than ||, so
        // allowShowPhoneNumberAndEmail gates only phone and email. Example: a user with only an
        // email, with contact details disallowed, gets no info tab.
        if (userProfileItem != null && !viewPagerAdapter.containsItem(TAB_INFO_TAG)
                && (navigationActor.allowShowPhoneNumberAndEmail()
                && (userProfileItem.getPhoneNumber() != null && !userProfileItem.getPhoneNumber().isEmpty() || userProfileItem.getEmail() != null && !userProfileItem.getEmail().isEmpty())
                || (userProfileItem.getBiography() != null && !userProfileItem.getBiography().isEmpty()
                || userProfileItem.getWorkPhoneNumber() != null && !userProfileItem.getWorkPhoneNumber().isEmpty()))) {
            infoTab = tabLayout.newTab();
            infoTab.setIcon(R.drawable.ic_user_info_tab);
            infoTab.setTag(TAB_INFO_TAG);
            viewPagerAdapter.addTab(infoTab);
            tabLayout.addTab(infoTab);
        }
    }

    /**
     * Maps each tab, by its tag, to a content fragment and caches the fragment per tag, so getItem
     * returns the same instance whenever the pager asks again. tabs holds the pager order, and
     * every entry needs a tag, since getItem and containsItem call toString on it.
     */
    @SuppressWarnings("unchecked")
    public class BaseUserProfilePageAdapter extends FragmentStatePagerAdapter {
        protected HashMap<String, Fragment> tabsContent = new HashMap<>();
        protected List<TabLayout.Tab> tabs = new LinkedList<>();

        public BaseUserProfilePageAdapter(FragmentManager fragmentManager, int behavior) {
            super(fragmentManager, behavior);
        }

        @Override
        public Fragment getItem(int position) {
            // An unknown tag falls through and yields null.
            Fragment fragment = null;
            switch (tabs.get(position).getTag().toString()) {
                case TAB_SOCIAL_TAG:
                    fragment = getSocialTabContent();
                    break;
                case TAB_AGENDA_TAG:
                    fragment = getAgendaTabContent();
                    break;
                case TAB_INFO_TAG:
                    fragment = getInfoTabContent();
                    break;
                default:
                    break;
            }

            return fragment;
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @Nullable
        private Fragment getSocialTabContent() {
            // Built once and cached. The feed is configured with search, posting, pull-to-refresh
            // and tags off and infinite scroll on, owned by the profile's user id, with the first
            // social feed schema id, so that list must not be empty.
            if (tabsContent.containsKey(TAB_SOCIAL_TAG)) return tabsContent.get(TAB_SOCIAL_TAG);

            final JsonObject configurationParamsJson = new JsonObject();
            configurationParamsJson.addProperty("title", "");
            configurationParamsJson.addProperty("schemaId", UserProfileManager.getInstance().getSocialFeedSchemaIds().get(0));
            configurationParamsJson.addProperty("isSearchEnabled", false);
            configurationParamsJson.addProperty("allowCreatePost", false);
            configurationParamsJson.addProperty("isInfinityScrollEnabled", true);
            configurationParamsJson.addProperty("isPullToRefreshEnabled", false);
            configurationParamsJson.addProperty("isTagsEnabled", false);
            configurationParamsJson.addProperty("ownerId", navigationActor.getPageActorItem().getUserId());
            // This local navigationActor shadows the field, hence the outer-qualified references
            // below; the feed actor shares this page's navigation controller.
            BaseNavigationActor navigationActor = NavigationActorUtils.getNavigationActor(
                    new ActorConfiguration() {{
                        setName(SocialFeedActor.class.getSimpleName());
                        setParamsString(configurationParamsJson.toString());
                    }});
                    navigationActor.setNavigationController(BaseUserProfilePageActorView.this.navigationActor.getNavigationController());
            // The casts throw unless the resolved view is both a BaseNavigationActorView and a
            // Fragment; its toolbar changes are locked with setLockChangeToolbar(true).
            NavigationActorView target = DependencyResolver.resolve(navigationActor);
            ((BaseNavigationActorView) target).setLockChangeToolbar(true);
            // Each time the feed view resumes, the profile actor's onNavigatedTo runs on a
            // background thread submitted under that actor.
            target.addResumeListener(new ViewResumeListener() {
                @Override
                public boolean onResume() {
                    ThreadExecutorManager.getInstance().submitBackgroundThread(BaseUserProfilePageActorView.this.navigationActor, new Runnable() {
                        @Override
                        public void run() {
                            BaseUserProfilePageActorView.this.navigationActor.onNavigatedTo();
                        }
                    });
                    return true;
                }
            });
            Fragment targetFragment = (Fragment) target;
            tabsContent.put(TAB_SOCIAL_TAG, targetFragment);

            return targetFragment;
        }

        @Nullable
        private Fragment getAgendaTabContent() {
            // Agenda and info fragments receive this page's actor directly and are cached per tag
            // like the social tab.
            if (tabsContent.containsKey(TAB_AGENDA_TAG)) return tabsContent.get(TAB_AGENDA_TAG);

            Fragment fragment = new TabAgendaFragment(navigationActor);
            tabsContent.put(TAB_AGENDA_TAG, fragment);

            return fragment;
        }

        @Nullable
        protected Fragment getInfoTabContent() {
            if (tabsContent.containsKey(TAB_INFO_TAG)) return tabsContent.get(TAB_INFO_TAG);

            Fragment fragment = new TabInfoFragment(navigationActor);
            tabsContent.put(TAB_INFO_TAG, fragment);

            return fragment;
        }

        /**
         * Appends and notifies so getCount and the pager reflect the new tab.
         */
        public void addTab(TabLayout.Tab newTab) {
            tabs.add(newTab);
            notifyDataSetChanged();
        }

        /**
         * True when any tab's tag text equals the given tag.
         */
        public boolean containsItem(final String tag) {
            return IterableUtils.find(tabs, new Predicate<TabLayout.Tab>() {
                @Override
                public boolean evaluate(TabLayout.Tab object) {
                    return object.getTag().toString().equals(tag);
                }
            }) != null;
        }
    }

    protected int getTitleHeight() {
        // Heights come from measuring the current header texts, so the thresholds change once
        // setHeader fills them.
        return getTextHeight(headerTitle.getText().toString(), getResources().getDimensionPixelSize(R.dimen.cpa_header_title_textSize), TITLE_MAX_LINES);
    }

    protected int getSubtitleHeight() {
        return getTextHeight(headerSubtitle.getText().toString(), getResources().getDimensionPixelSize(R.dimen.cpa_header_subtitle_textSize), SUBTITLE_MAX_LINES);
    }

    /**
     * Lays out a throwaway TextView with the header's text size, horizontal padding, line limit
     * and end ellipsis, measured at most the display width with unbounded height, and returns its
     * height in pixels. Text beyond maxLines is cut, so a long title counts as at most
     * TITLE_MAX_LINES lines. It needs an attached activity.
     */
    private int getTextHeight(@Nonnull String text, int textSize, int maxLines) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        TextView textView = new TextView(getContext());
        textView.setMaxLines(maxLines);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setPadding(getResources().getDimensionPixelSize(R.dimen.cpa_header_text_horizontalPadding), 0, getResources().getDimensionPixelSize(R.dimen.cpa_header_text_horizontalPadding), 0);
        textView.setText(text, TextView.BufferType.SPANNABLE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        textView.measure(View.MeasureSpec.makeMeasureSpec(displayMetrics.widthPixels, View.MeasureSpec.AT_MOST)
                , View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return textView.getMeasuredHeight();
    }

    private void animateUserProfileImage(boolean isShow) {
        // Fades the avatar to 1 or 0 over one second. A fresh fade starts from the opposite end,
        // but when a running fade is cancelled the new one starts from the current alpha, so
        // reversing at alpha 0.4 fades in from 0.4 rather than jumping to 0.
        float beginValue = isShow ? 0 : 1;
        lastAnimationShowImage = isShow;

        if (userProfileImageAnimation != null && userProfileImageAnimation.isRunning()) {
            userProfileImageAnimation.cancel();
            beginValue = headerUserProfileImage.getAlpha();
        }

        userProfileImageAnimation = isShow ? ValueAnimator.ofFloat(beginValue, 1) : ValueAnimator.ofFloat(beginValue, 0);
        userProfileImageAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float currentValue = (float) valueAnimator.getAnimatedValue();
                headerUserProfileImage.setAlpha(currentValue);
            }
        });
        userProfileImageAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        userProfileImageAnimation.setDuration(1000);
        userProfileImageAnimation.start();
    }

    protected void clearTabs() {
        // On the UI thread, drops the adapter with its cached tab fragments, detaches the pager,
        // removes its child views and all tabs, then creates a fresh empty adapter, so
        // containsItem passes again and setTabs can rebuild from scratch.
        getCurrentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (viewPagerAdapter != null) {
                    viewPagerAdapter = null;
                }

                if (viewPager != null) {
                    viewPager.setAdapter(null);
                    viewPager.removeAllViews();
                    viewPager.removeAllViewsInLayout();
                }

                if (tabLayout != null) {
                    tabLayout.removeAllTabs();
                }

                setPageAdapter();
            }
        });
    }

    /**
     * Lets subclasses run the inherited toolbar setup, bypassing this class's override.
     */
    protected void setBaseToolbar() {
        super.setToolbar();
    }
}
