package com.chinamobile.ysx;

/**
 * Audio controls for the current meeting. Methods returning YSXMobileRTCSDKError give null, not an
 * error value, when the controller is unavailable, so callers must check for null before comparing
 * with SDKERR_SUCCESS.
 */
public interface YSXInMeetingAudioController {

    /**
     * Microphone failure reasons: muted, feedback detected or unavailable.
     */
    public enum YSXMobileRTCMicrophoneError {
        MobileRTCMicrophoneError_MicMuted,
        MobileRTCMicrophoneError_FeedbackDetected,
        MobileRTCMicrophoneError_MicUnavailable
    }

    /**
     * Gets whether the current local user's mic is in mute state.
     * @return true if muted, else not muted.
     */
    public boolean isMyAudioMuted();

    /**
     * Gets whether the current local user can unmute himself.
     * @return true for user can unmute himself, else false.
     */
    public boolean canUnmuteMyAudio();

    /**
     * Mute or unmute the current local user's mic.
     * @param mute true to mute mic, false to unmute mic,
     * @return {@link YSXMobileRTCSDKError#SDKERR_SUCCESS} for succeed, else failed.
     */
    public YSXMobileRTCSDKError muteMyAudio(boolean mute);

    /**
     * Gets whether the current local user's audio is connected.
     * @return true if connected, else not connected.
     */
    public boolean isAudioConnected();

    /**
     * Disconnect the voip.
     * @return {@link YSXMobileRTCSDKError#SDKERR_SUCCESS} for succeed, else failed.
     */
    public YSXMobileRTCSDKError disconnectAudio();

    /**
     * Connect to VoIP audio.
     * @return {@link YSXMobileRTCSDKError#SDKERR_SUCCESS} for succeed, else failed.
     */
    public YSXMobileRTCSDKError connectAudioWithVoIP();

    /**
     * Checks whether the current local user can switch audio output.
     * @return true for user can switch audio output, else false.
     */
    public boolean canSwitchAudioOutput();

    /**
     * Switch to Loud Speaker or back.
     * @param on true state for Loud Speaker, else back.
     * @return {@link YSXMobileRTCSDKError#SDKERR_SUCCESS} for succeed, else failed.
     */
    public YSXMobileRTCSDKError setLoudSpeakerStatus(boolean on);

    /**
     * Gets the Loud Speaker status.
     * @return true for Loud Speaker on, else false.
     */
    public boolean getLoudSpeakerStatus();

    /**
     * Mute/unmute the user's audio as the host.
     * @param userId The user ID.
     * @param isMute true to mute audio, false to unmute.
     * @return {@link YSXMobileRTCSDKError#SDKERR_SUCCESS} for succeed, else failed.
     */
    public YSXMobileRTCSDKError muteAttendeeAudio(boolean isMute, long userId);

    /**
     * Mute all attendees' audio (the host excludes himself), as the host.
     * @param allowUnmuteSelf true to allow unmute audio by themselves.
     * false to forbid unmute audio by themselves.
     * @return {@link YSXMobileRTCSDKError#SDKERR_SUCCESS} for succeed, else failed.
     */
    public YSXMobileRTCSDKError muteAllAttendeeAudio(boolean allowUnmuteSelf);

    /**
     * Unmute all attendees' audio (the host excludes himself), as the host.
     * @return {@link YSXMobileRTCSDKError#SDKERR_SUCCESS} for succeed, else failed.
     */
    public YSXMobileRTCSDKError unmuteAllAttendeeAudio();

    /**
     * Mute all attendees on entry, as the host.
     * @param on true to mute attendee's audio on entry, false to unmute audio on entry.
     * @return {@link YSXMobileRTCSDKError#SDKERR_SUCCESS} for succeed, else failed.
     */
    public YSXMobileRTCSDKError setMuteOnEntry(boolean on);

    /**
     * Gets whether all attendees will mute audio on entry.
     * @return true for yes, else false.
     */
    public boolean isMuteOnEntryOn();

}
