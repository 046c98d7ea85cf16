// Stand-in for the meeting engine the library wraps: the type behind MeetingOptions.invite_options.
package us.zoom.sdk;

public class InviteOptions {
    public InviteOptions() {}
}
