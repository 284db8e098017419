/*
 * Runs a tag filter panel. It keeps three layers of filter state for plain tags, custom tags and
 * one custom value: what is available, what is selected while the panel is open, and what has been
 * applied. showTagsMenu copies the applied state into the selection and fills a RecyclerView with
 * either a flat or a grouped row list, and row taps edit only the selection. Apply copies the
 * selection into the applied state, Reset clears both, and closing discards the selection. Apply
 * and Reset also send an analytics event, redraw the menu icon and call their listener.
 */
package com.garnetec.core.controls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnetec.core.R;
import com.garnetec.core.dal.dto.TagItem;
import com.garnetec.core.mvna.actorviews.base.BaseNavigationActorView;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.utilities.ColorUtils;
import com.garnetec.core.utilities.LocalizationManager;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.garnetec.core.utilities.analytics.GoogleAnalyticsUtils;
import com.google.android.flexbox.FlexboxLayout;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.collections4.Equator;
import org.apache.commons.collections4.IterableUtils;
import org.apache.commons.collections4.Predicate;

/**
 * The views all come from the panel layout passed to the constructor. The menu item comes later
 * through setFilterMenuItem, and the icon and button-visibility methods do nothing until it is
 * set.
 */
public class TagFilter {

    /**
     * The title, reset and apply keys are resolved against this class every time the panel opens,
     * so a change of language shows on the next open.
     */
    public static final String LOCALIZATION_TITLE_KEY = "Title";
    public static final String LOCALIZATION_APPLY_BUTTON_KEY = "ApplyButton";
    public static final String LOCALIZATION_RESET_BUTTON_KEY = "ResetButton";
    public static final String LOCALIZATION_EMPTY_FAVORITES_TITLE_KEY = "EmptyFavoritesTitle";
    public static final String LOCALIZATION_EMPTY_FAVORITES_TEXT_KEY = "EmptyFavoritesText";
    public static final String LOCALIZATION_FAVORITES_TOOLTIP_TEXT_KEY = "FavoritesTooltipText";
    public static final String LOCALIZATION_FAVORITES_TITLE_KEY = "FavoritesTitle";

    /**
     * Read only on the analytics thread, for the screen title and the simple class name of its
     * navigation actor.
     */
    private final BaseNavigationActorView parentView;

    /**
     * Root of the panel. Its visibility is the panel's open state, and a click that reaches it
     * closes the panel without applying anything.
     */
    private final View tagFilterLayout;

    private TextView tagFilterTitle;
    private TextView tagFilterResetButton;
    private Button tagFilterApplyButton;
    private View tagFilterCloseButton;
    private RecyclerView tagFilterRecyclerView;
    private TextView tagFilterPreviousGroup;
    /**
     * Null until setFilterMenuItem is called.
     */
    private MenuItem filterMenuItem;

    private TagRecyclerAdapter tagRecyclerAdapter;

    /**
     * panelAccentColor fills the applied-filter dot, and panelForegroundColor tints the menu icon
     * and the apply button text. panelBackgroundColor fills the apply button, and accentColor
     * tints the check indicators and the highlighted custom value chip.
     */
    private final int panelAccentColor;
    private final int panelForegroundColor;
    private final int panelBackgroundColor;
    private final int accentColor;

    /**
     * Each listener runs last in its click handler, after the state has changed and the panel is
     * hidden; either may be unset.
     */
    private ExecuteOnViewClosure onResetButtonListener;
    private ExecuteOnViewClosure onApplyButtonListener;

    /**
     * Read only when a row list is built, so a grouped list that is already cached keeps the title
     * it was built with.
     */
    private String customValuesTitle;

    // Cached grouped list of available tags
    private List<RecyclerTagItem> availableGroupedTagsList;

    /**
     * Tri-state cache: null means the grouping has not yet been worked out from the current
     * available tags.
     */
    private Boolean isGroupedTags;

    /**
     * Plain-tag state keyed by tag id. available is what can be shown, selected is the pending
     * choice that row taps edit while the panel is open, and filtered is the last applied choice.
     * Because the maps are keyed by id, a later tag with a duplicate id replaces the earlier one.
     */
    public Map<String, TagItem> availableTags = new HashMap<>();
    public Map<String, TagItem> selectedTags = new HashMap<>();
    public Map<String, TagItem> filteredTags = new HashMap<>();

    /**
     * Single-choice custom value. The list holds the chip labels, selected is the pending choice
     * and filtered the applied one; null means nothing is chosen.
     */
    public List<String> availableCustomValues = new LinkedList<>();
    public String filteredCustomValue;
    public String selectedCustomValue;

    /**
     * The same three stages as the plain-tag maps, keyed by id, but for custom tags, which are
     * shown ahead of the plain tags and toggled by their own holder.
     */
    private Map<String, TagItem> availableCustomTags = new HashMap<>();
    private Map<String, TagItem> selectedCustomTags = new HashMap<>();
    private Map<String, TagItem> filteredCustomTags = new HashMap<>();

    /**
     * The steps run in a fixed order: the views are looked up first, because both the handler
     * setup and the initial styling dereference them.
     */
    public TagFilter(@Nonnull BaseNavigationActorView parentView,
                     @Nonnull View tagFilterLayout,
                     final int panelAccentColor, final int panelForegroundColor, final int panelBackgroundColor, final int accentColor) {

        this.tagFilterLayout = tagFilterLayout;
        this.panelAccentColor = panelAccentColor;
        this.panelForegroundColor = panelForegroundColor;
        this.panelBackgroundColor = panelBackgroundColor;
        this.accentColor = accentColor;
        this.parentView = parentView;

        getUiVariables();
        setUiEventHandlers();
        setUiValues();
    }

    /**
     * Shows the item when there is anything to filter. That means any available tag when
     * ungrouped; a non-empty grouped row list when grouped, which also counts custom rows; or any
     * custom value or custom tag. In grouped mode this builds and caches the grouped list as a
     * side effect.
     */
    public void showTagsMenuButton() {
        if (filterMenuItem != null) {
            if ((!isGroupedTags() && availableTags != null && availableTags.size() > 0) ||
                    (isGroupedTags() && getGroupedOrderedAvailableTags() != null && getGroupedOrderedAvailableTags().size() > 0) ||
                    (availableCustomValues != null && availableCustomValues.size() > 0) ||
                    (availableCustomTags != null && availableCustomTags.size() > 0)) {
                filterMenuItem.setVisible(true);
            } else {
                filterMenuItem.setVisible(false);
            }
        }
    }

