/*
 * Builds the list row for one onboarding block: title, subtitle, task-progress counts, expand
 * state and the child task rows. setOnboardingBlockItem keeps the child rows in step with the
 * block's tasks by id: it updates matching rows, adds new ones and drops deleted or vanished ones.
 * It then clears the cached subtitle and notifies all bound properties. Every read of the task
 * rows sorts them in place by order index, so the counts, the completion check and the returned
 * list all see that order.
 */
package com.garnetec.core.mvna.actorviews.adapters.dto;

import android.view.View;

import androidx.databinding.Bindable;

import com.garnetec.core.BR;
import com.garnetec.core.dal.dto.OnboardingBlockItem;
import com.garnetec.core.dal.dto.OnboardingTaskItem;
import com.garnetec.core.mvna.navigationactors.OnboardingTaskListActor;
import com.garnetec.core.utilities.LocalizationManager;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;

import org.apache.commons.collections4.IterableUtils;
import org.apache.commons.collections4.Predicate;

public class OnboardingBlockListItem extends BaseOnboardingListItem {

    private OnboardingBlockItem onboardingBlockItem;
    /**
     * This list is kept across block updates so existing task rows are reused rather than
     * recreated.
     */
    private List<OnboardingTaskListItem> onboardingTaskListItems = new LinkedList<>();
    private String subtitle;
    private Boolean expanded;
    private int totalTaskCount;
    private int completedTaskCount;
    private View view;

    public OnboardingBlockItem getOnboardingBlockItem() {
        return onboardingBlockItem;
    }

    public void setOnboardingBlockItem(OnboardingBlockItem onboardingBlockItem) {
        this.onboardingBlockItem = onboardingBlockItem;
        // Clearing the subtitle before notifyChange makes the next getSubtitle derive it from the
        // new block.
        subtitle = null;
        generateOnboardingTaskListItems();
        notifyChange();
    }

    public String getTitle(){
        return getOnboardingBlockItem() != null ? getOnboardingBlockItem().getTitle() : "";
    }

    @Bindable
    public String getSubtitle() {
        // Needs a block to be set. A non-empty subtitle from the block is used as is; otherwise
        // the text is built from the order index, e.g. index 3 gives "3", the localized ending, a
        // space and the localized stage word.
        if (subtitle == null) {
            if (getOnboardingBlockItem().getSubtitle() != null && !getOnboardingBlockItem().getSubtitle().isEmpty())
                this.subtitle = getOnboardingBlockItem().getSubtitle();
            else {
                int stageNumber = getOnboardingBlockItem().getOrderIndex();
                String numberEnding = LocalizationManager.getClassLocalizedString(OnboardingTaskListActor.class, "Stage", "NumberEnding");
                String stageText = LocalizationManager.getClassLocalizedString(OnboardingTaskListActor.class, "Stage");
                this.subtitle = stageNumber + numberEnding + " " + stageText;
            }
        }
        return subtitle;
    }

    public String completedTaskCountText() {
        return String.valueOf(getCompletedTaskCount());
    }

    /**
     * Gives the localized "of" word, a space and the task count, e.g. with 5 task rows the word
     * followed by " 5".
     */
    public String totalTaskCountText() {
        String ofText = LocalizationManager.getClassLocalizedString(OnboardingTaskListActor.class, "Progress.Of");
        return ofText + " " + getTotalTaskCount();
    }

    @Bindable
    public int getTotalTaskCount() {
        return getOnboardingTaskListItems().size();
    }

    @Bindable
    public int getCompletedTaskCount() {
        // Counts the rows whose task is complete; with no rows both counts are 0.
        return (int) IterableUtils.countMatches(getOnboardingTaskListItems(), new Predicate<OnboardingTaskListItem>() {
            @Override
            public boolean evaluate(OnboardingTaskListItem object) {
                return object.isComplete();
            }
        });
    }

    public Boolean isActive() {
        // False when no block is set; otherwise true for a block flagged active or
        // completed/without required tasks.
        return getOnboardingBlockItem() != null && (getOnboardingBlockItem().isActive() || getOnboardingBlockItem().isCompletedOrWithoutRequired());
    }

    @Bindable
    @Nonnull
    public Boolean getExpanded() {
        // A null value reads as collapsed. setExpanded notifies only the expanded property.
        if (expanded == null)
            expanded = false;

        return expanded;
    }

    public void setExpanded(Boolean expanded){
        this.expanded = expanded;

        notifyPropertyChanged(BR.expanded);
    }

    @Nonnull
    public List <OnboardingTaskListItem> getOnboardingTaskListItems() {
        // Sorts the stored list in place on every call, and callers receive that same list.
        // Collections.sort is stable, so rows with equal order indexes keep their relative order.
        Collections.sort(onboardingTaskListItems, new Comparator <OnboardingTaskListItem> () {
            @Override
            public int compare(OnboardingTaskListItem lhs, OnboardingTaskListItem rhs) {
                if (lhs.getOnboardingTaskItem().getOrderIndex() < rhs.getOnboardingTaskItem().getOrderIndex())
                    return -1;
                else if (lhs.getOnboardingTaskItem().getOrderIndex() > rhs.getOnboardingTaskItem().getOrderIndex())
                    return 1;
                else
                    return 0;
            }
        });

        return onboardingTaskListItems;
    }

    public boolean isComplete(){
        // matchesAll is true for an empty list, so a block with no task rows counts as complete.
        return IterableUtils.matchesAll(getOnboardingTaskListItems(), new Predicate<OnboardingTaskListItem>() {
            @Override
            public boolean evaluate(OnboardingTaskListItem object) {
                return object.isComplete();
            }
        });
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    private void generateOnboardingTaskListItems() {
        // With no block or no task list, the existing rows are left unchanged.
        if (getOnboardingBlockItem() != null && getOnboardingBlockItem().getTasks() != null) {
            for (final OnboardingTaskItem taskItem : getOnboardingBlockItem().getTasks()) {
                // Rows are matched by task id. A matching row gets the new task object, or is
                // removed if that task is deleted; a deleted task with no row is never added.
                OnboardingTaskListItem taskItemToUpdate = IterableUtils.find(onboardingTaskListItems, new Predicate <OnboardingTaskListItem> () {
                    @Override
                    public boolean evaluate(OnboardingTaskListItem object) {
                        return object.getOnboardingTaskItem().getId().equals(taskItem.getId());
                    }
                });

                if (taskItemToUpdate != null) {
                    if (taskItem.isDeleted())
                        onboardingTaskListItems.remove(taskItemToUpdate);
                    else
                        taskItemToUpdate.setOnboardingTaskItem(taskItem);
                } else if (!taskItem.isDeleted()) {
                    OnboardingTaskListItem item = new OnboardingTaskListItem();
                    item.setOnboardingTaskItem(taskItem);
                    onboardingTaskListItems.add(item);
                }
            }

            // This second pass drops rows whose task object is no longer in the block's list. It
            // relies on the list's contains check, which the first pass satisfies by giving each
            // kept row the very task instance from that list.
            Iterator<OnboardingTaskListItem> iterator = onboardingTaskListItems.iterator();
            while (iterator.hasNext()) {
                OnboardingTaskListItem onboardingTaskListItem = iterator.next();
                if (!getOnboardingBlockItem().getTasks().contains(onboardingTaskListItem.getOnboardingTaskItem())) {
                    iterator.remove();
                }
            }
        }
    }
}
