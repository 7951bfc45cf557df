package com.torrerio.charts;

import android.graphics.Color;

import java.util.ArrayList;

/**
 * 所有图表数据类的基类，用于创建图表数据，作为其它图表数据类的基类。
 *
 */
public abstract class ChartData {
    /**
     * 要添加的对象的名称属性值。
     */
    String label;

    /**
     * 要添加的对象的颜色属性值。
     */
    int color;

    ArrayList<Double> values;
    
    /**
     * -1 means no geographic feature. BarChartView only passes positive geoIDs to the layer.
     */
    int geoID = -1;

    ChartData() {
        label = "";
        color = Color.WHITE;
        values = new ArrayList<Double>();
    }

    /**
     * 设置图示中的文本说明字符串。
     *
     * @param label 要设置的图示中的文本说明字符串。
     */
    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * 设置图表项所对应的地理要素的 ID。
     *
     * @param id 地理要素的 ID。
     */
    public void setGeoID(int id) {
        this.geoID = id;
    }

    /**
     * 设置图例项的颜色。
     *
     * @param color 图例项的颜色。
     */
    public void setColor(int color) {
        this.color = color;
    }
}
