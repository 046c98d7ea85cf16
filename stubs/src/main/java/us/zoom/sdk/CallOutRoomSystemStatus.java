// Stand-in for the meeting engine the library wraps: call-out status codes told to InviteRoomSystemListener.
package us.zoom.sdk;

public interface CallOutRoomSystemStatus {
    int CallOutRoomSystem_Unknown = 0;
    int CallOutRoomSystem_Success = 1;
    int CallOutRoomSystem_Ring = 2;
    int CallOutRoomSystem_Timeout = 3;
    int CallOutRoomSystem_Failed = 4;
}
