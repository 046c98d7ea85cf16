/*
 * Wraps the SDK MobileRTCVideoCaptureView under a YSX name and adds no behavior; each of the three
 * constructors forwards its arguments unchanged to the parent, and the AttributeSet ones allow XML
 * inflation.
 */
package com.chinamobile.ysx;

import android.content.Context;
import android.util.AttributeSet;

import us.zoom.sdk.MobileRTCVideoCaptureView;

public class YSXMobileRTCVideoCaptureView extends MobileRTCVideoCaptureView {


    public YSXMobileRTCVideoCaptureView(Context context) {
        super(context);
    }

    public YSXMobileRTCVideoCaptureView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public YSXMobileRTCVideoCaptureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
