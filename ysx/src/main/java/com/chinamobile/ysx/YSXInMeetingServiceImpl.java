/*
 * Adapts the Zoom SDK's in-meeting service to the YSXInMeetingService interface and relays the
 * SDK's meeting events to one ysx listener. Every query or command looks up the SDK service again
 * through getInMeetingService, and when that lookup yields null it returns a fallback value (null,
 * false or 0) instead of throwing. Results that cross the boundary are converted: SDK error enums
 * go through TranferEnumUtil, user info and chat messages are copied into new ysx objects, and
 * microphone errors are mapped by a private helper. addListener must be called before any events
 * reach the ysx side, because it both stores the listener and registers this object with the SDK.
 * The audio and video controllers are created on first request and cached in fields.
 */
package com.chinamobile.ysx;

import com.chinamobile.ysx.utils.TranferEnumUtil;

import java.util.ArrayList;

import us.zoom.sdk.EnumComponentType;
import us.zoom.sdk.InMeetingAudioController;
import us.zoom.sdk.InMeetingChatMessage;
import us.zoom.sdk.InMeetingEventHandler;
import us.zoom.sdk.InMeetingService;
import us.zoom.sdk.InMeetingServiceListener;
import us.zoom.sdk.InMeetingUserInfo;
import us.zoom.sdk.InMeetingUserList;
import us.zoom.sdk.ZoomSDK;

public class YSXInMeetingServiceImpl implements YSXInMeetingService, InMeetingServiceListener {
    /**
     * Created on first use by getInMeetingAudioController and then reused for the life of this
     * object; the video controller field is handled the same way by its getter.
     */
    private YSXInMeetingAudioController mInMeetingAudioController;
    private YSXInMeetingVideoController mInMeetingVideoController;
    private YSXInMeetingShareController mInMeetingShareController;
    private YSXInMeetingChatController mInMeetingChatController;
    private YSXInMeetingCloudRecordController mInMeetingCloudRecordController;
    private YSXInMeetingAnnotationController mInMeetingAnnotationController;
    private YSXInMeetingQAController mInMeetingQAController;
    private YSXInMeetingWaitingRoomController mInMeetingWaitingRoomController;
    private YSXInMeetingRemoteController mInMeetingRemoteController;
    private YSXInMeetingLiveStreamController mInMeetingLiveStreamController;
    /**
     * Single listener slot, not a list: each addListener call overwrites the previous value, and
     * every SDK callback below reads this field at the moment the event arrives.
     */
    YSXInMeetingServiceListener ysxInMeetingServiceListener;

    public YSXInMeetingServiceImpl() {
    }

    /**
     * Looked up on every call instead of being cached, so each method sees the SDK's current
     * service; the result may be null, and every caller checks for that before using it.
     */
    private InMeetingService getInMeetingService() {
        ZoomSDK zoomSDK = ZoomSDK.getInstance();
        return zoomSDK.getInMeetingService();
    }


    @Override
    public void addListener(YSXInMeetingServiceListener listener) {
        ysxInMeetingServiceListener = listener;
        InMeetingService inMeetingService = getInMeetingService();
        if (inMeetingService != null) {
            inMeetingService.addListener(this);
        }
    }

    @Override
    public void removeListener(YSXInMeetingServiceListener listener) {
        ysxInMeetingServiceListener = null;
        InMeetingService inMeetingService = getInMeetingService();
        if (inMeetingService != null) {
            inMeetingService.removeListener(this);
        }
    }

    @Override
    public boolean isMeetingLocked() {
        InMeetingService inMeetingService = getInMeetingService();
        if (inMeetingService != null) {
            return inMeetingService.isMeetingLocked();
        }
        return false;
    }

    @Override
    public YSXMobileRTCSDKError changeName(String inputName, long userId) {
        InMeetingService inMeetingService = getInMeetingService();
        if (inMeetingService != null) {
            return TranferEnumUtil.tranferMobileRTCSDKError(inMeetingService.changeName(inputName, userId));
        }
        return null;
    }

