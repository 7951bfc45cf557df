/*
 * Checks ChartView's title accessors, the left padding reserved for the y-axis title, and where
 * the legend sits relative to the chart area, on views laid out on an Activity.
 */
package com.torrerio.charts;

import static com.torrerio.charts.ChartTestSupport.activity;
import static com.torrerio.charts.ChartTestSupport.idle;
import static com.torrerio.charts.ChartTestSupport.show;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.torrerio.mapping.Layer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ChartViewTest {

    @Test
    public void titles() {
        PieChartView view = new PieChartView(activity());
        view.setChartTitle("Land use");
        assertEquals("Land use", view.getChartTitle());
        assertEquals("Land use", view.mTitleTextView.getText().toString());
        view.setChartTitle(null);
        // A null title reads back as the empty string.
        assertEquals("", view.getChartTitle());
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void titleSizeKeepsTheSettersUnit() {
        BarChartView view = new BarChartView(activity());
        float pixels = view.mTitleTextView.getTextSize();
        view.setChartTitleSize(view.getChartTitleSize());
        assertEquals(pixels, view.mTitleTextView.getTextSize(), 0.01f);
    }

    @Test
    public void yAxisTitleReservesItsWidthOnlyWhileVisible() {
        BarChartView view = new BarChartView(activity());
        view.setYAxisTitleSize(16);
        // With no explicit width, the padding follows the y-axis title size, 16. Once a width of
        // 30 is set, the width wins over size 10, and hiding the title removes the padding.
        assertEquals(16, view.mChartContainerView.getPaddingLeft());
        view.setYAxisTitleWidth(30);
        view.setYAxisTitleSize(10);
        assertEquals(30, view.mChartContainerView.getPaddingLeft());
        view.setYAxisTitleVisible(false);
        assertEquals(0, view.mChartContainerView.getPaddingLeft());
        assertEquals(View.GONE, view.mYAxisTitleView.getVisibility());
    }

    @Test
    public void legendPositions() {
        // A bare ChartView subclass must put its chart area to the right of the legend, while
        // PieChartView below has its legend in the bottom-right corner of mViewContainer.
        ChartView plain = show(new ChartView(activity()) {}, new Layer());
        plain.reLayout();
        idle();
        assertTrue(plain.mChartContainer2.getWidth() > 0
                && plain.mChartContainer2.getLeft() >= plain.getLegendView().getRight());

        PieChartView view = show(new PieChartView(activity()), new Layer());
        View legend = view.getLegendView();
        View chart = view.mChartContainer2;
        int width = view.mViewContainer.getWidth();
        int height = view.mViewContainer.getHeight();
        assertEquals(width, legend.getRight());
        assertEquals(height, legend.getBottom());
        assertTrue(chart.getWidth() > 0 && chart.getRight() <= legend.getLeft());

        // A new legend position only takes effect after reLayout and a pass of the main looper.
        view.setLegendViewPosition(ChartView.LegendViewPosition.LEFT_TOP);
        view.reLayout();
        idle();
        assertEquals(0, legend.getLeft());
        assertEquals(0, legend.getTop());
        assertTrue(chart.getWidth() > 0 && chart.getLeft() >= legend.getRight());

        view.setLegendViewPosition(ChartView.LegendViewPosition.BOTTOM);
        view.reLayout();
        idle();
        // A bottom legend spans the container's full width, with the chart above it.
        assertEquals(width, legend.getWidth());
        assertEquals(height, legend.getBottom());
        assertTrue(chart.getHeight() > 0 && chart.getBottom() <= legend.getTop());

        // Going back from BOTTOM to a side position must narrow the legend again, or the chart
        // area would get no width.
        view.setLegendViewPosition(ChartView.LegendViewPosition.LEFT_TOP);
        view.reLayout();
        idle();
        assertTrue(chart.getWidth() > 0 && chart.getLeft() >= legend.getRight());
    }
}
