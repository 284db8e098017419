/*
 * Shows a chat room's members in a RecyclerView, with a fixed first row for adding members and
 * then one row per member, so a member's list index equals its adapter position minus one. The
 * adapter keeps its own copy of the member list and reads room state (owner, group, channel,
 * accent color) from an optional room page view, with fallbacks when that view is null. A member
 * row shows the avatar with a generated fallback, an activity dot and a company/position line.
 * Tapping a member row opens a contacts page for that member, and group owners get a remove
 * control that asks for confirmation before removing the member on a background thread.
 */
package com.garnetec.core.mvna.actorviews.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnetec.core.R;
import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.configuration.dto.ActorConfiguration;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.mvna.actorviews.messenger.MessengerRoomPageActorView;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.navigationactors.ContactsPageActor;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.mvna.navigationactors.messenger.MessengerRoomPageActor;
import com.garnetec.core.utilities.ColorSchemeUtils;
import com.garnetec.core.utilities.LocalizationManager;
import com.garnetec.core.utilities.NavigationActorUtils;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonObject;

import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;

public class MessengerGroupMembersRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds its own copy: the constructor and setMembers copy elements in, so later changes to the
     * caller's list are not seen here.
     */
    private List<UserProfileItem> members = new LinkedList<>();
    private boolean showAddMemberButton = false;
    private Activity activity;
    private final MessengerRoomPageActorView messengerRoomPageActorView;

    /**
     * Keys for strings looked up under MessengerRoomPageActor with LocalizationManager.
     */
    public static final String LOCALIZATION_ADD_NEW_MEMBER_TITLE = "AddNewMemberButton";
    public static final String LOCALIZATION_ADD_NEW_SUBSCRIBER_TITLE = "AddNewSubscriberButton";
    public static final String LOCALIZATION_REMOVE_USER_CONFIRM_MESSAGE = "RemoveUserConfirmMessage";

    /**
     * View type for row 0. Member rows use the default view type from the base adapter, which is
     * 0, so the two never clash.
     */
    private static final int VIEWTYPE_ADD_MEMBER = 2;

    public MessengerGroupMembersRecyclerAdapter(@Nonnull Activity activity, @Nonnull List<UserProfileItem> members,
                                                MessengerRoomPageActorView messengerRoomPageActorView) {
        this.activity = activity;
        this.members.addAll(members);
        this.messengerRoomPageActorView = messengerRoomPageActorView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEWTYPE_ADD_MEMBER) {
            return new AddMemberViewHolder(LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.partial_messenger_room_add_member_item, parent, false));
        } else {
            return new MemberViewHolder(LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.partial_messenger_room_member_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Picks the branch by holder class rather than by view type. The add row always exists,
        // and only its inner layout is hidden when showAddMemberButton is false.
        if (holder.getClass() == AddMemberViewHolder.class) {
            if (showAddMemberButton) {
                ((AddMemberViewHolder) holder).setVisibility(View.VISIBLE);
            } else {
                ((AddMemberViewHolder) holder).setVisibility(View.GONE);
            }
        } else {
            ((MemberViewHolder) holder).setUserProfile(members.get(position - 1));
        }
    }

    @Override
    public int getItemCount() {
        // The extra row is the add row, so an empty member list still yields one row.
        return members.size() + 1;
    }

    @Override
    public long getItemId(int position) {
        if (position == 0) return RecyclerView.NO_ID;
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEWTYPE_ADD_MEMBER;
        }
        return super.getItemViewType(position);
    }

    /**
     * Replaces the contents of the copied list and rebinds everything, because no finer change is
     * known.
     */
    public void setMembers(List<UserProfileItem> members) {
        this.members.clear();
        this.members.addAll(members);
        notifyDataSetChanged();
    }

    public void setShowAddMemberButton(boolean showAddMemberButton) {
        this.showAddMemberButton = showAddMemberButton;
        notifyDataSetChanged();
    }

    public boolean getShowAddMemberButton() {
        return showAddMemberButton;
    }

    /**
     * With no room page view these checks return false, which hides the remove control.
     */
    public boolean isGroupOwner() {
        return (messengerRoomPageActorView != null && messengerRoomPageActorView.isGroupOwner());
    }

    public boolean isGroupRoom() {
        return (messengerRoomPageActorView != null && messengerRoomPageActorView.isGroupRoom());
    }

    public boolean isChannel() {
        return (messengerRoomPageActorView != null && messengerRoomPageActorView.isChannel());
    }

    public int getAccentColor() {
        // Falls back to the global scheme accent color when there is no room page view.
        return messengerRoomPageActorView != null ? messengerRoomPageActorView.getAccentColor() : ColorSchemeUtils.getInstance().getAccentColor();
    }

    private class MemberViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private UserProfileItem userProfile;
        private View view;
        private SimpleDraweeView userProfileIcon;
        private TextView names;
        private TextView works;
        private View removeMemberLayout;
        private RelativeLayout userProfileStatusIconLayout;

        public MemberViewHolder(View view) {
            super(view);
            this.view = view;
            this.view.setOnClickListener(this);
            this.userProfileIcon = (SimpleDraweeView) view.findViewById(R.id.image_user_profile_icon);
            this.names = (TextView) view.findViewById(R.id.user_profile_names);
            this.works = (TextView) view.findViewById(R.id.user_profile_works);
            this.removeMemberLayout = view.findViewById(R.id.layout_remove_from_members);
            this.userProfileStatusIconLayout = (RelativeLayout) view.findViewById(R.id.relative_user_profile_status_icon_layout);
        }

        public void setUserProfile(UserProfileItem val) {
            userProfile = val;

            BitmapDrawable generatedIcon = UserProfileManager.getInstance().
                    getUserProfileGeneratedIcon(view, val,
                            view.getResources().getDimensionPixelSize(R.dimen.cca_user_profile_icon_size),
                            view.getResources().getDimensionPixelSize(R.dimen.cca_user_profile_generated_icon_textSize));
            // The generated icon serves as both placeholder and failure image, so a missing or
            // failed photo still shows an icon.
            userProfileIcon.getHierarchy().setPlaceholderImage(generatedIcon, ScalingUtils.ScaleType.FIT_CENTER);
            userProfileIcon.getHierarchy().setFailureImage(generatedIcon, ScalingUtils.ScaleType.FIT_CENTER);

            Uri val_photo_link = UserProfileManager.getInstance().
                    getUserProfilePhotoUri(val, view.getResources().getDimensionPixelSize(R.dimen.loading_small_user_avatar_size));

            if (val_photo_link != null) {
                // Center-crop is set only when a real photo URI exists; the placeholder and
                // failure images stay FIT_CENTER.
                userProfileIcon.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
                userProfileIcon.setImageURI(val_photo_link);
            } else {
                userProfileIcon.setImageURI(("").toString());
            }

            // The activity dot shows only when the indicator is enabled, the user id is present
            // and the cache holds an activity date for that user.
            if (UserProfileManager.getInstance().isActivityIndicatorEnabled() && val.getUserId() != null
                    && UserProfileManager.getInstance().getUserActivityDateFromCache(val.getUserId()) != null) {
                // The layout's background must resolve to a GradientDrawable, or this cast throws
                // a ClassCastException.
                GradientDrawable drawable = (GradientDrawable) userProfileStatusIconLayout.getBackground().getCurrent();
                drawable.setColor(getAccentColor());
                drawable.setStroke(MessengerGroupMembersRecyclerAdapter.this.activity.getResources().getDimensionPixelSize(R.dimen.item_10_user_status_icon_layout_circle_stroke_width), Color.WHITE);
                userProfileStatusIconLayout.setVisibility(View.VISIBLE);

            } else {
                userProfileStatusIconLayout.setVisibility(View.GONE);
            }

            String nameText = val.getNameText();
            names.setText(nameText);

            // Builds the work line. Company "A" and position "B" give "A, B", only a position
            // gives "B", and with neither the line is hidden.
            StringBuilder workStr = new StringBuilder();
            if (val.getCompany() != null)
                workStr.append(val.getCompany());

            if (val.getPosition() != null) {
                if (workStr.length() > 0) {
                    workStr.append(", ");
                }
                workStr.append(val.getPosition());
            }

            if(workStr.length()>0){
                works.setVisibility(View.VISIBLE);
                works.setText(workStr.toString());
            } else {
                works.setVisibility(View.GONE);
            }

            // The remove control appears only for the owner of a group room. A new listener is
            // attached on each bind.
            if (isGroupRoom() && isGroupOwner()) {
                removeMemberLayout.setVisibility(View.VISIBLE);
                removeMemberLayout.setOnClickListener(new RemoveMemberClickListener());
            } else {
                removeMemberLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View view) {
            // Navigates only when the member id is non-empty, the collection name is set and the
            // chain from room view to navigation controller is non-null. getId must not return
            // null, since isEmpty is called on it.
            if (userProfile != null && !userProfile.getId().isEmpty()
                    && userProfile.getCollectionName() != null
                    && messengerRoomPageActorView != null
                    && messengerRoomPageActorView.getNavigationActor() != null
                    && messengerRoomPageActorView.getNavigationActor().getNavigationController() != null) {
                // The member's id and collection name travel as a JSON params string on a
                // configuration named after ContactsPageActor, which NavigationActorUtils turns
                // into an actor.
                final JsonObject configurationParamsJson = new JsonObject();
                configurationParamsJson.addProperty("objectId", userProfile.getId());
                configurationParamsJson.addProperty("schemaId", userProfile.getCollectionName());

                BaseNavigationActor navigationActor = NavigationActorUtils.getNavigationActor(new ActorConfiguration() {{
                    setName(ContactsPageActor.class.getSimpleName());

                    setParamsString(configurationParamsJson.toString());
                }});

                MessengerGroupMembersRecyclerAdapter.this.messengerRoomPageActorView.getNavigationActor().getNavigationController().navigateTo(navigationActor);
            }
        }

        private class RemoveMemberClickListener implements View.OnClickListener {

            @Override
            public void onClick(View v) {
                // The confirmation text is the localized template filled with the name shown in
                // this row. The closure given with the OK label runs the removal off the main
                // thread.
                messengerRoomPageActorView.showDialog(LocalizationManager.getClassLocalizedString(MessengerRoomPageActor.class,
                        new String[]{LOCALIZATION_REMOVE_USER_CONFIRM_MESSAGE}, new String[]{names.getText().toString()}),
                        "OK", new ExecuteOnViewClosure() {
                            @Override
                            public void execute() {
                                ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        messengerRoomPageActorView.removeGroupMember(userProfile);
                                    }
                                });

                            }
                        });
            }
        }
    }

    private class AddMemberViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private LinearLayout addMemberLayout;

        public AddMemberViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            addMemberLayout = (LinearLayout) view.findViewById(R.id.linear_add_member_layout);
            ImageView addMemberIcon = (ImageView) view.findViewById(R.id.image_add_member_icon);
            TextView addMemberTitle = (TextView) view.findViewById(R.id.text_add_member_title);

            // The tint is applied once when the holder is created, so a later change of accent
            // color does not reach existing add rows.
            addMemberIcon.setColorFilter(getAccentColor(), PorterDuff.Mode.SRC_IN);

            // Channels get the add-subscriber label; every other room gets the add-member label.
            addMemberTitle.setText(LocalizationManager.getClassLocalizedString(
                    MessengerRoomPageActor.class,
                    new String[]{isChannel() ? LOCALIZATION_ADD_NEW_SUBSCRIBER_TITLE : LOCALIZATION_ADD_NEW_MEMBER_TITLE}));
        }

        @Override
        public void onClick(View view) {
            // Requires a non-null room page view, because no check is made before the call.
            messengerRoomPageActorView.addMembersClick();
        }

        public void setVisibility(int visibility) {
            addMemberLayout.setVisibility(visibility);
        }
    }

    public void addToTopPosition(UserProfileItem item) {
        members.add(0, item);
        // List index 0 sits behind the add row, so the insert is notified at adapter position 1.
        notifyItemInserted(1);
    }

    public void removeLastItem() {
        // The list must not be empty. Example: with 4 members this removes index 3 and notifies
        // adapter position 4.
        int position = members.size() - 1;
        members.remove(position);
        notifyItemRemoved(position + 1);
    }

    public void removeItem(UserProfileItem userProfileItem) {
        // Removes the first element equal to the given item, refreshes every row, then asks the
        // room view to update its member count.
        members.remove(userProfileItem);
        notifyDataSetChanged();

        messengerRoomPageActorView.updateMembersCount();
    }
}
