/* Stand-in for the meeting engine the library wraps: the in-meeting service. Holds the one
   in-memory meeting (its info and participants) and the controllers. The far* members at the end
   are the far side: a test plays the other participants through them. */
package us.zoom.sdk;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import us.zoom.androidlib.util.StringUtil;

public class InMeetingService {
    private static long nextUserId = 1000;
    private static long nextMsgId = 1;

    private final List<InMeetingServiceListener> listeners = new ArrayList<>();
    final Map<Long, InMeetingUserInfo> users = new LinkedHashMap<>();
    MeetingService meetingService;
    InMeetingUserInfo me;
    private long number;
    private String meetingId, url, topic;
    private boolean locked, chime;

    final InMeetingAudioController audio = new InMeetingAudioController(this);
    final InMeetingVideoController video = new InMeetingVideoController(this);
    final InMeetingShareController share = new InMeetingShareController(this);
    final InMeetingAnnotationController annotation = new InMeetingAnnotationController(this);
    final InMeetingWaitingRoomController waitingRoom = new InMeetingWaitingRoomController(this);
    final InMeetingRemoteController remote = new InMeetingRemoteController(this);

    InMeetingService() {
    }

    void open(long number, String meetingId, String url, String topic, String myName, String myEmail,
              boolean host, boolean noAudio, boolean noVideo) {
        this.number = number;
        this.meetingId = meetingId;
        this.url = url;
        this.topic = topic;
        locked = false;
        chime = true;
        me = add(myName, myEmail);
        me.host = host;
        me.audioType = noAudio ? InMeetingUserInfo.AUDIO_NONE : InMeetingUserInfo.AUDIO_VOIP;
        me.videoOn = !noVideo;
    }

    void close() {
        users.clear();
        me = null;
        number = 0;
        meetingId = url = topic = null;
        audio.reset();
        video.reset();
        share.reset();
        annotation.reset();
        waitingRoom.reset();
        remote.reset();
        tell(l -> l.onMeetingLeaveComplete(0));
    }

    private InMeetingUserInfo add(String name, String email) {
        InMeetingUserInfo u = new InMeetingUserInfo(nextUserId++, name, email);
        users.put(u.id, u);
        return u;
    }

    void tell(Consumer<InMeetingServiceListener> event) {
        for (InMeetingServiceListener l : new ArrayList<>(listeners)) event.accept(l);
    }

    /** Null when the call may go on; otherwise the error to return. */
    MobileRTCSDKError check(boolean needHost) {
        if (me == null) return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        if (needHost && !me.host && !me.coHost) return MobileRTCSDKError.SDKERR_NO_PERMISSION;
        return null;
    }

    /** The user if present in the meeting (not in the waiting room), else null. */
    InMeetingUserInfo present(long userId) {
        InMeetingUserInfo u = users.get(userId);
        return u != null && !u.waiting ? u : null;
    }

    private List<InMeetingUserInfo> present() {
        List<InMeetingUserInfo> list = new ArrayList<>();
        for (InMeetingUserInfo u : users.values()) if (!u.waiting) list.add(u);
        return list;
    }

    /** The user no longer takes part in the meeting view: drop its share, pin and spotlight. */
    void leaveView(InMeetingUserInfo u) {
        share.userGone(u.id);
        video.userGone(u.id);
    }

    void drop(InMeetingUserInfo u) {
        users.remove(u.id);
        if (u.waiting) {
            waitingRoom.tell(l -> l.onWatingRoomUserLeft(u.id));
            return;
        }
        leaveView(u);
        tell(l -> l.onMeetingUserLeave(u.id));
        if (u.host && me != null) {
            me.host = true;
            tell(l -> l.onMeetingHostChanged(me.id));
        }
    }

