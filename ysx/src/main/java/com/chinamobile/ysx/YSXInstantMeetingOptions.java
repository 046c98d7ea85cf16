package com.chinamobile.ysx;

import us.zoom.sdk.InstantMeetingOptions;

public class YSXInstantMeetingOptions extends InstantMeetingOptions {
	/**
	 * Final and preset to true, so every instance hides the invite control; callers cannot change
	 * it.
	 */
	public final boolean no_invite = true;	// True to hide invite control and system notification bar on the meeting screen.
}
