/*
 * One pie slice: the value stored here, plus the label, color and geo ID that callers set through
 * the ChartData setters.
 */
package com.torrerio.charts;

/**
 * 用于饼图创建数据的类，一个对象为一个扇区。
 *
 */
public class PieChartData extends ChartData {
    /**
     * 扇区的值。
     */
    double value;

    /**
     * 设置扇区的值。
     *
     * @param value 扇区的值。
     */
    public void setValue(double value) {
        this.value = value;
    }
}
