/*
 * Room-system call-out states as int codes 0 to 4, added to an interface that also inherits the
 * SDK's CallOutRoomSystemStatus.
 */
package com.chinamobile.ysx;

import us.zoom.sdk.CallOutRoomSystemStatus;

public interface YSXCallOutRoomSystemStatus extends CallOutRoomSystemStatus {
    public static final int CallOutRoomSystem_Unknown = 0;
    public static final int CallOutRoomSystem_Success = 1;
    public static final int CallOutRoomSystem_Ring = 2;
    public static final int CallOutRoomSystem_Timeout = 3;
    public static final int CallOutRoomSystem_Failed = 4;
}
