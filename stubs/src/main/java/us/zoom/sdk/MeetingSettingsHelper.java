// Stand-in for the meeting engine the library wraps: meeting settings. An interface because the
// library's YSXMeetingSettingsHelper extends it; MeetingSettingsHelperImpl holds the values.
package us.zoom.sdk;

/**
 * Declares the meeting-setting accessors that MeetingSettingsHelperImpl stores. Several setters
 * here, such as setHideFullPhoneNumber4PureCallinUser and setConfNotificatonChannelId, have no
 * matching getter.
 */
public interface MeetingSettingsHelper {
    void setAutoConnectVoIPWhenJoinMeeting(boolean enabled);
    boolean isAutoConnectVoIPWhenJoinMeetingEnabled();
    void setMuteMyMicrophoneWhenJoinMeeting(boolean enabled);
    boolean isMuteMyMicrophoneWhenJoinMeetingEnabled();
    void setTurnOffMyVideoWhenJoinMeeting(boolean enabled);
    boolean isTurnOffMyVideoWhenJoinMeetingEnabled();
    void setKubiDeviceEnabled(boolean enabled);
    boolean isKubiDeviceEnabled();
    void setPreferredCameraAntibanding(String antibanding);
    String getPreferredCameraAntibanding();
    boolean isHideNoVideoUsersEnabled();
    void setHideNoVideoUsersEnabled(boolean enabled);
    boolean isSwitchVideoLayoutAccordingToUserCountEnabled();
    void setSwitchVideoLayoutAccordingToUserCountEnabled(boolean enabled);
    int getSwitchVideoLayoutUserCountThreshold();
    void setSwitchVideoLayoutUserCountThreshold(int value);
    void setGalleryVideoViewDisabled(boolean disabled);
    boolean isGalleryVideoViewDisabled();
    void setGalleryViewCapacity(int cap);
    int getGalleryViewCapacity();
    boolean isAlwaysShowMeetingToolbarEnabled();
    void setAlwaysShowMeetingToolbarEnabled(boolean enabled);
    boolean isNoVideoTileOnShareScreenEnabled();
    void setNoVideoTileOnShareScreenEnabled(boolean enabled);
    void setLargeShareVideoSceneEnabled(boolean enabled);
    boolean isLargeShareVideoSceneEnabled();
    boolean isNoLeaveMeetingButtonForHostEnabled();
    void setNoLeaveMeetingButtonForHostEnabled(boolean enabled);
    boolean isNoUserJoinOrLeaveTipEnabled();
    void setNoUserJoinOrLeaveTipEnabled(boolean enabled);
    void setHideFullPhoneNumber4PureCallinUser(boolean hide);
    boolean isCustomizedMeetingUIEnabled();
    void setCustomizedMeetingUIEnabled(boolean enabled);
    void setConfNotificatonChannelId(String channelId);
    void setClaimHostWithHostKeyActionEnabled(boolean enabled);
    void setClosedCaptionHidden(boolean hide);
    boolean isHideClosedCaption();
}
