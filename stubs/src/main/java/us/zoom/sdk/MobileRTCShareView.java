// Stand-in for the meeting engine the library wraps: the view whose content is shared (a plain FrameLayout).
package us.zoom.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MobileRTCShareView extends FrameLayout {
    public MobileRTCShareView(Context context) { super(context); }
    public MobileRTCShareView(Context context, AttributeSet attrs) { super(context, attrs); }
}
