/*
 * Callback for a view's dismiss event, answered with a boolean result.
 */
package com.garnetec.core.mvna.interfaces;

public interface ViewDismissListener {

    boolean onDismiss();
}
