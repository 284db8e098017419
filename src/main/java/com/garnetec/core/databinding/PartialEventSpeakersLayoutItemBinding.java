/*
 * Declares the views and bindable values for a speaker avatar item: a profile image, a status icon
 * and their two containers, plus sizes, resource ids, a user item and a navigation actor. A
 * concrete subclass implements the abstract setters, while the getters here only return the stored
 * fields. The static inflate and bind methods create or attach the binding for the
 * partial_event_speakers_layout_item layout. The shorter overloads pass DataBindingUtil's default
 * component to the longer ones.
 */
package com.garnetec.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnetec.core.R;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class PartialEventSpeakersLayoutItemBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView imageUserProfileIcon;
    @NonNull
    public final ImageView imageUserProfileStatusIcon;
    @NonNull
    public final RelativeLayout relativeUserProfileIcon;
    @NonNull
    public final RelativeLayout relativeUserProfileStatusIconLayout;
    @Bindable
    protected float mIconSize;
    @Bindable
    protected float mIconTextSize;
    @Bindable
    protected UserProfileItem mItem;
    @Bindable
    protected BaseNavigationActor mNavigationActor;
    @Bindable
    protected int mUserStatusContainerBackgroundRes;
    @Bindable
    protected float mUserStatusContainerBackgroundStrokeWidth;
    @Bindable
    protected float mUserStatusContainerSize;
    @Bindable
    protected int mUserStatusIconRes;
    @Bindable
    protected float mUserStatusIconSize;

    /**
     * The subclass passes in the four views already mapped from the layout, and _localFieldCount
     * is the number of observable slots it registers.
     */
    protected PartialEventSpeakersLayoutItemBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView imageUserProfileIcon, ImageView imageUserProfileStatusIcon, RelativeLayout relativeUserProfileIcon, RelativeLayout relativeUserProfileStatusIconLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageUserProfileIcon = imageUserProfileIcon;
        this.imageUserProfileStatusIcon = imageUserProfileStatusIcon;
        this.relativeUserProfileIcon = relativeUserProfileIcon;
        this.relativeUserProfileStatusIconLayout = relativeUserProfileStatusIconLayout;
    }

    /**
     * Setters are abstract, so the getters below return whatever the implementing class stores in
     * the protected fields.
     */
    public abstract void setIconSize(float iconSize);

    public abstract void setIconTextSize(float iconTextSize);

    public abstract void setItem(@Nullable UserProfileItem item);

    public abstract void setNavigationActor(@Nullable BaseNavigationActor navigationActor);

    public abstract void setUserStatusContainerBackgroundRes(int userStatusContainerBackgroundRes);

    public abstract void setUserStatusContainerBackgroundStrokeWidth(float userStatusContainerBackgroundStrokeWidth);

    public abstract void setUserStatusContainerSize(float userStatusContainerSize);

    public abstract void setUserStatusIconRes(int userStatusIconRes);

    public abstract void setUserStatusIconSize(float userStatusIconSize);

    @Nullable
    public UserProfileItem getItem() {
        return this.mItem;
    }

    @Nullable
    public BaseNavigationActor getNavigationActor() {
        return this.mNavigationActor;
    }

    public float getIconSize() {
        return this.mIconSize;
    }

    public float getIconTextSize() {
        return this.mIconTextSize;
    }

    public float getUserStatusContainerSize() {
        return this.mUserStatusContainerSize;
    }

    public float getUserStatusIconSize() {
        return this.mUserStatusIconSize;
    }

    public int getUserStatusContainerBackgroundRes() {
        return this.mUserStatusContainerBackgroundRes;
    }

    public float getUserStatusContainerBackgroundStrokeWidth() {
        return this.mUserStatusContainerBackgroundStrokeWidth;
    }

    public int getUserStatusIconRes() {
        return this.mUserStatusIconRes;
    }

    @NonNull
    public static PartialEventSpeakersLayoutItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PartialEventSpeakersLayoutItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (PartialEventSpeakersLayoutItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.partial_event_speakers_layout_item, root, attachToRoot, component);
    }

    @NonNull
    public static PartialEventSpeakersLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PartialEventSpeakersLayoutItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a hierarchy itself.
        return (PartialEventSpeakersLayoutItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.partial_event_speakers_layout_item, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static PartialEventSpeakersLayoutItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PartialEventSpeakersLayoutItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (PartialEventSpeakersLayoutItemBinding)bind(component, view, R.layout.partial_event_speakers_layout_item);
    }
}
