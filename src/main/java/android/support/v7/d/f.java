package android.support.v7.d;

import android.support.annotation.IntegerRes;

/**
 * Integer resource ids and their {@code int} values.
 */
public final class f {
    // aapt resource value: 0x7f0d0001
    public static final @IntegerRes int abc_config_activityDefaultDur = 0x7f0d0001;
    // aapt resource value: 0x7f0d0002
    public static final @IntegerRes int abc_config_activityShortDur = 0x7f0d0002;
    // aapt resource value: 0x7f0d0003
    public static final @IntegerRes int cancel_button_image_alpha = 0x7f0d0003;
    /**
     * aapt resource value: 0x7f0d0006. It is set in the static block, so it is read at run time
     * rather than inlined as a constant.
     */
    public static final @IntegerRes int mr_controller_volume_group_list_animation_duration_ms;
    /**
     * aapt resource value: 0x7f0d0007. It is also set in the static block.
     */
    public static final @IntegerRes int mr_controller_volume_group_list_fade_in_duration_ms;
    /**
     * aapt resource value: 0x7f0d0008. It is also set in the static block.
     */
    public static final @IntegerRes int mr_controller_volume_group_list_fade_out_duration_ms;
    // aapt resource value: 0x7f0d0009
    public static final @IntegerRes int status_bar_notification_info_maxnum = 0x7f0d0009;

    static {
        // aapt resource value: 0x7f0d0006
        mr_controller_volume_group_list_animation_duration_ms = 0x7f0d0006;
        // aapt resource value: 0x7f0d0007
        mr_controller_volume_group_list_fade_in_duration_ms = 0x7f0d0007;
        // aapt resource value: 0x7f0d0008
        mr_controller_volume_group_list_fade_out_duration_ms = 0x7f0d0008;
    }

}
