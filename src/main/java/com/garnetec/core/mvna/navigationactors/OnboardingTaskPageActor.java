/*
 * Backs the onboarding task page: it reads the task, block and user ids from the actor parameters,
 * loads the task row from the local database, and keeps it in sync with the server. loadData fills
 * taskItem and notifies the view through onDataLoadedClosure. updateTaskState fetches the
 * completion state and earned points in the background, patches taskItem in place, then triggers a
 * form-results reload. loadFormResults asks the server for the user's latest form submission and
 * the total attempt count, stores them in the shared formResults field and notifies
 * onFormResultUpdatedClosure. The taskStateUpdating flag, guarded by a semaphore, keeps state
 * refreshes from overlapping.
 */
package com.garnetec.core.mvna.navigationactors;

import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.dal.DataBaseManager;
import com.garnetec.core.dal.dto.OnboardingTaskItem;
import com.garnetec.core.mvna.actorviews.adapters.dto.OnboardingTaskListItem;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.queries.OrderedQuery;
import com.garnetec.core.queries.WhereQuery;
import com.garnetec.core.sal.GarnetecServiceClient;
import com.garnetec.core.sal.RequestListener;
import com.garnetec.core.sal.RestServiceRequest;
import com.garnetec.core.sal.dto.RestServiceRequestResult;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.DataBaseItemsUtils;
import com.garnetec.core.utilities.DateUtils;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.concurrent.Semaphore;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class OnboardingTaskPageActor extends BaseNavigationActor {

    /**
     * Keys the view uses to look up localized labels for mentor info, status, favorites,
     * completion buttons and form attempts; nothing in this actor reads them.
     */
    public static final String LOCALIZATION_MANY_MENTORS_INFO_TITLE = "ManyMentorsInfoTitle";
    public static final String LOCALIZATION_MENTOR_INFO_TITLE = "MentorInfoTitle";
    public static final String LOCALIZATION_MENTOR_STATE_INFO_TITLE = "Status";
    public static final String LOCALIZATION_MENTOR_STATE_INFO_NOT_COMPLETED = "MentorCompleteTitle";
    public static final String LOCALIZATION_MENTOR_STATE_INFO_COMPLETED = "MentorCompletedTitle";
    public static final String LOCALIZATION_MENTOR_STATE_INFO_CHANGE_BUTTON = "ChangeStatus";
    public static final String LOCALIZATION_MENTOR_STATE_INFO_SENDED_TO_CHECK = "SendedToCheckTitle";
    public static final String LOCALIZATION_ADD_FAV = "AddToFavorites";
    public static final String LOCALIZATION_REMOVE_FAV = "RemoveFromFavorites";
    public static final String LOCALIZATION_COMPLETE_TITLE = "CompleteTitle";
    public static final String LOCALIZATION_COMPLETED_TITLE = "CompletedTitle";
    public static final String LOCALIZATION_COMPLETE_TEST_TITLE = "CompleteTestTitle";
    public static final String LOCALIZATION_SEND_TO_CHECK_TITLE = "SendToCheckTitle";
    public static final String LOCALIZATION_SENDED_TO_CHECK_TITLE = "SendedToCheckTitle";
    public static final String LOCALIZATION_FORM_INFO_ATTEMPTS = "Attempts";
    public static final String LOCALIZATION_FORM_INFO_ATTEMPT = "Attempt";
    public static final String LOCALIZATION_FORM_INFO_LAST_ATTEMPT = "LastAttempt";
    /**
     * Parameter names that initParams reads from jsonDictionary; all three must be present for the
     * actor to initialise.
     */
    public static final String JSON_TASK_ID_KEY = "taskId";
    public static final String JSON_BLOCK_ID_KEY = "blockId";
    public static final String JSON_USER_ID_KEY = "userId";
    private static final String TAG = OnboardingTaskPageActor.class.getSimpleName();
    /**
     * Null until loadData finds the task in the local database; updateTaskState later changes its
     * completion flag and points in place.
     */
    private OnboardingTaskListItem taskItem;

    /**
     * Optional view callbacks, each null-checked before it runs: data loaded, task state
     * refreshed, and form results refreshed.
     */
    private ExecuteOnViewClosure onDataLoadedClosure;
    private ExecuteOnViewClosure onTaskStateUpdatedClosure;
    private ExecuteOnViewClosure onFormResultUpdatedClosure;

    private String taskId;
    private String blockId;
    /**
     * Held as a string; updateTaskState parses it with Integer.parseInt to compare it with the
     * authenticated user's id.
     */
    private String userId;
    /**
     * True while a server state refresh is in flight; a second updateTaskState call returns at
     * once while it is set.
     */
    private boolean taskStateUpdating;
    /**
     * Fair single-permit semaphore that makes the read and set of taskStateUpdating one step, so
     * two callers cannot both see false and both start a refresh.
     */
    private Semaphore taskStateUpdateSemaphore = new Semaphore(1, true);
    /**
     * Written from a background callback in loadFormResults, so a read may see the value from
     * before or after the latest response.
     */
    private FormResults formResults;

    public OnboardingTaskPageActor() {
    }

    @Override
    protected boolean initParams() {
        super.initParams();
        // Any one of the three keys missing returns false with a logged error; none of the ids are
        // set in that case.
        if (!jsonDictionary.containsKey(JSON_TASK_ID_KEY) ||
                !jsonDictionary.containsKey(JSON_BLOCK_ID_KEY) ||
                !jsonDictionary.containsKey(JSON_USER_ID_KEY)) {
            GarnetecLogger.logError(TAG, "No required parameters");
            return false;
        } else {
            setTaskId(jsonDictionary.get(JSON_TASK_ID_KEY));
            setBlockId(jsonDictionary.get(JSON_BLOCK_ID_KEY));
            setUserId(jsonDictionary.get(JSON_USER_ID_KEY));
            return true;
        }
    }

    public void loadData() {
        // When the task is already loaded and a callback is set, it skips the database and only
        // notifies the view again.
        if (getTaskItem() != null && getOnDataLoadedClosure() != null) {
            getOnDataLoadedClosure().execute();
        } else {
            // Looks up by a nested compound key: taskId combined with (userId combined with
            // blockId). The inner pair is built first, then wrapped with the task id.
            OnboardingTaskItem taskItem = DataBaseManager.getInstance().getObject(OnboardingTaskItem.class, "compoundKey",
                    DataBaseItemsUtils.getCompoundKeyValue(getTaskId(), DataBaseItemsUtils.getCompoundKeyValue(String.valueOf(getUserId()), getBlockId())));
            // If no row matches, taskItem stays null and the data-loaded callback is not run.
            if (taskItem != null) {
                OnboardingTaskListItem listItem = new OnboardingTaskListItem();
                listItem.setOnboardingTaskItem(taskItem);
                setTaskItem(listItem);
                // loadFormResults returns null and fills formResults later from its response, so
                // right after this line formResults is null until that response arrives.
                formResults = loadFormResults();
                if (getOnDataLoadedClosure() != null) {
                    getOnDataLoadedClosure().execute();
                }
            }
        }
    }

    public void updateTaskState() {
        updateTaskState(false);
    }

    public void updateTaskState(final boolean ignoreConfirmationType) {
        try {
            // On interruption the error is logged and the method carries on without holding a
            // permit.
            taskStateUpdateSemaphore.acquire();
        } catch (InterruptedException e) {
            GarnetecLogger.logError(TAG, e);
        }

        //if updating now return
        if (isTaskStateUpdating()) {
            // The release only happens when no permit is free, so the count never climbs above
            // one.
            if (taskStateUpdateSemaphore.availablePermits() == 0) {
                taskStateUpdateSemaphore.release();
            }
            return;
        }

        // The flag is set while the permit is held and the permit is released right after, so the
        // network work runs outside the lock.
        setTaskStateUpdating(true);
        if (taskStateUpdateSemaphore.availablePermits() == 0) {
            taskStateUpdateSemaphore.release();
        }

        ThreadExecutorManager.getInstance().submitBackgroundThread(this, new Runnable() {
            @Override
            public void run() {
                //If no task item then return
                if (getTaskItem() == null ||
                        (getTaskItem().getOnboardingTaskItem().getConfirmationType() == OnboardingTaskItem.ConfirmationTypes.byPerformer &&
                                !ignoreConfirmationType) ||
                        !AuthenticationManager.getInstance().getUserId().equals(Integer.parseInt(getUserId()))) {
                    // Skips the refresh and clears the flag when there is no task, when the task
                    // is confirmed by its performer and the caller did not ask to ignore that, or
                    // when the signed-in user is not the page's user.
                    setTaskStateUpdating(false);
                    return;
                }
                // Asks the server for the task's completion state within its block, sent with the
                // current session.
                RestServiceRequest request = GarnetecServiceClient.getOnboardingTaskCompleteStateRequest(getTaskId(), getBlockId());
                AuthenticationManager.getInstance().sendRequestWithGarnetecSession(request, new RequestListener() {
                    @Override
                    public void requestResult(@Nonnull String requestEndpoint, @Nonnull RestServiceRequestResult requestResult) {
                        if (requestResult.getSuccess()) {
                            try {
                                JsonObject json = (JsonObject) new JsonParser().parse(requestResult.getResponse());
                                // The local completed flag changes only when the server value
                                // differs from it and a state-updated callback is registered.
                                if (json.has("completed") &&
                                        json.get("completed").getAsBoolean() != getTaskItem().isComplete() &&
                                        getOnTaskStateUpdatedClosure() != null) {
                                    getTaskItem().getOnboardingTaskItem().setCompleted(json.get("completed").getAsBoolean());
                                }
                                // Points are taken from the server when none are stored locally or
                                // the two counts differ, again only when a state-updated callback
                                // is registered.
                                if (json.has("earnedRatingPointsCount") && (
                                        getTaskItem().getOnboardingTaskItem().getEarnedRatingPointsCount() == null ||
                                                json.get("earnedRatingPointsCount").getAsInt() != getTaskItem().getOnboardingTaskItem().getEarnedRatingPointsCount()
                                ) && getOnTaskStateUpdatedClosure() != null) {
                                    getTaskItem().getOnboardingTaskItem().setEarnedRatingPointsCount(json.get("earnedRatingPointsCount").getAsInt());
                                    // Drops the cached derived point totals so the list item
                                    // recalculates them from the new earned count.
                                    getTaskItem().clearCalculatedTaskPoints();
                                }
                            } catch (Exception e) {
                                GarnetecLogger.logError(TAG, e);
                            }
                            // Each successful state refresh also re-fetches form results, which in
                            // turn fires the form-results callback.
                            loadFormResults();
                            if (getOnTaskStateUpdatedClosure() != null) {
                                getOnTaskStateUpdatedClosure().execute();
                            }
                        }
                        // Reached after both successful and failed responses, so a failed request
                        // still allows the next refresh.
                        setTaskStateUpdating(false);
                    }
                });
            }
        });
    }

    @Nullable
    public FormResults loadFormResults() {
        // Only tasks confirmed by form have results to fetch; for other types nothing is
        // requested.
        if (getTaskItem() != null && getTaskItem().getOnboardingTaskItem() != null &&
                getTaskItem().getOnboardingTaskItem().getConfirmationType() == OnboardingTaskItem.ConfirmationTypes.byForm) {
            ThreadExecutorManager.getInstance().submitBackgroundThread(this, new Runnable() {
                @Override
                public void run() {
                    RestServiceRequest request = GarnetecServiceClient.getOnboardingFormResponsesRequest(getUserId(), getTaskId());
                    // Filters to responses that have been submitted and asks only for the fields
                    // FormResults needs.
                    WhereQuery where = new WhereQuery().exists("submittedAt")
                            .include("correctCount", "submittedCount", "id", "submittedAt");
                    // Sorts newest first and takes one row, so the body holds only the latest
                    // submission. count() asks the server for the total, e.g. three submissions
                    // give one row plus a count of 3.
                    request.setBodyQuery(new OrderedQuery(where).thenByDescending("submittedAt").take(1).count());
                    AuthenticationManager.getInstance().sendRequestWithGarnetecSession(request, new RequestListener() {
                        @Override
                        public void requestResult(@Nonnull String requestEndpoint, @Nonnull RestServiceRequestResult requestResult) {
                            if (requestResult.getSuccess()) {
                                try {
                                    JsonArray json = (JsonArray) JsonParser.parseString(requestResult.getResponse());
                                    // A fresh object replaces the old one on every successful
                                    // response, so stale counts are not carried over.
                                    formResults = new FormResults();
                                    String recordsCountStr = requestResult.getHeaders().get(GarnetecServiceClient.ITEMS_COUNT_HEADER);
                                    // The attempt count comes from the items-count header, not the
                                    // body. A missing or non-numeric header throws into the catch,
                                    // leaving a FormResults with zero counts.
                                    formResults.setTryCount(Integer.parseInt(recordsCountStr));
                                    // An empty array (no submissions yet) keeps the zero defaults
                                    // and null id and timestamp.
                                    if (json.size() > 0) {
                                        JsonObject obj = json.get(0).getAsJsonObject();
                                        formResults.setCorrectCount(obj.get("correctCount").getAsInt());
                                        formResults.setQuestionsCount(obj.get("submittedCount").getAsInt());
                                        formResults.setLastResponseId(obj.get("id").getAsString());
                                        formResults.setLastSubmittedAt(obj.get("submittedAt").getAsString());
                                    }
                                } catch (Exception e) {
                                    GarnetecLogger.logError(TAG, e);
                                }

                                // Runs after a successful response even if parsing failed above.
                                if (getOnFormResultUpdatedClosure() != null) {
                                    getOnFormResultUpdatedClosure().execute();
                                }
                            }
                        }
                    });
                }
            });

        }

        // Every path returns null; results reach callers only through the formResults field and
        // the callback.
        return null;
    }

    @Nullable
    public FormResults getFormResults() {
        // Starts a background fetch only on the first call, while the field is still null. The
        // assignment stores loadFormResults' null return, so the field is filled only by the
        // response callback.
        if (formResults == null) {
            formResults = loadFormResults();
        }
        return formResults;
    }

    public OnboardingTaskListItem getTaskItem() {
        return taskItem;
    }

    public void setTaskItem(OnboardingTaskListItem taskItem) {
        this.taskItem = taskItem;
    }

    public void setOnDataLoadedClosure(ExecuteOnViewClosure onDataLoadedClosure) {
        this.onDataLoadedClosure = onDataLoadedClosure;
    }

    public ExecuteOnViewClosure getOnDataLoadedClosure() {
        return onDataLoadedClosure;
    }

    private void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setBlockId(String blockId) {
        this.blockId = blockId;
    }

    public String getBlockId() {
        return blockId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setOnTaskStateUpdatedClosure(ExecuteOnViewClosure onTaskStateUpdatedClosure) {
        this.onTaskStateUpdatedClosure = onTaskStateUpdatedClosure;
    }

    @Nullable
    public ExecuteOnViewClosure getOnTaskStateUpdatedClosure() {
        return onTaskStateUpdatedClosure;
    }

    public void setOnFormResultUpdatedClosure(@Nullable ExecuteOnViewClosure onFormResultUpdatedClosure) {
        this.onFormResultUpdatedClosure = onFormResultUpdatedClosure;
    }

    @Nullable
    public ExecuteOnViewClosure getOnFormResultUpdatedClosure() {
        return onFormResultUpdatedClosure;
    }

    public void setTaskStateUpdating(boolean taskStateUpdating) {
        this.taskStateUpdating = taskStateUpdating;
    }

    public boolean isTaskStateUpdating() {
        return taskStateUpdating;
    }

    /**
     * Summary of the latest form submission: total attempts, correct answers, questions submitted,
     * the response id and its raw submission timestamp.
     */
    public static class FormResults {
        private int tryCount = 0;
        private int correctCount = 0;
        private int questionsCount = 0;
        private String lastResponseId;
        private String lastSubmittedAt;

        public int getTryCount() {
            return tryCount;
        }

        public void setTryCount(int tryCount) {
            this.tryCount = tryCount;
        }

        public int getCorrectCount() {
            return correctCount;
        }

        public void setCorrectCount(int correctCount) {
            this.correctCount = correctCount;
        }

        public int getQuestionsCount() {
            return questionsCount;
        }

        public void setQuestionsCount(int questionsCount) {
            this.questionsCount = questionsCount;
        }

        public String getLastResponseId() {
            return lastResponseId;
        }

        public void setLastResponseId(String lastResponseId) {
            this.lastResponseId = lastResponseId;
        }

        public String getLastSubmittedAt() {
            return lastSubmittedAt;
        }

        public void setLastSubmittedAt(String lastSubmittedAt) {
            this.lastSubmittedAt = lastSubmittedAt;
        }

        public String getFormattedLastSubmittedAt() {
            String ret = "";
            if (getLastSubmittedAt() != null) {
                // Built on each call as day.month.year hours:minutes; the string is empty when
                // there is no submission timestamp.
                SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy HH:mm");
                ret = format.format(DateUtils.parseDate(getLastSubmittedAt(), null, DateUtils.getDefaultDateTimeZone(), null));
            }
            return ret;
        }
    }
}
