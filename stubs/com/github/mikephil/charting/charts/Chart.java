// Stand-in for the chart engine (a customised MPAndroidChart 2.x, which no reachable registry serves):
// what the bar and the pie chart share. It keeps the data, the highlights and the highlight
// listeners; the display options are only kept, and it draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartHighLightListener;

import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<?>> extends View {
    private final List<OnChartHighLightListener> listeners = new ArrayList<>();
    private final Legend legend = new Legend();
    private T data;
    private Highlight[] highlighted;
    private String description;
    private float[] extraOffsets;
    private float markerSize;
    private int markerColor;

    Chart(Context context) {
        super(context);
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets = new float[]{left, top, right, bottom};
    }

    public void setMarkerSize(float size) {
        markerSize = size;
    }

    public void setMarkerColor(int color) {
        markerColor = color;
    }

    public void addChartHighLightListener(OnChartHighLightListener listener) {
        listeners.add(listener);
    }

    /** The highlighted values, or null while nothing is highlighted. */
    public Highlight[] getHighlighted() {
        return highlighted;
    }

    /** Highlights these values (null or none clears); calls no listener. */
    public void highlightValues(Highlight[] highs) {
        highlighted = highs == null || highs.length == 0 ? null : highs;
        invalidate();
    }

    /** Makes h the only highlight (null clears all) and, if asked, tells the listeners. */
    public void highLight(Highlight h, boolean callListener) {
        highlightValues(h == null ? null : new Highlight[]{h});
        if (!callListener)
            return;
        for (OnChartHighLightListener listener : listeners) {
            if (h == null)
                listener.onChartHighLighted(-1, -1);
            else
                listener.onChartHighLighted(h.getDataSetIndex(), h.getXIndex());
        }
    }

    public void highLight(Highlight h) {
        highLight(h, true);
    }

    /** Highlights h as the map side asks, without calling the listeners. */
    public void highLightChartItem(Highlight h) {
        highLight(h, false);
    }
}
