/*
 * Shows a list of images, which the navigation actor holds as encoded bytes, in a swipeable
 * full-size pager with a horizontal thumbnail strip below, and lets the user rotate or crop the
 * current image. The pager adapter and the thumbnail adapter are both built from the list the
 * actor returns. Rotate and crop encode the new bitmap and write it back into that list by index
 * on a background thread, then refresh the matching thumbnail on the UI thread. Entering crop mode
 * animates the toolbar and strip to zero height, fades in apply and cancel buttons and shows the
 * crop overlay, and leaving reverses this; either transition is refused while the other is still
 * running. The apply menu item dismisses with the edited list in place, while the toolbar
 * navigation, the home item in dialog mode and the dialog back key first hand the actor an empty
 * list.
 */
package com.garnetec.core.mvna.actorviews;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garnetec.core.R;
import com.garnetec.core.controls.ControlSwipesViewPager;
import com.garnetec.core.controls.imagecropper.CropImageView;
import com.garnetec.core.mvna.actorviews.base.BaseDialogModeActorView;
import com.garnetec.core.mvna.navigationactors.ImagesCropActor;
import com.garnetec.core.utilities.ImageUtils;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;

import java.util.LinkedList;
import java.util.List;
import java.util.Stack;

import javax.annotation.Nonnull;

public class ImagesCropActorView extends BaseDialogModeActorView<ImagesCropActor> {

    private static final String TAG = "ImagesCropActorView";

    /**
     * Keys passed to the actor's core localization lookup in setUiVariables to label the crop
     * apply and cancel buttons.
     */
    public static final String LOCALIZATION_CROP_DONE_BUTTON_KEY = "DoneButton";
    public static final String LOCALIZATION_CROP_CANCEL_BUTTON_KEY = "CancelButton";

    /**
     * Duration in milliseconds given to every AnimatorSet that enters or leaves crop mode.
     */
    public static final int ANIMATION_DURATION = 300;

    private ControlSwipesViewPager pagerImagesView;
    private View rotateButton;
    private View cropButton;
    private TextView cropApplyButton;
    private TextView cropCancelButton;
    private RecyclerView recyclerImagesPreview;
    private LinearLayout linearEditButtons;

    private CropImagesAdapter cropImagesAdapter;
    private ImagesPreviewAdapter imagesPreviewAdapter;

    /**
     * Holds the latest crop-mode transition. showCropUi and hideCropUi both return early while it
     * runs, so repeated taps cannot start overlapping transitions that would fight over the same
     * layout params, heights and alphas.
     */
    private AnimatorSet cropUiAnimator;

    /**
     * Only stored and returned through the two overrides below; no other shown code reads it.
     */
    private int lastOrientation;

    @Override
    public void setLastOrientation(int lastOrientation) {
        this.lastOrientation = lastOrientation;
    }

