/*
 * Lets the user re-encode one video with ffmpeg at a chosen resolution, frame rate, bitrate and
 * container, then saves the result and returns its path. initView reads the starting path from the
 * launch intent, fills the four selections from that file through presetFromVideo and builds the
 * option lists; picking a new video runs the same preset. Each option row opens a shared
 * SingleSelectPopup that overwrites one selection field and its label. Confirming runs
 * startFfmpeg, which reads those four fields on an io thread, runs ffmpeg synchronously, and on
 * the main thread either saves, sets RESULT_OK with a "path" extra and finishes, or shows an error
 * toast.
 */
package com.fensavo.edit02.ui.mime.format;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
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
import com.brarefen.basecore.CoreManager;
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
import com.fensavo.edit02.databinding.VbvActivityFormat2Binding;
import com.fensavo.edit02.format.VideoFormats;
import com.fensavo.edit02.utils.GlideEngine2;
import com.fensavo.edit02.utils.VTBTimeUtils;
import com.fensavo.edit02.utils.VTBVvbStringUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Format2Activity extends WrapperBaseActivity<VbvActivityFormat2Binding, BaseViewModel> {

    /**
     * Read from the launch intent's "key" extra in initView.
     */
    private String mKey;
    /**
     * Source video for playback, presets and the ffmpeg input; replaced whenever the gallery
     * returns a pick.
     */
    private String videoPath;
    /**
     * The builder is kept after create() because startFfmpeg sets the title and per-tick progress
     * through it, not through the dialog.
     */
    private FFmepgProgressDialog.Builder builder;
    private FFmepgProgressDialog dialog;
    /**
     * Option lists shown by the popup; keys are both the label text and the values startFfmpeg
     * puts into the command.
     */
    private List<SingleSelectedEntity> resolutionL = new ArrayList<>();
    private List<SingleSelectedEntity> bitL = new ArrayList<>();
    private List<SingleSelectedEntity> frameRateL = new ArrayList<>();
    private List<SingleSelectedEntity> formatL;

    /**
     * Current choices, read by startFfmpeg; set by presetFromVideo or by a popup pick, whichever
     * ran last.
     */
    private SingleSelectedEntity resolutionEn;
    private SingleSelectedEntity bitEn;
    private SingleSelectedEntity frameRateEn;
    private SingleSelectedEntity formatEn;
    private SingleSelectPopup pop;
    /**
     * Created in initView with a null argument; only executeSync is used, from the io thread in
     * startFfmpeg.
     */
    private FFmpegHandler ffmpegHandler = null;


    @Override
    public void initView() {
        // Dialog and popup are built once here and reused for every conversion and every option
        // row.
        ffmpegHandler = new FFmpegHandler(null);
        builder = new FFmepgProgressDialog.Builder(mContext);
        dialog = builder.create();

        pop = new SingleSelectPopup(this);

        initToolBar(getString(R.string.vbv_title_format));
        setToolBarBg(null);
        getImageViewLeft().setImageResource(R.mipmap.vbv_ic_back_02);
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, R.color.colorWhiteFFF));

        // The extras match the keys written by startActivity below.
        videoPath = getIntent().getStringExtra("videoPath");
        mKey = getIntent().getStringExtra("key");

        // Without a starting video the four selections stay null until a video is picked, because
        // only presetFromVideo fills them.
        if (!StringUtils.isEmpty(videoPath)) {
            binding.videoView.setVideoPath(videoPath);
            presetFromVideo(videoPath);
        }

        // Bounds 20 and 61 give 41 frame-rate choices, 20 to 60 inclusive.
        for (int i = 20; i < 61; i++) {
            frameRateL.add(new SingleSelectedEntity(i + "", i + ""));
        }

        resolutionL.add(new SingleSelectedEntity("640x480", "640x480"));
        resolutionL.add(new SingleSelectedEntity("720x480", "720x480"));
        resolutionL.add(new SingleSelectedEntity("852x480", "852x480"));
        resolutionL.add(new SingleSelectedEntity("960x540", "960x540"));
        resolutionL.add(new SingleSelectedEntity("1280x720", "1280x720"));

        resolutionL.add(new SingleSelectedEntity("1366x768", "1366x768"));
        resolutionL.add(new SingleSelectedEntity("1600x1024", "1600x1024"));
        resolutionL.add(new SingleSelectedEntity("1920x1080", "1920x1080"));

        // Bitrate labels carry a "kbs" suffix, which startFfmpeg strips before building the
        // command.
        bitL.add(new SingleSelectedEntity("500kbs", "500kbs"));
        bitL.add(new SingleSelectedEntity("1000kbs", "1000kbs"));
        bitL.add(new SingleSelectedEntity("1500kbs", "1500kbs"));


        formatL = new ArrayList<>();
        formatL.addAll(VideoFormats.buildFormats());
        CoreManager.getInstance().attach(this);
    }

    @Override
    public void bindEvent() {
        binding.videoProgress.setVideoView(binding.videoView);
        setRightImageOnClickListener();
        // One click handler serves the confirm button and all five option rows; onClickCallback
        // dispatches on the view id.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.tv_confirm) {
            ConfirmDialog.show(mContext, "", getString(R.string.vbv_toast_warn_01),
                    new DialogCallbacks.ConfirmCallback() {
                        @Override
                        public void confirm() {

                            // startFfmpeg runs only when runAction calls onComplete; confirming
                            // the dialog alone does not start encoding.
                            CoreManager.getInstance().runAction(Format2Activity.this, new CoreManager.ActionCallback() {
                                @Override
                                public void onComplete() {
                                    startFfmpeg(videoPath);
                                }
                            });
                        }

                        @Override
                        public void cancel() {

                        }
                    });
        } else if (id == R.id.con_01) {
            clickSelectedVideo();
        } else if (id == R.id.con_02) {
            clickSelectedResolution(view);
        } else if (id == R.id.con_03) {
            clickSelectedFrameRate(view);
        }  else if (id == R.id.con_04) {
            clickSelectedBit(view);
        }  else if (id == R.id.con_05) {
            clickSelectedFormat(view);
        }
    }

    /**
     * The four clickSelected methods share one pattern: pass the list and the current choice to
     * the popup, then store the picked entity and show its key in the row label.
     */
    private void clickSelectedBit(View view) {
        pop.show(view, bitL, bitEn, new ItemClickListener() {
            @Override
            public void onItemClick(View v, int pos, Object item) {
                bitEn = (SingleSelectedEntity) item;
                binding.tv04.setText(bitEn.getKey());
            }
        });
    }

    private void clickSelectedFormat(View view) {
        pop.show(view, formatL, formatEn, new ItemClickListener() {
            @Override
            public void onItemClick(View v, int pos, Object item) {
                formatEn = (SingleSelectedEntity) item;
                binding.tv05.setText(formatEn.getKey());
            }
        });
    }

    private void clickSelectedFrameRate(View view) {
        pop.show(view, frameRateL, frameRateEn, new ItemClickListener() {
            @Override
            public void onItemClick(View v, int pos, Object item) {
                frameRateEn = (SingleSelectedEntity) item;
                binding.tv03.setText(frameRateEn.getKey());
            }
        });
    }

    private void clickSelectedResolution(View view) {
        pop.show(view, resolutionL, resolutionEn, new ItemClickListener() {
            @Override
            public void onItemClick(View v, int pos, Object item) {
                resolutionEn = (SingleSelectedEntity) item;
                binding.tv02.setText(resolutionEn.getKey());
            }
        });
    }

    private void clickSelectedVideo() {
        // The gallery opens only when the read and write storage permissions are granted; a
        // refusal leaves the current video and selections as they were.
        PermissionManager.requestFromActivity(this, true, true, "", String.format(getString(R.string.vbv_hint_57), getString(R.string.vbv_hint_58)), true, VTBVvbStringUtils.getPersmissionsPrompt(mContext), new PermissionManager.PermissionCallback() {
            @Override
            public void onResult(boolean success) {
                if (success) {
                // Only videos from 3 to 3600 seconds can be chosen, and only one, so the callback
                // reads result.get(0).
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
                                String path = VTBVvbStringUtils.getPictureSelectorPath(mContext, result.get(0));
                                videoPath = path;
                                binding.videoView.setVideoPath(videoPath);
                                // Re-presets from the new file; a selection the new file cannot
                                // supply, such as a missing bitrate, keeps its earlier value.
                                presetFromVideo(videoPath);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                }
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

    }

    /**
     * Reads width, height and bitrate with MediaMetadataRetriever, takes the container from the
     * file extension, and scans tracks with MediaExtractor for the frame rate, writing each into
     * its label and selection field.
     */
    private void presetFromVideo(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(path);

        String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        binding.tv02.setText(width + "x" + height);
        // Example: width "1920" and height "1080" give the key "1920x1080", matching the list
        // format that startFfmpeg later turns into "1920*1080".
        resolutionEn = new SingleSelectedEntity(width + "x" + height, width + "x" + height);

        // The text after the last dot becomes the format, so "clip.mov" gives "mov"; a path with
        // no dot has lastIndexOf -1, so the whole path is used.
        binding.tv05.setText(path.substring(path.lastIndexOf(".") + 1));
        formatEn = new SingleSelectedEntity(binding.tv05.getText().toString(), binding.tv05.getText().toString());

        // The bitrate is read before release, since the retriever cannot be queried once released.
        String bitrate = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
        try {
            retriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A file without a bitrate entry keeps the selection, or gets the default below.
        if (bitrate != null) {
            // Metadata bitrate is in bits per second; "2500000" becomes the label "2500kbs" and
            // the key "2500" without the suffix, which the "kbs" replace in startFfmpeg leaves
            // unchanged, giving "2500k".
            binding.tv04.setText(Integer.valueOf(bitrate) / 1000 + "kbs");
            bitEn = new SingleSelectedEntity(String.valueOf(Integer.valueOf(bitrate) / 1000), String.valueOf(Integer.valueOf(bitrate) / 1000));
        }

        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(path);
            int trackCount = extractor.getTrackCount();
            // 24 is used when no video track reports a frame rate; if several video tracks report
            // one, the last in track order wins.
            int FPS = 24;
            for (int i = 0; i < trackCount; i++) {
                MediaFormat trackFormat = extractor.getTrackFormat(i);
                String mime = trackFormat.getString(MediaFormat.KEY_MIME);
                if (mime.startsWith("video/")) {
                    if (trackFormat.containsKey(MediaFormat.KEY_FRAME_RATE)) {
                        FPS = trackFormat.getInteger(MediaFormat.KEY_FRAME_RATE);
                    }
                }
            }
            // Frame rate is written only when the extractor opens the file; on IOException it
            // keeps its earlier value, or gets the default below when there is none.
            binding.tv03.setText(FPS + "");
            frameRateEn = new SingleSelectedEntity(FPS + "", FPS + "");
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            extractor.release();
        }
        // These fallbacks keep startFfmpeg from reading a null or empty key after a preset.
        if (frameRateEn == null || StringUtils.isEmpty(frameRateEn.getKey()))
            frameRateEn = new SingleSelectedEntity("25", "25");
        if (resolutionEn == null || StringUtils.isEmpty(resolutionEn.getKey()))
            resolutionEn = new SingleSelectedEntity("1280", "720");
        if (bitEn == null || StringUtils.isEmpty(bitEn.getKey()))
            bitEn = new SingleSelectedEntity("500kbs", "500kbs");
        if (formatEn == null || StringUtils.isEmpty(formatEn.getKey()))
            formatEn = new SingleSelectedEntity("mp4", "mp4");
    }

    /**
     * Entry point for callers; both values travel as intent extras read back in initView.
     */
    public static void startActivity(Context context, String videoPath, String key) {
        Intent intent = new Intent(context, Format2Activity.class);
        intent.putExtra("videoPath", videoPath);
        intent.putExtra("key", key);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vbv_activity_format_2);
        // Status-bar icons are kept light, to match the white title colour set in initView.
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    /**
     * -threads 5 -i %s -y -qscale 0 -vcodec libx264 -acodec aac -ac 1
     * -b:v %s -s %s -r %s %s
     */

    private void startFfmpeg(String path) {
        // The progress dialog shows before the background work starts; the subscriber dismisses it
        // whether encoding succeeds or fails.
        builder.setTitle(getString(R.string.vbv_title_format));
        dialog.show();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // Any exception, including a selection that is still null because no video was
                // loaded, is caught below and reported as the empty string, which the subscriber
                // turns into the error toast.
                try {
                    String extension = "." + formatEn.getKey();
                    // Output goes into the app's media directory named by R.string.file_name; the
                    // extension comes from the chosen format, such as ".mp4".
                    String sd = MediaFileUtil.getMediaDirectory(mContext, getString(R.string.file_name));
                    // Naming rule: an empty name becomes the current time as a long; a name whose
                    // file already exists gets that time appended, so "trip" with trip.mp4 present
                    // becomes "trip" followed by the digits.
                    String stringName = VTBVvbStringUtils.getSaveFileName(binding.etName.getText().toString());
                    if (StringUtils.isEmpty(stringName)) {
                        stringName = VTBTimeUtils.currentDateParserLong() + "";
                    } else if (VTBVvbStringUtils.isPathExist(sd + File.separator + stringName + extension)) {
                        stringName = stringName + VTBTimeUtils.currentDateParserLong();
                    }
                    String outPath = sd + File.separator + stringName + extension;
                    Logger.logError("------------------", "");

                    // A one-element array lets the listener write the exit code from inside the
                    // anonymous class; it starts at -1, so a run whose onEnd never fires counts as
                    // a failure. Example arguments: 1000kbs, 1280x720 and 30 become -b:v 1000k -s
                    // 1280*720 -r 30.
                    final int[] resultCode = {-1};
                    // list entries carry a "kbs" suffix that ffmpeg does not accept
                    ffmpegHandler.executeSync(VTBVvbStringUtils.getFFmpegCmd("ffmpeg -y -threads 5 -i %s -y -qscale 0 -vcodec libx264 " +
                                    "-acodec aac -ac 1 -b:v %s -s %s -r %s %s", path,
                            bitEn.getKey().replace("kbs", "") + "k", resolutionEn.getKey().replace("x", "*"), frameRateEn.getKey(), outPath), new OnHandleListener() {
                        @Override
                        public void onBegin() {
                        }

                        @Override
                        public void onMsg(@NonNull String message) {
                        }

                        @Override
                        public void onProgress(int progress, int duration) {
                            // Progress arrives on the ffmpeg thread, so the bar update is posted
                            // to the UI thread.
                            Logger.logError("--------------------", progress + "onProgress" + duration);
                            mContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    builder.setProgress(progress);
                                }
                            });
                        }

                        @Override
                        public void onEnd(int result, @NonNull String message) {
                            Logger.logError("--------------------", "onEnd");
                            // Only result 0 counts as success in the emit below.
                            resultCode[0] = result;
                        }
                    });
                    // The path is emitted only after executeSync returns, so the result shows only
                    // once encoding has finished; a failed run gives the empty string.
                    emitter.onNext(resultCode[0] == 0 ? outPath : "");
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
                        // Runs on the main thread because of observeOn; a non-empty string is the
                        // saved output path.
                        dialog.dismiss();
                        if (!StringUtils.isEmpty(s)) {
                            com.brarefen.common.utils.ToastHelper.show(getString(R.string.vbv_toast_warn_success_save));
                            Logger.logError("------------------", s);
                            // On success the file is added to the album, the path goes back to the
                            // caller under "path" with RESULT_OK, and the screen closes.
                            MediaFileUtil.saveVideoToAlbum(mContext, s);
                            Intent intent = new Intent();
                            intent.putExtra("path", s);
                            setResult(Activity.RESULT_OK, intent);
                            finish();

                        } else {
                            // On failure the screen stays open with its selections, so the user
                            // can change them and confirm again.
                            com.brarefen.common.utils.ToastHelper.show(String.format(getString(R.string.vbv_toast_warn_error_04), getString(R.string.vbv_title_format)));
                        }
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * With the back key consumed, the screen closes through finish() after a successful save or
     * through other controls on the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) { //屏蔽返回键
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
