/*
 * Turns a chosen time range of a video into an animated GIF at the video's own frame size.
 * initView reads the video path from the intent, sets a range seek bar from 0 to the video length
 * in whole seconds, and starts the preview. Confirming the toolbar save icon runs ffmpeg on an io
 * thread behind a progress dialog, using the frame size and both thumb positions. Back on the main
 * thread, the saved GIF is handed to the media store and the screen closes. The subscription is
 * kept so onDestroy can dispose it.
 */
package com.fensavo.edit02.ui.mime.filter;

import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;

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
import com.fensavo.edit02.databinding.VbvActivityToGif2Binding;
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
import java.io.FileNotFoundException;

/**
 * Describe:视频转gif
 */
public class VideoToGif2Activity extends WrapperBaseActivity<VbvActivityToGif2Binding, BaseViewModel> {

    private int mode = 1;
    private String videoPath;
    private String mKey;
    private FFmepgProgressDialog dialog;
    private FFmepgProgressDialog.Builder builder;
    /**
     * Holds the running conversion so onDestroy can dispose it. It stays null until the first
     * save.
     */
    private Disposable saveDisposable;

    /**
     * Passes the path and key as the "videoPath" and "key" extras, which initView reads back.
     */
    public static void startActivity(Context context, String videoPath, String key) {
        Intent intent = new Intent(context, VideoToGif2Activity.class);
        intent.putExtra("videoPath", videoPath);
        intent.putExtra("key", key);
        context.startActivity(intent);
    }

    @Override
    public void onClickCallback(View v) {
        // Only the toolbar save icon is handled here. Confirming the dialog starts the conversion,
        // and cancel does nothing.
        int id = v.getId();
        if (id == R.id.iv_title_right) {
            ConfirmDialog.show(mContext, "", getString(R.string.vbv_toast_warn_01), new DialogCallbacks.ConfirmCallback() {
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
    public void bindEvent() {
        setRightImageOnClickListener();
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        initToolBar(getString(R.string.vbv_title_to_gif));
        setToolBarBg(null);
        getImageViewLeft().setImageResource(R.mipmap.vbv_ic_back_02);
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, R.color.colorWhiteFFF));
        showRightImage();
        getRightImageRight().setImageResource(R.mipmap.vbv_ic_save);
        videoPath = getIntent().getStringExtra("videoPath");
        mKey = getIntent().getStringExtra("key");
        builder = new FFmepgProgressDialog.Builder(mContext);
        dialog = builder.create();
        // Integer division by 1000 drops any fraction, so a value of 95400 becomes 95 and the
        // range ends at 95.
        int duration = VTBVvbStringUtils.getLocalVideoDuration(videoPath) / 1000;
        // Both thumbs start at the ends, so saving without moving them converts the whole range.
        // The "0" decimal format shows thumb values as whole numbers.
        binding.sbRange3.setRange(0.0F, (float) duration);
        binding.sbRange3.setProgress(0.0F, (float) duration);
        binding.sbRange3.setIndicatorTextDecimalFormat("0");
        binding.videoView.setVideoPath(videoPath);
        binding.videoProgress.setVideoView(binding.videoView);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vbv_activity_to_gif_2);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing keeps the result from reaching the callback below once the screen is gone.
        // That callback would otherwise dismiss the dialog and call finish on a destroyed
        // activity.
        if (saveDisposable != null) {
            saveDisposable.dispose();
        }
    }

    private void startFfmpeg() {
        builder.setTitle(getString(R.string.vbv_title_to_gif));
        dialog.show();
        saveDisposable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                try {
                    // The output path joins the directory from MediaFileUtil.getMediaDirectory,
                    // the save name for this title, a timestamp and a ".gif" extension.
                    String parentPath = MediaFileUtil.getMediaDirectory(mContext, getString(R.string.file_name));
                    String outFilePath = parentPath + File.separator + VTBVvbStringUtils.getSaveFileName(getString(R.string.vbv_title_to_gif))
                            + VTBTimeUtils.currentDateParserLong() + ".gif";
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    retriever.setDataSource(videoPath);
                    // The -s value is width x height, so the source size is kept. For example,
                    // 1280 and 720 give "-s 1280x720".
                    String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                    String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                    // The retriever is released as soon as both size values are read, before the
                    // long ffmpeg run. With thumbs at 10 and 25, the command below starts at 10
                    // and runs for 15 seconds.
                    retriever.release();
                    // The left seek bar value feeds -ss (start); -t is a duration, so it takes the
                    // range's length (right minus left), not its end. Placeholders fill in order:
                    // input, -ss, -t, output.
                    String[] cmd = VTBVvbStringUtils.getFFmpegCmd(
                            "ffmpeg -i %s -ss %s -t %s -s " + width + "x" + height + " -f gif %s",
                            videoPath,
                            binding.sbRange3.getLeftSeekBar().getProgress(),
                            binding.sbRange3.getRightSeekBar().getProgress() - binding.sbRange3.getLeftSeekBar().getProgress(), outFilePath);
                    FFmpegHandler fFmpegHandler = new FFmpegHandler(null);
                    // A one-element array lets the anonymous listener store the result code. It
                    // starts at -1, so a run that never reaches onEnd counts as failed.
                    final int[] resultCode = {-1};
                    // This call blocks until ffmpeg finishes. The output path is emitted only if
                    // the result code is 0.
                    fFmpegHandler.executeSync(cmd, new OnHandleListener() {
                        @Override
                        public void onBegin() {

                        }

                        @Override
                        public void onEnd(int result, @NonNull String msg) {
                            Logger.logError("--------------------", "onEnd");
                            resultCode[0] = result;
                        }

                        @Override
                        public void onMsg(@NonNull String msg) {

                        }

                        @Override
                        public void onProgress(int progress, int max) {
                            Logger.logError("--------------------", progress + "onProgress" + max);
                            // Progress arrives on the worker thread, so the dialog update is
                            // posted to the UI thread.
                            mContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    builder.setProgress(progress);
                                }
                            });

                        }
                    });
                    emitter.onNext(resultCode[0] == 0 ? outFilePath : "");

                } catch (Exception e) {
                    e.printStackTrace();
                    // An exception while reading metadata or running ffmpeg is turned into the
                    // empty-string result. The subscriber then still dismisses the dialog and
                    // shows the failure toast.
                    emitter.onNext("");
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                dialog.dismiss();
                if (!StringUtils.isEmpty(s)) {
                    ToastHelper.show(getString(R.string.vbv_toast_warn_success_save));
                    Logger.logError("------------------", s);

                    try {
                        File file = new File(s);
                        // Passes the saved file to MediaStore.Images.Media.insertImage so that an
                        // entry for it is added to the shared image collection. A
                        // FileNotFoundException is only printed, and the screen still finishes.
                        MediaStore.Images.Media.insertImage(mContext.getContentResolver(), file.getAbsolutePath(),
                                file.getName(), null);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    finish();
                } else {
                    // On failure the toast names this feature, and the screen stays open with the
                    // same range selected.
                    ToastHelper.show(String.format(
                            getString(R.string.vbv_toast_warn_error_04), getString(R.string.vbv_title_to_gif)));
                }
            }
        });
    }

    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true for the back key, marking it as handled so it skips the superclass
        // handling. Every other key falls through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
