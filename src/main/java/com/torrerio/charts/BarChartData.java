package com.torrerio.charts;

import java.util.ArrayList;

/**
 * 用于柱状图/直方图创建数据的类
 *
 */

public class BarChartData extends ChartData{
    /**
     * Per-item colors and labels for the mode where one data object spans several data sets.
     * addData keeps these lists parallel to values.
     */
    ArrayList<Integer> colors = new ArrayList<Integer>();
    ArrayList<String> labels = new ArrayList<String>();

    /**
     * 设置图示中的文本说明字符串。
     *
     * @param label 要设置的图示中的文本说明字符串。
     */
    @Override
    public void setLabel(String label) {
        if (label == null)
            return;
        // Labels accumulate rather than replace. Only the first one also becomes the inherited
        // label used when the whole object is one data set.
        labels.add(label);
        if (labels.size() == 1)
            this.label = label;
    }

    /**
     * 添加一组对象到图表中。
     *
     * @param aLabel 要添加的对象的名称属性值。
     * @param aColor 要添加的对象的颜色属性值。
     * @param aValue 要添加的对象的值属性值(被分配给该对象的值)。
     */
    public void addData(String aLabel, int aColor, double aValue) {
        // A null label skips the whole item, so this method never lets colors, labels and values
        // drift out of step.
        if (aLabel == null)
            return;
        labels.add(aLabel);
        colors.add(aColor);
        values.add(aValue);

        // The first item added also seeds the inherited label and color.
        if (labels.size() == 1) {
            this.label = aLabel;
            this.color = aColor;
        }
    }

    /**
     * 添加值到图表中。
     *
     * @param value 要添加的值。
     */

    void addValue(double value) {
        values.add(value);
    }

    /**
     * 移除颜色。
     *
     * @param index 颜色的索引值。
     * @return 若移除成功，返回true， 否则返回false
     */
    boolean removeColor(int index) {
        boolean result = false;
        // Out-of-range indexes, including negative ones, give false instead of throwing.
        if (index > -1 && index < colors.size()) {
            result = colors.remove(index) != null;
        }
        return result;
    }

    /**
     * 移除值
     *
     * @param index 某个值的索引值。
     * @return 若移除成功，返回true， 否则返回false
     */
    boolean removeValue(int index) {
        boolean result = false;
        if (index > -1 && index < values.size()) {
            result = values.remove(index) != null;
        }
        return result;
    }

    /**
     * 移除图例标签
     *
     * @param index 图例标签的索引值。
     * @return 若移除成功，返回true， 否则返回false
     */
    boolean removeLabel(int index) {
        boolean result = false;
        if (index > -1 && index < labels.size()) {
            result = labels.remove(index) != null;
        }
        return result;
    }

    /**
     * 移除指定索引处的颜色、标签和值。
     *
     * @param index 要移除项的索引值。
     * @return 若移除成功，返回true， 否则返回false
     */
    public boolean remove(int index) {
        boolean result = false;
        result = removeColor(index) || result;
        result = removeLabel(index) || result;
        result = removeValue(index) || result;
        return result;
    }

    /**
     * 将一个color加入到数据结构中。
     *
     * @param color 图例项的颜色。
     */
    @Override
    public void setColor(int color) {
        // Like setLabel, this appends. Only the first color sets the inherited field.
        colors.add(color);
        if (colors.size() == 1)
            this.color = color;
    }


    /**
     * 清空所有图例项信息。
     */
    public void clear() {
        colors.clear();
        labels.clear();
        values.clear();
    }
}
