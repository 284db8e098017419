/*
 * Wraps one onboarding task as a data-bound list row and works out what the row shows: a tinted
 * status icon, a countdown until the task opens, and earned or maximum rating points. The task's
 * start moment is a day offset counted from the later of the owner's employment and
 * position-transition dates, and it drives both the locked icon and the countdown text. Point
 * strings are computed once and cached until a new task item is set or the cache is cleared. The
 * row's View must be set before any icon getter is called, since drawables and colors are loaded
 * through it.
 */
package com.garnetec.core.mvna.actorviews.adapters.dto;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.Bindable;

import com.garnetec.core.R;
import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.dal.dto.OnboardingTaskItem;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.mvna.actorviews.OnboardingTaskListActorView;
import com.garnetec.core.mvna.actorviews.base.BaseNavigationActorView;
import com.garnetec.core.mvna.navigationactors.OnboardingTaskListActor;
import com.garnetec.core.mvna.navigationactors.OnboardingTaskPageActor;
import com.garnetec.core.utilities.DateUtils;
import com.garnetec.core.utilities.LocalizationManager;

import java.util.Calendar;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Hours;
import org.joda.time.LocalDateTime;

public class OnboardingTaskListItem extends BaseOnboardingListItem {

    /**
     * Localization keys for LocalizationManager; AvailableThrough is also passed as the first of
     * two keys when fetching the Days and Hours unit words.
     */
    private static final String LOCALIZATION_COMPLETED_TASK = "MentorCompletedTitle";
    private static final String LOCALIZATION_AVAILABLE_THROUGH = "AvailableThrough";
    private static final String LOCALIZATION_AVAILABLE_THROUGH_HOURS = "Hours";
    private static final String LOCALIZATION_AVAILABLE_THROUGH_DAYS = "Days";
    private static final String LOCALIZATION_AVAILABLE_AN_HOUR = "AvailableAnHour";
    /**
     * Keys into the profile's extern params map; a value is parsed with DateUtils only when it is
     * present and non-empty.
     */
    private static final String DATE_OF_EMPLOYMENT = "dateOfEmployment";
    private static final String DATE_OF_TRANSITION_TO_NEW_POSITION = "dateOfTransitionToNewPosition";
    private OnboardingTaskItem onboardingTaskItem;
    /**
     * Cached point strings; null means not yet computed.
     */
    private String taskPointsCount;
    private String fullTaskPointsCount;
    private String blockInfo;
    private int blockOrderIndex;
    private View view;
    private Boolean active;


    public OnboardingTaskItem getOnboardingTaskItem() {
        return onboardingTaskItem;
    }

    /**
     * A new task drops the cached point strings, which depend on the item's points and completion,
     * then notifies bound views.
     */
    public void setOnboardingTaskItem(OnboardingTaskItem onboardingTaskItem) {
        this.onboardingTaskItem = onboardingTaskItem;
        clearCalculatedTaskPoints();
        notifyChange();
    }

    /**
     * Picks the icon in this order: completed, then locked (inactive, or start moment still
     * ahead), then optional (not required), then default. The locked icon keeps the default status
     * color, and the others use the view's accent colors.
     */
    public Drawable getTaskStatusIcon(OnboardingTaskListActorView taskListActorView) {
        Drawable drawable;
        int drawableColor = view.getResources().getColor(R.color.otla_default_task_status_icon_color);

        LocalDateTime startDate = getBeginLocalDate();
        LocalDateTime now = new LocalDateTime();

        if (isComplete()) {
            drawable = AppCompatResources.getDrawable(view.getContext(), R.drawable.ic_onboarding_complete);
            drawableColor = taskListActorView.getAccentSecondaryColor();
        } else if (!isActive() || (startDate != null && startDate.isAfter(now))) {
            drawable = AppCompatResources.getDrawable(view.getContext(), R.drawable.ic_onboarding_locked);
        } else if (!getOnboardingTaskItem().getRequired()) {
            drawable = AppCompatResources.getDrawable(view.getContext(), R.drawable.ic_onboarding_additional);
            drawableColor = taskListActorView.getAccentColor();
        } else {
            drawable = AppCompatResources.getDrawable(view.getContext(), R.drawable.ic_onboarding_default);
            drawableColor = taskListActorView.getAccentColor();
        }

        drawable.setColorFilter(drawableColor, PorterDuff.Mode.SRC_ATOP);
        return drawable;
    }

