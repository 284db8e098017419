/*
 * Hosts a navigation drawer menu and a child content frame, taking the menu sections, colors,
 * footer and background from a MenuNavigationActor. onCreateView finds the views, builds color
 * selectors and an adapter for each section, binds the UI values, and then hands the actor a set
 * of closures. Through those closures the actor drives this view: it selects rows, looks up
 * positions, refreshes the menu, shows content and updates the hamburger badge. Closures that
 * touch views post their work to the UI thread and do nothing once the fragment has no activity.
 * The drawer layout, the toggle and the badge drawable are kept in ToolbarUtils. UrlResolver holds
 * this actor as open while it is visible.
 */
package com.garnetec.core.mvna.actorviews;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.garnetec.core.R;
import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.controls.BadgeDrawerArrowDrawable;
import com.garnetec.core.controls.SectionScrollView;
import com.garnetec.core.mvna.actorviews.adapters.MenuSectionScrollViewAdapter;
import com.garnetec.core.mvna.actorviews.base.BaseNavigationActorView;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamReturnOnViewClosure;
import com.garnetec.core.mvna.interfaces.ViewResumeListener;
import com.garnetec.core.mvna.navigationactors.MenuNavigationActor;
import com.garnetec.core.mvna.navigationactors.dto.MenuNavigationActorObjects;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.ColorUtils;
import com.garnetec.core.utilities.NavigationActorUtils;
import com.garnetec.core.utilities.ToolbarUtils;
import com.garnetec.core.utilities.deeplinks.UrlResolver;
import com.facebook.drawee.view.SimpleDraweeView;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class MenuNavigationActorView
        extends
        BaseNavigationActorView<MenuNavigationActor> {
    /**
     * Log tag used only by the debug line in setActionBarDrawerButton.
     */
    private static final String TAG = "MenuNavigationActorView";

    /**
     * getUiVariables fills these view references from the inflated layout, so it must run before
     * prepareValues, setUiValues or any closure that touches them.
     */
    private SectionScrollView drawerMenu;
    /**
     * prepareValues replaces this with a new instance on each call, and the closures below read
     * whichever instance is current at the moment they run.
     */
    private MenuSectionScrollViewAdapter menuSectionScrollAdapter;
    private RelativeLayout menuFooterLayout;
    private SimpleDraweeView menuBackgroundImage;
    private RelativeLayout drawerMenuRelativeLayout;
    private LinearLayout menuLinearLayout;

    /**
     * Posts the badge update to the UI thread, so the caller's thread does not matter; the count
     * is dropped if the fragment is detached.
     */
    private ExecuteWithParamOnViewClosure<Integer> updateTotalBadgesCountClosure = new ExecuteWithParamOnViewClosure<Integer>() {
        @Override
        public void execute(@Nonnull final Integer totalBadgesCount) {
            //update toolbar hamburger menu folded badge count
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showTotalBadgesCount(totalBadgesCount);
                    }
                });
            }
        }
    };

    /**
     * The drawer toggle gets the first chance at the item, so the home button opens or closes the
     * drawer. If the toggle does not take it, the base class may, and false leaves the item
     * unhandled. This assumes setActionBarDrawerButton has already stored a toggle.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //try to handle hamburger
        if (ToolbarUtils.getDrawerToggle().onOptionsItemSelected(item)) {
            return true;
        }

        //override item selected closure
        if (super.onOptionsItemSelected(item)) {
            return true;
        }

        //handle content or navigation provider item
        return false;
    }

    /**
     * Makes the same toggle check as onOptionsItemSelected, without the base-class fallback, so
     * the actor can route menu items to the drawer toggle itself.
     */
    private ExecuteWithParamReturnOnViewClosure<Boolean, MenuItem> onOptionsItemSelectedClosure = new ExecuteWithParamReturnOnViewClosure<Boolean, MenuItem>() {
        @Nonnull
        @Override
        public Boolean execute(@Nonnull MenuItem item) {
            if (ToolbarUtils.getDrawerToggle().onOptionsItemSelected(item)) {
                return true;
            }

            return false;
        }
    };

    /**
     * A null position is passed straight to the adapter; the footer click does the same thing to
     * clear the highlighted row.
     */
    private ExecuteWithParamOnViewClosure<SectionScrollView.ItemPositionTuple> changeSelectedMenuItemClosure = new ExecuteWithParamOnViewClosure<SectionScrollView.ItemPositionTuple>() {
        @Override
        public void execute(@Nullable final SectionScrollView.ItemPositionTuple position) {
            if (getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    menuSectionScrollAdapter.setSelectedItemPosition(position);
                }
            });
        }
    };

    /**
     * Unlike the posting closures, this one returns a value, so it queries the adapter on the
     * caller's thread. It gives the first row bound to the actor id and may return null.
     */
    private ExecuteWithParamReturnOnViewClosure<SectionScrollView.ItemPositionTuple, Integer> getItemPositionByActorIdClosure = new ExecuteWithParamReturnOnViewClosure<SectionScrollView.ItemPositionTuple, Integer>() {
        @Nullable
        @Override
        public SectionScrollView.ItemPositionTuple execute(@Nonnull Integer actorId) {
            return menuSectionScrollAdapter.getFirstPositionByActorId(actorId);
        }
    };

    /**
     * Rebuilds the menu from the actor's current data. The order matters: prepareValues makes a
     * new adapter, setUiEventHandlers attaches listeners to that new instance, and setUiValues
     * binds it to the list, after which the toolbar color is reapplied.
     */
    private ExecuteOnViewClosure refreshViewClosure = new ExecuteOnViewClosure() {
        @Override
        public void execute() {
            if (getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    prepareValues();
                    setUiEventHandlers();
                    setUiValues();
                    setToolbarColor();
                }
            });
        }
    };

    /**
     * The parameter is ignored; the closure returns the adapter's current selection, read on the
     * caller's thread.
     */
    private ExecuteWithParamReturnOnViewClosure<SectionScrollView.ItemPositionTuple, Object> getCurrentPositionClosure = new ExecuteWithParamReturnOnViewClosure<SectionScrollView.ItemPositionTuple, Object>() {
        @Nullable
        @Override
        public SectionScrollView.ItemPositionTuple execute(@Nonnull Object parameter) {
            return menuSectionScrollAdapter.getSelectedItemPosition();
        }
    };

    /**
     * Shows prepared navigation controller on main thread
     */
    private ExecuteWithParamOnViewClosure<NavigationActorUtils.ActorViewTuple> showNavigationControllerClosure = new ExecuteWithParamOnViewClosure<NavigationActorUtils.ActorViewTuple>() {
        @Override
        public void execute(
                @Nonnull final NavigationActorUtils.ActorViewTuple controllerViewTuple
        ) {
            // With no activity the request is dropped; otherwise showNavigationController may
            // still defer it until the fragment resumes.
            if (getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showNavigationController(controllerViewTuple);
                }
            });
        }
    };

    /**
     * The layout is inflated with a null parent, so the root's layout attributes are not resolved
     * against a container. Views must be found before values are bound, and the closures are
     * handed over last because several of them read the adapter made in prepareValues.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu_actor, null);
        getUiVariables(view);
        prepareValues();
        setUiEventHandlers();
        setUiValues();
        setNavigationActorClosures();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers the actor with UrlResolver once the view exists; the visibility callbacks
        // below add and remove it again as the actor is shown and hidden.
        UrlResolver.addOpenController(navigationActor);
    }

    @Override
    protected void onActorVisible(boolean changeToolbar) {
        super.onActorVisible(changeToolbar);
        UrlResolver.addOpenController(navigationActor);
    }

    @Override
    protected void onActorInvisible(boolean changeToolbar) {
        super.onActorInvisible(changeToolbar);
        UrlResolver.removeOpenController(navigationActor);
    }

    /**
     * The drawer layout goes into ToolbarUtils rather than a field, so code using ToolbarUtils
     * reaches this fragment's drawer. The casts assume the layout has these ids with these view
     * types.
     */
    @Override
    protected void getUiVariables(@Nonnull View view) {
        super.getUiVariables(view);
        ToolbarUtils.setDrawerLayout((DrawerLayout) view.findViewById(R.id.drawer_layout));
        drawerMenu = (SectionScrollView) view.findViewById(R.id.section_scroll_menu_drawer);
        menuFooterLayout = (RelativeLayout) view.findViewById(R.id.layout_menu_footer);
        drawerMenuRelativeLayout = (RelativeLayout) view.findViewById(R.id.relative_menu_layout);
        menuBackgroundImage = (SimpleDraweeView) view.findViewById(R.id.menu_background_image);
        menuLinearLayout = (LinearLayout) view.findViewById(R.id.linear_menu_layout);
    }

    /**
     * For each section, builds three selectors from the section's color strings and stores them on
     * the section, then wraps all sections in a new adapter. If there is no actor it returns early
     * and leaves the previous adapter in place.
     */
    private void prepareValues() {
        //A dummy interceptor to protect against NPE
        if (navigationActor == null) {
            return;
        }
        //Correct menu item colors
        for (MenuNavigationActorObjects.Section section : navigationActor.getSections()) {
            //Background selector
            StateListDrawable backgroundSelector = new StateListDrawable();
            // activeBackground is shared by the pressed and the selected states; each section gets
            // its own drawables.
            ColorDrawable activeBackground = new ColorDrawable(ColorUtils.parseColor(section.getActiveItemBackgroundColor()));
            // StateListDrawable uses the first entry whose states all match, so the order of the
            // addState calls below decides the result. A pressed row or a selected row shows the
            // active color, and the empty set matches every other row and gives the plain
            // background.
            ColorDrawable background = new ColorDrawable(ColorUtils.parseColor(section.getItemBackgroundColor()));
            //Candy
            backgroundSelector.addState(new int[]{android.R.attr.state_pressed}, activeBackground);
            //Default
            backgroundSelector.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_selected}, background);
            //Selected
            backgroundSelector.addState(new int[]{android.R.attr.state_selected}, activeBackground);
            //Current has state_enabledy by default. It goes last... >_<
            backgroundSelector.addState(new int[]{}, background);

            //Icon color selector
            ColorStateList iconSelector = null;
            // An empty string becomes 0 instead of being parsed, and 0 then means that this color
            // is absent.
            int activeIconColor = section.getActiveItemIconColor().isEmpty() ? 0 : ColorUtils.parseColor(section.getActiveItemIconColor());
            int iconColor = section.getIconsColor().isEmpty() ? 0 : ColorUtils.parseColor(section.getIconsColor());
            // The icon selector is built only when both colors are nonzero; otherwise null is
            // stored on the section. For example, an empty icons color gives iconColor 0, so no
            // icon selector is built.
            if (iconColor != 0 && activeIconColor != 0) {

                // ColorStateList also picks the first matching state set and pairs it with the
                // color at the same index, so both arrays must keep the same length, five entries
                // here.
                iconSelector = new ColorStateList(new int[][]
                        //Order matters
                        {
                                //Candy
                                new int[]{android.R.attr.state_pressed},
                                //Default
                                new int[]{android.R.attr.state_pressed, android.R.attr.state_selected},
                                //Selected
                                new int[]{android.R.attr.state_selected},
                                //Hackish workaround to avoid set state for 'state_enabled' and 'state_checkable'
                                new int[]{android.R.attr.defaultValue},
                                //Current has state_enabledy by default. It goes last... >_<
                                new int[]{},
                        }
                        ,
                        new int[]{
                                activeIconColor,
                                iconColor,
                                activeIconColor,
                                iconColor,
                                iconColor
                        }
                );
            }

            //TextColor selector
            int activeTextColor = ColorUtils.parseColor(section.getActiveItemTextColor());
            // Unlike the icon colors, both text color strings go to parseColor without an empty
            // check.
            int textColor = ColorUtils.parseColor(section.getTextColor());
            // Uses the same five-entry state layout as the icon selector but is always built, so
            // each section ends up with a non-null text selector.
            ColorStateList textSelector = new ColorStateList(new int[][]
                    //Order matters
                    {
                            //Candy
                            new int[]{android.R.attr.state_pressed},
                            //Default
                            new int[]{android.R.attr.state_pressed, android.R.attr.state_selected},
                            //Selected
                            new int[]{android.R.attr.state_selected},
                            //Hackish workaround to avoid set state for 'state_enabled' and 'state_checkable'
                            new int[]{android.R.attr.defaultValue},
                            //Current has state_enabledy by default. It goes last... >_<
                            new int[]{},
                    }
                    ,
                    new int[]{
                            activeTextColor,
                            textColor,
                            activeTextColor,
                            textColor,
                            textColor
                    }
            );

            // The selectors live on the section objects, so the adapter created next reads them
            // from the same list.
            section.setBackgroundSelector(backgroundSelector);
            section.setIconSelector(iconSelector);
            section.setTextSelector(textSelector);
        }

        // A fresh adapter on each call; listeners added to the previous one stay with that old
        // instance, which is why refreshViewClosure calls setUiEventHandlers again.
        menuSectionScrollAdapter = new MenuSectionScrollViewAdapter(navigationActor.getSections());
    }

    @Override
    protected void setNavigationActorClosures() {
        // These setters give the actor its channels into this view, and they are called after the
        // adapter exists because several closures dereference it without a check.
        navigationActor.setOnOptionsItemSelectedClosure(onOptionsItemSelectedClosure);
        navigationActor.setChangeSelectedMenuItemClosure(changeSelectedMenuItemClosure);
        navigationActor.setGetItemPositionByActorIdClosure(getItemPositionByActorIdClosure);
        navigationActor.setRefreshViewClosure(refreshViewClosure);
        navigationActor.setShowNavigationControllerClosure(showNavigationControllerClosure);
        navigationActor.setGetCurrentPositionClosure(getCurrentPositionClosure);
        navigationActor.setUpdateTotalBadgesCountClosure(updateTotalBadgesCountClosure);
    }

    @Override
    protected void removeNavigationActorClosures() {

    }

    /**
     * Attaches a row click handler to the current adapter and a click handler to the footer. Both
     * ask the actor to navigate first and then close the drawer.
     */
    private void setUiEventHandlers() {

        // обработчики нажатий
        if (menuSectionScrollAdapter != null) {
            menuSectionScrollAdapter.addOnClickListener(new SectionScrollView.OnClickClosure<MenuSectionScrollViewAdapter.ClickAction>() {

                @Override
                public void onItemClick(SectionScrollView.ItemPositionTuple position) {
                    navigationActor.navigateToPosition(position);
                    ToolbarUtils.getDrawerLayout().closeDrawer(drawerMenuRelativeLayout);
                }

                @Override
                public void onActionClick(final MenuSectionScrollViewAdapter.ClickAction param) {
                    // Only the login action does anything: it closes the drawer and calls logout
                    // on the shared AuthenticationManager. Every other action falls to the empty
                    // default.
                    switch (param) {
                        case login:
                            ToolbarUtils.getDrawerLayout().closeDrawer(drawerMenuRelativeLayout);
                            AuthenticationManager.getInstance().logout();
                            break;
                        default:
                            break;
                    }
                }
            });
        }
        if (menuFooterLayout != null) {
            menuFooterLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The footer is not a row in the adapter, so the row highlight is cleared with
                    // null before the actor navigates to the footer's target.
                    menuSectionScrollAdapter.setSelectedItemPosition(null);
                    navigationActor.navigateToFooter();
                    ToolbarUtils.getDrawerLayout().closeDrawer(drawerMenuRelativeLayout);
                }
            });
        }
    }

    /**
     * Binds the toolbar, footer and drawer button first, then the colors and the adapter. The
     * background color is applied only when present, while the divider color is always parsed.
     */
    private void setUiValues() {
        setToolbar();
        setFooter();
        setActionBarDrawerButton();
        if (navigationActor.getBackgroundColor() != null)
            menuLinearLayout.setBackgroundColor(ColorUtils.parseColor(navigationActor.getBackgroundColor()));
        drawerMenu.setSectionDividerColor(ColorUtils.parseColor(navigationActor.getSectionDividerColor()));
        drawerMenu.setAdapter(menuSectionScrollAdapter);
        // The background image is shown only for a non-null, non-empty string, which Uri.parse
        // turns into the URI for the drawee view.
        if (navigationActor.getBackgroundImage() != null && !navigationActor.getBackgroundImage().isEmpty()) {
            menuBackgroundImage.setVisibility(View.VISIBLE);
            menuBackgroundImage.setImageURI(Uri.parse(navigationActor.getBackgroundImage()));
        }
    }

    @Nullable
    @Override
    protected String getToolbarTitle() {
        // Returns null, so this actor supplies no toolbar title of its own.
        return null;
    }

    private void setFooter() {
        MenuNavigationActorObjects.MenuFooter menuFooter = navigationActor.getMenuFooter();
        // Without a footer the layout is set to GONE and takes no space; otherwise it gets the
        // footer's background color and its logo URI on the icon view.
        if (menuFooter != null) {
            menuFooterLayout.setVisibility(View.VISIBLE);
            menuFooterLayout.setBackgroundColor(ColorUtils.parseColor(menuFooter.getBackgroundColor()));
            ((SimpleDraweeView) menuFooterLayout.findViewById(R.id.simpledrawee_menu_item_icon)).setImageURI(Uri.parse(menuFooter.getLogo()));
        } else {
            menuFooterLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Replaces the toggle stored in ToolbarUtils. The old one is detached from the drawer first,
     * so a refresh does not leave two toggles listening to drawer events. The new one gets an
     * arrow drawable that can show a badge, in the actor's panel colors, and is then registered as
     * the drawer listener and synced.
     */
    private void setActionBarDrawerButton() {
        GarnetecLogger.logDebug(TAG, "setActionBarDrawerButton, ToolbarUtils.getDrawerLayout():" + ToolbarUtils.getDrawerLayout());

        if (ToolbarUtils.getDrawerToggle() != null) {
            ToolbarUtils.getDrawerLayout().removeDrawerListener(ToolbarUtils.getDrawerToggle());
        }
        ToolbarUtils.setDrawerToggle(new ActionBarDrawerToggle(getActivity(), ToolbarUtils.getDrawerLayout(), 0, 0) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);

                // Hides the soft keyboard once the drawer has fully opened.
                hideKeyboard();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }

            @Override
            public boolean onOptionsItemSelected(MenuItem item) {
                // When a custom navigation listener is set, home presses go to it, so they follow
                // the same open/close logic as a tap on the toolbar icon. The view argument is
                // null, and the listener below does not use it.
                if (item.getItemId() == android.R.id.home && getToolbarNavigationClickListener() != null) {
                    getToolbarNavigationClickListener().onClick(null);
                    return true;
                }
                return super.onOptionsItemSelected(item);
            }

        });
        ToolbarUtils.getDrawerToggle().setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isDrawerVisible is true while any part of the start drawer shows, so a half-open
                // drawer is closed rather than reopened.
                if (ToolbarUtils.getDrawerLayout().isDrawerVisible(Gravity.START)) {
                    ToolbarUtils.getDrawerLayout().closeDrawer(Gravity.START);
                } else {
                    hideKeyboard();
                    ToolbarUtils.getDrawerLayout().openDrawer(Gravity.START);
                }
            }
        });

        // Kept in ToolbarUtils so that showTotalBadgesCount can reach it later; the three colors
        // come from the actor's panel settings.
        ToolbarUtils.setDrawerToggleBadgeDrawable(new BadgeDrawerArrowDrawable(
                getActivity(),
                navigationActor.getPanelAccentColor(),
                navigationActor.getPanelBackgroundColor(),
                navigationActor.getPanelForegroundColor()
        ));

        ToolbarUtils.getDrawerLayout().addDrawerListener(ToolbarUtils.getDrawerToggle());
        ToolbarUtils.getDrawerToggle().setDrawerArrowDrawable(ToolbarUtils.getDrawerToggleBadgeDrawable());
        // Alpha 255 makes the arrow icon fully opaque.
        ToolbarUtils.getDrawerToggle().getDrawerArrowDrawable().setAlpha(255);
        ToolbarUtils.getDrawerToggle().setDrawerIndicatorEnabled(true);
        // syncState matches the icon to the drawer's current open or closed position.
        ToolbarUtils.getDrawerToggle().syncState();
    }

    private void showNavigationController(@Nonnull final NavigationActorUtils.ActorViewTuple controllerViewTuple) {
        // While the fragment is not resumed, the request is parked in a resume listener that calls
        // this method again on resume, when the check passes.
        if (!isResumed()) {
            addResumeListener(new ViewResumeListener() {
                @Override
                public boolean onResume() {
                    showNavigationController(controllerViewTuple);
                    return true;
                }
            });
            return;
        }

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // The tuple's actor view must be a Fragment, or this cast throws ClassCastException.
        Fragment actorView = (Fragment) controllerViewTuple.getActorView();

        // The first content fragment is added; later ones replace whatever fragment already sits
        // in the frame.
        if (getChildFragmentManager().findFragmentById(R.id.frame_menu_content) == null) {
            transaction.add(R.id.frame_menu_content, actorView);
        } else {
            transaction.replace(R.id.frame_menu_content, actorView);
        }

        // Commits even after the fragment's state has been saved; in that case the change can be
        // lost when the state is restored.
        transaction.commitAllowingStateLoss();
    }

    private void showTotalBadgesCount(@Nonnull Integer totalBadgesCount) {
        // Does nothing until setActionBarDrawerButton has created the badge drawable.
        if (ToolbarUtils.getDrawerToggleBadgeDrawable() != null) {
            ToolbarUtils.getDrawerToggleBadgeDrawable().setBadgesCount(totalBadgesCount);
        }
    }
}
