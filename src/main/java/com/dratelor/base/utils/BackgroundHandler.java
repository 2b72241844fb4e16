package com.dratelor.base.utils;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app's background thread pool. Work is queued without limit and runs on a fixed number of
 * threads, which {@link #adjustThreadCount(NetworkInfo)} fits to the network type (more parallel
 * requests on Wi-Fi, fewer on slow mobile networks). Subclasses (request.RequestHandler) submit
 * to {@link #mThreadPool} directly.
 */
public class BackgroundHandler {

    private static final String TAG = "BackgroundHandler";
    private static final int DEFAULT_THREAD_COUNT = 3;
    private static final long TERMINATION_TIMEOUT_SECONDS = 3;

    /**
     * Replaced by execute() after a shutdown, so code that reads this field gets whichever pool is
     * current at that moment.
     */
    protected static ThreadPoolExecutor mThreadPool = createPool(DEFAULT_THREAD_COUNT);

    private static ThreadPoolExecutor createPool(int threadCount) {
        // One counter per pool, so each new pool names its threads from JV_THREAD-1 again.
        final AtomicInteger count = new AtomicInteger(1);
        // Core and maximum are equal and the queue has no bound, so the pool never grows past
        // threadCount and submit only refuses work once the pool is shut down.
        return new ThreadPoolExecutor(threadCount, threadCount, 0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
                    @Override
                    public Thread newThread(Runnable r) {
                        Thread thread = new Thread(r, "JV_THREAD-" + count.getAndIncrement());
                        // One below normal priority, so pool work gives way to the main thread.
                        thread.setPriority(Thread.NORM_PRIORITY - 1);
                        return thread;
                    }
                });
    }

    /**
     * Queues the task on the pool.
     *
     * @return the task's future, or null if the pool refused it
     */
    public static Future<?> execute(Runnable task) {
        // Check and replace under one lock, so two callers cannot each create a pool;
        // setThreadCount holds the same class lock.
        synchronized (BackgroundHandler.class) {
            // After shutdownAndAwaitTermination the pool is gone; later work gets a new one.
            if (mThreadPool.isShutdown()) {
                mThreadPool = createPool(DEFAULT_THREAD_COUNT);
            }
        }
        // Outside the lock the pool can still be shut down before submit, which then throws and is
        // caught below.
        try {
            return mThreadPool.submit(task);
        } catch (RejectedExecutionException e) {
            SuperCommonUtils.printError(TAG, e);
            return null;
        }
    }

    /**
     * Fits the number of threads to the active network: 4 on Wi-Fi and Ethernet, 3 on 4G, 2 on
     * 3G, 1 on 2G, and 3 when there is no network or its type is unknown.
     */
    public static void adjustThreadCount(NetworkInfo info) {
        int threadCount = DEFAULT_THREAD_COUNT;
        if (info != null && info.isConnectedOrConnecting()) {
            switch (info.getType()) {
                case ConnectivityManager.TYPE_WIFI:
                case ConnectivityManager.TYPE_WIMAX:
                case ConnectivityManager.TYPE_ETHERNET:
                    threadCount = 4;
                    break;
                case ConnectivityManager.TYPE_MOBILE:
                    switch (info.getSubtype()) {
                        case TelephonyManager.NETWORK_TYPE_LTE:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                            threadCount = 3;
                            break;
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                            threadCount = 2;
                            break;
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                            threadCount = 1;
                            break;
                        default:
                            threadCount = DEFAULT_THREAD_COUNT;
                            break;
                    }
                    break;
                default:
                    threadCount = DEFAULT_THREAD_COUNT;
                    break;
            }
        }
        // A pool recreated by execute() starts at DEFAULT_THREAD_COUNT again until this runs.
        setThreadCount(threadCount);
    }

    private static synchronized void setThreadCount(int threadCount) {
        // The core size may never exceed the maximum, so the order of the two calls depends on
        // whether the pool grows or shrinks.
        if (threadCount > mThreadPool.getMaximumPoolSize()) {
            // Growing 3 to 4 raises the maximum first so core never passes it; shrinking 4 to 1
            // lowers core first.
            mThreadPool.setMaximumPoolSize(threadCount);
            mThreadPool.setCorePoolSize(threadCount);
        } else {
            mThreadPool.setCorePoolSize(threadCount);
            mThreadPool.setMaximumPoolSize(threadCount);
        }
        MyLog.v(TAG, "thread count:" + threadCount);
    }

    /**
     * Stops taking work, lets queued work finish for a few seconds, then interrupts what is still
     * running. Used when the app ends its process.
     */
    public static void shutdownAndAwaitTermination() {
        // Kept in a local so a replacement by execute() during the wait does not change which pool
        // is stopped.
        ThreadPoolExecutor pool = mThreadPool;
        pool.shutdown();
        try {
            // Blocks the caller for up to twice TERMINATION_TIMEOUT_SECONDS, 6 seconds in all.
            if (!pool.awaitTermination(TERMINATION_TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
                // Interrupts running tasks and drops queued ones unrun.
                pool.shutdownNow();
                if (!pool.awaitTermination(TERMINATION_TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
                    MyLog.e(TAG, "pool did not terminate.");
                }
            }
        } catch (InterruptedException e) {
            pool.shutdownNow();
            // Restores the interrupt flag for the caller.
            Thread.currentThread().interrupt();
        }
    }
}
