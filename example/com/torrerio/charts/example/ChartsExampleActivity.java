/*
 * Builds one screen with a bar chart above a pie chart, fills both with fixed data through the
 * charts' public setters, and gives both charts the same Layer. The fields are package-visible so
 * that ExampleLauncher can reach both charts and read the layer's selected geo ID after it taps
 * their legends.
 */
package com.torrerio.charts.example;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.torrerio.charts.BarChartData;
import com.torrerio.charts.BarChartView;
import com.torrerio.charts.PieChartData;
import com.torrerio.charts.PieChartView;
import com.torrerio.mapping.Layer;

/**
 * The example: a bar chart above a pie chart, both linked to one map layer, built with the
 * library's public calls only.
 */
public class ChartsExampleActivity extends Activity {
    /**
     * The one Layer both charts are linked to, so a selection made through either chart shows up
     * in this single object.
     */
    final Layer layer = new Layer();
    BarChartView barChart;
    PieChartView pieChart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A dark theme: the charts draw their axis texts in white.
        setTheme(android.R.style.Theme_DeviceDefault);
        // The theme is set before super.onCreate and before any chart view is created, so the
        // views built below pick it up.
        super.onCreate(savedInstanceState);
        setTitle("Charts example");

        barChart = new BarChartView(this);
        barChart.setChartTitle("Visitors per district");
        barChart.setYAxisTitle("Visitors");
        String[] districts = {"Harbour", "Old town", "Hills"};
        // Row i holds district i's Summer and Winter counts, in the order of the addData calls
        // below; for example, Old town gets Summer 200 and Winter 150.
        double[][] visitors = {{120, 80}, {200, 150}, {60, 90}};
        for (int i = 0; i < districts.length; i++) {
            barChart.addXLabel(districts[i]);
            // One data object per district: in the default grouped mode its two values become one
            // group of bars at that district's x position, which gives 2 series of 3 bars each.
            BarChartData data = new BarChartData();
            data.addData("Summer", Color.rgb(240, 170, 50), visitors[i][0]);
            data.addData("Winter", Color.rgb(90, 160, 230), visitors[i][1]);
            // Geo IDs 101 to 103 follow the district order; the pie slices use 201 to 204, so no
            // ID is shared between the two charts.
            data.setGeoID(101 + i);
            barChart.addData(data);
        }
        barChart.setLayer(layer);

        pieChart = new PieChartView(this);
        pieChart.setChartTitle("Land use");
        String[] uses = {"Forest", "Fields", "Housing", "Water"};
        int[] colors = {Color.rgb(60, 150, 70), Color.rgb(220, 200, 90), Color.rgb(200, 90, 80), Color.rgb(70, 130, 220)};
        // The shares are passed as they are, e.g. Forest 40; they add up to 100.
        double[] shares = {40, 30, 20, 10};
        for (int i = 0; i < uses.length; i++) {
            PieChartData slice = new PieChartData();
            slice.setLabel(uses[i]);
            slice.setColor(colors[i]);
            slice.setValue(shares[i]);
            slice.setGeoID(201 + i);
            pieChart.addData(slice);
        }
        pieChart.setLayer(layer);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // Height 0 with weight 1 for both children makes the LinearLayout split the vertical space
        // evenly between the two charts.
        root.addView(barChart, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(pieChart, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }
}
