package com.garnetec.core.utilities.localnotifications;

import android.app.Activity;
import android.net.Uri;

import com.garnetec.core.R;
import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.databinding.LocalNotificationLayoutBinding;
import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.mvna.interfaces.LocalNotificationPresenter;
import com.garnetec.core.utilities.GarnetecLogger;

import javax.annotation.Nonnull;

/**
 * Shows in-app banners (local_notification_layout) through the registered
 * LocalNotificationPresenter: the banner's view is made here on the presenter's activity, the
 * presenter places it, and it closes itself after SHOW_DURATION_MS unless closed before. A newer
 * banner replaces the one shown.
 */
public class LocalNotificationManager {
    private static final String TAG = LocalNotificationManager.class.getSimpleName();

    private static final long SHOW_DURATION_MS = 5000;

    private static LocalNotification shownNotification;

    public static void showNotification(@Nonnull final LocalNotification localNotification) {
        final LocalNotificationPresenter presenter = GarnetecIoC.resolve(LocalNotificationPresenter.class);
        final Activity activity = presenter != null ? presenter.getActivity() : null;
        if (activity == null) {
            GarnetecLogger.logError(TAG, "No presenter for local notifications");
            return;
        }
        // The sender's profile may be loaded from the server, so it is read on the calling thread.
        final Uri photoUri = localNotification.getUserProfileId() != null
                ? UserProfileManager.getInstance().getUserProfilePhotoUri(
                        UserProfileManager.getInstance().getUserProfile(localNotification.getUserProfileId()),
                        activity.getResources().getDimensionPixelSize(R.dimen.loading_small_user_avatar_size))
                : null;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LocalNotificationLayoutBinding binding = LocalNotificationLayoutBinding.inflate(activity.getLayoutInflater());
                binding.setLocalNotification(localNotification);
                if (photoUri != null) {
                    binding.notificationImage.setImageURI(photoUri);
                }
                binding.executePendingBindings();
                localNotification.setView(binding.getRoot());

                if (shownNotification != null) {
                    shownNotification.close();
                }
                shownNotification = localNotification;
                presenter.showLocalNotification(localNotification);
                binding.getRoot().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        localNotification.close();
                    }
                }, SHOW_DURATION_MS);
            }
        });
    }
}
