/*
 * Hosts a tab of format tools, where each tap in onClickCallback opens a picker or a screen and
 * hands the chosen path on. Video format conversion picks one video and launches Format2Activity
 * through launcher02, which stores the returned output path under "video". The audio list returns
 * through launcherS, which forwards the chosen item's url and duration to the transformation
 * screen. Image conversion and the history screen are started without waiting for a result. Both
 * launchers are registered as fields, so they exist before any click can launch them.
 */
package com.brinelin.projectionscreen03.ui.mime.main.fra;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.blankj.utilcode.util.StringUtils;
import com.brinelin.projectionscreen03.databinding.FraMainThreeBinding;
import com.brinelin.projectionscreen03.ui.mime.format.AudioListActivity;
import com.brinelin.projectionscreen03.ui.mime.format.BitmapFormatConversionActivity;
import com.brinelin.projectionscreen03.ui.mime.format.FormatHistoryActivity;
import com.brinelin.projectionscreen03.ui.mime.format.TransformationActivity;
import com.brinelin.projectionscreen03.utils.VTBStringUtils;
import com.fensavo.edit02.utils.VTBVvbStringUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.brarefen.basecore.BaseCoreManager;
import com.brarefen.basecore.PageKey;
import com.brarefen.common.utils.Logger;
import com.brarefen.common.utils.PermissionManager;
import com.brarefen.common.base.BaseFragment;
import com.brarefen.common.base.BaseViewModel;
import com.brarefen.common.entitys.AudioItemBaseEntity;
import com.fensavo.edit02.ui.mime.format.Format2Activity;
import com.fensavo.edit02.utils.GlideEngine2;

import java.util.ArrayList;

import vuiu.tumivtierb.flio.R;

public class ThreeMainFragment extends BaseFragment<FraMainThreeBinding, BaseViewModel> {

    public static ThreeMainFragment newInstance() {
        return new ThreeMainFragment();
    }

