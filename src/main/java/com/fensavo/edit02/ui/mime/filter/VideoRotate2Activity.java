/*
 * Previews a video on a TextureView, lets the user turn the preview in quarter turns, and then
 * writes a rotated copy with ffmpeg. When the texture's surface becomes available, playVideo
 * creates a MediaPlayer that draws into it. onPrepared sizes the seek bar to the duration in
 * milliseconds and starts playback, while a one-second timer copies the current position into the
 * bar and the elapsed-time label. The rotate field is read both by the preview, as view rotation,
 * and by mergeVideo, which turns it into an ffmpeg filter on an io thread. On success mergeVideo
 * adds the file to the album, records it under the given key and closes the screen.
 */
package com.fensavo.edit02.ui.mime.filter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.gyf.immersionbar.ImmersionBar;
import com.brarefen.basecore.CoreHelper;
import com.brarefen.common.utils.Logger;
import com.brarefen.common.utils.MediaFileUtil;
import com.brarefen.common.utils.ToastHelper;
import com.brarefen.common.base.BaseViewModel;
import com.brarefen.common.base.WrapperBaseActivity;
import com.brarefen.common.widget.dialog.ConfirmDialog;
import com.brarefen.common.widget.dialog.DialogCallbacks;
import com.fensavo.edit02.R;
import com.fensavo.edit02.databinding.VbvActivityVideoRotate2Binding;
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
import java.util.concurrent.TimeUnit;

/**
 * Acts as its own player and texture listener, so every callback below works on the single
 * mMediaPlayer and surf fields.
 */
public class VideoRotate2Activity extends WrapperBaseActivity<VbvActivityVideoRotate2Binding, BaseViewModel> implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, TextureView.SurfaceTextureListener {
    private String videoPath;

    private MediaPlayer mMediaPlayer;
    private TextureView mTextureView;

    private String mKey;

    /**
     * Both flags are cleared before each new player; mIsVideoReadyToBePlayed is set only once
     * onPrepared runs.
     */
    private boolean mIsVideoSizeKnown = false;
    private boolean mIsVideoReadyToBePlayed = false;

    /**
     * Quarter turns in degrees, kept by the rotate button to 0, 90, 180 or 270; the preview
     * rotation and the ffmpeg filter choice both read it.
     */
    private int rotate = 0;

    /**
     * Both extras are read back in initView: videoPath is the file to play and rotate, and key is
     * passed to VTBVvbStringUtils.insert together with the saved output path.
     */
    public static void startActivity(Context context, String videoPath, String key) {
        Intent intent = new Intent(context, VideoRotate2Activity.class);
        intent.putExtra("videoPath", videoPath);
        intent.putExtra("key", key);
        context.startActivity(intent);
    }

    private void doCleanUp() {
        mIsVideoReadyToBePlayed = false;
        mIsVideoSizeKnown = false;
    }

    @SuppressLint("NewApi")
    private void playVideo(SurfaceTexture surfaceTexture) {
        // Each surface-available callback builds a fresh MediaPlayer here, after releasing the
        // one held before.
        doCleanUp();
        releaseMediaPlayer();
        try {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setDataSource(videoPath);
            // The Surface wraps the SurfaceTexture passed in; one made for an earlier texture is
            // released.
            if (surf != null) {
                surf.release();
            }
            surf = new Surface(surfaceTexture);
            mMediaPlayer.setSurface(surf);
            mMediaPlayer.prepareAsync();
            mMediaPlayer.setOnBufferingUpdateListener(this);
            mMediaPlayer.setOnCompletionListener(this);
            mMediaPlayer.setOnPreparedListener(this);
            setVolumeControlStream(AudioManager.STREAM_MUSIC);

            binding.icPause.setVisibility(View.GONE);
            binding.icPlay.setVisibility(View.VISIBLE);

            // The bar works in milliseconds, matching the max that onPrepared sets from
            // getDuration; the position timer is then restarted for the new player.
            binding.seekBar.setMin(0);
            binding.seekBar.setProgress(0);
            setObservable();

        } catch (Exception e) {
        }
    }

    /**
     * Nulls the field after release, so the null checks in the timer and seek handlers skip a
     * released player; a second call does nothing.
     */
    private void releaseMediaPlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * Handle to the position-polling timer, replaced on each playVideo and disposed in onDestroy.
     */
    Disposable observable = null;
    /**
     * Poll period in milliseconds: the first tick comes one second after subscription, then one
     * each second.
     */
    private long preTime = 1000L;

