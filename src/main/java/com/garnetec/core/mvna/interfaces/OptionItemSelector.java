/*
 * Receives a selected menu item and answers with a boolean result.
 */
package com.garnetec.core.mvna.interfaces;

import android.view.MenuItem;

import javax.annotation.Nonnull;

public interface OptionItemSelector {

    @Nonnull
    boolean onOptionsItemSelected(@Nonnull final MenuItem item);
}
