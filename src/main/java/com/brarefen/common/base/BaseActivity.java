package com.brarefen.common.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base of every screen: inflates the data-binding layout, then runs initView and bindEvent.
 *
 * @param <V> binding of the screen's layout
 * @param <P> presenter or view model type of the screen
 */
public abstract class BaseActivity<V extends ViewDataBinding, P> extends AppCompatActivity {

    protected V binding;
    protected P presenter;
    protected AppCompatActivity mContext;
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so that subclasses and lambdas can use the activity as a context.
        mContext = this;
    }

    /**
     * Sets the layout as content view; views are ready when initView and then bindEvent run.
     */
    public void setDataBindingLayout(int layoutId) {
        binding = DataBindingUtil.setContentView(this, layoutId);
        // Lets LiveData bound in the layout update the views while this activity is active.
        binding.setLifecycleOwner(this);
        initView();
        bindEvent();
    }

    public void createPresenter(P presenter) {
        this.presenter = presenter;
    }

    public abstract void initView();

    public abstract void bindEvent();

    public abstract void onClickCallback(View v);

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            // Not cancelable, so only hideLoadingDialog or onDestroy removes it.
            loadingDialog.setCancelable(false);
        }
        // Showing a dialog on a finishing activity can fail on its window token, so it is skipped.
        if (!isFinishing()) loadingDialog.show();
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Dismissed first so that the dialog's window does not outlive the activity.
        hideLoadingDialog();
        super.onDestroy();
    }
}
