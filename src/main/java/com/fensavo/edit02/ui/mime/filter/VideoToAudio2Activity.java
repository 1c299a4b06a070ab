/*
 * Extracts the sound track of a video into an audio file with ffmpeg, using a sample rate, bitrate
 * and format the user picks. The video path arrives as an intent extra, can be replaced through a
 * gallery picker, and is previewed in a video view. Three lists feed one shared single-choice
 * popup, and the picks are kept in rateEn, bitEn and formatEn. Confirming the toolbar save icon
 * builds an ffmpeg command from those picks and runs it on an io thread while a progress dialog is
 * shown. The outcome is then reported on the main thread.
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
import com.brarefen.common.utils.MediaFileUtil;
import com.brarefen.common.utils.Logger;
import com.brarefen.common.utils.PermissionManager;
import com.brarefen.common.utils.ToastHelper;
import com.brarefen.common.base.BaseViewModel;
import com.brarefen.common.base.WrapperBaseActivity;
import com.brarefen.common.baseUi.baseAdapter.ItemClickListener;
import com.brarefen.common.entitys.SingleSelectedEntity;
import com.brarefen.common.popup.SingleSelectPopup;
import com.brarefen.common.widget.dialog.ConfirmDialog;
import com.brarefen.common.widget.dialog.DialogCallbacks;
import com.fensavo.edit02.R;
import com.fensavo.edit02.databinding.VbvActivityToAudio2Binding;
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
import java.util.ArrayList;
import java.util.List;

/**
 * Describe:视频转音频
 */
public class VideoToAudio2Activity extends WrapperBaseActivity<VbvActivityToAudio2Binding, BaseViewModel> {

    private int mode = 1;
    private String videoPath;
    private String mKey;
    private SingleSelectPopup pop;
    private List<SingleSelectedEntity> rateL = new ArrayList<>();
    private List<SingleSelectedEntity> bitL = new ArrayList<>();
    private List<SingleSelectedEntity> formatL = new ArrayList<>();
    /**
     * These hold the current picks for sample rate, bitrate and format. initView gives each one a
     * default when it is null or has an empty key, and startFfmpeg reads their keys to build the
     * command.
     */
    private SingleSelectedEntity rateEn, bitEn, formatEn;
    /**
     * The dialog is created once from builder in initView. startFfmpeg then sets the title and
     * progress through builder, not through the dialog itself.
     */
    private FFmepgProgressDialog dialog;
    private FFmepgProgressDialog.Builder builder;

    /**
     * Starts this screen with the path and key passed as the "videoPath" and "key" extras, which
     * are the names initView reads back.
     */
    public static void startActivity(Context context, String videoPath, String key) {
        Intent intent = new Intent(context, VideoToAudio2Activity.class);
        intent.putExtra("videoPath", videoPath);
        intent.putExtra("key", key);
        context.startActivity(intent);
    }

