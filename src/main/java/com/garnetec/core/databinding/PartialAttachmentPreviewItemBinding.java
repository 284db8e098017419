/*
 * Declares the typed binding for the partial_attachment_preview_item layout. It exposes the
 * preview image, a progress bar and three action icons for cancel upload, remove and retry, all
 * captured at construction, plus one bindable AttachmentPreviewItem. The setter is left abstract
 * for a subclass, while getAttachmentPreviewItem returns whatever that setter stored. Every
 * inflate and bind overload targets the same layout resource, and the overloads without a
 * component fall back to DataBindingUtil.getDefaultComponent().
 */
package com.garnetec.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnetec.core.R;
import com.garnetec.core.controls.RoundedImageView;
import com.garnetec.core.mvna.actorviews.adapters.dto.AttachmentPreviewItem;

public abstract class PartialAttachmentPreviewItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageAttachCancelUpload;

  /**
   * Declared as RoundedImageView, so the matching view in the layout must be that control for the
   * field's type to hold.
   */
  @NonNull
  public final RoundedImageView imageAttachPreview;

  @NonNull
  public final ImageView imageAttachRemove;

  @NonNull
  public final ImageView imageAttachRetry;

  @NonNull
  public final ProgressBar progressPageLoading;

  /**
   * Stored by the subclass setter and read back unchanged by the getter, including null.
   */
  @Bindable
  protected AttachmentPreviewItem mAttachmentPreviewItem;

  /**
   * The views arrive from the subclass constructor and are final, so each binding keeps the same
   * view instances for its lifetime.
   */
  protected PartialAttachmentPreviewItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageAttachCancelUpload, RoundedImageView imageAttachPreview,
      ImageView imageAttachRemove, ImageView imageAttachRetry, ProgressBar progressPageLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageAttachCancelUpload = imageAttachCancelUpload;
    this.imageAttachPreview = imageAttachPreview;
    this.imageAttachRemove = imageAttachRemove;
    this.imageAttachRetry = imageAttachRetry;
    this.progressPageLoading = progressPageLoading;
  }

  public abstract void setAttachmentPreviewItem(@Nullable AttachmentPreviewItem attachmentPreviewItem);

  @Nullable
  public AttachmentPreviewItem getAttachmentPreviewItem() {
    return mAttachmentPreviewItem;
  }

  @NonNull
  public static PartialAttachmentPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both routes inflate
    // the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialAttachmentPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // view.
    return ViewDataBinding.<PartialAttachmentPreviewItemBinding>inflateInternal(inflater, R.layout.partial_attachment_preview_item, root, attachToRoot, component);
  }

  @NonNull
  public static PartialAttachmentPreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartialAttachmentPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so no container layout parameters are applied until the view is added.
    return ViewDataBinding.<PartialAttachmentPreviewItemBinding>inflateInternal(inflater, R.layout.partial_attachment_preview_item, null, false, component);
  }

  @NonNull
  public static PartialAttachmentPreviewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartialAttachmentPreviewItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding is created, so the view must come from
    // partial_attachment_preview_item for this cast to hold.
    return (PartialAttachmentPreviewItemBinding)bind(component, view, R.layout.partial_attachment_preview_item);
  }
}
