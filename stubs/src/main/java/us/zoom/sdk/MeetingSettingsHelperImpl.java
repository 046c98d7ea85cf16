// Stand-in for the meeting engine the library wraps: the meeting settings, stored and read back
// (defaults false, 0, null).
package us.zoom.sdk;

/**
 * Each setter only stores its value for the matching getter, and no meeting behaviour reads these
 * values. Nothing checks ranges, so a negative gallery capacity or threshold is kept as given. The
 * hide-phone, channel-id and claim-host values are stored but never returned.
 */
public class MeetingSettingsHelperImpl implements MeetingSettingsHelper {
    private boolean autoConnectVoIP, muteMic, videoOff, kubi, hideNoVideo, switchLayout, galleryDisabled, alwaysToolbar,
            noVideoTile, largeShare, noLeaveForHost, noJoinLeaveTip, hidePhoneNumber, customizedUI, claimHost, captionHidden;
    private String antibanding, channelId;
    private int threshold, galleryCapacity;

    public MeetingSettingsHelperImpl() {}

    public void setAutoConnectVoIPWhenJoinMeeting(boolean b) { autoConnectVoIP = b; }
    public boolean isAutoConnectVoIPWhenJoinMeetingEnabled() { return autoConnectVoIP; }
    public void setMuteMyMicrophoneWhenJoinMeeting(boolean b) { muteMic = b; }
    public boolean isMuteMyMicrophoneWhenJoinMeetingEnabled() { return muteMic; }
    public void setTurnOffMyVideoWhenJoinMeeting(boolean b) { videoOff = b; }
    public boolean isTurnOffMyVideoWhenJoinMeetingEnabled() { return videoOff; }
    public void setKubiDeviceEnabled(boolean b) { kubi = b; }
    public boolean isKubiDeviceEnabled() { return kubi; }
    public void setPreferredCameraAntibanding(String s) { antibanding = s; }
    public String getPreferredCameraAntibanding() { return antibanding; }
    public boolean isHideNoVideoUsersEnabled() { return hideNoVideo; }
    public void setHideNoVideoUsersEnabled(boolean b) { hideNoVideo = b; }
    public boolean isSwitchVideoLayoutAccordingToUserCountEnabled() { return switchLayout; }
    public void setSwitchVideoLayoutAccordingToUserCountEnabled(boolean b) { switchLayout = b; }
    public int getSwitchVideoLayoutUserCountThreshold() { return threshold; }
    public void setSwitchVideoLayoutUserCountThreshold(int v) { threshold = v; }
    public void setGalleryVideoViewDisabled(boolean b) { galleryDisabled = b; }
    public boolean isGalleryVideoViewDisabled() { return galleryDisabled; }
    public void setGalleryViewCapacity(int v) { galleryCapacity = v; }
    public int getGalleryViewCapacity() { return galleryCapacity; }
    public boolean isAlwaysShowMeetingToolbarEnabled() { return alwaysToolbar; }
    public void setAlwaysShowMeetingToolbarEnabled(boolean b) { alwaysToolbar = b; }
    public boolean isNoVideoTileOnShareScreenEnabled() { return noVideoTile; }
    public void setNoVideoTileOnShareScreenEnabled(boolean b) { noVideoTile = b; }
    public void setLargeShareVideoSceneEnabled(boolean b) { largeShare = b; }
    public boolean isLargeShareVideoSceneEnabled() { return largeShare; }
    public boolean isNoLeaveMeetingButtonForHostEnabled() { return noLeaveForHost; }
    public void setNoLeaveMeetingButtonForHostEnabled(boolean b) { noLeaveForHost = b; }
    public boolean isNoUserJoinOrLeaveTipEnabled() { return noJoinLeaveTip; }
    public void setNoUserJoinOrLeaveTipEnabled(boolean b) { noJoinLeaveTip = b; }
    public void setHideFullPhoneNumber4PureCallinUser(boolean b) { hidePhoneNumber = b; }
    public boolean isCustomizedMeetingUIEnabled() { return customizedUI; }
    public void setCustomizedMeetingUIEnabled(boolean b) { customizedUI = b; }
    public void setConfNotificatonChannelId(String s) { channelId = s; }
    public void setClaimHostWithHostKeyActionEnabled(boolean b) { claimHost = b; }
    public void setClosedCaptionHidden(boolean b) { captionHidden = b; }
    public boolean isHideClosedCaption() { return captionHidden; }
}
