/*
 * Shows two tabbed pages of stored album entries, one for videos under the key "video" and one for
 * images under the key "bitmap", each an AlbumFragment that loads its own entries. The right
 * toolbar icon asks for storage permission and then opens a gallery picker. The picker's media
 * type follows the selected tab. Each picked item's path is inserted under that same key. Tab
 * position 0 must stay the video page, because both the picker choice and the key depend on the
 * page order built in initTabs.
 */
package com.telbeto.player.ui.mime.album;

import android.Manifest;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.telbeto.player.databinding.ActivityAlbumBinding;
import com.telbeto.player.utils.VTBStringUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.base.WrapperBaseActivity;
import com.brarefen.common.baseUi.baseAdapter.ViewPager2Adapter;
import com.brarefen.common.utils.PermissionManager;
import com.fensavo.edit02.utils.GlideEngine2;
import com.fensavo.edit02.utils.VTBVvbStringUtils;

import java.util.ArrayList;
import java.util.List;

import vuiu.tumivtierb.flio.R;

public class AlbumActivity extends WrapperBaseActivity<ActivityAlbumBinding, BasePresenter> {

    /**
     * Created on the first initTabs call; later calls reuse it and only replace its fragments.
     */
    private ViewPager2Adapter v2Adapter;

    /**
     * Kept so a repeated initTabs call can detach the previous mediator before a new one is
     * attached to the same TabLayout and ViewPager2.
     */
    private TabLayoutMediator mMediator;

    @Override
    public void bindEvent() {
        setRightImageOnClickListener();
    }

    @Override
    public void initView() {
        initToolBar("加密相册");
        setToolBarBg(null);
        getImageViewLeft().setImageResource(R.mipmap.vbv_ic_back_02);
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, R.color.colorWhiteFFF));
        showRightImage();
        getRightImageRight().setImageResource(R.mipmap.ic_20);

        initTabs();
    }

    @Override
    public void onClickCallback(View v) {
        // Only the right toolbar icon is handled; other clicks do nothing. If permission is
        // refused, the callback gets false and no picker opens.
        if (v.getId() == R.id.iv_title_right) {
            PermissionManager.requestFromActivity(this, true, true, "", "当前功能需要使用存储权限,点击确定获取",
                    true, VTBVvbStringUtils.getPersmissionsPrompt(mContext), new PermissionManager.PermissionCallback() {
                        @Override
                        public void onResult(boolean authorization) {
                            if (authorization) {
                                // Position 0 is the "video" fragment added first in initTabs, so
                                // videos are picked here and stored with the key that fragment
                                // queries; every other position picks images.
                                if (binding.tabLayout.getSelectedTabPosition() == 0) {
                                    // A pick allows up to 9 items, with no camera tile; cancelling
                                    // stores nothing.
                                    PictureSelector.create(mContext)
                                            .openGallery(SelectMimeType.ofVideo())
                                            .setMaxSelectNum(9)
                                            .isDisplayCamera(false)
                                            .setImageEngine(GlideEngine2.createGlideEngine())
                                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                                @Override
                                                public void onResult(ArrayList<LocalMedia> result) {
                                                    addAlbum("video", result);
                                                }

                                                @Override
                                                public void onCancel() {

                                                }
                                            });
                                } else {
                                    PictureSelector.create(mContext)
                                            .openGallery(SelectMimeType.ofImage())
                                            .setMaxSelectNum(9)
                                            .isDisplayCamera(false)
                                            .setImageEngine(GlideEngine2.createGlideEngine())
                                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                                @Override
                                                public void onResult(ArrayList<LocalMedia> result) {
                                                    addAlbum("bitmap", result);
                                                }

                                                @Override
                                                public void onCancel() {

                                                }
                                            });
                                }
                            }
                        }
                    }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * Resolves each picked item to a path and inserts it under type, one call per item, so an
     * empty result inserts nothing. The type must equal the key an AlbumFragment queries, or the
     * entries never appear in either tab.
     */
    private void addAlbum(String type, ArrayList<LocalMedia> result) {
        for (int i = 0; i < result.size(); i++) {
            String path = VTBVvbStringUtils.getPictureSelectorPath(mContext, result.get(i));
            VTBStringUtils.insert(mContext, type, path);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setDataBindingLayout(R.layout.activity_album);
    }

    /**
     * Can run more than once. The adapter, the selection listener and the setAdapter call are set
     * up only the first time, while the pages and the mediator are rebuilt on every call.
     */
    private void initTabs() {
        if (v2Adapter == null) {
            v2Adapter = new ViewPager2Adapter(this);
            // A limit of 4 is above the two pages added here, so both pages stay alive offscreen
            // instead of being recreated on each swipe.
            binding.viewPager.setOffscreenPageLimit(4);
            binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // The cast relies on onConfigureTab giving every tab a TextView custom view; a
                    // tab without one would fail here. The selected tab turns purple and
                    // unselected tabs turn white.
                    TextView v = (TextView) tab.getCustomView();
                    v.setTextColor(getResources().getColor(R.color.colorPurpleB16,null));
                    v.setGravity(Gravity.CENTER);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    TextView v = (TextView) tab.getCustomView();
                    v.setTextColor(getResources().getColor(R.color.colorWhiteFFF,null));
                    v.setGravity(Gravity.CENTER);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            binding.viewPager.setAdapter(v2Adapter);
        }

        // Clearing first keeps the pager at exactly two pages when this method runs again, instead
        // of appending another pair.
        v2Adapter.clearAllFragment();
        // Titles are looked up by page position, so their order must match the addFragment calls
        // below.
        final List<String> titles = new ArrayList<>();
        titles.add("视频加密");
        titles.add("图片加密");

        v2Adapter.addFragment(AlbumFragment.newInstance("video"));
        v2Adapter.addFragment(AlbumFragment.newInstance("bitmap"));

        if (mMediator != null) {
            mMediator.detach();
        }

        // For each page position the mediator calls onConfigureTab, which makes a white, centred
        // TextView holding that position's title.
        mMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                String str = titles.get(position);

                TextView v = new TextView(mContext);
                v.setText(str);
                v.setTextColor(getResources().getColor(R.color.colorWhiteFFF,null));
                v.setGravity(Gravity.CENTER);
                tab.setCustomView(v);
            }
        });

        // Attaching builds the tabs from the pager's current pages, which is why the fragments are
        // added before this call.
        mMediator.attach();
        v2Adapter.notifyDataSetChanged();
    }
}
