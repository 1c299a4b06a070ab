/*
 * Plays a video in a preview, lets the user pick one of six playback speeds, and writes a re-timed
 * copy with ffmpeg. Releasing the seek bar sets the shared speed field and passes it to the
 * preview. Confirming a save stops the preview and runs saveResult, which encodes on an io thread
 * and posts progress to a dialog. On success the output is added to the album, recorded under the
 * given key, and the screen finishes; otherwise an error toast names the operation.
 */
package com.fensavo.edit02.ui.mime.filter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.frank.ffmpeg.dialog.FFmepgProgressDialog;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.brarefen.common.utils.Logger;
import com.brarefen.common.utils.MediaFileUtil;
import com.brarefen.common.utils.ToastHelper;
import com.brarefen.common.base.BaseViewModel;
import com.brarefen.common.base.WrapperBaseActivity;
import com.brarefen.common.widget.dialog.ConfirmDialog;
import com.brarefen.common.widget.dialog.DialogCallbacks;
import com.fensavo.edit02.R;
import com.fensavo.edit02.databinding.VbvActivityVideoSpeed2Binding;
import com.fensavo.edit02.utils.VTBTimeUtils;
import com.fensavo.edit02.utils.VTBVvbStringUtils;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

public class VideoSpeed2Activity extends WrapperBaseActivity<VbvActivityVideoSpeed2Binding, BaseViewModel> {

    private String videoFilePath;
    private FFmepgProgressDialog.Builder builder;
    /**
     * Built once in initView from builder; builder.setProgress updates it during encoding, and it
     * is dismissed when the result arrives.
     */
    private FFmepgProgressDialog dialog;

    /**
     * Stays 1.0 until the seek bar is first released, so saving without touching it re-encodes at
     * unchanged speed.
     */
    private float speed = 1.0f;
    /**
     * Selectable speeds, one for each of the seek bar's six equal segments, in order.
     */
    private float[] speedArr = new float[]{0.5f, 1f, 1.5f, 2f, 2.5f, 3f};

    private String mKey;
    /**
     * Kept so onDestroy can dispose the save pipeline, stopping its result from reaching a
     * destroyed screen.
     */
    private Disposable saveDisposable;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vbv_activity_video_speed_2);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (saveDisposable != null) {
            saveDisposable.dispose();
        }
    }

    private void initData() {
        // The path comes from EXTRA_VIDEO_FILE_PATH and the key from the "key" extra, both set by
        // startActivity.
        videoFilePath = getIntent().getStringExtra(EXTRA_VIDEO_FILE_PATH);
        mKey = getIntent().getStringExtra("key");
    }


    @Override
    public void bindEvent() {
        binding.videoProgress.setVideoView(binding.videoView);
        setRightImageOnClickListener();
        binding.seekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                // 将进度映射为档位下标
                int progressTemp = (int) (seekBar.getProgress() * 1.0 / (100.0 / speedArr.length));
                if (progressTemp >= speedArr.length) {
                    progressTemp = speedArr.length - 1;
                }
                speed = speedArr[progressTemp];
                binding.videoProgress.setSpeed(speed);
            }

            @Override
            public void onSeeking(SeekParams seekParams) {
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
            }
        });
    }

    @Override
    public void initView() {
        initToolBar(getString(R.string.vbv_title_shifting));
        setToolBarBg(null);
        getImageViewLeft().setImageResource(R.mipmap.vbv_ic_back_02);
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, R.color.colorWhiteFFF));
        showRightImage();
        getRightImageRight().setImageResource(R.mipmap.vbv_ic_save);
        initData();
        // The preview and the encoder read the same source file.
        binding.videoView.setVideoPath(videoFilePath);
        builder = new FFmepgProgressDialog.Builder(mContext);
        dialog = builder.create();
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.iv_title_right) {
            ConfirmDialog.show(mContext, "", getString(R.string.vbv_toast_warn_01),
                    new DialogCallbacks.ConfirmCallback() {
                        @Override
                        public void confirm() {
                            // Preview playback is stopped before encoding starts.
                            beforeSave();
                            saveResult();
                        }

                        @Override
                        public void cancel() {
                        }
                    });

        }
    }

    private void beforeSave() {
        binding.videoProgress.stopPlay();
    }

    private void saveResult() {
        dialog.show();
        saveDisposable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Exception {
                String outputPath = "";
                try {
                    outputPath = MediaFileUtil.getMediaDirectory(mContext, getString(R.string.file_name)) + File.separator +
                            VTBVvbStringUtils.getSaveFileName(getString(R.string.vbv_title_shifting)) +
                            VTBTimeUtils.getNowDate() + ".mp4";
                    // setpts=PTS/speed rescales video timestamps, and atempo=speed changes audio
                    // tempo by the same factor, so both streams keep in step; -y overwrites an
                    // existing output. Example: speed 2 divides every video timestamp by 2 and
                    // plays the audio twice as fast, halving the length.
                    String cmd = "ffmpeg -y -threads 5 -i %s -filter_complex [0:v]setpts=PTS/%f[v];[0:a]atempo=%f[a] -map [v] -map [a] -preset superfast %s";

                    // Arguments fill the placeholders in order: input path, the same speed for
                    // both %f, then output path.
                    String[] finalCmd = VTBVvbStringUtils.getFFmpegCmd(cmd, videoFilePath, speed, speed, outputPath);
                    // -1 remains if onEnd never runs and is then treated as failure.
                    final int[] resultCode = {-1};
                    new FFmpegHandler(null).executeSync(finalCmd, new OnHandleListener() {
                        @Override
                        public void onBegin() {

                        }

                        @Override
                        public void onMsg(@NonNull String msg) {
                        }

                        @Override
                        public void onProgress(final int progress, int max) {
                            Logger.logError("--------------------", progress + "onProgress" + max);
                            // executeSync runs on the io thread, so each progress value is posted
                            // to the main thread before it touches the dialog.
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

                    // Emitted after the synchronous run; a failed run, such as a video without
                    // sound, or an exception gives the empty path.
                    emitter.onNext(resultCode[0] == 0 ? outputPath : "");
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onNext("");
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String outputPath) throws Exception {
                        // The progress dialog is dismissed on both outcomes, before the toast.
                        dialog.dismiss();
                        if (!StringUtils.isEmpty(outputPath)) {
                            ToastHelper.show(getString(R.string.vbv_toast_warn_success_save));
                            Logger.logError("------------------", outputPath);
                            MediaFileUtil.saveVideoToAlbum(mContext, outputPath);
                            VTBVvbStringUtils.insert(mContext, mKey, outputPath);
                            finish();
                        } else {
                            ToastHelper.show(String.format(getString(R.string.vbv_toast_warn_error_04), getString(R.string.vbv_title_shifting)));
                        }
                    }
                });
    }

    public static final String EXTRA_VIDEO_FILE_PATH = "EXTRA_VIDEO_FILE_PATH";

    /**
     * Stores the path under EXTRA_VIDEO_FILE_PATH and the key under "key", the names that initData
     * reads.
     */
    public static void startActivity(Context context, String videoFilePath, String mKey) {
        Intent intent = new Intent(context, VideoSpeed2Activity.class);
        intent.putExtra(EXTRA_VIDEO_FILE_PATH, videoFilePath);
        intent.putExtra("key", mKey);
        context.startActivity(intent);
    }
}
