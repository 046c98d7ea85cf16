/* Stand-in for the meeting engine the library wraps: the waiting room of the in-memory meeting. */
package us.zoom.sdk;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import us.zoom.androidlib.util.IListener;

/**
 * Keeps waiting-room state in memory: admitting or moving a user flips that user's waiting flag
 * and tells this controller's listeners and the meeting's listeners at once, before the call
 * returns. The real engine instead goes through the meeting server. The on-entry flag is cleared
 * by reset.
 */
public class InMeetingWaitingRoomController {
    public interface InMeetingWaitingRoomListener extends IListener {
        void onWatingRoomUserJoin(long userId);

        void onWatingRoomUserLeft(long userId);
    }

    private final InMeetingService svc;
    private final List<InMeetingWaitingRoomListener> listeners = new ArrayList<>();
    boolean onEntry;

    InMeetingWaitingRoomController(InMeetingService svc) {
        this.svc = svc;
    }

    void reset() {
        onEntry = false;
    }

    void tell(Consumer<InMeetingWaitingRoomListener> event) {
        for (InMeetingWaitingRoomListener l : new ArrayList<>(listeners)) event.accept(l);
    }

    public void addListener(InMeetingWaitingRoomListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(InMeetingWaitingRoomListener listener) {
        listeners.remove(listener);
    }

    public boolean isSupportWaitingRoom() { return svc.me != null; }

    public boolean isSupportWaitingRoomUponEntryFeature() { return svc.me != null; }

    public boolean isWaitingRoomOnEntryFlagOn() { return svc.me != null && onEntry; }

    public MobileRTCSDKError enableWaitingRoomOnEntry(boolean enable) {
        MobileRTCSDKError e = svc.check(true);
        if (e != null) return e;
        onEntry = enable;
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }

    public List<Long> getWaitingRoomUserLst() {
        if (svc.me == null) return null;
        List<Long> ids = new ArrayList<>();
        for (InMeetingUserInfo u : svc.users.values()) if (u.waiting) ids.add(u.id);
        return ids;
    }

    public InMeetingUserInfo getWaitingRoomUserInfoByID(long userId) {
        InMeetingUserInfo u = svc.users.get(userId);
        return u != null && u.waiting ? u : null;
    }

    public MobileRTCSDKError admitToMeeting(long userId) {
        MobileRTCSDKError e = svc.check(true);
        if (e != null) return e;
        InMeetingUserInfo u = getWaitingRoomUserInfoByID(userId);
        if (u == null) return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        u.waiting = false;
        tell(l -> l.onWatingRoomUserLeft(userId));
        svc.tell(l -> l.onMeetingUserJoin(userId));
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }

    public MobileRTCSDKError putInWaitingRoom(long userId) {
        MobileRTCSDKError e = svc.check(true);
        if (e != null) return e;
        InMeetingUserInfo u = svc.present(userId);
        if (u == null || u == svc.me) return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        if (u.host) return MobileRTCSDKError.SDKERR_NO_PERMISSION;
        svc.leaveView(u);
        u.waiting = true;
        svc.tell(l -> l.onMeetingUserLeave(userId));
        tell(l -> l.onWatingRoomUserJoin(userId));
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }
}
