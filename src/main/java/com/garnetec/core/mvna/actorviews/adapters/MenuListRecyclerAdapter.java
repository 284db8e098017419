/*
 * Feeds a RecyclerView with the menu page's rows from a private copy of the list it is given. The
 * class of each entry picks one of three view types, and the view type picks a layout. Binding
 * then dispatches on the generated binding class of that layout and hands the actor to header and
 * item rows so their layouts can call it.
 */
package com.garnetec.core.mvna.actorviews.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garnetec.core.R;
import com.garnetec.core.databinding.PartialMenuListItemBinding;
import com.garnetec.core.databinding.PartialMenuListProfileHeaderBinding;
import com.garnetec.core.databinding.PartialMenuListSectionBinding;
import com.garnetec.core.mvna.actorviews.adapters.base.BindingHolder;
import com.garnetec.core.mvna.actorviews.adapters.dto.BaseMenuListItem;
import com.garnetec.core.mvna.navigationactors.MenuListActor;
import com.garnetec.core.mvna.navigationactors.dto.MenuListActorObjects;

import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Rows of the menu list page: the profile header, section titles and menu items, in the order
 * MenuListActor lists them. A tap on a row is bound to MenuListActor.navigateTo.
 */
public class MenuListRecyclerAdapter extends RecyclerView.Adapter<BindingHolder> {

    /**
     * MenuListActorView gives a section that follows an item its section top margin, so the
     * section type is 0 and the item type 1.
     */
    private static final int VIEWTYPE_SECTION = 0;
    private static final int VIEWTYPE_ITEM = 1;
    private static final int VIEWTYPE_PROFILE_HEADER = 2;

    private final MenuListActor menuListActor;
    /**
     * Replaced as a whole by setItems rather than shared with the caller; it starts empty, so the
     * row count is 0 before the first call.
     */
    private List<BaseMenuListItem> items = new LinkedList<>();

    public MenuListRecyclerAdapter(@Nonnull MenuListActor menuListActor) {
        this.menuListActor = menuListActor;
    }

    public void setItems(@Nullable List<BaseMenuListItem> items) {
        // Copying keeps later changes to the caller's list from reaching the adapter without a
        // notify; a null list becomes an empty one.
        this.items = items != null ? new LinkedList<>(items) : new LinkedList<BaseMenuListItem>();
        // A full refresh, since the new list may differ from the old one at any position.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        BaseMenuListItem item = items.get(position);
        if (item instanceof MenuListActorObjects.ProfileHeaderMenuItem) {
            return VIEWTYPE_PROFILE_HEADER;
        } else if (item instanceof MenuListActorObjects.Section) {
            return VIEWTYPE_SECTION;
        }
        // Any entry that is neither a profile header nor a section counts as a menu item, and
        // onBindViewHolder then casts it to MenuListItem, so the list must hold only these three
        // kinds.
        return VIEWTYPE_ITEM;
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId;
        switch (viewType) {
            case VIEWTYPE_PROFILE_HEADER:
                layoutId = R.layout.partial_menu_list_profile_header;
                break;
            case VIEWTYPE_SECTION:
                layoutId = R.layout.partial_menu_list_section;
                break;
            default:
                layoutId = R.layout.partial_menu_list_item;
                break;
        }
        // Rows are inflated without being attached to the parent, because RecyclerView attaches
        // them itself.
        return BindingHolder.newInstance(layoutId, LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        BaseMenuListItem item = items.get(position);
        // The binding class follows from the layout chosen for the view type, so it matches the
        // class of the entry at the same position and the casts below hold.
        if (holder.getBinding() instanceof PartialMenuListProfileHeaderBinding) {
            PartialMenuListProfileHeaderBinding binding = (PartialMenuListProfileHeaderBinding) holder.getBinding();
            binding.setMenuListActor(menuListActor);
            binding.setProfileHeader((MenuListActorObjects.ProfileHeaderMenuItem) item);
        } else if (holder.getBinding() instanceof PartialMenuListSectionBinding) {
            ((PartialMenuListSectionBinding) holder.getBinding()).setSectionItem((MenuListActorObjects.Section) item);
        } else {
            PartialMenuListItemBinding binding = (PartialMenuListItemBinding) holder.getBinding();
            binding.setMenuListActor(menuListActor);
            binding.setMenuItem((MenuListActorObjects.MenuListItem) item);
        }
        // Applies the variables now instead of on the next frame, so a recycled row does not
        // briefly show its previous entry.
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
