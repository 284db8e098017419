/*
 * Builds the agenda tab of a user profile page as a vertical RecyclerView of the actor's agenda
 * items, with title rows and item rows bound to separate layouts. The rows come from
 * AgendaCatalogActorView.groupChildItems, and the adapter gets the actor as its parent model.
 */
package com.garnetec.core.mvna.actorviews.base.userprofilepage.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnetec.core.R;
import com.garnetec.core.mvna.actorviews.AgendaCatalogActorView;
import com.garnetec.core.mvna.actorviews.adapters.base.BaseCatalogRecyclerAdapter;
import com.garnetec.core.mvna.actorviews.adapters.dto.AgendaCatalogItem;
import com.garnetec.core.mvna.actorviews.adapters.dto.AgendaCatalogTitleItem;
import com.garnetec.core.mvna.navigationactors.base.BaseUserProfilePageActor;

import java.util.List;

import javax.annotation.Nullable;

public class TabAgendaFragment extends DialogFragment {
    private BaseUserProfilePageActor navigationActor;

    /**
     * Used when the framework recreates the fragment. navigationActor then stays null and
     * onCreateView returns an empty list.
     */
    public TabAgendaFragment() {
    }

    public TabAgendaFragment(BaseUserProfilePageActor navigationActor) {
        this.navigationActor = navigationActor;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView view = (RecyclerView) LayoutInflater.from(getActivity()).inflate(R.layout.partial_agenda_recycler_view, null);
        // Keeps up to 20 off-screen item views cached so that scrolling back reuses them without
        // rebinding.
        view.setItemViewCacheSize(20);
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        view.setLayoutManager(layoutManager);
        if (navigationActor == null) {
            return view;
        }
        BaseCatalogRecyclerAdapter adapter = new BaseCatalogRecyclerAdapter(AgendaCatalogItem.class, R.layout.partial_cpa_agenda_catalog_item);
        adapter.addItemType(AgendaCatalogTitleItem.class, R.layout.partial_agenda_catalog_title_item);
        adapter.setItemsParentModel(navigationActor);
        view.setAdapter(adapter);
        // Only the group stored under key "0" of the grouped result is shown. It is handed to
        // setChildItems through a raw List cast.
        adapter.setChildItems((List) AgendaCatalogActorView.groupChildItems(navigationActor, navigationActor.getChildAgendaItems(), true).get("0"));
        return view;
    }
}
