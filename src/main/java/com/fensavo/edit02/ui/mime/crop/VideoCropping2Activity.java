/*
 * Lets the user play a video, draw a crop region over it with a free or fixed aspect ratio, and
 * save the cropped result as a new MP4. The path and a key arrive as intent extras. initView
 * builds the player and passes the video's size and rotation to the crop view. The player reports
 * positions back through the progress listener to drive the seek bar and time labels. The save
 * button asks for confirmation, then runs ffmpeg off the main thread. A successful save goes to
 * the album, is recorded under the key, and closes the screen.
 */
package com.fensavo.edit02.ui.mime.crop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;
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
import com.fensavo.edit02.databinding.VbvActivityVideoCropping2Binding;
import com.fensavo.edit02.utils.VTBTimeUtils;
import com.fensavo.edit02.utils.VTBVvbStringUtils;
import com.fensavo.edit02.utils.VideoPlayer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

import wseemann.media.FFmpegMediaMetadataRetriever;

public class VideoCropping2Activity extends WrapperBaseActivity<VbvActivityVideoCropping2Binding, BaseViewModel> implements VideoPlayer.OnProgressUpdateListener {

    private String videoPath;
    /**
     * Key passed through from the caller and used only when recording the saved file.
     */
    private String mKey;

    private FFmepgProgressDialog.Builder builder;
    private FFmepgProgressDialog dialog;
    private FFmpegHandler ffmpegHandler;
    private VideoPlayer mVideoPlayer;
    /**
     * Last position handled by onProgressUpdate, so repeated callbacks with the same position are
     * ignored.
     */
    private long currentP = 0;

    /**
     * Starts this screen with the video path and the key as the videoPath and key extras that
     * initView reads back.
     */
    public static void startActivity(Context activity, String videoPath, String key) {
        Intent intent = new Intent(activity, VideoCropping2Activity.class);
        intent.putExtra("videoPath", videoPath);
        intent.putExtra("key", key);
        activity.startActivity(intent);

    }

