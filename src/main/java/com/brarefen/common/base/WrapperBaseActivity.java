package com.brarefen.common.base;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brarefen.common.R;

/**
 * Screen with the shared toolbar (layout view_toolbar): back icon, title and an optional right
 * icon whose clicks reach onClickCallback.
 */
public abstract class WrapperBaseActivity<V extends ViewDataBinding, P> extends BaseActivity<V, P> {

    public void initToolBar(String title) {
        getTopicTitle().setText(title);
        // The back icon only finishes this activity; no result is set.
        getImageViewLeft().setOnClickListener(v -> finish());
    }

    /**
     * The toolbar is the title's parent: layouts include it under ids of their own.
     */
    public void setToolBarBg(Drawable background) {
        ((View) getTopicTitle().getParent()).setBackground(background);
    }

    public ImageView getImageViewLeft() {
        // Looked up on every call. The result is null when the content view has no such id, so
        // call only after setDataBindingLayout.
        return findViewById(R.id.iv_title_back);
    }

    public TextView getTopicTitle() {
        return findViewById(R.id.tv_title);
    }

    public void showRightImage() {
        getRightImageRight().setVisibility(View.VISIBLE);
    }

    public ImageView getRightImageRight() {
        return findViewById(R.id.iv_title_right);
    }

    public void setRightImageOnClickListener() {
        // Clicks reach the subclass's onClickCallback; showRightImage makes the icon visible.
        getRightImageRight().setOnClickListener(this::onClickCallback);
    }
}
