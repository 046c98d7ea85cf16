/* Stand-in for the meeting engine the library wraps: the conference core's view of a participant. */
package com.zipow.videobox.confapp;

import us.zoom.sdk.InMeetingUserInfo;

public class CmmUser {
    private final InMeetingUserInfo user;

    CmmUser(InMeetingUserInfo user) {
        this.user = user;
    }

    public boolean isHost() { return user.isHost(); }

    public boolean isCoHost() { return user.isCoHost(); }
}
