package com.garnetec.core.utilities.localnotifications;

import android.view.View;
import android.view.ViewGroup;

import com.garnetec.core.utilities.deeplinks.UrlResolver;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * An in-app banner: who it is from, a title, a subtitle and the link that a tap opens.
 * LocalNotificationManager makes its view; the close button and a timeout remove it.
 */
public class LocalNotification {

    private String notificationId;
    private Integer userProfileId;
    private String title;
    private String subtitle;
    private String url;

    private View view;

    private LocalNotification() {
    }

    @Nullable
    public Integer getUserProfileId() {
        return userProfileId;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The banner's view, for the LocalNotificationPresenter to place.
     */
    @Nullable
    public View getView() {
        return view;
    }

    void setView(@Nullable View view) {
        this.view = view;
    }

    /**
     * Closes the banner and opens its link.
     */
    public void openUrl() {
        close();
        if (url != null && !url.isEmpty()) {
            UrlResolver.openUrl(url);
        }
    }

    /**
     * Removes the banner from the screen. Closing it again does nothing.
     */
    public void close() {
        final View shownView = view;
        if (shownView == null) {
            return;
        }
        view = null;
        shownView.post(new Runnable() {
            @Override
            public void run() {
                if (shownView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) shownView.getParent()).removeView(shownView);
                }
            }
        });
    }

    public static class Builder {
        private final LocalNotification notification = new LocalNotification();

        public Builder setNotificationId(String notificationId) {
            notification.notificationId = notificationId;
            return this;
        }

        public Builder setUserProfileId(Integer userProfileId) {
            notification.userProfileId = userProfileId;
            return this;
        }

        public Builder setTitle(String title) {
            notification.title = title;
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            notification.subtitle = subtitle;
            return this;
        }

        public Builder setUrl(String url) {
            notification.url = url;
            return this;
        }

        @Nonnull
        public LocalNotification build() {
            return notification;
        }
    }
}
