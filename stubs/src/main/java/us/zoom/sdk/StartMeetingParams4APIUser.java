// Stand-in for the meeting engine the library wraps: start params for an API user.
package us.zoom.sdk;

public class StartMeetingParams4APIUser extends StartMeetingParams {
    public String userId, zoomToken, displayName;

    public StartMeetingParams4APIUser() {}
}
