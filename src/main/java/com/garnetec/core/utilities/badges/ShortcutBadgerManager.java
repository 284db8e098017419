/*
 * Asks the server for the user's badge count and puts it on the launcher icon; nothing is kept
 * between calls.
 */
package com.garnetec.core.utilities.badges;

import android.content.Context;

import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.mvna.interfaces.ApplicationLifecycleManager;
import com.garnetec.core.sal.GarnetecServiceClient;
import com.garnetec.core.sal.RequestListener;
import com.garnetec.core.sal.dto.RestServiceRequestResult;
import com.garnetec.core.utilities.GarnetecLogger;

import javax.annotation.Nonnull;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * Sets the launcher icon badge to the count the server keeps for the user (users/badgesCount, a
 * plain integer body).
 */
public class ShortcutBadgerManager {
    public static final String TAG = ShortcutBadgerManager.class.getSimpleName();

    private static ShortcutBadgerManager instance;

    /**
     * Created on the first call and reused after.
     */
    public static ShortcutBadgerManager getInstance() {
        if (instance == null) {
            instance = new ShortcutBadgerManager();
        }
        return instance;
    }

    public void updateFromApi() {
        AuthenticationManager.getInstance().sendRequestWithGarnetecSession(GarnetecServiceClient.getBadgesCountRequest(), new RequestListener() {
            @Override
            public void requestResult(@Nonnull String endpoint, @Nonnull RestServiceRequestResult result) {
                // A failed request leaves the icon badge as it was.
                if (result.getSuccess()) {
                    try {
                        // Whitespace is trimmed first, so a body of " 5\n" gives 5; a body that is
                        // not an integer throws and is logged.
                        int count = Integer.parseInt(result.getResponse().trim());
                        // Any exception while getting the context or applying the count is logged
                        // and leaves the badge unchanged.
                        Context context = GarnetecIoC.resolve(ApplicationLifecycleManager.class).getActivity();
                        ShortcutBadger.applyCount(context.getApplicationContext(), count);
                    } catch (Exception ex) {
                        GarnetecLogger.logError(TAG, ex);
                    }
                }
            }
        });
    }
}
