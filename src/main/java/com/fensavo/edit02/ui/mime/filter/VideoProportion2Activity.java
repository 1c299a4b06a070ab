/*
 * Plays a chosen video on a TextureView through a MediaPlayer, lets the user pick an aspect ratio
 * that reshapes only the on-screen preview, and on save re-encodes the file with FFmpeg to a fixed
 * width and height. The path and key come in through startActivity's extras, and initView stores
 * them. The texture becoming available starts playVideo, and onPrepared then starts playback while
 * a one-second timer moves the seek bar. Saving asks for confirmation, runs startFfmpeg on an IO
 * thread, then records the new file and closes the activity. The back key is swallowed throughout.
 */
package com.fensavo.edit02.ui.mime.filter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.frank.ffmpeg.dialog.FFmepgProgressDialog;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.gyf.immersionbar.ImmersionBar;
import com.brarefen.common.utils.ToastUtils;
import com.brarefen.common.utils.LogUtils;
import com.brarefen.common.utils.FileUtils;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.base.WrapperBaseActivity;
import com.brarefen.common.widget.dialog.DialogUtil;
import com.brarefen.common.widget.dialog.ConfirmDialog;
import com.fensavo.edit02.R;
import com.fensavo.edit02.databinding.VbvActivityVideoProportion2Binding;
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
import java.util.concurrent.TimeUnit;

/**
 * The activity registers itself as the player's and the texture's listener, so the callbacks below
 * all arrive on this one object and share its fields.
 */
