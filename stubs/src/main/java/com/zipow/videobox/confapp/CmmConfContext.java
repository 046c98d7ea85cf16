/* Stand-in for the meeting engine the library wraps: the conference core's meeting context. */
package com.zipow.videobox.confapp;

import us.zoom.sdk.InMeetingUserInfo;
import us.zoom.sdk.ZoomSDK;

public class CmmConfContext {
    CmmConfContext() {
    }

    /** True while I sit in the waiting room. */
    public boolean inSilentMode() {
        InMeetingUserInfo me = ZoomSDK.getInstance().getInMeetingService().getMyUserInfo();
        return me != null && me.isInSilentMode();
    }
}
