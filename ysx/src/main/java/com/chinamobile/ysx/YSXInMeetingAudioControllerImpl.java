/*
 * Exposes meeting audio controls behind the YSX interface by delegating to the ZoomSDK in-meeting
 * audio controller. Most methods fetch that controller on each call, forward the request, and
 * convert any SDK error through TranferEnumUtil. When no controller is available, boolean queries
 * return false and error-returning calls return null. muteAttendeeAudio instead goes through
 * ConfMgr directly, after isInMeeting, a lookup of the target user and a host or co-host role
 * check. No field holds state, so calls may come in any order.
 */
package com.chinamobile.ysx;

import com.chinamobile.ysx.utils.TranferEnumUtil;
import com.zipow.videobox.confapp.CmmConfContext;
import com.zipow.videobox.confapp.CmmUser;
import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.mainboard.Mainboard;

import us.zoom.sdk.InMeetingAudioController;
import us.zoom.sdk.ZoomSDK;

public class YSXInMeetingAudioControllerImpl implements YSXInMeetingAudioController {

    /**
     * 获取InMeetingAudioController
     * @return  {@link InMeetingAudioController}
     */
    private InMeetingAudioController getInMeetingAudioController() {
        ZoomSDK zoomSDK = ZoomSDK.getInstance();
        return zoomSDK.getInMeetingService().getInMeetingAudioController();
    }

    @Override
    public boolean isMyAudioMuted() {
        InMeetingAudioController inMeetingAudioController =  getInMeetingAudioController();

        if(inMeetingAudioController != null) {
            return inMeetingAudioController.isMyAudioMuted();
        }

        // With no controller this reports unmuted, the same answer a live controller gives when
        // audio is on.
        return false;
    }

    @Override
    public boolean canUnmuteMyAudio() {
        InMeetingAudioController inMeetingAudioController =  getInMeetingAudioController();

        if(inMeetingAudioController != null) {
            return inMeetingAudioController.canUnmuteMyAudio();
        }

        return false;
    }

    @Override
    public YSXMobileRTCSDKError muteMyAudio(boolean mute) {

        InMeetingAudioController inMeetingAudioController =  getInMeetingAudioController();

        if(inMeetingAudioController != null) {
            return TranferEnumUtil.tranferMobileRTCSDKError(inMeetingAudioController.muteMyAudio(mute));
        }

        // Returns null rather than an error constant when no controller exists, so callers must
        // null-check before reading the result.
        return null;
    }

    @Override
    public boolean isAudioConnected() {
        InMeetingAudioController inMeetingAudioController =  getInMeetingAudioController();

        if(inMeetingAudioController != null) {
            return inMeetingAudioController.isAudioConnected();
        }

        // False here covers both a missing controller and disconnected audio; callers cannot tell
        // the two apart.
        return false;
    }

    @Override
    public YSXMobileRTCSDKError disconnectAudio() {
        InMeetingAudioController inMeetingAudioController =  getInMeetingAudioController();

        if(inMeetingAudioController != null) {
            return TranferEnumUtil.tranferMobileRTCSDKError(inMeetingAudioController.disconnectAudio());
        }

        return null;
    }

    @Override
    public YSXMobileRTCSDKError connectAudioWithVoIP() {
        InMeetingAudioController inMeetingAudioController =  getInMeetingAudioController();

        if(inMeetingAudioController != null) {
            return TranferEnumUtil.tranferMobileRTCSDKError(inMeetingAudioController.connectAudioWithVoIP());
        }

        return null;
    }

    @Override
    public boolean canSwitchAudioOutput() {
        InMeetingAudioController inMeetingAudioController =  getInMeetingAudioController();

        if(inMeetingAudioController != null) {
            return inMeetingAudioController.canSwitchAudioOutput();
        }

        return false;
    }

    @Override
    public YSXMobileRTCSDKError setLoudSpeakerStatus(boolean on) {
        InMeetingAudioController inMeetingAudioController =  getInMeetingAudioController();

        if(inMeetingAudioController != null) {
            return TranferEnumUtil.tranferMobileRTCSDKError(inMeetingAudioController.setLoudSpeakerStatus(on));
        }

        return null;
    }

    @Override
    public boolean getLoudSpeakerStatus() {
        InMeetingAudioController inMeetingAudioController =  getInMeetingAudioController();

        if(inMeetingAudioController != null) {
            return inMeetingAudioController.getLoudSpeakerStatus();
        }

        return false;
    }

