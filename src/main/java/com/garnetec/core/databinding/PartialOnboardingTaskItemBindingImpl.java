/*
 * Binds one onboarding task row: a task list item and the list's actor view feed the title,
 * points, status text, icons, colours and the add-to-favourites block, and a tap on the row asks
 * the actor view to navigate to the item. Setters and change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, reads
 * values only for the dirty parts and writes them to the views. Bits 0x1, 0x2, 0x4 and 0x8 mark
 * the item, the actor view's navigation actor, the actor view and a full invalidation. Higher bits
 * are set only inside executeBindings to record which branch of a condition was taken, so later
 * steps read only the values that branch needs.
 */
package com.garnetec.core.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garnetec.core.BR;
import com.garnetec.core.R;
import com.garnetec.core.binding.BindingAdapters;
import com.garnetec.core.dal.dto.OnboardingTaskItem;
import com.garnetec.core.generated.callback.OnClickListener;
import com.garnetec.core.mvna.actorviews.OnboardingTaskListActorView;
import com.garnetec.core.mvna.actorviews.adapters.dto.OnboardingTaskListItem;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;

/**
 * Implements OnClickListener.Listener so the click listener built with source id 1 calls back into
 * _internalCallbackOnClick.
 */
public class PartialOnboardingTaskItemBindingImpl extends PartialOnboardingTaskItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // relative_task_points_block has an id but no binding expression, so it is mapped to slot
        // 8 only so it can be handed to the base class as a field.
        sViewsWithIds.put(R.id.relative_task_points_block, 8);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback127;

    public PartialOnboardingTaskItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-slot array: slots 0 to 7 come from the layout's bound views and
        // slot 8 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PartialOnboardingTaskItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed slots: slot 0 for the item and slot 1 for the actor
        // view's navigation actor, matching the ids handled in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The tags used to locate views during mapping are reset to null once each view is stored
        // in its field.
        this.imageAddToFavorites.setTag(null);
        this.imageTaskPoints.setTag(null);
        this.imageTaskStatus.setTag(null);
        this.layoutAddToFavorites.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textTaskPointsCount.setTag(null);
        this.textTaskStatusInfo.setTag(null);
        this.textTaskTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback127 = new OnClickListener(this, 1);
        // invalidateAll comes after the click listener is created because the first bind pass
        // attaches mCallback127 to the root under bit 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set, yet every mask tested in executeBindings includes it directly
                // or through the branch bits it leads to, so one pass refreshes every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts with all bits set, so this reports pending work until the first
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown variable ids fall through and return false, telling the caller that this layout
        // does not declare that variable.
        if (BR.item == variableId) {
            setItem((com.garnetec.core.mvna.actorviews.adapters.dto.OnboardingTaskListItem) variable);
        }
        else if (BR.actorView == variableId) {
            setActorView((com.garnetec.core.mvna.actorviews.OnboardingTaskListActorView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.garnetec.core.mvna.actorviews.adapters.dto.OnboardingTaskListItem Item) {
        // Moves the observer from the previous item to this one, so only the current item's
        // notifications reach onFieldChange with slot 0; a null item just drops the observer.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setActorView(@Nullable com.garnetec.core.mvna.actorviews.OnboardingTaskListActorView ActorView) {
        // The actor view itself is not observed; only its navigation actor is registered, during
        // executeBindings, so other changes inside it show only after another setActorView or a
        // full invalidation.
        this.mActorView = ActorView;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.actorView);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; any slot other than 0 or 1 reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.garnetec.core.mvna.actorviews.adapters.dto.OnboardingTaskListItem) object, fieldId);
            case 1 :
                return onChangeActorViewNavigationActor((com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.garnetec.core.mvna.actorviews.adapters.dto.OnboardingTaskListItem Item, int fieldId) {
        // Only a whole-object change (BR._all) marks the item dirty; a single-property
        // notification returns false and leaves the views as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActorViewNavigationActor(com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor ActorViewNavigationActor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 is tested only inside mask 0xf, so a navigation actor change
                    // re-registers the actor and rebinds the favourite icon without touching
                    // texts, colours or icons.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving while views are being
            // written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so the whole pass works on one item and one actor view
        // even if a setter runs meanwhile.
        OnboardingTaskListItem item = mItem;
        OnboardingTaskListActorView actorView = mActorView;
        boolean actorViewFavoritesOnly = false;
        boolean itemComplete = false;
        boolean notActorViewFavoritesOnly = false;
        BaseNavigationActor actorViewNavigationActor = null;
        java.lang.String itemTaskPointsCount = null;
        OnboardingTaskItem itemOnboardingTaskItem = null;
        Drawable itemTaskPointsIcon = null;
        Drawable itemTaskStatusIcon = null;
        java.lang.String itemTaskTitle = null;
        int layoutAddToFavoritesVisibility = 0;
        java.lang.String itemTaskStatusInfo = null;
        boolean itemTaskStatusInfoIsNull = false;
        java.lang.String itemBlockInfo = null;
        boolean itemCompleteAndNotFavoritesOnly = false;
        int textTaskTitleColor = 0;
        int actorViewAccentSecondaryColor = 0;
        int textTaskPointsCountColor = 0;
        java.lang.String textTaskStatusInfoText = null;
        boolean itemTaskStatusInfoEmpty = false;
        int textTaskStatusInfoColor = 0;
        int textTaskStatusInfoVisibility = 0;

        // Example: after setItem alone the flags are 0x1. Both 0x1 & 0xd and 0x1 & 0x9 are
        // non-zero, so icons, colours, texts and status info are recomputed. 0x1 & 0xc is zero, so
        // the add-to-favourites visibility is left untouched.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {
                    java.lang.Boolean itemIsComplete = null;

                    // With a null item the icons stay null and isComplete stays null, which
                    // safeUnbox below turns into false.
                    if (item != null) {
                        // read item.isComplete()
                        itemIsComplete = item.isComplete();
                        // read item.getTaskPointsIcon(actorView)
                        itemTaskPointsIcon = item.getTaskPointsIcon(actorView);
                        // read item.getTaskStatusIcon(actorView)
                        itemTaskStatusIcon = item.getTaskStatusIcon(actorView);
                    }
                    if (actorView != null) {
                        // read actorView.isFavoritesOnly()
                        actorViewFavoritesOnly = actorView.isFavoritesOnly();
                    }


                    // 0x20000 (favourites only) later selects reading getBlockInfo and 0x10000
                    // selects getTaskStatusInfo, so only the text that will be shown is fetched.
                    if ((dirtyFlags & 0xdL) != 0) {
                        if (actorViewFavoritesOnly) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }
                    // read ViewDataBinding.safeUnbox(item.isComplete())
                    itemComplete = ViewDataBinding.safeUnbox(itemIsComplete);
                    // read !actorView.isFavoritesOnly()
                    notActorViewFavoritesOnly = !actorViewFavoritesOnly;


                    // 0x8000 marks a complete item, the only case in which the accent colour is
                    // read for the points count colour.
                    if ((dirtyFlags & 0xdL) != 0) {
                        if (itemComplete) {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x4000L;
                        }
                    }


                    if ((dirtyFlags & 0xdL) != 0) {
                        // 0x80 (not favourites only) enables the null and empty checks on the
                        // status info; in favourites-only mode 0x40 is set and those checks are
                        // skipped.
                        if (notActorViewFavoritesOnly){
                                dirtyFlags |= 0x80L;
                        }
                        else{
                                dirtyFlags |= 0x40L;
                        }
                    }
            }
                // The row's task and the navigation actor are read for any input bit, including
                // 0x2, because both feed the favourite icon binding.
                if (item != null) {
                    // read item.getOnboardingTaskItem()
                    itemOnboardingTaskItem = item.getOnboardingTaskItem();
                }
                if (actorView != null) {
                    // read actorView.getNavigationActor()
                    actorViewNavigationActor = actorView.getNavigationActor();
                }
            // Re-registers slot 1 on every pass so the observer follows the actor view's current
            // navigation actor, or is dropped when there is none.
            updateRegistration(1, actorViewNavigationActor);

            if ((dirtyFlags & 0x9L) != 0) {

                    if (item != null) {
                        // read item.getTaskPointsCount()
                        itemTaskPointsCount = item.getTaskPointsCount();
                        // read item.getTaskTitle()
                        itemTaskTitle = item.getTaskTitle();
                    }
            }

            // A null actor view leaves allowShowFavIcons false, so the add-to-favourites layout
            // becomes GONE.
            if ((dirtyFlags & 0xcL) != 0) {
                    boolean actorViewAllowShowFavIcons = false;

                    if (actorView != null) {
                        // read actorView.allowShowFavIcons()
                        actorViewAllowShowFavIcons = actorView.allowShowFavIcons();
                    }


                    if ((dirtyFlags & 0xcL) != 0) {
                        if (actorViewAllowShowFavIcons) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }
                // read actorView.allowShowFavIcons() ? View.VISIBLE : View.GONE
                layoutAddToFavoritesVisibility = ((actorViewAllowShowFavIcons) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // 0x30080 combines 0x10000, 0x20000 and 0x80: the status info is read outside
        // favourites-only mode and the block info inside it.
        if ((dirtyFlags & 0x30080L) != 0) {

                if ((dirtyFlags & 0x10080L) != 0) {

                        if (item != null) {
                            // read item.getTaskStatusInfo()
                            itemTaskStatusInfo = item.getTaskStatusInfo();
                        }


                        // A null status info sets 0x20 and counts as empty at once; a non-null one
                        // sets 0x10 so that isEmpty is called on it further down.
                        if ((dirtyFlags & 0x80L) != 0) {

                                // read item.getTaskStatusInfo() == null
                                itemTaskStatusInfoIsNull = (itemTaskStatusInfo == null);
                            if((dirtyFlags & 0x80L) != 0) {
                                if(itemTaskStatusInfoIsNull) {
                                        dirtyFlags |= 0x20L;
                                }
                                else {
                                        dirtyFlags |= 0x10L;
                                }
                            }
                        }
                }


                if ((dirtyFlags & 0x20000L) != 0) {

                        if (item != null) {
                            // read item.getBlockInfo()
                            itemBlockInfo = item.getBlockInfo();
                        }
                }
        }

        // Example: a complete item outside favourites-only mode gives true here and the title uses
        // otla_passive_task_title_color; an incomplete item, or favourites-only mode, keeps
        // otla_title_color.
        if ((dirtyFlags & 0xdL) != 0) {

                // read ViewDataBinding.safeUnbox(item.isComplete()) ? !actorView.isFavoritesOnly() : false
                itemCompleteAndNotFavoritesOnly = ((itemComplete) ? (notActorViewFavoritesOnly) : (false));
            if((dirtyFlags & 0xdL) != 0) {
                if(itemCompleteAndNotFavoritesOnly) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
            }
            textTaskTitleColor = getColorFromResource(textTaskTitle, ((itemCompleteAndNotFavoritesOnly) ? (R.color.otla_passive_task_title_color) : (R.color.otla_title_color)));
        }

        // The accent colour is fetched only for a complete item; a null actor view leaves it 0.
        if ((dirtyFlags & 0x8000L) != 0) {

                if (actorView != null) {
                    // read actorView.getAccentSecondaryColor()
                    actorViewAccentSecondaryColor = actorView.getAccentSecondaryColor();
                }
        }

        // Example: a complete item with accent colour A gives a points colour of A, while an
        // incomplete one resolves otla_passive_task_points_color. The status text is the block
        // info in favourites-only mode and the task status info otherwise.
        if ((dirtyFlags & 0xdL) != 0) {

                // read ViewDataBinding.safeUnbox(item.isComplete()) ? actorView.getAccentSecondaryColor() : @color/otla_passive_task_points_color
                textTaskPointsCountColor = ((itemComplete) ? (actorViewAccentSecondaryColor) : (getColorFromResource(textTaskPointsCount, R.color.otla_passive_task_points_color)));
                // read actorView.isFavoritesOnly() ? item.getBlockInfo() : item.getTaskStatusInfo()
                textTaskStatusInfoText = ((actorViewFavoritesOnly) ? (itemBlockInfo) : (itemTaskStatusInfo));
        }

        // 0x200 marks complete-and-not-favourites-only, where the status text also takes the
        // accent colour, so the colour is read here as well.
        if ((dirtyFlags & 0x200L) != 0) {

                if (actorView != null) {
                    // read actorView.getAccentSecondaryColor()
                    actorViewAccentSecondaryColor = actorView.getAccentSecondaryColor();
                }
        }

        // Only a non-null status info outside favourites-only mode reaches isEmpty; null was
        // already handled through 0x20.
        if ((dirtyFlags & 0x10L) != 0) {

                if (itemTaskStatusInfo != null) {
                    // read item.getTaskStatusInfo().isEmpty()
                    itemTaskStatusInfoEmpty = itemTaskStatusInfo.isEmpty();
                }
        }

        // With 0x80 set, a null status info counts as empty; when 0x80 is clear the empty flag is
        // forced to false.
        if ((dirtyFlags & 0x80L) != 0) {

                if (itemTaskStatusInfoIsNull) {
                    itemTaskStatusInfoEmpty = true;
                }
        }
        else {
                itemTaskStatusInfoEmpty = false;
        }

        // Status text uses the accent colour for a complete item outside favourites-only mode and
        // otla_subtitle_color otherwise.
        if ((dirtyFlags & 0xdL) != 0) {

                // read (complete and not favorites only) ? actorView.getAccentSecondaryColor() : @color/otla_subtitle_color
                textTaskStatusInfoColor = ((itemCompleteAndNotFavoritesOnly) ? (actorViewAccentSecondaryColor) : (getColorFromResource(textTaskStatusInfo, R.color.otla_subtitle_color)));

                // the status info is only hidden when it is empty outside of favorites-only mode
                if (!notActorViewFavoritesOnly) {
                    itemTaskStatusInfoEmpty = false;
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(itemTaskStatusInfoEmpty) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            // Example: outside favourites-only mode a null or empty status hides the text view
            // (GONE); in favourites-only mode it stays VISIBLE even when empty.
            textTaskStatusInfoVisibility = ((itemTaskStatusInfoEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        if ((dirtyFlags & 0xfL) != 0) {

                // Runs for any input bit, so a navigation actor change alone still refreshes the
                // favourite icon with the current task and actor.
                BindingAdapters.setOnboardingFavoriteItem(this.imageAddToFavorites, itemOnboardingTaskItem, actorViewNavigationActor);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Icons, colours, status text and its visibility share mask 0xd because each depends
            // on the item, the actor view or both.
            ImageViewBindingAdapter.setImageDrawable(this.imageTaskPoints, itemTaskPointsIcon);
            ImageViewBindingAdapter.setImageDrawable(this.imageTaskStatus, itemTaskStatusIcon);
            this.textTaskPointsCount.setTextColor(textTaskPointsCountColor);
            TextViewBindingAdapter.setText(this.textTaskStatusInfo, textTaskStatusInfoText);
            this.textTaskStatusInfo.setTextColor(textTaskStatusInfoColor);
            this.textTaskStatusInfo.setVisibility(textTaskStatusInfoVisibility);
            this.textTaskTitle.setTextColor(textTaskTitleColor);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.layoutAddToFavorites.setVisibility(layoutAddToFavoritesVisibility);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The points count and the title change only with the item, so they and the
            // setBelowIfEmpty rule, which gets the points count and the title's view id, run on
            // 0x1 or 0x8.
            BindingAdapters.setBelowIfEmpty(this.layoutAddToFavorites, itemTaskPointsCount, R.id.text_task_title);
            TextViewBindingAdapter.setText(this.textTaskPointsCount, itemTaskPointsCount);
            TextViewBindingAdapter.setText(this.textTaskTitle, itemTaskTitle);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener never changes, so it is attached only on a full invalidation, which the
            // constructor triggers.
            this.mboundView0.setOnClickListener(mCallback127);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // actorView
        com.garnetec.core.mvna.actorviews.OnboardingTaskListActorView actorView = mActorView;
        // item
        com.garnetec.core.mvna.actorviews.adapters.dto.OnboardingTaskListItem item = mItem;
        // actorView != null
        boolean actorViewJavaLangObjectNull = false;

        // Fields were copied to locals above, so a setter running concurrently cannot swap them
        // between this null check and the call.
        actorViewJavaLangObjectNull = (actorView) != (null);
        if (actorViewJavaLangObjectNull) {

            // Only the actor view is null-checked; the item is passed on even when it is null.
            actorView.navigate(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
