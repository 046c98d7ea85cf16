/*
 * Adapts the us.zoom.sdk PreMeetingService to the YSX pre-meeting interface. Each request fetches
 * the SDK service again, converts a YSXMeetingItem into an SDK MeetingItem, forwards the call, and
 * maps the returned enum or item back into YSX types. The object also registers itself as the SDK
 * listener, so SDK callbacks pass through it to the single YSX listener held in a field. For this
 * reason addListener must run before any callback arrives, and removeListener both clears the
 * field and unregisters the object from the SDK.
 */
package com.chinamobile.ysx;

import us.zoom.sdk.MeetingItem;
import us.zoom.sdk.PreMeetingService;
import us.zoom.sdk.PreMeetingServiceListener;
import us.zoom.sdk.ZoomSDK;

public class YSXPreMeetingServiceImpl  implements
        YSXPreMeetingService, PreMeetingServiceListener{

    /**
     * The only listener that callbacks are forwarded to. A second addListener call replaces the
     * first listener, and removeListener sets this field to null whichever listener is passed.
     */
    YSXPreMeetingServiceListener ysxPreMeetingServiceListener;
    /**
     * Fetches the service from the SDK singleton on every call instead of caching it. Each public
     * method therefore checks it for null and returns null, false or 0 when it is absent.
     */
    private PreMeetingService getPreMeetingService(){
        ZoomSDK zoomSDK = ZoomSDK.getInstance();
        return zoomSDK.getPreMeetingService();
    }
    @Override
    public void addListener(YSXPreMeetingServiceListener listener) {
        // The listener is stored even when the SDK service is absent. In that case this object is
        // not registered with the SDK, so callbacks only start after a later addListener call
        // finds the service.
        ysxPreMeetingServiceListener = listener;
        PreMeetingService meetingService = getPreMeetingService();
        if(meetingService != null){
            meetingService.addListener(this);
        }
    }

    @Override
    public void removeListener(YSXPreMeetingServiceListener listener) {
        // Ignores the argument and clears the field, which drops whatever listener was registered.
        ysxPreMeetingServiceListener = null;
        PreMeetingService meetingService = getPreMeetingService();
        if(meetingService != null){
            meetingService.removeListener(this);
        }
    }

    @Override
    public YSXScheduleOrEditMeetingError scheduleMeeting(YSXMeetingItem meetingItem) {
        PreMeetingService meetingService = getPreMeetingService();
        if(meetingService != null){
            // The SDK enum is mapped by name. A null return from the SDK falls through to
            // OTHER_ERROR.
            return transferScheduleOrEditMeetingError(meetingService.scheduleMeeting(getMeetingItem(meetingItem)));
        }
        // Returns null rather than an enum value when the service is absent. Callers must check
        // for null before switching on the result.
        return null;
    }

    @Override
    public YSXScheduleOrEditMeetingError editMeeting(String iGroupId, YSXMeetingItem meetingItem) {
        PreMeetingService meetingService = getPreMeetingService();
        if(meetingService != null){
            // iGroupId goes to the SDK unchanged, and the result is mapped the same way as in
            // scheduleMeeting.
            return transferScheduleOrEditMeetingError(meetingService.editMeeting(iGroupId,getMeetingItem(meetingItem)));
        }
        return null;
    }

    @Override
    public boolean deleteMeeting(YSXMeetingItem meetingItem) {
        PreMeetingService meetingService = getPreMeetingService();
        if(meetingService != null){
            // A null item still converts to a new, empty SDK MeetingItem, so the SDK always
            // receives a non-null item.
            return meetingService.deleteMeeting(getMeetingItem(meetingItem));
        }
        return false;
    }

    @Override
    public boolean listMeeting() {
        PreMeetingService meetingService = getPreMeetingService();
        if(meetingService != null){
            return meetingService.listMeeting();
        }
        return false;
    }

    @Override
    public int getMeetingCount() {
        PreMeetingService meetingService = getPreMeetingService();
        if(meetingService != null){
            // Returns 0 both when the service is absent and when the SDK reports no meetings, so a
            // 0 alone does not show which case applies.
            return  meetingService.getMeetingCount();
        }
        return 0;
    }

    @Override
    public YSXMeetingItem getMeetingItemByIndex(int index) {
        PreMeetingService meetingService = getPreMeetingService();
        if(meetingService != null){
            // A null SDK item still converts to a YSXMeetingItem with default fields. This method
            // therefore returns null only when the service itself is absent.
            return  getYSXMeetingItem(meetingService.getMeetingItemByIndex(index));
        }
        return null;
    }

    @Override
    public YSXMeetingItem getMeetingItemByNumber(long meetNum) {
        PreMeetingService meetingService = getPreMeetingService();
        if(meetingService != null){
            return  getYSXMeetingItem(meetingService.getMeetingItemByNumber(meetNum));
        }
        return null;
    }

    /**
     * Forwards the SDK callback without a null check, so addListener must have set the field
     * before any callback arrives.
     */
    public void onDeleteMeeting(int result) {
        ysxPreMeetingServiceListener.onDeleteMeeting(result);
    }

    public void onListMeeting(int result) {
        ysxPreMeetingServiceListener.onListMeeting(result);
    }

    /**
     * Passes the result code and meetingNo through unchanged.
     */
    public void onScheduleMeeting(int result, long meetingNo) {
        ysxPreMeetingServiceListener.onScheduleMeeting(result, meetingNo);
    }

    public void onUpdateMeeting(int result) {
        ysxPreMeetingServiceListener.onUpdateMeeting(result);
    }

    /**
     * Copies the fields scheduling needs, and the meeting number that edit and delete find the
     * meeting by; recurrence, repeat and audio type are not carried to the SDK item.
     */
    private MeetingItem getMeetingItem(YSXMeetingItem item){
        MeetingItem meetingItem = new MeetingItem();
        if(item != null){
            meetingItem.setMeetingNo(item.getMeetingNo());
            meetingItem.setMeetingTopic(item.getMeetingTopic());
            meetingItem.setStartTime(item.getStartTime());
            meetingItem.setDurationInMinutes(item.getDurationInMinutes());
            meetingItem.setTimeZoneId(item.getTimeZoneId());
            meetingItem.setPassword(item.getPassword());
            meetingItem.setCanJoinBeforeHost(item.getCanJoinBeforeHost());
            meetingItem.setUsePmiAsMeetingID(item.isUsePmiAsMeetingID());
            meetingItem.setHostVideoOff(item.isHostVideoOff());
            meetingItem.setAttendeeVideoOff(item.isAttendeeVideoOff());
        }
        return meetingItem;
    }
    /**
     * Converts an SDK item back, copying more fields than getMeetingItem does: the original
     * number, meeting id, recurrence, personal and webinar flags, repeat type and audio type. A
     * null item yields a YSXMeetingItem with default fields.
     */
    private YSXMeetingItem getYSXMeetingItem(MeetingItem item){
        YSXMeetingItem meetingItem = new YSXMeetingItem();
        if(item != null){
            meetingItem.setMeetingTopic(item.getMeetingTopic());
            meetingItem.setMeetingNo(item.getMeetingNo());
            meetingItem.setOriginalMeetingNo(item.getOriginalMeetingNo());
            meetingItem.setMeetingId(item.getMeetingId());
            meetingItem.setStartTime(item.getStartTime());
            meetingItem.setDurationInMinutes(item.getDurationInMinutes());
            meetingItem.setTimeZoneId(item.getTimeZoneId());
            meetingItem.setAsRecurringMeeting(item.isRecurringMeeting());
            meetingItem.setPassword(item.getPassword());
            meetingItem.setCanJoinBeforeHost(item.getCanJoinBeforeHost());
            meetingItem.setUsePmiAsMeetingID(item.isUsePmiAsMeetingID());
            meetingItem.setHostVideoOff(item.isHostVideoOff());
            meetingItem.setAttendeeVideoOff(item.isAttendeeVideoOff());
            meetingItem.setPersonalMeeting(item.isPersonalMeeting());
            meetingItem.setWebinarMeeting(item.isWebinarMeeting());
            meetingItem.setRepeatType(item.getRepeatType());
            meetingItem.setAudioType(transferAudioType(item.getAudioType()));
        }
        return meetingItem;
    }

    /**
     * Maps each SDK constant to the YSX constant of the same name by identity comparison. Any
     * other value, including null, becomes OTHER_ERROR, so a new SDK constant is reported as
     * OTHER_ERROR until it gets a branch here.
     */
    private YSXScheduleOrEditMeetingError transferScheduleOrEditMeetingError(PreMeetingService.ScheduleOrEditMeetingError error){
        if(PreMeetingService.ScheduleOrEditMeetingError.SUCCESS == error){
            return YSXScheduleOrEditMeetingError.SUCCESS;
        }else if(PreMeetingService.ScheduleOrEditMeetingError.WRONG_USAGE_ERROR == error){
            return YSXScheduleOrEditMeetingError.WRONG_USAGE_ERROR;
        }else if(PreMeetingService.ScheduleOrEditMeetingError.INVALID_PARAMETER == error){
            return YSXScheduleOrEditMeetingError.INVALID_PARAMETER;
        }else if(PreMeetingService.ScheduleOrEditMeetingError.INVAILD_MEETING_TOPIC == error){
            return YSXScheduleOrEditMeetingError.INVAILD_MEETING_TOPIC;
        }else if(PreMeetingService.ScheduleOrEditMeetingError.INVAILD_MEETING_TIMEZONE == error){
            return YSXScheduleOrEditMeetingError.INVAILD_MEETING_TIMEZONE;
        }else if(PreMeetingService.ScheduleOrEditMeetingError.INVAILD_MEETING_AUDIO_TYPE == error){
            return YSXScheduleOrEditMeetingError.INVAILD_MEETING_AUDIO_TYPE;
        }else if(PreMeetingService.ScheduleOrEditMeetingError.INVAILD_THIRD_PARTY_AUDIO_INFO == error){
            return YSXScheduleOrEditMeetingError.INVAILD_THIRD_PARTY_AUDIO_INFO;
        }else if(PreMeetingService.ScheduleOrEditMeetingError.INVAILD_SCHEDULE_FOR_HOST_EMAIL == error){
            return YSXScheduleOrEditMeetingError.INVAILD_SCHEDULE_FOR_HOST_EMAIL;
        }else if(PreMeetingService.ScheduleOrEditMeetingError.ONLY_SIGNIN_USER_CAN_JOIN_NOT_SUPPORT == error){
            return YSXScheduleOrEditMeetingError.ONLY_SIGNIN_USER_CAN_JOIN_NOT_SUPPORT;
        }else {
            return YSXScheduleOrEditMeetingError.OTHER_ERROR;
        }
    }
    /**
     * Three SDK audio types map by name. Every other value, including null, becomes
     * AUDIO_TYPE_THIRD_PARTY_AUDIO, so an SDK item with no audio type reads back as third-party
     * audio.
     */
    private YSXMeetingItem.AudioType transferAudioType(MeetingItem.AudioType audioType){
        if(MeetingItem.AudioType.AUDIO_TYPE_VOIP == audioType){
            return YSXMeetingItem.AudioType.AUDIO_TYPE_VOIP;
        }else if(MeetingItem.AudioType.AUDIO_TYPE_TELEPHONY == audioType){
            return YSXMeetingItem.AudioType.AUDIO_TYPE_TELEPHONY;
        }else if(MeetingItem.AudioType.AUDIO_TYPE_VOIP_AND_TELEPHONEY == audioType){
            return YSXMeetingItem.AudioType.AUDIO_TYPE_VOIP_AND_TELEPHONEY;
        }else{
            return YSXMeetingItem.AudioType.AUDIO_TYPE_THIRD_PARTY_AUDIO;
        }
    }
}
