/*
 * Hosts a tab of video editing tools. A tap in onClickCallback maps the tapped icon to a type
 * string. start(type, size) then requests storage permission and opens a video picker, and once a
 * video is chosen it switches on that same string to open the matching editor with the video's
 * path and the type. Picker limits are fixed in start(size, listener), which lists only videos
 * from 3 to 3600 seconds long. Nothing comes back to this fragment, because each editor is started
 * directly rather than for a result.
 */
package com.brinelin.projectionscreen03.ui.mime.main.fra;

import android.Manifest;
import android.view.View;

import com.brinelin.projectionscreen03.databinding.FraMainTwoBinding;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.brarefen.basecore.BaseCoreManager;
import com.brarefen.basecore.PageKey;
import com.brarefen.common.utils.ToastHelper;
import com.brarefen.common.utils.PermissionManager;
import com.brarefen.common.base.BaseFragment;
import com.brarefen.common.base.BaseViewModel;
import com.fensavo.edit02.ui.mime.crop.CropDuration2Activity;
import com.fensavo.edit02.ui.mime.crop.VideoCropping2Activity;
import com.fensavo.edit02.ui.mime.doodle.Doodle2Activity;
import com.fensavo.edit02.ui.mime.doodle.Emoji2Activity;
import com.fensavo.edit02.ui.mime.doodle.Subtitle2Activity;
import com.fensavo.edit02.ui.mime.filter.CompressVideo2Activity;
import com.fensavo.edit02.ui.mime.filter.Filter2Activity;
import com.fensavo.edit02.ui.mime.filter.FrameDiagram2Activity;
import com.fensavo.edit02.ui.mime.filter.RemoveWatermark2Activity;
import com.fensavo.edit02.ui.mime.filter.Upend2Activity;
import com.fensavo.edit02.ui.mime.filter.VideoAudioSynthesis2Activity;
import com.fensavo.edit02.ui.mime.filter.VideoMontage2Activity;
import com.fensavo.edit02.ui.mime.filter.VideoNoiseReduction2Activity;
import com.fensavo.edit02.ui.mime.filter.VideoProportion2Activity;
import com.fensavo.edit02.ui.mime.filter.VideoRotate2Activity;
import com.fensavo.edit02.ui.mime.filter.VideoSpeed2Activity;
import com.fensavo.edit02.ui.mime.filter.VideoToAudio2Activity;
import com.fensavo.edit02.ui.mime.filter.VideoToGif2Activity;
import com.fensavo.edit02.ui.mime.format.Format2Activity;
import com.fensavo.edit02.utils.GlideEngine2;
import com.fensavo.edit02.utils.VTBVvbStringUtils;

import java.util.ArrayList;

import vuiu.tumivtierb.flio.R;