    @Override
    public YSXInMeetingUserList getInMeetingUserList() {
        InMeetingService inMeetingService = getInMeetingService();
        if (inMeetingService != null) {
            InMeetingUserList inMeetingUserList = inMeetingService.getInMeetingUserList();
            ArrayList<YSXInMeetingUserInfo> userList = new ArrayList<YSXInMeetingUserInfo>();
            if (inMeetingUserList != null) {
                int count = inMeetingUserList.getUserCount();
                InMeetingUserInfo inMeetingUserInfo = null;
                for (int i = 0; i < count; i++) {
                    inMeetingUserInfo = inMeetingUserList.getUserInfoByIndex(i);
                    if(inMeetingUserInfo != null){
                        userList.add(transferInMeetingUserInfo(inMeetingUserInfo));
                    }
                }
            }
            return new YSXInMeetingUserListImpl(userList);
        }
        return null;
    }

    @Override
    public long getMyUserID() {
        InMeetingService inMeetingService = getInMeetingService();
        if (inMeetingService != null) {
            return inMeetingService.getMyUserID();
        }
        return 0;
    }

    @Override
    public YSXInMeetingUserInfo getMyUserInfo() {
        InMeetingService inMeetingService = getInMeetingService();
        if (inMeetingService != null) {
            InMeetingUserInfo inMeetingUserInfo = inMeetingService.getMyUserInfo();
            return transferInMeetingUserInfo(inMeetingUserInfo);
        }
        return null;
    }

    @Override
    public YSXInMeetingUserInfo getUserInfoById(long userId) {
        InMeetingService inMeetingService = getInMeetingService();
        if (inMeetingService != null) {
            InMeetingUserInfo inMeetingUserInfo = inMeetingService.getUserInfoById(userId);
            return transferInMeetingUserInfo(inMeetingUserInfo);
        }
        return null;
    }

    @Override
    public YSXMobileRTCSDKError makeHost(long userId) {
        InMeetingService inMeetingService = getInMeetingService();
        if (inMeetingService != null) {
            return TranferEnumUtil.tranferMobileRTCSDKError(inMeetingService.makeHost(userId));
        }
        return null;
    }

    @Override
    public YSXMobileRTCSDKError removeUser(long userId) {
        InMeetingService inMeetingService = getInMeetingService();
        if (inMeetingService != null) {
            return TranferEnumUtil.tranferMobileRTCSDKError(inMeetingService.removeUser(userId));
        }
        return null;
    }

    @Override
    public YSXMobileRTCSDKError setPlayChimeOnOff(boolean on) {
        InMeetingService inMeetingService = getInMeetingService();
        if (inMeetingService != null) {
            return TranferEnumUtil.tranferMobileRTCSDKError(inMeetingService.setPlayChimeOnOff(on));
        }
        return null;
    }

    @Override
    public boolean isPlayChimeOn() {
        InMeetingService inMeetingService = getInMeetingService();
        if (inMeetingService != null) {
            return inMeetingService.isPlayChimeOn();
        }
        return false;
    }

    @Override
    public long activeShareUserID() {
        InMeetingService inMeetingService = getInMeetingService();
        if (inMeetingService != null) {
            return inMeetingService.activeShareUserID();
        }
        return 0;
    }

    @Override
    public boolean isSameUser(long user1, long user2) {
        InMeetingService inMeetingService = getInMeetingService();
        if (inMeetingService != null) {
            return inMeetingService.isSameUser(user1, user2);
        }
        return false;
    }

    @Override
    public boolean isHostUser(long userId) {
        InMeetingService inMeetingService = getInMeetingService();
        if (inMeetingService != null) {
            return inMeetingService.isHostUser(userId);
        }
        return false;
    }

