/*
 * Entry screen that gates startup on privacy consent and then hands off to ads and the main
 * screen. Without stored consent, a dialog offers privacy and agreement pages, exit, or agree.
 * Agreeing initialises the SDK, starts the presenter's launch and saves the consent flag. With
 * consent already stored, launch starts at once. toMain initialises the ad manager, then shows a
 * splash ad, then starts MainActivity and finishes this screen.
 */
package com.telbeto.player.ui.mime.launcher;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.telbeto.player.common.App;
import com.telbeto.player.databinding.ActivityLauncherBinding;
import com.telbeto.player.ui.mime.main.MainActivity;
import com.brarefen.basecore.AdManager;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.VTBApplication;
import com.brarefen.common.baseUi.UserPrivacyOrAgreementActivity;
import com.brarefen.common.utils.PrefsStore;
import com.brarefen.common.widget.dialog.PermissionsDialog;

import vuiu.tumivtierb.flio.R;

public class LauncherActivity extends BaseActivity<ActivityLauncherBinding, LauncherPresenter> implements LauncherView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setDataBindingLayout(R.layout.activity_launcher);
        createPresenter(new LauncherPresenterImpl(this));
        // Runs after createPresenter because both branches may call presenter.launch().
        permissionsCheck();
    }

    @Override
    public void initView() {
    }

    @Override
    public void bindEvent() {
        // Swallow touches while an ad is being shown
        binding.masker.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View itemView, MotionEvent event) {
                // Returning true consumes the touch so it cannot reach views below the masker
                // while an ad is up; otherwise it passes through.
                if (AdManager.getInstance().isAdShowing()) return true;

                return false;
            }
        });
    }

    @Override
    public void onClickCallback(View v) {
    }

    private void permissionsCheck() {
        // The consent flag is written only in onAgree, so refusing or leaving the dialog brings it
        // back on the next launch.
        if (!PrefsStore.isPrivacyAgreed(this)) {
            showPermissionsDialog();
        } else {
            presenter.launch();
        }
    }

    private void showPermissionsDialog() {
        Dialog dialog = new PermissionsDialog(this, new PermissionsDialog.DialogListener() {
            @Override
            public void onPrivacyClick() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                // The privacy page also receives the channel and privacy values from App; the
                // agreement page receives only its type and the two display names.
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PageType.privacy.name());
                intent.putExtra("replayCompanyName", "示例工作室");
                intent.putExtra("replayAppName","兔米追剧投屏");
                intent.putExtra("channelType", App.channel);
                intent.putExtra("app_privacy", App.appPrivacy);
                startActivity(intent);
            }

            @Override
            public void onAgreementClick() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PageType.agreement.name());
                intent.putExtra("replayCompanyName", "示例工作室");
                intent.putExtra("replayAppName","兔米追剧投屏");
                startActivity(intent);
            }

            @Override
            public void onDisagree() {
                VTBApplication.getInstance().exitApp();
            }

            @Override
            public void onAgree() {
                // The SDK is initialised before launch begins. The consent flag is stored only
                // after launch has been called.
                VTBApplication.getInstance().initSdk();
                presenter.launch();
                PrefsStore.setPrivacyAgreed(LauncherActivity.this, true);
            }
        });

        // Skipped when the activity is already finishing, since a dialog shown on a closing window
        // can fail.
        if (!mContext.isFinishing()) dialog.show();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void toMain() {
        // The splash ad is requested only after ad initialisation reports completion.
        AdManager.getInstance().init(this, App.channel, new AdManager.InitCallback() {
            @Override
            public void onInitComplete() {
                start();
            }
        });
    }

    private void start(){
        // The splash is drawn into binding.container. Finishing afterwards removes this screen, so
        // Back from MainActivity does not return to it.
        AdManager.getInstance().showSplashAd(this, binding.container, new AdManager.SplashCallback() {
            @Override
            public void onSplashFinish() {
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }
}
