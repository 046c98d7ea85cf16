/*
 * Declares one callback per meeting event, grouped by topic: participants joining, leaving or
 * updating, host and co-host changes, video, audio and hand status, chat, and each step of
 * joining, from ready or waiting for the host through failure and leaving.
 */
package com.chinamobile.ysx;

import us.zoom.androidlib.util.IListener;
import us.zoom.sdk.InMeetingEventHandler;

/**
 * Events of the current meeting, as YSXInMeetingServiceImpl forwards them from the meeting engine.
 */
public interface YSXInMeetingServiceListener extends IListener {
    public void onMeetingUserJoin(long userId);

    public void onMeetingUserLeave(long userId);

    public void onMeetingUserUpdated(long userId);

    public void onMeetingHostChanged(long userId);

    public void onMeetingCoHostChanged(long userId);

    public void onSpotlightVideoChanged(boolean on);

    public void onUserVideoStatusChanged(long userId);

    /**
     * Microphone errors use the enum nested in YSXInMeetingAudioController.
     */
    public void onMicrophoneStatusError(YSXInMeetingAudioController.YSXMobileRTCMicrophoneError error);

    public void onUserAudioStatusChanged(long userId);

    public void onUserAudioTypeChanged(long userId);

    public void onMyAudioSourceTypeChanged(int type);

    public void onLowOrRaiseHandStatusChanged(long userId, boolean isRaiseHand);

    public void onMeetingSecureKeyNotification(byte[] key);

    public void onChatMessageReceived(YSXInMeetingChatMessage message);

    public void onMeetingReady();

    public void onMeetingNeedWaitHost();

    public void onMeetingReadyToJoin();

    /**
     * The two flags say which of password and display name is asked for; like the webinar and
     * close-other-meeting prompts, it passes the engine's InMeetingEventHandler along.
     */
    public void onMeetingNeedPasswordOrDisplayName(boolean needPassword, boolean needDisplayName, InMeetingEventHandler handler);

    public void onWebinarNeedRegister();

    public void onJoinWebinarNeedUserNameAndEmail(InMeetingEventHandler handler);

    public void onMeetingNeedColseOtherMeeting(InMeetingEventHandler handler);

    public void onMeetingFail(int errorCode, int internalErrorCode);

    public void onMeetingLeaveComplete(long result);
}
