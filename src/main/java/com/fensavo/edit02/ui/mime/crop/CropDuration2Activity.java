/*
 * Handles the trim screen. initView reads the path and key extras, reads the duration through
 * MediaMetadataRetriever, sizes the seek bar to it, and creates the MediaPlayer once the surface
 * view supplies a texture. bindEvent wires the clicks and the seek bar: the start and end labels
 * copy the seek bar position into startMs and endMs, and play and pause drive a 200 ms Rx ticker
 * that moves the seek bar and stops at endMs. Saving checks the range, asks for confirmation and
 * runs FFmpeg on an io thread; on the main thread a good result is saved to the album and recorded
 * with the key before the screen closes. onDestroy stops the ticker and releases the player.
 */
package com.fensavo.edit02.ui.mime.crop;

import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Surface;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.frank.ffmpeg.dialog.FFmepgProgressDialog;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.gyf.immersionbar.ImmersionBar;
import com.brarefen.common.utils.Logger;
import com.brarefen.common.utils.MediaFileUtil;
import com.brarefen.common.utils.ToastHelper;
import com.brarefen.common.base.BaseViewModel;
import com.brarefen.common.base.WrapperBaseActivity;
import com.brarefen.common.widget.dialog.ConfirmDialog;
import com.brarefen.common.widget.dialog.DialogCallbacks;
import com.fensavo.edit02.R;
import com.fensavo.edit02.databinding.VbvActivityVideoDuration2Binding;
import com.fensavo.edit02.utils.VTBTimeUtils;
import com.fensavo.edit02.utils.VTBVvbStringUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Screen that trims a video: the start and the end are taken from the seek bar's position, the
 * range is previewed in the video view, and saving cuts it with FFmpeg into a new mp4.
 */
public class CropDuration2Activity extends WrapperBaseActivity<VbvActivityVideoDuration2Binding, BaseViewModel> {

    /**
     * Both come from the intent extras; mKey is passed to VTBVvbStringUtils.insert after a
     * successful save.
     */
    private String videoPath;
    private String mKey;

    /**
     * Length of the video and the chosen range, in milliseconds; the seek bar works in the same
     * unit.
     */
    private int durationMs;
    /**
     * Only the start and end labels change these, with no ordering check, so the save path refuses
     * ranges where endMs is not after startMs.
     */
    private int startMs;
    private int endMs;

    private MediaPlayer mMediaPlayer;
    /**
     * Non-null only while the progress ticker runs: videoStart creates it and videoPause disposes
     * it and sets it back to null.
     */
    private Disposable tickDisposable;

    /**
     * Created once in initView and reused for each save; startFfmpeg sets the title and progress
     * through the builder before showing the dialog.
     */
    private FFmepgProgressDialog dialog;
    private FFmepgProgressDialog.Builder builder;

