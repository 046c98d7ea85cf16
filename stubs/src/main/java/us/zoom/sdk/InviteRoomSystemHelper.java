// Stand-in for the meeting engine the library wraps: inviting room systems into the meeting. Call-outs
// and pairing finish at once; listeners are told the status (ring then success, or failed on cancel).
package us.zoom.sdk;

import java.util.ArrayList;
import java.util.List;

public class InviteRoomSystemHelper {
    private final List<InviteRoomSystemListener> listeners = new ArrayList<>();
    private final List<RoomSystemDevice> devices = new ArrayList<>();
    private String[] h323Address = new String[0];
    private String h323Password;

    public InviteRoomSystemHelper() {}

    /** Far side: the meeting's H.323 addresses and password. */
    public void setH323Info(String[] addresses, String password) {
        h323Address = addresses.clone();
        h323Password = password;
    }

    public void addEventListener(InviteRoomSystemListener l) { if (!listeners.contains(l)) listeners.add(l); }

    public void removeEventListener(InviteRoomSystemListener l) { listeners.remove(l); }

    public String[] getH323Address() { return h323Address.clone(); }

    public String getH323Password() { return h323Password; }

    private void status(int s) {
        for (InviteRoomSystemListener l : new ArrayList<>(listeners)) l.onCallOutRoomSystemStatusChanged(s);
    }

    private static boolean empty(String s) { return s == null || s.isEmpty(); }

    /** A device with neither IP nor E.164 number cannot be called. A called device joins getRoomDevices(). */
    public boolean callOutRoomSystem(RoomSystemDevice device) {
        if (device == null || (empty(device.getIp()) && empty(device.getE164num()))) return false;
        status(CallOutRoomSystemStatus.CallOutRoomSystem_Ring);
        devices.add(device);
        status(CallOutRoomSystemStatus.CallOutRoomSystem_Success);
        return true;
    }

    /** Drops the most recently called device; false if none is left. */
    public boolean cancelCallOutRoomSystem() {
        if (devices.isEmpty()) return false;
        devices.remove(devices.size() - 1);
        status(CallOutRoomSystemStatus.CallOutRoomSystem_Failed);
        return true;
    }

    public List<RoomSystemDevice> getRoomDevices() { return new ArrayList<>(devices); }

    /** Pairs when the meeting id is positive and the pairing code non-empty. */
    public boolean sendMeetingPairingCode(long meetingId, String pairingCode) {
        int r = meetingId <= 0 ? PairingRoomSystemResult.PairingRoomSystem_Meeting_Not_Exist
                : empty(pairingCode) ? PairingRoomSystemResult.PairingRoomSystem_Paringcode_Not_Exist
                : PairingRoomSystemResult.PairingRoomSystem_Success;
        for (InviteRoomSystemListener l : new ArrayList<>(listeners)) l.onParingRoomSystemResult(r);
        return true;
    }
}
