package com.garnetec.core.utilities.badges;

import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.sal.GarnetecServiceClient;
import com.garnetec.core.sal.RequestListener;
import com.garnetec.core.sal.dto.RestServiceRequestResult;
import com.garnetec.core.utilities.GarnetecLogger;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.annotation.Nonnull;

/**
 * Counts the messenger rooms that have unread messages. The server lists them at start
 * (messenger/rooms/unread: a JSON array of room ids); new messages add a room and opening a
 * room removes it. Every badge of type "messenger" shows the count.
 */
public class MessengerBadgeManager {
    public static final String TAG = MessengerBadgeManager.class.getSimpleName();

    private static final String BADGES_TYPE = "messenger";

    private static MessengerBadgeManager instance;

    private final Set<String> roomsWithNotReadMessages = new CopyOnWriteArraySet<>();

    public static MessengerBadgeManager getInstance() {
        if (instance == null) {
            instance = new MessengerBadgeManager();
        }
        return instance;
    }

    /**
     * Replaces the rooms with the server's list. A failed request keeps the rooms known so far.
     */
    public void update() {
        AuthenticationManager.getInstance().sendRequestWithGarnetecSession(GarnetecServiceClient.createUnreadRoomsRequest(), new RequestListener() {
            @Override
            public void requestResult(@Nonnull String endpoint, @Nonnull RestServiceRequestResult result) {
                if (result.getSuccess()) {
                    try {
                        List<String> roomIds = new Gson().fromJson(result.getResponse(), new TypeToken<List<String>>() {
                        }.getType());
                        roomsWithNotReadMessages.clear();
                        if (roomIds != null) {
                            roomsWithNotReadMessages.addAll(roomIds);
                        }
                        updateBadges();
                    } catch (Exception ex) {
                        GarnetecLogger.logError(TAG, ex);
                    }
                }
            }
        });
    }

    public void addRoomWithNotReadMessages(@Nonnull String roomId) {
        if (roomsWithNotReadMessages.add(roomId)) {
            updateBadges();
        }
    }

    public void removeRoomWithNotReadMessages(@Nonnull String roomId) {
        if (roomsWithNotReadMessages.remove(roomId)) {
            updateBadges();
        }
    }

    public void clear() {
        roomsWithNotReadMessages.clear();
        updateBadges();
    }

    private void updateBadges() {
        int count = roomsWithNotReadMessages.size();
        for (Badges badge : BadgesManager.getInstance().getBadges(BADGES_TYPE)) {
            BadgesManager.getInstance().setBadgeValue(badge.getBadgeId(), count);
        }
    }
}
