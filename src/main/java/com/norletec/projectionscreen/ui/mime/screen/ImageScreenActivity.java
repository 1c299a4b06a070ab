/*
 * Shows the image named by the "path" intent extra, lets the user lay image and text stickers over
 * it, and casts either the plain image or a flattened copy with the stickers to the current
 * device. initView starts a LocalMediaServer, registers cast callbacks, loads the picture with
 * Glide and sets up the sticker view and two presenters. The presenters report back through the
 * StickerActionListener methods, which add or replace stickers on the sticker view. onResume
 * restarts the server and casts the plain picture whenever a device is present; onStop removes and
 * stops the server. Tapping the right title text saves the canvas as a JPEG after confirmation and
 * casts that file.
 */
package com.norletec.projectionscreen.ui.mime.screen;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.syvorix.cast.server.LocalMediaServer;
import com.syvorix.cast.dmc.DLNACastManager;
import com.syvorix.cast.dmc.control.ICastInterface;
import com.norletec.projectionscreen.R;
import com.norletec.projectionscreen.databinding.VbpsActivityImageScreenBinding;
import com.norletec.projectionscreen.ui.mime.sticker.ImageStickerPresenter;
import com.norletec.projectionscreen.ui.mime.sticker.StickerActionListener;
import com.norletec.projectionscreen.ui.mime.sticker.TextStickerPresenter;
import com.norletec.projectionscreen.utils.CastObject;
import com.norletec.projectionscreen.utils.DeviceLiveDataModel;
import com.brarefen.common.utils.MediaFileUtil;
import com.brarefen.common.utils.ToastHelper;
import com.brarefen.common.base.BaseViewModel;
import com.brarefen.common.base.WrapperBaseActivity;
import com.brarefen.common.widget.dialog.ConfirmDialog;
import com.brarefen.common.widget.dialog.DialogCallbacks;
import com.huantansheng.easyphotos.utils.bitmap.BitmapUtils;
import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.DeleteIconEvent;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.FlipHorizontallyEvent;
import com.xiaopo.flying.sticker.TextSticker;
import com.xiaopo.flying.sticker.ZoomIconEvent;

import java.util.Arrays;

import org.jupnp.model.meta.Device;

/**
 * Acts as the listener for both sticker presenters, so stickers chosen in their panels land on
 * this screen's sticker view.
 */
public class ImageScreenActivity extends WrapperBaseActivity<VbpsActivityImageScreenBinding, BaseViewModel> implements StickerActionListener {

    int localType;

    private LocalMediaServer mMediaServer;

    private boolean isPlay = false;
    private int volume = -1;

    private String path;

    private Device device;

    private static final String TAG = "ImageScreenActivity";

    ImageStickerPresenter stickerPresenter;
    TextStickerPresenter textStickerPresenter;

    /**
     * Each presenter gets its own panel's binding and this activity as its callback target.
     */
    private void initPresenter() {
        textStickerPresenter = new TextStickerPresenter(this,
                binding.layoutTextStickerAdd,
                this);
        stickerPresenter = new ImageStickerPresenter(this,
                binding.layoutStickerAdd,
                this);
    }

    /**
     * Gives every sticker three corner handles: delete at top left, zoom and rotate at bottom
     * right, and horizontal flip at top right.
     */
    private void initSticker() {
        // 初始化贴图 操作图标
        final BitmapStickerIcon deleteIcon = new BitmapStickerIcon(
                ContextCompat.getDrawable(this, R.mipmap.il_sticker_delete),
                BitmapStickerIcon.LEFT_TOP);
        deleteIcon.setIconEvent(new DeleteIconEvent());

        final BitmapStickerIcon zoomIcon = new BitmapStickerIcon(
                ContextCompat.getDrawable(this, R.mipmap.il_sticker_rotate),
                BitmapStickerIcon.RIGHT_BOTOM);
        zoomIcon.setIconEvent(new ZoomIconEvent());

        final BitmapStickerIcon flipIcon = new BitmapStickerIcon(
                ContextCompat.getDrawable(this, com.xiaopo.flying.sticker.R.drawable.sticker_ic_flip_white_18dp),
                BitmapStickerIcon.RIGHT_TOP);
        flipIcon.setIconEvent(new FlipHorizontallyEvent());

        binding.stickersLayout.setIcons(Arrays.asList(deleteIcon, zoomIcon, flipIcon));
        // 设置贴图是否可以锁定
        binding.stickersLayout.setLocked(false);
        // 是否受限制 子View移动超过 StickerView
        binding.stickersLayout.setConstrained(true);
    }

    private void pause() {
        isPlay = false;
        DLNACastManager.getInstance().pause();
    }

    private void play() {
        // Casts the unedited picture at the server's base URL plus its absolute path; the
        // onSuccess callback registered in initView then calls play.
        DLNACastManager.getInstance().cast(device, CastObject.CastImage.newInstance(mMediaServer.getBaseUrl() + path, "101", "TouPing"));
    }