    public String getTaskTitle() {
        return getOnboardingTaskItem() != null ? getOnboardingTaskItem().getSubtitle() : "";
    }

    /**
     * Returns the completed title for finished tasks, a countdown for tasks whose start is still
     * ahead, and an empty string otherwise.
     */
    public String getTaskStatusInfo() {
        String info = "";
        LocalDateTime startDate = getBeginLocalDate();
        LocalDateTime now = new LocalDateTime();
        StringBuilder builder;

        if (isComplete()) {
            info = LocalizationManager.getClassLocalizedString(OnboardingTaskPageActor.class, LOCALIZATION_COMPLETED_TASK);
        } else if (startDate != null && startDate.isAfter(now)) {

            // Whole days are counted first, and hours are what remains after subtracting them. For
            // 2 days 5 hours ahead, days is 2, hoursBetween is 53 and hours is 53 - 48 = 5, so the
            // text reads the prefix, then 2 and the Days word, then 5 and the Hours word, each
            // part ending in a space.
            int days = Days.daysBetween(now, startDate).getDays();
            int hoursBetween = Hours.hoursBetween(now, startDate).getHours();
            int hours = hoursBetween - days * 24;

            builder = new StringBuilder();
            builder.append(LocalizationManager.getClassLocalizedString(OnboardingTaskListActor.class, LOCALIZATION_AVAILABLE_THROUGH))
                    .append(days > 0 ? days + " " + LocalizationManager.getClassLocalizedString(OnboardingTaskListActor.class, LOCALIZATION_AVAILABLE_THROUGH, LOCALIZATION_AVAILABLE_THROUGH_DAYS) + " " : "")
                    .append(hours > 0 ? hours + " " + LocalizationManager.getClassLocalizedString(OnboardingTaskListActor.class, LOCALIZATION_AVAILABLE_THROUGH, LOCALIZATION_AVAILABLE_THROUGH_HOURS) + " " : "");

            // When the start is under an hour away both parts are zero, so the AvailableAnHour
            // text replaces a bare prefix.
            if (days > 0 || hours > 0) {
                info = builder.toString();
            } else {
                info = LocalizationManager.getClassLocalizedString(OnboardingTaskListActor.class, LOCALIZATION_AVAILABLE_AN_HOUR);
            }
        }

        return info;
    }

    /**
     * Returns null when the task has no positive maximum, so the row shows no points icon.
     * Completed tasks get the completed icon tinted with the actor's secondary accent.
     */
    public Drawable getTaskPointsIcon(BaseNavigationActorView actorView) {

        if (getTaskPointsCount().isEmpty()) {
            return null;
        }

        Drawable icon;

        if (isComplete()) {
            icon = AppCompatResources.getDrawable(view.getContext(), R.drawable.ic_onboarding_points_icon_completed);
            icon.setColorFilter(actorView.getNavigationActor().getAccentSecondaryColor(), PorterDuff.Mode.SRC_ATOP);
        } else {
            icon = AppCompatResources.getDrawable(view.getContext(), R.drawable.ic_onboarding_points_icon);
            icon.setColorFilter(view.getResources().getColor(R.color.otla_passive_task_points_color), PorterDuff.Mode.SRC_ATOP);
        }

        return icon;
    }

    public String getTaskPointsCount() {

        // Calculate task points count.
        if (taskPointsCount == null) {
            // Only a positive maximum shows points. A completed task shows what was earned (0 if
            // unknown) and an open task shows the maximum, so a maximum of 10 with 7 earned reads
            // 7 once done and 10 before.
            if (getOnboardingTaskItem().getMaxRatingPointsCount() != null && getOnboardingTaskItem().getMaxRatingPointsCount() > 0) {
                if (isComplete()) {
                    taskPointsCount = getOnboardingTaskItem().getEarnedRatingPointsCount() == null ? "0" : getOnboardingTaskItem().getEarnedRatingPointsCount().toString();
                } else {
                    taskPointsCount = getOnboardingTaskItem().getMaxRatingPointsCount().toString();
                }
            }
        }

        return taskPointsCount == null ? "" : taskPointsCount;
    }

