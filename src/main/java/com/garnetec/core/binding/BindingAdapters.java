/*
 * Binds item data and styling onto Android views: texts, dates, sizes and margins, colours, Fresco
 * drawee images, profile icons, attachments, and server-backed values such as likes, comment
 * counts, view info and event status. Author names, user profiles, ratings, comment counts, view
 * info and event status are loaded with ThreadExecutorManager on a background thread, and the
 * result is posted back to the view's main thread. Because list rows are recycled, these adapters
 * first record in the shared boundKeys map which key the view now shows. A posted result only
 * touches the view while isBoundTo still matches that key, so a late answer for an earlier item
 * does not overwrite the current one. Rating and view-count listeners re-run the same load path
 * when their managers report a change.
 */
package com.garnetec.core.binding;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garnetec.core.R;
import com.garnetec.core.attachments.AttachmentsShowing;
import com.garnetec.core.attachments.dto.FileAttachment;
import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.configuration.AppConfigurationManager;
import com.garnetec.core.controls.TextViewWithUriSupport;
import com.garnetec.core.dal.FavoritesManager;
import com.garnetec.core.dal.RatingsManager;
import com.garnetec.core.utilities.comments.dto.CommentingItem;
import com.garnetec.core.dal.dto.DataBaseItem;
import com.garnetec.core.dal.dto.EventCatalogItem;
import com.garnetec.core.dal.dto.OnboardingTaskItem;
import com.garnetec.core.dal.dto.PhotoCatalogItem;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.eventmemberships.EventMembershipsManager;
import com.garnetec.core.eventmemberships.dto.EventMemberships;
import com.garnetec.core.messenger.dto.MessengerRoom;
import com.garnetec.core.mvna.actorviews.EventsPageActorView;
import com.garnetec.core.mvna.actorviews.adapters.dto.OutgoingMessageItem;
import com.garnetec.core.mvna.interfaces.AreaShowing;
import com.garnetec.core.mvna.interfaces.AuthorNameShowing;
import com.garnetec.core.mvna.interfaces.CustomViewBinder;
import com.garnetec.core.mvna.interfaces.GeneratedSpannableTextShowing;
import com.garnetec.core.mvna.interfaces.HashtagOpenController;
import com.garnetec.core.mvna.interfaces.RecyclerViewBinder;
import com.garnetec.core.mvna.interfaces.SimpleDraweeViewBinder;
import com.garnetec.core.mvna.interfaces.TagColorShowing;
import com.garnetec.core.mvna.navigationactors.EventsPageActor;
import com.garnetec.core.mvna.navigationactors.PhotoCatalogActor;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.sal.GarnetecServiceClient;
import com.garnetec.core.utilities.ActorHasNewItemUtils;
import com.garnetec.core.utilities.LocalizationManager;
import com.garnetec.core.utilities.StringFormatUtils;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.garnetec.core.utilities.comments.CommentsManager;
import com.garnetec.core.utilities.comments.dto.Like;
import com.garnetec.core.utilities.viewtracking.ObjectViewsManager;
import com.garnetec.core.utilities.viewtracking.dto.ObjectViewInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

import javax.annotation.Nullable;

/**
 * The static binding adapters that the generated binding classes call. Values that come from the
 * server (likes, comment counts, views, event status) are read on a background thread and put on
 * the view afterwards; a view that was bound to another item in the meantime is left alone.
 */
public class BindingAdapters {

    /**
     * The item key ("collection/id") each view was last bound to, so late background results for a
     * recycled view are dropped.
     */
    private static final Map<View, String> boundKeys = new WeakHashMap<>();

    /**
     * Builds the "collection/id" key that loadForView and the listeners compare. A null item gives
     * a null key, and isBoundTo never matches null, so binding a null item drops every result
     * still pending for that view.
     */
    private static String key(@Nullable DataBaseItem item) {
        return item == null ? null : item.getCollectionName() + "/" + item.getId();
    }

    /**
     * Both map accessors are synchronized on the class, so reads and writes of the map do not
     * interleave. The WeakHashMap holds its views weakly, so an entry can go once its view is
     * collected.
     */
    private static synchronized void bindKey(View view, String key) {
        boundKeys.put(view, key);
    }

    /**
     * Example: a row bound to "news/7" and then recycled for "news/9" now maps to "news/9", so a
     * late result posted for "news/7" fails this check and is dropped.
     */
    private static synchronized boolean isBoundTo(View view, String key) {
        return key != null && key.equals(boundKeys.get(view));
    }

    private static Locale locale() {
        // Dates follow the language chosen in the app configuration; when none is set, the device
        // default locale is used.
        String language = AppConfigurationManager.getInstance().getSelectedLanguage();
        return language != null ? new Locale(language) : Locale.getDefault();
    }

    private static void formatDate(TextView view, @Nullable Date date, String pattern) {
        // A new SimpleDateFormat is built on each call because that class is not thread-safe and
        // the selected language can change between binds. A null date clears the text.
        view.setText(date == null ? null : new SimpleDateFormat(pattern, locale()).format(date));
    }

    // ---- texts

    public static void bindTextColor(TextView view, int color) {
        view.setTextColor(color);
    }

