/*
 * Builds one tab per configured month, each holding a GembaFeedActor configured with the schema
 * id, that month and the season year the month falls in. initParams reads schemaId and the JSON
 * month list from jsonDictionary, and once the months parse to a non-empty list, createChildActors
 * fills childActors with TabInfoTuple entries titled by month name. onNavigatedTo passes the
 * navigation controller down to each child actor. When the view has attached a selectedTabClosure,
 * it also selects the tab for the current month. tryUpdate and clearChildActorViews let the view
 * refresh itself or drop the child views it attached.
 */
package com.garnetec.core.mvna.navigationactors;

import com.garnetec.core.configuration.dto.ActorConfiguration;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.mvna.navigationactors.dto.TabsNavigationActorObjects;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.NavigationActorUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.TimeZone;

import javax.annotation.Nonnull;

import org.apache.commons.collections4.IterableUtils;
import org.apache.commons.collections4.Predicate;

public class GembaTabsNavigationActor extends BaseNavigationActor {
    private static final String TAG = GembaTabsNavigationActor.class.getSimpleName();

    private static final String JSON_SCHEMA_ID_KEY = "schemaId";
    private static final String JSON_ACTOR_TITLE_KEY = "title";
    private static final String JSON_MONTH_KEY = "months";

    /**
     * Months numbered 1 to 12, in tab order.
     */
    private List<Integer> months;
    private Integer selectedMonthIndex = null;
    private String schemaId;
    private String title;
    /**
     * createChildActors adds one TabInfoTuple per month, in the same order as months, so a month's
     * index in months is also its tab index.
     */
    protected List<TabsNavigationActorObjects.ActorInfoTuple> childActors = new LinkedList<>();
    private ExecuteOnViewClosure refreshViewClosure;
    private ExecuteWithParamOnViewClosure<Integer> selectedTabClosure;

    public void setSelectedTabClosure(ExecuteWithParamOnViewClosure<Integer> selectedTabClosure) {
        this.selectedTabClosure = selectedTabClosure;
    }

    public ExecuteWithParamOnViewClosure<Integer> getSelectedTabClosure() {
        return selectedTabClosure;
    }

    @Override
    protected boolean initParams() {
        super.initParams();
        boolean isSchemaIdSet = false;
        boolean isSuccess = false;
        // schemaId is read before months because createChildActors copies getSchemaId into every
        // child's parameters.
        if (jsonDictionary.containsKey(JSON_SCHEMA_ID_KEY)) {
            try {
                setSchemaId(jsonDictionary.get(JSON_SCHEMA_ID_KEY));
                isSchemaIdSet = true;
            } catch (Exception ex) {
                GarnetecLogger.logError(TAG, ex);
            }
        }
        if (jsonDictionary.containsKey(JSON_MONTH_KEY)) {
            try {
                setMonths(new Gson().fromJson(jsonDictionary.get(JSON_MONTH_KEY), new TypeToken<List<Integer>>(){}.getType()));
                // Success needs both a schema id and a non-empty month list. An empty list or a
                // parse failure builds no tabs and leaves isSuccess false; the title is optional.
                if (getMonths() != null && getMonths().size() != 0) {
                    createChildActors();
                    isSuccess = isSchemaIdSet;
                }
            } catch (Exception ex) {
                GarnetecLogger.logError(TAG, ex);
            }
        }
        if (jsonDictionary.containsKey(JSON_ACTOR_TITLE_KEY)) {
            setTitle(jsonDictionary.get(JSON_ACTOR_TITLE_KEY));
        }
        return isSuccess;
    }

    @Override
    public void onNavigatedTo() {
        for (int i = 0; i < childActors.size(); i++) {
            // Entries whose child actor failed to build have no actor view tuple and are skipped.
            if (((TabsNavigationActorObjects.TabInfoTuple) childActors.get(i)).getActorViewTuple() != null) {
                ((TabsNavigationActorObjects.TabInfoTuple) childActors.get(i)).getActorViewTuple().getActor().setNavigationController(this.getNavigationController());
            }
        }
        if (selectedTabClosure != null) {
            Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
            Date date = new Date();
            calendar.setTime(date);
            // Calendar.MONTH is zero-based, so +1 matches the 1-to-12 values in months; for
            // example, March gives 2 + 1 = 3.
            int month = calendar.get(Calendar.MONTH) + 1;
            final int finalMonth = month;
            int index = IterableUtils.indexOf(getMonths(), new Predicate<Integer>() {
                @Override
                public boolean evaluate(Integer month) {
                    return month.equals(finalMonth);
                }
            });
            // indexOf returns the first matching tab, or -1 when the current month is not
            // configured, in which case no tab is selected.
            if (index >= 0) {
                selectedTabClosure.execute(index);
            }
        }
    }

