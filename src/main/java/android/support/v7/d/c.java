/*
 * Maps names to fixed int values and does nothing else: callers read c.<name> and pass the number
 * on. Most fields get their value in their own declaration. The six mr_ fields are blank finals
 * set in the static block, so they are read at runtime instead of being copied into callers. No
 * two fields share a value, and fields are ordered by name, not by value.
 */
package android.support.v7.d;

public final class c {
    /**
     * A field given a constant value in its own declaration is a constant variable. Code built
     * against this class copies the number into itself, can use it as a switch case label, and
     * does not load c to read it. A changed number here therefore reaches callers only after they
     * are rebuilt.
     */
    public static final int abc_action_bar_content_inset_material = 2131361811;
    public static final int abc_action_bar_content_inset_with_nav = 2131361812;
    /**
     * Values do not follow declaration order: this one, 2131361793, sits between neighbours
     * holding 2131361811 and 2131361813, because fields are sorted by name. Look values up by
     * field name, never by position.
     */
    public static final int abc_action_bar_default_height_material = 2131361793;
    public static final int abc_action_bar_default_padding_end_material = 2131361813;
    public static final int abc_action_bar_default_padding_start_material = 2131361814;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131361827;
    public static final int abc_action_bar_overflow_padding_end_material = 2131361828;
    public static final int abc_action_bar_overflow_padding_start_material = 2131361829;
    public static final int abc_action_bar_progress_bar_size = 2131361794;
    public static final int abc_action_bar_stacked_max_height = 2131361830;
    public static final int abc_action_bar_stacked_tab_max_width = 2131361831;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131361832;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131361833;
    public static final int abc_action_button_min_height_material = 2131361834;
    public static final int abc_action_button_min_width_material = 2131361835;
    public static final int abc_action_button_min_width_overflow_material = 2131361836;
    /**
     * 2131361792 is the smallest value in the class; the low values from 2131361792 to 2131361814
     * are scattered among the higher ones by the name ordering.
     */
    public static final int abc_alert_dialog_button_bar_height = 2131361792;
    public static final int abc_button_inset_horizontal_material = 2131361837;
    public static final int abc_button_inset_vertical_material = 2131361838;
    public static final int abc_button_padding_horizontal_material = 2131361839;
    public static final int abc_button_padding_vertical_material = 2131361840;
    public static final int abc_cascading_menus_min_smallest_width = 2131361841;
    public static final int abc_config_prefDialogWidth = 2131361804;
    public static final int abc_control_corner_material = 2131361842;
    public static final int abc_control_inset_material = 2131361843;
    public static final int abc_control_padding_material = 2131361844;
    public static final int abc_dialog_fixed_height_major = 2131361805;
    public static final int abc_dialog_fixed_height_minor = 2131361806;
    public static final int abc_dialog_fixed_width_major = 2131361807;
    public static final int abc_dialog_fixed_width_minor = 2131361808;
    public static final int abc_dialog_list_padding_vertical_material = 2131361845;
    public static final int abc_dialog_min_width_major = 2131361809;
    public static final int abc_dialog_min_width_minor = 2131361810;
    public static final int abc_dialog_padding_material = 2131361846;
    public static final int abc_dialog_padding_top_material = 2131361847;
    public static final int abc_disabled_alpha_material_dark = 2131361848;
    public static final int abc_disabled_alpha_material_light = 2131361849;
    public static final int abc_dropdownitem_icon_width = 2131361850;
    public static final int abc_dropdownitem_text_padding_left = 2131361851;
    public static final int abc_dropdownitem_text_padding_right = 2131361852;
    public static final int abc_edit_text_inset_bottom_material = 2131361853;
    public static final int abc_edit_text_inset_horizontal_material = 2131361854;
    public static final int abc_edit_text_inset_top_material = 2131361855;
    public static final int abc_floating_window_z = 2131361856;
    public static final int abc_list_item_padding_horizontal_material = 2131361857;
    public static final int abc_panel_menu_list_width = 2131361858;
    public static final int abc_progress_bar_height_material = 2131361859;
    public static final int abc_search_view_preferred_height = 2131361860;
    public static final int abc_search_view_preferred_width = 2131361861;
    public static final int abc_seekbar_track_background_height_material = 2131361862;
    public static final int abc_seekbar_track_progress_height_material = 2131361863;
    public static final int abc_select_dialog_padding_start_material = 2131361864;
    public static final int abc_switch_padding = 2131361824;
    /**
     * From here through subhead the values climb by one per field, from 2131361865 to 2131361879.
     * The two toolbar entries break the run with much lower values, 2131361795 and 2131361796.
     */
    public static final int abc_text_size_body_1_material = 2131361865;
    public static final int abc_text_size_body_2_material = 2131361866;
    public static final int abc_text_size_button_material = 2131361867;
    public static final int abc_text_size_caption_material = 2131361868;
    public static final int abc_text_size_display_1_material = 2131361869;
    public static final int abc_text_size_display_2_material = 2131361870;
    public static final int abc_text_size_display_3_material = 2131361871;
    public static final int abc_text_size_display_4_material = 2131361872;
    public static final int abc_text_size_headline_material = 2131361873;
    public static final int abc_text_size_large_material = 2131361874;
    public static final int abc_text_size_medium_material = 2131361875;
    public static final int abc_text_size_menu_header_material = 2131361876;
    public static final int abc_text_size_menu_material = 2131361877;
    public static final int abc_text_size_small_material = 2131361878;
    public static final int abc_text_size_subhead_material = 2131361879;
    public static final int abc_text_size_subtitle_material_toolbar = 2131361795;
    public static final int abc_text_size_title_material = 2131361880;
    public static final int abc_text_size_title_material_toolbar = 2131361796;
    /**
     * These fields carry values of 2131361925 and up. Their values differ from those of the
     * abc_disabled_alpha fields, so the two sets cannot stand in for each other.
     */
    public static final int disabled_alpha_material_dark = 2131361925;
    public static final int disabled_alpha_material_light = 2131361926;
    public static final int highlight_alpha_material_colored = 2131361929;
    public static final int highlight_alpha_material_dark = 2131361930;
    public static final int highlight_alpha_material_light = 2131361931;
    /**
     * Blank final: with no initializer here, it gets its value in the static block below. It is
     * not a constant variable, so callers read it when they run, the first outside read makes c
     * initialize, and it cannot serve as a switch case label.
     */
    public static final int mr_controller_volume_group_list_item_height;
    public static final int mr_controller_volume_group_list_item_icon_size;
    public static final int mr_controller_volume_group_list_max_height;
    public static final int mr_controller_volume_group_list_padding_top;
    public static final int mr_dialog_fixed_width_major;
    public static final int mr_dialog_fixed_width_minor;
    public static final int notification_large_icon_height = 2131361935;
    public static final int notification_large_icon_width = 2131361936;
    public static final int notification_subtext_size = 2131361937;

    /**
     * Every field is static, so an instance holds no state; the fields are read through the class
     * itself.
     */
    public c() {
    }

    static {
        // Java requires each of the six blank finals to be assigned exactly once here. The block
        // runs when c is initialized, which any outside read of an mr_ field triggers.
        mr_controller_volume_group_list_item_height = 2131361801;
        mr_controller_volume_group_list_item_icon_size = 2131361802;
        mr_controller_volume_group_list_max_height = 2131361803;
        mr_controller_volume_group_list_padding_top = 2131361934;
        mr_dialog_fixed_width_major = 2131361822;
        mr_dialog_fixed_width_minor = 2131361823;
    }
}
