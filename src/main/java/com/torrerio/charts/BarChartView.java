/*
 * Shows bar data in a charting-library BarChart placed inside the ChartView frame, with a
 * LegendView below it, and links bar highlights to features of the map layer. Data objects come in
 * through addData in one of two modes. With valueAlongXAxis true, each object is one data set
 * whose values run along x. With it false (the default), the first object defines one data set per
 * value, and each object fills the next x position across those sets. dataList keeps the added
 * objects in order, so its index is the data set index in the first mode and the x index in the
 * second; remove, setHighLigtItem and both listeners depend on this. setValueAlongXAxis rebuilds
 * everything from dataList.
 */
package com.torrerio.charts;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartHighLightListener;

import java.util.ArrayList;
import java.util.List;

public class BarChartView extends ChartView{//柱状/直方图视图类
	private BarChart chart;
	private BarData barData;
	/**
	 * Holds the same data sets as barData, in the same order, so dataSets.get(i) is data set i of
	 * the chart.
	 */
	private ArrayList<BarDataSet> dataSets;
	/**
	 * Added data objects in order; index means data set in series mode and x position in category
	 * mode.
	 */
	private ArrayList<BarChartData> dataList;	
	public BarChartView(Context context) {
		super(context);
		init(context);
	}

	public BarChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public BarChartView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}
	/* 初始化方法 */
	private void init(Context context) {
		// Field initializers such as highlightListener and legendListener have already run after
		// super(), so createChart can register them; the ChartView containers also already exist.
		initViews(context);
		createChart(context);
	}
	/* 初始化视图 */
	private void initViews(Context ctx) {

	}
	/* 创建视图 */
	private void createChart(Context context) {
		if (isInEditMode()) {
			mTitleTextView.setText("BarChart");
		}
		dataList=new ArrayList<BarChartData>();
		dataSets=new ArrayList<BarDataSet>();
		ArrayList<String> xVals = new ArrayList<String>();
		ArrayList<IBarDataSet> dataSetsList = new ArrayList<IBarDataSet>();
		// Starts with no x values and no data sets; the chart keeps this same object, so
		// addXLabel, addData and the remove methods change what is drawn in place.
		barData=new BarData(xVals, dataSetsList);
		barData.setValueTextSize(10f);
		chart=new BarChart(context);
		chart.setData(barData);
		chart.setDrawBarShadow(false);
		chart.setDrawValueAboveBar(true);
		// An empty description removes the default description text from the chart.
		chart.setDescription("");
		chart.setMaxVisibleValueCount(60);
		chart.setPinchZoom(false);
		chart.setDrawGridBackground(false);
		chart.setExtraOffsets(8, 8, 8, 8);
		XAxis xAxis = chart.getXAxis();
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		xAxis.setDrawGridLines(false);
		xAxis.setSpaceBetweenLabels(2);
		xAxis.setTextColor(Color.WHITE);
		YAxis leftAxis = chart.getAxisLeft();
		leftAxis.setLabelCount(8, false);
		leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
		leftAxis.setSpaceTop(2f);
		leftAxis.setDrawGridLines(false);
		leftAxis.setTextColor(Color.WHITE);
		
		YAxis rightAxis = chart.getAxisRight();
		// The right axis and the built-in legend are turned off; LegendView stands in for the
		// legend and its clicks go to legendListener.
		rightAxis.setEnabled(false);		
		Legend legend = chart.getLegend();
		legend.setEnabled(false);
		LegendView legendView = getLegendView();
		legendView.setHighlightListener(legendListener);
		legendView.setMarkerType(LegendItem.MarkerType.SQUARE);
		legendView.setColumnWidth(60);
		legendView.setPadding(50, 0, 0, 0);
		// setLegendViewPosition only records layout rules; reLayout is what applies them, so it
		// must follow.
		setLegendViewPosition(LegendViewPosition.BOTTOM);
		reLayout();
		
		// Taps on bars go to highlightListener, which maps them to geoIDs on mLayer.
		chart.addChartHighLightListener(highlightListener);
		addChartView(chart);
		
		// Layout preview only: 12 x labels and random bars up to about 50.
		if (isInEditMode()) {
			fillSampleData(12, 50);
			setYAxisTitleVisible(true);
			setYAxisTitle("YBarChart");
		}
	}
	String[] months = new String[]{
			"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep",
			"Okt", "Nov", "Dec"
	};
	String[] parties = new String[] {
			"Party A", "Party B", "Party C", 
			"Party D", "Party E", "Party F",
			"Party G", "Party H", "Party I", 
			"Party J", "Party K", "Party L", 
			"Party M", "Party N", "Party O",
			"Party P", "Party Q", "Party R", 
			"Party S", "Party T", "Party U",
			"Party V", "Party W", "Party X", 
			"Party Y", "Party Z"
	};
	/**
	 * 初始化数据
	 *
	 */
	private void fillSampleData(int count, int mult) {
		getLegendView().clear();
		for (int i = 0; i < count; i++) {
			// The modulo wraps the month labels, so a count above 12 starts again at the first
			// month.
			addXLabel(months[i % months.length]);
    	}
		
		// These objects have values but no colors or labels. In category mode, addData drops them
		// while no data sets exist, so they only show in series mode.
		BarChartData barChartData=new BarChartData();
		barChartData.color = Color.CYAN;
		barChartData.label = "Bar1";
		barChartData.geoID = 4;
		for (int i = 0; i < count; i++) {
			// Each value is in the range 0 up to but not including mult + 1, for example 0 to 51
			// for mult 50.
			barChartData.addValue((float) (Math.random() * (mult + 1)));
		}
		this.addData(barChartData);
		
		barChartData=new BarChartData();
		barChartData.color = Color.MAGENTA;
		barChartData.label = "Bar1";
		barChartData.geoID = 8;
		for (int i = 0; i < count; i++) {
			barChartData.addValue((float) (Math.random() * (mult + 1)));
		}
		addData(barChartData);
		
		//数据柱图
		for (int i = 0; i < count && !valueAlongXAxis; i++) {
				barChartData=new BarChartData();
				// Only the first three positions get geoIDs; the rest keep -1, which
				// highlightListener treats as having no feature.
				if(i==0)
					barChartData.setGeoID(4);
				if(i==1)
					barChartData.setGeoID(8);
				if(i==2)
					barChartData.setGeoID(9);
				// Type1 falls in the range 1 up to but not including mult + 1, and Type2 in the
				// range 10 up to but not including mult + 10.
				barChartData.addData("Type1", Color.CYAN, (float)(Math.random() * mult  + 1.));
				barChartData.addData("Type2", Color.MAGENTA, (float)(Math.random() * mult  + 10.0));
				this.addData(barChartData);
    	}
	}
	/**
	 * 设置X轴和Y轴文字标签的大小。
	 * @param textSize 图表的X轴和Y轴标签文字的大小，单位为像素。
	 */
	public void setAxisTextSize(float textSize) {
		// Only the X axis and the left axis are set, because the right axis is disabled.
		chart.getXAxis().setTextSize(textSize);
		chart.getAxisLeft().setTextSize(textSize);
	}
	/**
	 * 设置X轴和Y轴文字标签的颜色属性值。
	 * @param color 标签颜色的 color 色值。
	 */
	public void setAxisTextColor(int color) {
		chart.getXAxis().setTextColor(color);
		chart.getAxisLeft().setTextColor(color);
	}
	/**
	 * 设置允许在图表中显示的数值标签的最大个数。
	 * @param count 允许在图表中显示的数值标签的最大个数。
	 */
	public void setMaxVisibleValueCount(int count) {
		chart.setMaxVisibleValueCount(count);
	}
	/**
	 * 设置在图表中显示的数值标签的文字大小。
	 * @param textSize 数值标签的文字大小。
	 */
	public void setValueTextSize(float textSize) {
		barData.setValueTextSize(textSize);
		chart.setMarkerSize(textSize);
	}
	/**
	 * 设置在图表中显示的数值标签的颜色。
	 * @param color 在图表中显示的数值标签的颜色。
	 */
	public void setValueTextColor(int color) {
		barData.setValueTextColor(color);
		chart.setMarkerColor(color);
	}
	/**
	 * 添加一组图表数据到图表中。
	 * @param data 要添加的图表数据列表。
	 */

	public void addDatas(ArrayList<BarChartData> data) {
		// A null or empty list adds nothing; each element still passes the checks in addData,
		// which may skip it.
		if(data!=null) {
			int size=data.size();
			if(size<=0)
				return;
			for (int i = 0; i < size; i++) {
				addData(data.get(i));

			}
		}
	}
	/**
	 * 添加图表数据项到图表中。
	 * @param data 要添加的图表数据项。
	 */

	public void addData(BarChartData data) {
		if(data==null) {
			return;
		}
		// Series mode: an object with no values is skipped. Value j becomes the entry at x index
		// j, so all series share x positions by value order.
		if(this.valueAlongXAxis) {	
			if(data.values.size()==0)
				return;
			ArrayList<BarEntry> yVals = new ArrayList<BarEntry>();
			for (int j = 0; j < data.values.size(); j++) {
				yVals.add(new BarEntry((float)data.values.get(j).doubleValue(), j));
			}
			BarDataSet dataSet = new BarDataSet(yVals, data.label);
			dataSet.setBarSpacePercent(35f);
			dataSet.setColor(data.color);
			dataSet.setValueTextColor(Color.WHITE);
			barData.addDataSet(dataSet);			
			dataSets.add(dataSet);
			dataList.add(data);
			// Adds one legend item per series, so a legend index equals a data set index.
			getLegendView().addItem(data.label, data.color);
		}
		// Only one of the two branches runs, because the first branch leaves valueAlongXAxis
		// unchanged.
		if(!this.valueAlongXAxis) {	
			int valueNum=data.values.size();
		
			// The first data object defines the data sets: one per value, using its colors and
			// labels. Its values, colors and labels must have equal length, or it is ignored. A later
			// object's values beyond those data sets are ignored.
			if (barData.getDataSetCount() == 0) {
				if(valueNum!=data.colors.size()||valueNum!=data.labels.size())
					return;
				for (int i = 0; i < valueNum; i++) {
					ArrayList<BarEntry> yVals = new ArrayList<BarEntry>();
					// The data set names are placeholders; users see the object's labels, which go
					// to the legend.
					BarDataSet dataSet=new BarDataSet(yVals, "DataSet"+i);
					dataSet.setBarSpacePercent(35f);
					dataSet.setColor(data.colors.get(i));
					dataSet.setValueTextColor(Color.WHITE);
					barData.addDataSet(dataSet);
					dataSets.add(dataSet);
					getLegendView().addItem(data.labels.get(i), data.colors.get(i));
				}
			}
		
			for (int i = 0; i < valueNum && i < dataSets.size(); i++) {
				// The x index is the data set's current entry count, so each object goes to the
				// next free position. For example, after three objects the fourth object's values
				// land at x index 3.
				BarEntry value=new BarEntry((float)data.values.get(i).doubleValue(),dataSets.get(i).getEntryCount());
				barData.addEntry(value,i);
			}
			// The object is stored even when it has more values than there are data sets, which
			// keeps dataList index equal to x index.
			dataList.add(data);
		}
		
	}

	/**
	 * 添加X轴标签值到图表数据中。
	 * @param value 要添加到图表数据中的标签值。
	 */
	public void addXLabel(String value) {
		// Null is ignored. X labels are not tied to data objects, so the caller keeps them in step
		// with the x positions.
		if(value!=null)
			barData.addXValue(value);
	}	
	/**
	 * 清除当前控件中的所有图表项数据。
	 */
	@Override
	public void clear() {
		// super.clear empties the legend items; dataSets and dataList are cleared alongside
		// barData so that the indexes stay in step.
		super.clear();
		dataList.clear();
		barData.clearValues();
		dataSets.clear();
	}
	/**
	 * 根据指定索引值移除对应的图表数据。
	 * 
	 * @param index 要移除的图表数据的索引值。
	 * @return 若移除成功，返回true， 否则返回false。
	 */
	public boolean remove(int index) {
		boolean result = false;
		if(this.valueAlongXAxis)
		{
			// Series mode: index names a data set. Its data object and legend item at the same
			// index go with it.
			if(index>=0&&index<barData.getDataSetCount())
			{
				result = barData.removeDataSet(index);
				if(result)
				{
					dataList.remove(index);
					mLegendView.remove(index);
				}
			}
		}
		else
		{
			// Category mode: index names an x position. The legend keeps its per-data-set items.
			result=this.removeEntry(index);
			if(result)
			{
				dataList.remove(index);
			}
		}
		return result;
	}
	
	/**
	 * Removes x position index from every data set that reaches that far, then drops the x label
	 * at that position. The result reports only the last data set that had such an entry.
	 */
	boolean removeEntry(int index) {
		if(index<0) {
			return false;
		}
		boolean removed=false;
		int dataNum=barData.getDataSetCount();
		List<IBarDataSet> sets = barData.getDataSets();	
		for(int i=0;i<dataNum;i++)
		{
        	IBarDataSet iBarDataSet=sets.get(i);
        	if(index<iBarDataSet.getEntryCount())
        	{
        		
        		removed=iBarDataSet.removeEntry(index);
        		// Later entries move down one x position, in step with the x labels.
        		for (int j = index; j < iBarDataSet.getEntryCount(); j++)
        			iBarDataSet.getEntryForIndex(j).setXIndex(j);
        	}
        }
		// The label is removed even when no data set had an entry at index.
		barData.removeXValue(index);
		return removed;
	}
	/**
	 * False by default, which selects category mode.
	 */
	private boolean valueAlongXAxis=false;
	/**
	 * 设置是否沿着 X 轴排列数据。
     * 
     * @param valueAlongXAxis 为 true 时，每个图表数据作为一个数据集，其各个值沿 X 轴排列；
     * 为 false 时，每个图表数据占一个 X 轴位置，其各个值分属不同的数据集。
     */
	public void setValueAlongXAxis(boolean valueAlongXAxis) {
		// Changing mode drops all data sets, entries and legend items. The stored data objects are
		// then added again, once each, under the new mode.
		if(valueAlongXAxis!=this.valueAlongXAxis)
		{
			// A copy is taken first because clear empties dataList.
			ArrayList<BarChartData> datas = new ArrayList<BarChartData>(dataList);
			clear();
			// The mode is set after clearing and before re-adding, so addDatas builds the data
			// under the new mode.
			this.valueAlongXAxis=valueAlongXAxis;
			addDatas(datas);
		}
	}
	/**
	 * @param geoID 图表项所对应的地理要素的 ID。
	 * 根据地理要素的 ID 高亮显示图表项。
	 */
	@Override
	public void setHighLigtItem(int geoID) {
		// Only the first object with a matching geoID is used; if none matches, the highlights
		// stay unchanged.
		int num = dataList.size();
		for (int i = 0; i < num; i++) {
			if (dataList.get(i).geoID == geoID) {
				Highlight[] highlights = null;
				if (valueAlongXAxis) {
					// Series mode: every bar of data set i is highlighted.
					int count = barData.getDataSetByIndex(i).getEntryCount();
					highlights = new Highlight[count];
					for (int j = 0; j < count; j++) {
						highlights[j] = new Highlight(j, i);
					}
				} else {
					// Category mode: x position i is highlighted in each data set.
					int count = barData.getDataSetCount();
					highlights = new Highlight[count];
					for (int j = 0; j < count; j++) {
						highlights[j] = new Highlight(i, j);
					}
					
				}
				chart.highlightValues(highlights);
				return;
			}
		}
	}

	/**
	 * Shared by both listeners. It holds the last x index handled by highlightListener, or the
	 * legend index handled in series mode.
	 */
	private int lastIndex=-1;
	private OnChartHighLightListener highlightListener = new OnChartHighLightListener() {
		@Override
		public void onChartHighLighted(int dataSetIdx, int xIdx) {
			if (mLayer == null)
				return;
			int xIndex = -1;
			if(valueAlongXAxis) {
				xIndex = dataSetIdx;
			} else {
				xIndex =  xIdx;
			}
			// A tap selects a feature only if the object exists, has a geoID above 0 and is a
			// different bar from the last one. Tapping the same bar twice falls to the else branch
			// and clears the selection.
			if (dataList != null && xIndex < dataList.size() && xIndex >= 0
					&& dataList.get(xIndex).geoID > 0
					&& (dataSetIdx != lastHighlight.getDataSetIndex() || xIndex != lastHighlight.getXIndex())) {
				lastHighlight = new Highlight(xIndex, dataSetIdx);
				// The same feature reached through another bar does not call the layer again, and
				// lastIndex stays as it was.
				if (lastGeoID == dataList.get(xIndex).geoID) {
					return;
				}
				lastGeoID = dataList.get(xIndex).geoID;
				if( lastIndex != xIndex) {
					mLayer.setSelectedGeoID(dataList.get(xIndex).geoID);
				}
			} else {
				// -1 clears the layer selection; the reset state makes the next tap count as new.
				mLayer.setSelectedGeoID(-1);
				lastHighlight = new Highlight(-1, -1);
				lastGeoID = -1;
			}
			lastIndex = xIndex;
		}
	};
	/**
	 * Starts at -1, -1 so the first tap always differs from it.
	 */
	private Highlight lastHighlight = new Highlight(-1, -1);
	private int lastGeoID = -1;

	private HighlightListener legendListener = new HighlightListener() {
		@Override
		public void onHighlight(int index) {
			Highlight[] highlights = null;
			if(valueAlongXAxis) {
				// Series mode: legend item index is a data set index, and all its bars are
				// highlighted.
				int count = barData.getDataSetByIndex(index).getEntryCount();
				highlights = new Highlight[count];
				for (int j = 0; j < count; j++) {
					highlights[j] = new Highlight(j, index);
				}
				if(lastIndex != index){
					// When a different series is picked, its first bar is also passed to the chart
					// with the flag set to true.
					chart.highLight(new Highlight(0, index),true);
				}
				lastIndex = index;
			}else {
				// Category mode: the count of data objects is the number of x positions; data set
				// index is highlighted at each of them.
				int count = dataList.size();
				highlights = new Highlight[count];
				for (int j = 0; j < count; j++) {
					highlights[j] = new Highlight(j, index);
				}
				chart.highLight(null,true);
			}
			chart.highlightValues(highlights);
			// Resets the chart-tap state, so the next bar tap is handled as a new selection.
			lastGeoID = -1;
			lastHighlight = new Highlight(-1, -1);
		}
	};
}
