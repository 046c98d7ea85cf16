/*
 * Adapts the SDK's room-system invite helper to the YSX interface. Every public method reaches the
 * helper through getMeetingService, which yields null until ZoomSDK reports it is initialized.
 * Each method then delegates, returning false or null when there is no helper. Room devices are
 * converted field by field in both directions between YSXRoomSystemDevice and the SDK's
 * RoomSystemDevice. The object registers itself as the SDK listener in addEventListener and
 * forwards the two int result callbacks, unchanged, to the one YSX listener held in its field.
 */
package com.chinamobile.ysx;

import java.util.ArrayList;
import java.util.List;

import us.zoom.sdk.InviteRoomSystemHelper;
import us.zoom.sdk.InviteRoomSystemListener;
import us.zoom.sdk.MeetingService;
import us.zoom.sdk.RoomSystemDevice;
import us.zoom.sdk.ZoomSDK;

public class YSXInviteRoomSystemHelperImpl implements YSXInviteRoomSystemHelper, InviteRoomSystemListener {

	/**
	 * Checks isInitialized first, so the helper lookup below only asks an initialized SDK for its
	 * meeting service.
	 */
	private MeetingService getMeetingService() {
		ZoomSDK zoomSDK = ZoomSDK.getInstance();
		MeetingService meetingService = null;
		if (zoomSDK.isInitialized()) {
			meetingService = zoomSDK.getMeetingService();
		}

		return meetingService;
	}

	private InviteRoomSystemHelper getInviteRoomSystemHelper() {
		MeetingService meetingService = getMeetingService();
		// No meeting service before the SDK is initialized
		if (meetingService == null) {
			return null;
		}

		return meetingService.getInviteRoomSystemHelper();
	}

	/**
	 * A single YSX listener; each addEventListener or removeEventListener call overwrites it, and
	 * both callbacks forward to it.
	 */
	YSXInviteRoomSystemListener ysxInviteRoomSystemListener;

	@Override
	public void addEventListener(YSXInviteRoomSystemListener listener) {
		this.ysxInviteRoomSystemListener = listener;
		InviteRoomSystemHelper inviteRoomSystemHelper = getInviteRoomSystemHelper();
		if (inviteRoomSystemHelper != null) {
			// The adapter itself is registered, so SDK events reach the YSX listener through
			// onCallOutRoomSystemStatusChanged and onParingRoomSystemResult.
			inviteRoomSystemHelper.addEventListener(this);
		}
	}

	@Override
	public void removeEventListener(YSXInviteRoomSystemListener listener) {
		this.ysxInviteRoomSystemListener = listener;
		InviteRoomSystemHelper inviteRoomSystemHelper = getInviteRoomSystemHelper();
		if (inviteRoomSystemHelper != null) {
			inviteRoomSystemHelper.removeEventListener(this);
		}
	}

	@Override
	public String[] getH323Address() {
		InviteRoomSystemHelper inviteRoomSystemHelper = getInviteRoomSystemHelper();
		if (inviteRoomSystemHelper != null) {
			return inviteRoomSystemHelper.getH323Address();
		}

		return null;
	}

	@Override
	public String getH323Password() {
		InviteRoomSystemHelper inviteRoomSystemHelper = getInviteRoomSystemHelper();
		if (inviteRoomSystemHelper != null) {
			return inviteRoomSystemHelper.getH323Password();
		}

		return null;
	}

	@Override
	public boolean sendMeetingPairingCode(long paringId, String paringInfo) {
		InviteRoomSystemHelper inviteRoomSystemHelper = getInviteRoomSystemHelper();
		if (inviteRoomSystemHelper != null) {
			return inviteRoomSystemHelper.sendMeetingPairingCode(paringId, paringInfo);
		}

		return false;
	}

	@Override
	public boolean callOutRoomSystem(YSXRoomSystemDevice ysxRoomSystemDevice) {
		InviteRoomSystemHelper inviteRoomSystemHelper = getInviteRoomSystemHelper();
		if (inviteRoomSystemHelper != null) {
			// Builds a fresh SDK device from the five YSX fields. The argument is read only when a
			// helper exists, so with no helper a null device simply yields false.
			RoomSystemDevice device = new RoomSystemDevice();
			device.setDeviceType(ysxRoomSystemDevice.getDeviceType());
			device.setIp(ysxRoomSystemDevice.getIp());
			device.setE164num(ysxRoomSystemDevice.getE164num());
			device.setName(ysxRoomSystemDevice.getName());
			device.setEncrypt(ysxRoomSystemDevice.getEncrypt());

			return inviteRoomSystemHelper.callOutRoomSystem(device);
		}

		return false;
	}

	@Override
	public boolean cancelCallOutRoomSystem() {
		InviteRoomSystemHelper inviteRoomSystemHelper = getInviteRoomSystemHelper();
		if (inviteRoomSystemHelper != null) {
			return inviteRoomSystemHelper.cancelCallOutRoomSystem();
		}

		return false;
	}

	@Override
	public List<YSXRoomSystemDevice> getRoomDevices() {
		InviteRoomSystemHelper inviteRoomSystemHelper = getInviteRoomSystemHelper();
		if (inviteRoomSystemHelper != null) {
			// A null list from the SDK stays null; otherwise each device becomes a new YSX object.
			return transferRoomSystemDeviceList(inviteRoomSystemHelper.getRoomDevices());
		}
		return null;
	}

	public void onCallOutRoomSystemStatusChanged(int errorCode) {
		// The SDK's int code is passed through untouched and is not mapped to any YSX constant.
		ysxInviteRoomSystemListener.onCallOutRoomSystemStatusChanged(errorCode);
	}

	public void onParingRoomSystemResult(int errorCode) {
		ysxInviteRoomSystemListener.onParingRoomSystemResult(errorCode);
	}

	/**
	 * Each call fills a new list, so a list returned earlier stays as it was.
	 */
	List<YSXRoomSystemDevice> roomSystemDeviceList;
	private List<YSXRoomSystemDevice> transferRoomSystemDeviceList(List<RoomSystemDevice> list){
		if (list == null) {
			return null;
		}

		roomSystemDeviceList = new ArrayList<YSXRoomSystemDevice>();

		for (RoomSystemDevice roomSystemDevice : list) {
			// Passes name, ip, e164num, device type and encrypt flag to the YSX constructor in
			// that order, giving one YSX device per SDK device in the same list order.
			roomSystemDeviceList.add(new YSXRoomSystemDevice(roomSystemDevice.getName(), roomSystemDevice.getIp(), roomSystemDevice.getE164num(), roomSystemDevice.getDeviceType(), roomSystemDevice.getEncrypt()));
		}

		return roomSystemDeviceList;
	}
}
