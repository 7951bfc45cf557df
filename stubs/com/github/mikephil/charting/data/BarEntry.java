// Stand-in for the chart engine (a customised MPAndroidChart 2.x, which no reachable registry serves):
// one bar's value.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float val, int xIndex) {
        super(val, xIndex);
    }
}
