/*
 * Hosts the core library's navigation and serves as its bridge to Android: onCreate starts Realm,
 * crash handling, the IoC registrations, configuration, authentication, messaging, localization
 * and the URL protocol handlers, then shows a loading-screen root. Every root goes through
 * setRootActor, which wraps it in a StackNavigationActor, resolves its view fragment and records
 * both the wrapper (rootActor) and the actor passed in (realRootActor). Lifecycle callbacks keep
 * lifecycleState and pausedAt current, and each resume may fetch configuration changes and ask for
 * the PIN. Links, activity results and permission results wait in fields and maps until the
 * matching root or callback consumes them.
 */
package com.garnetec.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.configuration.AppConfigurationManager;
import com.garnetec.core.configuration.UpdateConfigurationListener;
import com.garnetec.core.configuration.dto.ActorConfiguration;
import com.garnetec.core.configuration.dto.AppConfiguration;
import com.garnetec.core.configuration.dto.Language;
import com.garnetec.core.ioc.DependencyResolver;
import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.messenger.MessengerRoomManager;
import com.garnetec.core.mvna.actorviews.InitLoadingScreenNavigationActorView;
import com.garnetec.core.mvna.actorviews.PinCodeActorView;
import com.garnetec.core.mvna.actorviews.base.BaseNavigationActorView;
import com.garnetec.core.mvna.interfaces.ApplicationLifecycleManager;
import com.garnetec.core.mvna.interfaces.BackPressedHandler;
import com.garnetec.core.mvna.interfaces.ErrorDialogButtonClosure;
import com.garnetec.core.mvna.interfaces.ErrorDialogWithReportButtonClosure;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamsOnViewClosure;
import com.garnetec.core.mvna.interfaces.LocalNotificationPresenter;
import com.garnetec.core.mvna.interfaces.NavigationActorView;
import com.garnetec.core.mvna.interfaces.OptionItemSelector;
import com.garnetec.core.mvna.interfaces.ShowModalViewClosure;
import com.garnetec.core.mvna.interfaces.ViewResumeListener;
import com.garnetec.core.mvna.navigationactors.EmptyNavigationActor;
import com.garnetec.core.mvna.navigationactors.InitLoadingScreenNavigationActor;
import com.garnetec.core.mvna.navigationactors.PinCodeActor;
import com.garnetec.core.mvna.navigationactors.StackNavigationActor;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.utilities.ExternalAppsManager;
import com.garnetec.core.utilities.LocalizationManager;
import com.garnetec.core.utilities.NavigationActorUtils;
import com.garnetec.core.utilities.NetworkErrorHandlingUtils;
import com.garnetec.core.utilities.RateAppUtils;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.garnetec.core.utilities.ToolbarUtils;
import com.garnetec.core.utilities.deeplinks.UrlResolver;
import com.garnetec.core.utilities.deeplinks.handlers.ActorHandler;
import com.garnetec.core.utilities.deeplinks.handlers.BrowserHandler;
import com.garnetec.core.utilities.deeplinks.handlers.EmailHandler;
import com.garnetec.core.utilities.deeplinks.handlers.GeoHandler;
import com.garnetec.core.utilities.deeplinks.handlers.HtmlHandler;
import com.garnetec.core.utilities.deeplinks.handlers.HttpHandler;
import com.garnetec.core.utilities.deeplinks.handlers.MessengerHandler;
import com.garnetec.core.utilities.deeplinks.handlers.PhoneHandler;
import com.garnetec.core.utilities.deeplinks.handlers.PhotoHandler;
import com.garnetec.core.utilities.deeplinks.handlers.VideoHandler;
import com.garnetec.core.utilities.analytics.GoogleAnalyticsUtils;
import com.garnetec.core.utilities.exceptions.HandleGarnetecCrashUtils;
import com.garnetec.core.utilities.firebase.service.FirebaseMessageService;
import com.garnetec.core.utilities.localnotifications.LocalNotification;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import io.realm.Realm;
import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * The launcher activity and host screen: it starts the core library, shows the root actor inside
 * a navigation stack, presents modal actors as dialogs, and serves the library's intents,
 * permissions, dialogs and toasts.
 */
