/*
 * Item setters clear the cached speakers and call loadSpeakers, while the other setters only
 * redraw from state already held. loadSpeakers first redraws, then, if speakers are still needed,
 * reads them on a background thread and posts the result back to the view's thread. The result is
 * kept only if the item is still the same object. showLoadedSpeakers is the one place that builds
 * children and sets visibility, and it rebuilds everything on every call.
 */
package com.garnetec.core.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.garnetec.core.R;
import com.garnetec.core.dal.dto.AgendaItem;
import com.garnetec.core.dal.dto.EventCatalogItem;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.databinding.PartialEventSpeakersLayoutItemBinding;
import com.garnetec.core.databinding.PartialEventSpeakersLayoutSimpleItemBinding;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.utilities.ThreadExecutorManager;

import java.util.List;

/**
 * The speakers row of an agenda item or an event: one profile icon per speaker. When there are
 * no more speakers than maxSpeakerWithName, each is shown with its name (and, for a single
 * speaker, company and position). The speakers are read from the item on a background thread,
 * since they may have to be requested; the row is hidden while there are none to show or
 * showing is off.
 */
public class EventSpeakersLayoutView extends LinearLayout {
    /**
     * With 1, names appear only for a lone speaker: size 1 <= 1 shows a name, size 2 shows icons
     * only.
     */
    private static final int DEFAULT_MAX_SPEAKER_WITH_NAME = 1;
    /**
     * These dp sizes are converted to pixels on each redraw through dpToPx.
     */
    private static final float USER_STATUS_CONTAINER_SIZE_DP = 10f;
    private static final float USER_STATUS_ICON_SIZE_DP = 6f;

    private BaseNavigationActor navigationActor;
    private boolean showSpeakers;
    private int maxSpeakerWithName = DEFAULT_MAX_SPEAKER_WITH_NAME;
    /**
     * Holds an AgendaItem or an EventCatalogItem; the posted callback compares it by identity to
     * drop stale results.
     */
    private Object item;
    /**
     * Null means not loaded, or an event with speakers disabled; null or empty keeps the row
     * hidden.
     */
    private List<UserProfileItem> speakers;

    public EventSpeakersLayoutView(Context context) {
        this(context, null);
    }

    public EventSpeakersLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Hidden until speakers have been loaded and showing is on.
        setVisibility(GONE);
    }

    public void setNavigationActor(BaseNavigationActor navigationActor) {
        this.navigationActor = navigationActor;
        // Redraws so the new actor reaches the bindings; speakers are not read again.
        showLoadedSpeakers();
    }

    /**
     * Null counts as false.
     */
    public void setShowSpeakers(Boolean showSpeakers) {
        // The null check comes before unboxing, which would otherwise throw. Turning showing on
        // starts a load when none is cached.
        this.showSpeakers = showSpeakers != null && showSpeakers;
        loadSpeakers();
    }

    public void setMaxSpeakerWithName(int maxSpeakerWithName) {
        this.maxSpeakerWithName = maxSpeakerWithName;
        // Redraw only; for example, 3 speakers show names when this is 3 and icons only when it is
        // 2.
        showLoadedSpeakers();
    }

    public void setAgendaItem(AgendaItem agendaItem) {
        this.item = agendaItem;
        // Dropping the old list hides the previous item's speakers at once; without it, the check
        // in loadSpeakers would skip the new load.
        this.speakers = null;
        loadSpeakers();
    }

    public void setEventItem(EventCatalogItem eventItem) {
        this.item = eventItem;
        this.speakers = null;
        loadSpeakers();
    }

    private void loadSpeakers() {
        // Captured first, so both runnables refer to the item this call was made for.
        final Object requestedItem = item;
        // Redraws now, so the row hides, or shows cached speakers, without waiting for the load.
        showLoadedSpeakers();
        // If an event gave null, speakers stays null and a later call reads again.
        if (requestedItem == null || !showSpeakers || speakers != null) {
            return;
        }
        ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
            @Override
            public void run() {
                final List<UserProfileItem> loadedSpeakers;
                if (requestedItem instanceof EventCatalogItem) {
                    EventCatalogItem eventItem = (EventCatalogItem) requestedItem;
                    // Disabled speakers give null, which keeps the row hidden.
                    loadedSpeakers = eventItem.getSpeakersEnabled() ? eventItem.getSpeakersProfiles() : null;
                } else {
                    // Anything that is not an event is treated as an agenda item; item is only set
                    // through the two item setters.
                    loadedSpeakers = ((AgendaItem) requestedItem).getSpeakersProfiles();
                }
                // View.post runs this on the UI thread, where children may be changed.
                post(new Runnable() {
                    @Override
                    public void run() {
                        // A recycled row may show another item by now.
                        if (requestedItem == item) {
                            speakers = loadedSpeakers;
                            showLoadedSpeakers();
                        }
                    }
                });
            }
        });
    }

    private void showLoadedSpeakers() {
        // Clearing first means repeated calls never stack duplicate rows.
        removeAllViews();
        if (!showSpeakers || item == null || speakers == null || speakers.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        float iconSize = getResources().getDimension(R.dimen.item_32_user_iconSize);
        float iconTextSize = getResources().getDimension(R.dimen.item_32_user_icon_textSize);
        float statusContainerSize = dpToPx(USER_STATUS_CONTAINER_SIZE_DP);
        float statusIconSize = dpToPx(USER_STATUS_ICON_SIZE_DP);
        float statusStrokeWidth = getResources().getDimension(R.dimen.item_10_user_status_icon_layout_circle_stroke_width);
        // With max 1, one speaker shows a name plus company and position, and two speakers show
        // icons only. With max 3 and two speakers, names show without company and position.
        boolean withNames = speakers.size() <= maxSpeakerWithName;

        for (UserProfileItem speaker : speakers) {
            if (withNames) {
                PartialEventSpeakersLayoutSimpleItemBinding binding = PartialEventSpeakersLayoutSimpleItemBinding.inflate(inflater, this, true);
                binding.setItem(speaker);
                binding.setNavigationActor(navigationActor);
                binding.setIconSize(iconSize);
                binding.setIconTextSize(iconTextSize);
                binding.setUserStatusContainerSize(statusContainerSize);
                binding.setUserStatusIconSize(statusIconSize);
                binding.setUserStatusContainerBackgroundStrokeWidth(statusStrokeWidth);
                // Company and position appear only when there is exactly one speaker.
                binding.setShowSpeakerWork(speakers.size() == 1);
                // Applies the bound values now, so the row is complete before the next layout
                // pass.
                binding.executePendingBindings();
            } else {
                PartialEventSpeakersLayoutItemBinding binding = PartialEventSpeakersLayoutItemBinding.inflate(inflater, this, true);
                binding.setItem(speaker);
                binding.setNavigationActor(navigationActor);
                binding.setIconSize(iconSize);
                binding.setIconTextSize(iconTextSize);
                binding.setUserStatusContainerSize(statusContainerSize);
                binding.setUserStatusIconSize(statusIconSize);
                binding.setUserStatusContainerBackgroundStrokeWidth(statusStrokeWidth);
                binding.executePendingBindings();
            }
        }
    }

    private float dpToPx(float dp) {
        // For example, 10 dp at density 2 gives 20 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
