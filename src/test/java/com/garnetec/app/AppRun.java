package com.garnetec.app;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.garnetec.core.mvna.interfaces.UrlOpenController;
import com.garnetec.core.mvna.navigationactors.InitLoadingScreenNavigationActor;
import com.garnetec.core.utilities.deeplinks.UrlResolver;
import com.garnetec.stubs.backend.BackendServer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/** Starts the back-end stand-in and the launcher activity, and lets the start-up flow run to the configured root screen. */
final class AppRun {
    /** The port that assets/config.json names. */
    static final int BACKEND_PORT = 18080;
    private static BackendServer server;
    private static org.robolectric.android.controller.ActivityController<MainActivity> controller;

    static MainActivity start() throws java.io.IOException {
        server();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        waitFor(() -> activity.getRealRootActor() != null
                && !(activity.getRealRootActor() instanceof InitLoadingScreenNavigationActor));
        if (activity.getRealRootActor() instanceof UrlOpenController) { // until then an earlier test's root would take links
            waitFor(() -> UrlResolver.getCurrentOpenController() == activity.getRealRootActor());
        }
        return activity;
    }

    /** The back-end stand-in, started on the configured port once per JVM. */
    static BackendServer server() throws java.io.IOException {
        if (server == null) {
            java.security.Security.addProvider(new com.garnetec.stubs.device.AndroidKeyStoreStandIn()); // the device's keystore, installed at process start
            server = BackendServer.start(BACKEND_PORT);
        }
        return server;
    }

    /** Closes the last started launcher activity, as the system does with a screen that is gone. */
    static void finishActivity() {
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper while the app's background threads work, until the condition holds. */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; the screen shows "
                        + (controller == null ? "nothing" : visibleTexts(controller.get().getWindow().getDecorView())));
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a link the way content and pushes do, and lets the app follow it. */
    static void openUrl(String url) {
        com.garnetec.core.utilities.deeplinks.UrlResolver.openUrl(url);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the screen shows the text. */
    static void waitForText(MainActivity activity, String text) {
        waitFor(() -> visibleTexts(activity.getWindow().getDecorView()).contains(text));
    }

    /** Waits for the shown view whose text is the given one and taps it (or its nearest clickable parent). */
    static void clickText(View root, String text) {
        try {
            waitFor(() -> findText(root, text) != null);
        } catch (AssertionError e) {
            throw new AssertionError("no view shows " + text + " in " + visibleTexts(root));
        }
        View view = findText(root, text);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for a shown toolbar whose options menu has the item (menus are built after the screen), and selects the item. */
    static void menuAction(View root, int itemId) {
        waitFor(() -> toolbarWith(root, itemId) != null);
        toolbarWith(root, itemId).getMenu().performIdentifierAction(itemId, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown toolbar whose options menu has the item, or null. */
    static Toolbar toolbarWith(View root, int itemId) {
        return find(root, Toolbar.class).stream().filter(t -> t.getMenu().findItem(itemId) != null).findFirst().orElse(null);
    }

    static View findText(View view, String text) {
        if (view.isShown() && view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown views of a class, in layout order. */
    static <T extends View> List<T> find(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (view.isShown() && type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }

    static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