    public static void bindArea(TextView view, @Nullable AreaShowing item) {
        // A null item, null area or null title all give a null title.
        String title = item != null && item.getArea() != null ? item.getArea().getTitle() : null;
        view.setText(title);
        // A null or empty title hides the view with GONE, so the row takes no space for a missing
        // area.
        view.setVisibility(title == null || title.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Shows the author's name; when only the author id is known the profile is loaded first and
     * the name is kept on the item.
     */
    public static void bindAuthorName(final TextView view, @Nullable final AuthorNameShowing item) {
        if (item == null) {
            view.setText(null);
            return;
        }
        // Any known name, including null, is shown at once. The key is recorded whether or not a
        // load follows, so a load still running for the row's previous author cannot overwrite
        // this text.
        view.setText(item.getAuthorName());
        final String boundKey = "author/" + item.getAuthorId();
        bindKey(view, boundKey);
        // A load runs only when the name is missing and an author id exists. If the profile comes
        // back null, nothing more happens and the text stays as it is.
        if (item.getAuthorName() == null && item.getAuthorId() != null) {
            ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
                @Override
                public void run() {
                    final UserProfileItem profile = UserProfileManager.getInstance().getUserProfile(item.getAuthorId());
                    if (profile == null) {
                        return;
                    }
                    final String name = profile.getNameText();
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            // The name is stored on the item even when the view has meanwhile been
                            // rebound. A later bind of the same item then shows it at once without
                            // a new load. Only the text write is guarded by the key.
                            item.setAuthorName(name);
                            if (isBoundTo(view, boundKey)) {
                                view.setText(name);
                            }
                        }
                    });
                }
            });
        }
    }

    public static void bindGeneratedText(TextView view, @Nullable GeneratedSpannableTextShowing item) {
        if (item == null) {
            view.setText(null);
            return;
        }
        SpannableString text = item.getPreparedText();
        // Text already prepared on the item is reused; otherwise the item generates it with the
        // view's context.
        view.setText(text != null ? text : item.generatePreparedText(view.getContext()));
    }

    /**
     * Shows the text collapsed to collapsedLines unless it is expanded; a text of no more than
     * linesToCollapse lines is always shown whole.
     */
    public static void bindExpandingText(final TextView view, @Nullable String text, final int collapsedLines,
                                         @Nullable final Integer linesToCollapse, @Nullable Boolean expanded) {
        view.setText(text);
        if (expanded != null && expanded) {
            // An expanded text is never limited, whatever its length.
            view.setMaxLines(Integer.MAX_VALUE);
            return;
        }
        // The limit is lifted before measuring so the line count reflects the whole text. A
        // recycled view that was collapsed before would otherwise report at most collapsedLines.
        view.setMaxLines(Integer.MAX_VALUE);
        // Example: with collapsedLines 3 and linesToCollapse 5, a 5-line text stays whole, while a
        // 6-line text is cut to 3 lines. Without linesToCollapse, anything over 3 lines is cut to
        // 3.
        final int limit = linesToCollapse != null ? linesToCollapse : collapsedLines;
        // The check is posted to run after the current main-thread work, by which the new text has
        // normally been laid out. getLineCount returns 0 while there is no layout yet, and then
        // nothing is collapsed.
        view.post(new Runnable() {
            @Override
            public void run() {
                if (view.getLineCount() > limit) {
                    view.setMaxLines(collapsedLines);
                }
            }
        });
    }

    public static void setHashtagOpenerController(TextViewWithUriSupport view, @Nullable HashtagOpenController controller) {
        view.setHashtagOpenController(controller);
    }

    /**
     * A long press on an outgoing message marks it as the chat's context-menu item; the press is
     * not consumed so the context menu opens.
     */
    public static void onMessageLongClick(TextViewWithUriSupport view, @Nullable final OutgoingMessageItem message) {
        // A new listener replaces the previous one on every bind, so a recycled row acts on its
        // current message only.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (message != null && message.getChatAdapter() != null) {
                    message.getChatAdapter().setContextMenuItem(message);
                }
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    // ---- dates

    public static void setPublishedAtDate(TextView view, @Nullable Date date) {
        // Day, full month name and year, in the locale from locale().
        formatDate(view, date, "d MMMM yyyy");
    }

    public static void setPublishedDate(TextView view, @Nullable Date date) {
        // Day, full month name and a 24-hour time, without the year.
        formatDate(view, date, "d MMMM, HH:mm");
    }

    public static void setSocialPostPublishedDate(TextView view, @Nullable Date date) {
        // Day, full month name, year and a 24-hour time.
        formatDate(view, date, "d MMMM yyyy, HH:mm");
    }

    public static void setCommentPublishedDate(TextView view, @Nullable Date date) {
        // Day, abbreviated month name and a 24-hour time.
        formatDate(view, date, "d MMM, HH:mm");
    }

    // ---- layout

    public static void setWidth(View view, float width) {
        // The pixel value is truncated, so 48.9 becomes 48. The view must already have layout
        // params, and requestLayout makes the new size take effect.
        view.getLayoutParams().width = (int) width;
        view.requestLayout();
    }

    public static void setHeight(View view, float height) {
        view.getLayoutParams().height = (int) height;
        view.requestLayout();
    }

    public static void bindLinearWidth(View view, int width) {
        // The int is widened to float and truncated back, so the width is unchanged.
        setWidth(view, width);
    }

    public static void setTopMargin(View view, float margin) {
        ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).topMargin = (int) margin;
        view.requestLayout();
    }

    public static void setBottomMargin(View view, float margin) {
        ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).bottomMargin = (int) margin;
        view.requestLayout();
    }

    public static void setEndMargin(View view, float margin) {
        ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMarginEnd((int) margin);
        view.requestLayout();
    }

    /**
     * Puts the view below anchorId when value is empty (the row beside it is then missing).
     */
    public static void setBelowIfEmpty(View view, @Nullable String value, int anchorId) {
        // Only children of a RelativeLayout are touched; for any other parent the call does
        // nothing.
        if (!(view.getLayoutParams() instanceof RelativeLayout.LayoutParams)) {
            return;
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        // When the value is present, the BELOW rule is removed again, so a recycled row that was
        // pushed below the anchor returns to its normal place.
        if (value == null || value.isEmpty()) {
            params.addRule(RelativeLayout.BELOW, anchorId);
        } else {
            params.removeRule(RelativeLayout.BELOW);
        }
        // Setting the params back applies the changed rule and requests a new layout.
        view.setLayoutParams(params);
    }

    /**
     * Shows or hides the view by sliding it in from (or out to) the bottom, or the top when the
     * layout is reversed.
     */
    public static void setTranslationVisible(final View view, boolean visible, boolean reversed) {
        // A hide animation still running would otherwise set GONE from its end action after a
        // show. ViewPropertyAnimator does not run end actions of a cancelled animation.
        view.animate().cancel();
        if (visible) {
            view.setVisibility(View.VISIBLE);
            // The view is made visible before sliding back to offset 0, so the slide is seen.
            view.animate().translationY(0);
        } else {
            // The current height is the slide distance. Example: height 120 gives translationY 120
            // (down), or -120 when reversed. A view not yet laid out has height 0, does not move,
            // and just becomes GONE at the end.
            int height = view.getHeight();
            view.animate().translationY(reversed ? -height : height).withEndAction(new Runnable() {
                @Override
                public void run() {
                    view.setVisibility(View.GONE);
                }
            });
        }
    }

    // ---- colours and backgrounds

    public static void setAccentColor(ImageView view, int color) {
        // SRC_IN paints every non-transparent pixel in the colour and keeps the icon's alpha.
        view.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    /**
     * Tints the icon with the accent colour; an inactive icon is dimmed to inactiveAlpha.
     */
    public static void setAccentActive(ImageView view, @Nullable Boolean active, @Nullable Float inactiveAlpha, @Nullable Integer accentColor) {
        if (accentColor != null) {
            // A null accent colour keeps whatever colour filter the icon already has.
            view.setColorFilter(accentColor, PorterDuff.Mode.SRC_IN);
        }
        // A null active counts as active. Example: active false with inactiveAlpha 0.4 gives alpha
        // 0.4 and a disabled view; active false with a null alpha gives alpha 1 but still disables
        // the view.
        boolean isActive = active == null || active;
        view.setAlpha(isActive || inactiveAlpha == null ? 1f : inactiveAlpha);
        view.setEnabled(isActive);
    }

    private static GradientDrawable shapeBackground(View view) {
        Drawable background = view.getBackground();
        // getCurrent picks the drawable in use from a state list. mutate gives it its own state,
        // so the colour change does not spread to other views drawn from the same resource.
        if (background != null && background.getCurrent() instanceof GradientDrawable) {
            return (GradientDrawable) background.getCurrent().mutate();
        }
        // Any background that is not a GradientDrawable, such as a plain colour or an image, is
        // replaced by a new oval.
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        view.setBackground(shape);
        return shape;
    }

    public static void setBackgroundAccentColor(View view, int color, @Nullable Float strokeWidth) {
        GradientDrawable shape = shapeBackground(view);
        shape.setColor(color);
        if (strokeWidth != null) {
            // The stroke width is truncated to whole pixels and is always white. A null width
            // leaves the stroke of an existing shape as it was.
            shape.setStroke(strokeWidth.intValue(), Color.WHITE);
        }
    }

    public static void setBadgeColor(TextView view, int color, @Nullable Integer textColor) {
        shapeBackground(view).setColor(color);
        // The text is white when no text colour is given.
        view.setTextColor(textColor != null ? textColor : Color.WHITE);
    }

    public static void setBackgroundResource(View view, int resource) {
        // Resource 0 means none, and the current background is kept.
        if (resource != 0) {
            view.setBackgroundResource(resource);
        }
    }

    public static void setImageResource(ImageView view, int resource) {
        // Resource 0 clears the image, so a recycled view does not keep its previous icon.
        if (resource != 0) {
            view.setImageResource(resource);
        } else {
            view.setImageDrawable(null);
        }
    }

    /**
     * The tag colour as a plain colour background (transparent when the item has none), which
     * GeneralCatalogActorView reads back to draw its group dividers.
     */
    public static void setTagsForColor(View view, @Nullable TagColorShowing item) {
        Integer color = item != null ? item.getTagColor() : null;
        // An item without a tag colour, or a null item, gets a transparent background.
        view.setBackgroundColor(color != null ? color : Color.TRANSPARENT);
    }

    /**
     * Progress in progressColor over a background in backgroundColor at backgroundAlphaPercent.
     */
    public static void bindProgressColors(ProgressBar view, int progressColor, int backgroundColor, int backgroundAlphaPercent) {
        Drawable progressDrawable = view.getProgressDrawable();
        if (progressDrawable instanceof LayerDrawable) {
            // The layers are mutated so recolouring them does not change other progress bars built
            // from the same drawable.
            LayerDrawable layers = (LayerDrawable) progressDrawable.mutate();
            // The standard android background and progress layer ids are looked up, and a layer
            // that is missing is skipped.
            Drawable background = layers.findDrawableByLayerId(android.R.id.background);
            Drawable progress = layers.findDrawableByLayerId(android.R.id.progress);
            if (background != null) {
                background.setColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN);
                // Example: 40 percent gives 255 * 40 / 100 = 102. Multiplying first matters,
                // because 40 / 100 in integer maths is 0 and would make the background fully
                // transparent.
                background.setAlpha(255 * backgroundAlphaPercent / 100);
            }
            if (progress != null) {
                progress.setColorFilter(progressColor, PorterDuff.Mode.SRC_IN);
            }
        } else if (progressDrawable != null) {
            // A drawable without layers is tinted wholly in the progress colour, and the
            // background colour is not used.
            progressDrawable.setColorFilter(progressColor, PorterDuff.Mode.SRC_IN);
        }
    }

    // ---- images

    public static void setAspectRatio(SimpleDraweeView view, float ratio) {
        view.setAspectRatio(ratio);
    }

    public static void setImageUrl(SimpleDraweeView view, @Nullable String url) {
        // A null or empty url clears the image.
        view.setImageURI(url == null || url.isEmpty() ? null : Uri.parse(url));
    }

    /**
     * Loads a back-end image by its file id: at the width of the screen when fullWidth, otherwise at
     * the view's own size. hideWhenEmpty hides the view for an item without an image.
     */
    public static void setImageId(SimpleDraweeView view, @Nullable String fileId, @Nullable Boolean fullWidth, @Nullable Boolean hideWhenEmpty) {
        // Without a file id the image is cleared. The view is hidden only when hideWhenEmpty is
        // true; otherwise it keeps its place and placeholder.
        if (fileId == null || fileId.isEmpty()) {
            view.setImageURI((Uri) null);
            if (hideWhenEmpty != null && hideWhenEmpty) {
                view.setVisibility(View.GONE);
            }
            return;
        }
        // Visibility is restored, since an earlier bind of this recycled view may have hidden it.
        view.setVisibility(View.VISIBLE);
        // Example: fullWidth on a 1080-pixel-wide display asks for width 1080. Otherwise a layout
        // width of 240 asks for 240, while MATCH_PARENT (-1) and WRAP_CONTENT (-2) become 0
        // through max, and no width is passed.
        int width = fullWidth != null && fullWidth
                ? view.getResources().getDisplayMetrics().widthPixels
                : Math.max(view.getLayoutParams() != null ? view.getLayoutParams().width : 0, 0);
        view.setImageURI(GarnetecServiceClient.getBackendImageUri(fileId, width > 0 ? width : null, null));
    }

    /**
     * The preview of a picked attachment, with rounded corners.
     */
    public static void loadImage(ImageView view, @Nullable FileAttachment attachment, float cornerRadius) {
        // A missing attachment or bitmap clears the preview.
        Bitmap bitmap = attachment != null ? attachment.getImageBitmap() : null;
        if (bitmap == null) {
            view.setImageDrawable(null);
            return;
        }
        // A new rounded drawable is made on each bind; cornerRadius is in pixels.
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(view.getResources(), bitmap);
        drawable.setCornerRadius(cornerRadius);
        view.setImageDrawable(drawable);
    }

    private static void showProfileIcon(SimpleDraweeView view, @Nullable Uri photo, @Nullable BitmapDrawable generated) {
        if (generated != null) { // none while the signed-in user's profile is not loaded yet
            view.getHierarchy().setPlaceholderImage(generated, ScalingUtils.ScaleType.FIT_CENTER);
            view.getHierarchy().setFailureImage(generated, ScalingUtils.ScaleType.FIT_CENTER);
        }
        // CENTER_CROP is set only for a real photo, while the placeholder and failure image keep
        // FIT_CENTER.
        if (photo != null) {
            view.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
            view.setImageURI(photo);
        } else {
            view.setImageURI("");
        }
    }

    /**
     * A user's photo, with the generated initials icon while it loads or when there is none.
     */
    public static void setUserProfileIcon(SimpleDraweeView view, @Nullable UserProfileItem profile, float size, float textSize) {
        UserProfileManager manager = UserProfileManager.getInstance();
        // Size and text size are truncated to whole pixels, so 40.5 becomes 40.
        showProfileIcon(view, manager.getUserProfilePhotoUri(profile, (int) size),
                manager.getUserProfileGeneratedIcon(view, profile, (int) size, (int) textSize));
    }

    /**
     * Same as above for a user known only by id: the cached profile shows at once, the loaded one
     * when it arrives.
     */
    public static void setUserProfileIcon(final SimpleDraweeView view, @Nullable final Integer userId, final float size, final float textSize) {
        // The key is recorded before the null check, so a load still running for the row's
        // previous user is dropped. A null id gives "user/null", which no load here posts under.
        final String boundKey = "user/" + userId;
        bindKey(view, boundKey);
        if (userId == null) {
            // The cast picks the UserProfileItem overload, since a bare null would match both
            // overloads and not compile.
            setUserProfileIcon(view, (UserProfileItem) null, size, textSize);
            return;
        }
        // The cached profile is shown at once; when it is null, the null-profile icon is shown
        // until the load answers.
        setUserProfileIcon(view, UserProfileManager.getInstance().getUserProfileFromCache(userId), size, textSize);
        ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
            @Override
            public void run() {
                final UserProfileItem profile = UserProfileManager.getInstance().getUserProfile(userId);
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null profile from the load leaves the cached icon in place.
                        if (profile != null && isBoundTo(view, boundKey)) {
                            setUserProfileIcon(view, profile, size, textSize);
                        }
                    }
                });
            }
        });
    }

    public static void setMessageAuthorIcon(SimpleDraweeView view, @Nullable UserProfileItem author, float size, float textSize) {
        setUserProfileIcon(view, author, size, textSize);
    }

    /**
     * The signed-in user's photo (menu header).
     */
    public static void setUserProfileHeaderIcon(SimpleDraweeView view, float size, float textSize) {
        UserProfileManager manager = UserProfileManager.getInstance();
        // Photo and initials icon both come from the manager's signed-in user, so no profile is
        // passed in.
        showProfileIcon(view, manager.getCurrentUserProfilePhotoUri((int) size),
                manager.getCurrentUserProfileGeneratedIcon(view, (int) size, (int) textSize));
    }

    /**
     * A chat's picture: the room photo over the room's generated icon.
     */
    public static void setMessengerRoom(SimpleDraweeView view, @Nullable MessengerRoom room, float size, float textSize) {
        if (room == null) {
            // Without a room, only the image URI is reset, and no placeholder is set.
            view.setImageURI("");
            return;
        }
        BitmapDrawable placeholder = room.getPlaceholder();
        // The generated icon is built once per room object from its id and name, then stored on
        // the room, so later binds reuse it. A null name is passed as an empty string.
        if (placeholder == null) {
            String name = room.getTitleOrName() != null ? room.getTitleOrName() : "";
            placeholder = UserProfileManager.getInstance().generateRoomIcon(view, room.getMessengerRoomItem().getId(), name, (int) size, (int) textSize);
            room.setPlaceholder(placeholder);
        }
        showProfileIcon(view, room.getPhotoUri(), placeholder);
    }

    /**
     * The "online" dot of a user: shown in the given colour while the user's activity is known.
     */
    public static void setActivityIndicatorItem(RelativeLayout view, @Nullable UserProfileItem profile, int color, @Nullable Float strokeWidth) {
        UserProfileManager manager = UserProfileManager.getInstance();
        // All four must hold: a profile, the indicator feature turned on, a user id, and an
        // activity date in the cache. Only the cache is read, with no load; otherwise the dot is
        // GONE.
        if (profile != null && manager.isActivityIndicatorEnabled() && profile.getUserId() != null
                && manager.getUserActivityDateFromCache(profile.getUserId()) != null) {
            setBackgroundAccentColor(view, color, strokeWidth);
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public static void imageAddToMessengerGroup(ImageView view, boolean added, int accentColor) {
        // The checkbox drawable follows the state, and only the checked one is tinted.
        // clearColorFilter stops a recycled unchecked box from keeping the accent tint.
        view.setImageDrawable(AppCompatResources.getDrawable(view.getContext(),
                added ? R.drawable.ic_mngca_checkbox_on : R.drawable.ic_mngca_checkbox_off));
        if (added) {
            view.setColorFilter(accentColor, PorterDuff.Mode.SRC_IN);
        } else {
            view.clearColorFilter();
        }
    }

    // ---- views built by their items

    public static void bindAttachments(LinearLayout view, @Nullable AttachmentsShowing item, @Nullable Boolean firstFlag, @Nullable Boolean secondFlag) {
        // The container is emptied first, so a recycled row never keeps the previous item's
        // attachments; a null item or a null list leaves it empty.
        view.removeAllViews();
        if (item == null) {
            return;
        }
        // A null secondFlag selects the two-argument form of getAttachImageViews.
        java.util.List<View> attachViews = secondFlag == null
                ? item.getAttachImageViews(view, firstFlag)
                : item.getAttachImageViews(view, firstFlag, secondFlag);
        if (attachViews == null) {
            return;
        }
        for (View attachView : attachViews) {
            // Item views are kept by their items, so one may still sit in a recycled row.
            if (attachView.getParent() instanceof ViewGroup) {
                ((ViewGroup) attachView.getParent()).removeView(attachView);
            }
            // addView throws IllegalStateException for a child that still has a parent, which is
            // why it is detached just above.
            view.addView(attachView);
        }
    }

    public static void bindView(ViewGroup view, @Nullable CustomViewBinder item) {
        if (item != null) {
            // The item builds its own content into the group; a null item leaves the view
            // untouched. The two binders below work the same way.
            item.bindView(view);
        }
    }

    public static void bindRecyclervView(RecyclerView view, @Nullable RecyclerViewBinder item) {
        if (item != null) {
            item.bindRecyclerView(view);
        }
    }

    public static void bindSimpleDraweeView(SimpleDraweeView view, @Nullable SimpleDraweeViewBinder item) {
        if (item != null) {
            item.bindSimpleDraweeView(view);
        }
    }

    public static void setChildCount(TextView view, @Nullable PhotoCatalogItem item, @Nullable PhotoCatalogActor itemParent) {
        // The child count is shown as plain decimal text; a null item clears it.
        view.setText(item != null ? String.valueOf(item.getChildCount()) : null);
    }

    // ---- likes, favourites, comments and views (read from the managers)

    private interface Loaded<T> {
        /**
         * Runs on a background thread, so it may block on a manager lookup.
         */
        T load();

        /**
         * Runs on the main thread after the load. For a null item it runs at once with null, so
         * every show must accept null.
         */
        void show(@Nullable T value);
    }

    private static <T> void loadForView(final View view, @Nullable DataBaseItem item, final Loaded<T> loaded) {
        final String boundKey = key(item);
        // The key is recorded before anything else, so results still pending for the view's
        // previous item are dropped from now on.
        bindKey(view, boundKey);
        if (item == null) {
            loaded.show(null);
            return;
        }
        ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
            @Override
            public void run() {
                // Until this value arrives and is posted, the view keeps whatever it showed
                // before.
                final T value = loaded.load();
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isBoundTo(view, boundKey)) {
                            loaded.show(value);
                        }
                    }
                });
            }
        });
    }

    /**
     * A null item registers nothing. Otherwise a new listener is registered on each call, and the
     * key captured now makes the rebind run only while the view still shows this item.
     */
    private static void listenRating(final View view, final DataBaseItem item, final Runnable rebind) {
        if (item == null) {
            return;
        }
        final String boundKey = key(item);
        RatingsManager.getInstance().addRatingItemUpdateListener(item.getCollectionName(), item.getId(),
                new RatingsManager.RatingItemUpdateListener() {
                    @Override
                    public void onItemUpdate() {
                        postIfBound(view, boundKey, rebind);
                    }
                });
    }

    /** Runs the action on the main thread if the view still shows the item it was bound to. */
    private static void postIfBound(final View view, final String boundKey, final Runnable action) {
        view.post(new Runnable() {
            @Override
            public void run() {
                if (isBoundTo(view, boundKey)) {
                    action.run();
                }
            }
        });
    }

    /**
     * Loads the view info for the view, and again whenever a view of the item is recorded.
     */
    private static void loadAndListenViews(final View view, final DataBaseItem item, final Loaded<ObjectViewInfo> loaded) {
        // The item must not be null, since its collection name is read right below; both callers
        // check this first. The listener reloads through loadForView, which registers no further
        // listener.
        loadForView(view, item, loaded);
        final String boundKey = key(item);
        ObjectViewsManager.getInstance().addObjectViewUpdateListener(item.getCollectionName(), item.getId(),
                new ObjectViewsManager.ObjectViewUpdateListener() {
                    @Override
                    public void onItemUpdate() {
                        postIfBound(view, boundKey, new Runnable() {
                            @Override
                            public void run() {
                                loadForView(view, item, loaded);
                            }
                        });
                    }
                });
    }

    /**
     * The like icon: in activeColor once the user liked the item.
     */
    public static void setLikeItemIcon(final ImageView view, @Nullable final DataBaseItem item, @Nullable final BaseNavigationActor itemParent,
                                       final int activeColor, final int color, @Nullable final Boolean listenForUpdates) {
        loadForView(view, item, new Loaded<RatingsManager.RatingsStats>() {
            @Override
            public RatingsManager.RatingsStats load() {
                return RatingsManager.getInstance().getRating(item.getCollectionName(), item.getId(), false);
            }

            @Override
            public void show(@Nullable RatingsManager.RatingsStats stats) {
                // The item counts as liked when the user's rating is present; a null stats object
                // shows the plain colour.
                boolean liked = stats != null && stats.getRating() != null;
                view.setColorFilter(liked ? activeColor : color, PorterDuff.Mode.SRC_IN);
            }
        });
        // A null listenForUpdates means listen. The rebind passes false, so a rating update
        // refreshes the icon without adding yet another listener.
        if (item != null && !Boolean.FALSE.equals(listenForUpdates)) {
            listenRating(view, item, new Runnable() {
                @Override
                public void run() {
                    setLikeItemIcon(view, item, itemParent, activeColor, color, false);
                }
            });
        }
    }

    /**
     * The like count, in activeColor once the user liked the item.
     */
    public static void setLikeItemCount(final TextView view, @Nullable final DataBaseItem item, @Nullable final BaseNavigationActor itemParent,
                                        final int activeColor, final int color, @Nullable final Boolean listenForUpdates) {
        loadForView(view, item, new Loaded<RatingsManager.RatingsStats>() {
            @Override
            public RatingsManager.RatingsStats load() {
                return RatingsManager.getInstance().getRating(item.getCollectionName(), item.getId(), false);
            }

            @Override
            public void show(@Nullable RatingsManager.RatingsStats stats) {
                // A missing stats object or count shows 0 through formatCount.
                int count = stats != null && stats.getCount() != null ? stats.getCount() : 0;
                view.setText(StringFormatUtils.formatCount(count));
                // The count takes the active colour under the same rule as the icon: a rating by
                // the user is present.
                view.setTextColor(stats != null && stats.getRating() != null ? activeColor : color);
            }
        });
        if (item != null && !Boolean.FALSE.equals(listenForUpdates)) {
            listenRating(view, item, new Runnable() {
                @Override
                public void run() {
                    setLikeItemCount(view, item, itemParent, activeColor, color, false);
                }
            });
        }
    }

    public static void setCommentLikeItemIcon(ImageView view, @Nullable Like likes, int activeColor, int color,
                                              @Nullable Drawable likedIcon, @Nullable Drawable icon) {
        // A comment counts as liked when its rating is above 0; null likes show the plain icon and
        // colour.
        boolean liked = likes != null && likes.getRating() > 0;
        view.setImageDrawable(liked ? likedIcon : icon);
        view.setColorFilter(liked ? activeColor : color, PorterDuff.Mode.SRC_IN);
    }

    public static void setCommentLikeItemText(TextView view, @Nullable Like likes, int activeColor, int color) {
        int count = likes != null ? likes.getCount() : 0;
        // A count of 0 shows no text rather than "0".
        view.setText(count > 0 ? StringFormatUtils.formatCount(count) : null);
        view.setTextColor(likes != null && likes.getRating() > 0 ? activeColor : color);
    }

    /**
     * The comment count of an item, hidden while the item takes no comments.
     */
    public static void setCommentsItemCount(final TextView view, @Nullable final DataBaseItem item, @Nullable BaseNavigationActor itemParent,
                                            @Nullable Boolean hideWhenZero) {
        // Example: a loaded count of 0 with hideWhenZero true hides the view; with it false or
        // null, the formatted 0 stays visible.
        final boolean hideZero = hideWhenZero != null && hideWhenZero;
        loadForView(view, item, new Loaded<Integer>() {
            @Override
            public Integer load() {
                return CommentsManager.getInstance().getCommentsCount(item.getCollectionName(), item.getId());
            }

            @Override
            public void show(@Nullable Integer count) {
                int value = count != null ? count : 0;
                view.setText(StringFormatUtils.formatCount(value));
                // Comment availability is read again when the count arrives, since it decides
                // visibility together with the count.
                boolean unavailable = item instanceof CommentingItem && ((CommentingItem) item).getIsCommentsUnavailable();
                view.setVisibility(unavailable || hideZero && value == 0 ? View.GONE : View.VISIBLE);
            }
        });
        // The view is hidden straight away, without waiting for the load. For a null item the
        // check is false, and show(null) has already made the view visible.
        if (item instanceof CommentingItem && ((CommentingItem) item).getIsCommentsUnavailable()) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * The favourite mark: the "remove" icon in activeColor for a favourite, the "add" icon
     * otherwise (the drawables default to the bookmark icons).
     */
    public static void setFavoriteItem(ImageView view, @Nullable DataBaseItem item, int activeColor, @Nullable BaseNavigationActor itemParent,
                                       @Nullable Drawable addIcon, @Nullable Drawable removeIcon) {
        // The favourite state is read on the calling thread, with no key and no background load,
        // so the icon is right as soon as the bind returns.
        boolean favorite = item != null
                && FavoritesManager.getInstance().getItemFavorite(item.getCollectionName(), item.getId()) != null;
        showFavorite(view, favorite, activeColor, addIcon, removeIcon);
    }

    public static void setFavoriteItem(ImageView view, @Nullable DataBaseItem item, int activeColor, @Nullable BaseNavigationActor itemParent) {
        // Null drawables fall back to the default bookmark icons in showFavorite.
        setFavoriteItem(view, item, activeColor, itemParent, null, null);
    }

    public static void setOnboardingFavoriteItem(ImageView view, @Nullable OnboardingTaskItem task, @Nullable BaseNavigationActor actor) {
        // Onboarding tasks are looked up under their own favourites key. The active colour is the
        // actor's accent, or black without an actor.
        boolean favorite = task != null
                && FavoritesManager.getInstance().getItemFavorite(FavoritesManager.JSON_FAVORITES_ONBOARDING_KEY, task.getId()) != null;
        showFavorite(view, favorite, actor != null ? actor.getAccentColor() : Color.BLACK,
                AppCompatResources.getDrawable(view.getContext(), R.drawable.ic_otpa_add_to_favorites_bookmark),
                AppCompatResources.getDrawable(view.getContext(), R.drawable.ic_otpa_remove_from_favorites_bookmark));
    }

    private static void showFavorite(ImageView view, boolean favorite, int activeColor, @Nullable Drawable addIcon, @Nullable Drawable removeIcon) {
        if (favorite) {
            view.setImageDrawable(removeIcon != null ? removeIcon
                    : AppCompatResources.getDrawable(view.getContext(), R.drawable.ic_remove_from_favorites_bookmark));
            // Only the favourite icon is tinted. clearColorFilter in the other branch lets the add
            // icon keep its own colours on a recycled view.
            view.setColorFilter(activeColor, PorterDuff.Mode.SRC_IN);
        } else {
            view.setImageDrawable(addIcon != null ? addIcon
                    : AppCompatResources.getDrawable(view.getContext(), R.drawable.ic_add_to_favorites_bookmark));
            view.clearColorFilter();
        }
    }

    /**
     * How many times the item was viewed, where view counts are shown for its collection.
     */
    public static void setObjectReadCount(final TextView view, @Nullable final DataBaseItem item, @Nullable BaseNavigationActor itemParent,
                                          @Nullable Boolean hideWhenDisabled) {
        // When counts are not shown, the key is cleared so no pending count lands here.
        // hideWhenDisabled picks GONE (no space) over INVISIBLE (space kept).
        if (item == null || !ObjectViewsManager.getInstance().isShowEnabledForCollection(item.getCollectionName())) {
            bindKey(view, null);
            view.setVisibility(hideWhenDisabled != null && hideWhenDisabled ? View.GONE : View.INVISIBLE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        loadAndListenViews(view, item, new Loaded<ObjectViewInfo>() {
            @Override
            public ObjectViewInfo load() {
                return ObjectViewsManager.getInstance().getViewInfo(item.getCollectionName(), item.getId());
            }

            @Override
            public void show(@Nullable ObjectViewInfo info) {
                // A null view info shows 0.
                view.setText(StringFormatUtils.formatCount(info != null ? info.getViewsCount() : 0));
            }
        });
    }

    /**
     * The "new" dot of an item the user has not viewed yet.
     */
    public static void setObjectReadIndicator(final ImageView view, @Nullable final DataBaseItem item, @Nullable BaseNavigationActor itemParent,
                                              final int accentColor, boolean published) {
        // The dot starts hidden and is shown only when the loaded info says the item has not been
        // viewed.
        view.setVisibility(View.GONE);
        // The dot needs a published item whose collection has view tracking on. Otherwise the key
        // is cleared so a pending result cannot show it.
        if (item == null || !published || !ObjectViewsManager.getInstance().isTrackingEnabledForCollection(item.getCollectionName())) {
            bindKey(view, null);
            return;
        }
        loadAndListenViews(view, item, new Loaded<ObjectViewInfo>() {
            @Override
            public ObjectViewInfo load() {
                return ObjectViewsManager.getInstance().getViewInfo(item.getCollectionName(), item.getId());
            }

            @Override
            public void show(@Nullable ObjectViewInfo info) {
                // A null info counts as read and keeps the dot hidden.
                boolean unread = info != null && !info.isViewed();
                if (unread) {
                    setBackgroundAccentColor(view, accentColor, null);
                }
                view.setVisibility(unread ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Marks the item shown in this row as read, so the actor's "new item" mark goes once every new
     * item was seen.
     */
    public static void objectMarkRead(View view, @Nullable final DataBaseItem item, @Nullable BaseNavigationActor itemParent) {
        if (item == null) {
            return;
        }
        // The item is marked read on a background thread, and nothing is posted back to the view.
        ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
            @Override
            public void run() {
                ActorHasNewItemUtils.getInstance().markActorItemAsRead(item);
            }
        });
    }

    // ---- events

    /**
     * The user's state for an event (registered, pending, finished, ...) in its colour. The result
     * is kept on the item; EventCatalogItem.updateStatus clears it and binds again.
     */
    public static void bindEventStatusAndColor(final TextView view, @Nullable final EventCatalogItem item) {
        if (item == null) {
            view.setText(null);
            return;
        }
        // The item keeps a reference to this view, and the key is recorded before the
        // cached-status check.
        item.setStatusTextView(view);
        bindKey(view, key(item));
        // A cached status is reused. An empty cached string means no status and hides the view, so
        // such items skip the reload too.
        if (item.getItemStatusString() != null) {
            view.setText(item.getItemStatusString());
            if (item.getItemStatusColor() != null) {
                view.setTextColor(item.getItemStatusColor());
            }
            view.setVisibility(item.getItemStatusString().isEmpty() ? View.GONE : View.VISIBLE);
            return;
        }
        final String schemaId = item.getCollectionName();
        final String objectId = item.getId();
        // This is the same "collection/id" value that key(item) gives.
        final String boundKey = schemaId + "/" + objectId;
        bindKey(view, boundKey);
        ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
            @Override
            public void run() {
                String statusKey = null;
                int colorRes = R.color.epa_status_gray_color;
                // Order decides the status: cancelled first (red), then finished when the end time
                // is before now (gray), then membership, checked only when the event takes
                // registrations. Example: a cancelled event that has also ended shows as cancelled
                // in red.
                if (item.getCanceled()) {
                    statusKey = EventsPageActorView.LOCALIZATION_CANCELED_KEY;
                    colorRes = R.color.epa_status_red_color;
                } else if (item.getEndAt() != null && item.getEndAt().getTime() < new Date().getTime()) {
                    statusKey = EventsPageActorView.LOCALIZATION_FINISHED_KEY;
                } else if (item.getRegistrationType() != EventCatalogItem.RegistrationType.none) {
                    // The membership is looked up on the background thread; without one, no status
                    // is set.
                    EventMemberships membership = EventMembershipsManager.getInstance().getUserEventMembership(schemaId, objectId);
                    if (membership != null) {
                        // Pending stays gray, mandatory shows as appointed in green, and denied is
                        // red. Confirmed shows as participating for open registration, or as
                        // confirmed otherwise, in green; any other type sets no status.
                        switch (membership.getStatusType()) {
                            case pending:
                                statusKey = EventsPageActorView.LOCALIZATION_PENDING_KEY;
                                break;
                            case mandatory:
                                statusKey = EventsPageActorView.LOCALIZATION_APPOINTED_KEY;
                                colorRes = R.color.epa_status_green_color;
                                break;
                            case denied:
                                statusKey = EventsPageActorView.LOCALIZATION_DENIED_KEY;
                                colorRes = R.color.epa_status_red_color;
                                break;
                            case confirmed:
                                statusKey = item.getRegistrationType() == EventCatalogItem.RegistrationType.open
                                        ? EventsPageActorView.LOCALIZATION_PARTICIPATING_KEY
                                        : EventsPageActorView.LOCALIZATION_CONFIRMED_KEY;
                                colorRes = R.color.epa_status_green_color;
                                break;
                            default:
                                break;
                        }
                    }
                }
                // No status key gives an empty string, which caches "no status" on the item.
                final String status = statusKey == null ? ""
                        : LocalizationManager.getClassLocalizedString(EventsPageActor.class, EventsPageActorView.LOCALIZATION_STATUS_KEY, statusKey);
                // The colour resource is resolved here on the background thread, through the
                // view's resources.
                final int color = view.getResources().getColor(colorRes);
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        // The result is stored on the item even when the view has been rebound;
                        // only the writes to the view are guarded by the key.
                        item.setItemStatusString(status);
                        item.setItemStatusColor(color);
                        if (isBoundTo(view, boundKey)) {
                            view.setText(status);
                            view.setTextColor(color);
                            view.setVisibility(status.isEmpty() ? View.GONE : View.VISIBLE);
                        }
                    }
                });
            }
        });
    }
}
