package com.chinamobile.ysx.im;

public class Constants {
	
	/**
	 * These fields are static but not final, so any code can reassign them at runtime and every
	 * later reader sees the new value.
	 */
	public static int MEETING_STYPE=99;
	public static String INVITE_MEETING_NOFIFI_MSG="invite_meeting_notification";
	public static String MEDIA_PATH="/temp/media/";
}
