/*
 * Shows the actor's child tabs as a row of tab views above a ViewPager that cannot be swiped, with
 * one page per tab. onCreateView fills the colors, tab views, pager adapter and actor closures,
 * then opens the start tab. A tab's page only gets a real StackNavigationActor when the page is
 * built while it is the current item. Other pages get an EmptyNavigationActor placeholder, which
 * is swapped out once that page is selected. Tabs change through navigateToActor, which uses the
 * pager's onPageSelected or calls onTabSelected directly, and the TabInfoTuple objects shared with
 * the actor hold each tab's stack.
 */
package com.garnetec.core.mvna.actorviews;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garnetec.core.R;
import com.garnetec.core.controls.ControlSwipesViewPager;
import com.garnetec.core.controls.StatefullDraweeView;
import com.garnetec.core.ioc.DependencyResolver;
import com.garnetec.core.mvna.actorviews.base.BaseNavigationActorView;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.mvna.interfaces.NavigationActorView;
import com.garnetec.core.mvna.interfaces.NavigationController;
import com.garnetec.core.mvna.interfaces.ScrollToTopHandler;
import com.garnetec.core.mvna.interfaces.ViewResumeListener;
import com.garnetec.core.mvna.navigationactors.BottomNavigationActor;
import com.garnetec.core.mvna.navigationactors.EmptyNavigationActor;
import com.garnetec.core.mvna.navigationactors.StackNavigationActor;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.mvna.navigationactors.dto.BottomNavigationActorObjects.TabInfoTuple;
import com.garnetec.core.utilities.NavigationActorUtils;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.garnetec.core.utilities.badges.UpdateBadgeListener;
import com.garnetec.core.utilities.deeplinks.UrlResolver;

