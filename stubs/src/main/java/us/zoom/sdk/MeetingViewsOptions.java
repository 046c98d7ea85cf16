// Stand-in for the meeting engine the library wraps: the type behind MeetingOptions.meeting_views_options.
package us.zoom.sdk;

public class MeetingViewsOptions {
    public MeetingViewsOptions() {}
}
