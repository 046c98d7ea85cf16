package com.chinamobile.ysx;

import us.zoom.sdk.JoinMeetingOptions;

/**
 * The three flags are final, so they stay fixed for every instance: invite is hidden, dial-in and
 * call-me are shown.
 */
public class YSXJoinMeetingOptions extends JoinMeetingOptions {
	public final boolean no_invite = true;					// True to hide invite control and system notification bar on the meeting screen.
	public final boolean no_dial_in_via_phone = false;		// True to hide dial-in by phone option.
	public final boolean no_dial_out_to_phone = false;		// True to hide call me option.
}
