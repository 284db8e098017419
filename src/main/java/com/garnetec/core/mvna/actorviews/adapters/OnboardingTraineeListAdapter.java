/*
 * Shows onboarding trainees, with an add-trainee button as the first row. setItems rebuilds the
 * list: the button, then the signed-in user if that profile is an onboarding user, then each given
 * profile that has a user id. addItem and removeItem then edit that list in place and send
 * targeted change notices. Two delegates pick rows by item class and bind each row to its layout
 * along with the actor view, and each trainee row keeps a reference to its bound view.
 */
package com.garnetec.core.mvna.actorviews.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garnetec.core.BR;
import com.garnetec.core.R;
import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.mvna.actorviews.OnboardingTaskListActorView;
import com.garnetec.core.mvna.actorviews.adapters.base.BindingHolder;
import com.garnetec.core.mvna.actorviews.adapters.dto.BaseOnboardingTraineeListItem;
import com.garnetec.core.mvna.navigationactors.OnboardingTaskListActor;
import com.garnetec.core.utilities.LocalizationManager;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;

import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.collections4.IterableUtils;
import org.apache.commons.collections4.Predicate;

public class OnboardingTraineeListAdapter extends ListDelegationAdapter<List<BaseOnboardingTraineeListItem>> {
    private OnboardingTaskListActorView onboardingTaskListActorView;

    public OnboardingTraineeListAdapter(OnboardingTaskListActorView actorView) {
        // The delegates are told apart by item class, so their order does not change which one
        // matches.
        delegatesManager.addDelegate(new TraineeAdapterDelegate(actorView))
                .addDelegate(new AddTraineeAdapterDelegate(actorView));
    }

    @Override
    public int getItemCount() {
        // The list has zero rows until setItems first runs.
        return items == null ? 0 : items.size();
    }

    /**
     * Replaces the whole list. A null or empty argument still leaves the button and, when it
     * applies, the current user.
     */
    public void setItems(@Nullable List<UserProfileItem> userProfileItems) {
        List<BaseOnboardingTraineeListItem> items = new LinkedList<>();

        items.add(new AddTraineeButton());

        UserProfileItem currentUserProfile = UserProfileManager.getInstance().getCurrentUserProfile();
        if (currentUserProfile != null && currentUserProfile.getOnboardingUser()) {
            items.add(new TraineeListItem(currentUserProfile));
        }

        if (userProfileItems != null && !userProfileItems.isEmpty()) {
            for (UserProfileItem userProfileItem : userProfileItems) {
                // Profiles without a user id are left out, because getUserName calls equals on
                // that id and would throw for them.
                if (userProfileItem.getUserId() != null) {
                    items.add(new TraineeListItem(userProfileItem));
                }
            }
        }

        super.setItems(items);

        // super.setItems only stores the list, so this full notice makes the RecyclerView redraw
        // every row.
        notifyDataSetChanged();
    }

    @Override
    @Nullable
    public List<BaseOnboardingTraineeListItem> getItems() {
        return items;
    }

    public void addItem(UserProfileItem userProfileItem) {
        // Inserts at index 2 when there are at least two rows, otherwise right after the button.
        // For example, [button, me, A] puts the new trainee at 2, and [button] alone puts it at 1.
        // setItems must have run first, because items is dereferenced here.
        int position = items.size() >= 2 ? 2 : 1;
        items.add(position, new TraineeListItem(userProfileItem));
        notifyItemInserted(position);
    }

    public void removeItem(@Nonnull final UserProfileItem userProfileItem) {
        // indexOf returns -1 when no trainee row has a matching profile id.
        int position = IterableUtils.indexOf(items, new Predicate<BaseOnboardingTraineeListItem>() {
            @Override
            public boolean evaluate(BaseOnboardingTraineeListItem object) {
                // Rows are matched by profile id through equals, so each listed profile needs a
                // non-null getId.
                return object instanceof TraineeListItem && ((TraineeListItem) object).getUserProfileItem().getId().equals(userProfileItem.getId());
            }
        });

        // Position 0 is the button and -1 means no match, so only trainee rows are removed.
        if (position > 0) {
            items.remove(position);
            notifyItemRemoved(position);
            // The rows after the removed one each move up one place, and the range change makes
            // them rebind.
            notifyItemRangeChanged(position, items.size() - position);
        }
    }

