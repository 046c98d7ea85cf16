/*
 * Adapts the Zoom SDK's in-meeting share controller to the YSXInMeetingShareController interface.
 * Each method fetches the controller again from the ZoomSDK singleton, calls the SDK method of the
 * same name, and converts any SDK error result through TranferEnumUtil. When no controller is
 * returned, error-returning methods give null and boolean queries give false. The class also
 * registers itself as the SDK's share listener and passes the two share callbacks on to the single
 * YSX listener kept in a field, so addListener must run before the SDK raises any share event.
 */
package com.chinamobile.ysx;

import android.content.Intent;

import com.chinamobile.ysx.utils.TranferEnumUtil;

import us.zoom.sdk.InMeetingShareController;
import us.zoom.sdk.ZoomSDK;

public class YSXInMeetingShareControllerImpl implements  YSXInMeetingShareController, InMeetingShareController.InMeetingShareListener {

    /**
     * The controller is looked up on every call, so each operation uses whatever controller the
     * current in-meeting service exposes. Only the returned controller is null-checked; the
     * in-meeting service from ZoomSDK is dereferenced directly.
     */
    private InMeetingShareController getInMeetingShareController(){
        ZoomSDK zoomSDK = ZoomSDK.getInstance();
        return zoomSDK.getInMeetingService().getInMeetingShareController();
    }


    @Override
    public void addListener(YSXInMeetingShareController.YSXInMeetingShareListener listener) {
        // Only one YSX listener is kept, and a later call replaces the earlier one. The listener
        // is stored even when no SDK controller exists, but in that case this object is not
        // registered with the SDK and no callbacks arrive.
        ysxInMeetingShareListener = listener;
        InMeetingShareController inMeetingShareController = getInMeetingShareController();
        if(inMeetingShareController != null){
            inMeetingShareController.addListener(this);
        }
    }

    @Override
    public void removeListener(YSXInMeetingShareController.YSXInMeetingShareListener listener) {
        // The passed listener is written into the same single field before this object is
        // unregistered from the SDK. After removal, the field holds whatever was passed here.
        ysxInMeetingShareListener = listener;
        InMeetingShareController inMeetingShareController = getInMeetingShareController();
        if(inMeetingShareController != null){
            inMeetingShareController.removeListener(this);
        }
    }

    @Override
    public YSXMobileRTCSDKError startShareScreenSession(Intent data) {
        InMeetingShareController inMeetingShareController = getInMeetingShareController();
        if(inMeetingShareController != null){
            return TranferEnumUtil.tranferMobileRTCSDKError(inMeetingShareController.startShareScreenSession(data));
        }
        // Null here means no share controller was available, which is distinct from any converted
        // SDK error value.
        return null;
    }

    @Override
    public YSXMobileRTCSDKError startShareScreenContent() {
        InMeetingShareController inMeetingShareController = getInMeetingShareController();
        if(inMeetingShareController != null){
            return TranferEnumUtil.tranferMobileRTCSDKError(inMeetingShareController.startShareScreenContent());
        }
        return null;
    }

    @Override
    public YSXMobileRTCSDKError stopShareScreen() {
        InMeetingShareController inMeetingShareController = getInMeetingShareController();
        if(inMeetingShareController != null){
            return TranferEnumUtil.tranferMobileRTCSDKError(inMeetingShareController.stopShareScreen());
        }
        return null;
    }

    @Override
    public YSXMobileRTCSDKError startShareViewSession() {
        InMeetingShareController inMeetingShareController = getInMeetingShareController();
        if(inMeetingShareController != null){
            return TranferEnumUtil.tranferMobileRTCSDKError(inMeetingShareController.startShareViewSession());
        }
        return null;
    }

    @Override
    public YSXMobileRTCSDKError startShareViewContent(YSXMobileRTCShareView shareView) {
        InMeetingShareController inMeetingShareController = getInMeetingShareController();
        if(inMeetingShareController != null){
            return TranferEnumUtil.tranferMobileRTCSDKError(inMeetingShareController.startShareViewContent(shareView));
        }
        return null;
    }

    @Override
    public YSXMobileRTCSDKError stopShareView() {
        InMeetingShareController inMeetingShareController = getInMeetingShareController();
        if(inMeetingShareController != null){
            return TranferEnumUtil.tranferMobileRTCSDKError(inMeetingShareController.stopShareView());
        }
        return null;
    }

    @Override
    public boolean isShareLocked() {
        InMeetingShareController inMeetingShareController = getInMeetingShareController();
        if(inMeetingShareController != null){
            return inMeetingShareController.isShareLocked();
        }
        // False is returned both when sharing is unlocked and when no controller exists, so
        // callers cannot tell the two apart from this result.
        return false;
    }

    @Override
    public YSXMobileRTCSDKError lockShare(boolean isLock) {
        InMeetingShareController inMeetingShareController = getInMeetingShareController();
        if(inMeetingShareController != null){
            return TranferEnumUtil.tranferMobileRTCSDKError(inMeetingShareController.lockShare(isLock));
        }
        return null;
    }

    @Override
    public boolean isSharingOut() {
        InMeetingShareController inMeetingShareController = getInMeetingShareController();
        if(inMeetingShareController != null){
            return inMeetingShareController.isSharingOut();
        }
        return false;
    }

    @Override
    public boolean isSharingScreen() {
        InMeetingShareController inMeetingShareController = getInMeetingShareController();
        if(inMeetingShareController != null){
            return inMeetingShareController.isSharingScreen();
        }
        return false;
    }

    @Override
    public boolean isOtherSharing() {
        InMeetingShareController inMeetingShareController = getInMeetingShareController();
        if(inMeetingShareController != null){
            return inMeetingShareController.isOtherSharing();
        }
        return false;
    }

    @Override
    public boolean isSenderSupportAnnotation(long nShareSourceUserID) {
        InMeetingShareController inMeetingShareController = getInMeetingShareController();
        if(inMeetingShareController != null){
            return inMeetingShareController.isSenderSupportAnnotation(nShareSourceUserID);
        }
        return false;
    }

    /**
     * This is the single target for the SDK share callbacks below; it is package-private and is
     * set by both addListener and removeListener.
     */
    YSXInMeetingShareListener ysxInMeetingShareListener;

    @Override
    public void onShareActiveUser(long userId) {
        // The field is dereferenced without a null check, so a share event that arrives while it
        // is null throws NullPointerException.
        ysxInMeetingShareListener.onShareActiveUser(userId);
    }

    @Override
    public void onShareUserReceivingStatus(long userId) {
        ysxInMeetingShareListener.onShareUserReceivingStatus(userId);
    }

}