    private void createChildActors() {
        for (int curMonth : getMonths()) {

            Calendar calendar = Calendar.getInstance();
            // The day is set to 1 before the month so that, on the 31st for example, moving to a
            // 30-day month does not roll over into the following month and mislabel the tab.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.MONTH, curMonth - 1);
            // LLLL gives the full stand-alone month name in the default locale.
            SimpleDateFormat monthFormat = new SimpleDateFormat("LLLL");
            String monthTitle = monthFormat.format(calendar.getTime());
            final TabsNavigationActorObjects.TabInfoTuple tabActorTuple = new TabsNavigationActorObjects.TabInfoTuple(null, monthTitle, null, null, null);
            try {
                final JsonObject configurationParamsJson = new JsonObject();
                configurationParamsJson.addProperty("schemaId", getSchemaId());
                configurationParamsJson.addProperty("month", curMonth);
                // The current season runs from July to June: months before July belong to its
                // second year, the rest to its first.
                int seasonStartYear = Calendar.getInstance().get(Calendar.YEAR) - (Calendar.getInstance().get(Calendar.MONTH) < Calendar.JULY ? 1 : 0);
                // Worked case: run in February of year Y, the season starts in Y-1, so month 3
                // gets year Y and month 9 gets year Y-1.
                configurationParamsJson.addProperty("year", curMonth < 7 ? seasonStartYear + 1 : seasonStartYear);
                BaseNavigationActor catalogPageActor = NavigationActorUtils.getNavigationActor(new ActorConfiguration() {{
                    setName(GembaFeedActor.class.getSimpleName());
                    setParamsString(configurationParamsJson.toString());
                }});
                // The child actor is linked to this actor and started here, before any tab is
                // shown.
                catalogPageActor.setParent(this);
                catalogPageActor.onNavigatingTo();
                tabActorTuple.setActorViewTuple(new NavigationActorUtils.ActorViewTuple(catalogPageActor, null));
            }
            catch (Exception ex) {
                // On failure the tab is still added, with its title but no actor view tuple.
                GarnetecLogger.logError(TAG, ex);
            }
            childActors.add(tabActorTuple);
        }
    }

    @Override
    public boolean tryUpdate(boolean isParentPage) {
        if (isParentPage) {
            // Only an update that reaches this actor as the parent page refreshes the view, and it
            // runs the closure set through setRefreshViewClosure.
            refreshViewClosure.execute();
        }
        return true;
    }

    /**
     * Drops the view references the UI attached to each tab, while the child actors themselves
     * stay in childActors.
     */
    public void clearChildActorViews() {
        for (int i = 0; i < childActors.size(); i++) {
            TabsNavigationActorObjects.TabInfoTuple childActorInfo = (TabsNavigationActorObjects.TabInfoTuple) childActors.get(i);
            if (childActorInfo.getActorViewTuple() != null && childActorInfo.getActorViewTuple().getActorView() != null) {
                childActorInfo.getActorViewTuple().setActorView(null);
            }
        }
    }

    public void setSchemaId(String schemaId) {
        this.schemaId = schemaId;
    }

    public String getSchemaId() {
        return schemaId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public List<Integer> getMonths() {
        return months;
    }

    public void setMonths(List<Integer> months) {
        this.months = months;
    }

    public void setSelectedMonthIndex(int selectedTabIndexValue) {
        this.selectedMonthIndex = selectedTabIndexValue;
    }

    public int getSelectedMonthIndex() {
        return selectedMonthIndex;
    }

    @Nonnull
    public List<TabsNavigationActorObjects.ActorInfoTuple> getChildActors()
    {
        return this.childActors;
    }

    public void setRefreshViewClosure(ExecuteOnViewClosure refreshViewClosure) {
        this.refreshViewClosure = refreshViewClosure;
    }
}
