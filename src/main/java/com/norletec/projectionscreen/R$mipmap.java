/*
 * Holds int constants that name the app's mipmap image resources, one field per image, which
 * callers pass to Android APIs such as ImageView.setImageResource or Resources.getDrawable. The
 * class has no state or methods. Each field is a compile-time constant, so code that references it
 * embeds the number itself and must be rebuilt if a value changes.
 */
package com.norletec.projectionscreen;

public final class R$mipmap {
    /**
     * The private constructor stops the class from being instantiated, so it serves only as a
     * namespace for the static IDs.
     */
    private R$mipmap() {
    }

    /**
     * Each value must equal the ID in the packaged resource table. A wrong number loads another
     * image or makes the lookup throw Resources.NotFoundException.
     */
    public static final int bg_base_transparent = 2131623938;
    /**
     * Fields are not in numeric order. These two sticker IDs, 2131623995 and 2131623996, are
     * higher than the ic_ entries below them. Callers use the names, so the order does not matter.
     */
    public static final int il_sticker_delete = 2131623995;
    public static final int il_sticker_rotate = 2131623996;
    public static final int ic_base_title_back = 2131623974;
    public static final int ic_close = 2131623975;
    public static final int ic_controller_easy_photos = 2131623976;
    public static final int ic_delete_easy_photos = 2131623977;
    public static final int ic_editor_easy_photos = 2131623978;
    public static final int ic_mirror_easy_photos = 2131623988;
    public static final int ic_ok = 2131623990;
    public static final int ic_rotate_easy_photos = 2131623991;
    public static final int icon_add_text = 2131623992;
    public static final int live_loading = 2131623997;
    public static final int live_loading_cancel = 2131623998;
    /**
     * The head entries sort as strings, so st10 sits between st1 and st2 and takes the next ID
     * after st1: 2131624003, then 2131624004.
     */
    public static final int vbp_ic_head_st1 = 2131624003;
    public static final int vbp_ic_head_st10 = 2131624004;
    public static final int vbp_ic_head_st2 = 2131624005;
    public static final int vbp_ic_head_st3 = 2131624006;
    public static final int vbp_ic_head_st4 = 2131624007;
    public static final int vbp_ic_head_st5 = 2131624008;
    public static final int vbp_ic_head_st6 = 2131624009;
    public static final int vbp_ic_head_st7 = 2131624010;
    public static final int vbp_ic_head_st8 = 2131624011;
    public static final int vbp_ic_head_st9 = 2131624012;
    public static final int vbp_ic_s_menu_46 = 2131624013;
    public static final int vbp_ic_s_menu_47 = 2131624014;
    /**
     * From vbp_ic_head_st1 to the end of the class, the IDs rise by exactly one per field, from
     * 2131624003 to 2131624058, with no gaps or repeats.
     */
    public static final int vbps_aa_learning_hint = 2131624015;
    public static final int vbps_ic_07 = 2131624016;
    public static final int vbps_ic_08 = 2131624017;
    public static final int vbps_ic_09 = 2131624018;
    public static final int vbps_ic_10 = 2131624019;
    public static final int vbps_ic_11 = 2131624020;
    public static final int vbps_ic_back_02 = 2131624021;
    public static final int vbps_ic_search = 2131624022;
    public static final int vbps_icon_arrow_right = 2131624023;
    public static final int vbps_icon_audio_screen = 2131624024;
    public static final int vbps_icon_board_close = 2131624025;
    public static final int vbps_icon_cast_device = 2131624026;
    public static final int vbps_icon_cast_last = 2131624027;
    public static final int vbps_icon_cast_next = 2131624028;
    public static final int vbps_icon_cast_pause = 2131624029;
    public static final int vbps_icon_cast_play = 2131624030;
    public static final int vbps_icon_cast_stop = 2131624031;
    public static final int vbps_icon_cast_volume = 2131624032;
    public static final int vbps_icon_circle = 2131624033;
    public static final int vbps_icon_delete_tag = 2131624034;
    public static final int vbps_icon_media_delete = 2131624035;
    public static final int vbps_icon_media_rename = 2131624036;
    public static final int vbps_icon_media_time = 2131624037;
    public static final int vbps_icon_media_touping = 2131624038;
    public static final int vbps_icon_more = 2131624039;
    public static final int vbps_icon_net_state = 2131624040;
    public static final int vbps_icon_progress_add = 2131624041;
    public static final int vbps_icon_progress_reduce = 2131624042;
    public static final int vbps_icon_record_start = 2131624043;
    public static final int vbps_icon_recording = 2131624044;
    public static final int vbps_icon_select_add = 2131624045;
    public static final int vbps_icon_select_none = 2131624046;
    public static final int vbps_icon_selected = 2131624047;
    public static final int vbps_icon_video_screen = 2131624048;
    public static final int vbps_icon_volume_add = 2131624049;
    public static final int vbps_icon_volume_reduce = 2131624050;
    public static final int vbps_img_device_connect_hint = 2131624051;
    public static final int vbps_img_fault = 2131624052;
    public static final int vbps_img_history_nodata = 2131624053;
    public static final int vbps_img_screen = 2131624054;
    public static final int vbps_item_default = 2131624055;
    public static final int vbps_item_selected = 2131624056;
    public static final int vbps_local_audio = 2131624057;
    public static final int vbps_screen_selected = 2131624058;
}
