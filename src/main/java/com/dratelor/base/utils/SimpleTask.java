package com.dratelor.base.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A cancellable piece of work with a result callback on the UI thread.
 * <ul>
 * <li>{@link #doInBackground()} runs on the thread that runs the task: a pool thread when the task
 * is given to BackgroundHandler.execute; a thread of its own when it was posted with
 * {@link #postDelay(Runnable, long)}, so that a timeout fires on time even while the pool is busy
 * with the very work it guards.</li>
 * <li>{@link #onFinish(boolean)} runs on the UI thread once doInBackground has returned; its
 * argument tells whether the task was cancelled meanwhile.</li>
 * <li>{@link #cancel()} interrupts a running doInBackground, drops a pending delayed run, and
 * calls {@link #onCancel()} on the UI thread. A task cancelled before it started does not run.</li>
 * <li>{@link #restart()} makes a finished or cancelled task runnable again.</li>
 * </ul>
 */
public abstract class SimpleTask implements Runnable {

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Delayed posts only, so that removeAllTask drops pending tasks but never a result that is
     * already on its way to onFinish.
     */
    private static final Handler sDelayHandler = new Handler(Looper.getMainLooper());
    /** Runs the delayed tasks, apart from the BackgroundHandler pool. */
    private static final ExecutorService sDelayedExecutor = Executors.newCachedThreadPool(
            new ThreadFactory() {
                // Numbers the threads from 1 so they are told apart in thread dumps.
                private final AtomicInteger mCount = new AtomicInteger(1);

                @Override
                public Thread newThread(Runnable r) {
                    Thread thread = new Thread(r, "SimpleTask-delayed-" + mCount.getAndIncrement());
                    // Daemon threads do not keep the process alive while idle.
                    thread.setDaemon(true);
                    return thread;
                }
            });

    private volatile boolean mCancelled;
    private volatile boolean mDone;
    /** Bumped by restart, so a run that started before it reports its own cancel state. */
    private volatile int mGeneration;
    /**
     * Read and written only under this object's lock.
     */
    private Thread mRunningThread;

    /** Starts the task when its delay is over. */
    private final Runnable mDelayedStarter = new Runnable() {
        @Override
        public void run() {
            // Runs on the main looper when the delay ends. It only hands the task to the executor,
            // so doInBackground never runs on the UI thread.
            sDelayedExecutor.execute(SimpleTask.this);
        }
    };

    public abstract void doInBackground();

    /**
     * Called on the UI thread after doInBackground.
     *
     * @param canceled true if cancel() was called while the task ran
     */
    public abstract void onFinish(boolean canceled);

    /**
     * Called on the UI thread when the task is cancelled.
     */
    protected void onCancel() {
    }

    @Override
    public final void run() {
        final int generation;
        synchronized (this) {
            // A cancelled or finished task does nothing until restart is called. A second execute
            // or post is therefore a no-op.
            if (mCancelled || mDone) {
                return;
            }
            // Saved so the end of this run can tell whether restart was called meanwhile.
            generation = mGeneration;
            mRunningThread = Thread.currentThread();
        }
        try {
            doInBackground();
        } catch (RuntimeException e) {
            SuperCommonUtils.printError("SimpleTask", e);
        } finally {
            synchronized (this) {
                mRunningThread = null;
                // A cancel's interrupt must not reach the next task of this pool thread.
                Thread.interrupted();
                // After a restart during this run, the new generation must stay runnable. Only an
                // unchanged generation marks the task done.
                if (generation == mGeneration) {
                    mDone = true;
                }
            }
        }
        // A restart during the run also counts as cancelled for this run's onFinish.
        final boolean canceled = mCancelled || generation != mGeneration;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onFinish(canceled);
            }
        });
    }

    public void cancel() {
        synchronized (this) {
            // Repeated cancels do nothing, so onCancel runs once per cancel until restart.
            if (mCancelled) {
                return;
            }
            mCancelled = true;
            if (mRunningThread != null) {
                mRunningThread.interrupt();
            }
        }
        // Outside the lock because Handler.removeCallbacks needs no lock of ours.
        sDelayHandler.removeCallbacks(mDelayedStarter);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onCancel();
            }
        });
    }

    public boolean isCancelled() {
        return mCancelled;
    }

    public boolean isDone() {
        return mDone;
    }

    /**
     * Clears the cancelled and done states so the task can be executed or posted again.
     */
    public void restart() {
        synchronized (this) {
            // Any run still in progress sees a changed generation and reports itself cancelled.
            mGeneration++;
            mCancelled = false;
            mDone = false;
        }
    }

    /**
     * Runs the task after the delay. A SimpleTask then runs its doInBackground off the UI thread
     * and its onFinish on it; any other Runnable runs on the UI thread.
     */
    public static void postDelay(Runnable task, long delayMillis) {
        if (task instanceof SimpleTask) {
            // The starter is posted, not the task, so the delayed task runs on an executor thread.
            sDelayHandler.postDelayed(((SimpleTask) task).mDelayedStarter, delayMillis);
        } else {
            sDelayHandler.postDelayed(task, delayMillis);
        }
    }

    /**
     * Drops a pending postDelay of the task; a task that has already started is not affected
     * (use cancel for that).
     */
    public static void removeCallbacks(Runnable task) {
        if (task instanceof SimpleTask) {
            sDelayHandler.removeCallbacks(((SimpleTask) task).mDelayedStarter);
        } else if (task != null) {
            sDelayHandler.removeCallbacks(task);
        }
    }

    /**
     * Drops every pending postDelay.
     */
    public static void removeAllTask() {
        // Only sDelayHandler is cleared, so results already posted to sMainHandler still reach
        // onFinish.
        sDelayHandler.removeCallbacksAndMessages(null);
    }

    private static void runOnUiThread(Runnable r) {
        // On the UI thread it runs at once, so a cancel called there invokes onCancel before
        // cancel returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            sMainHandler.post(r);
        }
    }
}