import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class BottomNavigationActorView extends BaseNavigationActorView<BottomNavigationActor> {

    /**
     * Set in setTabs and nulled by clearView, so code reached from pager callbacks must null-check
     * it.
     */
    private BottomNavigationPageAdapter viewPagerAdapter;
    private LinearLayout tabsLayout;
    private View tabsLayoutContainer;
    private ControlSwipesViewPager viewPager;
    private ImageView bottomShadow;
    /**
     * Built by prepareColorStateList and shared by every tab's icon and title, so it must be ready
     * before setTabs calls createTabView.
     */
    private ColorStateList foregroundColorStateList;
    /**
     * Root of the inflated layout, read by the keyboard listener and by onDestroy to unregister
     * that listener.
     */
    private View view;

    /**
     * Uses BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible tab's fragment is resumed
     * and the resume listeners set in getItem fire only for the shown tab.
     */
    private class BottomNavigationPageAdapter extends FragmentStatePagerAdapter {
        private List<TabInfoTuple> childActors;

        public BottomNavigationPageAdapter(@Nonnull final List<TabInfoTuple> childActors, @Nonnull FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            setChildActors(childActors);
        }

        @Override
        public Fragment getItem(final int position) {
            // Pages are built lazily: a stack is made only for the current page, and a tab that
            // already has one reuses it. With four tabs starting on tab 0, getItem(0) builds a
            // stack and getItem(1..3) return placeholders.
            final TabInfoTuple tabInfo = childActors.get(position);

            if (tabInfo.getNavigationControllerTuple() == null) {
                if (viewPager.getCurrentItem() == position) {
                    final BaseNavigationActor navigationController = new StackNavigationActor();
                    final NavigationActorView view = DependencyResolver.resolve(navigationController);
                    // The new stack gets this bottom actor as parent before any navigation, so its
                    // children can reach the bottom actor through getParent.
                    navigationController.setParent(navigationActor);

                    // onNavigatingTo runs now, but onNavigatedTo is held back until the stack's
                    // view first resumes, and then runs on a background thread.
                    navigationController.onNavigatingTo();
                    view.addResumeListener(new ViewResumeListener() {
                        @Override
                        public boolean onResume() {
                            ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor, new Runnable() {
                                @Override
                                public void run() {
                                    navigationController.onNavigatedTo();
                                    // Registered before the root actor is pushed, so it fires when
                                    // the tab's root actor view resumes. It opens any link the
                                    // parent holds and pushes the pending actor once, clearing it
                                    // so later resumes don't push it again.
                                    tabInfo.getActor().addViewResumeListener(new ViewResumeListener() {
                                        @Override
                                        public boolean onResume() {
                                            if (navigationActor.getParent() != null) {
                                                navigationActor.getParent().openRequestedLink();
                                            }
                                            if (navigationActor.getRequiredActorAfterOpenTab() != null) {
                                                ((NavigationController) navigationController).navigateTo(navigationActor.getRequiredActorAfterOpenTab());
                                                navigationActor.setRequiredActorAfterOpenTab(null);
                                            }
                                            return true;
                                        }
                                    });
                                    ((NavigationController) navigationController).navigateTo(tabInfo.getActor());
                                }
                            });
                            return true;
                        }
                    });

                    // Stored on the shared tuple, so later getItem calls return the same fragment
                    // and onTabSelected and changeHiddenForActiveChild can reach the stack.
                    tabInfo.setNavigationControllerTuple(new NavigationActorUtils.ActorViewTuple(navigationController, view));
                }
            }

            if (tabInfo.getNavigationControllerTuple() != null) {
                return (Fragment) tabInfo.getNavigationControllerTuple().getActorView();
            }

            // Placeholder for a page that is not current yet; it gets no parent and is never
            // stored on the tuple.
            BaseNavigationActor navigationController = new EmptyNavigationActor();
            NavigationActorView view = DependencyResolver.resolve(navigationController);
            navigationController.onNavigatingTo();

            return (Fragment) view;
        }

        @Override
        public int getCount() {
            return childActors.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // Placeholders report POSITION_NONE, so notifyDataSetChanged drops them and calls
            // getItem again. Real stacks keep the base result and survive the refresh.
            if (object instanceof EmptyNavigationActorView) {
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }

        /**
         * Dropping the stored tuples means the next adapter builds fresh stacks and does not
         * return fragments from a torn-down pager.
         */
        public void clearAdapter() {
            for (TabInfoTuple actorTuple : childActors) {
                if (actorTuple.getNavigationControllerTuple() != null) {
                    actorTuple.setNavigationControllerTuple(null);
                }
            }

            setChildActors(new LinkedList<TabInfoTuple>());
        }

        private void setChildActors(@Nonnull List<TabInfoTuple> childActors) {
            // The caller's list must be a LinkedList or the cast throws. clone makes a shallow
            // copy, so the TabInfoTuple objects are still the ones the actor returns from
            // getTabInfoTupleByPosition.
            this.childActors = (List<TabInfoTuple>) ((LinkedList) childActors).clone();
            // Makes the pager read the new count, which is zero after clearAdapter.
            notifyDataSetChanged();
        }

        @Nullable
        public List<TabInfoTuple> getChildActors() {
            return childActors;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Order matters: views are looked up before use, colors exist before tab views are made,
        // and the adapter exists before the first navigation. The layout listener registered in
        // setUiEventHandlers also needs this root.
        view = inflater.inflate(R.layout.fragment_bottom_navigation, container, false);

        prepareColorStateList();
        getUiVariables(view);
        setUiValues();
        setUiEventHandlers();
        setTabs();
        setNavigationActorClosures();
        setToolbar();
        setToolbarTitle();
        // Passes canGoDeep as true, so if the start tab is already page 0, its stack is brought
        // back to the tab's root actor.
        navigateToActor(navigationActor.getStartActorId(), true);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers the actor with UrlResolver once the view exists. onActorInvisible removes it
        // and onActorVisible adds it again.
        UrlResolver.addOpenController(navigationActor);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // When hiding, the active child is told before this fragment; when showing, after it. The
        // child's hidden state thus sits inside this fragment's.
        if (hidden) {
            changeHiddenForActiveChild(hidden);
            super.onHiddenChanged(hidden);
        } else {
            super.onHiddenChanged(hidden);
            changeHiddenForActiveChild(hidden);
        }
    }

    @Override
    protected void onActorVisible(boolean fromBottomTab) {
        super.onActorVisible(fromBottomTab);
        UrlResolver.addOpenController(navigationActor);
        if (fromBottomTab) {
            // Only a return through a bottom tab rebuilds the toolbar here.
            setToolbar();
        }
    }

    @Override
    protected void onActorInvisible(boolean fromBottomTab) {
        super.onActorInvisible(fromBottomTab);
        UrlResolver.removeOpenController(navigationActor);
    }

    @Override
    public void onDestroy() {
        clearView();

        // Unregisters the keyboard listener from the root view and drops it, so no layout pass
        // reaches this fragment after destruction.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        onGlobalLayoutListener = null;

        navigationActor.clearChildActorViews();
        super.onDestroy();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    /**
     * Entries are matched in order and the first match wins. A pressed tab gets the active color
     * from the first entry, an unpressed selected tab gets it from the third, and any other tab
     * falls to the empty set, which matches every state and gives the normal color.
     */
    private void prepareColorStateList() {
        foregroundColorStateList =
                new ColorStateList(
                        new int[][]{
                                new int[]{android.R.attr.state_pressed},
                                new int[]{android.R.attr.state_pressed, android.R.attr.state_selected},
                                new int[]{android.R.attr.state_selected},
                                new int[]{android.R.attr.defaultValue},
                                new int[]{}
                        },
                        new int[]{
                                navigationActor.getActiveForegroundColor(),
                                navigationActor.getForegroundColor(),
                                navigationActor.getActiveForegroundColor(),
                                navigationActor.getForegroundColor(),
                                navigationActor.getForegroundColor(),
                        }
                );
    }

    @Override
    protected void getUiVariables(@Nonnull View view) {
        super.getUiVariables(view);
        // The casts require these ids to be a LinearLayout, an ImageView and a
        // ControlSwipesViewPager in the layout.
        tabsLayout = (LinearLayout) view.findViewById(R.id.linear_tabs_layout);
        tabsLayoutContainer = view.findViewById(R.id.view_tabs_layout_container);
        bottomShadow = (ImageView) view.findViewById(R.id.image_bottom_shadow);
        viewPager = (ControlSwipesViewPager) view.findViewById(R.id.pager_bottom_navigation_container);
    }

    private void setUiValues() {
        tabsLayoutContainer.setBackgroundColor(navigationActor.getBackgroundColor());
    }

    private void setUiEventHandlers() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                onTabSelected(position);

                if (viewPagerAdapter != null
                        && viewPagerAdapter.getChildActors() != null
                        && viewPagerAdapter.getChildActors().size() > position
                        && viewPagerAdapter.getChildActors().get(position).getNavigationControllerTuple() == null) {
                    viewPagerAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The listener field is set at construction, so it exists by the time it is registered
        // here.
        view.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    /**
     * Checks the height of the output screen. If the keyboard is open,
     * then the bottom navigation bar disappears, if closed, it appears
     */
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener =
            new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // the view has been destroyed or not created yet
                    if (view == null || !view.isAttachedToWindow()) {
                        return;
                    }

                    // The root view's height minus this view's height is the space taken by other
                    // content such as the keyboard. With a root of 2000 px, a view of 1200 px and
                    // a divider of 4, the limit is 500 and the gap of 800 hides the tab bar.
                    int heightDiff = view.getRootView().getHeight() - view.getHeight();
                    int keyboardVisibleDivider = getResources().getInteger(R.integer.bna_open_keyboard_detect_divider);
                    int keyboardDetectValue = view.getRootView().getHeight() / keyboardVisibleDivider;

                    // The visibility checks keep the views from being set on every layout pass. A
                    // gap exactly equal to the limit leaves the bar as it is.
                    if (heightDiff > keyboardDetectValue && tabsLayoutContainer.getVisibility() == View.VISIBLE) { // keyboard is open
                        tabsLayoutContainer.setVisibility(View.GONE);
                        bottomShadow.setVisibility(View.GONE);
                    } else if (heightDiff < keyboardDetectValue && tabsLayoutContainer.getVisibility() == View.GONE) { // keyboard is closed
                        tabsLayoutContainer.setVisibility(View.VISIBLE);
                        bottomShadow.setVisibility(View.VISIBLE);
                    }
                }
            };

    /**
     * Can be called from any thread. It returns if the fragment is gone, then rebuilds on the UI
     * thread. Views, event handlers and closures from onCreateView are kept, and the tab that was
     * selected is reopened, or the start tab if none was selected.
     */
    private ExecuteOnViewClosure refreshViewClosure = new ExecuteOnViewClosure() {
        @Override
        public void execute() {
            if (getActivity() == null || !isAdded() || isDetached()) {
                return;
            }
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Must run before setTabs, which appends tab views and would otherwise
                    // duplicate them, and it drops the old stacks so the new adapter builds fresh
                    // ones.
                    clearView();

                    prepareColorStateList();
                    setUiValues();
                    setTabs();
                    setToolbar();
                    if (navigationActor.getSelectedActorId() == null) {
                        navigateToActor(navigationActor.getStartActorId(), true);
                    } else if (navigationActor.getSelectedActorId() != null) {
                        navigateToActor(navigationActor.getSelectedActorId(), true);
                    }
                }
            });
        }
    };

    private void setTabs() {
        if (isAdded() && !isDetached()) {
            // Tab views are added in the actor's tab order, so the child at index i of tabsLayout
            // matches pager position i. onTabSelected relies on this when it marks the selected
            // tab.
            for (TabInfoTuple tabInfoTuple : navigationActor.getChildTabActors()) {
                View v = createTabView(tabInfoTuple);
                if (v != null) {
                    tabsLayout.addView(v);
                }
            }

            viewPagerAdapter = new BottomNavigationPageAdapter(navigationActor.getChildTabActors(), getChildFragmentManager());
            viewPager.setAdapter(viewPagerAdapter);
            // Keeps up to five pages on each side of the current one, so a tab's built stack stays
            // alive while another tab is shown.
            viewPager.setOffscreenPageLimit(5);
            // With swiping off, pages change only through tab taps, navigateToActor and the
            // select-tab closure.
            viewPager.setIsSwipeEnabled(false);
        }
    }

    @Override
    protected void removeNavigationActorClosures() {
        // Clears both closures that setNavigationActorClosures sets, so the actor stops calling
        // into this view.
        navigationActor.setSelectTabByActorIdClosure(null);
        navigationActor.setRefreshViewClosure(null);
    }

    @Override
    protected void setNavigationActorClosures() {
        navigationActor.setSelectTabByActorIdClosure(selectTabByActorIdClosure);
        navigationActor.setRefreshViewClosure(refreshViewClosure);
    }

    @Nullable
    private View createTabView(@Nonnull final TabInfoTuple tabInfo) {
        if (!isAdded() || isDetached()) {
            return null;
        }

        View tabView = getLayoutInflater().inflate(R.layout.partial_bottom_tab_layout, tabsLayout, false);
        final StatefullDraweeView ivTabIcon = (StatefullDraweeView) tabView.findViewById(R.id.simpledrawee_tab_icon);
        final TextView tvTabTitle = (TextView) tabView.findViewById(R.id.text_tab_title);
        final TextView itemBadgeText = (TextView) tabView.findViewById(R.id.text_item_badge_value);

        // A tab with no icon keeps an INVISIBLE slot in icons mode, so the tabs stay aligned, and
        // collapses with GONE otherwise.
        if (tabInfo.getTabIcon() != null && !tabInfo.getTabIcon().isEmpty()) {
            ivTabIcon.setImageURI(Uri.parse(tabInfo.getTabIcon()));
            ivTabIcon.setColorStateList(foregroundColorStateList);
            ivTabIcon.setVisibility(View.VISIBLE);
        } else {
            if (navigationActor.isIconsMode()) {
                ivTabIcon.setVisibility(View.INVISIBLE);
            } else {
                ivTabIcon.setVisibility(View.GONE);
            }
        }

        // getTabTitle must not be null, since isEmpty is called on it whenever no-title mode is
        // off.
        if (!navigationActor.isNoTitleMode() && !tabInfo.getTabTitle().isEmpty()) {
            tvTabTitle.setText(tabInfo.getTabTitle());
            tvTabTitle.setTextColor(foregroundColorStateList);
            tvTabTitle.setVisibility(View.VISIBLE);
        } else {
            tvTabTitle.setVisibility(View.GONE);
        }

        tabView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap allows deep navigation: tapping the tab already shown brings its stack
                // back to the root actor or scrolls the root to the top.
                navigateToTabInfo(tabInfo, true);
            }
        });

        // Badges
        // Set remote values using listener and set them in UI using a handler post
        if (tabInfo.getBadgeId() != null) {
            // A refresh builds new tab views, so the listener bound to the old badge text is
            // removed from the actor before a new one is added.
            if (tabInfo.getUpdateBadgeListener() != null) {
                navigationActor.removeBadgeListener(tabInfo.getBadgeId(), tabInfo.getUpdateBadgeListener());
            }
            UpdateBadgeListener updateBadgeListener = new UpdateBadgeListener() {
                @Override
                public void badgeUpdated(@Nonnull String badgeId, final int value) {
                    if (itemBadgeText != null) {
                        // The update can arrive on any thread, so the text is changed through a
                        // post to the main looper.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                // A value of 0 or less hides the badge, 5 shows "5" and 150 shows
                                // "99+".
                                if (value > 0) {
                                    if (value > 99) {
                                        itemBadgeText.setText("99+");
                                    } else {
                                        itemBadgeText.setText(String.valueOf(value));
                                    }
                                    itemBadgeText.setVisibility(View.VISIBLE);
                                } else {
                                    itemBadgeText.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                }
            };
            navigationActor.addBadgeListener(tabInfo.getBadgeId(), updateBadgeListener);
            tabInfo.setUpdateBadgeListener(updateBadgeListener);

            if (itemBadgeText != null) {
                // Set shape values from the navigation actor's badge colors
                itemBadgeText.setTextColor(navigationActor.getBadgeForegroundColor());
                // The badge background's current drawable must be a GradientDrawable, or the cast
                // throws.
                GradientDrawable badgeShape = (GradientDrawable) itemBadgeText.getBackground().getCurrent();
                badgeShape.setColor(navigationActor.getBadgeBackgroundColor());
                badgeShape.setStroke(getResources().getDimensionPixelSize(R.dimen.bna_tab_layout_item_badge_border), Color.WHITE);
            }
        }

        return tabView;
    }

    private void navigateToTabInfo(TabInfoTuple tabInfo, boolean canGoDeep) {
        navigateToActor(tabInfo.getActorId(), canGoDeep);
    }

    /**
     * setCurrentItem to the page already shown does not fire onPageSelected, so that case calls
     * onTabSelected directly with canGoDeep. A real page change goes through onPageSelected, which
     * never goes deep, so canGoDeep only takes effect when the tab is already current.
     */
    private void navigateToActor(@Nonnull final Integer actorId, boolean canGoDeep) {
        int position = navigationActor.getPositionByActorId(actorId);

        if (viewPager.getCurrentItem() == position) {
            onTabSelected(position, canGoDeep);
        } else {
            viewPager.setCurrentItem(position);
        }
    }

    private void onTabSelected(int position) {
        onTabSelected(position, false);
    }

    /**
     * Returns early with no change when the position has no tab. Otherwise it records the selected
     * actor and marks only the tab view at this position as selected.
     */
    private void onTabSelected(int position, boolean canGoDeep) {
        TabInfoTuple tabInfo = navigationActor.getTabInfoTupleByPosition(position);
        if (tabInfo == null) {
            return;
        }

        // This view returns no title of its own, so the title is cleared and then set by the top
        // actor view of the selected tab's stack.
        clearToolbarTitle();
        navigationActor.setSelectedActorId(tabInfo.getActorId());

        for (int i = 0; i < tabsLayout.getChildCount(); i++) {
            if (i == position) {
                tabsLayout.getChildAt(i).setSelected(true);
            } else {
                tabsLayout.getChildAt(i).setSelected(false);
            }
        }

        if (tabInfo.getNavigationControllerTuple() != null) {
            // Stored tuples are only ever made with a StackNavigationActor in getItem, so this
            // cast holds for any tab that has one.
            final StackNavigationActor controller = (StackNavigationActor) tabInfo.getNavigationControllerTuple().getActor();

            if (controller.getTopActor() != null
                    && !(controller.getTopActor() instanceof EmptyNavigationActor)) {

                if (controller.getTopActorView() != null) {
                    controller.getTopActorView().setToolbarTitle();
                }
            }

            // Going deep compares actor hashes. If the stack's top is not the tab's root actor,
            // the stack navigates back to it; if it already is, a top view that handles scrolling
            // is scrolled to the top. For example, a first tap from a detail screen returns to the
            // root, and a second tap scrolls it.
            if (canGoDeep
                    && controller.getTopActor() != null) {
                if (!controller.getTopActor().getActorHash().equals(tabInfo.getActor().getActorHash())) {
                    ((NavigationController) tabInfo.getNavigationControllerTuple().getActor()).navigateTo(tabInfo.getActor(), true);
                } else {
                    if (controller.getTopActor().getActorHash().equals(tabInfo.getActor().getActorHash())
                            && controller.getTopActorView() != null
                            && controller.getTopActorView() instanceof ScrollToTopHandler) {
                        ((ScrollToTopHandler) controller.getTopActorView()).scrollToTop();
                    }
                }
            }
        }
    }

    /**
     * Lets the actor pick a tab from any thread. The switch runs on the UI thread without going
     * deep, so the target tab's stack keeps its current screen.
     */
    private ExecuteWithParamOnViewClosure<Integer> selectTabByActorIdClosure = new ExecuteWithParamOnViewClosure<Integer>() {
        @Override
        public void execute(@Nullable final Integer actorId) {
            if (getActivity() == null) {
                return;
            }

            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    navigateToActor(actorId, false);
                }
            });
        }
    };

    /**
     * Only the selected tab's fragment is told about the hidden change; other tabs' fragments are
     * not.
     */
    private void changeHiddenForActiveChild(boolean hidden) {
        if (navigationActor.getSelectedActorId() != null) {

            TabInfoTuple tabInfo = navigationActor.getTabInfoTupleByPosition(navigationActor.getPositionByActorId(navigationActor.getSelectedActorId()));
            if (tabInfo != null
                    && tabInfo.getNavigationControllerTuple() != null) {
                ((Fragment) tabInfo.getNavigationControllerTuple().getActorView()).onHiddenChanged(hidden);
            }
        }
    }

    @Nullable
    @Override
    protected String getToolbarTitle() {
        // Unique case: the toolbar title must be managed at the level of the current child actor
        return null;
    }

    /**
     * The adapter is cleared before the pager drops it, and tab views are removed so setTabs can
     * append a fresh set. Each step null-checks because this runs both from refresh and from
     * onDestroy.
     */
    private void clearView() {
        if (viewPagerAdapter != null) {
            viewPagerAdapter.clearAdapter();
            viewPagerAdapter = null;
        }
        if (viewPager != null) {
            viewPager.setAdapter(null);
            viewPager.removeAllViews();
            viewPager.removeAllViewsInLayout();
        }
        if (tabsLayout != null) {
            tabsLayout.removeAllViews();
        }
    }
}
