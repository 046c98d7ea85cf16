// Stand-in for the meeting engine the library wraps: the camera preview view (a plain FrameLayout).
package us.zoom.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MobileRTCVideoCaptureView extends FrameLayout {
    public MobileRTCVideoCaptureView(Context context) { super(context); }
    public MobileRTCVideoCaptureView(Context context, AttributeSet attrs) { super(context, attrs); }
    public MobileRTCVideoCaptureView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
}
