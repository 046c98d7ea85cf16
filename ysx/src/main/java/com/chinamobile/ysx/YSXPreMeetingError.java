/*
 * Int codes for pre-meeting errors: 0 means success and -1 unknown. The other values are not
 * consecutive, so callers should compare against the named constants rather than test ranges.
 */
package com.chinamobile.ysx;

public interface YSXPreMeetingError  {
    public static final int PreMeetingError_Unknown= -1;
    public static final int PreMeetingError_Success= 0 ;
    public static final int PreMeetingError_ErrorDomain= 1;
    public static final int PreMeetingError_ErrorService= 2;
    public static final int PreMeetingError_ErrorInputValidation= 300;
    public static final int PreMeetingError_ErrorHttpResponse= 404;
    public static final int PreMeetingError_ErrorNoMeetingNumber= 3009 ;
    public static final int PreMeetingError_ErrorTimeOut= 5003 ;

}
