/*
 * Base layout for chart views: a vertical LinearLayout with a centered title on top and a
 * RelativeLayout below it that holds a LegendView beside a second RelativeLayout. That inner
 * layout holds a rotated y-axis title and the FrameLayout that subclasses fill through
 * addChartView. Legend placement is stored as RelativeLayout rules: setLegendViewPosition changes
 * the rules, and reLayout rebuilds the container with them, so a position change shows only after
 * reLayout. While the y title is visible, its width is kept as the left padding of the chart
 * frame. setLayer hands subclasses the map layer for feature selection.
 */
package com.torrerio.charts;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrerio.mapping.Layer;

/**
 * 所有图表视图类的基类，作为其它图表视图类的基类。
 *
 */
public abstract class ChartView extends LinearLayout {
    protected Context mContext; //chartView上下文

    protected String mTitle = ""; //图表标题
    protected String mYTitle = ""; //y轴坐标的标题。
    /**
     * Given to the legend as its view id, so the chart layout rules can refer to it.
     */
    private int legendViewId = 23; //legendView的id，用于相对布局
    private int yAxisTitleId = 19;

    /* 以下属性用于动态添加当前view的布局*/
    private RelativeLayout.LayoutParams legendLayoutParams;
    private RelativeLayout.LayoutParams chartLayoutParams;

    /**
     * Chart size and the four rule fields are defaults from layoutViews, and setLegendViewPosition
     * changes them; only reLayout reads them again later.
     */
    private int chartWidth;
    private int chartHeight;
    private int legendHorizontalRule;
    private int legendVerticalRule;
    private int chartAnchorRule;
    private int chartAlignRule;
    private int padLeft = 0;
    private int padTop = 0;
    private int padRight = 0;
    private int padBottom = 0;

    /* 相关view的索引*/
    protected TextView mTitleTextView;
    /**
     * Holds only the legend and mChartContainer2; reLayout removes and re-adds both.
     */
    protected RelativeLayout mViewContainer;
    /**
     * Holds the subclass chart; its left padding leaves room for the rotated y title.
     */
    protected FrameLayout mChartContainerView;
    protected TextView mYAxisTitleView;
    protected LegendView mLegendView;
    /**
     * Stays null until setLayer; subclass listeners return early while it is null.
     */
    protected Layer mLayer;
    /**
     * Measured in sp, the same unit as setChartTitleSize.
     */
    protected float mTitleSize;

    /**
     * Follows the y title text size until setYAxisTitleWidth sets it explicitly, which flips
     * isYTitleWidthSet.
     */
    protected int mYTitleWidth; //y轴标题宽度。
    protected boolean isYTitleWidthSet;//y轴标题宽度是否被设置。
    private LegendViewPosition legendPosition; //图例所在chartView的位置。
    /**
     * Places the y title and the chart frame in the same space, next to the legend.
     */
    protected RelativeLayout mChartContainer2; //chartView

    /**
     * 图例所在chartView的位置，默认是在图表的左下方。
     */
    public enum LegendViewPosition {
        /**
         * BOTTOM puts the legend under the chart at full width; the others are corners beside the
         * chart.
         */
        LEFT_TOP, LEFT_BOTTOM, RIGHT_BOTTOM, RIGHT_TOP, BOTTOM
    }

