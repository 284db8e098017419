/*
 * Replaces the process-wide default uncaught-exception handler with one that, on a crash, starts
 * the given activity class in a new task with an "uncaughtException" extra, then passes the
 * exception on to the handler it replaced. The replaced handler and the ignored cause class are
 * static, so every instance shares them.
 */
package com.garnetec.core.utilities.exceptions;

import android.content.Context;
import android.content.Intent;

public class HandleGarnetecCrashUtils implements Thread.UncaughtExceptionHandler {

    private static Class<?> ignoreErrorClass;
    private static Thread.UncaughtExceptionHandler firebaseExceptionHandler;

    private final Context context;
    Class<?> intentClass;

    private HandleGarnetecCrashUtils(Context context, Class<?> intentClass) {
        this.context = context;
        this.intentClass = intentClass;
    }

    public static void deploy(Context context, Class<?> intentClass) {
        Thread.UncaughtExceptionHandler exceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        // Comparing exact classes makes a second deploy return early, so the saved previous
        // handler is not overwritten with an instance of this class.
        if (exceptionHandler.getClass() == HandleGarnetecCrashUtils.class) {
            return;
        }

        firebaseExceptionHandler = exceptionHandler;
        Thread.setDefaultUncaughtExceptionHandler(new HandleGarnetecCrashUtils(context, intentClass));
    }

    public static void setIgnoreErrorClass(Class<?> ignoreErrorClass) {
        HandleGarnetecCrashUtils.ignoreErrorClass = ignoreErrorClass;
    }

    public static void throwManagerException(String managerName) {
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // The crash is dropped, with no activity and no previous handler, only when
        // the cause's class is ignoreErrorClass or a subtype of it. The exception's own class is
        // never checked.
        if (ignoreErrorClass != null && e.getCause() != null
                && ignoreErrorClass.isAssignableFrom(e.getCause().getClass())) {
            return;
        }

        Intent intent = new Intent(context, intentClass);
        intent.putExtra("uncaughtException", "Unexpected Error occurred.");
        // The context may not be an activity, and starting an activity from a non-activity context
        // needs FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

        firebaseExceptionHandler.uncaughtException(t, e);
    }
}
