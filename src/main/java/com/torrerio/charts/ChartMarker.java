package com.torrerio.charts;

/**
 * 图表点值标签接口
 */
interface ChartMarker {
}
