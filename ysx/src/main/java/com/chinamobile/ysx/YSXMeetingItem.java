package com.chinamobile.ysx;

import java.io.Serializable;

/**
 * This class is very similar to the MeetingItem.
 *
 */
public class YSXMeetingItem implements Serializable {
	/**
	 * Fixed version ID; changing the fields without changing it can break deserialization of
	 * stored items.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Topic.
	 */
	private String mTopic;

	/**
	 * Meeting number, also known as the meeting id or room number.
	 */
	private long mMeetingNo;

	/**
	 * If this is a repeating meeting, then meeting No is occurrence ID, and
	 * original is the first occurrence's ID. If this is not a repeating meeting,
	 * then mOriginalMeetingNo is the same as meetingNo.
	 */
	private long mOriginalMeetingNo;

	/**
	 * Meeting ID as a string.
	 */
	private String mMeetingId;

	/**
	 * Start time, unix timestamp.
	 */
	private long mStartTime;

	/**
	 * Duration length of the meeting, in minutes.
	 */
	private int mDuration;

	/**
	 * Timezone.
	 */
	private String mTimeZoneId;

	/**
	 * Is repeating a meeting.
	 */
	private boolean mIsRecurring;

	/**
	 * Repeat type, default is repeat_None, see interface RepeatType.
	 */
	private int mRepeatType = RepeatType.None;

	/**
	 * Repeat End Time.
	 */
   private long mRepeatEndTime;

	/**
	 * Meeting password.
	 */
	private String mPassword;

	/**
	 * Whether the participants can join the meeting before hosts arrive.
	 */
	private boolean mCanJoinBeforeHost;

	/**
	 * Whether uses PMI as meeting ID or not.
	 */
	private boolean mUsePmiAsMeetingID;

	/**
	 * Host's video status.
	 */
	private boolean mHostVideoOff;

	/**
	 * Other participants' video status.
	 */
	private boolean mAttendeeVideoOff;

	/**
	 * Audio FLAGS.
	 */
	private AudioType mAudioType = AudioType.AUDIO_TYPE_VOIP;

	/**
	 * Third-Party Audio Info.
	 */
	private String thirdPartyAudioInfo;

	/**
	 * Is personal meeting item.
	 */
	private boolean isPersonalMeeting;

	/**
	 * Is Webinar meeting item.
	 */
	private boolean isWebinarMeeting;

	/**
	 * The content to be used in the invitation e-mail of this meeting item(containing the current time zone
	 * converted to time).
	 */
	private String mInvitationEmailContentWithTime;

	/**
	 * Only sign in users can join meeting
	 */
	private boolean isOnlySignJoin;

	/**
	 * The host email that schedule for .
	 */
	private String mScheduleForUserEmail;

	/**
	 * int constants, not an enum: None is 0, and Every2Weeks (3) repeats every two weeks.
	 */
	public interface RepeatType {
		int None = 0;
		int EveryDay = 1;
		int EveryWeek = 2;
		int Every2Weeks = 3;//每2周
		int EveryMonth = 4;
		int EveryYear = 5;
	}

    /* Allowed audio types */
	public enum AudioType {
		AUDIO_TYPE_VOIP,                // voip
		AUDIO_TYPE_TELEPHONY,           // telephony
		AUDIO_TYPE_VOIP_AND_TELEPHONEY, // voip and telephony
		AUDIO_TYPE_THIRD_PARTY_AUDIO    // third party audio
	}

	/**
	 * Gets the topic of this meeting item.
	 *
	 * @return the topic.
	 */
	public String getMeetingTopic() {
		return mTopic;
	}

	/**
	 * Sets the topic of this meeting item.
	 *
	 * @param topic the topic
	 */
	public void setMeetingTopic(String topic) {
		mTopic = topic;
	}

	/**
	 * Gets meeting starting time of this meeting item.
	 *
	 * @return starting time as Unix Timestamp
	 */
	public long getStartTime() {
		return mStartTime;
	}

	/**
	 * Sets meeting start time of this meeting item.
	 *
	 * @param startTime Unix Timestamp of this meeting
	 */
	public void setStartTime(long startTime) {
		mStartTime = startTime;
	}

	/**
	 * Gets meeting durations of this meeting.
	 *
	 * @return duration in minutes
	 */
	public int getDurationInMinutes() {
		return mDuration;
	}

	/**
	 * Sets meeting durations of this meeting item.
	 *
	 * @param durationInMinutes 整场会议的长度，以分钟为单位
	 */
	public void setDurationInMinutes(int durationInMinutes) {
		mDuration = durationInMinutes;
	}

	/**
	 * Gets password of this meeting item.
	 *
	 * @return password
	 */
	public String getPassword() {
		return mPassword;
	}

	/**
	 * Sets the password of this meeting item.
	 *
	 * @param password 设置会议保护密码
	 */
	public void setPassword(String password) {
		mPassword = password;
	}

