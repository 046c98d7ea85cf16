/*
 * Declares waiting-room operations: checking feature support and the on-entry flag, listing
 * waiting users, and moving users between the waiting room and the meeting. Listener registration
 * covers join and leave events.
 */
package com.chinamobile.ysx;

import java.util.List;

import us.zoom.androidlib.util.IListener;

public interface YSXInMeetingWaitingRoomController {
    public void addListener(YSXInMeetingWaitingRoomListener listener);

    public void removeListener(YSXInMeetingWaitingRoomListener listener);

    public boolean isSupportWaitingRoom();

    public boolean isSupportWaitingRoomUponEntryFeature();

    public boolean isWaitingRoomOnEntryFlagOn();

    public YSXMobileRTCSDKError enableWaitingRoomOnEntry(boolean enable);

    public List<Long> getWaitingRoomUserLst();

    public YSXInMeetingUserInfo getWaitingRoomUserInfoByID(long userID);

    public YSXMobileRTCSDKError admitToMeeting(long userID);

    public YSXMobileRTCSDKError putInWaitingRoom(long userID);

    /**
     * Extends the Zoom Android library's IListener, so implementations can be passed wherever that
     * type is expected.
     */
    public interface YSXInMeetingWaitingRoomListener extends IListener {
        public void onWatingRoomUserJoin(long userID);

        public void onWatingRoomUserLeft(long userID);
    }
}
