/*
 * Lets the user place stickers over a video and bakes them into a new video file. A MediaPlayer
 * renders the video into a GL surface view, and a one-second ticker keeps the seek bar and elapsed
 * time in step while it plays. Tapping a sticker in the five-column palette drops a draggable view
 * onto the sticker layer; releasing it over the delete hint removes it. Saving snapshots that
 * layer to a PNG scaled by the video-to-screen ratios set when the player is prepared, then has
 * ffmpeg overlay it on the source video on an io thread. On success the result goes to the album
 * and the activity finishes.
 */
package com.fensavo.edit02.ui.mime.doodle;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.example.videoedit.utils.DisplayUtils;
import com.example.videoedit.utils.TimeStampUtils;
import com.example.videoedit.view.TouchView;
import com.frank.ffmpeg.dialog.FFmepgProgressDialog;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.brarefen.basecore.CoreHelper;
import com.brarefen.common.utils.ToastHelper;
import com.brarefen.common.utils.Logger;
import com.brarefen.common.utils.MediaFileUtil;
import com.brarefen.common.base.BaseViewModel;
import com.brarefen.common.base.WrapperBaseActivity;
import com.brarefen.common.widget.dialog.ConfirmDialog;
import com.brarefen.common.widget.dialog.DialogCallbacks;
import com.fensavo.edit02.R;
import com.fensavo.edit02.databinding.VbvActivityEmoji2Binding;
import com.fensavo.edit02.utils.VTBVvbStringUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

import wseemann.media.FFmpegMediaMetadataRetriever;

public class Emoji2Activity extends WrapperBaseActivity<VbvActivityEmoji2Binding, BaseViewModel> {

    /**
     * Created in initMediaPlayer once the surface texture exists, and released and nulled in
     * onDestroy; every other method null-checks it before use.
     */
    private MediaPlayer mMediaPlayer;

    /**
     * mVideoPath is both the file the player shows and the first ffmpeg input; both values come
     * from the launching intent in initView.
     */
    private String mVideoPath,mKey;
    /**
     * Built from builder in initView, so addTags must not run before initView; builder is kept so
     * the title and progress can be changed while the dialog is shown.
     */
    private FFmepgProgressDialog dialog;
    private FFmepgProgressDialog.Builder builder;
    /**
     * Replaced with a new handler on every save.
     */
    private FFmpegHandler ffmpegHandler;

