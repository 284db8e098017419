/*
 * Extends the profile info tab with an edit-profile button, which is shown and wired only when the
 * actor allows profile changes and the current user is not anonymous. The parent's onCreateView
 * calls the three overridden steps in order, so the button is looked up before it is styled and
 * before its click is bound.
 */
package com.garnetec.core.mvna.actorviews.base.userprofilepage.tabs;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;

import com.garnetec.core.R;
import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.mvna.actorviews.UserProfileActorView;
import com.garnetec.core.mvna.navigationactors.UserProfileActor;

import javax.annotation.Nonnull;

public class UpaTabInfoFragment extends TabInfoFragment {
    private UserProfileActorView navigationActorView;

    Button editProfileButton;

    /**
     * The parent's no-argument constructor leaves navigationActor null, so onCreateView returns
     * before any of these overrides run.
     */
    public UpaTabInfoFragment() {
    }

    public UpaTabInfoFragment(@Nonnull UserProfileActor navigationActor, @Nonnull UserProfileActorView navigationActorView) {
        super(navigationActor);
        this.navigationActorView = navigationActorView;
    }

    @Override
    protected void getUiValues(View view) {
        super.getUiValues(view);
        editProfileButton = view.findViewById(R.id.button_user_edit_profile);
    }

    @Override
    protected void setUiVariables() {
        super.setUiVariables();
        // Runs even when the parent returned early for a missing profile item. The cast holds
        // because the only constructor that takes an actor accepts a UserProfileActor.
        if (((UserProfileActor) navigationActor).availableChangeProfile() && !AuthenticationManager.getInstance().isAnonymousUser()) {
            editProfileButton.setText(navigationActor.getActorLocalizedString("EditButton"));
            // The secondary accent tint is applied with SRC_ATOP to the background's current
            // drawable, which is then set back as the whole background.
            Drawable background = editProfileButton.getBackground().getCurrent();
            background.setColorFilter(navigationActor.getAccentSecondaryColor(), PorterDuff.Mode.SRC_ATOP);
            editProfileButton.setBackground(background);
            editProfileButton.setVisibility(View.VISIBLE);
        } else {
            editProfileButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setUiEventHandlers() {
        super.setUiEventHandlers();
        if (((UserProfileActor) navigationActor).availableChangeProfile() && !AuthenticationManager.getInstance().isAnonymousUser()) {
            editProfileButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Delegates editing to the owning actor view passed into the constructor.
                    navigationActorView.showUserProfileEdit();
                }
            });
        }
    }
}
