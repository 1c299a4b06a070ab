/*
 * Lets the user pick compression settings for a local video and writes a compressed MP4 copy of
 * it. initView reads the video path and key from the launch intent and reads the source width,
 * height and bitrate from the file's metadata. onCheckedChanged stores the radio choices in mode,
 * compression and rat. Tapping the save icon asks for confirmation; startFfmpeg then runs
 * VideoProcessor on an io thread and shows progress in a dialog. On the main thread it saves the
 * result to the album, records it under the key and closes the screen, and it needs initView to
 * have run first, since initView creates the dialog and sets the source values.
 */
package com.fensavo.edit02.ui.mime.filter;

import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.frank.ffmpeg.dialog.FFmepgProgressDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.hw.videoprocessor.VideoProcessor;
import com.hw.videoprocessor.util.VideoProgressListener;
import com.brarefen.common.utils.ToastHelper;
import com.brarefen.common.utils.Logger;
import com.brarefen.common.utils.MediaFileUtil;
import com.brarefen.common.base.BaseViewModel;
import com.brarefen.common.base.WrapperBaseActivity;
import com.brarefen.common.widget.dialog.ConfirmDialog;
import com.brarefen.common.widget.dialog.DialogCallbacks;
import com.fensavo.edit02.R;
import com.fensavo.edit02.databinding.VbvActivityVideoCompress2Binding;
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

public class CompressVideo2Activity extends WrapperBaseActivity<VbvActivityVideoCompress2Binding, BaseViewModel> implements RadioGroup.OnCheckedChangeListener {

    /**
     * Launches this screen with the source path and a key; initView reads both back under the same
     * extra names, and the key is later passed with the output path to VTBVvbStringUtils.insert.
     */
    public static void startActivity(Context mContext, String videoPath,String key) {
        Intent intent = new Intent(mContext, CompressVideo2Activity.class);
        intent.putExtra("videoPath", videoPath);
        intent.putExtra("key", key);
        mContext.startActivity(intent);
    }

    /**
     * The dialog is created from this builder in initView; startFfmpeg keeps setting the title and
     * progress through the builder after the dialog exists.
     */
    private FFmepgProgressDialog dialog;
    private FFmepgProgressDialog.Builder builder;
    private String videoPath;
    private boolean isVideoPlaying;
    private String[] rbs, rbs2, rbs3;
    private String mKey;
    /**
     * Source width, height and bitrate, all filled in initView and read by startFfmpeg.
     */
    private int width, height, ratio = 60;
    /**
     * Radio choices: mode 1 to 3 are the bitrate presets and 4 is custom; compression is a target
     * height, or 1 to keep the source's; rat is an index that startFfmpeg turns into a frame rate.
     * Each default is the value set by the first button of its group.
     */
    private int mode = 1, compression = 1, rat = 1;

