/*
 * Drives BarChartView on a live Activity with three data objects, geo IDs 1 to 3, each holding a
 * Summer and a Winter value. It checks the engine's BarChart data, the legend and the shared
 * layer. In grouped mode there is one data set per value name and one x position per data object;
 * in value-along-x mode there is one data set per data object. The tests cover remove and clear in
 * both modes, and how chart highlights, legend taps and setHighLigtItem map to geo IDs.
 */
package com.torrerio.charts;

import static com.torrerio.charts.ChartTestSupport.activity;
import static com.torrerio.charts.ChartTestSupport.legendLabels;
import static com.torrerio.charts.ChartTestSupport.show;
import static com.torrerio.charts.ChartTestSupport.tapLegend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.torrerio.mapping.Layer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BarChartViewTest {
    private final Layer layer = new Layer();
    private BarChartView view;
    private BarChart chart;

    @Before
    public void setUp() {
        view = show(new BarChartView(activity()), layer);
        // The engine's chart is expected to be the first child of mChartContainerView.
        chart = (BarChart) view.mChartContainerView.getChildAt(0);
        for (String district : new String[]{"Harbour", "Old town", "Hills"})
            view.addXLabel(district);
        view.addDatas(new ArrayList<BarChartData>(Arrays.asList(data(1), data(2), data(3))));
    }

    /**
     * The values scale with the geo ID, e.g. data(2) gives Summer 20 and Winter 40.
     */
    private static BarChartData data(int geoID) {
        BarChartData data = new BarChartData();
        data.addData("Summer", Color.RED, 10 * geoID);
        data.addData("Winter", Color.BLUE, 20 * geoID);
        data.setGeoID(geoID);
        return data;
    }

    /** The entry count of each data set, e.g. "3,3". */
    private String bars() {
        StringBuilder counts = new StringBuilder();
        for (IBarDataSet set : chart.getData().getDataSets())
            counts.append(counts.length() == 0 ? "" : ",").append(set.getEntryCount());
        return counts.toString();
    }

    @Test
    public void groupedDataGivesOneSeriesPerValueAndOneXPositionPerDataObject() {
        // Two data sets, Summer and Winter, with one entry for each of the three objects.
        assertEquals("3,3", bars());
        assertEquals(3, chart.getData().getXVals().size());
        assertEquals("Summer,Winter", legendLabels(view));

        BarChartData wide = data(4);
        wide.addData("Spring", Color.GREEN, 50);
        view.addData(wide);
        // The fourth object brings three values, but the expected result is still two data sets,
        // now with four entries each; the extra Spring value adds no third series.
        assertEquals("4,4", bars());
    }

    @Test
    public void valueAlongXAxisRebuildsChartAndLegendOnceOnAChangeOfMode() {
        view.setValueAlongXAxis(true);
        // Along x, there are three data sets, one per object, each with its two values, and the
        // legend lists the objects instead of the value names.
        assertEquals("2,2,2", bars());
        assertEquals(3, view.getLegendView().getCount());

        // Setting the same mode again must leave the data and the legend as they were, with no
        // items added twice.
        view.setValueAlongXAxis(true);
        assertEquals("2,2,2", bars());
        assertEquals(3, view.getLegendView().getCount());

        view.setValueAlongXAxis(false);
        assertEquals("3,3", bars());
        assertEquals("Summer,Winter", legendLabels(view));
    }

    @Test
    public void removeAndClear() {
        assertTrue(view.remove(0));
        assertEquals("2,2", bars());
        // Removing Harbour shifts the x labels, and the remaining entries are numbered again from
        // 0: entry 1 of the Winter set sits at x index 1.
        assertEquals(Arrays.asList("Old town", "Hills"), chart.getData().getXVals());
        assertEquals(1, chart.getData().getDataSetByIndex(1).getEntryForIndex(1).getXIndex());
        assertFalse(view.remove(5));

        view.setValueAlongXAxis(true);
        // Two objects are left, so along x the chart has two sets; removing one leaves one set of
        // two entries and one legend item, and index 1 is then out of range.
        assertTrue(view.remove(0));
        assertEquals("2", bars());
        assertEquals(1, view.getLegendView().getCount());
        assertFalse(view.remove(1));

        view.clear();
        assertEquals("", bars());
        assertEquals(0, view.getLegendView().getCount());
    }

    @Test
    public void chartHighlightSelectsTheDataObjectsFeatureAndASecondTapClears() {
        // Highlight(x, dataSet): x index 2 picks the third data object, geo ID 3; the same
        // highlight a second time must clear the selection to -1.
        chart.highLight(new Highlight(2, 1), true);
        assertEquals(3, layer.getSelectedGeoID());
        chart.highLight(new Highlight(2, 1), true);
        assertEquals(-1, layer.getSelectedGeoID());

        view.addData(data(0));
        // A fourth object with geo ID 0 is appended at x 3. x 1 still maps to geo ID 2, and
        // highlighting the geo-0 object is expected to give -1.
        chart.highLight(new Highlight(1, 0), true);
        assertEquals(2, layer.getSelectedGeoID());
        chart.highLight(new Highlight(3, 0), true);
        assertEquals(-1, layer.getSelectedGeoID());
    }

    @Test
    public void legendTapAlongXSelectsTheDataObjectsFeature() {
        view.setValueAlongXAxis(true);
        // Along x, legend position i is data object i, so tapping item 1 selects geo ID 2 and
        // highlights data set 1.
        tapLegend(view, 1);
        assertEquals(2, layer.getSelectedGeoID());
        assertEquals(1, chart.getHighlighted()[0].getDataSetIndex());
        tapLegend(view, 2);
        assertEquals(3, layer.getSelectedGeoID());
    }

    @Test
    public void groupedLegendTapHighlightsTheSeriesAndSelectsNoFeature() {
        // The first highlight selects geo ID 1. Tapping the Winter series in the legend must clear
        // that selection and highlight data set 1 at all three x positions.
        chart.highLight(new Highlight(0, 0), true);
        tapLegend(view, 1);
        assertEquals(-1, layer.getSelectedGeoID());
        Highlight[] highlighted = chart.getHighlighted();
        assertEquals(3, highlighted.length);
        for (int x = 0; x < 3; x++) {
            assertEquals(x, highlighted[x].getXIndex());
            assertEquals(1, highlighted[x].getDataSetIndex());
        }
    }

    @Test
    public void setHighLigtItemHighlightsTheDataObjectsBars() {
        // setHighLigtItem takes a geo ID: 2 is x index 1, so in grouped mode one bar per series is
        // highlighted, and the layer is left unchanged.
        view.setHighLigtItem(2);
        Highlight[] highlighted = chart.getHighlighted();
        assertEquals(2, highlighted.length);
        assertEquals(1, highlighted[1].getXIndex());
        assertEquals(1, highlighted[1].getDataSetIndex());
        assertEquals(-1, layer.getSelectedGeoID());

        view.setValueAlongXAxis(true);
        // Along x, geo ID 3 is data set 2, and its two entries, at x 0 and x 1, are highlighted.
        view.setHighLigtItem(3);
        highlighted = chart.getHighlighted();
        assertEquals(2, highlighted.length);
        assertEquals(2, highlighted[1].getDataSetIndex());
        assertEquals(1, highlighted[1].getXIndex());
    }
}
