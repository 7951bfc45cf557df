package com.torrerio.charts;

/**
 * 点击标签接口
 */
interface HighlightListener {

	/**
	 * 
	 * 点击标签事件
	 * @param index  索引
	 */
	void onHighlight(int index);

}
