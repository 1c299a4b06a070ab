/*
 * Plays the path passed in the intent. startActivity stores it as the "path" extra, and initView
 * reads it back, titles the toolbar with its last segment, and builds an ExoPlayer that starts
 * playing at once. The player lasts from initView until onDestroy releases it. onPause only pauses
 * it, so playback does not start again by itself when the screen returns.
 */
package com.telbeto.player.ui.mime.play;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.base.WrapperBaseActivity;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.telbeto.player.databinding.ActivityVideoPlayBinding;

import java.io.File;

import vuiu.tumivtierb.flio.R;

/**
 * Plays one video file full screen with the player's own controls.
 */
public class VideoPlayActivity extends WrapperBaseActivity<ActivityVideoPlayBinding, BasePresenter> {

    private static final String EXTRA_PATH = "path";

    private SimpleExoPlayer player;

    /**
     * The path may be a file path or a content uri.
     */
    public static void startActivity(Context context, String path) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra(EXTRA_PATH, path);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_video_play);
    }

    @Override
    public void initView() {
        String path = getIntent().getStringExtra(EXTRA_PATH);
        initToolBar(new File(path).getName());

        player = new SimpleExoPlayer.Builder(this).build();
        binding.playerView.setPlayer(player);
        player.setMediaItem(MediaItem.fromUri(path));
        player.prepare();
        player.play();
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void onClickCallback(View v) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        player.pause();
    }

    @Override
    protected void onDestroy() {
        // After release the player holds no decoders and cannot be used again.
        player.release();
        super.onDestroy();
    }
}
