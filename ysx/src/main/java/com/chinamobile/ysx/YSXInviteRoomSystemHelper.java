/*
 * Declares the YSX room-system invite operations: reading H.323 details, sending pairing codes,
 * and listing or calling out to room devices.
 */
package com.chinamobile.ysx;

import java.util.List;

public interface YSXInviteRoomSystemHelper {
	public final static int ROOMDEVICE_H323 = 1;
	public final static int ROOMDEVICE_SIP = 2;

	void addEventListener(YSXInviteRoomSystemListener listener);
	void removeEventListener(YSXInviteRoomSystemListener listener);
	String[] getH323Address();
	String getH323Password();
	boolean sendMeetingPairingCode(long paringId, String paringInfo);
	boolean callOutRoomSystem(YSXRoomSystemDevice device);
	boolean cancelCallOutRoomSystem();
	List<YSXRoomSystemDevice> getRoomDevices();
}
