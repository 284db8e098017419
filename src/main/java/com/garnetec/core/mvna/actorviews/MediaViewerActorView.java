/*
 * Shows the media viewer actor's attachment list as a swipeable pager, either inside a dialog with
 * its own toolbar or embedded with its toolbar installed as the activity action bar. onCreateView
 * inflates the layout, builds one page per attachment and registers a page-change listener. Each
 * page selection rebuilds the "N of M" title and the download URL that the Save menu item reads.
 * Photo pages are zoomable Fresco views; video pages are player actor views built from a generated
 * configuration, and both toggle the viewer's UI and pager swiping. Becoming visible swaps in this
 * toolbar with a black status bar, and becoming invisible restores them.
 */
package com.garnetec.core.mvna.actorviews;

import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garnetec.core.R;
import com.garnetec.core.attachments.dto.FileAttachment;
import com.garnetec.core.configuration.dto.ActorConfiguration;
import com.garnetec.core.controls.ControlSwipesViewPager;
import com.garnetec.core.controls.facebook.zoomable.DoubleTapGestureListener;
import com.garnetec.core.controls.facebook.zoomable.ZoomableDraweeView;
import com.garnetec.core.ioc.DependencyResolver;
import com.garnetec.core.mvna.actorviews.base.BaseDialogModeActorView;
import com.garnetec.core.mvna.actorviews.base.BaseNavigationActorView;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.mvna.interfaces.NavigationActorView;
import com.garnetec.core.mvna.interfaces.ViewResumeListener;
import com.garnetec.core.mvna.navigationactors.MediaViewerActor;
import com.garnetec.core.mvna.navigationactors.PhotoViewerActor;
import com.garnetec.core.mvna.navigationactors.VideoPlayerActor;
import com.garnetec.core.mvna.navigationactors.YouTubeVideoPlayerActor;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.sal.GarnetecServiceClient;
import com.garnetec.core.sal.dto.BackendImageStretch;
import com.garnetec.core.utilities.DownloadUtils;
import com.garnetec.core.utilities.LocalizationManager;
import com.garnetec.core.utilities.NavigationActorUtils;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.garnetec.core.utilities.ToolbarUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.AutoRotateDrawable;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.imagepipeline.image.ImageInfo;
import com.google.gson.JsonObject;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class MediaViewerActorView extends BaseDialogModeActorView<MediaViewerActor> {
    /**
     * The "N of M" text built by setTitle and returned by getToolbarTitle; empty when there are no
     * attachments.
     */
    private String title;
    /**
     * Backend URL of the current page's file, rebuilt by prepareDownloadUrl; null when the current
     * attachment has no usable id, which stops the Save action.
     */
    private String selectedUrl;

    // UI
    private TextView toolbarTitle;
    private ControlSwipesViewPager viewPager;
    private MediaViewerActorPageAdapter viewPagerAdapter;
    /**
     * Taken from the menu in onCreateOptionsMenu; prepareDownloadUrl shows or hides it on every
     * page change.
     */
    private MenuItem downloadMenuItem;
    /**
     * Error placeholder views; only their localized texts are filled here, in setUiValues.
     */
    private RelativeLayout forbiddenErrorPlaceholderView;
    private TextView forbiddenErrorPlaceholderTitle;
    private TextView forbiddenErrorPlaceholderMessage;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_media_viewer_actor, container, false);
        // Dialog mode means the fragment is being shown by a dialog; it is set before the UI is
        // built because the toolbar title and menu code branch on it.
        setIsDialogMode(getDialog() != null);
        getUiVariables(rootView);
        // Needs the views looked up by getUiVariables, so it must run after it.
        setUiValues();
        // Registered after setUiValues has set the start page, so the listener does not fire for
        // the initial position; setUiValues sets that title itself.
        setUiEventHandlers();
        setToolbarTitle();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (getView() != null) {
            // Paints the root view with the viewer's background color resource.
            getView().setBackgroundColor(getResources().getColor(R.color.pva_background_color));
        }
    }

    @Override
    protected void onActorVisible(boolean changeToolbar) {
        super.onActorVisible(changeToolbar);
        // Toolbar and status bar are only swapped when the caller asks for it; the screen-open
        // analytics event is sent either way.
        if (changeToolbar) {
            setToolbar();
            ToolbarUtils.setIsStatusBarColorChanged(true);
            setStatusBarColor(Color.BLACK);
        }
        analyticsSendOpenScreen();
    }

    @Override
    protected void onActorInvisible(boolean changeToolbar) {
        super.onActorInvisible(changeToolbar);
        if (changeToolbar) {
            // A dialog restores the status bar color saved before it was shown, while embedded
            // mode recomputes the normal status bar color; restoreCurrentToolbar then gives the
            // host its toolbar back.
            if (isDialogMode()) {
                restoreStatusBarColor();
            } else {
                ToolbarUtils.setIsStatusBarColorChanged(true);
                setStatusBarColor();
            }
            restoreCurrentToolbar();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // In dialog mode the menu lives on this fragment's own toolbar, which is cleared first so
        // repeated calls don't add the download item twice.
        if (isDialogMode()) {
            if (internalToolbar.getMenu() != null) {
                internalToolbar.getMenu().clear();
            }
            internalToolbar.inflateMenu(R.menu.menu_pva_download);
            internalToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // Toolbar clicks are routed to the same handler the activity menu uses.
                    return onOptionsItemSelected(item);
                }
            });
            // Reassigned so the getItem(0) below reads the toolbar's menu rather than the
            // activity's.
            menu = internalToolbar.getMenu();
        } else {
            inflater.inflate(R.menu.menu_pva_download, menu);
        }

        // Uses the item at index 0 of the inflated menu as the download item and gives it
        // PhotoViewerActor's localized "Save" title.
        downloadMenuItem = menu.getItem(0);
        if (downloadMenuItem != null) {
            downloadMenuItem.setTitle(navigationActor.getClassLocalizedString(PhotoViewerActor.class, "Save"));
            // The page-change listener only covers later pages, so the URL for the page already
            // showing is prepared here.
            prepareDownloadUrl(viewPager.getCurrentItem());
        }
    }

    // Handle menu item selection
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // Save only acts once prepareDownloadUrl has produced a non-empty URL for the current
        // page.
        if (itemId == R.id.menu_pva_download && getSelectedUrl() != null && !getSelectedUrl().isEmpty()) {
            FileAttachment attachment = navigationActor.getAttachmentList().get(viewPager.getCurrentItem());

            if (attachment != null) {
                // The MIME type is the fallback guessFileName uses when the URL gives no name, so
                // a photo is saved as image/jpeg and anything else as video/mp4.
                String guessedName = URLUtil.guessFileName(getSelectedUrl(), null, attachment.getAttachmentType() == FileAttachment.FileAttachmentType.photo ?
                        "image/jpeg" : "video/mp4");

                DownloadUtils.download(getCurrentActivity(), getSelectedUrl(), guessedName);
                return true;
            }
        } else if (itemId == android.R.id.home && isDialogMode()) {
            dismiss();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected String getToolbarTitle() {
        return title;
    }

    @Override
    protected void setToolbar() {
        if (internalToolbar != null) {
            internalToolbar.setVisibility(View.VISIBLE);
            // Long-pressing the toolbar copies the actor's deeplink; returning false leaves the
            // event unconsumed.
            internalToolbar.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    copyDeeplink(navigationActor);
                    return false;
                }
            });

            // A dialog only needs a close icon that dismisses it, while embedded mode must hide
            // the host's toolbar and take over the action bar.
            if (isDialogMode()) {
                internalToolbar.setNavigationIcon(R.drawable.ic_close_white);
                internalToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            } else {
                if (getCurrentInternalToolbar() != null) {
                    getCurrentInternalToolbar().setVisibility(View.GONE);
                }
                setActivityActionBar(internalToolbar);

                // The drawer hamburger is switched off while the viewer is showing; the reset flag
                // asks the toolbar utilities to restore it later.
                if (ToolbarUtils.getDrawerToggle() != null) {
                    ToolbarUtils.getDrawerToggle().setDrawerIndicatorEnabled(false);
                    ToolbarUtils.getDrawerToggle().syncState();
                }
                ToolbarUtils.setNeedResetDrawerToggle(true);

                setNavigationButton();
            }
            setToolbarTitle();
            setToolbarColor();
            hideCurrentToolbarShadow();
        }
    }

    @Override
    public void setToolbarTitle() {
        String toolbarTitleFinal = getToolbarTitle();

        // In dialog mode the title goes into this layout's own title TextView instead of through
        // the base class, and the toolbar long-click closure is registered for deeplink copying.
        if (isDialogMode() && internalToolbar != null) {
            toolbarTitle.setText(toolbarTitleFinal);
            ToolbarUtils.setOnToolbarLongClickClosure(copyDeeplinkClosure);
        } else {
            super.setToolbarTitle();
        }
    }

    @Override
    protected void clearToolbarTitle() {
        if (isDialogMode() && internalToolbar != null) {
            // Clears this layout's title TextView as well as whatever the base class clears.
            toolbarTitle.setText("");
        }
        super.clearToolbarTitle();
    }

    @Override
    protected void setToolbarColor() {
        super.setToolbarColor();

        if (isDialogMode() && internalToolbar != null) {
            // Runs after the base colors so the dialog's own title takes the actor's panel
            // foreground color.
            toolbarTitle.setTextColor(navigationActor.getPanelForegroundColor());
        }
    }

    /**
     * Undoes the embedded-mode work of setToolbar: the host toolbar becomes the action bar again
     * and is shown, recolored and given back its status bar color.
     */
    private void restoreCurrentToolbar() {
        if (isDialogMode()) {
            // A dialog never hid the host toolbar, so there is nothing to restore.
            return;
        }

        Toolbar currentInternalToolbar = getCurrentInternalToolbar();
        if (currentInternalToolbar != null) {
            setActivityActionBar(currentInternalToolbar);
            currentInternalToolbar.setVisibility(View.VISIBLE);
            setToolbarColor();
            ToolbarUtils.setIsStatusBarColorChanged(true);
            setStatusBarColor();

            if (ToolbarUtils.getDrawerToggle() != null) {
                ToolbarUtils.getDrawerToggle().setDrawerIndicatorEnabled(false);
                ToolbarUtils.getDrawerToggle().syncState();
            }
            // Flags the drawer toggle and the host toolbar's shadow to be restored by the toolbar
            // utilities.
            ToolbarUtils.setNeedResetDrawerToggle(true);
            ToolbarUtils.setNeedRestoreCurrentShadow(true);
        }
    }

    @Override
    protected void getUiVariables(@Nonnull View v) {
        super.getUiVariables(v);
        toolbarTitle = (TextView) v.findViewById(R.id.toolbar_title);
        viewPager = (ControlSwipesViewPager) v.findViewById(R.id.view_pager);
        forbiddenErrorPlaceholderView = (RelativeLayout) v.findViewById(R.id.partial_forbidden_error_placeholder);
        forbiddenErrorPlaceholderTitle = (TextView) v.findViewById(R.id.text_error_placeholder_title);
        forbiddenErrorPlaceholderMessage = (TextView) v.findViewById(R.id.text_error_placeholder_message);
    }

    protected void setUiValues() {
        forbiddenErrorPlaceholderTitle.setText(LocalizationManager.getCoreLocalizedString("ForbiddenError", "Title"));
        forbiddenErrorPlaceholderMessage.setText(LocalizationManager.getCoreLocalizedString("ForbiddenError", "Message"));
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed, so each
        // video page's resume listener fires when that page becomes current.
        viewPagerAdapter = new MediaViewerActorPageAdapter(navigationActor.getAttachmentList(), getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.setIsSwipeEnabled(true);
        // The offscreen limit equals the attachment count, so every page's fragment stays attached
        // while swiping instead of being destroyed and rebuilt.
        viewPager.setOffscreenPageLimit(navigationActor.getAttachmentList().size());
        viewPager.setCurrentItem(navigationActor.getStartIndex());
        // setCurrentItem runs before the page-change listener exists, so the start page's title is
        // set directly.
        setTitle(navigationActor.getStartIndex());
    }

    private void setUiEventHandlers() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Each newly selected page updates the "N of M" title and the URL the Save item
                // downloads.
                MediaViewerActorView.this.setTitle(position);
                prepareDownloadUrl(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void prepareDownloadUrl(int position) {
        // Cleared first so a page without a usable id never keeps the previous page's URL.
        setSelectedUrl(null);
        FileAttachment attachment = navigationActor.getAttachmentList().get(position);
        if (attachment != null) {
            if (attachment.getAttachmentType() == FileAttachment.FileAttachmentType.photo &&
                    attachment.getFileId() != null && !attachment.getFileId().isEmpty()) {
                // Photos use the same 4000 by 4000 uniform backend image URI that
                // PhotoViewFragment displays.
                setSelectedUrl(GarnetecServiceClient.getBackendImageUri(attachment.getFileId(), 4000, 4000,
                        BackendImageStretch.uniform).toString());
            } else if (attachment.getAttachmentType() == FileAttachment.FileAttachmentType.video &&
                    attachment.getVideoFileId() != null && !attachment.getVideoFileId().isEmpty()) {
                // Videos use the backend file URI of their video file id; a video that has only a
                // direct URL gets no download URL.
                setSelectedUrl(GarnetecServiceClient.getBackendFileUri(attachment.getVideoFileId()).toString());
            }
            // Visibility depends only on the attachment being non-null, so the item can be visible
            // while selectedUrl is null and Save then does nothing.
            downloadMenuItem.setVisible(true);
        } else {
            downloadMenuItem.setVisible(false);
        }
    }

    private void setTitle(int position) {
        // For position 0 in a list of 5 this builds "1", the localized HeaderTitle word, and "5",
        // joined by spaces, then pushes it to the toolbar.
        if (navigationActor.getAttachmentList().size() > 0) {
            title = (position + 1) + " " +
                    navigationActor.getClassLocalizedString(PhotoViewerActor.class, "HeaderTitle", "of") + " " +
                    navigationActor.getAttachmentList().size();
            setToolbarTitle();
        } else {
            // With no attachments the title is emptied and the toolbar title cleared.
            title = "";
            clearToolbarTitle();
        }
    }

    private void setSelectedUrl(String selectedUrl) {
        this.selectedUrl = selectedUrl;
    }

    private String getSelectedUrl() {
        return selectedUrl;
    }

    /**
     * Builds one fragment per attachment and caches it in an array sized once from the list at
     * construction, one slot per page.
     */
    public class MediaViewerActorPageAdapter extends FragmentStatePagerAdapter {
        private List<FileAttachment> attachmentList;
        private Fragment[] recycledViews;

        public MediaViewerActorPageAdapter(List<FileAttachment> attachmentList, @Nonnull FragmentManager fm, int behavior) {
            super(fm, behavior);
            this.attachmentList = attachmentList;
            this.recycledViews = new Fragment[attachmentList.size()];
        }

        @Override
        public int getCount() {
            return attachmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returning the cached fragment means a position asked for again gets the same
            // instance, so a video page's player actor is built only once.
            return reuseOrCreateItemView(position);
        }

        private Fragment reuseOrCreateItemView(int position) {
            if (recycledViews[position] != null) {
                return recycledViews[position];
            }

            Fragment result = null;
            // Types other than photo and video leave result null.
            switch (attachmentList.get(position).getAttachmentType()) {
                case photo:
                    result = new PhotoViewFragment(attachmentList.get(position), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A single tap on a photo hides the surrounding UI and locks swiping,
                            // and a second tap shows the UI and unlocks swiping.
                            if (isShowUi()) {
                                hideUi();
                                viewPager.setIsSwipeEnabled(false);
                            } else {
                                showUi();
                                viewPager.setIsSwipeEnabled(true);
                            }
                        }
                    });
                    break;

                case video:
                    result = createVideoFragment(position);
                    break;
            }

            recycledViews[position] = result;
            return result;
        }

        /**
         * A direct URL takes precedence over a video file id. YouTube URLs get
         * YouTubeVideoPlayerActor and every other URL or file id gets VideoPlayerActor. With
         * neither, an empty fragment is built.
         */
        private Fragment createVideoFragment(int position) {
            JsonObject configurationParamsJson = new JsonObject();
            FileAttachment attachment = attachmentList.get(position);
            String videoPlayerActorName;

            // For a URL that isYouTubeVideo accepts, the name selects YouTubeVideoPlayerActor; any
            // other URL selects VideoPlayerActor.
            if (attachment.getUrl() != null && !attachment.getUrl().isEmpty()) {
                configurationParamsJson.addProperty("url", attachment.getUrl());
                videoPlayerActorName = YouTubeVideoPlayerActor.isYouTubeVideo(attachment.getUrl()) ?
                        YouTubeVideoPlayerActor.class.getSimpleName() : VideoPlayerActor.class.getSimpleName();
            } else if (attachment.getVideoFileId() != null && !attachment.getVideoFileId().isEmpty()) {
                configurationParamsJson.addProperty("fileId", attachment.getVideoFileId());
                videoPlayerActorName = VideoPlayerActor.class.getSimpleName();
            } else {
                return new Fragment();
            }
            // Only the page the viewer opened on plays automatically: with start index 2, only
            // position 2 gets autoPlay true.
            configurationParamsJson.addProperty("autoPlay", navigationActor.getStartIndex() == position);

            // The anonymous subclass's initializer stores the params JSON on the configuration
            // before its name is set.
            ActorConfiguration configuration = new ActorConfiguration() {{
                setParamsString(configurationParamsJson.toString());
            }};
            // NavigationActorUtils builds the actor type matching this name.
            configuration.setName(videoPlayerActorName);

            BaseNavigationActor actor = NavigationActorUtils.getNavigationActor(configuration);
            // The player actor shares the viewer's navigation controller.
            actor.setNavigationController(navigationActor.getNavigationController());

            NavigationActorView videoPlayerActorView = DependencyResolver.resolve(actor);
            ((BaseNavigationActorView) videoPlayerActorView).setLockChangeToolbar(true);
            // Each resume of the player view runs the viewer's own MediaViewerActor onNavigatedTo
            // on a background thread, not the player actor's.
            videoPlayerActorView.addResumeListener(new ViewResumeListener() {
                @Override
                public boolean onResume() {
                    ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor, new Runnable() {
                        @Override
                        public void run() {
                            navigationActor.onNavigatedTo();
                        }
                    });
                    return true;
                }
            });

            ((BaseDialogModeActorView) videoPlayerActorView).setOverrideChangeUiVisibility(new ExecuteWithParamOnViewClosure<Boolean>() {
                @Override
                public void execute(@Nonnull Boolean value) {
                    if (value) {
                        hideUi();
                        viewPager.setIsSwipeEnabled(false);
                    } else {
                        showUi();
                        viewPager.setIsSwipeEnabled(true);
                    }
                }
            });

            // The resolved view is also a Fragment, which is what the pager needs.
            return (Fragment) videoPlayerActorView;
        }
    }

    /**
     * Hosts one zoomable photo; when built through the no-argument constructor it has no
     * attachment and onCreateView returns no view.
     */
    public static class PhotoViewFragment extends Fragment {
        private FileAttachment fileAttachment;
        private View.OnClickListener onClickListener;
        /**
         * Set by the image controller listener; while true, single taps are not forwarded to the
         * click listener.
         */
        private boolean failedToLoad = false;

        public PhotoViewFragment() {
        }

        public PhotoViewFragment(FileAttachment attachment, View.OnClickListener listener) {
            this.fileAttachment = attachment;
            this.onClickListener = listener;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            if (fileAttachment == null) {
                return null;
            }
            return createPhotoView(fileAttachment);
        }

        private ZoomableDraweeView createPhotoView(FileAttachment attachment) {
            final ZoomableDraweeView zoomableDraweeView = new ZoomableDraweeView(getContext());
            // Configures the zoomable view's touch handling: no touch interception while zoomed,
            // simple touch handling on, long-press off.
            zoomableDraweeView.setAllowTouchInterceptionWhileZoomed(false);
            zoomableDraweeView.setExperimentalSimpleTouchHandlingEnabled(true);
            zoomableDraweeView.setIsLongpressEnabled(false);

            GenericDraweeHierarchyBuilder hierarchyBuilder = GenericDraweeHierarchyBuilder.newInstance(getResources());
            // The image and placeholders are fitted to the view, a retry icon and a progress
            // spinner are centered, and the image fades in over 300 ms.
            hierarchyBuilder.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
            hierarchyBuilder.setFadeDuration(300);
            hierarchyBuilder.setPlaceholderImage(R.drawable.pva_placeholder, ScalingUtils.ScaleType.FIT_CENTER);
            hierarchyBuilder.setFailureImage(R.drawable.pva_placeholder, ScalingUtils.ScaleType.FIT_CENTER);
            hierarchyBuilder.setRetryImage(R.drawable.ic_refresh_white_36dp, ScalingUtils.ScaleType.CENTER);
            Drawable progressBarImage = AppCompatResources.getDrawable(getContext(), R.drawable.pva_item_progress);
            // The progress drawable turns one full rotation every 1000 ms.
            hierarchyBuilder.setProgressBarImage(new AutoRotateDrawable(progressBarImage, 1000), ScalingUtils.ScaleType.CENTER);
            zoomableDraweeView.setHierarchy(hierarchyBuilder.build());

            PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
            AbstractDraweeController controller = controllerBuilder.setUri(GarnetecServiceClient.getBackendImageUri(attachment.getFileId(), 4000, 4000,
                    BackendImageStretch.uniform)).setControllerListener(new ControllerListener<ImageInfo>() {
                @Override
                public void onSubmit(String id, Object callerContext) {
                }

                @Override
                public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                    // A successful load, including one after tap-to-retry, clears the failure flag
                    // so taps toggle the UI again.
                    failedToLoad = false;
                }

                @Override
                public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
                }

                @Override
                public void onIntermediateImageFailed(String id, Throwable throwable) {
                }

                @Override
                public void onFailure(String id, Throwable throwable) {
                    // After a failure, taps are left to Fresco's tap-to-retry instead of toggling
                    // the UI.
                    failedToLoad = true;
                }

                @Override
                public void onRelease(String id) {
                }
            }).setTapToRetryEnabled(true).build();

            zoomableDraweeView.setTapListener(new DoubleTapGestureListener(zoomableDraweeView) {
                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    // The base tap handling still runs whether or not the listener was called.
                    if (onClickListener != null && failedToLoad != true) {
                        onClickListener.onClick(zoomableDraweeView);
                    }
                    return super.onSingleTapConfirmed(e);
                }
            });

            // The view only starts loading once it has the controller holding the image URI and
            // listener.
            zoomableDraweeView.setController(controller);
            return zoomableDraweeView;
        }
    }
}