    /**
     * The key is stored as "key" and later passed to VTBVvbStringUtils.insert along with the saved
     * video path.
     */
    public static void startActivity(Context mContext, String path, String key) {
        Intent intent = new Intent(mContext, Emoji2Activity.class);
        // These extra names must match the ones read back in initView.
        intent.putExtra("videoPath", path);
        intent.putExtra("key", key);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vbv_activity_emoji_2);
    }

    @Override
    public void onClickCallback(View v) {
        // Both icons go to playPause, which chooses start or pause from the player's state rather
        // than from which icon was tapped.
        int id = v.getId();
        if (id == R.id.ic_play) {
            playPause();
        } else if (id == R.id.ic_pause) {
            playPause();
        } else if (id == R.id.iv_title_right) {
            // The save action asks for confirmation first; cancel leaves the screen unchanged.
            ConfirmDialog.show(mContext, "", getString(R.string.vbv_toast_warn_01), new DialogCallbacks.ConfirmCallback() {
                @Override
                public void confirm() {
                    // addTags only runs once performAction calls back onComplete; if that callback
                    // never comes, nothing is saved.
                    CoreHelper.getInstance().performAction(Emoji2Activity.this, new CoreHelper.Callback() {
                        @Override
                        public void onComplete() {
                            addTags();
                        }
                    });
                }

                @Override
                public void cancel() {
                }
            });
        }
    }

    /**
     * Shows the progress dialog, then does the export on an io thread and handles the outcome on
     * the main thread. The PNG and the mp4 go to the same media directory.
     */
    private void addTags() {
        builder.setTitle(getString(R.string.vbv_title_sticker));
        dialog.show();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                try {
                    String path = MediaFileUtil.getMediaDirectory(mContext, getString(R.string.file_name));

                    String fileName = path + File.separator + System.currentTimeMillis() + ".png";

                    // The snapshot holds every sticker currently on rlTuya at on-screen size.
                    Bitmap bitmap = ConvertUtils.view2Bitmap(binding.rlTuya);
                    // hei and wei are the video-to-surface size ratios set in onPrepared; they
                    // stay 0 until that callback has run.
                    bitmap = VTBVvbStringUtils.small(bitmap, hei, wei);
                    ImageUtils.save(bitmap, fileName, Bitmap.CompressFormat.PNG);

                    String v_path = path + File.separator + VTBVvbStringUtils.getSaveFileName(getString(R.string.vbv_title_sticker)) + TimeStampUtils.currentTimeStamp() + ".mp4";

                    // overlay=0:0 pins the PNG to the video's top-left corner, so it lines up with
                    // the frame only when the PNG has been brought to the video's size.
                    String[] cmd = VTBVvbStringUtils.getFFmpegCmd("ffmpeg -y -threads 5 -i %s -i %s -filter_complex overlay=0:0 -preset superfast %s", mVideoPath, fileName, v_path);

                    ffmpegHandler = new FFmpegHandler(null);
                    // A one-element array lets the anonymous listener write a result; if onEnd is
                    // never called, -1 remains and the save is treated as failed.
                    final int[] resultCode = {-1};
                    // This runs synchronously on the io thread, so v_path is emitted only after
                    // ffmpeg returns.
                    ffmpegHandler.executeSync(cmd, new OnHandleListener() {
                        @Override
                        public void onBegin() {

                        }

                        @Override
                        public void onMsg(@NonNull String msg) {

                        }

                        @Override
                        public void onProgress(int progress, int progressMax) {
                            Logger.logError("--------------------", progress + "onProgress" + progressMax);
                            // Progress callbacks arrive off the main thread, so the dialog update
                            // is posted to the UI thread.
                            mContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    builder.setProgress(progress);
                                }
                            });

                        }

                        @Override
                        public void onEnd(int err, @NonNull String errMsg) {
                            Logger.logError("--------------------", "onEnd");
                            resultCode[0] = err;
                        }
                    });
                    // An empty string is the failure signal the subscriber checks; a failed
                    // ffmpeg run gives it. A non-empty path means the save is reported as
                    // successful and the activity is closed.
                    emitter.onNext(resultCode[0] == 0 ? v_path : "");
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onNext("");
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String path) throws Exception {
                // The dialog is dismissed on both success and failure before the outcome is
                // reported.
                dialog.dismiss();
                if (!StringUtils.isEmpty(path)) {
                    ToastHelper.show(getString(R.string.vbv_toast_warn_success_save));
                    Logger.logError("------------------", path);
                    // The result is added to the album and recorded under mKey before the activity
                    // closes.
                    MediaFileUtil.saveVideoToAlbum(mContext, path);
                    VTBVvbStringUtils.insert(mContext, mKey, path);
                    finish();
                } else {
                    ToastHelper.show(String.format(getString(R.string.vbv_toast_warn_error_04), getString(R.string.vbv_title_sticker)));
                }
            }
        });
    }

    @Override
    public void initView() {
        initToolBar(getString(R.string.vbv_title_sticker));
        setToolBarBg(null);
        getImageViewLeft().setImageResource(R.mipmap.vbv_ic_back_02);
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, R.color.colorWhiteFFF));
        showRightImage();
        getRightImageRight().setImageResource(R.mipmap.vbv_ic_save);


        // Must be read before the surface view calls back, because initMediaPlayer uses mVideoPath
        // straight away.
        mVideoPath = getIntent().getStringExtra("videoPath");
        mKey = getIntent().getStringExtra("key");


        // The player is only created when the surface view hands over its texture, so mMediaPlayer
        // may still be null while the first clicks arrive.
        binding.glsurfaceview.init(surfaceTexture -> initMediaPlayer(surfaceTexture));


        // The dialog must come from this builder so that setTitle and setProgress in addTags
        // change the dialog that is shown.
        builder = new FFmepgProgressDialog.Builder(mContext);
        dialog = builder.create();


        initExpression();

        CoreHelper.getInstance().attach(this);
    }

    /**
     * Lays out the palette as a grid five cells wide, each cell a fifth of the screen wide and
     * dp50 high. With a 1080 px screen, sticker 7 sits at x = 2 * 1080 / 5 = 432 in the second
     * row; the 16 stickers fill three rows and one cell of a fourth.
     */
    private void initExpression() {
        int dp50 = (int) getResources().getDimension(com.example.videoedit.R.dimen.dp50);
        int dp5 = (int) getResources().getDimension(com.example.videoedit.R.dimen.dp5);
        for (int i = 0; i < expressions.length; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setPadding(dp5, dp5, dp5, dp5);
            int resource = expressions[i];
            imageView.setImageResource(resource);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(mContext.getWindowManager().getDefaultDisplay().getWidth() / 5, dp50));

            // Evaluated left to right as ((i % 5) * width) / 5 in integers, so multiplication
            // comes before the division and no column width is lost to early truncation.
            imageView.setX((i % 5 * mContext.getWindowManager().getDefaultDisplay().getWidth() / 5));
            imageView.setY((i / 5 * dp50));

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each click adds a new sticker view, so tapping the same image twice gives
                    // two independent copies.
                    addExpressionToWindow(resource);
                }
            });
            binding.llSt.addView(imageView);
        }

    }


    /**
     * 添加贴纸
     *
     * @param resource 资源id
     */
    private void addExpressionToWindow(int resource) {
        // Each sticker is a 100 dp TouchView centred in rlTuya. Its vertical limit ends at the top
        // of the delete hint, so dragging it down past that edge counts as out of limits.
        TouchView imageView = new TouchView(this);

        imageView.setBackgroundResource(resource);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DisplayUtils.dpToPx(100), DisplayUtils.dpToPx(100));
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageView.setLayoutParams(layoutParams);
        imageView.setLimitsX(0, mContext.getWindowManager().getDefaultDisplay().getWidth());
        // getTop is read once when the sticker is added, so the limit follows the hint's position
        // at that moment.
        imageView.setLimitsY(0, binding.tvHintDelete.getTop());
        imageView.setOnLimitsListener(new TouchView.OnLimitsListener() {
            @Override
            public void onOutLimits(float x, float y) {
                // Red tells the user that letting go now deletes the sticker; moving back inside
                // the limits turns the hint white again.
                binding.tvHintDelete.setTextColor(Color.RED);
            }

            @Override
            public void onInnerLimits(float x, float y) {
                binding.tvHintDelete.setTextColor(Color.WHITE);
            }
        });

        imageView.setOnTouchListener(new TouchView.TouchListener() {
            /**
             * 按下
             *
             * @param v     对象
             * @param event 事件
             */
            @Override
            public void onDown(TouchView v, MotionEvent event) {
            }

            /**
             * 抬起
             *
             * @param v     对象
             * @param event 事件
             */
            @Override
            public void onUp(TouchView v, MotionEvent event) {
                // The hint is hidden on every release, whether or not the sticker is removed.
                binding.tvHintDelete.setVisibility(View.INVISIBLE);
                //是否被边界限制了
                if (v.isOutLimits()) {
                    //如果在底部的删除区域抬起则删除这个View
                    binding.rlTuya.removeView(v);
                }
            }

            /**
             * 移动
             *
             * @param v     对象
             * @param event 事件
             */
            @Override
            public void onMove(TouchView v, MotionEvent event) {
                // The hint is only shown while a sticker is being dragged.
                binding.tvHintDelete.setVisibility(View.VISIBLE);
            }
        });

        binding.rlTuya.addView(imageView);

    }


    /**
     * 初始化MediaPlayer
     */
    private void initMediaPlayer(SurfaceTexture surfaceTexture) {
        // Sets the data source and surface, reads the stored dimensions, registers the listeners,
        // starts the ticker, prepares synchronously and then starts playback. Any exception stops
        // setup at that step and is only printed.
        mMediaPlayer = new MediaPlayer();

        try {
            mMediaPlayer.setDataSource(mVideoPath);
            Surface s = new Surface(surfaceTexture);
            mMediaPlayer.setSurface(s);
            s.release();

            binding.icPause.setVisibility(View.GONE);
            binding.icPlay.setVisibility(View.VISIBLE);
            binding.seekBar.setProgress(0);

            // These metadata dimensions, not the player's, are the ones later used to work out the
            // save ratios.
            FFmpegMediaMetadataRetriever retriever = new FFmpegMediaMetadataRetriever();
            retriever.setDataSource(new File(mVideoPath).getAbsolutePath());
            // A video turned by 90 or 270 degrees plays, and is exported by ffmpeg, upright, so
            // its stored width and height swap places.
            boolean turned = Integer.valueOf(retriever.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)) % 180 != 0;
            int videoWidth = Integer.valueOf(retriever.extractMetadata(turned
                    ? FFmpegMediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT : FFmpegMediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int videoHeight = Integer.valueOf(retriever.extractMetadata(turned
                    ? FFmpegMediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH : FFmpegMediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            retriever.release();

            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    // The duration is in milliseconds and becomes the seek bar maximum, so the
                    // bar's progress is a playback position in ms.
                    int v = mediaPlayer.getDuration();
                    binding.seekBar.setMax(v);

                    String value = VTBVvbStringUtils.getFileDurationStr(v);
                    binding.duration.setText(value);

                    //调节视频的长宽比
                    ViewGroup.LayoutParams layoutParams = (binding.glsurfaceview.getLayoutParams());
                    int mVideoWidth = mediaPlayer.getVideoWidth();
                    int mVideoHeight = mediaPlayer.getVideoHeight();
                    // Fits the video inside the container while keeping its aspect ratio. A
                    // 1920x1080 video (1.78) in a 1080x1500 container (0.72) is wider, so it gets
                    // width 1080 and height (int) (1080 / 1.78) = 607; a taller video fills the
                    // height instead.
                    float videoProportion = (float) mVideoWidth / mVideoHeight;
                    int screenWidth = binding.layoutSurfaceView.getWidth();
                    int screenHeight = binding.layoutSurfaceView.getHeight();
                    float screenProportion = (float) screenWidth / screenHeight;
                    if (videoProportion > screenProportion) {
                        layoutParams.width = screenWidth;
                        layoutParams.height = (int) ((float) screenWidth / videoProportion);
                    } else {
                        layoutParams.width = (int) (videoProportion * (float) screenHeight);
                        layoutParams.height = screenHeight;
                    }
                    // In the 1920x1080 example this gives wei = 1920 / 1080 ≈ 1.78 and hei = 1080
                    // / 607 ≈ 1.78, which is how far the on-screen snapshot has to be enlarged.
                    wei = videoWidth / (1.0f * layoutParams.width);
                    hei = videoHeight / (1.0f * layoutParams.height);
                    binding.glsurfaceview.setLayoutParams(layoutParams);
                    Log.e("videoView", "videoWidth:" + mVideoWidth + ", videoHeight:" + mVideoHeight);
                }
            });
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    binding.icPause.setVisibility(View.GONE);
                    binding.icPlay.setVisibility(View.VISIBLE);

                    // Only the icons and progress display go back to the start here; the player
                    // itself is not seeked.
                    binding.spend.setText("00:00");
                    binding.seekBar.setProgress(0);
                }
            });


            // The ticker is started before prepare; until playback begins its ticks do nothing
            // because of the isPlaying check.
            setObservable();
            mMediaPlayer.prepare();

            videoStart();

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 视频播放与暂停
     */
    private void playPause() {
        // Does nothing until the surface has produced a player.
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                videoPause();
            } else {
                videoStart();
            }
        }
    }

    /**
     * 视频播放
     */
    private void videoStart() {
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
            binding.icPlay.setVisibility(View.GONE);
            binding.icPause.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 视频暂停
     */
    private void videoPause() {
        // The isPlaying check stops the icons from flipping when pause is requested on a player
        // that is not playing.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            binding.icPause.setVisibility(View.GONE);
            binding.icPlay.setVisibility(View.VISIBLE);
            mMediaPlayer.pause();
        }
    }

    private void setObservable() {
        // Disposing the earlier subscription first keeps only one ticker running when this is
        // called again.
        if (observable != null) {
            observable.dispose();
            observable = null;
        }

        // Ticks every preTime ms (1000) on the io scheduler and moves to the main thread to update
        // the views, so the displayed position lags playback by up to one second.
        observable = Observable.interval(preTime, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Throwable {
                        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                            binding.seekBar.setProgress(mMediaPlayer.getCurrentPosition());
                            binding.spend.setText(VTBVvbStringUtils.getFileDurationStr(mMediaPlayer.getCurrentPosition()));
                        }
                    }
                });
    }

    @Override
    public void bindEvent() {
        setRightImageOnClickListener();
        binding.setOnClickListener(this::onClickCallback);

        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only a drag released by the user seeks the player; progress set by the ticker
                // never reaches this method.
                if (seekBar.isPressed()) {
                    if (mMediaPlayer != null) {
                        int progress = seekBar.getProgress();
                        // Because the maximum is the duration in ms, the progress value can be
                        // given to seekTo directly.
                        mMediaPlayer.seekTo(progress);
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The player is nulled after release so a late tick or click sees null instead of a
        // released player.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        super.onDestroy();
        if (observable != null) {
            observable.dispose();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key means the hardware back button never closes this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Interval in milliseconds between seek bar refreshes.
     */
    private long preTime = 1000L;
    Disposable observable = null;

    /**
     * Palette order: sticker 16 is shown first, followed by 01 to 15.
     */
    private int[] expressions = {R.mipmap.vbv_ic_sticker_16,
            R.mipmap.vbv_ic_sticker_01,
            R.mipmap.vbv_ic_sticker_02,
            R.mipmap.vbv_ic_sticker_03,
            R.mipmap.vbv_ic_sticker_04,
            R.mipmap.vbv_ic_sticker_05,
            R.mipmap.vbv_ic_sticker_06,
            R.mipmap.vbv_ic_sticker_07,
            R.mipmap.vbv_ic_sticker_08,
            R.mipmap.vbv_ic_sticker_09,
            R.mipmap.vbv_ic_sticker_10,
            R.mipmap.vbv_ic_sticker_11,
            R.mipmap.vbv_ic_sticker_12,
            R.mipmap.vbv_ic_sticker_13,
            R.mipmap.vbv_ic_sticker_14,
            R.mipmap.vbv_ic_sticker_15
    };

    /**
     * Ratios of stored video height and width to the displayed surface height and width, written
     * in onPrepared and read when saving.
     */
    private float hei, wei;


}
