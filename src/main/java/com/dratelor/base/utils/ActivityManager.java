package com.dratelor.base.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The app's own stack of open activities (not android.app.ActivityManager). RootActivity pushes
 * itself in onCreate and pops itself in onDestroy; the top of the stack is the activity created
 * last that is still alive. Entries are weak, so the stack never keeps a finished activity.
 */
public class ActivityManager {

    private static final ActivityManager sInstance = new ActivityManager();

    /**
     * The last element is the top of the stack.
     */
    private final List<WeakReference<Activity>> mActivityStack = new ArrayList<>();

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        return sInstance;
    }

    public synchronized void push(WeakReference<Activity> activityRef) {
        // WeakReference compares by identity, so the same reference object is never added twice.
        if (activityRef != null && !mActivityStack.contains(activityRef)) {
            mActivityStack.add(activityRef);
        }
    }

    /**
     * Removes the entry (matched by identity, as RootActivity pushes and pops the same
     * reference); the activity itself is not finished.
     */
    public synchronized void pop(WeakReference<Activity> activityRef) {
        // Matched by identity: a different WeakReference to the same activity stays in the stack.
        mActivityStack.remove(activityRef);
        removeCollected();
    }

    /**
     * @return the activity on top of the stack, or null when none is open
     */
    public synchronized Activity currentActivity() {
        removeCollected();
        if (mActivityStack.isEmpty()) {
            return null;
        }
        return mActivityStack.get(mActivityStack.size() - 1).get();
    }

    /**
     * @return the topmost open activity of exactly this class, or null
     */
    public synchronized Activity getActivityByClass(Class<?> cls) {
        // Searched from the top down, so the topmost match wins; a subclass of cls does not match.
        for (int i = mActivityStack.size() - 1; i >= 0; i--) {
            Activity activity = mActivityStack.get(i).get();
            if (activity != null && activity.getClass().equals(cls)) {
                return activity;
            }
        }
        return null;
    }

    /**
     * Finishes every activity on the stack and empties it.
     */
    public void popAllActivity() {
        List<Activity> toFinish = new ArrayList<>();
        synchronized (this) {
            for (WeakReference<Activity> ref : mActivityStack) {
                Activity activity = ref.get();
                if (activity != null) {
                    toFinish.add(activity);
                }
            }
            // Cleared under the lock, so pops from the onDestroy of these activities find nothing
            // to remove.
            mActivityStack.clear();
        }
        finishAll(toFinish);
    }

    /**
     * Finishes every activity except the one on top of the stack, which stays as the only entry.
     */
    public void popAllActivityExceptThis() {
        List<Activity> toFinish = new ArrayList<>();
        synchronized (this) {
            removeCollected();
            int size = mActivityStack.size();
            // With one live activity or none, there is nothing to finish.
            if (size <= 1) {
                return;
            }
            WeakReference<Activity> top = mActivityStack.get(size - 1);
            for (int i = 0; i < size - 1; i++) {
                Activity activity = mActivityStack.get(i).get();
                if (activity != null) {
                    toFinish.add(activity);
                }
            }
            mActivityStack.clear();
            // The top keeps its own reference object, so its later pop still matches it.
            mActivityStack.add(top);
        }
        finishAll(toFinish);
    }

    private void finishAll(List<Activity> activities) {
        // Finished outside the lock: finish() leads to onDestroy, which pops from this stack.
        for (Activity activity : activities) {
            // Activities that are already finishing are left alone.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    private void removeCollected() {
        Iterator<WeakReference<Activity>> it = mActivityStack.iterator();
        while (it.hasNext()) {
            if (it.next().get() == null) {
                it.remove();
            }
        }
    }
}
