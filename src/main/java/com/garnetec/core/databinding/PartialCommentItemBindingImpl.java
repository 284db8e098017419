/*
 * Binds one comment row: it pushes fields of a Comment, and the accent colour of its host
 * CommentsRecyclerView, into the row's views, and routes four click targets back to the host. All
 * pending work is kept in one bit mask, mDirtyFlags, guarded by this object's monitor. Setters,
 * observable-field notifications and invalidateAll set bits and request a rebind; executeBindings
 * later takes and clears the mask and refreshes only the views whose inputs are dirty. Observed
 * sources are registered under local ids 0 (accent colour), 1 (attachment title) and 2 (the
 * comment), which onFieldChange maps back to bits.
 */
package com.garnetec.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.garnetec.core.BR;
import com.garnetec.core.R;
import com.garnetec.core.binding.BindingAdapters;
import com.garnetec.core.controls.comments.CommentsRecyclerView;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.utilities.comments.CommentsManager;
import com.garnetec.core.utilities.comments.dto.Comment;
import com.garnetec.core.utilities.comments.dto.Like;

import java.util.Date;

public class PartialCommentItemBindingImpl extends PartialCommentItemBinding implements com.garnetec.core.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other layouts and needs no extra id-only views; both
     * values are passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Like-button container at index 11; a click on it toggles the like through callback id 4.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    /**
     * Shows the form attachment title, refreshed under mask 0x106.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Form button: shows the form button title, takes the host accent colour as background, and
     * opens the form on click through callback id 2.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback67;
    /**
     * Each listener carries the source id that _internalCallbackOnClick switches on: 64 is 1, 65
     * is 2, 66 is 3 and 67 is 4.
     */
    private final android.view.View.OnClickListener mCallback65;
    private final android.view.View.OnClickListener mCallback64;
    private final android.view.View.OnClickListener mCallback66;

    /**
     * Collects the 14 tagged views (indices 0 to 13) of the inflated layout into an array and
     * hands it to the private constructor.
     */
    public PartialCommentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private PartialCommentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 3 is the observable slot count and matches registration ids 0 to 2 used in
        // onFieldChange. Each array index pairs a public field with that view's position in the
        // layout.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[12]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (com.garnetec.core.controls.TextViewWithUriSupport) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find the views.
        this.imageLikeIcon.setTag(null);
        this.imageUserProfileIcon.setTag(null);
        this.linearFormAttachment.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.relativeCommentResponse.setTag(null);
        this.textAuthorName.setTag(null);
        this.textComment.setTag(null);
        this.textCommentDate.setTag(null);
        this.textCommentResponse.setTag(null);
        this.textExpandButton.setTag(null);
        this.textLikeCount.setTag(null);
        // Stores this binding on the root view so that later lookups of the binding for that view
        // find it.
        setRootTag(root);
        // listeners
        mCallback67 = new com.garnetec.core.generated.callback.OnClickListener(this, 4);
        mCallback65 = new com.garnetec.core.generated.callback.OnClickListener(this, 2);
        mCallback64 = new com.garnetec.core.generated.callback.OnClickListener(this, 1);
        mCallback66 = new com.garnetec.core.generated.callback.OnClickListener(this, 3);
        // Schedules the first full pass; until it runs, the views hold no comment data.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x100 alone satisfies every mask checked in
                // executeBindings.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a binding pass is still owed; this layout has no included
            // child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for variable ids that this layout does not declare.
        boolean variableSet = true;
        if (BR.comment == variableId) {
            setComment((com.garnetec.core.utilities.comments.dto.Comment) variable);
        }
        else if (BR.commentsRecyclerView == variableId) {
            setCommentsRecyclerView((com.garnetec.core.controls.comments.CommentsRecyclerView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setComment(@Nullable com.garnetec.core.utilities.comments.dto.Comment Comment) {
        // Registers the new comment as observable slot 2, moving the listener off the previous
        // comment, so that comment's property notifications reach onChangeComment.
        updateRegistration(2, Comment);
        this.mComment = Comment;
        synchronized(this) {
            // Bit 0x4 reruns every comment-derived view but not the accent colour, whose mask
            // 0x109 excludes it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.comment);
        super.requestRebind();
    }
    public void setCommentsRecyclerView(@Nullable com.garnetec.core.controls.comments.CommentsRecyclerView CommentsRecyclerView) {
        // The host itself is not observed. Bit 0x8 makes the next pass register its accentColor
        // field in slot 0 and reread it.
        this.mCommentsRecyclerView = CommentsRecyclerView;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.commentsRecyclerView);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true tells the library
        // that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeCommentsRecyclerViewAccentColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeCommentFormAttachmentTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeComment((com.garnetec.core.utilities.comments.dto.Comment) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommentsRecyclerViewAccentColor(androidx.databinding.ObservableField<java.lang.Integer> CommentsRecyclerViewAccentColor, int fieldId) {
        // A change to the ObservableField arrives as BR._all; bit 0x1 reruns only the
        // accent-colour branch.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCommentFormAttachmentTitle(androidx.databinding.ObservableField<java.lang.String> CommentFormAttachmentTitle, int fieldId) {
        // Bit 0x2 reruns only the attachment-title text, through mask 0x106.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeComment(com.garnetec.core.utilities.comments.dto.Comment Comment, int fieldId) {
        // BR._all refreshes everything derived from the comment, while named property ids set
        // narrower bits. For example, a likes notification sets 0x40, so only the like icon and
        // like text are redrawn (mask 0x144).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.authorProfile) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.authorName) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.likes) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.likeCountText) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Property ids with no bound view are ignored, so no pass is scheduled for them.
        return false;
    }

    /**
     * Bits: 0x1 accent colour field, 0x2 attachment title field, 0x4 comment, 0x8 host list, 0x10
     * author profile, 0x20 author name, 0x40 likes, 0x80 like count text, 0x100 full refresh. Bits
     * above 0x100 are only set on the local copy during this pass. Example: after setComment alone
     * the mask is 0x4, so every comment branch runs, but the 0x109 accent branch and the 0x100
     * listener branch do not.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask under the lock means a setter that runs during this pass
        // sets new bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Inputs are read once into locals so that every view in this pass sees the same comment
        // and host.
        Comment comment = mComment;
        CommentsRecyclerView commentsRecyclerView = mCommentsRecyclerView;
        Date commentCreatedAt = null;
        String commentResponseText = null;
        String commentReadMoreText = null;
        String commentText = null;
        String commentFormButtonTitle = null;
        boolean commentShowFormAttachment = false;
        boolean commentExpandOnBinding = false;
        boolean commentTextJavaLangObjectNull = false;
        int commentShowFormAttachmentViewVisibleViewGone = 0;
        boolean commentTextNotEmpty = false;
        int textCommentVisibility = 0;
        UserProfileItem commentAuthorProfile = null;
        boolean commentIsFirstLevel = false;
        float imageUserProfileIconMarginTop = 0f;
        float imageUserProfileIconMarginEnd = 0f;
        float textAuthorNameMarginTop = 0f;
        float mboundView0PaddingStart = 0f;
        float imageUserProfileIconTextSize = 0f;
        float imageUserProfileIconSize = 0f;
        String commentAuthorName = null;
        ObservableField<String> commentFormAttachmentTitle = null;
        String commentFormAttachmentTitleGet = null;
        Like commentLikes = null;
        String commentLikeCountText = null;
        ObservableField<Integer> commentsRecyclerViewAccentColor = null;
        int commentsRecyclerViewAccentColorGet = 0;

        if ((dirtyFlags & 0x100L) != 0) {
            if (CommentsManager.getInstance().isAccessibleForUserGroup()) {
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x20000L;
            }
        }

        // 0x1f6 covers every bit except 0x1 and 0x8, that is, every change that needs a read from
        // the comment.
        if ((dirtyFlags & 0x1f6L) != 0) {

            // Runs when the comment was replaced or on a full refresh. With a null comment these
            // values keep their defaults: null strings, false flags, the attachment hidden and the
            // body text hidden.
            if ((dirtyFlags & 0x104L) != 0) {

                    if (comment != null) {
                        commentCreatedAt = comment.getCreatedAt();
                        commentResponseText = comment.getResponseText();
                        commentReadMoreText = comment.getReadMoreText();
                        commentText = comment.getText();
                        commentFormButtonTitle = comment.getFormButtonTitle();
                        commentShowFormAttachment = comment.showFormAttachment();
                        commentExpandOnBinding = comment.isExpandOnBinding();
                    }
                    if (commentShowFormAttachment) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }

                    // read comment.getText() != null
                    commentTextJavaLangObjectNull = commentText != null;
                    // read comment.showFormAttachment() ? View.VISIBLE : View.GONE
                    commentShowFormAttachmentViewVisibleViewGone = commentShowFormAttachment ? View.VISIBLE : View.GONE;
                    // Bit 0x1000000 records that the text is non-null, so the emptiness test
                    // further down can call isEmpty safely.
                    if (commentTextJavaLangObjectNull) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
            }

            // Also runs on a profile-only notification (0x10). In that case only the icon size and
            // icon text size are recomputed, because the margin block below is gated on 0x104.
            if ((dirtyFlags & 0x114L) != 0) {

                    if (comment != null) {
                        commentAuthorProfile = comment.getAuthorProfile();
                        commentIsFirstLevel = comment.isFirstLevel();
                    }
                    if ((dirtyFlags & 0x104L) != 0) {
                        if (commentIsFirstLevel) {
                                dirtyFlags |= 0x400L | 0x100000L | 0x4000000L | 0x10000000L;
                        }
                        else {
                                dirtyFlags |= 0x200L | 0x80000L | 0x2000000L | 0x8000000L;
                        }
                    }
                    if ((dirtyFlags & 0x114L) != 0) {
                        if (commentIsFirstLevel) {
                                dirtyFlags |= 0x10000L | 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L | 0x200000L;
                        }
                    }

                    // Margins and padding choose first- or second-level dimensions. The author
                    // name reuses the icon's top-margin dimension, so the two stay aligned.
                    if ((dirtyFlags & 0x104L) != 0) {
                        imageUserProfileIconMarginTop = this.imageUserProfileIcon.getResources().getDimension(commentIsFirstLevel ? R.dimen.ccv_first_level_profile_icon_marginTop : R.dimen.ccv_second_level_profile_icon_marginTop);
                        imageUserProfileIconMarginEnd = this.imageUserProfileIcon.getResources().getDimension(commentIsFirstLevel ? R.dimen.ccv_first_level_profile_icon_marginEnd : R.dimen.ccv_second_level_profile_icon_marginEnd);
                        textAuthorNameMarginTop = this.textAuthorName.getResources().getDimension(commentIsFirstLevel ? R.dimen.ccv_first_level_profile_icon_marginTop : R.dimen.ccv_second_level_profile_icon_marginTop);
                        mboundView0PaddingStart = commentIsFirstLevel ? this.mboundView0.getResources().getDimension(R.dimen.ccv_first_level_paddingStart) : this.mboundView0.getResources().getDimension(R.dimen.ccv_second_level_paddingStart);
                    }

                    // Computed outside the 0x104 gate because setUserProfileIcon also runs on
                    // profile-only changes and needs both values.
                    imageUserProfileIconTextSize = this.imageUserProfileIcon.getResources().getDimension(commentIsFirstLevel ? R.dimen.ccv_first_level_profile_icon_textSize : R.dimen.ccv_second_level_profile_icon_textSize);
                    imageUserProfileIconSize = this.imageUserProfileIcon.getResources().getDimension(commentIsFirstLevel ? R.dimen.ccv_first_level_profile_iconSize : R.dimen.ccv_second_level_profile_iconSize);
            }

            if ((dirtyFlags & 0x124L) != 0) {

                    if (comment != null) {
                        commentAuthorName = comment.getAuthorName();
                    }
            }

            if ((dirtyFlags & 0x106L) != 0) {

                    if (comment != null) {
                        commentFormAttachmentTitle = comment.formAttachmentTitle;
                    }
                    // Registers slot 1 again on each pass so notifications come from the current
                    // comment's field; a null field leaves the slot with no source.
                    updateRegistration(1, commentFormAttachmentTitle);

                    if (commentFormAttachmentTitle != null) {
                        commentFormAttachmentTitleGet = commentFormAttachmentTitle.get();
                    }
            }

            if ((dirtyFlags & 0x144L) != 0) {

                    if (comment != null) {
                        commentLikes = comment.getLikes();
                    }
            }

            if ((dirtyFlags & 0x184L) != 0) {

                    if (comment != null) {
                        commentLikeCountText = comment.getLikeCountText();
                    }
            }
        }

        // Runs when the host was replaced, its accent colour changed, or on a full refresh.
        if ((dirtyFlags & 0x109L) != 0) {

                if (commentsRecyclerView != null) {
                    commentsRecyclerViewAccentColor = commentsRecyclerView.accentColor;
                }
                // Slot 0 follows the current host's accentColor field, so a new host moves the
                // listener to that host's field.
                updateRegistration(0, commentsRecyclerViewAccentColor);

                // read commentsRecyclerView.accentColor.get() ?: 0
                commentsRecyclerViewAccentColorGet = safeUnbox(commentsRecyclerViewAccentColor != null ? commentsRecyclerViewAccentColor.get() : null);
        }

        // Evaluated only when the text is known to be non-null. Example: an empty text gives false
        // and the body is hidden, while "Hi" gives true and the body is shown.
        if ((dirtyFlags & 0x1000000L) != 0) {

                // read !comment.getText().isEmpty()
                commentTextNotEmpty = !(commentText != null ? commentText.isEmpty() : false);
        }

        if ((dirtyFlags & 0x104L) != 0) {

                // A null text forces the hidden state, since the 0x1000000 branch did not run.
                if (!commentTextJavaLangObjectNull) {
                    commentTextNotEmpty = false;
                }
                if (commentTextNotEmpty) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }

                // read comment.getText() != null && !comment.getText().isEmpty() ? View.VISIBLE : View.GONE
                textCommentVisibility = commentTextNotEmpty ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x144L) != 0) {

            // Both like views refresh together from the same Like object; the active and inactive
            // colours and drawables are supplied so the adapters can choose between them.
            BindingAdapters.setCommentLikeItemIcon(this.imageLikeIcon, commentLikes,
                    getColorFromResource(this.imageLikeIcon, R.color.sfa_like_icon_active_color),
                    getColorFromResource(this.imageLikeIcon, R.color.sfa_like_icon_color),
                    AppCompatResources.getDrawable(this.imageLikeIcon.getContext(), R.drawable.ic_comment_like_full),
                    AppCompatResources.getDrawable(this.imageLikeIcon.getContext(), R.drawable.ic_comment_like));
            BindingAdapters.setCommentLikeItemText(this.textLikeCount, commentLikes,
                    getColorFromResource(this.textLikeCount, R.color.sfa_like_icon_active_color),
                    getColorFromResource(this.textLikeCount, R.color.sfa_item_like_count_color));
        }
        // These views depend on the whole comment, so they are written only on 0x104; a
        // single-property notification never touches them.
        if ((dirtyFlags & 0x104L) != 0) {

            BindingAdapters.setTopMargin(this.imageUserProfileIcon, imageUserProfileIconMarginTop);
            BindingAdapters.setEndMargin(this.imageUserProfileIcon, imageUserProfileIconMarginEnd);
            BindingAdapters.setHeight(this.imageUserProfileIcon, imageUserProfileIconSize);
            BindingAdapters.setWidth(this.imageUserProfileIcon, imageUserProfileIconSize);
            this.linearFormAttachment.setVisibility(commentShowFormAttachmentViewVisibleViewGone);
            ViewBindingAdapter.setPaddingStart(this.mboundView0, mboundView0PaddingStart);
            TextViewBindingAdapter.setText(this.mboundView5, commentFormButtonTitle);
            BindingAdapters.setTopMargin(this.textAuthorName, textAuthorNameMarginTop);
            this.textComment.setVisibility(textCommentVisibility);
            // Passes the collapsed line count, the line threshold for collapsing, and the
            // comment's own expand flag, so the expansion state comes from the comment rather than
            // from the view.
            BindingAdapters.bindExpandingText(this.textComment, commentText,
                    this.textComment.getResources().getInteger(R.integer.ccv_collapsed_text_lines),
                    this.textComment.getResources().getInteger(R.integer.ccv_text_lines_to_collapse), commentExpandOnBinding);
            BindingAdapters.setCommentPublishedDate(this.textCommentDate, commentCreatedAt);
            TextViewBindingAdapter.setText(this.textCommentResponse, commentResponseText);
            TextViewBindingAdapter.setText(this.textExpandButton, commentReadMoreText);
        }
        // Listeners are attached only on a full refresh. They read mComment when clicked, so
        // replacing the comment needs no reattachment.
        if ((dirtyFlags & 0x100L) != 0) {

            this.imageUserProfileIcon.setOnClickListener(mCallback64);
            this.mboundView11.setOnClickListener(mCallback67);
            this.mboundView5.setOnClickListener(mCallback65);
            this.relativeCommentResponse.setOnClickListener(mCallback66);
            // Response-area visibility is read from CommentsManager only on a full refresh; a
            // later change in access has no effect until invalidateAll runs.
            this.relativeCommentResponse.setVisibility(CommentsManager.getInstance().isAccessibleForUserGroup() ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x114L) != 0) {

            // Runs when the comment changes or its author profile is announced, using the
            // level-based sizes computed above.
            BindingAdapters.setUserProfileIcon(this.imageUserProfileIcon, commentAuthorProfile, imageUserProfileIconSize, imageUserProfileIconTextSize);
        }
        if ((dirtyFlags & 0x106L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, commentFormAttachmentTitleGet);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            // The colour is 0 when the host or its accentColor field is null, or when the field
            // holds null (safeUnbox).
            BindingAdapters.setBackgroundAccentColor(this.mboundView5, commentsRecyclerViewAccentColorGet, (Float) null);
        }
        if ((dirtyFlags & 0x124L) != 0) {

            TextViewBindingAdapter.setText(this.textAuthorName, commentAuthorName);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            TextViewBindingAdapter.setText(this.textLikeCount, commentLikeCountText);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id each listener was built with: 1 is the profile icon, 2 the form
        // button, 3 the response area and 4 the like container.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // comment
                com.garnetec.core.utilities.comments.dto.Comment comment = mComment;
                // commentsRecyclerView
                com.garnetec.core.controls.comments.CommentsRecyclerView commentsRecyclerView = mCommentsRecyclerView;
                // commentsRecyclerView != null
                boolean commentsRecyclerViewJavaLangObjectNull = false;



                // Only the host is required; a null comment is still passed on to
                // openAuthorProfile.
                commentsRecyclerViewJavaLangObjectNull = (commentsRecyclerView) != (null);
                if (commentsRecyclerViewJavaLangObjectNull) {


                    commentsRecyclerView.openAuthorProfile(comment);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // comment
                com.garnetec.core.utilities.comments.dto.Comment comment = mComment;
                // commentsRecyclerView
                com.garnetec.core.controls.comments.CommentsRecyclerView commentsRecyclerView = mCommentsRecyclerView;
                // commentsRecyclerView != null
                boolean commentsRecyclerViewJavaLangObjectNull = false;
                // comment != null
                boolean commentJavaLangObjectNull = false;



                // Opening the form also needs a comment, because the attachment object is read
                // from it; if either is null the click does nothing.
                commentsRecyclerViewJavaLangObjectNull = (commentsRecyclerView) != (null);
                commentJavaLangObjectNull = (comment) != (null);
                if (commentsRecyclerViewJavaLangObjectNull) {
                    if (commentJavaLangObjectNull) {


                        // read comment.getAttachmentObject()
                        commentsRecyclerView.openForm(comment.getAttachmentObject());
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // comment
                com.garnetec.core.utilities.comments.dto.Comment comment = mComment;
                // commentsRecyclerView
                com.garnetec.core.controls.comments.CommentsRecyclerView commentsRecyclerView = mCommentsRecyclerView;
                // commentsRecyclerView != null
                boolean commentsRecyclerViewJavaLangObjectNull = false;



                // reply receives mComment as it is at click time, which may be null.
                commentsRecyclerViewJavaLangObjectNull = (commentsRecyclerView) != (null);
                if (commentsRecyclerViewJavaLangObjectNull) {


                    commentsRecyclerView.reply(comment);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // comment
                com.garnetec.core.utilities.comments.dto.Comment comment = mComment;
                // commentsRecyclerView
                com.garnetec.core.controls.comments.CommentsRecyclerView commentsRecyclerView = mCommentsRecyclerView;
                // commentsRecyclerView != null
                boolean commentsRecyclerViewJavaLangObjectNull = false;



                commentsRecyclerViewJavaLangObjectNull = (commentsRecyclerView) != (null);
                // With no host set the like click does nothing; otherwise the current comment,
                // possibly null, is passed to toggleLikeState.
                if (commentsRecyclerViewJavaLangObjectNull) {


                    commentsRecyclerView.toggleLikeState(comment);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
