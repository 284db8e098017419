package com.garnetec.core.mvna.navigationactors.messenger;

import com.garnetec.core.dal.DataBaseManager;
import com.garnetec.core.dal.dto.MessengerRoomItem;
import com.garnetec.core.messenger.MessengerRoomManager;
import com.garnetec.core.messenger.dto.MessengerRoom;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.mvna.navigationactors.StackNavigationActor;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.google.gson.JsonObject;

import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Actor representing messenger room page
 */
public class MessengerRoomPageActor extends BaseNavigationActor {
    //region Constants
    public static final String JSON_ROOM_ID_KEY = "roomId";
    public static final String JSON_ROOM_TITLE_KEY = "title";
    public static final String JSON_ROOM_SUBTITLE_KEY = "subtitle";
    public static final String JSON_ROOM_TYPE_KEY = "type";
    public static final String JSON_ROOM_NOTIFICATIONS_KEY = "notifications";

    private static final String TAG = MessengerRoomPageActor.class.getSimpleName();
    //endregion Constants

    private String roomId;
    private ExecuteOnViewClosure onRoomCheckedClosure;
    private ExecuteWithParamOnViewClosure<String> onRoomTitleChangedClosure;
    private MessengerRoom currentRoom;
    private List<Integer> members = new LinkedList<>();

    /**
     * Initializes actor params
     * @return Is actor params initialized
     */
    @Override
    protected boolean initParams() {
        boolean result = false;
        // A missing roomId makes initialization fail. Every other method here depends on roomId.
        if (jsonDictionary.containsKey(JSON_ROOM_ID_KEY)) {
            roomId = jsonDictionary.get(JSON_ROOM_ID_KEY);
            result = true;
        }
        return result;
    }

    @Override
    public void onNavigatedTo() {
        super.onNavigatedTo();
    }

    public void checkRoom() {
        ThreadExecutorManager.getInstance().submitBackgroundThread(this, new Runnable() {

            @Override
            public void run() {
                // A null result means the room is not accessible, and the page closes itself.
                // Members are loaded whenever the room is accessible, whether or not a closure is
                // registered.
                currentRoom = MessengerRoomManager.getInstance().checkRoomAccess(roomId);
                if (currentRoom == null) {
                    getNavigationController().navigateBack();
                } else {
                    setMembers(MessengerRoomManager.getInstance().getRoomMembers(roomId));
                    if (onRoomCheckedClosure != null) onRoomCheckedClosure.execute();
                }
            }
        });
    }

    public void setOnRoomCheckedClosure(ExecuteOnViewClosure onRoomCheckedClosure) {
        this.onRoomCheckedClosure = onRoomCheckedClosure;
    }

    public MessengerRoom getCurrentRoom() {
        return currentRoom;
    }

    //region Group and channel methods
    /**
     * Changes roomItem privacy as public or private group and saves it to server and database
     * @param isPublic Is group chat will be public
     * @return Is roomItem privacy changed successfully
     */
    public boolean setGroupPrivacy(boolean isPublic) {
        boolean result = false;
        // currentRoom must already be set by a successful checkRoom. An unchanged value sends no
        // request and returns false, so false means either unchanged or failed.
        if (currentRoom.isPublic() != isPublic) {
            JsonObject updateObject = new JsonObject();
            // The server receives the enum constant's name as the room type.
            updateObject.addProperty(JSON_ROOM_TYPE_KEY, isPublic ? MessengerRoomItem.MessengerRoomType.publicGroup.toString() : MessengerRoomItem.MessengerRoomType.privateGroup.toString());
            result = MessengerRoomManager.getInstance().changeRoomParams(getCurrentRoom().getMessengerRoomItem().getId(), updateObject.toString());
            if (result) {
                // The local item is changed and persisted only after the server accepts the
                // change, so the local copy never runs ahead of the server.
                currentRoom.getMessengerRoomItem().setMessengerRoomType(isPublic ? MessengerRoomItem.MessengerRoomType.publicGroup : MessengerRoomItem.MessengerRoomType.privateGroup);
                DataBaseManager.getInstance().addOrUpdate(currentRoom.getMessengerRoomItem());
            }
        }

        return result;
    }

