/*
 * Shows a vertical, bottom-anchored list of the members of a room who match a search string.
 * Members load 20 at a time on a background executor, and the results are applied on the UI thread
 * through post. searchMembers resets the adapter to a single loading item and starts
 * loadMembers(0). When the loading item scrolls into view, the next page loads, skipping the
 * member rows already shown. Each load takes a new generation number, and a result whose
 * generation is no longer current is dropped, so a newer search or cancelSearch replaces an older
 * task.
 */
package com.garnetec.core.controls.mentionusers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnetec.core.R;
import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.messenger.MessengerRoomManager;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamsOnViewClosure;
import com.garnetec.core.mvna.navigationactors.ContactsPageActor;
import com.garnetec.core.utilities.ThreadExecutorManager;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Future;

import javax.annotation.Nonnull;

public class MembersPickerRecyclerView extends RecyclerView {
    // region Constants

    private static final String TAG = "MembersPickerRecyclerView";
    /**
     * Page size: a page that returns exactly this many members is taken to mean more may follow.
     */
    private static final int MAX_LOAD_MEMBERS_COUNT = 20;

    // endregion


    // region Fields

    private LinearLayoutManager mLayoutManager;
    private MembersPickerRecyclerViewAdapter mAdapter;
    private String roomId;
    private String searchString = "";
    /**
     * Paging gate: it is set true only after a full page is applied, and set false as soon as a
     * next-page load starts, so repeated scroll events start only one load.
     */
    private boolean allowLoadNextPage;
    /**
     * Task of the latest load, replaced or cancelled by the next load or by cancelSearch; it is
     * accessed under the view's monitor.
     */
    private Future loadMembersFuture;
    /**
     * Incremented under the lock by every load and every cancel; each task keeps its own copy and
     * compares it with this value before touching the adapter. Volatile because the worker task
     * and the UI thread read it without the lock.
     */
    private volatile int loadGeneration;
    private ExecuteOnViewClosure onEmptySearchResult;
    private com.garnetec.core.mvna.navigationactors.messenger.MessengerChatActor navigationActor;
    private ExecuteWithParamsOnViewClosure<String, UserProfileItem> onPickMember;

    // endregion

    // region Initialization


