/*
 * Shows a TabActor as a fragment whose data-bound layout receives the actor, and leaves every
 * other base hook empty: no closures, no toolbar setup and a null toolbar title.
 */
package com.garnetec.core.mvna.actorviews;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.garnetec.core.R;
import com.garnetec.core.databinding.FragmentTabActorBinding;
import com.garnetec.core.mvna.actorviews.base.BaseNavigationActorView;
import com.garnetec.core.mvna.navigationactors.TabActor;

import javax.annotation.Nullable;

public class TabActorView extends BaseNavigationActorView<TabActor> {

    public TabActorView() {
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment framework adds the
        // returned root itself. The actor is set on the binding so the layout's expressions can
        // read it.
        FragmentTabActorBinding binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_tab_actor, container, false);
        View root = binding.getRoot();
        binding.setNavigationActor(navigationActor);
        return root;
    }

    @Override
    @Nullable
    protected String getToolbarTitle() {
        return null;
    }

    /**
     * Left empty because this view registers no actor closures, so the matching remove hook has
     * nothing to undo.
     */
    @Override
    protected void setNavigationActorClosures() {

    }

    @Override
    protected void removeNavigationActorClosures() {

    }

    @Override
    protected void setToolbar() {

    }
}
