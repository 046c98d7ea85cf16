/* Stand-in for the meeting engine the library wraps: remote control of another participant's
   share, once that participant has given me the privilege (far side). */
package us.zoom.sdk;

import java.util.ArrayList;
import java.util.List;

import us.zoom.androidlib.util.IListener;
import us.zoom.androidlib.util.StringUtil;

public class InMeetingRemoteController {
    public enum MobileRTCRemoteControlInputType {
        MobileRTCRemoteControl_Del,
        MobileRTCRemoteControl_Return
    }

    public interface InMeetingRemoteControlListener extends IListener {
        void onUserGetRemoteControlPrivilege(long userId);

        void remoteControlStarted(long userId);
    }

    private final InMeetingService svc;
    private final List<InMeetingRemoteControlListener> listeners = new ArrayList<>();
    private boolean privileged, controlling;

    InMeetingRemoteController(InMeetingService svc) {
        this.svc = svc;
    }

    void reset() {
        privileged = controlling = false;
    }

    boolean grant() {
        if (privileged) return false;
        privileged = true;
        long me = svc.me.id;
        for (InMeetingRemoteControlListener l : new ArrayList<>(listeners)) l.onUserGetRemoteControlPrivilege(me);
        return true;
    }

    private MobileRTCSDKError input(boolean valid) {
        MobileRTCSDKError e = svc.check(false);
        if (e != null) return e;
        if (!controlling) return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        return valid ? MobileRTCSDKError.SDKERR_SUCCESS : MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
    }

    public void addListener(InMeetingRemoteControlListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(InMeetingRemoteControlListener listener) {
        listeners.remove(listener);
    }

    /** Whether that user (only I can be) holds the remote-control privilege. */
    public boolean hasRemoteControlPrivilegeWithUserId(long userId) { return privileged && svc.isMyself(userId); }

    public MobileRTCSDKError startRemoteControl() {
        MobileRTCSDKError e = svc.check(false);
        if (e != null) return e;
        if (!privileged) return MobileRTCSDKError.SDKERR_NO_PERMISSION;
        if (controlling) return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        controlling = true;
        long me = svc.me.id;
        for (InMeetingRemoteControlListener l : new ArrayList<>(listeners)) l.remoteControlStarted(me);
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }

    public boolean isRemoteController() { return controlling; }

    public MobileRTCSDKError grabRemoteControl() {
        MobileRTCSDKError e = svc.check(false);
        if (e != null) return e;
        if (!privileged) return MobileRTCSDKError.SDKERR_NO_PERMISSION;
        controlling = true;
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }

    /**
     * These input calls only check state and arguments in this stub; the SDK sends the input to
     * the shared screen.
     */
    public MobileRTCSDKError remoteControlSingleTap(float x, float y) { return input(x >= 0 && y >= 0); }

    public MobileRTCSDKError remoteControlDoubleTap(float x, float y) { return input(x >= 0 && y >= 0); }

    public MobileRTCSDKError remoteControlLongPress(float x, float y) { return input(x >= 0 && y >= 0); }

    public MobileRTCSDKError remoteControlSingleMove(float x, float y) { return input(x >= 0 && y >= 0); }

    /** x and y are scroll distances here, so any sign is fine. */
    public MobileRTCSDKError remoteControlDoubleScroll(float x, float y) { return input(true); }

    public MobileRTCSDKError remoteControlCharInput(String text) { return input(!StringUtil.isEmptyOrNull(text)); }

    public MobileRTCSDKError remoteControlKeyInput(MobileRTCRemoteControlInputType key) { return input(key != null); }
}
