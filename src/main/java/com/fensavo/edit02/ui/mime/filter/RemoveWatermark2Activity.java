/*
 * Lets the user draw a rectangle over a playing video, then writes a copy in which FFmpeg's delogo
 * filter blurs that area away. initView reads the path and key from the intent and creates the
 * progress dialog. It then hands the video to VideoPlayer and the crop view, which also receives
 * the frame size and rotation. The player's progress callbacks drive the seek bar and time labels.
 * Tapping the save icon asks for confirmation; startFfmpeg then reads the crop rectangle, pauses
 * playback and runs FFmpeg on an io thread while the dialog shows progress. On success the output
 * is added to the album, recorded under the key and the screen closes; on any failure a toast is
 * shown and the screen stays open.
 */
package com.fensavo.edit02.ui.mime.filter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.frank.ffmpeg.dialog.FFmepgProgressDialog;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.google.android.exoplayer2.Player;
import com.gyf.immersionbar.ImmersionBar;
import com.brarefen.common.utils.ToastHelper;
import com.brarefen.common.utils.Logger;
import com.brarefen.common.utils.MediaFileUtil;
import com.brarefen.common.base.BaseViewModel;
import com.brarefen.common.base.WrapperBaseActivity;
import com.brarefen.common.widget.dialog.ConfirmDialog;
import com.brarefen.common.widget.dialog.DialogCallbacks;
import com.fensavo.edit02.R;
import com.fensavo.edit02.databinding.VbvActivityRemoveWatermark2Binding;
import com.fensavo.edit02.utils.VTBTimeUtils;
import com.fensavo.edit02.utils.VTBVvbStringUtils;
import com.fensavo.edit02.utils.VideoPlayer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

import wseemann.media.FFmpegMediaMetadataRetriever;

/**
 * Implements the player's progress listener so that onFirstTimeUpdate sets the seek bar's range
 * and onProgressUpdate moves it.
 */
