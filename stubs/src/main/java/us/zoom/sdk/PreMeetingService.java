// Stand-in for the meeting engine the library wraps: scheduled meetings kept in memory; listeners are
// told each result at once (0 success, 3009 no such meeting).
package us.zoom.sdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps scheduled meetings in a list and calls each listener with the result before returning,
 * instead of asking a server. Scheduling needs only a non-blank topic. Editing matches on meeting
 * number. listMeeting reports success without changing anything.
 */
public class PreMeetingService {
    public enum ScheduleOrEditMeetingError {
        SUCCESS, WRONG_USAGE_ERROR, INVALID_PARAMETER, INVAILD_MEETING_TOPIC, INVAILD_MEETING_TIMEZONE,
        INVAILD_MEETING_AUDIO_TYPE, INVAILD_THIRD_PARTY_AUDIO_INFO, INVAILD_SCHEDULE_FOR_HOST_EMAIL,
        ONLY_SIGNIN_USER_CAN_JOIN_NOT_SUPPORT, OTHER_ERROR
    }

    private static final int SUCCESS = 0, NO_MEETING_NUMBER = 3009;
    private final List<PreMeetingServiceListener> listeners = new ArrayList<>();
    private final List<MeetingItem> meetings = new ArrayList<>();
    private long counter;

    public PreMeetingService() {}

    public void addListener(PreMeetingServiceListener l) { if (!listeners.contains(l)) listeners.add(l); }

    public void removeListener(PreMeetingServiceListener l) { listeners.remove(l); }

    private static ScheduleOrEditMeetingError check(MeetingItem item) {
        if (item == null) return ScheduleOrEditMeetingError.INVALID_PARAMETER;
        if (item.topic == null || item.topic.trim().isEmpty()) return ScheduleOrEditMeetingError.INVAILD_MEETING_TOPIC;
        return ScheduleOrEditMeetingError.SUCCESS;
    }

    public ScheduleOrEditMeetingError scheduleMeeting(MeetingItem item) {
        ScheduleOrEditMeetingError err = check(item);
        if (err != ScheduleOrEditMeetingError.SUCCESS) return err;
        // Numbers come from a per-instance counter: the first scheduled meeting gets 1000000001,
        // the second 1000000002.
        item.meetingNo = item.originalMeetingNo = 1000000000L + (++counter);
        item.meetingId = String.valueOf(item.meetingNo);
        meetings.add(item);
        for (PreMeetingServiceListener l : new ArrayList<>(listeners)) l.onScheduleMeeting(SUCCESS, item.meetingNo);
        return err;
    }

    /** Replaces the stored meeting with the item's meeting number; iGroupId is not used. */
    public ScheduleOrEditMeetingError editMeeting(String iGroupId, MeetingItem item) {
        ScheduleOrEditMeetingError err = check(item);
        if (err != ScheduleOrEditMeetingError.SUCCESS) return err;
        for (int i = 0; i < meetings.size(); i++) {
            MeetingItem old = meetings.get(i);
            if (old.meetingNo == item.meetingNo) {
                item.originalMeetingNo = old.originalMeetingNo;
                item.meetingId = old.meetingId;
                meetings.set(i, item);
                for (PreMeetingServiceListener l : new ArrayList<>(listeners)) l.onUpdateMeeting(SUCCESS);
                return err;
            }
        }
        for (PreMeetingServiceListener l : new ArrayList<>(listeners)) l.onUpdateMeeting(NO_MEETING_NUMBER);
        return ScheduleOrEditMeetingError.INVALID_PARAMETER;
    }

    public boolean deleteMeeting(MeetingItem item) {
        MeetingItem found = item == null ? null : getMeetingItemByNumber(item.meetingNo);
        if (found != null) meetings.remove(found);
        for (PreMeetingServiceListener l : new ArrayList<>(listeners)) l.onDeleteMeeting(found != null ? SUCCESS : NO_MEETING_NUMBER);
        return found != null;
    }

    public boolean listMeeting() {
        for (PreMeetingServiceListener l : new ArrayList<>(listeners)) l.onListMeeting(SUCCESS);
        return true;
    }

    public int getMeetingCount() { return meetings.size(); }

    public MeetingItem getMeetingItemByIndex(int index) {
        return index >= 0 && index < meetings.size() ? meetings.get(index) : null;
    }

    public MeetingItem getMeetingItemByNumber(long meetingNo) {
        for (MeetingItem m : meetings) if (m.meetingNo == meetingNo) return m;
        return null;
    }
}
