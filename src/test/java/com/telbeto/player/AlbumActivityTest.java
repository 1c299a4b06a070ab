/*
 * Drives the album screen under Robolectric with real media files made by ffmpeg in a temporary
 * folder, whose video lengths are registered with ShadowMediaPlayer. Each test calls pick() for a
 * tab: it selects the tab, taps "+", checks the picker intent and the PictureSelector config, then
 * hands LocalMedia straight to the config's result listener while the album is paused. The tests
 * then read the rows back through the album DAO, or through list(), which finds the tab's
 * AlbumFragment by its "key" argument and lays out its RecyclerView. The io scheduler is made
 * inline in setUp and restored in tearDown.
 */
package com.telbeto.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static com.brarefen.common.MediaTestSupport.ffmpeg;
import static com.brarefen.common.MediaTestSupport.print;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brarefen.common.utils.PrefsStore;
import com.flyjingfish.openimagelib.OpenImageActivity;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.telbeto.player.dao.DatabaseManager;
import com.telbeto.player.entitys.AlbumEntity;
import com.telbeto.player.ui.mime.album.AlbumActivity;
import com.telbeto.player.ui.mime.album.AlbumFragment;
import com.telbeto.player.ui.mime.play.VideoPlayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import vuiu.tumivtierb.flio.R;

