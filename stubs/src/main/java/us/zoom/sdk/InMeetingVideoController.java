/* Stand-in for the meeting engine the library wraps: video in the in-memory meeting, with the
   device's two cameras ("0" front, "1" back). */
package us.zoom.sdk;

import java.util.ArrayList;
import java.util.List;

public class InMeetingVideoController {
    private static final String[] CAMERA_IDS = {"0", "1"};
    private static final String[] CAMERA_NAMES = {"Front camera", "Back camera"};

    private final InMeetingService svc;
    private int camera;
    private long pinned, spotlight;

    InMeetingVideoController(InMeetingService svc) {
        this.svc = svc;
    }

    void reset() {
        pinned = spotlight = 0;
    }

    void userGone(long userId) {
        if (pinned == userId) pinned = 0;
        if (spotlight == userId) {
            spotlight = 0;
            svc.tell(l -> l.onSpotlightVideoChanged(false));
        }
    }

    private int cameraIndex(String deviceId) {
        for (int i = 0; i < CAMERA_IDS.length; i++) if (CAMERA_IDS[i].equals(deviceId)) return i;
        return -1;
    }

    /** Spotlighted user, else pinned user, else the first other participant sending video, else me. */
    public long activeVideoUserID() {
        if (svc.me == null) return 0;
        if (spotlight != 0) return spotlight;
        if (pinned != 0) return pinned;
        for (InMeetingUserInfo u : svc.users.values()) if (u != svc.me && !u.waiting && u.videoOn) return u.id;
        return svc.me.videoOn ? svc.me.id : 0;
    }

    public boolean isMyVideoMuted() { return svc.me != null && !svc.me.videoOn; }

    public boolean canUnmuteMyVideo() { return svc.me != null; }

    public MobileRTCSDKError muteMyVideo(boolean mute) {
        MobileRTCSDKError e = svc.check(false);
        if (e != null) return e;
        setVideo(svc.me, !mute);
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }

    private void setVideo(InMeetingUserInfo u, boolean on) {
        if (u.videoOn != on) {
            u.videoOn = on;
            svc.tell(l -> l.onUserVideoStatusChanged(u.id));
        }
    }

    /** rotation is 0..3 (quarter turns). */
    public boolean rotateMyVideo(int rotation) {
        return svc.me != null && rotation >= 0 && rotation <= 3;
    }

    public boolean canSwitchCamera() { return svc.me != null && CAMERA_IDS.length > 1; }

    public boolean switchToNextCamera() {
        if (!canSwitchCamera()) return false;
        camera = (camera + 1) % CAMERA_IDS.length;
        return true;
    }

    public boolean switchCamera(String deviceId) {
        int i = cameraIndex(deviceId);
        if (svc.me == null || i < 0) return false;
        camera = i;
        return true;
    }

    public List<CameraDevice> getCameraDeviceList() {
        List<CameraDevice> list = new ArrayList<>();
        for (int i = 0; i < CAMERA_IDS.length; i++) {
            list.add(new CameraDevice(CAMERA_IDS[i], CAMERA_NAMES[i], i, i == camera));
        }
        return list;
    }

    public String getSelectedCameraId() { return CAMERA_IDS[camera]; }

    public boolean isFrontCamera(String deviceId) { return cameraIndex(deviceId) == CameraDevice.CAMERA_TYPE_FRONT; }

    public boolean isBackCamera(String deviceId) { return cameraIndex(deviceId) == CameraDevice.CAMERA_TYPE_BACK; }

    public MobileRTCSDKError stopAttendeeVideo(long userId) {
        MobileRTCSDKError e = svc.check(true);
        if (e != null) return e;
        InMeetingUserInfo u = svc.present(userId);
        if (u == null || u == svc.me) return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        setVideo(u, false);
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }

    public MobileRTCSDKError askAttendeeStartVideo(long userId) {
        MobileRTCSDKError e = svc.check(true);
        if (e != null) return e;
        InMeetingUserInfo u = svc.present(userId);
        if (u == null || u == svc.me) return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        // Sends no request in this stub; success only means the attendee's video was off, whereas
        // the real SDK asks that attendee to start video.
        return u.videoOn ? MobileRTCSDKError.SDKERR_WRONG_USEAGE : MobileRTCSDKError.SDKERR_SUCCESS;
    }

    public boolean isUserVideoSpotLighted(long userId) { return userId != 0 && spotlight == userId; }

    public MobileRTCSDKError spotLightVideo(boolean on, long userId) {
        MobileRTCSDKError e = svc.check(true);
        if (e != null) return e;
        if (svc.present(userId) == null) return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        if (!on && spotlight != userId) return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        spotlight = on ? userId : 0;
        svc.tell(l -> l.onSpotlightVideoChanged(on));
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }

    public long getPinnedUser() { return pinned; }

    public boolean isUserPinned(long userId) { return userId != 0 && pinned == userId; }

    public MobileRTCSDKError pinVideo(boolean pin, long userId) {
        MobileRTCSDKError e = svc.check(false);
        if (e != null) return e;
        if (svc.present(userId) == null) return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        if (!pin && pinned != userId) return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        pinned = pin ? userId : 0;
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }
}
