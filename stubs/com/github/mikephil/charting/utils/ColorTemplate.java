// Stand-in for the chart engine (a customised MPAndroidChart 2.x, which no reachable registry serves):
// sets of colours for the series.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {
    /**
     * Three colours each here; the library's sets hold five.
     */
    public static final int[] VORDIPLOM_COLORS = {
            Color.rgb(250, 200, 120), Color.rgb(150, 220, 150), Color.rgb(140, 190, 240)
    };
    public static final int[] JOYFUL_COLORS = {
            Color.rgb(230, 80, 110), Color.rgb(250, 160, 40), Color.rgb(110, 200, 200)
    };
}
