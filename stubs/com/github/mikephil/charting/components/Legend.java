// Stand-in for the chart engine (a customised MPAndroidChart 2.x, which no reachable registry serves):
// the chart's own legend, which the views turn off.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
