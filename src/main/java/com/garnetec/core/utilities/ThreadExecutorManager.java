/*
 * Runs background work on one shared thread pool and can cancel the work tied to a navigation
 * actor when that actor is torn down. Each submit records the returned future with its actor in a
 * tracking queue. afterExecute removes the future when its task ends and calls get on it,
 * rethrowing any task failure as a RuntimeException on the worker thread. A CancellationException
 * is not rethrown when the future was registered with addCancelingThread, cancelled by
 * cancelActorThreads, or cancelled during pool shutdown. onDestroy shuts the pool down and sets a
 * static flag that makes submissions return null and actor cancellation do nothing, until the next
 * getInstance builds a fresh manager and clears the flag.
 */
package com.garnetec.core.utilities;

import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.collections4.IterableUtils;
import org.apache.commons.collections4.Predicate;

public class ThreadExecutorManager {

    private final static String TAG = ThreadExecutorManager.class.getSimpleName();

	private static volatile ThreadExecutorManager instance;
	/**
	 * Static, so it outlives the instance; onDestroy sets it, and only a constructor run clears
	 * it.
	 */
	private static boolean mIsDestroyed;

	private GarnetecThreadPoolExecutor backgroundThreadExecutor;

	private ThreadExecutorManager() {
		mIsDestroyed = false;
		// With an unbounded queue, ThreadPoolExecutor adds threads beyond the 60 core ones only
		// when the queue refuses a task, so the pool stays at 60 threads and the 180 second
		// keep-alive does not apply.
		backgroundThreadExecutor = new GarnetecThreadPoolExecutor(60, 80, 180, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
	}

	public static ThreadExecutorManager getInstance() {
		// Double-checked locking; the volatile field makes the fully built instance visible to
		// other threads.
		if(instance == null) {
			synchronized (ThreadExecutorManager.class) {
				if(instance == null) {
					instance = new ThreadExecutorManager();
				}
			}
		}
		return instance;
	}

	/**
	 * Shuts down the background executor and cancels its running threads.
	 */
	public static void onDestroy() {
		if(instance != null) {
			GarnetecLogger.logInfo(TAG, "Destroy threads");
			// Interrupts running workers and cancels every tracked future; the list of
			// never-started tasks that shutdownNow returns is discarded.
			instance.backgroundThreadExecutor.shutdownNow();
			instance.backgroundThreadExecutor = null;

			instance = null;
		}
		mIsDestroyed = true;
	}

	/**
	 * Cancel all threads for actor
	 */
	public void onActorDestroy(BaseNavigationActor actor) {
		// After onDestroy the executor field is null, so this flag check keeps the call from
		// touching it.
		if (!mIsDestroyed) {
			GarnetecLogger.logInfo(TAG, "Destroy threads for actor: " + actor.getClass().getSimpleName());
			backgroundThreadExecutor.cancelActorThreads(actor);
		}
	}

    @Nullable
	public Future submitBackgroundThread(Runnable runnable){
		if(!mIsDestroyed) {
			// Untagged tasks get a null actor, so onActorDestroy never cancels them.
			return backgroundThreadExecutor.submit(runnable, null);
		}
        return null;
	}

    @Nullable
	public Future submitBackgroundThread(BaseNavigationActor actor, Runnable runnable) {
		if(!mIsDestroyed) {
			return backgroundThreadExecutor.submit(runnable, actor);
		}
        return null;
	}

    /**
     * Only registers an expected cancellation so afterExecute will not rethrow it; the caller
     * still cancels the future itself.
     */
    public void addCancelingThread(Future future){
        backgroundThreadExecutor.addCancelingThread(future);
    }

    private static class GarnetecThreadPoolExecutor extends ThreadPoolExecutor {
        /**
         * Holds the future and owning actor of each submitted task until afterExecute removes it.
         */
        private final LinkedBlockingQueue<ExecutingFutureTuple> executingThreads;
        /**
         * Futures whose CancellationException is to be ignored; afterExecute drops an entry once
         * its task ends without a direct throwable.
         */
        private LinkedBlockingQueue<ExecutingFutureTuple> cancelingThreads;
        private boolean mShutdownProcess;

        /**
         * High-water marks of the tracking queue, the wait queue and the active thread count,
         * sampled on each submit.
         */
        private int executingQueueMaxSize;
        private int awaitQueueMaxSize;
        private int activeThreadsMaxSize;

        {
            executingThreads = new LinkedBlockingQueue<>();
            cancelingThreads = new LinkedBlockingQueue<>();
            mShutdownProcess = false;
            executingQueueMaxSize = 0;
            awaitQueueMaxSize = 0;
            activeThreadsMaxSize = 0;
        }

        public GarnetecThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue) {
            super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
        }

        public GarnetecThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, RejectedExecutionHandler handler) {
            super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, handler);
        }

        public GarnetecThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory) {
            super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
        }

        public GarnetecThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory, RejectedExecutionHandler handler) {
            super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory, handler);
        }

        public Future<?> submit(@Nonnull Runnable task, @Nullable BaseNavigationActor actor) {
            // During shutdownNow, this returns null instead of handing the task to a pool that is
            // stopping.
            if (mShutdownProcess) {
                return null;
            }

            // COLLECT STATISTICS - BEGIN
            if (executingThreads.size() > executingQueueMaxSize) {
                executingQueueMaxSize = executingThreads.size();
            }
            if (getQueue().size() > awaitQueueMaxSize) {
                awaitQueueMaxSize = getQueue().size();
            }
            if (getActiveCount() > activeThreadsMaxSize) {
                activeThreadsMaxSize = getActiveCount();
            }
            // COLLECT STATISTICS - END

            Future<?> futureObject;
            // afterExecute is synchronized on this too, so a task that finishes at once still
            // finds its tuple already queued.
            synchronized (this) {
                futureObject = super.submit(task);

                executingThreads.add(new ExecutingFutureTuple(futureObject, actor));
            }

            return futureObject;
        }

        @Override
        protected synchronized void afterExecute(final Runnable runnable, Throwable throwable) {
            super.afterExecute(runnable, throwable);

            ExecutingFutureTuple executingThreadInfo = IterableUtils.find(executingThreads, new Predicate<ExecutingFutureTuple>() {
                @Override
                public boolean evaluate(ExecutingFutureTuple object) {
                    // submit wraps the task in a FutureTask, and that same object is passed here,
                    // so this matches the stored future by identity.
                    return runnable.equals(object.getFuture());
                }
            });

            if (executingThreadInfo != null) {
                executingThreads.remove(executingThreadInfo);
            }

            // For submitted tasks the direct throwable is null because FutureTask keeps failures
            // inside, so get is needed to read them.
            if (throwable == null && runnable instanceof Future) {
                ExecutingFutureTuple cancellingThreadInfo = IterableUtils.find(cancelingThreads, new Predicate<ExecutingFutureTuple>() {
                    @Override
                    public boolean evaluate(ExecutingFutureTuple object) {
                        return runnable.equals(object.getFuture());
                    }
                });

                try {
                    ((Future<?>) runnable).get();
                } catch (CancellationException e) {
                    // Exception for canceled threads can be ignored, because of current thread can be done with CancellationException, if related future object was canceled
                    if (!mShutdownProcess && cancellingThreadInfo == null) {
                        // Only an unexpected cancel is reported: one that happened outside
                        // shutdown and was not registered, such as a caller cancelling the future
                        // directly.
                        throwable = e;
                    }
                } catch (ExecutionException e) {
                    // The task's own exception is unwrapped and rethrown below.
                    throwable = e.getCause();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt(); // ignore/reset
                } finally {
                    // A registration is used once; it is dropped when the task first completes.
                    if (cancellingThreadInfo != null) {
                        cancelingThreads.remove(cancellingThreadInfo);
                    }
                }
            }
            if (throwable != null) {
                // Propagates out of the worker thread after the task has finished, not to the code
                // that submitted it.
                throw new RuntimeException(throwable);
            }
        }

        @Override
        @Nonnull
        public synchronized List<Runnable> shutdownNow() {
            // Set first so that submit refuses new work and cancellations caused by shutdown are
            // not rethrown.
            mShutdownProcess = true;
            List<Runnable> result = super.shutdownNow();

            for (ExecutingFutureTuple executingFutureTuple : executingThreads) {
                // cancel(true) interrupts tasks still running; their tuples leave the queue when
                // afterExecute runs for them.
                executingFutureTuple.getFuture().cancel(true);
            }

            return result;
        }

        public void addCancelingThread(final Future future){
            ExecutingFutureTuple cancellingThreadInfo = IterableUtils.find(cancelingThreads, new Predicate<ExecutingFutureTuple>() {
                @Override
                public boolean evaluate(ExecutingFutureTuple object) {
                    return future.equals(object.getFuture());
                }
            });
            // Duplicates are skipped, so each future has at most one entry.
            if (cancellingThreadInfo == null) {
                cancelingThreads.add(new ExecutingFutureTuple(future, null));
            }
        }

        public void cancelActorThreads(BaseNavigationActor actor) {
            int threadsCount = 0;
            for (ExecutingFutureTuple tuple : executingThreads){
                // Registering before cancelling ensures afterExecute finds the entry when the
                // cancelled task ends.
                if (tuple.getActor() != null && tuple.getActor().equals(actor)){
                    addCancelingThread(tuple.getFuture());
                    tuple.getFuture().cancel(true);
                    threadsCount ++;
                }
            }
            GarnetecLogger.logInfo(TAG, threadsCount + " threads destroyed for actor: " + actor.getClass().getSimpleName());
        }

        private static class ExecutingFutureTuple {
            private Future future;
            private BaseNavigationActor actor;

            private ExecutingFutureTuple(Future future, BaseNavigationActor actor) {
                this.future = future;
                this.actor = actor;
            }

            public Future getFuture() {
                return future;
            }

            public BaseNavigationActor getActor() {
                return actor;
            }
        }
    }
}