    /**
     * 启动当前Activity
     *
     * @param mContext 上下文
     * @param videoUrl 文件
     * @param key      文件key
     */
    public static void startActivity(Context mContext, String videoUrl, String key) {
        // The extra names must match the ones initView reads back.
        Intent intent = new Intent(mContext, CropDuration2Activity.class);
        intent.putExtra("videoPath", videoUrl);
        intent.putExtra("key", key);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vbv_activity_video_duration_2);

        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    @Override
    public void initView() {
        initToolBar(getString(R.string.vbv_trim_title));
        setToolBarBg(null);
        getImageViewLeft().setImageResource(R.mipmap.vbv_ic_back_02);
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, R.color.colorWhiteFFF));

        showRightImage();
        getRightImageRight().setImageResource(R.mipmap.vbv_ic_save);

        videoPath = getIntent().getStringExtra("videoPath");
        mKey = getIntent().getStringExtra("key");

        builder = new FFmepgProgressDialog.Builder(mContext);
        // A single dialog instance is shown and dismissed for each save.
        dialog = builder.create();

        // The whole video is chosen until the user sets a start or an end.
        durationMs = readDuration(videoPath);
        startMs = 0;
        endMs = durationMs;
        // The maximum equals the duration in ms, so the progress is a position in ms. If
        // readDuration fails it returns 0, the range becomes 0 to 0, and saving is refused.
        binding.seekBar.setMax(durationMs);
        binding.spend.setText(VTBVvbStringUtils.getFileDurationStr(0));
        binding.duration.setText(VTBVvbStringUtils.getFileDurationStr(durationMs));
        binding.tvShootTip.setText(R.string.vbv_trim_tip);
        showRange();

        binding.icPause.setVisibility(View.GONE);
        // Playback starts paused, so only the play icon is shown.
        binding.icPlay.setVisibility(View.VISIBLE);
        // The player is made once the view hands over its surface, so mMediaPlayer stays null
        // until then.
        binding.glsurfaceview.init(surfaceTexture -> initMediaPlayer(surfaceTexture));
    }

    @Override
    public void bindEvent() {
        setRightImageOnClickListener();
        // The binding-level listener goes to the views the layout wires to it; the two time labels
        // get the same callback directly.
        binding.setOnClickListener(this::onClickCallback);
        binding.tvStartTime.setOnClickListener(this::onClickCallback);
        binding.tvEndTime.setOnClickListener(this::onClickCallback);

        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for user drags and for ticker updates alike, so the elapsed label always
                // follows the bar.
                binding.spend.setText(VTBVvbStringUtils.getFileDurationStr(progress));
                // Only user drags seek the player; ticker calls to setProgress pass fromUser
                // false, so they do not seek back into the player.
                if (fromUser && mMediaPlayer != null) {
                    mMediaPlayer.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.iv_title_right) {
            // For example, a start of 5000 and an end of 3000, or both at 0, shows the warning and
            // saves nothing.
            if (endMs <= startMs) {
                ToastHelper.show(getString(R.string.vbv_trim_warn_range));
                return;
            }
            String msg = getString(R.string.vbv_toast_warn_01);
            ConfirmDialog.show(mContext, "", msg, new DialogCallbacks.ConfirmCallback() {
                @Override
                public void confirm() {
                    startFfmpeg();
                }

                @Override
                public void cancel() {

                }
            });
        } else if (id == R.id.tv_start_time) {
            // The start is the current bar position, taken as is; it is not compared with endMs
            // here.
            startMs = binding.seekBar.getProgress();
            showRange();
        } else if (id == R.id.tv_end_time) {
            endMs = binding.seekBar.getProgress();
            showRange();
        } else if (v == binding.icPlay) {
            videoStart();
        } else if (v == binding.icPause) {
            videoPause();
        }
    }

    private void showRange() {
        binding.tvStartTime.setText(getString(R.string.vbv_trim_start, VTBVvbStringUtils.getFileDurationStr(startMs)));
        binding.tvEndTime.setText(getString(R.string.vbv_trim_end, VTBVvbStringUtils.getFileDurationStr(endMs)));
    }

    private int readDuration(String path) {
        // Stays 0 when no duration metadata exists or any step throws.
        int duration = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (value != null) {
                // The metadata is a millisecond string, for example "12345" becomes 12345.
                duration = Integer.parseInt(value);
            }
            retriever.release();
        } catch (Exception e) {
            Logger.logError("------------------", "duration: " + e.getMessage());
        }
        return duration;
    }

    private void initMediaPlayer(SurfaceTexture surfaceTexture) {
        mMediaPlayer = new MediaPlayer();
        try {
            mMediaPlayer.setDataSource(videoPath);
            Surface surface = new Surface(surfaceTexture);
            mMediaPlayer.setSurface(surface);
            surface.release();
            // When the file ends, playback state and icons reset through videoPause, which also
            // stops the ticker.
            mMediaPlayer.setOnCompletionListener(mediaPlayer -> videoPause());
            // prepare is synchronous, so the player is ready once this call returns without an
            // exception.
            mMediaPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays the chosen range: from the start when the position is outside it, and pauses at the
     * end.
     */
    private void videoStart() {
        // Play does nothing until the surface has arrived and the player exists.
        if (mMediaPlayer == null) {
            return;
        }
        int position = mMediaPlayer.getCurrentPosition();
        // For a range of 2000 to 5000, a position of 6000 or 1000 jumps to 2000, while a position
        // of 3000 resumes there.
        if (position < startMs || position >= endMs) {
            mMediaPlayer.seekTo(startMs);
        }
        mMediaPlayer.start();
        binding.icPlay.setVisibility(View.GONE);
        binding.icPause.setVisibility(View.VISIBLE);
        // Only one ticker runs at a time, so repeated taps on play do not add more.
        if (tickDisposable == null) {
            // Every 200 ms on the main thread the bar follows the player and pauses once endMs is
            // reached, so playback can run past the end by up to one tick.
            tickDisposable = Observable.interval(200, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Throwable {
                            int current = mMediaPlayer.getCurrentPosition();
                            binding.seekBar.setProgress(current);
                            if (current >= endMs) {
                                videoPause();
                            }
                        }
                    });
        }
    }

    private void videoPause() {
        // pause is only called while the player is playing; the icons and the ticker are reset
        // either way.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
        binding.icPause.setVisibility(View.GONE);
        binding.icPlay.setVisibility(View.VISIBLE);
        // Setting the field to null lets the next videoStart build a new ticker.
        if (tickDisposable != null) {
            tickDisposable.dispose();
            tickDisposable = null;
        }
    }

    private void startFfmpeg() {
        // Stops playback and the ticker before encoding starts.
        videoPause();
        builder.setTitle(getString(R.string.vbv_trim_title));
        builder.setProgress(0);
        dialog.show();

        // Seconds with a dot whatever the locale, as ffmpeg reads them.
        final String start = String.format(Locale.US, "%.3f", startMs / 1000f);
        // For a start of 1500 and an end of 4250 this gives "1.500" for -ss and "2.750" for -t.
        final String length = String.format(Locale.US, "%.3f", (endMs - startMs) / 1000f);

        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {

                try {
                    // Built on the io thread: media directory, a name from the trim title, the
                    // current date and the .mp4 suffix.
                    String savePath = MediaFileUtil.getMediaDirectory(mContext, getString(R.string.file_name))
                            + File.separator + VTBVvbStringUtils.getSaveFileName(getString(R.string.vbv_trim_title))
                            + VTBTimeUtils.getNowDate()
                            + ".mp4";

                    // -ss and -t before -i read only the chosen range; re-encoding cuts it at
                    // the exact times, not at the nearest key frames.
                    final String[] cmds = VTBVvbStringUtils.getFFmpegCmd(
                            "ffmpeg -y -ss %s -t %s -i %s -preset superfast %s", start, length, videoPath, savePath);
                    // An array so that the listener can write into it; if onEnd never runs it
                    // stays -1, which counts as failure.
                    final int[] resultCode = {-1};
                    // resultCode is read right after executeSync returns, so this relies on onEnd
                    // having run by then.
                    new FFmpegHandler(null).executeSync(cmds, new OnHandleListener() {
                        @Override
                        public void onBegin() {

                        }

                        @Override
                        public void onMsg(@NonNull String msg) {

                        }

                        @Override
                        public void onProgress(int index, int max) {
                            // Progress arrives off the UI thread, so the builder update is posted
                            // to the UI thread.
                            mContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    builder.setProgress(index);
                                }
                            });
                        }

                        @Override
                        public void onEnd(int result, @NonNull String msg) {
                            Logger.logError("--------------------", "onEnd " + result + " " + msg);
                            resultCode[0] = result;
                        }
                    });
                    // A failed run gives the empty string, so nothing is saved or recorded.
                    emitter.onNext(resultCode[0] == 0 ? savePath : "");

                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception ends as an empty result, which shows the failure toast.
                    emitter.onNext("");
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {

                        // The dialog closes whether the run succeeded or failed.
                        dialog.dismiss();
                        if (!StringUtils.isEmpty(s)) {

                            ToastHelper.show(getString(R.string.vbv_toast_warn_success_save));
                            // The new file is copied to the album and recorded with mKey, and then
                            // the screen closes.
                            MediaFileUtil.saveVideoToAlbum(mContext, s);
                            VTBVvbStringUtils.insert(mContext, mKey, s);

                            finish();

                        } else {
                            // The failure message is filled in with the trim title.
                            String warn = String.format(getString(R.string.vbv_toast_warn_error_04), getString(R.string.vbv_trim_title));
                            ToastHelper.show(warn);
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pausing first disposes the ticker, so it cannot reach the player after it is released.
        videoPause();
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            // Setting the field to null makes the later null checks in videoStart and videoPause
            // skip the released player.
            mMediaPlayer = null;
        }
    }
}
