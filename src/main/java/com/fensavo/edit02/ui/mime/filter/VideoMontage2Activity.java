/*
 * Lets the user gather up to four videos and join them into one MP4. The first clip comes from the
 * intent, and each video picked later is appended to the filePathList LiveData. selectedFilePath
 * is shared with the adapter, and its observer switches the preview. On save, after a confirm
 * dialog and the ActionHelper gate, an io-thread Observable converts each clip to an MPEG-TS file,
 * joins them with FFmpeg's concat protocol, deletes the clips and emits the output path or an
 * empty string. The main-thread consumer then stores the result in the album, records it under the
 * key and closes the screen.
 */
package com.fensavo.edit02.ui.mime.filter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.frank.ffmpeg.dialog.FFmepgProgressDialog;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.brarefen.basecore.ActionHelper;
import com.brarefen.common.utils.ToastHelper;
import com.brarefen.common.utils.Logger;
import com.brarefen.common.utils.MediaFileUtil;
import com.brarefen.common.base.BaseViewModel;
import com.brarefen.common.base.WrapperBaseActivity;
import com.brarefen.common.widget.dialog.ConfirmDialog;
import com.brarefen.common.widget.dialog.DialogCallbacks;
import com.fensavo.edit02.R;
import com.fensavo.edit02.databinding.VbvActivityVideoMontage2Binding;
import com.fensavo.edit02.ui.adapter.VideoGalleryAdapter;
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
import java.util.stream.Collectors;

public class VideoMontage2Activity extends WrapperBaseActivity<VbvActivityVideoMontage2Binding, BaseViewModel> {

    /**
     * Intent extra with the first clip's path. initData reads it and puts it at the head of the
     * list before any picks.
     */
    public static final String EXTRA_VIDEO_FILE_PATH = "EXTRA_VIDEO_FILE_PATH";

    private VideoGalleryAdapter videoGalleryAdapter;
    /**
     * Ordered clip paths, starting with the intent video. The same list instance is mutated and
     * then set back so observers hear each addition, and its order is the join order.
     */
    private MutableLiveData<List<String>> filePathList = new MutableLiveData<>(new ArrayList<>());
    /**
     * Path of the clip to preview. It is shared with the adapter and observed in bindEvent to
     * switch playback.
     */
    private MutableLiveData<String> selectedFilePath = new MutableLiveData<>();

