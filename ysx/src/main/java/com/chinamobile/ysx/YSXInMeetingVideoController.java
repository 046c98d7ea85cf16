/*
 * Declares camera, self-video and host-side video operations, including muting, spotlighting,
 * pinning, and stopping or requesting attendee video. The shown implementation returns 0 for IDs,
 * false for booleans, and null for errors, camera IDs or lists when the SDK controller is missing.
 */
package com.chinamobile.ysx;

import java.util.List;

public interface YSXInMeetingVideoController {
    public long  activeVideoUserID();

    public boolean isMyVideoMuted();

    public boolean canUnmuteMyVideo();

    public YSXMobileRTCSDKError muteMyVideo(boolean mute);

    public boolean rotateMyVideo(int rotation);

    public boolean canSwitchCamera();

    public boolean switchToNextCamera();

    public boolean switchCamera(String deviceID);

    public List<YSXCameraDevice> getCameraDeviceList();

    public String getSelectedCameraId();

    public boolean isFrontCamera(String deviceID);

    public boolean isBackCamera(String deviceID);


    public YSXMobileRTCSDKError stopAttendeeVideo(long attendeeUserID);

    public YSXMobileRTCSDKError askAttendeeStartVideo(long attendeeUserID);

    public boolean isUserVideoSpotLighted(long userID);

    public YSXMobileRTCSDKError spotLightVideo(boolean spotlighted, long userID);

    /**
     * 0 is also what the shown implementation returns when no controller exists.
     */
    public long getPinnedUser();

    public boolean isUserPinned(long userID);

    public YSXMobileRTCSDKError pinVideo(boolean pin, long userID);

}