    private void save() {
        ConfirmDialog.show(mContext, "", "点击确定开始保存并投屏", new DialogCallbacks.ConfirmCallback() {
            @Override
            public void confirm() {
                // The sticker handles are hidden before capture so that they are not drawn into
                // the saved bitmap; nothing here shows them again afterwards.
                binding.stickersLayout.setShowIcons(false);
                Bitmap bitmap = BitmapUtils.createBitmapFromView(binding.flCanvas);
                if (bitmap != null) {
                    // The file name is the current time in milliseconds plus ".jpg"; an empty
                    // returned path means the save failed, so nothing is cast.
                    String localPath = MediaFileUtil.saveBitmapAsJpeg(mContext, bitmap, "dearxy", TimeUtils.getNowMills() + ".jpg", true);
                    if (!StringUtils.isEmpty(localPath)) {
                        ToastHelper.show(getString(R.string.sl_01_toast_02));
                        // Casts the saved file through the same server, using the path returned by
                        // the save call.
                        DLNACastManager.getInstance().cast(device, CastObject.CastImage.newInstance(mMediaServer.getBaseUrl() + localPath, "101", "TouPing"));
                    }
                }
            }

            @Override
            public void cancel() {
            }
        });
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // Routes title-bar clicks, including back and the right-hand text, into the same
        // dispatcher.
        binding.includeTitle.setOnClickListener(this::onClickCallback);

        // Both panels use the same close and ok view IDs, so one branch in onClickCallback handles
        // all four buttons.
        binding.layoutStickerAdd.ivClose.setOnClickListener(this::onClickCallback);
        binding.layoutStickerAdd.ivOk.setOnClickListener(this::onClickCallback);

        binding.layoutTextStickerAdd.ivClose.setOnClickListener(this::onClickCallback);
        binding.layoutTextStickerAdd.ivOk.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        path = getIntent().getStringExtra("path");

        binding.includeTitle.setTitleStr(getString(R.string.vbps_title_04));
        binding.includeTitle.ivLeftBack.setImageResource(R.mipmap.vbps_ic_back_02);

        binding.includeTitle.setTitleStrRight("投屏");

        mMediaServer = new LocalMediaServer(mContext);
        mMediaServer.start();
        DLNACastManager.getInstance().addMediaServer(mMediaServer.getDevice());

        DLNACastManager.getInstance().registerActionCallbacks(new ICastInterface.CastEventListener() {
            @Override
            public void onSuccess(String s) {
                DLNACastManager.getInstance().play();
                Log.d(TAG, "onSuccess: " + s);
            }

            @Override
            public void onFailed(String s) {
                ToastHelper.show(getString(R.string.vbps_toast_01));
            }
        });

        // Glide loads the file path straight into the image view that sits under the sticker
        // layer.
        com.bumptech.glide.Glide.with(this).load(path).into(binding.ivImg);

        initSticker();
        initPresenter();
    }

    @Override
    public void onAddBitmapSticker(int resId) {
        Drawable mDrawable = ResourcesCompat.getDrawable(getResources(), resId, null);
        DrawableSticker drawableSticker = new DrawableSticker(mDrawable);
        binding.stickersLayout.addSticker(drawableSticker);
    }

    @Override
    public void onAddTextSticker(String text, int textColor) {
        TextSticker sticker = new TextSticker(this);
        sticker.setText(text);
        sticker.setTextColor(textColor);
        // Called after the text and colour are set, so the sticker is sized to its final content.
        sticker.resizeText();

        binding.stickersLayout.addSticker(sticker);
        ToastHelper.show("双击文字标签再次编辑");
    }

    @Override
    public void onReplaceTextSticker(TextSticker sticker) {
        // Passes the edited sticker to the sticker view's replace call.
        binding.stickersLayout.replace(sticker);
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.iv_left_back) {
            onBackPressed();
        } else if (id == R.id.tv_title_right) {
            // With no stickers placed, the tap does nothing, since the plain picture is already
            // cast on resume.
            if (binding.stickersLayout.getStickerCount() > 0) {
                save();
            }
        } else if (id == R.id.tab_one) {
            //添加文字
            binding.layoutStickerAdd.getRoot().setVisibility(View.INVISIBLE);
            // Only one panel is visible at a time, and the tab bar is hidden while it is open.
            binding.layoutTextStickerAdd.getRoot().setVisibility(View.VISIBLE);
            binding.twoTabbar.setVisibility(View.INVISIBLE);
        } else if (id == R.id.tab_two) {
            //添加表情
            binding.layoutStickerAdd.getRoot().setVisibility(View.VISIBLE);
            binding.layoutTextStickerAdd.getRoot().setVisibility(View.INVISIBLE);
            binding.twoTabbar.setVisibility(View.INVISIBLE);
        } else if (id == R.id.iv_close || id == R.id.iv_ok) {
            // Closing and confirming behave the same here: both panels are hidden and the tab bar
            // returns.
            binding.layoutStickerAdd.getRoot().setVisibility(View.INVISIBLE);
            binding.layoutTextStickerAdd.getRoot().setVisibility(View.INVISIBLE);
            binding.twoTabbar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setDataBindingLayout(R.layout.vbps_activity_image_screen);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onStop stopped the server: serve again, on the same port, so the cast URL can be fetched.
        mMediaServer.start();
        DLNACastManager.getInstance().addMediaServer(mMediaServer.getDevice());
        device = DeviceLiveDataModel.getDeviceLiveData().getValue();
        if (device != null) {
            DLNACastManager.getInstance().getVolumeInfo(device, new ICastInterface.GetInfoListener<Integer>() {
                @Override
                public void onGetInfoResult(@Nullable Integer integer, @Nullable String s) {
                }
            });
            // Runs on every resume with a device present, so returning to this screen casts the
            // plain picture again even after a stickered copy was cast.
            play();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Mirrors onResume: the server's device is removed from the manager before the server is
        // stopped, and onResume starts it again.
        DLNACastManager.getInstance().removeMediaServer(mMediaServer.getDevice());
        mMediaServer.stop();
    }
}
