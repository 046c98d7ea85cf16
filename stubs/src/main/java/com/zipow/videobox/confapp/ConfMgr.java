/* Stand-in for the meeting engine the library wraps: the conference core, a view of the same
   in-memory meeting that ZoomSDK's in-meeting service holds. */
package com.zipow.videobox.confapp;

import us.zoom.sdk.InMeetingService;
import us.zoom.sdk.InMeetingUserInfo;
import us.zoom.sdk.MobileRTCSDKError;
import us.zoom.sdk.ZoomSDK;

public class ConfMgr {
    private static final int CMD_MUTE_AUDIO = 46, CMD_UNMUTE_AUDIO = 47;
    private static final ConfMgr INSTANCE = new ConfMgr();

    public static ConfMgr getInstance() {
        return INSTANCE;
    }

    private static InMeetingService meeting() {
        return ZoomSDK.getInstance().getInMeetingService();
    }

    private static CmmUser wrap(InMeetingUserInfo u) {
        return u == null ? null : new CmmUser(u);
    }

    public CmmUser getUserById(long userId) { return wrap(meeting().getUserInfoById(userId)); }

    public CmmUser getMyself() { return wrap(meeting().getMyUserInfo()); }

    public boolean isConfConnected() { return meeting().isMeetingConnected(); }

    public CmmConfContext getConfContext() { return isConfConnected() ? new CmmConfContext() : null; }

    /** 46 mutes and 47 unmutes that user's audio; true when done. */
    public boolean handleUserCmd(int cmd, long userId) {
        if (cmd != CMD_MUTE_AUDIO && cmd != CMD_UNMUTE_AUDIO) return false;
        return meeting().getInMeetingAudioController().muteAttendeeAudio(cmd == CMD_MUTE_AUDIO, userId)
                == MobileRTCSDKError.SDKERR_SUCCESS;
    }
}
