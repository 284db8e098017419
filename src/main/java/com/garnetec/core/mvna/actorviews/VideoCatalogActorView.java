/*
 * Shows video catalog items in the RecyclerView set up by the base catalog view. The list and the
 * container two levels above it get the same background color. The adapter uses the video item
 * layout with the navigation actor as the items' parent model, the list gets a top padding, and a
 * decoration leaves a gap below each item.
 */
package com.garnetec.core.mvna.actorviews;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garnetec.core.R;
import com.garnetec.core.dal.dto.VideoCatalogItem;
import com.garnetec.core.mvna.actorviews.adapters.base.BaseCatalogRecyclerAdapter;
import com.garnetec.core.mvna.actorviews.base.BaseCatalogActorView;
import com.garnetec.core.mvna.interfaces.ScrollToTopHandler;
import com.garnetec.core.mvna.navigationactors.VideoCatalogActor;

import javax.annotation.Nullable;

public class VideoCatalogActorView extends BaseCatalogActorView<VideoCatalogItem, VideoCatalogActor>
        implements ScrollToTopHandler {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        catalogRecyclerView.setBackgroundColor(ResourcesCompat.getColor(getResources(),
                R.color.vca_background_color, null));
        ((ViewGroup) catalogRecyclerView.getParent().getParent())
                .setBackgroundColor(ResourcesCompat.getColor(getResources(),
                        R.color.vca_background_color, null));
        return view;
    }

    @Override
    protected void setRecyclerAdapter() {
        catalogRecyclerAdapter = new BaseCatalogRecyclerAdapter(VideoCatalogItem.class,
                R.layout.partial_video_catalog_item);
        catalogRecyclerAdapter
                .setItemsParentModel(navigationActor);
        catalogRecyclerView.setAdapter(catalogRecyclerAdapter);
        catalogRecyclerView.addItemDecoration(new VideoCatalogItemDecoration());
        // Only top padding is set; the gaps between items come from the decoration.
        catalogRecyclerView.setPadding(0, getResources()
                .getDimensionPixelSize(R.dimen.vca_items_marginTop), 0, 0);
    }

    /**
     * Adds the bottom margin below every item, the last one included, and leaves the other sides
     * unchanged.
     */
    private class VideoCatalogItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            outRect.bottom = getResources().getDimensionPixelSize(R.dimen.vca_items_marginBottom);
        }
    }
}
