/*
 * Carries one meeting invitation as a serializable bean holding recipient details, send times,
 * meeting identifiers, topic, action code, start time, audio and video flags and an ended flag.
 * Callers fill and read it only through the getters and setters, and no value is checked or
 * converted on the way in or out.
 */
package com.chinamobile.ysx.im;

import java.io.Serializable;

public class InviteMeeting implements Serializable {

	/**
	 * Id is written by both setId and setIds and read by both getId and getIds, so either pair may
	 * be used with the same result.
	 */
	private String Id;// 收件人帐号标志，手机号或Email。
	private String UserName;// 收件人显示，参加。
	private String HeadPath;// 头像。
	/**
	 * Both send times stay as strings; nothing here parses or compares them.
	 */
	private String UTCSendTime;// UTC时间戳
	private String SendTime;// 邀请发出时间。
	/**
	 * A primitive long, so an invitation whose number was never set reports 0.
	 */
	private long MeetingNo;// 会议号。
	private String MeetingId;// 参加会议的主键ID
	private String Topic;// 会议名称。
	/**
	 * Plain int; no allowed range is enforced here.
	 */
	private int Action;// 枚举标注
	private String StartTime;// 会议开始时间，立即现在时间。
	/**
	 * The boolean flags start false until a setter changes them.
	 */
	private boolean DisableVideo;
	private boolean DisableAudio;
	private boolean IsMeetingEnd;// 是否结束
	private int MeetingType;

	public boolean isDisableAudio() {
		return DisableAudio;
	}

	public boolean isDisableVideo() {
		return DisableVideo;
	}

	/**
	 * Named in the is-prefix style, so bean tools see the property as meetingEnd rather than
	 * IsMeetingEnd.
	 */
	public boolean isMeetingEnd() {
		return IsMeetingEnd;
	}

	public String getUTCSendTime() {
		return UTCSendTime;
	}

	public String getId() {
		return Id;
	}

	public void setDisableAudio(boolean disableAudio) {
		DisableAudio = disableAudio;
	}

	public void setDisableVideo(boolean disableVideo) {
		DisableVideo = disableVideo;
	}

	public void setMeetingEnd(boolean meetingEnd) {
		IsMeetingEnd = meetingEnd;
	}

	public void setUTCSendTime(String uTCSendTime) {
		UTCSendTime = uTCSendTime;
	}

	public void setId(String id) {
		Id = id;
	}

	public void setMeetingNo(long MeetingNo) {
		this.MeetingNo = MeetingNo;
	}

	public long getMeetingNo() {
		return MeetingNo;
	}

	public void setMeetingId(String MeetingId) {
		this.MeetingId = MeetingId;
	}

	public String getMeetingId() {
		return MeetingId;
	}

	public void setAction(int Action) {
		this.Action = Action;
	}

	public int getAction() {
		return Action;
	}

	public void setTopic(String Topic) {
		this.Topic = Topic;
	}

	public String getTopic() {
		return Topic;
	}

	public void setIds(String Id) {
		this.Id = Id;
	}

	public String getIds() {
		return Id;
	}

	public void setStartTime(String StartTime) {
		this.StartTime = StartTime;
	}

	public String getStartTime() {
		return StartTime;
	}

	public void setMeetingType(int MeetingType) {
		this.MeetingType = MeetingType;
	}

	public int getMeetingType() {
		return MeetingType;
	}

	public void setSendTime(String SendTime) {
		this.SendTime = SendTime;
	}

	public String getSendTime() {
		return SendTime;
	}

	public void setUserName(String UserName) {
		this.UserName = UserName;
	}

	public String getUserName() {
		return UserName;
	}

	public void setHeadPath(String HeadPath) {
		this.HeadPath = HeadPath;
	}

	public String getHeadPath() {
		return HeadPath;
	}

}
