/*
 * Wraps the Zoom SDK's in-meeting video controller behind the YSXInMeetingVideoController
 * interface. Every method fetches the controller from the ZoomSDK singleton and delegates to the
 * matching SDK call. When no controller is available, it falls back to 0L for user IDs, false for
 * boolean queries, and null for errors, the selected camera ID and the device list. SDK error
 * results pass through TranferEnumUtil. The camera list is copied into YSXCameraDevice objects
 * held in one reused list field.
 */
package com.chinamobile.ysx;

import com.chinamobile.ysx.utils.TranferEnumUtil;

import java.util.ArrayList;
import java.util.List;

import us.zoom.sdk.CameraDevice;
import us.zoom.sdk.InMeetingVideoController;
import us.zoom.sdk.ZoomSDK;

public class YSXInMeetingVideoControllerImpl implements YSXInMeetingVideoController {

    /**
     * The controller is looked up on every call. The in-meeting service itself is not
     * null-checked, only the video controller it returns.
     */
    private InMeetingVideoController getInMeetingVideoController(){
        ZoomSDK zoomSDK = ZoomSDK.getInstance();
        return zoomSDK.getInMeetingService().getInMeetingVideoController();
    }

    @Override
    public long activeVideoUserID() {
        InMeetingVideoController inMeetingVideoController = getInMeetingVideoController();
        if(inMeetingVideoController != null){
            return inMeetingVideoController.activeVideoUserID();
        }
        // With no controller the result is 0L, the same value getPinnedUser uses for that case.
        return 0L;
    }

    @Override
    public boolean isMyVideoMuted() {
        InMeetingVideoController inMeetingVideoController = getInMeetingVideoController();
        if(inMeetingVideoController != null){
            return inMeetingVideoController.isMyVideoMuted();
        }
        return false;
    }

    @Override
    public boolean canUnmuteMyVideo() {
        InMeetingVideoController inMeetingVideoController = getInMeetingVideoController();
        if(inMeetingVideoController != null){
            return inMeetingVideoController.canUnmuteMyVideo();
        }
        return false;
    }

    @Override
    public YSXMobileRTCSDKError muteMyVideo(boolean mute) {
        InMeetingVideoController inMeetingVideoController = getInMeetingVideoController();
        if(inMeetingVideoController != null){
            return TranferEnumUtil.tranferMobileRTCSDKError(inMeetingVideoController.muteMyVideo(mute));
        }
        // Null means no video controller was found; SDK results reach the caller only through the
        // TranferEnumUtil conversion.
        return null;
    }

    @Override
    public boolean rotateMyVideo(int rotate) {
        InMeetingVideoController inMeetingVideoController = getInMeetingVideoController();
        if(inMeetingVideoController != null){
            // The rotation value is passed to the SDK unchanged, with no range check at this
            // layer.
            return inMeetingVideoController.rotateMyVideo(rotate);
        }
        return false;
    }

    @Override
    public boolean canSwitchCamera() {
        InMeetingVideoController inMeetingVideoController = getInMeetingVideoController();
        if(inMeetingVideoController != null){
            return inMeetingVideoController.canSwitchCamera();
        }
        return false;
    }

    @Override
    public boolean switchToNextCamera() {
        InMeetingVideoController inMeetingVideoController = getInMeetingVideoController();
        if(inMeetingVideoController != null){
            return inMeetingVideoController.switchToNextCamera();
        }
        return false;
    }

    @Override
    public boolean switchCamera(String deviceID) {
        InMeetingVideoController inMeetingVideoController = getInMeetingVideoController();
        if(inMeetingVideoController != null){
            return inMeetingVideoController.switchCamera(deviceID);
        }
        return false;
    }

    @Override
    public List<YSXCameraDevice> getCameraDeviceList() {
        InMeetingVideoController inMeetingVideoController = getInMeetingVideoController();
        if (inMeetingVideoController != null) {
            // The SDK list is converted rather than returned directly, and a null SDK list stays
            // null.
            return transferCameraDeviceList(inMeetingVideoController.getCameraDeviceList());
        }
        return null;
    }

    @Override
    public String getSelectedCameraId() {
        InMeetingVideoController inMeetingVideoController = getInMeetingVideoController();
        if (inMeetingVideoController != null) {
            return inMeetingVideoController.getSelectedCameraId();
        }
        // Without a controller the selected camera ID is null.
        return null;
    }

