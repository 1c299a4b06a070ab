/*
 * Maps this module's layout resources to their generated binding classes for the data binding
 * runtime. A layout resource id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a local
 * number from 1 to 16. getDataBinder then switches on that number, checks the view's tag against
 * the one expected string and builds the matching binding. getLayoutId runs the reverse path,
 * turning such a tag string back into a layout resource id, and convertBrIdToString turns a
 * binding variable id into its name. The lookup tables are static, filled once, and must agree
 * with one another.
 */
package com.telbeto.player;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telbeto.player.databinding.ActivityAlbumBindingImpl;
import com.telbeto.player.databinding.ActivityLauncherBindingImpl;
import com.telbeto.player.databinding.ActivityMainBindingImpl;
import com.telbeto.player.databinding.ActivityMediaListBindingImpl;
import com.telbeto.player.databinding.ActivityMoviesMoreBindingImpl;
import com.telbeto.player.databinding.ActivityMoviesShowBindingImpl;
import com.telbeto.player.databinding.ActivityPasswordInputBindingImpl;
import com.telbeto.player.databinding.ActivityPasswordResetBindingImpl;
import com.telbeto.player.databinding.ActivityPasswordSetBindingImpl;
import com.telbeto.player.databinding.ActivitySearchBindingImpl;
import com.telbeto.player.databinding.ActivityVideoPlayBindingImpl;
import com.telbeto.player.databinding.FraAlbumBindingImpl;
import com.telbeto.player.databinding.FraMainMyBindingImpl;
import com.telbeto.player.databinding.FraMainOneBindingImpl;
import com.telbeto.player.databinding.FraMainTwoBindingImpl;
import com.telbeto.player.databinding.VbvActivityVideoRecordBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.video.player.R;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local numbers run densely from 1, and 0 is left free because SparseIntArray.get returns 0
     * for a missing key, which getDataBinder treats as a layout this mapper does not own. Adding a
     * layout needs a fresh number, a table entry, a switch case and a tag entry.
     */
    private static final int LAYOUT_ACTIVITYALBUM = 1;

    private static final int LAYOUT_ACTIVITYLAUNCHER = 2;

    private static final int LAYOUT_ACTIVITYMAIN = 3;

    private static final int LAYOUT_ACTIVITYMEDIALIST = 4;

    private static final int LAYOUT_ACTIVITYMOVIESMORE = 5;

    private static final int LAYOUT_ACTIVITYMOVIESSHOW = 6;

    private static final int LAYOUT_ACTIVITYPASSWORDINPUT = 7;

    private static final int LAYOUT_ACTIVITYPASSWORDRESET = 8;

    private static final int LAYOUT_ACTIVITYPASSWORDSET = 9;

    private static final int LAYOUT_ACTIVITYSEARCH = 10;

    private static final int LAYOUT_ACTIVITYVIDEOPLAY = 11;

    private static final int LAYOUT_FRAALBUM = 12;

    private static final int LAYOUT_FRAMAINMY = 13;

    private static final int LAYOUT_FRAMAINONE = 14;

    private static final int LAYOUT_FRAMAINTWO = 15;

    private static final int LAYOUT_VBVACTIVITYVIDEORECORD = 16;

    /**
     * Keys are R.layout resource ids and values are the local numbers above; the initial capacity
     * of 16 matches the number of entries put below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

    static {
        // Each pair here must have a switch case in getDataBinder and a tag in LayoutIdLookup; for
        // example R.layout.fra_album maps to 12, whose case demands the tag "layout/fra_album_0".
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_album, LAYOUT_ACTIVITYALBUM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_media_list, LAYOUT_ACTIVITYMEDIALIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_movies_more, LAYOUT_ACTIVITYMOVIESMORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_movies_show, LAYOUT_ACTIVITYMOVIESSHOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_password_input, LAYOUT_ACTIVITYPASSWORDINPUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_password_reset, LAYOUT_ACTIVITYPASSWORDRESET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_password_set, LAYOUT_ACTIVITYPASSWORDSET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_play, LAYOUT_ACTIVITYVIDEOPLAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_album, LAYOUT_FRAALBUM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_my, LAYOUT_FRAMAINMY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_one, LAYOUT_FRAMAINONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_two, LAYOUT_FRAMAINTWO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbv_activity_video_record, LAYOUT_VBVACTIVITYVIDEORECORD);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Lists one mapper per dependent module, five in all, which matches the initial capacity;
        // every call creates fresh instances.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.example.videoedit.DataBinderMapperImpl());
        result.add(new com.norletec.projectionscreen.DataBinderMapperImpl());
        result.add(new com.brarefen.common.DataBinderMapperImpl());
        result.add(new com.fensavo.edit02.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get yields null for an id absent from BrNameLookup, so any id outside 0 to 8
        // comes back as null rather than throwing.
        String tmpVar = BrNameLookup.names.get(localId);
        return tmpVar;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
        int layoutId) {
        // An id not in the table gives 0, which skips the whole block and returns null, as for a
        // layout resource belonging to another module.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only for layouts this mapper owns, and a missing tag fails with
            // RuntimeException before any case runs.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts exactly one tag string of the form "layout/<name>_0". Any other
            // tag, such as one meant for a different layout, throws IllegalArgumentException
            // naming the received tag. The comparison uses equals on the expected string, so a tag
            // that is not a String never matches.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYALBUM: {
                    if("layout/activity_album_0".equals(tag)) {
                        return new ActivityAlbumBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_album is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLAUNCHER: {
                    if("layout/activity_launcher_0".equals(tag)) {
                        return new ActivityLauncherBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMAIN: {
                    if("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMEDIALIST: {
                    if("layout/activity_media_list_0".equals(tag)) {
                        return new ActivityMediaListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_media_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMOVIESMORE: {
                    if("layout/activity_movies_more_0".equals(tag)) {
                        return new ActivityMoviesMoreBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_movies_more is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMOVIESSHOW: {
                    if("layout/activity_movies_show_0".equals(tag)) {
                        return new ActivityMoviesShowBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_movies_show is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPASSWORDINPUT: {
                    if("layout/activity_password_input_0".equals(tag)) {
                        return new ActivityPasswordInputBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_password_input is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPASSWORDRESET: {
                    if("layout/activity_password_reset_0".equals(tag)) {
                        return new ActivityPasswordResetBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_password_reset is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPASSWORDSET: {
                    if("layout/activity_password_set_0".equals(tag)) {
                        return new ActivityPasswordSetBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_password_set is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSEARCH: {
                    if("layout/activity_search_0".equals(tag)) {
                        return new ActivitySearchBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYVIDEOPLAY: {
                    if("layout/activity_video_play_0".equals(tag)) {
                        return new ActivityVideoPlayBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_video_play is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAALBUM: {
                    if("layout/fra_album_0".equals(tag)) {
                        return new FraAlbumBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fra_album is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAMAINMY: {
                    if("layout/fra_main_my_0".equals(tag)) {
                        return new FraMainMyBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fra_main_my is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAMAINONE: {
                    if("layout/fra_main_one_0".equals(tag)) {
                        return new FraMainOneBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fra_main_one is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAMAINTWO: {
                    if("layout/fra_main_two_0".equals(tag)) {
                        return new FraMainTwoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fra_main_two is invalid. Received: " + tag);
                }
                case  LAYOUT_VBVACTIVITYVIDEORECORD: {
                    if("layout/vbv_activity_video_record_0".equals(tag)) {
                        return new VbvActivityVideoRecordBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for vbv_activity_video_record is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, since every owned number
        // either returns or throws inside its case.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unknown tag both give 0, which is the "not found" value; the null
        // check on tmpVal avoids an unboxing NullPointerException.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdLookup.idByTag.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
        int layoutId) {
        // A null or empty array has no first view to inspect and yields null.
        if (view == null || view.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is examined, and only for layouts this mapper owns; a
            // missing tag throws RuntimeException.
            final Object tag = view[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // No layout has a case in this overload, so even a known layout with a valid tag returns
        // null.
        return null;
    }

    private static class BrNameLookup {
        /**
         * Held in a nested class so that the table is built when names is first read. Keys 0 to 8
         * are binding variable ids, and the capacity of 9 equals the entry count.
         */
        static final SparseArray<String> names = new SparseArray<String>(9);

        static {
            // Lookups are by exact id, so "OnClickListener" at 1 and "onClickListener" at 5 are
            // separate variables, and id 0 is "_all".
            names.put(1, "OnClickListener");
            names.put(0, "_all");
            names.put(2, "device");
            names.put(3, "fileEntity");
            names.put(4, "isSelected");
            names.put(5, "onClickListener");
            names.put(6, "titleStr");
            names.put(7, "titleStrRight");
            names.put(8, "wifiSSID");
        }
    }

    private static class LayoutIdLookup {
        /**
         * Inverse of the tag checks in getDataBinder: each key is a tag string accepted there and
         * each value is the layout resource id whose case accepts it.
         */
        static final HashMap<String, Integer> idByTag = new HashMap<String, Integer>(16);

        static {
            // For example getLayoutId("layout/activity_album_0") returns R.layout.activity_album,
            // which INTERNAL_LAYOUT_ID_LOOKUP maps to 1, whose case builds
            // ActivityAlbumBindingImpl.
            idByTag.put("layout/activity_album_0", R.layout.activity_album);
            idByTag.put("layout/activity_launcher_0", R.layout.activity_launcher);
            idByTag.put("layout/activity_main_0", R.layout.activity_main);
            idByTag.put("layout/activity_media_list_0", R.layout.activity_media_list);
            idByTag.put("layout/activity_movies_more_0", R.layout.activity_movies_more);
            idByTag.put("layout/activity_movies_show_0", R.layout.activity_movies_show);
            idByTag.put("layout/activity_password_input_0", R.layout.activity_password_input);
            idByTag.put("layout/activity_password_reset_0", R.layout.activity_password_reset);
            idByTag.put("layout/activity_password_set_0", R.layout.activity_password_set);
            idByTag.put("layout/activity_search_0", R.layout.activity_search);
            idByTag.put("layout/activity_video_play_0", R.layout.activity_video_play);
            idByTag.put("layout/fra_album_0", R.layout.fra_album);
            idByTag.put("layout/fra_main_my_0", R.layout.fra_main_my);
            idByTag.put("layout/fra_main_one_0", R.layout.fra_main_one);
            idByTag.put("layout/fra_main_two_0", R.layout.fra_main_two);
            idByTag.put("layout/vbv_activity_video_record_0", R.layout.vbv_activity_video_record);
        }
    }
}
