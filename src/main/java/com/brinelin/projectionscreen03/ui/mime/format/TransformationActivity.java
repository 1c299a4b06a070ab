/*
 * Lets the user preview an audio file and convert it to another format with ffmpeg. The file comes
 * from the "path" and "duration" intent extras, and the target comes from five choices in a popup.
 * After the user confirms, the conversion runs on an io thread while a wave loading dialog shows
 * progress. On success the output is recorded under "audio" and the screen finishes. A one-second
 * timer refreshes the seek bar and current time, gated by the shared isPlay flag. onDestroy
 * releases the player and disposes both subscriptions.
 */
package com.brinelin.projectionscreen03.ui.mime.format;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.brinelin.projectionscreen03.databinding.VbaActivityTransformationBinding;
import com.brinelin.projectionscreen03.dialog.WaveLoadingDialog;
import com.brinelin.projectionscreen03.utils.MediaPlayerUtil;
import com.brinelin.projectionscreen03.utils.VTBStringUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.brarefen.common.utils.Logger;
import com.brarefen.common.utils.MediaFileUtil;
import com.brarefen.common.utils.ToastHelper;
import com.brarefen.common.base.BaseViewModel;
import com.brarefen.common.base.WrapperBaseActivity;
import com.brarefen.common.baseUi.baseAdapter.ItemClickListener;
import com.brarefen.common.entitys.SingleSelectedEntity;
import com.brarefen.common.popup.SingleSelectPopup;
import com.brarefen.common.widget.dialog.ConfirmDialog;
import com.brarefen.common.widget.dialog.DialogCallbacks;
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
import java.util.concurrent.TimeUnit;

import vuiu.tumivtierb.flio.R;

/**
 * 格式转换
 */
public class TransformationActivity extends WrapperBaseActivity<VbaActivityTransformationBinding, BaseViewModel> {

    /**
     * Created with a null argument in initView; all playback and seeking go through it, and
     * onDestroy releases it.
     */
    private MediaPlayerUtil playerUtil;
    private String audioPath;
    /**
     * The screen's own record of whether playback is running. clickPlay and play set it, the
     * completion listener and onDestroy clear it, and the timer reads it to decide whether to
     * refresh progress.
     */
    private boolean isPlay;
    /**
     * Offered by the popup; each key is the lowercase extension passed to startTransformation and
     * each name is the label shown.
     */
    private List<SingleSelectedEntity> formatL;
    private SingleSelectPopup pop;
    /**
     * Current target format; it starts as the source file's own extension, so saving without
     * picking another hits the same-format warning in startTransformation.
     */
    private SingleSelectedEntity formatEn;
    /**
     * One-second progress timer subscription, kept so onDestroy can dispose it; the null check in
     * setObservable keeps a single timer.
     */
    Disposable observable = null;
    /**
     * Conversion subscription from startTransformation, disposed in onDestroy.
     */
    Disposable saveDisposable = null;
    WaveLoadingDialog mWaveLoadingDialog;

