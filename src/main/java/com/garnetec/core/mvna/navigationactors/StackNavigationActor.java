/*
 * Keeps a back stack of actor/view pairs, where the list's last entry is the one shown and
 * topActor follows it. Navigation calls, pops and the resume task each take the single fair permit
 * of navigateSemaphore, so only one transition runs at a time. A push keeps the permit until the
 * pushed view resumes, unless no show closure is set or the actor already tops the stack. The view
 * layer plugs in through closures: one shows the last entry, one drops a view by actor hash, and
 * one toggles loading. Entries are matched by actor hash and the same entry may appear more than
 * once, so a view is removed only once its last copy leaves the stack.
 */
package com.garnetec.core.mvna.navigationactors;

import com.garnetec.core.configuration.dto.ActorConfiguration;
import com.garnetec.core.ioc.DependencyResolver;
import com.garnetec.core.mvna.actorviews.base.BaseNavigationActorView;
import com.garnetec.core.mvna.interfaces.BackPressedHandler;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.mvna.interfaces.NavigationActorView;
import com.garnetec.core.mvna.interfaces.NavigationController;
import com.garnetec.core.mvna.interfaces.ViewResumeListener;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.NavigationActorUtils;
import com.garnetec.core.utilities.ThreadExecutorManager;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Semaphore;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.collections4.IterableUtils;
import org.apache.commons.collections4.Predicate;

public class StackNavigationActor extends BaseNavigationActor implements NavigationController, BackPressedHandler {
    private final static String           TAG = "StackNavigationActor";
    /**
     * One fair permit shared by every navigation path; each release is guarded by
     * availablePermits() == 0, so a release only happens while the permit is taken.
     */
    private final Semaphore navigateSemaphore = new Semaphore(1, true);
    /**
     * Ordered bottom to top, so the last element is the one displayed; being a LinkedList, get(i)
     * walks the list.
     */
    private final List<NavigationActorUtils.ActorViewTuple> stack = new LinkedList<>();
    private       ExecuteWithParamOnViewClosure<Boolean> showLoadingClosure;
    /**
     * Set before the push that adds it, so it can briefly name an actor that is not yet in the
     * stack.
     */
    private       BaseNavigationActor topActor;
    /**
     * Shows the last stack entry; true is passed only when tryUpdate replaced the top entry. While
     * it is null, pushes are flagged for onResume instead.
     */
    private       ExecuteWithParamOnViewClosure<Boolean> showLastStackActorClosure;
    private       ExecuteWithParamOnViewClosure<String> removeFragmentByTagClosure;
    /**
     * Set by a push made while no show closure existed; onResume shows the stack once and clears
     * it.
     */
    private   boolean showStackOnResume= false;

    public StackNavigationActor() {
    }

    /**
     * The root actor is only stored here; onNavigatedTo is what pushes it.
     */
    public StackNavigationActor(BaseNavigationActor rootActor) {
        topActor = rootActor;
    }

    @Override
    public void onNavigatedTo() {

        GarnetecLogger.logDebug(TAG, "NavigatedTo");
        // Pushes the pending top actor, from the constructor or from initialActorId; pushActor
        // skips it if it already tops the stack.
        if (topActor != null) {
            pushActor(topActor);
        }
    }

    @Override
    public void onNavigatedBackTo() {
        super.onNavigatedBackTo();

        if (topActor != null) {
            // Passes the back-navigation on to the current top actor as well.
            topActor.onNavigatedBackTo();
        }
    }

    @Override
    protected boolean initParams() {
        super.initParams();

        boolean result = false;
        // Read only when no root was given to the constructor; e.g. "initialActorId" = "12"
        // resolves actor 12 and returns true, while a non-numeric value is logged and the result
        // stays false.
        if (jsonDictionary.containsKey("initialActorId") && topActor == null) {
            try {
                Integer initialActorId = Integer.parseInt(jsonDictionary.get("initialActorId"));
                if (initialActorId != null) {
                    topActor = NavigationActorUtils.getNavigationActor(initialActorId.intValue());
                    result = true;
                }
            } catch (Exception e) {
                GarnetecLogger.logError(TAG, e);
            }
        }
        return result;
    }

