/*
 * Declares the pre-meeting API. Schedule and edit return an enum result at once, delete and list
 * return a boolean, and the count and item getters read meetings back. Outcomes of these requests
 * are also reported as int codes to listeners registered through addListener.
 */
package com.chinamobile.ysx;

public interface YSXPreMeetingService {

    /**
     * Outcome of a schedule or edit request. OTHER_ERROR covers any SDK value that has no constant
     * of the same name here.
     */
    enum YSXScheduleOrEditMeetingError
    {
        SUCCESS ,
        WRONG_USAGE_ERROR ,
        INVALID_PARAMETER ,
        INVAILD_MEETING_TOPIC ,
        INVAILD_MEETING_TIMEZONE ,
        INVAILD_MEETING_AUDIO_TYPE ,
        INVAILD_THIRD_PARTY_AUDIO_INFO ,
        INVAILD_SCHEDULE_FOR_HOST_EMAIL ,
        ONLY_SIGNIN_USER_CAN_JOIN_NOT_SUPPORT ,
        OTHER_ERROR;
    }

    public void addListener(YSXPreMeetingServiceListener listener);

    public void removeListener(YSXPreMeetingServiceListener listener);

    public YSXPreMeetingService.YSXScheduleOrEditMeetingError scheduleMeeting(YSXMeetingItem meetingItem);

    public YSXPreMeetingService.YSXScheduleOrEditMeetingError editMeeting(String iGroupId,YSXMeetingItem meetingItem);

    public boolean deleteMeeting(YSXMeetingItem meetingItem);

    public boolean listMeeting();

    public int getMeetingCount();

    public YSXMeetingItem getMeetingItemByIndex(int index);

    public YSXMeetingItem getMeetingItemByNumber(long meetNum);
}