public class VideoProportion2Activity extends WrapperBaseActivity<VbvActivityVideoProportion2Binding, BasePresenter>
        implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnPreparedListener, TextureView.SurfaceTextureListener {

    /**
     * Created in playVideo and nulled by releaseMediaPlayer; the click handlers and the timer read
     * it.
     */
    private MediaPlayer mMediaPlayer;
    private String videoPath;
    private String mKey;
    /**
     * Wraps the current SurfaceTexture for the player; it is released when the texture is
     * destroyed or replaced.
     */
    private Surface surf;
    private TextureView mTextureView;
    private FFmepgProgressDialog dialog;
    private FFmepgProgressDialog.Builder builder;
    private boolean mIsVideoSizeKnown = false;
    /**
     * Set in onPrepared and cleared by doCleanUp.
     */
    private boolean mIsVideoReadyToBePlayed = false;
    /**
     * Holds only the progress-timer subscription, not the conversion; it is disposed before being
     * replaced and in onDestroy.
     */
    Disposable observable = null;
    /**
     * Used as both the initial delay and the period of the progress timer, in milliseconds.
     */
    private long preTime = 1000;
    /**
     * The extra names "videoPath" and "key" must match the ones read back in initView.
     */
    public static void startActivity(Context context, String videoPath,String key){
        Intent intent = new Intent(context,VideoProportion2Activity.class);
        intent.putExtra("videoPath",videoPath);
        intent.putExtra("key",key);
        context.startActivity(intent);
    }
    @Override
    public void bindEvent() {
        setRightImageOnClickListener();
        binding.setOnClickListener(this::onClickCallback);
        // Each option clones the current constraints of conVideo, sets the texture view's
        // dimension ratio and applies them back. r1 passes "", which clears the ratio so the view
        // falls back to its plain layout constraints. This changes the preview only; the saved
        // file's size is chosen again in startFfmpeg.
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.r1) {
                    ConstraintSet constraintSet = new ConstraintSet();
                    constraintSet.clone(binding.conVideo);
                    constraintSet.setDimensionRatio(R.id.texture_view, "");
                    constraintSet.applyTo(binding.conVideo);
                }else if (checkedId == R.id.r2){
                    ConstraintSet constraintSet = new ConstraintSet();
                    constraintSet.clone(binding.conVideo);
                    constraintSet.setDimensionRatio(R.id.texture_view, "1:1");
                    constraintSet.applyTo(binding.conVideo);
                }else if (checkedId == R.id.r3){
                    ConstraintSet constraintSet = new ConstraintSet();
                    constraintSet.clone(binding.conVideo);
                    constraintSet.setDimensionRatio(R.id.texture_view, "3:4");
                    constraintSet.applyTo(binding.conVideo);
                }else if (checkedId == R.id.r4){
                    ConstraintSet constraintSet = new ConstraintSet();
                    constraintSet.clone(binding.conVideo);
                    constraintSet.setDimensionRatio(R.id.texture_view, "4:3");
                    constraintSet.applyTo(binding.conVideo);
                }else if (checkedId == R.id.r5){
                    ConstraintSet constraintSet = new ConstraintSet();
                    constraintSet.clone(binding.conVideo);
                    constraintSet.setDimensionRatio(R.id.texture_view, "9:16");
                    constraintSet.applyTo(binding.conVideo);
                }else if (checkedId == R.id.r6){
                    ConstraintSet constraintSet = new ConstraintSet();
                    constraintSet.clone(binding.conVideo);
                    constraintSet.setDimensionRatio(R.id.texture_view, "16:9");
                    constraintSet.applyTo(binding.conVideo);
                }
            }
        });
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Seeks only when the thumb is released from a touch and a player exists. Progress is
            // in milliseconds because onPrepared sets the max to the duration: with a 60000 max,
            // releasing at the middle gives seekTo(30000).
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekBar.isPressed() && (mMediaPlayer != null)) {
                    int skbProgress = seekBar.getProgress();
                    mMediaPlayer.seekTo(skbProgress);
                }
            }
        });
    }

    @Override
    public void initView() {
        initToolBar(getString(R.string.vbv_title_proportion));
        setToolBarBg(null);
        getImageViewLeft().setImageResource(R.mipmap.vbv_ic_back_02);
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, R.color.colorWhiteFFF));
        showRightImage();
        getRightImageRight().setImageResource(R.mipmap.vbv_ic_save);
        // Read once here; playVideo and startFfmpeg both use videoPath, and mKey is passed on
        // after a successful save.
        videoPath = getIntent().getStringExtra("videoPath");
        mKey = getIntent().getStringExtra("key");
        // The builder and dialog are made once and reused by every save; builder.setProgress
        // updates the dialog while it is shown.
        builder = new FFmepgProgressDialog.Builder(mContext);
        dialog = builder.create();
        mTextureView = binding.textureView;
        // Registering the listener starts the chain: onSurfaceTextureAvailable, then playVideo,
        // then onPrepared.
        mTextureView.setSurfaceTextureListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        int viewId = view.getId();
        // Play and pause swap which of the two icons is visible, so only the button for the next
        // action shows.
        if (viewId == R.id.ic_play) {
            mMediaPlayer.start();
            binding.icPlay.setVisibility(View.GONE);
            binding.icPause.setVisibility(View.VISIBLE);
        }else if (viewId == R.id.ic_pause) {
            binding.icPause.setVisibility(View.GONE);
            binding.icPlay.setVisibility(View.VISIBLE);
            mMediaPlayer.pause();
        } else if (viewId == R.id.iv_title_right) {
            if (binding.r1.isChecked()){
                ToastUtils.show(getString(R.string.vbv_toast_10));
            }else {
                DialogUtil.showConfirmDialog(mContext, "", getString(R.string.vbv_toast_warn_01),
                        new ConfirmDialog.OnDialogClickListener() {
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
    }

    /**
     * Resets the icons, the time label and the seek bar to the start once playback ends; the timer
     * stops updating them because the player is no longer playing.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        binding.icPause.setVisibility(View.GONE);
        binding.icPlay.setVisibility(View.VISIBLE);
        binding.spend.setText("00:00");
        binding.seekBar.setProgress(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vbv_activity_video_proportion_2);
        // Status-bar icons are drawn light, to suit the dark toolbar set up in initView.
        ImmersionBar.with(this)
                .statusBarDarkFont(false).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released and the timer disposed, so no later tick touches a released
        // player or the binding.
        releaseMediaPlayer();
        doCleanUp();
        if (observable != null){
            observable.dispose();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses are consumed, including while a conversion is running; every other key gets
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//屏蔽返回键
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // getDuration is in milliseconds, so the seek bar's range and the timer's progress values
        // share one unit.
        int videoDuration = mp.getDuration();
        binding.seekBar.setMax(videoDuration);
        String time = VTBVvbStringUtils.getFileDurationStr(videoDuration);
        binding.duration.setText(time);
        mIsVideoReadyToBePlayed = true;
        if (mIsVideoReadyToBePlayed) {
            startVideoPlayback();
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // The width and height are not needed; the Surface takes its size from the texture.
        playVideo(surface);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // The player and the Surface drawing into the texture are released here; returning true
        // lets the TextureView release the SurfaceTexture itself.
        releaseMediaPlayer();
        if (this.surf != null) {
            this.surf.release();
            this.surf = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {

    }

    private void doCleanUp() {
        mIsVideoReadyToBePlayed = false;
        mIsVideoSizeKnown = false;
    }

    @SuppressLint("NewApi")
    private void playVideo(SurfaceTexture surf) {
        // Clearing the flags first means a fresh player starts as not prepared.
        doCleanUp();
        // A player made for an earlier texture is released before the new one.
        releaseMediaPlayer();
        String playAddress = videoPath;
        try {
            mMediaPlayer = new MediaPlayer();
            // The player reads the file straight from the path passed in the extras.
            mMediaPlayer.setDataSource(playAddress);
            // The Surface wraps the texture passed in; one made for an earlier texture is released.
            if (this.surf != null)
                this.surf.release();
            this.surf = new Surface(surf);
            mMediaPlayer.setSurface(this.surf);
            // prepareAsync returns at once, and its callbacks reach this activity on the main
            // thread. They cannot arrive before this method returns, so attaching the listeners
            // afterwards still catches onPrepared.
            mMediaPlayer.prepareAsync();
            mMediaPlayer.setOnBufferingUpdateListener(this);
            mMediaPlayer.setOnCompletionListener(this);
            mMediaPlayer.setOnPreparedListener(this);
            // Volume keys adjust the media stream while this screen is showing.
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            binding.icPause.setVisibility(View.GONE);
            binding.icPlay.setVisibility(View.VISIBLE);
            binding.seekBar.setMin(0);
            binding.seekBar.setProgress(0);
            // The timer is restarted for the new player, disposing any earlier one.
            setObservable();
        } catch (Exception e) {
        }
    }

    private void releaseMediaPlayer() {
        // Nulling after release makes repeated calls harmless. It is called from onDestroy, from
        // texture destruction and before each new player.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    private void setObservable(){
        if (observable != null) {
            observable.dispose();
            observable = null;
        }
        // Each tick is delivered on the main thread and updates the views only while the player is
        // playing, so a paused video leaves the bar where it is. At position 65000 the bar gets
        // progress 65000 and the label gets getFileDurationStr(65000).
        observable = Observable.interval(preTime, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                               @Override
                               public void accept(Long aLong) throws Throwable { //实现子Consumer接口
                                   if (mMediaPlayer!=null) {
                                       if (mMediaPlayer.isPlaying()) {
                                           LogUtils.d("------------------------", "Observable==" + mMediaPlayer.getCurrentPosition());
                                           binding.seekBar.setProgress(mMediaPlayer.getCurrentPosition());
                                           binding.spend.setText(VTBVvbStringUtils.getFileDurationStr(mMediaPlayer.getCurrentPosition()));
                                       }
                                   }
                               }
                           }
                );
    }

    private void startVideoPlayback() {
        // Called from onPrepared, so playback begins on its own as soon as the file is ready.
        mMediaPlayer.start();
        binding.icPlay.setVisibility(View.GONE);
        binding.icPause.setVisibility(View.VISIBLE);
    }

    private void startFfmpeg() {
        builder.setTitle(getString(R.string.vbv_title_proportion));
        // The dialog is shown before the background work starts, and the subscriber dismisses it
        // whatever the outcome.
        dialog.show();
        // The conversion runs on an IO thread and always emits exactly one string: the output path
        // once executeSync returns with result code 0, or "" if the run fails or anything throws.
        // The subscriber below treats "" as failure.
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            try {
                String fileDir = FileUtils.getBaseFilePath(mContext, getString(R.string.file_name));
                // The output path is the app's base folder, plus a save name built from the screen
                // title, plus the result of currentDateParserLong, with ".mp4" appended.
                String file = fileDir + File.separator + VTBVvbStringUtils.getSaveFileName(getString(R.string.vbv_title_proportion)) + VTBTimeUtils.currentDateParserLong() + ".mp4";;
                String str = "";
                // The checked option sets the width and height, written with '*', that fill the
                // scale argument: r5 gives "1080*1920", r6 gives "1920*1080". r1 leaves "", but
                // the save click never reaches here with r1 checked.
                int checkedRadioButtonId = binding.radioGroup.getCheckedRadioButtonId();
                if (checkedRadioButtonId == R.id.r1) {
                    str = "";
                }else if (checkedRadioButtonId == R.id.r2){
                    str ="800*800";
                }else if (checkedRadioButtonId == R.id.r3){

                    str = "600*800";
                }else if (checkedRadioButtonId == R.id.r4){
                    str = "1280*960";
                }else if (checkedRadioButtonId == R.id.r5){
                    str = "1080*1920";
                }else if (checkedRadioButtonId == R.id.r6){
                    str = "1920*1080";
                }
                // A one-element array lets the anonymous listener store the result code, because a
                // plain local cannot be reassigned from inside it. The value is read right after
                // executeSync returns, so it relies on onEnd having run by then.
                FFmpegHandler handler = new FFmpegHandler(null);
                final int[] result = {-1};
                /*                                                                                                    视频  比例  保存  */
                handler.executeSync(VTBVvbStringUtils.getFFmpegCmd("ffmpeg -y -threads 5 -i %s -y -vf scale=%s %s", videoPath, str, file), new OnHandleListener() {
                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onEnd(int resultCode, @NonNull String resultMsg) {
                        LogUtils.d("--------------------","onEnd");
                        result[0] = resultCode;

                    }

                    @Override
                    public void onMsg(@NonNull String msg) {

                    }

                    @Override
                    public void onProgress(int progress, int progressTime) {
                        LogUtils.d("--------------------", progress+"onProgress"+ progressTime);
                        // Progress arrives on the conversion thread, so the dialog update is
                        // posted to the UI thread.
                        mContext.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                builder.setProgress(progress);
                            }
                        });
                    }
                });

                emitter.onNext(result[0] == 0 ? file : "");
            } catch (Exception e) {
                e.printStackTrace();
                emitter.onNext("");
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String file) throws Exception {
                        dialog.dismiss();
                        if (!StringUtils.isEmpty(file)) {
                            ToastUtils.show(getString(R.string.vbv_toast_warn_success_save));
                            LogUtils.d("------------------", file);
                            FileUtils.scanFile(mContext, file);
                            VTBVvbStringUtils.insert(mContext,mKey,file);
                            finish();
                        } else {
                            ToastUtils.show(String.format(getString(R.string.vbv_toast_warn_error_04),getString(R.string.vbv_title_proportion)));

                        }
                    }
        });

    }
}
