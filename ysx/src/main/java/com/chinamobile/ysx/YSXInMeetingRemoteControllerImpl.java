/*
 * Adapts the Zoom SDK's in-meeting remote control to the YSX interfaces. Each query or command
 * fetches the SDK controller afresh from the ZoomSDK singleton's in-meeting service, forwards the
 * call, and converts the SDK result code through TranferEnumUtil. When no controller is available,
 * boolean queries answer false and commands return null instead of an error code. The class also
 * registers itself as the SDK's remote-control listener and relays the two SDK callbacks to one
 * stored YSX listener, so addListener must run before those callbacks arrive.
 */
package com.chinamobile.ysx;

import com.chinamobile.ysx.utils.TranferEnumUtil;

import us.zoom.sdk.InMeetingRemoteController;
import us.zoom.sdk.ZoomSDK;

public class YSXInMeetingRemoteControllerImpl implements YSXInMeetingRemoteController, InMeetingRemoteController.InMeetingRemoteControlListener {
    /**
     * Holds only one listener: a later addListener replaces the earlier one, and removeListener
     * clears it whatever argument is passed.
     */
    YSXInMeetingRemoteControlListener ysxInMeetingRemoteControlListener;

    /**
     * The controller is looked up on every call and never cached, so each method sees whatever
     * controller the SDK holds at that moment. It may return null, and every caller in this class
     * checks for that.
     */
    private InMeetingRemoteController getInMeetingRemoteController() {

        ZoomSDK zoomSDK = ZoomSDK.getInstance();
        return zoomSDK.getInMeetingService().getInMeetingRemoteController();

    }

    @Override
    public void addListener(YSXInMeetingRemoteControlListener listener) {
        // The field is set before the controller check, so the listener is stored even when no
        // controller exists yet. SDK registration then happens only if a controller is found.
        ysxInMeetingRemoteControlListener=listener;
        InMeetingRemoteController inMeetingRemoteController = getInMeetingRemoteController();

        if (inMeetingRemoteController != null) {

            // Registers this adapter rather than the YSX listener, so SDK events pass through the
            // relay methods at the end of the class.
            inMeetingRemoteController.addListener(this);
        }
    }

    @Override
    public void removeListener(YSXInMeetingRemoteControlListener listener) {
        ysxInMeetingRemoteControlListener=null;
        InMeetingRemoteController inMeetingRemoteController = getInMeetingRemoteController();

        if (inMeetingRemoteController != null) {

            inMeetingRemoteController.removeListener(this);
        }
    }

    @Override
    public boolean hasRemoteControlPrivilegeWithUserId(long userID) {
        InMeetingRemoteController inMeetingRemoteController = getInMeetingRemoteController();

        if (inMeetingRemoteController != null) {

            return inMeetingRemoteController.hasRemoteControlPrivilegeWithUserId(userID);
        }
        // False here also covers the case where no controller was found, which callers cannot tell
        // apart from a real lack of privilege.
        return false;
    }

    @Override
    public YSXMobileRTCSDKError startRemoteControl() {
        InMeetingRemoteController inMeetingRemoteController = getInMeetingRemoteController();

        if (inMeetingRemoteController != null) {

            return TranferEnumUtil.tranferMobileRTCSDKError(inMeetingRemoteController.startRemoteControl());
        }
        // Null rather than a YSX error value means no controller was found, so callers must check
        // for null before comparing result codes.
        return null;
    }

    @Override
    public boolean isRemoteController() {
        InMeetingRemoteController inMeetingRemoteController = getInMeetingRemoteController();

        if (inMeetingRemoteController != null) {

            return inMeetingRemoteController.isRemoteController();
        }
        return false;
    }

    @Override
    public YSXMobileRTCSDKError grabRemoteControl() {
        InMeetingRemoteController inMeetingRemoteController = getInMeetingRemoteController();

        if (inMeetingRemoteController != null) {

            return TranferEnumUtil.tranferMobileRTCSDKError(inMeetingRemoteController.grabRemoteControl());
        }
        return null;
    }

