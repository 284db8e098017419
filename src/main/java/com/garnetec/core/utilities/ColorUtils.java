/*
 * Static helpers that turn colour strings into Android ARGB ints, derive new colours by scaling
 * channels or alpha, and test brightness. parseColor takes strings; the other methods work on
 * packed ints through android.graphics.Color.
 */
package com.garnetec.core.utilities;

import android.graphics.Color;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nonnull;

public class ColorUtils {

    public ColorUtils() {
    }

    private final static String TAG = "ColorUtils";

    /**
     * One Matcher is created on the first parseColor call and reset for each later input, so this
     * state is shared across calls.
     */
    private static Matcher colorMatcher;

    public static int parseColor(@Nonnull String colorCode, int defaultColor) {
        try {
            // Support 3 character hex color codes

            if (colorMatcher == null) {
                // matches() needs the whole string, so only "#" plus exactly three word characters
                // is expanded, e.g. "#F0A" becomes "#FF00AA"; any other string goes straight to
                // Color.parseColor.
                colorMatcher = Pattern.compile("#(\\w{3})").matcher(colorCode);
            } else {
                colorMatcher.reset(colorCode);
            }

            if (colorMatcher.matches()) {
                StringBuilder newValue = new StringBuilder("#");

                for (int i = 0; i < 3; i++) {
                    newValue.append(colorMatcher.group(1).charAt(i)).append(colorMatcher.group(1).charAt(i));
                }

                return Color.parseColor(newValue.toString());
            } else {

                return Color.parseColor(colorCode);
            }
        } catch (Exception e) {
            // Color.parseColor throws on an unknown format; the exception is logged and
            // defaultColor is returned.
            GarnetecLogger.logError(TAG, e);
        }

        return defaultColor;
    }

    public static int parseColor(@Nonnull String colorCode) {
        // A failed parse gives 0, which is transparent black.
        return parseColor(colorCode, 0);
    }

    public static int manipulateColor(@Nonnull int color, @Nonnull float factor) {

        int a = Color.alpha(color);
        // Scales red, green and blue but not alpha, capping at 255: factor 1.5 turns red 200 into
        // 255, and factor 0.5 turns it into 100.
        int r = Math.round(Color.red(color) * factor);
        int g = Math.round(Color.green(color) * factor);
        int b = Math.round(Color.blue(color) * factor);

        return Color.argb(a, Math.min(r, 255), Math.min(g, 255), Math.min(b, 255));

    }

    public static int adjustAlpha(int color, float factor) {

        // Multiplies the current alpha, so 255 with factor 0.5 gives 128 after rounding; setAlpha
        // below instead sets alpha to a 0 to 1 fraction of 255.
        int alpha = Math.round(Color.alpha(color) * factor);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);

        return Color.argb(alpha, red, green, blue);
    }

    public static int setAlpha(int color, float alpha) {

        int a = Math.round(alpha * 255);
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);

        return Color.argb(a, r, g, b);

    }

    public static boolean isBrightColor(int color) {

        boolean result;

        // darkness is one minus the weighted luminance. White gives 0 (bright); pure red gives 1 − 0.299
        // = 0.701 (dark).
        double darkness = 1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;

        // The cut is at one half: mid grey 128,128,128 gives a darkness of about 0.498 and counts
        // as bright.
        if (darkness < 0.5) {
            // It's a light color
            result = true;
        } else {
            // It's a dark color
            result = false;
        }

        return result;

    }

}
