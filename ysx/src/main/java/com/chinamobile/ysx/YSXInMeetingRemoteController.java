/*
 * Declares remote control of a shared screen: listener registration, privilege queries, starting
 * or grabbing control, and input calls for taps, long press, scroll, move, text and two named
 * keys. Action calls return YSXMobileRTCSDKError and queries return booleans.
 */
package com.chinamobile.ysx;

import us.zoom.androidlib.util.IListener;

/**
 * Remote control of a shared screen, and the events fired when the privilege is given or control
 * starts.
 */
public interface YSXInMeetingRemoteController {
    public void addListener(YSXInMeetingRemoteControlListener listener);

    public void removeListener(YSXInMeetingRemoteControlListener listener);

    public boolean hasRemoteControlPrivilegeWithUserId(long userID);

    public YSXMobileRTCSDKError startRemoteControl();

    public boolean isRemoteController();

    public YSXMobileRTCSDKError grabRemoteControl();

    /**
     * x and y are floats; the interface fixes no unit or range for them, for this and the other
     * gesture calls.
     */
    public YSXMobileRTCSDKError remoteControlSingleTap(float x, float y);

    public YSXMobileRTCSDKError remoteControlDoubleTap(float x, float y);

    public YSXMobileRTCSDKError remoteControlLongPress(float x, float y);

    public YSXMobileRTCSDKError remoteControlDoubleScroll(float x, float y);

    public YSXMobileRTCSDKError remoteControlSingleMove(float x, float y);

    public YSXMobileRTCSDKError remoteControlCharInput(String str);

    public YSXMobileRTCSDKError remoteControlKeyInput(YSXMobileRTCRemoteControlInputType keyType);

    public interface YSXInMeetingRemoteControlListener extends IListener {
        public void onUserGetRemoteControlPrivilege(long userId);

        public void remoteControlStarted(long userId);
    }

    /**
     * Only two keys are declared; text goes through remoteControlCharInput instead.
     */
    public enum YSXMobileRTCRemoteControlInputType {
        MobileRTCRemoteControl_Del,
        MobileRTCRemoteControl_Return
    }
}
