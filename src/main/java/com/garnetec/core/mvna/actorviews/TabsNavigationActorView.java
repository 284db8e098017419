/*
 * Hosts a row of tabs above a view pager, one page per child actor of a tabs navigation actor.
 * onCreateView wires the views, builds a custom header view for each child (text, icon or both),
 * creates the pager adapter and then selects the start tab. The actor drives later changes through
 * four closures that are registered here and cleared in removeNavigationActorClosures. Each
 * closure runs its work on the UI thread, and only while the fragment is resumed. The pager
 * creates a real child view only for the page that is current. Every other page gets a placeholder
 * until its tab is selected.
 */
package com.garnetec.core.mvna.actorviews;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garnetec.core.R;
import com.garnetec.core.controls.ControlSwipesViewPager;
import com.garnetec.core.controls.StatefullDraweeView;
import com.garnetec.core.ioc.DependencyResolver;
import com.garnetec.core.mvna.actorviews.base.BaseNavigationActorView;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.mvna.interfaces.NavigationActorView;
import com.garnetec.core.mvna.interfaces.ScrollToTopHandler;
import com.garnetec.core.mvna.interfaces.ViewResumeListener;
import com.garnetec.core.mvna.navigationactors.EmptyNavigationActor;
import com.garnetec.core.mvna.navigationactors.TabsNavigationActor;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.mvna.navigationactors.dto.TabsNavigationActorObjects;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.google.android.material.tabs.TabLayout;

import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;

import org.apache.commons.collections4.IterableUtils;
import org.apache.commons.collections4.Predicate;

/**
 * Tab selection and pager position are kept in step in both directions. Refresh requests from the
 * actor rebuild either the whole tab strip or only the pager contents.
 */
public class TabsNavigationActorView extends BaseNavigationActorView<TabsNavigationActor> implements ScrollToTopHandler {

