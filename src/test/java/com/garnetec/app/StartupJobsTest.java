package com.garnetec.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.garnetec.core.utilities.exceptions.HandleGarnetecCrashUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Start-up, crash report, language, live update, push and back-end selection, run from the launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class StartupJobsTest {
    /** Issue 9 job 7: an uncaught exception on the main thread opens the crash report; its button closes it. */
    @Test
    public void uncaughtExceptionOpensCrashReport() throws Exception {
        // The platform's last handler ends the process (Crashlytics calls System.exit without one): a recorder stands for it, and
        // the crash handler, installed once per JVM with an earlier test's context, is installed anew by this start.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Field previous = HandleGarnetecCrashUtils.class.getDeclaredField("firebaseExceptionHandler");
        previous.setAccessible(true);
        Object previousBefore = previous.get(null);
        List<Throwable> passedOn = new ArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> passedOn.add(e));
        try {
            MainActivity activity = AppRun.start();
            IllegalStateException crash = new IllegalStateException("test crash");
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Looper.getMainLooper().getThread(), crash);
            assertEquals(List.of(crash), passedOn);
            Intent intent = shadowOf(activity.getApplication()).getNextStartedActivity();
            assertEquals(CrashReportActivity.class.getName(), intent.getComponent().getClassName());
            CrashReportActivity report = Robolectric.buildActivity(CrashReportActivity.class, intent).setup().get();
            AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Something went wrong", shadowOf(alert).getMessage().toString());
            assertEquals("Close", alert.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
            alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(report.isFinishing());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
            previous.set(null, previousBefore);
        }
    }
}
