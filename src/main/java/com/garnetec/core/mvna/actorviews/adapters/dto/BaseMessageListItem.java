/*
 * Binds one chat message to the list UI by wrapping a MessageItem and deriving its time, its text
 * with mentions, and its attachment views. getAttachImageViews keeps only photos with a file id
 * and picks a layout from how many there are. It keeps the views it built in attachImageViews and
 * reuses them while that list is non-empty. A meeting attachment adds a link card and a shared
 * code footer in the row's root view. getPreparedMessage builds the mention-linked text on a
 * background thread and signals data binding when it is ready.
 */
package com.garnetec.core.mvna.actorviews.adapters.dto;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.PorterDuff;
import android.text.SpannableStringBuilder;
import android.text.util.Linkify;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.Bindable;

import com.garnetec.core.BR;
import com.garnetec.core.R;
import com.garnetec.core.attachments.AttachmentsShowing;
import com.garnetec.core.attachments.AttachmentsShowingUtils;
import com.garnetec.core.attachments.dto.FileAttachment;
import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.controls.TextViewWithUriSupport;
import com.garnetec.core.dal.dto.MessageItem;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.mvna.actorviews.adapters.base.BaseListItem;
import com.garnetec.core.mvna.interfaces.ApplicationLifecycleManager;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.mvna.navigationactors.messenger.MessengerChatActor;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.LocalizationManager;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.garnetec.core.utilities.deeplinks.UrlResolver;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nullable;

import org.apache.commons.collections4.ListUtils;
import org.apache.commons.collections4.Predicate;

