/*
 * Shows user mentions by name while keeping their "@<digits>" form recoverable. Each "@<digits>"
 * is swapped for "@" plus the cached profile's name text and tagged with a UserMentionSpan holding
 * both forms; the swap runs on a background thread that posts each edit to the main thread.
 * getOriginalText reverses this, and setTextWithTransform and the saved state rely on that pair.
 * While the cursor sits in a typed "@query", the query goes to the search callback,
 * replaceInputMention turns the picked profile into a mention, and leaving the query cancels the
 * search. Editing inside a resolved mention either deletes it whole or restores its name.
 */
package com.garnetec.core.controls.mentionusers;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.garnetec.core.R;
import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.ThreadExecutorManager;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


public class EditTextWithMentionUser extends AppCompatEditText {

    public EditTextWithMentionUser(Context context) {
        super(context);
    }

    public EditTextWithMentionUser(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Reads the accent colour for new mention spans from the MentionUserControl attributes,
        // white if unset. Only this constructor does so; the others leave it at 0 until
        // setAccentColor is called.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.MentionUserControl,
                0, 0);

        try {
            int accentColor = a.getInt(R.styleable.MentionUserControl_accentColor, Color.WHITE);
            setAccentColor(accentColor);
        } finally {
            // Recycled in finally so the TypedArray is given back even if reading the attribute
            // throws.
            a.recycle();
        }
    }

    public EditTextWithMentionUser(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    protected void onTextChanged(final CharSequence text, final int start, final int lengthBefore, final int lengthAfter) {

        if (text != null && text.length() > 0) {
            SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) text;
            detectChangeMentions(text, lengthBefore, lengthAfter, spannableStringBuilder);

            detectInputMention(spannableStringBuilder, false);

            if (lengthBefore < lengthAfter) {
                backgroundTransformUserMention(spannableStringBuilder);
            } else {
                super.onTextChanged(text, start, lengthBefore, lengthAfter);
            }

        } else if (lengthBefore > lengthAfter && inputMentionMode) {
            // When the text was emptied while a query was open, this pass finds no "@", so it
            // clears the mode and fires the cancel callback.
            SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) text;
            detectInputMention(spannableStringBuilder, false);

        } else {
            super.onTextChanged(text, start, lengthBefore, lengthAfter);
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        if (inputMentionMode) {
            SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) getText();
            detectInputMention(spannableStringBuilder, true);
        }

    }


    /**
     * Runs the resolve pass off the main thread, which it must, because transformUserMention
     * blocks on work it posts to the main looper.
     */
    private void backgroundTransformUserMention(final SpannableStringBuilder spannableStringBuilder) {
        ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
            @Override
            public void run() {
                transformUserMention(spannableStringBuilder);
            }
        });
    }

    /**
     * Resolves mentions into a fresh builder that is not yet shown; setTextWithTransform calls it
     * on a background thread.
     */
    private SpannableStringBuilder transformUserMention(final String text) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        transformUserMention(spannableStringBuilder);
        return spannableStringBuilder;
    }

    private static final String TAG = "EditTextWithMentionUser";

    private void transformUserMention(final SpannableStringBuilder spannableStringBuilder) {
        Matcher mentionMatcher = mentionUserPattern.matcher(spannableStringBuilder.toString());
        while (mentionMatcher.find()) {
            final String mentionText = mentionMatcher.group();
            Integer userId = null;
            try {
                userId = Integer.valueOf(mentionText.substring(1));
            } catch (Exception ex) {
                GarnetecLogger.logError(TAG, ex);
            }

            if (userId == null) {
                continue;
            }

            UserProfileItem userProfileItem = UserProfileManager.getInstance().getUserProfileFromCache(userId);
            if (userProfileItem == null) {
                userProfileItem = new UserProfileItem();
                userProfileItem.setUserId(userId);
                userProfileItem.setId("");
            }

            final String replacedUserMentionString = "@" + userProfileItem.getNameText();

            // indexOf finds the first occurrence still in the current text; if the mention is no
            // longer present, the whole pass returns and later matches stay unresolved.
            int mentionStartPosition = spannableStringBuilder.toString().indexOf(mentionText);

            CountDownLatch mentionReplacedSignal = new CountDownLatch(1);

            if (mentionStartPosition >= 0) {

                // The text is edited on the main thread; wait for it before looking for the next mention
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Looked up here, since the text may have changed after the post.
                        final int finalMentionStartPosition = spannableStringBuilder.toString().indexOf(mentionText);
                        if (finalMentionStartPosition >= 0) {
                            spannableStringBuilder.replace(finalMentionStartPosition, finalMentionStartPosition + mentionText.length(), replacedUserMentionString);
                            // The span covers only the name and keeps "@<digits>" as its original
                            // form so getOriginalText can put it back. With exclusive bounds, text
                            // typed right at either edge falls outside the span.
                            spannableStringBuilder.setSpan(new UserMentionSpan(mentionText, replacedUserMentionString, getAccentColor()), finalMentionStartPosition, finalMentionStartPosition + replacedUserMentionString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        mentionReplacedSignal.countDown();
                    }
                });

                try {
                    mentionReplacedSignal.await(30, TimeUnit.SECONDS);
                } catch (InterruptedException ex) {
                    GarnetecLogger.logError(TAG, ex);
                }

            } else {
                return;
            }
        }
    }

    boolean inputMentionMode = false;

    private void detectInputMention(SpannableStringBuilder spannableStringBuilder, boolean onlyInflateCurrentMention) {
        Matcher inputMentionMatcher = inputMentionUserPattern.matcher(spannableStringBuilder);
        String matchedInputUserMention = "";
        boolean matched = false;
        while (inputMentionMatcher.find()) {
            // trim drops the whitespace the pattern may match before the "@", so " @jo" becomes
            // "@jo".
            matchedInputUserMention = inputMentionMatcher.group().trim();

            int selectedPosition = getSelectionStart();

            // Searching from just before the cursor skips an identical "@query" earlier in the
            // text. For "hi @jo" with the cursor at 6, the search starts at 2 and finds 3, giving
            // an end of 6.
            int matchedInputUserMentionStartPosition = spannableStringBuilder.toString().indexOf(matchedInputUserMention, selectedPosition - matchedInputUserMention.length() - 1);
            int matchedInputUserMentionEndPosition = (matchedInputUserMentionStartPosition + matchedInputUserMention.length());

            // A resolved name such as "@Anna" also matches the input pattern. So if the cursor is
            // inside any mention span from just before the match onward, the match is ruled out.
            UserMentionSpan[] userMentionSpans = spannableStringBuilder.getSpans(matchedInputUserMentionStartPosition - 1, spannableStringBuilder.length(), UserMentionSpan.class);
            boolean selectInUserMentionSpan = false;
            for (UserMentionSpan span : userMentionSpans) {
                int spanStart = spannableStringBuilder.getSpanStart(span);
                int spanEnd = spannableStringBuilder.getSpanEnd(span);

                if (selectedPosition >= spanStart && selectedPosition <= spanEnd) {
                    selectInUserMentionSpan = true;
                    break;
                }
            }

            // Check current cursor position
            if (!selectInUserMentionSpan) {
                // The cursor must be past the "@" and no further than the match end; a cursor
                // right before the "@" does not count.
                if (selectedPosition > matchedInputUserMentionStartPosition &&
                        selectedPosition <= matchedInputUserMentionEndPosition) {
                    matched = true;
                    if (!onlyInflateCurrentMention) {
                        // A lone "@" with the cursor right after it searches with an empty query.
                        if (matchedInputUserMention.length() > 1) {
                            try {
                                int sub = selectedPosition - matchedInputUserMentionStartPosition;

                                matchedInputUserMention = matchedInputUserMention.substring(1, sub);


                            } catch (Exception ex) {
                                GarnetecLogger.logInfo("MENTION_DBG", ex.getMessage());
                            }
                        } else {
                            matchedInputUserMention = "";
                        }
                    }
                    // Only the first match that contains the cursor is used.
                    break;
                }
            }

        }

        if (matched) {
            if (onSearchMembers != null && !onlyInflateCurrentMention) {
                final String finalMatchedInputUserMention = matchedInputUserMention;
                ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
                    @Override
                    public void run() {
                        onSearchMembers.execute(finalMatchedInputUserMention);
                    }
                });
            }
            inputMentionMode = true;
        } else {
            if (inputMentionMode) {
                if (this.onCancelSearchMembers != null) {
                    ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
                        @Override
                        public void run() {
                            onCancelSearchMembers.execute();
                        }
                    });
                }
                inputMentionMode = false;
            }
        }
    }

    private void detectChangeMentions(CharSequence text, int lengthBefore, int lengthAfter, SpannableStringBuilder spannableStringBuilder) {
        UserMentionSpan[] userMentionSpans = spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), UserMentionSpan.class);
        final int currentCursorPosition = getSelectionStart();
        if (userMentionSpans == null || userMentionSpans.length <= 0) {
            // With no mention spans, the change is passed to the superclass here, using the cursor
            // position as the start.
            super.onTextChanged(text, currentCursorPosition, lengthBefore, lengthAfter);
            return;
        }

        for (int i = 0; i < userMentionSpans.length; i++) {
            UserMentionSpan span = userMentionSpans[i];
            int spanStart = spannableStringBuilder.getSpanStart(span);
            int spanEnd = spannableStringBuilder.getSpanEnd(span);
            String spanReplacedString = spannableStringBuilder.subSequence(spanStart, spanEnd).toString();
            if (currentCursorPosition >= spanStart && currentCursorPosition <= spanEnd) {
                if (!spanReplacedString.equals(span.getReplacedUserMentionString())) {

                    if (lengthAfter < lengthBefore) {
                        spannableStringBuilder.removeSpan(span);
                        spannableStringBuilder.replace(spanStart, spanEnd, "");
                        return;
                    } else {
                        spannableStringBuilder.removeSpan(span);
                        spannableStringBuilder.replace(spanStart, spanEnd, span.getReplacedUserMentionString());
                        // The same span object is reattached over the restored name, so its
                        // "@<digits>" form is kept.
                        spannableStringBuilder.setSpan(span, spanStart, spanStart + span.getReplacedUserMentionString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        return;
                    }
                }
            }
        }
    }

    private static final String SUPER_STATE_KEY = "superState";
    private static final String ORIGINAL_TEXT_KEY = "originalText";

    /**
     * A parcel keeps each UserMentionSpan only as a plain ForegroundColorSpan, so the "@<id>" form
     * of the text is saved beside the state.
     */
    @Override
    public Parcelable onSaveInstanceState() {
        Bundle state = new Bundle();
        state.putParcelable(SUPER_STATE_KEY, super.onSaveInstanceState());
        state.putString(ORIGINAL_TEXT_KEY, getOriginalText());
        return state;
    }

    /**
     * When the restored spans lost their ids, the mentions are resolved again from the saved form.
     */
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Only the Bundle built by onSaveInstanceState is accepted; any other state fails the
        // cast.
        Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable(SUPER_STATE_KEY));
        // Text without mentions compares equal and is left as restored. Any mention makes the two
        // forms differ, so the text is rebuilt from the saved ids in the background.
        if (!getOriginalText().equals(bundle.getString(ORIGINAL_TEXT_KEY))) {
            setTextWithTransform(bundle.getString(ORIGINAL_TEXT_KEY));
        }
    }

    @Override
    public Editable getText() {
        return super.getText();
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
    }

    ///region Search/Replace members
    public void setTextWithTransform(final String text) {
        // Takes text in "@<digits>" form, resolves it on a background thread into a new builder,
        // then sets it on the main thread; the reverse of getOriginalText.
        ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
            @Override
            public void run() {
                final SpannableStringBuilder spannableStringBuilder = transformUserMention(text);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        setText(spannableStringBuilder);
                    }
                });
            }
        });
    }

    public String getOriginalText() {

        SpannableStringBuilder editTextSource = (SpannableStringBuilder) getText();
        if (editTextSource == null) {
            return "";
        }

        String originalStringFromEdittextSource = editTextSource.toString();

        UserMentionSpan[] userMentionSpans = editTextSource.getSpans(0, editTextSource.length(), UserMentionSpan.class);
        if (userMentionSpans == null || userMentionSpans.length <= 0) {
            return originalStringFromEdittextSource;
        }
        SpannableStringBuilder originalBuilder = new SpannableStringBuilder(editTextSource);
        for (int i = 0; i < userMentionSpans.length; i++) {
            UserMentionSpan span = userMentionSpans[i];
            int spanStart = originalBuilder.getSpanStart(span);
            int spanEnd = originalBuilder.getSpanEnd(span);
            originalBuilder.replace(spanStart, spanEnd, span.getOriginalUserMentionString());
        }
        return originalBuilder.toString();
    }

    public void replaceInputMention(final String searchString, final UserProfileItem userProfileItem) {
        final SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) getText();
        int selectedPosition = getSelectionStart();

        final int inputMentionStartPosition = spannableStringBuilder.toString().indexOf("@" + searchString, selectedPosition - searchString.length() - 1);
        if (inputMentionStartPosition >= 0) {
            // The position is computed now but the edit runs later on the main thread. If
            // "@searchString" is not found, nothing is posted.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    String replacedUserMentionString = "@" + userProfileItem.getNameText();
                    spannableStringBuilder.replace(inputMentionStartPosition, inputMentionStartPosition + searchString.length() + 1, replacedUserMentionString + " ");
                    spannableStringBuilder.setSpan(new UserMentionSpan("@" + userProfileItem.getUserId(), replacedUserMentionString, getAccentColor()), inputMentionStartPosition, inputMentionStartPosition + replacedUserMentionString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    inputMentionMode = false;
                }
            });
        }
    }
    ///endregion

    ///region Search callbacks
    private ExecuteWithParamOnViewClosure<String> onSearchMembers;
    /**
     * Called on a background thread when the cursor leaves an open query or the query disappears
     * from the text.
     */
    private ExecuteOnViewClosure onCancelSearchMembers;
    ///endregion

    ///region Public bind properties
    public void setOnSearchMembers(ExecuteWithParamOnViewClosure<String> onSearchMembers) {
        // Receives the query text without its "@" on a background thread, on each text change
        // while the cursor is in a typed mention.
        this.onSearchMembers = onSearchMembers;
    }

    /**
     * Colour for spans created from now on; existing spans keep the colour they were built with.
     */
    private int accentColor;

    public void setAccentColor(int accentColor) {
        this.accentColor = accentColor;
    }

    public int getAccentColor() {
        return accentColor;
    }

    public void setOnCancelSearchMembers(ExecuteOnViewClosure onCancelSearchMembers) {
        this.onCancelSearchMembers = onCancelSearchMembers;
    }
    ///endregion


    public static class UserMentionSpan extends ForegroundColorSpan {
        /**
         * Holds the "@<digits>" form the mention came from and the "@" plus name it shows.
         * Comparing the span's text with the shown string is how edits inside it are detected.
         */
        private final String originalUserMentionString;
        private final String replacedUserMentionString;

        public UserMentionSpan(String originalUserMentionString, String replacedUserMentionString) {
            // Without a given colour the span is drawn red.
            super(Color.RED);
            this.originalUserMentionString = originalUserMentionString;
            this.replacedUserMentionString = replacedUserMentionString;
        }

        public UserMentionSpan(String originalUserMentionString, String replacedUserMentionString, int accentColor) {
            super(accentColor);
            this.originalUserMentionString = originalUserMentionString;
            this.replacedUserMentionString = replacedUserMentionString;
        }

        /**
         * Reads the colour from a parcel; the two strings are still supplied by the caller.
         */
        public UserMentionSpan(String originalUserMentionString, String replacedUserMentionString, Parcel src) {
            super(src);
            this.originalUserMentionString = originalUserMentionString;
            this.replacedUserMentionString = replacedUserMentionString;
        }

        public String getOriginalUserMentionString() {
            return originalUserMentionString;
        }

        public String getReplacedUserMentionString() {
            return replacedUserMentionString;
        }
    }

    public static Pattern mentionUserPattern = Pattern.compile("@\\d+");
    public static Pattern inputMentionUserPattern = Pattern.compile("(?:^|\\s)@(?:[^0-9\\s]+|\\s|$)");
}
