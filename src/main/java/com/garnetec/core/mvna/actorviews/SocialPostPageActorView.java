/*
 * A fragment that shows one social-feed post and its comments, bound through data binding to a
 * SocialPostPageActor. onCreateView inflates the layout, finds the views, registers two closures
 * on the actor and then asks it to load. The actor calls one closure to show the progress frame
 * and the other to bind the loaded post and reveal the content. The visibility callbacks start and
 * end object-view tracking and send the open-screen event, or set a flag so the loaded closure
 * sends it later. The edit/delete options menu is only shown when the signed-in user wrote the
 * post, and delete asks for confirmation first.
 */
package com.garnetec.core.mvna.actorviews;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.garnetec.core.R;
import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.controls.comments.CommentsRecyclerView;
import com.garnetec.core.dal.dto.SocialFeedPostItem;
import com.garnetec.core.databinding.FragmentSocialPostPageActorBinding;
import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.mvna.actorviews.base.BasePageActorView;
import com.garnetec.core.mvna.interfaces.ApplicationLifecycleManager;
import com.garnetec.core.mvna.interfaces.ErrorDialogButtonClosure;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.navigationactors.SocialPostPageActor;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.garnetec.core.utilities.viewtracking.ObjectViewsManager;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class SocialPostPageActorView extends BasePageActorView<SocialPostPageActor>
{
    private static final String TAG = SocialPostPageActorView.class.getSimpleName();

    /**
     * getLocalizedString takes a section, a group and an item key; for example, the edit menu
     * title is looked up as SocialFeed, ActionsMenu, Edit.
     */
    private static final String LOCALIZATION_SOCIAL_FEED_KEY = "SocialFeed";
    private static final String LOCALIZATION_TITLE_KEY = "Title";

    private static final String LOCALIZATION_SOCIAL_FEED_DELETE_KEY = "Delete";
    private static final String LOCALIZATION_SOCIAL_FEED_EDIT_KEY = "Edit";

    private static final String LOCALIZATION_SOCIAL_FEED_ACTION_MENU_KEY = "ActionsMenu";

    /**
     * A single key, looked up with getCoreLocalizedString rather than the three-part social-feed
     * lookup.
     */
    private static final String LOCALIZATION_CORE_CANCEL_BUTTON_KEY = "Alert.CancelButton";

    /**
     * The delete confirmation dialog reads its title, message and confirm label from SocialFeed,
     * DeletePost and one of the three keys below.
     */
    private static final String LOCALIZATION_SOCIAL_FEED_DELETE_ALERT_KEY = "DeletePost";
    private static final String LOCALIZATION_SOCIAL_FEED_DELETE_CONFIRM_TITLE_KEY = "ConfirmTitle";
    private static final String LOCALIZATION_SOCIAL_FEED_DELETE_CONFIRM_MESSAHE_KEY = "ConfirmMessage";
    private static final String LOCALIZATION_SOCIAL_FEED_DELETE_CONFIRM_BUTTON_KEY = "ConfirmButton";

    /**
     * Set in onCreateView and holds the actor as item parent, the comments view and, once loaded,
     * the post item.
     */
    private FragmentSocialPostPageActorBinding binding;

    /**
     * Null until getUiVariables runs; the loaded closure checks this field before touching any
     * view.
     */
    private LinearLayout pageContentView;
    private CommentsRecyclerView commentsView;

    /**
     * Called by the actor when loading finishes, and posted to the UI thread because the calling
     * thread is not assumed. The content is bound once the views exist, even while the fragment
     * is not yet visible; the held-back open-screen event and view tracking wait for visibility.
     */
    private ExecuteOnViewClosure onCollectionLoadedClosure = new ExecuteOnViewClosure()
    {
        @Override
        public void execute()
        {
            getCurrentActivity().runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    // If the views have not been found yet, nothing is bound and the spinner is
                    // left as it is.
                    if (pageContentView != null)
                    {
                        setPageContent();
                        loadingProgressFrame.setVisibility(View.GONE);
                        pageContentView.setVisibility(View.VISIBLE);
                        // The flag is only set when onActorVisible ran before the item existed, so
                        // the event is sent here instead; clearing it stops a second send.
                        if (isVisible() && isSendOpenScreenAfterLoad())
                        {
                            analyticsSendOpenScreen();
                            setSendOpenScreenAfterLoad(false);
                        }
                    }
                }
            });
        }
    };

    /**
     * Called by the actor when a load starts, to swap the content for the progress frame.
     */
    private ExecuteOnViewClosure onCollectionLoadClosure = new ExecuteOnViewClosure()
    {
        @Override
        public void execute()
        {
            getCurrentActivity().runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    // While the fragment is hidden, the views keep their current state and only a
                    // visible page switches to the spinner.
                    if (SocialPostPageActorView.this.isVisible())
                    {
                        loadingProgressFrame.setVisibility(View.VISIBLE);
                        pageContentView.setVisibility(View.GONE);
                    }
                }
            });
        }
    };

    public SocialPostPageActorView()
    {
        super();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState)
    {
        // The override below always turns false into false, so the menu stays off until
        // setPageContent decides from the loaded author.
        setHasOptionsMenu(false);

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_social_post_page_actor, container, false);
        // The actor is bound before anything else so the layout's expressions can reach it from
        // the first binding pass.
        binding.setItemParent(navigationActor);

        View v = binding.getRoot();
        // Must come before the closures are registered, because both closures post through
        // getCurrentActivity().
        setCurrentActivity(getActivity());

        getUiVariables(v);
        setUiValues();

        // Closures go to the actor before the load request, because the actor can only report load
        // start and finish through the closures it holds at that moment.
        setNavigationActorClosures();
        loadCollectionData();

        return v;
    }

    @Override
    protected void setUiValues()
    {
        super.setUiValues();

        // The comments list gets the same actor and is also handed to the binding for the layout
        // to use.
        commentsView.setNavigationActor(navigationActor);
        binding.setCommentsView(commentsView);

        // Starting state: spinner shown, post hidden until the loaded closure swaps them.
        loadingProgressFrame.setVisibility(View.VISIBLE);
        pageContentView.setVisibility(View.GONE);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // The toolbar is set up only after the base class has handled the created view.
        setToolbar();
        setToolbarTitle();
    }

    @Override
    protected void onActorVisible(boolean toolbarSet)
    {
        // If the post is already loaded, view tracking starts and the open-screen event goes out
        // now; otherwise the flag hands both duties to the loaded closure.
        super.onActorVisible(toolbarSet);
        if (toolbarSet)
        {
            setToolbar();
        }
        if (navigationActor.getPageActorItem() != null)
        {
            ObjectViewsManager.getInstance()
                            .startView(navigationActor.getSchemaId(),
                                            navigationActor.getObjectId());
            analyticsSendOpenScreen();
        }
        else
        {
            setSendOpenScreenAfterLoad(true);
        }
    }

    @Override
    protected void onActorInvisible(boolean toolbarSet)
    {
        // endView is only called when an item exists, matching startView, which is likewise only
        // called with a loaded item.
        if (navigationActor.getPageActorItem() != null)
        {
            ObjectViewsManager.getInstance()
                            .endView(navigationActor.getSchemaId(),
                                            navigationActor.getObjectId());
        }

        if (toolbarSet)
        {
            // Whenever the toolbar is given up, this turns the menu off.
            setHasOptionsMenu(false);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        // Titles from the menu resource are replaced by localized strings, so the resource text is
        // never shown.
        inflater.inflate(R.menu.menu_social_post_page, menu);

        MenuItem itemEdit = menu.findItem(R.id.menu_sppa_edit);
        MenuItem itemRemove = menu.findItem(R.id.menu_sppa_remove);

        itemEdit.setTitle(navigationActor.getLocalizedString(LOCALIZATION_SOCIAL_FEED_KEY, LOCALIZATION_SOCIAL_FEED_ACTION_MENU_KEY, LOCALIZATION_SOCIAL_FEED_EDIT_KEY));
        itemRemove.setTitle(navigationActor.getLocalizedString(LOCALIZATION_SOCIAL_FEED_KEY, LOCALIZATION_SOCIAL_FEED_ACTION_MENU_KEY, LOCALIZATION_SOCIAL_FEED_DELETE_KEY));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int itemId = item.getItemId();
        // Edit goes straight to the actor, while remove first opens the confirmation dialog; both
        // return true to consume the click.
        if (itemId == R.id.menu_sppa_edit)
        {
            navigationActor.editPost();
            return true;
        }
        else if (itemId == R.id.menu_sppa_remove)
        {
            deletePost();
            return true;
        }
        else
        {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item)
    {
        // Every context-menu selection goes to the comments list, and its answer is returned as
        // is.
        return commentsView.onContextItemSelected(item);
    }

    /**
     * The effective flag is the request AND a loaded item AND a non-null author id equal to the
     * current user id. For example, setHasOptionsMenu(true) on another user's post passes false to
     * the base class, and so does a post with a null author.
     */
    @Override
    public void setHasOptionsMenu(boolean hasOptionsMenu)
    {
        super.setHasOptionsMenu(hasOptionsMenu && navigationActor.getPageActorItem() != null &&
                        navigationActor.getPageActorItem().getAuthorId() != null &&
                        navigationActor.getPageActorItem().getAuthorId().equals(AuthenticationManager.getInstance().getUserId()));
    }

    @Override
    @Nonnull
    protected String getScreenTitle()
    {
        // Returned as a fixed literal, not through the localization lookup used by
        // getToolbarTitle.
        return "\u0417\u0430\u043f\u0438\u0441\u044c \u043b\u0435\u043d\u0442\u044b \u043f\u043e\u0441\u0442\u043e\u0432";
    }

    @Override
    @Nonnull
    protected String getToolbarTitle()
    {
        // Looked up in the actor's own localization scope with the Title key.
        return navigationActor.getActorLocalizedString(LOCALIZATION_TITLE_KEY);
    }

    @Override
    protected void getUiVariables(@Nonnull View view)
    {
        super.getUiVariables(view);
        // The layout must have these ids with these view types, or the casts throw.
        pageContentView = (LinearLayout) view.findViewById(R.id.linear_page_content);
        commentsView = (CommentsRecyclerView) view.findViewById(R.id.comments_layout);
    }

    @Override
    protected void removeNavigationActorClosures()
    {
        super.removeNavigationActorClosures();
        // Clearing both closures stops the actor from calling back into this view once it is
        // unbound.
        navigationActor.setOnCollectionLoadedClosure(null);
        navigationActor.setOnCollectionLoadClosure(null);
    }

    @Override
    protected void setNavigationActorClosures()
    {
        super.setNavigationActorClosures();

        navigationActor.setOnCollectionLoadedClosure(onCollectionLoadedClosure);
        navigationActor.setOnCollectionLoadClosure(onCollectionLoadClosure);
    }

    protected void loadCollectionData()
    {
        navigationActor.loadCollectionData();
    }

    private void setPageContent()
    {
        // With no item, nothing is bound and the menu state stays unchanged.
        SocialFeedPostItem item = navigationActor.getPageActorItem();

        if (item != null)
        {
            // A hidden page starts tracking in onActorVisible instead.
            if (isVisible())
            {
                ObjectViewsManager.getInstance()
                                .startView(navigationActor.getSchemaId(),
                                                navigationActor.getObjectId());
            }
            // Both branches go through the setHasOptionsMenu override, which applies the author
            // test again.
            if (item.getAuthorId() != null && item.getAuthorId().equals(AuthenticationManager.getInstance()
                            .getUserId()))
            {
                setHasOptionsMenu(true);
            }
            else
            {
                setHasOptionsMenu(false);
            }

            // notifyChange refreshes every bound expression, not just those that depend on the
            // item.
            binding.setItem(item);
            binding.notifyChange();
        }
    }

    private void deletePost()
    {
        ErrorDialogButtonClosure closure = new ErrorDialogButtonClosure()
        {
            @Override
            public void onPositive()
            {
                // Navigation only happens when the actor reports that the delete succeeded;
                // otherwise the page stays open.
                if (navigationActor.deletePost())
                {
                    // Going back and the change notification run on a background thread submitted
                    // with the actor, not on the dialog's UI thread.
                    ThreadExecutorManager.getInstance()
                                    .submitBackgroundThread(navigationActor, new Runnable()
                                    {
                                        @Override
                                        public void run()
                                        {
                                            navigationActor.getNavigationController()
                                                            .navigateBack();
                                            // The post-changed closure is optional and is called
                                            // with a null parameter after navigating back.
                                            if (navigationActor.getOnPostChangedClosure() != null)
                                            {
                                                navigationActor.getOnPostChangedClosure()
                                                                .execute(null);
                                            }
                                        }
                                    });
                }
            }

            @Override
            public void onNegative()
            {
                return;
            }
        };

        // showError is used here as a two-button confirmation: title, message, confirm label,
        // cancel label, then the closure that handles the choice.
        GarnetecIoC.resolve(ApplicationLifecycleManager.class)
                        .showError(navigationActor.getLocalizedString(LOCALIZATION_SOCIAL_FEED_KEY,
                                                        LOCALIZATION_SOCIAL_FEED_DELETE_ALERT_KEY,
                                                        LOCALIZATION_SOCIAL_FEED_DELETE_CONFIRM_TITLE_KEY),
                                        navigationActor.getLocalizedString(LOCALIZATION_SOCIAL_FEED_KEY,
                                                        LOCALIZATION_SOCIAL_FEED_DELETE_ALERT_KEY,
                                                        LOCALIZATION_SOCIAL_FEED_DELETE_CONFIRM_MESSAHE_KEY),
                                        navigationActor.getLocalizedString(LOCALIZATION_SOCIAL_FEED_KEY,
                                                        LOCALIZATION_SOCIAL_FEED_DELETE_ALERT_KEY,
                                                        LOCALIZATION_SOCIAL_FEED_DELETE_CONFIRM_BUTTON_KEY),
                                        navigationActor.getCoreLocalizedString(LOCALIZATION_CORE_CANCEL_BUTTON_KEY),
                                        closure);
    }
}
