/*
 * Lets the user choose a second in a video and save the frame at that second as a JPEG, which is
 * also added to the device gallery. initView reads the video path that startActivity put in the
 * intent, points the preview and its progress bar at it, and sets the seek bar range from 1 to the
 * video duration divided by 1000. Moving the left thumb seeks the preview, and clickSelectedVideo
 * can swap in another video with the same reset. The save icon asks for confirmation, then
 * startFfmpeg runs ffmpeg on an io thread and handles the result on the main thread. builder and
 * dialog are created in initView, so startFfmpeg relies on initView having run.
 */
package com.fensavo.edit02.ui.mime.filter;

import android.content.Context;
import android.content.Intent;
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
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.brarefen.common.utils.Logger;
import com.brarefen.common.utils.MediaFileUtil;
import com.brarefen.common.utils.PermissionManager;
import com.brarefen.common.utils.ToastHelper;
import com.brarefen.common.base.BaseViewModel;
import com.brarefen.common.base.WrapperBaseActivity;
import com.brarefen.common.widget.dialog.ConfirmDialog;
import com.brarefen.common.widget.dialog.DialogCallbacks;
import com.fensavo.edit02.R;
import com.fensavo.edit02.databinding.VbvActivityFrameDiagram2Binding;
import com.fensavo.edit02.utils.GlideEngine2;
import com.fensavo.edit02.utils.VTBTimeUtils;
import com.fensavo.edit02.utils.VTBVvbStringUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