    @Override
    public boolean isMyself(long userId) {
        InMeetingService inMeetingService = getInMeetingService();
        if (inMeetingService != null) {
            return inMeetingService.isMyself(userId);
        }
        return false;
    }

    @Override
    public YSXMobileRTCSDKError raiseMyHand() {
        InMeetingService inMeetingService = getInMeetingService();
        if (inMeetingService != null) {
            return TranferEnumUtil.tranferMobileRTCSDKError(inMeetingService.raiseMyHand());
        }
        return null;
    }

    @Override
    public YSXMobileRTCSDKError lowerHand(long userId) {
        InMeetingService inMeetingService = getInMeetingService();
        if (inMeetingService != null) {
            return TranferEnumUtil.tranferMobileRTCSDKError(inMeetingService.lowerHand(userId));
        }
        return null;
    }

    @Override
    public void leaveCurrentMeeting(boolean endIfPossible) {
        InMeetingService inMeetingService = getInMeetingService();
        if (inMeetingService != null) {
            inMeetingService.leaveCurrentMeeting(endIfPossible);
        }
    }

    @Override
    public String getCurrentMeetingTopic() {
        InMeetingService inMeetingService = getInMeetingService();
        if (inMeetingService != null) {
            return inMeetingService.getCurrentMeetingTopic();
        }
        return null;
    }

    /**
     * Builds a new snapshot on each call, so later changes in the SDK's user object are not
     * reflected in a returned instance; callers must fetch again to see updated state.
     */
    private YSXInMeetingUserInfo transferInMeetingUserInfo(InMeetingUserInfo inMeetingUserInfo) {
        if (inMeetingUserInfo == null) {
            return null;
        }
        YSXInMeetingUserInfo userInfo = new YSXInMeetingUserInfo();
        userInfo.setUserId(inMeetingUserInfo.getUserId());
        userInfo.setUserName(inMeetingUserInfo.getUserName());
        userInfo.setEmail(inMeetingUserInfo.getEmail());
        userInfo.setHost(inMeetingUserInfo.isHost());
        userInfo.setCoHost(inMeetingUserInfo.isCoHost());
        userInfo.setInSilentMode(inMeetingUserInfo.isInSilentMode());
        userInfo.setRaisedHandState(inMeetingUserInfo.isRaisedHand());
        userInfo.setAvatarPath(inMeetingUserInfo.getAvatarPath());
        // account id is the part of the email before "@"
        String email = inMeetingUserInfo.getEmail();
        // indexOf finds the first "@", so "x@y" gives "x", "a@b@c" gives "a", and "@y" gives an
        // empty string. An email that is null or has no "@" leaves the account id unset (null).
        int atIndex = email == null ? -1 : email.indexOf("@");
        if (atIndex >= 0) {
            userInfo.setAccountId(email.substring(0, atIndex));
        }
        // The nested status objects are the ones preallocated by YSXInMeetingUserInfo and are
        // filled in place. When the SDK reports no status, they keep their defaults of false and
        // 0, and an audio type of 0 equals Audio_Type_VoIP.
        InMeetingUserInfo.VideoStatus videoStatus = inMeetingUserInfo.getVideoStatus();
        if (videoStatus != null) {
            userInfo.getVideoStatus().setSending(videoStatus.isSending());
            userInfo.getVideoStatus().setReceiving(videoStatus.isReceiving());
            userInfo.getVideoStatus().setSource(videoStatus.isSource());
        }
        InMeetingUserInfo.AudioStatus audioStatus = inMeetingUserInfo.getAudioStatus();
        if (audioStatus != null) {
            userInfo.getAudioStatus().setMuted(audioStatus.isMuted());
            userInfo.getAudioStatus().setTalking(audioStatus.isTalking());
            userInfo.getAudioStatus().setAudioType(audioStatus.getAudioType());
        }
        return userInfo;
    }

    @Override
    public boolean isMeetingHost() {
        InMeetingService inMeetingService = getInMeetingService();
        if (inMeetingService != null) {
            return inMeetingService.isMeetingHost();
        }
        return false;
    }

