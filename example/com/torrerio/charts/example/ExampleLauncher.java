/*
 * Runs itself as a one-test JUnit class under Robolectric from a plain main method, so the example
 * can run without a device. The test builds ChartsExampleActivity and drains the main looper. It
 * then finds the chart engine's views inside each ChartView to count entries, prints each title
 * and its legend labels, and taps each chart's first legend item, printing the shared layer's
 * selected geo ID. Last, it draws the decor view into a PNG. The order matters: the looper is
 * idled before anything is read, and the taps come before the drawing so that the saved screen
 * shows the highlights.
 */
package com.torrerio.charts.example;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.torrerio.charts.ChartView;
import com.torrerio.charts.LegendView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Starts the example under Robolectric (`mvn -q test-compile exec:java`): prints what the screen
 * shows, taps the first legend item of each chart, and saves the screen to target/charts-example.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExampleLauncher {

    public static void main(String[] args) {
        // runClasses honours the @RunWith runner, so the test runs under Robolectric; every
        // failure's trace goes to stderr, and the exit code is 0 only when all tests pass.
        Result result = JUnitCore.runClasses(ExampleLauncher.class);
        for (Failure failure : result.getFailures())
            System.err.println(failure.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws IOException {
        ChartsExampleActivity activity = Robolectric.buildActivity(ChartsExampleActivity.class).setup().get();
        // setup() takes the activity through create, start and resume; idling then runs the tasks
        // that are still queued on the main looper before the charts and legends are read.
        shadowOf(Looper.getMainLooper()).idle();

        int bars = 0;
        // Grouped mode has one data set per value name and one entry per data object, so the
        // example's data gives 2 × 3 = 6 bars; find returning null would throw here.
        for (IBarDataSet set : find(activity.barChart, BarChart.class).getData().getDataSets())
            bars += set.getEntryCount();
        printChart(activity.barChart, bars + " bars");
        // A pie keeps all its slices in data set 0, which gives 4 for the example's data.
        int slices = find(activity.pieChart, PieChart.class).getData().getDataSetByIndex(0).getEntryCount();
        printChart(activity.pieChart, slices + " slices");

        tapFirstLegendItem(activity.barChart, activity);
        tapFirstLegendItem(activity.pieChart, activity);

        View screen = activity.getWindow().getDecorView();
        // The decor view has a size only after layout; a width or height of 0 would make
        // createBitmap throw. The class's NATIVE graphics mode lets the Canvas draw real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/charts-example.png");
        // The path is relative to the working directory, and mkdirs creates target on the first
        // run.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so Android ignores the quality value 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + png.getPath());
    }

    /**
     * Prints one line per chart, e.g. "Land use": 4 slices; legend: Forest, Fields, Housing,
     * Water, taking the labels in adapter order from the legend grid.
     */
    private static void printChart(ChartView chart, String items) {
        LegendView legend = chart.getLegendView();
        StringBuilder labels = new StringBuilder();
        for (int i = 0; i < legend.getCount(); i++)
            labels.append(i == 0 ? "" : ", ").append(legend.getItemAtPosition(i));
        System.out.println("\"" + chart.getChartTitle() + "\": " + items + "; legend: " + labels);
    }

    private static void tapFirstLegendItem(ChartView chart, ChartsExampleActivity activity) {
        LegendView legend = chart.getLegendView();
        // performItemClick goes through the grid's OnItemClickListener, which LegendView forwards
        // to its highlight listener with position 0. getChildAt(0) assumes that the first item has
        // been laid out and is visible.
        legend.performItemClick(legend.getChildAt(0), 0, legend.getItemIdAtPosition(0));
        System.out.println("Tapped \"" + legend.getItemAtPosition(0) + "\" in the legend of \"" + chart.getChartTitle()
                + "\": the layer's selected geo ID is " + activity.layer.getSelectedGeoID());
    }

    /**
     * Depth-first search that returns the view itself if it has the type, otherwise the first
     * match among its children in child order, and null if none matches.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view))
            return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null)
                    return found;
            }
        }
        return null;
    }
}
