/*
 * Re-encodes one video with FFmpeg's encoder noise reduction into a container format the user
 * chooses. The start path and key come from the intent. A picker, shown after a storage permission
 * request, can replace the path, and a popup picks the format entry; both choices are shown in
 * text views. After the confirm dialog, startFfmpeg runs FFmpeg on the io scheduler, feeds
 * progress to the progress dialog on the main thread and emits the output path or an empty string.
 * The main-thread consumer dismisses the dialog, then either saves the file to the album, records
 * it under the key and closes, or shows an error toast.
 */
package com.fensavo.edit02.ui.mime.filter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.frank.ffmpeg.dialog.FFmepgProgressDialog;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.brarefen.common.utils.ToastHelper;
import com.brarefen.common.utils.Logger;
import com.brarefen.common.utils.PermissionManager;
import com.brarefen.common.utils.MediaFileUtil;
import com.brarefen.common.base.BaseViewModel;
import com.brarefen.common.base.WrapperBaseActivity;
import com.brarefen.common.baseUi.baseAdapter.ItemClickListener;
import com.brarefen.common.entitys.SingleSelectedEntity;
import com.brarefen.common.popup.SingleSelectPopup;
import com.brarefen.common.widget.dialog.ConfirmDialog;
import com.brarefen.common.widget.dialog.DialogCallbacks;
import com.fensavo.edit02.R;
import com.fensavo.edit02.databinding.VbvActivityNoiseReduction2Binding;
import com.fensavo.edit02.format.VideoFormats;
import com.fensavo.edit02.utils.GlideEngine2;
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
import java.util.ArrayList;
import java.util.List;

public class VideoNoiseReduction2Activity extends WrapperBaseActivity<VbvActivityNoiseReduction2Binding, BaseViewModel> {

    /**
     * Source video path. It is set from the intent, replaced by a picked video and read by the
     * FFmpeg command.
     */
    private String videoPath;
    private SingleSelectPopup pop;
    private List<SingleSelectedEntity> formatL;
    /**
     * Selected format entry, defaulting to the first one; its key becomes the output extension.
     */
    private SingleSelectedEntity formatEn;
    private int mode = 1;
    private boolean isVideoPlaying;

