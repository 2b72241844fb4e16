package com.dratelor.commons;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * 音乐播放、声音管理工具类
 */

public class AudioUtil {

    private static AudioUtil mediaUtil;

    private AudioManager mAudioManager;

    private AssetManager assetMgr = null;

    private MediaPlayer mediaPlayer;

    private int maxVolume;

    private int currentVolume;

    /**
     * True while the stream is forced to maximum or the recorded volume sits at the maximum;
     * changeVolume() then counts from maxVolume.
     */
    private boolean isMaxVolume;

    /**
     * Double-checked lazy creation; the field is not volatile, so the second null check inside the
     * lock is what prevents two instances.
     */
    public static AudioUtil getInstance() {
        if (mediaUtil != null) {
            return mediaUtil;
        } else {
            synchronized (AudioUtil.class) {
                if (mediaUtil != null) {
                    return mediaUtil;
                }
                mediaUtil = new AudioUtil();
                return mediaUtil;
            }
        }
    }

    private AudioUtil() {
    }

    /**
     * Must be called before any other method; until then the player and audio manager are null.
     * The recorded volume is only the value at init time.
     */
    public void init(Context context) {
        assetMgr = context.getAssets();
        mediaPlayer = new MediaPlayer();
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    public void playSoundOfAsset(String assetPath) {
        try {
            // openFd() needs the asset stored uncompressed in the APK; a compressed asset throws
            // here and nothing plays.
            AssetFileDescriptor afd = assetMgr.openFd(assetPath);
            // Reset first so the same player can load a new asset whether it was idle, playing or
            // finished.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
                    afd.getLength());
            // prepare() is synchronous, so the asset is decoded on the calling thread before
            // start().
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            // Failures are only logged, so the caller gets no signal that nothing is playing.
            e.printStackTrace();
        }
    }

    public void start() {
        mediaPlayer.start();
    }

    public void pause() {
        mediaPlayer.pause();
    }

    public void stop() {
        mediaPlayer.stop();
    }

    public void release() {
        // A released player cannot be used again; init() must run again before any other call.
        mediaPlayer.release();
    }

    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    /**
     * 调整记录的当前音量（加一或减一），并限制在 0 到最大音量之间
     *
     * @param isPlus true 增大，false 减小
     */
    public void changeVolume(boolean isPlus) {
        // After changeToMaxVolume() the step starts from the maximum, so lowering gives maxVolume
        // - 1, not the old recorded value - 1.
        if (isMaxVolume) {
            currentVolume = maxVolume;
        }

        // Only the recorded value moves; the stream itself changes when resetVolume() writes it
        // back.
        if (isPlus) {
            currentVolume += 1;
        } else {
            currentVolume -= 1;
        }

        // Clamps to 0..maxVolume. With a maximum of 15, stepping up from 15 stays at 15 and
        // stepping down from 0 stays at 0.
        if (currentVolume <= 0) {
            currentVolume = 0;
        } else if (currentVolume >= maxVolume) {
            currentVolume = maxVolume;
        }

        isMaxVolume = currentVolume == maxVolume;
    }

    /**
     * Sets the music stream to the maximum without touching the recorded volume, so resetVolume()
     * can restore it.
     */
    public void changeToMaxVolume() {
        isMaxVolume = true;
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0);
    }

    /**
     * Mutes the music stream without touching the recorded volume, so resetVolume() can restore
     * it.
     */
    public void changeToMinVolume() {
        isMaxVolume = false;
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
    }

    /**
     * Writes the recorded volume back to the music stream, undoing changeToMaxVolume() and
     * changeToMinVolume().
     */
    public void resetVolume() {
        // Recomputed so a later changeVolume() counts from the recorded value, not from a forced
        // maximum.
        isMaxVolume = currentVolume == maxVolume;
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
    }
}