public class BaseMessageListItem extends BaseListItem
        implements AttachmentsShowing  {
    /**
     * Photo count at which the layout switches to two medium squares plus a row of three small
     * ones. It is also passed to getSquaresPreview in that layout.
     */
    private static final int MAX_VISIBLE_ATTACHMENTS = 5;
    private static final String TAG = BaseMessageListItem.class.getSimpleName();

    private MessageItem messageItem;

    private String time;
    private String messageText;
    private SpannableStringBuilder preparedMessage;
    /**
     * Filled by the first call to getAttachImageViews that builds views and returned unchanged
     * while non-empty. Nothing here clears it, so the views keep the parent and flags of that
     * first call.
     */
    private List<View> attachImageViews = new LinkedList<>();
    public static Pattern mentionUserPattern = Pattern.compile("@\\d+");

    public MessageItem getMessageItem() {
        return messageItem;
    }

    @Bindable
    public String getTime() {
        // Formats the time lazily from the message's creation date. It stays null, and is retried
        // on the next call, while there is no message or no date.
        if (time == null || time.isEmpty())
            time = parseTime(null);
        return time;
    }

    public void setTime(String time) {
        this.time = time;
        notifyPropertyChanged(BR.time);
    }

    @Nullable
    protected String parseTime(Date date) {
        if(date == null) {
            MessageItem messageItem = getMessageItem();
            if(messageItem == null || messageItem.getCreatedAt() == null){
                return null;
            }
            date = messageItem.getCreatedAt();
        }
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        return sdf.format(date);
    }

    @Bindable
    public List<FileAttachment> getAttachments() {
        // An empty attachment list is reported as null, so callers only need a null check.
        if (getMessageItem() != null
            && getMessageItem().getAttachments() != null && !getMessageItem().getAttachments().isEmpty())
            return getMessageItem().getAttachments();
        return null;
    }

    @Override
    @Nullable
    public List<View> getAttachImageViews(final LinearLayout parentLinearLayout,
                                          final Boolean firstWithRoundCorners) {
        // Delegates with longClickable set to false.
        return getAttachImageViews(parentLinearLayout, firstWithRoundCorners, false);
    }

    @Override
    @Nullable
    public List<View> getAttachImageViews(final LinearLayout parentLinearLayout,
                                          final Boolean firstWithRoundCorners,
                                          final Boolean longClickable) {
        final List<FileAttachment> fileAttachments = getAttachments();
        if (fileAttachments == null || fileAttachments.isEmpty())
            return null;

        // Meeting attachments are collected apart from photos; they become a link card and footer
        // instead of an image.
        List meetingAttachments = ListUtils.select(fileAttachments, new Predicate<FileAttachment>() {
            @Override
            public boolean evaluate(FileAttachment object) {
                return object.getAttachmentType() == FileAttachment.FileAttachmentType.meeting;
            }
        });


        // On reuse the footer is still bound, because it lives in the current parent's root view
        // rather than in the stored views.
        if (attachImageViews != null && attachImageViews.size() > 0) {
            if (!meetingAttachments.isEmpty()) {
                bindMessageMeetingAttachmentFooter(parentLinearLayout);
            }
            return attachImageViews;
        }

        // Only photos with a non-empty file id are laid out; other attachment types are skipped.
        final List<FileAttachment> attachList = ListUtils.select(fileAttachments, new Predicate<FileAttachment>() {
            @Override
            public boolean evaluate(FileAttachment object) {
                return object.getAttachmentType() == FileAttachment.FileAttachmentType.photo
                        && (object.getFileId() != null && !object.getFileId().isEmpty());
            }
        });

        // One photo: a ratio of 1 or more is sized from the landscape width, a lower ratio from
        // the maximum height. Example with a maxWidth of 300 px: ratio 1.5 gives height 200,
        // clamped into [minHeight, maxHeight]. Example with a maxHeight of 400 px: ratio 0.5 gives
        // width 200, clamped into [minWidth, maxWidth], and height 400.
        if (attachList.size() == 1) {
            int maxWidth = parentLinearLayout.getResources().getDimensionPixelSize(R.dimen.mca_attachment_landscape_width);
            int maxHeight = parentLinearLayout.getResources().getDimensionPixelSize(R.dimen.mca_attachment_max_height);
            int minWidth = parentLinearLayout.getResources().getDimensionPixelSize(R.dimen.mca_attachment_min_width);
            int minHeight = parentLinearLayout.getResources().getDimensionPixelSize(R.dimen.mca_attachment_min_height);
            // The height is overwritten in both branches; the width stays at maxWidth in the
            // landscape branch.
            int imageHeight = minHeight;
            int imageWidth = maxWidth;
            if (attachList.get(0).getImageRatio() >= 1) {
                imageHeight = (int) (maxWidth / attachList.get(0).getImageRatio());
                if (imageHeight > maxHeight) {
                    imageHeight = maxHeight;
                } else if (imageHeight < minHeight) {
                    imageHeight = minHeight;
                }
            } else {
                imageWidth = (int) (maxHeight * attachList.get(0).getImageRatio());
                if (imageWidth > maxWidth) {
                    imageWidth = maxWidth;
                } else if (imageWidth < minWidth) {
                    imageWidth = minWidth;
                }
                imageHeight = maxHeight;
            }
            // The same flag is passed twice, so the single image gets rounded corners only when
            // firstWithRoundCorners is true.
            attachImageViews.add(
                    AttachmentsShowingUtils.getAttachImageView(parentLinearLayout, attachList, attachList.get(0),
                            imageHeight,
                            imageWidth,
                            firstWithRoundCorners,
                            firstWithRoundCorners));
        } else if (attachList.size() == 2) {
            // Two photos: if either has a ratio of 1 or less, both share one medium-square
            // preview. Otherwise each gets a landscape view, and only the first may have rounded
            // corners.
            if (attachList.get(0).getImageRatio() <= 1
                    || attachList.get(1).getImageRatio() <= 1) {
                attachImageViews.add(
                        AttachmentsShowingUtils.getSquaresPreview(parentLinearLayout, attachList,
                                parentLinearLayout.getResources().getDimensionPixelSize(R.dimen.mca_attachment_medium_square_size),
                                firstWithRoundCorners,
                                new int[] {0, 1}));
            } else {
                int attachWidth = parentLinearLayout.getResources().getDimensionPixelSize(R.dimen.mca_attachment_landscape_width);
                int attachHeight = parentLinearLayout.getResources().getDimensionPixelSize(R.dimen.mca_attachment_landscape_height);
                attachImageViews.add(
                        AttachmentsShowingUtils.getAttachImageView(parentLinearLayout,
                                attachList,
                                attachList.get(0),
                                attachHeight,
                                attachWidth,
                                firstWithRoundCorners,
                                firstWithRoundCorners));
                attachImageViews.add(
                        AttachmentsShowingUtils.getAttachImageView(parentLinearLayout,
                                attachList,
                                attachList.get(1),
                                attachHeight,
                                attachWidth,
                                false,
                                false));
            }
        } else if (attachList.size() < MAX_VISIBLE_ATTACHMENTS && attachList.size() > 0) {

            int attachWidth;
            int attachHeight;

            if (attachList.get(0).getImageRatio() <= 1) {
                attachWidth = parentLinearLayout.getResources().getDimensionPixelSize(R.dimen.mca_attachment_big_square_size);
                attachHeight = parentLinearLayout.getResources().getDimensionPixelSize(R.dimen.mca_attachment_big_square_size);
            } else {
                attachWidth = parentLinearLayout.getResources().getDimensionPixelSize(R.dimen.mca_attachment_landscape_width);
                attachHeight = parentLinearLayout.getResources().getDimensionPixelSize(R.dimen.mca_attachment_landscape_height);
            }

            attachImageViews.add(
                    AttachmentsShowingUtils.getAttachImageView(parentLinearLayout,
                            attachList,
                            attachList.get(0),
                            attachHeight,
                            attachWidth,
                            firstWithRoundCorners,
                            firstWithRoundCorners));

            // With three photos, indices 1 and 2 are medium squares; with four, indices 1 to 3 are
            // small squares.
            if (attachList.size() == 3) {
                attachImageViews.add(
                        AttachmentsShowingUtils.getSquaresPreview(parentLinearLayout,
                                attachList,
                                parentLinearLayout.getResources().getDimensionPixelSize(R.dimen.mca_attachment_medium_square_size),
                                false,
                                new int[] {1, 2}));

            } else {
                attachImageViews.add(
                        AttachmentsShowingUtils.getSquaresPreview(parentLinearLayout,
                                attachList,
                                parentLinearLayout.getResources().getDimensionPixelSize(R.dimen.mca_attachment_small_square_size),
                                false,
                                new int[] {1, 2, 3}));
            }
        } else if (attachList.size() >= MAX_VISIBLE_ATTACHMENTS){
            attachImageViews.add(
                    AttachmentsShowingUtils.getSquaresPreview(parentLinearLayout,
                            attachList,
                            parentLinearLayout.getResources().getDimensionPixelSize(R.dimen.mca_attachment_medium_square_size),
                            firstWithRoundCorners,
                            new int[] {0, 1}));

            attachImageViews.add(
                    AttachmentsShowingUtils.getSquaresPreview(parentLinearLayout,
                            attachList,
                            parentLinearLayout.getResources().getDimensionPixelSize(R.dimen.mca_attachment_small_square_size),
                            false,
                            new int[] {2, 3, 4},
                            MAX_VISIBLE_ATTACHMENTS,
                            parentLinearLayout.getResources().getDimensionPixelSize(R.dimen.mca_attach_count_textSize)));
        }

        // Runs only when views are newly built, so reused views keep the listeners from the first
        // call. It runs before the meeting card is added, so that card gets no long-click
        // listener.
        if (longClickable != null && longClickable && attachImageViews != null && !attachImageViews.isEmpty()) {
            setViewsLongClickable(attachImageViews, parentLinearLayout);
        }

        // Only the first meeting attachment gets a card, even if there are several.
        if (!meetingAttachments.isEmpty()) {
            View vAttachment = createMeetingAttachmentView((FileAttachment) meetingAttachments.get(0));
            attachImageViews.add(vAttachment);
            bindMessageMeetingAttachmentFooter(parentLinearLayout);
        }

        // With no qualifying photos and no meeting attachment the list stays empty, not null, and
        // the next call tries to build it again.
        return attachImageViews;
    }

    /**
     * Marks each view and, through setChildViewLongClickable, every descendant as long-clickable.
     * The listener returns false, so the long press is not consumed. The item becomes the
     * adapter's context-menu item only when the parent layout itself is not long-clickable.
     */
    private void setViewsLongClickable(List<View> viewList,
                                       final LinearLayout parentLinearLayout) {
        for (int i = 0; i < viewList.size(); i++) {
            View v = viewList.get(i);
            v.setLongClickable(true);
            // Captured because `this` inside the anonymous listener would refer to the listener,
            // not the list item.
            final BaseMessageListItem thisItem = this;
            v.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (!parentLinearLayout.isLongClickable()
                            && getChatAdapter() != null) {
                        getChatAdapter().setContextMenuItem(thisItem);
                    }
                    return false;
                }
            });
            if (v instanceof ViewGroup) {
                ViewGroup childViewGroup = (ViewGroup) v;
                if (childViewGroup.getChildCount() > 0) {
                    setChildViewLongClickable(childViewGroup, parentLinearLayout);
                }
            }
        }
    }

    /**
     * Recurses depth-first through nested groups, giving every descendant the same listener rule
     * as setViewsLongClickable.
     */
    private void setChildViewLongClickable(ViewGroup viewGroup,
                                           final LinearLayout parentOutgoingLinearLayout) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View v = viewGroup.getChildAt(i);
            v.setLongClickable(true);
            final BaseMessageListItem thisItem = this;
            v.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (!parentOutgoingLinearLayout.isLongClickable()
                            && getChatAdapter() != null) {
                        getChatAdapter().setContextMenuItem(thisItem);
                    }
                    return false;
                }
            });
            if (v instanceof ViewGroup) {
                ViewGroup childViewGroup = (ViewGroup) v;
                if (childViewGroup.getChildCount() > 0) {
                    setChildViewLongClickable(childViewGroup, parentOutgoingLinearLayout);
                }
            }
        }
    }

    @Nullable
    public String getMessageId() {
        // Null when no message item is set.
        return getMessageItem() != null ? getMessageItem().getId() : null;
    }

    public void setMessageItem(MessageItem messageItem) {
        this.messageItem = messageItem;
    }

    /**
     * If any attachment is a meeting, the text is forced to "", so the bubble shows only the
     * meeting card. Otherwise it uses the stored message body when the item and its id exist, and
     * falls back to messageText when either is missing.
     */
    public String getMessageText() {
        if (getAttachments() != null && !getAttachments().isEmpty()) {
            List<FileAttachment> attachmentList = ListUtils.select(getAttachments(), new Predicate<FileAttachment>() {
                @Override
                public boolean evaluate(FileAttachment object) {
                    return object.getAttachmentType() == FileAttachment.FileAttachmentType.meeting;
                }
            });

            if (!attachmentList.isEmpty()) {
                return "";
            }
        }

        return (getMessageId() != null && getMessageItem() != null) ?
                getMessageItem().getMessage() : messageText;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    @Bindable
    public SpannableStringBuilder getPreparedMessage() {

        // Returns null until the background task finishes. The BR.preparedMessage notification
        // then makes binding call again and get the built text.
        if (preparedMessage == null) {
            ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
                @Override
                public void run() {
                    prepareMessage();
                    notifyPropertyChanged(BR.preparedMessage);
                }
            });
        }
        return preparedMessage;
    }

    /**
     * Fills preparedMessage: empty text becomes an empty builder. Otherwise each mention is
     * replaced by a display name, and the name is linked when the profile can be identified.
     */
    public void prepareMessage() {

        // Replace mentions
        if (getMessageText() == null || getMessageText().isEmpty()) {
            preparedMessage = SpannableStringBuilder.valueOf("");
        } else {
            SpannableStringBuilder builder = SpannableStringBuilder.valueOf(getMessageText());
            Matcher matcher = mentionUserPattern.matcher(builder);
            while (matcher.find()) {
                String mention = matcher.group();
                Integer userProfileId = null;

                try {
                    // Drops the "@" and parses the digits. A number too large for an int, e.g.
                    // "@99999999999", throws; the error is logged and that mention is left
                    // unchanged.
                    userProfileId = Integer.valueOf(mention.substring(1));
                } catch (Exception e) {
                    GarnetecLogger.logError(TAG, e);
                }
                if (userProfileId != null) {
                    UserProfileItem userProfileItem = UserProfileManager.getInstance().getUserProfileFromCache(userProfileId);
                    // A profile missing from the cache is replaced by a placeholder with only the
                    // user id and an empty id. Its name text is shown, and it is never linked
                    // because the id is empty.
                    if (userProfileItem == null) {
                        userProfileItem = new UserProfileItem();
                        userProfileItem.setUserId(userProfileId);
                        userProfileItem.setId("");
                    }
                    final UserProfileItem finalUserProfile = userProfileItem;
                    String displayedMention = userProfileItem.getNameText();

                    // indexOf finds the first remaining occurrence of the mention text. In "hi @7
                    // and @7", the first "@7" is replaced on this pass and the second on the next
                    // match.
                    int startPosition = builder.toString().indexOf(mention);
                    int endPosition = startPosition + mention.length();
                    builder = builder.replace(startPosition, endPosition, displayedMention);
                    // A link is added only when both the profile id and the collection name are
                    // non-empty.
                    if (!userProfileItem.getId().isEmpty() && !userProfileItem.getCollectionName().isEmpty()) {
                        // The quoted name is matched literally, so every occurrence of that name
                        // in the builder gets the link. The transform ignores the matched text and
                        // builds "actor:ContactsPageActor?params=" plus a JSON object holding
                        // objectId and schemaId.
                        Linkify.addLinks(builder, Pattern.compile(Pattern.quote(displayedMention)), "", null,
                                new Linkify.TransformFilter() {
                                    @Override
                                    public String transformUrl(Matcher match, String url) {
                                        JsonObject data = new JsonObject();
                                        data.addProperty("objectId", finalUserProfile.getId());
                                        data.addProperty("schemaId", finalUserProfile.getCollectionName());
                                        return "actor:ContactsPageActor?params=" + data.toString();
                                    }
                                });
                    }
                }
            }

            preparedMessage = builder;
        }
    }

    public List<Integer> getMentionedUsers() {
        List<Integer> mentionedUsers = new ArrayList<>();
        String text = getMessageText();
        if (text != null && !text.isEmpty()) {
            Matcher matcher = mentionUserPattern.matcher(text);
            while (matcher.find()) {
                String mention = matcher.group();
                Integer userProfileId = null;

                try {
                    userProfileId = Integer.valueOf(mention.substring(1));
                } catch (Exception e) {
                    GarnetecLogger.logError(TAG, e);
                }
                if (userProfileId != null) {
                    mentionedUsers.add(userProfileId);
                }
            }
            return mentionedUsers;
        }
        return null;
    }

    /**
     * Builds the meeting link card from the resolved ApplicationLifecycleManager, which must be an
     * AppCompatActivity for the casts to hold. Text and icon colours depend on whether this item
     * is an IncomingMessageItem. The layout is inflated without a parent.
     */
    private View createMeetingAttachmentView(final FileAttachment attachment) {
        final ApplicationLifecycleManager applicationLifecycleManager = GarnetecIoC.resolve(ApplicationLifecycleManager.class);
        final boolean isIncoming = this instanceof IncomingMessageItem;
        final int textColor;
        if (isIncoming) {
            textColor = ((AppCompatActivity) applicationLifecycleManager).getResources().getColor(R.color.mca_incoming_message_text);
        } else {
            textColor = ((AppCompatActivity) applicationLifecycleManager).getResources().getColor(R.color.mca_outgoing_message_text);
        }
        final int imageColor;
        if (isIncoming) {
            imageColor = ((AppCompatActivity) applicationLifecycleManager).getResources().getColor(R.color.mca_gray_icon);
        } else {
            imageColor = ((AppCompatActivity) applicationLifecycleManager).getResources().getColor(R.color.mca_outgoing_icon);
        }
        View v = ((AppCompatActivity)applicationLifecycleManager).getLayoutInflater().inflate(R.layout.partial_messenger_meeting_attachment, null);
        TextView textTitle = (TextView) v.findViewById(R.id.text_meeting_attachment_title);
        TextViewWithUriSupport textUrl = (TextViewWithUriSupport) v.findViewById(R.id.text_meeting_attachment_url);
        ImageView imageCopyUrl = (ImageView) v.findViewById(R.id.image_meeting_attachment_copy_url);
        textTitle.setTextColor(textColor);
        textUrl.setTextColor(textColor);
        imageCopyUrl.setColorFilter(imageColor, PorterDuff.Mode.SRC_IN);

        textTitle.setText(LocalizationManager.getClassLocalizedString(
                MessengerChatActor.class,
                "MeetingLinkTitle"));

        textUrl.setText(attachment.getUrl());
        // Tapping the link opens it through UrlResolver with a "browser:" prefix.
        textUrl.setOnUrlClickListener(new ExecuteWithParamOnViewClosure<String>() {
            @Override
            public void execute(@Nullable String param) {
                UrlResolver.openUrl("browser:" + param);
            }
        });

        ((View) imageCopyUrl.getParent()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                if(clipboard != null) {
                    ClipData clip = ClipData.newPlainText("", attachment.getUrl());
                    clipboard.setPrimaryClip(clip);
                }
            }
        });

        return v;
    }

    /**
     * Adds a footer view to relative_message_footer, found from the root view, unless one is
     * already there, and makes that footer visible. A current user profile must exist.
     */
    private void bindMessageMeetingAttachmentFooter(View parentLayout) {
        final ApplicationLifecycleManager applicationLifecycleManager = GarnetecIoC.resolve(ApplicationLifecycleManager.class);
        RelativeLayout messageFooter = (RelativeLayout) parentLayout.getRootView().findViewById(R.id.relative_message_footer);
        // The footer title id marks a footer already added, so repeated calls only show it again
        // instead of adding another.
        if (messageFooter.findViewById(R.id.text_meeting_attachment_footer_title) != null) {
            messageFooter.setVisibility(View.VISIBLE);
            return;
        }
        final int imageColor = ((AppCompatActivity) applicationLifecycleManager).getResources().getColor(R.color.mca_gray_icon);
        final String userCode = UserProfileManager.getInstance().getCurrentUserProfile().getCode();
        View v = ((AppCompatActivity)applicationLifecycleManager).getLayoutInflater().inflate(R.layout.partial_messenger_meeting_attachment_footer, null);
        TextView textTitle = (TextView) v.findViewById(R.id.text_meeting_attachment_footer_title);
        TextView textTitle2 = (TextView) v.findViewById(R.id.text_meeting_attachment_footer_title2);
        TextView textSubtitle = (TextView) v.findViewById(R.id.text_meeting_attachment_footer_subtitle);
        ImageView imageCopyCode = (ImageView) v.findViewById(R.id.image_meeting_attachment_copy_code);
        FrameLayout frameCopyCode = (FrameLayout) v.findViewById(R.id.frame_meeting_attachment_copy_code);


        imageCopyCode.setColorFilter(imageColor, PorterDuff.Mode.SRC_IN);

        String title = LocalizationManager.getClassLocalizedString(
                MessengerChatActor.class,
                "MeetingCodeReminder");
        // The localized reminder is split at its last space. The text before it goes in the first
        // line, and the last word plus the user code goes in the second. Example: "Your code is"
        // becomes "Your code" and "is " followed by the code. The string is expected to contain a
        // space.
        int index = title.lastIndexOf(" ");

        textTitle.setText(title.substring(0, index));
        textTitle2.setText(title.substring(index + 1) + " " + userCode);
        textSubtitle.setText(LocalizationManager.getClassLocalizedString(
                MessengerChatActor.class,
                "MeetingCodeHint"));

        // Copies the current user's code, read once when the footer is built, to the clipboard
        // under an empty label.
        frameCopyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                if(clipboard != null) {
                    ClipData clip = ClipData.newPlainText("", userCode);
                    clipboard.setPrimaryClip(clip);
                }
            }
        });

        // The footer view is added only on this first pass and then made visible.
        messageFooter.addView(v);
        messageFooter.setVisibility(View.VISIBLE);
    }
}
