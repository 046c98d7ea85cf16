package com.chinamobile.ysx;

import us.zoom.androidlib.util.IListener;

/**
 * Extends IListener so the same object can be held by the underlying listener lists.
 */
public interface YSXMeetingServiceListener extends IListener {

    /**
     * 会议状态变化的监听回调
     * @param meetingStatus 会议的状态
     * @param errorCode 错误码
     * @param internalErrorCode 内部错误码
     */
    void onMeetingStatusChanged(YSXMeetingStatus meetingStatus, int errorCode,
            int internalErrorCode);

}
