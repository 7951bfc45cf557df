/*
 * Legend grid backed by two parallel lists, labels and colors, which must stay the same length and
 * index-aligned. Every add, remove and clear changes both lists and then notifies the inner
 * adapter, so the grid builds its rows again. The adapter reuses LegendItem rows and gives every
 * row the current marker type. A tap on an item passes its position to the HighlightListener that
 * the chart package sets. The width is only stored here, for ChartView to read when it lays out
 * the legend.
 */
package com.torrerio.charts;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import java.util.ArrayList;

/**
 * 图例视图，以网格排列图例项。点击图例项时，通知高亮监听器该项的索引。
 */
public class LegendView extends GridView {
    /**
     * mLabels.get(i) and mColors.get(i) together describe legend item i.
     */
    private final ArrayList<String> mLabels = new ArrayList<String>();
    private final ArrayList<Integer> mColors = new ArrayList<Integer>();
    private LegendItem.MarkerType mMarkerType = LegendItem.MarkerType.CIRCLE;
    /**
     * Stays null until setHighlightListener is called; taps are ignored until then.
     */
    private HighlightListener mHighlightListener;
    /**
     * A GridView given WRAP_CONTENT width takes the whole width, so a legend beside the chart gets
     * a fixed width; ChartView widens it for a bottom legend and narrows it again for a side one.
     */
    static final int DEFAULT_VIEW_WIDTH = 120;
    private int mViewWidth = DEFAULT_VIEW_WIDTH;

    private final BaseAdapter mAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return mLabels.size();
        }

        @Override
        public Object getItem(int position) {
            return mLabels.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is the position, so after a remove, the items behind it get new ids.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled view is reused only if it is a LegendItem; otherwise a new row is
            // created.
            LegendItem item = convertView instanceof LegendItem ? (LegendItem) convertView : new LegendItem(getContext());
            item.show(mLabels.get(position), mColors.get(position), mMarkerType);
            return item;
        }
    };

    public LegendView(Context context) {
        super(context);
        setAdapter(mAdapter);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is the adapter index, which is also the index into mLabels and
                // mColors.
                if (mHighlightListener != null)
                    mHighlightListener.onHighlight(position);
            }
        });
    }

    /**
     * 添加图例项。
     *
     * @param label 图例项的文本说明。
     * @param color 图例项的颜色。
     */
    public void addItem(String label, int color) {
        mLabels.add(label);
        mColors.add(color);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 移除指定索引处的图例项。
     *
     * @param index 图例项的索引。
     */
    public void remove(int index) {
        // Because index is an int, mColors.remove removes by position, not by value. An index out
        // of range makes mLabels throw first, before mColors changes, so the two lists stay the
        // same length.
        mLabels.remove(index);
        mColors.remove(index);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 清除所有图例项。
     */
    public void clear() {
        mLabels.clear();
        mColors.clear();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 设置图例标记的形状。
     *
     * @param markerType 图例标记的形状。
     */
    public void setMarkerType(LegendItem.MarkerType markerType) {
        mMarkerType = markerType;
        // Notifying makes the rows that are already shown draw the new marker shape.
        mAdapter.notifyDataSetChanged();
    }

    void setHighlightListener(HighlightListener listener) {
        mHighlightListener = listener;
    }

    /**
     * 返回图例视图的宽度，单位是像素，或布局参数的常量。
     */
    public int getViewWidth() {
        return mViewWidth;
    }

    /**
     * 设置图例视图的宽度，调用 ChartView 的 reLayout 后生效。
     *
     * @param width 宽度，单位是像素，或布局参数的常量。
     */
    public void setViewWidth(int width) {
        mViewWidth = width;
    }

    /**
     * 返回图例视图的高度，单位是像素，或布局参数的常量。
     */
    public int getViewHeight() {
        // Always WRAP_CONTENT; there is no setter for the height.
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}
