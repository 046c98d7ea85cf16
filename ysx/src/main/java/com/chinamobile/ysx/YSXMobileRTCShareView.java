/*
 * Exposes the SDK MobileRTCShareView under a YSX name, passing each constructor straight to the
 * parent; the AttributeSet one serves XML layout inflation.
 */
package com.chinamobile.ysx;

import android.content.Context;
import android.util.AttributeSet;

import us.zoom.sdk.MobileRTCShareView;

public class YSXMobileRTCShareView extends MobileRTCShareView {
    public YSXMobileRTCShareView(Context context) {
        super(context);
    }

    public YSXMobileRTCShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
