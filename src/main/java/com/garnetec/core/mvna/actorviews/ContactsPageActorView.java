/*
 * Builds the profile page for a contact on top of the shared user-profile page view: a header with
 * like, messenger and custom buttons plus an installed-app badge, and an options menu for adding
 * or removing the page from favorites. Each overridden hook calls its base version first and then
 * binds, colours or wires the extra header views. Ratings flow in two directions: the actor
 * delivers loaded stats through a registered closure that redraws the like button, and tapping the
 * button sends a rating change on a background thread, then updates the same stats object, stores
 * it back on the actor and redraws. Background results always reach the views through
 * runOnUiThread.
 */
package com.garnetec.core.mvna.actorviews;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnetec.core.R;
import com.garnetec.core.controls.StatefullDraweeView;
import com.garnetec.core.dal.FavoritesManager;
import com.garnetec.core.dal.RatingsManager;
import com.garnetec.core.dal.dto.FavoriteItem;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.mvna.actorviews.base.userprofilepage.BaseUserProfilePageActorView;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.mvna.navigationactors.ContactsPageActor;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.google.android.material.appbar.AppBarLayout;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The view is parameterised by ContactsPageActor, so every page value, colour, feature flag and
 * action is read from or sent to the inherited navigationActor.
 */
public class ContactsPageActorView extends BaseUserProfilePageActorView<ContactsPageActor> {
    private static final String TAG = ContactsPageActorView.class.getSimpleName();
    /**
     * Keys passed to getActorLocalizedString: the like label shown when there is no positive
     * count, the messenger button label, and the remark shown when the profile is active.
     */
    private static final String LOCALIZATION_LIKE_BUTTON_TEXT_KEY = "LikeButton";
    private static final String LOCALIZATION_MESSENGER_BUTTON_TEXT_KEY = "MessengerButton";
    private static final String LOCALIZATION_APPLICATION_INSTALLED_TEXT_KEY = "ApplicationInstalledRemark";

    /**
     * Container for the three header buttons; the scroll listener switches it between VISIBLE and
     * INVISIBLE as the app bar collapses.
     */
    private LinearLayout headerButtonsLayout;

    private LinearLayout headerLikeButtonLayout;
    private RelativeLayout headerLikeButtonIconLayout;
    private ImageView headerLikeButtonIcon;
    private TextView headerLikeButtonText;

    private LinearLayout headerMessageButtonLayout;
    private RelativeLayout headerMessageButtonIconLayout;
    private ImageView headerMessageButtonIcon;
    private TextView headerMessageButtonText;

    private LinearLayout headerCustomButtonLayout;
    private RelativeLayout headerCustomButtonIconLayout;
    private StatefullDraweeView headerCustomButtonIcon;
    private TextView headerCustomButtonText;

    private RelativeLayout headerUserProfileStateLayout;
    private RelativeLayout headerUserProfileStateIconLayout;
    private ImageView headerUserProfileStateIcon;
    private TextView headerUserProfileStateText;

    // favorites Menu Items
    private MenuItem addToFavoriteMenuItem;
    /**
     * The three favorites items stay null until onCreateOptionsMenu runs with favorites enabled
     * and a loaded page item, which is why setPageContent null-checks them.
     */
    private MenuItem removeFromFavoriteMenuItem;
    private MenuItem mandatoryFavoriteMenuItem;

