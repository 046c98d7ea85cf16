/*
 * Implements the YSX meeting settings by forwarding its calls to the meeting settings helper of
 * the ZoomSDK singleton. The class keeps no state of its own: the helper is looked up anew on
 * every call, and the SDK holds the values. While the SDK is not initialized, setters drop their
 * value without any error and getters fall back to false, null or 0. Settings must therefore be
 * applied after SDK initialization, and a fallback result looks the same as a real stored value.
 */
package com.chinamobile.ysx;

import us.zoom.sdk.MeetingSettingsHelper;
import us.zoom.sdk.ZoomSDK;

public class YSXMeetingSettingsHelperImpl implements YSXMeetingSettingsHelper {

    /**
     * The helper is looked up on every call rather than cached in a field, so a call made after
     * SDK initialization reaches it even when this object was created before that. It returns null
     * while the SDK reports itself uninitialized, and the forwarding methods below check for that
     * null.
     */
    private MeetingSettingsHelper getMeetingSettingsHelper() {
        ZoomSDK sdk = ZoomSDK.getInstance();
        if (sdk.isInitialized()) {
            return sdk.getMeetingSettingsHelper();
        } else {
            // Returning null rather than throwing lets each caller pick its own fallback: no-op
            // for setters, and false, null or 0 for getters.
            return null;
        }
    }

    /**
     * Setters share one shape: fetch the helper and forward the value only if it exists. A value
     * set before initialization is not kept or replayed later, so the caller must set it again
     * once the SDK is ready.
     */
    @Override
    public void setAutoConnectVoIPWhenJoinMeeting(boolean enabled) {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        if (null != meetingSettingsHelper) {
            meetingSettingsHelper.setAutoConnectVoIPWhenJoinMeeting(enabled);
        }
    }

    @Override
    public boolean isAutoConnectVoIPWhenJoinMeetingEnabled() {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        // Boolean getters rely on && short-circuiting: with no helper the result is false and the
        // SDK is not called. So false means either that the option is off or that the SDK is not
        // initialized yet.
        return null != meetingSettingsHelper && meetingSettingsHelper.isAutoConnectVoIPWhenJoinMeetingEnabled();
    }

    @Override
    public void setMuteMyMicrophoneWhenJoinMeeting(boolean enabled) {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        if (null != meetingSettingsHelper) {
            meetingSettingsHelper.setMuteMyMicrophoneWhenJoinMeeting(enabled);
        }
    }

    @Override
    public boolean isMuteMyMicrophoneWhenJoinMeetingEnabled() {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        return null != meetingSettingsHelper && meetingSettingsHelper.isMuteMyMicrophoneWhenJoinMeetingEnabled();
    }

    @Override
    public void setTurnOffMyVideoWhenJoinMeeting(boolean enabled) {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        if (null != meetingSettingsHelper) {
            meetingSettingsHelper.setTurnOffMyVideoWhenJoinMeeting(enabled);
        }
    }

    @Override
    public boolean isTurnOffMyVideoWhenJoinMeetingEnabled() {
        MeetingSettingsHelper helper = getMeetingSettingsHelper();
        return null != helper && helper.isTurnOffMyVideoWhenJoinMeetingEnabled();
    }



    @Override
    public void setKubiDeviceEnabled(boolean enabled) {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        if (null != meetingSettingsHelper) {
            meetingSettingsHelper.setKubiDeviceEnabled(enabled);
        }
    }

    @Override
    public boolean isKubiDeviceEnabled() {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        return null != meetingSettingsHelper && meetingSettingsHelper.isKubiDeviceEnabled();
    }

    @Override
    public void setPreferredCameraAntibanding(String antibanding) {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        if (null != meetingSettingsHelper) {
            // The string is passed through unchecked; nothing here limits it to the ANTIBANDING_*
            // constants of YSXMeetingSettingsHelper, which are the Camera.Parameters antibanding
            // values.
            meetingSettingsHelper.setPreferredCameraAntibanding(antibanding);
        }
    }

    @Override
    public String getPreferredCameraAntibanding() {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        // Unlike the boolean getters, the fallback here is null rather than a default mode, so a
        // caller comparing the result with an ANTIBANDING_* constant should call equals on the
        // constant.
        return null != meetingSettingsHelper ? meetingSettingsHelper.getPreferredCameraAntibanding() : null;
    }

    @Override
    public boolean isHideNoVideoUsersEnabled() {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        return null != meetingSettingsHelper && meetingSettingsHelper.isHideNoVideoUsersEnabled();
    }

    @Override
    public void setHideNoVideoUsersEnabled(boolean enabled) {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        if (null != meetingSettingsHelper) {
            meetingSettingsHelper.setHideNoVideoUsersEnabled(enabled);
        }
    }

    @Override
    public boolean isSwitchVideoLayoutAccordingToUserCountEnabled() {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        // This switch and the user-count threshold below are forwarded as two separate calls;
        // enabling one does not set the other here, so a caller that turns on count-based layout
        // switching also sets the threshold.
        return null != meetingSettingsHelper && meetingSettingsHelper.isSwitchVideoLayoutAccordingToUserCountEnabled();
    }

    @Override
    public void setSwitchVideoLayoutAccordingToUserCountEnabled(boolean enabled) {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        if (null != meetingSettingsHelper) {
            meetingSettingsHelper.setSwitchVideoLayoutAccordingToUserCountEnabled(enabled);
        }
    }

    @Override
    public int getSwitchVideoLayoutUserCountThreshold() {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        // Falls back to 0 when the SDK is not initialized, which cannot be told apart from a
        // threshold of 0 that is actually stored in the SDK.
        return null != meetingSettingsHelper ? meetingSettingsHelper.getSwitchVideoLayoutUserCountThreshold() : 0;
    }

