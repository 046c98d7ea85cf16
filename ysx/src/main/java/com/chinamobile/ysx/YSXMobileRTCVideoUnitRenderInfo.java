package com.chinamobile.ysx;

import us.zoom.sdk.MobileRTCVideoUnitRenderInfo;

/**
 * Positions are percentages of the view, e.g. 50, 50, 50, 50 draws in the bottom-right quarter.
 */
public class YSXMobileRTCVideoUnitRenderInfo extends MobileRTCVideoUnitRenderInfo {
    /**
     * 视图单位的渲染信息
     *
     * @param x      屏幕横轴的百分比位置，其中传左上角的点百分比
     * @param y      根据水平位置定义的 <code>x</code>，传入顶点的百分比
     * @param width  将视频渲染到所需的宽度，该宽度是渲染单位定义的百分比值
     * @param height 要将视频渲染到所需的高度，其中高度是指渲染单位定义的百分比值
     */
    public YSXMobileRTCVideoUnitRenderInfo(int x, int y, int width, int height) {
        // No validation: values are handed to the SDK unchanged.
        super(x, y, width, height);
    }
}
