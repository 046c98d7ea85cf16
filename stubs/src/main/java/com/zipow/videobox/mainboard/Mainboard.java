/* Stand-in for the meeting engine the library wraps: the engine's main board; the conference app
   exists while a meeting is under way. */
package com.zipow.videobox.mainboard;

import us.zoom.sdk.MeetingService;
import us.zoom.sdk.MeetingStatus;
import us.zoom.sdk.ZoomSDK;

public class Mainboard {
    private static final Mainboard INSTANCE = new Mainboard();

    /** Null until ZoomSDK is initialized. */
    public static Mainboard getMainboard() {
        return ZoomSDK.getInstance().isInitialized() ? INSTANCE : null;
    }

    public boolean isSDKConfAppCreated() {
        MeetingService m = ZoomSDK.getInstance().getMeetingService();
        return m != null && m.getMeetingStatus() != MeetingStatus.MEETING_STATUS_IDLE;
    }
}
