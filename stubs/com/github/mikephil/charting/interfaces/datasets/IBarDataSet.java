// Stand-in for the chart engine (a customised MPAndroidChart 2.x, which no reachable registry serves):
// what a bar chart needs of a series.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IBarDataSet {
    int getEntryCount();

    Entry getEntryForIndex(int index);

    void addEntry(Entry entry);

    boolean removeEntry(int index);
}
