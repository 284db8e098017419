/*
 * Shows a catalog of photo items by reusing the base catalog fragment unchanged, except for
 * background colour, row layout and spacing. After the base view is built, the list and one of its
 * ancestors get the catalog background. The adapter setup adds top padding to the list and a fixed
 * bottom offset under every row.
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
import com.garnetec.core.dal.dto.PhotoCatalogItem;
import com.garnetec.core.mvna.actorviews.adapters.base.BaseCatalogRecyclerAdapter;
import com.garnetec.core.mvna.actorviews.base.BaseCatalogActorView;
import com.garnetec.core.mvna.interfaces.ScrollToTopHandler;
import com.garnetec.core.mvna.navigationactors.PhotoCatalogActor;

import javax.annotation.Nullable;

public class PhotoCatalogActorView
        extends BaseCatalogActorView<PhotoCatalogItem, PhotoCatalogActor>
        implements ScrollToTopHandler {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Colours the list and its parent's parent alike, so the area around the list matches;
        // this needs the list to sit at least two levels deep.
        catalogRecyclerView.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.vca_background_color, null));
        ((ViewGroup) catalogRecyclerView.getParent().getParent()).setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.vca_background_color, null));
        return view;
    }

    @Override
    protected void setRecyclerAdapter() {
        BaseCatalogRecyclerAdapter catalogRecyclerAdapter = new BaseCatalogRecyclerAdapter(PhotoCatalogItem.class, R.layout.partial_photo_catalog_item);
        catalogRecyclerAdapter.setItemsParentModel(navigationActor);
        this.catalogRecyclerAdapter = catalogRecyclerAdapter;
        this.catalogRecyclerView.setAdapter(this.catalogRecyclerAdapter);
        this.catalogRecyclerView.addItemDecoration(new PhotoCatalogItemDecoration());
        // Top padding spaces the first row from the top edge, while the decoration below spaces
        // rows from each other.
        this.catalogRecyclerView.setPadding(0, getResources().getDimensionPixelSize(R.dimen.vca_items_marginTop), 0, 0);
    }

    private class PhotoCatalogItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Only the bottom offset is set; the other sides keep the values RecyclerView passes
            // in, which are zero.
            outRect.bottom = getResources().getDimensionPixelSize(R.dimen.vca_items_marginBottom);
        }
    }
}
