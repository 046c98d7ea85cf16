/*
 * Receives the initialization outcome as an error code plus an internal code.
 */
package com.chinamobile.ysx;

public interface YSXSdkInitializeListener {
    void onYSXSdkInitializeResult(int errorCode, int internalErrorCode);
}
