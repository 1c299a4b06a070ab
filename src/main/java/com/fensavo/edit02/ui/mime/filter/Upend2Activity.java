/*
 * Plays a video and saves a reversed copy of it made by FFmpeg. initView reads the path and key
 * from the intent, and plays the source in a video view linked to a progress widget. A radio group
 * picks one of three reverse commands through mode. After the user confirms via the save icon,
 * startFfmpeg shows a progress dialog, builds the command and runs it on an io thread. The
 * main-thread consumer then saves and records the output and closes the screen, or shows a failure
 * toast. The player-progress callbacks are implemented but empty.
 */
package com.fensavo.edit02.ui.mime.filter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.frank.ffmpeg.dialog.FFmepgProgressDialog;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.gyf.immersionbar.ImmersionBar;
import com.brarefen.basecore.CoreHelper;
import com.brarefen.common.utils.ToastHelper;
import com.brarefen.common.utils.Logger;
import com.brarefen.common.utils.MediaFileUtil;
import com.brarefen.common.base.BaseViewModel;
import com.brarefen.common.base.WrapperBaseActivity;
import com.brarefen.common.widget.dialog.ConfirmDialog;
import com.brarefen.common.widget.dialog.DialogCallbacks;
import com.fensavo.edit02.R;
import com.fensavo.edit02.databinding.VbvActivityUpend2Binding;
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

public class Upend2Activity extends WrapperBaseActivity<VbvActivityUpend2Binding, BaseViewModel>
        implements VideoPlayer.OnProgressUpdateListener {

    private String videoPath;
    private boolean isVideoPlaying;

    private String mKey;

    /**
     * Selects the command: 1 by default, changed to 2 or 3 by the radio group. Any value other
     * than 1 or 2 uses the third command.
     */
    private int mode = 1;

    /**
     * 启动当前Activity
     *
     * @param mContext 上下文
     * @param videoUrl 文件
     * @param key      文件key
     */
    public static void startActivity(Context mContext, String videoUrl, String key) {

        Intent intent = new Intent(mContext, Upend2Activity.class);
        intent.putExtra("videoPath", videoUrl);
        intent.putExtra("key", key);
        mContext.startActivity(intent);
    }

    private FFmepgProgressDialog dialog;
    private FFmepgProgressDialog.Builder builder;

    /**
     * The dialog opens at once, with no checks first. Any failure in the work below reaches the
     * consumer as the empty string, which still dismisses the dialog.
     */
    private void startFfmpeg() {

        builder.setTitle(getString(R.string.vbv_title_upend));
        dialog.show();

        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {

                try {
                    String savePath = MediaFileUtil.getMediaDirectory(mContext, getString(R.string.file_name))
                            + File.separator + VTBVvbStringUtils.getSaveFileName(getString(R.string.vbv_title_upend))
                            + VTBTimeUtils.getNowDate()
                            + ".mp4";

                    String cmd = null;
                    // mode is read on the io thread when the work starts. Mode 1 drops audio with
                    // -an. Mode 2 maps only the reversed video stream, so its output also has no
                    // audio. Mode 3 also reverses the audio with areverse. Modes 2 and 3 add -y to
                    // overwrite and request 5 threads.
                    if (mode == 1) {
                        cmd = "ffmpeg -i %s -vf reverse -an -preset superfast %s";//只有画面，没有声音

                    } else if (mode == 2) {
                        cmd = "ffmpeg -y -threads 5 -i %s -filter_complex [0:v]reverse[v] -map [v] -preset superfast %s";// 方式1

                    } else {
                        cmd = "ffmpeg -y -threads 5 -i %s -vf reverse -af areverse -preset superfast %s";// 方式2
                    }

                    // Only two %s placeholders are filled: the input path first, then the output
                    // path.
                    final String[] cmds = VTBVvbStringUtils.getFFmpegCmd(cmd, videoPath, savePath);
                    FFmpegHandler mFFmpegHandler = new FFmpegHandler(null);
                    // If onEnd is never called, -1 remains, and the check below treats that as
                    // failure.
                    final int[] resultCode = {-1};
                    // Runs FFmpeg on the io thread and returns only when it finishes; a failed run
                    // emits the empty string.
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

                            // Progress arrives off the main thread, so the dialog is updated on
                            // the UI thread.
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

                        // Dismissed before either branch, so the dialog never stays up once a
                        // result arrives.
                        dialog.dismiss();
                        if (!StringUtils.isEmpty(s)) {

                            ToastHelper.show(getString(R.string.vbv_toast_warn_success_save));
                            Logger.logError("------------------", s);
                            // On success the file goes to the album and is recorded under mKey,
                            // and then the screen closes.
                            MediaFileUtil.saveVideoToAlbum(mContext, s);
                            VTBVvbStringUtils.insert(mContext, mKey, s);

                            finish();

                        } else {
                            String warn = String.format(getString(R.string.vbv_toast_warn_error_04), getString(R.string.vbv_title_upend));
                            ToastHelper.show(warn);
                        }
                    }
                });

    }

    @Override
    public void bindEvent() {
        setRightImageOnClickListener();
        binding.setOnClickListener(this::onClickCallback);

        // Only these three ids change mode; any other checked id keeps the previous value.
        binding.rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb1) {
                    mode = 1;
                } else if (checkedId == R.id.rb2) {
                    mode = 2;
                } else if (checkedId == R.id.rb3) {
                    mode = 3;
                }
            }
        });
    }

    @Override
    public void initView() {

        initToolBar(getString(R.string.vbv_title_upend));
        setToolBarBg(null);
        getImageViewLeft().setImageResource(R.mipmap.vbv_ic_back_02);
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, R.color.colorWhiteFFF));

        showRightImage();
        getRightImageRight().setImageResource(R.mipmap.vbv_ic_save);

        videoPath = getIntent().getStringExtra("videoPath");
        mKey = getIntent().getStringExtra("key");

        builder = new FFmepgProgressDialog.Builder(mContext);
        dialog = builder.create();

        // The source plays in this video view, and the progress widget attaches to it. No
        // VideoPlayer is created here.
        binding.videoView.setVideoPath(videoPath);
        binding.videoProgress.setVideoView(binding.videoView);

        CoreHelper.getInstance().attach(this);
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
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

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vbv_activity_upend_2);

        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Left empty; no VideoPlayer is created on this screen.
     */
    @Override
    public void onFirstTimeUpdate(long allTime, long currentTime) {

    }

    @Override
    public void onProgressUpdate(long currentPosition, long duration, long playedPosition) {

    }
}
