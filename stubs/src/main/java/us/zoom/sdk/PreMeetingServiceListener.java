// Stand-in for the meeting engine the library wraps: results of PreMeetingService requests (0 is success).
package us.zoom.sdk;

public interface PreMeetingServiceListener {
    void onListMeeting(int result);
    void onScheduleMeeting(int result, long meetingNo);
    void onUpdateMeeting(int result);
    void onDeleteMeeting(int result);
}
