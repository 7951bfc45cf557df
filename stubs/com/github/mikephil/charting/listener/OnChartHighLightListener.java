// Stand-in for the chart engine (a customised MPAndroidChart 2.x, which no reachable registry serves):
// told of a highlight, or of (-1, -1) when highlights are cleared.
package com.github.mikephil.charting.listener;

public interface OnChartHighLightListener {
    void onChartHighLighted(int dataSetIndex, int xIndex);
}
