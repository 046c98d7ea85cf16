// Stand-in for the meeting engine the library wraps: start params for a signed-in user.
package us.zoom.sdk;

public class StartMeetingParams4NormalUser extends StartMeetingParams {
    public StartMeetingParams4NormalUser() {}
}
