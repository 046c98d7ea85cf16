package com.chinamobile.ysx;

import us.zoom.sdk.JoinMeetingParams;

/**
 * This class represents a structure passed to the API for joining a meeting.
 *
 */
public class YSXJoinMeetingParams extends JoinMeetingParams {
}