    @Override
    public String getCurrentMeetingID() {
        InMeetingService inMeetingService = getInMeetingService();
        if (inMeetingService != null) {
            return inMeetingService.getCurrentMeetingID();
        }
        return null;
    }

    @Override
    public long getCurrentMeetingNumber() {
        InMeetingService inMeetingService = getInMeetingService();
        if (inMeetingService != null) {
            return inMeetingService.getCurrentMeetingNumber();
        }
        return 0;
    }

    @Override
    public String getCurrentMeetingUrl() {
        InMeetingService inMeetingService = getInMeetingService();
        if (inMeetingService != null) {
            return inMeetingService.getCurrentMeetingUrl();
        }
        return null;
    }

    @Override
    public String getCurrentMeetingInviteEmailSubject() {
        InMeetingService inMeetingService = getInMeetingService();
        if (inMeetingService != null) {
            return inMeetingService.getCurrentMeetingInviteEmailSubject();
        }
        return null;
    }

    @Override
    public String getCurrentMeetingInviteEmailContent() {
        InMeetingService inMeetingService = getInMeetingService();
        if (inMeetingService != null) {
            return inMeetingService.getCurrentMeetingInviteEmailContent();
        }
        return null;
    }

    /**
     * Lazily created on the first call; every later call returns the same instance, regardless of
     * whether a meeting or an SDK service exists.
     */
    @Override
    public YSXInMeetingAudioController getInMeetingAudioController() {
        if (mInMeetingAudioController == null) {
            mInMeetingAudioController = new YSXInMeetingAudioControllerImpl();
        }
        return mInMeetingAudioController;
    }

    @Override
    public YSXInMeetingVideoController getInMeetingVideoController() {
        if (mInMeetingVideoController == null) {
            mInMeetingVideoController = new YSXInMeetingVideoControllerImpl();
        }
        return mInMeetingVideoController;
    }

    @Override
    public boolean isMeetingConnected() {
        InMeetingService inMeetingService = getInMeetingService();
        if (inMeetingService != null) {
            return inMeetingService.isMeetingConnected();
        }
        return false;
    }

    @Override
    public YSXMobileRTCSDKError lockMeeting(boolean bLock) {
        InMeetingService inMeetingService = getInMeetingService();
        if (inMeetingService != null) {
            return TranferEnumUtil.tranferMobileRTCSDKError(inMeetingService.lockMeeting(bLock));
        }
        return null;
    }

    @Override
    public int getInMeetingUserCount() {
        InMeetingService inMeetingService = getInMeetingService();
        if (inMeetingService != null) {
            return inMeetingService.getInMeetingUserCount();
        }
        return 0;
    }

    @Override
    public void onMeetingUserJoin(long userId) {
        if (ysxInMeetingServiceListener != null) {
            ysxInMeetingServiceListener.onMeetingUserJoin(userId);
        }
    }

    @Override
    public void onMeetingUserLeave(long userId) {
        if (ysxInMeetingServiceListener != null) {
            ysxInMeetingServiceListener.onMeetingUserLeave(userId);
        }
    }

    @Override
    public void onMeetingUserUpdated(long userId) {
        if (ysxInMeetingServiceListener != null) {
            ysxInMeetingServiceListener.onMeetingUserUpdated(userId);
        }
    }

    @Override
    public void onMeetingHostChanged(long userId) {
        if (ysxInMeetingServiceListener != null) {
            ysxInMeetingServiceListener.onMeetingHostChanged(userId);
        }
    }

    @Override
    public void onMeetingCoHostChanged(long userId) {
        if (ysxInMeetingServiceListener != null) {
            ysxInMeetingServiceListener.onMeetingCoHostChanged(userId);
        }
    }