    /**
     * The builder is kept after create so its title and progress can be updated while the dialog
     * is shown.
     */
    private FFmepgProgressDialog.Builder builder;
    private FFmepgProgressDialog dialog;
    private String mKey;
    private Disposable saveDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vbv_activity_noise_reduction_2);
        // Sets light status-bar content through ImmersionBar.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();

    }

    @Override
    public void bindEvent() {
        setRightImageOnClickListener();
        // Routes the binding's click handler to onClickCallback, which dispatches by view id.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        initToolBar(getString(R.string.vbv_title_noise_reduction));
        setToolBarBg(null);
        getImageViewLeft().setImageResource(R.mipmap.vbv_ic_back_02);
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, R.color.colorWhiteFFF));
        showRightImage();
        getRightImageRight().setImageResource(R.mipmap.vbv_ic_save);

        videoPath = getIntent().getStringExtra("videoPath");
        mKey = getIntent().getStringExtra("key");

        builder = new FFmepgProgressDialog.Builder(mContext);
        dialog = builder.create();

        // The progress bar is bound to the same video view so it follows that view's playback.
        binding.videoView.setVideoPath(videoPath);
        binding.videoProgress.setVideoView(binding.videoView);

        binding.tv01.setText(videoPath);

        pop = new SingleSelectPopup(this);

        formatL = new ArrayList<>();
        formatL.addAll(VideoFormats.buildFormats());
        // get(0) requires buildFormats to return at least one entry.
        formatEn = formatL.get(0);

        binding.tv05.setText(formatEn.getKey());
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();

        // For the save button, only the confirm dialog stands between the tap and the FFmpeg run.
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

        } else if (id == R.id.con_01) {
            clickSelectedVideo();

        } else if (id == R.id.con_05) {
            clickSelectedFormat(view);
        }
    }

    private void clickSelectedVideo() {
        // Asks for storage read and write permissions with the hint text, and the picker opens
        // only if the request succeeds.
        PermissionManager.requestFromActivity(this, true,
                true, "", String.format(getString(R.string.vbv_hint_57), getString(R.string.vbv_hint_58)), true, VTBVvbStringUtils.getPersmissionsPrompt(mContext), new PermissionManager.PermissionCallback() {
                    @Override
                    public void onResult(boolean bSucc) {
                        if (bSucc) {
                            PictureSelector.create(mContext)
                                    .openGallery(SelectMimeType.ofVideo())
                                    .setFilterVideoMaxSecond(3600)
                                    .setFilterVideoMinSecond(3)
                                    .setMaxSelectNum(1)
                                    .isDisplayCamera(false)
                                    .setImageEngine(GlideEngine2.createGlideEngine())
                                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onResult(ArrayList<LocalMedia> result) {
                                            // With a single selection the first item is the chosen
                                            // video. It replaces the path, the label and the
                                            // preview.
                                            String path = VTBVvbStringUtils.getPictureSelectorPath(mContext, result.get(0));
                                            videoPath = path;
                                            binding.tv01.setText(videoPath);
                                            binding.videoView.setVideoPath(videoPath);
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                        }
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void clickSelectedFormat(View view) {
        // Shows the format list with the current choice passed in. A tap stores the tapped entry
        // and updates the label.
        pop.show(view, formatL, formatEn,
                //条目点击监听
                new ItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position, Object data) {
                        formatEn = (SingleSelectedEntity) data;
                        binding.tv05.setText(formatEn.getKey());
                    }
                });
    }

    /**
     * Shows the progress dialog, then runs one FFmpeg command on the io scheduler and delivers its
     * output path on the main thread.
     */
    private void startFfmpeg() {
        builder.setTitle(getString(R.string.vbv_title_noise_reduction));
        dialog.show();

        saveDisposable = Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        try {
                            //保存视频
                            String formatType = "." + formatEn.getKey();
                            String mediaDirectory = MediaFileUtil.getMediaDirectory(mContext, getString(R.string.file_name));

                            // The output name is the save-name prefix, the current time value and
                            // the chosen extension; a format key k gives the extension .k.
                            String filename = mediaDirectory
                                    + File.separator
                                    + VTBVvbStringUtils.getSaveFileName(getString(R.string.vbv_title_noise_reduction))
                                    + VTBTimeUtils.currentDateParserLong()
                                    + formatType;

                            FFmpegHandler fFmpegHandler = new FFmpegHandler(null);
                            // -y overwrites an existing file; -noise_reduction 500 (the old -nr,
                            // which ffmpeg 5 no longer takes) sets the encoder noise-reduction
                            // strength, so the video is re-encoded, and superfast trades size for
                            // speed.
                            String format = "ffmpeg -y -threads 5 -i %s -noise_reduction 500 -preset superfast %s";

                            // getFFmpegCmd fills the two %s with the input and output paths.
                            String[] cmd = VTBVvbStringUtils.getFFmpegCmd(format, videoPath, filename);
                            // A one-element array lets the listener store the exit code. If onEnd
                            // never runs, -1 remains and counts as failure.
                            final int[] result = {-1};

                            fFmpegHandler.executeSync(cmd, new OnHandleListener() {
                                @Override
                                public void onBegin() {

                                }

                                @Override
                                public void onEnd(int resultCode, @NonNull String resultMsg) {
                                    Logger.logError("--------------------", "onEnd");
                                    result[0] = resultCode;
                                }

                                @Override
                                public void onProgress(int progress, int duration) {
                                    Logger.logError("--------------------", progress + "onProgress" + duration);
                                    // The dialog update is posted to the main thread, since the
                                    // run was started on an io thread and this callback may arrive
                                    // off the main thread.
                                    mContext.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            builder.setProgress(progress);
                                        }
                                    });
                                }

                                @Override
                                public void onMsg(@NonNull String message) {

                                }
                            });

                            // A failed FFmpeg run, or an exception, produces the empty string
                            // that the subscriber treats as failure.
                            emitter.onNext(result[0] == 0 ? filename : "");
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A value is still emitted on failure so the consumer dismisses the
                            // dialog.
                            emitter.onNext("");
                        }
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String path) throws Exception {
                        // Dismissed first so that both outcomes close it.
                        dialog.dismiss();

                        if (!StringUtils.isEmpty(path)) {
                            ToastHelper.show(getString(R.string.vbv_toast_warn_success_save));
                            Logger.logError("------------------", path);
                            MediaFileUtil.saveVideoToAlbum(mContext, path);

                            VTBVvbStringUtils.insert(mContext, mKey, path);
                            finish();

                        } else {
                            // The failure toast puts the tool's title into the error message.
                            ToastHelper.show(String.format(getString(R.string.vbv_toast_warn_error_04), getString(R.string.vbv_title_noise_reduction)));
                        }
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed, so it never closes the screen, even while a save runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) return true;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing keeps the consumer from acting on the destroyed activity if a run is still in
        // progress.
        if (saveDisposable != null) {
            saveDisposable.dispose();
        }
    }

    /**
     * Passes the source path under "videoPath" and the record key under "key", the extras that
     * initView reads.
     */
    public static void startActivity(Context context, String path, String key) {
        Intent intent = new Intent(context, VideoNoiseReduction2Activity.class);
        intent.putExtra("videoPath", path);
        intent.putExtra("key", key);
        context.startActivity(intent);
    }

}
