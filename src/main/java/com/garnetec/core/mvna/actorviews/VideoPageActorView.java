/*
 * Shows one video catalog item as a data-bound page that stays behind a progress frame until the
 * navigation actor has loaded the item. onCreateView inflates the binding, looks up the views,
 * shows the progress frame, registers two closures with the actor and then asks it to load. The
 * actor's callbacks switch between the progress frame and the content on the UI thread. If the
 * screen becomes visible before the item exists, the open-screen analytics event is held back by a
 * flag and sent from the loaded callback instead.
 */
package com.garnetec.core.mvna.actorviews;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.garnetec.core.R;
import com.garnetec.core.controls.comments.CommentsRecyclerView;
import com.garnetec.core.dal.dto.VideoCatalogItem;
import com.garnetec.core.databinding.FragmentVideoPageActorBinding;
import com.garnetec.core.mvna.actorviews.base.BasePageActorView;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.navigationactors.VideoPageActor;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class VideoPageActorView extends BasePageActorView<VideoPageActor> {

    private static final String TAG = VideoPageActorView.class.getSimpleName();

    private CommentsRecyclerView commentsView;
    private FragmentVideoPageActorBinding binding;

    private LinearLayout pageContentView;

    /**
     * Runs on the UI thread and updates the views even while hidden. On load it swaps the progress
     * frame for the content, and while visible sends any open-screen event that was held back
     * until the item existed.
     */
    private final ExecuteOnViewClosure onCollectionLoadedClosure = new ExecuteOnViewClosure() {
        @Override
        public void execute() {
            // The actor may call the closure off the main thread, so view changes are posted to
            // the UI thread.
            getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Does nothing if the view lookup has not run yet, so a callback that arrives
                    // without an inflated layout is ignored.
                    if (pageContentView != null) {
                        setPageContent();
                        VideoPageActorView.this.loadingProgressFrame.setVisibility(View.GONE);
                        pageContentView.setVisibility(View.VISIBLE);

                        // Sends the open-screen event at most once after loading: the flag is
                        // cleared right after sending, and the event is skipped while the page is
                        // hidden.
                        if (isVisible() && isSendOpenScreenAfterLoad()) {
                            analyticsSendOpenScreen();
                            setSendOpenScreenAfterLoad(false);
                        }
                    }
                }
            });
        }
    };

    /**
     * Shows the progress frame again while the actor reloads, but only while this page is visible;
     * a hidden page keeps its current state.
     */
    private final ExecuteOnViewClosure onCollectionLoadClosure = new ExecuteOnViewClosure() {
        @Override
        public void execute() {
            getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isVisible()) {
                        VideoPageActorView.this.loadingProgressFrame.setVisibility(View.VISIBLE);
                        pageContentView.setVisibility(View.GONE);
                    }
                }
            });
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(false);
        // The binding is created first because setUiValues reads it and setPageContent later
        // writes the loaded item into it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_video_page_actor, container, false);
        binding.setItemParent(navigationActor);
        View content = binding.getRoot();
        setCurrentActivity(getActivity());
        // Order matters: the views must be looked up before setUiValues uses them. The closures
        // must be registered before the load starts, or a fast load would finish with nobody
        // listening.
        getUiVariables(content);
        setUiValues();
        setNavigationActorClosures();
        loadCollectionData();
        return content;
    }

    @Override
    protected void setUiValues() {
        super.setUiValues();
        commentsView.setNavigationActor(navigationActor);
        binding.setCommentsView(commentsView);

        // Starts in the loading state, with content hidden until the loaded closure reveals it.
        loadingProgressFrame.setVisibility(View.VISIBLE);
        pageContentView.setVisibility(View.GONE);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setToolbar();
        setToolbarTitle();
    }

    @Override
    protected void onActorVisible(boolean changeToolbars) {
        super.onActorVisible(changeToolbars);

        if (changeToolbars) {
            setToolbar();
        }

        // A non-null item means loading has finished, so the event is sent now; otherwise the
        // loaded closure sends it later.
        if (navigationActor.getPageActorItem() != null) {
            analyticsSendOpenScreen();
        } else {
            setSendOpenScreenAfterLoad(true);
        }
    }

    @Override
    protected void onActorInvisible(boolean changeToolbars) {
        if (changeToolbars) {
            setHasOptionsMenu(false);
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Context-menu selections come from the comments list, so they are handed to it.
        return commentsView.onContextItemSelected(item);
    }

    @Override
    protected void getUiVariables(@Nonnull View content) {
        super.getUiVariables(content);

        pageContentView = content.findViewById(R.id.linear_page_content);
        commentsView = content.findViewById(R.id.comments_layout);
    }

    @Override
    protected void removeNavigationActorClosures() {
        super.removeNavigationActorClosures();

        // Clearing both closures stops the actor from calling back into this view after it is torn
        // down.
        navigationActor.setOnCollectionLoadedClosure(null);
        navigationActor.setOnCollectionLoadClosure(null);
    }

    @Override
    protected void setNavigationActorClosures() {
        super.setNavigationActorClosures();

        navigationActor.setOnCollectionLoadedClosure(onCollectionLoadedClosure);
        navigationActor.setOnCollectionLoadClosure(onCollectionLoadClosure);
    }

    protected void loadCollectionData() {
        navigationActor.loadCollectionData();
    }

    private void setPageContent() {
        VideoCatalogItem videoCatalogItem = navigationActor.getPageActorItem();
        // If the item is null the binding keeps its previous item, yet the caller still reveals
        // the content area.
        if (videoCatalogItem != null) {
            binding.setItem(videoCatalogItem);
            binding.notifyChange();
        }
    }

    @Nonnull
    @Override
    protected String getScreenTitle() {
        return "VideoPageActor";
    }

    @Nonnull
    @Override
    protected String getToolbarTitle() {
        return "";
    }
}