    public ChartView(Context context) {
        super(context);
        init(context);
    }

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // LEFT_BOTTOM matches the rules that layoutViews sets up.
        legendPosition = LegendViewPosition.LEFT_BOTTOM;
        setVerticalOrientation();
        // The title view is added before the container, so it sits above the container in the
        // vertical layout.
        initViews(context);
    }

    private void setVerticalOrientation() {
        this.setOrientation(LinearLayout.VERTICAL);
    }

    private void initViews(Context context) {
        // The order matters: createTitleView makes the y title view and createContainers makes the
        // legend and frames, all of which layoutViews uses.
        createTitleView(context);
        createContainers(context);
        layoutViews(context);
    }


    private void createTitleView(Context context) {
        mTitleTextView = new TextView(context);
        // Kept in sp, the unit of setChartTitleSize.
        mTitleSize = mTitleTextView.getTextSize() / getResources().getDisplayMetrics().scaledDensity;
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mTitleTextView.setLayoutParams(llp);
        mTitleTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        mTitleTextView.setPadding(0, 8, 0, 0);
        addView(mTitleTextView);
        // Created here but added to the layout in layoutViews.
        mYAxisTitleView = new TextView(context);
        if (isInEditMode()) {
            mTitleTextView.setText("Chart");
            mTitle = "Chart";
        }
    }

    private void createContainers(Context context) {

        //用于容纳图例view和图表视图的layout，采用相对布局
        mViewContainer = new RelativeLayout(context);
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // The container fills the height left under the title.
        this.addView(mViewContainer, llp);

        //当前控件的图表视图
        mChartContainerView = new FrameLayout(context);

        mChartContainer2 = new RelativeLayout(context);

        //图例view，这里采用图例类中的LegendView
        mLegendView = new LegendView(context);
    }

    private void layoutViews(Context context) {
        chartWidth = RelativeLayout.LayoutParams.MATCH_PARENT;
        chartHeight = RelativeLayout.LayoutParams.MATCH_PARENT;
        // By default the chart sits right of the legend and shares its bottom edge.
        chartAnchorRule = RelativeLayout.RIGHT_OF;
        chartAlignRule = RelativeLayout.ALIGN_BOTTOM;
        legendHorizontalRule = RelativeLayout.ALIGN_PARENT_LEFT;
        legendVerticalRule = RelativeLayout.ALIGN_PARENT_BOTTOM;

        mYAxisTitleView.setGravity(Gravity.LEFT);
        // Rotated 270 degrees so the text reads upward along the left side.
        mYAxisTitleView.setRotation(270);
        mYAxisTitleView.setPivotX(0);
        mYAxisTitleView.setPivotX(0);
        mYAxisTitleView.setTextSize(12);
        mYAxisTitleView.setTextColor(Color.WHITE);
        mYAxisTitleView.setPadding(4,0,0,0);
        // The width is not set yet and the view is visible, so mYTitleWidth becomes 12 and the
        // chart frame gets 12 px of left padding.
        setYAxisTitleSize(12);
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        p.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        p.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mYAxisTitleView.setLayoutParams(p);
        // Replaces the padding set above with 4 px left and 30 px bottom.
        setYAxisTitleMarginBottom(30);

        // The legend is sized from its own reported width and height.
        legendLayoutParams = new RelativeLayout.LayoutParams(
                mLegendView.getViewWidth(), mLegendView.getViewHeight()
        );

        legendLayoutParams.addRule(legendHorizontalRule);
        legendLayoutParams.addRule(legendVerticalRule);

        mLegendView.setId(legendViewId);
        mViewContainer.addView(mLegendView, legendLayoutParams);

        chartLayoutParams = new RelativeLayout.LayoutParams(
                chartWidth,
                chartHeight
        );

        // The legend id anchors the chart: right of the legend and aligned to its bottom.
        chartLayoutParams.addRule(chartAnchorRule, mLegendView.getId());
        chartLayoutParams.addRule(chartAlignRule, mLegendView.getId());

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        mChartContainer2.addView(mYAxisTitleView);
        mChartContainer2.addView(mChartContainerView, params);
        mViewContainer.addView(mChartContainer2, chartLayoutParams);

        if (isInEditMode()) {
            mYAxisTitleView.setText(mYTitle);
        }
    }

    /**
     * Subclasses add their chart view here, inside the padded frame.
     */
    void addChartView(View view) {
        mChartContainerView.addView(view);
    }

    /**
     * 获取 图例视图对象。 <br>
     *
     * @return 图例视图对象。
     */
    public LegendView getLegendView() {
        return mLegendView;
    }

    /**
     * 设置图例显示位置。<br>
     *
     * @param position 图例显示位置。
     */
    public void setLegendViewPosition(LegendViewPosition position) {
        // A null position matches no branch and returns with nothing changed. Only the rules are
        // stored here; reLayout applies them.
        if (position == LegendViewPosition.LEFT_TOP) {
            legendHorizontalRule = RelativeLayout.ALIGN_PARENT_LEFT;
            legendVerticalRule = RelativeLayout.ALIGN_PARENT_TOP;

            chartAnchorRule = RelativeLayout.RIGHT_OF;

        } else if (position == LegendViewPosition.LEFT_BOTTOM) {
            legendHorizontalRule = RelativeLayout.ALIGN_PARENT_LEFT;
            legendVerticalRule = RelativeLayout.ALIGN_PARENT_BOTTOM;
            chartAnchorRule = RelativeLayout.RIGHT_OF;

        } else if (position == LegendViewPosition.RIGHT_TOP) {
            legendHorizontalRule = RelativeLayout.ALIGN_PARENT_RIGHT;
            legendVerticalRule = RelativeLayout.ALIGN_PARENT_TOP;
            chartAnchorRule = RelativeLayout.LEFT_OF;

        } else if (position == LegendViewPosition.RIGHT_BOTTOM) {
            legendHorizontalRule = RelativeLayout.ALIGN_PARENT_RIGHT;
            legendVerticalRule = RelativeLayout.ALIGN_PARENT_BOTTOM;
            chartAnchorRule = RelativeLayout.LEFT_OF;

        } else if (position == LegendViewPosition.BOTTOM) {
            legendHorizontalRule = RelativeLayout.ALIGN_PARENT_LEFT;
            legendVerticalRule = RelativeLayout.ALIGN_PARENT_BOTTOM;
            // BOTTOM keeps the legend at the lower left and puts the chart above it.
            chartAnchorRule = RelativeLayout.ABOVE;
        } else {
            return;
        }
        legendPosition = position;
    }

    /**
     * 重新布局图例。
     */
    public void reLayout() {
        // A bottom legend spans the full width; a side legend that it widened gets the default back.
        if (legendPosition == LegendViewPosition.BOTTOM) {
            mLegendView.setViewWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
            // AUTO_FIT lets the full-width legend wrap its items into as many columns as fit.
            mLegendView.setNumColumns(GridView.AUTO_FIT);
        } else if (mLegendView.getViewWidth() == RelativeLayout.LayoutParams.MATCH_PARENT) {
            mLegendView.setViewWidth(LegendView.DEFAULT_VIEW_WIDTH);
        }
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
                mLegendView.getViewWidth(), mLegendView.getViewHeight()
        );
        p.addRule(legendHorizontalRule);
        p.addRule(legendVerticalRule);

        // Only the anchor rule is applied here, so the bottom alignment from layoutViews is not
        // reused.
        RelativeLayout.LayoutParams p2 = new RelativeLayout.LayoutParams(chartWidth, chartHeight);
        p2.addRule(chartAnchorRule, mLegendView.getId());
        // Both children are removed and added again, so the new layout params take effect.
        mViewContainer.removeAllViews();

        mViewContainer.addView(mLegendView, p);
        mViewContainer.addView(mChartContainer2, p2);
        this.invalidate();


    }

    /**
     * 设置图层。
     */
    public void setLayer(Layer layer) {
        mLayer = layer;
    }

    /**
     * @param geoID 图表项所对应的地理要素的 ID。
     * 父类设置图表项高亮显示。
     */
    public void setHighLigtItem(int geoID) {
    }

    /**
     * 设置图表的标题。<br>
     *
     * @param chartTitle 图表的标题。
     * @see #getChartTitle
     */
    public void setChartTitle(String chartTitle) {
        // Null is stored as an empty string, so getChartTitle never returns null.
        if (chartTitle != null) {
            mTitleTextView.setText(chartTitle);
            mTitle = chartTitle;
        } else {
            mTitleTextView.setText("");
            mTitle = "";
        }
    }

    /**
     * 返回图表的标题字符串。<br>
     *
     * @return 图表的标题字符串。
     * @see #setChartTitle
     */
    public String getChartTitle() {
        return mTitle;
    }

    /**
     * 设置标题字号大小。<br>
     *
     * @param size 标题字号大小。
     * @see #getChartTitleSize
     */
    public void setChartTitleSize(float size) {
        // TextView.setTextSize(float) reads the value as sp.
        mTitleSize = size;
        mTitleTextView.setTextSize(size);
    }

    /**
     * 返回标题字号大小。<br>
     *
     * @return 标题字号大小。
     * @see #setChartTitleSize
     */
    public float getChartTitleSize() {
        return mTitleSize;
    }


    /**
     * 设置y轴坐标的标题。
     *
     * @param title y轴坐标的标题。
     */
    public void setYAxisTitle(String title) {
        // Null is stored as an empty string, as with the chart title.
        if (title != null) {
            mYAxisTitleView.setText(title);
            mYTitle = title;
        } else {
            mYAxisTitleView.setText("");
            mYTitle = "";
        }
    }

    /**
     * 设置y轴文本标题字号大小。<br>
     *
     * @param textSize 标题字号大小。
     */
   public  void setYAxisTitleSize(float textSize) {
        mYAxisTitleView.setTextSize(textSize);
        // The same number serves as text size in sp and as width in pixels, so size 12 gives 12 px
        // of padding unless a width was set.
        if (!isYTitleWidthSet)
            mYTitleWidth = (int) textSize;
        // A hidden title adds no padding now; setYAxisTitleVisible(true) applies it later.
        if (mYAxisTitleView.getVisibility() == View.VISIBLE) {
            mChartContainerView.setPadding(mYTitleWidth, 0, 0, 0);
        }
    }

    /**
     * 设置y轴标题文本颜色。<br>
     *
     * @param color y轴标题文本颜色：
     */
    public  void setYAxisTitleColor(int color) {
        mYAxisTitleView.setTextColor(color);
    }

    /**
     * 设置y轴坐标标题可见性。<br>
     *
     * @param visible true表示y轴坐标标题可见，false表示y轴坐标标题不可见。
     */
    public  void setYAxisTitleVisible(boolean visible) {
        if (visible) {
            // GONE takes the title out of layout, and the padding is dropped so the chart uses the
            // full width.
            mChartContainerView.setPadding(mYTitleWidth, 0, 0, 0);
            mYAxisTitleView.setVisibility(View.VISIBLE);
        } else {
            mChartContainerView.setPadding(0, 0, 0, 0);
            mYAxisTitleView.setVisibility(View.GONE);
        }
    }

    /**
     * 设置y轴标题宽度，单位是像素。
     *
     * @param width y轴标题宽度，单位是像素。
     */
    public void setYAxisTitleWidth(int width) {
        // From here on, setYAxisTitleSize no longer changes the width.
        isYTitleWidthSet = true;
        mYTitleWidth = width;
        if (mYAxisTitleView.getVisibility() == View.VISIBLE) {
            mChartContainerView.setPadding(mYTitleWidth, 0, 0, 0);
        }
    }


    /**
     * 设置y轴标题的底部边距，单位是像素。
     * @param pixels 底部边距，单位是像素。
     */
    public  void setYAxisTitleMarginBottom(int pixels) {
        // Keeps the 4 px left padding that layoutViews gives the title.
        mYAxisTitleView.setPadding(4,0,0,pixels);
    }

    /* 清除图例*/
    void clear() {
        // Empties only the legend items; subclasses call it from their own clear.
        mLegendView.clear();
    }
}
