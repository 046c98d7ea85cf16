/*
 * Adapts the SDK's in-meeting waiting-room controller to the YSX interface. Each public method
 * fetches the controller through ZoomSDK and delegates to it. Results are converted on the way
 * back: error enums go through TranferEnumUtil, and user info is copied into YSXInMeetingUserInfo.
 * When there is no controller, a method returns false or null instead. The object registers itself
 * as the SDK's waiting-room listener in addListener and relays join and leave events to the single
 * YSX listener kept in its field, so a listener has to be stored before the SDK raises those
 * events.
 */
package com.chinamobile.ysx;

import com.chinamobile.ysx.utils.TranferEnumUtil;

import java.util.List;

import us.zoom.sdk.InMeetingUserInfo;
import us.zoom.sdk.InMeetingWaitingRoomController;
import us.zoom.sdk.ZoomSDK;

public class YSXInMeetingWaitingRoomControllerImpl implements YSXInMeetingWaitingRoomController, InMeetingWaitingRoomController.InMeetingWaitingRoomListener {


	/**
	 * Fetched from ZoomSDK's in-meeting service on every call, with nothing cached, so each method
	 * below null-checks the result and falls back to false or null.
	 */
	private InMeetingWaitingRoomController getInMeetingWaitingRoomController()
	{
		ZoomSDK zoomSDK = ZoomSDK.getInstance();
		return zoomSDK.getInMeetingService().getInMeetingWaitingRoomController();
	}

	/**
	 * Holds one YSX listener at a time; each addListener or removeListener call overwrites it, and
	 * both SDK callbacks at the end forward to it.
	 */
	YSXInMeetingWaitingRoomListener ysxInMeetingWaitingRoomListener;
	@Override
	public void addListener(YSXInMeetingWaitingRoomListener listener)
	{
		ysxInMeetingWaitingRoomListener = listener;
		InMeetingWaitingRoomController inMeetingWaitingRoomController = getInMeetingWaitingRoomController();
		if(inMeetingWaitingRoomController != null)
		{
			// Registers this adapter, not the caller's listener, so SDK events pass through
			// onWatingRoomUserJoin and onWatingRoomUserLeft before reaching the YSX listener.
			inMeetingWaitingRoomController.addListener(this);
		}
	}

	@Override
	public void removeListener(YSXInMeetingWaitingRoomListener listener) {
		ysxInMeetingWaitingRoomListener = listener;

		InMeetingWaitingRoomController inMeetingWaitingRoomController = getInMeetingWaitingRoomController();
		if(inMeetingWaitingRoomController != null)
		{
			// Removes this adapter, the same object registered in addListener, from the SDK
			// controller.
			inMeetingWaitingRoomController.removeListener(this);
		}
	}

	@Override
	public boolean isSupportWaitingRoom() {
		InMeetingWaitingRoomController inMeetingWaitingRoomController = getInMeetingWaitingRoomController();
		if(inMeetingWaitingRoomController != null)
		{
			return inMeetingWaitingRoomController.isSupportWaitingRoom();
		}

		// Without a controller the feature is reported as unsupported; the two checks below fall
		// back the same way.
		return false;
	}

	@Override
	public boolean isSupportWaitingRoomUponEntryFeature() {
		InMeetingWaitingRoomController inMeetingWaitingRoomController = getInMeetingWaitingRoomController();
		if(inMeetingWaitingRoomController != null)
		{
			return inMeetingWaitingRoomController.isSupportWaitingRoomUponEntryFeature();
		}

		return false;
	}

	@Override
	public boolean isWaitingRoomOnEntryFlagOn() {
		InMeetingWaitingRoomController inMeetingWaitingRoomController = getInMeetingWaitingRoomController();
		if(inMeetingWaitingRoomController != null)
		{
			return inMeetingWaitingRoomController.isWaitingRoomOnEntryFlagOn();
		}

		return false;
	}

	@Override
	public YSXMobileRTCSDKError enableWaitingRoomOnEntry(boolean bEnable) {
		InMeetingWaitingRoomController inMeetingWaitingRoomController = getInMeetingWaitingRoomController();
		if(inMeetingWaitingRoomController != null)
		{
			// The SDK's error value is mapped to the YSX error type by TranferEnumUtil; without a
			// controller this returns null rather than an error value, so callers need a null
			// check.
			return TranferEnumUtil.tranferMobileRTCSDKError(inMeetingWaitingRoomController.enableWaitingRoomOnEntry(bEnable));
		}

		return null;
	}