    /**
     * Disposes any earlier timer first, so only one timer updates the seek bar. Ticks are observed
     * on the main thread, which lets them write views; they change nothing while the player is
     * paused or released.
     */
    private void setObservable() {
        if (observable != null) {
            observable.dispose();
            observable = null;
        }
        observable = Observable.interval(preTime, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Throwable {
                        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                            Logger.logError("------------------------", "Observable==" + mMediaPlayer.getCurrentPosition());
                            binding.seekBar.setProgress(mMediaPlayer.getCurrentPosition());
                            binding.spend.setText(VTBVvbStringUtils.getFileDurationStr(mMediaPlayer.getCurrentPosition()));
                        }
                    }
                });
    }

    private void startVideoPlayback() {
        mMediaPlayer.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vbv_activity_video_rotate_2);

        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void bindEvent() {
        setRightImageOnClickListener();
        binding.setOnClickListener(this::onClickCallback);

        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Seeks once, when the drag ends, rather than on every change; the progress is already
            // a position in milliseconds because the bar's max is the duration.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekBar.isPressed()) {
                    if (mMediaPlayer != null) {
                        int myProgress = seekBar.getProgress();
                        mMediaPlayer.seekTo(myProgress);
                    }
                }
            }
        });
    }

    @Override
    public void initView() {
        initToolBar(getString(R.string.vbv_title_rotate));
        setToolBarBg(null);
        getImageViewLeft().setImageResource(R.mipmap.vbv_ic_back_02);
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, R.color.colorWhiteFFF));
        showRightImage();
        getRightImageRight().setImageResource(R.mipmap.vbv_ic_save);

        // Read here, before the texture listener is set, so videoPath is filled when playVideo
        // runs on surface availability.
        videoPath = getIntent().getStringExtra("videoPath");
        mKey = getIntent().getStringExtra("key");

        mTextureView = binding.textureView;
        mTextureView.setSurfaceTextureListener(this);

        CoreHelper.getInstance().attach(this);
    }

    private Surface surf;

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
    }

    public void mergeVideo() {
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@io.reactivex.rxjava3.annotations.NonNull ObservableEmitter<String> emitter) throws Exception {
                String outputPath = "";
                try {
                    // The output name is the media directory, the save name, the value of
                    // VTBTimeUtils.currentDateParserLong() and ".mp4".
                    outputPath = MediaFileUtil.getMediaDirectory(mContext, getString(R.string.file_name)) + File.separator + VTBVvbStringUtils.getSaveFileName(getString(R.string.vbv_title_rotate)) + VTBTimeUtils.currentDateParserLong() + ".mp4";
                    // Template whose two %s placeholders, input first and output last, receive
                    // videoPath and outputPath in that order through getFFmpegCmd.
                    String cmd = "ffmpeg -i %s ";
                    Logger.logError("-------------------", rotate + "");
                    // At 0 both streams are copied without re-encoding. At 90 transpose=1 turns
                    // clockwise and at 270 transpose=2 turns counter-clockwise, matching the
                    // clockwise setRotation of the preview, while 180 flips both axes. Example:
                    // three taps give 270, and the command becomes ffmpeg -i <in> -filter_complex
                    // transpose=2 -preset ultrafast <out>.
                    switch (rotate) {
                        case 0:
                            cmd += "-vcodec copy -acodec copy";
                            break;
                        case 90:
                            //90度
                            cmd += "-filter_complex transpose=1 -preset ultrafast";

                            break;
                        case 180:
                            //180度
                            cmd += "-filter_complex vflip,hflip -preset ultrafast";
                            break;
                        case 270:
                            //270度
                            cmd += "-filter_complex transpose=2 -preset ultrafast";
                            break;
                    }
                    cmd += " %s";

                    String[] finalCmd = VTBVvbStringUtils.getFFmpegCmd(cmd, videoPath, outputPath);
                    // An array lets the anonymous listener write the result; -1 remains if onEnd
                    // never runs, which counts as failure.
                    final int[] resultCode = {-1};

                    // Runs ffmpeg synchronously on this io thread; the path is emitted afterwards
                    // only if onEnd reports success, so a failed run or an exception yields the
                    // empty path.
                    new FFmpegHandler(null).executeSync(finalCmd, new OnHandleListener() {
                        @Override
                        public void onBegin() {

                        }

                        @Override
                        public void onMsg(@NonNull String msg) {
                        }

                        @Override
                        public void onProgress(int progress, int max) {
                            Logger.logError("--------------------", progress + "onProgress" + max);
                        }

                        @Override
                        public void onEnd(int result, @NonNull String msg) {
                            Logger.logError("--------------------", "onEnd");
                            resultCode[0] = result;
                        }
                    });
                    emitter.onNext(resultCode[0] == 0 ? outputPath : "");
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onNext("");
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void accept(String outputPath) throws Exception {
                        // The loading dialog is hidden on both outcomes. On success the file is
                        // added to the album and recorded under mKey, and the screen finishes.
                        hideLoadingDialog();
                        if (!StringUtils.isEmpty(outputPath)) {
                            ToastHelper.show(getString(R.string.vbv_toast_warn_success_save));
                            Logger.logError("--------------------------", outputPath);
                            MediaFileUtil.saveVideoToAlbum(mContext, outputPath);
                            VTBVvbStringUtils.insert(mContext, mKey, outputPath);
                            finish();
                        } else {
                            ToastHelper.show(String.format(getString(R.string.vbv_toast_warn_error_04), getString(R.string.vbv_title_rotate)));
                        }
                    }
                });
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.ic_play) {
            mMediaPlayer.start();
            binding.icPlay.setVisibility(View.GONE);
            binding.icPause.setVisibility(View.VISIBLE);
        } else if (id == R.id.ic_pause) {
            binding.icPause.setVisibility(View.GONE);
            binding.icPlay.setVisibility(View.VISIBLE);
            mMediaPlayer.pause();
        } else if (id == R.id.iv_rotate) {

            //旋转
            rotate += 90;
            // The fourth tap wraps 360 back to 0. The view rotation affects only the preview, and
            // the file is untouched until saving.
            if (rotate > 270) {
                rotate = 0;
            }
            mTextureView.setRotation(rotate);
        } else if (id == R.id.iv_title_right) {
            // An unrotated video is not saved; a toast is shown instead of the confirm dialog.
            if (rotate == 0) {
                ToastHelper.show(getString(R.string.vbv_toast_11));
                return;
            }
            ConfirmDialog.show(mContext, "", getString(R.string.vbv_toast_warn_01),
                    new DialogCallbacks.ConfirmCallback() {
                        @Override
                        public void confirm() {
                            // mergeVideo runs only from the onComplete callback of
                            // CoreHelper.requestAndRun, after the user confirms.
                            CoreHelper.getInstance().requestAndRun(VideoRotate2Activity.this, new CoreHelper.Callback() {
                                @Override
                                public void onComplete() {
                                    //合并
                                    mergeVideo();
                                }
                            });
                        }

                        @Override
                        public void cancel() {
                        }
                    });
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Each new surface gets a new player, with the seek bar reset to 0.
        playVideo(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // The player and the Surface drawing into the texture are released here; returning true
        // lets the TextureView release the SurfaceTexture itself.
        releaseMediaPlayer();
        if (surf != null) {
            surf.release();
            surf = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    public void onPrepared(MediaPlayer mediaplayer) {
        // Duration is in milliseconds and becomes the seek bar's max, so positions and seek
        // targets share that unit.
        int duration = mediaplayer.getDuration();
        binding.seekBar.setMax(duration);
        String videoDuration = VTBVvbStringUtils.getFileDurationStr(duration);
        binding.duration.setText(videoDuration);
        mIsVideoReadyToBePlayed = true;
        if (mIsVideoReadyToBePlayed) {
            startVideoPlayback();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        binding.icPause.setVisibility(View.GONE);
        binding.icPlay.setVisibility(View.VISIBLE);
        // Resets the label and bar to the start; the play button later calls start again on this
        // player.
        binding.spend.setText("00:00");
        binding.seekBar.setProgress(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseMediaPlayer();
        doCleanUp();
        // Disposing the timer stops it from writing views of a destroyed screen.
        if (observable != null) {
            observable.dispose();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key is consumed and never closes this screen; other keys get the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //屏蔽返回键
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