    @Override
    public boolean isFrontCamera(String deviceID) {
        InMeetingVideoController inMeetingVideoController = getInMeetingVideoController();
        if(inMeetingVideoController != null){
            return  inMeetingVideoController.isFrontCamera(deviceID);
        }
        return false;
    }

    @Override
    public boolean isBackCamera(String deviceID) {
        InMeetingVideoController inMeetingVideoController = getInMeetingVideoController();
        if(inMeetingVideoController != null){
            return  inMeetingVideoController.isBackCamera(deviceID);
        }
        return false;
    }

    @Override
    public YSXMobileRTCSDKError stopAttendeeVideo(long attendeeUserID) {
        InMeetingVideoController inMeetingVideoController = getInMeetingVideoController();
        if(inMeetingVideoController != null){
            return TranferEnumUtil.tranferMobileRTCSDKError(inMeetingVideoController.stopAttendeeVideo(attendeeUserID));
        }
        return null;
    }

    @Override
    public YSXMobileRTCSDKError askAttendeeStartVideo(long attendeeUserID) {
        InMeetingVideoController inMeetingVideoController = getInMeetingVideoController();
        if(inMeetingVideoController != null){
            return TranferEnumUtil.tranferMobileRTCSDKError(inMeetingVideoController.askAttendeeStartVideo(attendeeUserID));
        }
        return null;
    }

    @Override
    public boolean isUserVideoSpotLighted(long userID) {
        InMeetingVideoController inMeetingVideoController = getInMeetingVideoController();
        if(inMeetingVideoController != null){
            return  inMeetingVideoController.isUserVideoSpotLighted(userID);
        }
        return false;
    }

    @Override
    public YSXMobileRTCSDKError spotLightVideo(boolean spotlighted, long userID) {
        InMeetingVideoController inMeetingVideoController = getInMeetingVideoController();
        if(inMeetingVideoController != null){
            return TranferEnumUtil.tranferMobileRTCSDKError(inMeetingVideoController.spotLightVideo(spotlighted,userID));
        }
        return null;
    }

    @Override
    public long getPinnedUser() {
        InMeetingVideoController inMeetingVideoController = getInMeetingVideoController();
        if (inMeetingVideoController != null) {
            return inMeetingVideoController.getPinnedUser();
        }
        // 0L is returned when no video controller is available.
        return 0L;
    }

    @Override
    public boolean isUserPinned(long userID) {
        InMeetingVideoController inMeetingVideoController = getInMeetingVideoController();
        if(inMeetingVideoController != null){
            return  inMeetingVideoController.isUserPinned(userID);
        }
        return false;
    }

    @Override
    public YSXMobileRTCSDKError pinVideo(boolean pin, long userID) {
        InMeetingVideoController inMeetingVideoController = getInMeetingVideoController();
        if(inMeetingVideoController != null){
            return TranferEnumUtil.tranferMobileRTCSDKError(inMeetingVideoController.pinVideo(pin,userID));
        }
        return null;
    }

    /**
     * This list is reused across calls to getCameraDeviceList. It is created on the first non-null
     * conversion, then cleared and refilled each time, so a list returned earlier changes its
     * contents when the method is called again.
     */
    private List<YSXCameraDevice> cameraDeviceList;

    /**
     * Converts the devices in order and returns the shared field itself. For example, an SDK list
     * of a front and a back camera yields a two-element list with the front camera first. A later
     * call that returns one camera leaves that same list object holding one element. An empty SDK
     * list gives an empty list, not null.
     */
    private List<YSXCameraDevice> transferCameraDeviceList(List<CameraDevice> listParam) {
        if (null == listParam) {
            return null;
        }

        if (null == cameraDeviceList) {
            cameraDeviceList = new ArrayList<>();
        }
        // Clearing before refilling stops devices from a previous call from staying in the result.
        cameraDeviceList.clear();

        for (CameraDevice item : listParam) {
            // Only the device ID, name, camera type and selected flag are carried over from each
            // SDK device.
            YSXCameraDevice model = new YSXCameraDevice(item.getDeviceId(), item.getDeviceName(),
                    item.getCameraType(), item.isSelectedDevice());
            cameraDeviceList.add(model);
        }

        return cameraDeviceList;
    }
}
