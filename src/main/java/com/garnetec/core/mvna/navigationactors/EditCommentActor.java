/*
 * Edits an existing comment. initParams copies the comment id, text and thread id from the
 * navigation parameters into fields. saveComment sends new text through CommentsManager under the
 * stored id, and on success passes the text to an optional closure so the caller can refresh.
 * getCommentText supplies the current text, never null.
 */
package com.garnetec.core.mvna.navigationactors;

import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.utilities.comments.CommentsManager;

import javax.annotation.Nonnull;

public class EditCommentActor extends BaseNavigationActor {
    public static final String JSON_COMMENT_ID_KEY = "commentId";
    public static final String JSON_COMMENT_TEXT_KEY = "commentText";
    public static final String JSON_COMMENT_THREAD_ID_KEY = "threadId";

    private static final String TAG = EditCommentActor.class.getSimpleName();

    private String commentId;
    private String commentText;
    private String commentThreadId;

    private ExecuteWithParamOnViewClosure<String> onCommentSavedClosure;

    @Override
    protected boolean initParams() {
        // The base result is ignored, and this method always reports success.
        super.initParams();

        // Absent keys leave the matching field null. A null thread id then changes how saveComment
        // types the comment.
        if (jsonDictionary.containsKey(JSON_COMMENT_ID_KEY)) {
            setCommentId(jsonDictionary.get(JSON_COMMENT_ID_KEY));
        }

        if (jsonDictionary.containsKey(JSON_COMMENT_TEXT_KEY)) {
            setCommentText(jsonDictionary.get(JSON_COMMENT_TEXT_KEY));
        }

        if (jsonDictionary.containsKey(JSON_COMMENT_THREAD_ID_KEY)) {
            setCommentThreadId(jsonDictionary.get(JSON_COMMENT_THREAD_ID_KEY));
        }

        return true;
    }

    @Override
    public void onNavigatedTo() {
        super.onNavigatedTo();
    }

    public boolean saveComment(@Nonnull String newCommentText) {
        String commentType = null;
        // Only a comment with no thread id that contains a question mark is typed as a question.
        // For example, "Why?" with no thread id is sent as question, while the same text with a
        // thread id is sent with a null type.
        if (commentThreadId == null && newCommentText.contains("?")) {
            commentType = "question";
        }
        // The closure runs only when the edit succeeds. On failure, false is returned and the
        // closure is not called.
        if (CommentsManager.getInstance().editComment(getCommentId(), newCommentText, commentType)) {
            if (onCommentSavedClosure != null) {
                onCommentSavedClosure.execute(newCommentText);
            }
            return true;
        }
        return false;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentText(String commentText) {
        this.commentText = commentText;
    }

    @Nonnull
    public String getCommentText() {
        // A missing text is replaced by an empty string and stored, so the result is never null.
        if (commentText == null) {
            commentText = "";
        }
        return commentText;
    }

    public void setOnCommentSavedClosure(ExecuteWithParamOnViewClosure<String> onCommentSavedClosure) {
        this.onCommentSavedClosure = onCommentSavedClosure;
    }

    public ExecuteWithParamOnViewClosure<String> getOnCommentSavedClosure() {
        return onCommentSavedClosure;
    }

    public void setCommentThreadId(String commentParentId) {
        this.commentThreadId = commentParentId;
    }

    public String getCommentThreadId() {
        return commentThreadId;
    }
}
