/*
 * Adds user, token and display fields. userType starts at -1 and the strings start at null until
 * the caller sets them.
 */
package com.chinamobile.ysx;

public class YSXStartMeetingParamsWithoutLogin extends YSXStartMeetingParams {
    public String userId = null;
    public int userType = -1;
    public String zoomToken = null;
    public String zoomAccessToken = null;
    public String displayName = null;
}
