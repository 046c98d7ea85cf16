package com.chinamobile.ysx;

/**
 * Plain int constants, not an enum, so any int can arrive; values range from 0 to 7.
 */
public interface YSXMeetingEndReason {

	/**
     * For some reason, ended by self.
     */
	public final static int END_BY_SELF = 0;
	/**
     * Kicked out by host.
     */
	public final static int KICK_BY_HOST = 1;
	/**
     * Ended by host.
     */
	public final static int END_BY_HOST = 2;
	/**
     * The JBH is timeout.
     */
	public final static int END_FOR_JBHTIMEOUT = 3;
	/**
     * The Freeuser's meeting is timeout.
     */
	public final static int END_FOR_FREEMEET_TIMEOUT = 4;
	/**
     * No attendee, host ended the meeting.
     */
	public final static int END_FOR_NOATEENDEE = 5;
	/**
     * Host ended the meeting to start another meeting.
     */
	public final static int END_BY_HOST_START_ANOTHERMEETING = 6;
	/**
     * The SDK UI is disconnected/crashes while the user is in a meeting.
     */
	public final static int END_BY_SDK_CONNECTION_BROKEN = 7;
}