public class FrameDiagram2Activity extends WrapperBaseActivity<VbvActivityFrameDiagram2Binding, BaseViewModel> {
    /**
     * Source video path; it is set from the intent, replaced by a gallery pick, and read by
     * startFfmpeg at the moment the command is built.
     */
    private   String  videoPath ;
    private String mKey;
    private int mode=1;
    private boolean isVideoPlaying;
    /**
     * Shared with the ffmpeg callbacks: the title is set before showing dialog and progress is
     * pushed through it during the run.
     */
    private FFmepgProgressDialog.Builder builder;
    private FFmepgProgressDialog dialog;
    /**
     * The gallery opens only when the storage permissions are granted; a denial does nothing
     * further.
     */
    private   void  clickSelectedVideo(){
        PermissionManager.requestFromActivity(this,true,true,"",
                String.format(getString(R.string.vbv_hint_57), getString(R.string.vbv_hint_58)),
                true, VTBVvbStringUtils.getPersmissionsPrompt(mContext), new PermissionManager.PermissionCallback() {
                    @Override
                    public void onResult(boolean granted) {
                        if (granted) {
                            // The picker allows a single video of 3 to 3600 seconds with no camera
                            // entry, so the seek bar's upper bound for a picked video is at least
                            // 3 and stays above the lower bound of 1.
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
                                            // Reads only the first entry, relying on the picker's
                                            // one-item limit and on onResult getting a non-empty
                                            // list.
                                            String filePath = VTBVvbStringUtils.getPictureSelectorPath(mContext, result.get(0));
                                            Logger.logError("---------------", filePath);
                                            videoPath  = filePath ;
                                            binding.tv01.setText(videoPath);
                                            binding.videoView.setVideoPath(videoPath);
                                            // Same range rule as initView; progress and the hint
                                            // label are reset so an old position from the previous
                                            // video is not kept.
                                            binding.sbSingle.setRange(1.0f, VTBVvbStringUtils.getLocalVideoDuration(videoPath)  / 1000);
                                            binding.sbSingle.setProgress(1.0f);
                                            binding.textView18.setText(getString(R.string.vbv_hint_13));
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                        }
                    }
                }, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

    }

    /**
     * The extra names "videoPath" and "key" must match the ones initView reads.
     */
    public static void startActivity(Context context  ,String videoPath ,String key) {
        Intent intent = new Intent(context, FrameDiagram2Activity.class);
        intent.putExtra("videoPath", videoPath);
        intent.putExtra("key", key);
        context.startActivity(intent);
    }
    private  void  startFfmpeg(){

        builder.setTitle(getString(R.string.vbv_title_to_bitmap));
        dialog.show();
        io.reactivex.rxjava3.core.Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Exception {
                        try {

                            // The file name ends with the current time from VTBTimeUtils, so
                            // repeated saves of one video produce separate files.
                            String path = MediaFileUtil.getMediaDirectory(mContext, getString(R.string.file_name)) + File.separator + VTBVvbStringUtils.getSaveFileName(getString(R.string.vbv_title_to_bitmap)) + VTBTimeUtils.currentDateParserLong() + ".jpg";
                            // The seek time is the left thumb rounded to whole seconds and scaled
                            // to milliseconds for formatTime2, e.g. progress 12.6 becomes 13 and
                            // then 13000. -vframes 1 writes one frame, -f mjpeg makes it a JPEG
                            // and -an drops audio.
                            String [] input = VTBVvbStringUtils.getFFmpegCmd("ffmpeg -i %s -vframes 1 -ss %s -f mjpeg -an %s",videoPath,VTBVvbStringUtils.formatTime2(Math.round(binding.sbSingle.getLeftSeekBar().getProgress() )   *  1000),path);
                            FFmpegHandler handler = new FFmpegHandler(null);
                            // A one-element array lets the anonymous listener store the exit code;
                            // if onEnd never runs, -1 remains and counts as failure.
                            final int[] result = {-1};
                            handler.executeSync(input, new OnHandleListener() {
                                @Override
                                public void onBegin() {

                                }

                                @Override
                                public void onProgress(int progress, int progressAll) {
                                    Logger.logError("--------------------", progress+"onProgress"+progressAll);
                                    // onProgress runs on the ffmpeg thread, so the dialog progress
                                    // is posted to the UI thread.
                                    mContext.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            builder.setProgress(progress);
                                        }
                                    });
                                }

                                @Override
                                public void onEnd(int resultCode, @NonNull String resultMsg) {
                                    Logger.logError("--------------------", "onEnd");
                                    result[0] = resultCode;

                                }

                                @Override
                                public void onMsg(@NonNull String msg) {

                                }
                            });
                            // executeSync blocks this io thread until the FFmpeg run ends, so the
                            // path is emitted only after the frame has been written. A failed run,
                            // or a seek past the last frame (ffmpeg then ends well but writes
                            // nothing), gives the empty string.
                            emitter.onNext(result[0] == 0 && new File(path).length() > 0 ? path : "");
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any exception still emits the empty string, so the subscriber
                            // dismisses the dialog and shows the error toast.
                            emitter.onNext("");

                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String path) throws Exception {
                        // Dismissing comes first so the dialog closes for both success and
                        // failure.
                        dialog.dismiss();
                        if (!StringUtils.isEmpty(path)){
                            ToastHelper.show(getString(R.string.vbv_toast_warn_success_save));
                            Logger.logError("------------------", path);
                            try {
                                File file = new File(path);
                                // Copies the saved file into the media store so it appears in the
                                // gallery; a FileNotFoundException is only printed, and the
                                // activity still finishes because the JPEG already exists in the
                                // media directory.
                                MediaStore.Images.Media.insertImage(mContext.getContentResolver(),
                                        file.getAbsolutePath(), file.getName(), null);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                            // Closing happens only on success; on failure the screen stays open so
                            // the user can move the thumb and try again.
                            finish();
                        }else{
                            ToastHelper.show(String.format(getString(R.string.vbv_toast_warn_error_04), getString(R.string.vbv_title_to_bitmap)));
                        }
                    }
                });
    }

    @Override
    public void bindEvent() {
        setRightImageOnClickListener();
        // Routes bound view clicks to onClickCallback, which dispatches on the view id.
        binding.setOnClickListener(this::onClickCallback);

        binding.sbSingle.setOnRangeChangedListener(new OnRangeChangedListener() {

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                Logger.error("------------------", view.getLeftSeekBar().getProgress());
                binding.textView18.setText(getString(R.string.vbv_hint_11)+ Math.round(view.getLeftSeekBar().getProgress())+getString(R.string.vbv_hint_12));
                binding.videoProgress.setSeekTo(Math.round((view.getLeftSeekBar().getProgress() *  1000)));
            }

            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                Logger.error("----------------", view.getLeftSeekBar().getProgress());
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar seekBar, boolean isLeft) {

            }

        });
    }

    @Override
    public void initView() {
        initToolBar(getString(R.string.vbv_title_to_bitmap));
        setToolBarBg(null);
        getImageViewLeft().setImageResource(R.mipmap.vbv_ic_back_02);
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, R.color.colorWhiteFFF));
        showRightImage();
        getRightImageRight().setImageResource(R.mipmap.vbv_ic_save);
        videoPath =  getIntent().getStringExtra("videoPath");
        mKey =  getIntent().getStringExtra("key");

        // The builder is kept because startFfmpeg sets the title and progress through it after
        // dialog has been created from it.
        builder = new FFmepgProgressDialog.Builder(mContext);

        dialog = builder.create();
        binding.videoView.setVideoPath(videoPath);
        binding.videoProgress.setVideoView(binding.videoView);
        binding.tv01.setText(videoPath);

        // The upper bound is the duration divided by 1000; the thumb starts at 1, so the first
        // selectable frame is at one second.
        binding.sbSingle.setRange(1.0f, VTBVvbStringUtils.getLocalVideoDuration(videoPath)   / 1000);
        binding.sbSingle.setProgress(1.0f);
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        // The save icon starts extraction only after the user confirms; cancel leaves everything
        // as it was.
        if (id == R.id.iv_title_right){
            ConfirmDialog.show(mContext, "", getString(R.string.vbv_toast_warn_01), new DialogCallbacks.ConfirmCallback() {
                @Override
                public void confirm() {
                    startFfmpeg();
                }

                @Override
                public void cancel() {

                }
            });
        }else if (id == R.id.con_01) {
            // The con_01 view lets the user replace the current video.
            clickSelectedVideo();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vbv_activity_frame_diagram_2);
        ImmersionBar.with(this).statusBarDarkFont(false)
                .init();
    }
    @Override
    protected void onDestroy() {
        super . onDestroy () ;

    }

    @Override
    public boolean  onKeyDown ( int  keyCode,  KeyEvent  event ) {
        // Consuming the back key means the hardware back button never closes this screen,
        // including while the extraction dialog is showing.
        if ( keyCode == KeyEvent. KEYCODE_BACK) {
            return  true;
        }
        return  super . onKeyDown ( keyCode, event ) ;
    }

}
