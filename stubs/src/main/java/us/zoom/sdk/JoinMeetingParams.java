// Stand-in for the meeting engine the library wraps: what identifies a meeting to join.
package us.zoom.sdk;

public class JoinMeetingParams {
    public String meetingNo, displayName, password;

    public JoinMeetingParams() {}
}
