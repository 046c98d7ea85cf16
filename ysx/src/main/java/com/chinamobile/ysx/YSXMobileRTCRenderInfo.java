package com.chinamobile.ysx;

import us.zoom.sdk.MobileRTCRenderInfo;

/**
 * Only passes the four percentage values to the SDK render info; no range check is done here.
 */
public class YSXMobileRTCRenderInfo extends MobileRTCRenderInfo{

    /**
     * 初始化渲染信息
     *
     * @param x      屏幕横轴的百分比位置，其中传左上角的点百分比
     * @param y      根据水平位置定义的 <code>x</code>，传入顶点的百分比
     * @param width  将视频渲染到所需的宽度，该宽度是渲染单位定义的百分比值
     * @param height 要将视频渲染到所需的高度，其中高度是指渲染单位定义的百分比值
     */
    public YSXMobileRTCRenderInfo(int x, int y, int width, int height) {
        // x, y, width and height are percentages, e.g. 0, 0, 50, 50 covers the top-left quarter.
        super(x, y, width, height);
    }
}
