/*
 * Previews a video through a GL view with a colour filter the user picks from a horizontal strip,
 * and exports the filtered video as an MP4. When the GL view supplies its SurfaceTexture,
 * initMediaPlayer prepares the video, sizes the view to fit its container and starts playback,
 * while an RxJava interval pushes the play position to the seek bar. Tapping a strip item stores
 * its filter type in the ConfigUtils singleton and then sets MagicFilterFactory.getFilter() on the
 * view. Saving runs through a confirm dialog, a storage permission request and a reward ad before
 * Mp4Composer writes the file with the same no-argument factory call. onDestroy puts the
 * singleton's filter type back to NONE.
 */
package com.fensavo.edit02.ui.mime.filter;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.example.videoedit.utils.VideoInfoUtil;
import com.frank.ffmpeg.dialog.FFmepgProgressDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.marvhong.videoeffect.FillMode;
import com.marvhong.videoeffect.GlVideoView;
import com.marvhong.videoeffect.composer.Mp4Composer;
import com.marvhong.videoeffect.helper.MagicFilterFactory;
import com.marvhong.videoeffect.helper.MagicFilterType;
import com.marvhong.videoeffect.model.FilterModel;
import com.marvhong.videoeffect.utils.ConfigUtils;
import com.brarefen.basecore.AdManager;
import com.brarefen.common.utils.ToastHelper;
import com.brarefen.common.utils.PermissionManager;
import com.brarefen.common.utils.MediaFileUtil;
import com.brarefen.common.base.BaseViewModel;
import com.brarefen.common.base.WrapperBaseActivity;
import com.brarefen.common.widget.dialog.ConfirmDialog;
import com.brarefen.common.widget.dialog.DialogCallbacks;
import com.fensavo.edit02.R;
import com.fensavo.edit02.databinding.VbvActivityFilter2Binding;
import com.fensavo.edit02.utils.UIUtils;
import com.fensavo.edit02.utils.VTBTimeUtils;
import com.fensavo.edit02.utils.VTBVvbStringUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class Filter2Activity extends WrapperBaseActivity<VbvActivityFilter2Binding, BaseViewModel> {


    private GlVideoView mSurfaceView;
    /**
     * One entry per filter type, kept in the same index order as mMagicFilterTypes and as the
     * child views of mLlEffectContainer; each entry's checked flag records which label is
     * expanded.
     */
    private List<FilterModel> mVideoEffects = new ArrayList<>();
    private HorizontalScrollView mHsvEffect;
    private LinearLayout mLlEffectContainer;
    private MagicFilterType[] mMagicFilterTypes;
    private Mp4Composer mMp4Composer;
    private VideoInfoUtil mExtractVideoInfoUtil;     // 获取视频信息工具类
    private String mVideoPath;
    private MediaPlayer mMediaPlayer;
    private SurfaceTexture mSurfaceTexture;
    private RelativeLayout mRlVideo;
    private ValueAnimator mEffectAnimator;
    private FFmepgProgressDialog dialog;//弹窗
    private FFmepgProgressDialog.Builder builder;

    private boolean isSeeking;

    /**
     * Both extras are read back in initView; the key is later passed to VTBVvbStringUtils.insert
     * together with the exported file's path.
     */
    public static void startActivity(Context context, String path,String key) {
        Intent intent = new Intent(context, Filter2Activity.class);
        intent.putExtra("videoPath", path);
        intent.putExtra("key", key);
        context.startActivity(intent);
    }

    /**
     * Subscription of the progress timer; setObservable replaces it and onDestroy disposes it.
     */
    Disposable observable = null;
    /**
     * Timer period in milliseconds, so the seek bar and elapsed label refresh once per second.
     */
    private long preTime = 1000;


    @Override
    public void bindEvent() {
        setRightImageOnClickListener();
        binding.setOnClickListener(this::onClickCallback);
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // The seek happens only when the finger lifts, not on every change. Progress can go
            // straight to seekTo because onPrepared sets the bar's max to the duration in
            // milliseconds.
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekBar.isPressed()) {
                    if (mMediaPlayer != null) {
                        int currentPosition = seekBar.getProgress();
                        mMediaPlayer.seekTo(currentPosition);
                    }
                }
            }
        });

    }

    private String mKey;

    @Override
    public void initView() {
        initToolBar(getString(R.string.vbv_title_filter));
        setToolBarBg(null);
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, R.color.colorWhiteFFF));
        getRightImageRight().setImageResource(R.mipmap.vbv_ic_save);
        getImageViewLeft().setImageResource(R.mipmap.vbv_ic_back_02);
        showRightImage();
        builder = new FFmepgProgressDialog.Builder(mContext);
        dialog = builder.create();


        mSurfaceView = binding.glsurfaceview;
        mRlVideo = binding.layoutSurfaceView;
        mHsvEffect = binding.hsvEffect;
        mLlEffectContainer = binding.llEffectContainer;
        mVideoPath = getIntent().getStringExtra("videoPath");
        mKey = getIntent().getStringExtra("key");
        mExtractVideoInfoUtil = new VideoInfoUtil(mVideoPath);
        // The MediaPlayer is created only once the GL view hands over its SurfaceTexture, so
        // mMediaPlayer stays null until then; the null checks in the seek listener, playPause,
        // videoPause and the timer depend on this.
        mSurfaceView.init(surfaceTexture -> {
            mSurfaceTexture = surfaceTexture;
            initMediaPlayer(surfaceTexture);
        });

        // Array order fixes each item's index in the strip and in mVideoEffects. Index 0 is NONE,
        // so the first item shows the video unfiltered.
        mMagicFilterTypes = new MagicFilterType[]{
                MagicFilterType.NONE,
                MagicFilterType.INVERT,
                MagicFilterType.SEPIA,
                MagicFilterType.BLACKANDWHITE,
                MagicFilterType.TEMPERATURE,
                MagicFilterType.OVERLAY,
                MagicFilterType.BARRELBLUR,
                MagicFilterType.POSTERIZE,
                MagicFilterType.CONTRAST,
                MagicFilterType.GAMMA,
                MagicFilterType.HUE,
                MagicFilterType.CROSSPROCESS,
                MagicFilterType.GRAYSCALE,
                MagicFilterType.CGACOLORSPACE
        };
        // filterType2Name returns a string resource id, resolved here to the label shown under
        // each thumbnail.
        for (int i = 0; i < mMagicFilterTypes.length; i++) {
            FilterModel filterModel = new FilterModel();
            filterModel.setName(UIUtils.getString(
                    mContext,
                    MagicFilterFactory.filterType2Name(mMagicFilterTypes[i])));
            mVideoEffects.add(filterModel);
        }
        addEffectView();

        AdManager.getInstance().showBanner(this, binding.container);
    }

    private void addEffectView() {
        // Clearing first keeps child index j lined up with mVideoEffects index j, which the click
        // handler relies on.
        mLlEffectContainer.removeAllViews();
        for (int i = 0; i < mVideoEffects.size(); i++) {
            View itemView = LayoutInflater.from(Filter2Activity.this).inflate(
                    R.layout.vbv_item_video_effect,
                    mLlEffectContainer,
                    false
            );
            TextView tvName = itemView.findViewById(R.id.tv);
            ImageView ivThumb = itemView.findViewById(R.id.iv);
            FilterModel filterModel = mVideoEffects.get(i);
            int thumbId = MagicFilterFactory.filterType2Thumb(mMagicFilterTypes[i]);
            com.bumptech.glide.Glide.with(mContext).load(thumbId).into(ivThumb);
            tvName.setText(filterModel.getName());
            final int position = i;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Walks every item on each tap. The tapped item expands if it was not already
                    // checked, and its filter is applied even when it was already checked. Any
                    // other checked item collapses. For example, tapping index 3 while index 1 is
                    // checked shrinks label 1 from 100dp to 30dp, grows label 3 from 30dp to 100dp
                    // and applies BLACKANDWHITE.
                    for (int j = 0; j < mLlEffectContainer.getChildCount(); j++) {
                        TextView tv = mLlEffectContainer.getChildAt(j).findViewById(R.id.tv);
                        FilterModel filterModel = mVideoEffects.get(j);
                        if (j == position) {
                            if (!filterModel.isChecked()) {
                                openEffectAnimation(tv, filterModel, true);
                            }
                            ConfigUtils.getInstance().setMagicFilterType(mMagicFilterTypes[j]);
                            mSurfaceView.setFilter(MagicFilterFactory.getFilter());
                        } else {
                            if (filterModel.isChecked()) {
                                openEffectAnimation(tv, filterModel, false);
                            }
                        }
                    }
                }
            });
            mLlEffectContainer.addView(itemView);
        }
    }

    /**
     * Sets the checked flag at once, before the animation runs, so a quick second tap sees the new
     * state. The label's height moves between 30dp and 100dp over 300 ms. mEffectAnimator keeps
     * only the animator started last.
     */
    private void openEffectAnimation(TextView textView, FilterModel filterModel, boolean needOpen) {
        filterModel.setChecked(needOpen);
        int startHeight = UIUtils.dp2Px(mContext, 30);
        int endHeight = UIUtils.dp2Px(mContext, 100);
        if (!needOpen) {
            startHeight = UIUtils.dp2Px(mContext, 100);
            endHeight = UIUtils.dp2Px(mContext, 30);
        }
        mEffectAnimator = ValueAnimator.ofInt(startHeight, endHeight);
        mEffectAnimator.setDuration(300L);
        mEffectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                // Each frame installs new full-width, bottom-gravity FrameLayout params, so the
                // label grows upward from the bottom edge of the item.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        value,
                        Gravity.BOTTOM
                );
                textView.setLayoutParams(layoutParams);
                textView.requestLayout();
            }
        });
        mEffectAnimator.start();
    }

    private void initMediaPlayer(SurfaceTexture surfaceTexture) {
        mMediaPlayer = new MediaPlayer();
        try {
            mMediaPlayer.setDataSource(mVideoPath);
            Surface surface = new Surface(surfaceTexture);
            mMediaPlayer.setSurface(surface);
            surface.release();
            // The play icon shows until videoStart runs after prepare.
            binding.icPause.setVisibility(View.GONE);
            binding.icPlay.setVisibility(View.VISIBLE);
            binding.seekBar.setProgress(0);
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    // The duration in milliseconds becomes the seek bar's max, so progress values,
                    // getCurrentPosition and seekTo all share milliseconds.
                    int duration = mediaPlayer.getDuration();
                    binding.seekBar.setMax(duration);
                    String durationStr = VTBVvbStringUtils.getFileDurationStr(duration);
                    binding.duration.setText(durationStr);
                    ViewGroup.LayoutParams layoutParams = mSurfaceView.getLayoutParams();
                    int videoWidth = mediaPlayer.getVideoWidth();
                    int videoHeight = mediaPlayer.getVideoHeight();
                    // Letterbox fit. For a 1920x1080 video (ratio 1.778) in a 1080x1200 container
                    // (ratio 0.9), the video is relatively wider, so the view becomes 1080 wide
                    // and 1080/1.778 ≈ 607 high. A 720x1280 video (0.5625) takes the else branch
                    // instead: 1200 high and 1200×0.5625 = 675 wide.
                    float widthHeightRatio = (float) videoWidth / (float) videoHeight;
                    int containerWidth = mRlVideo.getWidth();
                    int containerHeight = mRlVideo.getHeight();
                    if (widthHeightRatio > (float) containerWidth / (float) containerHeight) {
                        layoutParams.width = containerWidth;
                        layoutParams.height = (int) ((float) containerWidth / widthHeightRatio);
                    } else {
                        layoutParams.width = (int) ((float) containerHeight * widthHeightRatio);
                        layoutParams.height = containerHeight;
                    }
                    mSurfaceView.setLayoutParams(layoutParams);
                    Log.e("videoView", "videoWidth:" + videoWidth + ", videoHeight:" + videoHeight);
                }
            });
            // At the end of the video the icons, elapsed label and seek bar go back to their start
            // state.
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    binding.icPause.setVisibility(View.GONE);
                    binding.icPlay.setVisibility(View.VISIBLE);
                    binding.spend.setText("00:00");
                    binding.seekBar.setProgress(0);
                }
            });
            // The timer starts before prepare. Its early ticks do nothing because they only act
            // while the player is playing.
            setObservable();
            // prepare() is synchronous, so videoStart runs only once the source is ready. Any
            // exception during setup is printed and skips videoStart.
            mMediaPlayer.prepare();
            videoStart();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Toggles on the player's real state, so the play and pause icons both route here and stay
     * consistent with it.
     */
    private void playPause() {
        if (null != mMediaPlayer) {
            if (mMediaPlayer.isPlaying()) {
                videoPause();
            } else {
                videoStart();
            }
        }
    }

    /**
     * Has no null check; callers only reach it after the player exists.
     */
    private void videoStart() {
        mMediaPlayer.start();
        binding.icPlay.setVisibility(View.GONE);
        binding.icPause.setVisibility(View.VISIBLE);
    }

    /**
     * The isPlaying guard makes this harmless when playback is already stopped. onPause calls it
     * before the player exists, and the null check covers that case.
     */
    private void videoPause() {
        isSeeking = false;
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            binding.icPause.setVisibility(View.GONE);
            binding.icPlay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vbv_activity_filter_2);
        // Light status-bar icons, drawn over the dark toolbar.
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }


    private void setObservable() {
        // Disposes any earlier subscription so repeated setup cannot stack several timers.
        if (observable != null) {
            observable.dispose();
            observable = null;
        }
        // The interval's first tick comes after one period. Results are observed on the main
        // thread because the consumer touches views.
        observable = Observable.interval(preTime, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long along) throws Throwable {
                        if (mMediaPlayer != null) {
                            if (mMediaPlayer.isPlaying()) {
                                //每一秒获取播放时间
                                binding.seekBar.setProgress(mMediaPlayer.getCurrentPosition());
                                binding.spend.setText(VTBVvbStringUtils.getFileDurationStr(mMediaPlayer.getCurrentPosition()));
                            }
                        }
                    }
                });
    }


    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ic_play) {
            playPause();
        } else if (v.getId() == R.id.ic_pause) {
            playPause();
        } else if (v.getId() == R.id.iv_title_right) {
            //保存视频
            ConfirmDialog.show(mContext, "", getString(R.string.vbv_toast_warn_01), new DialogCallbacks.ConfirmCallback() {
                @Override
                public void confirm() {
                    PermissionManager.requestFromActivity(mContext,
                            true,
                            true,
                            "",
                            String.format(getString(R.string.vbv_hint_57), getString(R.string.vbv_hint_58)),
                            true,
                            VTBVvbStringUtils.getPersmissionsPrompt(mContext),
                            new PermissionManager.PermissionCallback() {
                                @Override
                                public void onResult(boolean granted) {
                                    if (granted) {
                                       AdManager.getInstance().showRewardAd(Filter2Activity.this, new AdManager.RewardCallback() {
                                            @Override
                                            public void onReward() {
                                                startMediaCodec();
                                            }
                                        });
                                    }
                                }
                            },
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE

                    );
                }

                @Override
                public void cancel() {

                }
            });
        }
    }

    private void startMediaCodec() {
        // The output name joins the media directory, a save-name prefix built from the filter
        // title, the current date and ".mp4".
        String destPath = MediaFileUtil.getMediaDirectory(mContext, getString(R.string.file_name)) + "/" + VTBVvbStringUtils.getSaveFileName(getString(R.string.vbv_title_filter)) + VTBTimeUtils.getNowDate() + ".mp4";
        // The progress shown is reset to 0 for each export, and the dialog's button gets a
        // listener that does nothing.
        builder.setProgress(0).setTitle(getString(R.string.vbv_hint_10)).setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The guard stops a second export from showing the same dialog twice.
        if (!dialog.isShowing()) {
            dialog.show();
        }
        // Source and destination are fixed here, and the filter is taken from the factory when the
        // export starts, so later taps in the strip do not change a running export.
        mMp4Composer = new Mp4Composer(mVideoPath, destPath)
                .fillMode(FillMode.PRESERVE_ASPECT_FIT)
                .filter(MagicFilterFactory.getFilter())
                .mute(false)
                .flipHorizontal(false)
                .flipVertical(false)
                .listener(new Mp4Composer.Listener() {
                    @Override
                    public void onProgress(double progress) {
                        // Progress is cast to int and applied on the UI thread.
                        runOnUiThread(() -> updateProgress(progress));
                    }

                    @Override
                    public void onCompleted() {
                        dialog.dismiss();
                        runOnUiThread(() -> finishWithPath(destPath));
                    }

                    @Override
                    public void onCanceled() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onFailed(Exception exception) {
                        dialog.dismiss();
                        runOnUiThread(() -> ToastHelper.show(String.format(getString(R.string.vbv_toast_warn_error_04), getString(R.string.vbv_title_filter))));
                    }

                    private void updateProgress(double progress) {
                        builder.setProgress((int) progress);
                    }

                    // On success the file is added to the album, recorded under mKey, announced in
                    // a toast with its path, and the screen closes.
                    private void finishWithPath(String path) {
                        MediaFileUtil.saveVideoToAlbum(mContext, path);
                        VTBVvbStringUtils.insert(mContext, mKey, path);
                        ToastHelper.show(getString(R.string.vbv_toast_08) + path);
                        finish();
                    }
                })
                .start();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here leaves the timer running, but its ticks do nothing while playback is
        // stopped.
        videoPause();
    }

    @Override
    protected void onDestroy() {
        // Resets the shared filter type so the next screen that reads ConfigUtils does not inherit
        // this screen's choice.
        ConfigUtils.getInstance().setMagicFilterType(MagicFilterType.NONE);
        if (mEffectAnimator != null) {
            mEffectAnimator.cancel();
        }
        if (null != mMediaPlayer) {
            mMediaPlayer.release();
        }
        // Cancelling stops an export still in progress when the screen goes away.
        if (null != mMp4Composer) {
            mMp4Composer.cancel();
        }
        if (null != mExtractVideoInfoUtil) {
            mExtractVideoInfoUtil.release();
        }
        super.onDestroy();
        // The timer is disposed last, so after this point no tick can touch the binding.
        if (observable != null) {
            observable.dispose();
        }
    }
}
