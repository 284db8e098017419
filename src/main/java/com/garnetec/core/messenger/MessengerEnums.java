/*
 * Holds the string and int constants of the socket messenger protocol: event names, member-change
 * codes, typing states and outgoing message states. The four nested annotations carry no values
 * and are kept only in source, so they tag parameters, as SocketJsonUtils does with EventType and
 * TypingStatus, without any check at runtime.
 */
package com.garnetec.core.messenger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MessengerEnums {

    /**
     * Event names go under the "event" key of each frame built by SocketJsonUtils.makeJson.
     */
    public static final String ERROR = "socketerror";
    public static final String NEW_MESSAGE = "newMessage";
    public static final String DELETE_MESSAGE = "deleteMessage";
    public static final String SEND_MESSAGE = "sendMessage";
    public static final String MESSAGE_UPDATED = "messageUpdated";
    public static final String SEND_TYPING = "sendTyping";
    public static final String OPEN_MESSAGE = "openMessage";
    public static final String NEW_USER = "newUser";
    /**
     * Numeric code paired with the NEW_USER event name; USER_LEFT pairs with 1001 the same way.
     */
    public static final int NEW_USER_CODE = 1000;
    public static final String USER_LEFT = "userLeft";
    public static final int USER_LEFT_CODE = 1001;

    public static final String NONE = "none";
    /**
     * Written as the "type" field of a sendTyping payload.
     */
    public static final int NOT_TYPING = 0;
    public static final int TYPING = 1;

    /**
     * Delivery states of a message this client sends.
     */
    public static final int SENT = 0;
    public static final int SENDING = 1;
    public static final int NOT_SENT = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface EventType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface OutMessageStatus {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface TypingStatus {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface MembersChangeType {
    }
}
