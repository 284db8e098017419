/*
 * Shows the menu list actor's items in a vertical RecyclerView under a toolbar titled by the
 * actor. onCreateView looks up the list, fills the adapter with the actor's menu items, hides the
 * loading frame and then sets up the toolbar. A private item decoration adds a section top margin
 * where a type 0 row follows a type 1 row.
 */
package com.garnetec.core.mvna.actorviews;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnetec.core.R;
import com.garnetec.core.mvna.actorviews.adapters.MenuListRecyclerAdapter;
import com.garnetec.core.mvna.actorviews.base.BaseNavigationActorView;
import com.garnetec.core.mvna.navigationactors.MenuListActor;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class MenuListActorView extends BaseNavigationActorView<MenuListActor> {

    private MenuListRecyclerAdapter recyclerViewAdapter;
    private RecyclerView recyclerView;

    @Override
    @Nullable
    protected String getToolbarTitle() {
        // The title comes from the actor and may be null.
        return navigationActor.getTitle();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_menu_list_actor, container, false);
        getUiVariables(rootView);
        setUiValues();
        // Runs after setUiValues, so the toolbar is set up once the list is already filled.
        setToolbar();
        return rootView;
    }

    @Override
    protected void setToolbar() {
        super.setToolbar();
        setToolbarTitle();
    }

    @Override
    protected void getUiVariables(@Nonnull View v) {
        super.getUiVariables(v);
        recyclerView = (RecyclerView) v.findViewById(R.id.recycler_menu_list);
    }

    @Override
    protected void onActorVisible(boolean changeToolbar) {
        super.onActorVisible(changeToolbar);
        analyticsSendOpenScreen();
    }

    private void setUiValues() {

        // RecyclerView adapter
        recyclerViewAdapter = new MenuListRecyclerAdapter(navigationActor);
        recyclerView.setAdapter(recyclerViewAdapter);

        // Layout manager for recycler view
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration());

        // Items are handed over after the adapter and layout manager are attached.
        recyclerViewAdapter.setItems(navigationActor.getMenuItems());

        // The menu items are already in the actor, so the loading frame is hidden straight away.
        loadingProgressFrame.setVisibility(View.GONE);
    }

    @Override
    protected void setNavigationActorClosures() {}

    @Override
    protected void removeNavigationActorClosures() {}

    private class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            // Returns without offsets when the view has no adapter position.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            RecyclerView.Adapter adapter = parent.getAdapter();
            int currentViewType = adapter.getItemViewType(position);

            // A view of type 0 that follows a view of type 1 gets the section top margin
            if (position > 0 && currentViewType == 0) {
                // With view types [1, 0, 0], position 1 follows a type 1 row and gets the margin,
                // while position 2 follows a type 0 row and gets the base offsets.
                int previousViewType = adapter.getItemViewType(position - 1);
                if (previousViewType == 1) {
                    outRect.top = view.getResources().getDimensionPixelSize(R.dimen.mla_section_marginTop);
                } else {
                    super.getItemOffsets(outRect, view, parent, state);
                }
            } else {
                super.getItemOffsets(outRect, view, parent, state);
            }
        }
    }
}
