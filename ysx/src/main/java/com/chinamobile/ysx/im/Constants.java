/*
 * Shared values for the im package: a meeting message type, an invitation notification key and a
 * media path.
 */
package com.chinamobile.ysx.im;

public class Constants {
	
	public static int MEETING_STYPE=99;
	public static String INVITE_MEETING_NOFIFI_MSG="invite_meeting_notification";
	public static String MEDIA_PATH="/temp/media/";
}