    @Override
    public void onClickCallback(View view) {
        // Dispatches on the tapped view's id; an id with no case falls through and does nothing.
        switch (view.getId()) {
            case R.id.ic_01://格式转换
                // Picks one video with preview on. start asks for storage permission first, so
                // this listener only fires after access is granted and a selection is made.
                start(1, true, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Only the first item is read, which matches the limit of one passed to
                        // start.
                        String asPath = VTBVvbStringUtils.getPictureSelectorPath(mContext, result.get(0));
                        Intent intent = new Intent(mContext, Format2Activity.class);
                        intent.putExtra("videoPath", asPath);
                        // The "key" extra is an empty string. The screen opens through launcher02
                        // so that its result path comes back to this fragment.
                        intent.putExtra("key", "");
                        launcher02.launch(intent);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                break;
            case R.id.ic_02:// 音频库
                // Storage permission guards the audio list. The message string asks the user to
                // allow storage access, and the prompt text comes from VTBVvbStringUtils.
                PermissionManager.requestFromFragment(this, true, true, "", "当前功能需要使用存储权限,点击确定获取", true, VTBVvbStringUtils.getPersmissionsPrompt(mContext), new PermissionManager.PermissionCallback() {
                    @Override
                    public void onResult(boolean grantAll) {
                        // When grantAll is false nothing opens. launcherS is used so the chosen
                        // audio item returns here.
                        if (grantAll) {
                            Intent intent = new Intent(mContext, AudioListActivity.class);
                            launcherS.launch(intent);
                        }
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

                break;

            case R.id.ic_03://Bitmap格式转换
                PermissionManager.requestFromFragment(this, true, true, "", "当前功能需要使用存储权限,点击确定获取", true, VTBVvbStringUtils.getPersmissionsPrompt(mContext), new PermissionManager.PermissionCallback() {
                    @Override
                    public void onResult(boolean grantAll) {
                        if (grantAll) {
                            // Image picker limited to one picture, with the camera entry hidden.
                            // Unlike the video flow, the chosen path goes straight to the
                            // conversion screen and no result is awaited.
                            PictureSelector.create(mContext)
                                    .openGallery(SelectMimeType.ofImage())
                                    .setMaxSelectNum(1)
                                    .isDisplayCamera(false)
                                    .setImageEngine(GlideEngine2.createGlideEngine())
                                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onResult(ArrayList<LocalMedia> result) {
                                            String asPath = VTBVvbStringUtils.getPictureSelectorPath(mContext, result.get(0));
                                            BitmapFormatConversionActivity.startActivity(mContext, asPath);
                                        }

                                        @Override
                                        public void onCancel() {
                                        }
                                    });
                        }
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

                break;
            case R.id.ic_04:// 转换历史
                // History needs no permission or picker, so it is opened directly.
                skipAct(FormatHistoryActivity.class);
                break;
        }
    }

    /**
     * Used by the video conversion entry. It requests storage permission, then opens a video-only
     * gallery with size as the selection limit and isPreviewVideo switching preview. The listener
     * is handed to the picker only in the granted branch, so a refusal leaves it uncalled.
     */
    private void start(int size, boolean isPreviewVideo, OnResultCallbackListener<LocalMedia> resultCallbackListener) {
        PermissionManager.requestFromFragment(this, true, true, "", "当前功能需要使用存储权限,点击确定获取", true, VTBVvbStringUtils.getPersmissionsPrompt(mContext), new PermissionManager.PermissionCallback() {
            @Override
            public void onResult(boolean grantAll) {
                if (grantAll) {
                    PictureSelector.create(mContext)
                            .openGallery(SelectMimeType.ofVideo())
                            .setMaxSelectNum(size)
                            .isDisplayCamera(false)
                            .isPreviewVideo(isPreviewVideo)
                            .setImageEngine(GlideEngine2.createGlideEngine())
                            .forResult(resultCallbackListener);
                }
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Registered in a field initializer because AndroidX requires registerForActivityResult before
     * the fragment is created. Registering inside a click handler would throw.
     */
    private ActivityResultLauncher launcherS = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // Cancels and results without data are ignored, so backing out of the audio list does
            // nothing.
            if (result.getResultCode() == Activity.RESULT_OK) {
                if (result.getData() != null) {
                    // Expects a serializable AudioItemBaseEntity under "audio". A missing extra
                    // gives null and is skipped, but an object of another type under that key
                    // would fail the cast.
                    AudioItemBaseEntity itemBaseEntity = (AudioItemBaseEntity) result.getData().getSerializableExtra("audio");
                    if (itemBaseEntity != null) {
                        Logger.logError("----------------", itemBaseEntity.getUrl());
                        Bundle bundle = new Bundle();
                        // The url and duration travel as strings under "path" and "duration" for
                        // TransformationActivity.
                        bundle.putString("path", itemBaseEntity.getUrl());
                        bundle.putString("duration", itemBaseEntity.getDuration());
                        skipAct(TransformationActivity.class, bundle);
                    }

                }
            }
        }
    });
    /**
     * Receives the outcome of Format2Activity and is registered as a field for the same reason as
     * launcherS.
     */
    private ActivityResultLauncher launcher02 = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                if (result.getData() != null) {
                    //转换成功
                    String path = result.getData().getStringExtra("path");
                    // A null or empty "path" means there is nothing to record, so insert runs only
                    // for a real path, with "video" as its type argument.
                    if (!StringUtils.isEmpty(path)) {
                        VTBStringUtils.insert(mContext, "video", path);
                    }
                }
            }
        }
    });

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_three;
    }

    @Override
    public void initView() {
        // Hands the host activity and binding.container to BaseCoreManager once the view is set
        // up.
        BaseCoreManager.getInstance().attachView(getActivity(), binding.container);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports each resume under PageKey.THREE_MAIN, after super.onResume so the base lifecycle
        // work runs first.
        BaseCoreManager.getInstance().onPageResume(getActivity(), PageKey.THREE_MAIN);
    }

    @Override
    public void bindEvent() {
        // Every click wired through the layout's binding listener lands in onClickCallback.
        binding.setOnClickListener(this::onClickCallback);
    }


}
