/*
 * Holds a snapshot of one meeting participant, filled through setters by the service
 * implementation's conversion of SDK user info. Video and audio status live in inner objects that
 * are created with each instance, so their getters return usable objects that callers fill in
 * place unless a setter replaces them. The audio type constants give the values expected in
 * AudioStatus.audioType.
 */
package com.chinamobile.ysx;

/**
 * 会议中的用户信息
 */
public class YSXInMeetingUserInfo {

    // 音频类型: VOIP
    public static final int Audio_Type_VoIP = 0;

    // 音频类型: 电话
    public static final int Audio_Type_Telephony = 1;

    // 音频类型: 无
    public static final int Audio_Type_None = 2;


    /**
     * 用户ID
     */
    private long userId;

    /**
     * 用户名称
     */
    private String userName;

    /**
     * 用户邮箱
     */
    private String email;

    /**
     * 头像地址
     */
    private String avatarPath;


    /**
     * Written through setRaisedHandState and read through isRaisedHand; there is no setter named
     * setRaisedHand.
     */
    private boolean isRaisedHand;
    private boolean inSilentMode;

    private boolean isHost;

    private boolean isCoHost;

    /**
     * Allocated eagerly so the conversion code can call getVideoStatus().setSending(...) without a
     * null check. Passing null to setVideoStatus or setAudioStatus removes that guarantee.
     */
    private VideoStatus videoStatus = new VideoStatus();
    private AudioStatus audioStatus = new AudioStatus();

    /**
     * Stays null unless a caller sets it. The service implementation sets it only when the email
     * contains "@".
     */
    private String accountId;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setRaisedHandState(boolean isRaiseHand) {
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

    public void setHost(boolean isHost) {
        this.isHost = isHost;
    }

    public boolean isCoHost() {
        return isCoHost;
    }

    public void setCoHost(boolean isCoHost) {
        this.isCoHost = isCoHost;
    }

    public void setVideoStatus(VideoStatus videoStatus) {
        this.videoStatus = videoStatus;
    }

    public YSXInMeetingUserInfo.VideoStatus getVideoStatus() {
        return videoStatus;
    }


    public void setAudioStatus(AudioStatus audioStatus) {
        this.audioStatus = audioStatus;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public AudioStatus getAudioStatus() {
        return audioStatus;
    }

    /**
     * A non-static inner class, so each instance belongs to an enclosing YSXInMeetingUserInfo.
     * Outside this class, it can only be created as outer.new VideoStatus().
     */
    public class VideoStatus {

        private boolean isSending;
        private boolean isReceiving;
        private boolean isSource;


        public VideoStatus() {

        }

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
    }


    public class AudioStatus {

        private boolean isMuted;

        private boolean isTalking;

        /**
         * Intended to hold one of the Audio_Type_* constants. Its default of 0 equals
         * Audio_Type_VoIP, so an unset audio type reads as VoIP.
         */
        private long audioType;

        public AudioStatus() {

        }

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