    public String getFullTaskPointsCount() {

        // Calculate full task points count.
        if (fullTaskPointsCount == null) {
            // Earned is forced to 0 until the task is complete. With a maximum of 10 and 7 earned,
            // this gives 0 Of 10 before completion and 7 Of 10 after, where Of is the localized
            // Progress.Of word.
            if (getOnboardingTaskItem().getMaxRatingPointsCount() != null && getOnboardingTaskItem().getMaxRatingPointsCount() > 0) {
                fullTaskPointsCount = (getOnboardingTaskItem().getEarnedRatingPointsCount() == null || !isComplete() ? "0" : getOnboardingTaskItem().getEarnedRatingPointsCount()) +
                        " " +
                        LocalizationManager.getClassLocalizedString(OnboardingTaskListActor.class, "Progress.Of") +
                        " " +
                        getOnboardingTaskItem().getMaxRatingPointsCount();
            }
        }

        return fullTaskPointsCount == null ? "" : fullTaskPointsCount;
    }

    /**
     * Uses the current user's profile when the task belongs to the signed-in user, otherwise the
     * cached profile. Returns null when beginAt is not positive or no profile is found.
     */
    public LocalDateTime getBeginLocalDate() {
        UserProfileItem profileItem;
        if (getOnboardingTaskItem().getUserId() == AuthenticationManager.getInstance().getUserId()) {
            profileItem = UserProfileManager.getInstance().getCurrentUserProfile();
        } else {
            profileItem = UserProfileManager.getInstance().getUserProfileFromCache(getOnboardingTaskItem().getUserId());
        }

        if (getOnboardingTaskItem().getBeginAt() > 0 && profileItem != null) {
            // Both dates default to the epoch, so a missing one never wins the comparison below;
            // if both are missing, the offset counts from the epoch.
            Date employmentDate = new Date(0);
            Date newPositionDate = new Date(0);

            if (profileItem.getExternParamsMap().containsKey(DATE_OF_EMPLOYMENT) && profileItem.getExternParamsMap().get(DATE_OF_EMPLOYMENT) != null && !profileItem.getExternParamsMap().get(DATE_OF_EMPLOYMENT).isEmpty()) {
                employmentDate = DateUtils.parseDate(profileItem.getExternParamsMap().get(DATE_OF_EMPLOYMENT));
            }
            if (profileItem.getExternParamsMap().containsKey(DATE_OF_TRANSITION_TO_NEW_POSITION) && profileItem.getExternParamsMap().get(DATE_OF_TRANSITION_TO_NEW_POSITION) != null && !profileItem.getExternParamsMap().get(DATE_OF_TRANSITION_TO_NEW_POSITION).isEmpty()) {
                newPositionDate = DateUtils.parseDate(profileItem.getExternParamsMap().get(DATE_OF_TRANSITION_TO_NEW_POSITION));
            }
            Calendar calendar = Calendar.getInstance();
            // Counts beginAt days from the later date and then moves to midnight. A beginAt of 3
            // with a transition date later than employment gives the start of the third day after
            // the transition.
            calendar.setTime(employmentDate.after(newPositionDate) ? employmentDate : newPositionDate);
            calendar.add(Calendar.DAY_OF_YEAR, getOnboardingTaskItem().getBeginAt());
            calendar.set(Calendar.HOUR_OF_DAY, 0); // At start of the day.
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);

            return new DateTime(calendar.getTime()).toLocalDateTime();
        }
        return null;
    }

    public Boolean isComplete() {
        return getOnboardingTaskItem() != null && getOnboardingTaskItem().isCompleted();
    }

    @Bindable
    public boolean isActive() {
        // A completed task counts as active even when its own active flag is off.
        return getOnboardingTaskItem() != null && (getOnboardingTaskItem().isActive() || getOnboardingTaskItem().isCompleted());
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    /**
     * Call this when completion or points change on the same item, since the point getters
     * otherwise keep returning their first result.
     */
    public void clearCalculatedTaskPoints() {
        taskPointsCount = null;
        fullTaskPointsCount = null;
    }

    public void setBlockInfo(String blockInfo) {
        this.blockInfo = blockInfo;
    }

    public String getBlockInfo() {
        return blockInfo;
    }

    public int getBlockOrderIndex() {
        return blockOrderIndex;
    }

    public void setBlockOrderIndex(int blockOrderIndex) {
        this.blockOrderIndex = blockOrderIndex;
    }
}
