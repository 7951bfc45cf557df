/*
 * Wraps an MPAndroidChart PieChart in a ChartView and keeps each slice's source PieChartData in
 * mChartDatas. Each slice's chart entry, slice color, x-value label and legend item sit at the
 * same index as its data. init builds one empty data set and data object, and addData, remove and
 * clear then change them in place, so these lists must stay in step. A tap on a slice is turned
 * into a geoID and passed to mLayer, and a tap on a legend item highlights the matching slice.
 * setHighLigtItem works the other way, going from a geoID to a slice.
 */
package com.torrerio.charts;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartHighLightListener;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;

/**
 * 饼图视图控件
 * <p>
 * 展示饼图图表的视图控件，且创建后包含了一个空的饼图
 */
public class PieChartView extends ChartView {

    protected PieChart mChart = null;
    /**
     * Entry i in this list is the slice with x-index i, and it matches color i, x-value i and
     * legend item i.
     */
    protected ArrayList<PieChartData> mChartDatas; // 饼图统计数据
    private PieData pieData;
    private PieDataSet pieDataSet;

    /**
     * 构造方法
     * <p>
     * 创建一个绘制饼图图表的视图控件
     *
     * @param context 环境变量，绘制控件所必需
     */
    public PieChartView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Each constructor runs init only after super, so init can use the title view and legend view
     * that come from ChartView.
     */
    public PieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    public PieChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        if (isInEditMode()) { // 此段代码仅在编辑界面中运行
            this.mTitleTextView.setText("PieChart"); //$NON-NLS-1$
        }

        mChartDatas = new ArrayList<PieChartData>();

        // 创建饼图图表控件
        mChart = new PieChart(context);
        // The chart's own legend is turned off, and the legend view filled in addData shows the
        // items instead.
        mChart.getLegend().setEnabled(false);
        // Values are drawn as each slice's share of the total, so with the PercentFormatter set
        // below, a slice of 30 out of a total of 120 shows as 25 %.
        mChart.setUsePercentValues(true);
        mChart.setDescription("");
        mChart.setExtraOffsets(4, 4, 4, 4);
        mChart.setDrawHoleEnabled(false);
        mChart.setRotationAngle(0);
        mChart.setRotationEnabled(false);
        mChart.setHighlightPerTapEnabled(true);


        // 创建饼图数据集
        ArrayList<String> xVals = new ArrayList<String>(); // 这个是数据集标签
        ArrayList<Entry> yVals = new ArrayList<Entry>(); // 这个是数据集
        ArrayList<Integer> colors = new ArrayList<Integer>();

        // The data set starts empty and is kept for the life of the view, because addData appends
        // to it rather than replacing it.
        pieDataSet = new PieDataSet(yVals, "");

        pieDataSet.setSliceSpace(2f);
        pieDataSet.setSelectionShift(5f);
        pieDataSet.setColors(colors);

        pieData = new PieData(xVals, pieDataSet);
        pieData.setDataSet(pieDataSet);
        pieData.setValueTextSize(11f);
        // This must come after pieData is assigned, since setTextColor writes to pieData.
        setTextColor(Color.BLACK);
        pieData.setValueFormatter(new PercentFormatter());
        mChart.setData(pieData);

        mChart.highlightValues(null); // undo all highlights
        addChartView(mChart);