    @Override
    public boolean tryUpdate(boolean actorConfigurationChanged) {
        // Each entry whose actor changed gets a new tuple, and so a new view; unchanged entries
        // keep theirs.
        for (int i = 0; i < stack.size(); i++) {
            NavigationActorUtils.ActorViewTuple tuple = stack.get(i);
            NavigationActorUtils.ActorViewTuple currentTuple = null;
            // For a negative id the actor is rebuilt from its simple class name and the params in
            // its own dictionary rather than looked up by id.
            if (tuple.getActor().getActorId() < 0) {
                String    paramsString = NavigationActorUtils.getJsonParamsFromNavigationActorDictionary(tuple.getActor().getJsonDictionary());
                ActorConfiguration config = new ActorConfiguration();

                config.setName(tuple.getActor().getClass().getSimpleName());
                config.setParamsString(paramsString);

                BaseNavigationActor navigationActor = NavigationActorUtils.getNavigationActor(config);
                navigationActor.setParent(tuple.getActor().getParent());
                navigationActor.setNavigationController(this);
                currentTuple = getActorViewTuple(navigationActor);

                stack.set(i, currentTuple);

            } else if (NavigationActorUtils.isActorClassChanged(tuple.getActor())) {
                BaseNavigationActor navigationActor = NavigationActorUtils.getNavigationActor(tuple.getActor().getActorId());
                navigationActor.setParent(tuple.getActor().getParent());
                currentTuple = getActorViewTuple(navigationActor);
                stack.set(i, currentTuple);
            } else if (NavigationActorUtils.isActorConfigurationChanged(tuple.getActor())) {
                // Container actors first get a params update; the result replaces the entry only
                // when it is no longer a tabs, bottom or segmented actor.
                if (tuple.getActor() instanceof TabsNavigationActor
                        || tuple.getActor() instanceof BottomNavigationActor
                        || tuple.getActor() instanceof SegmentedNavigationActor) {
                    BaseNavigationActor actor = NavigationActorUtils.updateActorParams(tuple.getActor());
                    if (!(actor instanceof TabsNavigationActor)
                            && !(actor instanceof BottomNavigationActor)
                            && !(actor instanceof SegmentedNavigationActor)) {
                        actor.setParent(tuple.getActor().getParent());
                        currentTuple = getActorViewTuple(actor);
                        stack.set(i, currentTuple);
                    }
                }
                // If the actor kept in place cannot update, a fresh instance by id replaces it,
                // keeping the old parent.
                if (currentTuple == null && !tuple.getActor().tryUpdate(true)) {
                    BaseNavigationActor navigationActor = NavigationActorUtils.getNavigationActor(tuple.getActor().getActorId());
                    navigationActor.setParent(tuple.getActor().getParent());
                    navigationActor.setNavigationController(this);
                    currentTuple = getActorViewTuple(navigationActor);
                    stack.set(i, currentTuple);
                }

            } else {
                // Unchanged tabs and bottom actors are still asked to update with false; other
                // unchanged entries are left alone.
                if (tuple.getActor() instanceof TabsNavigationActor
                        || tuple.getActor() instanceof BottomNavigationActor) {
                    tuple.getActor().tryUpdate(false);
                }
            }

            // A replaced top entry becomes topActor and is redisplayed with true; a replaced lower
            // entry has its old view removed by the old actor's hash, except when that actor was a
            // tabs actor.
            if (currentTuple != null) {
                if (i == stack.size() - 1) {
                    topActor = currentTuple.getActor();
                    if (showLastStackActorClosure != null) {
                        showLastStackActorClosure.execute(true);
                    }
                } else {
                    if (!(tuple.getActor() instanceof TabsNavigationActor)) {
                        removeFragmentByTagClosure.execute(tuple.getActor().getActorHash());
                    }
                }
            }
        }
        // Always reports success, even when no entry changed.
        return true;
    }

    @Override
    public boolean onBackPressed() {
        // Returns false when the press is handled, either by the top actor returning false or by a
        // pop. It returns true only when at most one entry remains and the top actor did not
        // consume the press.
        if (topActor != null
                && topActor instanceof BackPressedHandler
                && !((BackPressedHandler) topActor).onBackPressed()) {
            return false;

        } else if (this.stack.size() > 1) {
            popActor();
            return false;
        } else {
            return true;
        }
    }

