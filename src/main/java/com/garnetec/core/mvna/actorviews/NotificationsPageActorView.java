/*
 * Shows the message text of a single notification taken from its NotificationsPageActor. It
 * registers no actor closures. When the actor has a BottomNavigationActor ancestor, the text gets
 * bottom padding equal to the bna tabs layout height.
 */
package com.garnetec.core.mvna.actorviews;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnetec.core.R;
import com.garnetec.core.mvna.actorviews.base.BaseNavigationActorView;
import com.garnetec.core.mvna.navigationactors.BottomNavigationActor;
import com.garnetec.core.mvna.navigationactors.NotificationsPageActor;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class NotificationsPageActorView extends BaseNavigationActorView<NotificationsPageActor> {

    private TextView textMessage;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_notification_page_actor, container, false);

        // getUiVariables must run before setUiValues, which uses textMessage.
        getUiVariables(root);
        setUiValues();
        setToolbar();
        setToolbarTitle();

        return root;
    }

    @Override
    protected void removeNavigationActorClosures() {}

    @Override
    protected void setNavigationActorClosures() {}

    @Nullable
    @Override
    protected String getToolbarTitle() {
        return navigationActor.getTitle();
    }

    // Get references of the screen UI elements
    @Override
    protected void getUiVariables(@Nonnull View view) {

        super.getUiVariables(view);

        textMessage = view.findViewById(R.id.text_notification_message);
    }

    // Set views values
    private void setUiValues(){
        // Padding is added only when some ancestor actor is a BottomNavigationActor, and only on
        // the bottom edge.
        if (navigationActor.anyParentIsAssignableFrom(BottomNavigationActor.class)) {
                    textMessage.setPadding(0, 0, 0,
                            getResources().getDimensionPixelSize(R.dimen.bna_tabs_layout_height));
        }
        textMessage.setText(navigationActor.getMessage());
    }
}
