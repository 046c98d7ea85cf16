// Stand-in for the meeting engine the library wraps: the view meeting video is drawn into (a plain FrameLayout).
package us.zoom.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MobileRTCVideoView extends FrameLayout {
    public MobileRTCVideoView(Context context) { super(context); }
    public MobileRTCVideoView(Context context, AttributeSet attrs) { super(context, attrs); }
    public MobileRTCVideoView(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }
}
