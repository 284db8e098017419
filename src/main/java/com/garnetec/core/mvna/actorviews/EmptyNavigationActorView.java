/*
 * Shows no UI of its own, with no toolbar, title or fields, and exists so its navigation actor can
 * close it. When the view is created it registers dismissClosure with the actor, and it clears the
 * closure when the closures are removed. When the closure runs, it dismisses the dialog on the UI
 * thread.
 */
package com.garnetec.core.mvna.actorviews;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garnetec.core.R;
import com.garnetec.core.mvna.actorviews.base.BaseDialogModeActorView;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.navigationactors.EmptyNavigationActor;

import javax.annotation.Nonnull;

public class EmptyNavigationActorView extends BaseDialogModeActorView<EmptyNavigationActor> {
    /**
     * Does nothing when no activity is attached or the state is already saved; otherwise it posts
     * dismissAllowingStateLoss to the UI thread, so the actor may call it from any thread.
     */
    ExecuteOnViewClosure dismissClosure = new ExecuteOnViewClosure() {
        @Override
        public void execute() {
            if (getActivity() != null && !isStateSaved()) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissAllowingStateLoss();
                    }
                });
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_logout_actor, container, false);
        setIsDialogMode(getDialog() != null);
        // Registered once the view exists, so the actor can close it from this point on.
        setNavigationActorClosures();
        return view;
    }

    @Override
    protected void removeNavigationActorClosures() {
        // Passing null unregisters the closure so the actor no longer reaches this view.
        navigationActor.setDismissClosure(null);
    }

    @Override
    protected void setNavigationActorClosures() {
        navigationActor.setDismissClosure(dismissClosure);
    }

    @Override
    protected String getToolbarTitle() {
        return null;
    }

    @Override
    protected void getUiVariables(@Nonnull View view) {

    }

    @Override
    protected void setToolbar() {
    }
}
