package com.chinamobile.ysx;

/**
 * Results from the start and join calls arrive here as an error code with its message.
 */
public interface YSXMessageListener {
    /**
     * 客户后台回调
     * @param errorCode 错误码
     * @param message 错误对应描述
     */
    void onCallBack(int errorCode, String message);
}
