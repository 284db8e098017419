/*
 * A container fragment that shows the top entry of a StackNavigationActor's stack inside its child
 * FragmentManager, with one child visible at a time. The actor drives it through three closures
 * registered in onCreateView: toggle a loading frame, remove a child by tag, and show the last
 * stack actor. The last two share a fair one-permit semaphore, taken on the calling thread and
 * given back on the UI thread after the fragment transactions, so their work never overlaps.
 * Showing the last actor also blocks its caller on a monitor until the UI-thread part has
 * finished. Child fragments are tagged with their actor's hash, and currentVisibleFragment records
 * which one is shown.
 */
package com.garnetec.core.mvna.actorviews;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.garnetec.core.R;
import com.garnetec.core.mvna.actorviews.base.BaseNavigationActorView;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.mvna.interfaces.NavigationActorView;
import com.garnetec.core.mvna.navigationactors.StackNavigationActor;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.NavigationActorUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Semaphore;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class StackNavigationActorView extends BaseNavigationActorView<StackNavigationActor>
{
    private final static String TAG = StackNavigationActorView.class.getSimpleName();

    /**
     * The child fragment manager, set in initVariables before the closures are registered.
     */
    private FragmentManager supportFragmentManager;
    /**
     * The child now on screen: it is hidden or removed when another actor is shown, and cleared
     * when it is removed by tag.
     */
    private Fragment currentVisibleFragment;

    private FrameLayout frameFragmentContainer;

    /**
     * true shows the spinner and hides the child container; false does the reverse.
     */
    private final ExecuteWithParamOnViewClosure<Boolean> showLoadingClosure = new ExecuteWithParamOnViewClosure<Boolean>()
    {
        @Override
        public void execute(@Nullable final Boolean param)
        {
            StackNavigationActorView.this.getActivity().runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    // Both views come from getUiVariables, so a call made before they exist does
                    // nothing.
                    if (StackNavigationActorView.this.loadingProgressFrame != null
                                    && StackNavigationActorView.this.frameFragmentContainer != null)
                    {
                        if (param)
                        {
                            StackNavigationActorView.this.loadingProgressFrame.setVisibility(View.VISIBLE);
                            StackNavigationActorView.this.frameFragmentContainer.setVisibility(View.GONE);
                        }
                        else
                        {
                            StackNavigationActorView.this.loadingProgressFrame.setVisibility(View.GONE);
                            StackNavigationActorView.this.frameFragmentContainer.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }
    };

    /**
     * The parameter is an actor hash, the tag each child was added under. The permit is taken on
     * the calling thread and released on the UI thread after the commit, so a show-last call
     * queued behind it sees the removal done.
     */
    private final ExecuteWithParamOnViewClosure<String> removeFragmentByTagClosure = new ExecuteWithParamOnViewClosure<String>()
    {
        @Override
        public void execute(@Nullable final String param)
        {
            try
            {
                GarnetecLogger.logInfo("DBG SNAV", "\nStart acquire semaphore for remove fragment, permits:" + showLastStackActorSemaphore.availablePermits());
                showLastStackActorSemaphore.acquire();
            }
            catch (InterruptedException e)
            {
                GarnetecLogger.logError(TAG, e);
            }
            final FragmentActivity activity = StackNavigationActorView.this.getActivity();
            // With no activity there is no UI thread to post to, so the permit is handed back at
            // once.
            if (activity == null)
            {
                // Releasing only at zero permits keeps the count at one or below: held, it reads 0
                // and release makes 1; a second check then reads 1 and skips.
                if (showLastStackActorSemaphore.availablePermits() == 0)
                {
                    showLastStackActorSemaphore.release();
                }
                return;
            }
            activity.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    Fragment fragmentToRemove = supportFragmentManager.findFragmentByTag(param);
                    // удаляем и скрытые и видимые фрагменты
                    if (fragmentToRemove != null)
                    {
                        GarnetecLogger.logInfo("DBG SNAV", "\nRemove fragment:" + fragmentToRemove + " fragment count:" + supportFragmentManager.getFragments()
                                                                                                                                            .size());
                        supportFragmentManager.beginTransaction()
                                        .remove(fragmentToRemove)
                                        .commitAllowingStateLoss();
                        // Clearing this stops the next show from hiding or removing a child that
                        // is already gone.
                        if (currentVisibleFragment != null && currentVisibleFragment.equals(fragmentToRemove))
                        {
                            currentVisibleFragment = null;
                        }
                    }
                    if (showLastStackActorSemaphore.availablePermits() == 0)
                    {
                        showLastStackActorSemaphore.release();
                        GarnetecLogger.logInfo("DBG SNAV", "\nSemaphore for remove fragment released, permits:" + showLastStackActorSemaphore.availablePermits());
                    }
                }
            });
        }
    };

    /**
     * Shows the top stack actor. With param true and a child on screen, the current child is
     * removed and the new one is added. Otherwise the current child is hidden and the top actor's
     * fragment is either re-shown or added.
     */
    private final ExecuteWithParamOnViewClosure<Boolean> showLastStackActorClosure = new ExecuteWithParamOnViewClosure<Boolean>()
    {
        @Override
        public void execute(final Boolean param)
        {
            // Returns before taking the permit, so there is nothing to release.
            if (getActivity() == null)
            {
                return;
            }
            try
            {
                GarnetecLogger.logInfo("DBG SNAV", "\nStart acquire semaphore for show last actor, permits:" + showLastStackActorSemaphore.availablePermits());
                showLastStackActorSemaphore.acquire();
            }
            catch (InterruptedException e)
            {
                GarnetecLogger.logError(TAG, e);
            }
            GarnetecLogger.logInfo("DBG SNAV", "\nSemaphore acquired start UI thread for show last actor");
            // Set before posting. The UI runnable clears it and notifies, and the wait at the end
            // of this method loops until then. When already on the UI thread, runOnUiThread runs
            // the action at once, so the loop finds the flag cleared.
            awaitMonitor[0] = true;
            getCurrentActivity().runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    GarnetecLogger.logInfo("DBG SNAV", "\nStart show last actor, fragment count:" + supportFragmentManager.getFragments()
                                                                                                                               .size());
                    // The stack is read on the UI thread, when the runnable runs, not when the
                    // closure was called.
                    List<NavigationActorUtils.ActorViewTuple> stack = navigationActor.getStack();
                    if (isDetached() || stack == null || stack.size() == 0)
                    {
                        GarnetecLogger.logInfo("DBG SNAV", "\nCancel show last actor, is detached or stack is empty");
                        // release the waiting caller and the semaphore so later calls are not blocked
                        synchronized (monitor)
                        {
                            awaitMonitor[0] = false;
                            monitor.notifyAll();
                        }
                        if (showLastStackActorSemaphore.availablePermits() == 0)
                        {
                            showLastStackActorSemaphore.release();
                        }
                        return;
                    }
                    // The top of the stack is its last element.
                    NavigationActorView actorView = stack.get(stack.size() - 1)
                                                                    .getActorView();
                    BaseNavigationActor navigationActor = stack.get(stack.size() - 1)
                                                                    .getActor();

                    Fragment actorFragment = (Fragment) actorView;
                    // A fragment found under the actor's hash means the actor was shown before and
                    // then hidden, so it can be shown again instead of being re-added.
                    Fragment existFragment = supportFragmentManager.findFragmentByTag(navigationActor.getActorHash());
                    // Replace path. For example, with A visible and B on top, A is removed and B's
                    // fragment is added under B's hash; any hidden fragment already tagged for B
                    // is not looked at on this path.
                    if (currentVisibleFragment != null && param)
                    {
                        supportFragmentManager.beginTransaction()
                                        .remove(currentVisibleFragment)
                                        .commitAllowingStateLoss();
                        supportFragmentManager.beginTransaction()
                                        .add(R.id.frame_stack_fragment_container, actorFragment, navigationActor.getActorHash())
                                        .commitAllowingStateLoss();
                        currentVisibleFragment = actorFragment;

                        synchronized (monitor)
                        {
                            awaitMonitor[0] = false;
                            monitor.notifyAll();
                        }
                        if (showLastStackActorSemaphore.availablePermits() == 0)
                        {
                            showLastStackActorSemaphore.release();
                            GarnetecLogger.logInfo("DBG SNAV", "\nSemaphore for show last actor released, permits:" + showLastStackActorSemaphore.availablePermits());
                        }

                        return;
                    }
                    // On the normal path the current child is hidden, not removed, so it keeps its
                    // state for when the user navigates back to it.
                    if (currentVisibleFragment != null)
                    {
                        GarnetecLogger.logInfo("DBG SNAV", "\nHide fragment:" + String.valueOf(currentVisibleFragment));
                        supportFragmentManager.beginTransaction()
                                        .hide(currentVisibleFragment)
                                        .commitAllowingStateLoss();
                    }
                    if (existFragment != null)
                    {
                        // The actor is told it was navigated back to before its fragment is shown
                        // again.
                        if (existFragment instanceof BaseNavigationActorView)
                        {
                            BaseNavigationActorView existActorView = (BaseNavigationActorView) existFragment;
                            BaseNavigationActor actor = existActorView.getNavigationActor();
                            if (actor != null)
                            {
                                actor.onNavigatedBackTo();
                            }
                        }
                        supportFragmentManager.beginTransaction()
                                        .show(existFragment)
                                        .commitAllowingStateLoss();
                        currentVisibleFragment = existFragment;
                    }
                    else
                    {
                        GarnetecLogger.logInfo("DBG SNAV", "\nAdd fragment:" + actorFragment + " fragment count:" + supportFragmentManager.getFragments()
                                                                                                                                          .size());
                        // Any earlier placement of this instance is removed first; a failure there
                        // is logged and the add goes ahead.
                        try
                        {
                            supportFragmentManager.beginTransaction()
                                            .remove(actorFragment)
                                            .commitAllowingStateLoss();
                        }
                        catch (Exception e)
                        {
                            GarnetecLogger.logError(TAG, e);
                        }
                        supportFragmentManager.beginTransaction()
                                        .add(R.id.frame_stack_fragment_container, actorFragment, navigationActor.getActorHash())
                                        .commitAllowingStateLoss();
                        currentVisibleFragment = actorFragment;
                    }

                    // Wakes the blocked caller on every path that reaches the end, just as the
                    // early cancel does.
                    synchronized (monitor)
                    {
                        awaitMonitor[0] = false;
                        monitor.notifyAll();
                    }
                    if (showLastStackActorSemaphore.availablePermits() == 0)
                    {
                        showLastStackActorSemaphore.release();
                        GarnetecLogger.logInfo("DBG SNAV", "\nSemaphore for show last actor released, permits:" + showLastStackActorSemaphore.availablePermits());
                    }
                }
            });
            // A loop guards against spurious wakeups; an interrupt is logged and the caller keeps
            // waiting until the flag is cleared.
            synchronized (monitor)
            {
                while (awaitMonitor[0])
                {
                    try
                    {
                        monitor.wait();
                    }
                    catch (InterruptedException e)
                    {
                        GarnetecLogger.logError(TAG ,e);
                    }
                }
            }
        }
    };

    /**
     * One permit, fair: the remove and show-last closures get it in arrival order, and only one
     * holds it at a time.
     */
    private final Semaphore showLastStackActorSemaphore = new Semaphore(1, true);
    /**
     * A one-element array, so the anonymous classes can write it. It starts true and each
     * show-last call sets it again before posting.
     */
    final boolean[] awaitMonitor = new boolean[]{true};
    final Object monitor = new Object();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState)
    {
        final View view = inflater.inflate(R.layout.fragment_stack_navigation, null);

        getUiVariables(view);
        initVariables();
        // The closures are registered after initVariables, so supportFragmentManager is set before
        // the actor can call them.
        setNavigationActorClosures();
        GarnetecLogger.logDebug(TAG, "Created");
        return view;
    }

    /**
     * Does nothing, so this container sets no toolbar of its own; getToolbarTitle below likewise
     * returns null.
     */
    @Override
    protected void setToolbar()
    {

    }

    @Override
    @Nullable
    protected String getToolbarTitle()
    {
        return null;
    }

    @Override
    public void onHiddenChanged(final boolean hidden)
    {
        super.onHiddenChanged(hidden);
        // Only the top child is told about the hidden change, and only if it has a view object.
        final List<NavigationActorUtils.ActorViewTuple> stack = navigationActor.getStack();
        if (stack != null && stack.size() > 0)
        {
            if (stack.get(stack.size() - 1)
                            .getActorView() != null)
            {
                // Without an activity there is no UI thread to post to, and the change is not
                // passed on.
                if (getActivity() == null)
                {
                    return;
                }
                getActivity().runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        NavigationActorView actorView = stack.get(stack.size() - 1)
                                                                        .getActorView();
                        Fragment actorFragment = (Fragment) actorView;
                        actorFragment.onHiddenChanged(hidden);
                    }
                });
            }
        }
    }

    @Override
    public void onDestroy()
    {
        GarnetecLogger.logDebug(TAG, "Destroyed");

        // onDestroy runs on the UI thread, where runOnUiThread runs the action at once, so each
        // child is removed before the stack is cleared below. The loop walks a copy of the stack.
        getActivity().runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                for (NavigationActorUtils.ActorViewTuple actorViewTuple : new LinkedList<>(navigationActor.getStack()))
                {
                    Fragment fr = supportFragmentManager.findFragmentByTag(actorViewTuple.getActor()
                                                                                                    .getActorHash());
                    if (fr != null)
                    {
                        supportFragmentManager.beginTransaction()
                                        .remove(fr)
                                        .commitAllowingStateLoss();
                    }
                }
            }
        });

        // Clearing the actor's stack means a later show-last call finds it empty and cancels.
        navigationActor.getStack()
                        .clear();
        super.onDestroy();
    }

    private void initVariables()
    {
        // The child manager keeps the stacked fragments inside this fragment rather than in the
        // activity.
        supportFragmentManager = getChildFragmentManager();
    }

    @Override
    protected void getUiVariables(@Nonnull View view)
    {
        super.getUiVariables(view);
        this.frameFragmentContainer = (FrameLayout) view.findViewById(R.id.frame_stack_fragment_container);
        // Starts with the container shown and the spinner hidden, until showLoadingClosure changes
        // them.
        if (loadingProgressFrame != null && this.frameFragmentContainer != null)
        {
            this.loadingProgressFrame.setVisibility(View.GONE);
            this.frameFragmentContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void removeNavigationActorClosures()
    {
        // Clears all three closures so the actor stops driving this view.
        navigationActor.setShowLastStackActorClosure(null);
        navigationActor.setRemoveFragmentByTagClosure(null);
        navigationActor.setShowLoadingClosure(null);
    }

    @Override
    protected void setNavigationActorClosures()
    {
        navigationActor.setShowLastStackActorClosure(showLastStackActorClosure);
        navigationActor.setRemoveFragmentByTagClosure(removeFragmentByTagClosure);
        navigationActor.setShowLoadingClosure(showLoadingClosure);
    }
}
