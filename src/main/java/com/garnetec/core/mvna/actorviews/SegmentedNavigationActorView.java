/*
 * Shows the child screens of a SegmentedNavigationActor in a pager with swiping turned off, and
 * puts a row of tab buttons in the activity's action bar custom view to switch between them. The
 * inner adapter creates a child's view only when its segment is the pager's current item and
 * returns an empty placeholder for the others; a tab click on a segment whose view is not yet
 * created calls notifyDataSetChanged so the page is built again. The actor calls back through two
 * closures to rebuild the adapter, and one of them also rebuilds the tabs. The tab bar is hidden
 * and restored as the actor becomes invisible and visible, and lastSegmentIndex is the selection
 * reused whenever the tabs are rebuilt or recolored.
 */
package com.garnetec.core.mvna.actorviews;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garnetec.core.R;
import com.garnetec.core.controls.ControlSwipesViewPager;
import com.garnetec.core.ioc.DependencyResolver;
import com.garnetec.core.mvna.actorviews.base.BaseCatalogActorView;
import com.garnetec.core.mvna.actorviews.base.BaseNavigationActorView;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.interfaces.NavigationActorView;
import com.garnetec.core.mvna.interfaces.ScrollToTopHandler;
import com.garnetec.core.mvna.interfaces.ViewResumeListener;
import com.garnetec.core.mvna.navigationactors.EmptyNavigationActor;
import com.garnetec.core.mvna.navigationactors.SegmentedNavigationActor;
import com.garnetec.core.mvna.navigationactors.SegmentedNavigationActor.SegmentInfo;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.utilities.ThreadExecutorManager;

import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;

