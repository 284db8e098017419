/*
 * Shows the comments of one object as a scrolling list and handles writing, replying to, editing,
 * copying, deleting and liking them. Fetches run on background threads through CommentsManager.
 * prepareCommentListItems flattens top-level comments and their reply threads into CommentListItem
 * rows, with paging and reply buttons between them, and every adapter change is posted back to the
 * UI thread. The availableLoadNewer flag ties together the trailing spinner row, the scroll
 * listener on a parent NestedScrollView and whether a parent swipe-refresh layout is enabled.
 * Setting schemaId, objectId, commentId or writeCommentOnOpen calls loadComments, and scrolls wait
 * in global layout listeners until the target row has a height.
 */
package com.garnetec.core.controls.comments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnetec.core.R;
import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.configuration.dto.ActorConfiguration;
import com.garnetec.core.controls.comments.dto.CommentListItem;
import com.garnetec.core.controls.comments.dto.HideSecondCommentsButton;
import com.garnetec.core.controls.comments.dto.LoadMoreCommentsButton;
import com.garnetec.core.controls.comments.dto.LoadMoreNewCommentsButton;
import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.mvna.interfaces.ApplicationLifecycleManager;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.mvna.navigationactors.ContactsPageActor;
import com.garnetec.core.mvna.navigationactors.EditCommentActor;
import com.garnetec.core.mvna.navigationactors.WebBrowserActor;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.ExternalAppsManager;
import com.garnetec.core.utilities.LocalizationManager;
import com.garnetec.core.utilities.NavigationActorUtils;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.garnetec.core.utilities.comments.CommentsManager;
import com.garnetec.core.utilities.comments.dto.Comment;
import com.garnetec.core.utilities.comments.dto.CommentsTuple;
import com.garnetec.core.utilities.comments.dto.Like;
import com.google.gson.JsonObject;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.Semaphore;

import javax.annotation.Nonnull;

import org.apache.commons.collections4.IterableUtils;
import org.apache.commons.collections4.Predicate;

/**
 * RecyclerView that creates its own adapter and vertical LinearLayoutManager in init. The public
 * ObservableField members carry the composer's hint, text, send permission, progress indicators
 * and reply panel state, so bound views or callers can observe and change them.
 */
public class CommentsRecyclerView extends RecyclerView {
    /**
     * Localization group passed as the first argument to every
     * LocalizationManager.getLocalizedString call in this class; the constants below are keys
     * inside that group.
     */
    public static final String LOCALIZATION_COMMENTS_KEY = "Comments";

    public static final String LOCALIZATION_COMMENT_ACTION_REPLY = "Action.Reply";
    public static final String LOCALIZATION_COMMENT_ACTION_EDIT = "Action.Edit";
    public static final String LOCALIZATION_COMMENT_ACTION_COPY = "Action.Copy";
    public static final String LOCALIZATION_COMMENT_ACTION_DELETE = "Action.Delete";
    public static final String LOCALIZATION_COMMENT_LOADING_ERROR = "ErrorWhileLoading";
    public static final String LOCALIZATION_COMMENT_PROMO = "LeaveTheCommentPromo";
    public static final String LOCALIZATION_COMMENT_SEND_INDICATOR = "SendingIndicator";
    public static final String LOCALIZATION_COMMENT_DELETE_INDICATOR = "DeletingIndicator";
    public static final String LOCALIZATION_COMMENT_ATTACH_VOTE_BUTTON_TITLE = "Vote";
    public static final String LOCALIZATION_COMMENT_EDIT_PLACEHOLDER = "EditPlaceholder";
    public static final String LOCALIZATION_COMMENT_SHOW_PREVIOUS = "Thread.ShowPreviousButton";
    public static final String LOCALIZATION_COMMENT_SHOW_NEXT = "Thread.ShowNextButton";
    public static final String LOCALIZATION_COMMENT_HIDE_BUTTON = "Thread.HideButton";
    public static final String LOCALIZATION_COMMENT_QUESTION_FILTER_LABEL = "QuestionFilter";
    public static final String LOCALIZATION_COMMENT_MESSAGE_DELETED = "MessageDeleted";

    /**
     * Error message keys inside the same localization group.
     */
    public static final String LOCALIZATION_ERROR_LENGTH_LIMIT = "CommentLengthExceeded";
    public static final String LOCALIZATION_ERROR_EDIT_TIMEOUT = "EditingForbidden";
    public static final String LOCALIZATION_ERROR_DELETE_TIMEOUT = "DeletingForbidden";
    public static final String LOCALIZATION_ERROR_NOT_FOUND = "NotFound";

    /**
     * Day label keys inside the same localization group.
     */
    public static final String LOCALIZATION_DATE_TODAY_KEY = "Date.Today";
    public static final String LOCALIZATION_DATE_YESTERDAY_KEY = "Date.Yesterday";

    public static final String LOCALIZATION_EDIT_SCREEN_TITLE = "Comment";

    private static final String TAG = CommentsRecyclerView.class.getSimpleName();
    /**
     * Twenty-four hours in milliseconds: 1000 * 60 * 60 * 24 = 86,400,000, which still fits in an
     * int. A comment older than this gets no Edit or Delete entry in the context menu.
     */
    private static final int MAX_COMMENT_CHANGE_DIFF_MS = 1000*60*60*24;

    /**
     * Threshold for the first load: when the built row list, counting buttons and spinner rows as
     * well as comments, has fewer entries than this, loadNewerComments is posted at once. For
     * example, three comments plus one load-previous button make 4 rows, which triggers a fetch of
     * newer comments.
     */
    private static final int MIN_THREAD_COMMENTS_COUNT = 10;

    private String schemaId;
    private String objectId;
    /**
     * null blocks loading entirely. An empty string loads the whole object's comments, and a
     * non-empty id loads that thread through getThreadComments and later scrolls to the matching
     * comment.
     */
    private String commentId;
    /**
     * True after a fetch reports nextCount > 0. While it is true, the scroll listener may page in
     * newer comments and the swipe-refresh layout stays disabled; loadNewerComments clears it
     * before each fetch.
     */
    private boolean availableLoadNewer;
    /**
     * Single fair permit, taken in the parent scroll callback. Each path that decides not to load
     * gives it back, and loadNewerComments gives it back itself. Releases check availablePermits()
     * == 0 first, so the count never rises above one.
     */
    private Semaphore loadOnScrollSemaphore = new Semaphore(1, true);
    /**
     * Boxed flags. getWriteCommentOnOpen treats null as false, getEnabledForItem treats null as
     * true, and getScrollToCommentOnOpen treats null as false.
     */
    private Boolean writeCommentOnOpen;
    private Boolean enabledForItem;
    private Boolean scrollToCommentOnOpen;
    /**
     * Task of the most recent like toggle. toggleLikeState ignores a new tap while this task
     * exists and is not done.
     */
    private Future toggleLikeFuture;
    private String commentsType;
    public final ObservableField<String> sendCommentHint = new ObservableField<>();
    /**
     * Composer text. createCommentCallback watches it and switches allowSendComment, and a
     * successful send sets it to null.
     */
    public final ObservableField<String> sendCommentText = new ObservableField<>();
    public final ObservableField<Integer> accentColor = new ObservableField<>();
    public final ObservableField<Boolean> allowSendComment = new ObservableField<>();
    
    public final ObservableField<Boolean> showSendingIndicator = new ObservableField<>();
    public final ObservableField<String> sendingIndicatorText = new ObservableField<>();
    public final ObservableField<Boolean> showDeletingIndicator = new ObservableField<>();
    public final ObservableField<String> deletingIndicatorText = new ObservableField<>();
    public final ObservableField<String> replyAuthorName = new ObservableField<>();
    public final ObservableField<Boolean> showReplyPanel = new ObservableField<>();

    /**
     * Composer input found by id in the root view at attach time. It stays null when the layout
     * has no such view, and then keyboard opening is skipped.
     */
    private View editTextComment;

    /**
     * Guards the check-then-submit of toggleLikeFuture; the permit is given back when a tap is
     * rejected or when the submitted task starts.
     */
    private Semaphore toggleLikeSemaphore = new Semaphore(1, true);
    /**
     * Makes the empty-text check and the clearing of allowSendComment in sendComment one step, so
     * a second quick tap sees allowSendComment false and returns.
     */
    private final Semaphore sendCommentSemaphore = new Semaphore(1, true);
    private CommentsRecyclerViewAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private BaseNavigationActor navigationActor;
    /**
     * Comment the context menu acts on. It must be set before the menu opens, and
     * onContextItemSelected sets it back to null after any choice.
     */
    private Comment contextMenuItem;
    /**
     * When set, sendComment runs this closure on a background thread instead of posting a new
     * top-level comment; reply installs it, and success or cancelReply clears it.
     */
    private ExecuteOnViewClosure onSendCommentClosure;
    private SwipyRefreshLayout mParentSwipyRefreshLayout;
    private NestedScrollView mParentNestedScrollView;
    /**
     * Both listeners are single instances reused for every registration, so
     * removeOnGlobalLayoutListener can find and drop them by identity.
     */
    private ScrollToPositionOnGlobalLayoutListener scrollToPositionOnGlobalLayoutListener;
    private ScrollToPositionOnKeyboardOpenedListener scrollToPositionOnOpenKeyboard;
    /**
     * Run from the background thread at the end of each first load. It runs before the posted
     * adapter update, so any view changes inside it must post themselves. reloadComments(true)
     * installs one that restores wrap-content height.
     */
    private ExecuteOnViewClosure onCommentsLoadedClosure;

