/*
 * One legend row, built once in the constructor: a fixed-size marker view whose background is the
 * mMarker drawable, followed by a single-line label. show() changes only that drawable and the
 * text, so LegendView's adapter can reuse one row for any position.
 */
package com.torrerio.charts;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 图例项视图：一个图例项颜色的标记，其后是图例项的文本说明。
 */
public class LegendItem extends LinearLayout {
    /**
     * 图例标记的形状。
     */
    public enum MarkerType {
        SQUARE, CIRCLE
    }

    /**
     * Raw pixels, like the paddings below, unlike the label's text size, which TextView takes in
     * sp.
     */
    private static final int MARKER_SIZE = 12; //标记的边长，单位是像素。
    private final GradientDrawable mMarker = new GradientDrawable();
    private final TextView mLabelView;

    /**
     * Package-private, so only code in this package, such as LegendView's adapter, creates rows.
     */
    LegendItem(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(0, 2, 0, 2);
        View markerView = new View(context);
        markerView.setBackground(mMarker);
        addView(markerView, new LinearLayout.LayoutParams(MARKER_SIZE, MARKER_SIZE));
        mLabelView = new TextView(context);
        mLabelView.setTextSize(12);
        mLabelView.setSingleLine(true);
        mLabelView.setPadding(4, 0, 0, 0);
        addView(mLabelView);
    }

    /* 显示一个图例项：所选形状、颜色的标记和文本说明。 */
    void show(String label, int color, MarkerType markerType) {
        mLabelView.setText(label);
        mMarker.setColor(color);
        // Every value other than CIRCLE, null included, draws a rectangle.
        mMarker.setShape(markerType == MarkerType.CIRCLE ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
    }
}
