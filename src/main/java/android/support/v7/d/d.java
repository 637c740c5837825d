/*
 * Holds named int values, one per field, and nothing else: callers read d.<name> and pass the
 * number on. Every value except ic_collapse and ic_expand is fixed in its declaration, which makes
 * it a constant variable copied into callers. Those two are blank finals set in the static block,
 * so they are fetched at runtime, and reading either one initializes d. All values are distinct
 * and strictly increase in declaration order, so each numbered series of fields occupies one
 * consecutive range.
 */
package android.support.v7.d;

public final class d {
    /**
     * This run climbs by one per field, from 2130837504 here to 2130837524 at the arrow_drop_right
     * entry, with no gaps.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2130837504;
    public static final int abc_action_bar_item_background_material = 2130837505;
    public static final int abc_btn_borderless_material = 2130837506;
    public static final int abc_btn_check_material = 2130837507;
    public static final int abc_btn_check_to_on_mtrl_000 = 2130837508;
    public static final int abc_btn_check_to_on_mtrl_015 = 2130837509;
    public static final int abc_btn_colored_material = 2130837510;
    public static final int abc_btn_default_mtrl_shape = 2130837511;
    public static final int abc_btn_radio_material = 2130837512;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2130837513;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2130837514;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837515;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837516;
    public static final int abc_cab_background_internal_bg = 2130837517;
    public static final int abc_cab_background_top_material = 2130837518;
    public static final int abc_cab_background_top_mtrl_alpha = 2130837519;
    public static final int abc_control_background_material = 2130837520;
    public static final int abc_dialog_material_background = 2130837521;
    public static final int abc_edit_text_material = 2130837522;
    public static final int abc_ic_ab_back_material = 2130837523;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2130837524;
    /**
     * The run resumes two higher, at 2130837527, and climbs by one again through
     * abc_textfield_search_material at 2130837581. The numbers 2130837525 and 2130837526 belong to
     * no field in d.
     */
    public static final int abc_ic_clear_material = 2130837527;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837528;
    public static final int abc_ic_go_search_api_material = 2130837529;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837530;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2130837531;
    public static final int abc_ic_menu_overflow_material = 2130837532;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837533;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837534;
    public static final int abc_ic_menu_share_mtrl_alpha = 2130837535;
    public static final int abc_ic_search_api_material = 2130837536;
    public static final int abc_ic_star_black_16dp = 2130837537;
    public static final int abc_ic_star_black_36dp = 2130837538;
    public static final int abc_ic_star_black_48dp = 2130837539;
    public static final int abc_ic_star_half_black_16dp = 2130837540;
    public static final int abc_ic_star_half_black_36dp = 2130837541;
    public static final int abc_ic_star_half_black_48dp = 2130837542;
    public static final int abc_ic_voice_search_api_material = 2130837543;
    public static final int abc_item_background_holo_dark = 2130837544;
    public static final int abc_item_background_holo_light = 2130837545;
    public static final int abc_list_divider_mtrl_alpha = 2130837546;
    /**
     * Focused and longpressed have no _dark or _light partner. In the paired list entries that
     * follow, each _dark value sits one below its _light, as in 2130837549 and 2130837550.
     */
    public static final int abc_list_focused_holo = 2130837547;
    public static final int abc_list_longpressed_holo = 2130837548;
    public static final int abc_list_pressed_holo_dark = 2130837549;
    public static final int abc_list_pressed_holo_light = 2130837550;
    public static final int abc_list_selector_background_transition_holo_dark = 2130837551;
    public static final int abc_list_selector_background_transition_holo_light = 2130837552;
    public static final int abc_list_selector_disabled_holo_dark = 2130837553;
    public static final int abc_list_selector_disabled_holo_light = 2130837554;
    public static final int abc_list_selector_holo_dark = 2130837555;
    public static final int abc_list_selector_holo_light = 2130837556;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837557;
    public static final int abc_popup_background_mtrl_mult = 2130837558;
    public static final int abc_ratingbar_indicator_material = 2130837559;
    public static final int abc_ratingbar_material = 2130837560;
    public static final int abc_ratingbar_small_material = 2130837561;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2130837562;
    /**
     * The two to_pressed fields take adjacent values, 2130837563 and 2130837564, even though their
     * suffixes are 000 and 005. The suffix is only part of the name and does not set the gap
     * between values.
     */
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2130837563;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2130837564;
    public static final int abc_scrubber_primary_mtrl_alpha = 2130837565;
    public static final int abc_scrubber_track_mtrl_alpha = 2130837566;
    public static final int abc_seekbar_thumb_material = 2130837567;
    public static final int abc_seekbar_tick_mark_material = 2130837568;
    public static final int abc_seekbar_track_material = 2130837569;
    public static final int abc_spinner_mtrl_am_alpha = 2130837570;
    public static final int abc_spinner_textfield_background_material = 2130837571;
    public static final int abc_switch_thumb_material = 2130837572;
    public static final int abc_switch_track_mtrl_alpha = 2130837573;
    public static final int abc_tab_indicator_material = 2130837574;
    public static final int abc_tab_indicator_mtrl_alpha = 2130837575;
    public static final int abc_text_cursor_material = 2130837576;
    public static final int abc_textfield_activated_mtrl_alpha = 2130837577;
    public static final int abc_textfield_default_mtrl_alpha = 2130837578;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2130837579;
    public static final int abc_textfield_search_default_mtrl_alpha = 2130837580;
    public static final int abc_textfield_search_material = 2130837581;
    /**
     * A new run starts here at 2130837684, well above the last abc_ value of 2130837581; the
     * numbers between them belong to no field in d.
     */
    public static final int ic_audiotrack = 2130837684;
    public static final int ic_audiotrack_light = 2130837685;
    public static final int ic_cast_dark = 2130837686;
    public static final int ic_cast_disabled_light = 2130837687;
    public static final int ic_cast_grey = 2130837688;
    public static final int ic_cast_light = 2130837689;
    public static final int ic_cast_off_light = 2130837690;
    public static final int ic_cast_white = 2130837691;
    /**
     * Between 2130837684 and 2130837711, 2130837692 is the only number that no field holds; it
     * falls just before this entry.
     */
    public static final int ic_close_dark = 2130837693;
    public static final int ic_close_light = 2130837694;
    /**
     * Blank final, assigned 2130837695 in the static block, one below ic_collapse_00000, so the
     * increasing order still holds. Unlike its numbered frames, it is read at runtime, its first
     * outside read initializes d, and it cannot be a switch case label.
     */
    public static final int ic_collapse;
    /**
     * Frames 00000 to 00015 are consecutive, so frame n holds 2130837696 + n; for example, frame
     * 00009 is 2130837705. These sixteen fields are constant variables, unlike ic_collapse.
     */
    public static final int ic_collapse_00000 = 2130837696;
    public static final int ic_collapse_00001 = 2130837697;
    public static final int ic_collapse_00002 = 2130837698;
    public static final int ic_collapse_00003 = 2130837699;
    public static final int ic_collapse_00004 = 2130837700;
    public static final int ic_collapse_00005 = 2130837701;
    public static final int ic_collapse_00006 = 2130837702;
    public static final int ic_collapse_00007 = 2130837703;
    public static final int ic_collapse_00008 = 2130837704;
    public static final int ic_collapse_00009 = 2130837705;
    public static final int ic_collapse_00010 = 2130837706;
    public static final int ic_collapse_00011 = 2130837707;
    public static final int ic_collapse_00012 = 2130837708;
    public static final int ic_collapse_00013 = 2130837709;
    public static final int ic_collapse_00014 = 2130837710;
    public static final int ic_collapse_00015 = 2130837711;
    /**
     * Same shape as ic_collapse: a blank final set to 2130837714 in the static block, one below
     * ic_expand_00000. The numbers 2130837712 and 2130837713, between the last collapse frame and
     * this value, belong to no field.
     */
    public static final int ic_expand;
    /**
     * Frame n holds 2130837715 + n, so frame 00015 ends at 2130837730. Like the collapse series,
     * this series has sixteen fields.
     */
    public static final int ic_expand_00000 = 2130837715;
    public static final int ic_expand_00001 = 2130837716;
    public static final int ic_expand_00002 = 2130837717;
    public static final int ic_expand_00003 = 2130837718;
    public static final int ic_expand_00004 = 2130837719;
    public static final int ic_expand_00005 = 2130837720;
    public static final int ic_expand_00006 = 2130837721;
    public static final int ic_expand_00007 = 2130837722;
    public static final int ic_expand_00008 = 2130837723;
    public static final int ic_expand_00009 = 2130837724;
    public static final int ic_expand_00010 = 2130837725;
    public static final int ic_expand_00011 = 2130837726;
    public static final int ic_expand_00012 = 2130837727;
    public static final int ic_expand_00013 = 2130837728;
    public static final int ic_expand_00014 = 2130837729;
    public static final int ic_expand_00015 = 2130837730;
    /**
     * The numbers 2130837731 to 2130837733 belong to no field; these two entries resume at
     * 2130837734.
     */
    public static final int ic_media_pause = 2130837734;
    public static final int ic_media_play = 2130837735;
    /**
     * Connecting frames 00 to 22 alternate _dark and _light, dark first. Frame n's _dark holds
     * 2130837736 + 2n and its _light one more; for example, frame 05 gives 2130837746 and
     * 2130837747. The series has forty-six fields and ends at 2130837781.
     */
    public static final int ic_media_route_connecting_00_dark = 2130837736;
    public static final int ic_media_route_connecting_00_light = 2130837737;
    public static final int ic_media_route_connecting_01_dark = 2130837738;
    public static final int ic_media_route_connecting_01_light = 2130837739;
    public static final int ic_media_route_connecting_02_dark = 2130837740;
    public static final int ic_media_route_connecting_02_light = 2130837741;
    public static final int ic_media_route_connecting_03_dark = 2130837742;
    public static final int ic_media_route_connecting_03_light = 2130837743;
    public static final int ic_media_route_connecting_04_dark = 2130837744;
    public static final int ic_media_route_connecting_04_light = 2130837745;
    public static final int ic_media_route_connecting_05_dark = 2130837746;
    public static final int ic_media_route_connecting_05_light = 2130837747;
    public static final int ic_media_route_connecting_06_dark = 2130837748;
    public static final int ic_media_route_connecting_06_light = 2130837749;
    public static final int ic_media_route_connecting_07_dark = 2130837750;
    public static final int ic_media_route_connecting_07_light = 2130837751;
    public static final int ic_media_route_connecting_08_dark = 2130837752;
    public static final int ic_media_route_connecting_08_light = 2130837753;
    public static final int ic_media_route_connecting_09_dark = 2130837754;
    public static final int ic_media_route_connecting_09_light = 2130837755;
    public static final int ic_media_route_connecting_10_dark = 2130837756;
    public static final int ic_media_route_connecting_10_light = 2130837757;
    public static final int ic_media_route_connecting_11_dark = 2130837758;
    public static final int ic_media_route_connecting_11_light = 2130837759;
    public static final int ic_media_route_connecting_12_dark = 2130837760;
    public static final int ic_media_route_connecting_12_light = 2130837761;
    public static final int ic_media_route_connecting_13_dark = 2130837762;
    public static final int ic_media_route_connecting_13_light = 2130837763;
    public static final int ic_media_route_connecting_14_dark = 2130837764;
    public static final int ic_media_route_connecting_14_light = 2130837765;
    public static final int ic_media_route_connecting_15_dark = 2130837766;
    public static final int ic_media_route_connecting_15_light = 2130837767;
    public static final int ic_media_route_connecting_16_dark = 2130837768;
    public static final int ic_media_route_connecting_16_light = 2130837769;
    public static final int ic_media_route_connecting_17_dark = 2130837770;
    public static final int ic_media_route_connecting_17_light = 2130837771;
    public static final int ic_media_route_connecting_18_dark = 2130837772;
    public static final int ic_media_route_connecting_18_light = 2130837773;
    public static final int ic_media_route_connecting_19_dark = 2130837774;
    public static final int ic_media_route_connecting_19_light = 2130837775;
    public static final int ic_media_route_connecting_20_dark = 2130837776;
    public static final int ic_media_route_connecting_20_light = 2130837777;
    public static final int ic_media_route_connecting_21_dark = 2130837778;
    public static final int ic_media_route_connecting_21_light = 2130837779;
    public static final int ic_media_route_connecting_22_dark = 2130837780;
    public static final int ic_media_route_connecting_22_light = 2130837781;
    /**
     * These two mono entries have no _light partner, and they sit between the connecting series
     * and the on series.
     */
    public static final int ic_media_route_disabled_mono_dark = 2130837782;
    public static final int ic_media_route_off_mono_dark = 2130837783;
    /**
     * The on frames alternate in the same way from base 2130837784: frame n's _dark holds
     * 2130837784 + 2n and its _light one more, so frame 22 gives 2130837828 and 2130837829.
     */
    public static final int ic_media_route_on_00_dark = 2130837784;
    public static final int ic_media_route_on_00_light = 2130837785;
    public static final int ic_media_route_on_01_dark = 2130837786;
    public static final int ic_media_route_on_01_light = 2130837787;
    public static final int ic_media_route_on_02_dark = 2130837788;
    public static final int ic_media_route_on_02_light = 2130837789;
    public static final int ic_media_route_on_03_dark = 2130837790;
    public static final int ic_media_route_on_03_light = 2130837791;
    public static final int ic_media_route_on_04_dark = 2130837792;
    public static final int ic_media_route_on_04_light = 2130837793;
    public static final int ic_media_route_on_05_dark = 2130837794;
    public static final int ic_media_route_on_05_light = 2130837795;
    public static final int ic_media_route_on_06_dark = 2130837796;
    public static final int ic_media_route_on_06_light = 2130837797;
    public static final int ic_media_route_on_07_dark = 2130837798;
    public static final int ic_media_route_on_07_light = 2130837799;
    public static final int ic_media_route_on_08_dark = 2130837800;
    public static final int ic_media_route_on_08_light = 2130837801;
    public static final int ic_media_route_on_09_dark = 2130837802;
    public static final int ic_media_route_on_09_light = 2130837803;
    public static final int ic_media_route_on_10_dark = 2130837804;
    public static final int ic_media_route_on_10_light = 2130837805;
    public static final int ic_media_route_on_11_dark = 2130837806;
    public static final int ic_media_route_on_11_light = 2130837807;
    public static final int ic_media_route_on_12_dark = 2130837808;
    public static final int ic_media_route_on_12_light = 2130837809;
    public static final int ic_media_route_on_13_dark = 2130837810;
    public static final int ic_media_route_on_13_light = 2130837811;
    public static final int ic_media_route_on_14_dark = 2130837812;
    public static final int ic_media_route_on_14_light = 2130837813;
    public static final int ic_media_route_on_15_dark = 2130837814;
    public static final int ic_media_route_on_15_light = 2130837815;
    public static final int ic_media_route_on_16_dark = 2130837816;
    public static final int ic_media_route_on_16_light = 2130837817;
    public static final int ic_media_route_on_17_dark = 2130837818;
    public static final int ic_media_route_on_17_light = 2130837819;
    public static final int ic_media_route_on_18_dark = 2130837820;
    public static final int ic_media_route_on_18_light = 2130837821;
    public static final int ic_media_route_on_19_dark = 2130837822;
    public static final int ic_media_route_on_19_light = 2130837823;
    public static final int ic_media_route_on_20_dark = 2130837824;
    public static final int ic_media_route_on_20_light = 2130837825;
    public static final int ic_media_route_on_21_dark = 2130837826;
    public static final int ic_media_route_on_21_light = 2130837827;
    public static final int ic_media_route_on_22_dark = 2130837828;
    public static final int ic_media_route_on_22_light = 2130837829;
    /**
     * This entry has no frame number and no _dark partner; its value, 2130837830, directly follows
     * the last on frame.
     */
    public static final int ic_media_route_on_light = 2130837830;
    /**
     * Values from here are no longer consecutive: 2130837836, 2130837837, then 2130837839. The
     * skipped numbers belong to no field in d.
     */
    public static final int ic_pause_dark = 2130837836;
    public static final int ic_pause_light = 2130837837;
    public static final int ic_play_dark = 2130837839;
    public static final int ic_play_light = 2130837840;
    /**
     * Because fields sort by name, the group pair sits between ic_speaker_dark at 2130837849 and
     * ic_speaker_light at 2130837852, so this dark/light pair is three apart rather than adjacent.
     */
    public static final int ic_speaker_dark = 2130837849;
    public static final int ic_speaker_group_dark = 2130837850;
    public static final int ic_speaker_group_light = 2130837851;
    public static final int ic_speaker_light = 2130837852;
    public static final int ic_tv_dark = 2130837853;
    public static final int ic_tv_light = 2130837854;
    /**
     * The mr_ run covers 2130837865 to 2130837881 with no gaps, and each _dark is one below its
     * _light. The one unpaired entry is mr_ic_audiotrack_light.
     */
    public static final int mr_dialog_material_background_dark = 2130837865;
    public static final int mr_dialog_material_background_light = 2130837866;
    public static final int mr_ic_audiotrack_light = 2130837867;
    public static final int mr_ic_cast_dark = 2130837868;
    public static final int mr_ic_cast_light = 2130837869;
    public static final int mr_ic_close_dark = 2130837870;
    public static final int mr_ic_close_light = 2130837871;
    /**
     * Each mr_ connecting, mono and on entry is a single value, such as 2130837872 here. They are
     * separate from the forty-six numbered ic_media_route_connecting fields and from the numbered
     * on fields.
     */
    public static final int mr_ic_media_route_connecting_dark = 2130837872;
    public static final int mr_ic_media_route_connecting_light = 2130837873;
    public static final int mr_ic_media_route_mono_dark = 2130837874;
    public static final int mr_ic_media_route_mono_light = 2130837875;
    public static final int mr_ic_media_route_on_dark = 2130837876;
    public static final int mr_ic_media_route_on_light = 2130837877;
    public static final int mr_ic_pause_dark = 2130837878;
    public static final int mr_ic_pause_light = 2130837879;
    public static final int mr_ic_play_dark = 2130837880;
    public static final int mr_ic_play_light = 2130837881;
    /**
     * This is the last and largest value in d, 2130837945, far above the mr_ run; the numbers
     * between them belong to no field in d.
     */
    public static final int notification_template_icon_bg = 2130837945;

    /**
     * Every field is static, so an instance holds no state; the fields are read through the class
     * itself.
     */
    public d() {
    }

    static {
        // Java requires each blank static final to be assigned exactly once here. The block runs
        // when d is first initialized, which any outside read of ic_collapse or ic_expand
        // triggers.
        ic_collapse = 2130837695;
        // This value sits one below ic_expand_00000 (2130837715), just as ic_collapse sits one
        // below ic_collapse_00000 (2130837696). These are the only two values in d set outside a
        // declaration.
        ic_expand = 2130837714;
    }
}
