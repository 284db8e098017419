/*
 * Binds one news catalog card: it copies fields of a NewsCatalogItem (title, subtitle, tags,
 * image, publish date) and settings of its NewsCatalogActor parent into the card's views, and
 * sends four click targets to navigation, like and favorite actions. Setters and the parent's
 * change callback set bits in mDirtyFlags under a lock. requestRebind later runs executeBindings,
 * which takes and clears those bits, computes only the values the bits call for, and pushes them
 * into the views. Bit 0x1 marks the parent, 0x2 the item and 0x4 a full rebind. Higher bits exist
 * only inside executeBindings, where they record which side of each condition was taken.
 */
package com.garnetec.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garnetec.core.BR;
import com.garnetec.core.R;
import com.garnetec.core.binding.BindingAdapters;
import com.garnetec.core.dal.FavoritesManager;
import com.garnetec.core.dal.RatingsManager;
import com.garnetec.core.utilities.comments.CommentsManager;
import com.garnetec.core.utilities.viewtracking.ObjectViewsManager;

import java.util.Date;

public class PartialNewsCatalogItemBindingImpl extends PartialNewsCatalogItemBinding implements com.garnetec.core.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has no nested bindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, mapped to their slot in the bindings array;
     * 18 and 19 are the last two of the 20 slots that mapBindings fills.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.image_news_catalog_item_tags, 18);
        sViewsWithIds.put(R.id.image_comments_icon, 19);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Views reached only through this class, each cast from the bindings index its name carries,
     * e.g. mboundView12 comes from bindings[12].
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.RelativeLayout mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.view.View mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback104;
    /**
     * Click listeners built in the constructor; each forwards to _internalCallbackOnClick with a
     * fixed source id (mCallback103 uses 1, mCallback104 2, mCallback105 3, mCallback106 4), and
     * that id picks the action.
     */
    private final android.view.View.OnClickListener mCallback105;
    private final android.view.View.OnClickListener mCallback106;
    private final android.view.View.OnClickListener mCallback103;

    /**
     * mapBindings walks the root's view tree and fills a 20-slot array, using sViewsWithIds for
     * the two id-only views, before the private constructor picks the views out by index.
     */
    public PartialNewsCatalogItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private PartialNewsCatalogItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields: only itemParent is observed, under local
        // field id 0 as used by setItemParent and onFieldChange. Each cast expects the layout to
        // hold that view type at that index, otherwise a ClassCastException is thrown.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[6]
            , (com.garnetec.core.controls.StatefullDraweeView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing the tags that mapBindings used to find bound views frees them for other uses;
        // the two id-only views in slots 18 and 19 keep theirs.
        this.imageAddToFavorites.setTag(null);
        this.imageLikeIcon.setTag(null);
        this.layoutAddToFavorites.setTag(null);
        this.linearNewsCatalogItemTags.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.RelativeLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.simpledraweeNewsCatalogItemImage.setTag(null);
        this.textNewsCatalogItemPublishedAtTime.setTag(null);
        this.textNewsCatalogItemSubtitle.setTag(null);
        this.textNewsCatalogItemTags.setTag(null);
        this.textNewsCatalogItemTitle.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback104 = new com.garnetec.core.generated.callback.OnClickListener(this, 2);
        mCallback105 = new com.garnetec.core.generated.callback.OnClickListener(this, 3);
        mCallback106 = new com.garnetec.core.generated.callback.OnClickListener(this, 4);
        mCallback103 = new com.garnetec.core.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial mDirtyFlags with 0x4 and schedules the first
        // executeBindings, so every view gets its first values and the listeners and aspect ratio,
        // which are set only under 0x4, are installed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: pending 0x1 or 0x2 bits are dropped, because 0x4 alone
                // enters every branch (0x7, 0x6, 0x5) that those bits would.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit waits for executeBindings; there are no child bindings to
            // ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by BR id; a wrong-typed variable for a known id fails at the cast, and an
        // unknown id changes nothing and returns false.
        if (BR.item == variableId) {
            setItem((com.garnetec.core.dal.dto.NewsCatalogItem) variable);
        }
        else if (BR.itemParent == variableId) {
            setItemParent((com.garnetec.core.mvna.navigationactors.NewsCatalogActor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.garnetec.core.dal.dto.NewsCatalogItem Item) {
        // The item is not registered for change tracking, so later edits to the same object reach
        // the views only after another setItem or invalidateAll.
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 drives every item-derived block of executeBindings (those testing 0x6) as
            // well as the shared 0x7 block.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setItemParent(@Nullable com.garnetec.core.mvna.navigationactors.NewsCatalogActor ItemParent) {
        // Registers the parent as observable local field 0 before storing it, so its change
        // notifications come back through onFieldChange.
        updateRegistration(0, ItemParent);
        this.mItemParent = ItemParent;
        synchronized(this) {
            // Bit 0x1 drives the parent-only blocks (0x5), such as rating visibility, plus the
            // shared 0x7 block.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemParent);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field, so any other id returns false and no rebind
        // happens.
        switch (localFieldId) {
            case 0 :
                return onChangeItemParent((com.garnetec.core.mvna.navigationactors.NewsCatalogActor) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemParent(com.garnetec.core.mvna.navigationactors.NewsCatalogActor ItemParent, int fieldId) {
        // Only a whole-object notification (BR._all) marks the parent dirty; a notification for a
        // single property returns false and leaves the views unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change made while views are updated
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garnetec.core.dal.dto.NewsCatalogItem item = mItem;
        // Defaults hold when a source is null or its block is skipped: strings stay null, booleans
        // false, and visibilities 0, which equals View.VISIBLE.
        int itemAccentColor = 0;
        com.garnetec.core.mvna.navigationactors.NewsCatalogActor itemParent = mItemParent;
        java.lang.String itemCollectionName = null;
        java.lang.String itemTagTitles = null;
        java.lang.String itemSubtitle = null;
        java.lang.String itemTitle = null;
        java.lang.String itemImageFileId = null;
        Date itemPublishedAtDate = null;
        boolean itemParentRatingEnabled = false;
        boolean itemParentFavoritesEnabled = false;
        boolean favoritesEnabledForCollection = false;
        boolean commentsEnabledForCollectionAndItem = false;
        boolean showEnabledForCollection = false;
        boolean itemTagTitlesJavaLangObjectNull = false;
        boolean itemSubtitleJavaLangObjectNull = false;
        boolean itemTitleJavaLangObjectNull = false;
        boolean itemImageFileIdJavaLangObjectNull = false;
        boolean itemPublishedAtDateJavaLangObjectNull = false;
        boolean itemPublishedAtDateNotNull = false;
        boolean itemSubtitleEmpty = false;
        boolean itemTitleEmpty = false;
        boolean itemSubtitleNullOrEmpty = false;
        boolean itemTitleNullOrEmpty = false;
        boolean ratingOrCommentsEnabled = false;
        boolean ratingCommentsOrFavoritesEnabled = false;
        boolean anyCounterEnabled = false;
        int favoritesEnabledForCollectionViewVISIBLEViewGONE = 0;
        int commentsEnabledViewVISIBLEViewGONE = 0;
        int itemTagsVisibility = 0;
        int itemImageViewGONEViewVISIBLE = 0;
        int itemPublishedAtDateViewGONEViewVISIBLE = 0;
        int itemParentRatingEnabledViewVISIBLEViewGONE = 0;
        int itemSubtitleViewGONEViewVISIBLE = 0;
        int itemTitleViewGONEViewVISIBLE = 0;
        int countersViewVISIBLEViewGONE = 0;

        // Any of the three low bits enters here; inner blocks narrow to item-driven values (0x6)
        // or parent-driven values (0x5).
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {

                // With a null item the strings stay null, so image, title, subtitle and tags end
                // up hidden and the managers below receive a null collection name.
                if (item != null) {
                    // read item.collectionName
                    itemCollectionName = item.getCollectionName();
                    // read item.tagTitles
                    itemTagTitles = item.getTagTitles();
                    // read item.subtitle
                    itemSubtitle = item.getSubtitle();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.imageFileId
                    itemImageFileId = item.getImageFileId();
                }

                // read FavoritesManager.getInstance().isEnabledForCollection(item.collectionName)
                favoritesEnabledForCollection = FavoritesManager.getInstance().isEnabledForCollection(itemCollectionName);
                // read CommentsManager.getInstance().isEnabledForCollectionAndItem(item.collectionName, item)
                commentsEnabledForCollectionAndItem = CommentsManager.getInstance().isEnabledForCollectionAndItem(itemCollectionName, item);
                // read item.tagTitles != null
                itemTagTitlesJavaLangObjectNull = (itemTagTitles) != (null);
                // read item.subtitle == null
                itemSubtitleJavaLangObjectNull = (itemSubtitle) == (null);
                // read item.title == null
                itemTitleJavaLangObjectNull = (itemTitle) == (null);
                // read item.imageFileId == null
                itemImageFileIdJavaLangObjectNull = (itemImageFileId) == (null);
                // Bits from 0x8 upward are never set by the setters; this method sets one bit of
                // each pair to record a condition's outcome, and later blocks test some of them to
                // decide whether a further value must be read.
                if((dirtyFlags & 0x6L) != 0) {
                    if(favoritesEnabledForCollection) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(commentsEnabledForCollectionAndItem) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(itemTagTitlesJavaLangObjectNull) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(itemSubtitleJavaLangObjectNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(itemTitleJavaLangObjectNull) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(itemImageFileIdJavaLangObjectNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                favoritesEnabledForCollectionViewVISIBLEViewGONE = (favoritesEnabledForCollection) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                commentsEnabledViewVISIBLEViewGONE = (commentsEnabledForCollectionAndItem) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // Tags show for any non-null tagTitles, even an empty string, while title and
                // subtitle also hide when empty.
                itemTagsVisibility = (itemTagTitlesJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // The image hides only when imageFileId is null; any non-null id keeps it visible.
                itemImageViewGONEViewVISIBLE = (itemImageFileIdJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            }

            // publishedAtDate is read for any low bit, not only 0x2, because
            // setObjectReadIndicator in the 0x7 group needs to know whether it is null even when
            // only the parent changed.
            if (item != null) {
                // read item.publishedAtDate
                itemPublishedAtDate = item.getPublishedAtDate();
            }
            // A null parent leaves rating disabled and the accent color 0.
            if (itemParent != null) {
                // read itemParent.isRatingEnabled()
                itemParentRatingEnabled = itemParent.isRatingEnabled();
                // read itemParent.getAccentColor()
                itemAccentColor = itemParent.getAccentColor();
            }
            if((dirtyFlags & 0x7L) != 0) {
                // Bit 0x20000 (rating off) is what triggers the comments check below; with rating
                // on, ratingOrCommentsEnabled is already true and the comments result is not
                // needed.
                if(itemParentRatingEnabled) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemParentRatingEnabled) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                // read item.publishedAtDate == null
                itemPublishedAtDateJavaLangObjectNull = (itemPublishedAtDate) == (null);
                if((dirtyFlags & 0x6L) != 0) {
                    if(itemPublishedAtDateJavaLangObjectNull) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                // The time label is hidden when the date is null.
                itemPublishedAtDateViewGONEViewVISIBLE = (itemPublishedAtDateJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            }
            // read item.publishedAtDate != null
            itemPublishedAtDateNotNull = (itemPublishedAtDate) != (null);
            if ((dirtyFlags & 0x5L) != 0) {
                itemParentRatingEnabledViewVISIBLEViewGONE = (itemParentRatingEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
        }
        // comments availability is only needed when rating is disabled
        if ((dirtyFlags & 0x20000L) != 0) {
            // Read again because on a parent-only pass (dirtyFlags 0x1) the 0x6 block was skipped,
            // leaving itemCollectionName null and the comments flag false; with rating off such a
            // pass reaches here and gets both fresh from the item.
            if (item != null) {
                // read item.collectionName
                itemCollectionName = item.getCollectionName();
            }
            // read CommentsManager.getInstance().isEnabledForCollectionAndItem(item.collectionName, item)
            commentsEnabledForCollectionAndItem = CommentsManager.getInstance().isEnabledForCollectionAndItem(itemCollectionName, item);
            if((dirtyFlags & 0x6L) != 0) {
                if(commentsEnabledForCollectionAndItem) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // Bit 0x800 means the subtitle is non-null, so isEmpty can run; for a null subtitle
        // itemSubtitleEmpty stays false and the null check alone decides.
        if ((dirtyFlags & 0x800L) != 0) {
            if (itemSubtitle != null) {
                // read item.subtitle.isEmpty()
                itemSubtitleEmpty = itemSubtitle.isEmpty();
            }
        }
        // Same as for the subtitle: bit 0x8000000 means the title is non-null, so isEmpty is safe
        // to call.
        if ((dirtyFlags & 0x8000000L) != 0) {
            if (itemTitle != null) {
                // read item.title.isEmpty()
                itemTitleEmpty = itemTitle.isEmpty();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: subtitle "" is non-null, sets 0x800, isEmpty gives true, so
            // itemSubtitleNullOrEmpty is true and the subtitle becomes GONE; a subtitle "Sport"
            // makes it VISIBLE.
            itemSubtitleNullOrEmpty = (itemSubtitleJavaLangObjectNull) ? (true) : (itemSubtitleEmpty);
            itemTitleNullOrEmpty = (itemTitleJavaLangObjectNull) ? (true) : (itemTitleEmpty);
            if((dirtyFlags & 0x6L) != 0) {
                if(itemSubtitleNullOrEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(itemTitleNullOrEmpty) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
            itemSubtitleViewGONEViewVISIBLE = (itemSubtitleNullOrEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            itemTitleViewGONEViewVISIBLE = (itemTitleNullOrEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // These ternaries act as short-circuit ORs: each later term is read only when its
            // trigger bit shows that the earlier terms were false.
            ratingOrCommentsEnabled = (itemParentRatingEnabled) ? (true) : (commentsEnabledForCollectionAndItem);
            if((dirtyFlags & 0x7L) != 0) {
                if(ratingOrCommentsEnabled) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // Bit 0x80 means neither rating nor comments is on, so the parent's favorites setting
        // decides next; with a null parent it stays false.
        if ((dirtyFlags & 0x80L) != 0) {
            if (itemParent != null) {
                // read itemParent.isFavoritesEnabled()
                itemParentFavoritesEnabled = itemParent.isFavoritesEnabled();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ratingCommentsOrFavoritesEnabled = (ratingOrCommentsEnabled) ? (true) : (itemParentFavoritesEnabled);
            if((dirtyFlags & 0x7L) != 0) {
                if(ratingCommentsOrFavoritesEnabled) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
        }
        // Bit 0x80000 means rating, comments and favorites are all off; only then is
        // ObjectViewsManager asked whether view counts are shown for the collection.
        if ((dirtyFlags & 0x80000L) != 0) {
            if (item != null) {
                // read item.collectionName
                itemCollectionName = item.getCollectionName();
            }
            // read ObjectViewsManager.getInstance().isShowEnabledForCollection(item.collectionName)
            showEnabledForCollection = ObjectViewsManager.getInstance().isShowEnabledForCollection(itemCollectionName);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: rating, comments and parent favorites off but show enabled gives VISIBLE
            // for the counters (mboundView8 and mboundView9); all four off gives GONE.
            anyCounterEnabled = (ratingCommentsOrFavoritesEnabled) ? (true) : (showEnabledForCollection);
            if((dirtyFlags & 0x7L) != 0) {
                if(anyCounterEnabled) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            countersViewVISIBLEViewGONE = (anyCounterEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // The favorite, like, comment and read adapters get both item and parent and run on
            // any low bit, so they follow changes to either; colors and drawables are looked up
            // from resources on each pass.
            BindingAdapters.setFavoriteItem(this.imageAddToFavorites, item, getColorFromResource(this.imageAddToFavorites, R.color.nca_fav_icon_active_color), itemParent, AppCompatResources.getDrawable(this.imageAddToFavorites.getContext(), R.drawable.ic_add_to_favorites_bookmark), AppCompatResources.getDrawable(this.imageAddToFavorites.getContext(), R.drawable.ic_remove_from_favorites_bookmark));
            BindingAdapters.setLikeItemIcon(this.imageLikeIcon, item, itemParent, getColorFromResource(this.imageLikeIcon, R.color.sfa_like_icon_active_color), getColorFromResource(this.imageLikeIcon, R.color.sfa_like_icon_color), (java.lang.Boolean) null);
            BindingAdapters.setLikeItemCount(this.mboundView12, item, itemParent, getColorFromResource(this.mboundView12, R.color.sfa_like_icon_active_color), getColorFromResource(this.mboundView12, R.color.sfa_item_like_count_color), (java.lang.Boolean) null);
            BindingAdapters.setCommentsItemCount(this.mboundView14, item, itemParent, (java.lang.Boolean) null);
            BindingAdapters.setObjectReadCount(this.mboundView17, item, itemParent, true);
            // The read indicator uses the parent's accent color and whether a publish date exists.
            BindingAdapters.setObjectReadIndicator(this.mboundView2, item, itemParent, itemAccentColor, itemPublishedAtDateNotNull);
            this.mboundView8.setVisibility(countersViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(countersViewVISIBLEViewGONE);
        }
        // Listeners and the image aspect ratio depend on no variable, so they are applied only on
        // a full rebind (0x4), such as the one the constructor requests.
        if ((dirtyFlags & 0x4L) != 0) {
            this.layoutAddToFavorites.setOnClickListener(mCallback106);
            this.mboundView0.setOnClickListener(mCallback103);
            this.mboundView10.setOnClickListener(mCallback104);
            this.mboundView13.setOnClickListener(mCallback105);
            com.garnetec.core.binding.BindingAdapters.setAspectRatio(this.simpledraweeNewsCatalogItemImage, 1.776f);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The favorites button follows FavoritesManager for the item's collection, while the
            // counters row uses the parent's isFavoritesEnabled.
            this.layoutAddToFavorites.setVisibility(favoritesEnabledForCollectionViewVISIBLEViewGONE);
            this.linearNewsCatalogItemTags.setVisibility(itemTagsVisibility);
            // The comments layout and its count share one visibility, taken from CommentsManager
            // for the collection and item.
            this.mboundView13.setVisibility(commentsEnabledViewVISIBLEViewGONE);
            this.mboundView14.setVisibility(commentsEnabledViewVISIBLEViewGONE);
            this.simpledraweeNewsCatalogItemImage.setVisibility(itemImageViewGONEViewVISIBLE);
            com.garnetec.core.binding.BindingAdapters.setImageId(this.simpledraweeNewsCatalogItemImage, itemImageFileId, (java.lang.Boolean) null, (java.lang.Boolean) null);
            this.textNewsCatalogItemPublishedAtTime.setVisibility(itemPublishedAtDateViewGONEViewVISIBLE);
            com.garnetec.core.binding.BindingAdapters.setPublishedAtDate(this.textNewsCatalogItemPublishedAtTime, itemPublishedAtDate);
            TextViewBindingAdapter.setText(this.textNewsCatalogItemSubtitle, itemSubtitle);
            this.textNewsCatalogItemSubtitle.setVisibility(itemSubtitleViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.textNewsCatalogItemTags, itemTagTitles);
            TextViewBindingAdapter.setText(this.textNewsCatalogItemTitle, itemTitle);
            this.textNewsCatalogItemTitle.setVisibility(itemTitleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The rating layout and like count follow the parent's rating setting and change only
            // when the parent changed or on a full rebind.
            this.mboundView10.setVisibility(itemParentRatingEnabledViewVISIBLEViewGONE);
            this.mboundView12.setVisibility(itemParentRatingEnabledViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each listener in the constructor; mItem and mItemParent are
        // read at click time, so the currently bound values are used.
        switch(sourceId) {
            case 1: {
                // item
                com.garnetec.core.dal.dto.NewsCatalogItem item1 = mItem;
                // itemParent
                com.garnetec.core.mvna.navigationactors.NewsCatalogActor itemParent1 = mItemParent;
                // itemParent != null
                boolean itemParentJavaLangObjectNull1 = (itemParent1) != (null);

                // Card tap: without a parent there is no navigation controller, so the tap does
                // nothing.
                if (itemParentJavaLangObjectNull1) {
                    // read com.garnetec.core.mvna.navigationactors.NewsPageActor.navigate(itemParent.navigationController, item)
                    com.garnetec.core.mvna.navigationactors.NewsPageActor.navigate(itemParent1.getNavigationController(), item1);
                }
                break;
            }
            case 2: {
                // item
                com.garnetec.core.dal.dto.NewsCatalogItem item2 = mItem;
                // RatingsManager.getInstance() != null
                boolean ratingsManagerJavaLangObjectNull = false;

                // Like toggle on the rating layout, called only when RatingsManager.getInstance()
                // is non-null; the current item is passed as it is, possibly null.
                ratingsManagerJavaLangObjectNull = (RatingsManager.getInstance()) != (null);
                if (ratingsManagerJavaLangObjectNull) {
                    RatingsManager.getInstance().toggleLikeState(item2);
                }
                break;
            }
            case 3: {
                // item
                com.garnetec.core.dal.dto.NewsCatalogItem item4 = mItem;
                // itemParent
                com.garnetec.core.mvna.navigationactors.NewsCatalogActor itemParent2 = mItemParent;
                // itemParent != null
                boolean itemParentJavaLangObjectNull2 = (itemParent2) != (null);

                // A comments tap opens the same news page as a card tap but passes true as the
                // extra argument.
                if (itemParentJavaLangObjectNull2) {
                    // read com.garnetec.core.mvna.navigationactors.NewsPageActor.navigate(itemParent.navigationController, item, true)
                    com.garnetec.core.mvna.navigationactors.NewsPageActor.navigate(itemParent2.getNavigationController(), item4, true);
                }
                break;
            }
            case 4: {
                // item
                com.garnetec.core.dal.dto.NewsCatalogItem item5 = mItem;
                // read FavoritesManager.getInstance() != null
                boolean favoritesManagerJavaLangObjectNull = com.garnetec.core.dal.FavoritesManager.getInstance() != null;

                // A favorites tap toggles the item's favorite state, only when FavoritesManager
                // has an instance.
                if (favoritesManagerJavaLangObjectNull) {
                    // read FavoritesManager.getInstance().toggleFavState(item)
                    com.garnetec.core.dal.FavoritesManager.getInstance().toggleFavState(item5);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
