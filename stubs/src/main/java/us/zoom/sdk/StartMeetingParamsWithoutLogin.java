// Stand-in for the meeting engine the library wraps: start params for a user who is not signed in.
package us.zoom.sdk;

public class StartMeetingParamsWithoutLogin extends StartMeetingParams {
    public String userId, zoomToken, zoomAccessToken, displayName;
    public int userType;

    public StartMeetingParamsWithoutLogin() {}
}
