/*
 * Declares no constants or methods. Schedule results are returned as YSXScheduleOrEditMeetingError
 * instead.
 */
package com.chinamobile.ysx;

public interface YSXScheduleMeetingError {
}