    @Override
    public void onClickCallback(View v) {
        // Routes clicks from the bound layout and from the toolbar right image. The save icon asks
        // for confirmation first, and only confirm starts the conversion. con_01 to con_04 pick
        // the video, sample rate, bitrate and format.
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
        } else if (id == R.id.con_01) {
            clickSelectedVideo();
        } else if (id == R.id.con_02) {
            clickSelectedRate(v);
        } else if (id == R.id.con_03) {
            clickSelectedBit(v);
        } else if (id == R.id.con_04) {
            clickSelectedFormat(v);
        }
    }

    /**
     * Shows the shared popup with the format list and the current pick passed in. The chosen item
     * replaces formatEn, and its key is shown in tv04. The three picker methods differ only in
     * their list, field and text view.
     */
    private void clickSelectedFormat(View v) {
        pop.show(v, formatL, formatEn, new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object o) {
                formatEn = (SingleSelectedEntity) o;
                binding.tv04.setText(formatEn.getKey());
            }
        });
    }

    /**
     * Same flow as the format picker, applied to the bitrate list. The key is placed before "k" in
     * -b:a, so picking 320 gives "-b:a 320k".
     */
    private void clickSelectedBit(View v) {

        pop.show(v, bitL, bitEn, new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object o) {
                bitEn = (SingleSelectedEntity) o;
                binding.tv03.setText(bitEn.getKey());
            }
        });
    }

    /**
     * Same flow again, for the sample rate list. The key goes straight after -ar, so picking 44100
     * gives "-ar 44100".
     */
    private void clickSelectedRate(View v) {
        pop.show(v, rateL, rateEn, new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object o) {
                rateEn = (SingleSelectedEntity) o;
                binding.tv02.setText(rateEn.getKey());
            }
        });
    }

    private void clickSelectedVideo() {
        // Requests storage read and write permissions with explanatory prompt text. The gallery
        // opens only when the callback reports success.
        PermissionManager.requestFromActivity(this, true, true, "",
                String.format(getString(R.string.vbv_hint_57), getString(R.string.vbv_hint_58)), true,
                VTBVvbStringUtils.getPersmissionsPrompt(mContext), new PermissionManager.PermissionCallback() {
            @Override
            public void onResult(boolean success) {
                if (success) {
                    // The picker shows videos only, accepts one video of 3 to 3600 seconds (60 *
                    // 60), and hides the camera entry.
                    PictureSelector.create(mContext)
                            .openGallery(SelectMimeType.ofVideo())
                            .setFilterVideoMaxSecond(60 * 60)
                            .setFilterVideoMinSecond(3)
                            .setMaxSelectNum(1)
                            .isDisplayCamera(false)
                            .setImageEngine(GlideEngine2.createGlideEngine())
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(ArrayList<LocalMedia> result) {
                                    // Only one selection is allowed, so the first item is the
                                    // picked video. Its resolved path replaces videoPath, which
                                    // means the next conversion uses it, and the path label and
                                    // preview are updated to match.
                                    videoPath = VTBVvbStringUtils.getPictureSelectorPath(mContext, result.get(0));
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

    @Override
    public void bindEvent() {
        // Sends both the toolbar right image and the layout's clicks to onClickCallback, so they
        // go through the same id switch.
        setRightImageOnClickListener();
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        initToolBar(getString(R.string.vbv_title_to_audio));
        setToolBarBg(null);
        getImageViewLeft().setImageResource(R.mipmap.vbv_ic_back_02);
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, R.color.colorWhiteFFF));
        showRightImage();
        getRightImageRight().setImageResource(R.mipmap.vbv_ic_save);
        // These are the extras written by startActivity. getStringExtra returns null when an extra
        // is absent.
        videoPath = getIntent().getStringExtra("videoPath");
        mKey = getIntent().getStringExtra("key");
        // The builder is kept after create() because startFfmpeg later sets the title and progress
        // on it.
        builder = new FFmepgProgressDialog.Builder(mContext);
        dialog = builder.create();
        binding.videoView.setVideoPath(videoPath);
        binding.videoProgress.setVideoView(binding.videoView);
        binding.tv01.setText(videoPath);
        pop = new SingleSelectPopup(mContext);
        // Defaults apply only when no pick exists yet: 16000 Hz, 256 kbps and wav. Each default
        // key matches an entry in its list below.
        if (rateEn == null || StringUtils.isEmpty(rateEn.getKey())) {
            rateEn = new SingleSelectedEntity("16000", "16000");
            binding.tv02.setText(rateEn.getKey());
        }
        if (bitEn == null || StringUtils.isEmpty(bitEn.getKey())) {
            bitEn = new SingleSelectedEntity("256", "256");
            binding.tv03.setText(bitEn.getKey());
        }
        if (formatEn == null || StringUtils.isEmpty(formatEn.getKey())) {
            formatEn = new SingleSelectedEntity("wav", "wav");
            binding.tv04.setText(formatEn.getKey());
        }

        // Each popup entry uses the same string as key and value. The key text is what ends up in
        // the ffmpeg command.
        rateL.add(new SingleSelectedEntity("8000", "8000"));
        rateL.add(new SingleSelectedEntity("11025", "11025"));
        rateL.add(new SingleSelectedEntity("16000", "16000"));
        rateL.add(new SingleSelectedEntity("22050", "22050"));
        rateL.add(new SingleSelectedEntity("24000", "24000"));
        rateL.add(new SingleSelectedEntity("44100", "44100"));
        rateL.add(new SingleSelectedEntity("48000", "48000"));

        bitL.add(new SingleSelectedEntity("32", "32"));
        bitL.add(new SingleSelectedEntity("128", "128"));
        bitL.add(new SingleSelectedEntity("192", "192"));
        bitL.add(new SingleSelectedEntity("256", "256"));
        bitL.add(new SingleSelectedEntity("320", "320"));

        // These four keys are exactly the formats for which startFfmpeg has a command template.
        formatL.add(new SingleSelectedEntity("mp3", "mp3"));
        formatL.add(new SingleSelectedEntity("aac", "aac"));
        formatL.add(new SingleSelectedEntity("wav", "wav"));
        formatL.add(new SingleSelectedEntity("m4a", "m4a"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vbv_activity_to_audio_2);
        // Sets up the immersive status bar with light (not dark) font.
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs the conversion and sends a single result string to the main thread. The output file
     * sits in the directory from MediaFileUtil.getMediaDirectory. Its name is the save name for
     * this title plus a timestamp, with the format key as extension, so picking mp3 gives a path
     * ending in ".mp3".
     */
    private void startFfmpeg() {
        builder.setTitle(getString(R.string.vbv_title_to_audio));
        dialog.show();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                try {
                    String parentPath = MediaFileUtil.getMediaDirectory(mContext, getString(R.string.file_name));
                    String outFilePath = parentPath + File.separator + VTBVvbStringUtils.getSaveFileName(getString(R.string.vbv_title_to_audio))
                            + VTBTimeUtils.currentDateParserLong() + "." + formatEn.getKey();//wav aac m4a mp3
                    String c;
                    // There is one command template per format, and the two %s placeholders take
                    // videoPath and outFilePath in that order. With the defaults, the wav line
                    // becomes "-ac 1 -ar 16000 -b:a 256k -f wav", which gives a mono file. The aac
                    // line adds -y so ffmpeg overwrites an existing output. The m4a line leaves
                    // the codec choice to ffmpeg.
                    if(formatEn.getKey().equals("wav")){
                        c = "ffmpeg -i %s -ac 1 -ar "+rateEn.getKey()+" -b:a "+bitEn.getKey()+"k -f wav %s";
                    } else if(formatEn.getKey().equals("mp3")){
                        c = "ffmpeg -i %s -f mp3 -acodec libmp3lame -ar "+rateEn.getKey()+" -b:a "+bitEn.getKey()+"k %s";
                    } else if(formatEn.getKey().equals("aac")){
                        c = "ffmpeg -i %s -acodec aac -strict experimental -ar "+rateEn.getKey()+" -b:a "+bitEn.getKey()+"k -y %s";
                    } else if(formatEn.getKey().equals("m4a")){
                        c = "ffmpeg -i %s -ar "+rateEn.getKey()+" -b:a "+bitEn.getKey()+"k %s";
                    } else {
                        // Any key other than these four leaves the command empty. formatL offers
                        // only the four handled keys.
                        c = "";
                    }
                    String[] cmd = VTBVvbStringUtils.getFFmpegCmd(c,
                            videoPath, outFilePath);
                    FFmpegHandler fFmpegHandler = new FFmpegHandler(null);
                    // A one-element array is used because the anonymous listener cannot assign a
                    // local variable. It starts at -1, so a run whose onEnd never reports counts
                    // as failed.
                    final int[] resultCode = {-1};
                    // executeSync blocks this io thread until ffmpeg returns. The path is emitted
                    // afterwards only if onEnd reports success, so a failed run, such as a video
                    // without sound, is shown as failed.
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
                    // Any exception while building or running the command becomes the empty-string
                    // result rather than an Rx error. This way the subscriber below still
                    // dismisses the dialog and shows the failure toast.
                    emitter.onNext("");
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // The dialog is dismissed before either toast. On success the screen closes; on
                // failure it stays open with the same picks.
                dialog.dismiss();
                // The empty string is the failure signal set above for a failed run and in the
                // catch block.
                if (!StringUtils.isEmpty(s)) {
                    ToastHelper.show(getString(R.string.vbv_toast_warn_success_save));
                    Logger.logError("------------------", s);
                    finish();
                } else {
                    ToastHelper.show(String.format(
                            getString(R.string.vbv_toast_warn_error_04), getString(R.string.vbv_title_to_audio)));
                }
            }
        });
    }

   
    /**
     * Returns true for the back key, marking it as handled so it skips the superclass handling.
     * Every other key falls through to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
