/*
 * Inherits the SDK MeetingViewsOptions unchanged under a YSX name.
 */
package com.chinamobile.ysx;

import us.zoom.sdk.MeetingViewsOptions;

public class YSXMeetingViewsOptions extends MeetingViewsOptions {
}
