/*
 * Fills the info tab of a user profile page from the actor's profile item: phone, work phone,
 * email and an HTML biography. onCreateView inflates the layout and, when an actor is present,
 * calls getUiValues, setUiVariables and setUiEventHandlers in that order, so subclasses can extend
 * each step. Phone and email appear only when the actor allows them and the value is non-empty,
 * and tapping them opens tel: or mailto: links through UrlResolver. The biography loads into a
 * WebView whose height a pre-draw listener checks: tall content is collapsed behind a read-more
 * control, and a zero height triggers a script call back into checkContentHeight. After a page
 * loads without error, the actor's session JSON is pushed into it.
 */
package com.garnetec.core.mvna.actorviews.base.userprofilepage.tabs;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.garnetec.core.R;
import com.garnetec.core.controls.webview.ExtendedWebChromeClient;
import com.garnetec.core.controls.webview.ExtendedWebViewClient;
import com.garnetec.core.controls.webview.RigidWebView;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.mvna.actorviews.base.BaseHtmlPageActorView;
import com.garnetec.core.mvna.navigationactors.ContactsPageActor;
import com.garnetec.core.mvna.navigationactors.base.BaseUserProfilePageActor;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.StringFormatUtils;
import com.garnetec.core.utilities.deeplinks.UrlResolver;