    @Override
    public void setSwitchVideoLayoutUserCountThreshold(int value) {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        if (null != meetingSettingsHelper) {
            // The value is forwarded without range checks; a zero or negative count reaches the
            // SDK as given.
            meetingSettingsHelper.setSwitchVideoLayoutUserCountThreshold(value);
        }
    }

    /**
     * Gallery view disabling comes from the parent MeetingSettingsHelper only and is not
     * redeclared in YSXMeetingSettingsHelper, as are the large share scene, join-or-leave tip,
     * phone number, customized UI, notification channel, host key and closed caption methods
     * further down.
     */
    @Override
    public void setGalleryVideoViewDisabled(boolean disabled) {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        if (null != meetingSettingsHelper) {
            meetingSettingsHelper.setGalleryVideoViewDisabled(disabled);
        }
    }

    @Override
    public boolean isGalleryVideoViewDisabled() {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        return null != meetingSettingsHelper && meetingSettingsHelper.isGalleryVideoViewDisabled();
    }

    @Override
    public void setGalleryViewCapacity(int cap) {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        if (null != meetingSettingsHelper) {
            // cap is forwarded unchecked, like the threshold above.
            meetingSettingsHelper.setGalleryViewCapacity(cap);
        }
    }

    @Override
    public int getGalleryViewCapacity() {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        // Uses the same 0 fallback as the threshold getter.
        return null != meetingSettingsHelper ? meetingSettingsHelper.getGalleryViewCapacity() : 0;
    }

    @Override
    public boolean isAlwaysShowMeetingToolbarEnabled() {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        return null != meetingSettingsHelper && meetingSettingsHelper.isAlwaysShowMeetingToolbarEnabled();
    }

    @Override
    public void setAlwaysShowMeetingToolbarEnabled(boolean enabled) {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        if (null != meetingSettingsHelper) {
            meetingSettingsHelper.setAlwaysShowMeetingToolbarEnabled(enabled);
        }
    }

    @Override
    public boolean isNoVideoTileOnShareScreenEnabled() {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        return null != meetingSettingsHelper && meetingSettingsHelper.isNoVideoTileOnShareScreenEnabled();
    }

    @Override
    public void setLargeShareVideoSceneEnabled(boolean enabled) {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        if (null != meetingSettingsHelper) {
            meetingSettingsHelper.setLargeShareVideoSceneEnabled(enabled);
        }
    }

    @Override
    public boolean isLargeShareVideoSceneEnabled() {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        return null != meetingSettingsHelper && meetingSettingsHelper.isLargeShareVideoSceneEnabled();
    }

    @Override
    public void setNoVideoTileOnShareScreenEnabled(boolean enabled) {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        if (null != meetingSettingsHelper) {
            meetingSettingsHelper.setNoVideoTileOnShareScreenEnabled(enabled);
        }
    }

    @Override
    public boolean isNoLeaveMeetingButtonForHostEnabled() {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        return null != meetingSettingsHelper && meetingSettingsHelper.isNoLeaveMeetingButtonForHostEnabled();
    }

    @Override
    public void setNoLeaveMeetingButtonForHostEnabled(boolean enabled) {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        if (null != meetingSettingsHelper) {
            meetingSettingsHelper.setNoLeaveMeetingButtonForHostEnabled(enabled);
        }
    }

    @Override
    public boolean isNoUserJoinOrLeaveTipEnabled() {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        return null != meetingSettingsHelper && meetingSettingsHelper.isNoUserJoinOrLeaveTipEnabled();
    }

    @Override
    public void setNoUserJoinOrLeaveTipEnabled(boolean enabled) {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        if (null != meetingSettingsHelper) {
            meetingSettingsHelper.setNoUserJoinOrLeaveTipEnabled(enabled);
        }
    }

    @Override
    public void setHideFullPhoneNumber4PureCallinUser(boolean bHide) {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        if (null != meetingSettingsHelper) {
            // bHide is forwarded as is; this option has no matching getter in this class.
            meetingSettingsHelper.setHideFullPhoneNumber4PureCallinUser(bHide);
        }
    }

    @Override
    public boolean isCustomizedMeetingUIEnabled() {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        return null != meetingSettingsHelper && meetingSettingsHelper.isCustomizedMeetingUIEnabled();
    }

    @Override
    public void setCustomizedMeetingUIEnabled(boolean enabled) {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        if (null != meetingSettingsHelper) {
            meetingSettingsHelper.setCustomizedMeetingUIEnabled(enabled);
        }
    }

    @Override
    public void setConfNotificatonChannelId(String channelId) {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        if (null != meetingSettingsHelper) {
            // The channel id string goes to the SDK unchanged, with no null or empty check in this
            // class.
            meetingSettingsHelper.setConfNotificatonChannelId(channelId);
        }
    }

    @Override
    public void setClaimHostWithHostKeyActionEnabled(boolean enabled) {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        if (null != meetingSettingsHelper) {
            // Forwarded like the other setters; this option has no getter here.
            meetingSettingsHelper.setClaimHostWithHostKeyActionEnabled(enabled);
        }
    }

    public void setNoInviteH323RoomCallOutEnabled(boolean enable) {

    }

    @Override
    public void setClosedCaptionHidden(boolean bHide) {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        if (null != meetingSettingsHelper) {
            // Paired with isHideClosedCaption below, which returns false before SDK initialization
            // even if hiding was requested earlier.
            meetingSettingsHelper.setClosedCaptionHidden(bHide);
        }
    }

    @Override
    public boolean isHideClosedCaption() {
        MeetingSettingsHelper meetingSettingsHelper = getMeetingSettingsHelper();
        return null != meetingSettingsHelper && meetingSettingsHelper.isHideClosedCaption();
    }





}
