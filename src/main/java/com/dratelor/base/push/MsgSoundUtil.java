package com.dratelor.base.push;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.util.SparseIntArray;

import com.draneto.CloudSee.common.R;
import com.dratelor.base.utils.MyLog;

import java.util.HashSet;
import java.util.Set;

/**
 * The built-in alert sounds of alarms and pushes, played when the user picked no ring tone of his
 * own. Sound 1 is the default alert. Each owner (screen or dialog) makes one and releases it when
 * it goes away.
 */
public class MsgSoundUtil {

    private static final String TAG = "MsgSoundUtil";

    /** The default alert sound. */
    public static final int SOUND_ALERT = 1;

    private SoundPool mSoundPool;
    /** sound number -> SoundPool sample id */
    private final SparseIntArray mSampleIds = new SparseIntArray();
    private final Set<Integer> mLoadedSamples = new HashSet<>();
    /** A play asked for before its sample was loaded, started once loading completes. */
    private int mPendingSample;
    private int mPendingLoop;

    public MsgSoundUtil(Context context) {
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        // At most one sound plays at a time, so a new play can cut off one still playing.
        mSoundPool = new SoundPool.Builder().setMaxStreams(1).setAudioAttributes(attributes).build();
        mSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                onSampleLoaded(sampleId, status);
            }
        });
        // Loading is asynchronous: the sample cannot play until onSampleLoaded reports status 0.
        mSampleIds.put(SOUND_ALERT, mSoundPool.load(context.getApplicationContext(), R.raw.beep, 1));
    }

    /**
     * Synchronized with play and release, which read and change the same loaded and pending state.
     */
    private synchronized void onSampleLoaded(int sampleId, int status) {
        if (status != 0) {
            MyLog.e(TAG, "sound " + sampleId + " failed to load, status " + status);
            return;
        }
        // Only samples that loaded with status 0 are marked as playable.
        mLoadedSamples.add(sampleId);
        // Release may have run before loading finished, so the pool can already be gone.
        if (mPendingSample == sampleId && mSoundPool != null) {
            mPendingSample = 0;
            mSoundPool.play(sampleId, 1f, 1f, 1, mPendingLoop, 1f);
        }
    }

    /**
     * Plays a built-in sound.
     *
     * @param soundId the sound, {@link #SOUND_ALERT}
     * @param loop    how many times it repeats after the first play (0 plays it once, -1 until
     *                release)
     */
    public synchronized void play(int soundId, int loop) {
        if (mSoundPool == null) {
            return;
        }
        // SparseIntArray gives 0 for a sound number that was never loaded.
        int sampleId = mSampleIds.get(soundId);
        if (sampleId == 0) {
            MyLog.e(TAG, "no sound " + soundId);
            return;
        }
        if (mLoadedSamples.contains(sampleId)) {
            mSoundPool.play(sampleId, 1f, 1f, 1, loop, 1f);
        } else {
            // Only one pending play is kept; a second play before loading ends replaces the first
            // and its loop count.
            mPendingSample = sampleId;
            mPendingLoop = loop;
        }
    }

    /**
     * Stops the sounds and frees the player; play does nothing afterwards.
     */
    public synchronized void release() {
        if (mSoundPool != null) {
            mSoundPool.release();
            mSoundPool = null;
        }
        // Sample ids belong to the released pool and must not be reused.
        mLoadedSamples.clear();
        mPendingSample = 0;
    }
}
