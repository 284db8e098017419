/*
 * Binds a single onboarding block row and redraws only what changed. Each input has a bit in a
 * dirty mask. setItem and setActorView store a variable and set its bit. The item is also
 * observed, so its property notifications reach onChangeItem and set finer bits for expanded, the
 * task counts and subtitle. executeBindings takes and clears the mask under the lock, reads only
 * what the set bits need, and writes the views. A click on the row's root goes to the actor view's
 * toggleBlock.
 */
package com.garnetec.core.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.garnetec.core.BR;
import com.garnetec.core.R;
import com.garnetec.core.binding.BindingAdapters;
import com.garnetec.core.generated.callback.OnClickListener;
import com.garnetec.core.mvna.actorviews.OnboardingTaskListActorView;
import com.garnetec.core.mvna.actorviews.adapters.dto.OnboardingBlockListItem;

/**
 * Implements OnClickListener.Listener so the single click listener built in the constructor calls
 * back into _internalCallbackOnClick.
 */
@SuppressWarnings("unchecked")
public class PartialOnboardingBlockItemBindingImpl extends PartialOnboardingBlockItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No included layouts. progress_block is registered here so mapBindings finds it by id and
        // puts it in slot 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progress_block, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootView;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback;
    // dirty flag bits, all set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PartialOnboardingBlockItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an eight-slot array from the root's view tree. Slot 0 is the root,
        // slot 7 is progress_block, and the rest are cast into the superclass fields below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PartialOnboardingBlockItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields: only the item, as field 0, is watched.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Tags on the mapped views are cleared once located. progressBlock was matched by id, so
        // it is left alone.
        this.imageBlockExpand.setTag(null);
        this.rootView = (android.widget.RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        this.progressBar.setTag(null);
        this.textCompletedTaskCount.setTag(null);
        this.textTaskSubtitle.setTag(null);
        this.textTaskTitle.setTag(null);
        this.textTotalTaskCount.setTag(null);
        // Stores this binding on the root so a later bind call on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback = new OnClickListener(this, 1);
        // Replaces the all-ones starting mask with just 0x40 and schedules the first pass. Because
        // 0x40 is in every view-update mask, that pass fills every view and sets the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True from any setter or item notification until executeBindings clears the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable by its BR id to the typed setter. Unknown ids return false so the
        // caller knows it was not taken; a wrong type for a known id fails at the cast.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((OnboardingBlockListItem) variable);
        }
        else if (BR.actorView == variableId) {
            setActorView((OnboardingTaskListActorView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable OnboardingBlockListItem Item) {
        // Moves observer registration for local field 0 to the new item, so the old item's changes
        // stop reaching onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // 0x1 is part of every item mask, so all item-derived values are recomputed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setActorView(@Nullable OnboardingTaskListActorView ActorView) {
        // The actor view is not observed. Its bit 0x2 is matched only by 0x43, which recomputes
        // the active colors that use accentSecondaryColor.
        this.mActorView = ActorView;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.actorView);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the item registered in setItem. Returning true makes the base class schedule
        // a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((OnboardingBlockListItem) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each item property id to its own bit; _all falls back to 0x1. Title, active flag and
     * count texts are read only under masks without these bits, so they refresh via _all, setItem
     * or invalidateAll. Example: an expanded notification sets 0x4, which only 0x45 matches, so
     * only the icon and background are redrawn. Unknown ids return false.
     */
    private boolean onChangeItem(OnboardingBlockListItem Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.expanded) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.totalTaskCount) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.completedTaskCount) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.subtitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change during the pass sets a fresh bit and
        // requests another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Derived values start at null, false or 0, and those defaults are what a null item or
        // actor view leaves in the views.
        OnboardingBlockListItem item = mItem;
        OnboardingTaskListActorView actorView = mActorView;
        java.lang.String itemTitle = null;
        java.lang.String itemTotalTaskCountText = null;
        java.lang.String itemCompletedTaskCountText = null;
        java.lang.String itemSubtitle = null;
        int itemTotalTaskCount = 0;
        int itemCompletedTaskCount = 0;
        java.lang.Boolean itemActive = null;
        boolean itemActiveView = false;
        java.lang.Boolean itemExpanded = null;
        boolean itemExpandedView = false;
        int itemExpandedBlockColor = 0;
        Drawable itemExpandedBlockIcon = null;
        int accentSecondaryColor = 0;
        int itemActiveProgressBarColor = 0;
        int itemActiveCompletedTaskCountColor = 0;
        int itemActiveTotalTaskCountColor = 0;

        // 0x7f covers the seven input bits; the item reads are skipped when none is set.
        if ((dirtyFlags & 0x7fL) != 0) {


            if (((dirtyFlags & 0x49L) != 0)) {
                    if (item != null) {
                        // read item.totalTaskCount
                        itemTotalTaskCount = item.getTotalTaskCount();
                    }
            }
            if (((dirtyFlags & 0x41L) != 0)) {
                    if (item != null) {
                        // read item.title
                        itemTitle = item.getTitle();
                        // read item.totalTaskCountText()
                        itemTotalTaskCountText = item.totalTaskCountText();
                        // read item.completedTaskCountText()
                        itemCompletedTaskCountText = item.completedTaskCountText();
                    }
            }
            // Example: after setActorView alone the mask is 0x2. This block runs, and safeUnbox
            // turns a null active flag or null item into false before the branch bits are added.
            if (((dirtyFlags & 0x43L) != 0)) {
                    if (item != null) {
                        // read item.active
                        itemActive = item.isActive();
                    }

                    // read safeUnbox(item.active)
                    itemActiveView = ViewDataBinding.safeUnbox(itemActive);
                    // 0x100, 0x400 and 0x4000 mark the active branch; these are the bits the
                    // 0x4500 check below tests.
                    if(itemActiveView) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    }
            }
            if (((dirtyFlags & 0x61L) != 0)) {
                    if (item != null) {
                        // read item.subtitle
                        itemSubtitle = item.getSubtitle();
                    }
            }
            // expanded chooses both the root background color and the icon. A null item or null
            // value gives otla_not_expanded_block_color and ic_task_block_expand.
            if (((dirtyFlags & 0x45L) != 0)) {
                    if (item != null) {
                        // read item.expanded
                        itemExpanded = item.getExpanded();
                    }

                    // read safeUnbox(item.expanded)
                    itemExpandedView = ViewDataBinding.safeUnbox(itemExpanded);
                    if(itemExpandedView) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                    }

                    // read safeUnbox(item.expanded) ? @color/otla_expanded_block_color : @color/otla_not_expanded_block_color
                    itemExpandedBlockColor = itemExpandedView ? getColorFromResource(rootView, R.color.otla_expanded_block_color) : getColorFromResource(rootView, R.color.otla_not_expanded_block_color);
                    // read safeUnbox(item.expanded) ? @drawable/ic_task_block_turn : @drawable/ic_task_block_expand
                    itemExpandedBlockIcon = itemExpandedView ? AppCompatResources.getDrawable(imageBlockExpand.getContext(), R.drawable.ic_task_block_turn) : AppCompatResources.getDrawable(imageBlockExpand.getContext(), R.drawable.ic_task_block_expand);
            }
            if (((dirtyFlags & 0x51L) != 0)) {
                    if (item != null) {
                        // read item.completedTaskCount
                        itemCompletedTaskCount = item.getCompletedTaskCount();
                    }
            }
        }
        // Sits outside the 0x7f block because its bits come from the active branch above. The
        // accent color is read only for active rows and stays 0 without an actor view.
        if (((dirtyFlags & 0x4500L) != 0)) {
                if (actorView != null) {
                    // read actorView.accentSecondaryColor
                    accentSecondaryColor = actorView.getAccentSecondaryColor();
                }
        }

        // Active rows tint the bar and both count texts with the accent color; inactive rows use
        // otla_passive_block_color, looked up through the view being colored.
        if (((dirtyFlags & 0x43L) != 0)) {
                // read item.active ? actorView.accentSecondaryColor : @color/otla_passive_block_color
                itemActiveProgressBarColor = itemActiveView ? accentSecondaryColor : getColorFromResource(progressBar, R.color.otla_passive_block_color);
                itemActiveCompletedTaskCountColor = itemActiveView ? accentSecondaryColor : getColorFromResource(textCompletedTaskCount, R.color.otla_passive_block_color);
                itemActiveTotalTaskCountColor = itemActiveView ? accentSecondaryColor : getColorFromResource(textTotalTaskCount, R.color.otla_passive_block_color);
        }

        // Each write below uses the same mask as the values it consumes, so a view is touched only
        // when one of its inputs changed.
        if ((dirtyFlags & 0x45L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.imageBlockExpand, itemExpandedBlockIcon);
            ViewBindingAdapter.setBackground(this.rootView, Converters.convertColorToDrawable(itemExpandedBlockColor));
        }
        // Only a full invalidation attaches the listener; it stays attached across later passes.
        if ((dirtyFlags & 0x40L) != 0) {
            this.rootView.setOnClickListener(mCallback);
        }
        // Example: totalTaskCount 5 and completedTaskCount 3 show 3 of 5. A null item sets both to
        // 0.
        if ((dirtyFlags & 0x49L) != 0) {
            this.progressBar.setMax(itemTotalTaskCount);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            this.progressBar.setProgress(itemCompletedTaskCount);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            // The same color is passed for both color arguments.
            BindingAdapters.bindProgressColors(this.progressBar, itemActiveProgressBarColor, itemActiveProgressBarColor, 25);
            BindingAdapters.bindTextColor(this.textCompletedTaskCount, itemActiveCompletedTaskCountColor);
            BindingAdapters.bindTextColor(this.textTotalTaskCount, itemActiveTotalTaskCountColor);
        }
        // The count texts come from the text methods, not the integer counts. A null item clears
        // all three texts.
        if ((dirtyFlags & 0x41L) != 0) {
            TextViewBindingAdapter.setText(this.textCompletedTaskCount, itemCompletedTaskCountText);
            TextViewBindingAdapter.setText(this.textTaskTitle, itemTitle);
            TextViewBindingAdapter.setText(this.textTotalTaskCount, itemTotalTaskCountText);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.textTaskSubtitle, itemSubtitle);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // actorView != null
        boolean actorViewJavaLangObjectNull = false;
        // actorView
        OnboardingTaskListActorView actorView = mActorView;
        // item
        OnboardingBlockListItem item = mItem;

        // Both fields were copied to locals first. A click with no actor view does nothing, while
        // a null item is still passed along with the clicked view.
        actorViewJavaLangObjectNull = (actorView) != (null);
        if (actorViewJavaLangObjectNull) {

            actorView.toggleBlock(callbackArg_0, item);
        }
    }
}