public class MainActivity extends AppCompatActivity implements ApplicationLifecycleManager, LocalNotificationPresenter {

    /**
     * The stack wrapper that is actually shown and that modals, links, updates and back presses go
     * to. It is the same object as realRootActor when setRootActor was given a
     * StackNavigationActor.
     */
    private BaseNavigationActor rootActor;
    /**
     * The actor passed to setRootActor. The checks for the loading screen or the empty actor test
     * this field, because rootActor is always a stack and would never match them.
     */
    private BaseNavigationActor realRootActor;
    /**
     * Set both before and after each super call, so code that runs inside super.onStart reads
     * starting and code that runs afterwards reads started.
     */
    private LifecycleState lifecycleState;
    /**
     * Kept until a root that is not the loading screen calls clearRequestedLink. A link that
     * arrives during start-up therefore survives until the configured root is set and can navigate
     * to it.
     */
    private String requestedLink;
    private Toolbar toolbar;
    private ImageView toolbarShadow;
    /**
     * Keyed by request code. A second registration with the same code replaces the first, and the
     * entry is removed when its result arrives, so each callback runs at most once.
     */
    private final Map<Integer, ExecuteWithParamsOnViewClosure<Intent, Boolean>> activityResultCallbacks = new HashMap<>();
    /**
     * Filled by requestPermission only when the permission is not yet granted, and emptied entry
     * by entry in onRequestPermissionsResult.
     */
    private final Map<Integer, ExecuteWithParamOnViewClosure<Boolean>> permissionCallbacks = new HashMap<>();
    /**
     * Wall-clock milliseconds of the last onPause. It stays 0 until the first pause, and
     * requestPinCode reads 0 as never paused, so a fresh launch asks for no PIN.
     */
    private long pausedAt;