    @Override
    public void initView() {
        playerUtil = new MediaPlayerUtil(null);
        pop = new SingleSelectPopup(this);
        // The "path" extra must be present, since new File(audioPath) and the substring below
        // dereference it.
        audioPath = getIntent().getStringExtra("path");
        // Shown as passed in until onPrepared replaces it with the player's measured duration.
        String duration = getIntent().getStringExtra("duration");
        binding.tvDurationTotal.setText(duration);
        binding.tvName02.setText(new File(audioPath).getName());
        formatL = new ArrayList<>();
        formatL.add(new SingleSelectedEntity("wav", "WAV"));
        formatL.add(new SingleSelectedEntity("mp3", "MP3"));
        formatL.add(new SingleSelectedEntity("aac", "AAC"));
        formatL.add(new SingleSelectedEntity("flac", "FLAC"));
        formatL.add(new SingleSelectedEntity("m4a", "M4A"));
        // Text after the last dot, e.g. "/a/song.mp3" shows "mp3"; with no dot, lastIndexOf
        // returns -1, so the whole path is shown.
        binding.tv05.setText(audioPath.substring(audioPath.lastIndexOf(".")+1));
        // Key and name are both the raw extension, so this entity's key matches the input's suffix
        // in the endsWith check.
        formatEn = new SingleSelectedEntity(binding.tv05.getText().toString(), binding.tv05.getText().toString());
        setObservable();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vba_activity_transformation);
    }

    @Override
    public void bindEvent() {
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
                if (playerUtil != null) {
                    // Seeks only when the user releases the thumb. Progress uses the same units as
                    // getDuring, because onPrepared sets the bar's max from it.
                    playerUtil.curento(seekBar.getProgress());
                }
            }
        });
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_save) {
            clickSave();
        } else if (id == R.id.iv_play) {
            clickPlay();
        } else if (id == R.id.con_05) {
            clickSelectedFormat(v);
        }
    }

    private void clickSelectedFormat(View v) {
        // The current formatEn is passed so the popup knows the selection; the picked entity then
        // replaces it and its name updates the label.
        pop.show(v, formatL, formatEn, new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object object) {
                formatEn = (SingleSelectedEntity) object;
                binding.tv05.setText(formatEn.getName());
            }
        });
    }

    private void clickSave() {
        // Conversion starts only from confirm; cancel leaves everything unchanged.
        ConfirmDialog.show(mContext, "", "点击确定开始保存", new DialogCallbacks.ConfirmCallback() {
            @Override
            public void confirm() {
                TransformationActivity.this.startTransformation(audioPath, formatEn.getKey());
            }

            @Override
            public void cancel() {
            }
        });
    }

    /**
     * 格式转换
     */
    private void startTransformation(String input, String type) {
        // Compares the raw path suffix with the key before any dialog is shown. For example,
        // "a/song.wav" with "wav" warns and returns. The check is case-sensitive, so "SONG.WAV"
        // with "wav" proceeds.
        if (input.endsWith(type)) {
            ToastHelper.show(getString(R.string.vba_toast_warn_error_08));
            return;
        }
        showWaveLoadingDialog();
        saveDisposable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                try {
                    // Output goes to the "dearxy" media directory, named from getSaveFileName plus
                    // currentDateParserLong, with the chosen key as extension.
                    String path = MediaFileUtil.getMediaDirectory(mContext, "dearxy") + File.separator +
                            VTBVvbStringUtils.getSaveFileName(getString(R.string.vba_text_format_conversion)) +
                            VTBTimeUtils.currentDateParserLong() + "." + type;
                    // Each template has two %s placeholders, input first and output second,
                    // matching the order of input and path passed to getFFmpegCmd.
                    String cmd = "";
                    if (type.equals("wav")) {
                        cmd = "ffmpeg -i %s -f wav %s";
                    } else if (type.equals("mp3")) {
                        cmd = "ffmpeg -i %s -f mp3 -acodec libmp3lame %s";
                    } else if (type.equals("aac")) {
                        cmd = "ffmpeg -i %s -acodec aac -strict experimental -y %s";
                    } else if (type.equals("m4a")) {
                        cmd = "ffmpeg -i %s %s";
                    } else if (type.equals("flac")) {
                        cmd = "ffmpeg -i %s -acodec flac -compression_level 12 %s";
                    }
                    // Reached by a key outside the five templates; it emits "" so the subscriber
                    // reports failure.
                    if (StringUtils.isEmpty(cmd)) {
                        emitter.onNext("");
                        return;
                    }
                    String[] c = VTBVvbStringUtils.getFFmpegCmd(cmd, input, path);
                    FFmpegHandler ffmpegHandler = new FFmpegHandler(null);
                    // A one-element array lets the listener write the exit code. It stays -1 if
                    // onEnd never runs, which counts as failure.
                    final int[] result = {-1};
                    // executeSync blocks this io thread until the ffmpeg run finishes, so the path
                    // emitted below is only sent after the command returns.
                    ffmpegHandler.executeSync(c, new OnHandleListener() {
                        @Override
                        public void onBegin() {

                        }

                        @Override
                        public void onProgress(int progress, int duration) {
                            Logger.logError("--------------------",progress + "onProgress" + duration);
                            // runOnUiThread moves the dialog update onto the main thread, since
                            // this callback runs on the conversion side.
                            runOnUiThread(() -> updateProgress(progress));
                        }

                        @Override
                        public void onMsg(@NonNull String msg) {

                        }

                        @Override
                        public void onEnd(int resultCode, @NonNull String resultMsg) {
                            result[0] = resultCode;
                        }

                        private void updateProgress(int progress) {
                            setWaveLoadingDialogProgress(progress);
                        }
                    });
                    // Exactly one value is emitted per run, either the output path or "" on
                    // failure (ffmpeg ending with a non-zero code); onComplete is never called, so
                    // the subscriber's accept runs once.
                    emitter.onNext(result[0] == 0 ? path : "");
                } catch (Exception e) {
                    // Any exception, whether from the directory lookup, name building or the
                    // command, becomes the "" failure value.
                    e.printStackTrace();
                    emitter.onNext("");
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String path) throws Exception {
                        hideLoadingDialog();
                        // An empty string is the failure signal shared by the unknown-type case,
                        // a failed ffmpeg run and the exception case.
                        if (!StringUtils.isEmpty(path)) {
                            ToastHelper.show(String.format(getString(R.string.vba_alert_title_success),
                                    getString(R.string.vba_text_format_conversion)));
                            Logger.logError("------------------", path);
                            // On success the dialog is forced to 100 and given state 1 before
                            // finishing; the failure branch sets state 2 instead.
                            setWaveLoadingDialogProgress(100);
                            setWaveLoadingDialogResult(1);
                            // Records the output path under "audio" before the screen closes.
                            VTBStringUtils.insert(mContext, "audio", path);
                            finish();
                        } else {
                            ToastHelper.show(String.format(getString(R.string.vba_toast_warn_error_04),
                                    getString(R.string.vba_text_format_conversion)));
                            setWaveLoadingDialogResult(2);
                        }

                    }
                });

    }

    /**
     * Toggles on isPlay: when set, it pauses and shows the play icon; otherwise it hands off to
     * play.
     */
    private void clickPlay() {
        if (playerUtil != null) {
            if (isPlay) {
                playerUtil.pauseMusic();
                binding.ivPlay.setImageResource(R.mipmap.vbv_icon_play_play);
                isPlay = false;
            } else {
                play(audioPath);
            }
        }
    }

    /**
     * clickPlay only calls this with isPlay false, so the first branch runs. When meaIsNull is
     * true the player is started through startMusic; otherwise rePlayMusic resumes.
     */
    private void play(String audioPath) {
        if (!isPlay) {
            isPlay = true;
            binding.ivPlay.setImageResource(R.mipmap.vbv_icon_play_pause);
            if (playerUtil.meaIsNull()) {
                playerUtil.startMusic(audioPath, new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // Once prepared, the bar is reset to 0 and its max set to getDuring, so
                        // seek and timer values share one scale.
                        playerUtil.rePlayMusic();
                        int during = playerUtil.getDuring();
                        Logger.logError("--------------", "onPrepared" + mp.isPlaying());
                        binding.seekBar.setProgress(0);
                        binding.seekBar.setMax(during);
                        binding.tvDurationTotal.setText(VTBStringUtils.durationToString(during));
                    }
                }, new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        Logger.logError("--------------", "onCompletion" + mp.isPlaying());
                        // Restores the stopped state (flag, icon, bar, "00:00") so the next tap
                        // goes through play again.
                        isPlay = false;
                        binding.ivPlay.setImageResource(R.mipmap.vbv_icon_play_play);
                        binding.seekBar.setProgress(0);
                        binding.tvCurrentTotal.setText("00:00");
                    }
                });
            } else {
                playerUtil.rePlayMusic();
            }

        } else {
            // Toggles on the player's own state rather than the flag: pause if playing, otherwise
            // next with the same path.
            if (playerUtil.isPlaying()) {
                isPlay = false;
                playerUtil.pauseMusic();
            } else {
                isPlay = true;
                playerUtil.next(audioPath);
            }
        }
    }

    private void setObservable() {
        if (observable == null) {
            // Ticks every second from the io scheduler and is handled on main. The UI is updated
            // only while isPlay is set and the player reports playing, so a paused bar stays put.
            observable = Observable.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Throwable {
                            if (isPlay) {
                                if (playerUtil.isPlaying()) {
                                    Logger.logError("-------------------", "定时器" + playerUtil.getcurrentduring());
                                    binding.seekBar.setProgress(playerUtil.getcurrentduring());
                                    binding.tvCurrentTotal.setText(VTBStringUtils.durationToString(playerUtil.getcurrentduring()));
                                }
                            }
                        }
                    });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes only the back key, without handling it, so hardware back never
        // closes this screen; only iv_back finishes it.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    /**
     * Created lazily once and reused, then shown again for each conversion.
     */
    private void showWaveLoadingDialog() {
        if (mWaveLoadingDialog == null) {
            mWaveLoadingDialog = new WaveLoadingDialog(this);
        }
        mWaveLoadingDialog.show();
    }

    private void dismissWaveLoadingDialog() {
        // Dismisses only a dialog that exists and is showing; otherwise this does nothing.
        if (null != mWaveLoadingDialog && mWaveLoadingDialog.isShowing()) {
            mWaveLoadingDialog.dismiss();
        }
    }

    private void setWaveLoadingDialogProgress(int progress) {
        // The null check drops progress or state updates that arrive before the dialog exists.
        if (mWaveLoadingDialog != null) {
            mWaveLoadingDialog.setProgress(progress);
        }
    }

    private void setWaveLoadingDialogResult(int result) {
        if (mWaveLoadingDialog != null) {
            mWaveLoadingDialog.setState(result);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the flag makes any later timer tick a no-op, before the player is released and
        // both subscriptions are disposed.
        isPlay = false;
        if (playerUtil != null) {
            playerUtil.release();
        }
        if (observable != null) {
            observable.dispose();
        }
        if (saveDisposable != null) {
            saveDisposable.dispose();
        }
    }
}
