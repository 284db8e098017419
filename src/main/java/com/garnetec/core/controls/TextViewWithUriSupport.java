/*
 * Turns deeplinks of registered protocols, e-mail addresses, web addresses and, when enabled,
 * hashtags into link spans each time text is set, and then handles taps and long presses on those
 * links itself. A custom movement method finds the span under each press or release. On a press it
 * records the link for the context menu, on a release it opens the link, and off any link it
 * restores the caller's click listeners. Listeners set by callers are only stored, and reach the
 * base view when a touch lands outside links. The context menu reads the recorded link and offers
 * open, plus copy and share when external apps are allowed.
 */
package com.garnetec.core.controls;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.garnetec.core.R;
import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.mvna.interfaces.ApplicationLifecycleManager;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.mvna.interfaces.HashtagOpenController;
import com.garnetec.core.utilities.ExternalAppsManager;
import com.garnetec.core.utilities.LocalizationManager;
import com.garnetec.core.utilities.deeplinks.UrlResolver;

import java.util.regex.Pattern;

import javax.annotation.Nonnull;

public class TextViewWithUriSupport extends AppCompatTextView {

    private static final String LOCALIZATION_CONTEXT_DEEPLINK_KEY = "ContextMenu.Deeplink";
    private static final String LOCALIZATION_OPEN_KEY = "Open";
    private static final String LOCALIZATION_COPY_KEY = "Copy";
    private static final String LOCALIZATION_SHARE_KEY = "Share";

    /**
     * Compiled on first use and shared by every instance; the deeplink pattern is built from the
     * protocols registered at that moment, so protocols registered later are not linked.
     */
    private static Pattern hashtagsPattern;
    private static Pattern deeplinkPattern;

    /**
     * Set while a context menu is being built, so the release that ends the long press does not
     * also open the link; cleared by the next press on a link or any touch off a link.
     */
    private boolean openingContextMenu;
    /**
     * True while the last press landed on a link; it makes onCreateContextMenu fill the menu with
     * link actions instead of clearing it.
     */
    private boolean isOverrideContextMenu;
    private boolean hashtagsEnabled;

    /**
     * Link text recorded on a press and read by the context menu items; cleared after an item acts
     * or when a touch lands off every link.
     */
    private String contextMenuUrl;
    private HashtagOpenController hashtagOpenController;

    private ExecuteWithParamOnViewClosure onUrlClickListener;

    /**
     * Listeners given by callers; they are handed to the base view only when a touch lands outside
     * every link, and removed from it while a link is pressed or released.
     */
    private View.OnClickListener onClickListener;
    private View.OnLongClickListener onLongClickListener;

    public TextViewWithUriSupport(Context context) {
        super(context);

        // This constructor reads no attributes, so hashtag linking stays off.
        setMovementMethod(linkMovementMethod);
    }

    public TextViewWithUriSupport(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Reads the hashtagsEnabled attribute, false when absent; the TypedArray is recycled in
        // finally even if reading throws.
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TextViewWithUriSupport, 0, 0);
        try {
            setHashtagsEnabled(array.getBoolean(R.styleable.TextViewWithUriSupport_hashtagsEnabled, false));
        } finally {
            array.recycle();
        }