	/**
	 * Check whether the participants can join this meeting before host.
	 *
	 * @return {@code true} if the participants can join this meeting before host arrives, {@code false} otherwise.
	 */
	public boolean getCanJoinBeforeHost() {
		return mCanJoinBeforeHost;
	}

	/**
	 * Set whether particiapnts can join this meeting before host arrives.
	 *
	 * @param canJoinBeforeHost {@code true} if can join before host arrives, {@code false} otherwise
	 */
	public void setCanJoinBeforeHost(boolean canJoinBeforeHost) {
		mCanJoinBeforeHost = canJoinBeforeHost;
	}

	/**
	 * Check whether uses PMI as meeting ID.
	 *
	 * @return {@code true} if use PMI as meeting ID, {@code false} otherwise
	 */
	public boolean isUsePmiAsMeetingID() {
		return mUsePmiAsMeetingID;
	}

	/**
	 * Set meeting ID as PMI or not.
	 *
	 * @param usePmiAsMeetingID {@code true} if uses PMI, {@code false} otherwise
	 */
	public void setUsePmiAsMeetingID(boolean usePmiAsMeetingID) {
		mUsePmiAsMeetingID = usePmiAsMeetingID;
	}

	/**
	 * Gets the time zone ID of meeting.
	 *
	 * @return time zone id string
	 */
	public String getTimeZoneId() {
		return mTimeZoneId;
	}

	/**
	 * Sets the time zone ID of meeting.
	 *
	 * @param zoneId Set the timezone ID
	 */
	public void setTimeZoneId(String zoneId) {
		mTimeZoneId = zoneId;
	}

	/**
	 * Gets whether the host's video is off or not when participants join meeting
	 *
	 * @return {@code true} if host's video is off, {@code false} otherwise.
	 */
	public boolean isHostVideoOff() {
		return mHostVideoOff;
	}

	/**
	 * Sets whether host's video is off or not when participants join meeting.
	 *
	 * @param hostVideoOff Whether the host's video is turned off when the participant joins
	 */
	public void setHostVideoOff(boolean hostVideoOff) {
		mHostVideoOff = hostVideoOff;
	}

	/**
	 * Gets whether participants' video is off or not when they join meeting.
	 *
	 * @return {@code true} if participants have video off, {@code false} otherwise.
	 */
	public boolean isAttendeeVideoOff() {
		return mAttendeeVideoOff;
	}

	/**
	 * Sets whether participants' video is off or not when they join meeting.
	 *
	 * @param attendeeVideoOff Whether other participants' video is turned off when
	 *                         they join this meeting
	 */
	public void setAttendeeVideoOff(boolean attendeeVideoOff) {
		mAttendeeVideoOff = attendeeVideoOff;
	}

	/**
	 * Gets the audio type of this meeting.
	 *
	 * @return {@link AudioType}
	 */
	public AudioType getAudioType() {
		return mAudioType;
	}

	/**
	 * Sets the audio type for the meeting.
	 *
	 * @param audioType {@link AudioType}
	 */
	public void setAudioType(AudioType audioType) {
		this.mAudioType = audioType;
	}

	/**
	 * Get third party audio join connection, works only when third party audio is enabled.
	 * @return connection url.
	 */
	public String getThirdPartyAudioInfo() {
		return thirdPartyAudioInfo;
	}

	/**
	 * Set third party audio join connection, works only when third party audio is enabled.
	 * @param thirdPartyAudioInfo
	 */
	public void setThirdPartyAudioInfo(String thirdPartyAudioInfo) {
		this.thirdPartyAudioInfo = thirdPartyAudioInfo;
	}

	/**
	 * Gets meeting number, also known as the meeting ID or conference number.
	 *
	 * @return long mMeetingNo
	 */
	public long getMeetingNo() {
		return mMeetingNo;
	}

	/**
	 * Sets meeting number, also known as the meeting ID or conference number.
	 *
	 * @param no long mMeetingNo
	 */
	void setMeetingNo(long no) {
		mMeetingNo = no;
	}

	/**
	 * If this is a repeating meeting, then meeting No is occurrence id, and original is the first occurrence's id.
	 * If not a repeat meeting, then original is the same as meeting No.
	 *
	 * @return long mOriginalMeetingNo
	 */
	public long getOriginalMeetingNo() {
		return mOriginalMeetingNo;
	}

	/**
	 * If this is a repeating meeting, then meeting No is occurrence id, and original is the first occurrence's id.
	 * If not a repeat meeting, then original is the same as meeting No.
	 *
	 * @param no long mOriginalMeetingNo
	 */
	void setOriginalMeetingNo(long no) {
		mOriginalMeetingNo = no;
	}

	/**
	 * If this is a repeating meeting, then mIsRecurring is TRUE.
	 *
	 * @return boolean mIsRecurring
	 */
	public boolean isRecurringMeeting() {
		return mIsRecurring;
	}