    @Override
    public synchronized void navigateTo(@Nonnull final BaseNavigationActor actor) {
        GarnetecLogger.logDebug(TAG, "NavigateTo, actor:" + actor);
        GarnetecLogger.logInfo("DBG SNA", "\nStart navigateTo, actor:" + actor);
        try {
            GarnetecLogger.logInfo("DBG SNA", "\nStart acquire semaphore, permits:" + navigateSemaphore.availablePermits());
            navigateSemaphore.acquire();
        } catch (InterruptedException e) {
            GarnetecLogger.logError(TAG, e);
        }

        if (topActor != null && topActor.getActorHash().equals(actor.getActorHash())) {
            GarnetecLogger.logInfo("DBG SNA", "\nActor already in top");
            if (navigateSemaphore.availablePermits() == 0) {
                navigateSemaphore.release();
                GarnetecLogger.logInfo("DBG SNA", "\nSemaphore released, permits:" + navigateSemaphore.availablePermits());
            }
        } else {
            // Finds the first entry with the same hash; e.g. stack [A, B] navigating to A gives
            // index 0 and the stack becomes [A, B, A], sharing A's view.
            int existIndex = IterableUtils.indexOf(stack, new Predicate<NavigationActorUtils.ActorViewTuple>() {
                @Override
                public boolean evaluate(NavigationActorUtils.ActorViewTuple stackTuple) {
                    return stackTuple.getActor().getActorHash().equals(actor.getActorHash());
                }
            });
            if (existIndex >= 0) {
                GarnetecLogger.logInfo("DBG SNA", "\nIs exist actor");
                NavigationActorUtils.ActorViewTuple existedTuple = stack.get(existIndex);
                if (existedTuple != null) {
                    stack.add(existedTuple);
                    topActor = actor;

                    GarnetecLogger.logInfo("DBG SNA", "\nStart show exist actor");
                    if (showLastStackActorClosure != null) {
                        showLastStackActorClosure.execute(false);
                    }
                }
                if (navigateSemaphore.availablePermits() == 0) {
                    navigateSemaphore.release();
                    GarnetecLogger.logInfo("DBG SNA", "\nSemaphore released, permits:" + navigateSemaphore.availablePermits());
                }
            } else {
                GarnetecLogger.logInfo("DBG SNA", "\nIs new actor");
                topActor = actor;
                pushActor(topActor);
            }
        }
    }

    @Override
    public synchronized void navigateTo(@Nonnull final BaseNavigationActor actor, boolean clearStack) {
        GarnetecLogger.logInfo("DBG SNA", "\nStart navigateTo, actor:" + actor);
        try {
            GarnetecLogger.logInfo("DBG SNA", "\nStart acquire semaphore, permits:" + navigateSemaphore.availablePermits());
            navigateSemaphore.acquire();
        } catch (InterruptedException e) {
            GarnetecLogger.logError(TAG, e);
        }
        if (topActor != null && topActor.getActorHash().equals(actor.getActorHash())) {
            if (navigateSemaphore.availablePermits() == 0) {
                navigateSemaphore.release();
            }
        } else {
            if (clearStack) {
                int existIndex = IterableUtils.indexOf(stack, new Predicate<NavigationActorUtils.ActorViewTuple>() {
                    @Override
                    public boolean evaluate(NavigationActorUtils.ActorViewTuple stackTuple) {
                        return stackTuple.getActor().getActorHash().equals(actor.getActorHash());
                    }
                });
                if (existIndex >= 0) {
                    // Pops from the top down to just above existIndex, removing a view only when
                    // no remaining entry shares its hash. E.g. [A, B, C, B] to A: the top B is
                    // kept since B remains at index 1, then C is removed, then B, leaving [A].
                    for (int i = stack.size() - 1; i > existIndex; i--) {
                        final NavigationActorUtils.ActorViewTuple currentStackTuple = stack.get(i);
                        stack.remove(i);
                        if (!IterableUtils.matchesAny(stack, new Predicate<NavigationActorUtils.ActorViewTuple>() {
                            @Override
                            public boolean evaluate(NavigationActorUtils.ActorViewTuple stackTuple) {
                                return stackTuple.getActor().getActorHash().equals(currentStackTuple.getActor().getActorHash());
                            }
                        })) {
                            removeFragmentByTagClosure.execute(currentStackTuple.getActor().getActorHash());
                        }
                    }
                    if (showLastStackActorClosure != null) {
                        showLastStackActorClosure.execute(false);
                    }
                    // topActor is assigned after the last entry is shown, and the permit is
                    // released since no push follows.
                    topActor = actor;														if (navigateSemaphore.availablePermits() == 0) {
                        navigateSemaphore.release();
                    }
                } else {
                    // The stack is emptied and the actor pushed as the new root; the permit is
                    // then handled as for any push.
                    stack.clear();
                    topActor = actor;
                    pushActor(topActor);
                }
            } else {
                // The permit must be released before delegating, since the overload acquires it
                // again on this thread and a single permit would block it.
                if (navigateSemaphore.availablePermits() == 0) {
                    navigateSemaphore.release();
                }
                navigateTo(actor);
            }
        }
    }

