/*
 * Receives a meeting count, or an error code and an internal code.
 */
package com.chinamobile.ysx;

public interface YSXMeetingCountCallBackListener {
   public void countCallBackSuccess(int count);

   public void countCallBackFail(int errorCode,String internalErrorCode);
}