	/**
	 * If this is a repeating meeting, then mIsRecurring is TRUE.
	 *
	 * @param isRecurring boolean mIsRecurring
	 */
	void setAsRecurringMeeting(boolean isRecurring) {
		mIsRecurring = isRecurring;
	}

	/**
	 * Gets repeat type, default is repeat_None.
	 *
	 * @return repeat type
	 */
	public int getRepeatType() {
		return mRepeatType;
	}

	/**
	 * Sets repeat type.
	 *
	 * @param repeatType Repeat type
	 */
	public void setRepeatType(int repeatType) {
		this.mRepeatType = repeatType;
	}

	/**
	 *Get repeate type end time.
	 *
	 * @return repeate type end time
	 */
   public long getRepeatEndTime() {
      return mRepeatEndTime;
   }

	/**
	 * Set repeate type end time.
	 * @param repeatEndTime repeat type end time
	 */
   public void setRepeatEndTime(long repeatEndTime) {
      mRepeatEndTime = repeatEndTime;
   }

	/**
	 * Gets meeting ID, get the string type meetingNO.
	 *
	 * @return String mMeetingId
	 */
	public String getMeetingId() {
		return mMeetingId;
	}

	/**
	 * Sets meeting ID, save the string type meetingNO.
	 *
	 * @param meetingId String mMeetingId
	 */
	void setMeetingId(String meetingId) {
		mMeetingId = meetingId;
	}

	/**
	 * If the meeting is a personal meeting, returns true, returns false otherwise.
	 *
	 * @return boolean isPersonalMeeting
	 */
	public boolean isPersonalMeeting() {
		return isPersonalMeeting;
	}

	/**
	 * If the meeting is a personal meeting, returns true, returns false otherwise.
	 *
	 * @param isPersonalMeeting boolean isPersonalMeeting
	 */
	void setPersonalMeeting(boolean isPersonalMeeting) {
		this.isPersonalMeeting = isPersonalMeeting;
	}

	/**
	 * If the meeting is a webinar meeting, returns true, returns false otherwise.
	 *
	 * @return boolean isWebinarMeeting
	 */
	public boolean isWebinarMeeting() {
		return isWebinarMeeting;
	}

	/**
	 * Sets whether the meeting is a webinar meeting.
	 *
	 * @param isWebinarMeeting boolean isWebinarMeeting
	 */
	void setWebinarMeeting(boolean isWebinarMeeting) {
		this.isWebinarMeeting = isWebinarMeeting;
	}

	/**
	 * Gets the contents of the meeting invitation email, including the current time zone converted time.
	 *
	 * @return mInvitationEmailContentWithTime
	 */
	public String getInvitationEmailContentWithTime() {
		return mInvitationEmailContentWithTime;
	}

	/**
	 * Sets the content of this meeting invitation email, which contains the current time zone converted time.
	 *
	 * @param invitationEmailContentWithTime String
	 */
	void setInvitationEmailContentWithTime(String invitationEmailContentWithTime) {
		this.mInvitationEmailContentWithTime = invitationEmailContentWithTime;
	}

	/**
	 * Only sign in users can join meeting.
	 *
	 * @return isOnlySignJoin
	 */
	public boolean isOnlySignUserCanJoin() {
		return isOnlySignJoin;
	}

	/**
	 * Only sign in users can join meeting.
	 *
	 * @param isNeedSignJoin true or false
	 */
	public void setOnlySignUserCanJoin(boolean isNeedSignJoin) {
		this.isOnlySignJoin = isNeedSignJoin;
	}

	/**
	 * Get host email for this meeting.
	 *
	 * @return host email
	 */
	public String getScheduleForHostEmail() {
		return mScheduleForUserEmail;
	}

	/**
	 * Set host email that schedule meeting for.
	 *
	 * @param scheduleForEmail Set the host email
	 */
	public void setScheduleForHostEmail(String scheduleForEmail) {
		mScheduleForUserEmail = scheduleForEmail;
	}

	/**
	 * The output includes the password, the topic and the identity fields, but leaves out the
	 * repeat, audio, email and scheduling fields.
	 */
	@Override
	public String toString() {
		return "mTopic:" + this.mTopic +
				" mMeetingNo:" + this.mMeetingNo +
				" mOriginalMeetingNo:" + this.mOriginalMeetingNo +
				" mMeetingId:" + this.mMeetingId +
				" mStartTime:" + this.mStartTime +
				" mDuration:" + this.mDuration +
				" mTimeZoneId:" + this.mTimeZoneId +
				" mIsRecurring:" + this.mIsRecurring +
				" mPassword:" + this.mPassword +
				" mCanJoinBeforeHost:" + this.mCanJoinBeforeHost +
				" mUsePmiAsMeetingID:" + this.mUsePmiAsMeetingID +
				" mHostVideoOff:" + this.mHostVideoOff +
				" mAttendeeVideoOff:" + this.mAttendeeVideoOff +
				" isPersonalMeeting:" + this.isPersonalMeeting +
				" isWebinarMeeting:" + this.isWebinarMeeting;
	}
}
