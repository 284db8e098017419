/*
 * Builds Fresco-backed preview views for message attachments and opens a media viewer when one is
 * tapped. getSquaresPreview lays out a horizontal row of squares from chosen indexes, each made by
 * getAttachImageView, and can put a "+N" count over the last square. Each image view fetches its
 * backend image URI lazily from a pre-draw listener and, on click, calls navigateToAttachments.
 * That method keeps only the showable items and presents a media viewer actor modally from the
 * root actor. One static click timestamp is shared by all views, which debounces taps across every
 * attachment.
 */
package com.garnetec.core.attachments;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.garnetec.core.R;
import com.garnetec.core.attachments.dto.FileAttachment;
import com.garnetec.core.configuration.dto.ActorConfiguration;
import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.mvna.interfaces.ApplicationLifecycleManager;
import com.garnetec.core.mvna.navigationactors.MediaViewerActor;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.mvna.navigationactors.messenger.MessengerChatActor;
import com.garnetec.core.sal.GarnetecServiceClient;
import com.garnetec.core.utilities.ColorUtils;
import com.garnetec.core.utilities.LocalizationManager;
import com.garnetec.core.utilities.NavigationActorUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class AttachmentsShowingUtils {
    /**
     * A tap that comes less than 600 ms after the last accepted tap is dropped.
     */
    private static final int ATTACHMENT_CLICK_DELAY_IN_MILLISECONDS = 600;

    /**
     * Static and shared by all attachment views, so a tap on one attachment also blocks taps on
     * every other one for the delay. It starts at 0, so a first tap normally passes.
     */
    private static long lastAttachmentClickTime = 0;

    /**
     * Shortcut that passes the list size as maxVisibleAttachments, so the "+N" overlay is never
     * added, and uses a count text size of 0.
     */
    public static LinearLayout getSquaresPreview(LinearLayout parentLinearLayout,
                                                 List<FileAttachment> imageAttachments,
                                                 int attachSize,
                                                 Boolean firstWithRoundCorners,
                                                 int[] attachIndexes) {
        return getSquaresPreview(
                parentLinearLayout,
                imageAttachments,
                attachSize,
                firstWithRoundCorners,
                attachIndexes,
                imageAttachments.size(),
                0
        );
    }

    /**
     * Each entry of attachIndexes picks an element of imageAttachments, so every index must lie
     * within the list. The last square gets the count overlay only when the list holds more than
     * maxVisibleAttachments items; attachCountTextSize is in pixels.
     */
    public static LinearLayout getSquaresPreview(LinearLayout parentLinearLayout,
                                                 List<FileAttachment> imageAttachments,
                                                 int attachSize,
                                                 Boolean firstWithRoundCorners,
                                                 int[] attachIndexes,
                                                 int maxVisibleAttachments,
                                                 int attachCountTextSize) {

        LinearLayout attachmentsPreviewLayout = new LinearLayout(parentLinearLayout.getContext());
        attachmentsPreviewLayout.setOrientation(LinearLayout.HORIZONTAL);
        attachmentsPreviewLayout.setLayoutParams(new LinearLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        ));

        for (int i = 0; i < attachIndexes.length; i++) {
            // Each square has both width and height set to attachSize. Only index 0 rounds its
            // top-left corner and only index 1 its top-right corner, both driven by the same flag,
            // and null counts as false. For example, with a flag of true and three squares, square
            // 0 is rounded at top-left, square 1 at top-right and square 2 not at all.
            View attachView = getAttachImageView(
                    parentLinearLayout,
                    imageAttachments,
                    imageAttachments.get(attachIndexes[i]),
                    attachSize,
                    attachSize,
                    i == 0 && firstWithRoundCorners != null ? firstWithRoundCorners : false,
                    i == 1 && firstWithRoundCorners != null ? firstWithRoundCorners : false);
            // The last visible square shows a "+N" overlay for the attachments that don't fit
            if (i == attachIndexes.length - 1 && imageAttachments.size() > maxVisibleAttachments) {
                // The square is wrapped in a RelativeLayout so the count text can sit on top of
                // the image. The wrapper carries a top margin and a left margin of one attachment
                // margin each.
                RelativeLayout attachmentViewHolder = new RelativeLayout(parentLinearLayout.getContext());
                LinearLayout.LayoutParams attachmentViewHolderLayoutParams = new LinearLayout.LayoutParams(attachSize, attachSize);
                attachmentViewHolderLayoutParams.setMargins(parentLinearLayout.getResources().getDimensionPixelSize(R.dimen.mca_attachment_margin), parentLinearLayout.getResources().getDimensionPixelSize(R.dimen.mca_attachment_margin), 0, 0);
                attachmentViewHolder.setLayoutParams(attachmentViewHolderLayoutParams);
                // RelativeLayout params replace the LinearLayout params set in getAttachImageView,
                // which drops that view's own top margin in favour of the wrapper's.
                attachView.setLayoutParams(new RelativeLayout.LayoutParams(attachSize, attachSize));
                attachmentViewHolder.addView(attachView);
                TextView attachCountView = new TextView(parentLinearLayout.getContext());
                attachCountView.setLayoutParams(new RelativeLayout.LayoutParams(attachSize, attachSize));
                attachCountView.setBackgroundColor(parentLinearLayout.getResources().getColor(R.color.mca_attach_count_background_text_color));
                attachCountView.setTextColor(parentLinearLayout.getResources().getColor(R.color.mca_attach_count_text_color));
                attachCountView.setTextSize(TypedValue.COMPLEX_UNIT_PX, attachCountTextSize);
                attachCountView.setGravity(Gravity.CENTER);
                attachCountView.setTextAppearance(parentLinearLayout.getContext(), R.style.GarnetecBaseTheme_TextView_Roboto);
                // Counts the attachments past the visible limit. With 7 attachments and a limit of
                // 4, the text is "+3" followed by the localized "Photo" string looked up under the
                // chat actor's name.
                attachCountView.setText("+" + (imageAttachments.size() - maxVisibleAttachments) + " " + LocalizationManager.getLocalizedString(MessengerChatActor.class.getSimpleName(), "Photo"));
                attachmentViewHolder.addView(attachCountView);
                attachmentsPreviewLayout.addView(attachmentViewHolder);
            } else {
                // Squares after the first get a start margin to separate them; the first square
                // has no start margin.
                if (i > 0) {
                    ((LinearLayout.LayoutParams) attachView.getLayoutParams()).setMarginStart(parentLinearLayout.getResources().getDimensionPixelSize(R.dimen.mca_attachment_margin));
                }
                attachmentsPreviewLayout.addView(attachView);
            }
        }

        return attachmentsPreviewLayout;
    }

    /**
     * Builds one attachment view of the given size: a Fresco drawee with a grey background, retry
     * and progress images, and only its top corners rounded. A photo returns the drawee itself. A
     * video wraps the drawee in a RelativeLayout with a play icon overlay. Any other type returns
     * null.
     */
    public static View getAttachImageView(
            LinearLayout parentLinearLayout,
            final List<FileAttachment> imageAttachments,
            final FileAttachment fileAttachment,
            final int attachHeight,
            final int attachWidth,
            Boolean leftTopRoundCorners,
            Boolean rightTopRoundCorners) {

        GenericDraweeHierarchyBuilder builder = GenericDraweeHierarchyBuilder.newInstance(parentLinearLayout.getResources());
        Drawable background = new ColorDrawable(ColorUtils.parseColor("#EBEBEB"));
        builder.setBackground(background);
        builder.setRetryImage(R.drawable.ic_attach_retry);
        builder.setProgressBarImage(R.drawable.attach_progress_spinner);
        RoundingParams roundingParams = new RoundingParams();
        // Arguments run top-left, top-right, bottom-right, bottom-left. The bottom corners stay
        // square, and a null flag means no rounding.
        roundingParams.setCornersRadii(
                leftTopRoundCorners != null && leftTopRoundCorners ? parentLinearLayout.getResources().getDimensionPixelSize(R.dimen.mca_bubble_corner_radius) : 0f,
                rightTopRoundCorners != null && rightTopRoundCorners ? parentLinearLayout.getResources().getDimensionPixelSize(R.dimen.mca_bubble_corner_radius) : 0f,
                0f,
                0f
        );
        builder.setRoundingParams(roundingParams);

        LinearLayout.LayoutParams attachImageLayoutParams = new LinearLayout.LayoutParams(
                attachWidth, attachHeight);
        // The top margin applies while the drawee sits directly in a LinearLayout.
        attachImageLayoutParams.topMargin = parentLinearLayout.getResources().getDimensionPixelSize(R.dimen.mca_attachment_margin);

        SimpleDraweeView imageView = new SimpleDraweeView(parentLinearLayout.getContext());
        imageView.setLayoutParams(attachImageLayoutParams);
        imageView.setHierarchy(builder.build());
        imageView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // With the last accepted tap at 10,000 ms, a tap at 10,400 ms is ignored
                        // because 400 < 600, while a tap at 10,700 ms is accepted and its time
                        // stored.
                        if (SystemClock.elapsedRealtime() - lastAttachmentClickTime < ATTACHMENT_CLICK_DELAY_IN_MILLISECONDS)
                            return;
                        lastAttachmentClickTime = SystemClock.elapsedRealtime();
                        // The whole list given to this view is passed on, so the viewer can page
                        // through every showable attachment, starting at this one.
                        navigateToAttachments(imageAttachments, fileAttachment);
                    }
                });
        // Set the image once the backend image URI is available
        imageView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // This lookup runs on each pre-draw until it returns non-null, and the URI is
                // requested for the view's width and height.
                Uri imageUri = GarnetecServiceClient.getBackendImageUri(fileAttachment.getFileId(),
                        attachWidth, attachHeight);
                if (imageUri != null) {
                    imageView.setImageURI(imageUri);
                    // Removing the listener once the URI is set ends the repeated lookups on later
                    // draws.
                    imageView.getViewTreeObserver().removeOnPreDrawListener(this);

                    return true;
                } else {
                    // This drawing pass goes on, and the invalidate makes the lookup repeat on the
                    // next pass.
                    imageView.invalidate();
                    return true;
                }
            }
        });

        if (fileAttachment.getAttachmentType() == FileAttachment.FileAttachmentType.photo) {
            return imageView;
        } else if (fileAttachment.getAttachmentType() == FileAttachment.FileAttachmentType.video) {
            // For a video, a RelativeLayout of the same size carries the top margin and stacks the
            // play icon over the drawee.
            RelativeLayout videoViewHolder = new RelativeLayout(parentLinearLayout.getContext());
            LinearLayout.LayoutParams videoViewHolderLayoutParams = new LinearLayout.LayoutParams(attachWidth, attachHeight);
            videoViewHolderLayoutParams.setMargins(
                    0,
                    parentLinearLayout.getResources().getDimensionPixelSize(R.dimen.mca_attachment_margin),
                    0,
                    0
            );
            videoViewHolder.setLayoutParams(videoViewHolderLayoutParams);
            // The drawee's LinearLayout params are replaced because it now sits in a
            // RelativeLayout.
            imageView.setLayoutParams(new RelativeLayout.LayoutParams(attachWidth, attachHeight));
            videoViewHolder.addView(imageView);
            ImageView playIcon = new ImageView(parentLinearLayout.getContext());
            playIcon.setLayoutParams(new RelativeLayout.LayoutParams(attachWidth, attachHeight));
            playIcon.setBackgroundColor(parentLinearLayout.getResources().getColor(R.color.nca_video_attach_background_color));
            playIcon.setScaleType(ImageView.ScaleType.CENTER);
            playIcon.setImageDrawable(AppCompatResources.getDrawable(parentLinearLayout.getContext(), R.drawable.vca_thumbnail_play_icon));
            videoViewHolder.addView(playIcon);
            return videoViewHolder;
        } else {
            // Types other than photo and video get no view.
            return null;
        }
    }

    /**
     * Filters imageAttachments to the items the viewer can show and finds where fileAttachment
     * falls in that filtered list. It then presents the media viewer modally with both encoded as
     * JSON parameters. It returns without opening anything when no item passes the filter.
     */
    public static void navigateToAttachments(@Nonnull List<FileAttachment> imageAttachments,
                                             @Nullable FileAttachment fileAttachment) {
        List<FileAttachment> filteredAttachments = new LinkedList<>();
        // Stays 0 when fileAttachment is null or matches no kept item, so the viewer opens at the
        // first item.
        int startIndex = 0;
        for (FileAttachment attachment : imageAttachments) {
            // Only photos with a file id and videos with a url or video file id can be shown
            if (!((attachment.getAttachmentType() == FileAttachment.FileAttachmentType.photo
                    && attachment.getFileId() != null
                    && !attachment.getFileId().isEmpty()) ||
                    (attachment.getAttachmentType() == FileAttachment.FileAttachmentType.video
                            && (attachment.getUrl() != null
                            && !attachment.getUrl().isEmpty() ||
                            attachment.getVideoFileId() != null
                                    && !attachment.getVideoFileId().isEmpty())))
                    )
                continue;
            filteredAttachments.add(attachment);
            // A null fileAttachment still lets every showable item be collected; only the index
            // search is skipped.
            if (fileAttachment == null)
                continue;
            // An item matches if its file id, url or video file id is non-null on both sides and
            // equal. If several kept items match, the last one wins, because the loop keeps
            // overwriting startIndex.
            if ((fileAttachment.getFileId() != null && attachment.getFileId() != null &&
                    attachment.getFileId().equals(fileAttachment.getFileId())) ||
                    (fileAttachment.getUrl() != null && attachment.getUrl() != null &&
                            attachment.getUrl().equals(fileAttachment.getUrl())) ||
                    (fileAttachment.getVideoFileId() != null && attachment.getVideoFileId() != null &&
                            attachment.getVideoFileId().equals(fileAttachment.getVideoFileId()))
                    ) {
                // This is the index in the filtered list, not in the original list. For example,
                // for [photo without file id, photo A, video B] with B tapped, the filtered list
                // is [A, B] and startIndex is 1.
                startIndex = filteredAttachments.size() - 1;
            }
        }
        if (filteredAttachments.isEmpty()) {
            return;
        }
        final JsonObject configurationParamsJson = new JsonObject();
        configurationParamsJson.addProperty("startIndex", startIndex);
        configurationParamsJson.add("attachments", new Gson().toJsonTree(filteredAttachments, new TypeToken<List<FileAttachment>>() {
        }.getType()));
        // The actor is looked up by the media viewer class's simple name, with the JSON string as
        // its parameters.
        BaseNavigationActor navigationActor = NavigationActorUtils.getNavigationActor(new ActorConfiguration() {{
            setName(MediaViewerActor.class.getSimpleName());
            setParamsString(configurationParamsJson.toString());
        }});
        // The viewer is presented modally on the root actor of the application lifecycle manager
        // resolved through the container.
        GarnetecIoC.resolve(ApplicationLifecycleManager.class).getRootActor().presentModalActor(navigationActor);
    }
}