	@Override
	public List<Long> getWaitingRoomUserLst() {
		InMeetingWaitingRoomController inMeetingWaitingRoomController = getInMeetingWaitingRoomController();
		if(inMeetingWaitingRoomController != null)
		{
			// The SDK's list of waiting user ids is passed through without being copied in this
			// method.
			return inMeetingWaitingRoomController.getWaitingRoomUserLst();
		}

		return null;
		}

	@Override
	public YSXInMeetingUserInfo getWaitingRoomUserInfoByID(long userId) {
		InMeetingWaitingRoomController inMeetingWaitingRoomController = getInMeetingWaitingRoomController();
		if(inMeetingWaitingRoomController != null)
		{
			// The SDK returns null for an unknown userId, and so does this method.
			return transferInMeetingUserInfo(inMeetingWaitingRoomController.getWaitingRoomUserInfoByID(userId));
		}

		return null;
	}

	@Override
	public YSXMobileRTCSDKError admitToMeeting(long userId) {
		InMeetingWaitingRoomController inMeetingWaitingRoomController = getInMeetingWaitingRoomController();
		if(inMeetingWaitingRoomController != null)
		{
			return TranferEnumUtil.tranferMobileRTCSDKError(inMeetingWaitingRoomController.admitToMeeting(userId));
		}

		return null;
	}

	@Override
	public YSXMobileRTCSDKError putInWaitingRoom(long uid) {
		InMeetingWaitingRoomController inMeetingWaitingRoomController = getInMeetingWaitingRoomController();
		if(inMeetingWaitingRoomController != null)
		{
			// Moves the given user into the waiting room; the result is mapped as in
			// admitToMeeting, and it is null when there is no controller.
			return TranferEnumUtil.tranferMobileRTCSDKError(inMeetingWaitingRoomController.putInWaitingRoom(uid));
		}

		return null;
	}

	/**
	 * Copies SDK user fields into a new YSX object; a null user gives null.
	 */
	private YSXInMeetingUserInfo transferInMeetingUserInfo(InMeetingUserInfo user)
	{
		if (user == null) {
			return null;
		}
		YSXInMeetingUserInfo ysxInMeetingUserInfo = new YSXInMeetingUserInfo();
		ysxInMeetingUserInfo.setUserId(user.getUserId());
		ysxInMeetingUserInfo.setUserName(user.getUserName());

		ysxInMeetingUserInfo.setEmail(user.getEmail());
		ysxInMeetingUserInfo.setHost(user.isHost());
		ysxInMeetingUserInfo.setCoHost(user.isCoHost());

		ysxInMeetingUserInfo.setInSilentMode(user.isInSilentMode());

		ysxInMeetingUserInfo.setRaisedHandState(user.isRaisedHand());

		ysxInMeetingUserInfo.setAvatarPath(user.getAvatarPath());

		// Video and audio status are copied field by field into the objects returned by the YSX
		// info's getters; if the SDK gives no status, those objects keep whatever values they
		// start with.
		InMeetingUserInfo.VideoStatus videoStatus = user.getVideoStatus();
		if(videoStatus != null)
		{
			ysxInMeetingUserInfo.getVideoStatus().setSending(videoStatus.isSending());
			ysxInMeetingUserInfo.getVideoStatus().setReceiving(videoStatus.isReceiving());
			ysxInMeetingUserInfo.getVideoStatus().setSource(videoStatus.isSource());
		}

		InMeetingUserInfo.AudioStatus audioStatus = user.getAudioStatus();
		if(audioStatus != null)
		{
			ysxInMeetingUserInfo.getAudioStatus().setMuted(audioStatus.isMuted());
			ysxInMeetingUserInfo.getAudioStatus().setTalking(audioStatus.isTalking());
			ysxInMeetingUserInfo.getAudioStatus().setAudioType(audioStatus.getAudioType());
		}

		return ysxInMeetingUserInfo;
	}

	public void onWatingRoomUserJoin(long userId) {
		// Relays the SDK event to the stored YSX listener with the same userId, unchanged.
		ysxInMeetingWaitingRoomListener.onWatingRoomUserJoin(userId);
	}

	public void onWatingRoomUserLeft(long userId) {
		ysxInMeetingWaitingRoomListener.onWatingRoomUserLeft(userId);
	}
}