public class RemoveWatermark2Activity extends WrapperBaseActivity<VbvActivityRemoveWatermark2Binding, BaseViewModel>
        implements VideoPlayer.OnProgressUpdateListener {

    /**
     * Value of the "videoPath" extra, set in initView; it is used both for metadata reads and as
     * the FFmpeg input.
     */
    private String videoPath;

    private VideoPlayer mVideoPlayer;
    private boolean isVideoPlaying;

    /**
     * Value of the "key" extra. After a successful run it is passed with the saved path to
     * VTBVvbStringUtils.insert.
     */
    private String mKey;

    private int mode = 1;

    /**
     * Reads the width, height and rotation from the file's metadata and gives them to the crop
     * view, whose getCropRect later supplies the delogo rectangle.
     */
    private void fetchVideoInfo(String vvbFilePath) {
        FFmpegMediaMetadataRetriever mmr = new FFmpegMediaMetadataRetriever();
        File file = new File(vvbFilePath);
        mmr.setDataSource(file.getAbsolutePath());
        int vw = Integer.valueOf(mmr.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        int vh = Integer.valueOf(mmr.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        int rotation = Integer.valueOf(mmr.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
        // Released once the three values are read; only the ints are used afterwards.
        mmr.release();
        binding.mCropVideoView.setVideoInfo(vw, vh, rotation);
    }

    /**
     * If the file is absent, the activity finishes with RESULT_CANCELED and mVideoPlayer stays
     * null, which is why onDestroy and the seek bar listener check it for null.
     */
    private void initPlayer(String videoPath) {

        File file = new File(videoPath);
        if (!file.exists()) {
            Toast.makeText(this, "File doesn't exists", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        mVideoPlayer = new VideoPlayer(this);
        binding.mCropVideoView.setPlayer(mVideoPlayer.getPlayer());
        mVideoPlayer.initMediaSource(this, videoPath);
        // Registering this activity routes onFirstTimeUpdate and onProgressUpdate back to the seek
        // bar and time labels.
        mVideoPlayer.setUpdateListener(this);

        fetchVideoInfo(videoPath);

    }

    /**
     * 播放 暂停
     */
    private void playPause() {

        // isPlaying is read again inside each branch, so play receives false in the first branch
        // and true in the second. The icon then shows the action the next tap will take.
        if (mVideoPlayer.isPlaying()) {
            mVideoPlayer.play(!mVideoPlayer.isPlaying());
            binding.mIvPlay.setImageResource(R.mipmap.vbv_icon_play_play);
        } else {
            mVideoPlayer.seekTo(mVideoPlayer.getPlayer().getCurrentPosition());
            mVideoPlayer.play(!mVideoPlayer.isPlaying());
            binding.mIvPlay.setImageResource(R.mipmap.vbv_icon_play_pause);
        }
    }

    /**
     * 启动当前Activity
     *
     * @param mContext 上下文
     * @param videoUrl 文件
     * @param key      文件key
     */
    public static void startActivity(Context mContext, String videoUrl, String key) {

        Intent intent = new Intent(mContext, RemoveWatermark2Activity.class);
        // These extra names must match the getStringExtra keys that initView reads.
        intent.putExtra("videoPath", videoUrl);
        intent.putExtra("key", key);
        mContext.startActivity(intent);
    }

    /**
     * Both are created in initView. startFfmpeg sets the title and progress through builder, and
     * shows and dismisses dialog.
     */
    private FFmepgProgressDialog dialog;
    private FFmepgProgressDialog.Builder builder;
    /**
     * Kept so that onDestroy can dispose the subscription if the screen closes while FFmpeg is
     * still running.
     */
    private Disposable saveDisposable;

    /**
     * Works in two stages. First, on the main thread, it checks the size metadata and reads the
     * crop rectangle; if that throws, it returns before any dialog appears. Second, it pauses
     * playback and runs FFmpeg off the main thread, handing either the output path or the empty
     * string to a main-thread consumer.
     */
    private void startFfmpeg() {

        // Declared without values and assigned exactly once inside the try, which returns on
        // failure. That keeps them effectively final, so the anonymous subscriber below may
        // capture them.
        int waterX;
        int waterY;
        int waterWidth;
        int waterHeight;

        try {

            FFmpegMediaMetadataRetriever mFFmpegMediaMetadataRetriever = new FFmpegMediaMetadataRetriever();
            mFFmpegMediaMetadataRetriever.setDataSource(videoPath);

            // missing size metadata aborts here
            Integer.valueOf(mFFmpegMediaMetadataRetriever.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            Integer.valueOf(mFFmpegMediaMetadataRetriever.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            mFFmpegMediaMetadataRetriever.release();

            // Example: a selection with left 40, top 20, right 200 and bottom 80 yields delogo
            // x=40, y=20, w=200, h=80.
            Rect rect = binding.mCropVideoView.getCropRect();

            waterX = rect.left;
            waterY = rect.top;
            // getCropRect holds the width and height in right and bottom.
            waterWidth = rect.right;
            waterHeight = rect.bottom;

            Logger.logError("----------------------------", "waterX=" + waterX);
            Logger.logError("----------------------------", "waterY=" + waterY);
            Logger.logError("----------------------------", "waterWidth=" + waterWidth);
            Logger.logError("----------------------------", "waterHeight=" + waterHeight);

        } catch (Exception e) {
            // A failure here leaves the screen unchanged, with no dialog; the user is told.
            ToastHelper.show(String.format(getString(R.string.vbv_toast_warn_error_04), getString(R.string.vbv_title_remove_watermark)));
            return;
        }

        mVideoPlayer.play(false);

        builder.setTitle(getString(R.string.vbv_title_remove_watermark));
        dialog.show();

        // The subscribe body runs on the io thread. observeOn moves the consumer to the main
        // thread so that it may touch the dialog and finish the activity.
        saveDisposable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {

                try {
                    // Gives each run a new name: the title-based name plus the current date
                    // string, placed under the app's media folder, with .mp4 appended.
                    String savePath = MediaFileUtil.getMediaDirectory(mContext, getString(R.string.file_name))
                            + File.separator + VTBVvbStringUtils.getSaveFileName(getString(R.string.vbv_title_remove_watermark))
                            + VTBTimeUtils.getNowDate()
                            + ".mp4";

                    // Placeholders are filled in order: input path, x, y, w, h, output path. The
                    // format must keep that order to match the arguments below.
                    final String str = "ffmpeg -i %s -filter_complex delogo=x=%d:y=%d:w=%d:h=%d %s";
                    final String[] cmds = VTBVvbStringUtils.getFFmpegCmd(str, videoPath, waterX, waterY, waterWidth, waterHeight, savePath);

                    FFmpegHandler mFFmpegHandler = new FFmpegHandler(null);
                    // A one-element array lets the inner listener store the exit code. If onEnd
                    // never fires, -1 remains, which counts as failure.
                    final int[] resultCode = {-1};
                    // Blocks this io thread until FFmpeg ends, so resultCode holds its final value
                    // when read below.
                    mFFmpegHandler.executeSync(cmds, new OnHandleListener() {
                        @Override
                        public void onBegin() {

                        }

                        @Override
                        public void onMsg(@NonNull String msg) {

                        }

                        @Override
                        public void onProgress(int index, int max) {

                            Logger.logError("--------------------", index + "onProgress" + max);

                            // This callback is not on the main thread, so the dialog update is
                            // posted to the UI thread. Only index is passed on; max is just
                            // logged.
                            mContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    builder.setProgress(index);
                                }
                            });
                        }

                        @Override
                        public void onEnd(int result, @NonNull String msg) {
                            Logger.logError("--------------------", "onEnd");
                            resultCode[0] = result;
                        }
                    });
                    // A failed run, such as a rectangle delogo finds outside the frame, leads to
                    // the failure branch, as an exception does.
                    emitter.onNext(resultCode[0] == 0 ? savePath : "");

                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onNext("");
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {

                        // Dismissed first, on both the success and the failure branch.
                        dialog.dismiss();
                        // StringUtils.isEmpty treats both null and "" as empty. The upstream only
                        // emits a path or "".
                        if (!StringUtils.isEmpty(s)) {

                            ToastHelper.show(getString(R.string.vbv_toast_warn_success_save));
                            Logger.logError("------------------", s);

                            // The output is copied into the album and recorded under mKey before
                            // finish closes the screen. On failure the screen stays open, so the
                            // user can try again.
                            MediaFileUtil.saveVideoToAlbum(mContext, s);
                            VTBVvbStringUtils.insert(mContext, mKey, s);

                            finish();

                        } else {
                            String warn = String.format(getString(R.string.vbv_toast_warn_error_04), getString(R.string.vbv_title_remove_watermark));
                            ToastHelper.show(warn);
                        }
                    }
                });

    }

    /**
     * Clicks from the binding go to onClickCallback. The seek bar only acts when the user lifts
     * their finger.
     */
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

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                // Seeks only on release, so dragging does not issue a seek for every step. The
                // null check covers a screen whose file was missing.
                if (seekBar.isPressed()) {
                    if (mVideoPlayer != null) {
                        final int progress = seekBar.getProgress();
                        // Progress uses the same scale as the allTime value given to setMax in
                        // onFirstTimeUpdate, so it passes straight to seekTo.
                        mVideoPlayer.seekTo(progress);
                    }
                }

            }
        });

    }

    /**
     * Reads the extras before initPlayer, which needs videoPath. It also creates the builder and
     * dialog that startFfmpeg uses later.
     */
    @Override
    public void initView() {

        initToolBar(getString(R.string.vbv_title_remove_watermark));
        setToolBarBg(null);
        getImageViewLeft().setImageResource(R.mipmap.vbv_ic_back_02);
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, R.color.colorWhiteFFF));

        showRightImage();
        getRightImageRight().setImageResource(R.mipmap.vbv_ic_save);

        videoPath = getIntent().getStringExtra("videoPath");
        mKey = getIntent().getStringExtra("key");

        builder = new FFmepgProgressDialog.Builder(mContext);
        dialog = builder.create();

        initPlayer(videoPath);
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        // The save icon asks for confirmation first. Only confirm starts the export; cancel does
        // nothing.
        if (id == R.id.iv_title_right) {
            String msg = getString(R.string.vbv_toast_warn_01);
            ConfirmDialog.showConfirm(mContext, "", msg, new DialogCallbacks.ConfirmCallback() {
                @Override
                public void confirm() {
                    startFfmpeg();
                }

                @Override
                public void cancel() {

                }
            });

        } else if (id == R.id.mIvPlay) {
            playPause();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vbv_activity_remove_watermark_2);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    /**
     * Releases the player and disposes a running save, so its consumer does not dismiss a dialog
     * or finish an activity that is already gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mVideoPlayer != null) {
            mVideoPlayer.release();
        }
        if (saveDisposable != null) {
            saveDisposable.dispose();
        }
    }

    /**
     * Called once the duration is known. The long duration is narrowed to int, both for the seek
     * bar's maximum and for the total-time label.
     */
    @Override
    public void onFirstTimeUpdate(long allTime, long currentTime) {
        try {
            binding.seekBar.setMax((int) allTime);
            String spendTime = VTBVvbStringUtils.getFileDurationStr((int) allTime);
            binding.duration.setText(spendTime);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The last position seen. A repeated report of the same position is ignored.
     */
    private long currentP = 0;

    /**
     * The parameter shadows the field; this.currentP is the stored value. At or past the end with
     * repeat off, the player rewinds to 0 and pauses, and the icon and labels reset. Otherwise the
     * bar and elapsed label follow the position. Example: with allTime 5000 and currentP 5000,
     * repeat off resets the display to 00:00, while repeat on sets the bar to 5000.
     */
    @Override
    public void onProgressUpdate(long currentP, long allTime, long bufferedTime) {
        try {
            if (this.currentP != currentP) {
                this.currentP = currentP;

                if (currentP >= allTime) {
                    // repeat mode off
                    if (mVideoPlayer.getPlayer().getRepeatMode() == Player.REPEAT_MODE_OFF) {
                        binding.seekBar.setProgress(0);
                        binding.spend.setText("00:00");
                        mVideoPlayer.seekTo(0);
                        mVideoPlayer.play(false);
                        binding.mIvPlay.setImageResource(R.mipmap.vbv_icon_play_play);
                    } else {
                        binding.seekBar.setProgress((int) currentP);
                        String spendTime = VTBVvbStringUtils.getFileDurationStr((int) currentP);
                        binding.spend.setText(spendTime);
                    }

                } else {

                    binding.seekBar.setProgress((int) currentP);
                    String spendTime = VTBVvbStringUtils.getFileDurationStr((int) currentP);
                    binding.spend.setText(spendTime);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Back key presses are consumed and never reach the default handling, so back does not close
     * this screen. Other keys pass through.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK)
            return true;
        return super.onKeyDown(keyCode, event);
    }
}
