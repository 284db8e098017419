package com.garnetec.core.utilities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.zhihu.matisse.Matisse;

import java.util.ArrayList;

/**
 * Picker for attachments: lets the user pick images (and videos with the "supportVideo" extra)
 * through the system content picker, at most "selectAttachCount" of them, and returns the picked
 * URIs in the result extra that Matisse.obtainResult reads.
 */
public class MatissePickerActivity extends Activity {
    private static final int PICK_REQUEST_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
            pickIntent.addCategory(Intent.CATEGORY_OPENABLE);
            if (getIntent().getBooleanExtra("supportVideo", false)) {
                pickIntent.setType("*/*");
                pickIntent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
            } else {
                pickIntent.setType("image/*");
            }
            pickIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra("selectAttachCount", 1) > 1);
            startActivityForResult(pickIntent, PICK_REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_REQUEST_CODE) {
            return;
        }
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ArrayList<Uri> pickedUris = new ArrayList<>();
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                pickedUris.add(data.getClipData().getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            pickedUris.add(data.getData());
        }
        // Picks beyond the allowed count are dropped; a count of 0 or less allows none.
        int maxCount = Math.max(0, getIntent().getIntExtra("selectAttachCount", 1));
        while (pickedUris.size() > maxCount) {
            pickedUris.remove(pickedUris.size() - 1);
        }
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(Matisse.EXTRA_RESULT_SELECTION, pickedUris));
        finish();
    }
}
