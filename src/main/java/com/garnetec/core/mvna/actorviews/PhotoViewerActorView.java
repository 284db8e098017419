/*
 * Shows a swipeable image gallery with a page counter, a title footer and a save action. The
 * images come either from a plain list of URLs given by the navigation actor, or from photo
 * catalog items that the actor loads asynchronously and returns through a closure. onCreateView
 * binds the widgets and hides the content. initGallery then fills the gallery at once in URL mode,
 * or waits for the load callback in catalog mode. In both modes a selection listener keeps the
 * counter and selectedUrl in step with the current image, and the save item downloads selectedUrl.
 * The view runs either as a dialog with its own close button or embedded, where it temporarily
 * takes over the activity's action bar.
 */
package com.garnetec.core.mvna.actorviews;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.garnetec.core.R;
import com.garnetec.core.controls.GarnetecImageGallery;
import com.garnetec.core.dal.dto.PhotoCatalogItem;
import com.garnetec.core.mvna.actorviews.base.BaseDialogModeActorView;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamsOnViewClosure;
import com.garnetec.core.mvna.navigationactors.PhotoViewerActor;
import com.garnetec.core.sal.GarnetecServiceClient;
import com.garnetec.core.sal.dto.BackendImageStretch;
import com.garnetec.core.utilities.DownloadUtils;
import com.garnetec.core.utilities.LocalizationManager;
import com.garnetec.core.utilities.ToolbarUtils;
import com.facebook.drawee.drawable.ScalingUtils;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class PhotoViewerActorView extends BaseDialogModeActorView<PhotoViewerActor> {
    /**
     * Bound passed as both the width and the height when a backend image URI is requested, so
     * catalog images are asked for with both sides limited to 4000.
     */
    public static final int MAX_IMAGE_SIZE = 4000;
    private GarnetecImageGallery imageGallery;
    private TextView imageTitle;
    private TextView imageSubtitle;
    private TextView pagerTitle;
    private View footer;
    private View progressBar;
    private RelativeLayout forbiddenErrorPlaceholderView;
    private TextView forbiddenErrorPlaceholderTitle;
    private TextView forbiddenErrorPlaceholderMessage;
    /**
     * Null in URL mode and until the catalog callback has items to show; onActorVisible uses it to
     * decide whether the open-screen event can be sent yet.
     */
    private PhotoCatalogItem firstItem;
    /**
     * Save entry of the options menu; null until onCreateOptionsMenu runs, which is why
     * initGallery and the load callback check it first.
     */
    private MenuItem downloadItem;
    /**
     * Target of the save action, updated on each gallery selection; while null or empty, choosing
     * save downloads nothing.
     */
    private String selectedUrl;
    /**
     * Only setFooter sets this, from a non-empty catalog item title; getScreenTitle falls back to
     * a dash while it is unset.
     */
    private String screenTitle;
    /**
     * True while the activity's own toolbar is hidden in favour of this view's toolbar, so
     * restoreCurrentToolbar knows there is a swap to undo.
     */
    private boolean needRestoreToolbar = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_photo_viewer_actor, container, false);
        // Widgets must be bound before setUiValues touches them, and dialog mode must be known
        // before initGallery, because setToolbar branches on it.
        getUiVariables(rootView);
        setUiValues();
        // The spinner is hidden only once a gallery is filled; if there are no URLs, or the
        // catalog comes back empty without being forbidden, it stays visible.
        progressBar.setVisibility(View.VISIBLE);
        setIsDialogMode(getDialog() != null);
        setToolbarTitle();
        initGallery();
        return rootView;
    }

    protected void setUiValues() {
        forbiddenErrorPlaceholderTitle.setText(LocalizationManager.getCoreLocalizedString("ForbiddenError", "Title"));
        forbiddenErrorPlaceholderMessage.setText(LocalizationManager.getCoreLocalizedString("ForbiddenError", "Message"));

        // Content starts hidden; initGallery or the catalog callback shows it once there are
        // images to display.
        imageGallery.setVisibility(View.GONE);
        imageTitle.setVisibility(View.GONE);
        imageSubtitle.setVisibility(View.GONE);
        pagerTitle.setVisibility(View.GONE);
        footer.setVisibility(View.GONE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (getView() != null) {
            // The forbidden path in the load callback later replaces this colour with white.
            getView().setBackgroundColor(getResources().getColor(R.color.pva_background_color));
        }
    }

    @Override
    protected void onActorVisible(final boolean isNavigationAction) {
        super.onActorVisible(isNavigationAction);

        // The gallery toolbar and black status bar are applied here only on navigation and only
        // when images are already present; in catalog mode the load callback calls setToolbar
        // instead.
        if (imageGallery != null && imageGallery.getItemsCount() != 0 && isNavigationAction) {
            setToolbar();
            ToolbarUtils.setIsStatusBarColorChanged(true);
            setStatusBarColor(Color.BLACK);
        }

        // In catalog mode there is nothing to report before items load, so the open-screen event
        // waits for the load callback.
        if (firstItem != null || navigationActor.getIsFromUrls()) {
            analyticsSendOpenScreen();
        } else {
            setSendOpenScreenAfterLoad(true);
        }
    }

    @Override
    protected void onActorInvisible(final boolean isNavigationAction) {
        super.onActorInvisible(isNavigationAction);

        if (isNavigationAction) {
            // A dialog only needs its status bar colour restored; embedded mode resets the status
            // bar only if images had been shown. restoreCurrentToolbar does nothing in dialog
            // mode.
            if (isDialogMode()) {
                restoreStatusBarColor();
            } else if (imageGallery != null && imageGallery.getItemsCount() != 0) {
                ToolbarUtils.setIsStatusBarColorChanged(true);
                setStatusBarColor();
            }

            restoreCurrentToolbar();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        boolean showButtons = true;

        if (isDialogMode()) {
            // In dialog mode the menu is placed on this view's own toolbar. Clearing it first
            // stops a second save item from appearing if the menu is created again. Clicks are
            // routed to onOptionsItemSelected, so both modes share one handler.
            if (internalToolbar.getMenu() != null) {
                internalToolbar.getMenu().clear();
            }
            internalToolbar.inflateMenu(R.menu.menu_pva_download);

            internalToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    return onOptionsItemSelected(item);
                }
            });
            // From here on, menu is whichever menu actually holds the save item, so getItem(0)
            // finds that item in both modes.
            menu = internalToolbar.getMenu();
        } else {
            inflater.inflate(R.menu.menu_pva_download, menu);
        }

        downloadItem = menu.getItem(0);

        if (downloadItem != null) {
            downloadItem.setTitle(navigationActor.getActorLocalizedString("Save"));

            // In catalog mode the item starts hidden while nothing is loaded; the load callback
            // makes it visible once items arrive.
            if (!navigationActor.getIsFromUrls() && (imageGallery == null || imageGallery.getItemsCount() == 0)) {
                showButtons = false;
            }

            if (!showButtons) {
                downloadItem.setVisible(false);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_pva_download) {
            // guessFileName takes the file name from the URL, with image/jpeg as the MIME hint.
            // For example, a URL ending in photo.jpg gives photo.jpg.
            if (selectedUrl != null && !selectedUrl.isEmpty()) {
                String filename = URLUtil.guessFileName(selectedUrl, null, "image/jpeg");
                DownloadUtils.download(getCurrentActivity(), selectedUrl, filename);
                return true;
            }
        }

        // The home button dismisses the dialog, and the event still reaches the base class
        // afterwards.
        if (id == android.R.id.home) {
            if (isDialogMode()) {
                dismiss();
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Nonnull
    @Override
    protected String getScreenTitle() {
        // Because screenTitle is set only from catalog items, this gives a dash in URL mode in
        // every case.
        if (screenTitle == null || screenTitle.isEmpty()) {
            return "-";
        } else {
            return screenTitle;
        }
    }

    @Override
    protected void setToolbar() {
        if (internalToolbar != null) {
            internalToolbar.setVisibility(View.VISIBLE);
            // A long press copies the deeplink; returning false leaves the event unconsumed.
            internalToolbar.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    copyDeeplink(navigationActor);
                    return false;
                }
            });
            if (isDialogMode()) {
                internalToolbar.setNavigationIcon(R.drawable.ic_close_white);
                internalToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            } else {
                // When embedded, the activity's current toolbar is hidden and this view's toolbar
                // becomes the action bar. The swap is recorded so restoreCurrentToolbar can
                // reverse it, and the drawer indicator is switched off.
                if (getCurrentInternalToolbar() != null) {
                    getCurrentInternalToolbar().setVisibility(View.GONE);
                    setNeedRestoreToolbar(true);
                }

                setActivityActionBar(internalToolbar);
                if (ToolbarUtils.getDrawerToggle() != null) {
                    ToolbarUtils.getDrawerToggle().setDrawerIndicatorEnabled(false);
                    ToolbarUtils.getDrawerToggle().syncState();
                }
                ToolbarUtils.setNeedResetDrawerToggle(true);
                setNavigationButton();
                setToolbarTitle();
            }
            ToolbarUtils.setToolbarForegroundColor(internalToolbar, Color.WHITE, getCurrentActivity());
            hideCurrentToolbarShadow();
        }
    }

    private void restoreCurrentToolbar() {
        // Reverses setToolbar by putting back the saved toolbar with its colour and status bar.
        // Clearing the flag makes a second call do nothing.
        if (!isDialogMode() && getNeedRestoreToolbar()) {
            Toolbar currentToolbar = getCurrentInternalToolbar();
            if (currentToolbar != null) {
                setActivityActionBar(currentToolbar);
                currentToolbar.setVisibility(View.VISIBLE);
                setToolbarColor();
                ToolbarUtils.setIsStatusBarColorChanged(true);
                setStatusBarColor();

                if (ToolbarUtils.getDrawerToggle() != null) {
                    ToolbarUtils.getDrawerToggle().setDrawerIndicatorEnabled(false);
                    ToolbarUtils.getDrawerToggle().syncState();
                }
                ToolbarUtils.setNeedResetDrawerToggle(true);
                ToolbarUtils.setNeedRestoreCurrentShadow(true);
                setNeedRestoreToolbar(false);
            }
        }
    }

    @Override
    protected void getUiVariables(@Nonnull View view) {
        super.getUiVariables(view);
        imageGallery = (GarnetecImageGallery) view.findViewById(R.id.large_image_gallery_photo_viewer);
        imageTitle = (TextView) view.findViewById(R.id.text_photo_viewer_img_title);
        imageSubtitle = (TextView) view.findViewById(R.id.text_photo_viewer_img_subtitle);
        pagerTitle = (TextView) view.findViewById(R.id.text_photo_viewer_pager_title);
        footer = view.findViewById(R.id.linear_photo_viewer_footer);
        progressBar = view.findViewById(R.id.progress_photo_viewer);
        forbiddenErrorPlaceholderView = (RelativeLayout) view.findViewById(R.id.partial_forbidden_error_placeholder);
        forbiddenErrorPlaceholderTitle = (TextView) view.findViewById(R.id.text_error_placeholder_title);
        forbiddenErrorPlaceholderMessage = (TextView) view.findViewById(R.id.text_error_placeholder_message);
    }

    private void initGallery() {
        // URL mode fills the gallery synchronously; catalog mode hands a closure to the actor and
        // waits for it to be called.
        if (navigationActor.getIsFromUrls()) {
            setToolbar();
            // The footer is shown in URL mode only when the view is embedded.
            if (isDialogMode()) {
                footer.setVisibility(View.GONE);
            } else {
                footer.setVisibility(View.VISIBLE);
            }
            pagerTitle.setVisibility(View.VISIBLE);
            imageGallery.setVisibility(View.VISIBLE);

            final List<String> urls = navigationActor.getImageUrls();
            if (urls != null && !urls.isEmpty()) {
                imageGallery.setData(urls, R.drawable.pva_placeholder, R.drawable.pva_item_progress, R.drawable.pva_placeholder, true, R.drawable.ic_refresh_white_36dp, ScalingUtils.ScaleType.CENTER);
                progressBar.setVisibility(View.GONE);

                if (pagerTitle != null) {
                    // The counter reads position, the localized HeaderTitle word, then total. For
                    // example, three URLs give "1", the word, "3", and moving to index 1 gives
                    // "2", the word, "3".
                    String pagerText = "1 " + navigationActor.getClassLocalizedString(PhotoViewerActor.class, "HeaderTitle", "of") + " " + urls.size();
                    pagerTitle.setText(pagerText);
                    // The first URL becomes the save target; this assignment, like the one in the
                    // listener, happens only when pagerTitle exists.
                    setSelectedUrl((navigationActor).getImageUrls().get(0));
                }

                imageGallery.setOnImageSelectedListener(new GarnetecImageGallery.OnSelectionChangedListener() {
                    @Override
                    public void onSelectionChanged(int prevPos, int nextPos) {
                        if (pagerTitle != null) {
                            String pagerText = (nextPos + 1) + " " + navigationActor.getClassLocalizedString(PhotoViewerActor.class, "HeaderTitle", "of") + " " + urls.size();
                            pagerTitle.setText(pagerText);
                            // nextPos indexes the actor's URL list directly, because in URL mode
                            // the gallery holds exactly that list.
                            setSelectedUrl(navigationActor.getImageUrls().get(nextPos));
                        }
                    }
                });

                // The jump to the requested start image comes after the data and the listener are
                // in place.
                if (navigationActor.getStartIndex() != null) {
                    imageGallery.setCurrentItem(navigationActor.getStartIndex());
                }

                if (downloadItem != null) {
                    downloadItem.setTitle(navigationActor.getActorLocalizedString("Save"));
                }
            }
        } else {
            // Until the actor calls the closure below, only the spinner is visible.
            navigationActor.constructPhotoCatalogItems(onPhotoCatalogItemsLoadedClosure);
        }

        // Tapping an image toggles the toolbar, pager title and footer
        imageGallery.setOnItemClickListener(new GarnetecImageGallery.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                if (internalToolbar.getVisibility() == View.GONE) {
                    internalToolbar.setVisibility(View.VISIBLE);
                    pagerTitle.setVisibility(View.VISIBLE);
                    footer.setVisibility(View.VISIBLE);
                } else {
                    internalToolbar.setVisibility(View.GONE);
                    pagerTitle.setVisibility(View.GONE);
                    footer.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Receives the loaded catalog items and a forbidden flag, and runs all view changes on the UI
     * thread through runOnUiThread.
     */
    private ExecuteWithParamsOnViewClosure<List<PhotoCatalogItem>, Boolean> onPhotoCatalogItemsLoadedClosure =
            new ExecuteWithParamsOnViewClosure<List<PhotoCatalogItem>, Boolean>() {
                @Override
                public void execute(@Nonnull final List<PhotoCatalogItem> photoCatalogItems, Boolean isForbidden) {
                    getCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Filtering with the same getImgURL test that getImgURLs applies keeps
                            // list positions aligned with gallery positions. For items A with a
                            // file id, B with no file id and a null URL, and C with a plain URL,
                            // the gallery gets two URLs and shownItems is A, C, so position 1
                            // selects C rather than B.
                            final List<PhotoCatalogItem> shownItems = getShownItems(photoCatalogItems);
                            if (!shownItems.isEmpty()) {
                                setToolbar();
                                imageGallery.setVisibility(View.VISIBLE);
                                footer.setVisibility(View.VISIBLE);
                                pagerTitle.setVisibility(View.VISIBLE);

                                if (downloadItem != null) {
                                    downloadItem.setVisible(true);
                                }

                                imageGallery.setData(getImgURLs(photoCatalogItems), R.drawable.pva_placeholder, R.drawable.pva_item_progress, R.drawable.pva_placeholder, true, R.drawable.ic_refresh_white_36dp, ScalingUtils.ScaleType.CENTER);
                                progressBar.setVisibility(View.GONE);
                                firstItem = shownItems.get(0);
                                setFooter(firstItem);

                                if (isSendOpenScreenAfterLoad()) {
                                    // Sends the open-screen event that onActorVisible deferred,
                                    // then clears the flag so it goes out only once.
                                    analyticsSendOpenScreen();
                                    setSendOpenScreenAfterLoad(false);
                                }

                                if (pagerTitle != null) {
                                    String pagerText = "1 " + navigationActor.getClassLocalizedString(PhotoViewerActor.class, "HeaderTitle", "of") + " " + shownItems.size();
                                    pagerTitle.setText(pagerText);
                                    pagerTitle.setVisibility(View.VISIBLE);
                                }
                                // The download URL is built from the file id and title, or is the
                                // item's plain URL, separately from the size-limited display URL in
                                // getImgURLs.
                                setSelectedUrl(getDownloadUrl(firstItem));

                                imageGallery.setOnImageSelectedListener(new GarnetecImageGallery.OnSelectionChangedListener() {
                                    @Override
                                    public void onSelectionChanged(int prevPos, int nextPos) {
                                        // nextPos is a gallery position, and it is valid for
                                        // shownItems because of the filtering above.
                                        PhotoCatalogItem item = shownItems.get(nextPos);
                                        setSelectedUrl(getDownloadUrl(item));
                                        setFooter(item);
                                        if (pagerTitle != null) {
                                            String pagerText = (nextPos + 1) + " " + navigationActor.getClassLocalizedString(PhotoViewerActor.class, "HeaderTitle", "of") + " " + shownItems.size();
                                            pagerTitle.setText(pagerText);
                                        }
                                    }
                                });

                                if (navigationActor.getStartIndex() != null) {
                                    imageGallery.setCurrentItem(navigationActor.getStartIndex());
                                }
                            } else {
                                // A forbidden result replaces the whole screen with the error
                                // placeholder on a white background. An empty result that is not
                                // forbidden changes nothing, leaving the spinner showing.
                                if (isForbidden) {
                                    imageGallery.setVisibility(View.GONE);
                                    imageTitle.setVisibility(View.GONE);
                                    imageSubtitle.setVisibility(View.GONE);
                                    pagerTitle.setVisibility(View.GONE);
                                    footer.setVisibility(View.GONE);
                                    progressBar.setVisibility(View.GONE);
                                    if (getView() != null) {
                                        getView().setBackgroundColor(Color.WHITE);
                                    }
                                    // This calls the base toolbar setup rather than this class's
                                    // override, so none of the gallery's toolbar swap or white
                                    // foreground handling runs.
                                    PhotoViewerActorView.super.setToolbar();
                                    clearToolbarTitle();

                                    forbiddenErrorPlaceholderView.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    });
                }
            };

    private void setFooter(PhotoCatalogItem item) {
        // Each text view is hidden when its field is empty. screenTitle is updated only for a
        // non-empty title, so an untitled item leaves the previous title in place.
        if (!TextUtils.isEmpty(item.getTitle())) {
            imageTitle.setText(item.getTitle());
            screenTitle = item.getTitle();
            imageTitle.setVisibility(View.VISIBLE);
        } else {
            imageTitle.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.getSubtitle())) {
            imageSubtitle.setText(item.getSubtitle());
            imageSubtitle.setVisibility(View.VISIBLE);
        } else {
            imageSubtitle.setVisibility(View.GONE);
        }
    }

    private List<String> getImgURLs(List<PhotoCatalogItem> items){
        // Items whose getImgURL is null are skipped, so the result can be shorter than items.
        List<String> urls = new ArrayList<>();
        for (PhotoCatalogItem item : items){
            String url = getImgURL(item);
            if (url != null) {
                urls.add(url);
            }
        }
        return urls;
    }

    @Nullable
    private String getImgURL(PhotoCatalogItem item) {
        // Items with a backend file id get a uniformly stretched URI limited by MAX_IMAGE_SIZE, or
        // null if the client returns none; other items fall back to their own URL, which may be
        // null.
        if (item.getImageFileId() != null) {
            Uri backendImageUri = GarnetecServiceClient.getBackendImageUri(item.getImageFileId(), MAX_IMAGE_SIZE, MAX_IMAGE_SIZE, BackendImageStretch.uniform);
            return backendImageUri != null ? backendImageUri.toString() : null;
        }
        return item.getUrl();
    }

    /** The items that getImgURLs gives an entry, in the gallery's order. */
    private List<PhotoCatalogItem> getShownItems(List<PhotoCatalogItem> items) {
        List<PhotoCatalogItem> shown = new ArrayList<>();
        for (PhotoCatalogItem item : items) {
            if (getImgURL(item) != null) {
                shown.add(item);
            }
        }
        return shown;
    }

    private String getDownloadUrl(PhotoCatalogItem item) {
        // For backend files the save target is a separate download URL built from the file id and
        // the item title, not the size-limited display URI.
        if (item.getImageFileId() != null) {
            return GarnetecServiceClient.getBackendImageDownloadUrl(item.getImageFileId(), item.getTitle());
        }
        return item.getUrl();
    }

    public void setSelectedUrl(String selectedUrl) {
        this.selectedUrl = selectedUrl;
    }

    public void setNeedRestoreToolbar(boolean needRestoreToolbar) {
        this.needRestoreToolbar = needRestoreToolbar;
    }

    public boolean getNeedRestoreToolbar() {
        return needRestoreToolbar;
    }

    @Override
    protected String getToolbarTitle() {
        // Gives an empty string in every state.
        return "";
    }
}
