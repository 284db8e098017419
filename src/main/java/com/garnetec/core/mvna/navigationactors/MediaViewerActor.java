/*
 * Backs a media viewer over a list of file attachments. initParams parses the "attachments" JSON
 * array into FileAttachment objects and reads an optional "startIndex". getStartIndex supplies 0
 * when none was given. The panel colors come from a resource background and a white foreground.
 */
package com.garnetec.core.mvna.navigationactors;

import android.app.Activity;
import android.graphics.Color;

import com.garnetec.core.R;
import com.garnetec.core.attachments.dto.FileAttachment;
import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.mvna.interfaces.ApplicationLifecycleManager;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.utilities.GarnetecLogger;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;

public class MediaViewerActor extends BaseNavigationActor {
    public static final String JSON_ATTACHMENTS_KEY = "attachments";
    public static final String JSON_START_INDEX_KEY = "startIndex";
    private static final String TAG = MediaViewerActor.class.getSimpleName();
    private LinkedList<FileAttachment> attachmentList = new LinkedList<>();
    private Integer startIndex;

    @Override
    protected boolean initParams() {
        boolean isInitializedSuccessfully = super.initParams();
        if (jsonDictionary.containsKey(JSON_ATTACHMENTS_KEY)) {
            try {
                // Bad JSON is logged and the list stays empty. A JSON null, however, makes Gson
                // return null, which replaces the empty list.
                attachmentList = new Gson().fromJson(jsonDictionary.get(JSON_ATTACHMENTS_KEY), new TypeToken<LinkedList<FileAttachment>>() {
                }.getType());
            } catch (Exception e) {
                GarnetecLogger.logError(TAG, e);
            }
        }
        if (jsonDictionary.containsKey(JSON_START_INDEX_KEY)) {
            // This parse is not guarded, so a value such as "2.0" or "x" throws
            // NumberFormatException out of initParams.
            setStartIndex(Integer.valueOf(jsonDictionary.get(JSON_START_INDEX_KEY)));
        }
        return isInitializedSuccessfully;
    }

    @Nonnull
    public Integer getStartIndex() {
        if(startIndex == null) {
            startIndex = 0;
        }
        return startIndex;
    }

    private void setStartIndex(Integer startIndex) {
        this.startIndex = startIndex;
    }

    public List<FileAttachment> getAttachmentList() {
        return attachmentList;
    }

    @Override
    @Nonnull
    public int getPanelBackgroundColor() {
        // This needs a current activity from the lifecycle manager to reach the color resources.
        Activity activity = GarnetecIoC.resolve(ApplicationLifecycleManager.class).getActivity();
        return activity.getResources().getColor(R.color.pva_text_background_color);
    }

    @Override
    @Nonnull
    public int getPanelForegroundColor() {
        return Color.WHITE;
    }
}
