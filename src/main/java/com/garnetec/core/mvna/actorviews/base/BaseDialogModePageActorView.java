/*
 * Adds a "forbidden" placeholder to the dialog-capable actor view: localized title and message
 * texts, and a closure the actor can call to hide the loading frame, reset the toolbar, clear the
 * menu and show the placeholder. The closure is registered on the actor, and later removed, only
 * when the actor is a BasePageActor. The menu passed to onCreateOptionsMenu is kept so that the
 * closure can clear it.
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

public abstract class BaseDialogModePageActorView<ActorType extends BaseNavigationActor>
        extends BaseDialogModeActorView<ActorType> {

    /**
     * Section key; the title and message keys below pick entries within it through
     * LocalizationManager.getCoreLocalizedString.
     */
    public static final String LOCALIZATION_FORBIDDEN_ERROR_KEY = "ForbiddenError";
    public static final String LOCALIZATION_FORBIDDEN_ERROR_TITLE_KEY = "Title";
    public static final String LOCALIZATION_FORBIDDEN_ERROR_MESSAGE_KEY = "Message";

    private RelativeLayout forbiddenErrorPlaceholderView;
    private TextView forbiddenErrorPlaceholderTitle;
    private TextView forbiddenErrorPlaceholderMessage;

    /**
     * Null until onCreateOptionsMenu runs, which is why the closure checks it.
     */
    private Menu menu;

    private static final String TAG = BaseDialogModePageActorView.class.getSimpleName();

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        this.menu = menu;
    }

    @Override
    protected void getUiVariables(@Nonnull View view) {
        super.getUiVariables(view);

        // Each of these is null when the layout has no view with that id.
        forbiddenErrorPlaceholderView = (RelativeLayout) view.findViewById(R.id.partial_forbidden_error_placeholder);
        forbiddenErrorPlaceholderTitle = (TextView) view.findViewById(R.id.text_error_placeholder_title);
        forbiddenErrorPlaceholderMessage = (TextView) view.findViewById(R.id.text_error_placeholder_message);
    }

    protected void setUiValues() {
        // Only the container is checked, so setting text assumes the title and message views exist
        // whenever the container does.
        if (forbiddenErrorPlaceholderView != null) {
            forbiddenErrorPlaceholderTitle.setText(LocalizationManager.getCoreLocalizedString(LOCALIZATION_FORBIDDEN_ERROR_KEY,
                    LOCALIZATION_FORBIDDEN_ERROR_TITLE_KEY));
            forbiddenErrorPlaceholderMessage.setText(LocalizationManager.getCoreLocalizedString(LOCALIZATION_FORBIDDEN_ERROR_KEY,
                    LOCALIZATION_FORBIDDEN_ERROR_MESSAGE_KEY));
        }
    }

    protected ExecuteOnViewClosure onShowForbiddenPlaceholderClosure = new ExecuteOnViewClosure() {
        @Override
        public void execute() {
            // Posted to the UI thread so the closure can be called from any thread; all of the
            // work is skipped if the fragment is not visible when it runs.
            getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isFragmentVisible()) {
                        loadingProgressFrame.setVisibility(View.GONE);
                        // Calls BaseDialogModeActorView's setToolbar directly, bypassing any
                        // override in subclasses of this class.
                        BaseDialogModePageActorView.super.setToolbar();
                        // The title is cleared under clearToolbarTitle's rules, then the menu is
                        // emptied so no actions remain beside the placeholder.
                        clearToolbarTitle();
                        if (menu != null) {
                            menu.clear();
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
    protected void removeNavigationActorClosures() {
        // Replaces the empty versions from BaseDialogModeActorView; actors of other types get no
        // closure.
        if (navigationActor instanceof BasePageActor) {
            ((BasePageActor) navigationActor).setOnShowForbiddenPlaceholderClosure(null);
        }
    }

    @Override
    protected void setNavigationActorClosures() {
        if (navigationActor instanceof BasePageActor) {
            ((BasePageActor) navigationActor).setOnShowForbiddenPlaceholderClosure(onShowForbiddenPlaceholderClosure);
        }
    }
}