    @Override
    public void navigateBack() {
        popActor();
    }

    @Override
    public int getStackSize() {
        return stack.size();
    }

    public void setShowLastStackActorClosure(@Nullable ExecuteWithParamOnViewClosure<Boolean> showLastStackActorClosure) {
        GarnetecLogger.logDebug(TAG, "setShowLastStackActorClosure:" + showLastStackActorClosure);
        this.showLastStackActorClosure = showLastStackActorClosure;
    }

    /**
     * Returns the live list, so changes made by callers change this stack directly.
     */
    public List<NavigationActorUtils.ActorViewTuple> getStack() {
        return stack;
    }

    @Nullable
    public BaseNavigationActor getTopActor() {
        return topActor;
    }

    @Nullable
    public BaseNavigationActor getFirstActor() {
        // The bottom entry's actor, or null when the stack is empty.
        return getStack() != null && getStack().size() > 0 && getStack().get(0) != null ? getStack().get(0).getActor() : null;
    }

    @Nullable
    public BaseNavigationActorView getTopActorView() {

        // Casts the top entry's view, so resolved views must be BaseNavigationActorView instances.
        return getStack() != null && getStack().size() > 0 && getStack().get(getStackSize() - 1) != null ? (BaseNavigationActorView) getStack().get(getStackSize() - 1).getActorView() : null;
    }

    /**
     * Removes the top entry under the permit and shows the new top. With one entry nothing is
     * removed, but topActor is reset to it and it is shown again before the permit is released.
     */
    private void popActor() {
        try {
            GarnetecLogger.logInfo("DBG SNA", "\nStart acquire semaphore, permits:" + navigateSemaphore.availablePermits());
            navigateSemaphore.acquire();
        } catch (InterruptedException e) {
            GarnetecLogger.logError(TAG, e);
        }
        GarnetecLogger.logDebug(TAG, "Start pop to actor");
        if (this.stack.size() > 1) {
            final NavigationActorUtils.ActorViewTuple currentStackTuple = this.stack.get(this.stack.size() - 1);
            this.stack.remove(this.stack.size() - 1);
            // Matches against a copy of the stack; the popped view is removed only if no remaining
            // entry shares its hash, as after navigateTo appended the same tuple twice.
            if (currentStackTuple != null && currentStackTuple.getActor() != null && this.stack != null && !IterableUtils.matchesAny(new LinkedList<>(this.stack), new Predicate<NavigationActorUtils.ActorViewTuple>() {
                @Override
                public boolean evaluate(NavigationActorUtils.ActorViewTuple stackTuple) {
                    return stackTuple.getActor().getActorHash().equals(currentStackTuple.getActor().getActorHash());
                }
            })) {
                removeFragmentByTagClosure.execute(currentStackTuple.getActor().getActorHash());
            }
        }
        if (!this.stack.isEmpty()) {
            topActor = this.stack.get(this.stack.size() - 1).getActor();
        }
        GarnetecLogger.logInfo("DBG SNA", "\nStart show last actor");
        if (showLastStackActorClosure != null) {
            showLastStackActorClosure.execute(false);
        }
        GarnetecLogger.logDebug(TAG, "End pop to actor:" + topActor);

        if (navigateSemaphore.availablePermits() == 0) {
            navigateSemaphore.release();
            GarnetecLogger.logInfo("DBG SNA", "\nSemaphore released, permits:" + navigateSemaphore.availablePermits());
        }

    }

