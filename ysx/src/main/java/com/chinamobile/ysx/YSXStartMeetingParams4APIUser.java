/*
 * Adds a user id, token and display name to the base fields, all null until set.
 */
package com.chinamobile.ysx;

public class YSXStartMeetingParams4APIUser extends YSXStartMeetingParams {
    public String userId = null;
    public String zoomToken = null;
    public String displayName = null;
}
