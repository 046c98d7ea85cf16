/*
 * Wraps the SDK MobileRTCVideoView under a YSX name with no added behavior; each constructor hands
 * its arguments to the parent, and the AttributeSet ones support XML inflation.
 */
package com.chinamobile.ysx;

import android.content.Context;
import android.util.AttributeSet;

import us.zoom.sdk.MobileRTCVideoView;

public class YSXMobileRTCVideoView extends MobileRTCVideoView {
    public YSXMobileRTCVideoView(Context context) {
        super(context);
    }

    public YSXMobileRTCVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YSXMobileRTCVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
