// Stand-in for the meeting engine the library wraps: a scheduled meeting as PreMeetingService keeps it.
package us.zoom.sdk;

/**
 * Holds a scheduled meeting's fields in memory only. Meeting number, original number and meeting
 * id are filled in by PreMeetingService when it schedules or edits the item, not by a server.
 */
public class MeetingItem {
    public enum AudioType { AUDIO_TYPE_VOIP, AUDIO_TYPE_TELEPHONY, AUDIO_TYPE_VOIP_AND_TELEPHONEY, AUDIO_TYPE_THIRD_PARTY_AUDIO }

    String topic, meetingId, timeZoneId, password;
    long meetingNo, originalMeetingNo, startTime;
    int duration, repeatType;
    boolean recurring, canJoinBeforeHost, usePmiAsMeetingID, hostVideoOff, attendeeVideoOff, personalMeeting, webinarMeeting;
    AudioType audioType = AudioType.AUDIO_TYPE_VOIP;

    public MeetingItem() {}

    public String getMeetingTopic() { return topic; }
    public void setMeetingTopic(String topic) { this.topic = topic; }
    public long getStartTime() { return startTime; }
    public void setStartTime(long startTime) { this.startTime = startTime; }
    public int getDurationInMinutes() { return duration; }
    public void setDurationInMinutes(int duration) { this.duration = duration; }
    public String getTimeZoneId() { return timeZoneId; }
    public void setTimeZoneId(String timeZoneId) { this.timeZoneId = timeZoneId; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public boolean getCanJoinBeforeHost() { return canJoinBeforeHost; }
    public void setCanJoinBeforeHost(boolean b) { canJoinBeforeHost = b; }
    public boolean isUsePmiAsMeetingID() { return usePmiAsMeetingID; }
    public void setUsePmiAsMeetingID(boolean b) { usePmiAsMeetingID = b; }
    public boolean isHostVideoOff() { return hostVideoOff; }
    public void setHostVideoOff(boolean b) { hostVideoOff = b; }
    public boolean isAttendeeVideoOff() { return attendeeVideoOff; }
    public void setAttendeeVideoOff(boolean b) { attendeeVideoOff = b; }

    public long getMeetingNo() { return meetingNo; }
    public void setMeetingNo(long meetingNo) { this.meetingNo = meetingNo; }
    public long getOriginalMeetingNo() { return originalMeetingNo; }
    public String getMeetingId() { return meetingId; }
    public boolean isRecurringMeeting() { return recurring; }
    public boolean isPersonalMeeting() { return personalMeeting; }
    public boolean isWebinarMeeting() { return webinarMeeting; }
    public int getRepeatType() { return repeatType; }
    public AudioType getAudioType() { return audioType; }
}
