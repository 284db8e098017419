/*
 * Feeds a RecyclerView a mixed list of comment rows by handing each position to one of eight
 * adapter delegates, each pairing an item type with a data-binding layout. The delegates manager
 * tests them in registration order and uses the first whose isForViewType accepts the item, with
 * live and deleted comments split by getDeleted. Each delegate inflates a BindingHolder and stores
 * the row view on its item; all but the loading indicator set binding variables, and every one
 * flushes them at once. The insert and remove helpers edit the shared items list in place and then
 * send the matching RecyclerView notifications.
 */
package com.garnetec.core.controls.comments;

import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.recyclerview.widget.RecyclerView;

import com.garnetec.core.BR;
import com.garnetec.core.R;
import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.controls.comments.dto.CommentListItem;
import com.garnetec.core.controls.comments.dto.HideSecondCommentsButton;
import com.garnetec.core.controls.comments.dto.LoadMoreCommentsButton;
import com.garnetec.core.controls.comments.dto.LoadMoreNewCommentsButton;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.mvna.actorviews.adapters.base.BindingHolder;
import com.garnetec.core.utilities.LocalizationManager;
import com.garnetec.core.utilities.comments.dto.Comment;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class CommentsRecyclerViewAdapter extends ListDelegationAdapter<List<CommentListItem>> {
    /**
     * Passed on to the delegates whose layouts receive the list view as a binding variable.
     */
    private CommentsRecyclerView commentsRecyclerView;

    public CommentsRecyclerViewAdapter(CommentsRecyclerView commentsRecyclerView) {
        this.commentsRecyclerView = commentsRecyclerView;
        setDelegate();
    }

    public CommentsRecyclerViewAdapter(List<? extends CommentListItem> items, CommentsRecyclerView commentsRecyclerView) {
        this.commentsRecyclerView = commentsRecyclerView;
        setDelegate();
        // The unchecked cast accepts a list of any CommentListItem subtype as the adapter's list.
        setItems((List<CommentListItem>) items);
    }

    private void setDelegate() {
        // The manager asks the delegates in this order and uses the first match, so if an item
        // passed more than one check the earlier delegate would win; a null element passes none of
        // them.
        delegatesManager
                .addDelegate(new CommentsInfiniteScrollAdapterDelegate())
                .addDelegate(new PlaceholderAdapterDelegate())
                .addDelegate(new CommentAdapterDelegate(commentsRecyclerView))
                .addDelegate(new DeletedCommentAdapterDelegate())
                .addDelegate(new LoadMoreCommentAdapterDelegate(commentsRecyclerView))
                .addDelegate(new LoadMoreNewCommentAdapterDelegate(commentsRecyclerView))
                .addDelegate(new HideCommentsAdapterDelegate(commentsRecyclerView))
                .addDelegate(new ReplyButtonAdapterDelegate(commentsRecyclerView));
    }

    @Override
    public int getItemCount() {
        // Returns 0 rather than failing after clearChildItems has set the list to null.
        return items == null ? 0 : items.size();
    }

    @Override
    public void setItems(List<CommentListItem> items) {
        super.setItems(items);
        // The full refresh makes the view rebind every row for the replaced list.
        notifyDataSetChanged();
    }

    public void clearChildItems() {
        // Leaves items null: getItemCount and getItems handle that, but the add and remove helpers
        // dereference items, so setItems must come before them.
        super.setItems(null);
        notifyDataSetChanged();
    }

    public void addItems(@Nonnull final List<? extends CommentListItem> items) {
        // Example: with 5 rows and 3 new ones, start is 5 and rows 5 to 7 are announced as
        // inserted.
        final int start = this.items.size();
        this.items.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void addItems(int pos, @Nonnull final List<? extends CommentListItem> items) {
        this.items.addAll(pos, items);
        // Here items is the parameter, which shadows the field, so both notifications cover only
        // the inserted block and the changed call rebinds those rows.
        notifyItemRangeInserted(pos, items.size());
        notifyItemRangeChanged(pos, items.size());
    }

    public void addItem(CommentListItem i, int pos) {
        this.items.add(pos, i);
        notifyItemInserted(pos);
        // Here items is the field, so the changed range starts at pos with the whole list size as
        // its count, reaching every row that shifted down.
        notifyItemRangeChanged(pos, items.size());
    }
    public void addItem(CommentListItem i) {
        this.items.add(i);
        // The new row's index is the size after adding minus one.
        notifyItemInserted(items.size() - 1);
    }

    public void removeItem(int pos) {
        this.items.remove(pos);
        notifyItemRemoved(pos);
        // Rows after pos shift up by one; the changed notification from pos rebinds them.
        notifyItemRangeChanged(pos, items.size());
    }

    public void removeItems(int startPosition, int endPosition) {
        // endPosition is exclusive, and removing at the same startPosition each pass works because
        // later rows shift into it. Example: start 2 and end 5 give 3 passes that remove the rows
        // first found at 2, 3 and 4. If end is not above start, nothing is removed.
        int itemCount = endPosition - startPosition;
        for(int i = 0; i < itemCount; i++) {
            this.items.remove(startPosition);
            notifyItemRemoved(startPosition);
        }

        notifyItemRangeChanged(startPosition, items.size());
    }

    @Override
    @Nullable
    public List<CommentListItem> getItems() {
        // Null after clearChildItems until setItems is called again.
        return items;
    }

    /**
     * Binds comments whose getDeleted is false to the full comment layout, together with the list
     * view.
     */
    public class CommentAdapterDelegate extends AdapterDelegate<List<CommentListItem>> {
        private CommentsRecyclerView commentsRecyclerView;
        public CommentAdapterDelegate(CommentsRecyclerView commentsRecyclerView) {
            this.commentsRecyclerView = commentsRecyclerView;
        }

        @Override
        protected boolean isForViewType(List<CommentListItem> items, int position) {
            return items.get(position) != null && items.get(position) instanceof Comment && !((Comment)items.get(position)).getDeleted();
        }

        @Override
        protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
            return BindingHolder.newInstance(R.layout.partial_comment_item, LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        }

        @Override
        protected void onBindViewHolder(@Nonnull List<CommentListItem> items, int i, @Nonnull RecyclerView.ViewHolder viewHolder, @Nonnull List<Object> list) {
            final Comment commentItem = (Comment)items.get(i);
            final BindingHolder bindingHolder = (BindingHolder)viewHolder;
            // The item keeps a reference to the row it is shown in; each bind overwrites it, so it
            // follows the holder as rows are recycled.
            commentItem.setView(bindingHolder.itemView);
            bindingHolder.getBinding().setVariable(BR.comment, commentItem);
            bindingHolder.getBinding().setVariable(BR.commentsRecyclerView, commentsRecyclerView);
            // A new listener per bind captures this comment, so when the row's context menu is
            // created the exact item is recorded on the list view; rebinding a holder replaces the
            // listener.
            bindingHolder.itemView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
                @Override
                public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                    commentsRecyclerView.setContextMenuItem(commentItem);
                }
            });
            // Applies the bindings now instead of on the next frame, so a recycled row does not
            // briefly show the previous item.
            bindingHolder.getBinding().executePendingBindings();
        }
    }

    public class DeletedCommentAdapterDelegate extends AdapterDelegate<List<CommentListItem>> {
        @Override
        protected boolean isForViewType(List<CommentListItem> items, int position) {
            // The complement of CommentAdapterDelegate's check on the same Comment type.
            return items.get(position) != null && items.get(position) instanceof Comment && ((Comment) items.get(position)).getDeleted();
        }

        @Override
        protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
            return BindingHolder.newInstance(R.layout.partial_deleted_comment_item, LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        }

        @Override
        protected void onBindViewHolder(@Nonnull List<CommentListItem> items, int i, @Nonnull RecyclerView.ViewHolder viewHolder, @Nonnull List<Object> list) {
            final Comment commentItem = (Comment)items.get(i);
            final BindingHolder bindingHolder = (BindingHolder)viewHolder;
            commentItem.setView(bindingHolder.itemView);
            // Mutates the model itself: attachments are dropped and the text is replaced with the
            // localized deleted message, so the original text is gone from this object after the
            // first bind.
            commentItem.setAttachments(null);
            commentItem.setText(LocalizationManager.getLocalizedString("Comments", "MessageDeleted"));

            bindingHolder.getBinding().setVariable(BR.comment, commentItem);
            bindingHolder.getBinding().executePendingBindings();
        }
    }

    public class PlaceholderAdapterDelegate extends AdapterDelegate<List<CommentListItem>> {
        @Override
        protected boolean isForViewType(List<CommentListItem> items, int position) {
            // Accepts only PlaceholderItem rows, which are bound under BR.placeholderItem.
            return items.get(position) != null && items.get(position) instanceof PlaceholderItem;
        }

        @Override
        protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
            return BindingHolder.newInstance(R.layout.partial_placeholder_comment_item, LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        }

        @Override
        protected void onBindViewHolder(@Nonnull List<CommentListItem> items, int i, @Nonnull RecyclerView.ViewHolder viewHolder, @Nonnull List<Object> list) {
            final PlaceholderItem placeholderItem = (PlaceholderItem)items.get(i);
            final BindingHolder bindingHolder = (BindingHolder)viewHolder;
            placeholderItem.setView(bindingHolder.itemView);
            bindingHolder.getBinding().setVariable(BR.placeholderItem, placeholderItem);
            bindingHolder.getBinding().executePendingBindings();
        }
    }

    /**
     * Carries only the text the placeholder layout reads.
     */
    public static class PlaceholderItem extends CommentListItem {
        private String text;

        public void setText(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }

    public class ReplyButtonAdapterDelegate extends AdapterDelegate<List<CommentListItem>> {
        private CommentsRecyclerView commentsRecyclerView;
        public ReplyButtonAdapterDelegate(CommentsRecyclerView commentsRecyclerView) {
            this.commentsRecyclerView = commentsRecyclerView;
        }

        @Override
        protected boolean isForViewType(List<CommentListItem> items, int position) {
            // Accepts only ReplyButtonItem rows, which are bound with the list view.
            return items.get(position) != null && items.get(position) instanceof ReplyButtonItem;
        }

        @Override
        protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
            return BindingHolder.newInstance(R.layout.partial_reply_button_comment_item, LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        }

        @Override
        protected void onBindViewHolder(@Nonnull List<CommentListItem> items, int i, @Nonnull RecyclerView.ViewHolder viewHolder, @Nonnull List<Object> list) {
            final ReplyButtonItem replyButtonItem = (ReplyButtonItem)items.get(i);
            final BindingHolder bindingHolder = (BindingHolder)viewHolder;
            replyButtonItem.setView(bindingHolder.itemView);
            // The text is reset from the localized strings on every bind, replacing any value set
            // earlier.
            replyButtonItem.setText(LocalizationManager.getLocalizedString("Comments", "EditPlaceholder"));
            bindingHolder.getBinding().setVariable(BR.replyButtonItem, replyButtonItem);
            bindingHolder.getBinding().setVariable(BR.commentsRecyclerView, commentsRecyclerView);
            bindingHolder.getBinding().executePendingBindings();
        }
    }

    /**
     * Reply prompt row tied to the comment given at construction; the comment cannot change
     * afterwards because there is no setter.
     */
    public static class ReplyButtonItem extends CommentListItem {
        private String text;
        private Comment comment;
        private UserProfileItem authorProfile;

        public ReplyButtonItem(Comment comment) {
            this.comment = comment;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }

        public Comment getComment() {
            return comment;
        }

        @Bindable
        @Nullable
        public UserProfileItem getAuthorProfile() {
            // Looked up on first read and cached; while the manager returns null the lookup
            // repeats on each call, and once a profile is cached a later change of the current
            // user is not picked up.
            if(authorProfile == null)
                authorProfile = UserProfileManager.getInstance().getCurrentUserProfile();
            return authorProfile;
        }
    }

    /**
     * This delegate, LoadMoreCommentAdapterDelegate and HideCommentsAdapterDelegate share one
     * shape: they differ only in the accepted button class and the layout, and each exposes its
     * item under BR.commentItem with the list view.
     */
    public class LoadMoreNewCommentAdapterDelegate extends AdapterDelegate<List<CommentListItem>> {
        private CommentsRecyclerView commentsRecyclerView;
        public LoadMoreNewCommentAdapterDelegate(CommentsRecyclerView commentsRecyclerView) {
            this.commentsRecyclerView = commentsRecyclerView;
        }
        @Override
        protected boolean isForViewType(List<CommentListItem> items, int position) {
            return items.get(position) != null && items.get(position) instanceof LoadMoreNewCommentsButton;
        }

        @Override
        protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
            return BindingHolder.newInstance(R.layout.partial_load_more_new_comment_item, LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        }

        @Override
        protected void onBindViewHolder(@Nonnull List<CommentListItem> list, int i, @Nonnull RecyclerView.ViewHolder viewHolder, @Nonnull List<Object> payloads) {
            final LoadMoreNewCommentsButton loadMoreNewCommentsButton = (LoadMoreNewCommentsButton)list.get(i);
            final BindingHolder bindingHolder = (BindingHolder)viewHolder;
            loadMoreNewCommentsButton.setView(bindingHolder.itemView);
            bindingHolder.getBinding().setVariable(BR.commentItem, loadMoreNewCommentsButton);
            bindingHolder.getBinding().setVariable(BR.commentsRecyclerView, commentsRecyclerView);
            bindingHolder.getBinding().executePendingBindings();
        }
    }

    public class LoadMoreCommentAdapterDelegate extends AdapterDelegate<List<CommentListItem>> {
        private CommentsRecyclerView commentsRecyclerView;
        public LoadMoreCommentAdapterDelegate(CommentsRecyclerView commentsRecyclerView) {
            this.commentsRecyclerView = commentsRecyclerView;
        }
        @Override
        protected boolean isForViewType(List<CommentListItem> items, int position) {
            // Since it is registered before the new-comments delegate, this check is tried first
            // for any button item.
            return items.get(position) != null && items.get(position) instanceof LoadMoreCommentsButton;
        }

        @Override
        protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
            return BindingHolder.newInstance(R.layout.partial_load_more_comment_item, LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        }

        @Override
        protected void onBindViewHolder(@Nonnull List<CommentListItem> list, int i, @Nonnull RecyclerView.ViewHolder viewHolder, @Nonnull List<Object> payloads) {
            final LoadMoreCommentsButton loadMoreCommentsButton = (LoadMoreCommentsButton)list.get(i);
            final BindingHolder bindingHolder = (BindingHolder)viewHolder;
            loadMoreCommentsButton.setView(bindingHolder.itemView);
            bindingHolder.getBinding().setVariable(BR.commentItem, loadMoreCommentsButton);
            bindingHolder.getBinding().setVariable(BR.commentsRecyclerView, commentsRecyclerView);
            bindingHolder.getBinding().executePendingBindings();
        }
    }

    public class HideCommentsAdapterDelegate extends AdapterDelegate<List<CommentListItem>> {
        private CommentsRecyclerView commentsRecyclerView;
        public HideCommentsAdapterDelegate(CommentsRecyclerView commentsRecyclerView) {
            this.commentsRecyclerView = commentsRecyclerView;
        }
        @Override
        protected boolean isForViewType(List<CommentListItem> items, int position) {
            // Accepts HideSecondCommentsButton items and inflates the hide-comments layout.
            return items.get(position) != null && items.get(position) instanceof HideSecondCommentsButton;
        }

        @Override
        protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
            return BindingHolder.newInstance(R.layout.partial_hide_comments_item, LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        }

        @Override
        protected void onBindViewHolder(@Nonnull List<CommentListItem> list, int i, @Nonnull RecyclerView.ViewHolder viewHolder, @Nonnull List<Object> payloads) {
            final HideSecondCommentsButton hideSecondCommentsButton = (HideSecondCommentsButton)list.get(i);
            final BindingHolder bindingHolder = (BindingHolder)viewHolder;
            hideSecondCommentsButton.setView(bindingHolder.itemView);
            bindingHolder.getBinding().setVariable(BR.commentItem, hideSecondCommentsButton);
            bindingHolder.getBinding().setVariable(BR.commentsRecyclerView, commentsRecyclerView);
            bindingHolder.getBinding().executePendingBindings();
        }
    }

    /**
     * Marker with no state; placing it in the list shows the loading indicator row.
     */
    public static class CommentsInfiniteScrollItem extends CommentListItem {}

    public class CommentsInfiniteScrollAdapterDelegate extends AdapterDelegate<List<CommentListItem>> {
        @Override
        protected boolean isForViewType(List<CommentListItem> items, int position) {
            // No null check is needed here because instanceof is false for null.
            return items.get(position) instanceof CommentsInfiniteScrollItem;
        }

        @Override
        protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
            return BindingHolder.newInstance(R.layout.partial_comments_loading_item_indicator, LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        }

        @Override
        protected void onBindViewHolder(@Nonnull List<CommentListItem> items, int i, @Nonnull RecyclerView.ViewHolder viewHolder, @Nonnull List<Object> list) {
            final CommentListItem infiniteScrollItem = items.get(i);
            final BindingHolder bindingHolder = (BindingHolder)viewHolder;
            infiniteScrollItem.setView(bindingHolder.itemView);
            // No binding variables are set here; only the row view is stored on the item.
            bindingHolder.getBinding().executePendingBindings();
        }

        @Override
        protected void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
            // Cancels any view animation on the indicator as it leaves the window, so a recycled
            // holder does not bring a running animation back into view.
            holder.itemView.clearAnimation();
        }
    }
}
