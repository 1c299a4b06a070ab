/*
 * Casts a local audio file, named by the "path" intent extra, to the device held in
 * DeviceLiveDataModel and shows playback controls for it. initView starts a LocalMediaServer and
 * registers cast callbacks. onResume restarts that server, reads the current device, casts the
 * file if it is not already playing and starts once-a-second polling. onStop removes the server
 * and disposes the polling. Polling fills the shared fields durationMillSeconds, currentDuration
 * and volume, which the seek bar, skip and volume buttons read; until a poll answers, these stay
 * at 0 or -1 and those controls do nothing.
 */
package com.norletec.projectionscreen.ui.mime.screen;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import com.syvorix.cast.server.LocalMediaServer;
import com.syvorix.cast.dmc.DLNACastManager;
import com.syvorix.cast.dmc.control.ICastInterface;
import com.gyf.immersionbar.ImmersionBar;
import com.norletec.projectionscreen.R;
import com.norletec.projectionscreen.databinding.VbpsActivityAudioScreenBinding;
import com.norletec.projectionscreen.utils.CastObject;
import com.norletec.projectionscreen.utils.DeviceLiveDataModel;
import com.brarefen.common.utils.ToastHelper;
import com.brarefen.common.base.BaseViewModel;
import com.brarefen.common.base.WrapperBaseActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.jupnp.model.meta.Device;
import org.jupnp.support.model.PositionInfo;

public class AudioScreenActivity extends WrapperBaseActivity<VbpsActivityAudioScreenBinding, BaseViewModel> {

    int localType;

    private LocalMediaServer mMediaServer;

    private boolean isPlay = false;
    /**
     * Device volume from the last poll; -1 means not yet known, and both volume buttons ignore
     * taps while it is -1.
     */
    private int volume = -1;

    private String path;

    /**
     * Track length in milliseconds, set only by a poll that reports a nonzero duration; while it
     * is 0, the seek bar and both skip buttons do nothing.
     */
    private long durationMillSeconds = 0;
    /**
     * Overwritten by every poll with a nonzero duration, and moved locally by the skip buttons, so
     * a skip is replaced by the device's own position on the next tick.
     */
    private long currentDuration = 0;   //播放到了第几毫秒，单位毫秒

    private Device device;

    private static final String TAG = "AudioScreenActivity";

    /**
     * Handle of the polling subscription; it is null before the first resume and after onStop.
     */
    Disposable subscribe;


