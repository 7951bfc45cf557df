/*
 * Shows a PieChartView with three slices of equal value 10, colors 1 to 3 and geo IDs 11 to 13. It
 * checks the legend, the engine's PieData, the highlights and the shared layer after removes,
 * clear, legend taps and setHighLigtItem.
 */
package com.torrerio.charts;

import static com.torrerio.charts.ChartTestSupport.activity;
import static com.torrerio.charts.ChartTestSupport.legendLabels;
import static com.torrerio.charts.ChartTestSupport.show;
import static com.torrerio.charts.ChartTestSupport.tapLegend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.highlight.Highlight;
import com.torrerio.mapping.Layer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PieChartViewTest {
    private final Layer layer = new Layer();
    private PieChartView view;

    @Before
    public void setUp() {
        view = show(new PieChartView(activity()), layer);
        view.addDatas(new ArrayList<PieChartData>(Arrays.asList(slice("Forest", 1, 11), slice("Fields", 2, 12), slice("Water", 3, 13))));
    }

    /**
     * Plain ints are used as colors, so it is easy to check which color stays with which slice.
     */
    private static PieChartData slice(String label, int color, int geoID) {
        PieChartData slice = new PieChartData();
        slice.setLabel(label);
        slice.setColor(color);
        slice.setValue(10);
        slice.setGeoID(geoID);
        return slice;
    }

    private PieData pie() {
        return view.mChart.getData();
    }

    @Test
    public void slicesRemoveKeepsEachSliceItsColor() {
        assertEquals("Forest,Fields,Water", legendLabels(view));
        assertEquals(3, pie().getDataSetByIndex(0).getEntryCount());

        view.remove(0);
        assertEquals("Fields,Water", legendLabels(view));
        assertEquals(Arrays.asList("Fields", "Water"), pie().getXVals());
        // After Forest is removed, its color goes with it, the x labels shift, and the entries are
        // numbered from 0 again.
        assertEquals(Arrays.asList(2, 3), pie().getDataSetByIndex(0).getColors());
        assertEquals(1, pie().getDataSetByIndex(0).getEntryForIndex(1).getXIndex());
    }

    @Test
    public void slicesAddedAfterClearBehaveAsOnANewView() {
        // The tap leaves a highlight and a selection; after clear, a new slice must get a single
        // data set, no old highlight, and working legend taps.
        tapLegend(view, 0);
        view.clear();
        view.addData(slice("Housing", 4, 14));

        assertEquals("Housing", legendLabels(view));
        assertEquals(1, pie().getDataSetCount());
        assertEquals(1, pie().getDataSetByIndex(0).getEntryCount());
        assertEquals(Arrays.asList("Housing"), pie().getXVals());
        assertNull(view.mChart.getHighlighted());
        tapLegend(view, 0);
        assertEquals(14, layer.getSelectedGeoID());
    }

    @Test
    public void legendTapHighlightsTheSliceAndSelectsItsFeature() {
        // Legend position 1 is slice 1: this selects geo ID 12 and highlights x index 1.
        tapLegend(view, 1);
        assertEquals(12, layer.getSelectedGeoID());
        assertEquals(1, view.mChart.getHighlighted()[0].getXIndex());

        // A highlight made in the engine with listeners called selects that slice's feature; a
        // null highlight clears the selection to -1.
        view.mChart.highLight(new Highlight(2, 0), true);
        assertEquals(13, layer.getSelectedGeoID());
        view.mChart.highLight(null, true);
        assertEquals(-1, layer.getSelectedGeoID());
    }

    @Test
    public void setHighLigtItemHighlightsTheSliceOrClears() {
        // Geo ID 13 is slice 2, highlighted without changing the layer; an unknown geo ID clears
        // the highlight instead.
        view.setHighLigtItem(13);
        assertEquals(2, view.mChart.getHighlighted()[0].getXIndex());
        assertEquals(-1, layer.getSelectedGeoID());

        view.setHighLigtItem(99);
        assertNull(view.mChart.getHighlighted());
    }
}
