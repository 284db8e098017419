/*
 * Test actor that drives a stack navigation controller: nextPressed pushes fresh copies of itself
 * until the stack holds two entries, then navigates to the actor resolved for id 1, and
 * getActorContent shows the current stack depth.
 */
package com.garnetec.core.mvna.navigationactors;

import androidx.databinding.ObservableField;

import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.utilities.NavigationActorUtils;

import java.util.UUID;

public class TestNavigationActor extends BaseNavigationActor {

    private ObservableField<String> actorContent;

    public void nextPressed(){
        if (this.getNavigationController() != null) {

            // The controller is cast to StackNavigationActor, so this actor works only under a
            // stack controller.
            int count = ((StackNavigationActor) this.getNavigationController()).getStack().size();
            if (count >= 2) {
                BaseNavigationActor actor  = null;
                try {
                    actor = NavigationActorUtils.getNavigationActor(1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                this.getNavigationController().navigateTo(actor);
            } else {
                // The random UUID makes each pushed instance's parameters differ.
                BaseNavigationActor actor = NavigationActorUtils.initActor(null, new TestNavigationActor(), "{\"test\":\""+ UUID.randomUUID().toString() +"\"}");
                this.getNavigationController().navigateTo(actor);
            }

        }
    }

    public void backPressed(){
        if (this.getNavigationController() != null) {
            this.getNavigationController().navigateBack();
        }
    }

    public String getActorContent() {
        if (this.getNavigationController() != null) {
            return String.valueOf(((StackNavigationActor) this.getNavigationController()).getStack().size());
        }
        // Without a controller, the actor's hash is shown instead.
        return getActorHash();
    }

}
