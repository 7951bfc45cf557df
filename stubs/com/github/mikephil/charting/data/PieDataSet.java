// Stand-in for the chart engine (a customised MPAndroidChart 2.x, which no reachable registry serves):
// the slices of a pie, one colour each.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet {
    private float sliceSpace;
    private float selectionShift;

    public PieDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    /**
     * The library clamps this to 0–20 and converts it from dp.
     */
    public void setSliceSpace(float degrees) {
        sliceSpace = degrees;
    }

    public void setSelectionShift(float pixels) {
        selectionShift = pixels;
    }
}
