/*
 * Base holder for a meeting number or vanity ID. Its package-private constructor means only code
 * in this package can create or extend it.
 */
package com.chinamobile.ysx;

public class YSXStartMeetingParams {
    public String meetingNo = null;
    public String vanityID = null;
    YSXStartMeetingParams() {

    }
}
