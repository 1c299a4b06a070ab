/*
 * Runs the first-launch consent flow on the app's real application class, starting the launcher
 * from the package manager's launch intent as the host does. The first test opens both linked
 * pages from the consent dialog, agrees, checks that the main screen comes up, then launches again
 * and expects no dialog and a direct start of the main screen, since consent is now stored. The
 * second test declines and expects the launcher to finish with nothing started or stored. Dialogs
 * are found through ShadowDialog's latest dialog, so it is reset before the second launch.
 */
package com.telbeto.player.ui.mime.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.brarefen.common.MediaTestSupport.print;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.brarefen.common.utils.PrefsStore;
import com.brarefen.common.baseUi.UserPrivacyOrAgreementActivity;
import com.brarefen.common.widget.dialog.PermissionsDialog;
import com.telbeto.player.common.App;
import com.telbeto.player.ui.mime.main.MainActivity;
import com.telbeto.player.ui.mime.main.fra.TwoMainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import vuiu.tumivtierb.flio.R;

/**
 * Starting the app as a user does: the host launches the launcher from the manifest with the real
 * application; each screen reached is printed with its visible text.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    @Test
    public void firstLaunchAsksConsentAndAgreeOpensMainScreenAndIsRemembered() {
        // Confirms that Robolectric created the application class named in the manifest.
        assertTrue(ApplicationProvider.getApplicationContext() instanceof App);
        Activity launcher = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PermissionsDialog);
        assertTrue(dialog.isShowing());
        print("consent dialog", dialog.getWindow().getDecorView());

        dialog.findViewById(R.id.tv_privacy).performClick();
        // Each link starts the same page activity, told apart by its "type" extra.
        Intent privacy = shadowOf(launcher).getNextStartedActivity();
        assertEquals(UserPrivacyOrAgreementActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("privacy", privacy.getStringExtra("type"));
        Activity page = Robolectric.buildActivity(UserPrivacyOrAgreementActivity.class, privacy).setup().get();
        print("privacy page", page.getWindow().getDecorView());
        dialog.findViewById(R.id.tv_agreement).performClick();
        // Each getNextStartedActivity call takes the next started intent, so this one is the
        // agreement page's.
        assertEquals("agreement", shadowOf(launcher).getNextStartedActivity().getStringExtra("type"));

        dialog.findViewById(R.id.tv_agree).performClick();
        Intent main = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Agreeing starts the main screen, finishes the launcher and stores consent, all three at
        // once.
        assertTrue(launcher.isFinishing());
        assertTrue(PrefsStore.isPrivacyAgreed(launcher));

        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        ShadowLooper.idleMainLooper();
        // After the idle, the main screen's content frame holds TwoMainFragment.
        assertTrue(mainActivity.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof TwoMainFragment);
        View tiles = mainActivity.findViewById(R.id.iv_01);
        assertNotNull(tiles);
        print("main screen", mainActivity.getWindow().getDecorView());

        // Clears the recorded dialogs, so a null latest dialog proves the second launch showed
        // none.
        ShadowDialog.reset();
        Activity second = launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void disagreeLeavesTheApp() {
        Activity launcher = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_disagree).performClick();
        assertTrue(launcher.isFinishing());
        // Null means declining started no activity.
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertFalse(PrefsStore.isPrivacyAgreed(launcher));
    }

    /** Starts the launcher the way the host does, from the manifest's launcher intent. */
    private static Activity launch() {
        Intent intent = ApplicationProvider.getApplicationContext().getPackageManager()
                .getLaunchIntentForPackage(ApplicationProvider.getApplicationContext().getPackageName());
        // setup() drives the launcher through create, start and resume before it is returned.
        ActivityController<LauncherActivity> controller = Robolectric.buildActivity(LauncherActivity.class, intent).setup();
        return controller.get();
    }

}