    public MembersPickerRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public MembersPickerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MembersPickerRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mAdapter = new MembersPickerRecyclerViewAdapter(this);
        // reverseLayout is true, so adapter index 0 is laid out at the bottom and the last index
        // at the top; the loading item kept at index 0 therefore appears below the members.
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true);
        setAdapter(mAdapter);
        setLayoutManager(mLayoutManager);
        addItemDecoration(new SimpleDividerContactsDecoration(getContext()));
        setHasFixedSize(true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // A visible loading item at index 0 means the user reached the end of the loaded members.
        // The size > 1 check keeps the first-page placeholder, which is the only item while a
        // search runs, from starting a second load.
        if (allowLoadNextPage && mLayoutManager.findFirstVisibleItemPosition() == 0 && mAdapter.getItems() != null && mAdapter.getItems().size() > 1 && mAdapter.getItems().get(0) instanceof MembersPickerRecyclerViewAdapter.InfiniteScrollItem) {
            allowLoadNextPage = false;
            // Skip counts only member rows: with 21 items (the loader plus 20 members) the next
            // request skips 20.
            loadMembers(mAdapter.getItems().size() - 1);
        }
    }

    // endregion

    // region Members loading

    public void searchMembers(final String searchString) {
        // A repeated non-empty string is ignored, while an empty string always reloads.
        if (this.searchString.equals(searchString) && !searchString.isEmpty()) {
            return;
        }
        // Without a room nothing is searched, and the stored string is left unchanged.
        if (roomId == null) return;
        this.searchString = searchString;
        // Queued before the load starts, so this placeholder is applied before any posted result
        // of the same load.
        post(new Runnable() {
            @Override
            public void run() {
                mAdapter.setItems(new LinkedList<MembersPickerRecyclerViewAdapter.MembersPickerListItem>() {{
                    add(new MembersPickerRecyclerViewAdapter.InfiniteScrollItem());
                }});
            }
        });
        loadMembers();
    }


    private void loadMembers() {
        loadMembers(0);
    }

    /**
     * Synchronized with cancelSearch so that the future and the generation change together.
     */
    private synchronized void loadMembers(final int skip) {
        // An unfinished previous task is cancelled with interruption before the new one is
        // submitted.
        if (loadMembersFuture != null && !loadMembersFuture.isDone() && !loadMembersFuture.isCancelled()) {
            ThreadExecutorManager.getInstance().addCancelingThread(loadMembersFuture);
            loadMembersFuture.cancel(true);
            loadMembersFuture = null;
        }
        final int generation = ++loadGeneration;
        loadMembersFuture = ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
            @Override
            public void run() {
                // Blocking query on the worker thread for at most MAX_LOAD_MEMBERS_COUNT members
                // after skip.
                final List<UserProfileItem> messages = MessengerRoomManager.getInstance().searchRoomMembers(roomId, searchString, skip, MAX_LOAD_MEMBERS_COUNT);
                // A newer search or a cancel has taken over.
                if (generation != loadGeneration) return;
                final List<MembersPickerRecyclerViewAdapter.MembersPickerListItem> userProfileListItems = new LinkedList<>();
                final List<Integer> userIds = new LinkedList<>();
                // No members while only the placeholder (or nothing) is shown means the search
                // found nobody; the callback then runs on the worker thread and the placeholder
                // stays. An empty later page falls through instead: the loader is removed and
                // paging stays off.
                if (messages.size() == 0 && (mAdapter.getItems() == null || mAdapter.getItems().isEmpty() || mAdapter.getItems().size() == 1 && mAdapter.getItems().get(0) instanceof MembersPickerRecyclerViewAdapter.InfiniteScrollItem)) {
                    if (onEmptySearchResult != null) onEmptySearchResult.execute();
                    return;
                }
                // Members are added in reverse so that, in the reversed layout, the first returned
                // member appears at the top.
                for (int i = messages.size() - 1; i >= 0; i--) {
                    UserProfileItem message = messages.get(i);
                    userProfileListItems.add(new MembersPickerRecyclerViewAdapter.UserProfileListItem(message));
                    userIds.add(message.getUserId());
                }
                // Activity states are requested for the whole page in one call, and only when the
                // feature is on.
                if (UserProfileManager.getInstance().isActivityIndicatorEnabled() && userIds.size() > 0) {
                    UserProfileManager.getInstance().getUsersActivity(userIds);
                    userIds.clear();
                }
                // A full page means more members may exist. The new loading item goes at index 0
                // and paging is enabled again once the items are added.
                if (messages.size() == MAX_LOAD_MEMBERS_COUNT) {
                    userProfileListItems.add(0, new MembersPickerRecyclerViewAdapter.InfiniteScrollItem());
                }

                if (skip == 0) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            // Checked again on the UI thread because a newer search or a cancel
                            // may have arrived after the worker's own check.
                            if (generation != loadGeneration) return;
                            mAdapter.setItems(userProfileListItems);
                            if (messages.size() == MAX_LOAD_MEMBERS_COUNT) allowLoadNextPage = true;
                            // Example: a measured height of 1000 px and an item height of 100 px
                            // give 1000 - 350 = 650 px of top padding, leaving three and a half
                            // rows of space at the bottom. With three items or fewer, any padding
                            // set earlier is kept.
                            if (userProfileListItems.size() > 3) {
                                int padding = (int) (getMeasuredHeight() - getResources().getDimensionPixelSize(R.dimen.mmp_itemHeight) * 3.5f);
                                setPadding(0, padding, 0, 0);
                            }
                            // The highest index is the top row in the reversed layout, so this
                            // shows the first member.
                            mLayoutManager.scrollToPosition(mAdapter.getItemCount() - 1);

                        }
                    });
                } else {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (generation != loadGeneration) return;
                            // The old loader is replaced by the new page, which carries its own
                            // loader at index 0 when the page was full.
                            if (mAdapter.getItems() != null && mAdapter.getItems().get(0) instanceof MembersPickerRecyclerViewAdapter.InfiniteScrollItem) {
                                mAdapter.removeItem(0);
                            }
                            mAdapter.addItems(0, userProfileListItems);
                            if (messages.size() == MAX_LOAD_MEMBERS_COUNT) allowLoadNextPage = true;
                        }
                    });
                }
            }
        });
    }

    public void setOnPickMember(ExecuteWithParamsOnViewClosure<String, UserProfileItem> onPickMember) {
        this.onPickMember = onPickMember;
    }

    public synchronized void cancelSearch() {
        // Bumping the generation also drops the result of a task that has finished its query but
        // has not yet been applied.
        loadGeneration++;
        if (loadMembersFuture != null && !loadMembersFuture.isDone() && !loadMembersFuture.isCancelled()) {
            ThreadExecutorManager.getInstance().addCancelingThread(loadMembersFuture);
            loadMembersFuture.cancel(true);
            loadMembersFuture = null;
        }
    }

    public void openMemberProfile(UserProfileItem userProfileItem) {
        if (navigationActor != null) {
            ContactsPageActor.navigate(navigationActor.getNavigationController(), userProfileItem);
        }
    }

    public void pickMemberProfile(UserProfileItem userProfileItem) {
        if (onPickMember != null) {
            onPickMember.execute(searchString, userProfileItem);
            // Cleared so the next searchMembers call with the same text is not ignored.
            searchString = "";
        }
    }

    // endregion

    // region Properties

    public boolean isVisible() {
        // Checks only this view and its direct parent; a parent that is not a View counts as
        // visible.
        return getVisibility() == VISIBLE && (getParent() == null || !(getParent() instanceof View) || ((View) getParent()).getVisibility() == VISIBLE);
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setNavigationActor(com.garnetec.core.mvna.navigationactors.messenger.MessengerChatActor navigationActor) {
        this.navigationActor = navigationActor;
    }

    public com.garnetec.core.mvna.navigationactors.messenger.MessengerChatActor getNavigationActor() {
        return navigationActor;
    }

    @Nonnull
    public int getAccentColor() {
        // Requires setNavigationActor to have been called first.
        return getNavigationActor().getAccentColor();
    }

    // endregion

    public void setOnEmptySearchResult(ExecuteOnViewClosure onEmptySearchResult) {
        this.onEmptySearchResult = onEmptySearchResult;
    }


    /**
     * Draws a divider below every visible child, inset on the left by a dimension resource, plus a
     * full-width line above the last child in child order.
     */
    public static class SimpleDividerContactsDecoration extends ItemDecoration {

        private Drawable mDivider;
        private Context context;

        public SimpleDividerContactsDecoration(@Nonnull Context context) {
            mDivider = AppCompatResources.getDrawable(context, R.drawable.mmp_items_line_divider);
            this.context = context;
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {

            int left = context.getResources().getDimensionPixelSize(R.dimen.mmp_items_divider_paddingLeft);
            int right = parent.getWidth() - parent.getPaddingRight();

            // Index of the last child; the loop runs from 0 up to it inclusive.
            int childCount = parent.getChildCount() - 1;
            for (int i = 0; i <= childCount; i++) {
                View child = parent.getChildAt(i);

                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                // The divider starts at the child's bottom edge plus its bottom margin and is as
                // tall as the drawable's intrinsic height.
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + mDivider.getIntrinsicHeight();

                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);

                if (i == childCount) {
                    top = child.getTop() + params.topMargin;
                    bottom = top + mDivider.getIntrinsicHeight();

                    mDivider.setBounds(0, top, right, bottom);
                    mDivider.draw(c);
                }

            }
        }
    }
}
