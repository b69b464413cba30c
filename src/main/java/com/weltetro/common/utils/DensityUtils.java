/*
 * Converts dp to pixels by multiplying by the screen density and rounding to nearest, e.g. 10 dp
 * at density 2.75 gives 27.5 + 0.5 = 28.
 */
package com.weltetro.common.utils;

import android.content.Context;

/**
 * 尺寸换算
 */
public class DensityUtils {

    public static int Dp2px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
