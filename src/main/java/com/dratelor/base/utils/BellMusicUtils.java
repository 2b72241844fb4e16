package com.dratelor.base.utils;

import android.content.Context;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.dratelor.base.bean.Song;

import java.util.ArrayList;

/**
 * The ring tones the user can pick for alarms (the phone's sound files) and their playback. One
 * tone plays at a time: a new one stops the one before.
 */
public class BellMusicUtils {

    private static final String TAG = "BellMusicUtils";

    /**
     * The tone that plays; read and written only in the synchronized methods below, under the
     * class lock.
     */
    private static MediaPlayer sPlayer;

    /**
     * Lists the phone's sound files (music, ring tones, notification and alarm sounds) that can be
     * played from a file, sorted by title.
     *
     * @return the songs; empty when there are none or the media store cannot be read
     */
    public static ArrayList<Song> getAllSongs(Context context) {
        ArrayList<Song> songs = new ArrayList<Song>();
        String[] projection = {
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.DATA
        };
        // A file is listed when any one of the four flags is set.
        String selection = MediaStore.Audio.Media.IS_MUSIC + " != 0 OR "
                + MediaStore.Audio.Media.IS_RINGTONE + " != 0 OR "
                + MediaStore.Audio.Media.IS_NOTIFICATION + " != 0 OR "
                + MediaStore.Audio.Media.IS_ALARM + " != 0";
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, selection, null,
                    MediaStore.Audio.Media.TITLE + " ASC");
            // A null cursor means there is nothing to list.
            if (cursor == null) {
                return songs;
            }
            // getColumnIndex gives -1 for a missing column; the reads below check for it.
            int titleColumn = cursor.getColumnIndex(MediaStore.Audio.Media.TITLE);
            int nameColumn = cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME);
            int dataColumn = cursor.getColumnIndex(MediaStore.Audio.Media.DATA);
            while (cursor.moveToNext()) {
                String path = dataColumn >= 0 ? cursor.getString(dataColumn) : null;
                // Rows without a path are skipped, as playback needs a file path.
                if (TextUtils.isEmpty(path)) {
                    continue;
                }
                String displayName = nameColumn >= 0 ? cursor.getString(nameColumn) : null;
                if (TextUtils.isEmpty(displayName)) {
                    // e.g. "/sdcard/Music/a.mp3" gives "a.mp3".
                    displayName = path.substring(path.lastIndexOf('/') + 1);
                }
                String title = titleColumn >= 0 ? cursor.getString(titleColumn) : null;
                // dot > 0, so "a.mp3" gives title "a" and type "mp3", while ".mp3" or "a" keep the
                // whole name as title and an empty type.
                int dot = displayName.lastIndexOf('.');
                if (TextUtils.isEmpty(title)) {
                    title = dot > 0 ? displayName.substring(0, dot) : displayName;
                }
                String type = dot > 0 ? displayName.substring(dot + 1) : "";
                songs.add(new Song(title, type, path));
            }
        } catch (RuntimeException e) {
            // No storage permission or no media store: the list stays empty.
            SuperCommonUtils.printError(TAG, e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return songs;
    }

    /**
     * Plays the sound file once, stopping the tone that is playing. An empty path only stops.
     */
    public static synchronized void songplay(String fileUrl) {
        stopMusic();
        if (TextUtils.isEmpty(fileUrl)) {
            return;
        }
        MediaPlayer player = new MediaPlayer();
        try {
            // Plays on the notification stream, so its volume follows the notification volume.
            player.setAudioStreamType(AudioManager.STREAM_NOTIFICATION);
            player.setDataSource(fileUrl);
            player.setLooping(false);
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    releasePlayer(mp);
                }
            });
            // prepare() reads the file on this thread, holding the class lock until it is done.
            player.prepare();
            player.start();
            // Stored only after start() succeeded, so a player that failed never becomes the
            // current one.
            sPlayer = player;
        } catch (Exception e) {
            // A deleted or unreadable file: nothing plays.
            MyLog.e(TAG, "cannot play " + fileUrl + ": " + e.getMessage());
            player.release();
        }
    }

    /**
     * Stops and releases the tone that is playing, if any.
     */
    public static synchronized void stopMusic() {
        if (sPlayer != null) {
            try {
                if (sPlayer.isPlaying()) {
                    sPlayer.stop();
                }
            } catch (IllegalStateException e) {
                // already stopped
            }
            sPlayer.release();
            sPlayer = null;
        }
    }

    private static synchronized void releasePlayer(MediaPlayer mp) {
        // A player that finished after a newer one replaced it must not clear the newer one.
        if (sPlayer == mp) {
            sPlayer = null;
        }
        mp.release();
    }
}