    @Override
    public YSXMobileRTCSDKError remoteControlSingleTap(float x, float y) {
        InMeetingRemoteController inMeetingRemoteController = getInMeetingRemoteController();

        if (inMeetingRemoteController != null) {

            return TranferEnumUtil.tranferMobileRTCSDKError(inMeetingRemoteController.remoteControlSingleTap(x, y));
        }
        return null;
    }

    @Override
    public YSXMobileRTCSDKError remoteControlDoubleTap(float x, float y) {
        InMeetingRemoteController inMeetingRemoteController = getInMeetingRemoteController();

        if (inMeetingRemoteController != null) {

            return TranferEnumUtil.tranferMobileRTCSDKError(inMeetingRemoteController.remoteControlDoubleTap(x, y));
        }
        return null;
    }

    @Override
    public YSXMobileRTCSDKError remoteControlLongPress(float x, float y) {
        InMeetingRemoteController inMeetingRemoteController = getInMeetingRemoteController();

        if (inMeetingRemoteController != null) {

            return TranferEnumUtil.tranferMobileRTCSDKError(inMeetingRemoteController.remoteControlLongPress(x, y));
        }
        return null;
    }

    @Override
    public YSXMobileRTCSDKError remoteControlDoubleScroll(float x, float y) {
        InMeetingRemoteController inMeetingRemoteController = getInMeetingRemoteController();

        if (inMeetingRemoteController != null) {

            return TranferEnumUtil.tranferMobileRTCSDKError(inMeetingRemoteController.remoteControlDoubleScroll(x, y));
        }
        return null;
    }

    @Override
    public YSXMobileRTCSDKError remoteControlSingleMove(float x, float y) {
        InMeetingRemoteController inMeetingRemoteController = getInMeetingRemoteController();

        if (inMeetingRemoteController != null) {

            return TranferEnumUtil.tranferMobileRTCSDKError(inMeetingRemoteController.remoteControlSingleMove(x, y));
        }
        return null;
    }

    @Override
    public YSXMobileRTCSDKError remoteControlCharInput(String str) {
        InMeetingRemoteController inMeetingRemoteController = getInMeetingRemoteController();

        if (inMeetingRemoteController != null) {

            return TranferEnumUtil.tranferMobileRTCSDKError(inMeetingRemoteController.remoteControlCharInput(str));
        }
        return null;
    }

    @Override
    public YSXMobileRTCSDKError remoteControlKeyInput(YSXMobileRTCRemoteControlInputType keyType) {
        InMeetingRemoteController inMeetingRemoteController = getInMeetingRemoteController();

        if (inMeetingRemoteController != null) {

            // The YSX key type is mapped to the SDK enum before sending, so only the two SDK key
            // values can ever reach the controller.
            return TranferEnumUtil.tranferMobileRTCSDKError(inMeetingRemoteController.remoteControlKeyInput(transferKeyType(keyType)));
        }
        return null;
    }

    // Anything other than Del is sent as Return.
    private InMeetingRemoteController.MobileRTCRemoteControlInputType transferKeyType(YSXMobileRTCRemoteControlInputType keyType){
        // A null keyType also fails this comparison and is therefore sent as Return.
        if(YSXMobileRTCRemoteControlInputType.MobileRTCRemoteControl_Del==keyType){
            return InMeetingRemoteController.MobileRTCRemoteControlInputType.MobileRTCRemoteControl_Del;
        }
        return InMeetingRemoteController.MobileRTCRemoteControlInputType.MobileRTCRemoteControl_Return;
    }

    @Override
    public void onUserGetRemoteControlPrivilege(long userId) {
        // The stored listener is used without a null check, so this relies on addListener having
        // stored a non-null listener before the SDK raises the event.
        ysxInMeetingRemoteControlListener.onUserGetRemoteControlPrivilege(userId);
    }

    @Override
    public void remoteControlStarted(long userId) {
        // Like the privilege callback, this forwards the SDK user id unchanged and needs a
        // listener to have been stored first.
        ysxInMeetingRemoteControlListener.remoteControlStarted(userId);

    }
}