    /**
     * Checks run in a fixed order: meeting state, then target user, then role. A non-host muting
     * an unknown user therefore gets SDKERR_WRONG_USEAGE, not SDKERR_NO_PERMISSION.
     */
    @Override
    public YSXMobileRTCSDKError muteAttendeeAudio(boolean muteAudio, long userID) {
        if (!isInMeeting()) {
            return YSXMobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        // An ID with no matching user in the conference is rejected before any command is sent.
        CmmUser targetUser = ConfMgr.getInstance().getUserById(userID);
        if (targetUser == null) {
            return YSXMobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }

        // If ConfMgr has no entry for the local user, control falls through to the permission
        // error at the end.
        CmmUser myself = ConfMgr.getInstance().getMyself();

        boolean isOk = false;

        if (myself != null && (myself.isHost() || myself.isCoHost())) {
            if (muteAudio) {
                // muteAudio true sends command 46 and false sends 47, each with the target userID.
                // Any false result from handleUserCmd becomes SDKERR_OTHER_ERROR.
                if (ConfMgr.getInstance().handleUserCmd(46, userID)) {
                    isOk = true;
                }
            } else {
                if (ConfMgr.getInstance().handleUserCmd(47, userID)) {
                    isOk = true;
                }
            }

            if (isOk) {
                return YSXMobileRTCSDKError.SDKERR_SUCCESS;
            }

            return YSXMobileRTCSDKError.SDKERR_OTHER_ERROR;
        }
        return YSXMobileRTCSDKError.SDKERR_NO_PERMISSION;
    }

    /**
     * All three conditions must hold. The conf app check comes first, so ConfMgr is not queried
     * while no SDK conf app exists.
     */
    public boolean isInMeeting() {
        if (!isConfAppCreated()) {
            return false;
        }
        ConfMgr confMgr = ConfMgr.getInstance();
        if (!confMgr.isConfConnected()) {
            return false;
        }
        if (isInSlientMode()) {
            return false;
        }
        return true;
    }


    public boolean isConfAppCreated() {
        Mainboard mainboard = Mainboard.getMainboard();
        // A null Mainboard counts as not created, and the null check short-circuits before
        // isSDKConfAppCreated is called.
        return mainboard != null && mainboard.isSDKConfAppCreated();
    }

    /**
     * This method is static because it reads only ConfMgr. A missing conference context counts as
     * not silent.
     */
    public static boolean isInSlientMode() {
        CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
        return confContext != null && confContext.inSilentMode();
    }

    @Override
    public YSXMobileRTCSDKError muteAllAttendeeAudio(boolean muteUnmuteSelfPermission) {
        // Unlike muteAttendeeAudio, this runs no local meeting or role checks; any refusal comes
        // from the SDK's returned error.
        InMeetingAudioController inMeetingAudioController =  getInMeetingAudioController();

        if(inMeetingAudioController != null) {
            return TranferEnumUtil.tranferMobileRTCSDKError(inMeetingAudioController.muteAllAttendeeAudio(muteUnmuteSelfPermission));
        }

        return null;
    }

    @Override
    public YSXMobileRTCSDKError unmuteAllAttendeeAudio() {
        InMeetingAudioController inMeetingAudioController =  getInMeetingAudioController();

        if(inMeetingAudioController != null) {
            return TranferEnumUtil.tranferMobileRTCSDKError(inMeetingAudioController.unmuteAllAttendeeAudio());
        }

        return null;
    }

    @Override
    public YSXMobileRTCSDKError setMuteOnEntry(boolean isOn) {
        // The flag is passed through unchanged, and the SDK result is mapped the same way as the
        // other delegating calls.
        InMeetingAudioController inMeetingAudioController =  getInMeetingAudioController();

        if(inMeetingAudioController != null) {
            return TranferEnumUtil.tranferMobileRTCSDKError(inMeetingAudioController.setMuteOnEntry(isOn));
        }

        return null;
    }

    @Override
    public boolean isMuteOnEntryOn() {
        InMeetingAudioController inMeetingAudioController =  getInMeetingAudioController();

        if(inMeetingAudioController != null) {
            // A missing controller reads as off, the same as the setting being disabled.
            return inMeetingAudioController.isMuteOnEntryOn();
        }

        return false;
    }
}
