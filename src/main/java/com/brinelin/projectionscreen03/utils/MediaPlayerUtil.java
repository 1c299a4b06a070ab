package com.brinelin.projectionscreen03.utils;

import android.content.Context;
import android.media.MediaPlayer;

import com.brarefen.common.utils.Logger;

/**
 * One MediaPlayer for pre-listening to a local audio file: prepare and start, pause, resume, seek.
 * Times are in milliseconds.
 */
public class MediaPlayerUtil {
    private MediaPlayer mediaPlayer;

    /**
     * The context is not needed to play a file path; callers pass null.
     */
    public MediaPlayerUtil(Context context) {
    }

    /**
     * Prepares path asynchronously; the caller starts playback from onPrepared (rePlayMusic).
     */
    public void startMusic(String path, MediaPlayer.OnPreparedListener onPreparedListener,
                           MediaPlayer.OnCompletionListener onCompletionListener) {
        // The previous player is released first, so at most one player is alive.
        release();
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.setOnPreparedListener(onPreparedListener);
            mediaPlayer.setOnCompletionListener(onCompletionListener);
            // prepareAsync returns at once; playback waits for onPrepared.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // On failure the new player stays assigned but unprepared, so meaIsNull returns false.
            Logger.logError("MediaPlayerUtil", "cannot play " + path + ": " + e);
        }
    }

    public void rePlayMusic() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    public void pauseMusic() {
        // The isPlaying check keeps pause from being called on a player that is not playing.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /**
     * Plays path from the start, keeping the listeners of the last startMusic.
     */
    public void next(String path) {
        if (mediaPlayer == null) {
            return;
        }
        try {
            // reset returns the player to idle, which setDataSource requires.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(path);
            // prepare is synchronous and blocks the calling thread until the file is ready.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            Logger.logError("MediaPlayerUtil", "cannot play " + path + ": " + e);
        }
    }

    /**
     * Seeks to position (ms).
     */
    public void curento(int position) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(position);
        }
    }

    public int getDuring() {
        // 0 when no player exists, e.g. before startMusic or after release.
        return mediaPlayer == null ? 0 : mediaPlayer.getDuration();
    }

    public int getcurrentduring() {
        return mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    /**
     * True until startMusic has made a player.
     */
    public boolean meaIsNull() {
        return mediaPlayer == null;
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Set to null so later calls do nothing instead of using a released player.
            mediaPlayer = null;
        }
    }
}