    public void addListener(InMeetingServiceListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(InMeetingServiceListener listener) {
        listeners.remove(listener);
    }

    public boolean isMeetingConnected() { return me != null; }

    public boolean isMeetingLocked() { return me != null && locked; }

    public MobileRTCSDKError lockMeeting(boolean lock) {
        MobileRTCSDKError e = check(true);
        if (e != null) return e;
        locked = lock;
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }

    public boolean isMeetingHost() { return me != null && me.host; }

    public String getCurrentMeetingID() { return meetingId; }

    public long getCurrentMeetingNumber() { return number; }

    public String getCurrentMeetingUrl() { return url; }

    public String getCurrentMeetingTopic() { return topic; }

    public String getCurrentMeetingInviteEmailSubject() {
        return me == null ? null : "Please join: " + topic;
    }

    public String getCurrentMeetingInviteEmailContent() {
        return me == null ? null : topic + "\nMeeting number: " + number + "\nJoin: " + url;
    }

    public long getMyUserID() { return me == null ? 0 : me.id; }

    public InMeetingUserInfo getMyUserInfo() { return me; }

    public InMeetingUserInfo getUserInfoById(long userId) { return present(userId); }

    public InMeetingUserList getInMeetingUserList() {
        return me == null ? null : new InMeetingUserList(present());
    }

    public int getInMeetingUserCount() { return present().size(); }

    public boolean isSameUser(long user1, long user2) { return user1 == user2 && present(user1) != null; }

    public boolean isHostUser(long userId) {
        InMeetingUserInfo u = present(userId);
        return u != null && u.host;
    }

    public boolean isMyself(long userId) { return me != null && me.id == userId; }

    public long activeShareUserID() { return share.sharer; }

    public MobileRTCSDKError changeName(String name, long userId) {
        MobileRTCSDKError e = check(false);
        if (e != null) return e;
        InMeetingUserInfo u = present(userId);
        if (u == null || StringUtil.isEmptyOrNull(name)) return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        if (u != me && !me.host && !me.coHost) return MobileRTCSDKError.SDKERR_NO_PERMISSION;
        u.name = name;
        tell(l -> l.onMeetingUserUpdated(userId));
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }

    public MobileRTCSDKError makeHost(long userId) {
        MobileRTCSDKError e = check(true);
        if (e != null) return e;
        if (!me.host) return MobileRTCSDKError.SDKERR_NO_PERMISSION;
        InMeetingUserInfo u = present(userId);
        if (u == null || u == me) return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        me.host = false;
        u.host = true;
        u.coHost = false;
        tell(l -> l.onMeetingHostChanged(userId));
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }

    public MobileRTCSDKError removeUser(long userId) {
        MobileRTCSDKError e = check(true);
        if (e != null) return e;
        InMeetingUserInfo u = users.get(userId);
        if (u == null || u == me) return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        if (u.host) return MobileRTCSDKError.SDKERR_NO_PERMISSION;
        drop(u);
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }

    public MobileRTCSDKError setPlayChimeOnOff(boolean on) {
        MobileRTCSDKError e = check(true);
        if (e != null) return e;
        chime = on;
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }

    public boolean isPlayChimeOn() { return me != null && chime; }

    public MobileRTCSDKError raiseMyHand() {
        MobileRTCSDKError e = check(false);
        if (e != null) return e;
        if (!me.raisedHand) {
            me.raisedHand = true;
            long id = me.id;
            tell(l -> l.onLowOrRaiseHandStatusChanged(id, true));
        }
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }

    public MobileRTCSDKError lowerHand(long userId) {
        MobileRTCSDKError e = check(false);
        if (e != null) return e;
        InMeetingUserInfo u = present(userId);
        if (u == null) return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        if (u != me && !me.host && !me.coHost) return MobileRTCSDKError.SDKERR_NO_PERMISSION;
        if (!u.raisedHand) return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        u.raisedHand = false;
        tell(l -> l.onLowOrRaiseHandStatusChanged(userId, false));
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }

    public void leaveCurrentMeeting(boolean endIfPossible) {
        meetingService.leaveCurrentMeeting(endIfPossible);
    }

    public InMeetingAudioController getInMeetingAudioController() { return audio; }

    public InMeetingVideoController getInMeetingVideoController() { return video; }

    public InMeetingShareController getInMeetingShareController() { return share; }

    public InMeetingAnnotationController getInMeetingAnnotationController() { return annotation; }

    public InMeetingWaitingRoomController getInMeetingWaitingRoomController() { return waitingRoom; }

    public InMeetingRemoteController getInMeetingRemoteController() { return remote; }

    // ---- far side: a test plays the other participants ----

    /** Another participant joins; into the waiting room when that is on for entry. Returns its id,
        or 0 when there is no meeting or it is locked. */
    public long farJoin(String name, String email) {
        if (me == null || locked) return 0;
        InMeetingUserInfo u = add(name, email);
        u.audioMuted = audio.muteOnEntry;
        u.videoOn = true;
        u.waiting = waitingRoom.onEntry;
        if (u.waiting) waitingRoom.tell(l -> l.onWatingRoomUserJoin(u.id));
        else tell(l -> l.onMeetingUserJoin(u.id));
        return u.id;
    }

    /** Another participant (in the meeting or the waiting room) leaves. */
    public boolean farLeave(long userId) {
        InMeetingUserInfo u = users.get(userId);
        if (u == null || u == me) return false;
        drop(u);
        return true;
    }

    /** Another participant sends me a chat message. */
    public boolean farChat(long fromUserId, String content) {
        InMeetingUserInfo u = present(fromUserId);
        if (u == null || u == me || StringUtil.isEmptyOrNull(content)) return false;
        InMeetingChatMessage m = new InMeetingChatMessage("msg-" + nextMsgId++, u, me, content, System.currentTimeMillis());
        tell(l -> l.onChatMessageReceived(m));
        return true;
    }

    /** Another participant starts or stops sharing. */
    public boolean farShare(long userId, boolean on) {
        InMeetingUserInfo u = present(userId);
        return u != null && u != me && share.farShare(userId, on);
    }

    /** The participant now sharing gives me remote control of its share. */
    public boolean farGiveRemoteControl(long userId) {
        return me != null && userId != me.id && userId == share.sharer && remote.grant();
    }
}
