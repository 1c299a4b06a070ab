/*
 * Drives a play/pause control, an elapsed-time label and a seek bar for a VideoView attached later
 * through setVideoView. Two LiveData values hold the state: isPlaying, whose observer swaps the
 * icons, starts or pauses the video and starts or stops an RxJava ticker; and progressMs, which
 * the ticker advances and whose observer redraws the label and the bar. The hosting Context must
 * be both an Activity and a LifecycleOwner, or the constructor fails with a ClassCastException.
 */
package com.fensavo.edit02.widget.view;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.VideoView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.fensavo.edit02.R;
import com.fensavo.edit02.databinding.VbvVideoProgressBinding;
import com.fensavo.edit02.utils.VTBVvbStringUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 *用于播放进度控制
 */
public class VideoProgress extends RelativeLayout {

    private final Context context;
    private final Activity activity;
    private VbvVideoProgressBinding binding;

    /**
     * Both values start non-null (false and 0), which the unboxing reads in the observers, the
     * ticker and setSpeed depend on.
     */
    private MutableLiveData<Boolean> isPlaying = new MutableLiveData(false);
    private MutableLiveData<Integer> progressMs = new MutableLiveData(0);
    private MediaPlayer mediaPlayer;
    private VideoView videoView;
    private int duration;
    /**
     * The ticker period is 1000 / speed ms, so at 2.0 a tick fires every 500 ms and each tick
     * still adds 1000 ms of video time.
     */
    private float speed = 1;
    /**
     * Non-null while a ticker subscription is live, which lets startTicker skip a second
     * subscription and stopTicker run more than once.
     */
    private Disposable tickDisposable;

    public VideoProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.activity = (Activity) context;

        inflateBinding();
        hidePauseButton();
        bindListeners();
    }

    private void inflateBinding() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.vbv_video_progress, this, true);
    }

    private void hidePauseButton() {
        binding.icPause.setVisibility(GONE);
    }

    private void bindListeners() {

        binding.icPlay.setOnClickListener(view -> onPlayClick(view));
        binding.icPause.setOnClickListener(view -> onPauseClick(view));

        isPlaying.observe((LifecycleOwner) context, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isPlaying) {
                // Until setVideoView runs, changes are stored but neither the icons nor playback
                // react; LiveData also delivers the current value on activation, so the initial
                // false arrives here too.
                if (videoView != null)
                    if (isPlaying) {
                        binding.icPlay.setVisibility(GONE);
                        binding.icPause.setVisibility(VISIBLE);
                        videoView.start();
                        startTicker();
                    } else {
                        binding.icPlay.setVisibility(VISIBLE);
                        binding.icPause.setVisibility(GONE);
                        videoView.pause();
                        stopTicker();
                    }
            }
        });

        progressMs.observe((LifecycleOwner) context, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Progress is drawn only once onPrepared has set a duration, and up to one second
                // past it; duration 60000 and progress 30000 give percent 0.5 and bar position 50
                // on the 0–100 scale used here.
                if (duration > 0 && progressMs.getValue() <= duration + 1000) {
                    binding.spend.setText(VTBVvbStringUtils.getFileDurationStr(progressMs.getValue()));
                    double percent = progressMs.getValue() * 1.0 / duration;
                    binding.seekBar.setProgress((int) (percent * 100));
                }
            }
        });

        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only touch-driven stops seek; the 0–100 bar maps back to milliseconds, so
                // progress 25 of duration 80000 seeks to 20000.
                if (seekBar.isPressed()) {

                    double percent = (seekBar.getProgress() * 1.0 / 100) * duration;
                    int pos = (int) percent;
                    videoView.seekTo(pos);
                    progressMs.setValue(pos);

                }
            }
        });

    }

    private void onPlayClick(View view) {
        isPlaying.setValue(true);
    }

    private void onPauseClick(View view) {
        isPlaying.setValue(false);
    }

    /**
     * 停止
     */
    private void stopTicker() {
        if (tickDisposable != null) {
            tickDisposable.dispose();
            tickDisposable = null;
        }
    }

    /**
     * 开始
     */
    private void startTicker() {
        if (tickDisposable == null) {
            tickDisposable = Observable
                    .interval((long) (1.0 / speed * 1000), TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Throwable {
                            // Observable.interval emits on RxJava's computation scheduler by
                            // default, hence postValue; progress is counted by ticks, not read
                            // from the player.
                            progressMs.postValue((progressMs.getValue() + 1000));
                        }
                    });
        }
    }


    /**
     * 暂停播放
     */
    public void stopPlay() {
        isPlaying.setValue(false);
    }

    /**
     * 开始播放
     */
    public void startPlay() {
        isPlaying.setValue(true);
    }

    /**
     * 重置
     */
    public void reset() {
        // Pauses and stops the ticker before zeroing the shown progress; the video's own position
        // is left where it is.
        isPlaying.setValue(false);
        progressMs.setValue(0);
    }

    /**
     * 设置视频进度
     */
    public void setSeekTo(int position) {
        // Requires setVideoView first; progress is posted, so the label and bar update on a later
        // main-thread pass.
        videoView.seekTo(position);
        progressMs.postValue(position);
    }

    /**
     * 设置播放速度
     */
    public void setSpeed(float s) {
        speed = s;
        // Before onPrepared the speed is only stored for the ticker; once the player exists,
        // changing speed also forces playback on, which starts the ticker through the isPlaying
        // observer.
        if (mediaPlayer != null) {
            PlaybackParams playbackParams = new PlaybackParams();
            playbackParams.setSpeed(speed);
            mediaPlayer.setPlaybackParams(playbackParams);
            isPlaying.setValue(true);
        }
        // Restarting the ticker applies the new period derived from speed; it only runs while
        // playing.
        stopTicker();
        if (isPlaying.getValue()) {
            startTicker();
        }
    }


    /**
     * The ticker stops with the view, when its screen is destroyed.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopTicker();
    }

    /**
     * 设置视频播放控件，用于播放播放器的进度控制
     */
    public void setVideoView(VideoView videoView) {
        this.videoView = videoView;

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mediaPlayer = mp;
                duration = videoView.getDuration();

                String durationStr = VTBVvbStringUtils.getFileDurationStr(duration);
                binding.duration.setText(durationStr);
            }
        });

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Pausing first stops the ticker, then the video and the progress both return to
                // zero, ready to play again.
                isPlaying.setValue(false);
                videoView.seekTo(0);
                progressMs.setValue(0);
            }
        });

    }
}
