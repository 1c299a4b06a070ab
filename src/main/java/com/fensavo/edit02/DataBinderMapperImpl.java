/*
 * Connects this module's 21 data-binding layouts to their generated binding classes for the
 * androidx data binding runtime. getDataBinder first turns a layout resource id into a local index
 * from 1 to 21 through INTERNAL_LAYOUT_ID_LOOKUP and switches on that index. It builds a binding
 * only after the view's tag matches the tag string expected for that layout. getLayoutId goes the
 * other way, from a tag string to a resource id, and convertBrIdToString turns a binding variable
 * index into its name. collectDependencies returns the mappers of other modules for the runtime to
 * consult as well.
 */
package com.fensavo.edit02;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensavo.edit02.databinding.VbvActivityBitmap2video2BindingImpl;
import com.fensavo.edit02.databinding.VbvActivityDoodle2BindingImpl;
import com.fensavo.edit02.databinding.VbvActivityEmoji2BindingImpl;
import com.fensavo.edit02.databinding.VbvActivityFilter2BindingImpl;
import com.fensavo.edit02.databinding.VbvActivityFormat2BindingImpl;
import com.fensavo.edit02.databinding.VbvActivityFrameDiagram2BindingImpl;
import com.fensavo.edit02.databinding.VbvActivityNoiseReduction2BindingImpl;
import com.fensavo.edit02.databinding.VbvActivityRemoveWatermark2BindingImpl;
import com.fensavo.edit02.databinding.VbvActivitySubtitle2BindingImpl;
import com.fensavo.edit02.databinding.VbvActivityToAudio2BindingImpl;
import com.fensavo.edit02.databinding.VbvActivityToGif2BindingImpl;
import com.fensavo.edit02.databinding.VbvActivityUpend2BindingImpl;
import com.fensavo.edit02.databinding.VbvActivityVideoAudioSynthesis2BindingImpl;
import com.fensavo.edit02.databinding.VbvActivityVideoCompress2BindingImpl;
import com.fensavo.edit02.databinding.VbvActivityVideoCropping2BindingImpl;
import com.fensavo.edit02.databinding.VbvActivityVideoDuration2BindingImpl;
import com.fensavo.edit02.databinding.VbvActivityVideoMontage2BindingImpl;
import com.fensavo.edit02.databinding.VbvActivityVideoProportion2BindingImpl;
import com.fensavo.edit02.databinding.VbvActivityVideoRotate2BindingImpl;
import com.fensavo.edit02.databinding.VbvActivityVideoSpeed2BindingImpl;
import com.fensavo.edit02.databinding.VbvVideoProgressBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 always
   * means "not one of this module's layouts".
   */
  private static final int LAYOUT_VBVACTIVITYBITMAP2VIDEO2 = 1;

  private static final int LAYOUT_VBVACTIVITYDOODLE2 = 2;

  private static final int LAYOUT_VBVACTIVITYEMOJI2 = 3;

  private static final int LAYOUT_VBVACTIVITYFILTER2 = 4;

  private static final int LAYOUT_VBVACTIVITYFORMAT2 = 5;

  private static final int LAYOUT_VBVACTIVITYFRAMEDIAGRAM2 = 6;

  private static final int LAYOUT_VBVACTIVITYNOISEREDUCTION2 = 7;

  private static final int LAYOUT_VBVACTIVITYREMOVEWATERMARK2 = 8;

  private static final int LAYOUT_VBVACTIVITYSUBTITLE2 = 9;

  private static final int LAYOUT_VBVACTIVITYTOAUDIO2 = 10;

  private static final int LAYOUT_VBVACTIVITYTOGIF2 = 11;

  private static final int LAYOUT_VBVACTIVITYUPEND2 = 12;

  private static final int LAYOUT_VBVACTIVITYVIDEOAUDIOSYNTHESIS2 = 13;

  private static final int LAYOUT_VBVACTIVITYVIDEOCOMPRESS2 = 14;

  private static final int LAYOUT_VBVACTIVITYVIDEOCROPPING2 = 15;

  private static final int LAYOUT_VBVACTIVITYVIDEODURATION2 = 16;

  private static final int LAYOUT_VBVACTIVITYVIDEOMONTAGE2 = 17;

  private static final int LAYOUT_VBVACTIVITYVIDEOPROPORTION2 = 18;

  private static final int LAYOUT_VBVACTIVITYVIDEOROTATE2 = 19;

  private static final int LAYOUT_VBVACTIVITYVIDEOSPEED2 = 20;

  private static final int LAYOUT_VBVVIDEOPROGRESS = 21;

  /**
   * Keys are R.layout resource ids and values are the local indexes above; the initial capacity of
   * 21 matches the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Every layout gets exactly one entry. Adding a layout means adding an entry here, a new index
    // constant, a matching switch case in getDataBinder and its tag string in InnerLayoutIdLookup;
    // leaving one out makes the two lookup directions disagree.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbv_activity_bitmap_2video_2, LAYOUT_VBVACTIVITYBITMAP2VIDEO2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbv_activity_doodle_2, LAYOUT_VBVACTIVITYDOODLE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbv_activity_emoji_2, LAYOUT_VBVACTIVITYEMOJI2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbv_activity_filter_2, LAYOUT_VBVACTIVITYFILTER2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbv_activity_format_2, LAYOUT_VBVACTIVITYFORMAT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbv_activity_frame_diagram_2, LAYOUT_VBVACTIVITYFRAMEDIAGRAM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbv_activity_noise_reduction_2, LAYOUT_VBVACTIVITYNOISEREDUCTION2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbv_activity_remove_watermark_2, LAYOUT_VBVACTIVITYREMOVEWATERMARK2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbv_activity_subtitle_2, LAYOUT_VBVACTIVITYSUBTITLE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbv_activity_to_audio_2, LAYOUT_VBVACTIVITYTOAUDIO2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbv_activity_to_gif_2, LAYOUT_VBVACTIVITYTOGIF2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbv_activity_upend_2, LAYOUT_VBVACTIVITYUPEND2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbv_activity_video_audio_synthesis_2, LAYOUT_VBVACTIVITYVIDEOAUDIOSYNTHESIS2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbv_activity_video_compress_2, LAYOUT_VBVACTIVITYVIDEOCOMPRESS2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbv_activity_video_cropping_2, LAYOUT_VBVACTIVITYVIDEOCROPPING2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbv_activity_video_duration_2, LAYOUT_VBVACTIVITYVIDEODURATION2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbv_activity_video_montage_2, LAYOUT_VBVACTIVITYVIDEOMONTAGE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbv_activity_video_proportion_2, LAYOUT_VBVACTIVITYVIDEOPROPORTION2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbv_activity_video_rotate_2, LAYOUT_VBVACTIVITYVIDEOROTATE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbv_activity_video_speed_2, LAYOUT_VBVACTIVITYVIDEOSPEED2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbv_video_progress, LAYOUT_VBVVIDEOPROGRESS);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Three mappers follow: the androidx base adapters mapper, then those of the
    // com.example.videoedit and com.brarefen.common modules, whose layouts this class does not
    // handle itself.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.example.videoedit.DataBinderMapperImpl());
    result.add(new com.brarefen.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns null for a layout id not in the table. It throws RuntimeException if the view has no
   * tag and IllegalArgumentException if the tag is not the one expected for that layout. Example:
   * R.layout.vbv_activity_doodle_2 looks up index 2, case 2 requires the tag
   * "layout/vbv_activity_doodle_2_0", and a view with that tag yields a
   * VbvActivityDoodle2BindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown id comes back as 0 and fails the > 0 test, so foreign layouts skip the tag check
    // entirely and reach the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag check runs only for known layouts, so a view inflated from a different layout but
      // passed with this layout's id is rejected instead of being bound to the wrong class.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a new binding or throws, so no case falls through to the next
      // one.
      switch(localizedLayoutId) {
        // Index 1; the tag string and the resource name both keep "2video" written together, and
        // the two must match exactly.
        case  LAYOUT_VBVACTIVITYBITMAP2VIDEO2: {
          if ("layout/vbv_activity_bitmap_2video_2_0".equals(tag)) {
            return new VbvActivityBitmap2video2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbv_activity_bitmap_2video_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBVACTIVITYDOODLE2: {
          if ("layout/vbv_activity_doodle_2_0".equals(tag)) {
            return new VbvActivityDoodle2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbv_activity_doodle_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBVACTIVITYEMOJI2: {
          if ("layout/vbv_activity_emoji_2_0".equals(tag)) {
            return new VbvActivityEmoji2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbv_activity_emoji_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBVACTIVITYFILTER2: {
          if ("layout/vbv_activity_filter_2_0".equals(tag)) {
            return new VbvActivityFilter2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbv_activity_filter_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBVACTIVITYFORMAT2: {
          if ("layout/vbv_activity_format_2_0".equals(tag)) {
            return new VbvActivityFormat2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbv_activity_format_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBVACTIVITYFRAMEDIAGRAM2: {
          if ("layout/vbv_activity_frame_diagram_2_0".equals(tag)) {
            return new VbvActivityFrameDiagram2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbv_activity_frame_diagram_2 is invalid. Received: " + tag);
        }
        // Same pattern as every case: compare the tag, build the binding on a match, otherwise
        // throw with the tag that was received.
        case  LAYOUT_VBVACTIVITYNOISEREDUCTION2: {
          if ("layout/vbv_activity_noise_reduction_2_0".equals(tag)) {
            return new VbvActivityNoiseReduction2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbv_activity_noise_reduction_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBVACTIVITYREMOVEWATERMARK2: {
          if ("layout/vbv_activity_remove_watermark_2_0".equals(tag)) {
            return new VbvActivityRemoveWatermark2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbv_activity_remove_watermark_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBVACTIVITYSUBTITLE2: {
          if ("layout/vbv_activity_subtitle_2_0".equals(tag)) {
            return new VbvActivitySubtitle2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbv_activity_subtitle_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBVACTIVITYTOAUDIO2: {
          if ("layout/vbv_activity_to_audio_2_0".equals(tag)) {
            return new VbvActivityToAudio2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbv_activity_to_audio_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBVACTIVITYTOGIF2: {
          if ("layout/vbv_activity_to_gif_2_0".equals(tag)) {
            return new VbvActivityToGif2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbv_activity_to_gif_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBVACTIVITYUPEND2: {
          if ("layout/vbv_activity_upend_2_0".equals(tag)) {
            return new VbvActivityUpend2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbv_activity_upend_2 is invalid. Received: " + tag);
        }
        // Index 13; the error message names the layout without the trailing _0 that the tag string
        // carries.
        case  LAYOUT_VBVACTIVITYVIDEOAUDIOSYNTHESIS2: {
          if ("layout/vbv_activity_video_audio_synthesis_2_0".equals(tag)) {
            return new VbvActivityVideoAudioSynthesis2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbv_activity_video_audio_synthesis_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBVACTIVITYVIDEOCOMPRESS2: {
          if ("layout/vbv_activity_video_compress_2_0".equals(tag)) {
            return new VbvActivityVideoCompress2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbv_activity_video_compress_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBVACTIVITYVIDEOCROPPING2: {
          if ("layout/vbv_activity_video_cropping_2_0".equals(tag)) {
            return new VbvActivityVideoCropping2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbv_activity_video_cropping_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBVACTIVITYVIDEODURATION2: {
          if ("layout/vbv_activity_video_duration_2_0".equals(tag)) {
            return new VbvActivityVideoDuration2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbv_activity_video_duration_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBVACTIVITYVIDEOMONTAGE2: {
          if ("layout/vbv_activity_video_montage_2_0".equals(tag)) {
            return new VbvActivityVideoMontage2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbv_activity_video_montage_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBVACTIVITYVIDEOPROPORTION2: {
          if ("layout/vbv_activity_video_proportion_2_0".equals(tag)) {
            return new VbvActivityVideoProportion2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbv_activity_video_proportion_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBVACTIVITYVIDEOROTATE2: {
          if ("layout/vbv_activity_video_rotate_2_0".equals(tag)) {
            return new VbvActivityVideoRotate2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbv_activity_video_rotate_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBVACTIVITYVIDEOSPEED2: {
          if ("layout/vbv_activity_video_speed_2_0".equals(tag)) {
            return new VbvActivityVideoSpeed2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbv_activity_video_speed_2 is invalid. Received: " + tag);
        }
        // Index 21, the last one; unlike the activity layouts, this tag has no "_2" before the
        // "_0" suffix.
        case  LAYOUT_VBVVIDEOPROGRESS: {
          if ("layout/vbv_video_progress_0".equals(tag)) {
            return new VbvVideoProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbv_video_progress is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from INTERNAL_LAYOUT_ID_LOOKUP, because every index stored
    // there, 1 through 21, has a case that returns or throws.
    return null;
  }

  /**
   * Variant for a layout given as an array of root views. The switch has no cases, so a known id
   * whose first view is tagged still yields null, and an untagged first view throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning early for a null or empty array keeps views[0] below in range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view variant, so an unknown id again gives 0 and returns
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * The reverse of the tag checks: it maps a root tag string to its R.layout id. It returns 0 for
   * a null or unknown tag, the same value the other table uses for "not found". Example:
   * "layout/vbv_video_progress_0" gives R.layout.vbv_video_progress.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A missing key gives null, which becomes 0 instead of throwing a NullPointerException when
    // unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns null for any index other than 0, 1 and 2, since SparseArray.get returns null for keys
   * it does not hold.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Binding variable names indexed by number, held in a nested class so the table is filled when
   * it is first used rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Index 0 is "_all"; indexes 1 and 2 hold names that differ only in the case of the first
      // letter and are kept as separate entries.
      sKeys.put(0, "_all");
      sKeys.put(1, "OnClickListener");
      sKeys.put(2, "onClickListener");
    }
  }

  /**
   * Tag-to-layout table used only by getLayoutId. Its keys must equal the tag strings tested in
   * getDataBinder, otherwise a layout could resolve by tag but fail the binding check, or the
   * reverse.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      sKeys.put("layout/vbv_activity_bitmap_2video_2_0", R.layout.vbv_activity_bitmap_2video_2);
      sKeys.put("layout/vbv_activity_doodle_2_0", R.layout.vbv_activity_doodle_2);
      sKeys.put("layout/vbv_activity_emoji_2_0", R.layout.vbv_activity_emoji_2);
      sKeys.put("layout/vbv_activity_filter_2_0", R.layout.vbv_activity_filter_2);
      sKeys.put("layout/vbv_activity_format_2_0", R.layout.vbv_activity_format_2);
      sKeys.put("layout/vbv_activity_frame_diagram_2_0", R.layout.vbv_activity_frame_diagram_2);
      sKeys.put("layout/vbv_activity_noise_reduction_2_0", R.layout.vbv_activity_noise_reduction_2);
      sKeys.put("layout/vbv_activity_remove_watermark_2_0", R.layout.vbv_activity_remove_watermark_2);
      sKeys.put("layout/vbv_activity_subtitle_2_0", R.layout.vbv_activity_subtitle_2);
      sKeys.put("layout/vbv_activity_to_audio_2_0", R.layout.vbv_activity_to_audio_2);
      sKeys.put("layout/vbv_activity_to_gif_2_0", R.layout.vbv_activity_to_gif_2);
      sKeys.put("layout/vbv_activity_upend_2_0", R.layout.vbv_activity_upend_2);
      sKeys.put("layout/vbv_activity_video_audio_synthesis_2_0", R.layout.vbv_activity_video_audio_synthesis_2);
      sKeys.put("layout/vbv_activity_video_compress_2_0", R.layout.vbv_activity_video_compress_2);
      sKeys.put("layout/vbv_activity_video_cropping_2_0", R.layout.vbv_activity_video_cropping_2);
      sKeys.put("layout/vbv_activity_video_duration_2_0", R.layout.vbv_activity_video_duration_2);
      sKeys.put("layout/vbv_activity_video_montage_2_0", R.layout.vbv_activity_video_montage_2);
      sKeys.put("layout/vbv_activity_video_proportion_2_0", R.layout.vbv_activity_video_proportion_2);
      sKeys.put("layout/vbv_activity_video_rotate_2_0", R.layout.vbv_activity_video_rotate_2);
      sKeys.put("layout/vbv_activity_video_speed_2_0", R.layout.vbv_activity_video_speed_2);
      sKeys.put("layout/vbv_video_progress_0", R.layout.vbv_video_progress);
    }
  }
}
