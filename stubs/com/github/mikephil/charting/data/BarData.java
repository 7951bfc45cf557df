// Stand-in for the chart engine (a customised MPAndroidChart 2.x, which no reachable registry serves):
// the bar chart's x values and series.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData extends ChartData<IBarDataSet> {
    public BarData(List<String> xVals, List<IBarDataSet> dataSets) {
        super(xVals, dataSets);
    }

    public void addDataSet(IBarDataSet dataSet) {
        dataSets.add(dataSet);
    }

    /** Removes the data set at index; false if there was none. */
    public boolean removeDataSet(int index) {
        if (index < 0 || index >= dataSets.size())
            return false;
        dataSets.remove(index);
        return true;
    }

    /** Appends the entry to the data set at dataSetIndex. */
    public void addEntry(Entry entry, int dataSetIndex) {
        dataSets.get(dataSetIndex).addEntry(entry);
    }
}
