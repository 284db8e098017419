/*
 * Builds styled text from a Context, and separately exposes a prepared copy that may be null.
 */
package com.garnetec.core.mvna.interfaces;

import android.content.Context;
import android.text.SpannableString;

import javax.annotation.Nullable;

public interface GeneratedSpannableTextShowing {

    SpannableString generatePreparedText(Context context);

    @Nullable
    SpannableString getPreparedText();
}
