/*
 * Contract for building attachment preview views into a given LinearLayout, with rounding chosen
 * per top corner or for one side; either variant may return null.
 */
package com.garnetec.core.attachments;

import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

import javax.annotation.Nullable;

public interface AttachmentsShowing {
    @Nullable
    List<View> getAttachImageViews(final LinearLayout parentLinearLayout,
                                   final Boolean leftTopRoundCorners,
                                   final Boolean rightTopRoundCorners);
    @Nullable
    List<View> getAttachImageViews(final LinearLayout parentLinearLayout,
                                   final Boolean leftSideRoundCorners);
}
