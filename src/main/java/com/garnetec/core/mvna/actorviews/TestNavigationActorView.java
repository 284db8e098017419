/*
 * Displays a TestNavigationActor through a data-bound layout that receives the actor, and leaves
 * every other base hook empty: no closures, no toolbar setup and a null toolbar title.
 */
package com.garnetec.core.mvna.actorviews;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.garnetec.core.R;
import com.garnetec.core.databinding.FragmentTestActorBinding;
import com.garnetec.core.mvna.actorviews.base.BaseNavigationActorView;
import com.garnetec.core.mvna.navigationactors.TestNavigationActor;

public class TestNavigationActorView extends BaseNavigationActorView<TestNavigationActor>{

    public TestNavigationActorView() {
        super();
    }
    /**
     * No closures are set here, so removeNavigationActorClosures below is empty as well.
     */
    @Override
    protected void setNavigationActorClosures() {

    }

    @Override
    protected void removeNavigationActorClosures() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with attachToRoot false because the fragment's container receives the returned
        // root. Setting the actor on the binding before returning lets the layout's bindings read
        // it.
        FragmentTestActorBinding binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_test_actor, container, false);
        View root = binding.getRoot();
        binding.setNavigationActor(navigationActor);
        return root;
    }

    @Override
    protected void setToolbar() {

    }

    @Override
    protected String getToolbarTitle() {
        return null;
    }
}
