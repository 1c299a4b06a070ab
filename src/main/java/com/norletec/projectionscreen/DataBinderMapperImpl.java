/*
 * Turns data-binding layout tags and layout resource ids into the binding objects generated for
 * this module's twenty layouts, and binding-variable ids into their names. A caller holding a
 * view's tag string can use getLayoutId, which looks it up in LayoutIdMap to get the R.layout id.
 * getDataBinder then maps that id through INTERNAL_LAYOUT_ID_LOOKUP to a local constant, checks
 * that the view's tag names the same layout, and constructs the matching *BindingImpl. Layouts and
 * ids this mapper does not know come back as 0 or null, and collectDependencies supplies two
 * further mappers for such lookups. All lookup tables are static and are filled once when their
 * class is first used.
 */
package com.norletec.projectionscreen;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norletec.projectionscreen.databinding.LayoutImageEditStickerLayoutBindingImpl;
import com.norletec.projectionscreen.databinding.LayoutImageEditTextStickerLayoutBindingImpl;
import com.norletec.projectionscreen.databinding.VbpsActivityAudioScreenBindingImpl;
import com.norletec.projectionscreen.databinding.VbpsActivityImageScreenBindingImpl;
import com.norletec.projectionscreen.databinding.VbpsActivityLearningBindingImpl;
import com.norletec.projectionscreen.databinding.VbpsActivityLocalScreenBindingImpl;
import com.norletec.projectionscreen.databinding.VbpsActivitySelectDeviceBindingImpl;
import com.norletec.projectionscreen.databinding.VbpsActivityVideoScreenBindingImpl;
import com.norletec.projectionscreen.databinding.VbpsDialogDeleteConfirmBindingImpl;
import com.norletec.projectionscreen.databinding.VbpsDialogMediaRenameBindingImpl;
import com.norletec.projectionscreen.databinding.VbpsFraSelectDeviceBindingImpl;
import com.norletec.projectionscreen.databinding.VbpsIncludeTitlebarBindingImpl;
import com.norletec.projectionscreen.databinding.VbpsItemDevicesBindingImpl;
import com.norletec.projectionscreen.databinding.VbpsItemMediaAudioBindingImpl;
import com.norletec.projectionscreen.databinding.VbpsItemMediaVideoBindingImpl;
import com.norletec.projectionscreen.databinding.VbpsItemMedialBindingImpl;
import com.norletec.projectionscreen.databinding.VbpsLayoutAudioRecordBindingImpl;
import com.norletec.projectionscreen.databinding.VbpsLayoutMediaMoreBindingImpl;
import com.norletec.projectionscreen.databinding.VbpsLayoutScreenTypeItemBindingImpl;
import com.norletec.projectionscreen.databinding.VbpsPopupWindowDevicesSearchBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every override here only reads static tables filled in static initializers, so an instance holds
 * no state of its own and any number of instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local layout numbers run densely from 1 to 20 and serve as the switch labels in
     * getDataBinder. None is 0, because SparseIntArray.get returns 0 for a missing key, and
     * getDataBinder relies on 0 meaning "not one of this module's layouts".
     */
    private static final int LAYOUT_LAYOUTIMAGEEDITSTICKERLAYOUT = 1;
    private static final int LAYOUT_LAYOUTIMAGEEDITTEXTSTICKERLAYOUT = 2;
    private static final int LAYOUT_VBPSACTIVITYAUDIOSCREEN = 3;
    private static final int LAYOUT_VBPSACTIVITYIMAGESCREEN = 4;
    private static final int LAYOUT_VBPSACTIVITYLEARNING = 5;
    private static final int LAYOUT_VBPSACTIVITYLOCALSCREEN = 6;
    private static final int LAYOUT_VBPSACTIVITYSELECTDEVICE = 7;
    private static final int LAYOUT_VBPSACTIVITYVIDEOSCREEN = 8;
    private static final int LAYOUT_VBPSDIALOGDELETECONFIRM = 9;
    private static final int LAYOUT_VBPSDIALOGMEDIARENAME = 10;
    private static final int LAYOUT_VBPSFRASELECTDEVICE = 11;
    private static final int LAYOUT_VBPSINCLUDETITLEBAR = 12;
    private static final int LAYOUT_VBPSITEMDEVICES = 13;
    private static final int LAYOUT_VBPSITEMMEDIAAUDIO = 14;
    private static final int LAYOUT_VBPSITEMMEDIAVIDEO = 15;
    private static final int LAYOUT_VBPSITEMMEDIAL = 16;
    private static final int LAYOUT_VBPSLAYOUTAUDIORECORD = 17;
    private static final int LAYOUT_VBPSLAYOUTMEDIAMORE = 18;
    private static final int LAYOUT_VBPSLAYOUTSCREENTYPEITEM = 19;
    private static final int LAYOUT_VBPSPOPUPWINDOWDEVICESSEARCH = 20;

    /**
     * Maps each R.layout id of this module to its local number from 1 to 20. The initial capacity
     * of 20 equals the number of entries put into it below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

    static {
        // Each put pairs one R.layout id with one local constant, so every constant above appears
        // exactly once as a value. Changing a layout here also needs matching changes to its
        // switch case in getDataBinder and its tag entry in LayoutIdMap, or lookups disagree.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_image_edit_sticker_layout, LAYOUT_LAYOUTIMAGEEDITSTICKERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_image_edit_text_sticker_layout, LAYOUT_LAYOUTIMAGEEDITTEXTSTICKERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbps_activity_audio_screen, LAYOUT_VBPSACTIVITYAUDIOSCREEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbps_activity_image_screen, LAYOUT_VBPSACTIVITYIMAGESCREEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbps_activity_learning, LAYOUT_VBPSACTIVITYLEARNING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbps_activity_local_screen, LAYOUT_VBPSACTIVITYLOCALSCREEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbps_activity_select_device, LAYOUT_VBPSACTIVITYSELECTDEVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbps_activity_video_screen, LAYOUT_VBPSACTIVITYVIDEOSCREEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbps_dialog_delete_confirm, LAYOUT_VBPSDIALOGDELETECONFIRM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbps_dialog_media_rename, LAYOUT_VBPSDIALOGMEDIARENAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbps_fra_select_device, LAYOUT_VBPSFRASELECTDEVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbps_include_titlebar, LAYOUT_VBPSINCLUDETITLEBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbps_item_devices, LAYOUT_VBPSITEMDEVICES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbps_item_media_audio, LAYOUT_VBPSITEMMEDIAAUDIO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbps_item_media_video, LAYOUT_VBPSITEMMEDIAVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbps_item_medial, LAYOUT_VBPSITEMMEDIAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbps_layout_audio_record, LAYOUT_VBPSLAYOUTAUDIORECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbps_layout_media_more, LAYOUT_VBPSLAYOUTMEDIAMORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbps_layout_screen_type_item, LAYOUT_VBPSLAYOUTSCREENTYPEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbps_popup_window_devices_search, LAYOUT_VBPSPOPUPWINDOWDEVICESSEARCH);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The list is sized for exactly the two dependency mappers added below, and a new list is
        // built on each call.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        // Mapper from the data-binding library's base adapters, covering ids and layouts that this
        // module's tables do not contain.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // Mapper from the com.brarefen.common module, so layouts and variable ids defined there
        // are handled by that module's own tables instead of this one.
        result.add(new com.brarefen.common.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localizedId) {
        // SparseArray.get returns null for a key it does not hold. For example, 4 yields
        // "onClickListener", while 8 or any negative id yields null.
        return BrIdNames.brNames.get(localizedId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id from another module is absent from the table, so get returns 0. The test
        // below then fails and the method returns null instead of throwing.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the layout is known to belong here, so views from other
            // modules are never required to carry a tag by this method.
            final Object tag = view.getTag();
            if(tag == null) {
                // A known layout whose root view has no tag cannot be checked against its expected
                // name, so this fails fast rather than building a binding on an unverified view.
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts exactly one tag string, "layout/" plus the layout name plus "_0".
            // For example, R.layout.vbps_item_devices maps to 13, and the view's tag must then
            // equal "layout/vbps_item_devices_0". Any other tag throws IllegalArgumentException
            // with the received tag in the message.
            switch(localizedLayoutId) {
                case  LAYOUT_LAYOUTIMAGEEDITSTICKERLAYOUT: {
                    // Calling equals on the literal instead of on the tag means a non-String tag
                    // simply fails the comparison and reaches the exception below, rather than
                    // causing a cast error.
                    if ("layout/layout_image_edit_sticker_layout_0".equals(tag)) {
                        return new LayoutImageEditStickerLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_image_edit_sticker_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTIMAGEEDITTEXTSTICKERLAYOUT: {
                    if ("layout/layout_image_edit_text_sticker_layout_0".equals(tag)) {
                        return new LayoutImageEditTextStickerLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_image_edit_text_sticker_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_VBPSACTIVITYAUDIOSCREEN: {
                    if ("layout/vbps_activity_audio_screen_0".equals(tag)) {
                        return new VbpsActivityAudioScreenBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for vbps_activity_audio_screen is invalid. Received: " + tag);
                }
                case  LAYOUT_VBPSACTIVITYIMAGESCREEN: {
                    if ("layout/vbps_activity_image_screen_0".equals(tag)) {
                        return new VbpsActivityImageScreenBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for vbps_activity_image_screen is invalid. Received: " + tag);
                }
                case  LAYOUT_VBPSACTIVITYLEARNING: {
                    if ("layout/vbps_activity_learning_0".equals(tag)) {
                        return new VbpsActivityLearningBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for vbps_activity_learning is invalid. Received: " + tag);
                }
                case  LAYOUT_VBPSACTIVITYLOCALSCREEN: {
                    if ("layout/vbps_activity_local_screen_0".equals(tag)) {
                        return new VbpsActivityLocalScreenBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for vbps_activity_local_screen is invalid. Received: " + tag);
                }
                case  LAYOUT_VBPSACTIVITYSELECTDEVICE: {
                    if ("layout/vbps_activity_select_device_0".equals(tag)) {
                        return new VbpsActivitySelectDeviceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for vbps_activity_select_device is invalid. Received: " + tag);
                }
                case  LAYOUT_VBPSACTIVITYVIDEOSCREEN: {
                    if ("layout/vbps_activity_video_screen_0".equals(tag)) {
                        return new VbpsActivityVideoScreenBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for vbps_activity_video_screen is invalid. Received: " + tag);
                }
                case  LAYOUT_VBPSDIALOGDELETECONFIRM: {
                    if ("layout/vbps_dialog_delete_confirm_0".equals(tag)) {
                        return new VbpsDialogDeleteConfirmBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for vbps_dialog_delete_confirm is invalid. Received: " + tag);
                }
                case  LAYOUT_VBPSDIALOGMEDIARENAME: {
                    if ("layout/vbps_dialog_media_rename_0".equals(tag)) {
                        return new VbpsDialogMediaRenameBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for vbps_dialog_media_rename is invalid. Received: " + tag);
                }
                case  LAYOUT_VBPSFRASELECTDEVICE: {
                    if ("layout/vbps_fra_select_device_0".equals(tag)) {
                        return new VbpsFraSelectDeviceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for vbps_fra_select_device is invalid. Received: " + tag);
                }
                case  LAYOUT_VBPSINCLUDETITLEBAR: {
                    if ("layout/vbps_include_titlebar_0".equals(tag)) {
                        return new VbpsIncludeTitlebarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for vbps_include_titlebar is invalid. Received: " + tag);
                }
                case  LAYOUT_VBPSITEMDEVICES: {
                    if ("layout/vbps_item_devices_0".equals(tag)) {
                        return new VbpsItemDevicesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for vbps_item_devices is invalid. Received: " + tag);
                }
                case  LAYOUT_VBPSITEMMEDIAAUDIO: {
                    if ("layout/vbps_item_media_audio_0".equals(tag)) {
                        return new VbpsItemMediaAudioBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for vbps_item_media_audio is invalid. Received: " + tag);
                }
                case  LAYOUT_VBPSITEMMEDIAVIDEO: {
                    if ("layout/vbps_item_media_video_0".equals(tag)) {
                        return new VbpsItemMediaVideoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for vbps_item_media_video is invalid. Received: " + tag);
                }
                case  LAYOUT_VBPSITEMMEDIAL: {
                    if ("layout/vbps_item_medial_0".equals(tag)) {
                        return new VbpsItemMedialBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for vbps_item_medial is invalid. Received: " + tag);
                }
                case  LAYOUT_VBPSLAYOUTAUDIORECORD: {
                    if ("layout/vbps_layout_audio_record_0".equals(tag)) {
                        return new VbpsLayoutAudioRecordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for vbps_layout_audio_record is invalid. Received: " + tag);
                }
                case  LAYOUT_VBPSLAYOUTMEDIAMORE: {
                    if ("layout/vbps_layout_media_more_0".equals(tag)) {
                        return new VbpsLayoutMediaMoreBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for vbps_layout_media_more is invalid. Received: " + tag);
                }
                case  LAYOUT_VBPSLAYOUTSCREENTYPEITEM: {
                    if ("layout/vbps_layout_screen_type_item_0".equals(tag)) {
                        return new VbpsLayoutScreenTypeItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for vbps_layout_screen_type_item is invalid. Received: " + tag);
                }
                case  LAYOUT_VBPSPOPUPWINDOWDEVICESSEARCH: {
                    if ("layout/vbps_popup_window_devices_search_0".equals(tag)) {
                        return new VbpsPopupWindowDevicesSearchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for vbps_popup_window_devices_search is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every known
        // local number has a case that either returns or throws. A null result tells the caller
        // this mapper does not handle the layout.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag is answered with 0 before the HashMap lookup. HashMap would accept a null
        // key, but no entry uses one.
        if (tag == null) {
            return 0;
        }
        // Unknown tags yield 0, which is never a valid resource id. For example,
        // "layout/vbps_item_medial_0" yields R.layout.vbps_item_medial, while
        // "layout/vbps_item_medial_1" yields 0.
        Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array has no first view whose tag could be checked, so the method
        // returns null without looking up the layout.
        if(views == null || views.length == 0) {
            return null;
        }
        // Uses the same lookup as the single-view overload, where 0 means the layout belongs to
        // another module.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is examined, and it must be non-null for a layout of this
            // module.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // No layout in this module has a case for being built from several root views. After the
        // tag check, the result is therefore null for every input that does not throw.
        return null;
    }

    /**
     * Static holder for the tag-to-layout table. Java initializes a nested class on first use, so
     * the HashMap below is built on the first getLayoutId call rather than when the outer class
     * loads.
     */
    private static class LayoutIdMap {

        /**
         * Holds 20 entries, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP. Each key must match,
         * character for character, the tag string that getDataBinder expects for the same layout,
         * or a tag resolved here would later be rejected there.
         */
        static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(20);

        static {
            // Keys follow the same "layout/<name>_0" pattern as the switch cases in getDataBinder.
            // Values are the full R.layout ids of this package, which is the same R class the
            // outer lookup table uses.
            layoutIds.put("layout/layout_image_edit_sticker_layout_0", com.norletec.projectionscreen.R.layout.layout_image_edit_sticker_layout);
            layoutIds.put("layout/layout_image_edit_text_sticker_layout_0", com.norletec.projectionscreen.R.layout.layout_image_edit_text_sticker_layout);
            layoutIds.put("layout/vbps_activity_audio_screen_0", com.norletec.projectionscreen.R.layout.vbps_activity_audio_screen);
            layoutIds.put("layout/vbps_activity_image_screen_0", com.norletec.projectionscreen.R.layout.vbps_activity_image_screen);
            layoutIds.put("layout/vbps_activity_learning_0", com.norletec.projectionscreen.R.layout.vbps_activity_learning);
            layoutIds.put("layout/vbps_activity_local_screen_0", com.norletec.projectionscreen.R.layout.vbps_activity_local_screen);
            layoutIds.put("layout/vbps_activity_select_device_0", com.norletec.projectionscreen.R.layout.vbps_activity_select_device);
            layoutIds.put("layout/vbps_activity_video_screen_0", com.norletec.projectionscreen.R.layout.vbps_activity_video_screen);
            layoutIds.put("layout/vbps_dialog_delete_confirm_0", com.norletec.projectionscreen.R.layout.vbps_dialog_delete_confirm);
            layoutIds.put("layout/vbps_dialog_media_rename_0", com.norletec.projectionscreen.R.layout.vbps_dialog_media_rename);
            layoutIds.put("layout/vbps_fra_select_device_0", com.norletec.projectionscreen.R.layout.vbps_fra_select_device);
            layoutIds.put("layout/vbps_include_titlebar_0", com.norletec.projectionscreen.R.layout.vbps_include_titlebar);
            layoutIds.put("layout/vbps_item_devices_0", com.norletec.projectionscreen.R.layout.vbps_item_devices);
            layoutIds.put("layout/vbps_item_media_audio_0", com.norletec.projectionscreen.R.layout.vbps_item_media_audio);
            layoutIds.put("layout/vbps_item_media_video_0", com.norletec.projectionscreen.R.layout.vbps_item_media_video);
            layoutIds.put("layout/vbps_item_medial_0", com.norletec.projectionscreen.R.layout.vbps_item_medial);
            layoutIds.put("layout/vbps_layout_audio_record_0", com.norletec.projectionscreen.R.layout.vbps_layout_audio_record);
            layoutIds.put("layout/vbps_layout_media_more_0", com.norletec.projectionscreen.R.layout.vbps_layout_media_more);
            layoutIds.put("layout/vbps_layout_screen_type_item_0", com.norletec.projectionscreen.R.layout.vbps_layout_screen_type_item);
            layoutIds.put("layout/vbps_popup_window_devices_search_0", com.norletec.projectionscreen.R.layout.vbps_popup_window_devices_search);
        }
    }

    /**
     * Static holder for the binding-variable id to name table used by convertBrIdToString. Like
     * LayoutIdMap, it is initialized only when first accessed.
     */
    private static class BrIdNames {

        /**
         * Keys run densely from 0 to 7, so the capacity of 8 holds every entry without growing.
         */
        static final SparseArray<String> brNames = new SparseArray<String>(8);

        static {
            // Id 0 maps to "_all", and ids 1 to 7 map to the names of the variables used by this
            // module's bindings.
            brNames.put(0, "_all");
            brNames.put(1, "device");
            brNames.put(2, "fileEntity");
            brNames.put(3, "isSelected");
            brNames.put(4, "onClickListener");
            brNames.put(5, "titleStr");
            brNames.put(6, "titleStrRight");
            brNames.put(7, "wifiSSID");
        }
    }
}
