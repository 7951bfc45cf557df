/*
 * Helpers shared by the chart tests. show links the layer before the view goes on screen and then
 * idles the main looper, so layout has run before a test reads sizes or children.
 */
package com.torrerio.charts;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.torrerio.mapping.Layer;

import org.robolectric.Robolectric;

/** Puts a chart view on an Activity's screen, linked to a layer, and reads and taps its legend as a user does. */
class ChartTestSupport {
    static <T extends ChartView> T show(T view, Layer layer) {
        view.setLayer(layer);
        ((Activity) view.getContext()).setContentView(view);
        idle();
        return view;
    }

    static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tapLegend(ChartView view, int position) {
        // Idling first lets the grid lay out its rows; getChildAt takes an index among the visible
        // children, so the first visible position is subtracted. A position that is not on screen
        // gives a null child.
        idle();
        LegendView legend = view.getLegendView();
        legend.performItemClick(legend.getChildAt(position - legend.getFirstVisiblePosition()), position,
                legend.getItemIdAtPosition(position));
    }

    /**
     * Joins the legend labels with commas and no spaces, e.g. "Summer,Winter".
     */
    static String legendLabels(ChartView view) {
        StringBuilder labels = new StringBuilder();
        for (int i = 0; i < view.getLegendView().getCount(); i++)
            labels.append(i == 0 ? "" : ",").append(view.getLegendView().getItemAtPosition(i));
        return labels.toString();
    }
}
