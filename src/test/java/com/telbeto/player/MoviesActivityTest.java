/*
 * Opens the movie list activity for each of its two "type" extras and checks layout, count and row
 * text against the six movies the app ships. The second test taps a row, takes the started intent
 * and builds the detail activity from it, so the detail shows only what the intent carries. open()
 * idles the main looper after setup so the rows exist before any assertion, and the cover check
 * polls because the image arrives asynchronously.
 */
package com.telbeto.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarefen.common.utils.PrefsStore;
import com.brarefen.common.MediaTestSupport;
import com.telbeto.player.ui.mime.movies.MoviesMoreActivity;
import com.telbeto.player.ui.mime.movies.MoviesShowActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import vuiu.tumivtierb.flio.R;

/**
 * The movie list started from its intent for both types shows the shipped movies; a tap opens
 * the detail of that movie.
 */
@RunWith(RobolectricTestRunner.class)
public class MoviesActivityTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Consent is stored before any activity is opened, as in the other screen tests.
        PrefsStore.setPrivacyAgreed(context, true);
    }

    @Test
    public void bothTypesListTheShippedMovies() {
        // This type lays the movies out in a grid of three columns.
        Activity grid = open("高分电影");
        RecyclerView gridList = grid.findViewById(R.id.recycler);
        assertTrue(gridList.getLayoutManager() instanceof GridLayoutManager);
        assertEquals(3, ((GridLayoutManager) gridList.getLayoutManager()).getSpanCount());
        // All six movies are in the adapter; child 0 is the first of them.
        assertEquals(6, gridList.getAdapter().getItemCount());
        assertEquals("肖申克的救赎", text(gridList.getChildAt(0), R.id.tv_name));
        assertEquals("9.7", text(gridList.getChildAt(0), R.id.tv_score));
        assertEquals("高分电影", text(grid.getWindow().getDecorView(), R.id.tv_title));
        MediaTestSupport.print("grid", grid.getWindow().getDecorView());

        // The other type uses a linear list and also shows each movie's description.
        Activity rows = open("热门电影");
        RecyclerView rowList = rows.findViewById(R.id.recycler);
        assertTrue(rowList.getLayoutManager() instanceof LinearLayoutManager);
        assertEquals(6, rowList.getAdapter().getItemCount());
        assertEquals("霸王别姬", text(rowList.getChildAt(1), R.id.tv_name));
        assertEquals("9.6", text(rowList.getChildAt(1), R.id.tv_score));
        assertTrue(text(rowList.getChildAt(1), R.id.tv_desc).startsWith("两位京剧伶人"));
        MediaTestSupport.print("list", rows.getWindow().getDecorView());
    }

    @Test
    public void tapOpensTheDetailOfThatMovie() {
        Activity list = open("热门电影");
        RecyclerView rows = list.findViewById(R.id.recycler);
        // Taps the second movie, whose data the detail page must then show.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(MoviesShowActivity.class.getName(), detail.getComponent().getClassName());

        // Built from the captured intent, so every field checked below came through that intent.
        Activity show = Robolectric.buildActivity(MoviesShowActivity.class, detail).setup().get();
        View page = show.getWindow().getDecorView();
        assertEquals("影视解析", text(page, R.id.tv_title));
        assertEquals("霸王别姬", text(page, R.id.tv_movie_title));
        assertEquals("9.6", text(page, R.id.tv_score));
        assertEquals("剧情 / 爱情", text(page, R.id.tv_type));
        assertEquals("张国荣 / 张丰毅 / 巩俐", text(page, R.id.tv_protagonist));
        assertTrue(text(page, R.id.tv_context).startsWith("两位京剧伶人"));
        ImageView cover = show.findViewById(R.id.iv_movie_photo);
        // Waits up to 100 rounds of 50 ms for the cover, idling the main looper each round so the
        // loaded image can be set.
        for (int i = 0; i < 100 && cover.getDrawable() == null; i++) {
            sleep();
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(cover.getDrawable());
        MediaTestSupport.print("detail", page);
    }

    private Activity open(String type) {
        Intent intent = new Intent(context, MoviesMoreActivity.class).putExtra("type", type);
        Activity activity = Robolectric.buildActivity(MoviesMoreActivity.class, intent).setup().get();
        // Runs posted work so the list's rows are created before the caller reads them.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void sleep() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
