// Stand-in for the meeting engine the library wraps: the meeting to start, common to all start params.
package us.zoom.sdk;

public class StartMeetingParams {
    public String meetingNo, vanityID;

    public StartMeetingParams() {}
}
