/* Stand-in for the meeting engine the library wraps: screen or view sharing in the in-memory
   meeting; one participant shares at a time. */
package us.zoom.sdk;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import us.zoom.androidlib.util.IListener;

public class InMeetingShareController {
    public interface InMeetingShareListener extends IListener {
        void onShareActiveUser(long userId);

        void onShareUserReceivingStatus(long userId);
    }

    private static final int NONE = 0, SCREEN = 1, VIEW = 2;

    private final InMeetingService svc;
    private final List<InMeetingShareListener> listeners = new ArrayList<>();
    long sharer;
    private int kind;
    private boolean locked;

    InMeetingShareController(InMeetingService svc) {
        this.svc = svc;
    }

    void reset() {
        sharer = 0;
        kind = NONE;
        locked = false;
    }

    private void setSharer(long userId, int kind) {
        sharer = userId;
        this.kind = kind;
        if (userId == 0) {
            svc.annotation.reset();
            svc.remote.reset();
        }
        for (InMeetingShareListener l : new ArrayList<>(listeners)) l.onShareActiveUser(userId);
    }

    void userGone(long userId) {
        if (sharer == userId) setSharer(0, NONE);
    }

    boolean farShare(long userId, boolean on) {
        if (on ? sharer != 0 : sharer != userId) return false;
        setSharer(on ? userId : 0, NONE);
        return true;
    }

    private boolean mine(int kind) {
        return svc.me != null && sharer == svc.me.id && this.kind == kind;
    }

    private MobileRTCSDKError start(int kind) {
        MobileRTCSDKError e = svc.check(false);
        if (e != null) return e;
        if (locked && !svc.me.host && !svc.me.coHost) return MobileRTCSDKError.SDKERR_NO_PERMISSION;
        if (sharer != 0) return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        setSharer(svc.me.id, kind);
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }

    private MobileRTCSDKError stop(int kind) {
        MobileRTCSDKError e = svc.check(false);
        if (e != null) return e;
        if (!mine(kind)) return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        setSharer(0, NONE);
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }

    /** Content goes on only within a session of the same kind that I started. */
    private MobileRTCSDKError content(int kind, boolean valid) {
        MobileRTCSDKError e = svc.check(false);
        if (e != null) return e;
        if (!valid) return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        return mine(kind) ? MobileRTCSDKError.SDKERR_SUCCESS : MobileRTCSDKError.SDKERR_WRONG_USEAGE;
    }

    public void addListener(InMeetingShareListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(InMeetingShareListener listener) {
        listeners.remove(listener);
    }

    /**
     * Only records me as the sharer in this stub; the SDK starts capturing the screen with the
     * projection result in data.
     */
    public MobileRTCSDKError startShareScreenSession(Intent data) {
        if (data == null && svc.me != null) return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        return start(SCREEN);
    }

    public MobileRTCSDKError startShareScreenContent() { return content(SCREEN, true); }

    public MobileRTCSDKError stopShareScreen() { return stop(SCREEN); }

    public MobileRTCSDKError startShareViewSession() { return start(VIEW); }

    public MobileRTCSDKError startShareViewContent(MobileRTCShareView view) { return content(VIEW, view != null); }

    public MobileRTCSDKError stopShareView() { return stop(VIEW); }

    public boolean isShareLocked() { return svc.me != null && locked; }

    public MobileRTCSDKError lockShare(boolean lock) {
        MobileRTCSDKError e = svc.check(true);
        if (e != null) return e;
        locked = lock;
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }

    public boolean isSharingOut() { return svc.me != null && sharer == svc.me.id; }

    public boolean isSharingScreen() { return mine(SCREEN); }

    public boolean isOtherSharing() { return sharer != 0 && !isSharingOut(); }

    public boolean isSenderSupportAnnotation(long userId) { return userId != 0 && userId == sharer; }
}
