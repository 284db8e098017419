/*
 * Shows a full-page "forbidden" placeholder in page actor views when the navigation actor asks for
 * it. The view registers a closure on its actor in setNavigationActorClosures and unregisters it
 * in removeNavigationActorClosures. The actor may invoke that closure from any thread, so the
 * closure moves to the UI thread before touching views. The placeholder views are looked up in
 * getUiVariables and their texts filled from core localization in setUiValues. The options menu is
 * captured in onCreateOptionsMenu so that the closure can empty it.
 */
package com.garnetec.core.mvna.actorviews.base;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnetec.core.R;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.mvna.navigationactors.base.BasePageActor;
import com.garnetec.core.utilities.LocalizationManager;

import javax.annotation.Nonnull;

public abstract class BasePageActorView<ActorType extends BaseNavigationActor> extends BaseNavigationActorView<ActorType> {
    private static final String TAG = "BasePageActorView";

    public static final String LOCALIZATION_FORBIDDEN_ERROR_KEY = "ForbiddenError";
    public static final String LOCALIZATION_FORBIDDEN_ERROR_TITLE_KEY = "Title";
    public static final String LOCALIZATION_FORBIDDEN_ERROR_MESSAGE_KEY = "Message";

    private Menu optionsMenu;
    private TextView forbiddenErrorPlaceholderTitle;
    private TextView forbiddenErrorPlaceholderMessage;
    private RelativeLayout forbiddenErrorPlaceholderView;

    private ExecuteOnViewClosure onShowForbiddenPlaceholderClosure = new ExecuteOnViewClosure() {
        @Override
        public void execute() {
            getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Nothing happens if the view is no longer visible by the time the posted
                    // runnable runs. BasePageActorView.super.setToolbar calls the parent class's
                    // toolbar setup directly, bypassing any override in subclasses, and the title
                    // is cleared only after that.
                    if (isVisible()) {
                        loadingProgressFrame.setVisibility(View.GONE);
                        BasePageActorView.super.setToolbar();
                        clearToolbarTitle();
                        // optionsMenu stays null until onCreateOptionsMenu has run, so the menu is
                        // cleared only once it exists.
                        if (optionsMenu != null) {
                            optionsMenu.clear();
                        }
                        if (forbiddenErrorPlaceholderView != null) {
                            forbiddenErrorPlaceholderView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }
    };

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        optionsMenu = menu;
    }

    @Override
    protected void getUiVariables(@Nonnull final View view) {
        super.getUiVariables(view);
        forbiddenErrorPlaceholderView = view.findViewById(R.id.partial_forbidden_error_placeholder);
        forbiddenErrorPlaceholderTitle = view.findViewById(R.id.text_error_placeholder_title);
        forbiddenErrorPlaceholderMessage = view.findViewById(R.id.text_error_placeholder_message);
    }

    protected void setUiValues() {
        // Only the container is null-checked. The title and message views are assumed to exist
        // whenever it does, since all three are looked up from the same inflated view.
        if (forbiddenErrorPlaceholderView != null) {
            forbiddenErrorPlaceholderTitle.setText(LocalizationManager.getCoreLocalizedString(LOCALIZATION_FORBIDDEN_ERROR_KEY, LOCALIZATION_FORBIDDEN_ERROR_TITLE_KEY));
            forbiddenErrorPlaceholderMessage.setText(LocalizationManager.getCoreLocalizedString(LOCALIZATION_FORBIDDEN_ERROR_KEY, LOCALIZATION_FORBIDDEN_ERROR_MESSAGE_KEY));
        }
    }

    @Override
    protected void removeNavigationActorClosures() {
        // Passing null detaches the closure, so the actor can no longer reach this view after
        // removal.
        if (navigationActor instanceof BasePageActor) {
            ((BasePageActor) navigationActor).setOnShowForbiddenPlaceholderClosure(null);
        }
    }

    @Override
    protected void setNavigationActorClosures() {
        // ActorType only guarantees a BaseNavigationActor, so the placeholder closure is attached
        // only when the actor is a BasePageActor.
        if (navigationActor instanceof BasePageActor) {
            ((BasePageActor) navigationActor).setOnShowForbiddenPlaceholderClosure(onShowForbiddenPlaceholderClosure);
        }
    }
}
