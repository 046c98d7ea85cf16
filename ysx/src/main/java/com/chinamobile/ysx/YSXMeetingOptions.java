package com.chinamobile.ysx;

import us.zoom.sdk.MeetingOptions;

/**
 * The parameters of this class will only work the first time you start the meeting. If the meeting starts successfully,
 * future changes will not affect the meeting.
 *
 */
public class YSXMeetingOptions extends MeetingOptions {
}