    /**
     * Polls the device once a second for position and volume, updating the UI on the main thread.
     * Each call disposes the polling it replaces, so one runs until onStop disposes it.
     */
    private void getPositionInfo() {
        if (device == null) return;
        if (subscribe != null) {
            subscribe.dispose();
        }
        // The first tick fires 1000 ms after subscribing, so the labels and progress stay
        // unchanged for the first second.
        subscribe = Observable.interval(1000, 1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Throwable {
                        DLNACastManager.getInstance().getPositionInfo(device, new ICastInterface.GetInfoListener<PositionInfo>() {
                            @Override
                            public void onGetInfoResult(@Nullable PositionInfo positionInfo, @Nullable String s) {
                                if (positionInfo != null) {
                                    Log.d(TAG, "onGetInfoResult: " + positionInfo.toString());
                                    binding.start.setText(positionInfo.getRelTime());
                                    binding.end.setText(positionInfo.getTrackDuration());
                                    // A zero duration would divide by zero in the percentage
                                    // below, so the bar is reset to 0 and the stored duration is
                                    // left as it was.
                                    if (positionInfo.getTrackDurationSeconds() != 0) {
                                        durationMillSeconds = positionInfo.getTrackDurationSeconds() * 1000;
                                        // Integer percentage of elapsed time: 50 s elapsed of a
                                        // 200 s track gives 50 * 100 / 200 = 25, and
                                        // durationMillSeconds becomes 200000.
                                        binding.progress.setProgress((int) (positionInfo.getTrackElapsedSeconds() * 100 / positionInfo.getTrackDurationSeconds()));
                                        currentDuration = positionInfo.getTrackElapsedSeconds() * 1000;
                                        Log.d(TAG, "onGetInfoResult: " + currentDuration);
                                    } else {
                                        binding.progress.setProgress(0);
                                    }

                                }
                            }
                        });
                        // Asked on every tick, so a value changed by the volume buttons is
                        // replaced by whatever the device reports a second later.
                        DLNACastManager.getInstance().getVolumeInfo(device, new ICastInterface.GetInfoListener<Integer>() {
                            @Override
                            public void onGetInfoResult(@Nullable Integer integer, @Nullable String s) {
                                if (integer != null) {
                                    volume = integer;
                                }
                            }
                        });
                    }
                });
    }

    private void pause() {
        isPlay = false;
        binding.ivPlay.setImageResource(R.mipmap.vbps_icon_cast_play);
        // A later tap on play goes through play(), which calls cast again with the file URL rather
        // than a resume call.
        DLNACastManager.getInstance().pause();
    }

    private void play() {
        // With no path or a missing file, nothing is cast and isPlay stays false, so the play
        // button keeps calling this method.
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            isPlay = true;
            binding.tvMediaName.setText(new File(path).getName());
            // The cast URL is the media server's base URL followed by the absolute file path; the
            // onSuccess callback registered in initView then issues play.
            DLNACastManager.getInstance().cast(device, CastObject.CastAudio.newInstance(mMediaServer.getBaseUrl() + path, "101", "TouPing"));
            binding.ivPlay.setImageResource(R.mipmap.vbps_icon_cast_pause);
        }
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //滑动结束后，跳转到指定位置
                if (durationMillSeconds > 0) {
                    // Fraction of the bar's max, so the seek works for any max: progress 40 of 100
                    // on a 200000 ms track seeks to 80000 ms.
                    float progress = (binding.progress.getProgress() * 1.0f / binding.progress.getMax());
                    long toMills = (long) (durationMillSeconds * progress);
                    DLNACastManager.getInstance().seekTo(toMills);
                }
            }
        });
    }

    @Override
    public void initView() {
        // A missing extra leaves path null, which play() treats as nothing to cast.
        path = getIntent().getStringExtra("path");

        binding.includeTitle.setTitleStr(getString(R.string.vbps_title_03));
        binding.includeTitle.ivLeftBack.setImageResource(R.mipmap.vbps_ic_back_02);

        mMediaServer = new LocalMediaServer(mContext);
        mMediaServer.start();
        DLNACastManager.getInstance().addMediaServer(mMediaServer.getDevice());

        // On a reported success the manager is told to play; on failure only a toast is shown, and
        // isPlay is not reset.
        DLNACastManager.getInstance().registerActionCallbacks(new ICastInterface.CastEventListener() {
            @Override
            public void onSuccess(String s) {
                DLNACastManager.getInstance().play();
            }

            @Override
            public void onFailed(String s) {
                ToastHelper.show(getString(R.string.vbps_toast_01));
            }
        });
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.iv_left_back) {
            onBackPressed();
        } else if (id == R.id.iv_play) {
            if (isPlay) pause();
            else play();
        } else if (id == R.id.iv_stop) {
            // Stops playback on the device before finishing; onStop then removes and stops the
            // media server.
            DLNACastManager.getInstance().stop();
            finish();
        } else if (id == R.id.iv_volume_reduce) {
            // Requiring volume > 0 keeps it from going below 0 and also blocks taps while it is
            // still the unknown value -1.
            if (volume > 0) {
                --volume;
                DLNACastManager.getInstance().setVolume(volume);
            }
        } else if (id == R.id.iv_volume_add) {
            // Keeps the value within 0..100 and blocks increments while the volume is still
            // unknown.
            if (volume > -1 && volume < 100) {
                ++volume;
                DLNACastManager.getInstance().setVolume(volume);
            }
        } else if (id == R.id.iv_last) {
            if (durationMillSeconds > 0) {
                // Back 15 seconds, clamped at the start: from 10000 ms this gives -5000, which
                // becomes 0.
                currentDuration -= 1000 * 15;
                if (currentDuration < 0) {
                    currentDuration = 0;
                }
                DLNACastManager.getInstance().seekTo(currentDuration);
            }
        } else if (id == R.id.iv_next) {
            if (durationMillSeconds > 0) {
                currentDuration += 1000 * 15;
                // Skipping past the end lands 3 seconds before the end instead (the start for a
                // shorter track); with a 200000 ms track, 195000 + 15000 seeks to 197000.
                if (currentDuration > durationMillSeconds) {
                    currentDuration = Math.max(0, durationMillSeconds - 1000 * 3);
                }
                DLNACastManager.getInstance().seekTo(currentDuration);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setDataBindingLayout(R.layout.vbps_activity_audio_screen);

        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onStop stopped the server: serve again, on the same port, so the cast URL can be fetched.
        mMediaServer.start();
        DLNACastManager.getInstance().addMediaServer(mMediaServer.getDevice());
        // Read on every resume, so a device chosen elsewhere while this screen was hidden is
        // picked up here.
        device = DeviceLiveDataModel.getDeviceLiveData().getValue();
        if (device != null) {
            binding.tvDeviceName.setText(device.getDetails().getFriendlyName());
            // Skips casting again when playback was already started, so returning to the screen
            // does not restart the track.
            if (!isPlay)
                play();
            getPositionInfo();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The server's device is removed from the manager before the server itself is stopped.
        DLNACastManager.getInstance().removeMediaServer(mMediaServer.getDevice());
        mMediaServer.stop();
        if (subscribe != null) {
            subscribe.dispose();
            // Cleared so that the next getPositionInfo call starts a fresh subscription.
            subscribe = null;
        }
    }
}