    @Override
    public int getLastOrientation() {
        return this.lastOrientation;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_images_crop, container, false);
        // Dialog mode is settled first because setUiEventHandlers and the menu code branch on it,
        // and the views must be found before handlers and adapters are attached to them.
        setIsDialogMode(getDialog() != null);
        getUiVariables(view);
        setUiEventHandlers();
        setUiVariables();
        setToolbar();
        return view;
    }

    @Override
    protected void removeNavigationActorClosures() {
    }

    @Override
    protected void setNavigationActorClosures() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbarTitle();
        hideKeyboard();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if (isDialogMode()) {
            // Clearing before inflating stops repeated calls from stacking a second copy of the
            // crop menu on the internal toolbar.
            if (internalToolbar.getMenu() != null) {
                internalToolbar.getMenu().clear();
            }
            internalToolbar.inflateMenu(R.menu.menu_crop_images);
            // Toolbar menu taps are routed into onOptionsItemSelected so both menu paths share one
            // set of branches.
            internalToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    return onOptionsItemSelected(item);
                }
            });
            // From here the internal toolbar's menu, not the one passed in, is the one whose first
            // item gets tinted.
            menu =  internalToolbar.getMenu();
        }
        MenuItem saveItem = menu.getItem(0);
        if (saveItem != null && saveItem.getIcon() != null) {
            // Mutating first gives this icon its own drawable state, so the panel-color tint does
            // not carry over to other users of the same drawable resource.
            saveItem.getIcon().mutate();
            saveItem.getIcon().setColorFilter(navigationActor.getPanelForegroundColor(), PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();

        // Apply dismisses without touching the actor's list, so the bytes written by rotate and
        // crop during the session are what the actor is left with.
        if (id == R.id.menu_crop_images_apply) {
            hideKeyboard();
            dismiss();
            return true;
        } else if (id == android.R.id.home) {
            // Outside dialog mode the home item falls through to the base class handling.
            if (isDialogMode()) {
                hideKeyboard();
                // The actor receives an empty list in place of the edited one before dismissing;
                // the back key and toolbar navigation follow the same pattern.
                navigationActor.setImagesFileBody(new LinkedList<byte[]>());
                dismiss();
                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void getUiVariables(@Nonnull View view) {
        super.getUiVariables(view);
        this.pagerImagesView = view.findViewById(R.id.pager_images_view);
        this.linearEditButtons = view.findViewById(R.id.linear_edit_buttons);
        // The rotate and crop handles are the icons' parent views, so click listeners, alpha and
        // visibility act on the whole button container rather than the bare icon.
        this.rotateButton = (View) view.findViewById(R.id.image_rotate_button).getParent();
        this.cropButton = (View) view.findViewById(R.id.image_crop_button).getParent();
        this.cropCancelButton = view.findViewById(R.id.text_crop_cancel_button);
        this.cropApplyButton = view.findViewById(R.id.text_crop_apply_button);
        this.recyclerImagesPreview = view.findViewById(R.id.recycler_images_preview);
    }

    private void setUiEventHandlers() {
        // The back key is caught only when a dialog exists; returning true consumes it so no other
        // back handling runs after the empty list is set.
        if (isDialogMode() && getDialog() != null) {
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        navigationActor.setImagesFileBody(new LinkedList<byte[]>());
                        dismiss();
                        return true;
                    }
                    return false;
                }
            });
        }

        pagerImagesView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Forces getItemOffsets to run again for every thumbnail, which is where the
                // highlight stroke moves to the newly selected page.
                recyclerImagesPreview.invalidateItemDecorations();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        this.rotateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stays disabled until the background write finishes, so no second rotation of the
                // same slot can start while the first is still being encoded.
                rotateButton.setEnabled(false);
                loadingProgressFrame.setVisibility(View.VISIBLE);
                // The position is captured on the UI thread, so the list write and the thumbnail
                // refresh hit the rotated slot even if the user swipes meanwhile. The page view is
                // then looked up using that position as the pager's child index.
                final int currentItemImagePosition = pagerImagesView.getCurrentItem();
                CropImageView cropImageView = (CropImageView) pagerImagesView.getChildAt(currentItemImagePosition);
                // The rotation itself runs on the UI thread; only the encoding to bytes and the
                // list write are moved to the background task.
                final Bitmap rotated = cropImageView.rotateImage(-90);
                ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor, new Runnable() {
                    @Override
                    public void run() {
                        // The slot is replaced in place, so the list size and every adapter
                        // position stay unchanged.
                        navigationActor.getImagesFileBody().set(currentItemImagePosition,
                                ImageUtils.bitmapToByteArray(rotated));
                        // The thumbnail refresh and the view changes go back to the UI thread once
                        // the bytes are stored.
                        getCurrentActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                imagesPreviewAdapter.notifyItemChanged(currentItemImagePosition);
                                loadingProgressFrame.setVisibility(View.GONE);
                                rotateButton.setEnabled(true);
                            }
                        });
                    }
                });
            }
        });

        this.cropButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCropUi();
            }
        });

        this.cropApplyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingProgressFrame.setVisibility(View.VISIBLE);
                ThreadExecutorManager.getInstance().submitBackgroundThread(navigationActor, new Runnable() {
                    @Override
                    public void run() {
                        // Here the position and the cropped bitmap are read inside the background
                        // task, unlike rotate, which reads them before submitting.
                        final int currentItemImagePosition = pagerImagesView.getCurrentItem();
                        final CropImageView cropImageView = (CropImageView) pagerImagesView.getChildAt(currentItemImagePosition);
                        final Bitmap cropped = cropImageView.getCroppedImage();

                        navigationActor.getImagesFileBody().set(currentItemImagePosition,
                                ImageUtils.bitmapToByteArray(cropped));
                        getCurrentActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The cropped bitmap is set straight onto the page view, so the
                                // pager shows the result without decoding the stored bytes again.
                                cropImageView.setImageBitmap(cropped);
                                // Leaving crop mode follows the bitmap swap, so the hide
                                // animation's end hides the overlay on a page that already shows
                                // the cropped image.
                                hideCropUi();
                                imagesPreviewAdapter.notifyItemChanged(currentItemImagePosition);
                                loadingProgressFrame.setVisibility(View.GONE);
                            }
                        });
                    }
                });
            }
        });

        this.cropCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideCropUi();
            }
        });
    }

    private void setUiVariables() {
        loadingProgressFrame.setVisibility(View.GONE);
        // Both adapters are built from the list the actor returns, and the edit handlers write
        // through the same getter, which is how their changes reach the pager and strip.
        this.cropImagesAdapter = new CropImagesAdapter(navigationActor.getImagesFileBody());
        this.pagerImagesView.setAdapter(cropImagesAdapter);
        // An offscreen limit equal to the image count keeps every page around once created, so
        // swiping does not destroy pages and decode their bytes again.
        this.pagerImagesView.setOffscreenPageLimit(navigationActor.getImagesFileBody().size());

        this.imagesPreviewAdapter = new ImagesPreviewAdapter(navigationActor.getImagesFileBody());
        this.recyclerImagesPreview.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        this.recyclerImagesPreview.setAdapter(imagesPreviewAdapter);
        // The decoration adds thumbnail spacing and draws the stroke on the thumbnail of the
        // current page.
        this.recyclerImagesPreview.addItemDecoration(new ImagesPreviewItemDecoration());

        this.cropApplyButton.setText(navigationActor.getCoreLocalizedString(LOCALIZATION_CROP_DONE_BUTTON_KEY));
        this.cropCancelButton.setText(navigationActor.getCoreLocalizedString(LOCALIZATION_CROP_CANCEL_BUTTON_KEY));
    }

    @Override
    protected String getToolbarTitle() {
        return "";
    }

    @Override
    protected void setToolbar() {
        super.setToolbar();
        // Toolbar navigation follows the same cancel path as the back key: empty list, then
        // dismiss.
        internalToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                navigationActor.setImagesFileBody(new LinkedList<byte[]>());
                dismiss();
            }
        });
    }

    private void showCropUi() {
        if (this.cropUiAnimator != null && this.cropUiAnimator.isRunning()) {
            return;
        }

        // Swiping is switched off for the whole crop session and turned back on only when the hide
        // animation ends, keeping the overlay on the page it was opened for.
        pagerImagesView.setIsSwipeEnabled(false);
        cropApplyButton.setVisibility(View.VISIBLE);
        // Both buttons start fully transparent so the fade animator brings them in from alpha 0
        // instead of having them appear at once.
        cropApplyButton.setAlpha(0);
        cropCancelButton.setVisibility(View.VISIBLE);
        cropCancelButton.setAlpha(0);
        // The crop button is made unclickable so tapping it again while in crop mode does nothing
        // until hideCropUi restores it.
        cropButton.setClickable(false);
        cropButton.setFocusable(false);

        this.cropUiAnimator = new AnimatorSet();
        this.cropUiAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {
                onAnimationEnd(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Visibility and layout changes wait for the end of the animation because the
                // toolbar and strip heights are being driven to zero until then.
                rotateButton.setVisibility(View.GONE);
                internalToolbar.setVisibility(View.GONE);

                RelativeLayout.LayoutParams linearEditButtonsParams =
                        (RelativeLayout.LayoutParams)linearEditButtons.getLayoutParams();
                // The edit buttons drop to the parent's bottom and the pager is placed above them,
                // so it takes the space freed by the toolbar and the thumbnail strip.
                linearEditButtonsParams.alignWithParent = true;
                linearEditButtonsParams.removeRule(RelativeLayout.ABOVE);
                linearEditButtonsParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                linearEditButtons.setLayoutParams(linearEditButtonsParams);

                RelativeLayout.LayoutParams pagerImagesViewParams =
                        (RelativeLayout.LayoutParams)pagerImagesView.getLayoutParams();
                pagerImagesViewParams.removeRule(RelativeLayout.ABOVE);
                pagerImagesViewParams.addRule(RelativeLayout.ABOVE, linearEditButtons.getId());
                pagerImagesView.setLayoutParams(pagerImagesViewParams);

                recyclerImagesPreview.setVisibility(View.GONE);

                final int currentItem = pagerImagesView.getCurrentItem();

                CropImageView cropImageView = (CropImageView) pagerImagesView.getChildAt(currentItem);
                // The crop overlay appears only once the layout has settled in its crop-mode
                // arrangement.
                cropImageView.setShowCropOverlay(true);
            }
        });
        this.cropUiAnimator.setInterpolator(new LinearInterpolator());
        this.cropUiAnimator.playTogether(
                getToolbarAnimator(false),
                getPreviewAnimator(false),
                getCropButtonColorAnimator(true),
                getCropButtonsAnimator(true),
                getRotateButtonAnimator(false)
        );
        this.cropUiAnimator.setDuration(ANIMATION_DURATION);
        this.cropUiAnimator.start();
    }

    private void hideCropUi() {
        if (this.cropUiAnimator != null && this.cropUiAnimator.isRunning()) {
            return;
        }

        // Unlike entering, the views and layout rules are restored before animating, so the
        // toolbar and strip are visible and laid out while their heights grow back from zero.
        rotateButton.setVisibility(View.VISIBLE);
        internalToolbar.setVisibility(View.VISIBLE);
        recyclerImagesPreview.setVisibility(View.VISIBLE);

        RelativeLayout.LayoutParams linearEditButtonsParams =
                (RelativeLayout.LayoutParams)linearEditButtons.getLayoutParams();
        linearEditButtonsParams.alignWithParent = false;
        linearEditButtonsParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Both the edit buttons and the pager are anchored above the thumbnail strip again,
        // undoing the crop-mode rules.
        linearEditButtonsParams.addRule(RelativeLayout.ABOVE, recyclerImagesPreview.getId());
        linearEditButtons.setLayoutParams(linearEditButtonsParams);

        RelativeLayout.LayoutParams pagerImagesViewParams =
                (RelativeLayout.LayoutParams)pagerImagesView.getLayoutParams();
        pagerImagesViewParams.removeRule(RelativeLayout.ABOVE);
        pagerImagesViewParams.addRule(RelativeLayout.ABOVE, recyclerImagesPreview.getId());
        pagerImagesView.setLayoutParams(pagerImagesViewParams);

        this.cropUiAnimator = new AnimatorSet();
        this.cropUiAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {
                onAnimationEnd(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Swiping, the crop button and the hidden apply and cancel buttons only change
                // back at the end, so they stay in crop-mode state for the whole fade-out.
                pagerImagesView.setIsSwipeEnabled(true);
                cropApplyButton.setVisibility(View.GONE);
                cropCancelButton.setVisibility(View.GONE);
                cropButton.setClickable(true);
                cropButton.setFocusable(true);

                final int currentItem = pagerImagesView.getCurrentItem();

                CropImageView cropImageView = (CropImageView) pagerImagesView.getChildAt(currentItem);
                // The overlay stays visible until the hide animation finishes.
                cropImageView.setShowCropOverlay(false);
            }
        });
        this.cropUiAnimator.setInterpolator(new LinearInterpolator());
        this.cropUiAnimator.playTogether(
                getToolbarAnimator(true),
                getPreviewAnimator(true),
                getCropButtonColorAnimator(false),
                getCropButtonsAnimator(false),
                getRotateButtonAnimator(true)
        );
        this.cropUiAnimator.setDuration(ANIMATION_DURATION);
        this.cropUiAnimator.start();
    }

    /**
     * Animates the toolbar height in pixels: 0 up to the toolbar dimension when showing, the
     * reverse when hiding. With the set's linear interpolator and, say, a 168 px dimension, the
     * toolbar is 84 px at 150 ms of the 300 ms run.
     */
    private ValueAnimator getToolbarAnimator(boolean isVisible) {
        int startValue;
        int endValue;
        if (isVisible) {
            startValue = 0;
            endValue = getResources().getDimensionPixelSize(R.dimen.toolbar_height);
        } else {
            startValue = getResources().getDimensionPixelSize(R.dimen.toolbar_height);
            endValue = 0;
        }

        ValueAnimator toolbarValueAnimator = ValueAnimator.ofInt(startValue, endValue);
        toolbarValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (int) animation.getAnimatedValue();
                // The height is written straight into the layout params each frame; the minimum
                // height is kept equal to it so the view's minimum does not hold the toolbar
                // taller than the animated value.
                internalToolbar.getLayoutParams().height = animatedValue;
                internalToolbar.setMinimumHeight(animatedValue);
            }
        });
        return toolbarValueAnimator;
    }

    /**
     * Same height animation as the toolbar, applied to the thumbnail strip between 0 and its
     * preview-strip dimension.
     */
    private ValueAnimator getPreviewAnimator(boolean isVisible) {
        int startValue;
        int endValue;
        if (isVisible) {
            startValue = 0;
            endValue = getResources().getDimensionPixelSize(R.dimen.ica_recycler_image_preview_height);
        } else {
            startValue = getResources().getDimensionPixelSize(R.dimen.ica_recycler_image_preview_height);
            endValue = 0;
        }

        ValueAnimator previewValueAnimator = ValueAnimator.ofInt(startValue, endValue);
        previewValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (int) animation.getAnimatedValue();
                recyclerImagesPreview.getLayoutParams().height = animatedValue;
            }
        });
        return previewValueAnimator;
    }

    /**
     * The crop button tint moves between opaque white and the preview stroke color.
     * ArgbEvaluator blends each channel, so the midpoint is halfway per channel.
     */
    private ValueAnimator getCropButtonColorAnimator(boolean isVisible) {
        Integer startValue;
        Integer endValoue;
        // Entering crop mode tints from white toward the same color that outlines the selected
        // thumbnail; leaving runs the two ends the other way round.
        if (isVisible) {
            startValue = Color.WHITE;
            endValoue = getResources().getColor(R.color.ica_image_preview_stroke_color);
        } else {
            startValue = getResources().getColor(R.color.ica_image_preview_stroke_color);
            endValoue = Color.WHITE;
        }

        ValueAnimator generalColorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), startValue, endValoue);
        generalColorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The icon is looked up inside the crop button container on each frame and tinted
                // with the blended color.
                int animatedValue = (Integer) animation.getAnimatedValue();
                ((ImageView) cropButton.findViewById(R.id.image_crop_button)).setColorFilter(animatedValue);
            }
        });
        return generalColorAnimator;
    }

    /**
     * Fades the apply and cancel buttons together: 0 to 1 when showing, and the swap gives 1 to 0
     * when hiding. With linear timing, both sit at alpha 0.5 halfway through the 300 ms.
     */
    private ValueAnimator getCropButtonsAnimator(boolean isVisible) {
        Float startValue = 0f;
        Float endValue = 1f;
        if (!isVisible) {
            Float temp = endValue;
            endValue = startValue;
            startValue = temp;
        }

        ValueAnimator defaultAnimator = ValueAnimator.ofFloat(startValue, endValue);
        defaultAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                cropApplyButton.setAlpha((Float) animation.getAnimatedValue());
                cropCancelButton.setAlpha((Float) animation.getAnimatedValue());
            }
        });
        return defaultAnimator;
    }

    /**
     * Fades the rotate button with the same swap; callers pass false when entering crop mode, so
     * it fades 1 to 0 while apply and cancel fade in.
     */
    private ValueAnimator getRotateButtonAnimator(boolean isVisible) {
        Float startValue = 0f;
        Float endValue = 1f;
        if (!isVisible) {
            Float temp = endValue;
            endValue = startValue;
            startValue = temp;
        }

        ValueAnimator defaultAnimator = ValueAnimator.ofFloat(startValue, endValue);
        defaultAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                rotateButton.setAlpha((Float) animation.getAnimatedValue());
            }
        });
        return defaultAnimator;
    }

    /**
     * Each page is a CropImageView that also serves as its own page key. Views removed in
     * destroyItem go on a stack and are popped by the next instantiateItem, so a reused view gets
     * a fresh bitmap but keeps whatever settings were last applied to it.
     */
    class CropImagesAdapter extends PagerAdapter {

        private List<byte[]> imagesFileBody;
        private Stack<CropImageView> imageViews;

        public CropImagesAdapter(@Nonnull List<byte[]> imagesFileBody) {
            this.imageViews = new Stack<>();
            this.imagesFileBody = imagesFileBody;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the key, so matching a view to its key is
            // plain equality.
            return view.equals(object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = reuseOrCreateItemView(position);
            container.addView(view);
            return view;
        }

        private View reuseOrCreateItemView(int position) {
            CropImageView cropImageView;
            // Only newly built views get this setup: fill the parent, center-inside scaling, no
            // guidelines, a rectangular crop shape, overlay hidden and multi-touch off.
            if (imageViews.isEmpty()) {
                cropImageView = new CropImageView(getContext());
                cropImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                cropImageView.setScaleType(CropImageView.ScaleType.CENTER_INSIDE);
                cropImageView.setGuidelines(CropImageView.Guidelines.OFF);
                cropImageView.setCropShape(CropImageView.CropShape.RECTANGLE);
                cropImageView.setShowCropOverlay(false);
                cropImageView.setMultiTouchEnabled(false);
            } else {
                cropImageView = imageViews.pop();
            }
            // The stored bytes are decoded at the pager's measured size rather than at full
            // resolution.
            Bitmap decodedBitmap = ImageUtils.decodeBitmapFromFileBody(
                    imagesFileBody.get(position),
                    pagerImagesView.getMeasuredWidth(),
                    pagerImagesView.getMeasuredHeight());
            cropImageView.setImageBitmap(
                    decodedBitmap);
            return cropImageView;
        }

        @Override
        public int getCount() {
            // Reads the live list size on each call, and because edits replace slots without
            // adding or removing any, the page count stays fixed while editing.
            return this.imagesFileBody.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The removed view is kept for reuse instead of being dropped, which is what feeds the
            // stack in reuseOrCreateItemView.
            CropImageView cropImageView = (CropImageView) object;
            container.removeView(cropImageView);
            this.imageViews.push(cropImageView);
        }
    }

    /**
     * Thumbnail adapter over the same byte list; the highlight stroke is left to the item
     * decoration.
     */
    class ImagesPreviewAdapter extends RecyclerView.Adapter<ImagesPreviewAdapter.ImagePreviewViewHolder> {

        private List<byte[]> imagesFileBody;

        public ImagesPreviewAdapter(List<byte[]> imagesFileBody) {
            this.imagesFileBody = imagesFileBody;
        }

        @Override
        public ImagePreviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each thumbnail is a square ShapeableImageView built in code at the preview-size
            // dimension with rounded corners; its stroke is set later by the decoration.
            ShapeableImageView imageView = new ShapeableImageView(getContext());
            imageView.setLayoutParams(
                    new ViewGroup.LayoutParams(
                            getResources().getDimensionPixelSize(R.dimen.ica_image_preview_size),
                            getResources().getDimensionPixelSize(R.dimen.ica_image_preview_size)));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ShapeAppearanceModel shapeAppearanceModel = imageView.getShapeAppearanceModel()
                    .toBuilder()
                    .setAllCornerSizes(
                            getResources().getDimensionPixelSize(R.dimen.ica_image_preview_cornerRadius))
                    .build();
            imageView.setShapeAppearanceModel(shapeAppearanceModel);
            return new ImagePreviewViewHolder(imageView);
        }

        @Override
        public void onBindViewHolder(final ImagePreviewViewHolder holder, final int position) {
            // Decodes at thumbnail size on every bind, so notifyItemChanged after a rotate or crop
            // makes it decode the new bytes.
            holder.imagePreview.setImageBitmap(
                    ImageUtils.decodeBitmapFromFileBody(imagesFileBody.get(position),
                            getResources().getDimensionPixelSize(R.dimen.ica_image_preview_size),
                            getResources().getDimensionPixelSize(R.dimen.ica_image_preview_size)));
            // The bound position is captured in a new click listener on each bind, and a tap moves
            // the pager to that page, which in turn re-runs the decoration.
            holder.imagePreview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pagerImagesView.setCurrentItem(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return imagesFileBody.size();
        }

        class ImagePreviewViewHolder extends RecyclerView.ViewHolder {

            public ImageView imagePreview;

            public ImagePreviewViewHolder(View itemView) {
                super(itemView);
                imagePreview = (ImageView) itemView;
            }
        }
    }

    private class ImagesPreviewItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            final int itemPosition = parent.getChildAdapterPosition(view);
            // Views with no adapter position get neither offsets nor any change to their stroke.
            if (itemPosition == RecyclerView.NO_POSITION) {
                return;
            }

            outRect.top = view.getResources().getDimensionPixelSize(R.dimen.ica_image_preview_vertical_margin);
            outRect.bottom = view.getResources().getDimensionPixelSize(R.dimen.ica_image_preview_vertical_margin);
            // Every item gets a left margin, and only the last also gets a right one, so gaps are
            // not doubled: with three items and margin m, the strip reads m, item, m, item, m,
            // item, m.
            outRect.left = view.getResources().getDimensionPixelSize(R.dimen.ica_image_preview_horizontal_margin);
            if (itemPosition == parent.getAdapter().getItemCount() - 1) {
                outRect.right = view.getResources().getDimensionPixelSize(R.dimen.ica_image_preview_horizontal_margin);
            }

            // Highlight the preview of the page currently shown in the pager
            if (itemPosition == pagerImagesView.getCurrentItem()) {
                // Every item view comes from onCreateViewHolder as a ShapeableImageView, which
                // this cast relies on.
                ShapeableImageView imageView = (ShapeableImageView) view;
                imageView.setStrokeWidthResource(R.dimen.ica_image_preview_stroke_width);
                imageView.setStrokeColorResource(R.color.ica_image_preview_stroke_color);
            } else {
                ShapeableImageView imageView = (ShapeableImageView) view;
                // The stroke is cleared explicitly because recycled views would otherwise keep the
                // highlight of the page they were last bound to.
                imageView.setStrokeWidth(0);
                imageView.setStrokeColor(null);
            }
        }
    }
}
