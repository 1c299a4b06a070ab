/*
 * Connects layout resource ids and view tags to the binding classes of thirteen layouts. A static
 * SparseIntArray turns each resource id into a local number from 1 to 13. getDataBinder switches
 * on that number after checking that the root view's tag is the matching "layout/<name>_0" string.
 * getLayoutId goes the other way, from tag string to resource id, through LayoutTagMap.
 * collectDependencies hands back the mappers of five other modules, and convertBrIdToString turns
 * a bindable-property id into its name through BrIdNames. The lookup table, the switch and
 * LayoutTagMap cover the same thirteen layouts and must be kept in step.
 */
package com.brinelin.projectionscreen03;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brinelin.projectionscreen03.databinding.ActivityBitmapFormatConversionBindingImpl;
import com.brinelin.projectionscreen03.databinding.ActivityFormatHistoryBindingImpl;
import com.brinelin.projectionscreen03.databinding.ActivityLauncherBindingImpl;
import com.brinelin.projectionscreen03.databinding.ActivityMainBindingImpl;
import com.brinelin.projectionscreen03.databinding.ActivityVideoPlayBindingImpl;
import com.brinelin.projectionscreen03.databinding.ActivityWebVideoBindingImpl;
import com.brinelin.projectionscreen03.databinding.FraMainMyBindingImpl;
import com.brinelin.projectionscreen03.databinding.FraMainOneBindingImpl;
import com.brinelin.projectionscreen03.databinding.FraMainThreeBindingImpl;
import com.brinelin.projectionscreen03.databinding.FraMainTwoBindingImpl;
import com.brinelin.projectionscreen03.databinding.VbaActivityAudioListBindingImpl;
import com.brinelin.projectionscreen03.databinding.VbaActivityTransformationBindingImpl;
import com.brinelin.projectionscreen03.databinding.VbaDialogWaveLoadingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 so that 0, which SparseIntArray.get returns for an absent key, can
   * mean the layout is not one of this module's.
   */
  private static final int LAYOUT_ACTIVITYBITMAPFORMATCONVERSION = 1;

  private static final int LAYOUT_ACTIVITYFORMATHISTORY = 2;

  private static final int LAYOUT_ACTIVITYLAUNCHER = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYVIDEOPLAY = 5;

  private static final int LAYOUT_ACTIVITYWEBVIDEO = 6;

  private static final int LAYOUT_FRAMAINMY = 7;

  private static final int LAYOUT_FRAMAINONE = 8;

  private static final int LAYOUT_FRAMAINTHREE = 9;

  private static final int LAYOUT_FRAMAINTWO = 10;

  private static final int LAYOUT_VBAACTIVITYAUDIOLIST = 11;

  private static final int LAYOUT_VBAACTIVITYTRANSFORMATION = 12;

  private static final int LAYOUT_VBADIALOGWAVELOADING = 13;

  /**
   * Keyed by resource id and valued by the LAYOUT_ constants; the initial capacity of 13 matches
   * the entries filled below but is not a limit.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    // Adding a layout means a new constant, a put here, a case in getDataBinder and a tag entry in
    // LayoutTagMap; without the put here, getDataBinder returns null for that layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(vuiu.tumivtierb.flio.R.layout.activity_bitmap_format_conversion, LAYOUT_ACTIVITYBITMAPFORMATCONVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vuiu.tumivtierb.flio.R.layout.activity_format_history, LAYOUT_ACTIVITYFORMATHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vuiu.tumivtierb.flio.R.layout.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vuiu.tumivtierb.flio.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vuiu.tumivtierb.flio.R.layout.activity_video_play, LAYOUT_ACTIVITYVIDEOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vuiu.tumivtierb.flio.R.layout.activity_web_video, LAYOUT_ACTIVITYWEBVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vuiu.tumivtierb.flio.R.layout.fra_main_my, LAYOUT_FRAMAINMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vuiu.tumivtierb.flio.R.layout.fra_main_one, LAYOUT_FRAMAINONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vuiu.tumivtierb.flio.R.layout.fra_main_three, LAYOUT_FRAMAINTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vuiu.tumivtierb.flio.R.layout.fra_main_two, LAYOUT_FRAMAINTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vuiu.tumivtierb.flio.R.layout.vba_activity_audio_list, LAYOUT_VBAACTIVITYAUDIOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vuiu.tumivtierb.flio.R.layout.vba_activity_transformation, LAYOUT_VBAACTIVITYTRANSFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(vuiu.tumivtierb.flio.R.layout.vba_dialog_wave_loading, LAYOUT_VBADIALOGWAVELOADING);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a fresh list holding a new instance of each of the five mappers below; the
    // capacity of 5 matches that count.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.example.videoedit.DataBinderMapperImpl());
    result.add(new com.norletec.projectionscreen.DataBinderMapperImpl());
    result.add(new com.brarefen.common.DataBinderMapperImpl());
    result.add(new com.fensavo.edit02.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps a root view and its layout resource id to that layout's binding object, or to null for
   * ids outside this module.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId
      ) {
    // Unknown resource ids yield 0 here, so the method falls through to return null without
    // reading the view's tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For any id of this module a missing tag is fatal and is thrown before the switch, rather
      // than giving a null return.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string. For example, activity_main's resource id gives
      // 4, and a view tagged "layout/activity_main_0" gets an ActivityMainBindingImpl, while any
      // other tag object throws IllegalArgumentException naming the layout and the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBITMAPFORMATCONVERSION: {
          // equals is called on the literal, so a non-String tag simply fails the match instead of
          // throwing ClassCastException.
          if ("layout/activity_bitmap_format_conversion_0".equals(tag)) {
            return new ActivityBitmapFormatConversionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bitmap_format_conversion is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORMATHISTORY: {
          if ("layout/activity_format_history_0".equals(tag)) {
            return new ActivityFormatHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_format_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNCHER: {
          if ("layout/activity_launcher_0".equals(tag)) {
            return new ActivityLauncherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOPLAY: {
          if ("layout/activity_video_play_0".equals(tag)) {
            return new ActivityVideoPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIDEO: {
          if ("layout/activity_web_video_0".equals(tag)) {
            return new ActivityWebVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINMY: {
          if ("layout/fra_main_my_0".equals(tag)) {
            return new FraMainMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINONE: {
          if ("layout/fra_main_one_0".equals(tag)) {
            return new FraMainOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_one is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINTHREE: {
          if ("layout/fra_main_three_0".equals(tag)) {
            return new FraMainThreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_three is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINTWO: {
          if ("layout/fra_main_two_0".equals(tag)) {
            return new FraMainTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_two is invalid. Received: " + tag);
        }
        case  LAYOUT_VBAACTIVITYAUDIOLIST: {
          if ("layout/vba_activity_audio_list_0".equals(tag)) {
            return new VbaActivityAudioListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vba_activity_audio_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VBAACTIVITYTRANSFORMATION: {
          if ("layout/vba_activity_transformation_0".equals(tag)) {
            return new VbaActivityTransformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vba_activity_transformation is invalid. Received: " + tag);
        }
        case  LAYOUT_VBADIALOGWAVELOADING: {
          if ("layout/vba_dialog_wave_loading_0".equals(tag)) {
            return new VbaDialogWaveLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vba_dialog_wave_loading is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every case
    // either returns or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and a tag absent from LayoutTagMap both give 0; the null check on the Integer
    // avoids an unboxing NullPointerException.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view,
      int layoutId) {
    // A null or empty array returns null before any lookup, so view[0] below always exists.
    if (view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and as in the single-view method, a null tag on a
      // known layout throws.
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so for every layout id, known or not, this method returns null once the
      // tag check passes.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so unknown ids give null rather than
    // throwing.
    String tmpVal = BrIdNames.brIdNames.get(localId);
    return tmpVal;
  }

  /**
   * Id 0 is "_all". Names are case-sensitive, so "OnClickListener" (1) and "onClickListener" (5)
   * are distinct ids.
   */
  private static class BrIdNames {
    static final SparseArray<String> brIdNames = new SparseArray<String>(9);

    static {
      brIdNames.put(1, "OnClickListener");
      brIdNames.put(0, "_all");
      brIdNames.put(2, "device");
      brIdNames.put(3, "fileEntity");
      brIdNames.put(4, "isSelected");
      brIdNames.put(5, "onClickListener");
      brIdNames.put(6, "titleStr");
      brIdNames.put(7, "titleStrRight");
      brIdNames.put(8, "wifiSSID");
    }
  }

  /**
   * Inverse of the tag strings in getDataBinder's switch: each "layout/<name>_0" string maps to
   * the resource id that INTERNAL_LAYOUT_ID_LOOKUP turns back into a local number, so
   * getLayoutId's result can be passed straight to getDataBinder.
   */
  private static class LayoutTagMap {
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(13);

    static {
      // A tag string entered here that differs from the one in the switch would give getLayoutId a
      // valid id, while getDataBinder would still throw on the tag check.
      layoutIds.put("layout/activity_bitmap_format_conversion_0", vuiu.tumivtierb.flio.R.layout.activity_bitmap_format_conversion);
      layoutIds.put("layout/activity_format_history_0", vuiu.tumivtierb.flio.R.layout.activity_format_history);
      layoutIds.put("layout/activity_launcher_0", vuiu.tumivtierb.flio.R.layout.activity_launcher);
      layoutIds.put("layout/activity_main_0", vuiu.tumivtierb.flio.R.layout.activity_main);
      layoutIds.put("layout/activity_video_play_0", vuiu.tumivtierb.flio.R.layout.activity_video_play);
      layoutIds.put("layout/activity_web_video_0", vuiu.tumivtierb.flio.R.layout.activity_web_video);
      layoutIds.put("layout/fra_main_my_0", vuiu.tumivtierb.flio.R.layout.fra_main_my);
      layoutIds.put("layout/fra_main_one_0", vuiu.tumivtierb.flio.R.layout.fra_main_one);
      layoutIds.put("layout/fra_main_three_0", vuiu.tumivtierb.flio.R.layout.fra_main_three);
      layoutIds.put("layout/fra_main_two_0", vuiu.tumivtierb.flio.R.layout.fra_main_two);
      layoutIds.put("layout/vba_activity_audio_list_0", vuiu.tumivtierb.flio.R.layout.vba_activity_audio_list);
      layoutIds.put("layout/vba_activity_transformation_0", vuiu.tumivtierb.flio.R.layout.vba_activity_transformation);
      layoutIds.put("layout/vba_dialog_wave_loading_0", vuiu.tumivtierb.flio.R.layout.vba_dialog_wave_loading);
    }
  }
}
