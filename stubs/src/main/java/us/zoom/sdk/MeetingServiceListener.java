/* Stand-in for the meeting engine the library wraps: meeting status changes. */
package us.zoom.sdk;

import us.zoom.androidlib.util.IListener;

public interface MeetingServiceListener extends IListener {
    void onMeetingStatusChanged(MeetingStatus meetingStatus, int errorCode, int internalErrorCode);
}
