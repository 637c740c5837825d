package android.support.v7.d;

import android.support.annotation.InterpolatorRes;

/**
 * Interpolator resource ids and their {@code int} values.
 */
public final class g {
    /**
     * Both are set in the static block below, so neither is a compile-time constant.
     */
    public static final @InterpolatorRes int mr_fast_out_slow_in;
    public static final @InterpolatorRes int mr_linear_out_slow_in;

    static {
        mr_fast_out_slow_in = 0x7f060000;
        mr_linear_out_slow_in = 0x7f060001;
    }

}
