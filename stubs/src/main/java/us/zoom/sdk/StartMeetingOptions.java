// Stand-in for the meeting engine the library wraps: options for starting a meeting.
package us.zoom.sdk;

public class StartMeetingOptions extends MeetingOptions {
    public boolean no_audio;

    public StartMeetingOptions() {}
}