    public class TraineeAdapterDelegate extends AdapterDelegate<List<BaseOnboardingTraineeListItem>> {
        private OnboardingTaskListActorView actorView;

        public TraineeAdapterDelegate(OnboardingTaskListActorView actorView) {
            this.actorView = actorView;
        }

        @Override
        protected boolean isForViewType(List<BaseOnboardingTraineeListItem> items, int position) {
            return items.get(position) instanceof TraineeListItem;
        }

        @Override
        protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
            return BindingHolder.newInstance(
                    R.layout.partial_onboarding_traine_item,
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false);
        }

        @Override
        protected void onBindViewHolder(@Nonnull List<BaseOnboardingTraineeListItem> baseOnboardingTraineeListItems, int position, @Nonnull RecyclerView.ViewHolder holder, @Nonnull List<Object> payloads) {
            // The cast holds because isForViewType sends only TraineeListItem entries here.
            TraineeListItem traineeListItem = (TraineeListItem) baseOnboardingTraineeListItems.get(position);
            BindingHolder bindingHolder = (BindingHolder) holder;

            // The item keeps this row's view. Because holders are recycled, the same view can
            // later be stored on another item as well.
            traineeListItem.setView(bindingHolder.itemView);
            ViewDataBinding binding = bindingHolder.getBinding();
            binding.setVariable(BR.item, traineeListItem);
            binding.setVariable(BR.actorView, actorView);
        }
    }

    public class AddTraineeAdapterDelegate extends AdapterDelegate<List<BaseOnboardingTraineeListItem>> {
        private OnboardingTaskListActorView actorView;

        public AddTraineeAdapterDelegate(OnboardingTaskListActorView actorView) {
            this.actorView = actorView;
        }

        @Override
        protected boolean isForViewType(List<BaseOnboardingTraineeListItem> items, int position) {
            return items.get(position) instanceof AddTraineeButton;
        }

        @Override
        protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
            return BindingHolder.newInstance(
                    R.layout.partial_onboarding_add_traine_item,
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false);
        }

        @Override
        protected void onBindViewHolder(@Nonnull List<BaseOnboardingTraineeListItem> baseOnboardingTraineeListItems, int position, @Nonnull RecyclerView.ViewHolder holder, @Nonnull List<Object> payloads) {
            // The button is bound with the same actor view as the trainee rows.
            AddTraineeButton addTraineeButton = (AddTraineeButton) baseOnboardingTraineeListItems.get(position);
            BindingHolder bindingHolder = (BindingHolder) holder;
            ViewDataBinding binding = bindingHolder.getBinding();

            binding.setVariable(BR.item, addTraineeButton);
            binding.setVariable(BR.actorView, actorView);
        }
    }

    public class TraineeListItem extends BaseOnboardingTraineeListItem {
        private UserProfileItem userProfileItem;
        private String userName;
        private View view;

        public TraineeListItem(UserProfileItem userProfileItem) {
            this.userProfileItem = userProfileItem;
        }

        @Nonnull
        public UserProfileItem getUserProfileItem() {
            return userProfileItem;
        }

        public void setUserProfileItem(UserProfileItem userProfileItem) {
            this.userProfileItem = userProfileItem;
        }

        public String getUserName() {
            if (userName == null) {
                // Computed on the first call and then cached for the item's lifetime. The
                // signed-in user gets the localized MeButton string, and anyone else gets their
                // name text.
                if (userProfileItem.getUserId().equals(AuthenticationManager.getInstance().getUserId())) {
                    userName = LocalizationManager.getClassLocalizedString(OnboardingTaskListActor.class, "MeButton");
                } else {
                    userName = userProfileItem.getNameText();
                }
            }
            return userName;
        }

        public void setView(View view) {
            this.view = view;
        }

        public View getView() {
            return view;
        }
    }

    public class AddTraineeButton extends BaseOnboardingTraineeListItem {
        private String buttonText;

        public String getButtonText() {
            if (buttonText == null) {
                // Looked up once per button instance and then reused.
                buttonText = LocalizationManager.getClassLocalizedString(OnboardingTaskListActor.class, "AddButton");
            }
            return buttonText;
        }
    }
}
