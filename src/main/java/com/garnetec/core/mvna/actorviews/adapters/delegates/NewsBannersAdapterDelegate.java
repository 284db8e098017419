/*
 * Builds the row that shows news banners as a horizontal strip inside a news catalog list. A row
 * matches when its wrapped item is a NewsCatalogActor.NewsBannerTuple. Creating its holder sets up
 * a nested horizontal RecyclerView with a BaseCatalogRecyclerAdapter for NewsBannerListItem rows,
 * whose parent model is the NewsCatalogActor given to the constructor. Binding converts the
 * tuple's banner items into list items and hands them to the nested adapter found in the bound
 * holder.
 */
package com.garnetec.core.mvna.actorviews.adapters.delegates;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnetec.core.R;
import com.garnetec.core.dal.dto.NewsBannerItem;
import com.garnetec.core.mvna.actorviews.NewsCatalogActorView;
import com.garnetec.core.mvna.actorviews.adapters.base.BaseCatalogListItem;
import com.garnetec.core.mvna.actorviews.adapters.base.BaseCatalogRecyclerAdapter;
import com.garnetec.core.mvna.actorviews.adapters.base.BindingHolder;
import com.garnetec.core.mvna.actorviews.adapters.dto.NewsBannerListItem;
import com.garnetec.core.mvna.navigationactors.NewsCatalogActor;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;

public class NewsBannersAdapterDelegate extends AdapterDelegate<List<BaseCatalogListItem>> {

    /**
     * Passed to every nested banner adapter through setItemsParentModel.
     */
    private NewsCatalogActor navigationActor;

    /**
     * These point at the most recently created strip holder. Binding fills the adapter inside the
     * holder passed in, so several strips can be bound at once.
     */
    private RecyclerView bannerCatalogRecyclerView;
    private BaseCatalogRecyclerAdapter bannerCatalogRecyclerAdapter;

    public NewsBannersAdapterDelegate(NewsCatalogActor navigationActor) {
        this.navigationActor = navigationActor;
    }

    @Override
    protected boolean isForViewType(@Nonnull List<BaseCatalogListItem> items, int position) {
        return items.get(position).getItem() instanceof NewsCatalogActor.NewsBannerTuple;
    }

    @Nonnull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@Nonnull ViewGroup viewGroup) {
        BindingHolder bindingHolder = BindingHolder.newInstance(R.layout.partial_news_banner_catalog, LayoutInflater.from(viewGroup.getContext()), viewGroup, false);

        bannerCatalogRecyclerView = bindingHolder.itemView.findViewById(R.id.recycler_news_banners_catalog_view);
        // Keeps up to 20 off-screen banner views before they go to the recycled pool, so scrolling
        // back along the strip can reuse them without rebinding.
        bannerCatalogRecyclerView.setItemViewCacheSize(20);
        bannerCatalogRecyclerView.setDrawingCacheEnabled(true);
        bannerCatalogRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // Horizontal and not reversed: banners run left to right in list order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(viewGroup.getContext(), LinearLayoutManager.HORIZONTAL, false);
        bannerCatalogRecyclerView.setLayoutManager(layoutManager);

        // All set-up, including the item decoration, happens once per holder here; doing it in
        // bind would add another decoration on every rebind.
        bannerCatalogRecyclerAdapter = new BaseCatalogRecyclerAdapter(NewsBannerListItem.class, R.layout.partial_news_banner_catalog_item);
        bannerCatalogRecyclerAdapter.setItemsParentModel(navigationActor);
        bannerCatalogRecyclerView.setAdapter(bannerCatalogRecyclerAdapter);

        NewsCatalogActorView.NewsCatalogBannerItemDecoration itemDecoration = new NewsCatalogActorView.NewsCatalogBannerItemDecoration();
        bannerCatalogRecyclerView.addItemDecoration(itemDecoration);
        Resources resources = viewGroup.getResources();
        int paddingLeft = resources.getDimensionPixelSize(R.dimen.nca_banner_catalog_paddingLeft);
        // Only the left edge gets padding; top, right and bottom are set to zero.
        bannerCatalogRecyclerView.setPadding(paddingLeft, 0, 0, 0);

        return bindingHolder;
    }

    @Override
    protected void onBindViewHolder(@Nonnull List<BaseCatalogListItem> items, int position, @Nonnull RecyclerView.ViewHolder viewHolder, @Nonnull List<Object> list) {
        NewsCatalogActor.NewsBannerTuple item = (NewsCatalogActor.NewsBannerTuple) items.get(position).getItem();
        // A fresh LinkedList per bind; an empty banner list gives the strip no children.
        List bannersData = new LinkedList();
        for (NewsBannerItem newsBannerItem : item.getBannerItems()){
            bannersData.add(new NewsBannerListItem(newsBannerItem));
        }

        // The cast holds because onCreateViewHolder gives every strip a
        // BaseCatalogRecyclerAdapter; if the layout lacked this id, the lookup would return null
        // and the call would throw.
        RecyclerView boundRecyclerView = viewHolder.itemView.findViewById(R.id.recycler_news_banners_catalog_view);
        ((BaseCatalogRecyclerAdapter) boundRecyclerView.getAdapter()).setChildItems(bannersData);
    }
}
