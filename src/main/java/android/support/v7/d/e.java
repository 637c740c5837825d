package android.support.v7.d;

import android.support.annotation.IdRes;

/**
 * View ids and their {@code int} resource values.
 */
public final class e {
    // aapt resource value: 0x7f100280
    public static final @IdRes int action0 = 0x7f100280;
    // aapt resource value: 0x7f1000ed
    public static final @IdRes int action_bar = 0x7f1000ed;
    // aapt resource value: 0x7f100000
    public static final @IdRes int action_bar_activity_content = 0x7f100000;
    // aapt resource value: 0x7f100001
    public static final @IdRes int action_bar_spinner = 0x7f100001;
    // aapt resource value: 0x7f1000ec
    public static final @IdRes int action_bar_container = 0x7f1000ec;
    // aapt resource value: 0x7f1000e8
    public static final @IdRes int action_bar_root = 0x7f1000e8;
    // aapt resource value: 0x7f1000cd
    public static final @IdRes int action_bar_subtitle = 0x7f1000cd;
    // aapt resource value: 0x7f1000cc
    public static final @IdRes int action_bar_title = 0x7f1000cc;
    // aapt resource value: 0x7f1000ee
    public static final @IdRes int action_context_bar = 0x7f1000ee;
    // aapt resource value: 0x7f100284
    public static final @IdRes int action_divider = 0x7f100284;
    // aapt resource value: 0x7f100002
    public static final @IdRes int action_menu_divider = 0x7f100002;
    // aapt resource value: 0x7f100003
    public static final @IdRes int action_menu_presenter = 0x7f100003;
    // aapt resource value: 0x7f1000ea
    public static final @IdRes int action_mode_bar = 0x7f1000ea;
    // aapt resource value: 0x7f1000e9
    public static final @IdRes int action_mode_bar_stub = 0x7f1000e9;
    // aapt resource value: 0x7f1000ce
    public static final @IdRes int action_mode_close_button = 0x7f1000ce;
    // aapt resource value: 0x7f1000cf
    public static final @IdRes int activity_chooser_view_content = 0x7f1000cf;
    // aapt resource value: 0x7f100031
    public static final @IdRes int add = 0x7f100031;
    // aapt resource value: 0x7f1000db
    public static final @IdRes int alertTitle = 0x7f1000db;
    // aapt resource value: 0x7f10008b
    public static final @IdRes int always = 0x7f10008b;
    // aapt resource value: 0x7f100084
    public static final @IdRes int beginning = 0x7f100084;
    // aapt resource value: 0x7f10003a
    public static final @IdRes int bottom = 0x7f10003a;
    // aapt resource value: 0x7f1000d6
    public static final @IdRes int buttonPanel = 0x7f1000d6;
    // aapt resource value: 0x7f100281
    public static final @IdRes int cancel_action = 0x7f100281;
    // aapt resource value: 0x7f1000e4
    public static final @IdRes int checkbox = 0x7f1000e4;
    // aapt resource value: 0x7f100286
    public static final @IdRes int chronometer = 0x7f100286;
    // aapt resource value: 0x7f10008c
    public static final @IdRes int collapseActionView = 0x7f10008c;
    // aapt resource value: 0x7f1000dc
    public static final @IdRes int contentPanel = 0x7f1000dc;
    // aapt resource value: 0x7f1000e2
    public static final @IdRes int custom = 0x7f1000e2;
    // aapt resource value: 0x7f1000e1
    public static final @IdRes int customPanel = 0x7f1000e1;
    // aapt resource value: 0x7f1000eb
    public static final @IdRes int decor_content_parent = 0x7f1000eb;
    // aapt resource value: 0x7f1000d2
    public static final @IdRes int default_activity_button = 0x7f1000d2;
    // aapt resource value: 0x7f100026
    public static final @IdRes int disableHome = 0x7f100026;
    // aapt resource value: 0x7f1000ef
    public static final @IdRes int edit_query = 0x7f1000ef;
    // aapt resource value: 0x7f10003e
    public static final @IdRes int end = 0x7f10003e;
    // aapt resource value: 0x7f100289
    public static final @IdRes int end_padder = 0x7f100289;
    // aapt resource value: 0x7f1000d0
    public static final @IdRes int expand_activities_button = 0x7f1000d0;
    // aapt resource value: 0x7f1000e3
    public static final @IdRes int expanded_menu = 0x7f1000e3;
    // aapt resource value: 0x7f100012
    public static final @IdRes int home = 0x7f100012;
    // aapt resource value: 0x7f100027
    public static final @IdRes int homeAsUp = 0x7f100027;
    // aapt resource value: 0x7f1000d4
    public static final @IdRes int icon = 0x7f1000d4;
    // aapt resource value: 0x7f10008d
    public static final @IdRes int ifRoom = 0x7f10008d;
    // aapt resource value: 0x7f1000d1
    public static final @IdRes int image = 0x7f1000d1;
    // aapt resource value: 0x7f100288
    public static final @IdRes int info = 0x7f100288;
    // aapt resource value: 0x7f100285
    public static final @IdRes int line1 = 0x7f100285;
    // aapt resource value: 0x7f100287
    public static final @IdRes int line3 = 0x7f100287;
    // aapt resource value: 0x7f100023
    public static final @IdRes int listMode = 0x7f100023;
    // aapt resource value: 0x7f1000d3
    public static final @IdRes int list_item = 0x7f1000d3;
    // aapt resource value: 0x7f100283
    public static final @IdRes int media_actions = 0x7f100283;
    // aapt resource value: 0x7f100085
    public static final @IdRes int middle = 0x7f100085;
    /**
     * aapt resource value: 0x7f100272. It is set in the static block below. A blank final like
     * this is no compile-time constant, so callers read it at run time and it cannot be a switch
     * case label.
     */
    public static final @IdRes int mr_art;
    /**
     * aapt resource value: 0x7f100267. It is set in the static block, so it is read at run time
     * and not inlined.
     */
    public static final @IdRes int mr_chooser_list;
    /**
     * aapt resource value: 0x7f10026a. It is set in the static block, so it is read at run time
     * and not inlined.
     */
    public static final @IdRes int mr_chooser_route_desc;
    /**
     * aapt resource value: 0x7f100268. It is set in the static block, so it is read at run time
     * and not inlined.
     */
    public static final @IdRes int mr_chooser_route_icon;
    /**
     * aapt resource value: 0x7f100269. It is set in the static block, so it is read at run time
     * and not inlined.
     */
    public static final @IdRes int mr_chooser_route_name;
    /**
     * aapt resource value: 0x7f10026f. It is set in the static block, so it is read at run time
     * and not inlined.
     */
    public static final @IdRes int mr_close;
    /**
     * aapt resource value: 0x7f100275. It is set in the static block, so it is read at run time
     * and not inlined.
     */
    public static final @IdRes int mr_control_divider;
    /**
     * aapt resource value: 0x7f10027b. It is set in the static block, so it is read at run time
     * and not inlined.
     */
    public static final @IdRes int mr_control_play_pause;
    /**
     * aapt resource value: 0x7f10027e. It is set in the static block, so it is read at run time
     * and not inlined.
     */
    public static final @IdRes int mr_control_subtitle;
    /**
     * aapt resource value: 0x7f10027d. It is set in the static block, so it is read at run time
     * and not inlined.
     */
    public static final @IdRes int mr_control_title;
    /**
     * aapt resource value: 0x7f10027c. It is set in the static block, so it is read at run time
     * and not inlined.
     */
    public static final @IdRes int mr_control_title_container;
    /**
     * aapt resource value: 0x7f100270. It is set in the static block, so it is read at run time
     * and not inlined.
     */
    public static final @IdRes int mr_custom_control;
    /**
     * aapt resource value: 0x7f100271. It is set in the static block, so it is read at run time
     * and not inlined.
     */
    public static final @IdRes int mr_default_control;
    /**
     * aapt resource value: 0x7f10026c. It is set in the static block, so it is read at run time
     * and not inlined.
     */
    public static final @IdRes int mr_dialog_area;
    /**
     * aapt resource value: 0x7f10026b. It is set in the static block, so it is read at run time
     * and not inlined.
     */
    public static final @IdRes int mr_expandable_area;
    /**
     * aapt resource value: 0x7f10027f. It is set in the static block, so it is read at run time
     * and not inlined.
     */
    public static final @IdRes int mr_group_expand_collapse;
    /**
     * aapt resource value: 0x7f100273. It is set in the static block, so it is read at run time
     * and not inlined.
     */
    public static final @IdRes int mr_media_main_control;
    /**
     * aapt resource value: 0x7f10026e. It is set in the static block, so it is read at run time
     * and not inlined.
     */
    public static final @IdRes int mr_name;
    /**
     * aapt resource value: 0x7f100274. It is set in the static block, so it is read at run time
     * and not inlined.
     */
    public static final @IdRes int mr_playback_control;
    // aapt resource value: 0x7f10026d
    public static final @IdRes int mr_title_bar = 0x7f10026d;
    /**
     * aapt resource value: 0x7f100276. It is set in the static block, so it is read at run time
     * and not inlined.
     */
    public static final @IdRes int mr_volume_control;
    /**
     * aapt resource value: 0x7f100277. It is set in the static block, so it is read at run time
     * and not inlined.
     */
    public static final @IdRes int mr_volume_group_list;
    /**
     * aapt resource value: 0x7f100279. It is set in the static block, so it is read at run time
     * and not inlined.
     */
    public static final @IdRes int mr_volume_item_icon;
    /**
     * aapt resource value: 0x7f10027a. It is set in the static block, so it is read at run time
     * and not inlined.
     */
    public static final @IdRes int mr_volume_slider;
    // aapt resource value: 0x7f100032
    public static final @IdRes int multiply = 0x7f100032;
    // aapt resource value: 0x7f10008e
    public static final @IdRes int never = 0x7f10008e;
    // aapt resource value: 0x7f100028
    public static final @IdRes int none = 0x7f100028;
    // aapt resource value: 0x7f100024
    public static final @IdRes int normal = 0x7f100024;
    // aapt resource value: 0x7f1000d8
    public static final @IdRes int parentPanel = 0x7f1000d8;
    // aapt resource value: 0x7f100014
    public static final @IdRes int progress_circular = 0x7f100014;
    // aapt resource value: 0x7f100015
    public static final @IdRes int progress_horizontal = 0x7f100015;
    // aapt resource value: 0x7f1000e6
    public static final @IdRes int radio = 0x7f1000e6;
    // aapt resource value: 0x7f100033
    public static final @IdRes int screen = 0x7f100033;
    // aapt resource value: 0x7f1000e0
    public static final @IdRes int scrollIndicatorDown = 0x7f1000e0;
    // aapt resource value: 0x7f1000dd
    public static final @IdRes int scrollIndicatorUp = 0x7f1000dd;
    // aapt resource value: 0x7f1000de
    public static final @IdRes int scrollView = 0x7f1000de;
    // aapt resource value: 0x7f1000f1
    public static final @IdRes int search_badge = 0x7f1000f1;
    // aapt resource value: 0x7f1000f0
    public static final @IdRes int search_bar = 0x7f1000f0;
    // aapt resource value: 0x7f1000f2
    public static final @IdRes int search_button = 0x7f1000f2;
    // aapt resource value: 0x7f1000f7
    public static final @IdRes int search_close_btn = 0x7f1000f7;
    // aapt resource value: 0x7f1000f3
    public static final @IdRes int search_edit_frame = 0x7f1000f3;
    // aapt resource value: 0x7f1000f9
    public static final @IdRes int search_go_btn = 0x7f1000f9;
    // aapt resource value: 0x7f1000f4
    public static final @IdRes int search_mag_icon = 0x7f1000f4;
    // aapt resource value: 0x7f1000f5
    public static final @IdRes int search_plate = 0x7f1000f5;
    // aapt resource value: 0x7f1000f6
    public static final @IdRes int search_src_text = 0x7f1000f6;
    // aapt resource value: 0x7f1000fa
    public static final @IdRes int search_voice_btn = 0x7f1000fa;
    // aapt resource value: 0x7f1000fb
    public static final @IdRes int select_dialog_listview = 0x7f1000fb;
    // aapt resource value: 0x7f1000e5
    public static final @IdRes int shortcut = 0x7f1000e5;
    // aapt resource value: 0x7f100029
    public static final @IdRes int showCustom = 0x7f100029;
    // aapt resource value: 0x7f10002a
    public static final @IdRes int showHome = 0x7f10002a;
    // aapt resource value: 0x7f10002b
    public static final @IdRes int showTitle = 0x7f10002b;
    // aapt resource value: 0x7f1000d7
    public static final @IdRes int spacer = 0x7f1000d7;
    // aapt resource value: 0x7f100017
    public static final @IdRes int split_action_bar = 0x7f100017;
    // aapt resource value: 0x7f100034
    public static final @IdRes int src_atop = 0x7f100034;
    // aapt resource value: 0x7f100035
    public static final @IdRes int src_in = 0x7f100035;
    // aapt resource value: 0x7f100036
    public static final @IdRes int src_over = 0x7f100036;
    // aapt resource value: 0x7f100282
    public static final @IdRes int status_bar_latest_event_content = 0x7f100282;
    // aapt resource value: 0x7f1000e7
    public static final @IdRes int submenuarrow = 0x7f1000e7;
    // aapt resource value: 0x7f1000f8
    public static final @IdRes int submit_area = 0x7f1000f8;
    // aapt resource value: 0x7f100025
    public static final @IdRes int tabMode = 0x7f100025;
    // aapt resource value: 0x7f10004f
    public static final @IdRes int text = 0x7f10004f;
    // aapt resource value: 0x7f10007f
    public static final @IdRes int text2 = 0x7f10007f;
    // aapt resource value: 0x7f1000df
    public static final @IdRes int textSpacerNoButtons = 0x7f1000df;
    // aapt resource value: 0x7f100066
    public static final @IdRes int time = 0x7f100066;
    // aapt resource value: 0x7f1000d5
    public static final @IdRes int title = 0x7f1000d5;
    // aapt resource value: 0x7f1000da
    public static final @IdRes int title_template = 0x7f1000da;
    // aapt resource value: 0x7f100041
    public static final @IdRes int top = 0x7f100041;
    // aapt resource value: 0x7f1000d9
    public static final @IdRes int topPanel = 0x7f1000d9;
    // aapt resource value: 0x7f100018
    public static final @IdRes int up = 0x7f100018;
    // aapt resource value: 0x7f10002c
    public static final @IdRes int useLogo = 0x7f10002c;
    /**
     * aapt resource value: 0x7f100278. It is set in the static block, so it is read at run time
     * and not inlined.
     */
    public static final @IdRes int volume_item_container;
    // aapt resource value: 0x7f10008f
    public static final @IdRes int withText = 0x7f10008f;
    // aapt resource value: 0x7f100037
    public static final @IdRes int wrap_content = 0x7f100037;