    @Override
    public void onSpotlightVideoChanged(boolean on) {
        if (ysxInMeetingServiceListener != null) {
            ysxInMeetingServiceListener.onSpotlightVideoChanged(on);
        }
    }

    @Override
    public void onUserVideoStatusChanged(long userId) {
        if (ysxInMeetingServiceListener != null) {
            ysxInMeetingServiceListener.onUserVideoStatusChanged(userId);
        }
    }

    @Override
    public void onMicrophoneStatusError(InMeetingAudioController.MobileRTCMicrophoneError mobileRTCMicrophoneError) {
        if (ysxInMeetingServiceListener != null) {
            ysxInMeetingServiceListener.onMicrophoneStatusError(transferMobileRTCMicrophoneError(mobileRTCMicrophoneError));
        }
    }

    @Override
    public void onUserAudioStatusChanged(long userId) {
        if (ysxInMeetingServiceListener != null) {
            ysxInMeetingServiceListener.onUserAudioStatusChanged(userId);
        }
    }

    @Override
    public void onUserAudioTypeChanged(long userId) {
        if (ysxInMeetingServiceListener != null) {
            ysxInMeetingServiceListener.onUserAudioTypeChanged(userId);
        }
    }

    @Override
    public void onMyAudioSourceTypeChanged(int type) {
        if (ysxInMeetingServiceListener != null) {
            ysxInMeetingServiceListener.onMyAudioSourceTypeChanged(type);
        }
    }

    @Override
    public void onLowOrRaiseHandStatusChanged(long userId, boolean isRaiseHand) {
        if (ysxInMeetingServiceListener != null) {
            ysxInMeetingServiceListener.onLowOrRaiseHandStatusChanged(userId, isRaiseHand);
        }
    }

    @Override
    public void onMeetingSecureKeyNotification(byte[] bytes) {
        if (ysxInMeetingServiceListener != null) {
            ysxInMeetingServiceListener.onMeetingSecureKeyNotification(bytes);
        }
    }

    @Override
    public void onChatMessageReceived(InMeetingChatMessage inMeetingChatMessage) {
        if (ysxInMeetingServiceListener != null) {
            ysxInMeetingServiceListener.onChatMessageReceived(transferInMeetingChatMessage(inMeetingChatMessage));
        }
    }

    @Override
    public void onMeetingReady() {
        if (ysxInMeetingServiceListener != null) {
            ysxInMeetingServiceListener.onMeetingReady();
        }
    }

    @Override
    public void onMeetingNeedWaitHost() {
        if (ysxInMeetingServiceListener != null) {
            ysxInMeetingServiceListener.onMeetingNeedWaitHost();
        }
    }

    @Override
    public void onMeetingReadyToJoin() {
        if (ysxInMeetingServiceListener != null) {
            ysxInMeetingServiceListener.onMeetingReadyToJoin();
        }
    }

    @Override
    public void onMeetingNeedPasswordOrDisplayName(boolean needPassword, boolean needDisplayName, InMeetingEventHandler inMeetingEventHandler) {
        if (ysxInMeetingServiceListener != null) {
            ysxInMeetingServiceListener.onMeetingNeedPasswordOrDisplayName(needPassword, needDisplayName, inMeetingEventHandler);
        }
    }

    @Override
    public void onWebinarNeedRegister() {
        if (ysxInMeetingServiceListener != null) {
            ysxInMeetingServiceListener.onWebinarNeedRegister();
        }
    }

    @Override
    public void onJoinWebinarNeedUserNameAndEmail(InMeetingEventHandler inMeetingEventHandler) {
        if (ysxInMeetingServiceListener != null) {
            ysxInMeetingServiceListener.onJoinWebinarNeedUserNameAndEmail(inMeetingEventHandler);
        }
    }

    @Override
    public void onMeetingNeedColseOtherMeeting(InMeetingEventHandler inMeetingEventHandler) {
        if (ysxInMeetingServiceListener != null) {
            ysxInMeetingServiceListener.onMeetingNeedColseOtherMeeting(inMeetingEventHandler);
        }
    }