    /**
     * Set or unset roomItem mobile notifications
     * @param notifications Is mobile notifications enabled
     * @return Is mobile notifications settings set
     */
    public boolean setRoomNotifications(boolean notifications) {
        boolean result = false;
        if (currentRoom.getMessengerRoomItem().isNotifications() != notifications) {
            JsonObject updateObject = new JsonObject();
            updateObject.addProperty(JSON_ROOM_NOTIFICATIONS_KEY, notifications);
            result = MessengerRoomManager.getInstance().changeRoomParams(getCurrentRoom().getMessengerRoomItem().getId(), updateObject.toString());
            if (result) {
                currentRoom.getMessengerRoomItem().setNotifications(notifications);
                // The notifications cache is refreshed before the database write, from the same
                // item.
                MessengerRoomManager.getInstance().setOrUpdateRoomNotificationsCache(currentRoom.getMessengerRoomItem());
                DataBaseManager.getInstance().addOrUpdate(currentRoom.getMessengerRoomItem());
            }
        }

        return result;
    }

    /**
     * Sets title and subtitle to the group chat and saves it to server and database
     * @param title New title of the group chat
     * @param subtitle New subtitle of the group chat
     * @return Is group chat title and subtitle set successfully
     */
    public boolean setGroupRoomTitleAndSubtitle(@Nonnull String title, @Nonnull String subtitle) {
        boolean result = false;
        // A null local title or subtitle always counts as a change, so a request is sent even if
        // the new values would match.
        if (currentRoom.getMessengerRoomItem().getTitle() == null || currentRoom.getMessengerRoomItem().getSubtitle() == null || !currentRoom.getMessengerRoomItem().getTitle().equals(title) || !currentRoom.getMessengerRoomItem().getSubtitle().equals(subtitle)) {
            JsonObject updateObject = new JsonObject();
            updateObject.addProperty(JSON_ROOM_TITLE_KEY, title);
            updateObject.addProperty(JSON_ROOM_SUBTITLE_KEY, subtitle);
            result = MessengerRoomManager.getInstance().changeRoomParams(getCurrentRoom().getMessengerRoomItem().getId(), updateObject.toString());
            if (result) {
                currentRoom.getMessengerRoomItem().setTitle(title);
                currentRoom.getMessengerRoomItem().setSubtitle(subtitle);
                // The database write runs in the background. The in-memory item is already
                // updated, and the closure below is called without waiting for the write.
                ThreadExecutorManager.getInstance().submitBackgroundThread(this, new Runnable() {
                    @Override
                    public void run() {
                        DataBaseManager.getInstance().addOrUpdate(currentRoom.getMessengerRoomItem());
                    }
                });
                if (onRoomTitleChangedClosure != null) onRoomTitleChangedClosure.execute(title);
            }
        }
        return result;
    }
    //endregion Group and channel methods

    //region Common methods
    /**
     * Leaves from current chat room
     */
    public void leaveRoom() {
        final String currentRoomId = getCurrentRoom().getMessengerRoomItem().getId();
        // Checks parent of messenger room page actor. If it is a messenger chat actor showing
        // the same room, we should also navigate back from that messenger chat actor
        final MessengerChatActor parent;
        // The parent chat is flagged only if it shows this same room. The flag is set before the
        // leave request and cleared again if the request fails.
        if (getParent() != null && getParent() instanceof MessengerChatActor && ((MessengerChatActor) getParent()).getCurrentRoom() != null && ((MessengerChatActor) getParent()).getCurrentRoom().getMessengerRoomItem().getId().equals(currentRoomId)) {
            parent = (MessengerChatActor) getParent();
            parent.setUserLeavesRoom(true);
        } else parent = null;
        if (MessengerRoomManager.getInstance().leaveRoom(getCurrentRoom().getMessengerRoomItem().getId())) {
            final StackNavigationActor navigationActor = ((StackNavigationActor)getNavigationController());
            ThreadExecutorManager.getInstance().submitBackgroundThread(this, new Runnable() {
                @Override
                public void run() {
                    // The first navigateBack closes this page. The chat below it is also closed if
                    // it is the flagged parent, or if it is the actor now on top and shows the
                    // left room.
                    if (navigationActor != null) {
                        navigationActor.navigateBack();
                        if (parent != null) {
                            navigationActor.navigateBack();
                        } else if (navigationActor.getTopActor() instanceof MessengerChatActor) {
                            MessengerRoom messengerRoom = ((MessengerChatActor) navigationActor.getTopActor()).getCurrentRoom();
                            if (messengerRoom != null && messengerRoom.getMessengerRoomItem().getId().equals(currentRoomId))
                                navigationActor.navigateBack();
                        }
                    }
                }
            });
        } else {
            if (parent != null) {
                parent.setUserLeavesRoom(false);
            }
        }
    }
    //endregion Common methods


