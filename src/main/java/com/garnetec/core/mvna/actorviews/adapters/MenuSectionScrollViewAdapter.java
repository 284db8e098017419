/*
 * Turns a list of menu sections into views for a SectionScrollView. Each section becomes either a
 * vertical LinearLayout or a three-column GridLayout. ItemType maps each header and child item to
 * a layout id that also serves as the view type, and that id later picks the holder class to
 * inflate. Binding gives every holder its data, its position tuple, its selected flag and one
 * shared click closure. A click on an item with an actor id stores the selection, rebinds
 * everything through the scroll view and notifies listeners, while badge and profile listeners
 * push their updates back onto the main thread.
 */
package com.garnetec.core.mvna.actorviews.adapters;

import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import com.garnetec.core.R;
import com.garnetec.core.authentication.UpdateCurrentProfileListener;
import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.controls.SectionScrollView;
import com.garnetec.core.controls.SectionScrollView.ItemPositionTuple;
import com.garnetec.core.controls.SectionScrollView.OnClickClosure;
import com.garnetec.core.controls.SectionScrollView.SectionScrollViewAdapter;
import com.garnetec.core.controls.SectionScrollView.SectionScrollViewHolder;
import com.garnetec.core.controls.StatefullDraweeView;
import com.garnetec.core.mvna.navigationactors.MenuNavigationActor;
import com.garnetec.core.mvna.navigationactors.dto.MenuNavigationActorObjects;
import com.garnetec.core.mvna.navigationactors.dto.TabsNavigationActorObjects.ActorInfoTuple;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.ColorUtils;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.garnetec.core.utilities.badges.UpdateBadgeListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Generic on MenuViewHolder, so the bind callbacks receive that holder type. selectedItemPosition,
 * sectionScrollView and notifyOnClickListeners are used below without being declared here, so they
 * come from SectionScrollViewAdapter.
 */
public class MenuSectionScrollViewAdapter extends SectionScrollViewAdapter<MenuSectionScrollViewAdapter.MenuViewHolder> {
    private static final String TAG = MenuSectionScrollViewAdapter.class.getSimpleName();
    /**
     * Used as the column count of tiles sections. Because the grid lays out horizontally, items
     * fill a row left to right and wrap every third item: seven tiles give rows of 3, 3 and 1.
     */
    static final int GRID_COLUMN_COUNT = 3;