    private FFmepgProgressDialog.Builder builder;
    private FFmepgProgressDialog dialog;
    private String videoFilePath;
    private String mKey;
    /**
     * Held so onDestroy can dispose the save pipeline.
     */
    private Disposable saveDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vbv_activity_video_montage_2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing keeps the consumer from acting on the finished activity if a save is still
        // running.
        if (saveDisposable != null) {
            saveDisposable.dispose();
        }
    }

    /**
     * Stops the preview before the conversion work starts.
     */
    private void beforeSave() {
        binding.videoProgress.stopPlay();
    }

    /**
     * Opens a single-choice video picker limited to clips of 3 to 3600 seconds and appends the
     * chosen path to the list.
     */
    private void chooseVideo() {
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
                        // setMaxSelectNum(1) allows one pick, so only index 0 is read.
                        String path = VTBVvbStringUtils.getPictureSelectorPath(mContext, result.get(0));
                        List<String> value = filePathList.getValue();
                        value.add(path);
                        // Setting the mutated list back is what notifies the list's observers;
                        // mutating it in place alone would not.
                        filePathList.setValue(value);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    @Override
    public void bindEvent() {
        binding.videoProgress.setVideoView(binding.videoView);
        setRightImageOnClickListener();

        // LiveData hands the latest value to the observer once the activity is started, so the
        // intent video set in initData also starts playing. Later values replace the playing clip.
        selectedFilePath.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String path) {
                binding.videoView.setVideoPath(path);
                binding.videoProgress.startPlay();
            }
        });

        binding.icAdd.setOnClickListener(view -> {
            // Caps the list at four clips. The check runs before picking, so with three clips a
            // fourth can still be added, and with four a toast is shown instead.
            if (filePathList.getValue().size() >= 4) {
                ToastHelper.show(getString(R.string.vbv_toast_14));
            } else {
                chooseVideo();
            }
        });
    }

    @Override
    public void initView() {
        initToolBar(getString(R.string.vbv_title_montage));
        setToolBarBg(null);
        getImageViewLeft().setImageResource(R.mipmap.vbv_ic_back_02);
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, R.color.colorWhiteFFF));
        showRightImage();
        getRightImageRight().setImageResource(R.mipmap.vbv_ic_save);

        // initData must run before the path is set on the view and before the adapter is built,
        // since both read what it fills in.
        initData();

        binding.videoView.setVideoPath(videoFilePath);

        binding.recycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        videoGalleryAdapter = new VideoGalleryAdapter(mContext, filePathList, selectedFilePath, R.layout.vbv_item_video_concat);
        binding.recycler.setAdapter(videoGalleryAdapter);
    }

    /**
     * Converts one clip synchronously into input<index>.ts in the media directory and returns that
     * path whether or not the run succeeded; index 2 gives input2.ts. Stream copy with
     * h264_mp4toannexb rewrites H.264 into the Annex B layout that MPEG-TS carries, so nothing is
     * re-encoded.
     */
    private String execSingleTask(String path, Integer index) {
        String mediaDirectory = MediaFileUtil.getMediaDirectory(mContext, getString(R.string.file_name));
        String filePath = mediaDirectory + "/" + String.format("input%s.ts", index);
        // A failed conversion leaves no clip file, so the later concat, which reads every clip,
        // fails too.
        FFmpegHandler fFmpegHandler = new FFmpegHandler(null);
        fFmpegHandler.executeSync(VTBVvbStringUtils.getFFmpegCmd("ffmpeg -i %s -c copy -bsf:v h264_mp4toannexb -f mpegts %s", path, filePath), new OnHandleListener() {
            @Override
            public void onBegin() {
            }

            @Override
            public void onEnd(int resultCode, @NonNull String resultMsg) {
                Logger.logError("--------------------", "onEnd");
                if (resultCode != 0) {
                    // A non-zero exit code removes any partial output.
                    new File(filePath).delete();
                }
            }

            @Override
            public void onProgress(int progress, int duration) {
                Logger.logError("--------------------", progress + "onProgress" + duration);
            }

            @Override
            public void onMsg(@NonNull String message) {
            }
        });
        return filePath;
    }

    private void initData() {
        videoFilePath = getIntent().getStringExtra(EXTRA_VIDEO_FILE_PATH);
        mKey = getIntent().getStringExtra("key");

        selectedFilePath.setValue(videoFilePath);

        List<String> value = filePathList.getValue();
        value.add(videoFilePath);
        filePathList.setValue(value);

        builder = new FFmepgProgressDialog.Builder(mContext);
        dialog = builder.create();
    }

    private void saveResult() {
        showLoadingDialog();
        saveDisposable = Observable.create(new ObservableOnSubscribe<String>() {
                    // Looks the path up in the list to number its clip file, so clip names follow
                    // list positions.
                    private String executeTaskAtIndex(List<String> list, String path) {
                        int index = list.indexOf(path);
                        return execSingleTask(path, index);
                    }

                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.N)
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        try {
                            String mediaDirectory = MediaFileUtil.getMediaDirectory(mContext, getString(R.string.file_name));
                            // The output name is the title string, then the current time value,
                            // then .mp4, placed in the media directory.
                            String filePath = mediaDirectory + "/" + getString(R.string.vbv_title_montage)
                                    + VTBTimeUtils.currentDateParserLong()
                                    + ".mp4";
                            List<String> fileList = filePathList.getValue();
                            // Runs the conversions one after another in list order, and each call
                            // blocks until its FFmpeg run ends.
                            List<String> videoFileList = fileList.stream().map(path -> executeTaskAtIndex(fileList, path)).collect(Collectors.toList());
                            // Joins the clip paths with '|', the separator of FFmpeg's concat
                            // protocol; three clips give input0.ts|input1.ts|input2.ts. That
                            // protocol appends the files byte by byte, which MPEG-TS streams
                            // allow.
                            String joinedVideoPath = videoFileList.stream()
                                    .collect(Collectors.joining("|"));
                            FFmpegHandler fFmpegHandler = new FFmpegHandler(null);
                            // A one-element array lets the anonymous listener store the exit code.
                            // It keeps -1 if onEnd never runs, which counts as failure.
                            final int[] result = {-1};
                            // aac_adtstoasc turns the ADTS audio carried in TS back into the form
                            // MP4 stores, and +faststart moves the index to the start of the file.
                            fFmpegHandler.executeSync(VTBVvbStringUtils.getFFmpegCmd("ffmpeg -i concat:%s -c copy -bsf:a aac_adtstoasc -movflags +faststart %s", joinedVideoPath, filePath), new OnHandleListener() {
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
                                }

                                @Override
                                public void onMsg(@NonNull String message) {

                                }
                            });

                            // The temporary clips are deleted whatever the concat result was.
                            for (String item : videoFileList) {
                                File file = new File(item);
                                file.delete();
                            }

                            // A failed concat, or an exception, gives the empty string.
                            emitter.onNext(result[0] == 0 ? filePath : "");
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A value is still emitted on failure so the consumer hides the
                            // loading dialog.
                            emitter.onNext("");
                        }
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String path) throws Exception {
                        // Hidden before the branch so that both success and failure dismiss it.
                        hideLoadingDialog();

                        if (!StringUtils.isEmpty(path)) {
                            ToastHelper.show(getString(R.string.vbv_toast_warn_success_save));
                            Logger.logError("--------------------------", path);
                            // On success the file goes into the album and is recorded under mKey,
                            // and then the screen closes.
                            MediaFileUtil.saveVideoToAlbum(mContext, path);

                            VTBVvbStringUtils.insert(mContext, mKey, path);
                            finish();

                        } else {
                            ToastHelper.show(getString(R.string.vbv_toast_09));
                        }
                    }
                });
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();

        if (id == R.id.iv_title_right) {
            List<String> fileList = filePathList.getValue();
            // Saving needs at least two clips; fewer shows a toast.
            if (fileList.size() < 2) {
                ToastHelper.show(getString(R.string.vbv_toast_15));
            } else {
                ConfirmDialog.show(mContext, "", getString(R.string.vbv_toast_warn_01), new DialogCallbacks.ConfirmCallback() {
                    @Override
                    public void confirm() {
                        // The save starts only when runAfterCheck calls onReady.
                        ActionHelper.getInstance().runAfterCheck(VideoMontage2Activity.this, new ActionHelper.ActionCallback() {
                            @Override
                            public void onReady() {
                                beforeSave();
                                saveResult();
                            }
                        });
                    }

                    @Override
                    public void cancel() {

                    }
                });
            }
        }
    }

    /**
     * Starts the screen with the first clip path and the key later passed to
     * VTBVvbStringUtils.insert.
     */
    public static void startActivity(Context context, String videoFilePath, String key) {
        Intent intent = new Intent(context, VideoMontage2Activity.class);
        intent.putExtra(EXTRA_VIDEO_FILE_PATH, videoFilePath);
        intent.putExtra("key", key);
        context.startActivity(intent);
    }

}