    //region Groupchat users methods
    /**
     * Adds or removes member from group or group chat and saves it to server
     * @param action Is user should be added or removed
     * @param userId Id of the user profile to add or remove
     * @return Is user added or removed successfully
     */
    public boolean changeGroupRoomMember(@Nonnull MembersAction action, @Nonnull Integer userId) {
        boolean result = false;
        // A request is sent only when the local members list disagrees with the action. Removing a
        // non-member or adding an existing member returns false without a call.
        if (action == MembersAction.REMOVE && members.contains(userId)) {
            result = MessengerRoomManager.getInstance().removeRoomMember(getCurrentRoom().getMessengerRoomItem().getId(), userId);
            if (result) {
                // userId is an Integer, so remove(Object) deletes that value. Passing an int would
                // remove by index instead.
                members.remove(userId);
            }
        } else if (action == MembersAction.ADD && !members.contains(userId)) {
            result = MessengerRoomManager.getInstance().addRoomMember(getCurrentRoom().getMessengerRoomItem().getId(), userId);
            if (result) {
                members.add(userId);
            }
        }


        return result;
    }
    //endregion Groupchat users methods

    //region Checks methods
    /**
     * Checks if current room is group or group chat
     * @return Is current room group or group chat
     */
    public boolean isGroupRoom() {
        // Null-safe: returns false before checkRoom has set currentRoom.
        return (currentRoom != null && currentRoom.getMessengerRoomItem() != null && (currentRoom.getMessengerRoomItem().getMessengerRoomType() == MessengerRoomItem.MessengerRoomType.privateGroup || currentRoom.getMessengerRoomItem().getMessengerRoomType() == MessengerRoomItem.MessengerRoomType.publicGroup));
    }

    /**
     * Checks if current room is channel
     * @return Is current room is channel
     */
    public boolean isChannel() {
        return (currentRoom != null && currentRoom.getMessengerRoomItem() != null && currentRoom.getMessengerRoomItem().getMessengerRoomType() == MessengerRoomItem.MessengerRoomType.channel);
    }

    /**
     * Checks if current user is group chat owner
     * @return Is current user is group chat owner
     */
    public boolean isGroupOwner() {
        return MessengerRoomManager.getInstance().isGroupOwner(currentRoom);
    }

    public void setOnRoomTitleChangedClosure(@Nonnull ExecuteWithParamOnViewClosure<String> onRoomTitleChangedClosure) {
        this.onRoomTitleChangedClosure = onRoomTitleChangedClosure;
    }
    //endregion Checks methods

    //region Getters and setters
    public void setMembers(@Nonnull List<Integer> members) {
        // Stores the given list itself. Later changes here are visible to whoever passed it.
        this.members = members;
    }

    /**
     * Returns list of group chat members
     * @return List of group chat members
     */
    public @Nonnull List<Integer> getMembers() {
        return members;
    }
    //endregion Getters and setters

    //region Public enums
    public enum MembersAction {
        ADD,
        REMOVE
    }
    //endregion Public enums
}