    /**
     * Rating results are posted to the UI thread before touching views; a null result is drawn as
     * a zero count.
     */
    private ExecuteWithParamOnViewClosure<RatingsManager.RatingsStats> onRatingLoadedClosure = new ExecuteWithParamOnViewClosure<RatingsManager.RatingsStats>() {
        @Override
        public void execute(@Nullable final RatingsManager.RatingsStats ratingsStats) {
            getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setLikeButtonValueAndColor(ratingsStats);
                }
            });
        }
    };

    @Nonnull
    @Override
    protected String getScreenTitle() {
        // Masks the last three characters of the header title, e.g. "abcdef" becomes "abc***"; a
        // title of exactly three characters yields "***", and a shorter one is replaced by "***"
        // outright.
        String screenTitle = navigationActor.getHeaderTitle();
        if (screenTitle.length() >= 3) {
            screenTitle = screenTitle.substring(0, screenTitle.length() - 3);
            screenTitle = screenTitle.concat("***");
        } else {
            screenTitle = "***";
        }
        return screenTitle;
    }


    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {

        // When favorites are disabled or no page item is loaded, super is skipped too, so the base
        // class adds no menu items either.
        if (navigationActor.isFavoritesEnabled()) {
            if (navigationActor.getPageActorItem() != null){
                super.onCreateOptionsMenu(menu, inflater);

                inflater.inflate(R.menu.menu_contacts_page, menu);

                addToFavoriteMenuItem = menu.findItem(R.id.menu_cpa_add_to_favorite);
                removeFromFavoriteMenuItem = menu.findItem(R.id.menu_cpa_remove_from_favorite);
                mandatoryFavoriteMenuItem = menu.findItem(R.id.menu_cpa_mandatory_favorite);

                // Exactly one favorites item is made visible: the mandatory one for a mandatory
                // favorite, remove for an ordinary favorite, add when the page is not a favorite.
                FavoritesManager fm = FavoritesManager.getInstance();
                FavoriteItem favoritePageItem = fm.getItemFavorite(navigationActor.getSchemaId(), navigationActor.getObjectId());
                if (favoritePageItem != null) {
                    if (favoritePageItem.isMandatory()) {
                        mandatoryFavoriteMenuItem.setVisible(true);
                    } else {
                        removeFromFavoriteMenuItem.setVisible(true);
                    }
                } else {
                    addToFavoriteMenuItem.setVisible(true);
                }

                // mutate() gives each icon its own drawable state, so the tint is not shared with
                // other users of the same resource; all three icons are tinted, so whichever one a
                // later toggle reveals already has the panel colour.
                Drawable addToFavoriteItemIcon = addToFavoriteMenuItem.getIcon();
                addToFavoriteItemIcon.mutate();
                addToFavoriteItemIcon.setColorFilter(navigationActor.getPanelForegroundColor(), PorterDuff.Mode.SRC_IN);

                Drawable removeFromFavoriteItemIcon = removeFromFavoriteMenuItem.getIcon();
                removeFromFavoriteItemIcon.mutate();
                removeFromFavoriteItemIcon.setColorFilter(navigationActor.getPanelForegroundColor(), PorterDuff.Mode.SRC_IN);

                Drawable mandatoryFavoriteItemIcon = mandatoryFavoriteMenuItem.getIcon();
                mandatoryFavoriteItemIcon.mutate();
                mandatoryFavoriteItemIcon.setColorFilter(navigationActor.getPanelForegroundColor(), PorterDuff.Mode.SRC_IN);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        FavoritesManager fm = FavoritesManager.getInstance();
        int id = item.getItemId();


        // Persists the favorite flag, then swaps the visible item so the menu matches the new
        // state without being rebuilt; returning true consumes the click.
        if (id == R.id.menu_cpa_add_to_favorite) {
            fm.setItemFavorite(navigationActor.getSchemaId(), navigationActor.getObjectId(), true);
            addToFavoriteMenuItem.setVisible(false);
            removeFromFavoriteMenuItem.setVisible(true);
            return true;
        }

        if (id == R.id.menu_cpa_remove_from_favorite) {
            fm.setItemFavorite(navigationActor.getSchemaId(), navigationActor.getObjectId(), false);
            addToFavoriteMenuItem.setVisible(true);
            removeFromFavoriteMenuItem.setVisible(false);
            return true;
        }

        // A mandatory favorite cannot be removed, so this item only asks the favorites manager to
        // show its error.
        if (id == R.id.menu_cpa_mandatory_favorite) {
            fm.showMandatoryFavoriteError();
            return true;
        }


        // Any other item id is left to the base class.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void getUiVariables(@Nonnull View view) {
        // Base views are bound first; each cast below must match the widget type declared for that
        // id in the layout.
        super.getUiVariables(view);

        headerUserProfileStateLayout = (RelativeLayout) view.findViewById(R.id.relative_user_profile_activity_state_layout);
        headerUserProfileStateIconLayout = (RelativeLayout) view.findViewById(R.id.relative_user_profile_activity_state_icon_layout);
        headerUserProfileStateIcon = (ImageView) view.findViewById(R.id.image_user_profile_activity_state_icon);
        headerUserProfileStateText = (TextView) view.findViewById(R.id.text_user_profile_activity_state);

        headerButtonsLayout = (LinearLayout) view.findViewById(R.id.linear_header_buttons_layout);

        headerLikeButtonLayout = (LinearLayout) view.findViewById(R.id.linear_header_like_layout);
        headerLikeButtonIconLayout = (RelativeLayout) view.findViewById(R.id.relative_header_like_icon_layout);
        headerLikeButtonIcon = (ImageView) view.findViewById(R.id.image_header_like_icon);
        headerLikeButtonText = (TextView) view.findViewById(R.id.image_header_like_text);

        headerMessageButtonLayout = (LinearLayout) view.findViewById(R.id.linear_header_message_layout);
        headerMessageButtonIconLayout = (RelativeLayout) view.findViewById(R.id.relative_header_message_icon_layout);
        headerMessageButtonIcon = (ImageView) view.findViewById(R.id.image_header_message_icon);
        headerMessageButtonText = (TextView) view.findViewById(R.id.image_header_message_text);

        headerCustomButtonLayout = (LinearLayout) view.findViewById(R.id.linear_header_custom_button_layout);
        headerCustomButtonIconLayout = (RelativeLayout) view.findViewById(R.id.relative_header_custom_button_icon_layout);
        headerCustomButtonIcon = (StatefullDraweeView) view.findViewById(R.id.image_header_custom_button_icon);
        headerCustomButtonText = (TextView) view.findViewById(R.id.image_header_custom_button_text);
    }

    @Override
    protected void setUiValues() {
        super.setUiValues();

        // Draws the like button in its default state (localized label, unfilled icon) until the
        // rating closure delivers real stats.
        headerLikeButtonText.setTextColor(navigationActor.getPanelForegroundColor());
        setLikeButtonValueAndColor(null);

        headerMessageButtonText.setTextColor(navigationActor.getPanelForegroundColor());
        headerMessageButtonText.setText(navigationActor.getActorLocalizedString(LOCALIZATION_MESSENGER_BUTTON_TEXT_KEY));

        headerMessageButtonIcon.setColorFilter(navigationActor.getPanelForegroundColor(), PorterDuff.Mode.SRC_IN);
        // getCurrent() returns the drawable currently active in the background; the transparent
        // fill and foreground-coloured stroke draw an outlined ring around the icon.
        GradientDrawable drawable = (GradientDrawable) headerMessageButtonIconLayout.getBackground().getCurrent();
        drawable.setColor(Color.TRANSPARENT);
        drawable.setStroke(getResources().getDimensionPixelSize(R.dimen.cpa_header_button_icon_layout_background_stroke_width), navigationActor.getPanelForegroundColor());
    }


    @Override
    protected void setUiEventHandlers() {
        super.setUiEventHandlers();

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Listener calls can arrive after the fragment is detached, when getResources
                // below cannot be used.
                if (getActivity() == null) return;

                // Buttons hide once the collapse offset reaches the scroll range minus the
                // toolbar, the two margins and the title and subtitle heights, e.g. 600 - (56 + 8
                // + 16 + 40 + 20) = 460 px.
                int offset = Math.abs(verticalOffset);
                int collapseThreshold = appBarLayout.getTotalScrollRange() - (
                        getResources().getDimensionPixelSize(R.dimen.toolbar_height) +
                                getResources().getDimensionPixelSize(R.dimen.cpa_header_subtitle_marginTop) +
                                getResources().getDimensionPixelSize(R.dimen.cpa_header_buttons_marginTop) +
                                getTitleHeight() + getSubtitleHeight());
                // Only VISIBLE and INVISIBLE are swapped, so a layout that setHeaderButtons set to
                // GONE stays GONE; INVISIBLE keeps its space in the layout.
                if (isAnyButtonEnabled()) {
                    if (offset >= collapseThreshold && headerButtonsLayout.getVisibility() == View.VISIBLE){
                        headerButtonsLayout.setVisibility(View.INVISIBLE);
                    }else if (offset < collapseThreshold && headerButtonsLayout.getVisibility() == View.INVISIBLE){
                        headerButtonsLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        headerMessageButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigationActor.openMessages();
            }
        });

        headerCustomButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigationActor.openCustomButton();
            }
        });
    }

    @Override
    protected void setNavigationActorClosures() {
        super.setNavigationActorClosures();
        // Registering the closure lets results of loadRatingsStats reach the like button;
        // removeNavigationActorClosures clears it so the actor keeps no reference to this view.
        navigationActor.setOnRatingLoadedClosure(onRatingLoadedClosure);
    }

    @Override
    protected void removeNavigationActorClosures() {
        super.removeNavigationActorClosures();
        navigationActor.setOnRatingLoadedClosure(null);
    }

    @Override
    protected void setPageContent() {
        super.setPageContent();

        // With a loaded item the ratings are fetched and arrive through the closure; without one
        // all three favorites items are hidden.
        UserProfileItem pageActorItem = navigationActor.getPageActorItem();
        if (pageActorItem != null) {
            navigationActor.loadRatingsStats();
        } else {
            if (mandatoryFavoriteMenuItem != null) {
                mandatoryFavoriteMenuItem.setVisible(false);
            }
            if (removeFromFavoriteMenuItem != null) {
                removeFromFavoriteMenuItem.setVisible(false);
            }
            if (addToFavoriteMenuItem != null) {
                addToFavoriteMenuItem.setVisible(false);
            }
        }
    }

    @Override
    protected void setHeader() {
        super.setHeader();

        // No view means the header widgets are not available, so the rest is skipped.
        if (getView() == null) return;

        setUserState();
        setHeaderButtons();
    }

    private void setUserState() {
        // isUserProfileActive is checked on a background thread; every view change is posted back
        // to the UI thread.
        ThreadExecutorManager manager = ThreadExecutorManager.getInstance();
        manager.submitBackgroundThread(navigationActor, new Runnable() {
            @Override
            public void run() {
                if (navigationActor.isUserProfileActive() && navigationActor.getPageActorItem() != null) {
                    getCurrentActivity().runOnUiThread(() -> {
                        headerUserProfileStateLayout.setVisibility(View.VISIBLE);
                        headerUserProfileStateText.setText(navigationActor.getActorLocalizedString(LOCALIZATION_APPLICATION_INSTALLED_TEXT_KEY));
                        headerUserProfileStateText.setTextColor(navigationActor.getPanelForegroundColor());
                        // Text alpha 0.72 matches the badge background alpha of 183 out of 255
                        // (about 0.718); the icon is tinted with the background colour on a
                        // foreground-filled circle, inverting the panel colours.
                        headerUserProfileStateText.setAlpha(0.72f);

                        headerUserProfileStateIcon.setColorFilter(navigationActor.getPanelBackgroundColor(), PorterDuff.Mode.SRC_IN);
                        GradientDrawable drawableUserStateIcon = (GradientDrawable) headerUserProfileStateIconLayout.getBackground().getCurrent();
                        drawableUserStateIcon.setColor(navigationActor.getPanelForegroundColor());
                        drawableUserStateIcon.setAlpha(183);
                    });
                } else {
                    getCurrentActivity().runOnUiThread(() -> headerUserProfileStateLayout.setVisibility(View.GONE));
                }
            }
        });
    }

    private void setHeaderButtons() {
        // The whole row is hidden when no button is enabled or no page item is loaded; the like
        // button's own visibility is set in setLikeButtonValueAndColor.
        if (!isAnyButtonEnabled() || navigationActor.getPageActorItem() == null) {
            headerButtonsLayout.setVisibility(View.GONE);
            return;
        }
        headerButtonsLayout.setVisibility(View.VISIBLE);

        if (navigationActor.isMessengerEnabled()) {
            headerMessageButtonLayout.setVisibility(View.VISIBLE);
        } else {
            headerMessageButtonLayout.setVisibility(View.GONE);
        }

        // Early return leaves the custom button GONE when it is disabled or the actor has no
        // custom button.
        if (!navigationActor.isCustomButtonEnabled() || navigationActor.getCustomButton() == null) {
            headerCustomButtonLayout.setVisibility(View.GONE);
            return;
        }

        headerCustomButtonText.setTextColor(navigationActor.getPanelForegroundColor());
        headerCustomButtonText.setText(navigationActor.getCustomButton().getTitle());
        if (navigationActor.getCustomButton().getIcon() != null) {
            headerCustomButtonIcon.setImageURI(Uri.parse(navigationActor.getCustomButton().getIcon()));
        } else {
            headerCustomButtonIcon.setImageURI("");
        }
        headerCustomButtonIcon.setColorFilter(navigationActor.getPanelForegroundColor(), PorterDuff.Mode.SRC_IN);


        GradientDrawable drawable = (GradientDrawable) headerCustomButtonIconLayout.getBackground().getCurrent();
        drawable.setColor(Color.TRANSPARENT);
        drawable.setStroke(getResources().getDimensionPixelSize(R.dimen.cpa_header_button_icon_layout_background_stroke_width), navigationActor.getPanelForegroundColor());

        // Shown only after its text, icon and background have been set.
        headerCustomButtonLayout.setVisibility(View.VISIBLE);
    }

    private void setLikeButtonValueAndColor(@Nullable RatingsManager.RatingsStats ratingsStats) {

        // When the fragment is not added, getResources below cannot be used, so the button is
        // hidden, as it is when rating is disabled.
        if (!navigationActor.isRatingEnabled() || !isAdded()) {
            headerLikeButtonLayout.setVisibility(View.GONE);
            return;
        }

        // A missing result is replaced by a fresh stats object with count 0, so the label and the
        // count arithmetic on click have a number to work with.
        if (ratingsStats == null) {
            ratingsStats = new RatingsManager.RatingsStats();
            ratingsStats.setCount(0);
        }

        final int foregroundColor;
        final int backgroundColor;
        // A null rating means not liked: foreground icon on a transparent fill; a set rating
        // inverts this to a background-coloured icon on a foreground fill.
        if (ratingsStats.getRating() == null) {
            foregroundColor = navigationActor.getPanelForegroundColor();
            backgroundColor = Color.TRANSPARENT;
        } else {
            foregroundColor = navigationActor.getPanelBackgroundColor();
            backgroundColor = navigationActor.getPanelForegroundColor();
        }

        // A null or non-positive count shows the localized label; otherwise the number itself,
        // e.g. 12 shows "12".
        if (ratingsStats.getCount() == null || ratingsStats.getCount() <= 0) {
            headerLikeButtonText.setText(navigationActor.getActorLocalizedString(LOCALIZATION_LIKE_BUTTON_TEXT_KEY));
        } else {
            headerLikeButtonText.setText(ratingsStats.getCount().toString());
        }

        // The click sends 1 when unliked and null when liked; only if setRating reports success is
        // the same stats object updated, e.g. unliked with count 4 becomes rating 1 and count 5,
        // and a second tap returns it to null and 4. The redraw rebinds this listener to the
        // updated object.
        final RatingsManager.RatingsStats finalRatingsStats = ratingsStats;
        headerLikeButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ThreadExecutorManager manager = ThreadExecutorManager.getInstance();
                manager.submitBackgroundThread(navigationActor, new Runnable() {
                    @Override
                    public void run() {
                        RatingsManager manager = RatingsManager.getInstance();
                        if (manager.setRating(navigationActor.getSchemaId(), navigationActor.getObjectId(), finalRatingsStats.getRating() == null ? 1 : null)) {
                            if (finalRatingsStats.getRating() == null) {
                                finalRatingsStats.setRating(1);
                                finalRatingsStats.setCount(finalRatingsStats.getCount() + 1);
                            } else {
                                finalRatingsStats.setRating(null);
                                finalRatingsStats.setCount(finalRatingsStats.getCount() - 1);
                            }
                            navigationActor.setRatingsStats(finalRatingsStats);
                            getCurrentActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    setLikeButtonValueAndColor(finalRatingsStats);
                                }
                            });
                        }
                    }
                });
            }
        });

        // The stroke always uses the panel foreground colour, so the ring stays visible in both
        // liked and unliked states.
        headerLikeButtonIcon.setColorFilter(foregroundColor, PorterDuff.Mode.SRC_IN);
        GradientDrawable drawable = (GradientDrawable) headerLikeButtonIconLayout.getBackground().getCurrent();
        drawable.setColor(backgroundColor);
        drawable.setStroke(getResources().getDimensionPixelSize(R.dimen.cpa_header_button_icon_layout_background_stroke_width), navigationActor.getPanelForegroundColor());

        headerLikeButtonLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Like, messenger and custom flags each count; the result decides whether the header row is
     * shown at all and whether scrolling toggles it.
     */
    public boolean isAnyButtonEnabled() {
        return navigationActor.isMessengerEnabled() || navigationActor.isRatingEnabled() || navigationActor.isCustomButtonEnabled();
    }
}
