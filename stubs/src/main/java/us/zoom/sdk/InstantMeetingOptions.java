// Stand-in for the meeting engine the library wraps: options for starting an instant meeting.
package us.zoom.sdk;

public class InstantMeetingOptions extends MeetingOptions {
    public InstantMeetingOptions() {}
}
