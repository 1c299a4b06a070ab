/*
 * Hosts one fragment in the fl_content container: onCreate binds the layout through the base
 * class, and initView puts the video-tools fragment into it.
 */
package com.telbeto.player.ui.mime.main;

import android.os.Bundle;
import android.view.View;

import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BasePresenter;
import com.telbeto.player.databinding.ActivityMainBinding;
import com.telbeto.player.ui.mime.main.fra.TwoMainFragment;

import vuiu.tumivtierb.flio.R;

/**
 * Main screen: shows the video-tools tab.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, BasePresenter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);
    }

    @Override
    public void initView() {
        // The fragment is added only when the container holds none, so after the activity is
        // recreated the fragment the manager restored is kept with its state instead of being
        // replaced by a fresh instance.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_content, TwoMainFragment.newInstance())
                    .commit();
        }
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void onClickCallback(View v) {
    }
}
