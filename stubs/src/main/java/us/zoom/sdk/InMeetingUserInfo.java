/* Stand-in for the meeting engine the library wraps: one participant's live record. */
package us.zoom.sdk;

public class InMeetingUserInfo {
    static final long AUDIO_VOIP = 0, AUDIO_TELEPHONY = 1, AUDIO_NONE = 2;

    final long id;
    String name, email;
    boolean host, coHost, raisedHand, waiting, audioMuted, videoOn;
    long audioType = AUDIO_VOIP;

    InMeetingUserInfo(long id, String name, String email) {
        this.id = id;
        this.name = name;
        this.email = email;
    }

    public long getUserId() { return id; }

    public String getUserName() { return name; }

    public String getEmail() { return email; }

    public boolean isHost() { return host; }

    public boolean isCoHost() { return coHost; }

    /** True while the user sits in the waiting room. */
    public boolean isInSilentMode() { return waiting; }

    public boolean isRaisedHand() { return raisedHand; }

    public String getAvatarPath() { return null; }

    public VideoStatus getVideoStatus() { return new VideoStatus(); }

    public AudioStatus getAudioStatus() { return new AudioStatus(); }

    public class VideoStatus {
        public boolean isSending() { return videoOn; }

        public boolean isReceiving() { return !waiting; }

        public boolean isSource() { return videoOn; }
    }

    public class AudioStatus {
        public boolean isMuted() { return audioMuted; }

        /**
         * Fixed to false in this stub, whereas the real SDK reports whether the user is speaking
         * at the moment.
         */
        public boolean isTalking() { return false; }

        /** 0 VoIP, 1 telephone, 2 none. */
        public long getAudioType() { return audioType; }
    }
}
