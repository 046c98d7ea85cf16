/*
 * Receives int result codes from room-system call-out and pairing attempts.
 */
package com.chinamobile.ysx;

public interface YSXInviteRoomSystemListener {
	void onCallOutRoomSystemStatusChanged(int errorCode);
	void onParingRoomSystemResult(int errorCode);
}