    @Override
    public void onMeetingFail(int errorCode, int internalErrorCode) {
        if (ysxInMeetingServiceListener != null) {
            ysxInMeetingServiceListener.onMeetingFail(errorCode, internalErrorCode);
        }
    }

    @Override
    public void onMeetingLeaveComplete(long result) {
        if (ysxInMeetingServiceListener != null) {
            ysxInMeetingServiceListener.onMeetingLeaveComplete(result);
        }
    }


    /**
     * Copies each field of the SDK message into a new ysx object; the message content and both the
     * sender and receiver identities are carried over along with the id and time.
     */
    private YSXInMeetingChatMessage transferInMeetingChatMessage(InMeetingChatMessage inMeetingChatMessage) {
        YSXInMeetingChatMessage chatMessage = new YSXInMeetingChatMessage();
        chatMessage.setContent(inMeetingChatMessage.getContent());
        chatMessage.setMsgId(inMeetingChatMessage.getMsgId());
        chatMessage.setReceiverDisplayName(inMeetingChatMessage.getReceiverDisplayName());
        chatMessage.setReceiverUserId(inMeetingChatMessage.getReceiverUserId());
        chatMessage.setSenderDisplayName(inMeetingChatMessage.getSenderDisplayName());
        chatMessage.setSenderUserId(inMeetingChatMessage.getSenderUserId());
        chatMessage.setTime(inMeetingChatMessage.getTime());
        return chatMessage;
    }


    /**
     * Only MicMuted and FeedbackDetected map to the ysx value with the same name. Every other
     * input, including null, falls through to MicUnavailable, because a null input makes both
     * equality checks false.
     */
    private YSXInMeetingAudioController.YSXMobileRTCMicrophoneError transferMobileRTCMicrophoneError(InMeetingAudioController.MobileRTCMicrophoneError mobileRTCMicrophoneError) {
        if (InMeetingAudioController.MobileRTCMicrophoneError.MobileRTCMicrophoneError_MicMuted == mobileRTCMicrophoneError) {
            return YSXInMeetingAudioController.YSXMobileRTCMicrophoneError.MobileRTCMicrophoneError_MicMuted;
        } else if (InMeetingAudioController.MobileRTCMicrophoneError.MobileRTCMicrophoneError_FeedbackDetected == mobileRTCMicrophoneError) {
            return YSXInMeetingAudioController.YSXMobileRTCMicrophoneError.MobileRTCMicrophoneError_FeedbackDetected;
        } else {
            return YSXInMeetingAudioController.YSXMobileRTCMicrophoneError.MobileRTCMicrophoneError_MicUnavailable;
        }
    }

    /**
     * Maps five ysx component types to their SDK values by name. Any other value, including null,
     * becomes EnumComponentType_AS, because the final else branch catches everything the earlier
     * checks miss.
     */
    private EnumComponentType transferYSXEnumComponentType(YSXEnumComponentType ysxEnumComponentType) {
        if (YSXEnumComponentType.EnumComponentType_Def == ysxEnumComponentType) {
            return EnumComponentType.EnumComponentType_Def;
        } else if (YSXEnumComponentType.EnumComponentType_Chat == ysxEnumComponentType) {
            return EnumComponentType.EnumComponentType_Chat;
        } else if (YSXEnumComponentType.EnumComponentType_FT == ysxEnumComponentType) {
            return EnumComponentType.EnumComponentType_FT;
        } else if (YSXEnumComponentType.EnumComponentType_AUDIO == ysxEnumComponentType) {
            return EnumComponentType.EnumComponentType_AUDIO;
        } else if (YSXEnumComponentType.EnumComponentType_VIDEO == ysxEnumComponentType) {
            return EnumComponentType.EnumComponentType_VIDEO;
        } else {
            return EnumComponentType.EnumComponentType_AS;
        }
    }
}
