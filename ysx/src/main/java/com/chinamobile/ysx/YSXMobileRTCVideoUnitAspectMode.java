package com.chinamobile.ysx;

/**
 * 屏幕显示效果
 */
public interface YSXMobileRTCVideoUnitAspectMode {
    /** 将渲染选项设置为适合原始大小 */
    public static final int VIDEO_ASPECT_ORIGINAL = 0;
    /** 保持视频的宽高比，绑定在较长的边上，四面的空余不做填充处理 */
    public static final int VIDEO_ASPECT_FULL_FILLED = 1;
    /** 保持视频的宽高比，绑定在较小的边上，并利用黑色四面填充空余部分 */
    public static final int VIDEO_ASPECT_LETTER_BOX = 2;
    /** 保持视频的宽高比，绑定在较长的边上，并通过剪切较长的边缘匹配呈现大小，例如：更改原始分辨率为 16:9 设备为 4:3 */
    public static final int VIDEO_ASPECT_PAN_AND_SCAN = 3;
    /** 非中性，传递 JNI 调用中的纹理大小 */
    public static final int VIDEO_ASPECT_TRUSTEE = 4;
}
