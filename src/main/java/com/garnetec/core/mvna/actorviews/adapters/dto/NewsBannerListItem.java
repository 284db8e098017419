/*
 * Wraps a news banner for binding and exposes its image id, title and a flag telling whether the
 * banner's deep link leads to a target with new unread items. The flag reads as false at first and
 * is computed on a background thread. That thread resolves the deep link to a target, asks the
 * target whether it has new items, and re-notifies the bound property. If the banner offers a
 * show-listener hook, a listener is registered that repeats the check when the view is shown.
 */
package com.garnetec.core.mvna.actorviews.adapters.dto;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.garnetec.core.BR;
import com.garnetec.core.dal.dto.NewsBannerItem;
import com.garnetec.core.mvna.interfaces.NewItemReturner;
import com.garnetec.core.mvna.interfaces.ViewShowListener;
import com.garnetec.core.utilities.ActorHasNewItemUtils;
import com.garnetec.core.utilities.ThreadExecutorManager;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class NewsBannerListItem extends BaseObservable {
    private NewsBannerItem newsBannerItem;
    /**
     * Null means the unread check has not started; getDeeplinkContainsNewUnreadItem uses this as
     * the trigger to start it once.
     */
    private Boolean deeplinkContainsNewUnreadItem;

    public NewsBannerListItem(NewsBannerItem newsBannerItem) {
        this.newsBannerItem = newsBannerItem;
        this.notifyChange();
    }

    public NewsBannerItem getNewsBannerItem() {
        return newsBannerItem;
    }

    public void setNewsBannerItem(NewsBannerItem newsBannerItem) {
        this.newsBannerItem = newsBannerItem;
    }

    @Nullable
    public String getImageFileId() {
        if (newsBannerItem != null)
            return newsBannerItem.getImageFileId();
        else
            return null;
    }

    @Nullable
    public String getTitle() {
        if (newsBannerItem != null)
            return newsBannerItem.getTitle();
        else
            return null;
    }

    @Bindable
    @Nonnull
    public Boolean getDeeplinkContainsNewUnreadItem() {
        if (deeplinkContainsNewUnreadItem == null) {
            // Set to false before scheduling so the view gets a value right away and later reads
            // do not start another check.
            deeplinkContainsNewUnreadItem = false;
            updateDeeplinkContainsNewUnreadItem();
        }

        return deeplinkContainsNewUnreadItem;
    }


    private void updateDeeplinkContainsNewUnreadItem() {
        //Submit to background thread to avoid UI block
        ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
            @Override
            public void run() {
                if (newsBannerItem != null) {
                    NewItemReturner targetActor = ActorHasNewItemUtils.getInstance().getTargetActor(newsBannerItem.getDeepLink());
                    // If no target matches the deep link, the flag stays false and no show
                    // listener is registered.
                    if (targetActor != null) {
                        deeplinkContainsNewUnreadItem = ActorHasNewItemUtils.getInstance().actorHasNewItem(targetActor);
                        notifyPropertyChanged(BR.deeplinkContainsNewUnreadItem);

                        if (newsBannerItem.getAddViewShowListener() != null) {

                            // Each completed check hands a new listener to the hook. When the view
                            // is shown, that listener reruns this method, whose run then hands
                            // over another listener.
                            newsBannerItem.getAddViewShowListener().execute(new ViewShowListener() {
                                @Override
                                public boolean onShow() {
                                    updateDeeplinkContainsNewUnreadItem();
                                    return true;
                                }
                            });
                        }
                    }
                }
            }
        });
    }
}