    static {
        // aapt resource value: 0x7f100272
        mr_art = 0x7f100272;
        // aapt resource value: 0x7f100267
        mr_chooser_list = 0x7f100267;
        // aapt resource value: 0x7f10026a
        mr_chooser_route_desc = 0x7f10026a;
        // aapt resource value: 0x7f100268
        mr_chooser_route_icon = 0x7f100268;
        // aapt resource value: 0x7f100269
        mr_chooser_route_name = 0x7f100269;
        // aapt resource value: 0x7f10026f
        mr_close = 0x7f10026f;
        // aapt resource value: 0x7f100275
        mr_control_divider = 0x7f100275;
        // aapt resource value: 0x7f10027b
        mr_control_play_pause = 0x7f10027b;
        // aapt resource value: 0x7f10027e
        mr_control_subtitle = 0x7f10027e;
        // aapt resource value: 0x7f10027d
        mr_control_title = 0x7f10027d;
        // aapt resource value: 0x7f10027c
        mr_control_title_container = 0x7f10027c;
        // aapt resource value: 0x7f100270
        mr_custom_control = 0x7f100270;
        // aapt resource value: 0x7f100271
        mr_default_control = 0x7f100271;
        // aapt resource value: 0x7f10026c
        mr_dialog_area = 0x7f10026c;
        // aapt resource value: 0x7f10026b
        mr_expandable_area = 0x7f10026b;
        // aapt resource value: 0x7f10027f
        mr_group_expand_collapse = 0x7f10027f;
        // aapt resource value: 0x7f100273
        mr_media_main_control = 0x7f100273;
        // aapt resource value: 0x7f10026e
        mr_name = 0x7f10026e;
        // aapt resource value: 0x7f100274
        mr_playback_control = 0x7f100274;
        // aapt resource value: 0x7f100276
        mr_volume_control = 0x7f100276;
        // aapt resource value: 0x7f100277
        mr_volume_group_list = 0x7f100277;
        // aapt resource value: 0x7f100279
        mr_volume_item_icon = 0x7f100279;
        // aapt resource value: 0x7f10027a
        mr_volume_slider = 0x7f10027a;
        // aapt resource value: 0x7f100278
        volume_item_container = 0x7f100278;
    }

}
