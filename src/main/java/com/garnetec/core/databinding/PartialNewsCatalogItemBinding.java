/*
 * Declares the binding for the partial_news_catalog_item layout. It exposes that layout's
 * id-bearing views as public final fields, holds a NewsCatalogItem and a NewsCatalogActor as
 * bindable variables whose setters subclasses implement, and supplies static factories. Callers
 * get an instance from inflate or bind and then set item and itemParent. The view fields are fixed
 * at construction and never reassigned.
 */
package com.garnetec.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnetec.core.R;
import com.garnetec.core.controls.StatefullDraweeView;
import com.garnetec.core.dal.dto.NewsCatalogItem;
import com.garnetec.core.mvna.navigationactors.NewsCatalogActor;

public abstract class PartialNewsCatalogItemBinding extends ViewDataBinding {
  /**
   * Each view field is assigned exactly once, in the constructor below, from the views the
   * subclass located in the layout.
   */
  @NonNull
  public final ImageView imageAddToFavorites;

  @NonNull
  public final ImageView imageCommentsIcon;

  @NonNull
  public final ImageView imageLikeIcon;

  @NonNull
  public final ImageView imageNewsCatalogItemTags;

  /**
   * layoutAddToFavorites and linearNewsCatalogItemTags are typed as containers (RelativeLayout,
   * LinearLayout), unlike the ImageView and TextView fields around them.
   */
  @NonNull
  public final RelativeLayout layoutAddToFavorites;

  @NonNull
  public final LinearLayout linearNewsCatalogItemTags;

  /**
   * Typed as StatefullDraweeView, so callers can use that class's own methods without casting.
   */
  @NonNull
  public final StatefullDraweeView simpledraweeNewsCatalogItemImage;

  @NonNull
  public final TextView textNewsCatalogItemPublishedAtTime;

  @NonNull
  public final TextView textNewsCatalogItemSubtitle;

  @NonNull
  public final TextView textNewsCatalogItemTags;

  @NonNull
  public final TextView textNewsCatalogItemTitle;

  /**
   * mItem and mItemParent are protected so subclass setters can write them; the getters below only
   * read them.
   */
  @Bindable
  protected NewsCatalogItem mItem;

  @Bindable
  protected NewsCatalogActor mItemParent;

  /**
   * Each argument is stored in the field of the same name. Callers must pass arguments in exactly
   * this order, because several share a type and a swapped pair would still compile.
   */
  protected PartialNewsCatalogItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageAddToFavorites, ImageView imageCommentsIcon,
      ImageView imageLikeIcon, ImageView imageNewsCatalogItemTags,
      RelativeLayout layoutAddToFavorites, LinearLayout linearNewsCatalogItemTags,
      StatefullDraweeView simpledraweeNewsCatalogItemImage, TextView textNewsCatalogItemPublishedAtTime,
      TextView textNewsCatalogItemSubtitle, TextView textNewsCatalogItemTags,
      TextView textNewsCatalogItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageAddToFavorites = imageAddToFavorites;
    this.imageCommentsIcon = imageCommentsIcon;
    this.imageLikeIcon = imageLikeIcon;
    this.imageNewsCatalogItemTags = imageNewsCatalogItemTags;
    this.layoutAddToFavorites = layoutAddToFavorites;
    this.linearNewsCatalogItemTags = linearNewsCatalogItemTags;
    this.simpledraweeNewsCatalogItemImage = simpledraweeNewsCatalogItemImage;
    this.textNewsCatalogItemPublishedAtTime = textNewsCatalogItemPublishedAtTime;
    this.textNewsCatalogItemSubtitle = textNewsCatalogItemSubtitle;
    this.textNewsCatalogItemTags = textNewsCatalogItemTags;
    this.textNewsCatalogItemTitle = textNewsCatalogItemTitle;
  }

  /**
   * Abstract. getItem returns what the subclass last stored, which is null before the first call.
   */
  public abstract void setItem(@Nullable NewsCatalogItem Item);

  @Nullable
  public NewsCatalogItem getItem() {
    return mItem;
  }

  public abstract void setItemParent(@Nullable NewsCatalogActor ItemParent);

  @Nullable
  public NewsCatalogActor getItemParent() {
    return mItemParent;
  }

  @NonNull
  public static PartialNewsCatalogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the row takes layout parameters from the parent but is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PartialNewsCatalogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PartialNewsCatalogItemBinding>inflateInternal(inflater, R.layout.partial_news_catalog_item, root, attachToRoot, component);
  }

  @NonNull
  public static PartialNewsCatalogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PartialNewsCatalogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the inflated view has no layout parameters derived from a
    // parent.
    return ViewDataBinding.<PartialNewsCatalogItemBinding>inflateInternal(inflater, R.layout.partial_news_catalog_item, null, false, component);
  }

  @NonNull
  public static PartialNewsCatalogItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PartialNewsCatalogItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds a binding around an already inflated partial_news_catalog_item view and narrows the
    // result to this type.
    return (PartialNewsCatalogItemBinding)bind(component, view, R.layout.partial_news_catalog_item);
  }
}
