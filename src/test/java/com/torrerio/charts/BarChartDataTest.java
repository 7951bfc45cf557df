/*
 * Checks that BarChartData.remove drops one index from its parallel colors, labels and values
 * lists at once, and that it reports false for an index that no longer exists.
 */
package com.torrerio.charts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;

public class BarChartDataTest {
    @Test
    public void removeTakesTheIndexOutOfColorsLabelsAndValues() {
        BarChartData data = new BarChartData();
        data.addData("Summer", 1, 10);
        data.addData("Winter", 2, 20);

        assertTrue(data.remove(0));
        assertEquals(Arrays.asList(2), data.colors);
        assertEquals(Arrays.asList("Winter"), data.labels);
        assertEquals(Arrays.asList(20.0), data.values);
        // After the first remove, only "Winter" remains, at index 0, so index 1 is out of range:
        // remove must return false, not throw.
        assertFalse(data.remove(1));
    }
}