    /**
     * One shared color list, read by every header icon and title when the headers are built, so it
     * must be prepared before setupTabs runs.
     */
    private ColorStateList foregroundColorStateList;
    private TabLayout tabLayout;
    private RelativeLayout tabLayoutContainer;
    private ControlSwipesViewPager viewPager;
    /**
     * Replaced with a new instance each time refreshViewClosure rebuilds the tabs; it is briefly
     * null during that rebuild.
     */
    private TabNavigationPageAdapter viewPagerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tabs_navigation, container, false);
        // The order matters: views are looked up first, listeners are attached before any tab is
        // added, and the color list is ready before the headers read it. Closures are registered
        // only once tabs and adapter exist, so an early refresh cannot touch a missing adapter.
        getUiVariables(view);
        setUiEventHandlers();
        prepareForegroundColorStateList();
        setupTabs();
        setNavigationActorClosures();
        // A null start id leaves whichever tab the TabLayout selected when the first tab was
        // added.
        if (navigationActor.getStartActorId() != null) {
            setSelectedTab(navigationActor.getStartActorId());
        }

        setToolbar();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hideCurrentToolbarShadow();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (tabLayout != null) {
            // Forwards the hidden state to the fragment of the selected tab. The cast assumes
            // every child actor entry is a TabInfoTuple, as setTabHeaders also does.
            TabsNavigationActorObjects.TabInfoTuple infoTuple = (TabsNavigationActorObjects.TabInfoTuple) navigationActor.getChildActors().get(tabLayout.getSelectedTabPosition());
            BaseNavigationActorView<?> tabFragment = (BaseNavigationActorView<?>) infoTuple.getActorViewTuple().getActorView();
            if (tabFragment != null) {
                tabFragment.onHiddenChanged(hidden);
            }
        }
    }

    @Override
    public void onDestroy() {
        // clearAdapter destroys every pager page, including real child views. The views and tabs
        // are then stripped, and the actor forgets its child views so none outlive this fragment.
        viewPagerAdapter.clearAdapter();
        viewPager.removeAllViews();
        viewPager.removeAllViewsInLayout();
        tabLayout.removeAllViews();
        tabLayout.removeAllTabs();
        navigationActor.clearChildActorViews();

        super.onDestroy();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        for (int menuItemIndex = 0; menuItemIndex < menu.size(); ++menuItemIndex) {
            Drawable icon = menu.getItem(menuItemIndex).getIcon();
            if (icon != null) {
                // mutate keeps the tint from reaching other users of the same icon drawable; every
                // menu icon is then tinted with the panel foreground color.
                icon.mutate();
                icon.setColorFilter(navigationActor.getPanelForegroundColor(), PorterDuff.Mode.SRC_IN);
            }
        }
    }

    @Override
    protected String getToolbarTitle() {
        return navigationActor.getTitle();
    }

    @Override
    protected void setToolbar() {
        super.setToolbar();
        setToolbarTitle();
    }

    @Override
    protected void removeNavigationActorClosures() {
        // Called on teardown so the actor cannot call back into a view that is gone; it undoes
        // exactly the four closures set below.
        navigationActor.setRefreshViewClosure(null);
        navigationActor.setSelectedTabClosure(null);
        navigationActor.setChangeTabsVisibilityClosure(null);
        navigationActor.setRefreshPagerClosure(null);
    }

    @Override
    protected void setNavigationActorClosures() {
        navigationActor.setRefreshViewClosure(refreshViewClosure);
        navigationActor.setSelectedTabClosure(selectedTabClosure);
        navigationActor.setChangeTabsVisibilityClosure(changeTabsVisibilityClosure);
        navigationActor.setRefreshPagerClosure(refreshPagerClosure);
    }

    @Override
    public void scrollToTop() {
        if (tabLayout != null) {
            int tabPosition = tabLayout.getSelectedTabPosition();
            // Looks up the child view of the selected tab by its position in the actor's child
            // list, which matches tab positions because one tab is added per child.
            TabsNavigationActorObjects.TabInfoTuple actorInfoTuple = (TabsNavigationActorObjects.TabInfoTuple) navigationActor.getChildActors().get(tabPosition);
            BaseNavigationActorView tabActorView = (BaseNavigationActorView) actorInfoTuple.getActorViewTuple().getActorView();
            // Child views that cannot scroll to top are silently skipped.
            if (tabActorView instanceof ScrollToTopHandler) {
                ScrollToTopHandler tabToolbarActorView = (ScrollToTopHandler) tabActorView;
                tabToolbarActorView.scrollToTop();
            }
        }
    }

    private ExecuteOnViewClosure refreshViewClosure = new ExecuteOnViewClosure() {
        @Override
        public void execute() {
            // The actor may call this from any thread, so the rebuild is posted to the UI thread,
            // and it is dropped entirely when the fragment is not resumed.
            if (isResumed()) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The position is captured before the tabs are removed. With no selected
                        // tab it is -1, so getTabAt(-1) yields null below and the start actor is
                        // selected instead.
                        int selectedTabPosition = tabLayout.getSelectedTabPosition();
                        // The old adapter is emptied with destruction allowed, so its child
                        // fragments are removed before a fresh adapter replaces it in setupTabs.
                        viewPagerAdapter.clearAdapter();
                        viewPager.removeAllViews();
                        viewPagerAdapter = null;
                        viewPager.setAdapter(null);
                        tabLayout.removeAllTabs();
                        prepareForegroundColorStateList();
                        setupTabs();
                        setToolbar();
                        // The old position is restored only if the rebuilt strip still has a tab
                        // there. For example, position 3 with only 2 new tabs falls back to the
                        // start actor id.
                        if (tabLayout.getTabCount() > selectedTabPosition && tabLayout.getTabAt(selectedTabPosition) != null) {
                            viewPager.setCurrentItem(selectedTabPosition);
                            View tabView = tabLayout.getTabAt(selectedTabPosition).getCustomView();
                            tabView.setSelected(true);
                        } else if (navigationActor.getStartActorId() != null) {
                            setSelectedTab(navigationActor.getStartActorId());
                        }
                    }
                });
            }
        }
    };

    private ExecuteWithParamOnViewClosure<Integer> changeTabsVisibilityClosure = new ExecuteWithParamOnViewClosure<Integer>() {
        @Override
        public void execute(final Integer visibility) {
            // The value is passed straight to setVisibility, so it must be one of the View
            // visibility constants.
            if (isResumed()) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tabLayout.setVisibility(visibility);
                    }
                });
            }
        }
    };

    private ExecuteWithParamOnViewClosure<Integer> selectedTabClosure = new ExecuteWithParamOnViewClosure<Integer>() {
        @Override
        public void execute(@Nonnull final Integer actorId) {
            // Switching tabs from the actor happens on the UI thread; the id is matched against
            // child actor ids in setSelectedTab.
            if (isResumed()) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setSelectedTab(actorId);
                    }
                });
            }
        }
    };

    private ExecuteOnViewClosure refreshPagerClosure = new ExecuteOnViewClosure() {
        @Override
        public void execute() {
            if (isResumed()) {
                getCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Unlike refreshViewClosure, this keeps the existing tabs and adapter and
                        // only reloads the pages from the actor's current child list.
                        int selectedTabPosition = tabLayout.getSelectedTabPosition();
                        viewPagerAdapter.clearAdapter();
                        viewPager.removeAllViews();
                        viewPager.removeAllViewsInLayout();
                        // setChildActors copies the list and calls notifyDataSetChanged;
                        // destruction is off again at this point, so only placeholder pages are
                        // replaced.
                        viewPagerAdapter.setChildActors(navigationActor.getChildActors());
                        viewPager.setCurrentItem(selectedTabPosition);
                    }
                });
            }
        }
    };

    private void setupTabs() {
        // Everything here needs the tab views; without a tab layout no adapter is created.
        if (tabLayout != null) {
            setTabHeight();
            setTabColors();

            // Tabs are added before the adapter exists. Adding the first tab can fire
            // onTabSelected, which is why that listener checks viewPagerAdapter for null.
            setTabHeaders(navigationActor.getChildActors());

            // Tab mode can only be chosen once the custom header views have real widths, so this
            // runs on each layout pass until that is true.
            tabLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (tabLayout.getTabCount() > 0) {
                        int maxTabWidth = 0;
                        for (int tabPosition = 0; tabPosition < tabLayout.getTabCount(); tabPosition++) {
                            TabLayout.Tab tab = tabLayout.getTabAt(tabPosition);
                            // If any tab is still unmeasured, the listener returns without
                            // deciding and stays registered for the next layout pass.
                            if (tab != null && tab.getCustomView() != null && tab.getCustomView().getWidth() != 0) {
                                int tabWidth = tab.getCustomView().getWidth();
                                if (tabWidth > maxTabWidth) {
                                    maxTabWidth = tabWidth;
                                }
                            } else {
                                return;
                            }
                        }

                        if (maxTabWidth != 0) {
                            // The estimate assumes every tab is as wide as the widest one. For
                            // example, a widest tab of 120 px and 4 tabs gives 480 px. The
                            // listener is removed only after the mode is set.
                            int expectedTabsWidth = maxTabWidth * tabLayout.getTabCount();
                            setTabMode(expectedTabsWidth);
                            tabLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    }
                }
            });

            // The adapter receives the actor's list but keeps its own copy, so later changes to
            // the actor's list reach the pager only through setChildActors.
            viewPagerAdapter = new TabNavigationPageAdapter(navigationActor.getChildActors(), getChildFragmentManager());

            viewPager.setAdapter(viewPagerAdapter);
            // An offscreen limit equal to the child count keeps every page attached once created.
            // Each page is still a placeholder until its tab is selected; see getItem.
            viewPager.setOffscreenPageLimit(navigationActor.getChildActors().size());
            viewPager.setIsSwipeEnabled(navigationActor.isSwipeEnabled());
        }
    }

    private void prepareForegroundColorStateList() {
        final int panelForegroundColor = navigationActor.getPanelForegroundColor();
        // Every state, selected or not, maps to the panel foreground color. Icons and titles
        // therefore keep one color, and the indicator shows the selection.
        foregroundColorStateList = new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_selected},
                        new int[]{android.R.attr.defaultValue},
                        new int[]{}
                },
                new int[]{
                        panelForegroundColor,
                        panelForegroundColor,
                        panelForegroundColor
                }
        );
    }

    private void setSelectedTab(final Integer actorId) {
        if (actorId != null && tabLayout != null && tabLayout.getTabCount() > 0) {
            // Finds the index of the child whose actor id equals the requested one.
            int actorIdPosition = IterableUtils.indexOf(navigationActor.getChildActors(), new Predicate<TabsNavigationActorObjects.ActorInfoTuple>() {
                @Override
                public boolean evaluate(TabsNavigationActorObjects.ActorInfoTuple actorInfoTuple) {
                    return actorInfoTuple.getActorId().equals(actorId);
                }
            });
            // An unknown id selects the first tab. The position is valid because the tab count
            // equals the child count and is above zero here.
            int tabPosition = actorIdPosition == -1 ? 0 : actorIdPosition;
            TabLayout.Tab tab = tabLayout.getTabAt(tabPosition);
            viewPager.setCurrentItem(tab.getPosition());
            tab.getCustomView().setSelected(true);
        }
    }

    private void setTabHeight() {
        ViewGroup.LayoutParams tabPosition = tabLayout.getLayoutParams();
        // The cast requires the tab layout to sit directly inside a RelativeLayout.
        RelativeLayout.LayoutParams position = (RelativeLayout.LayoutParams) tabPosition;
        // Icon-with-text headers get the taller height; text-only and icon-only headers share the
        // regular one.
        if (navigationActor.getHeaderType() == TabsNavigationActorObjects.HeaderType.ICONTEXT) {
            position.height = (int) getResources().getDimension(R.dimen.tab_height_multiple);
        } else {
            position.height = (int) getResources().getDimension(R.dimen.tab_height);
        }

        tabLayout.setLayoutParams(position);
    }

    private void setTabColors() {
        // The background is painted on every draw: first the whole area in the panel background
        // color, then a strip in the shadow color along the bottom edge.
        tabLayoutContainer.setBackground(new ShapeDrawable() {
            private Paint mPaint = new Paint();

            @Override
            public void draw(Canvas canvas) {
                if (getHost() == null) return; // skip drawing once the fragment is no longer attached
                int shadowHeight = getResources().getDimensionPixelSize(R.dimen.tab_shadow_height);
                final Rect bounds = getBounds();
                canvas.drawColor(navigationActor.getPanelBackgroundColor());
                mPaint.setColor(ContextCompat.getColor(getContext(), R.color.tabs_shadow_color));
                // For example, with bounds 1080 x 144 px and a shadow height of 3 px, the strip
                // covers rows 141 to 144.
                canvas.drawRect(0, bounds.height() - shadowHeight, bounds.width(), bounds.height(), mPaint);
            }
        });

        // The selection indicator uses the accent color; tab content uses the foreground color.
        tabLayout.setSelectedTabIndicatorColor(navigationActor.getPanelAccentColor());
    }

    private void setTabMode(int tabsWidth) {
        // A content width of zero or less from resources means no fixed content width is set.
        int tabLayoutWidth = getResources().getDimensionPixelSize(R.dimen.content_width); /* value from dimension.xml*/

        if (tabLayoutWidth <= 0) {
            tabLayoutWidth = Resources.getSystem().getDisplayMetrics().widthPixels; /* no content width set, fall back to the screen width */
        }

        // For example, tabs estimated at 480 px in a 360 px layout do not fit, so the strip
        // scrolls.
        if (tabsWidth > tabLayoutWidth) {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

            // Reaches the TabLayout's first child and then its first child in turn, and gives that
            // view a start margin so scrolling tabs do not begin flush at the edge.
            ViewGroup toolbarChildLayout = (ViewGroup) tabLayout.getChildAt(0);
            View scrollableToolbar = toolbarChildLayout.getChildAt(0);

            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) scrollableToolbar.getLayoutParams();
            layoutParams.setMargins(getResources().getDimensionPixelSize(R.dimen.tab_scrollable_text_paddingStart), 0, 0, 0);

            scrollableToolbar.requestLayout();
        } else {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
            // For example, a 1080 px layout and 480 px of tabs leave 600 px free. If that exceeds
            // the tab_fill_gravity_difference dimension, the tabs are centered; otherwise they
            // stretch to fill.
            int tabsSpaceFreeWidth = tabLayoutWidth - tabsWidth;
            int tabFillGravityDiff = getResources().getDimensionPixelSize(R.dimen.tab_fill_gravity_difference);
            if (tabsSpaceFreeWidth > tabFillGravityDiff) {
                tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
            } else {
                tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
            }
        }
    }

    private void setTabHeaders(List<TabsNavigationActorObjects.ActorInfoTuple> actorInfoTuples) {
        // Each child becomes one tab, in list order. The cast requires every entry to be a
        // TabInfoTuple.
        for (TabsNavigationActorObjects.ActorInfoTuple actorInfoTuple : actorInfoTuples) {
            TabsNavigationActorObjects.TabInfoTuple tabInfoTuple = (TabsNavigationActorObjects.TabInfoTuple) actorInfoTuple;
            TabLayout.Tab tab = tabLayout.newTab();
            View customTabView = prepareHeaderView(tabInfoTuple);
            tab.setCustomView(customTabView);
            tabLayout.addTab(tab);

            // A long press on a tab copies the deep link of that tab's actor. Returning false from
            // the listener lets the press continue to other handling.
            addTabLayoutLongClickListener(tabInfoTuple, tab.view);
        }
    }

    private void addTabLayoutLongClickListener(final TabsNavigationActorObjects.TabInfoTuple actorInfo, View tabView) {
        if (tabView != null) {
            tabView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    copyDeeplink(actorInfo.getActorViewTuple().getActor());
                    return false;
                }
            });
        } else {
            final ViewTreeObserver tabLayoutViewTreeObserver = tabLayout.getViewTreeObserver();
            if (tabLayoutViewTreeObserver != null && tabLayoutViewTreeObserver.isAlive()) {
                tabLayoutViewTreeObserver.addOnDrawListener(new ViewTreeObserver.OnDrawListener() {
                    @Override
                    public void onDraw() {
                        tabLayoutViewTreeObserver.removeOnDrawListener(this);
                    }
                });
            }
        }
    }

    private View prepareHeaderView(@Nonnull final TabsNavigationActorObjects.TabInfoTuple tabInfoTuple) {
        View customHeaderView = null;

        switch (navigationActor.getHeaderType()) {
            // Text headers wrap their content; the title measuring in setHeaderTitle decides the
            // lines and the padding.
            case TEXT:
                customHeaderView = setSingleHeaderItem(R.layout.partial_tab_text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                setHeaderTitle(customHeaderView, tabInfoTuple.getTabTitle());
                break;

            case ICON:
                // Icon headers fix the icon slot to the tab_icon_size dimension in both
                // directions.
                customHeaderView = setSingleHeaderItem(R.layout.partial_tab_icon,
                        (int) getResources().getDimension(R.dimen.tab_icon_size),
                        (int) getResources().getDimension(R.dimen.tab_icon_size));
                setHeaderIcon(customHeaderView, tabInfoTuple.getTabIcon());
                break;

            case ICONTEXT:
                // The combined layout already holds both the icon and the title, so no stub sizing
                // is needed.
                LayoutInflater inflater = getActivity().getLayoutInflater();
                customHeaderView = inflater.inflate(R.layout.partial_tab_multiple_header, null);
                setHeaderIcon(customHeaderView, tabInfoTuple.getTabIcon());
                setHeaderTitle(customHeaderView, tabInfoTuple.getTabTitle());
                break;
        }

        // Full height and content width let each header fill the tab height set in setTabHeight.
        customHeaderView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return customHeaderView;
    }

    @Nonnull
    private View setSingleHeaderItem(@Nonnull int headerItemLayout, int width, int height) {
        @SuppressLint("InflateParams")
        View customHeaderView = getActivity().getLayoutInflater().inflate(R.layout.partial_tab_single_header, null);
        ViewStub singleHeaderViewStub = customHeaderView.findViewById(R.id.stub_tab_single_item);

        // If the shell has no stub, the shell is returned without any inner item.
        if (singleHeaderViewStub != null) {
            ViewGroup.LayoutParams singleHeaderViewStubParameters = singleHeaderViewStub.getLayoutParams();
            singleHeaderViewStubParameters.height = height;
            singleHeaderViewStubParameters.width = width;
            singleHeaderViewStub.setLayoutParams(singleHeaderViewStubParameters);
            singleHeaderViewStub.setLayoutResource(headerItemLayout);
            singleHeaderViewStub.inflate();
        }

        return customHeaderView;
    }

    private void setHeaderIcon(@Nonnull View itemView, @Nonnull String iconUri) {
        StatefullDraweeView draweeView = itemView.findViewById(R.id.simpledrawee_tab_icon);
        // The icon string is parsed as a URI, and the shared color list is applied so the icon
        // uses the foreground color.
        draweeView.setImageURI(Uri.parse(iconUri));
        draweeView.setColorStateList(foregroundColorStateList);

        switch (navigationActor.getHeaderType()) {
            // Only icon-only headers get top padding; icon-with-text headers use their layout's
            // spacing.
            case ICON:
                itemView.setPadding(0, getResources().getDimensionPixelSize(R.dimen.tab_padding_top_icon), 0, 0);
                break;
        }
    }

    private void setHeaderTitle(@Nonnull final View itemView, @Nonnull String tabTitle) {
        TextView tabTextView = itemView.findViewById(R.id.text_tab_title);

        switch (navigationActor.getHeaderType()) {
            case TEXT:
                // A text title is first measured as one line at the regular size, in caps and sans
                // serif as getTextWidth renders it, and compared with the maximum tab text width.
                final int maxTextWidth = getResources().getDimensionPixelSize(R.dimen.tab_text_maxWidth);
                int textPixelSize = getResources().getDimensionPixelSize(R.dimen.tab_text_size);
                int oneLineTextWidth = getTextWidth(tabTitle, textPixelSize);

                // A title that is too wide switches to at most two lines with a smaller text size
                // and its own top padding.
                if (oneLineTextWidth > maxTextWidth) {
                    tabTextView.setMaxLines(2);
                    int twoLinesTextSize = getResources().getDimensionPixelSize(R.dimen.tab_text_size_two_lines);
                    tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, twoLinesTextSize);
                    int twoLinesPaddingDecrease = getResources().getDimensionPixelSize(R.dimen.tab_text_two_lines_decrease_width);
                    int paddingHorizontal = getResources().getDimensionPixelSize(R.dimen.tab_paddingStart) +
                            getResources().getDimensionPixelSize(R.dimen.tab_paddingEnd);
                    // The usable width subtracts the two-line decrease and both horizontal
                    // paddings. For example, 200 - 20 - (16 + 16) leaves 148 px.
                    tabTextView.setMaxWidth(maxTextWidth - twoLinesPaddingDecrease - paddingHorizontal);

                    itemView.setPadding(getResources().getDimensionPixelSize(R.dimen.tab_paddingStart),
                            getResources().getDimensionPixelSize(R.dimen.tab_padding_top_text_two_line),
                            getResources().getDimensionPixelSize(R.dimen.tab_paddingEnd), 0);

                    int twoLineTextWidth = maxTextWidth - twoLinesPaddingDecrease - paddingHorizontal;
                    // Line breaks are inserted here at word boundaries using the two-line size, so
                    // the TextView does not choose its own break points.
                    tabTitle = textLineWrapping(tabTitle, getResources().getDimensionPixelSize(R.dimen.tab_text_size_two_lines), twoLineTextWidth);

                } else {
                    // A title that fits keeps one line at the regular size, with single-line top
                    // padding.
                    tabTextView.setMaxLines(1);
                    tabTextView.setSingleLine(true);

                    itemView.setPadding(getResources().getDimensionPixelSize(R.dimen.tab_paddingStart),
                            getResources().getDimensionPixelSize(R.dimen.tab_padding_top_text_single_line),
                            getResources().getDimensionPixelSize(R.dimen.tab_paddingEnd), 0);
                }

                break;
            // Icon-with-text titles are always forced to one line and are not measured.
            case ICONTEXT:
                tabTextView.setMaxLines(1);
                tabTextView.setSingleLine(true);
                break;
        }

        // Applies to every header type: the possibly rewrapped title, all caps, and the shared
        // foreground colors.
        tabTextView.setText(tabTitle);
        tabTextView.setAllCaps(true);
        tabTextView.setTextColor(foregroundColorStateList);
    }

    @Nonnull
    private String textLineWrapping(@Nonnull String tabTitle, int textSize, int maxTextWidth) {
        // A title that already contains a line break is used as given.
        if (tabTitle.contains("\n")) {
            return tabTitle;
        }

        StringBuilder multipleText = new StringBuilder();

        // The split is on single whitespace characters, so two spaces in a row produce an empty
        // word.
        String[] words = tabTitle.split("\\s");

        for (int i = 0; i < words.length; i++) {
            String word = words[i];
            // A single word wider than the limit cannot be placed by wrapping, so the whole title
            // is returned unchanged, with no inserted breaks.
            if (getTextWidth(word, textSize) > maxTextWidth) {
                multipleText = new StringBuilder();
                multipleText.append(tabTitle);
                break;
            }
            if (i > 0) {
                int lastLineBreak = multipleText.lastIndexOf("\n");
                // Only the text after the last inserted break is measured, so each line is filled
                // greedily on its own.
                String lastLine = lastLineBreak > 0 ? multipleText.substring(lastLineBreak + 1) : multipleText.toString();

                // Example with a 148 px limit: if "LATEST NEWS" fits but "LATEST NEWS TODAY" does
                // not, the result is "Latest News\nToday"; the original casing is kept.
                if (getTextWidth(lastLine.concat(" ").concat(word), textSize) > maxTextWidth) {
                    multipleText.append("\n");
                    multipleText.append(word);
                } else {
                    multipleText.append(" ");
                    multipleText.append(word);
                }
            } else {
                multipleText.append(word);
            }
        }

        return multipleText.toString();
    }

    private int getTextWidth(@Nonnull String text, float textPixelSize) {
        // Needs an attached activity. The display size only caps the measurement, so a text wider
        // than the screen reports the screen width.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        // A throwaway TextView set up like the tab titles (all caps, sans serif, one line) so its
        // measured width matches how the title will render.
        TextView textView = new TextView(getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textPixelSize);
        textView.setAllCaps(true);
        textView.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        textView.setMaxLines(1);
        ViewGroup.LayoutParams textViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(textViewParams);
        textView.setText(text);

        // AT_MOST lets the view take its natural width up to the display width; the view is never
        // attached to any layout.
        textView.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.AT_MOST));
        return textView.getMeasuredWidth();
    }

    @Override
    protected void getUiVariables(@Nonnull View view) {
        super.getUiVariables(view);
        viewPager = view.findViewById(R.id.pager_tab_navigation);
        tabLayout = view.findViewById(R.id.tab_layout_tab_navigation);
        tabLayoutContainer = view.findViewById(R.id.relative_tab_layout_container);
    }

    private void setUiEventHandlers() {
        // Swiping the pager moves the tab selection, and the listener below moves the pager when a
        // tab is tapped; both directions are needed for the two to agree.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Marking the custom view selected lets header views respond to the selected
                // state.
                viewPager.setCurrentItem(tab.getPosition());
                tab.getCustomView().setSelected(true);
                // The actor is told about the selection by both id and position, so a later
                // refresh can restore it.
                navigationActor.setSelectedActorIdByPosition(tab.getPosition());
                navigationActor.setSelectedActorPosition(tab.getPosition());
                // If the selected child has no real view yet, its page is still a placeholder.
                // notifyDataSetChanged makes getItemPosition discard it, and getItem then builds
                // the real view, since the pager's current item is now this position.
                if (viewPagerAdapter != null && viewPagerAdapter.getChildActors() != null &&
                        viewPagerAdapter.getChildActors().size() > tab.getPosition() &&
                        ((TabsNavigationActorObjects.TabInfoTuple) viewPagerAdapter.getChildActors().get(tab.getPosition())).getActorViewTuple().getActorView() == null) {
                    viewPagerAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Serves one page per child actor copied into childActors. Real child views are created lazily
     * and kept alive; placeholder pages can be thrown away freely.
     */
    private class TabNavigationPageAdapter extends FragmentStatePagerAdapter {
        /**
         * When false, real child fragments survive destroyItem and data changes; only clearAdapter
         * turns it on, briefly.
         */
        private boolean allowDestroyChilds = false;

        private List<TabsNavigationActorObjects.ActorInfoTuple> childActors = new LinkedList<>();

        public TabNavigationPageAdapter(List<TabsNavigationActorObjects.ActorInfoTuple> actorInfoTuples,
                                        FragmentManager fragmentManager) {
            // With this behavior only the current page's fragment is resumed, which is what
            // triggers the resume listener attached in getItem.
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            childActors.clear();
            childActors.addAll(actorInfoTuples);
        }

        @Override
        public Fragment getItem(int position) {
            final TabsNavigationActorObjects.TabInfoTuple infoTuple = (TabsNavigationActorObjects.TabInfoTuple) childActors.get(position);
            // A real view is created only for the position the pager is currently on. For example,
            // at start with the pager on page 0, pages 1 to 3 get placeholders.
            if (infoTuple.getActorViewTuple().getActorView() == null && viewPager.getCurrentItem() == position) {
                final BaseNavigationActor navigationActor = infoTuple.getActorViewTuple().getActor();
                NavigationActorView newNavigationView = DependencyResolver.resolve(navigationActor);
                // Each time the new child view resumes, the actor's onNavigatedTo runs on a
                // background thread; returning true is what the listener reports back.
                newNavigationView.addResumeListener(new ViewResumeListener() {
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
                // Storing the view on the tuple means later calls for this position return the
                // same fragment instead of creating a new one.
                infoTuple.getActorViewTuple().setActorView(newNavigationView);
            }

            if (infoTuple.getActorViewTuple().getActorView() != null) {
                return (Fragment) infoTuple.getActorViewTuple().getActorView();
            } else {
                // placeholder page for tabs whose view has not been created yet
                BaseNavigationActor emptyNavigationActor = new EmptyNavigationActor();
                // Each placeholder gets a fresh empty actor whose onNavigatingTo is called at
                // once, since no other code drives that actor.
                NavigationActorView emptyNavigationActorView = DependencyResolver.resolve(emptyNavigationActor);
                emptyNavigationActor.onNavigatingTo();
                return (Fragment) emptyNavigationActorView;
            }
        }

        @Override
        public int getCount() {
            return childActors.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Real child pages are kept unless destruction is allowed; placeholders are always
            // destroyed so they can be replaced.
            if (allowDestroyChilds || object instanceof EmptyNavigationActorView) {
                super.destroyItem(container, position, object);
            }
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and re-request the page. Real pages keep the
            // default answer unless destruction is allowed.
            if (allowDestroyChilds || object instanceof EmptyNavigationActorView) {
                return POSITION_NONE;
            }

            return super.getItemPosition(object);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // The pager's primary page is updated only while isActorVisible() reports true.
            if (isActorVisible()) {
                super.setPrimaryItem(container, position, object);
            }
        }

        public void setAllowDestroyChilds(boolean allowDestroyChilds) {
            this.allowDestroyChilds = allowDestroyChilds;
        }

        public void clearAdapter() {
            // Destruction is enabled before the list is emptied, so the following
            // notifyDataSetChanged really removes every page. The flag is reset to false
            // afterwards, so later data changes keep real children alive.
            setAllowDestroyChilds(true);
            setChildActors(new LinkedList<TabsNavigationActorObjects.ActorInfoTuple>());
            setAllowDestroyChilds(false);
        }

        /**
         * The actor's list is copied rather than kept, and the pager is told to recheck its pages.
         */
        public void setChildActors(@Nonnull List<TabsNavigationActorObjects.ActorInfoTuple> actorInfoTuples) {
            childActors.clear();
            childActors.addAll(actorInfoTuples);
            notifyDataSetChanged();
        }

        /**
         * The live internal list is returned; onTabSelected reads it to check whether the selected
         * page is still a placeholder.
         */
        public List<TabsNavigationActorObjects.ActorInfoTuple> getChildActors() {
            return childActors;
        }
    }
}
