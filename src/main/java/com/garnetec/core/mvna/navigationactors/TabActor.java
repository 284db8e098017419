/*
 * Holds a tab's title, copied from the "title" parameter into an observable field for data
 * binding.
 */
package com.garnetec.core.mvna.navigationactors;

import androidx.databinding.ObservableField;

import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;

public class TabActor extends BaseNavigationActor {

    private ObservableField<String> actorTitle = new ObservableField<>();

    @Override
    protected boolean initParams() {

        super.initParams();
        if (jsonDictionary.containsKey("title")) {
            actorTitle.set(jsonDictionary.get("title"));
        }

        return true;
    }

    public String getActorTitle() {
        return actorTitle.get();
    }


}
