/*
 * Callbacks for the positive and negative buttons of an error dialog, as passed to showError.
 */
package com.garnetec.core.mvna.interfaces;

public interface ErrorDialogButtonClosure {

    void onPositive();

    void onNegative();
}