public class TwoMainFragment extends BaseFragment<FraMainTwoBinding, BaseViewModel> {

    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_two;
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
        // Reports each resume under PageKey.TWO_MAIN, after super.onResume so the base lifecycle
        // work runs first.
        BaseCoreManager.getInstance().onPageResume(getActivity(), PageKey.TWO_MAIN);
    }

    @Override
    public void bindEvent() {
        // Every click wired through the layout's binding listener lands in onClickCallback.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        // type starts empty and is set only inside a matching case. An unmatched id leaves it
        // empty, and start is never called.
        String type = "";
        switch (view.getId()) {
            case R.id.iv_02://滤镜
                type = "filter";
                // Every case passes size 1, so the picker returns a single video for each tool on
                // this tab.
                start(type, 1);
                break;
            case R.id.iv_03://裁剪
                type = "cropping_time";
                start(type, 1);
                break;
            case R.id.iv_04://旋转
                type = "rotate";
                start(type, 1);
                break;
            case R.id.iv_05://倒放
                type = "upend";
                start(type, 1);
                break;
            case R.id.iv_06://拼接
                // montage also passes size 1, the same as every other entry here.
                type = "montage"; //拼接
                start(type, 1);
                break;
            case R.id.iv_07://字幕
                type = "subtitle";
                start(type, 1);
                break;
            case R.id.iv_08://贴图
                type = "sticker"; //贴图
                start(type, 1);
                break;
            case R.id.iv_09://变速
                type = "shifting";
                start(type, 1);
                break;
            case R.id.iv_10://画面裁剪
                type = "cropping_region";
                start(type, 1);
                break;
        }

    }

    /**
     * The anonymous listener captures type and reads it in onResult after the picker closes, so
     * the editor is chosen only once a video exists. A type that matches no case below opens
     * nothing.
     */
    private void start(String type, int size) {
        start(size, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // Path of the first pick. With size 1 the result holds exactly that one item.
                String asPath = VTBVvbStringUtils.getPictureSelectorPath(mContext, result.get(0));
                // String switch matching is exact and case-sensitive, so "Format" must keep its
                // capital F for its case to be chosen.
                switch (type) {

                    case "rotate"://旋转
                        // Each editor receives the path plus the type string itself as its second
                        // argument.
                        VideoRotate2Activity.startActivity(mContext, asPath, type);
                        break;
                    case "upend"://倒放
                        Upend2Activity.startActivity(mContext, asPath, type);
                        break;
                    case "cropping_time"://裁剪时长
                        CropDuration2Activity.startActivity(mContext, asPath, type);
                        break;
                    case "filter": //滤镜
                        Filter2Activity.startActivity(mContext, asPath, type);
                        break;
                    case "sticker": //贴图
                        Emoji2Activity.startActivity(mContext, asPath, type);
                        break;
                    case "doodle"://涂鸦
                        Doodle2Activity.startActivity(mContext, asPath, type);
                        break;
                    case "subtitle"://字幕
                        Subtitle2Activity.startActivity(mContext, asPath, type);
                        break;
                    case "montage": //拼接
                        // The literal "montage" is passed here, which equals type in this branch.
                        VideoMontage2Activity.startActivity(mContext, asPath, "montage");
                        break;
                    case "cropping_region"://裁剪区域
                        VideoCropping2Activity.startActivity(mContext, asPath, type);
                        break;
                    case "Format"://格式转换
                        Format2Activity.startActivity(mContext, asPath, type);
                        break;
                    case "compress"://压缩视频
                        CompressVideo2Activity.startActivity(mContext, asPath, type);
                        break;
                    case "shifting": //视频变速
                        VideoSpeed2Activity.startActivity(mContext, asPath, type);
                        break;
                    case "to_gif"://视频转GIF
                        VideoToGif2Activity.startActivity(mContext, asPath, type);
                        break;
                    case "to_audio"://提取音频
                        VideoToAudio2Activity.startActivity(mContext, asPath, type);
                        break;
                    case "videoAudioSynthesis": //音频合成
                        VideoAudioSynthesis2Activity.startActivity(mContext, asPath, type);
                        break;
                    case "noise_reduction": //视频消噪
                        VideoNoiseReduction2Activity.startActivity(mContext, asPath, type);
                        break;
                    case "remove_watermark"://去除视频水印
                        RemoveWatermark2Activity.startActivity(mContext, asPath, type);
                        break;
                    case "to_bitmap": //抽帧导出
                        FrameDiagram2Activity.startActivity(mContext, asPath, type);
                        break;
                    case "proportion"://调整视频比例
                        VideoProportion2Activity.startActivity(mContext, asPath, type);
                        break;
                    case "merge": //拼接
                        // Requires exactly two picks, so a caller must open the picker with size
                        // 2. Any other count, such as the single pick that size 1 yields, shows
                        // toast_01 instead.
                        if (result.size() == 2) {
                            ArrayList<String> list = new ArrayList<>();
                            for (LocalMedia localMedia : result) {
                                // Each pick's path is resolved the same way as the single path
                                // above, and the paths are collected into list in selection order.
                                String path = VTBVvbStringUtils.getPictureSelectorPath(mContext, localMedia);
                                list.add(path);
                            }
                        } else {
                            ToastHelper.show(getString(R.string.toast_01));
                        }
                        break;
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Does the permission and picker work for start(type, size). When every storage permission is
     * granted, it opens a video-only gallery with size as the selection limit and no camera entry.
     * If permission is refused, the listener is never handed to the picker.
     */
    private void start(int size, OnResultCallbackListener<LocalMedia> resultCallbackListener) {
        PermissionManager.requestFromFragment(this, true, true, "", "当前功能需要使用存储权限,点击确定获取", true, VTBVvbStringUtils.getPersmissionsPrompt(mContext), new PermissionManager.PermissionCallback() {
            @Override
            public void onResult(boolean grantAll) {
                if (grantAll) {

                    PictureSelector.create(mContext)
                            .openGallery(SelectMimeType.ofVideo())
                            .setFilterVideoMaxSecond(3600)
                            .setFilterVideoMinSecond(3)
                            .setMaxSelectNum(size)
                            .isDisplayCamera(false)
                            .setImageEngine(GlideEngine2.createGlideEngine())
                            .forResult(resultCallbackListener);
                }
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
