// Stand-in for the chart engine (a customised MPAndroidChart 2.x, which no reachable registry serves):
// a y axis; its options are only kept.
package com.github.mikephil.charting.components;

public class YAxis extends ComponentBase {
    public enum YAxisLabelPosition { OUTSIDE_CHART }

    private YAxisLabelPosition position;
    private int labelCount;
    private boolean forceLabels;
    private float spaceTop;

    public void setPosition(YAxisLabelPosition position) {
        this.position = position;
    }

    /**
     * The library clamps count to 2–25; this stub keeps any value.
     */
    public void setLabelCount(int count, boolean force) {
        labelCount = count;
        forceLabels = force;
    }

    public void setSpaceTop(float percent) {
        spaceTop = percent;
    }
}