    /**
     * Adds the entry on a background thread through ThreadExecutorManager, so the stack changes
     * after this returns. Pushing the actor already on top only releases the permit.
     */
    private synchronized void pushActor(@Nonnull final BaseNavigationActor pushingActor) {
        ThreadExecutorManager.getInstance().submitBackgroundThread(this, new Runnable() {
            @Override
            public void run() {
                GarnetecLogger.logDebug(TAG, "Push actor:" + pushingActor);
                GarnetecLogger.logInfo("DBG SNA", "\nStart push actor");
                if (stack.size() == 0 || !pushingActor.getActorHash().equals(stack.get(stack.size() - 1).getActor().getActorHash())) {

                    BaseNavigationActor currentTopActor = null;

                    // A nested StackNavigationActor is not added itself; its current top actor is,
                    // when it has one.
                    if (pushingActor instanceof StackNavigationActor) {
                        currentTopActor = ((StackNavigationActor) pushingActor).getTopActor();
                    }

                    stack.add(getActorViewTuple(currentTopActor == null ? pushingActor : currentTopActor));

                    GarnetecLogger.logInfo("DBG SNA", "\nStart show last actor");
                    // With a show closure the permit stays taken until the pushed view's resume
                    // listener releases it. Without one no view resumes, so it is released now and
                    // showing waits for onResume.
                    if (showLastStackActorClosure != null) {
                        showLastStackActorClosure.execute(false);
                    } else {
                        setShowStackOnResume(true);
                        if (navigateSemaphore.availablePermits() == 0) {
                            navigateSemaphore.release();
                        }
                    }
                } else {
                    if (navigateSemaphore.availablePermits() == 0) {
                        navigateSemaphore.release();
                        GarnetecLogger.logInfo("DBG SNA", "\nSemaphore released, permits:" + navigateSemaphore.availablePermits());
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Waits on a background thread for any running navigation, then shows a stack pushed while
        // no show closure was set.
        ThreadExecutorManager.getInstance().submitBackgroundThread(this, new Runnable() {
            @Override
            public void run() {
                try {
                    navigateSemaphore.acquire();
                } catch (InterruptedException e) {
                    GarnetecLogger.logError(TAG, e);
                }
                if (showLastStackActorClosure != null && getShowStackOnResume()) {
                    showLastStackActorClosure.execute(false);
                    setShowStackOnResume(false);
                }
                if (navigateSemaphore.availablePermits() == 0) {
                    navigateSemaphore.release();
                }
            }
        });
    }

    @Nonnull
    private NavigationActorUtils.ActorViewTuple getActorViewTuple(final BaseNavigationActor actor) {

        NavigationActorView view = DependencyResolver.resolve(actor);
        actor.setNavigationController(this);
        if (actor.getParent() == null) {
            actor.setParent(this);
        }
        actor.onNavigatingTo();

        // On every resume of the view, onNavigatedTo runs on a background thread and the permit is
        // released if taken; this ends a push started by navigateTo.
        view.addResumeListener(new ViewResumeListener() {
            @Override
            public boolean onResume() {
                ThreadExecutorManager.getInstance().submitBackgroundThread(StackNavigationActor.this.getActor(), new Runnable() {
                    @Override
                    public void run() {
                        actor.onNavigatedTo();
                        GarnetecLogger.logDebug(TAG, "Last actor resumed:" + actor);
                        GarnetecLogger.logInfo("DBG SNA", "\nLast actor resumed");
                        if (navigateSemaphore.availablePermits() == 0) {
                            navigateSemaphore.release();
                            GarnetecLogger.logInfo("DBG SNA", "\nSemaphore released, permits:" + navigateSemaphore.availablePermits());
                        }
                    }
                });
                return true;
            }
        });
        return new NavigationActorUtils.ActorViewTuple(actor, view);
    }

    public void setRemoveFragmentByTagClosure(ExecuteWithParamOnViewClosure<String> removeFragmentByTagClosure) {
        this.removeFragmentByTagClosure = removeFragmentByTagClosure;
    }

    @Nullable
    public Map<String, String> getFirstColorSchemeFromStack() {
        // Starts below the top entry and walks down to the first non-null scheme; e.g. with four
        // entries indexes 2, 1 and 0 are tried. With one or no entries the result is null.
        int i = stack.size() - 2;
        Map<String, String> result = null;
        while (i >= 0 && result == null) {
            result = stack.get(i).getActor().getColorScheme(false);
            i--;
        }
        return result;
    }

    @Nullable
    public String getFirstCommonCSSFromStack() {
        // Same downward walk as getFirstColorSchemeFromStack, for common CSS.
        int i = stack.size() - 2;
        String result = null;
        while (i >= 0 && result == null) {
            result = stack.get(i).getActor().getCommonCSS(false);
            i--;
        }
        return result;
    }

    /**
     * Does nothing until a loading closure is set.
     */
    public void showLoading(boolean visible) {
        if (showLoadingClosure != null) {
            showLoadingClosure.execute(visible);
        }
    }

    public void setShowLoadingClosure(ExecuteWithParamOnViewClosure<Boolean> showLoadingClosure) {
        this.showLoadingClosure = showLoadingClosure;
    }

    public void setShowStackOnResume(boolean showStackOnResume) {
        this.showStackOnResume = showStackOnResume;
    }

    public boolean getShowStackOnResume(){
        return this.showStackOnResume;
    }
}