    /**
     * After a configuration update the services that read it once re-read it, and the shown root
     * follows it: a new root class rebuilds the root, anything else is updated in place.
     */
    private final UpdateConfigurationListener updateConfigurationListener = new UpdateConfigurationListener() {
        @Override
        public void configurationUpdated(boolean success) {
            // These four services refresh before the success check, so even a failed update makes
            // them read the configuration again.
            GoogleAnalyticsUtils.getInstance().updateService();
            RateAppUtils.updateService();
            NetworkErrorHandlingUtils.getInstance().updateService();
            ExternalAppsManager.getInstance().updateService();
            // Nothing is rebuilt when the update failed, no root exists yet, initialization is
            // incomplete, or the root is the loading or empty screen.
            if (!success || realRootActor == null || !AppConfigurationManager.getInstance().getIsInitializationComplete()
                    || realRootActor instanceof InitLoadingScreenNavigationActor || realRootActor instanceof EmptyNavigationActor) {
                return;
            }
            // The comparison uses the actor that was passed in, not the stack wrapper, against the
            // current configuration.
            if (NavigationActorUtils.isActorClassChanged(realRootActor)) {
                showConfigurationRootActor();
            } else {
                // The class is unchanged here. The flag tells the root whether its own
                // configuration entry changed as well.
                rootActor.tryUpdate(NavigationActorUtils.isActorConfigurationChanged(realRootActor));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so anything that asks during creation already reads created.
        lifecycleState = LifecycleState.created;
        // The theme has to be set before super.onCreate and setContentView, so that the inflated
        // layout picks it up.
        setTheme(R.style.GarnetecBaseTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = findViewById(R.id.toolbar_main);
        toolbarShadow = findViewById(R.id.image_main_toolbar_shadow);

        // Each step needs the ones before it: the configuration reads Realm, the managers read the
        // configuration, and the managers' helpers resolve this host when they are first made.
        Context applicationContext = getApplicationContext();
        Realm.init(applicationContext);
        HandleGarnetecCrashUtils.deploy(applicationContext, CrashReportActivity.class);
        GarnetecIoC.register(ApplicationLifecycleManager.class, this);
        GarnetecIoC.register(LocalNotificationPresenter.class, this);
        GarnetecIoC.registerActorViews();
        // A second onCreate in the same process, such as one after a configuration change, keeps
        // the existing configuration and authentication instances. The user profile, messenger and
        // localization managers are initialized on each creation without such a check.
        if (!AppConfigurationManager.isInitialized()) {
            AppConfigurationManager.setupConfiguration(applicationContext);
        }
        if (!AuthenticationManager.isInitialized()) {
            AuthenticationManager.init(applicationContext);
        }
        UserProfileManager.init(applicationContext);
        MessengerRoomManager.init(applicationContext);
        LocalizationManager.init(applicationContext);
        registerProtocolHandlers();
        // getApplicationInfo().icon is the launcher icon's resource id, and it is passed to both
        // services.
        FirebaseMessageService.init(applicationContext, MainActivity.class, getApplicationInfo().icon);
        RateAppUtils.init(applicationContext, getApplicationInfo().icon);
        // This counts every onCreate, including recreations of the activity.
        RateAppUtils.updateLaunchCount();
        // Added on each creation and removed in onDestroy, so a destroyed activity leaves no
        // listener registered behind it.
        AppConfigurationManager.getInstance().addUpdateConfigurationListener(updateConfigurationListener);

        // The link is read before the loading root is set. setRootActor skips navigation for that
        // root, so the link waits in requestedLink.
        requestedLink = getRequestedLink(getIntent());
        // Start-up always begins with the loading screen, even when the configuration is already
        // initialized.
        setRootActor(new InitLoadingScreenNavigationActor());
    }

    /**
     * Maps URL schemes to handlers in UrlResolver. http and https share one instance. The
     * getInstance handlers are shared objects, while the others are made anew on each onCreate.
     */
    private void registerProtocolHandlers() {
        UrlResolver.registerProtocolHandler("actor", new ActorHandler());
        UrlResolver.registerProtocolHandler("http", HttpHandler.getInstance());
        UrlResolver.registerProtocolHandler("https", HttpHandler.getInstance());
        UrlResolver.registerProtocolHandler("browser", BrowserHandler.getInstance());
        UrlResolver.registerProtocolHandler("mailto", new EmailHandler());
        UrlResolver.registerProtocolHandler("tel", new PhoneHandler());
        UrlResolver.registerProtocolHandler("geo", GeoHandler.getInstance());
        UrlResolver.registerProtocolHandler("html", new HtmlHandler());
        UrlResolver.registerProtocolHandler("messenger", new MessengerHandler());
        UrlResolver.registerProtocolHandler("photo", new PhotoHandler());
        UrlResolver.registerProtocolHandler("video", new VideoHandler());
    }

    /**
     * The link of a push (its "link" extra) or of a VIEW intent.
     */
    @Nullable
    private String getRequestedLink(@Nullable Intent intent) {
        // A null intent yields no link.
        if (intent == null) {
            return null;
        }
        // The push extra wins: an intent that carries both the extra and a data URI uses the
        // extra.
        String link = intent.getStringExtra(FirebaseMessageService.NOTIFICATION_LINK_KEY);
        return link != null ? link : intent.getDataString();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Replacing the stored intent makes later getIntent calls return this newest one.
        super.onNewIntent(intent);
        setIntent(intent);
        String link = getRequestedLink(intent);
        // An intent without a link leaves any earlier requestedLink untouched.
        if (link != null) {
            requestedLink = link;
            // When the configured root is already shown it navigates at once. Otherwise the link
            // waits in requestedLink for the next setRootActor.
            if (rootActor != null && !(realRootActor instanceof InitLoadingScreenNavigationActor) && !(realRootActor instanceof EmptyNavigationActor)) {
                rootActor.setNavigationUrl(link);
            }
        }
    }

    @Override
    protected void onStart() {
        lifecycleState = LifecycleState.starting;
        super.onStart();
        lifecycleState = LifecycleState.started;
    }

    @Override
    protected void onResume() {
        lifecycleState = LifecycleState.resuming;
        super.onResume();
        lifecycleState = LifecycleState.resumed;
        // Both calls return early while start-up is still running, so a resume during the loading
        // screen does neither.
        updateConfiguration();
        requestPinCode();
    }

    /**
     * Back after the PIN lifetime (minutes, inferred), a user who has created a PIN unlocks the
     * app with it: the PIN screen in request mode. A valid PIN dismisses it only when the actor has
     * an on-valid closure, so it gets one with nothing more to do.
     */
    private void requestPinCode() {
        // Each of these leaves the app unlocked: it was never paused, PIN login is off or has no
        // PIN, there is no root, a start-up root is shown, a PIN screen is already presented (so
        // repeated resumes stack no second one), or too little time has passed. Example: with a
        // lifetime of 5, the limit is 300,000 ms; paused at 1,000,000 and resumed at 1,200,000
        // leaves 200,000, so there is no prompt.
        if (pausedAt == 0 || !AuthenticationManager.getInstance().getAuthByPinEnabled() || AuthenticationManager.getInstance().getPinCode() == null
                || rootActor == null || realRootActor instanceof InitLoadingScreenNavigationActor || realRootActor instanceof EmptyNavigationActor
                || rootActor.getPresentedModalActorView() instanceof PinCodeActorView
                || System.currentTimeMillis() - pausedAt < AuthenticationManager.getInstance().getPinAuthLifetime() * 60_000L) {
            return;
        }
        ActorConfiguration configuration = new ActorConfiguration();
        configuration.setName(PinCodeActor.class.getSimpleName());
        // Builds a JSON object with a single entry: the mode key mapped to the enum name
        // "request".
        configuration.setParamsString("{\"" + PinCodeActor.JSON_ACTOR_MODE_KEY + "\":\"" + PinCodeActor.ActorModes.request.name() + "\"}");
        // The cast holds because the configuration is named after PinCodeActor, so
        // getNavigationActor builds that class.
        PinCodeActor pinCodeActor = (PinCodeActor) NavigationActorUtils.getNavigationActor(configuration);
        pinCodeActor.setOnPinValidClosure(new ExecuteOnViewClosure() {
            @Override
            public void execute() {
            }
        });
        // Presented on the stack wrapper, so its view goes through the showModalViewClosure set in
        // setRootActor.
        rootActor.presentModalActor(pinCodeActor);
    }

    /**
     * Once the configured root is shown, each resume fetches configuration changes. Their result
     * is also what opens a requested link (BaseNavigationActor.onResume).
     */
    private void updateConfiguration() {
        // Skipped until the configuration exists, is complete and the configured root is shown.
        if (!AppConfigurationManager.isInitialized() || !AppConfigurationManager.getInstance().getIsInitializationComplete()
                || realRootActor instanceof InitLoadingScreenNavigationActor || realRootActor instanceof EmptyNavigationActor) {
            return;
        }
        // The three steps run one after another on a single background task, in this order, and
        // keep network and database work off the UI thread.
        ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
            @Override
            public void run() {
                LocalizationManager.checkCurrentLanguageSupported();
                AppConfigurationManager.getInstance().updateConfiguration();
                RateAppUtils.checkAndShowRateAppNotification();
            }
        });
    }

    @Override
    protected void onPause() {
        lifecycleState = LifecycleState.pausing;
        // The time is taken before super.onPause, at the start of the pause.
        pausedAt = System.currentTimeMillis();
        super.onPause();
        lifecycleState = LifecycleState.paused;
    }

    @Override
    protected void onDestroy() {
        if (AppConfigurationManager.isInitialized()) {
            // The isInitialized guard avoids calling getInstance when the configuration was never
            // set up.
            AppConfigurationManager.getInstance().removeUpdateConfigurationListener(updateConfigurationListener);
        }
        super.onDestroy();
    }

    /**
     * The root actor decides first; true from it means the press is left to the activity.
     */
    @Override
    public void onBackPressed() {
        // A root that is not a BackPressedHandler leaves the press to the activity. A handler that
        // returns false has consumed it.
        if (rootActor instanceof BackPressedHandler && !((BackPressedHandler) rootActor).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Home is back while the toolbar shows an arrow; otherwise the root (the side menu) takes it.
     */
    @Override
    public boolean onOptionsItemSelected(@Nonnull MenuItem item) {
        // With no drawer toggle, or with the toggle drawn as an arrow, the home button means back.
        // With a hamburger toggle it falls through to the root.
        if (item.getItemId() == android.R.id.home
                && (ToolbarUtils.getDrawerToggle() == null || ToolbarUtils.isIsDrawerToggleArrow())) {
            onBackPressed();
            return true;
        }
        // Menu items go to the actor that was passed in, not to the stack. Only a true result
        // stops the search before super.
        if (realRootActor instanceof OptionItemSelector && ((OptionItemSelector) realRootActor).onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Removing the entry makes the callback run once. A result whose request code is not
        // registered is ignored.
        ExecuteWithParamsOnViewClosure<Intent, Boolean> callback = activityResultCallbacks.remove(requestCode);
        if (callback != null) {
            // The flag is true only for RESULT_OK. RESULT_CANCELED and custom codes give false,
            // and data may be null either way.
            callback.execute(data, resultCode == Activity.RESULT_OK);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @Nonnull String[] permissions, @Nonnull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ExecuteWithParamOnViewClosure<Boolean> callback = permissionCallbacks.remove(requestCode);
        if (callback != null) {
            // Only the first result is read, since requestPermission asks for one permission. An
            // empty array, as from an interrupted request, counts as denied.
            callback.execute(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        }
    }

    //<editor-fold desc="ApplicationLifecycleManager">
    @Override
    public Activity getActivity() {
        return this;
    }

    @Nullable
    @Override
    public BaseNavigationActor getRootActor() {
        // Returns the stack wrapper; getRealRootActor returns the actor that was passed in.
        return rootActor;
    }

    @Nullable
    @Override
    public BaseNavigationActor getRealRootActor() {
        return realRootActor;
    }

    @Override
    public void setRootActor(@Nonnull BaseNavigationActor rootActor) {
        // No closure runs on resume.
        setRootActor(rootActor, null);
    }

    /**
     * The actor is shown inside a stack, the root that modals are presented on and links are
     * routed to. Its onNavigatedTo runs on a background thread once its view resumes; the closure
     * runs then too.
     */
    @Override
    public void setRootActor(@Nonnull final BaseNavigationActor rootActor, @Nullable final ExecuteOnViewClosure executeOnViewClosure) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A root that is already a stack is used as is; any other is wrapped, so every
                // root sits in a stack.
                final BaseNavigationActor stackActor = rootActor instanceof StackNavigationActor ? rootActor : new StackNavigationActor(rootActor);
                // Every modal of this root is shown through the fragment manager, tagged with its
                // actor's simple class name, such as "PinCodeActor".
                stackActor.showModalViewClosure = new ShowModalViewClosure() {
                    @Override
                    public void showModalView(@Nonnull final BaseNavigationActorView modalView) {
                        // Posted to the UI thread because the closure can be called from any
                        // thread. On the UI thread runOnUiThread runs it at once.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                modalView.show(getSupportFragmentManager(), modalView.getNavigationActor().getClass().getSimpleName());
                            }
                        });
                    }
                };
                // The resolved view is cast to Fragment further down, so it has to be one.
                final NavigationActorView view = DependencyResolver.resolve(stackActor);
                // Runs synchronously on the UI thread, before the view is attached. onNavigatedTo
                // comes later, on a background thread.
                stackActor.onNavigatingTo();
                view.addResumeListener(new ViewResumeListener() {
                    @Override
                    public boolean onResume() {
                        ThreadExecutorManager.getInstance().submitBackgroundThread(stackActor, new Runnable() {
                            @Override
                            public void run() {
                                stackActor.onNavigatedTo();
                            }
                        });
                        if (executeOnViewClosure != null) {
                            executeOnViewClosure.execute();
                        }
                        // updateConfiguration returns early for loading and empty roots, so only a
                        // configured root fetches changes here.
                        updateConfiguration();
                        return true;
                    }
                });
                // The link is handed over before the view is shown. Loading and empty roots skip
                // it, so it stays in requestedLink for the configured root.
                if (requestedLink != null && !(rootActor instanceof InitLoadingScreenNavigationActor) && !(rootActor instanceof EmptyNavigationActor)) {
                    stackActor.setNavigationUrl(requestedLink);
                }
                // Both fields change only after the new view is built, so until then getRootActor
                // still returns the previous root.
                MainActivity.this.realRootActor = rootActor;
                MainActivity.this.rootActor = stackActor;

                // The toolbar state of the previous root goes with it; the new root's views show
                // the toolbar again when they set it.
                ToolbarUtils.clearToolbarValues();
                ToolbarUtils.setCurrentInternalToolbar(toolbar);
                ToolbarUtils.setCurrentToolbarShadow(toolbarShadow);
                toolbar.setTitle("");
                toolbar.setVisibility(View.GONE);
                toolbarShadow.setVisibility(View.GONE);
                // The toolbar becomes the action bar only after it has been reset, so the menu and
                // the home button of the new root act on a clean bar.
                setSupportActionBar(toolbar);

                // commitAllowingStateLoss lets the replacement happen even after
                // onSaveInstanceState, for example for a root set from a background callback while
                // paused. The fragment state is then not saved.
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.frame_main_content, (Fragment) view)
                        .commitAllowingStateLoss();
            }
        });
    }

    @Override
    public void showConfigurationRootActor() {
        showConfigurationRootActor(null);
    }

    /**
     * The configured root once initialization is complete, else the loading screen that sets up
     * the configuration again.
     */
    @Override
    public void showConfigurationRootActor(@Nullable ExecuteOnViewClosure executeOnViewClosure) {
        // While initialization is incomplete the configuration is treated as null, which leads to
        // the loading screen.
        AppConfiguration configuration = AppConfigurationManager.getInstance().getIsInitializationComplete()
                ? AppConfigurationManager.getInstance().getCurrentConfiguration() : null;
        // The configured root is built from the configuration's root actor id.
        BaseNavigationActor actor = configuration != null
                ? NavigationActorUtils.getNavigationActor(configuration.getRootActorId())
                : new InitLoadingScreenNavigationActor();
        setRootActor(actor, executeOnViewClosure);
    }

    @Override
    public LifecycleState getLifecycleState() {
        return lifecycleState;
    }

    @Override
    public void startIntent(@Nonnull final Intent intent, @Nullable final String chooser) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A non-null chooser wraps the intent in a chooser with that title, so the user
                // picks the app each time.
                startActivity(chooser == null ? intent : Intent.createChooser(intent, chooser));
            }
        });
    }

    @Override
    public void startIntentForResult(@Nonnull Intent intent, int requestCode, @Nonnull ExecuteWithParamsOnViewClosure<Intent, Boolean> callback) {
        startIntentForResult(intent, requestCode, callback, null);
    }

    @Override
    public void startIntentForResult(@Nonnull final Intent intent, final int requestCode, @Nonnull ExecuteWithParamsOnViewClosure<Intent, Boolean> callback, @Nullable final String chooser) {
        // The callback is stored before the launch is posted, so a result never returns before its
        // callback is in place.
        activityResultCallbacks.put(requestCode, callback);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                startActivityForResult(chooser == null ? intent : Intent.createChooser(intent, chooser), requestCode);
            }
        });
    }

    /**
     * Granted at once, or asked for; the explanation is shown first when the system advises it.
     */
    @Override
    public void requestPermission(@Nullable final String explain, @Nonnull final String permission, final int requestCode, @Nonnull ExecuteWithParamOnViewClosure<Boolean> permissionCallback) {
        // When the permission is already granted, the callback runs at once on the caller's thread
        // and nothing is stored.
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            permissionCallback.execute(true);
            return;
        }
        permissionCallbacks.put(requestCode, permissionCallback);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The explanation appears only when a text is given and the system advises it. The
                // dialog cannot be cancelled, so the request follows only its OK button.
                if (explain != null && ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this, permission)) {
                    new AlertDialog.Builder(MainActivity.this)
                            .setMessage(explain)
                            .setCancelable(false)
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ActivityCompat.requestPermissions(MainActivity.this, new String[]{permission}, requestCode);
                                }
                            })
                            .show();
                } else {
                    ActivityCompat.requestPermissions(MainActivity.this, new String[]{permission}, requestCode);
                }
            }
        });
    }

    @Override
    public void awaitActivityResult(int requestCode, @Nonnull ExecuteWithParamsOnViewClosure<Intent, Boolean> resultCallback) {
        // Only registers the callback, for an activity that was started elsewhere with this
        // request code.
        activityResultCallbacks.put(requestCode, resultCallback);
    }

    /**
     * The loading screen's root opens no link, so its clearing leaves the link for the configured root.
     */
    @Override
    public void clearRequestedLink() {
        // Example: the loading root calls this and the link is kept; the configured root calls it
        // later and the link is dropped.
        if (!(realRootActor instanceof InitLoadingScreenNavigationActor)) {
            requestedLink = null;
        }
    }

    @Override
    public void showToastMessage(@Nonnull String message) {
        showToastMessage(message, null);
    }

    @Override
    public void showToastMessage(@Nonnull final String message, final Integer duration) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null duration falls back to Toast.LENGTH_SHORT.
                Toast.makeText(MainActivity.this, message, duration != null ? duration : Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void showError(@Nullable String title, @Nullable String message, @Nullable String buttonPositiveText,
                          @Nullable String buttonNegativeText, @Nullable ErrorDialogButtonClosure buttonsClosure) {
        // The short form is cancelable and does not close the activity.
        showError(title, message, buttonPositiveText, buttonNegativeText, true, false, buttonsClosure);
    }

    /**
     * A null button text leaves that button out. Cancelling counts as the negative button, and
     * finishActivity closes the activity after it.
     */
    @Override
    public void showError(@Nullable final String title, @Nullable final String message, @Nullable final String buttonPositiveText,
                          @Nullable final String buttonNegativeText, final boolean cancelable, final boolean finishActivity,
                          @Nullable final ErrorDialogButtonClosure buttonsClosure) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Shared by the negative button and by cancelling, so both call onNegative and
                // both honour finishActivity.
                final DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (buttonsClosure != null) {
                            buttonsClosure.onNegative();
                        }
                        if (finishActivity) {
                            finish();
                        }
                    }
                };
                // Null titles and messages are passed to the builder as they are.
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this)
                        .setTitle(title)
                        .setMessage(message)
                        .setCancelable(cancelable)
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                            }
                        });
                // With both texts null the dialog has no buttons and can be left only by
                // cancelling, when that is allowed.
                if (buttonPositiveText != null) {
                    builder.setPositiveButton(buttonPositiveText, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (buttonsClosure != null) {
                                buttonsClosure.onPositive();
                            }
                        }
                    });
                }
                if (buttonNegativeText != null) {
                    builder.setNegativeButton(buttonNegativeText, negativeListener);
                }
                builder.show();
            }
        });
    }

    /**
     * As NetworkErrorHandlingUtils calls it: the report text (null: no report) comes before the
     * repeat (positive) and close (negative) buttons; it replaces the message and adds a Report button.
     */
    @Override
    public void showNetworkError(@Nullable final String title, @Nullable final String message, @Nullable final String reportText,
                                 @Nullable final String buttonPositiveText, @Nullable final String buttonNegativeText,
                                 @Nullable final ErrorDialogWithReportButtonClosure buttonsClosure) {
        // The localized button text is read on the caller's thread before the dialog is posted.
        final String buttonReportText = reportText != null ? LocalizationManager.getCoreLocalizedString("Alert", "ReportButton") : null;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this)
                        .setTitle(title)
                        .setMessage(reportText != null ? reportText : message)
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                if (buttonsClosure != null) {
                                    buttonsClosure.onNegative();
                                }
                            }
                        });
                if (buttonPositiveText != null) {
                    builder.setPositiveButton(buttonPositiveText, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (buttonsClosure != null) {
                                buttonsClosure.onPositive();
                            }
                        }
                    });
                }
                if (buttonNegativeText != null) {
                    builder.setNegativeButton(buttonNegativeText, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (buttonsClosure != null) {
                                buttonsClosure.onNegative();
                            }
                        }
                    });
                }
                if (buttonReportText != null) {
                    // The listener is left null here because a builder listener dismisses the
                    // dialog. getButton returns the button only after show() has created it, and
                    // its own listener then replaces the click behaviour.
                    builder.setNeutralButton(buttonReportText, null);
                }
                AlertDialog dialog = builder.show();
                if (buttonReportText != null) {
                    // Reporting leaves the dialog open: the failed requests still wait for Try again or Close.
                    dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (buttonsClosure != null) {
                                buttonsClosure.onReport();
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public void setShortcutBadgesCount(int count) {
        ShortcutBadger.applyCount(getApplicationContext(), count);
    }

    @Override
    public ResolveInfo resolveActivity(Intent intent) {
        // MATCH_DEFAULT_ONLY limits the search to activities with CATEGORY_DEFAULT, which are the
        // ones an implicit startActivity can reach. The result is null when none matches.
        return getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
    }

    /**
     * The key from the application's meta-data "com.google.android.geo.API_KEY", if set.
     */
    @Override
    public String getGoogleApiKey() {
        try {
            // NameNotFoundException would mean the app's own package could not be found. Absent
            // meta-data also yields null.
            Bundle metaData = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData != null ? metaData.getString("com.google.android.geo.API_KEY") : null;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    @Override
    public void showLanguagePicker(List<Language> applicationLanguages, ExecuteWithParamOnViewClosure<String> languageCallback) {
        // The short form allows leaving the picker without a choice.
        showLanguagePicker(applicationLanguages, true, languageCallback);
    }

    /**
     * Always calls back: with the chosen code, or with null when the picker may be left without a
     * choice (offerOtherChoice) and is.
     */
    @Override
    public void showLanguagePicker(final List<Language> applicationLanguages, final boolean offerOtherChoice, final ExecuteWithParamOnViewClosure<String> languageCallback) {
        // The titles are built on the caller's thread, in list order, so the tapped index maps
        // straight back to its language.
        final String[] titles = new String[applicationLanguages.size()];
        for (int i = 0; i < applicationLanguages.size(); i++) {
            titles[i] = applicationLanguages.get(i).getTitle();
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(MainActivity.this)
                        .setTitle(InitLoadingScreenNavigationActorView.SELECT_LANGUAGE_TITLE)
                        .setCancelable(offerOtherChoice)
                        .setItems(titles, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Example: tapping the second title passes
                                // applicationLanguages.get(1).getCode().
                                languageCallback.execute(applicationLanguages.get(which).getCode());
                            }
                        })
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                languageCallback.execute(null);
                            }
                        })
                        .show();
            }
        });
    }
    //</editor-fold>

    /**
     * The banner made by LocalNotificationManager goes over the top of the screen; it removes
     * itself when closed.
     */
    @Override
    public void showLocalNotification(final LocalNotification localNotification) {
        // A notification without a view shows nothing.
        View notificationView = localNotification.getView();
        if (notificationView == null) {
            return;
        }
        // android.R.id.content is the frame that holds the activity's layout. A child added last
        // is drawn over it, and Gravity.TOP pins the banner to the top edge.
        ViewGroup content = findViewById(android.R.id.content);
        content.addView(notificationView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }
}