    /**
     * Sends one string from the io thread to the main thread: the output path when processing
     * returned without throwing, otherwise an empty string. This also covers a failure while
     * building the output path, and the subscriber tells success from failure only by that
     * emptiness.
     */
    private void startFfmpeg() {
        builder.setTitle(getString(R.string.vbv_title_compress));
        dialog.show();
        Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        try {
                            String dirPath = MediaFileUtil.getMediaDirectory(mContext, getString(R.string.file_name));
                            String path = dirPath + File.separator + VTBVvbStringUtils.getSaveFileName(getString(R.string.vbv_title_compress)) + VTBTimeUtils.currentDateParserLong() + ".mp4";
                            boolean flag = true;
                            long videoFileSize;
                            // Set just before processing, so the elapsed time logged below covers
                            // only the job itself.
                            long beginStamp=0;
                            try {
                                beginStamp = System.currentTimeMillis();
                                // Low, medium and high compression keep 3/4, 1/2 and 1/4 of the
                                // source bitrate at the source size. The custom mode keeps the
                                // bitrate and takes the chosen height (the width keeps the source's
                                // shape, rounded to even) and frame rate; "原始" keeps the source's.
                                boolean custom = mode == 4;
                                // Bitrate for modes 1 to 3 is ratio / 4 * (4 - mode) in integer
                                // math, dividing first: a 2000003 bps source gives 500000 * 3 =
                                // 1500000 for mode 1 and 500000 for mode 3. In custom mode the
                                // frame rate is (rat - 1) * 30, so rat 3 gives 60 and rat 1 gives
                                // 0.
                                int outHeight = custom && compression != 1 ? compression : height;
                                // Example: a 1280 x 720 source in custom mode with 480 chosen
                                // gives round(1280 * 480 / 720 / 2) * 2 = round(426.67) * 2 = 854,
                                // so 854 x 480. Any preset mode, or the keep value 1, leaves 1280
                                // x 720.
                                int outWidth = outHeight == height ? width : Math.round(width * (float) outHeight / height / 2) * 2;
                                // The chained calls pass the source path, the output path, a
                                // progress listener, the bitrate, width, height and frame rate
                                // (0 keeps the source's). The final call runs the job on this io
                                // thread and returns once it ends.
                                VideoProcessor.processor(mContext).input(videoPath).output(path).progressListener(new VideoProgressListener() {
                                    @Override
                                    public void onProgress(float progress) {
                                        // The job runs on the io thread, so each progress value is
                                        // posted to the UI thread before the dialog is updated.
                                        mContext.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                builder.setProgress(Math.round(progress));
                                            }
                                        });
                                    }
                                }).bitrate(custom ? ratio : ratio / 4 * (4 - mode)).outWidth(outWidth).outHeight(outHeight)
                                        .frameRate(custom && rat != 1 ? (rat - 1) * 30 : 0).process();
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Marks failure so that the empty string is emitted instead of a
                                // path to a file the processor may not have finished.
                                flag = false;
                            }

                            if (flag) {
                                // Elapsed seconds and both file sizes are logged with integer
                                // division, so a file under 1 MB shows as 0MB; these logs do not
                                // affect the result.
                                Log.e("aaa","压缩耗时："+(System.currentTimeMillis()-beginStamp)/1000+"秒");
                                videoFileSize = new File(path).length();
                                Log.e("aaa","视频压缩后大小："+videoFileSize /1024 / 1024+"MB");
                                videoFileSize = new File(videoPath).length();
                                Log.e("aaa","视频大小："+videoFileSize /1024 / 1024+"MB");

                                emitter.onNext(path);
                            } else {
                                emitter.onNext("");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            // Reached when building the output path throws, for example if the
                            // media directory lookup fails; the empty string leads to the error
                            // toast.
                            emitter.onNext("");
                        }
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String path) throws Exception {
                        // Dismissed first on both outcomes, so the dialog never stays up after the
                        // job ends.
                        dialog.dismiss();
                        if (!StringUtils.isEmpty(path)) {
                            ToastHelper.show(getString(R.string.vbv_toast_warn_success_save));
                            Logger.logError("------------------", path);
                            // On success the file goes to saveVideoToAlbum and is recorded under
                            // the launch key before the screen closes. On failure the screen stays
                            // open, so the user can change the settings and try again.
                            MediaFileUtil.saveVideoToAlbum(mContext, path);
                            VTBVvbStringUtils.insert(mContext, mKey, path);
                            finish();
                        } else {
                            ToastHelper.show(String.format(getString(R.string.vbv_toast_warn_error_04), getString(R.string.vbv_title_compress)));
                        }
                    }
                });
    }

    @Override
    public void bindEvent() {
        setRightImageOnClickListener();
        binding.setOnClickListener(this::onClickCallback);
        binding.group01.setOnCheckedChangeListener(this);
        binding.group02.setOnCheckedChangeListener(this);
        binding.group03.setOnCheckedChangeListener(this);
    }

    @Override
    public void initView() {
        // The resolution and frame-rate groups both start with the vbv_menu_09 label, which
        // onCheckedChanged maps to the keep value 1.
        rbs = new String[]{getString(R.string.vbv_menu_05), getString(R.string.vbv_menu_06), getString(R.string.vbv_menu_07), getString(R.string.vbv_menu_08)};
        rbs2 = new String[]{getString(R.string.vbv_menu_09), "480P", "720", "1080"};
        rbs3 = new String[]{getString(R.string.vbv_menu_09), "30", "60", "90"};

        initToolBar(getString(R.string.vbv_title_compress));
        setToolBarBg(null);
        getImageViewLeft().setImageResource(R.mipmap.vbv_ic_back_02);
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, R.color.colorWhiteFFF));
        showRightImage();
        getRightImageRight().setImageResource(R.mipmap.vbv_ic_save);

        videoPath = getIntent().getStringExtra("videoPath");
        mKey= getIntent().getStringExtra("key");
        builder = new FFmepgProgressDialog.Builder(mContext);
        dialog = builder.create();

        binding.videoView.setVideoPath(videoPath);
        binding.videoProgress.setVideoView(binding.videoView);

        binding.radio01.setText(rbs[0]);
        binding.radio02.setText(rbs[1]);
        binding.radio03.setText(rbs[2]);
        binding.radio04.setText(rbs[3]);
        binding.radio05.setText(rbs2[0]);
        binding.radio06.setText(rbs2[1]);
        binding.radio07.setText(rbs2[2]);
        binding.radio08.setText(rbs2[3]);
        binding.radio09.setText(rbs3[0]);
        binding.radio10.setText(rbs3[1]);
        binding.radio11.setText(rbs3[2]);
        binding.radio12.setText(rbs3[3]);

        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        retr.setDataSource(videoPath);// videoPath 本地视频的路径
        // These three parsed values are the base that startFfmpeg uses for the output size and
        // bitrate.
        width = Integer.parseInt(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));// 宽
        height = Integer.parseInt(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));// 高
        // This overwrites the default of 60; the chosen mode scales it, or keeps it in the custom
        // mode.
        ratio = Integer.parseInt(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));// 码率
        try {
            // release declares IOException, so it is caught; the values have already been read, so
            // a failure here is only logged.
            retr.release();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Shows the source file size and its width * height next to the choices.
        binding.tvSize.setText(VTBVvbStringUtils.formetFileSize(new File(videoPath).length()));
        binding.tvRatio.setText(width + " * " + height);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only the custom mode shows clMore. Switching back to a preset hides it but keeps
        // compression and rat; startFfmpeg ignores them because it reads them only when mode is 4.
        if (checkedId == R.id.radio01) {
            binding.clMore.setVisibility(View.GONE);
            mode = 1;
        } else if (checkedId == R.id.radio02) {
            binding.clMore.setVisibility(View.GONE);
            mode = 2;
        } else if (checkedId == R.id.radio03) {
            binding.clMore.setVisibility(View.GONE);
            mode = 3;
        } else if (checkedId == R.id.radio04) {
            binding.clMore.setVisibility(View.VISIBLE);
            mode = 4;
        } else if (checkedId == R.id.radio05) {
            // 1 means keep the source height; 480, 720 and 1080 are used directly as output
            // heights.
            compression = 1;
        } else if (checkedId == R.id.radio06) {
            compression = 480;
        } else if (checkedId == R.id.radio07) {
            compression = 720;
        } else if (checkedId == R.id.radio08) {
            compression = 1080;
        } else if (checkedId == R.id.radio09) {
            // rat 1 becomes frame rate 0, which keeps the source rate; 2, 3 and 4 become 30, 60
            // and 90 fps in startFfmpeg.
            rat = 1;
        } else if (checkedId == R.id.radio10) {
            rat = 2;
        } else if (checkedId == R.id.radio11) {
            rat = 3;
        } else if (checkedId == R.id.radio12) {
            rat = 4;
        }
    }

    @Override
    public void onClickCallback(View view) {
        // Only the save icon reacts here. Compression starts after the user confirms, and
        // cancelling changes nothing.
        if (view.getId() == R.id.iv_title_right) {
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vbv_activity_video_compress_2);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is swallowed on this screen
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        // Every key other than back keeps its default handling.
        return super.onKeyDown(keyCode, event);
    }

}