/**
 * The album started from its intent; media picked through PictureSelector are stored,
 * listed under their tab and opened in the player or the viewer.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumActivityTest {

    /**
     * Holds the generated clips and pictures; JUnit deletes the folder after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Context context;
    /**
     * Kept so pick() can pause and resume the very activity under test.
     */
    private ActivityController<AlbumActivity> controller;
    private List<File> videos;
    private List<File> pictures;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Consent is stored before the activity is built, so the album starts with it already
        // recorded.
        PrefsStore.setPrivacyAgreed(context, true);
        // Granted on the application shadow before any activity exists, so permission checks made
        // during the tests see both as held.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The list query runs on the io scheduler; here it runs inline, its result still posts to
        // the main looper.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Lengths of 2 and 3 seconds give the two clips different play-time texts, so their order
        // can be told apart.
        videos = Arrays.asList(video("clip_one.mp4", 2), video("clip_two.mp4", 3));
        pictures = Arrays.asList(picture("photo_red.png", "red"), picture("photo_blue.png", "blue"));
        // The picker ignores a second tap within 600 ms of its clock; a new test starts a new clock.
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        // setup() runs create, start and resume; the idle then runs work the activity posted to
        // the main looper.
        controller = Robolectric.buildActivity(AlbumActivity.class, new Intent(context, AlbumActivity.class)).setup();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        // Restores the default io scheduler so the inline one does not reach later test classes.
        RxJavaPlugins.reset();
    }

    @Test
    public void plusStoresOneRowPerPickedItemUnderTheTabsType() {
        // Tab 0 picks videos and tab 1 pictures; the picker's mode must match each tab.
        pick(0, SelectMimeType.ofVideo(), videos);
        pick(1, SelectMimeType.ofImage(), pictures);

        // Videos are stored under the type "video" and pictures under "bitmap".
        List<AlbumEntity> stored = DatabaseManager.getInstance(context).getAlbumDao().query("video");
        assertEquals(2, stored.size());
        // The query returns the later picked file first: clip_two at index 0, its 3000 ms shown as
        // "00:03", and clip_one's 2000 ms as "00:02".
        assertEquals("clip_two.mp4", stored.get(0).getName());
        assertEquals(videos.get(1).getPath(), stored.get(0).getPath());
        assertEquals("00:03", stored.get(0).getPlayTime());
        assertEquals("00:02", stored.get(1).getPlayTime());
        List<AlbumEntity> images = DatabaseManager.getInstance(context).getAlbumDao().query("bitmap");
        assertEquals(2, images.size());
        // Same reversed order: photo_red, picked first, sits at index 1.
        assertEquals("photo_red.png", images.get(1).getName());
        System.out.println("[album] video rows " + stored.size() + ", picture rows " + images.size());
    }

    @Test
    public void eachTabListsItsOwnRows() {
        pick(0, SelectMimeType.ofVideo(), videos);
        assertEquals(Arrays.asList("clip_two.mp4", "clip_one.mp4"), names(list("video")));

        pick(1, SelectMimeType.ofImage(), pictures);
        assertEquals(Arrays.asList("photo_blue.png", "photo_red.png"), names(list("bitmap")));

        // Going back to tab 0 checks the video list still holds its rows after the picture tab's
        // pick.
        selectTab(0);
        assertEquals(Arrays.asList("clip_two.mp4", "clip_one.mp4"), names(list("video")));
        // The first row is clip_two, so its length text must read "00:03" and be visible.
        TextView length = list("video").getChildAt(0).findViewById(R.id.tv_time_02);
        assertEquals("00:03", length.getText().toString());
        assertEquals(View.VISIBLE, length.getVisibility());
        print("video tab", controller.get().getWindow().getDecorView());
    }

    @Test
    public void videoRowPlaysAndPictureRowOpensTheViewer() throws Exception {
        pick(0, SelectMimeType.ofVideo(), videos);
        // Row 0 is clip_two, the file the player must then load.
        list("video").getChildAt(0).performClick();
        Intent play = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        // Building the player from the captured intent checks that the intent alone carries the
        // file and its title.
        Activity player = Robolectric.buildActivity(VideoPlayActivity.class, play).setup().get();
        PlayerView playerView = player.findViewById(R.id.player_view);
        // The URI of the media item the player was given, compared with the clip's path.
        Uri playing = playerView.getPlayer().getCurrentMediaItem().playbackProperties.uri;
        assertEquals(videos.get(1).getPath(), playing.toString());
        assertEquals("clip_two.mp4", ((TextView) player.findViewById(R.id.tv_title)).getText().toString());
        print("player", player.getWindow().getDecorView());
        player.finish();

        pick(1, SelectMimeType.ofImage(), pictures);
        // Row 1 of the picture list is photo_red, the first file picked, hence pictures.get(0).
        list("bitmap").getChildAt(1).performClick();
        Intent view = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(OpenImageActivity.class.getName(), view.getComponent().getClassName());
        assertEquals(pictures.get(0).getPath(), view.getStringExtra(OpenImageActivity.EXTRA_URL));
        Activity viewer = Robolectric.buildActivity(OpenImageActivity.class, view).setup().get();
        // The viewer's content view is a single ImageView, so it is child 0 of the content frame.
        ImageView image = (ImageView) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
        // Glide loads off the main thread; this waits up to 100 rounds of 50 ms, about 5 s, idling
        // the main looper each round so the finished load can reach the view.
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(image.getDrawable());
        System.out.println("[viewer] " + view.getStringExtra(OpenImageActivity.EXTRA_URL) + " shown "
                + image.getDrawable().getIntrinsicWidth() + "x" + image.getDrawable().getIntrinsicHeight());
    }

    /**
     * Taps "+" on the given tab and answers the picker the way PictureSelector does: its result
     * listener gets the picked media, then the picker closes and the album resumes.
     */
    private void pick(int tab, int mimeType, List<File> files) {
        // The tab is selected first so that "+" acts for that tab's media type.
        selectTab(tab);
        // Runs the main looper one second ahead, finishing delayed work from the tab change and
        // moving the clock well past the picker's 600 ms window from an earlier pick.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Activity album = controller.get();
        album.findViewById(R.id.iv_title_right).performClick();
        // Only the intent is taken; the picker activity itself is never built.
        Intent picker = shadowOf(album).getNextStartedActivity();
        assertEquals(PictureSelectorSupporterActivity.class.getName(), picker.getComponent().getClassName());
        // The config the album set up is read from the provider singleton; chooseMode must equal
        // the tab's type and at most 9 items may be picked.
        SelectorConfig config = SelectorProviders.getInstance().getSelectorConfig();
        assertEquals(mimeType, config.chooseMode);
        assertEquals(9, config.maxSelectNum);

        // Pausing before the result and resuming after it follows the picker covering the album
        // and then closing.
        controller.pause();
        ArrayList<LocalMedia> result = new ArrayList<>();
        for (File file : files) {
            LocalMedia media = LocalMedia.create();
            media.setPath(file.getPath());
            media.setRealPath(file.getPath());
            media.setFileName(file.getName());
            // The MIME type follows the picked mode: "video/mp4" for videos, "image/png"
            // otherwise.
            media.setMimeType(mimeType == SelectMimeType.ofVideo() ? "video/mp4" : "image/png");
            result.add(media);
        }
        config.onResultCallListener.onResult(result);
        // Clears the provider's config so the next pick reads the one the album builds then.
        SelectorProviders.getInstance().destroy();
        controller.resume();
        // Lets the stored rows and the refreshed list reach the screen before the test asserts.
        ShadowLooper.idleMainLooper();
    }

    private void selectTab(int index) {
        TabLayout tabs = controller.get().findViewById(R.id.tab_layout);
        // The idle afterwards lets the tab change finish before the caller looks at the screen.
        tabs.getTabAt(index).select();
        ShadowLooper.idleMainLooper();
    }

    /** The list of the tab whose key is given, laid out. */
    private RecyclerView list(String key) {
        // Each AlbumFragment carries its tab key in its arguments; the first fragment with a
        // matching key is used.
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AlbumFragment && key.equals(fragment.getArguments().getString("key"))) {
                RecyclerView recycler = fragment.requireView().findViewById(R.id.recycler);
                // A RecyclerView that was never laid out has no child views; measuring and laying
                // it out at 1080x1920 makes the rows the tests read.
                recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                recycler.layout(0, 0, 1080, 1920);
                return recycler;
            }
        }
        // Reached when no album fragment carries the key.
        throw new AssertionError("no tab " + key);
    }

    private static List<String> names(RecyclerView recycler) {
        List<String> names = new ArrayList<>();
        // Reads only the child views laid out, in screen order, which here holds every row.
        for (int i = 0; i < recycler.getChildCount(); i++) {
            names.add(((TextView) recycler.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    /** A short test video made with ffmpeg; the device's player reports its length. */
    private File video(String name, int seconds) throws Exception {
        File out = new File(tmp.getRoot(), name);
        // A test pattern of 160x120 at 10 frames per second, lasting the given seconds.
        ffmpeg(out, "-f", "lavfi", "-i", "testsrc=duration=" + seconds + ":size=160x120:rate=10", "-pix_fmt", "yuv420p");
        // ShadowMediaPlayer does not read the file; it reports the registered length, e.g. 2 s as
        // 2000 ms, with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(out.getPath()), new ShadowMediaPlayer.MediaInfo(seconds * 1000, 0));
        return out;
    }

    private File picture(String name, String colour) throws Exception {
        File out = new File(tmp.getRoot(), name);
        // A single 64x48 frame filled with the named colour.
        ffmpeg(out, "-f", "lavfi", "-i", "color=c=" + colour + ":s=64x48", "-frames:v", "1");
        return out;
    }

}