    /**
     * Enables sending only for non-empty text; both null and "" set allowSendComment to false.
     */
    private Observable.OnPropertyChangedCallback createCommentCallback
            = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            String currentText = sendCommentText.get();
            if (currentText != null && !currentText.isEmpty()) {
                allowSendComment.set(true);
            } else {
                allowSendComment.set(false);
            }
        }
    };

    public CommentsRecyclerView(Context context) {
        super(context);
        init(context);
    }

    /**
     * XML constructor. Reads the styleable attributes and recycles the TypedArray in finally. Each
     * of the three id setters calls loadComments, which starts a fetch only once every required id
     * is present. The other two constructors skip the attributes and just run init.
     */
    public CommentsRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CommentsRecyclerView, 0, 0);
        try {
            setScrollToCommentOnOpen(typedArray.getBoolean(R.styleable.CommentsRecyclerView_scrollToCommentOnOpen, false));
            setEnabledForItem(typedArray.getBoolean(R.styleable.CommentsRecyclerView_enabledForItem, true));
            setSchemaId(typedArray.getString(R.styleable.CommentsRecyclerView_schemaId));
            setObjectId(typedArray.getString(R.styleable.CommentsRecyclerView_objectId));
            setCommentId(typedArray.getString(R.styleable.CommentsRecyclerView_commentId));
        } finally {
            typedArray.recycle();
        }
        init(context);
    }

    public CommentsRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Creates the two reusable layout listeners, the adapter and the layout manager, and fills the
     * composer observables with their starting values and localized texts. setHasFixedSize(false)
     * is needed because the list's size changes as rows are loaded, inserted and removed.
     */
    private void init(Context context) {
        scrollToPositionOnOpenKeyboard = new ScrollToPositionOnKeyboardOpenedListener();
        scrollToPositionOnGlobalLayoutListener = new ScrollToPositionOnGlobalLayoutListener();
        mAdapter = new CommentsRecyclerViewAdapter(this);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        setAdapter(mAdapter);
        setLayoutManager(mLayoutManager);
        setHasFixedSize(false);
        sendCommentHint.set(LocalizationManager.getLocalizedString(LOCALIZATION_COMMENTS_KEY, LOCALIZATION_COMMENT_EDIT_PLACEHOLDER));
        allowSendComment.set(false);
        sendCommentText.addOnPropertyChangedCallback(createCommentCallback);
        showSendingIndicator.set(false);
        sendingIndicatorText.set(LocalizationManager.getLocalizedString(LOCALIZATION_COMMENTS_KEY, LOCALIZATION_COMMENT_SEND_INDICATOR));
        showDeletingIndicator.set(false);
        deletingIndicatorText.set(LocalizationManager.getLocalizedString(LOCALIZATION_COMMENTS_KEY, LOCALIZATION_COMMENT_DELETE_INDICATOR));
        replyAuthorName.set("");
        showReplyPanel.set(false);
    }

    @Override
    public void onNestedScroll(View target,
                               int dxConsumed,
                               int dyConsumed,
                               int dxUnconsumed,
                               int dyUnconsumed) {
        super.onNestedScroll(target,
                dxConsumed,
                dyConsumed,
                dxUnconsumed,
                dyUnconsumed);
    }

    /**
     * Builds the menu only when a comment is selected and the menu is still empty, so a repeated
     * call for the same menu adds nothing twice. Each action is identified by its group id, which
     * onContextItemSelected switches on: 0 reply, 1 edit, 2 copy, 3 delete. The order argument
     * makes them appear in that same order.
     */
    @Override
    protected void onCreateContextMenu(ContextMenu menu) {
        if(getContextMenuItem() != null && menu.size() == 0) {
            super.onCreateContextMenu(menu );
            if (CommentsManager.getInstance().isAccessibleForUserGroup()) {
                menu.add(0, 0, 0, LocalizationManager.getLocalizedString(LOCALIZATION_COMMENTS_KEY, LOCALIZATION_COMMENT_ACTION_REPLY));
            }
            menu.add(2, 0, 2, LocalizationManager.getLocalizedString(LOCALIZATION_COMMENTS_KEY, LOCALIZATION_COMMENT_ACTION_COPY));
            // Edit and Delete are offered only for the signed-in user's own comment that is not
            // deleted, is younger than MAX_COMMENT_CHANGE_DIFF_MS and belongs to a user group that
            // may comment. Example: a comment created 23 hours ago gives 82,800,000 ms, which is
            // below 86,400,000, so both entries are shown.
            if (getContextMenuItem().getUserId().equals(AuthenticationManager.getInstance().getUserId())
                    && !getContextMenuItem().getDeleted()
                    && ((new Date().getTime() - getContextMenuItem().getCreatedAt().getTime()) < MAX_COMMENT_CHANGE_DIFF_MS)
                    && CommentsManager.getInstance().isAccessibleForUserGroup()) {
                menu.add(1, 0, 1, LocalizationManager.getLocalizedString(LOCALIZATION_COMMENTS_KEY, LOCALIZATION_COMMENT_ACTION_EDIT));
                menu.add(3, 0, 3, LocalizationManager.getLocalizedString(LOCALIZATION_COMMENTS_KEY, LOCALIZATION_COMMENT_ACTION_DELETE));
            }

        }
    }

    /**
     * Captures the selected comment in a final local before the field is cleared, so the
     * background tasks keep their target. Reply, edit and delete are submitted with
     * navigationActor as owner, while copy runs inline on the calling thread. Returns false only
     * when no comment was selected.
     */
    public boolean onContextItemSelected(MenuItem item) {
        final Comment commentItem = getContextMenuItem();
        if(commentItem == null) {
            return false;
        }

        switch (item.getGroupId())
        {
            case 0:
                ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor,
                        new Runnable() {
                            @Override
                            public void run() {
                                reply(commentItem);
                            }
                        });
                break;
            case 1:
                ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor,
                        new Runnable() {
                            @Override
                            public void run() {
                                edit(commentItem);
                            }
                        });
                break;
            case 2:
                // The clipboard service lookup can return null, in which case the copy is skipped
                // silently.
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                if(clipboard != null) {
                    ClipData clip = ClipData.newPlainText("", commentItem.getText());
                    clipboard.setPrimaryClip(clip);
                }
                break;
            case 3:
                ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor,
                        new Runnable() {
                            @Override
                            public void run() {
                                delete(commentItem);
                            }
                        });
                break;
        }
        setContextMenuItem(null);
        return true;
    }

    /**
     * Resolves collaborators that live outside this view, which only exist once it is attached:
     * the composer input, the nearest swipe-refresh ancestor and the nearest NestedScrollView
     * ancestor. The swipe layout starts disabled, and loadComments enables it when a load
     * finishes.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        editTextComment = getRootView().findViewById(R.id.edittext_comment);

        mParentSwipyRefreshLayout = searchParentSwipy(this);
        if(mParentSwipyRefreshLayout != null) {
            mParentSwipyRefreshLayout.setColorSchemeResources(android.R.color.black,
                    android.R.color.holo_green_light,
                    android.R.color.holo_orange_light,
                    android.R.color.holo_red_light);
            mParentSwipyRefreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
                // The pull direction is ignored. If the list holds real rows, meaning its first
                // row is not the placeholder, the pull fetches newer comments; an empty list or a
                // lone placeholder triggers a full reload instead.
                @Override
                public void onRefresh(SwipyRefreshLayoutDirection direction) {
                    if(mAdapter.getItems() != null && mAdapter.getItems().size() > 0
                            && !(mAdapter.getItems().get(0) instanceof CommentsRecyclerViewAdapter.PlaceholderItem)) {
                        loadNewerComments();
                    } else {
                        reloadComments();
                    }
                }
            });
            mParentSwipyRefreshLayout.setEnabled(false);
        }
        mParentNestedScrollView = (NestedScrollView) searchParentNestedView(this);
        if (mParentNestedScrollView != null) {
            // Nested scrolling is turned off so the parent NestedScrollView does all the
            // scrolling, and the paging logic below is driven by the parent's scroll events.
            setNestedScrollingEnabled(false);
            // Any touch on the parent drops the pending scroll-to-row listener, so user scrolling
            // is not snapped back on the next layout pass. It returns false so the touch is still
            // handled normally.
            mParentNestedScrollView.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    mParentNestedScrollView.getViewTreeObserver().removeOnGlobalLayoutListener(scrollToPositionOnGlobalLayoutListener);
                    return false;
                }
            });
            mParentNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // The permit is held from here until this callback decides not to load, or
                    // until loadNewerComments starts and releases it.
                    try {
                        loadOnScrollSemaphore.acquire();
                    } catch (InterruptedException e) {
                        GarnetecLogger.logError(TAG, e);
                    }

                    View lastVisibleItem = null;

                    if (mAdapter != null
                        && mAdapter.getItems() != null) {
                        if (mAdapter.getItems().size() > 0) {
                            // The last adapter row's view is the reference. When more newer
                            // comments exist, that row is the trailing spinner; an unbound view
                            // (null) means there is nothing to measure yet.
                            CommentListItem lastItem = mAdapter.getItems().get(mAdapter.getItems().size() - 1);
                            if (lastItem != null) {
                                lastVisibleItem = lastItem.getItemView();
                            }
                        }
                        if (lastVisibleItem == null) {
                            if (loadOnScrollSemaphore.availablePermits() == 0) {
                                loadOnScrollSemaphore.release();
                            }
                            return;
                        }

                        // totalHeight is the maximum scroll offset. Loading starts only while
                        // scrolling down past the point where the last row begins to show.
                        // Example: content 3000 px, viewport 1000 px, so totalHeight is 2000; with
                        // a last row of 200 px, loading starts once scrollY exceeds 1800 and is
                        // growing.
                        int totalHeight = mParentNestedScrollView.getChildAt(0).getMeasuredHeight() - mParentNestedScrollView.getMeasuredHeight();
                        int lastVisibleHeight = lastVisibleItem.getHeight();
                        if (!isAvailableLoadNewer() || scrollY <= oldScrollY || scrollY <= (totalHeight - lastVisibleHeight)) {
                            if (loadOnScrollSemaphore.availablePermits() == 0) {
                                loadOnScrollSemaphore.release();
                            }
                        } else {
                            loadNewerComments();
                        }
                    } else {
                        if (loadOnScrollSemaphore.availablePermits() == 0) {
                            loadOnScrollSemaphore.release();
                        }
                    }
                }
            });
        }

    }

    public void reloadComments() {
        reloadComments(false);
    }

    /**
     * With saveSpaceOnLoading false, the list collapses to a spinner. With true, the current
     * measured height is pinned while loading so the surrounding layout does not jump, and the
     * installed closure sets WRAP_CONTENT again after the load. That closure stays registered, so
     * later loads reset the height too. The fetch starts right away; the clearing is only posted.
     */
    public void reloadComments(boolean saveSpaceOnLoading) {
        if (!saveSpaceOnLoading) {
            post(new Runnable() {
                @Override
                public void run() {
                    showLoading(true);
                    mAdapter.clearChildItems();
                }
            });
        }
        else {
            // Measured before the posted clear runs, so it is the height of the list that is still
            // populated.
            final int heightWithoutRelayout = getMeasuredHeight();
            final ViewGroup.LayoutParams lp = getLayoutParams();
            setOnCommentsLoadedClosure(new ExecuteOnViewClosure() {
                @Override
                public void execute() {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            setLayoutParams(lp);
                        }
                    });
                }
            });
            post(new Runnable() {
                @Override
                public void run() {
                    showLoading(true);
                    lp.height = heightWithoutRelayout;
                    setLayoutParams(lp);
                    mAdapter.clearChildItems();
                }
            });
        }
        loadComments();
    }

    /**
     * Walks up the parent chain, casting each parent to ViewGroup, and returns the nearest
     * NestedScrollView or null at the top of the hierarchy.
     */
    private ViewGroup searchParentNestedView(ViewGroup view) {
        if (view.getParent() != null) {
            if (view.getParent() instanceof NestedScrollView) {
                return (ViewGroup) view.getParent();
            } else {
                return searchParentNestedView((ViewGroup) view.getParent());
            }

        } else {
            return null;
        }
    }

    /**
     * Same upward walk, returning the nearest swipe-refresh ancestor or null.
     */
    private SwipyRefreshLayout searchParentSwipy(ViewGroup view) {
        if (view.getParent() != null) {
            if (view.getParent() instanceof SwipyRefreshLayout) {
                return (SwipyRefreshLayout) view.getParent();
            } else {
                return searchParentSwipy((ViewGroup) view.getParent());
            }

        } else {
            return null;
        }
    }

    public void loadComments() {
        loadComments(false);
    }

    /**
     * Starts a fetch only when schemaId and objectId are non-empty, commentId is non-null and the
     * view is enabled for its item. Otherwise it returns silently, which is why each id setter can
     * call it without harm while values are still missing.
     */
    public void loadComments(final boolean ignoreWriteOnOpen) {
        if (getObjectId() == null || getObjectId().isEmpty()
                || getSchemaId() == null || getSchemaId().isEmpty()
                || getCommentId() == null
                || !getEnabledForItem()) {
            return;
        }
        ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor,
                new Runnable() {
                    @Override
                    public void run() {
                        CommentsTuple commentsTuple;

                        // Picks one of three queries. For a normal open with a thread id, it loads
                        // that thread. For a normal open without one, it loads by the current type
                        // filter. When writing on open or when ignoreWriteOnOpen is set, it asks
                        // for the Older direction, and the view then scrolls to the bottom below.
                        if (!ignoreWriteOnOpen && !getWriteCommentOnOpen()) {
                            if (getCommentId() != null && !getCommentId().isEmpty()) {
                                commentsTuple = CommentsManager.getInstance().getThreadComments(getSchemaId(), getObjectId(), getCommentId());
                            } else {
                                commentsTuple = CommentsManager.getInstance().getComments(getSchemaId(), getObjectId(), getCommentsType());
                            }
                        } else {
                            commentsTuple = CommentsManager.getInstance().getComments(getSchemaId(), getObjectId(), CommentsManager.Directions.Older);
                        }

                        // A failed fetch (null tuple) or an empty result shows one placeholder
                        // row. A failed fetch gets the error text; an empty result gets the promo
                        // text when the user's group may comment, and otherwise no text is set.
                        // The swipe layout is enabled so the user can pull to try again.
                        if (commentsTuple == null || commentsTuple.getComments() == null || commentsTuple.getComments().isEmpty()) {
                            final List<CommentListItem> commentListItems = new LinkedList<>();
                            CommentsRecyclerViewAdapter.PlaceholderItem placeholderItem = new CommentsRecyclerViewAdapter.PlaceholderItem();
                            if (commentsTuple == null) {
                                placeholderItem.setText(LocalizationManager.getLocalizedString(LOCALIZATION_COMMENTS_KEY, LOCALIZATION_COMMENT_LOADING_ERROR));
                            } else if (CommentsManager.getInstance().isAccessibleForUserGroup()) {
                                placeholderItem.setText(LocalizationManager.getLocalizedString(LOCALIZATION_COMMENTS_KEY, LOCALIZATION_COMMENT_PROMO));
                            }
                            commentListItems.add(placeholderItem);

                            post(new Runnable() {
                                @Override
                                public void run() {
                                    showLoading(false);
                                    mAdapter.setItems(commentListItems);
                                }
                            });
                            if (onCommentsLoadedClosure != null) {
                                onCommentsLoadedClosure.execute();
                            }
                            if (mParentSwipyRefreshLayout != null) {
                                post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mParentSwipyRefreshLayout.setEnabled(true);
                                        mParentSwipyRefreshLayout.setRefreshing(false);
                                    }
                                });
                            }
                            return;
                        }

                        // Decorates the flattened rows. A load-previous button goes on top when
                        // previousCount > 0, anchored to the first fetched comment's id. A spinner
                        // row goes at the bottom when nextCount > 0; that spinner is what the
                        // scroll listener measures to page in more.
                        final List<CommentListItem> commentListItems = prepareCommentListItems(commentsTuple);
                        if (commentListItems != null && commentListItems.size() > 0) {
                            if (commentsTuple.getPreviousCount() > 0) {
                                Comment firstComment = commentsTuple.getComments().get(0);
                                LoadMoreCommentsButton loadMoreCommentsButton = new LoadMoreCommentsButton();
                                loadMoreCommentsButton.setPreviousCount(commentsTuple.getPreviousCount());
                                if (firstComment != null) {
                                    loadMoreCommentsButton.setFirstCommentId(firstComment.getId());
                                }
                                commentListItems.add(0, loadMoreCommentsButton);
                            }
                            if (commentsTuple.getNextCount() > 0) {
                                setAvailableLoadNewer(true);
                                commentListItems.add(new CommentsRecyclerViewAdapter.CommentsInfiniteScrollItem());
                            } else {
                                setAvailableLoadNewer(false);
                            }
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    showLoading(false);
                                    mAdapter.setItems(commentListItems);
                                }
                            });
                            if (onCommentsLoadedClosure != null) {
                                onCommentsLoadedClosure.execute();
                            }

                            if (mParentSwipyRefreshLayout != null) {
                                post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Pull-to-refresh is enabled only when there are no
                                        // further newer pages, because while there are, scrolling
                                        // down loads them.
                                        mParentSwipyRefreshLayout.setEnabled(!isAvailableLoadNewer());
                                        mParentSwipyRefreshLayout.setRefreshing(false);
                                    }
                                });
                            }

                            // Write-on-open and forced reloads scroll to the bottom once every row
                            // is laid out. Otherwise, with scrollToCommentOnOpen, a thread view
                            // waits for its first row to get a height and puts that row's top in
                            // view, and a whole-object view scrolls to the first comment.
                            if (ignoreWriteOnOpen || getWriteCommentOnOpen()) {
                                scrollToBottomOnAllItemsBinded();
                            } else if (getScrollToCommentOnOpen()) {
                                if (getCommentId() != null && !getCommentId().isEmpty()) {
                                    getRootView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                        @Override
                                        public void onGlobalLayout() {
                                            if (commentListItems.get(0).getItemView() != null && commentListItems.get(0).getItemView().getHeight() != 0) {
                                                post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        scrollToCommentItem(commentListItems.get(0), true);
                                                    }
                                                });
                                                getRootView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                            }
                                        }
                                    });
                                } else {
                                    post(new Runnable() {
                                        @Override
                                        public void run() {
                                            scrollToFirstComment();
                                        }
                                    });
                                }
                            }

                            // The flag is consumed after one use so later reloads neither reopen
                            // the keyboard nor switch to the Older query. openKeyboard posts to
                            // the main looper, so calling it from this background thread is
                            // allowed.
                            if (getWriteCommentOnOpen()) {
                                writeCommentOnOpen = false;
                                if (editTextComment != null) {
                                    openKeyboard(editTextComment);
                                }
                            }

                            // When a thread was requested, finds the row whose comment id matches
                            // commentId and, once that row has a height, scrolls so its bottom
                            // sits at the bottom of the visible area. This listener is separate
                            // from the top-alignment one above.
                            if (getCommentId() != null && !getCommentId().isEmpty()) {
                                final CommentListItem requestedComment
                                        = IterableUtils.find(commentListItems, new Predicate<CommentListItem>() {
                                    @Override
                                    public boolean evaluate(CommentListItem object) {
                                        return (object instanceof Comment)
                                                && ((Comment)object).getId().equals(getCommentId());
                                    }
                                });
                                if(requestedComment != null) {
                                    getRootView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                        @Override
                                        public void onGlobalLayout() {
                                            if (requestedComment.getItemView() != null
                                                    && requestedComment.getItemView().getHeight() != 0) {
                                                post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        scrollToCommentItem(requestedComment);
                                                    }
                                                });
                                                getRootView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                            }
                                        }
                                    });
                                }
                            }
                        }
                        // commentListItems is non-null here because the empty and null cases
                        // returned earlier. Example: two comments and a spinner give 3 rows, which
                        // is below 10, so newer comments are requested straight away.
                        if (commentListItems.size() < MIN_THREAD_COMMENTS_COUNT) {
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    loadNewerComments();
                                }
                            });
                        }
                    }
                });
    }

    /**
     * A button without a thread id pages top-level comments; a button with one pages the replies
     * of that thread.
     */
    public void loadPreviousComments(final LoadMoreCommentsButton loadPreviousButton) {
        if (loadPreviousButton.getThreadId() == null) {
            loadOlderComments(loadPreviousButton);
        } else {
            loadPreviousSecondComments(loadPreviousButton);
        }
    }

    /**
     * Swaps the button for a spinner at the same adapter position, fetches the replies older than
     * the button's first comment within its thread, and restores the button if the fetch fails.
     * The position is read from the button's bound view, so that view must currently be attached
     * to the layout manager.
     */
    public void loadPreviousSecondComments(final LoadMoreCommentsButton loadPreviousButton) {
        final int position = mLayoutManager.getPosition(loadPreviousButton.getItemView());

        mAdapter.removeItem(position);
        mAdapter.addItem(new CommentsRecyclerViewAdapter.CommentsInfiniteScrollItem(), position);

        ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor,
                new Runnable() {
                    @Override
                    public void run() {
                        final CommentsTuple commentsTuple
                                = CommentsManager.getInstance().getComments(
                                    getSchemaId(),
                                    getObjectId(),
                                    loadPreviousButton.getThreadId(),
                                    loadPreviousButton.getFirstCommentId(),
                                    null,
                                    CommentsManager.Directions.Older);

                        if (commentsTuple == null || commentsTuple.getComments() == null) {
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    mAdapter.removeItem(position);
                                    mAdapter.addItem(loadPreviousButton, position);
                                }
                            });
                            return;
                        }

                        final List<CommentListItem> commentListItems = prepareCommentListItems(commentsTuple);
                        if (commentListItems != null && commentListItems.size() > 0) {
                            // When the second built row is a top-level comment (no thread id), it
                            // is dropped before insertion.
                            if(commentListItems.size() > 1
                                    && commentListItems.get(1) instanceof Comment
                                    && ((Comment)commentListItems.get(1)).getThreadId() == null) {
                                commentListItems.remove(1);
                            }

                            // A trailing reply button is dropped because the block is inserted
                            // above the replies already shown, and the thread's own reply button
                            // already sits further down.
                            if (commentListItems.get(commentListItems.size() - 1) instanceof CommentsRecyclerViewAdapter.ReplyButtonItem) {
                                commentListItems.remove(commentListItems.size() - 1);
                            }

                            if (commentsTuple.getPreviousCount() > 0) {
                                Comment firstComment = commentsTuple.getComments().get(0);
                                LoadMoreCommentsButton loadMoreCommentsButton = new LoadMoreCommentsButton();
                                loadMoreCommentsButton.setPreviousCount(commentsTuple.getPreviousCount());
                                if (firstComment != null) {
                                    loadMoreCommentsButton.setFirstCommentId(firstComment.getId());
                                    loadMoreCommentsButton.setThreadId(firstComment.getThreadId());
                                }
                                commentListItems.add(0, loadMoreCommentsButton);
                            } else {
                                HideSecondCommentsButton hideSecondCommentsButton = new HideSecondCommentsButton();
                                hideSecondCommentsButton.setThreadId(loadPreviousButton.getThreadId());
                                commentListItems.add(0, hideSecondCommentsButton);
                            }

                            post(new Runnable() {
                                @Override
                                public void run() {
                                    // Item animations are switched off while one spinner is
                                    // swapped for a whole block, so the change appears at once,
                                    // and the previous animator is put back afterwards.
                                    ItemAnimator animator = getItemAnimator();
                                    setItemAnimator(null);
                                    mAdapter.removeItem(position);
                                    mAdapter.addItems(position, commentListItems);
                                    setItemAnimator(animator);
                                }
                            });
                        }
                    }
                });
    }

    public void loadNextComments(final LoadMoreNewCommentsButton loadNextButton) {
        loadNextSecondComments(loadNextButton);
    }

    /**
     * Mirror of loadPreviousSecondComments for the newer direction. The button becomes a spinner,
     * replies after its last comment id are fetched, and on failure the button comes back at the
     * same position.
     */
    public void loadNextSecondComments(final LoadMoreNewCommentsButton loadNextButton) {
        final int position = mLayoutManager.getPosition(loadNextButton.getItemView());

        mAdapter.removeItem(position);
        mAdapter.addItem(new CommentsRecyclerViewAdapter.CommentsInfiniteScrollItem(), position);

        ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor,
                new Runnable() {
                    @Override
                    public void run() {
                        final CommentsTuple commentsTuple
                                = CommentsManager.getInstance().getComments(
                                getSchemaId(),
                                getObjectId(),
                                loadNextButton.getThreadId(),
                                loadNextButton.getLastCommentId(),
                                null,
                                CommentsManager.Directions.Newer);

                        if (commentsTuple == null || commentsTuple.getComments() == null) {
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    mAdapter.removeItem(position);
                                    mAdapter.addItem(loadNextButton, position);
                                }
                            });
                            return;
                        }

                        final List<CommentListItem> commentListItems
                                = prepareCommentListItems(commentsTuple);
                        if (commentListItems != null && commentListItems.size() > 0) {
                            if(commentListItems.size() > 1
                                    && commentListItems.get(1) instanceof Comment
                                    && ((Comment)commentListItems.get(1)).getThreadId() == null) {
                                commentListItems.remove(1);
                            }

                            // When more newer replies remain, a fresh load-next button anchored to
                            // the last fetched reply closes the block. Otherwise a reply button is
                            // added for the top-level comment whose id equals the thread id of the
                            // block's second row, so that row must be a reply comment.
                            if (commentsTuple.getNextCount() > 0) {
                                Comment lastComment = commentsTuple.getComments().get(commentsTuple.getComments().size() - 1);
                                LoadMoreNewCommentsButton loadMoreNewCommentsButton = new LoadMoreNewCommentsButton();
                                loadMoreNewCommentsButton.setNextCount(commentsTuple.getNextCount());
                                if (lastComment != null) {
                                    loadMoreNewCommentsButton.setLastCommentId(lastComment.getId());
                                    loadMoreNewCommentsButton.setThreadId(lastComment.getThreadId());
                                }
                                commentListItems.add(loadMoreNewCommentsButton);
                            } else {
                                Comment firstTopLevelComment
                                        = (Comment) IterableUtils.find(mAdapter.getItems(), new Predicate<CommentListItem>() {
                                    @Override
                                    public boolean evaluate(CommentListItem object) {
                                        return (object instanceof Comment)
                                                && ((Comment)object).getId().equals(((Comment)commentListItems.get(1)).getThreadId());
                                    }
                                });

                                if (CommentsManager.getInstance().isAccessibleForUserGroup()) {
                                    commentListItems.add(new CommentsRecyclerViewAdapter.ReplyButtonItem(firstTopLevelComment));
                                }
                            }

                            post(new Runnable() {
                                @Override
                                public void run() {
                                    ItemAnimator animator = getItemAnimator();
                                    setItemAnimator(null);
                                    mAdapter.removeItem(position);
                                    mAdapter.addItems(position, commentListItems);
                                    setItemAnimator(animator);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Collapses an expanded thread. It finds the top-level comment named by the button's thread id
     * and removes the rows from the hide button onward, replacing them with a load-previous
     * button. Example: hide button at 5, replies at 6 to 10, reply button at 11; the end position
     * is 11, so lastCommentPosition is 9, the new button counts 9 - 6 = 3 earlier replies and
     * anchors to the reply at 9, then removeItems(5, 9) runs and the button is inserted at 5.
     */
    public void hideSecondComments(final HideSecondCommentsButton hideSecondCommentsButton) {
        Comment comment
                = (Comment) IterableUtils.find(mAdapter.getItems(), new Predicate<CommentListItem>() {
            @Override
            public boolean evaluate(CommentListItem object) {
                return (object instanceof Comment)
                        && ((Comment)object).getId().equals(hideSecondCommentsButton.getThreadId());
            }
        });

        if (comment != null) {
            final int hideCommentsButtonPosition = mLayoutManager.getPosition(hideSecondCommentsButton.getItemView());

            int lastCommentPosition = getLastSecondCommentPosition(hideCommentsButtonPosition, comment);
            lastCommentPosition = lastCommentPosition - 2;
            // getLastSecondCommentPosition returns Integer.MAX_VALUE when the thread runs to the
            // end of the list, and subtracting 2 still leaves it out of range. It is then clamped
            // to two rows before the end; for 12 rows that is position 10.
            if (lastCommentPosition >= mAdapter.getItemCount()) {
                lastCommentPosition = mAdapter.getItemCount() - 2;
            }

            final int newButtonCount = lastCommentPosition - (hideCommentsButtonPosition + 1);
            final String firstCommentId = ((Comment)mAdapter.getItems().get(lastCommentPosition)).getId();

            final LoadMoreCommentsButton loadPreviousButton = new LoadMoreCommentsButton();
            loadPreviousButton.setPreviousCount(newButtonCount);
            loadPreviousButton.setFirstCommentId(firstCommentId);
            loadPreviousButton.setThreadId(comment.getId());

            ItemAnimator animator = getItemAnimator();
            setItemAnimator(null);
            mAdapter.removeItems(hideCommentsButtonPosition, lastCommentPosition);
            mAdapter.addItem(loadPreviousButton, hideCommentsButtonPosition);
            setItemAnimator(animator);
        }
    }

    /**
     * Pages older top-level comments. The top button becomes a spinner, and the comment now at
     * position 1 is the anchor, so row 1 must be a Comment. A failed fetch restores the button, an
     * empty result just removes the spinner, and otherwise the spinner is replaced by the new rows
     * and, if more remain, a new button.
     */
    private void loadOlderComments(final LoadMoreCommentsButton loadPreviousButton) {
        mAdapter.removeItem(0);
        mAdapter.addItem(new CommentsRecyclerViewAdapter.CommentsInfiniteScrollItem(), 0);

        final Comment firstComment = (Comment)mAdapter.getItems().get(1);
        ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor,
                new Runnable() {
                    @Override
                    public void run() {
                        final CommentsTuple commentsTuple
                                = CommentsManager.getInstance().getComments(
                                getSchemaId(),
                                getObjectId(),
                                firstComment.getId(),
                                getCommentsType(),
                                CommentsManager.Directions.Older);

                        if (commentsTuple == null || commentsTuple.getComments() == null) {
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    mAdapter.removeItem(0);
                                    mAdapter.addItem(loadPreviousButton, 0);
                                }
                            });
                            return;
                        } else if (commentsTuple.getComments().isEmpty()) {
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    mAdapter.removeItem(0);
                                }
                            });
                            return;
                        }

                        final List<CommentListItem> commentListItems = prepareCommentListItems(commentsTuple);
                        if (commentListItems != null && commentListItems.size() > 0) {
                            if (commentsTuple.getPreviousCount() > 0) {
                                // Shadows the outer anchor: the new button points at the first of
                                // the newly fetched comments, not the one used for this request.
                                Comment firstComment = commentsTuple.getComments().get(0);
                                LoadMoreCommentsButton loadMoreCommentsButton = new LoadMoreCommentsButton();
                                loadMoreCommentsButton.setPreviousCount(commentsTuple.getPreviousCount());
                                if (firstComment != null) {
                                    loadMoreCommentsButton.setFirstCommentId(firstComment.getId());
                                }
                                commentListItems.add(0, loadMoreCommentsButton);
                            }

                            post(new Runnable() {
                                @Override
                                public void run() {
                                    ItemAnimator animator = getItemAnimator();
                                    setItemAnimator(null);
                                    mAdapter.removeItem(0);
                                    mAdapter.addItems(0, commentListItems);
                                    setItemAnimator(animator);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Clears availableLoadNewer first so scroll events do not start another page while this one
     * runs, and returns the scroll permit taken in the scroll callback. The anchor is the last
     * first-level comment found by walking backwards from the end, which skips replies, buttons
     * and spinner rows.
     */
    private void loadNewerComments() {
        setAvailableLoadNewer(false);
        if (loadOnScrollSemaphore.availablePermits() == 0) {
            loadOnScrollSemaphore.release();
        }
        // A reload cleared the list after this call was posted; that reload loads it again.
        if (mAdapter.getItems() == null) {
            return;
        }
        // Captured before the fetch. The posted update removes the row at this index only if it is
        // still the spinner, then appends the new rows after it.
        final int lastPosition = mAdapter.getItems().size() - 1;
        Comment lastFirstLevelComment = null;
        for (int i = lastPosition; i >= 0; i--) {
            CommentListItem item = mAdapter.getItems().get(i);
            if (item instanceof Comment && ((Comment)item).isFirstLevel()) {
                lastFirstLevelComment = (Comment) item;
                break;
            }
        }
        final Comment finalLastFirstLevelComment = lastFirstLevelComment;

        ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor,
                new Runnable() {
                    @Override
                    public void run() {
                        // No first-level comment means there is nothing to page from, so only the
                        // refresh indicator is stopped and availableLoadNewer stays false.
                        if (finalLastFirstLevelComment == null) {
                            stopRefreshing();
                            return;
                        }
                        final CommentsTuple commentsTuple = CommentsManager.getInstance().getComments(getSchemaId(), getObjectId(), finalLastFirstLevelComment.getId(), getCommentsType(), CommentsManager.Directions.Newer);

                        if (commentsTuple == null || commentsTuple.getComments() == null) {
                            stopRefreshing();
                            return;
                        }

                        final List<CommentListItem> commentListItems = prepareCommentListItems(commentsTuple);
                        if (commentListItems != null && commentListItems.size() > 0) {
                            // A further page re-arms availableLoadNewer and appends a new spinner,
                            // which the scroll listener then measures. The swipe layout's enabled
                            // state is refreshed from the flag after the rows are added.
                            if (commentsTuple.getNextCount() > 0) {
                                setAvailableLoadNewer(true);
                                commentListItems.add(new CommentsRecyclerViewAdapter.CommentsInfiniteScrollItem());
                            }
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    if (mAdapter.getItems().get(lastPosition) instanceof CommentsRecyclerViewAdapter.CommentsInfiniteScrollItem) {
                                        mAdapter.removeItem(lastPosition);
                                    }
                                    mAdapter.addItems(commentListItems);
                                    if (mParentSwipyRefreshLayout != null) {
                                        mParentSwipyRefreshLayout.setRefreshing(false);
                                    }
                                    if (mParentSwipyRefreshLayout != null) {
                                        mParentSwipyRefreshLayout.setEnabled(!isAvailableLoadNewer());
                                    }
                                }
                            });
                        } else if (mParentSwipyRefreshLayout != null) {
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    mParentSwipyRefreshLayout.setRefreshing(false);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Turns a fetch result into adapter rows in display order. Each comment is followed by its
     * thread: an optional load-previous button, the replies, then either a load-next button or,
     * when the thread is non-empty and the group may comment, a reply button. Returns null for a
     * null tuple or null list, and an empty list for no comments. Example: comment A with
     * previousCount 2, replies r1 and r2 and nextCount 0 gives A, button(2), r1, r2, reply(A).
     */
    private List<CommentListItem> prepareCommentListItems(CommentsTuple commentsTuple) {
        if (commentsTuple == null || commentsTuple.getComments() == null) {
            return null;
        }
        List<CommentListItem> commentListItems = new LinkedList<>();
        List<Integer> userIdsToLoad = new LinkedList<>();
        for (Comment comment : commentsTuple.getComments()) {
            commentListItems.add(comment);
            // Collects each author id once, in first-seen order, so the profiles for the whole
            // batch are requested in a single call below.
            if (!userIdsToLoad.contains(comment.getUserId())) {
                userIdsToLoad.add(comment.getUserId());
            }
            if (comment.getThread() != null && comment.getThread().getComments() != null) {
                if (comment.getThread().getPreviousCount() > 0) {
                    Comment firstComment = comment.getThread().getComments().get(0);
                    // The thread's paging buttons anchor to its first and last reply, carrying
                    // that reply's thread id so loadPreviousComments and loadNextComments route
                    // them to the thread queries.
                    LoadMoreCommentsButton button = new LoadMoreCommentsButton();
                    button.setPreviousCount(comment.getThread().getPreviousCount());
                    if (firstComment != null) {
                        button.setFirstCommentId(firstComment.getId());
                        button.setThreadId(firstComment.getThreadId());
                    }
                    commentListItems.add(button);
                }
                for (Comment threadComment : comment.getThread().getComments()) {
                    commentListItems.add(threadComment);
                    if (!userIdsToLoad.contains(threadComment.getUserId())) {
                        userIdsToLoad.add(threadComment.getUserId());
                    }
                }
                if (comment.getThread().getNextCount() > 0) {
                    Comment lastComment = comment.getThread().getComments().get(comment.getThread().getComments().size() - 1);
                    LoadMoreNewCommentsButton button = new LoadMoreNewCommentsButton();
                    button.setNextCount(comment.getThread().getNextCount());
                    if (lastComment != null) {
                        button.setLastCommentId(lastComment.getId());
                        button.setThreadId(lastComment.getThreadId());
                    }
                    commentListItems.add(button);
                } else {
                    if (CommentsManager.getInstance().isAccessibleForUserGroup() && !comment.getThread().getComments().isEmpty()) {
                        commentListItems.add(new CommentsRecyclerViewAdapter.ReplyButtonItem(comment));
                    }
                }
            }
        }
        // Every caller in this class runs this method inside a background fetch task, so the
        // profile request runs there too.
        if (userIdsToLoad.size() > 0) {
            UserProfileManager.getInstance().getUserProfiles(userIdsToLoad.toArray(new Integer[userIdsToLoad.size()]));
        }

        return commentListItems;
    }

    public void reply(@Nonnull final Comment comment) {
        reply(comment, true);
    }

    /**
     * With a reply panel, shows the replied author's first name, or the unknown-user title when no
     * profile is loaded, and registers the keyboard listener that keeps the replied comment in
     * view while the keyboard opens. Without a panel, it only opens the keyboard. In both cases it
     * installs the send closure that sendComment will run on a background thread.
     */
    public void reply(@Nonnull final Comment comment, final boolean needAttachReplyPanel) {
        if (needAttachReplyPanel) {
            replyAuthorName.set((comment.getAuthorProfile() != null) ? comment.getAuthorProfile().getFirstName() : UserProfileManager.getInstance().getUnknownUserTitle());
            showReplyPanel.set(true);
            scrollToPositionOnOpenKeyboard.setCommentListItem(comment);
            getRootView().getViewTreeObserver().addOnGlobalLayoutListener(scrollToPositionOnOpenKeyboard);
        }
        if (editTextComment != null) {
            openKeyboard(editTextComment);
        }

        setOnSendCommentClosure(new ExecuteOnViewClosure() {
            @Override
            public void execute() {
                showReplyPanel.set(false);
                showSendingIndicator.set(true);

                // The new comment is created with the selected comment's id as its parent and the
                // composer's current text.
                final Comment createdComment = CommentsManager.getInstance().createComment(getSchemaId(), getObjectId(), comment.getId(), sendCommentText.get());
                // On failure, the panel is shown again and the closure and text are kept, so the
                // user can send again.
                if (createdComment == null) {
                    if (needAttachReplyPanel) {
                        showReplyPanel.set(true);
                    }
                } else {
                    createdComment.setExpandOnBinding(true);

                    hideKeyboard();
                    getRootView().getViewTreeObserver().removeOnGlobalLayoutListener(scrollToPositionOnOpenKeyboard);

                    CommentsManager.getInstance().increaseCommentsCount(getSchemaId(), getObjectId());
                    // The new reply goes to the first row after the thread, which is its reply
                    // button or the next top-level comment. Example: parent at 3, replies at 4 to
                    // 6, reply button at 7 gives 7, so the reply lands just above the button.
                    // Integer.MAX_VALUE, for a thread that runs to the end, is caught by the size
                    // check below and the reply is appended.
                    final int position = getLastSecondCommentPosition(mLayoutManager.getPosition(comment.getItemView()), comment);

                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (position >= mAdapter.getItemCount()) {
                                mAdapter.addItem(createdComment);

                            } else {
                                mAdapter.addItem(createdComment, position);
                            }
                            getRootView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    if (createdComment.getItemView() != null && createdComment.getItemView().getHeight() != 0) {
                                        scrollToCommentItem(createdComment);
                                        getRootView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    }
                                }
                            });
                        }
                    });

                    // Clearing the closure makes the next send a top-level comment again. Setting
                    // the text to null also disables the send action through
                    // createCommentCallback.
                    setOnSendCommentClosure(null);
                    sendCommentText.set(null);
                }
                showSendingIndicator.set(false);
            }
        });
    }

    /**
     * Undoes reply: hides the keyboard, drops the keyboard scroll listener, clears the panel, and
     * discards both the reply closure and the typed text.
     */
    public void cancelReply() {
        hideKeyboard();

        getRootView().getViewTreeObserver().removeOnGlobalLayoutListener(scrollToPositionOnOpenKeyboard);

        replyAuthorName.set("");
        showReplyPanel.set(false);
        setOnSendCommentClosure(null);
        sendCommentText.set(null);
    }

    /**
     * Opens the edit screen as a modal. The parameters carry the comment id, its text and, for
     * replies, the thread id. The actor resolved by class name must be an EditCommentActor for the
     * cast to work. On save, the comment's text is changed in place and its row is rebound at the
     * position the row has at that moment.
     */
    public void edit(@Nonnull final Comment comment) {
        hideKeyboard();

        scrollToCommentItem(comment);

        ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor,
                new Runnable() {
                    @Override
                    public void run() {
                        final JsonObject configurationParamsJson = new JsonObject();
                        configurationParamsJson.addProperty("commentId", comment.getId());
                        configurationParamsJson.addProperty("commentText", comment.getText());
                        if(comment.getThreadId() != null) {
                            configurationParamsJson.addProperty("threadId", comment.getThreadId());
                        }

                        // This local actor is the edit screen; the field of the same name is still
                        // the owner passed to the executor.
                        BaseNavigationActor navigationActor
                                = NavigationActorUtils.getNavigationActor(new ActorConfiguration(){{
                            setName(EditCommentActor.class.getSimpleName());
                            setParamsString(configurationParamsJson.toString());
                        }});

                        ((EditCommentActor) navigationActor).setOnCommentSavedClosure(new ExecuteWithParamOnViewClosure<String>() {
                            @Override
                            public void execute(String param) {
                                int position = mLayoutManager.getPosition(comment.getItemView());
                                comment.setText(param);
                                comment.setExpandOnBinding(true);

                                post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mAdapter.notifyItemChanged(position);
                                    }
                                });
                            }
                        });

                        GarnetecIoC.resolve(ApplicationLifecycleManager.class).getRootActor().presentModalActor(navigationActor);
                    }
                });

    }

    /**
     * Blocks on CommentsManager.deleteComment, and the context menu calls it from a background
     * task. The row's position is read before the call. A deleted comment stays in the list,
     * marked deleted and rebound, and the indicator is hidden whether or not deletion succeeded.
     */
    public void delete(@Nonnull final Comment comment) {
        showDeletingIndicator.set(true);
        int position = mLayoutManager.getPosition(comment.getItemView());
        boolean isDeleted = CommentsManager.getInstance().deleteComment(comment.getId());
        if (isDeleted) {
            showDeletingIndicator.set(false);
            comment.setDeleted(true);

            final int finalPosition = position;
            post(new Runnable() {
                @Override
                public void run() {
                    mAdapter.notifyItemChanged(finalPosition);
                }
            });
        } else {
            showDeletingIndicator.set(false);
        }
    }

    /**
     * The semaphore makes checking and clearing allowSendComment a single step, so only one of two
     * quick taps gets past. The send itself runs on a background thread: through the reply closure
     * when one is set, or otherwise as a new top-level comment.
     */
    public void sendComment() {
        try {
            sendCommentSemaphore.acquire();
        } catch (InterruptedException e) {
            GarnetecLogger.logError(TAG, e);
        }
        if (sendCommentText.get() == null || sendCommentText.get().isEmpty() || !allowSendComment.get()) {
            if (sendCommentSemaphore.availablePermits() == 0) {
                sendCommentSemaphore.release();
            }
            return;
        }
        allowSendComment.set(false);
        if (sendCommentSemaphore.availablePermits() == 0) {
            sendCommentSemaphore.release();
        }

        ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor,
                new Runnable() {
                    @Override
                    public void run() {
                        if (getOnSendCommentClosure() != null) {
                            getOnSendCommentClosure().execute();
                        } else {
                            hideKeyboard();
                            showSendingIndicator.set(true);

                            final String text = sendCommentText.get();
                            String type = null;
                            // Any text containing a question mark is sent with type "question".
                            // For example, "When does it start?" is a question, while "Thanks" is
                            // sent with no type.
                            if (text.contains("?")) {
                                type = "question";
                            }

                            final Comment createdComment = CommentsManager.getInstance().createComment(getSchemaId(), getObjectId(), null, text, type);
                            if (createdComment != null) {
                                CommentsManager.getInstance().increaseCommentsCount(getSchemaId(), getObjectId());
                                sendCommentText.set(null);

                                // If newer pages are still unloaded, the new comment would not sit
                                // at the visible end, so the whole list is reloaded with
                                // loadComments(true), which scrolls to the bottom. Otherwise the
                                // comment is appended, unless the view filters on "question" and
                                // the new comment is not one; for example, "Thanks" in a
                                // question-filtered view is created but not shown.
                                if (isAvailableLoadNewer()) {
                                    setAvailableLoadNewer(false);

                                    post(new Runnable() {
                                        @Override
                                        public void run() {
                                            mAdapter.clearChildItems();
                                        }
                                    });

                                    loadComments(true);

                                } else if (!"question".equals(getCommentsType()) || "question".equals(createdComment.getType())) {

                                    post(new Runnable() {
                                        @Override
                                        public void run() {
                                            int position = mAdapter.getItemCount();
                                            // A lone placeholder row is replaced by the new
                                            // comment rather than left above it.
                                            if (mAdapter.getItemCount() == 1 && mAdapter.getItems().get(0) instanceof CommentsRecyclerViewAdapter.PlaceholderItem) {
                                                mAdapter.removeItem(0);
                                                position = 0;
                                            }
                                            createdComment.setExpandOnBinding(true);
                                            mAdapter.addItem(createdComment, position);
                                            scrollToBottomOnAllItemsBinded();
                                        }
                                    });
                                }
                                if (mParentSwipyRefreshLayout != null) {
                                    post(new Runnable() {
                                        @Override
                                        public void run() {
                                            mParentSwipyRefreshLayout.setEnabled(!isAvailableLoadNewer());
                                        }
                                    });
                                }
                            }
                            showSendingIndicator.set(false);
                        }
                    }
                });

    }

    /**
     * Waits until every adapter row has a bound view with a non-zero height, then puts the first
     * row's top in view and unregisters itself. An empty or null list also unregisters it at once.
     */
    private void scrollToFirstComment() {
        getRootView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (mAdapter.getItems() == null || mAdapter.getItems().isEmpty()) {
                    getRootView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    return;
                }
                if (IterableUtils.matchesAll(mAdapter.getItems(), new Predicate<CommentListItem>() {
                    @Override
                    public boolean evaluate(CommentListItem object) {
                        return object.getItemView() != null && object.getItemView().getHeight() != 0;
                    }
                })) {
                    scrollToCommentItem(mAdapter.getItems().get(0), true);
                    getRootView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }
    
    /**
     * Same wait as scrollToFirstComment, but then brings the last row's bottom into view; used
     * after writing on open and after appending a sent comment.
     */
    private void scrollToBottomOnAllItemsBinded() {
        getRootView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (mAdapter.getItems() == null || mAdapter.getItems().isEmpty()) {
                    getRootView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    return;
                }
                if (IterableUtils.matchesAll(mAdapter.getItems(), new Predicate<CommentListItem>() {
                    @Override
                    public boolean evaluate(CommentListItem object) {
                        return object.getItemView() != null && object.getItemView().getHeight() != 0;
                    }
                })) {
                    scrollToCommentItem(mAdapter.getItems().get(mAdapter.getItemCount() - 1));
                    getRootView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

    /**
     * A tap while the previous toggle task is still running is ignored. The task flips between
     * liked and not liked and updates the comment's Like only when setLike succeeds. Example:
     * rating 0 with count 4 becomes rating 1 with count 5. Unliking sends null, sets the rating to
     * 0 and lowers the count without going below 0; a comment without likes first gets a new Like
     * object.
     */
    public void toggleLikeState(final Comment comment) {
        try {
            toggleLikeSemaphore.acquire();
        } catch (InterruptedException e) {
            GarnetecLogger.logError(TAG, e);
        }

        if (toggleLikeFuture != null && !toggleLikeFuture.isDone()) {
            if (toggleLikeSemaphore.availablePermits() == 0) {
                toggleLikeSemaphore.release();
            }
            return;
        }

        toggleLikeFuture = ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor,
                new Runnable() {
            @Override
            public void run() {
                if (toggleLikeSemaphore.availablePermits() == 0) {
                    toggleLikeSemaphore.release();
                }

                if (comment.getLikes() == null) {
                    comment.setLikes(new Like());
                }

                Like commentLike = comment.getLikes();

                if (commentLike.getRating() == 0) {
                    if (CommentsManager.getInstance().setLike(getSchemaId(), getObjectId(), comment.getId(), 1)) {
                        commentLike.setRating(1);
                        commentLike.setCount(commentLike.getCount() + 1);
                    }
                } else {
                    if (CommentsManager.getInstance().setLike(getSchemaId(), getObjectId(), comment.getId(), null)) {
                        comment.getLikes().setRating(0);
                        if (commentLike.getCount() > 0) {
                            commentLike.setCount(commentLike.getCount() - 1);
                        }
                    }
                }
                comment.setLikes(commentLike);
            }
        });
    }

    /**
     * Navigates with the stored navigation actor's controller, so setNavigationActor must have
     * been called first.
     */
    public void openAuthorProfile(Comment comment) {
        ContactsPageActor.navigate(getNavigationActor().getNavigationController(), comment.getAuthorProfile());
    }

    /**
     * Finds where a comment's thread ends. The thread is the comment's own id for a top-level
     * comment, or its thread id for a reply. Scanning from the next row, it stops at the first
     * comment from another thread or at a reply button, and skips paging buttons. Returns
     * Integer.MAX_VALUE when the thread runs to the end. Example: parent at 3, replies at 4 and 5,
     * a top-level comment at 6 gives 6.
     */
    private int getLastSecondCommentPosition(int position, @Nonnull Comment comment) {
        String threadId = comment.getId();
        if (comment.getThreadId() != null && !comment.getThreadId().isEmpty()){
            threadId = comment.getThreadId();
        }

        int nextTopLevelpPosition = Integer.MAX_VALUE;
        boolean found = false;
        for (int i = position + 1; i < mAdapter.getItemCount() && !found; i++) {
            CommentListItem item = mAdapter.getItems().get(i);
            if (item instanceof Comment) {
                String itemThreadId = ((Comment)item).getThreadId();
                if (itemThreadId == null || !itemThreadId.equals(threadId)) {
                    found = true;
                    nextTopLevelpPosition = i;
                }
            } else if (item instanceof CommentsRecyclerViewAdapter.ReplyButtonItem) {
                found = true;
                nextTopLevelpPosition = i;
            }
        }
        return nextTopLevelpPosition;
    }

    private void scrollToCommentItem(@Nonnull final CommentListItem commentListItem) {
        scrollToCommentItem(commentListItem, false);
    }

    /**
     * Inside a NestedScrollView, the target scroll offset is computed and the shared layout
     * listener is re-registered with the new target, so later layout passes pull the row back into
     * place until the user touches the parent. The immediate scroll happens only when the row's
     * view is bound. Without such a parent, the RecyclerView scrolls itself to the row's adapter
     * position.
     */
    private void scrollToCommentItem(@Nonnull final CommentListItem commentListItem, boolean topInViewport) {
        if(mParentNestedScrollView != null) {
            Integer scrollPosition = getScrollYForComment(commentListItem, topInViewport);
            mParentNestedScrollView.getViewTreeObserver().removeOnGlobalLayoutListener(scrollToPositionOnGlobalLayoutListener);
            scrollToPositionOnGlobalLayoutListener.setCommentListItem(commentListItem);
            scrollToPositionOnGlobalLayoutListener.setTopInScreen(topInViewport);
            mParentNestedScrollView.getViewTreeObserver().addOnGlobalLayoutListener(scrollToPositionOnGlobalLayoutListener);
            if (scrollPosition != null) {
                mParentNestedScrollView.scrollTo(0, scrollPosition);
            }
        } else {
            if(commentListItem.getItemView() != null) {
                scrollToPosition(mLayoutManager.getPosition(commentListItem.getItemView()));
            }
        }
    }

    /**
     * Derives the parent scroll offset on the assumption that this list ends at the bottom of the
     * scroll content, so its top lies at content height minus list height. Top mode returns the
     * row's top; otherwise the row's bottom is lined up with the parent's bottom edge. Example:
     * content 3000, list 2000, row top 500, row height 100, parent 800 gives 1500 in top mode and
     * 1500 + 100 - 800 = 800 otherwise. Returns null for an unbound row.
     */
    private Integer getScrollYForComment(@Nonnull CommentListItem commentListItem, boolean topInViewport) {
        if (commentListItem.getItemView() == null) {
            return null;
        }

        int scrollHeight = mParentNestedScrollView.getChildAt(0).getMeasuredHeight();
        int viewportHeight = mLayoutManager.getHeight();
        int childTopPosition = commentListItem.getItemView().getTop();
        int parentViewportHeight = mParentNestedScrollView.getMeasuredHeight();

        if (topInViewport) {
            return scrollHeight - viewportHeight + childTopPosition;
        } else {
            return scrollHeight - viewportHeight - parentViewportHeight + childTopPosition + commentListItem.getItemView().getMeasuredHeight();
        }
    }

    /**
     * Sticky scroll target. After each layout pass, if the parent's scroll offset no longer
     * matches the target row, it scrolls again, which re-registers this same instance. It keeps
     * working until the parent is touched or a new target replaces it.
     */
    private class ScrollToPositionOnGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        private CommentListItem commentListItem;
        private boolean topInScreen = false;

        public void setCommentListItem(CommentListItem commentListItem) {
            this.commentListItem = commentListItem;
        }

        public void setTopInScreen(boolean topInScreen) {
            this.topInScreen = topInScreen;
        }

        @Override
        public void onGlobalLayout() {
            if (getRootView() == null) {
                return;
            }
            Integer viewScrollPosition = getScrollYForComment(commentListItem, topInScreen);
            if(viewScrollPosition != null
                    && mParentNestedScrollView.getScrollY() != viewScrollPosition) {
                scrollToCommentItem(commentListItem, topInScreen);
            }
        }
    }

    /**
     * Keeps the comment being replied to in view while the keyboard is showing. It stays
     * registered until a reply is sent successfully or cancelled.
     */
    private class ScrollToPositionOnKeyboardOpenedListener implements ViewTreeObserver.OnGlobalLayoutListener {

        private CommentListItem commentListItem;

        public void setCommentListItem(CommentListItem commentListItem) {
            this.commentListItem = commentListItem;
        }

        @Override
        public void onGlobalLayout() {
            if (getRootView() == null || mParentNestedScrollView == null) {
                return;
            }
            // Compares the scroll view height with a fraction of the root height to detect an open keyboard
            int heightDiff = mParentNestedScrollView.getHeight();
            int keyboardDetection = getResources().getInteger(R.integer.bna_open_keyboard_detect_divider);
            // When the parent is judged compressed by an open keyboard, the row's bottom is
            // aligned with the parent's bottom edge.
            if (heightDiff < (getRootView().getHeight() / keyboardDetection)) {
                scrollToCommentItem(commentListItem);
            }
        }
    }

    /**
     * Always posts, even when already on the UI thread, so when called from a posted runnable it
     * runs after the rest of that runnable. That order matters in loadComments: the new items are
     * set first, then this call finds more than the lone spinner and leaves them. True replaces
     * the list with a single spinner, while false clears only a list that is exactly that spinner.
     */
    private void showLoading(final boolean isLoading) {
        post(new Runnable() {
            @Override
            public void run() {
                if (isLoading) {
                    List<CommentListItem> items = new LinkedList<>();
                    items.add(new CommentsRecyclerViewAdapter.CommentsInfiniteScrollItem());
                    mAdapter.setItems(items);
                }
                else if (mAdapter.getItemCount() == 1
                        && mAdapter.getItems().get(0) instanceof CommentsRecyclerViewAdapter.CommentsInfiniteScrollItem) {
                    mAdapter.clearChildItems();
                }

            }
        });
    }

    /**
     * Posted so it can be called from background fetch tasks; does nothing without a swipe-refresh
     * ancestor.
     */
    private void stopRefreshing() {
        if (mParentSwipyRefreshLayout != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    mParentSwipyRefreshLayout.setRefreshing(false);
                }
            });
        }
    }

    /**
     * Each id setter triggers loadComments, which waits until every required id is present.
     */
    public void setSchemaId(String schemaId) {
        this.schemaId = schemaId;
        loadComments();
    }

    public String getSchemaId() {
        return this.schemaId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
        loadComments();
    }

    public String getObjectId() {
        return this.objectId;
    }

    public void setAvailableLoadNewer(boolean availableLoadNewer) {
        this.availableLoadNewer = availableLoadNewer;
    }

    public boolean isAvailableLoadNewer() {
        return availableLoadNewer;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
        loadComments();
    }

    /**
     * Set before the ids are complete, this makes the first load use the Older query, scroll to
     * the bottom and open the keyboard; loadComments then resets the flag.
     */
    public void setWriteCommentOnOpen(boolean writeCommentOnOpen) {
        this.writeCommentOnOpen = writeCommentOnOpen;
        loadComments();
    }

    public Boolean getWriteCommentOnOpen() {
        if (writeCommentOnOpen == null) {
            writeCommentOnOpen = false;
        }
        return writeCommentOnOpen;
    }

    public Boolean getEnabledForItem() {
        if (enabledForItem == null) {
            enabledForItem = true;
        }
        return enabledForItem;
    }

    /**
     * Does not reload; the value is only checked at the start of the next loadComments.
     */
    public void setEnabledForItem(Boolean enabledForItem) {
        this.enabledForItem = enabledForItem;
    }

    public String getCommentId() {
        return this.commentId;
    }

    /**
     * The actor owns every background task submitted here and supplies the navigation controller;
     * its accent colour is published for binding.
     */
    public void setNavigationActor(@Nonnull BaseNavigationActor navigationActor) {
        this.navigationActor = navigationActor;
        accentColor.set(navigationActor.getAccentColor());
    }

    public BaseNavigationActor getNavigationActor() {
        return navigationActor;
    }

    public void setContextMenuItem(Comment contextMenuItem) {
        this.contextMenuItem = contextMenuItem;
    }

    public Comment getContextMenuItem() {
        return this.contextMenuItem;
    }

    public void setOnSendCommentClosure(ExecuteOnViewClosure onSendCommentClosure) {
        this.onSendCommentClosure = onSendCommentClosure;
    }

    public ExecuteOnViewClosure getOnSendCommentClosure() {
        return this.onSendCommentClosure;
    }

    /**
     * Posts to the main looper so it can be called from background fetch tasks. SHOW_IMPLICIT asks
     * for the keyboard without forcing it, and a null service or null view does nothing.
     */
    private void openKeyboard(final View canvas){
        final InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        
        if (imm != null && canvas != null) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    canvas.requestFocus();
                    imm.showSoftInput(canvas, InputMethodManager.SHOW_IMPLICIT);
                }
            });
        }
    }

    public Boolean getScrollToCommentOnOpen() {
        return scrollToCommentOnOpen != null && scrollToCommentOnOpen;
    }

    public void setScrollToCommentOnOpen(Boolean scrollToCommentOnOpen) {
        this.scrollToCommentOnOpen = scrollToCommentOnOpen;
    }

    /**
     * Prefers the composer when it has focus and otherwise uses whatever view in the root has
     * focus. If that is not an EditText, the keyboard is hidden through this view's window token.
     * For an EditText, its own token is used and its focus is cleared on the main thread, since
     * callers such as sendComment run in the background.
     */
    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        final View currentFocusView;
        if (editTextComment != null && editTextComment.hasFocus()) {
            currentFocusView = editTextComment;
        } else {
            currentFocusView = getRootView().findFocus();
        }
        if (!(currentFocusView instanceof EditText)) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        } else {
            imm.hideSoftInputFromWindow(currentFocusView.getWindowToken(), 0);
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    currentFocusView.clearFocus();
                }
            });
        }
    }

    /**
     * Checks this view and its direct parent only; a missing parent, or one that is not a View,
     * counts as visible, and ancestors higher up are not examined.
     */
    public boolean isVisible() {
        return getVisibility() == VISIBLE && (getParent() == null || !(getParent() instanceof View) || ((View)getParent()).getVisibility() == VISIBLE);
    }

    /**
     * Opens a form attachment in a web browser actor: the URL is the forms client base URL
     * followed by the attachment id, in kiosk mode with session info shared. It navigates through
     * the stored actor's controller; CommentsRecyclerView.this is written out because a local
     * variable shadows the field.
     */
    public void openForm(final Comment.CommentAttachment attachmentObject) {
        if (attachmentObject == null) {
            return;
        }

        ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
            @Override
            public void run() {
                String formUrl = ExternalAppsManager.getInstance().getFormsClientUrl() + attachmentObject.getId();

                final JsonObject configurationParamsJson = new JsonObject();
                configurationParamsJson.addProperty("url", formUrl);
                configurationParamsJson.addProperty("title", attachmentObject.getTitle());
                configurationParamsJson.addProperty("kioskMode", "true");
                configurationParamsJson.addProperty("shareSessionInfo", "true");

                BaseNavigationActor navigationActor
                        = NavigationActorUtils.getNavigationActor(new ActorConfiguration(){{
                    setName(WebBrowserActor.class.getSimpleName());
                    setParamsString(configurationParamsJson.toString());
                }});

                CommentsRecyclerView.this.navigationActor.getNavigationController().navigateTo(navigationActor);
            }
        });
    }

    public void setOnCommentsLoadedClosure(ExecuteOnViewClosure onCommentsLoadedClosure) {
        this.onCommentsLoadedClosure = onCommentsLoadedClosure;
    }

    /**
     * Type filter passed to the top-level comment queries; sendComment compares it with
     * "question". Changing it does not reload the list.
     */
    public void setCommentsType(String commentsType) {
        this.commentsType = commentsType;
    }

    private String getCommentsType() {
        return commentsType;
    }
}
