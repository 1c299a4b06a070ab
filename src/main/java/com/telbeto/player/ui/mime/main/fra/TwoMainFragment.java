/*
 * Fragment screen with six tiles: five take the user through a storage-permission request and a
 * single-video gallery picker to one of the editing screens, and the sixth opens video recording
 * directly. A tap reaches onClickCallback, which turns the view id into a type string.
 * start(String, int) then requests permission and hands off to start(int, listener), which
 * requests permission again and opens the picker. The picker's callback turns the first chosen
 * item into a path and picks the editor from the same type string, which is also passed on to that
 * editor.
 */
package com.telbeto.player.ui.mime.main.fra;

import android.Manifest;
import android.view.View;

import com.telbeto.player.databinding.FraMainTwoBinding;
import com.telbeto.player.ui.mime.record.RecordVideoActivity;
import com.fensavo.edit02.utils.GlideEngine2;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.brarefen.basecore.BaseCoreManager;
import com.brarefen.basecore.DisplayType;
import com.brarefen.common.base.BaseFragment;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.utils.PermissionManager;
import com.fensavo.edit02.ui.mime.crop.CropDuration2Activity;
import com.fensavo.edit02.ui.mime.filter.CompressVideo2Activity;
import com.fensavo.edit02.ui.mime.filter.Filter2Activity;
import com.fensavo.edit02.ui.mime.filter.Upend2Activity;
import com.fensavo.edit02.ui.mime.filter.VideoSpeed2Activity;
import com.fensavo.edit02.utils.VTBVvbStringUtils;

import java.util.ArrayList;

import vuiu.tumivtierb.flio.R;

public class TwoMainFragment extends BaseFragment<FraMainTwoBinding, BasePresenter> {

    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }

    @Override
    public void initView() {

    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_two;
    }

    @Override
    public void bindEvent() {
        // Tile clicks from the layout go through the binding to onClickCallback, so every tile is
        // dispatched in one place by view id.
        binding.setOnClickListener(this::onClickCallback);
    }

    // Asks for storage access, then lets the user pick a video and opens the editor that matches the type.
    private void start(String type, int chioceSize) {
        // The nested overload runs only after this request reports consent; when the user
        // declines, isAgree is false and nothing else happens.
        PermissionManager.requestFromFragment(this, true, true, "",
                "当前功能需要使用存储权限,点击确定获取",
                true, VTBVvbStringUtils.getPersmissionsPrompt(mContext), new PermissionManager.PermissionCallback() {
                    @Override
                    public void onResult(boolean isAgree) {
                        if (isAgree) {
                            // chioceSize becomes the picker's maximum selection count; every
                            // caller in onClickCallback passes 1.
                            start(chioceSize, new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(ArrayList<LocalMedia> result) {
                                    // Only the first selected item is used, so a maximum count
                                    // above 1 would still open a single editor.
                                    String path = VTBVvbStringUtils.getPictureSelectorPath(mContext, result.get(0));
                                    // The type string must match one of these case labels exactly;
                                    // any other value falls through the switch and no editor
                                    // opens. The same string is forwarded as the editor's second
                                    // argument.
                                    switch (type) {
                                        case "upend":
                                            Upend2Activity.startActivity(mContext, path, type);
                                            break;
                                        case "cropping_time":
                                            CropDuration2Activity.startActivity(mContext, path, type);
                                            break;
                                        case "shifting":
                                            VideoSpeed2Activity.startActivity(mContext, path, type);
                                            break;
                                        case "filter":
                                            Filter2Activity.startActivity(mContext, path, type);
                                            break;
                                        case "compress":
                                            CompressVideo2Activity.startActivity(mContext, path, type);
                                            break;
                                    }
                                }

                                // Closing the picker without a choice leaves the user on this
                                // screen.
                                @Override
                                public void onCancel() {
                                }
                            });
                        }
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Makes its own permission request with the same arguments as the caller, then opens a
     * video-only gallery whose results go straight to the supplied listener.
     */
    private void start(int maxCount, OnResultCallbackListener<LocalMedia> listener) {
        PermissionManager.requestFromFragment(this, true, true, "",
                "当前功能需要使用存储权限,点击确定获取",
                true, VTBVvbStringUtils.getPersmissionsPrompt(mContext), new PermissionManager.PermissionCallback() {
                    @Override
                    public void onResult(boolean isAgree) {
                        if (isAgree) {
                            PictureSelector.create(mContext)
                                    .openGallery(SelectMimeType.ofVideo())
                                    .setFilterVideoMaxSecond(60 * 60)
                                    .setFilterVideoMinSecond(3)
                                    .setMaxSelectNum(maxCount)
                                    .isDisplayCamera(false)
                                    .setImageEngine(GlideEngine2.createGlideEngine())
                                    .forResult(listener);
                        }
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onClickCallback(View v) {
        // Ids iv_01 to iv_05 map to the editor type strings handled in start; any id not listed is
        // ignored.
        switch (v.getId()) {
            case R.id.iv_01:
                start("upend", 1);
                break;
            case R.id.iv_02:
                start("cropping_time", 1);
                break;
            case R.id.iv_03:
                start("shifting", 1);
                break;
            case R.id.iv_04:
                start("filter", 1);
                break;
            case R.id.iv_05:
                start("compress", 1);
                break;
            case R.id.iv_06:
                // Recording needs no picked video, so it skips both the permission request and the
                // picker.
                skipAct(RecordVideoActivity.class);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume and passes the host activity with the FRAGMENT display type.
        BaseCoreManager.getInstance().show(getActivity(), DisplayType.FRAGMENT);
    }

}
