/*
 * Adds a report-button callback to the two error-dialog buttons, as used by showNetworkError.
 */
package com.garnetec.core.mvna.interfaces;

public interface ErrorDialogWithReportButtonClosure {

    void onPositive();

    void onNegative();

    void onReport();
}
