/*
 * Bindable row for one file attachment that forwards remove, open, retry and cancel actions to
 * AttachmentsManager, passing itself. Its upload state starts at DEFAULT and changes only through
 * setUploadAttachmentState, which notifies bound views. Once REMOVED, further state changes are
 * ignored.
 */
package com.garnetec.core.mvna.actorviews.adapters.dto;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.garnetec.core.BR;
import com.garnetec.core.attachments.AttachmentsManager;
import com.garnetec.core.attachments.dto.FileAttachment;

public class AttachmentPreviewItem extends BaseObservable {

    private FileAttachment fileAttachment;
    private AttachmentsManager attachmentsManager;
    private UploadAttachmentState uploadAttachmentState = UploadAttachmentState.DEFAULT;

    public enum UploadAttachmentState{
        DEFAULT,
        REMOVED,
        UPLOADING,
        UPLOADING_ERROR,
        UPLOADED
    }

    public AttachmentPreviewItem(AttachmentsManager attachmentsManager, final FileAttachment fileAttachment){
        this.fileAttachment = fileAttachment;
        this.attachmentsManager = attachmentsManager;
    }

    public void remove(){
        attachmentsManager.removeAttachment(this);
    }

    public void open(){
        // Opening is ignored in every state except UPLOADED, so a pending or failed upload cannot
        // be opened.
        if (uploadAttachmentState == UploadAttachmentState.UPLOADED) {
            attachmentsManager.openAttachment(this);
        }
    }

    public void retryUpload(){
        attachmentsManager.startUploadAttachmentThread(this);
    }

    public void cancelUpload(){
        attachmentsManager.cancelUploadAttachment(this);
    }

    @Bindable
    public FileAttachment getFileAttachment() {
        return fileAttachment;
    }

    @Bindable
    public UploadAttachmentState getUploadAttachmentState() {
        return uploadAttachmentState;
    }

    public void setUploadAttachmentState(UploadAttachmentState uploadAttachmentState) {
        // REMOVED is final: a later update, such as an upload finishing after removal, is dropped
        // and no change is signalled.
        if (this.uploadAttachmentState == UploadAttachmentState.REMOVED) {
            return;
        }
        this.uploadAttachmentState = uploadAttachmentState;
        notifyPropertyChanged(BR.uploadAttachmentState);
    }
}
