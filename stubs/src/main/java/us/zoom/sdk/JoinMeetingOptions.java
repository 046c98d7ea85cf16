// Stand-in for the meeting engine the library wraps: options for joining a meeting.
package us.zoom.sdk;

public class JoinMeetingOptions extends MeetingOptions {
    public boolean no_audio;
    public String webinar_token;

    public JoinMeetingOptions() {}
}
