package com.chinamobile.ysx;

import com.chinamobile.ysx.utils.TranferEnumUtil;

import us.zoom.sdk.InMeetingAudioController;
import us.zoom.sdk.ZoomSDK;

/**
 * Adapter over the SDK audio controller. SDK error codes go through TranferEnumUtil; with no
 * controller, boolean queries return false and commands return null.
 */
public class YSXInMeetingAudioControllerImpl implements YSXInMeetingAudioController {
    /**
     * Fetched on every call so it follows the current meeting. Assumes getInMeetingService is not
     * null.
     */
    private InMeetingAudioController getInMeetingAudioController() {
        InMeetingAudioController inMeetingAudioController = null;
        inMeetingAudioController = ZoomSDK.getInstance().getInMeetingService().getInMeetingAudioController();
        return inMeetingAudioController;
    }

    @Override
    public boolean isMyAudioMuted() {
        InMeetingAudioController controller = getInMeetingAudioController();
        if (controller != null) {
            return controller.isMyAudioMuted();
        }
        // False here can also mean there is no controller, so it does not prove the mic is live.
        return false;
    }

    @Override
    public boolean canUnmuteMyAudio() {
        InMeetingAudioController controller = getInMeetingAudioController();
        if (controller != null) {
            return controller.canUnmuteMyAudio();
        }
        return false;
    }

    @Override
    public YSXMobileRTCSDKError muteMyAudio(boolean mute) {
        InMeetingAudioController controller = getInMeetingAudioController();
        if (controller != null) {
            return TranferEnumUtil.tranferMobileRTCSDKError(controller.muteMyAudio(mute));
        }
        // Null means the SDK was never called, which is different from an SDK failure code.
        return null;
    }

    @Override
    public boolean isAudioConnected() {
        InMeetingAudioController controller = getInMeetingAudioController();
        if (controller != null) {
            return controller.isAudioConnected();
        }
        return false;
    }

    @Override
    public YSXMobileRTCSDKError disconnectAudio() {
        InMeetingAudioController controller = getInMeetingAudioController();
        if (controller != null) {
            return TranferEnumUtil.tranferMobileRTCSDKError(controller.disconnectAudio());
        }
        return null;
    }

    @Override
    public YSXMobileRTCSDKError connectAudioWithVoIP() {
        InMeetingAudioController controller = getInMeetingAudioController();
        if (controller != null) {
            return TranferEnumUtil.tranferMobileRTCSDKError(controller.connectAudioWithVoIP());
        }
        return null;
    }

    @Override
    public boolean canSwitchAudioOutput() {
        InMeetingAudioController controller = getInMeetingAudioController();
        if (controller != null) {
            return controller.canSwitchAudioOutput();
        }
        return false;
    }

    @Override
    public YSXMobileRTCSDKError setLoudSpeakerStatus(boolean on) {
        InMeetingAudioController controller = getInMeetingAudioController();
        if (controller != null) {
            return TranferEnumUtil.tranferMobileRTCSDKError(controller.setLoudSpeakerStatus(on));
        }
        return null;
    }

    @Override
    public boolean getLoudSpeakerStatus() {
        InMeetingAudioController controller = getInMeetingAudioController();
        if (controller != null) {
            return controller.getLoudSpeakerStatus();
        }
        // False is returned both when the speaker is off and when there is no controller.
        return false;
    }

    @Override
    public YSXMobileRTCSDKError muteAttendeeAudio(boolean isMute, long userId) {
        InMeetingAudioController controller = getInMeetingAudioController();
        if (controller != null) {
            return TranferEnumUtil.tranferMobileRTCSDKError(controller.muteAttendeeAudio(isMute, userId));
        }
        return null;
    }

    @Override
    public YSXMobileRTCSDKError muteAllAttendeeAudio(boolean allowUnmuteSelf) {
        InMeetingAudioController controller = getInMeetingAudioController();
        if (controller != null) {
            return TranferEnumUtil.tranferMobileRTCSDKError(controller.muteAllAttendeeAudio(allowUnmuteSelf));
        }
        return null;
    }

    @Override
    public YSXMobileRTCSDKError unmuteAllAttendeeAudio() {
        InMeetingAudioController controller = getInMeetingAudioController();
        if (controller != null) {
            return TranferEnumUtil.tranferMobileRTCSDKError(controller.unmuteAllAttendeeAudio());
        }
        return null;
    }

    @Override
    public YSXMobileRTCSDKError setMuteOnEntry(boolean on) {
        InMeetingAudioController controller = getInMeetingAudioController();
        if (controller != null) {
            return TranferEnumUtil.tranferMobileRTCSDKError(controller.setMuteOnEntry(on));
        }
        return null;
    }

    @Override
    public boolean isMuteOnEntryOn() {
        InMeetingAudioController controller = getInMeetingAudioController();
        if (controller != null) {
            return controller.isMuteOnEntryOn();
        }
        return false;
    }
}
