// Stand-in for the chart engine (a customised MPAndroidChart 2.x, which no reachable registry serves):
// the formatter that shows values as percentages; with no renderer here, nothing formats.
package com.github.mikephil.charting.formatter;

/**
 * Formats nothing here, unlike the library's one-decimal percent format.
 */
public class PercentFormatter {
}
