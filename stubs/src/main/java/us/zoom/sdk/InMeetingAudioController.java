/* Stand-in for the meeting engine the library wraps: audio in the in-memory meeting. */
package us.zoom.sdk;

public class InMeetingAudioController {
    public enum MobileRTCMicrophoneError {
        MobileRTCMicrophoneError_MicMuted,
        MobileRTCMicrophoneError_FeedbackDetected,
        MobileRTCMicrophoneError_MicUnavailable
    }

    private static final int SOURCE_SPEAKER_PHONE = 0, SOURCE_EAR_PHONE = 1;

    private final InMeetingService svc;
    boolean muteOnEntry;
    private boolean allowUnmuteSelf = true;
    private boolean loudSpeaker;

    InMeetingAudioController(InMeetingService svc) {
        this.svc = svc;
    }

    void reset() {
        muteOnEntry = false;
        allowUnmuteSelf = true;
    }

    private boolean connected(InMeetingUserInfo u) {
        return u != null && u.audioType != InMeetingUserInfo.AUDIO_NONE;
    }

    private MobileRTCSDKError setMuted(InMeetingUserInfo u, boolean mute) {
        if (!connected(u)) return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        if (u.audioMuted != mute) {
            u.audioMuted = mute;
            svc.tell(l -> l.onUserAudioStatusChanged(u.id));
        }
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }

    public boolean isMyAudioMuted() { return svc.me != null && svc.me.audioMuted; }

    public boolean canUnmuteMyAudio() {
        InMeetingUserInfo me = svc.me;
        return connected(me) && (allowUnmuteSelf || me.host || me.coHost);
    }

    public MobileRTCSDKError muteMyAudio(boolean mute) {
        MobileRTCSDKError e = svc.check(false);
        if (e != null) return e;
        if (!mute && svc.me.audioMuted && !canUnmuteMyAudio()) return MobileRTCSDKError.SDKERR_NO_PERMISSION;
        return setMuted(svc.me, mute);
    }

    /** Mutes or unmutes another participant (host or co-host only); ConfMgr's user commands land here. */
    public MobileRTCSDKError muteAttendeeAudio(boolean mute, long userId) {
        MobileRTCSDKError e = svc.check(true);
        if (e != null) return e;
        InMeetingUserInfo u = svc.present(userId);
        if (u == null) return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        return setMuted(u, mute);
    }

    public boolean isAudioConnected() { return connected(svc.me); }

    public MobileRTCSDKError disconnectAudio() {
        MobileRTCSDKError e = svc.check(false);
        if (e != null) return e;
        if (!connected(svc.me)) return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        svc.me.audioType = InMeetingUserInfo.AUDIO_NONE;
        long id = svc.me.id;
        svc.tell(l -> l.onUserAudioTypeChanged(id));
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }

    public MobileRTCSDKError connectAudioWithVoIP() {
        MobileRTCSDKError e = svc.check(false);
        if (e != null) return e;
        if (svc.me.audioType == InMeetingUserInfo.AUDIO_VOIP) return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        svc.me.audioType = InMeetingUserInfo.AUDIO_VOIP;
        long id = svc.me.id;
        svc.tell(l -> l.onUserAudioTypeChanged(id));
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }

    public boolean canSwitchAudioOutput() {
        return svc.me != null && svc.me.audioType == InMeetingUserInfo.AUDIO_VOIP;
    }

    public MobileRTCSDKError setLoudSpeakerStatus(boolean on) {
        MobileRTCSDKError e = svc.check(false);
        if (e != null) return e;
        if (!canSwitchAudioOutput()) return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        if (loudSpeaker != on) {
            loudSpeaker = on;
            int type = on ? SOURCE_SPEAKER_PHONE : SOURCE_EAR_PHONE;
            svc.tell(l -> l.onMyAudioSourceTypeChanged(type));
        }
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }

    public boolean getLoudSpeakerStatus() { return loudSpeaker; }

    public MobileRTCSDKError muteAllAttendeeAudio(boolean allowUnmuteSelf) {
        MobileRTCSDKError e = svc.check(true);
        if (e != null) return e;
        this.allowUnmuteSelf = allowUnmuteSelf;
        for (InMeetingUserInfo u : new java.util.ArrayList<>(svc.users.values())) {
            if (!u.waiting && !u.host && !u.coHost && connected(u)) setMuted(u, true);
        }
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }

    public MobileRTCSDKError unmuteAllAttendeeAudio() {
        MobileRTCSDKError e = svc.check(true);
        if (e != null) return e;
        allowUnmuteSelf = true;
        for (InMeetingUserInfo u : new java.util.ArrayList<>(svc.users.values())) {
            if (!u.waiting && !u.host && !u.coHost && connected(u)) setMuted(u, false);
        }
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }

    public MobileRTCSDKError setMuteOnEntry(boolean on) {
        MobileRTCSDKError e = svc.check(true);
        if (e != null) return e;
        muteOnEntry = on;
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }

    public boolean isMuteOnEntryOn() { return svc.me != null && muteOnEntry; }
}
