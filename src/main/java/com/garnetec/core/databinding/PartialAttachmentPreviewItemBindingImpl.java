/*
 * Binds one attachment preview row to an AttachmentPreviewItem. The item's upload state decides
 * which of the row, the remove control, the retry control and the cancel overlay are visible. Its
 * file attachment is loaded into the rounded preview image, and four click targets call back into
 * the item. Setters and observed property changes only set bits in mDirtyFlags and request a
 * rebind; executeBindings later takes and clears those bits and touches only the views whose
 * inputs changed. Each click listener carries a source id that _internalCallbackOnClick maps to
 * open, remove, retry or cancel on the item current at click time.
 */
package com.garnetec.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnetec.core.BR;
import com.garnetec.core.R;

/**
 * Implements OnClickListener.Listener so the four listener objects built in the constructor can
 * route clicks back here with their source ids.
 */
public class PartialAttachmentPreviewItemBindingImpl extends PartialAttachmentPreviewItemBinding implements com.garnetec.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots of the bindings array: the loading progress bar goes to slot 5 and
     * the cancel-upload image to slot 6. Slots 0 to 4 are filled from the layout's binding tags,
     * which is why their tags are cleared below.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progress_page_loading, 5);
        sViewsWithIds.put(R.id.image_attach_cancel_upload, 6);
    }
    /**
     * Pending-work bits: 0x1 means a new item or all its fields changed, 0x2 its upload state
     * changed, 0x4 its file attachment changed, and 0x8 a full rebind including the click
     * listeners. The constructor's invalidateAll narrows the all-ones start value to 0x8, which
     * still reaches every branch because 0x8 is in both the 0xb and 0xd masks.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @Nullable
    private final android.view.View.OnClickListener mCancelUploadListener;
    @Nullable
    private final android.view.View.OnClickListener mRemoveListener;
    @Nullable
    private final android.view.View.OnClickListener mRetryListener;
    @Nullable
    private final android.view.View.OnClickListener mOpenListener;

    public PartialAttachmentPreviewItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PartialAttachmentPreviewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot; slot 0 holds the current AttachmentPreviewItem, as
        // used by setAttachmentPreviewItem and onFieldChange.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[6]
                , (com.garnetec.core.controls.RoundedImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ProgressBar) bindings[5]
        );
        this.imageAttachPreview.setTag(null);
        this.imageAttachRemove.setTag(null);
        this.imageAttachRetry.setTag(null);
        // The root layout: it is hidden when the state is REMOVED, and a click on it opens the
        // item.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 4 is the cancel overlay: it is visible only while UPLOADING, and its click cancels
        // the upload.
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Source ids 1 to 4 are the case labels in _internalCallbackOnClick; changing one here
        // means changing the matching case.
        mCancelUploadListener = new com.garnetec.core.generated.callback.OnClickListener(this, 4);
        mRemoveListener = new com.garnetec.core.generated.callback.OnClickListener(this, 2);
        mRetryListener = new com.garnetec.core.generated.callback.OnClickListener(this, 3);
        mOpenListener = new com.garnetec.core.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.attachmentPreviewItem == variableId) {
            setAttachmentPreviewItem((com.garnetec.core.mvna.actorviews.adapters.dto.AttachmentPreviewItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Observes the new item in slot 0 so its later property changes arrive in onFieldChange. It
     * then stores the item, marks 0x1 so both the visibilities and the image are refreshed, and
     * requests a rebind.
     */
    public void setAttachmentPreviewItem(@Nullable com.garnetec.core.mvna.actorviews.adapters.dto.AttachmentPreviewItem AttachmentPreviewItem) {
        updateRegistration(0, AttachmentPreviewItem);
        this.mAttachmentPreviewItem = AttachmentPreviewItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.attachmentPreviewItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAttachmentPreviewItem((com.garnetec.core.mvna.actorviews.adapters.dto.AttachmentPreviewItem) object, fieldId);
        }
        return false;
    }

    /**
     * Narrows each change to its own bit so executeBindings can skip work: BR._all sets 0x1,
     * uploadAttachmentState sets 0x2 (visibilities only) and fileAttachment sets 0x4 (image only).
     * Any other property returns false and leaves the flags unchanged.
     */
    private boolean onChangeAttachmentPreviewItem(com.garnetec.core.mvna.actorviews.adapters.dto.AttachmentPreviewItem AttachmentPreviewItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.uploadAttachmentState) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.fileAttachment) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int attachmentPreviewItemUploadingAttachmentStateRemovedViewRelativeLayoutGONEViewVISIBLE = 0;
        com.garnetec.core.mvna.actorviews.adapters.dto.AttachmentPreviewItem attachmentPreviewItem = mAttachmentPreviewItem;
        int attachmentPreviewItemUploadedOrUploadingErrorViewVISIBLEViewGONE = 0;
        int attachmentPreviewItemUploadingAttachmentStateUploadingErrorViewVISIBLEViewGONE = 0;
        com.garnetec.core.attachments.dto.FileAttachment attachmentPreviewItemFileAttachment = null;
        int attachmentPreviewItemUploadingAttachmentStateUploadingViewVISIBLEViewGONE = 0;
        // read attachmentPreviewItem.uploadAttachmentState == AttachmentPreviewItem.UploadAttachmentState.UPLOADING_ERROR
        boolean attachmentPreviewItemUploadAttachmentStateUploadingError = false;
        // read attachmentPreviewItem.uploadAttachmentState == AttachmentPreviewItem.UploadAttachmentState.UPLOADED
        boolean attachmentPreviewItemUploadAttachmentStateUploaded = false;

        // 0xf covers all four bits, and the inner masks split the work: 0xb (item, state, full)
        // drives visibility and 0xd (item, file, full) drives the image. Example: a fileAttachment
        // change alone gives 0x4, and since 0x4 & 0xb is 0, only the image reloads.
        if ((dirtyFlags & 0xfL) != 0) {


            // With a null item the state is null and all four comparisons are false, so the row
            // stays visible while retry, cancel and remove are GONE. Identity comparison is exact
            // for enum constants.
            if ((dirtyFlags & 0xbL) != 0) {
                    // read attachmentPreviewItem.uploadAttachmentState
                    java.lang.Enum attachmentPreviewItemUploadAttachmentState = null;
                    // read attachmentPreviewItem.uploadAttachmentState == AttachmentPreviewItem.UploadAttachmentState.REMOVED
                    boolean attachmentPreviewItemUploadAttachmentStateRemoved = false;
                    // read attachmentPreviewItem.uploadAttachmentState == AttachmentPreviewItem.UploadAttachmentState.UPLOADING
                    boolean attachmentPreviewItemUploadAttachmentStateUploading = false;


                    // read attachmentPreviewItem.uploadAttachmentState
                    attachmentPreviewItemUploadAttachmentState = (attachmentPreviewItem != null) ? attachmentPreviewItem.getUploadAttachmentState() : null;
                    // read attachmentPreviewItem.uploadAttachmentState == AttachmentPreviewItem.UploadAttachmentState.REMOVED
                    attachmentPreviewItemUploadAttachmentStateRemoved = (attachmentPreviewItemUploadAttachmentState) == (com.garnetec.core.mvna.actorviews.adapters.dto.AttachmentPreviewItem.UploadAttachmentState.REMOVED);
                    // read attachmentPreviewItem.uploadAttachmentState == AttachmentPreviewItem.UploadAttachmentState.UPLOADING_ERROR
                    attachmentPreviewItemUploadAttachmentStateUploadingError = (attachmentPreviewItemUploadAttachmentState) == (com.garnetec.core.mvna.actorviews.adapters.dto.AttachmentPreviewItem.UploadAttachmentState.UPLOADING_ERROR);
                    // read attachmentPreviewItem.uploadAttachmentState == AttachmentPreviewItem.UploadAttachmentState.UPLOADED
                    attachmentPreviewItemUploadAttachmentStateUploaded = (attachmentPreviewItemUploadAttachmentState) == (com.garnetec.core.mvna.actorviews.adapters.dto.AttachmentPreviewItem.UploadAttachmentState.UPLOADED);
                    // read attachmentPreviewItem.uploadAttachmentState == AttachmentPreviewItem.UploadAttachmentState.UPLOADING
                    attachmentPreviewItemUploadAttachmentStateUploading = (attachmentPreviewItemUploadAttachmentState) == (com.garnetec.core.mvna.actorviews.adapters.dto.AttachmentPreviewItem.UploadAttachmentState.UPLOADING);
                // These bits go only into the local copy, after mDirtyFlags was already cleared,
                // and record which branch each state check took in this pass.
                if((dirtyFlags & 0xbL) != 0) {
                    if(attachmentPreviewItemUploadAttachmentStateRemoved) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0xbL) != 0) {
                    if(attachmentPreviewItemUploadAttachmentStateUploading) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0xbL) != 0) {
                    if(attachmentPreviewItemUploadAttachmentStateUploadingError) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0xbL) != 0) {
                    if(attachmentPreviewItemUploadAttachmentStateUploaded) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read attachmentPreviewItem.uploadAttachmentState == AttachmentPreviewItem.UploadAttachmentState.REMOVED ? View.GONE : View.VISIBLE
                    attachmentPreviewItemUploadingAttachmentStateRemovedViewRelativeLayoutGONEViewVISIBLE = ((attachmentPreviewItemUploadAttachmentStateRemoved) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read attachmentPreviewItem.uploadAttachmentState == AttachmentPreviewItem.UploadAttachmentState.UPLOADING_ERROR ? View.VISIBLE : View.GONE
                    attachmentPreviewItemUploadingAttachmentStateUploadingErrorViewVISIBLEViewGONE = ((attachmentPreviewItemUploadAttachmentStateUploadingError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read attachmentPreviewItem.uploadAttachmentState == AttachmentPreviewItem.UploadAttachmentState.UPLOADING ? View.VISIBLE : View.GONE
                    attachmentPreviewItemUploadingAttachmentStateUploadingViewVISIBLEViewGONE = ((attachmentPreviewItemUploadAttachmentStateUploading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // The file attachment stays null when the item is null, and that null is still passed
            // to loadImage.
            if ((dirtyFlags & 0xdL) != 0) {
                if (attachmentPreviewItem != null) {
                    // read attachmentPreviewItem.fileAttachment
                    attachmentPreviewItemFileAttachment = attachmentPreviewItem.getFileAttachment();
                }
            }
        }

        // Example: UPLOADED or UPLOADING_ERROR gives VISIBLE for the remove control; UPLOADING,
        // REMOVED or a null state gives GONE.
        if ((dirtyFlags & 0xbL) != 0) {
                // the remove button is shown once the upload has finished or failed
                boolean attachmentPreviewItemUploadAttachmentStateUploadedOrUploadingError = attachmentPreviewItemUploadAttachmentStateUploaded || attachmentPreviewItemUploadAttachmentStateUploadingError;
                if(attachmentPreviewItemUploadAttachmentStateUploadedOrUploadingError) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
                attachmentPreviewItemUploadedOrUploadingErrorViewVISIBLEViewGONE = ((attachmentPreviewItemUploadAttachmentStateUploadedOrUploadingError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The corner radius is read in pixels from the preview view's own resources on each
            // image pass.
            com.garnetec.core.binding.BindingAdapters.loadImage(this.imageAttachPreview, attachmentPreviewItemFileAttachment, this.imageAttachPreview.getResources().getDimension(R.dimen.mca_attachment_preview_corner_radius));
        }
        // The remove and retry listeners go on each icon's parent, the same view whose visibility
        // is set below, so the tap area matches what is shown.
        if ((dirtyFlags & 0x8L) != 0) {

            ((android.view.View) this.imageAttachRemove.getParent()).setOnClickListener(mRemoveListener);
            ((android.view.View) this.imageAttachRetry.getParent()).setOnClickListener(mRetryListener);
            this.mboundView0.setOnClickListener(mOpenListener);
            this.mboundView4.setOnClickListener(mCancelUploadListener);
        }
        // Per state: REMOVED hides the whole row, UPLOADING shows the cancel overlay,
        // UPLOADING_ERROR shows retry and remove, and UPLOADED shows remove only.
        if ((dirtyFlags & 0xbL) != 0) {

            ((android.view.View) this.imageAttachRemove.getParent()).setVisibility(attachmentPreviewItemUploadedOrUploadingErrorViewVISIBLEViewGONE);
            ((android.view.View) this.imageAttachRetry.getParent()).setVisibility(attachmentPreviewItemUploadingAttachmentStateUploadingErrorViewVISIBLEViewGONE);
            this.mboundView0.setVisibility(attachmentPreviewItemUploadingAttachmentStateRemovedViewRelativeLayoutGONEViewVISIBLE);
            this.mboundView4.setVisibility(attachmentPreviewItemUploadingAttachmentStateUploadingViewVISIBLEViewGONE);
        }
    }

    /**
     * Receives every click with its listener's source id: 1 open, 2 remove, 3 retry, 4 cancel
     * upload. The item is read when the click happens, so a click with no item set does nothing,
     * and an unknown id matches no case.
     */
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // attachmentPreviewItem
        com.garnetec.core.mvna.actorviews.adapters.dto.AttachmentPreviewItem attachmentPreviewItem = mAttachmentPreviewItem;
        // attachmentPreviewItem != null
        boolean attachmentPreviewItemJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {
                // attachmentPreviewItem != null
                attachmentPreviewItemJavaLangObjectNull = (attachmentPreviewItem) != (null);
                if (attachmentPreviewItemJavaLangObjectNull) {



                    attachmentPreviewItem.open();
                }
                break;
            }
            case 2: {
                // attachmentPreviewItem != null
                attachmentPreviewItemJavaLangObjectNull = (attachmentPreviewItem) != (null);
                if (attachmentPreviewItemJavaLangObjectNull) {



                    attachmentPreviewItem.remove();
                }
                break;
            }
            case 3: {
                // attachmentPreviewItem != null
                attachmentPreviewItemJavaLangObjectNull = (attachmentPreviewItem) != (null);
                if (attachmentPreviewItemJavaLangObjectNull) {



                    attachmentPreviewItem.retryUpload();
                }
                break;
            }
            case 4: {
                // attachmentPreviewItem != null
                attachmentPreviewItemJavaLangObjectNull = (attachmentPreviewItem) != (null);
                if (attachmentPreviewItemJavaLangObjectNull) {



                    attachmentPreviewItem.cancelUpload();
                }
                break;
            }
        }
    }
}