    /**
     * Membership is decided only by comparing ids through equate; all other fields are ignored.
     * The constant hash stays consistent with that equality, since any two tags hash alike.
     */
    public static boolean containsAnyTag(@Nonnull List<TagItem> availableTags, @Nonnull TagItem tag) {
        return IterableUtils.contains(availableTags, tag, new Equator<TagItem>() {
            @Override
            public boolean equate(TagItem tag1, TagItem tag2) {
                return tag1.getId().equals(tag2.getId());
            }

            @Override
            public int hash(TagItem tagItem) {
                return 0;
            }
        });
    }

    /**
     * Starts an editing session. The pending selection is reset to the applied one, so changes
     * discarded by an earlier close do not come back. The rows are handed to the adapter again on
     * every open, and in grouped mode the cached grouped list is reused.
     */
    public void showTagsMenu() {

        selectedTags.clear();
        selectedTags.putAll(filteredTags);
        selectedCustomTags.clear();
        selectedCustomTags.putAll(filteredCustomTags);
        selectedCustomValue = filteredCustomValue;

        tagFilterTitle.setText(LocalizationManager.getClassLocalizedString(getClass(), LOCALIZATION_TITLE_KEY));
        tagFilterResetButton.setText(LocalizationManager.getClassLocalizedString(getClass(), LOCALIZATION_RESET_BUTTON_KEY));
        tagFilterApplyButton.setText(LocalizationManager.getClassLocalizedString(getClass(), LOCALIZATION_APPLY_BUTTON_KEY));


        if (isGroupedTags()) {
            // The listener is removed before it is added, so repeated opens leave a single
            // registration instead of stacking copies.
            tagFilterRecyclerView.removeOnScrollListener(groupedScrollListener);
            tagFilterRecyclerView.addOnScrollListener(groupedScrollListener);

            tagRecyclerAdapter.setChildItems(getGroupedOrderedAvailableTags());

            // On open, the floating group header is made visible only when no custom value is
            // applied. The scroll listener can still show it later.
            if (getFilteredCustomValue() == null || getFilteredCustomValue().isEmpty()) {
                tagFilterPreviousGroup.setVisibility(View.VISIBLE);
            }
        } else {
            tagRecyclerAdapter.setChildItems(getOrderedAvailableTags());
        }


        tagFilterLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Keeps the floating header in step with scrolling. When the first visible row is a plain tag,
     * the header shows the title of that tag's parent. For any other row type it is faded to alpha
     * 0 rather than hidden, so the next tag row can restore it by alpha alone. A parent with an
     * empty title leaves the previous header text in place.
     */
    private RecyclerView.OnScrollListener groupedScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The cast relies on setUiValues having installed a LinearLayoutManager.
            LinearLayoutManager layoutManager = (LinearLayoutManager) tagFilterRecyclerView.getLayoutManager();

            int firstVisibleView = layoutManager.findFirstVisibleItemPosition();
            // findFirstVisibleItemPosition returns NO_POSITION (-1) when no row is laid out, and
            // then nothing changes.
            if (firstVisibleView >= 0) {
                RecyclerTagItem firstItem = tagRecyclerAdapter.getItem(firstVisibleView);

                if (firstItem instanceof TagItem) {
                    // Grouped rows are built only from tags whose parent id matched another
                    // available tag, so this lookup finds the parent for rows that come from that
                    // list.
                    TagItem groupTagItem = availableTags.get(((TagItem) firstItem).getParentId());
                    String tagTitle = groupTagItem.getTitle();

                    if (!tagTitle.isEmpty()) {
                        tagFilterPreviousGroup.setText(tagTitle);

                        if (tagFilterPreviousGroup.getVisibility() != View.VISIBLE) {
                            tagFilterPreviousGroup.setVisibility(View.VISIBLE);
                        }

                        if (tagFilterPreviousGroup.getAlpha() == 0) {
                            tagFilterPreviousGroup.setAlpha(1);
                        }
                    }
                } else {
                    tagFilterPreviousGroup.setAlpha(0);
                }
            }
        }
    };

    /**
     * Redraws the menu icon. It is the plain tinted icon when nothing counts as applied, and
     * otherwise the icon with a dot in the panel accent colour near its top-end corner, drawn into
     * a fresh bitmap.
     */
    public void setFilterIconIndicator() {
        if (filterMenuItem == null) {
            return;
        }

        Drawable materialDrawable = AppCompatResources.getDrawable(tagFilterLayout.getContext(), R.drawable.ic_filter_list_white_24dp);
        // A custom value counts as applied only when there are at least two values to choose from.
        // Example: no filtered tags or custom tags, and filteredCustomValue "x": with one
        // available value the icon stays plain, with two the dot is drawn.
        if (filteredTags.size() <= 0 && (filteredCustomValue == null || availableCustomValues.size() <= 1) && filteredCustomTags.size() <= 0) {
            hideFilterIconIndicator();
        } else {
            int radius = tagFilterLayout.getResources().getDimensionPixelSize(R.dimen.tag_filter_selected_indicator_radius);
            int marginTop = tagFilterLayout.getResources().getDimensionPixelSize(R.dimen.tag_filter_selected_indicator_marginTop);
            int marginEnd = tagFilterLayout.getResources().getDimensionPixelSize(R.dimen.tag_filter_selected_indicator_marginEnd);

            Paint paint = new Paint();
            paint.setColor(panelAccentColor);

            Drawable materialDrawableWrapped = materialDrawable;
            // Below Lollipop the drawable is drawn through a DrawableCompat wrapper with its own
            // mutated state. From Lollipop on, the loaded drawable is used as it is.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                materialDrawableWrapped = DrawableCompat.wrap(materialDrawable).mutate();
            }

            // The bitmap takes the icon's intrinsic size, so the dot's position and size are
            // measured in that icon's pixels.
            Bitmap bitmap = Bitmap.createBitmap(
                    materialDrawableWrapped.getIntrinsicWidth(),
                    materialDrawableWrapped.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            materialDrawableWrapped.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            materialDrawableWrapped.setColorFilter(new PorterDuffColorFilter(panelForegroundColor, PorterDuff.Mode.SRC_IN));
            materialDrawableWrapped.draw(canvas);
            // The circle centre is (width - (marginEnd + radius), marginTop + radius). Example:
            // width 72, marginEnd 4, radius 8, marginTop 4 gives a centre of (60, 12), so the dot
            // spans x 52 to 68 and y 4 to 20, 4 px in from the right and top edges.
            canvas.drawCircle(bitmap.getWidth() - (marginEnd + radius), marginTop + radius, radius, paint);

            filterMenuItem.setIcon(new BitmapDrawable(tagFilterLayout.getContext().getResources(), bitmap));
        }
    }

    /**
     * Restores the undecorated icon. mutate is called before setColorFilter, so the tint is set on
     * this drawable's own state.
     */
    public void hideFilterIconIndicator() {

        if (filterMenuItem == null) {
            return;
        }

        Drawable materialDrawable = AppCompatResources.getDrawable(tagFilterLayout.getContext(), R.drawable.ic_filter_list_white_24dp);
        materialDrawable.mutate();
        materialDrawable.setColorFilter(panelForegroundColor, PorterDuff.Mode.SRC_IN);

        filterMenuItem.setIcon(materialDrawable);
    }

    /**
     * Every id must exist in the panel layout, because these fields are used later without null
     * checks.
     */
    private void getUiVariables() {
        tagFilterTitle = (TextView) tagFilterLayout.findViewById(R.id.text_filter_title);
        tagFilterResetButton = (TextView) tagFilterLayout.findViewById(R.id.text_reset_filter);
        tagFilterApplyButton = (Button) tagFilterLayout.findViewById(R.id.button_apply_filter);
        tagFilterCloseButton = tagFilterLayout.findViewById(R.id.view_filter_close);
        tagFilterRecyclerView = (RecyclerView) tagFilterLayout.findViewById(R.id.recycler_tags_filter);
        tagFilterPreviousGroup = (TextView) tagFilterLayout.findViewById(R.id.text_tags_previews_group);
    }

    private void setUiEventHandlers() {
        tagFilterResetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Analytics are sent on a background thread. Reset reports a value of 0, while
                // Apply reports the number of pending plain tags.
                ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
                    @Override
                    public void run() {
                        String navigationActorName = parentView.getAnalyticsScreenTitle(null);
                        GoogleAnalyticsUtils.getInstance().sendEvent(
                                "Catalog",
                                "Filter Set",
                                0L,
                                null,
                                parentView.getNavigationActor().getClass().getSimpleName(),
                                navigationActorName);
                    }
                });

                // Reset clears both the pending and the applied state.
                selectedTags.clear();
                filteredTags.clear();
                selectedCustomTags.clear();
                filteredCustomTags.clear();

                selectedCustomValue = null;
                filteredCustomValue = null;
                // The cached grouped rows hold the custom value that was applied when they were
                // built. Dropping them makes the next open rebuild the rows without the cleared
                // value highlighted. isGroupedTags stays cached.
                availableGroupedTagsList = null;

                // Runs after the maps are cleared, so it draws the plain icon without the dot.
                setFilterIconIndicator();

                tagFilterLayout.setVisibility(View.GONE);

                if (onResetButtonListener != null) {
                    onResetButtonListener.execute();
                }
            }
        });

        tagFilterApplyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
                    @Override
                    public void run() {
                        String navigationActorName = parentView.getAnalyticsScreenTitle(null);
                        GoogleAnalyticsUtils.getInstance().sendEvent(
                                "Catalog",
                                "Filter Set",
                                (long) selectedTags.size(),
                                null,
                                parentView.getNavigationActor().getClass().getSimpleName(),
                                navigationActorName);
                    }
                });

                // The selection's entries are copied into the applied maps, not shared with them,
                // so later row taps do not change what has been applied.
                filteredTags.clear();
                filteredTags.putAll(selectedTags);

                filteredCustomTags.clear();
                filteredCustomTags.putAll(selectedCustomTags);

                filteredCustomValue = selectedCustomValue;

                setFilterIconIndicator();

                tagFilterLayout.setVisibility(View.GONE);

                if (onApplyButtonListener != null) {
                    onApplyButtonListener.execute();
                }
            }
        });

        // Tapping the panel background or the close button throws away the pending selection. The
        // applied state, the icon and the listeners are left alone, and showTagsMenu rebuilds the
        // selection on the next open.
        tagFilterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedTags.clear();
                selectedCustomTags.clear();
                selectedCustomValue = null;
                tagFilterLayout.setVisibility(View.GONE);
            }
        });

        tagFilterCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedTags.clear();
                selectedCustomTags.clear();
                selectedCustomValue = null;
                tagFilterLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The floating header starts hidden. The list gets the vertical LinearLayoutManager that both
     * the scroll listener and the divider decoration cast to. The apply button's current
     * background drawable must be a GradientDrawable, because it is recoloured in place.
     */
    private void setUiValues() {
        tagFilterPreviousGroup.setVisibility(View.GONE);
        tagFilterRecyclerView.setLayoutManager(new LinearLayoutManager(tagFilterLayout.getContext()));
        tagRecyclerAdapter = new TagRecyclerAdapter();
        tagFilterRecyclerView.setAdapter(tagRecyclerAdapter);
        tagFilterRecyclerView.addItemDecoration(new SimpleDividerTagDecoration(tagFilterLayout.getContext()));
        tagFilterApplyButton.setTextColor(panelForegroundColor);
        GradientDrawable tagFilterChackboxButtonDrawable = (GradientDrawable) tagFilterApplyButton.getBackground().getCurrent();
        tagFilterChackboxButtonDrawable.setColor(panelBackgroundColor);
    }

    /**
     * Replaces the whole set; a null or empty list leaves no available tags. Every call drops the
     * cached grouped rows and the grouping flag, so both are rebuilt on next use.
     */
    public void setAvailableTags(@Nullable List<TagItem> availableTags) {
        this.availableTags = new HashMap<>();

        if (availableTags != null && !availableTags.isEmpty()) {

            for (TagItem tagItem : availableTags) {
                this.availableTags.put(tagItem.getId(), tagItem);
            }
        }

        availableGroupedTagsList = null;
        isGroupedTags = null;
    }

    @Nullable
    public List<TagItem> getAvailableTags() {
        // Builds a new list of the map's values on every call, in HashMap iteration order, so a
        // caller may sort or edit it without touching the map.
        return new LinkedList<>(availableTags.values());
    }

    /**
     * Set available custom tags.
     */
    public void setAvailableCustomTags(LinkedList<TagItem> availableCustomTags) {

        // Replaces the map, and a null or empty list leaves no custom tags. The cached grouped
        // rows are not dropped here, so they keep the custom tags they were built with until
        // setAvailableTags or Reset drops them.
        this.availableCustomTags = new HashMap<>();

        if (availableCustomTags != null && !availableCustomTags.isEmpty()) {

            for (TagItem tagItem : availableCustomTags) {
                this.availableCustomTags.put(tagItem.getId(), tagItem);
            }
        }
    }

    /**
     * Get available custom tags.
     */
    public List<TagItem> getAvailableCustomTags() {
        return new LinkedList<>(availableCustomTags.values());
    }


    /**
     * Set available custom values
     */
    public void setAvailableCustomValues(List<String> availableCustomValues) {
        // Stores the caller's list itself, so later changes to that list show up here. The row
        // builders and showTagsMenuButton treat null as no values.
        this.availableCustomValues = availableCustomValues;
    }

    /**
     * Get available custom values.
     */
    public List<String> getAvailableCustomValues() {
        return availableCustomValues;
    }


    @Nullable
    public List<RecyclerTagItem> getOrderedAvailableTags() {
        // Flat layout, rebuilt on every call. Custom tag rows come first, then a title row and a
        // chip row when any custom values exist, then every plain tag in sorted order.
        List<TagItem> availableTagsList = getAvailableTags();

        if (availableTagsList == null) {
            return null;
        }

        if (availableTagsList.size() > 0) {
            // Tags with an order index come first, in ascending index order, and tags without one
            // come after. Equal indexes, and tags that both lack one, fall back to a
            // case-insensitive title comparison. Example: b(1), A(2), c(none), a(none) sort as b,
            // A, a, c.
            Collections.sort(availableTagsList, new Comparator<TagItem>() {
                @Override
                public int compare(TagItem lhs, TagItem rhs) {
                    if ((rhs.getOrderIndex() == null && lhs.getOrderIndex() != null) ||
                            (lhs.getOrderIndex() != null && rhs.getOrderIndex() != null &&
                                    lhs.getOrderIndex() < rhs.getOrderIndex())) {
                        return -1;
                    } else if ((lhs.getOrderIndex() == null && rhs.getOrderIndex() != null) ||
                            (rhs.getOrderIndex() != null && lhs.getOrderIndex() != null &&
                                    lhs.getOrderIndex() > rhs.getOrderIndex())) {
                        return 1;
                    }

                    return lhs.getTitle().compareToIgnoreCase(rhs.getTitle());
                }
            });
        }

        List<RecyclerTagItem> recyclerTagItems = new LinkedList<>();

        // Custom tag rows are added in map iteration order and are not sorted.
        if (getAvailableCustomTags() != null && getAvailableCustomTags().size() > 0) {
            for (TagItem tagItem : getAvailableCustomTags()) {
                recyclerTagItems.add(new CustomTagItem(tagItem));
            }
        }


        if (getAvailableCustomValues() != null && getAvailableCustomValues().size() > 0) {

            // Double-brace initialisation creates an anonymous TitleTagItem subclass whose
            // initialiser sets the title. The adapter's instanceof checks still match it.
            recyclerTagItems.add(new TitleTagItem() {{
                setTitle(getCustomValuesTitle());
            }});

            // The chip row records the applied custom value at build time, and that value decides
            // which chip is highlighted.
            recyclerTagItems.add(new CustomValuesRecyclerTagItem(getAvailableCustomValues(), getFilteredCustomValue()));
        }

        // TagItem can be added here directly because it is itself a RecyclerTagItem.
        recyclerTagItems.addAll(availableTagsList);

        return recyclerTagItems;
    }

    /**
     * Grouped layout, built once and cached until setAvailableTags or Reset drops it. Custom tags and
     * values are copied in at build time. A tag is listed only if its parent id matches another
     * available tag, and it appears under that parent's title. Parents appear only as title rows.
     * Tags with no parent or an unknown parent are left out, and so is a top-level tag with no
     * children. Returns null when there are no custom tags, no custom values and no tags.
     */
    @Nullable
    public List<RecyclerTagItem> getGroupedOrderedAvailableTags() {

        if (availableGroupedTagsList != null) {
            return availableGroupedTagsList;
        }

        // Custom rows are written first, so they lead the grouped list just as they lead the flat
        // one.
        List<TagItem> availableTagsList = getAvailableTags();

        availableGroupedTagsList = new LinkedList<>();

        if (getAvailableCustomTags() != null && getAvailableCustomTags().size() > 0) {
            for (TagItem tagItem : getAvailableCustomTags()) {
                availableGroupedTagsList.add(new CustomTagItem(tagItem));
            }
        }

        if (getAvailableCustomValues() != null && getAvailableCustomValues().size() > 0) {

            availableGroupedTagsList.add(new TitleTagItem() {{
                setTitle(getCustomValuesTitle());
            }});

            availableGroupedTagsList.add(new CustomValuesRecyclerTagItem(getAvailableCustomValues(), getFilteredCustomValue()));
        }

        // With no plain tags, the custom rows alone are returned. If those are empty too, null is
        // returned, but the empty list stays cached, so the next call returns that empty list
        // instead of null.
        if (availableTagsList == null || availableTagsList.size() == 0) {
            if (availableGroupedTagsList != null && !availableGroupedTagsList.isEmpty()) {
                return availableGroupedTagsList;
            } else {
                return null;
            }

        }

        // parentTags remembers parents already found by id, so each parent is searched for only
        // once. groupedTags collects each parent's children.
        Map<String, TagItem> parentTags = new HashMap<>();
        final Map<TagItem, List<TagItem>> groupedTags = new HashMap<>();

        for (final TagItem tagItem : availableTagsList) {
            if (tagItem.getParentId() != null) {

                final String parentId = tagItem.getParentId();

                TagItem tmpParentTagItem;
                if (parentTags.containsKey(parentId)) {
                    tmpParentTagItem = parentTags.get(parentId);
                } else {
                    // A linear search over all available tags. A tag whose parent id matches none
                    // of them is skipped, and the miss is not remembered, so every such tag
                    // searches again.
                    tmpParentTagItem = IterableUtils.find(availableTagsList, new Predicate<TagItem>() {
                        @Override
                        public boolean evaluate(TagItem groupTagItem) {
                            return groupTagItem.getId().equals(parentId);
                        }
                    });

                    if (tmpParentTagItem != null) {
                        parentTags.put(tmpParentTagItem.getId(), tmpParentTagItem);
                        groupedTags.put(tmpParentTagItem, new LinkedList<TagItem>());
                    }
                }

                if (tmpParentTagItem != null) {
                    groupedTags.get(tmpParentTagItem).add(tagItem);
                }
            }
        }

        List<TagItem> parentTagsList = new LinkedList<>(parentTags.values());

        // Parents use the same order as the flat list: by order index, then those without an
        // index, with ties decided by title.
        Collections.sort(parentTagsList, new Comparator<TagItem>() {
            @Override
            public int compare(TagItem firstTagItem, TagItem secondTagItem) {
                if ((secondTagItem.getOrderIndex() == null && firstTagItem.getOrderIndex() != null) ||
                        (firstTagItem.getOrderIndex() != null && secondTagItem.getOrderIndex() != null &&
                                firstTagItem.getOrderIndex() < secondTagItem.getOrderIndex())) {
                    return -1;
                } else if ((firstTagItem.getOrderIndex() == null && secondTagItem.getOrderIndex() != null) ||
                        (secondTagItem.getOrderIndex() != null && firstTagItem.getOrderIndex() != null &&
                                firstTagItem.getOrderIndex() > secondTagItem.getOrderIndex())) {
                    return 1;
                }

                return firstTagItem.getTitle().compareToIgnoreCase(secondTagItem.getTitle());
            }
        });

        for (final TagItem tagItem : parentTagsList) {

            List<TagItem> tmpTagItemsList = groupedTags.get(tagItem);
            // Each parent becomes one title row followed by its sorted children. Example: parent P
            // with children x(1) and y(none) produces the rows P, x, y. A tag that has children
            // and also has a parent shows as a title row and as a child row under its own parent.
            if (tmpTagItemsList.size() > 0 && availableGroupedTagsList != null) {
                availableGroupedTagsList.add(new TitleTagItem() {{
                    setTitle(tagItem.getTitle());
                }});

                Collections.sort(tmpTagItemsList, new Comparator<TagItem>() {
                    @Override
                    public int compare(TagItem lhs, TagItem rhs) {
                        if ((rhs.getOrderIndex() == null && lhs.getOrderIndex() != null) ||
                                (lhs.getOrderIndex() != null && rhs.getOrderIndex() != null &&
                                        lhs.getOrderIndex() < rhs.getOrderIndex())) {
                            return -1;
                        } else if ((lhs.getOrderIndex() == null && rhs.getOrderIndex() != null) ||
                                (rhs.getOrderIndex() != null && lhs.getOrderIndex() != null &&
                                        lhs.getOrderIndex() > rhs.getOrderIndex())) {
                            return 1;
                        }

                        return lhs.getTitle().compareToIgnoreCase(rhs.getTitle());
                    }
                });

                availableGroupedTagsList.addAll(tmpTagItemsList);
            }

        }

        return availableGroupedTagsList;
    }

    /**
     * Sets the applied plain tags from outside and copies them into the pending selection, so a
     * panel opened afterwards starts from them. The menu icon is not redrawn here;
     * setFilterIconIndicator does that.
     */
    public void setFilteredTags(@Nonnull List<TagItem> filteredTags) {
        this.filteredTags = new HashMap<>();

        for (TagItem tagItem : filteredTags) {
            this.filteredTags.put(tagItem.getId(), tagItem);
        }

        selectedTags.clear();
        selectedTags.putAll(this.filteredTags);
    }

    @Nullable
    public List<TagItem> getFilteredTags() {
        return new LinkedList<>(filteredTags.values());
    }
    /**
     * Get filtered custom value.
     */
    public String getFilteredCustomValue() {
        return filteredCustomValue;
    }

    /**
     * Set filtered custom value.
     */
    public void setFilteredCustomValue(String filteredCustomValue) {
        // Sets the pending and applied value together. A grouped list that is already cached keeps
        // the value it was built with for its highlighted chip.
        this.selectedCustomValue = filteredCustomValue;
        this.filteredCustomValue = filteredCustomValue;
    }

    /**
     * Set filtered custom tags.
     */
    public void setFilteredCustomTags(@Nonnull List<TagItem> filteredTags) {
        // Fills the applied and pending custom-tag maps from the same list, so both start with
        // identical entries.
        this.filteredCustomTags = new HashMap<>();
        this.selectedCustomTags.clear();

        for (TagItem tagItem : filteredTags) {
            this.filteredCustomTags.put(tagItem.getId(), tagItem);
            this.selectedCustomTags.put(tagItem.getId(), tagItem);
        }
    }

    /**
     * Get filtered custom tags.
     */
    @Nullable
    public List<TagItem> getFilteredCustomTags() {
        return new LinkedList<>(filteredCustomTags.values());
    }


    public void setFilterMenuItem(@Nonnull MenuItem filterMenuItem) {
        this.filterMenuItem = filterMenuItem;
    }

    public void setOnResetButtonListener(@Nonnull ExecuteOnViewClosure onResetButtonListener) {
        this.onResetButtonListener = onResetButtonListener;
    }

    public ExecuteOnViewClosure getOnResetButtonListener() {
        return onResetButtonListener;
    }

    public void setOnApplyButtonListener(@Nonnull ExecuteOnViewClosure onApplyButtonListener) {
        this.onApplyButtonListener = onApplyButtonListener;
    }

    public ExecuteOnViewClosure getOnApplyButtonListener() {
        return onApplyButtonListener;
    }

    /**
     * One adapter over a mixed row list. getItemViewType and onBindViewHolder test row types in
     * the same order, so each holder cast matches the holder created for that type. Plain TagItem
     * rows get the default type from super, which is 0.
     */
    protected class TagRecyclerAdapter extends RecyclerView.Adapter {

        /**
         * These constants must stay distinct from 0, the default type used for plain tags.
         */
        public static final int TITLE_TAG_VIEW_TYPE = 2;
        public static final int CUSTOM_VALUES_VIEW_TYPE = 3;
        public static final int CUSTOM_TAG_VIEW_TYPE = 4;

        private List<RecyclerTagItem> childItems;

        public TagRecyclerAdapter() {
            this.childItems = new LinkedList<>();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Custom tags and plain tags inflate the same layout but get different holders,
            // because their taps edit different selection maps.
            if (viewType == TITLE_TAG_VIEW_TYPE) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.partial_tag_title_item, parent, false);
                return new TitleTagViewHolder(view);
            } else if (viewType == CUSTOM_VALUES_VIEW_TYPE) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.partial_tag_custom_values_item, parent, false);
                return new CustomValuesViewHolder(view);
            } else if (viewType == CUSTOM_TAG_VIEW_TYPE) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.partial_tag_item, parent, false);
                return new CustomTagViewHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.partial_tag_item, parent, false);
                return new TagViewHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (childItems.get(position) instanceof TitleTagItem) {
                TitleTagViewHolder titleTagViewHolder = (TitleTagViewHolder) holder;
                titleTagViewHolder.setDataObject((TitleTagItem) childItems.get(position));
            } else if (childItems.get(position) instanceof CustomValuesRecyclerTagItem) {
                CustomValuesViewHolder customValuesViewHolder = (CustomValuesViewHolder) holder;
                customValuesViewHolder.setDataObject((CustomValuesRecyclerTagItem) childItems.get(position));
            } else if (childItems.get(position) instanceof CustomTagItem) {
                CustomTagViewHolder customTagViewHolder = (CustomTagViewHolder) holder;
                customTagViewHolder.setDataObject((CustomTagItem) childItems.get(position));
            } else {
                TagViewHolder tagViewHolder = (TagViewHolder) holder;
                tagViewHolder.setDataObject((TagItem) childItems.get(position));
            }
        }

        @Override
        public int getItemCount() {
            return childItems.size();
        }

        public RecyclerTagItem getItem(int position) {
            return childItems.get(position);
        }

        @Override
        public int getItemViewType(int position) {
            if (childItems.get(position) instanceof TitleTagItem) {
                return TITLE_TAG_VIEW_TYPE;
            } else if (childItems.get(position) instanceof CustomValuesRecyclerTagItem) {
                return CUSTOM_VALUES_VIEW_TYPE;
            } else if (childItems.get(position) instanceof CustomTagItem) {
                return CUSTOM_TAG_VIEW_TYPE;
            }
            return super.getItemViewType(position);
        }

        /**
         * Copies the rows into the adapter's own list, so later changes to the list passed in,
         * such as the cached grouped list, do not show until the next call.
         */
        public void setChildItems(List<RecyclerTagItem> childItems) {
            this.childItems.clear();
            this.childItems.addAll(childItems);
            notifyDataSetChanged();
        }

        /**
         * Row for a plain tag: an optional colour swatch, the title, and a check indicator that
         * reflects whether the tag's id is in selectedTags.
         */
        protected class TagViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private TagItem tagItem;

            private final View tagColorView;
            private final TextView tagTitle;
            private final ImageView tagSelectedIndicator;

            public TagViewHolder(@Nonnull View view) {
                super(view);
                view.setOnClickListener(this);

                tagColorView = view.findViewById(R.id.view_tag_color);
                tagTitle = (TextView) view.findViewById(R.id.text_tag_title);
                tagSelectedIndicator = (ImageView) view.findViewById(R.id.image_tag_selected_indicator);

                tagSelectedIndicator.setColorFilter(accentColor, PorterDuff.Mode.SRC_IN);
            }

            public void setDataObject(@Nonnull TagItem tagItem) {
                this.tagItem = tagItem;

                if (tagItem.getColor() != null && !tagItem.getColor().isEmpty()) {
                    tagColorView.setVisibility(View.VISIBLE);
                    tagColorView.setBackgroundColor(ColorUtils.parseColor(tagItem.getColor()));
                } else {
                    tagColorView.setVisibility(View.GONE);
                }

                tagTitle.setText(tagItem.getTitle());

                if (selectedTags.containsKey(tagItem.getId())) {
                    tagSelectedIndicator.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the indicator's space, so the row layout
                    // does not shift when it is toggled.
                    tagSelectedIndicator.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onClick(View view) {
                // Toggles only the pending selection and updates the indicator directly instead of
                // rebinding the row. Nothing takes effect until Apply.
                if (selectedTags.containsKey(tagItem.getId())) {
                    tagSelectedIndicator.setVisibility(View.INVISIBLE);
                    selectedTags.remove(tagItem.getId());
                } else {
                    tagSelectedIndicator.setVisibility(View.VISIBLE);
                    selectedTags.put(tagItem.getId(), tagItem);
                }
            }
        }

        /**
         * Same row as TagViewHolder, but its state is read from and toggled in selectedCustomTags.
         */
        protected class CustomTagViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private TagItem tagItem;

            private final View tagColorView;
            private final TextView tagTitle;
            private final ImageView tagSelectedIndicator;

            public CustomTagViewHolder(@Nonnull View view) {
                super(view);
                view.setOnClickListener(this);

                tagColorView = view.findViewById(R.id.view_tag_color);
                tagTitle = (TextView) view.findViewById(R.id.text_tag_title);
                tagSelectedIndicator = (ImageView) view.findViewById(R.id.image_tag_selected_indicator);

                tagSelectedIndicator.setColorFilter(accentColor, PorterDuff.Mode.SRC_IN);
            }

            public void setDataObject(@Nonnull CustomTagItem customTagItem) {
                this.tagItem = customTagItem.getTagItem();

                if (tagItem.getColor() != null && !tagItem.getColor().isEmpty()) {
                    tagColorView.setVisibility(View.VISIBLE);
                    tagColorView.setBackgroundColor(ColorUtils.parseColor(tagItem.getColor()));
                } else {
                    tagColorView.setVisibility(View.GONE);
                }

                tagTitle.setText(tagItem.getTitle());

                if (selectedCustomTags.containsKey(tagItem.getId())) {
                    tagSelectedIndicator.setVisibility(View.VISIBLE);
                } else {
                    tagSelectedIndicator.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onClick(View view) {
                if (selectedCustomTags.containsKey(tagItem.getId())) {
                    tagSelectedIndicator.setVisibility(View.INVISIBLE);
                    selectedCustomTags.remove(tagItem.getId());
                } else {
                    tagSelectedIndicator.setVisibility(View.VISIBLE);
                    selectedCustomTags.put(tagItem.getId(), tagItem);
                }
            }
        }

        /**
         * Title rows have no click listener registered, and their onClick does nothing.
         */
        protected class TitleTagViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private TitleTagItem tagItem;
            private final TextView tagTitle;

            public TitleTagViewHolder(@Nonnull View view) {
                super(view);
                view.setOnClickListener(null);

                tagTitle = (TextView) view.findViewById(R.id.text_tag_group_title);
            }

            public void setDataObject(@Nonnull TitleTagItem tagItem) {
                this.tagItem = tagItem;

                tagTitle.setText(tagItem.getTitle());
            }

            @Override
            public void onClick(View view) {

            }
        }

        /**
         * A row of single-choice chips, one per custom value, laid out in a FlexboxLayout.
         * tagViews keeps the chips so that a tap can recolour all of them.
         */
        protected class CustomValuesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private final View view;
            private final FlexboxLayout flexboxTagsContainer;

            private List<TextView> tagViews = new LinkedList<>();

            private CustomValuesRecyclerTagItem customValuesRecyclerTagItem;

            public CustomValuesViewHolder(@Nonnull View view) {
                super(view);
                view.setOnClickListener(null);

                flexboxTagsContainer = (FlexboxLayout) view.findViewById(R.id.flexbox_tags_container);

                this.view = view;
            }

            public void setDataObject(@Nonnull CustomValuesRecyclerTagItem customValuesRecyclerTagItem) {
                this.customValuesRecyclerTagItem = customValuesRecyclerTagItem;

                // Clearing comes first, because a recycled holder would otherwise keep the chips
                // from its previous bind.
                flexboxTagsContainer.removeAllViews();
                tagViews.clear();

                if (customValuesRecyclerTagItem.getAvailableCustomValues() != null && !customValuesRecyclerTagItem.getAvailableCustomValues().isEmpty()) {
                    for (String customValue : customValuesRecyclerTagItem.getAvailableCustomValues()) {
                        TextView customValueTextView = createTagView(customValue);
                        tagViews.add(customValueTextView);
                        flexboxTagsContainer.addView(customValueTextView);
                    }
                }
            }

            @Override
            public void onClick(View view) {

            }

            /**
             * Each chip has a fixed width and height from dimensions, with margins on its start
             * and top only. It is highlighted when its value equals the one held by the row item.
             */
            private TextView createTagView(final String customValue) {
                TextView customValueTextView = new TextView(view.getContext());

                FlexboxLayout.LayoutParams customTextViewLayoutParams = new FlexboxLayout.LayoutParams(
                        view.getResources().getDimensionPixelSize(R.dimen.tag_filter_custom_value_width),
                        view.getResources().getDimensionPixelSize(R.dimen.tag_filter_custom_value_height));
                customTextViewLayoutParams.setMargins(view.getResources().getDimensionPixelSize(R.dimen.tag_filter_custom_value_margin),
                        view.getResources().getDimensionPixelSize(R.dimen.tag_filter_custom_value_margin), 0, 0);

                customValueTextView.setLayoutParams(customTextViewLayoutParams);

                customValueTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.getResources().getDimensionPixelSize(R.dimen.tag_filter_custom_value_textSize));

                customValueTextView.setGravity(Gravity.CENTER);
                customValueTextView.setTextAppearance(view.getContext(), R.style.GarnetecBaseTheme_TextView_Roboto);

                // mutate gives each chip its own drawable state, so setColor on one chip does not
                // recolour the others loaded from the same resource.
                GradientDrawable tagViewBackgroundDrawable =
                        (GradientDrawable) AppCompatResources.getDrawable(view.getContext(), R.drawable.npa_tag_view_background).mutate().getCurrent();

                if (customValue.equals(customValuesRecyclerTagItem.getFilteredCustomValue())) {
                    tagViewBackgroundDrawable.setColor(accentColor);
                    customValueTextView.setTextColor(view.getResources().getColor(R.color.tag_filter_custom_value_selected_text));
                } else {
                    tagViewBackgroundDrawable.setColor(view.getResources().getColor(R.color.tag_filter_custom_value_background));
                    customValueTextView.setTextColor(view.getResources().getColor(R.color.tag_filter_custom_value_text));
                }

                customValueTextView.setBackground(tagViewBackgroundDrawable);

                customValueTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectCustomView(customValue);
                    }
                });

                customValueTextView.setText(customValue);

                return customValueTextView;
            }

            /**
             * Single choice: tapping the chip that is already chosen does nothing, so a value
             * cannot be deselected by tapping it again. Otherwise the choice goes onto the row
             * item, which later binds of this row read, and into selectedCustomValue, which Apply
             * copies. Then every chip is recoloured by comparing its text with the choice.
             */
            private void selectCustomView(String customValue) {
                if (customValue.equals(customValuesRecyclerTagItem.getFilteredCustomValue())) {
                    return;
                }

                customValuesRecyclerTagItem.setFilteredCustomValue(customValue);
                selectedCustomValue = customValue;

                for (TextView tagView : tagViews) {
                    GradientDrawable tagViewBackgroundDrawable = (GradientDrawable) tagView.getBackground().getCurrent();

                    if (tagView.getText().equals(customValue)) {
                        tagViewBackgroundDrawable.setColor(accentColor);
                        tagView.setTextColor(view.getResources().getColor(R.color.tag_filter_custom_value_selected_text));
                    } else {
                        tagViewBackgroundDrawable.setColor(view.getResources().getColor(R.color.tag_filter_custom_value_background));
                        tagView.setTextColor(view.getResources().getColor(R.color.tag_filter_custom_value_text));
                    }

                    tagView.setBackground(tagViewBackgroundDrawable);
                }
            }
        }
    }

    /**
     * Read only when rows are built, so set it before the rows are first built.
     */
    public void setCustomValuesTitle(String customValuesTitle) {
        this.customValuesTitle = customValuesTitle;
    }

    public String getCustomValuesTitle() {
        return customValuesTitle;
    }

    /**
     * Computed once from the available tags and cached; only setAvailableTags clears it.
     */
    private boolean isGroupedTags() {
        if (isGroupedTags != null) {
            return isGroupedTags;
        }

        isGroupedTags = false;
        isGroupedTags = checkTagsIsGrouped(getAvailableTags());

        return isGroupedTags;
    }

    /**
     * Counts as grouped as soon as one tag has a parent id that is neither null nor empty. A null
     * or empty list gives false.
     */
    public static boolean checkTagsIsGrouped(List<TagItem> availableTagsList) {
        if (availableTagsList != null) {
            for (TagItem tagItem : availableTagsList) {
                if (tagItem.getParentId() != null && !tagItem.getParentId().isEmpty()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Marker for anything that can be a row. Plain TagItem objects go into these lists directly,
     * so TagItem implements it.
     */
    public interface RecyclerTagItem { }

    /**
     * Wraps a TagItem so the adapter can tell custom-tag rows from plain ones by type, since both
     * carry a TagItem.
     */
    private class CustomTagItem implements RecyclerTagItem {

        private TagItem tagItem;

        public CustomTagItem(TagItem tagItem) {
            this.tagItem = tagItem;
        }

        public TagItem getTagItem() {
            return tagItem;
        }

        public void setTagItem(TagItem tagItem) {
            this.tagItem = tagItem;
        }
    }

    private class TitleTagItem implements RecyclerTagItem {
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Holds the value list by reference, plus its own chosen value, which chip taps update and
     * later binds read.
     */
    private class CustomValuesRecyclerTagItem implements RecyclerTagItem {

        private List<String> availableCustomValues;
        private String filteredCustomValue;

        public CustomValuesRecyclerTagItem(List<String> availableCustomValues, String filteredCustomValue) {
            this.availableCustomValues = availableCustomValues;
            this.filteredCustomValue = filteredCustomValue;
        }

        public List<String> getAvailableCustomValues() {
            return availableCustomValues;
        }

        public String getFilteredCustomValue() {
            return filteredCustomValue;
        }

        public void setFilteredCustomValue(String filteredCustomValue) {
            this.filteredCustomValue = filteredCustomValue;
        }
    }

    /**
     * Gives the last row extra bottom space equal to the tag_filter_apply_height dimension. It
     * draws a divider under each visible row unless that row or the next is a title.
     */
    public class SimpleDividerTagDecoration extends RecyclerView.ItemDecoration {

        private Drawable mDivider;

        /**
         * Leaves mDivider null, so onDrawOver draws nothing.
         */
        public SimpleDividerTagDecoration() {
        }

        public SimpleDividerTagDecoration(@Nonnull Context context) {
            mDivider = AppCompatResources.getDrawable(context, R.drawable.tags_decorator_line_divider);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int itemCount = state.getItemCount();
            int childAdapterPosition = parent.getChildAdapterPosition(view);
            // Views that are not bound to an adapter position get no offsets at all.
            if (childAdapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            // Example: with 10 items, position 9 gets the extra bottom space, and positions 0 to 8
            // get the default offsets from super.
            if (itemCount > 0 && childAdapterPosition == itemCount - 1) {
                outRect.bottom = view.getResources().getDimensionPixelSize(R.dimen.tag_filter_apply_height);
            } else {
                super.getItemOffsets(outRect, view, parent, state);
            }
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            if (mDivider == null) return;

            final int left = parent.getPaddingLeft();
            final int right = parent.getWidth() - parent.getPaddingRight();

            LinearLayoutManager layoutManager = ((LinearLayoutManager) parent.getLayoutManager());

            // The adapter position of child i is taken as firstVisiblePosition + i. Example: with
            // first visible 4 and three children, the types of positions 4, 5 and 6 are checked
            // against the types of positions 5 and 6 that follow them.
            int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
            int childCount = parent.getChildCount();

            for (int i = 0; i < childCount; i++) {
                int publishViewType = parent.getAdapter().getItemViewType(firstVisiblePosition + i);
                int nextViewType = 0;

                // For the last child nextViewType stays 0, the plain-tag type, so only its own
                // type decides.
                if (i < childCount - 1) {
                    nextViewType = parent.getAdapter().getItemViewType(firstVisiblePosition + i + 1);
                }

                // No divider next to group titles
                if (publishViewType != TagRecyclerAdapter.TITLE_TAG_VIEW_TYPE && nextViewType != TagRecyclerAdapter.TITLE_TAG_VIEW_TYPE) {
                    final View child = parent.getChildAt(i);
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                    // The divider sits just below the child's bottom margin, is as tall as its
                    // intrinsic height, and spans the list's width inside its padding.
                    final int top = child.getBottom() + params.bottomMargin;
                    final int bottom = top + mDivider.getIntrinsicHeight();
                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(c);
                }
            }
        }
    }
}