import org.json.JSONObject;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class TabInfoFragment extends DialogFragment {
    private static final String TAG = TabInfoFragment.class.getSimpleName();
    private static final String LOCALIZATION_READ_MORE_BUTTON_TEXT_KEY = "ReadMoreButton";

    @Nonnull
    protected final BaseUserProfilePageActor navigationActor;
    /**
     * Taken from the actor at construction, and null when the no-argument constructor is used.
     */
    private final UserProfileItem profileItem;

    private RelativeLayout userPhoneLayout;
    private TextView userPhoneTitle;
    private TextView userPhoneText;
    private RelativeLayout userWorkPhoneLayout;
    private TextView userWorkPhoneTitle;
    private TextView userWorkPhoneText;
    private RelativeLayout userEmailLayout;
    private TextView userEmailTitle;
    private TextView userEmailText;
    private RelativeLayout userBiographyLayout;
    private TextView userBiographyTitle;
    private RigidWebView htmlBiographyView;
    private RelativeLayout biographyReadMoreLayout;
    private TextView biographyReadMoreText;
    /**
     * The listener is kept in a field so that checkContentHeight, which runs outside
     * prepareWebView, can remove this same instance.
     */
    private ViewTreeObserver.OnPreDrawListener webViewPreDrawListener;
    private ViewTreeObserver webViewTreeObserver;

    /**
     * Used when the framework recreates the fragment. Both fields are null, so onCreateView
     * returns the bare layout without binding anything.
     */
    public TabInfoFragment() {
        this.navigationActor = null;
        this.profileItem = null;
    }

    public TabInfoFragment(@Nonnull BaseUserProfilePageActor<? extends UserProfileItem> navigationActor) {
        this.navigationActor = navigationActor;
        this.profileItem = navigationActor.getPageActorItem();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.partial_fragment_user_profile_info_tab, null);
        if (navigationActor == null) {
            return view;
        }
        getUiValues(view);
        setUiVariables();
        setUiEventHandlers();
        return view;
    }

    protected void getUiValues(final View view) {
        userPhoneLayout = view.findViewById(R.id.relative_user_phone);
        userPhoneTitle = view.findViewById(R.id.text_phone_title);
        userPhoneText = view.findViewById(R.id.text_phone_value);
        userWorkPhoneLayout = view.findViewById(R.id.relative_user_workPhone);
        userWorkPhoneTitle = view.findViewById(R.id.text_workPhone_title);
        userWorkPhoneText = view.findViewById(R.id.text_workPhone_value);
        userEmailLayout = view.findViewById(R.id.relative_user_email);
        userEmailTitle = view.findViewById(R.id.text_email_title);
        userEmailText = view.findViewById(R.id.text_email_value);
        userBiographyLayout = view.findViewById(R.id.relative_user_biography);
        userBiographyTitle = view.findViewById(R.id.text_biography_title);
        htmlBiographyView = view.findViewById(R.id.webview_biography_value);
        biographyReadMoreLayout = view.findViewById(R.id.relative_biography_read_more);
        biographyReadMoreText = view.findViewById(R.id.text_read_more);
    }

    protected void setUiVariables() {
        // With no profile item, every section keeps the visibility set in the layout.
        if (profileItem == null) {
            return;
        }
        // Phone and email share one permission check. Work phone and biography are shown whenever
        // they have a value, regardless of it.
        if (navigationActor.allowShowPhoneNumberAndEmail()) {
            setPhone();
            setEmail();
        } else {
            userPhoneLayout.setVisibility(View.GONE);
            userEmailLayout.setVisibility(View.GONE);
        }
        setWorkPhone();
        setBiography();
    }

    private void setPhone() {
        final String phoneNumber = profileItem.getPhoneNumber();
        if (phoneNumber != null && !phoneNumber.isEmpty()) {
            userPhoneLayout.setVisibility(View.VISIBLE);
            // The formatted number is only displayed. The click handler dials the raw value, read
            // again from profileItem when tapped.
            userPhoneText.setText(StringFormatUtils.formatPhoneNumber(phoneNumber));
            userPhoneText.setTextColor(navigationActor.getAccentColor());
            userPhoneTitle.setText(navigationActor.getClassLocalizedString(ContactsPageActor.class, "FieldTitle.Phone"));
            userPhoneLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UrlResolver.openUrl("tel:" + profileItem.getPhoneNumber());
                }
            });
        } else {
            userPhoneLayout.setVisibility(View.GONE);
        }
    }

    private void setWorkPhone() {
        final String workPhone = profileItem.getWorkPhoneNumber();
        if (workPhone != null && !workPhone.isEmpty()) {
            userWorkPhoneLayout.setVisibility(View.VISIBLE);
            // Unlike the mobile number, the work number is shown as stored, and no click handler
            // is attached here.
            userWorkPhoneText.setText(workPhone);
            userWorkPhoneText.setTextColor(navigationActor.getAccentColor());
            userWorkPhoneTitle.setText(navigationActor.getClassLocalizedString(ContactsPageActor.class, "FieldTitle.WorkPhone"));
        } else {
            userWorkPhoneLayout.setVisibility(View.GONE);
        }
    }

    private void setEmail() {
        final String email = profileItem.getEmail();
        if (email != null && !email.isEmpty()) {
            userEmailLayout.setVisibility(View.VISIBLE);
            userEmailText.setText(email);
            userEmailText.setTextColor(navigationActor.getAccentColor());
            userEmailTitle.setText(navigationActor.getClassLocalizedString(ContactsPageActor.class, "FieldTitle.Email"));
            userEmailLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the email captured when the section was bound.
                    UrlResolver.openUrl("mailto:" + email);
                }
            });
        } else {
            userEmailLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Empty hook that UpaTabInfoFragment overrides to wire its edit button.
     */
    protected void setUiEventHandlers() {

    }

    private void setBiography() {
        final String biography = profileItem.getBiography();
        // Whitespace-only text counts as empty, so a biography of "   " hides the whole section.
        if (biography != null && !biography.isEmpty() && !biography.trim().isEmpty()) {
            userBiographyLayout.setVisibility(View.VISIBLE);
            userBiographyTitle.setText(navigationActor.getClassLocalizedString(ContactsPageActor.class, "FieldTitle.Biography"));
            biographyReadMoreText.setTextColor(navigationActor.getAccentColor());
            biographyReadMoreText.setText(navigationActor.getCoreLocalizedString(LOCALIZATION_READ_MORE_BUTTON_TEXT_KEY));
            // The WebView is configured and its client attached before content is loaded, so the
            // client receives this page's loading callbacks.
            prepareWebView();
            setWebViewClient();
            setWebViewContent(biography, navigationActor.getConfigurationCss());
        } else {
            userBiographyLayout.setVisibility(View.GONE);
        }
    }

    private void prepareWebView() {
        htmlBiographyView.setWebChromeClient(new ExtendedWebChromeClient(getContext()));

        // JavaScript must stay enabled, because both the height probe in the pre-draw listener and
        // sessionFromNative run script in the page.
        htmlBiographyView.getSettings().setJavaScriptEnabled(true);
        htmlBiographyView.getSettings().setSupportZoom(false);

        htmlBiographyView.getSettings().setDomStorageEnabled(true);
        htmlBiographyView.getSettings().setDatabaseEnabled(true);

        // Below API 19 the WebView database path is set explicitly to the app's databases
        // directory under /data/data.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            htmlBiographyView.getSettings().setDatabasePath("/data/data/" + htmlBiographyView.getContext().getPackageName() + "/databases/");
        }

        htmlBiographyView.setVerticalScrollBarEnabled(false);
        htmlBiographyView.setHorizontalScrollBarEnabled(false);
        htmlBiographyView.setScrollContainer(false);
        // Consuming ACTION_MOVE stops drags from scrolling the WebView while taps still reach it.
        // With scrollbars and scrolling off as well, the layout height alone decides how much of
        // the page is visible.
        htmlBiographyView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                return (motionEvent.getAction() == MotionEvent.ACTION_MOVE);
            }
        });

        // The page script calls TabInfoFragment.checkContentHeight, so the interface name is fixed
        htmlBiographyView.addJavascriptInterface(this, "TabInfoFragment");

        webViewTreeObserver = htmlBiographyView.getViewTreeObserver();
        // Runs before each draw of the view tree until it is removed, and uses the WebView's
        // measured height to decide whether to collapse it.
        webViewPreDrawListener = new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                int webViewHeight = htmlBiographyView.getMeasuredHeight();
                // Example: if cpa_web_view_max_height resolved to 400 px and the page measured 900
                // px, the view is cut to the collapsed height and read-more appears. A 300 px page
                // instead takes the last branch, which hides the control and stops the checks.
                if (webViewHeight > getResources().getDimensionPixelSize(R.dimen.cpa_web_view_max_height)) {
                    // collapse
                    RelativeLayout.LayoutParams webViewLayout = (RelativeLayout.LayoutParams) htmlBiographyView.getLayoutParams();
                    webViewLayout.height = getResources().getDimensionPixelSize(R.dimen.cpa_web_view_collapsed_height);
                    htmlBiographyView.setLayoutParams(webViewLayout);
                    biographyReadMoreLayout.setVisibility(View.VISIBLE);
                    // Tapping read-more restores WRAP_CONTENT height, then clears its own listener
                    // and hides itself, so expansion happens only once.
                    biographyReadMoreLayout.setOnClickListener(view -> getActivity().runOnUiThread(() -> {
                        // expand
                        RelativeLayout.LayoutParams expandedWebViewLayout = (RelativeLayout.LayoutParams) htmlBiographyView.getLayoutParams();
                        expandedWebViewLayout.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                        htmlBiographyView.setLayoutParams(expandedWebViewLayout);
                        biographyReadMoreLayout.setOnClickListener(null);
                        biographyReadMoreLayout.setVisibility(View.GONE);
                    }));
                    // The listener is removed only after a collapse or after a positive height
                    // within the limit. At height 0 it stays registered and checks again on the
                    // next pass.
                    htmlBiographyView.getViewTreeObserver().removeOnPreDrawListener(this);
                } else if (webViewHeight == 0) {
                    // A zero height is treated as not yet known. Once the page has finished
                    // loading, the script measures the document and reports back through
                    // checkContentHeight; before that, nothing is done.
                    if (extendedWebViewClient.isPageLoadingFinished()) {
                        htmlBiographyView.loadUrl("javascript:TabInfoFragment.checkContentHeight(Math.max(\n" +
                                "  document.body.scrollHeight, document.documentElement.scrollHeight,\n" +
                                "  document.body.offsetHeight, document.documentElement.offsetHeight,\n" +
                                "  document.body.clientHeight, document.documentElement.clientHeight\n" +
                                "))");
                    }
                } else {
                    biographyReadMoreLayout.setVisibility(View.GONE);
                    htmlBiographyView.getViewTreeObserver().removeOnPreDrawListener(this);
                }
                // Returning false cancels the current drawing pass, whichever branch was taken.
                return false;
            }
        };
        webViewTreeObserver.addOnPreDrawListener(webViewPreDrawListener);
    }

    protected void setWebViewClient() {
        // Attaches the single extendedWebViewClient instance, and is called again after a load
        // fails with error code -555.
        htmlBiographyView.setWebViewClient(extendedWebViewClient);
    }

    protected void setWebViewContent(@Nullable final String htmlBody, @Nullable final String configurationCss) {
        final String htmlPage = BaseHtmlPageActorView.createHtmlPage(htmlBody, configurationCss);
        if (!htmlPage.isEmpty()) {
            htmlBiographyView.loadDataWithBaseURL("file:///android_asset/" + navigationActor.getActorHash(), htmlPage, "text/html", "UTF-8", null);
        }
    }

    protected void sessionFromNative(@Nonnull String json) {
        // JSONObject.quote turns the JSON text into a quoted, escaped JavaScript string literal,
        // so the page function receives a string. Example: {"a":1} becomes "{\"a\":1}".
        String quotedJson = JSONObject.quote(json);
        // API 19 and up use evaluateJavascript with no result callback. Older versions fall back
        // to loading a javascript: URL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            htmlBiographyView.evaluateJavascript("sessionFromNative(" + quotedJson + ");", null);
        else htmlBiographyView.loadUrl("javascript:sessionFromNative(" + quotedJson + ");");
    }

    @JavascriptInterface
    public void checkContentHeight(final float contentHeight) {
        htmlBiographyView.post(new Runnable() {
            @Override
            public void run() {
                if (contentHeight == 0) {
                    biographyReadMoreLayout.setVisibility(View.GONE);
                    htmlBiographyView.getViewTreeObserver().removeOnPreDrawListener(webViewPreDrawListener);
                }
            }
        });
    }

    /**
     * Field initializers run before any constructor body, so this client exists by the time
     * setWebViewClient uses it.
     */
    private ExtendedWebViewClient extendedWebViewClient = new ExtendedWebViewClient() {
        @Override
        protected void onPageLoadingFinished(final WebView view, String url) {
            // On success, the session JSON is pushed via post, which runs it on the UI thread
            // after this callback returns.
            if (!pageLoadingError) {
                htmlBiographyView.post(new Runnable() {
                    @Override
                    public void run() {
                        sessionFromNative(navigationActor.getSessionFromNativeJson());
                    }
                });
            } else {
                GarnetecLogger.logInfo(TAG, "onPageLoadingFinished with pageLoadingError url:" + url + " pageErrorDescription:" + pageErrorDescription);
                // For error code -555 the same client is attached again. Other errors are only
                // logged.
                if (pageErrorCode == -555) {
                    setWebViewClient();
                }
            }
        }

        @Override
        protected void onPageLoadingStarted(final WebView view, String url) {

        }

        @Override
        protected boolean onOverrideUrlLoading(WebView webView, String url) {
            // Registered protocols, then intent links, then market links are handed to UrlResolver
            // and return false; any other URL returns true. This order decides which handler wins
            // when a URL matches more than one check.
            if (UrlResolver.getRegisteredProtocol(url) != null) {
                UrlResolver.openUrl(url);
                return false;
            } else if (UrlResolver.isIntentProtocol(url)) {
                UrlResolver.openRequiredIntent(url);
                return false;
            } else if (UrlResolver.isMarketProtocol(url)) {
                UrlResolver.openRequiredMarket(url);
                return false;
            }
            return true;
        }
    };
}
