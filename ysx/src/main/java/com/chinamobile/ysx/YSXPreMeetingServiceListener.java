/*
 * Callbacks for the outcomes of pre-meeting requests. Each carries an int result code, and the
 * schedule callback also carries the meeting number.
 */
package com.chinamobile.ysx;

public interface YSXPreMeetingServiceListener {
    public void onListMeeting(int result);	//	处理会议列表中的结果
	public void onScheduleMeeting(int result, long meetingNo);	//	调度会议的结果
	public void onUpdateMeeting(int result);	//	编辑会议的结果
	public void onDeleteMeeting(int result);	//	删除会议的结果
}
