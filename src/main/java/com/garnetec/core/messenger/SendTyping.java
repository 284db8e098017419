package com.garnetec.core.messenger;

import com.google.gson.annotations.SerializedName;

/**
 * The payload of a "sendTyping" socket frame: who types in which room. type is
 * MessengerEnums.TYPING or NOT_TYPING.
 */
public class SendTyping {

    @SerializedName("roomID")
    private String roomId;

    @SerializedName("userID")
    private int userId;

    @MessengerEnums.TypingStatus
    private int type;

    public String getRoomId() {
        return roomId;
    }

    public int getUserId() {
        return userId;
    }

    @MessengerEnums.TypingStatus
    public int getType() {
        return type;
    }
}