public class SegmentedNavigationActorView extends BaseNavigationActorView<SegmentedNavigationActor>
        implements ScrollToTopHandler {

    /**
     * Swiping is disabled on every adapter this class installs, so the toolbar tabs are the only
     * way to change the page.
     */
    private ControlSwipesViewPager viewPager;
    private SegmentedNavigationPageAdapter viewPagerAdapter;
    /**
     * Set to true only when onActorInvisible has hidden the tabs, and cleared by onActorVisible,
     * so each hide is matched by at most one restore.
     */
    private boolean needRestoreToolbarTabs;
    /**
     * Written only through setSavedToolbarTabs; when non-null, restoreToolbarTabs shows this view
     * instead of inflating a new bar.
     */
    private View savedToolbarTabs;
    /**
     * Never reassigned here, so getToolbarTitle always gives the base toolbar an empty title while
     * the tabs fill the bar.
     */
    private String toolbarTitle = "";
    /**
     * Rebuilds both the pager adapter and the toolbar tabs. The request is dropped unless the
     * fragment is resumed, and the work is posted to the UI thread so the actor can call it from
     * any thread.
     */
    private ExecuteOnViewClosure refreshViewClosure = new ExecuteOnViewClosure() {
        @Override
        public void execute() {
            if(SegmentedNavigationActorView.this.isResumed()) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // The index is read before the adapter is swapped so the same segment is
                        // selected again; if the new segment list is shorter, ViewPager clamps the
                        // index to its last page.
                        int currentItem = viewPager.getCurrentItem();

                        //необходимо для отключения сохранения состояния дочерних вью
                        viewPagerAdapter.clearAdapter();
                        // clearAdapter has allowed every child to be destroyed and has emptied the
                        // adapter's list. Removing the views and detaching the adapter drops the
                        // old pages before a new adapter is built from the actor's current
                        // segments.
                        viewPager.removeAllViews();
                        viewPager.removeAllViewsInLayout();
                        viewPager.setAdapter(null);
                        viewPagerAdapter = null;
                        viewPagerAdapter = new SegmentedNavigationPageAdapter(navigationActor.getSegments(), getChildFragmentManager());
                        viewPager.setAdapter(viewPagerAdapter);
                        viewPager.setIsSwipeEnabled(false);
                        viewPager.setCurrentItem(currentItem);
                        // The tabs are hidden and then rebuilt from the new segments. Coloring
                        // uses the index saved above rather than lastSegmentIndex, and
                        // restoreToolbarTabs shows the tabs again only if the toolbar may change
                        // and there is more than one segment.
                        hideToolbarTabs();
                        prepareToolbarTabs();
                        setTabsColors(currentItem);
                        restoreToolbarTabs();
                    }
                });
            }
        }
    };

    /**
     * Does the same adapter swap as refreshViewClosure, but leaves the toolbar tabs and their
     * colors as they are.
     */
    private ExecuteOnViewClosure refreshPagerClosure = new ExecuteOnViewClosure() {
        @Override
        public void execute() {
            if(isResumed()) {
                getCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int currentItem = viewPager.getCurrentItem();

                        //необходимо для отключения сохранения состояния дочерних вью
                        viewPagerAdapter.clearAdapter();
                        viewPager.removeAllViews();
                        viewPager.removeAllViewsInLayout();
                        viewPagerAdapter.clearAdapter();
                        viewPager.removeAllViews();
                        viewPager.removeAllViewsInLayout();
                        viewPager.setAdapter(null);
                        viewPagerAdapter = null;
                        viewPagerAdapter = new SegmentedNavigationPageAdapter(navigationActor.getSegments(), getChildFragmentManager());
                        viewPager.setAdapter(viewPagerAdapter);
                        viewPager.setIsSwipeEnabled(false);
                        viewPager.setCurrentItem(currentItem);
                    }
                });
            }
        }
    };

    private List<TextView> segmentTabViews = new LinkedList<>();
    private int lastSegmentIndex = 0;

    // region ПЕРЕОПРЕДЕЛЕНИЕ МЕТОДОВ АКТИВИТИ

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // The order matters: getUiVariables must find viewPager before setUiValues attaches the
        // adapter, and setToolbar calls prepareToolbarTabs, which moves the pager and so needs the
        // adapter already in place.
        View view = inflater.inflate(R.layout.fragment_segmented_navigation, container, false);

        getUiVariables(view);
        setUiValues();
        setNavigationActorClosures();
        setToolbar();

        return view;
    }

    // endregion

    @Override
    public void onHiddenChanged(boolean hidden) {
        // When hiding, the active child is told before this fragment; when showing, this fragment
        // goes first. The child's change therefore always happens while its parent is visible.
        if(hidden) {
            changeHiddenForActiveChild(hidden);
            super.onHiddenChanged(hidden);
        } else {
            super.onHiddenChanged(hidden);
            changeHiddenForActiveChild(hidden);
        }
    }

    @Override
    protected void onActorVisible(boolean changeToolbar) {
        // Restores the tabs only if onActorInvisible hid them earlier and a toolbar change is
        // requested; clearing the flag keeps repeated calls from rebuilding the bar.
        super.onActorVisible(changeToolbar);
        if(getNeedRestoreToolbarTabs() && changeToolbar) {
            restoreToolbarTabs();
            setNeedRestoreToolbarTabs(false);
        }
    }

    @Override
    protected void onActorInvisible(boolean changeToolbar) {
        super.onActorInvisible(changeToolbar);
        // Hides the tabs at most once until the next restore, because the flag is already set on
        // later calls.
        if(!getNeedRestoreToolbarTabs() && changeToolbar) {
            hideToolbarTabs();
            setNeedRestoreToolbarTabs(true);
        }
    }

    //region ИНИЦИАЛИЗАЦИЯ UI

    @Override
    protected void getUiVariables(@Nonnull View view){
        super.getUiVariables(view);
        viewPager = view.findViewById(R.id.pager_segment_navigation);
    }

    /**
     * The adapter gets the actor's segment list at this moment; later changes reach the pager only
     * through a refresh closure.
     */
    private void setUiValues(){
        viewPagerAdapter = new SegmentedNavigationPageAdapter(navigationActor.getSegments(), getChildFragmentManager());
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.setIsSwipeEnabled(false);
    }

    //endregion

    //region ЗАМЫКАНИЯ

    @Override
    protected void removeNavigationActorClosures(){
        // Detaches both closures so the actor stops calling into this view;
        // setNavigationActorClosures, called from onCreateView, attaches them again.
        navigationActor.setRefreshViewClosure(null);
        navigationActor.setRefreshPagerClosure(null);
    }

    @Override
    protected void setNavigationActorClosures(){
        navigationActor.setRefreshViewClosure(refreshViewClosure);
        navigationActor.setRefreshPagerClosure(refreshPagerClosure);
    }

    //endregion

    //region TOOLBAR'ED OPERATIONS

    @Override
    protected void setToolbar(){
        // The base toolbar is set up first, and then the tabs replace its content when there are
        // two or more segments.
        super.setToolbar();
        prepareToolbarTabs();
    }

    @Override
    protected String getToolbarTitle(){
        return toolbarTitle;
    }

    @Override
    public void scrollToTop() {
        // Gives -1 before the pager exists. A child that is not yet created returns null, which
        // fails the instanceof check, so nothing scrolls.
        int currentItem = viewPager != null ? viewPager.getCurrentItem() : -1;
        if(currentItem >= 0) {
            BaseNavigationActorView actorView = (BaseNavigationActorView)navigationActor.getSegments().get(currentItem).getActorViewTuple().getActorView();
            if(actorView instanceof ScrollToTopHandler) {
                ((ScrollToTopHandler) actorView).scrollToTop();
            }
        }
    }

    /**
     * Three cases. With no segments nothing changes, and even segmentTabViews keeps its old
     * entries. With one segment the child sets its own title and no bar is drawn, which leaves
     * segmentTabViews empty. With two or more, a new bar is inflated on every call.
     */
    private void prepareToolbarTabs() {
        if(navigationActor.getSegments().isEmpty()) {
            return;
        }
        segmentTabViews.clear();

        //если один сегмент, заголовком берем его титл и не рисуем доп. заголовок с табами
        if(navigationActor.getSegments().size() == 1) {
            BaseNavigationActorView actorView = (BaseNavigationActorView)navigationActor.getSegments().get(0).getActorViewTuple().getActorView();
            if(actorView != null) {
                actorView.setToolbarTitle();
            }
            return;
        }

        final LayoutInflater inflater = LayoutInflater.from(getContext());

        final View toolbarTabsView = inflater.inflate(R.layout.partial_segmented_toolbar_view, null, false);
        final LinearLayout linearSegmentedTabs = toolbarTabsView.findViewById(R.id.linear_segmented_tabs);

        // The current layer of the container background is cast to GradientDrawable: its fill
        // takes the panel background color and its stroke the foreground color, so the bar shows
        // an outlined frame.
        final GradientDrawable bgDrawable = (GradientDrawable) linearSegmentedTabs.getBackground().getCurrent();
        bgDrawable.setColor(navigationActor.getPanelBackgroundColor());
        bgDrawable.setStroke(getResources().getDimensionPixelSize(R.dimen.sena_toolbar_stroke_width),
                navigationActor.getPanelForegroundColor());

        linearSegmentedTabs.setPadding(getResources().getDimensionPixelSize(R.dimen.one), getResources().getDimensionPixelSize(R.dimen.one),
                getResources().getDimensionPixelSize(R.dimen.one), getResources().getDimensionPixelSize(R.dimen.one));

        //наполняем его табами
        for(int i = 0; i < navigationActor.getSegments().size(); i++) {
            final SegmentInfo segmentInfo = navigationActor.getSegments().get(i);
            final View segmentedTabView = inflater.inflate(R.layout.partial_segmented_tab, linearSegmentedTabs, false);

            // Every tab gets weight 1, so the tabs share the width equally; with three segments
            // each takes a third.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            params.weight = 1;
            segmentedTabView.setLayoutParams(params);

            final TextView textSegmentedTabTitle = segmentedTabView.findViewById(R.id.text_segmented_tab_title);
            textSegmentedTabTitle.setText(segmentInfo.getTitle());

            //для самого первого таба задаем background drawable с закруглением слева
            if(i == 0) {
                // The first tab starts drawn as selected, with a foreground fill and
                // background-colored text. showToolbarTabs then calls
                // setTabsColors(lastSegmentIndex), which corrects this if another tab is selected.
                final GradientDrawable firstTabBackground = (GradientDrawable) AppCompatResources.getDrawable(getContext(),
                        R.drawable.segmented_first_tab_background);
                firstTabBackground.setColor(navigationActor.getPanelForegroundColor());

                textSegmentedTabTitle.setBackground(firstTabBackground);
                textSegmentedTabTitle.setTextColor(navigationActor.getPanelBackgroundColor());
            }

            //для самого последнего таба задаем background drawable с закруглением справа
            else if(i == navigationActor.getSegments().size() - 1) {
                // Only the last tab gets a right-rounded drawable. With exactly two segments,
                // index 0 takes the first branch and index 1 this one, so no tab uses the plain
                // middle style.
                final GradientDrawable lastTabBackground = (GradientDrawable) AppCompatResources.getDrawable(getContext(),
                        R.drawable.segmented_last_tab_background);
                lastTabBackground.setColor(navigationActor.getPanelBackgroundColor());

                textSegmentedTabTitle.setBackground(lastTabBackground);
                textSegmentedTabTitle.setTextColor(navigationActor.getPanelForegroundColor());
            }

            //для остальных табов просто задаем обычный background
            else {
                textSegmentedTabTitle.setTextColor(navigationActor.getPanelForegroundColor());
                textSegmentedTabTitle.setBackgroundColor(navigationActor.getPanelBackgroundColor());
            }

            final int finalSegmentIndex = i;
            textSegmentedTabTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click sets the actor's title, moves the pager and stores the index in
                    // lastSegmentIndex, so later rebuilds select this tab again.
                    navigationActor.setCurrentSegmentTitle(segmentInfo.getTitle());
                    viewPager.setCurrentItem(finalSegmentIndex);
                    lastSegmentIndex = finalSegmentIndex;

                    if(viewPagerAdapter != null) {
                        //если актор view выбранного сегмента ещё не создан, обновляем адаптер
                        SegmentInfo segmentInfo = viewPagerAdapter.getSegmentInfos().get(finalSegmentIndex);
                        // getItem creates a real view only for the current item, so this page may
                        // still be a placeholder. Now that the pager is on this index,
                        // notifyDataSetChanged makes the pager ask getItemPosition again; a
                        // placeholder that is an EmptyNavigationActorView gets POSITION_NONE and
                        // is rebuilt by getItem.
                        if(segmentInfo.getActorViewTuple().getActorView() == null) {
                            viewPagerAdapter.notifyDataSetChanged();
                        }
                    }
                    setTabsColors(finalSegmentIndex);
                }
            });
            textSegmentedTabTitle.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning false leaves the long press unconsumed, so releasing the touch
                    // still performs the click and selects the tab.
                    copyDeeplink(segmentInfo.getActorViewTuple().getActor());
                    return false;
                }
            });

            //вытаскиваем все текствью
            segmentTabViews.add(textSegmentedTabTitle);

            //кидаем таб в лейаут с табами
            linearSegmentedTabs.addView(segmentedTabView);
        }

        //показываем лейаут с табами
        showToolbarTabs(toolbarTabsView);

        //выставляем заголовок в навигейшен актор из выбранного сегмента
        navigationActor.setCurrentSegmentTitle(navigationActor.getSegments().get(Math.min(lastSegmentIndex, navigationActor.getSegments().size() - 1)).getTitle());

        // lastSegmentIndex can exceed the new segment count after a refresh: the title lookup
        // above clamps it with Math.min, and the pager clamps its own index.
        viewPager.setCurrentItem(lastSegmentIndex);
    }

    /**
     * The selected tab gets a foreground fill with background-colored text, and every other tab
     * the reverse. The first and last tabs recolor their rounded drawable in place, because
     * setBackgroundColor would replace the rounded shape. For example, with three tabs and index 2
     * selected, tab 0's drawable takes the background color, tab 1 the background color and tab
     * 2's drawable the foreground color. An index outside the list leaves every tab unselected.
     */
    private void setTabsColors(int finalSegmentIndex) {
        for (int i = 0; i < segmentTabViews.size(); i++) {
            final TextView tabView = segmentTabViews.get(i);
            //если это текущий сегмент
            if (i == finalSegmentIndex) {
                tabView.setTextColor(navigationActor.getPanelBackgroundColor());
                //это обычный сегмент
                if (i != 0 && i != segmentTabViews.size() - 1) {
                    tabView.setBackgroundColor(navigationActor.getPanelForegroundColor());
                } else {
                    //это первый или последний сегмент
                    final GradientDrawable bgDrawableAfterClick = (GradientDrawable) tabView.getBackground().getCurrent();
                    bgDrawableAfterClick.setColor(navigationActor.getPanelForegroundColor());
                }
            } else {
                //это не текущий сегмент
                tabView.setTextColor(navigationActor.getPanelForegroundColor());
                if (i != 0 && i != segmentTabViews.size() - 1) {
                    tabView.setBackgroundColor(navigationActor.getPanelBackgroundColor());
                } else {
                    //это первый или последний сегмент
                    final GradientDrawable bgDrawableAfterClick = (GradientDrawable) tabView.getBackground().getCurrent();
                    bgDrawableAfterClick.setColor(navigationActor.getPanelBackgroundColor());
                }
            }
        }
    }

    /**
     * Turns off and clears the action bar's custom view, and does nothing when there is no action
     * bar.
     */
    private void hideToolbarTabs() {
        ActionBar currentActionBar = getActivityActionBar();
        if(currentActionBar != null) {
            currentActionBar.setDisplayShowCustomEnabled(false);
            currentActionBar.setCustomView(null);
        }
    }

    /**
     * Does nothing when the toolbar may not change or there is exactly one segment. Otherwise it
     * clears the title, then shows the saved bar if there is one, or builds a new bar.
     */
    private void restoreToolbarTabs() {
        if(isAllowChangeToolbar() && navigationActor.getSegments().size() != 1) {
            clearToolbarTitle();
            if(getSavedToolbarTabs() != null) {
                showToolbarTabs(getSavedToolbarTabs());
            } else {
                prepareToolbarTabs();
            }
        }
    }

    private void showToolbarTabs(View toolbarTabsView) {
        ActionBar currentActionBar = getActivityActionBar();

        if(currentActionBar != null) {
            // The bar fills the action bar, minus a vertical margin above and below.
            final ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            layoutParams.setMargins(0, getResources().getDimensionPixelSize(R.dimen.sena_toolbar_vertical_margin), 0,
                    getResources().getDimensionPixelSize(R.dimen.sena_toolbar_vertical_margin));
            //сбрасываем предыдущий кастомный вью
            if (currentActionBar.getCustomView() != null) {
                currentActionBar.setCustomView(null);
            }
            if(toolbarTabsView.getParent() != null) {
                ((ViewGroup)toolbarTabsView.getParent()).removeView(getSavedToolbarTabs());
            }
            currentActionBar.setDisplayShowCustomEnabled(true);
            currentActionBar.setCustomView(toolbarTabsView, layoutParams);
            // Child views are updated before the recoloring, and the colors follow
            // lastSegmentIndex rather than any index passed in.
            updateToolbarViewForChildCA(currentActionBar);
            setTabsColors(lastSegmentIndex);
        }
    }

    /**
     * Child catalog views that already record a previous custom view have it replaced with the bar
     * just installed; children with nothing recorded and children not yet created are left alone.
     */
    private void updateToolbarViewForChildCA(ActionBar currentActionBar) {
        for(int i = 0; i < navigationActor.getSegments().size(); i++) {
            final SegmentInfo segmentInfo = navigationActor.getSegments().get(i);
            BaseNavigationActorView actorView = (BaseNavigationActorView)segmentInfo.getActorViewTuple().getActorView();
            if(actorView instanceof BaseCatalogActorView) {
                BaseCatalogActorView catalogActorView = (BaseCatalogActorView)actorView;
                if(catalogActorView.getPreviousCustomView() != null) {
                    catalogActorView.setPreviousCustomView(currentActionBar.getCustomView());
                }
            }
        }
    }

    private void changeHiddenForActiveChild(boolean hidden) {
        // The bounds check covers a pager index left past the end of a shorter segment list; a
        // child that is not yet created is skipped.
        int currentItem = viewPager != null ? viewPager.getCurrentItem() : -1;
        if(currentItem >= 0 && currentItem < navigationActor.getSegments().size()) {
            BaseNavigationActorView actorView = (BaseNavigationActorView)navigationActor.getSegments().get(currentItem).getActorViewTuple().getActorView();
            if(actorView != null) {
                actorView.onHiddenChanged(hidden);
            }
        }
    }

    public void setNeedRestoreToolbarTabs(boolean needRestoreToolbarTabs) {
        this.needRestoreToolbarTabs = needRestoreToolbarTabs;
    }

    public boolean getNeedRestoreToolbarTabs() {
        return needRestoreToolbarTabs;
    }

    public void setSavedToolbarTabs(View savedToolbarTabs) {
        this.savedToolbarTabs = savedToolbarTabs;
    }

    public View getSavedToolbarTabs() {
        return savedToolbarTabs;
    }

    // endregion

    //region АДАПТЕРЫ

    private class SegmentedNavigationPageAdapter extends FragmentStatePagerAdapter {

        /**
         * The list is a private copy, so changes to the actor's list do not shift pages until
         * setSegmentInfos is called or a new adapter is built. The SegmentInfo objects are shared,
         * so setActorView in getItem writes into the actor's own segments.
         */
        private List<SegmentInfo> segmentInfos;

        /**
         * Stays false during normal use, so destroyItem keeps created child fragments when the
         * pager moves away from them; clearAdapter sets it to true so a refresh can tear them all
         * down.
         */
        private boolean allowDestroyChilds = false;

        public SegmentedNavigationPageAdapter(List<SegmentInfo> segmentInfos, FragmentManager fragmentManager){
            // With this behavior, only the current page's fragment reaches the resumed state and
            // the others stop at started.
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.segmentInfos = new LinkedList<>(segmentInfos);
        }

        @Override
        public Fragment getItem(final int position) {
            SegmentInfo segmentInfo = segmentInfos.get(position);
            NavigationActorView actorView = segmentInfos.get(position).getActorViewTuple().getActorView();

            //если актор вью не существует и это текущая страница, создаем его
            if(actorView == null && viewPager.getCurrentItem() == position) {

                final BaseNavigationActor navigationActor = segmentInfo.getActorViewTuple().getActor();

                actorView = DependencyResolver.resolve(navigationActor);

                //Добавляем созданному актору логику вызова onNavigatedTo
                actorView.addResumeListener(new ViewResumeListener() {
                    @Override
                    public boolean onResume() {
                        // onNavigatedTo runs on a background thread through ThreadExecutorManager,
                        // submitted with the actor as its key, not on the UI thread.
                        ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor, new Runnable() {
                            @Override
                            public void run() {
                                navigationActor.onNavigatedTo();
                            }
                        });
                        return true;
                    }
                });

                //Сохраняем actorView в сегмент (если он не был создан)
                segmentInfo.getActorViewTuple().setActorView(actorView);
            }

            //Создаем вью
            if(actorView != null) {

                final Fragment segmentFragment = (Fragment)actorView;

                //добавляем лисенер на изменение видимости дочерних элементов, отвечающий за изменения фрагмента,
                //необходимо для возможности переключения фрагментов внутри фрагментов
                actorView.addUniqueResumeListener(new ViewResumeListener() {
                    @Override
                    public boolean onResume() {
                        if(viewPager != null && isActorVisible()) {
                            if (viewPager.getCurrentItem() == position) {
                                segmentFragment.setMenuVisibility(true);
                            } else {
                                segmentFragment.setMenuVisibility(false);
                            }
                        }
                        return true;
                    }
                });

                return segmentFragment;
            }
            else {

                // A placeholder gets onNavigatingTo called at once, while a real segment's actor
                // receives onNavigatedTo only from its resume listener.
                BaseNavigationActor emptyActor = new EmptyNavigationActor();
                NavigationActorView emptyActorView = DependencyResolver.resolve(emptyActor);

                emptyActor.onNavigatingTo();

                return (Fragment)emptyActorView;
            }
        }

        //основной элемент выставляется только когда актор видим
        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Skipping super while the actor is invisible keeps the earlier primary fragment, so
            // menu visibility and resume limits do not move to a page while this screen is not
            // shown.
            if(isActorVisible()) {
                super.setPrimaryItem(container, position, object);
            }
        }

        @Override
        public int getCount() {
            return segmentInfos.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Outside a clearAdapter pass, only placeholders are destroyed. For any other page the
            // call is ignored and the fragment stays in place.
            if(allowDestroyChilds || object instanceof EmptyNavigationActorView) {
                super.destroyItem(container, position, object);
            }
        }

        @Override
        public int getItemPosition(Object object) {
            // Real pages report their normal position and so stay put on notifyDataSetChanged;
            // placeholders, and every page during a clear, report POSITION_NONE and are replaced.
            if(!allowDestroyChilds && !(object instanceof EmptyNavigationActorView)) {
                return super.getItemPosition(object);
            }
            return POSITION_NONE;
        }

        public void setAllowDestroyChilds(boolean allowDestroyChilds) {
            this.allowDestroyChilds = allowDestroyChilds;
        }

        public void clearAdapter() {

            // Destruction must be allowed first, because the notifyDataSetChanged inside
            // setSegmentInfos then removes every page while the count drops to zero.
            setAllowDestroyChilds(true);
            setSegmentInfos(new LinkedList<SegmentInfo>());
        }

        public void setSegmentInfos(@Nonnull List<SegmentInfo> segmentInfos) {
            // The adapter's own list is emptied before the copy, so this method expects a list
            // other than the one getSegmentInfos returns.
            this.segmentInfos.clear();
            this.segmentInfos.addAll(segmentInfos);
            notifyDataSetChanged();
        }

        public List<SegmentInfo> getSegmentInfos() {
            return segmentInfos;
        }
    }

    //endregion
}
