package com.chinamobile.ysx;

/**
 * Held by the in-meeting service; no operations yet.
 */
public interface YSXInMeetingCloudRecordController {
}
