// Stand-in for the chart engine (a customised MPAndroidChart 2.x, which no reachable registry serves):
// a chart's x values and data sets; the value text options are only kept.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.PercentFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<S> {
    private final List<String> xVals;
    final List<S> dataSets;
    private float valueTextSize;
    private int valueTextColor;
    private PercentFormatter valueFormatter;

    /**
     * The library also computes min and max values here; this only copies both lists.
     */
    ChartData(List<String> xVals, List<? extends S> dataSets) {
        this.xVals = new ArrayList<>(xVals);
        this.dataSets = new ArrayList<>(dataSets);
    }

    public List<String> getXVals() {
        return xVals;
    }

    public void addXValue(String xVal) {
        xVals.add(xVal);
    }

    /** Removes the x value at index; an index it does not hold is ignored. */
    public void removeXValue(int index) {
        if (index >= 0 && index < xVals.size())
            xVals.remove(index);
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public List<S> getDataSets() {
        return dataSets;
    }

    public S getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

    /** Removes every data set; the x values stay. */
    public void clearValues() {
        dataSets.clear();
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public void setValueFormatter(PercentFormatter formatter) {
        valueFormatter = formatter;
    }
}
