package com.chinamobile.ysx;

/**
 * All possible value returned when listMeetings() is completed.
 *
 */
public interface YSXListMeetingError {
}
