/*
 * Stand-in for com.zhihu.matisse.Matisse of the Matisse picker (com.zhihu.android:matisse), which
 * no registry here serves. Written from the project's callers (AttachmentsManager, ImagePicker)
 * and its picker activity (com.garnetec.core.utilities.MatissePickerActivity), not from the
 * library's code.
 */
package com.zhihu.matisse;

import android.content.Intent;
import android.net.Uri;

import java.util.List;

public final class Matisse {
    /**
     * The extra of a picker's result intent that holds the picked URIs.
     */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";

    private Matisse() {
    }

    /**
     * The URIs a picker returned in its result intent, or null when the intent holds none
     * (e.g. it came from the camera).
     */
    public static List<Uri> obtainResult(Intent data) {
        return data.getParcelableArrayListExtra(EXTRA_RESULT_SELECTION);
    }
}