    /**
     * Each constant pairs a test on an item, a layout id that doubles as the integer view type,
     * and a factory that inflates that layout into the matching holder. Lookups walk values() in
     * declaration order, so the three header checks run before the two MenuItem checks.
     */
    protected enum ItemType {
        PROFILE_HEADER {
            @Override
            boolean is(@Nonnull ActorInfoTuple item) {
                return item instanceof MenuNavigationActorObjects.ProfileHeader;
            }

            @Override
            int type() {
                return R.layout.item_menu_profile_header;
            }

            @Nonnull
            @Override
            MenuViewHolder holder(@Nonnull ViewGroup parent) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_profile_header, parent, false);
                return new MenuProfileViewHolder(view);
            }
        },
        SUBTITLE_HEADER {
            @Override
            boolean is(@Nonnull ActorInfoTuple item) {
                return item instanceof MenuNavigationActorObjects.SubtitleHeader;
            }

            @Override
            int type() {
                return R.layout.item_menu_subtitle_header;
            }

            @Nonnull
            @Override
            MenuViewHolder holder(@Nonnull ViewGroup parent) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_subtitle_header, parent, false);
                return new MenuSubtitleViewHolder(view);
            }
        },
        LOGO_HEADER {
            @Override
            boolean is(@Nonnull ActorInfoTuple item) {
                return item instanceof MenuNavigationActorObjects.LogoHeader;
            }

            @Override
            int type() {
                return R.layout.item_menu_logo_header;
            }

            @Nonnull
            @Override
            MenuViewHolder holder(@Nonnull ViewGroup parent) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_logo_header, parent, false);
                return new MenuLogoViewHolder(view);
            }
        },
        MENU_LIST_ITEM {
            @Override
            boolean is(@Nonnull ActorInfoTuple item) {
                // A MenuItem matches only when it has a parent section whose template is list. A
                // MenuItem with no parent section matches neither this constant nor
                // MENU_TILES_ITEM, so get(item) throws for it.
                if (item instanceof MenuNavigationActorObjects.MenuItem) {
                    MenuNavigationActorObjects.MenuItem menuItem = (MenuNavigationActorObjects.MenuItem)item;
                    return (menuItem.getParentSection() != null
                            && menuItem.getParentSection().getSectionTemplate() == MenuNavigationActorObjects.SectionTemplate.list);
                }
                return false;
            }

            @Override
            int type() {
                return R.layout.item_menu_section_list_item;
            }

            @Nonnull
            @Override
            MenuViewHolder holder(@Nonnull ViewGroup parent) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_section_list_item, parent, false);
                return new MenuViewHolder(view);
            }
        },
        MENU_TILES_ITEM {
            @Override
            boolean is(@Nonnull ActorInfoTuple item) {
                if (item instanceof MenuNavigationActorObjects.MenuItem) {
                    MenuNavigationActorObjects.MenuItem menuItem = (MenuNavigationActorObjects.MenuItem)item;
                    return (menuItem.getParentSection() != null
                            && menuItem.getParentSection().getSectionTemplate() == MenuNavigationActorObjects.SectionTemplate.tiles);
                }
                return false;
            }

            @Override
            int type() {
                return R.layout.item_menu_section_tiles_item;
            }

            @Nonnull
            @Override
            MenuViewHolder holder(@Nonnull ViewGroup parent) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_section_tiles_item, parent, false);
                // Both specs use an UNDEFINED start with weight 1, so the grid places cells in
                // order and stretches them to share the row width equally across the columns. The
                // top margin uses the same dimension that getSectionView applies as bottom padding
                // to tiles sections, which spaces every row and the bottom edge evenly.
                GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED, 1f), GridLayout.spec(GridLayout.UNDEFINED, 1f));
                params.setMargins(0, view.getResources().getDimensionPixelSize(R.dimen.menu_item_section_tiles_item_horizontal_margin), 0, 0);
                view.setLayoutParams(params);
                return  new MenuViewHolder(view);
            }
        };

        /**
         * Returns the first constant whose is() accepts the item. A null item fails every
         * instanceof test, so null and unmatched items both end in the RuntimeException.
         */
        static ItemType get(ActorInfoTuple item) {
            for (ItemType type : ItemType.values()) {
                if (type.is(item)) return type;
            }
            throw new RuntimeException("Not found menu view type");
        }

        /**
         * Reverse lookup used by onCreateViewHolder. It works because every constant returns a
         * different layout resource id, so a view type maps back to exactly one constant.
         */
        static ItemType get(int viewType) {
            for (ItemType type : ItemType.values()) {
                if (type.type() == viewType) return type;
            }
            throw new RuntimeException("Not found menu view type");
        }

        abstract boolean is(@Nonnull ActorInfoTuple item);
        abstract int type();
        @Nonnull
        abstract MenuViewHolder holder(@Nonnull ViewGroup parent);
    }

    /**
     * Held by reference, not copied, so changes made to this list by the caller show up after
     * refreshMenu.
     */
    private List<MenuNavigationActorObjects.Section> sections;

    public MenuSectionScrollViewAdapter(List<MenuNavigationActorObjects.Section> sections) {
        this.sections = sections;
    }

    @Override
    public int getSectionCount() {
        return this.sections.size();
    }

    @Override
    public int getSectionItemCount(int sectionPosition) {
        return this.sections.get(sectionPosition).getChildItems().size();
    }

    @Nonnull
    @Override
    public ViewGroup getSectionView(@Nonnull ViewGroup parent, int sectionPosition) {
        ViewGroup sectionView = null;
        switch (sections.get(sectionPosition).getSectionTemplate()) {
            case list:
                sectionView = new LinearLayout(parent.getContext());
                ((LinearLayout)sectionView).setOrientation(LinearLayout.VERTICAL);
                sectionView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                break;
            case tiles:
                sectionView = new GridLayout(parent.getContext());
                sectionView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                sectionView.setPadding(0, 0, 0, parent.getContext().getResources().getDimensionPixelSize(R.dimen.menu_item_section_tiles_item_horizontal_margin));
                ((GridLayout)sectionView).setOrientation(GridLayout.HORIZONTAL);
                ((GridLayout)sectionView).setColumnCount(GRID_COLUMN_COUNT);
                ((GridLayout)sectionView).setUseDefaultMargins(false);
                break;
            default:
                GarnetecLogger.logError(TAG, "Unsupported menu section type");
                break;
        }
        // Applied after the switch so both container kinds take the section's background color.
        sectionView.setBackgroundColor(ColorUtils.parseColor(sections.get(sectionPosition).getBackgroundColor()));
        return sectionView;
    }

    @Override
    public int getSectionDividerMargin(@Nonnull ViewGroup parent, int sectionPosition) {
        int dividerMargin = 0;
        switch (sections.get(sectionPosition).getSectionTemplate()) {
            case list:
                dividerMargin = parent.getContext().getResources().getDimensionPixelSize(R.dimen.menu_item_section_list_divider_margin);
                break;
        }
        return dividerMargin;
    }

    @Override
    public int getSectionBackgroundColor(@Nonnull ViewGroup parent, int sectionPosition) {
        return ColorUtils.parseColor(sections.get(sectionPosition).getBackgroundColor());
    }

    @Nullable
    @Override
    public Integer getHeaderViewType(int sectionPosition) {
        MenuNavigationActorObjects.Section section = this.sections.get(sectionPosition);
        if (section == null || section.getHeader() == null) return null;
        return ItemType.get(section.getHeader()).type();
    }

    @Override
    public int getItemViewType(int sectionPosition, int itemPosition) {
        // Routes the child item through ItemType.get, so it throws when the item matches no
        // ItemType.
        return ItemType.get(this.sections.get(sectionPosition).getChildItems().get(itemPosition)).type();
    }

    @Nonnull
    @Override
    public SectionScrollViewHolder onCreateViewHolder(@Nonnull ViewGroup parent, int viewType) {
        // The viewType is the layout id produced by getHeaderViewType or getItemViewType, which is
        // why ItemType.get(int) can rebuild the holder from it.
        return ItemType.get(viewType).holder(parent);
    }

    @Override
    public void onBindHeaderViewHolder(@Nonnull MenuViewHolder holder, int sectionPosition) {
        // Binding is skipped when sectionPosition is past the end of the list, for example after
        // the list has shrunk.
        if (sections.size() <= sectionPosition) return;
        holder.setActorInfo(this.sections.get(sectionPosition).getHeader());
        // Headers use item position -1. The same marker is used for the selection test below and
        // in getFirstPositionByActorId.
        holder.setItemPositionTuple(new ItemPositionTuple(sectionPosition, -1));
        // Marks the header selected only when the stored selection points at this section and has
        // item position -1.
        holder.setSelected((this.selectedItemPosition != null && this.selectedItemPosition.getSectionPosition() == sectionPosition && this.selectedItemPosition.getItemPosition() == -1));
        holder.setOnClickClosure(this.onClickItemClosure);
    }

    @Override
    public void onBindItemViewHolder(@Nonnull MenuViewHolder holder, int sectionPosition, int itemPosition) {
        if (sections.size() <= sectionPosition) return;
        // setActorInfo runs first because setShowDivider, called at the end of this method, reads
        // the parent section from the actor info it stores.
        holder.setActorInfo(this.sections.get(sectionPosition).getChildItems().get(itemPosition));
        holder.setItemPositionTuple(new ItemPositionTuple(sectionPosition, itemPosition));
        holder.setSelected((this.selectedItemPosition != null && this.selectedItemPosition.getSectionPosition() == sectionPosition && this.selectedItemPosition.getItemPosition() == itemPosition));
        holder.setOnClickClosure(this.onClickItemClosure);
        // Every item except the last in its section shows a divider. In a section of 4 items,
        // positions 0 to 2 show one and position 3 does not.
        holder.setShowDivider(itemPosition < getSectionItemCount(sectionPosition) -1);
    }

    public void refreshMenu() {
        // Does nothing until a scroll view has been attached to the adapter.
        if (this.sectionScrollView != null) this.sectionScrollView.onDataChanged();
    }

    @Nullable
    public ItemPositionTuple getFirstPositionByActorId(int actorId) {
        ItemPositionTuple position = null;
        for(int i = 0; i < sections.size() && position == null; i++) {
            MenuNavigationActorObjects.MenuItem header = sections.get(i).getHeader();
            if (header != null && header.getActorId() != null) {
                // getActorId() returns an Integer, which is unboxed here for a numeric comparison
                // with the int. The null check just above prevents that unboxing from failing.
                if (header.getActorId() == actorId) position = new ItemPositionTuple(i, -1);
            }
            List<MenuNavigationActorObjects.MenuItem> items = sections.get(i).getChildItems();
            for (int ii = 0; ii < items.size() && position == null; ii++) {
                Integer actorIdInt = null;
                if (items.get(ii) != null) actorIdInt = items.get(ii).getActorId();
                if (actorIdInt != null && actorIdInt == actorId) position = new ItemPositionTuple(i, ii);
            }
        }
        return position;
    }

    /**
     * One closure instance is shared by every bound holder. On an item click that is not the
     * stored position, it stores the new position and rebinds all views so the old selection
     * clears. It then notifies listeners. Action clicks are forwarded to the listeners unchanged.
     */
    private SectionScrollView.OnClickClosure onClickItemClosure = new OnClickClosure<ClickAction>() {
        @Override
        public void onItemClick(ItemPositionTuple position) {
            if (MenuSectionScrollViewAdapter.this.selectedItemPosition == null || MenuSectionScrollViewAdapter.this.selectedItemPosition != position) {
                MenuSectionScrollViewAdapter.this.selectedItemPosition = position;
                MenuSectionScrollViewAdapter.this.sectionScrollView.onDataChanged();
                MenuSectionScrollViewAdapter.this.notifyOnClickListeners(position);
            }
        }

        @Override
        public void onActionClick(ClickAction clickAction) {
            MenuSectionScrollViewAdapter.this.notifyOnClickListeners(clickAction);
        }
    };

    /**
     * login is the only action, and it is sent when the logged-out profile header icon is tapped.
     */
    public enum ClickAction {
        login
    }

    /**
     * Looks up optional child views by id and null-checks each one before use, because a layout
     * may lack them. itemLayout is used without a check, so every layout inflated for these
     * holders must contain layout_menu_item.
     */
    public static class MenuViewHolder extends SectionScrollViewHolder implements View.OnClickListener {
        protected final View itemLayout;
        protected final SimpleDraweeView itemIcon;
        protected final TextView itemTitle;
        private final View itemDivider;
        private final TextView itemBadgeText;
        private MenuNavigationActorObjects.MenuItem actorInfo;
        /**
         * Created and registered only the first time this holder is bound to an item with a badge
         * id. Later rebinds keep the existing listener.
         */
        private UpdateBadgeListener updateBadgeListener = null;


        protected SectionScrollView.OnClickClosure onClickClosure;

        public MenuViewHolder(@Nonnull View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.layout_menu_item);
            itemIcon = (SimpleDraweeView)itemView.findViewById(R.id.simpledrawee_menu_item_icon);
            itemTitle = (TextView)itemView.findViewById(R.id.text_menu_item_title);
            itemDivider = itemView.findViewById(R.id.view_menu_item_divider);
            itemBadgeText = (TextView)itemView.findViewById(R.id.text_menu_item_badge_value);
        }

        @Override
        public void onClick(@Nonnull View v) {
            // Items without an actor id ignore clicks. The holder marks itself selected at once,
            // before the closure triggers the rebind that applies the stored selection.
            if (actorInfo.getActorId() != null) {
                setSelected(true);
                onClickClosure.onItemClick(getItemPositionTuple());
            }
        }

        @Override
        public void setShowDivider(boolean show) {
            if (itemDivider != null) {
                itemDivider.setVisibility(show ? View.VISIBLE : View.GONE);
                // Reads actorInfo.getParentSection(), so it must run after setActorInfo, which is
                // the order onBindItemViewHolder uses.
                itemDivider.setBackgroundColor(ColorUtils.parseColor(actorInfo.getParentSection().getDividerColor()));
            }
        }

        public void setActorInfo(@Nonnull ActorInfoTuple actorInfo) {
            // The cast means this base method only accepts MenuItem data. The header holders
            // override it with their own types.
            this.actorInfo = (MenuNavigationActorObjects.MenuItem)actorInfo;
            if (this.itemTitle != null) itemTitle.setText(this.actorInfo.getTitle());
            if (this.itemIcon != null) {
                Uri uri = Uri.parse(this.actorInfo.getIcon());
                this.itemIcon.setImageURI(uri);
            }
            // Selectors come from the parent section, so items without one keep the layout's
            // default styling.
            if (this.actorInfo.getParentSection() != null) setSelectors();
            itemLayout.setOnClickListener(this);
            if (this.actorInfo.getBadgeId() != null && this.updateBadgeListener == null) {
                updateBadgeListener = new UpdateBadgeListener() {
                    @Override
                    public void badgeUpdated(@Nonnull String badgeId, final int value) {
                        if (itemBadgeText != null) {
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    if (value > 0) {
                                        if (value > 999) {
                                            itemBadgeText.setText("999+");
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
                MenuNavigationActor.addBadgeListener(this.actorInfo.getBadgeId(), updateBadgeListener);
            }
        }

        protected void setSelectors() {
            // Each selector from the section is applied only when present, so state-dependent
            // background, text and icon colors come from the section data.
            if (this.actorInfo.getParentSection().getBackgroundSelector() != null) this.itemLayout.setBackground(this.actorInfo.getParentSection().getBackgroundSelector());
            if (this.itemTitle != null && this.actorInfo.getParentSection().getTextSelector() != null) this.itemTitle.setTextColor(this.actorInfo.getParentSection().getTextSelector());
            // The icon is tinted only when its class is exactly StatefullDraweeView. The
            // getClass() comparison excludes subclasses.
            if (this.itemIcon != null && this.itemIcon.getClass() == StatefullDraweeView.class && this.actorInfo.getParentSection().getIconSelector() != null) ((StatefullDraweeView)this.itemIcon).setColorStateList(this.actorInfo.getParentSection().getIconSelector());
            if (this.itemBadgeText != null && this.actorInfo.getBadgeId() != null) {
                this.itemBadgeText.setTextColor(ColorUtils.parseColor(this.actorInfo.getParentSection().getBadgeForegroundColor()));
                // getCurrent() gives the drawable currently drawn by the badge background, for
                // example the active state of a selector. The cast requires that drawable to be a
                // GradientDrawable so its fill can take the section's badge background color.
                GradientDrawable gradientDrawable = (GradientDrawable)this.itemBadgeText.getBackground().getCurrent();
                gradientDrawable.setColor(ColorUtils.parseColor(this.actorInfo.getParentSection().getBadgeBackgroundColor()));
            }
        }

        public void setSelected(boolean selected) {
            itemLayout.setSelected(selected);
        }

        public void setOnClickClosure(@Nonnull OnClickClosure onClickClosure) {
            this.onClickClosure = onClickClosure;
        }
    }

    /**
     * Does not call the base setActorInfo, so the base actorInfo field and badge listener stay
     * unset here. onClick is overridden to use profileActorInfo instead.
     */
    public static class MenuProfileViewHolder extends MenuViewHolder {
        private MenuNavigationActorObjects.ProfileHeader profileActorInfo;
        private final Handler uiThreadHandler;
        private ImageView arrowImage;
        private View itemView;
        private UpdateCurrentProfileListener updateCurrentProfileListener = null;

        public MenuProfileViewHolder(@Nonnull View itemView) {
            super(itemView);
            // Built from the item view's context main looper, so setColors runs on the UI thread
            // even though binding runs in the background.
            this.uiThreadHandler = new Handler(itemView.getContext().getMainLooper());
            this.arrowImage = (ImageView)itemView.findViewById(R.id.image_menu_item_profile_arrow);
            this.itemView = itemView;
        }

        @Override
        public void setActorInfo(@Nonnull final ActorInfoTuple actorInfo) {
            // Profile data is resolved off the UI thread; view updates are posted back.
            ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
                @Override
                public void run() {
                    backgroundSetActorInfo(actorInfo);
                }
            });
        }

        public void backgroundSetActorInfo(@Nonnull final ActorInfoTuple actorInfo) {
            // Runs on a background thread. Every view property change below is posted to the view
            // or to uiThreadHandler, while the profile lookups on UserProfileManager run on this
            // thread.
            this.profileActorInfo = (MenuNavigationActorObjects.ProfileHeader)actorInfo;
            if (this.itemTitle != null) {
                final String title = this.profileActorInfo.getTitle();
                this.itemTitle.post(new Runnable() {
                    @Override
                    public void run() {
                        itemTitle.setText(title);
                    }
                });
            }
            if (itemIcon != null) {
                // When logged in, the icon stops handling taps and its tint is cleared. It shows
                // the cached profile photo, center-cropped, if there is one. A generated icon,
                // when available, is set as both the placeholder and the failure image, so it
                // shows while the photo loads or when it fails.
                if (this.profileActorInfo.getUserLoggedIn()) {
                    this.itemIcon.setOnClickListener(null);
                    this.itemIcon.setClickable(false);
                    this.itemIcon.post(new Runnable() {
                        @Override
                        public void run() {
                            itemIcon.clearColorFilter();
                        }
                    });

                    Uri cachedPhotoUri = UserProfileManager.getInstance().getCurrentUserProfilePhotoUri(
                            getHolderView().getResources().getDimensionPixelSize(R.dimen.loading_small_user_avatar_size));
                    if (cachedPhotoUri != null) {
                        final Uri photoUri = cachedPhotoUri;
                        this.itemIcon.post(new Runnable() {
                            @Override
                            public void run() {
                                itemIcon.setImageURI("");
                                itemIcon.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
                                itemIcon.setImageURI(photoUri);
                            }
                        });
                    }

                    BitmapDrawable generatedIconCached = UserProfileManager.getInstance().getCurrentUserProfileGeneratedIcon(
                            getHolderView(),
                            getHolderView().getResources().getDimensionPixelSize(R.dimen.menu_item_profile_icon_width),
                            getHolderView().getResources().getDimensionPixelSize(R.dimen.menu_item_profile_generated_icon_textSize)
                    );
                    if (generatedIconCached != null) {
                        final BitmapDrawable userIcon = generatedIconCached;
                        itemIcon.post(new Runnable() {
                            @Override
                            public void run() {
                                itemIcon.getHierarchy().setPlaceholderImage(userIcon, ScalingUtils.ScaleType.FIT_CENTER);
                                itemIcon.getHierarchy().setFailureImage(userIcon, ScalingUtils.ScaleType.FIT_CENTER);
                            }
                        });
                    }


                } else {
                    // Uses a res: URI whose path is the drawable resource id, which is the form
                    // Fresco drawee views use to load a local resource.
                    final Uri uri = new Uri.Builder().scheme("res").path(String.valueOf(R.drawable.menu_profile_enter_icon)).build();
                    this.itemIcon.post(new Runnable() {
                        @Override
                        public void run() {
                            itemIcon.setImageURI(uri);
                        }
                    });
                }
            }
            // The arrow shows, and the whole row becomes clickable, only when the user is logged
            // in and the header has an actor id. When logged in without an actor id, the arrow is
            // hidden and no row listener is set here.
            if (this.profileActorInfo.getUserLoggedIn()) {
                if (this.profileActorInfo.getActorId() == null) {
                    this.arrowImage.post(new Runnable() {
                        @Override
                        public void run() {
                            arrowImage.setVisibility(View.GONE);
                        }
                    });
                } else {
                    this.arrowImage.post(new Runnable() {
                        @Override
                        public void run() {
                            arrowImage.setVisibility(View.VISIBLE);
                        }
                    });
                    this.itemView.setOnClickListener(this);
                }
            } else {
                if (this.itemIcon != null) {
                    // When logged out, tapping the icon sends ClickAction.login through the
                    // closure instead of selecting the row. The icon is also tinted with the
                    // header's foreground color.
                    this.itemIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onClickClosure.onActionClick(ClickAction.login);
                        }
                    });
                    this.itemIcon.post(new Runnable() {
                        @Override
                        public void run() {
                            itemIcon.setColorFilter(ColorUtils.parseColor(profileActorInfo.getForegroundColor()));
                        }
                    });
                }
            }
            this.uiThreadHandler.post(new Runnable() {
                @Override
                public void run() {
                    setColors();
                }
            });
            // Registered only once per holder. Each profile update calls setActorInfo again with
            // the last header data, which repeats the whole background lookup and reposts the view
            // changes.
            if (this.updateCurrentProfileListener == null) {
                this.updateCurrentProfileListener = new UpdateCurrentProfileListener() {
                    @Override
                    public void currentProfileUpdated() {
                        setActorInfo(profileActorInfo);
                    }
                };
                UserProfileManager.getInstance().addUpdateCurrentProfileListener(this.updateCurrentProfileListener);
            }
        }

        @Override
        public void onClick(@Nonnull View v) {
            // Uses profileActorInfo because this holder never fills the base actorInfo. Headers
            // without an actor id ignore clicks.
            if (this.profileActorInfo.getActorId() != null) {
                setSelected(true);
                onClickClosure.onItemClick(getItemPositionTuple());
            }
        }

        /**
         * Called through uiThreadHandler. It tints the title and arrow with the header's
         * foreground color and fills the row with its background color.
         */
        private void setColors() {
            if (this.itemTitle != null) this.itemTitle.setTextColor(ColorUtils.parseColor(this.profileActorInfo.getForegroundColor()));
            if (this.arrowImage != null) this.arrowImage.setColorFilter(ColorUtils.parseColor(this.profileActorInfo.getForegroundColor()), PorterDuff.Mode.SRC_IN);
            this.itemLayout.setBackgroundColor(ColorUtils.parseColor(this.profileActorInfo.getBackgroundColor()));
        }
    }

    /**
     * Shows a title and colors only. The row gets a click listener only when the header has an
     * actor id.
     */
    public static class MenuSubtitleViewHolder extends MenuViewHolder {
        private MenuNavigationActorObjects.SubtitleHeader subtitleActorInfo;

        public MenuSubtitleViewHolder(@Nonnull View itemView) {
            super(itemView);
        }

        @Override
        public void setActorInfo(@Nonnull ActorInfoTuple actorInfo) {
            // Binding runs on the calling thread, unlike the profile header.
            this.subtitleActorInfo = (MenuNavigationActorObjects.SubtitleHeader)actorInfo;
            if (this.itemTitle != null) this.itemTitle.setText(this.subtitleActorInfo.getTitle());
            if (this.subtitleActorInfo.getActorId() != null) {
                itemLayout.setOnClickListener(this);
            }
            setColors();
        }

        @Override
        public void onClick(@Nonnull View v) {
            if (this.subtitleActorInfo.getActorId() != null) {
                setSelected(true);
                onClickClosure.onItemClick(getItemPositionTuple());
            }
        }

        private void setColors() {
            if (this.itemTitle != null) this.itemTitle.setTextColor(ColorUtils.parseColor(this.subtitleActorInfo.getForegroundColor()));
            this.itemLayout.setBackgroundColor(ColorUtils.parseColor(this.subtitleActorInfo.getBackgroundColor()));
        }
    }

    /**
     * Shows an icon loaded from the header's icon URI, plus colors. The row gets a click listener
     * only when the header has an actor id.
     */
    public static class MenuLogoViewHolder extends MenuViewHolder {
        private MenuNavigationActorObjects.LogoHeader logoActorInfo;

        public MenuLogoViewHolder(@Nonnull View itemView) {
            super(itemView);
        }

        @Override
        public void setActorInfo(@Nonnull ActorInfoTuple actorInfo) {
            this.logoActorInfo = (MenuNavigationActorObjects.LogoHeader)actorInfo;
            if (this.itemIcon != null) {
                // Uri.parse runs on whatever string the header holds, and the drawee view then
                // loads that URI.
                Uri uri = Uri.parse(this.logoActorInfo.getIcon());
                this.itemIcon.setImageURI(uri);
            }
            if (this.logoActorInfo.getActorId() != null) {
                itemLayout.setOnClickListener(this);
            }
            setColors();
        }

        @Override
        public void onClick(@Nonnull View v) {
            if (this.logoActorInfo.getActorId() != null) {
                setSelected(true);
                onClickClosure.onItemClick(getItemPositionTuple());
            }
        }

        private void setColors() {
            if (this.itemTitle != null) this.itemTitle.setTextColor(ColorUtils.parseColor(this.logoActorInfo.getForegroundColor()));
            this.itemLayout.setBackgroundColor(ColorUtils.parseColor(this.logoActorInfo.getBackgroundColor()));
        }
    }
}