    @Override
    public void bindEvent() {
        setRightImageOnClickListener();

        binding.setOnClickListener(this::onClickCallback);

        // Checking r1 lets the crop box take any shape. r2 to r6 lock it to the ratios 1:1, 3:4,
        // 4:3, 9:16 and 16:9.
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.r1) {
                    binding.mCropVideoView.setFixedAspectRatio(false);
                } else if (checkedId == R.id.r2) {
                    binding.mCropVideoView.setFixedAspectRatio(true);
                    binding.mCropVideoView.setAspectRatio(1, 1);
                } else if (checkedId == R.id.r3) {
                    binding.mCropVideoView.setFixedAspectRatio(true);
                    binding.mCropVideoView.setAspectRatio(3, 4);
                } else if (checkedId == R.id.r4) {
                    binding.mCropVideoView.setFixedAspectRatio(true);
                    binding.mCropVideoView.setAspectRatio(4, 3);
                } else if (checkedId == R.id.r5) {
                    binding.mCropVideoView.setFixedAspectRatio(true);
                    binding.mCropVideoView.setAspectRatio(9, 16);
                } else if (checkedId == R.id.r6) {
                    binding.mCropVideoView.setFixedAspectRatio(true);
                    binding.mCropVideoView.setAspectRatio(16, 9);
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

            // Seeks once, when the finger lifts, rather than on every progress change. The
            // progress is in milliseconds because onFirstTimeUpdate sets the bar's max to the
            // duration. The isPressed check limits this to touches on the bar itself.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekBar.isPressed()) {
                    if (mVideoPlayer != null) {
                        int progress = seekBar.getProgress();
                        mVideoPlayer.seekTo(progress);
                    }
                }
            }
        });
    }

    @Override
    public void initView() {
        initToolBar(getString(R.string.vbv_title_cropping_region));

        // toolbar 样式自定义
        setToolBarBg(null);
        getImageViewLeft().setImageResource(R.mipmap.vbv_ic_back_02);
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, R.color.colorWhiteFFF));
        showRightImage();
        getRightImageRight().setImageResource(R.mipmap.vbv_ic_save);
        // toolbar 样式自定义 end

        builder = new FFmepgProgressDialog.Builder(mContext);
        dialog = builder.create();


        // The extras are read before the player is built. initPlayer may finish the activity at
        // once if the file is missing.
        videoPath = getIntent().getStringExtra("videoPath");
        mKey = getIntent().getStringExtra("key");
        initPlayer(videoPath);
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.mIvPlay) {
            playPause();
        } else if (id == R.id.iv_title_right) {
            // The save icon only asks for confirmation. The crop runs in cutVideo after confirm,
            // and cancel does nothing.
            ConfirmDialog.show(mContext, "", getString(R.string.vbv_hint_55), new DialogCallbacks.ConfirmCallback() {
                @Override
                public void confirm() {
                    cutVideo();
                }

                @Override
                public void cancel() {

                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setDataBindingLayout(R.layout.vbv_activity_video_cropping_2);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
    }

    /**
     * Pauses playback and shows the progress dialog on the main thread. It then builds and runs
     * the ffmpeg command on an io thread and handles the single emitted string on the main thread:
     * a file path on success, or an empty string on any failure.
     */
    private void cutVideo() {
        mVideoPlayer.play(false);
        builder.setTitle(getString(R.string.vbv_title_cropping_region));
        dialog.show();
        Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        try {
                            // The output file name is built from the cropping title and the
                            // current date, inside the media directory named by the file_name
                            // string.
                            String pathMP4 = MediaFileUtil.getMediaDirectory(mContext, getString(R.string.file_name)) + File.separator +
                                    VTBVvbStringUtils.getSaveFileName(getString(R.string.vbv_title_cropping_region))
                                    + VTBTimeUtils.getNowDate() + ".mp4";
                            Rect rect = binding.mCropVideoView.getCropRect();
                            String[] cmdvideo1 = VTBVvbStringUtils.getFFmpegCmd("ffmpeg -y -threads 5 -i %s -strict -2 -vf crop=%d:%d:%d:%d:exact=0 -preset superfast %s",
                                    videoPath, rect.right, rect.bottom, rect.left, rect.top, pathMP4);
                            // executeSync blocks this io thread until ffmpeg returns, so pathMP4
                            // is emitted only after the call ends, and only if it succeeded.
                            ffmpegHandler = new FFmpegHandler(null);
                            // A one-element array lets the anonymous listener write the result. It
                            // stays -1 if onEnd never runs, and that counts as failure below.
                            final int[] resultCode = {-1};
                            ffmpegHandler.executeSync(cmdvideo1, new OnHandleListener() {

                                @Override
                                public void onBegin() {

                                }

                                @Override
                                public void onMsg(@NonNull String s) {

                                }

                                @Override
                                public void onProgress(int progress, int max) {
                                    Logger.logError("--------------------", progress + "onProgress" + max);

                                    // Progress arrives off the main thread, so the dialog update
                                    // is posted to the UI thread.
                                    mContext.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            builder.setProgress(progress);
                                        }
                                    });

                                }

                                @Override
                                public void onEnd(int result, @NonNull String msg) {
                                    Logger.logError("--------------------", "onEnd");
                                    resultCode[0] = result;
                                }


                            });
                            // Only an exit code of 0 yields the path. Any other code, including
                            // the starting -1, emits an empty string.
                            emitter.onNext(resultCode[0] == 0 ? pathMP4 : "");
                        } catch (Exception e) {
                            e.printStackTrace();
                            emitter.onNext("");
                        }
                    }

                })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String pathMP4) throws Exception {
                        // The dialog is dismissed on both outcomes before the result is checked.
                        dialog.dismiss();

                        // On success the file is saved to the album and recorded under mKey, and
                        // the screen closes. On failure the screen stays open and a toast names
                        // the cropping task.
                        if (!StringUtils.isEmpty(pathMP4)) {
                            ToastHelper.show(getString(R.string.vbv_toast_warn_success_save));
                            Logger.logError("------------------", pathMP4);
                            MediaFileUtil.saveVideoToAlbum(mContext, pathMP4);
                            VTBVvbStringUtils.insert(mContext, mKey, pathMP4);
                            finish();
                        } else {
                            ToastHelper.show(String.format(getString(R.string.vbv_toast_warn_error_04), getString(R.string.vbv_title_cropping_region)));
                        }
                    }
                });

    }

    /**
     * Reads the video's width, height and rotation with an FFmpeg-based retriever, parses each as
     * an integer, and hands all three to the crop view.
     */
    private void fetchVideoInfo(String videoPath) {
        FFmpegMediaMetadataRetriever mmr = new FFmpegMediaMetadataRetriever();
        mmr.setDataSource(new File(videoPath).getAbsolutePath());
        int videoWidth = Integer.valueOf(mmr.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        int videoHeight = Integer.valueOf(mmr.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        int rotation = Integer.valueOf(mmr.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
        mmr.release();
        binding.mCropVideoView.setVideoInfo(videoWidth, videoHeight, rotation);
    }

    private void initPlayer(String path) {

        // A missing file shows a toast, sets RESULT_CANCELED and finishes without creating a
        // player, so mVideoPlayer stays null. The seek bar listener and onDestroy check for that.
        if (!new File(path).exists()) {
            Toast.makeText(this, "File doesn't exists", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        mVideoPlayer = new VideoPlayer(this);

        binding.mCropVideoView.setPlayer(mVideoPlayer.getPlayer());

        mVideoPlayer.initMediaSource(this, path);

        // Registers this activity for the position callbacks that drive onFirstTimeUpdate and
        // onProgressUpdate.
        mVideoPlayer.setUpdateListener(this);
        fetchVideoInfo(path);
    }

    private void playPause() {
        // While playing, play(!isPlaying()) pauses and the icon switches to play. While paused, it
        // first seeks to the current position, then starts playback and switches the icon to
        // pause.
        if (mVideoPlayer.isPlaying()) {
            mVideoPlayer.play(!mVideoPlayer.isPlaying());
            binding.mIvPlay.setImageResource(R.mipmap.vbv_icon_play_play);
        } else {
            mVideoPlayer.seekTo(mVideoPlayer.getPlayer().getCurrentPosition());
            mVideoPlayer.play(!mVideoPlayer.isPlaying());
            binding.mIvPlay.setImageResource(R.mipmap.vbv_icon_play_pause);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player along with the activity. It may be null when initPlayer finished
        // early.
        if (mVideoPlayer != null) mVideoPlayer.release();
    }

    @Override
    public void onFirstTimeUpdate(long duration, long currentPosition) {
        // The duration in milliseconds becomes the seek bar's max, so bar progress and player
        // positions share units.
        int timeLength = (int) duration;
        try {
            binding.seekBar.setMax(timeLength);
            String videoTime = VTBVvbStringUtils.getFileDurationStr(timeLength);
            binding.duration.setText(videoTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onProgressUpdate(long currentPosition, long duration, long bufferPercentage) {
        Logger.logError("--------------------------", "currentPosition=" + currentPosition + "duration=" + duration);
        try {
            // For example, with a duration of 10000 and repeat off, a position of 10000 resets the
            // bar and label to zero, seeks to 0 and pauses with the play icon shown. With repeat
            // on, or any earlier position, the bar and label just follow the position.
            if (currentP != currentPosition) {
                currentP = currentPosition;
                if (currentPosition >= duration) {
                    if (mVideoPlayer.getPlayer().getRepeatMode() == Player.REPEAT_MODE_OFF) {
                        binding.seekBar.setProgress(0);
                        binding.spend.setText("00:00");
                        mVideoPlayer.seekTo(0L);
                        mVideoPlayer.play(false);
                        binding.mIvPlay.setImageResource(R.mipmap.vbv_icon_play_play);
                    } else {
                        binding.seekBar.setProgress((int) currentPosition);
                        binding.spend.setText(VTBVvbStringUtils.getFileDurationStr((int) currentPosition));
                    }
                } else {
                    binding.seekBar.setProgress((int) currentPosition);
                    binding.spend.setText(VTBVvbStringUtils.getFileDurationStr((int) currentPosition));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {//监控/拦截/屏蔽返回键
            // Returning true consumes the back key, so pressing back does not close this screen.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