        setMovementMethod(linkMovementMethod);
    }

    public TextViewWithUriSupport(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Same attribute handling as the two-argument constructor; defStyle goes only to the
        // superclass.
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TextViewWithUriSupport, 0, 0);
        try {
            setHashtagsEnabled(array.getBoolean(R.styleable.TextViewWithUriSupport_hashtagsEnabled, false));
        } finally {
            array.recycle();
        }

        setMovementMethod(linkMovementMethod);
    }

    /**
     * Looks up the span under a press or release itself and always returns false without calling
     * the superclass, so links are opened only here. Field initializers run after super(), so this
     * is set before the constructor bodies install it.
     */
    LinkMovementMethod linkMovementMethod = new LinkMovementMethod() {
        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {

                // Converts the touch point from view coordinates to layout coordinates by removing
                // padding and adding scroll, then maps it to a line and a character offset; a
                // zero-width span query at that offset finds any link covering it.
                int x = (int) event.getX();
                int y = (int) event.getY();

                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();

                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

                if (link.length != 0) {
                    // A release opens the link unless a context menu was opened during this press;
                    // removing the base click listener first keeps the caller's click handler from
                    // also firing for the link tap.
                    if (action == MotionEvent.ACTION_UP && !openingContextMenu) {
                        TextViewWithUriSupport.this.setBaseOnClickListener(null);
                        String linkUrl = ((URLSpan) link[0]).getURL();

                        if (isHashtagsEnabled() && getHashtagsPattern().matcher(linkUrl).matches()) {
                            if (hashtagOpenController != null) {
                                hashtagOpenController.navigateToHashtag(linkUrl);
                            }
                        } else {
                            if (onUrlClickListener != null) {
                                onUrlClickListener.execute(linkUrl);
                            } else {
                                if (UrlResolver.getRegisteredProtocol(linkUrl) != null) {
                                    UrlResolver.openUrl(linkUrl);
                                } else {
                                    // for example facebook.com/id or third-party links
                                    UrlResolver.openUrl("http://" + linkUrl);
                                }
                            }
                        }

                    } else if (action == MotionEvent.ACTION_DOWN) {
                        // A press on a link removes the caller's long-click listener so a long
                        // press reaches the context menu, and records the link for the menu items.
                        TextViewWithUriSupport.this.setBaseOnLongClickListener(null);

                        TextViewWithUriSupport.this.isOverrideContextMenu = true;
                        TextViewWithUriSupport.this.openingContextMenu = false;

                        setContextMenuUrl(((URLSpan) link[0]).getURL());
                    }
                } else {
                    // A touch off any link restores the caller's listeners and drops the recorded
                    // link, so a following context menu is cleared.
                    TextViewWithUriSupport.this.setBaseOnClickListener(TextViewWithUriSupport.this.onClickListener);
                    TextViewWithUriSupport.this.setBaseOnLongClickListener(TextViewWithUriSupport.this.onLongClickListener);

                    TextViewWithUriSupport.this.isOverrideContextMenu = false;
                    TextViewWithUriSupport.this.openingContextMenu = false;

                    setContextMenuUrl(null);
                }
            }

            return false;
        }
    };

    @Override
    protected void onCreateContextMenu(ContextMenu menu) {
        // Set before building so the release after this long press skips opening the link.
        openingContextMenu = true;
        super.onCreateContextMenu(menu);

        if (isOverrideContextMenu) {
            // The menu is rebuilt from empty, so the items added below sit at positions 0, 1 and 2
            // and getItem reaches each by that position.
            menu.clear();

            menu.add(4, 0, 0, LocalizationManager.getLocalizedString(LOCALIZATION_CONTEXT_DEEPLINK_KEY,
                    LOCALIZATION_OPEN_KEY));
            menu.getItem(0).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // Repeats the tap dispatch rules for the recorded link, then clears it; a null
                    // or empty link does nothing. Returning false lets the menu continue its
                    // default handling.
                    if (getContextMenuUrl() != null && !getContextMenuUrl().isEmpty()) {
                        if (isHashtagsEnabled() && getHashtagsPattern().matcher(getContextMenuUrl()).matches()) {
                            if (hashtagOpenController != null) {
                                hashtagOpenController.navigateToHashtag(getContextMenuUrl());
                            }
                        } else {
                            if (onUrlClickListener != null) {
                                onUrlClickListener.execute(getContextMenuUrl());
                            } else {
                                if (UrlResolver.getRegisteredProtocol(getContextMenuUrl()) != null) {
                                    UrlResolver.openUrl(getContextMenuUrl());
                                } else {
                                    // for example facebook.com/id or third-party links
                                    UrlResolver.openUrl("http://" + getContextMenuUrl());
                                }
                            }
                        }

                        setContextMenuUrl(null);
                    }

                    return false;
                }
            });

            //noinspection ConstantConditions
            if (!ExternalAppsManager.getInstance().isAllowExternalApps()) {
                // When external apps are not allowed, the menu keeps only the open item.
                return;
            }

            menu.add(5, 0, 1, LocalizationManager.getLocalizedString(LOCALIZATION_CONTEXT_DEEPLINK_KEY,
                    LOCALIZATION_COPY_KEY));
            menu.getItem(1).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    if (getContextMenuUrl() != null && !getContextMenuUrl().isEmpty()) {
                        ClipboardManager clipboard = (ClipboardManager) getContext()
                                .getSystemService(Context.CLIPBOARD_SERVICE);

                        if (clipboard != null) {
                            // Copies the link as plain text with an empty label; if the clipboard
                            // service is unavailable nothing is copied, but the link is still
                            // cleared.
                            ClipData clip = ClipData.newPlainText("", getContextMenuUrl());

                            clipboard.setPrimaryClip(clip);
                        }

                        setContextMenuUrl(null);
                    }

                    return false;
                }
            });

            menu.add(6, 0, 2, LocalizationManager.getLocalizedString(LOCALIZATION_CONTEXT_DEEPLINK_KEY,
                    LOCALIZATION_SHARE_KEY));
            menu.getItem(2).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    if (getContextMenuUrl() != null && !getContextMenuUrl().isEmpty()) {
                        // Shares the link through a send intent started by the resolved lifecycle
                        // manager, which receives the chooser title.
                        ApplicationLifecycleManager alm = GarnetecIoC.resolve(ApplicationLifecycleManager.class);

                        Intent sendIntent = new Intent(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Sharing URL");
                        sendIntent.putExtra(Intent.EXTRA_TEXT, getContextMenuUrl());
                        alm.startIntent(sendIntent, "Select one");

                        setContextMenuUrl(null);
                    }

                    return false;
                }
            });
        } else {
            // With no pressed link the menu is left with no items.
            menu.clear();
        }
    }

    /**
     * Only stores the listener; the movement method decides when it is attached to the view.
     */
    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Stored the same way as the click listener.
     */
    @Override
    public void setOnLongClickListener(View.OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null or empty text passes through unchanged. Other text is linked in order: deeplinks,
        // e-mails with a mailto: prefix, web addresses filtered by LinkifyMatchFilter with no
        // prefix, then hashtags if enabled.
        if (text != null && text.length() > 0) {
            SpannableStringBuilder ssb;
            // A SpannableStringBuilder argument is linked in place, so the caller's object gains
            // the spans.
            if (text instanceof SpannableStringBuilder) {
                ssb = (SpannableStringBuilder) text;
            } else {
                ssb = SpannableStringBuilder.valueOf(text);
            }

            Linkify.addLinks(ssb, getDeeplinkPattern(), "");
            Linkify.addLinks(ssb, Patterns.EMAIL_ADDRESS, "mailto:");
            Linkify.addLinks(ssb, Patterns.WEB_URL, "",
                    new LinkifyMatchFilter(),
                    null); // no transform filter - link clicks are handled by the movement method
            if (isHashtagsEnabled()) {
                Linkify.addLinks(ssb, getHashtagsPattern(), "");
            }

            super.setText(ssb, type);
        } else {
            super.setText(text, type);
        }
    }

    public HashtagOpenController getHashtagOpenController() {
        return hashtagOpenController;
    }

    public void setHashtagOpenController(HashtagOpenController hashtagOpenController) {
        this.hashtagOpenController = hashtagOpenController;
    }

    /**
     * Matches "#" followed by one or more characters that are neither whitespace nor listed
     * punctuation; in "#news, today" the match is "#news".
     */
    private Pattern getHashtagsPattern() {
        if (hashtagsPattern == null) {
            hashtagsPattern = Pattern.compile("#[^\\s\"\\[\\]\\-\\\\#”`’',.:;?!@+=%^&*()~/<>{}—]+");
        }
        return hashtagsPattern;
    }

    private Pattern getDeeplinkPattern() {
        if (deeplinkPattern == null) {
            deeplinkPattern = generateDeeplinkPattern();
        }
        return deeplinkPattern;
    }

    /**
     * Joins the registered protocols into an alternation followed by ":" and non-space characters.
     * With protocols "app" and "shop" the pattern is "(app|shop):[^\s]+", which matches
     * "app:item/5". With no protocols it returns a pattern that never matches.
     */
    @Nonnull
    private Pattern generateDeeplinkPattern() {
        StringBuilder sb = new StringBuilder();
        sb.append("(");

        for (String protocol : UrlResolver.getRegisteredProtocols()) {
            sb.append(protocol).append("|");
        }

        // with no registered protocols nothing is linked as a deeplink
        if (sb.lastIndexOf("|") < 0) {
            return Pattern.compile("(?!)");
        }

        // deletes last "|" symbol
        sb.delete(sb.lastIndexOf("|"), sb.length());

        sb.append(")").append(":").append("[^\\s]+");

        return Pattern.compile(sb.toString());
    }

    /**
     * These reach the base View setters directly, since the public overrides only store listeners.
     */
    private void setBaseOnClickListener(View.OnClickListener onClickListener) {
        super.setOnClickListener(onClickListener);
    }

    private void setBaseOnLongClickListener(View.OnLongClickListener onLongClickListener) {
        super.setOnLongClickListener(onLongClickListener);
    }

    /**
     * The recorded link is read and cleared both by the movement method and by the context menu
     * items.
     */
    private void setContextMenuUrl(String contextMenuUrl) {
        this.contextMenuUrl = contextMenuUrl;
    }

    private String getContextMenuUrl() {
        return contextMenuUrl;
    }

    private void setHashtagsEnabled(boolean hashtagsEnabled) {
        this.hashtagsEnabled = hashtagsEnabled;
    }

    private boolean isHashtagsEnabled() {
        return hashtagsEnabled;
    }

    /**
     * When set, this listener receives every non-hashtag link on a tap or through the open item,
     * in place of UrlResolver.
     */
    public void setOnUrlClickListener(ExecuteWithParamOnViewClosure onUrlClickListener) {
        this.onUrlClickListener = onUrlClickListener;
    }

    /**
     * Decides which web address matches Linkify keeps. It drops a match that directly follows "#",
     * so hashtag text is not linked as a web address. It keeps a match only if it has no Cyrillic
     * letters, or if it is a Cyrillic host ending in one of the listed Cyrillic top-level domains.
     */
    private static class LinkifyMatchFilter implements Linkify.MatchFilter {
        private static final String CYRILLIC_CHARS = "абвгдеёжзийклмнопрстуфхцчшщъыьэюя";
        private static final String CYRILLIC_DOMAINS = "москва|испытание|қаз|католик|онлайн|сайт|срб|бг|бел|орг|дети|мкд|ею|ком|укр|мон|рус|рф";

        private static final Pattern NOT_CYRILLIC_PATTERN = Pattern.compile("^[^" + CYRILLIC_CHARS + "]+$");
        private static final Pattern CYRILLIC_DOMAINS_PATTERN = Pattern.compile(
                "^[" + CYRILLIC_CHARS + "\\d\\.]+\\." +
                        "(" + CYRILLIC_DOMAINS + ")" +
                        ".*$");

        @Override
        public boolean acceptMatch(CharSequence s, int start, int end) {
            // Lowercased first because the character class lists only lowercase Cyrillic letters.
            String matchedString = s.subSequence(start, end).toString().toLowerCase();

            if (start != 0) {
                if (s.subSequence(start - 1, start).toString().equals("#")) {
                    return false;
                }
            }

            // Both patterns are anchored at both ends, so find tests the whole match. Example:
            // "example.com" has no Cyrillic and is kept; "пример.рф" passes the domain pattern;
            // "пример.com" fails both and is dropped.
            return NOT_CYRILLIC_PATTERN.matcher(matchedString).find() ||
                    CYRILLIC_DOMAINS_PATTERN.matcher(matchedString).find();
        }
    }
}
