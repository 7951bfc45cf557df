// Stand-in for the chart engine (a customised MPAndroidChart 2.x, which no reachable registry serves):
// a series: its entries and colours; the other options are only kept.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet {
    private final List<Entry> entries;
    private final String label;
    /**
     * The library starts each set with one default colour; this stub starts with none.
     */
    private List<Integer> colors = new ArrayList<>();
    private int valueTextColor;
    private boolean drawValues = true;

    DataSet(List<? extends Entry> entries, String label) {
        this.entries = new ArrayList<>(entries);
        this.label = label;
    }

    public int getEntryCount() {
        return entries.size();
    }

    public Entry getEntryForIndex(int index) {
        return entries.get(index);
    }

    public void addEntry(Entry entry) {
        entries.add(entry);
    }

    /** Removes the entry at index; false if there was none. */
    public boolean removeEntry(int index) {
        // The library removes by x index; this stub by list position.
        if (index < 0 || index >= entries.size())
            return false;
        entries.remove(index);
        return true;
    }

    /** Removes all entries and colours. */
    public void clear() {
        entries.clear();
        colors.clear();
    }

    public List<Integer> getColors() {
        return colors;
    }

    public void setColors(List<Integer> colors) {
        this.colors = new ArrayList<>(colors);
    }

    public void setColor(int color) {
        colors.clear();
        colors.add(color);
    }

    public void addColor(int color) {
        colors.add(color);
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }
}
