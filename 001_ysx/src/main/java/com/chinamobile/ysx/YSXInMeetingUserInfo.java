package com.chinamobile.ysx;

/**
 * Mutable holder for one participant's details, with nested video and audio status objects.
 */
public class YSXInMeetingUserInfo {
    
    /**
     * Values for AudioStatus.audioType; the setter takes any long, so nothing restricts it to
     * these three.
     */
    public static final int Audio_Type_VoIP 	= 0;
    public static final int Audio_Type_Telephony 	= 1;
    public static final int Audio_Type_None			= 2;

    private long userId;
    private String userName;
    private String email;
    private String avatarPath;
    private boolean isRaisedHand;
    private boolean inSilentMode;
    private boolean isHost;
    private boolean isCoHost;

    /**
     * Both status objects start non-null with all flags false, but their setters accept null and
     * replace them.
     */
    private VideoStatus videoStatus = new VideoStatus();
    private AudioStatus audioStatus = new AudioStatus();;

    public long getUserId() {
        return userId;
    }
    
    public void setUserId(long userId){
        this.userId = userId;
    }

    public String getUserName(){ return userName; }

    public void setUserName(String userName) {this.userName = userName;}

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setRaisedHandState(boolean isRaiseHand){
        this.isRaisedHand = isRaiseHand;
    }

    public boolean isRaisedHand() {
        return isRaisedHand;
    }

    public String getAvatarPath() {
        return avatarPath;
    }

    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }

    public boolean isInSilentMode() {
        return inSilentMode;
    }

    public void setInSilentMode(boolean inSilentMode) {
        this.inSilentMode = inSilentMode;
    }

    public boolean isHost() {
        return isHost;
    }

    public void setHost(boolean host) {
        isHost = host;
    }

    public boolean isCoHost() {
        return isCoHost;
    }

    public void setCoHost(boolean coHost) {
        isCoHost = coHost;
    }

    public void setVideoStatus(VideoStatus videoStatus){
        this.videoStatus = videoStatus;
    }

    public VideoStatus getVideoStatus(){
        return videoStatus;
    }

    public void setAudioStatus(AudioStatus audioStatus){
        this.audioStatus = audioStatus;
    }

    public AudioStatus getAudioStatus(){
        return audioStatus;
    }

    /**
     * Inner (non-static) class, so creating one from outside needs an enclosing
     * YSXInMeetingUserInfo instance.
     */
    public class VideoStatus {
        private boolean isSending;
        private boolean isReceiving;
        private boolean isSource;

        public boolean isSending() {
            return isSending;
        }

        public void setSending(boolean sending) {
            isSending = sending;
        }

        public boolean isReceiving() {
            return isReceiving;
        }

        public void setReceiving(boolean receiving) {
            isReceiving = receiving;
        }

        public boolean isSource() {
            return isSource;
        }

        public void setSource(boolean source) {
            isSource = source;
        }
    };

    /**
     * Inner (non-static) class; an instance needs an enclosing YSXInMeetingUserInfo, just as
     * VideoStatus does.
     */
    public class AudioStatus {
        private boolean isMuted;
        private boolean isTalking;
        /**
         * Meant to hold one of the Audio_Type_* constants declared on the outer class.
         */
        private long audioType;


        public boolean isMuted() {
            return isMuted;
        }

        public void setMuted(boolean muted) {
            isMuted = muted;
        }

        public boolean isTalking() {
            return isTalking;
        }

        public void setTalking(boolean talking) {
            isTalking = talking;
        }

        public long getAudioType() {
            return audioType;
        }

        public void setAudioType(long audioType) {
            this.audioType = audioType;
        }

    }
}
