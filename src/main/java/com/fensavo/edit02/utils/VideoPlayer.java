/*
 * Wraps an ExoPlayer instance and reports playback progress to one OnProgressUpdateListener. The
 * constructor builds the player and starts a repeating timer that delivers ticks on the main
 * thread. initMediaSource loads and prepares a URI, and play switches playback on or off. Progress
 * reaches the listener both from the timer ticks, which are acted on only while isPlayUp is set,
 * and from player, scrub and video-size callbacks. release disposes of the timer and nulls the
 * player, so it must be the last call.
 */
package com.fensavo.edit02.utils;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.ui.TimeBar;
import com.google.android.exoplayer2.video.VideoListener;
import com.brarefen.common.utils.Logger;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class VideoPlayer implements Player.EventListener, TimeBar.OnScrubListener, VideoListener {
    private SimpleExoPlayer player;
    private OnProgressUpdateListener mUpdateListener;
    /**
     * The timer period in milliseconds; it is read only when setObservable builds the interval, so
     * a change needs that method to run again.
     */
    private long preTime = 1000;
    Disposable observable = null;
    /**
     * Mirrors the last play argument rather than the player's real state, so timer updates keep
     * going after playback ends until play(false) is called.
     */
    private boolean isPlayUp = false;

    public VideoPlayer(Context ctx) {
        player =
                new SimpleExoPlayer.Builder(ctx).build();
        //播放模式
        player.setRepeatMode(Player.REPEAT_MODE_OFF);
        player.addListener(this);
        setObservable();
    }

    private void setObservable() {
        // Disposes of any earlier timer first so that two intervals never fire together.
        if (null != observable) {
            observable.dispose();
            observable = null;
        }
        observable = Observable.interval(preTime, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Throwable {
                        if (isPlayUp) {
                            updateProgress();
                        }
                    }
                });

    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }

    public void initMediaSource(Context ctx, String url) {
        MediaItem mediaItem =
                MediaItem.fromUri(Uri.parse(url));
        player.setMediaItem(mediaItem);
        player.prepare();
        // Registers for video-size events, which trigger onFirstTimeUpdate.
        player.addVideoListener(this);
    }

    public void play(boolean playUp) {
        player.setPlayWhenReady(playUp);
        this.isPlayUp = playUp;
    }


    public void release() {
        player.release();
        if (null != observable) {
            observable.dispose();
        }
        // Every other method dereferences player, so none may run after this.
        player = null;
    }


    public boolean isPlaying() {
        // Returns play-when-ready, which stays true while buffering or after the media ends.
        return player.getPlayWhenReady();
    }


    /**
     * 快进快退至position位置
     */
    public void seekTo(long position) {
        player.seekTo(position);
    }

    public void setSpeed(float speed) {
        PlaybackParameters playbackParameters = new PlaybackParameters(speed);
        player.setPlaybackParameters(playbackParameters);
    }


    private void updateProgress() {
        if (mUpdateListener != null) {
            // The duration is reported as 0 until the player knows it (C.TIME_UNSET); the third
            // value is the buffered position.
            mUpdateListener.onProgressUpdate(player.getCurrentPosition(), player.getDuration() == C.TIME_UNSET ? 0 : player.getDuration() , player.getBufferedPosition());
        }
    }


    @Override
    public void onPositionDiscontinuity(int reason) {
        // An automatic transition to the next item is only logged; seeks and other jumps push a
        // progress update.
        if (reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION) { //播放结束
            Logger.logError("--------------------", "播放结束...");
        } else {
            updateProgress();
        }
    }

    @Override
    public void onScrubStart(TimeBar timeBar, long position) {

    }

    @Override
    public void onScrubMove(TimeBar timeBar, long position) {
        // Seeks on every move so that the picture follows the drag.
        seekTo(position);
        updateProgress();
    }

    @Override
    public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
        seekTo(position);
        updateProgress();
    }


    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        updateProgress();
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        updateProgress();
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }


    public interface OnProgressUpdateListener {
        void onProgressUpdate(long currentPosition, long duration, long playedPosition);

        void onFirstTimeUpdate(long duration, long currentPosition);
    }


    public void setUpdateListener(OnProgressUpdateListener updateListener) {
        this.mUpdateListener = updateListener;
    }

    @Override
    public void onRenderedFirstFrame() {
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        if (mUpdateListener != null) {
            // The duration here is passed unchecked, so it can still be C.TIME_UNSET if the size
            // arrives first.
            mUpdateListener.onFirstTimeUpdate(player.getDuration(), player.getCurrentPosition());
        }
    }

}
