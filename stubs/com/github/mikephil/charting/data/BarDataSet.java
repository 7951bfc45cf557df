// Stand-in for the chart engine (a customised MPAndroidChart 2.x, which no reachable registry serves):
// a series of bars.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet implements IBarDataSet {
    private float barSpacePercent;

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    /**
     * The library stores percent / 100; this keeps it unchanged.
     */
    public void setBarSpacePercent(float percent) {
        barSpacePercent = percent;
    }
}