        if (isInEditMode()) { // 此段代码仅在编辑界面中运行
            showSampleData();
            getLegendView().setColumnWidth(72);
        }
        getLegendView().setHighlightListener(this.legendSelectionListener);
        setLegendViewPosition(LegendViewPosition.RIGHT_BOTTOM);
        reLayout();
        mChart.addChartHighLightListener(this.chartHighlightListener);

    }

    private void showSampleData() {

        this.addSampleData(4, 100);
        mChart.getLegend().setEnabled(false);
    }


    /**
     * Each value is range times a random number plus range/5, so with range 100 the values fall
     * from 20 up to just under 120. count must not exceed the number of names or the number of
     * colors gathered below, or the get calls in the last loop throw.
     */
    private void addSampleData(int count, float range) {
        ArrayList<Entry> yVals = new ArrayList<Entry>();

        for (int i = 0; i < count; i++) {
            yVals.add(new Entry((float) (range * Math.random()) + range
                    / 5, i));
        }

        String[] name = {"Party A", "Party B", 
"Party C","Party D","Party E","Party F"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$

        ArrayList<String> xVals = new ArrayList<String>();

        // This builds up to count+1 names, capped at the six in the array, and the last loop reads
        // only the first count of them.
        for (int i = 0; i < count + 1 && i < name.length; i++) {
            xVals.add(name[i % name.length]);
        }

        ArrayList<Integer> colors = new ArrayList<Integer>();

        for (int c : ColorTemplate.VORDIPLOM_COLORS) {
            colors.add(c);
        }

        for (int c : ColorTemplate.JOYFUL_COLORS) {
            colors.add(c);
        }
        ArrayList<PieChartData> samples = new ArrayList<PieChartData>();
        for (int j = 0; j < count; j++) {
            PieChartData sample = new PieChartData();
            sample.color = colors.get(j);
            sample.label = xVals.get(j);
            sample.value = yVals.get(j).getVal();
            // Only the first four samples get a geoID; any later ones keep the default.
            if (j == 0) {
                sample.geoID = 4;
            }
            if (j == 1) {
                sample.geoID = 8;
            }
            if (j == 2) {
                sample.geoID = 11;
            }
            if (j == 3) {
                sample.geoID = 9;
            }
            samples.add(sample);
        }
        this.getLegendView().clear();
        addDatas(samples);

    }

    /**
     * 追加饼图数据
     *
     * @param datas 数据集
     */
    public void addDatas(ArrayList<PieChartData> datas) { // 添加数据

        if (datas == null) {
            return;
        }
        // A null or empty list returns without changes. Otherwise each element goes through
        // addData in order, and addData skips null elements.
        int length = datas.size();
        if (length <= 0) {
            return;
        }

        for (int i = 0; i < length; i++) {
            this.addData(datas.get(i));
        }
    }

    /**
     * 追加饼图数据
     *
     * @param data 饼图数据
     */
    public void addData(PieChartData data) {
        if (data == null) {
            return;
        }

        // The x-index is the entry count before the add, so slices are numbered 0, 1, 2 in order
        // of addition: after three slices, the next one gets x-index 3.
        Entry entry = new Entry((float) data.value, pieDataSet
                .getEntryCount());
        pieDataSet.addEntry(entry);
        pieDataSet.addColor(data.color);
        pieData.addXValue(data.label);

        // 添加到数据集缓存中，方便索引
        mChartDatas.add(data);
        this.getLegendView().addItem(data.label, data.color);
    }

    /**
     * 移除指定索引处的饼图数据
     *
     * @param position 索引位置
     */
    public void remove(int position) {
        // An out-of-range position is ignored. Otherwise the same index is removed from every
        // parallel list so that they still match each other.
        if (position < 0 || position >= mChartDatas.size())
            return;
        mChartDatas.remove(position);

        pieDataSet.removeEntry(position);
        // Later slices move down one x-index, so the next addData gets a free one.
        for (int i = position; i < pieDataSet.getEntryCount(); i++)
            pieDataSet.getEntryForIndex(i).setXIndex(i);
        pieDataSet.getColors().remove(position);
        pieData.removeXValue(position);
        mLegendView.remove(position);
    }

    @Override
    public void clear() {
        // Emptying the cached data, the entries and the x-value labels means the next addData
        // starts again at x-index 0.
        super.clear();
        mChartDatas.clear();
        pieDataSet.clear();
        pieData.getXVals().clear();
        mChart.highlightValues(null);
    }

    /**
     * 设置数据标签文字大小
     *
     * @param size 文字大小
     */
    public void setTextSize(float size) {
        pieData.setValueTextSize(size);
        mChart.setMarkerSize(size);

    }

    /**
     * 设置数据标签文字颜色
     *
     * @param textColor 文字颜色
     */
    public void setTextColor(int textColor) {

        pieData.setValueTextColor(textColor);
        mChart.setMarkerColor(textColor);
    }

    @Override
    public void setHighLigtItem(int geoID) {
        if (this.mChartDatas == null || this.mChartDatas.size() <= 0)
            return;

        int size = this.mChartDatas.size();

        // Only the first highlight in this array is compared below.
        Highlight[] highlighted = mChart.getHighlighted();
        // The loop stops at the first data whose geoID matches. If that slice is already
        // highlighted, nothing changes; if not, slice i in data set 0 is highlighted. With no
        // match, the last pass clears the highlight. For example, with geoIDs 4, 8, 11, asking for
        // 8 highlights slice 1, while asking for 5 reaches i == 2 without a match and clears.
        for (int i = 0; i < size; i++) {
            if (this.mChartDatas.get(i).geoID == geoID) {
                if (highlighted != null) {
                    if (highlighted[0].getXIndex() == i) {
                        return;
                    }
                }
                mChart.highLightChartItem(new Highlight(i, 0));
                return;
            }
            if (i == size - 1) {
                mChart.highLightChartItem(null);
            }
        }
    }

    /**
     * 设置是否显示标签
     *
     * @param drawLabelEnable 是否显示标签
     */
    public void setDrawLabelEnable(boolean drawLabelEnable) {
        mChart.setDrawSliceText(drawLabelEnable);
    }

    /**
     * 设置是否显示数据点值
     *
     * @param drawValueEnable 是否显示标签点值
     */
    public void setDrawValueEnable(boolean drawValueEnable) {
        pieDataSet.setDrawValues(drawValueEnable);
    }

    private OnChartHighLightListener chartHighlightListener = new OnChartHighLightListener() {

        @Override
        public void onChartHighLighted(int dataSetIndex, int index) {
            // Without a layer there is nothing to pass the selection to.
            if (mLayer == null) {
                return;
            }
            // An index outside the cached data sends -1. Otherwise the geoID of the tapped slice
            // is sent.
            if (mChartDatas == null || index >= mChartDatas.size() || index < 0) {
                mLayer.setSelectedGeoID(-1);
                return;
            }
            mLayer.setSelectedGeoID(mChartDatas.get(index).geoID);


        }

    };

    // 构造点击标签事件
    private HighlightListener legendSelectionListener = new HighlightListener() {

        @Override
        public void onHighlight(int index) {
            // addData adds legend items and slices together, so a legend index is the same as the
            // slice x-index and is passed straight through for data set 0.
            mChart.highLight(new Highlight(index, 0));

        }
    };
}
