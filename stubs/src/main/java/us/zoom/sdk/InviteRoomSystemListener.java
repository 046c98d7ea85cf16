// Stand-in for the meeting engine the library wraps: room-system call-out and pairing results.
package us.zoom.sdk;

public interface InviteRoomSystemListener {
    void onCallOutRoomSystemStatusChanged(int status);
    void onParingRoomSystemResult(int result);
}
