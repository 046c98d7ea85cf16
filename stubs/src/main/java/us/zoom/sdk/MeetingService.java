/* Stand-in for the meeting engine the library wraps: starting, joining and leaving the one
   in-memory meeting. Status changes reach every listener synchronously. getLastStartParams lets a
   test see what the engine was given. */
package us.zoom.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import us.zoom.androidlib.util.StringUtil;

/**
 * Runs one in-memory meeting at a time: every start or join goes through begin, and status changes
 * reach each listener synchronously before the call returns. The real engine connects over the
 * network and reports status later. Dial-out, pause and room-system calls succeed or fail at once
 * against this state, and leaving clears them.
 */
public class MeetingService {
    private static final int DIALOUT_CALLING = 1, DIALOUT_RINGING = 2,
            DIALOUT_START_CANCEL_CALL = 10, DIALOUT_CALL_CANCELED = 11;

    private final InMeetingService inMeeting;
    private final List<MeetingServiceListener> listeners = new ArrayList<>();
    private final List<DialOutStatusListener> dialOutListeners = new ArrayList<>();
    private final Random random = new Random();
    private MeetingStatus status = MeetingStatus.MEETING_STATUS_IDLE;
    private InviteRoomSystemHelper inviteRoomSystemHelper;
    private Object lastParams;
    private boolean paused;
    private Boolean dialOutCallMe;

    MeetingService(InMeetingService inMeeting) {
        this.inMeeting = inMeeting;
        inMeeting.meetingService = this;
    }

    private void setStatus(MeetingStatus s) {
        status = s;
        for (MeetingServiceListener l : new ArrayList<>(listeners)) l.onMeetingStatusChanged(s, 0, 0);
    }

    private void tellDialOut(int s) {
        for (DialOutStatusListener l : new ArrayList<>(dialOutListeners)) l.onDialOutStatusChanged(s);
    }

    /**
     * Moves straight from CONNECTING to INMEETING within this call. A number such as "123" opens
     * meeting 123, while "12a" or a 19-digit string returns
     * MEETING_ERROR_INCORRECT_MEETING_NUMBER.
     */
    private int begin(String meetingNo, String displayName, boolean host, boolean noAudio, boolean noVideo) {
        if (meetingNo == null || !meetingNo.matches("\\d{1,18}")) return MeetingError.MEETING_ERROR_INCORRECT_MEETING_NUMBER;
        long number = Long.parseLong(meetingNo);
        if (status != MeetingStatus.MEETING_STATUS_IDLE) {
            // Already in this very meeting: nothing to do. Any other meeting: not now.
            return number == inMeeting.getCurrentMeetingNumber() ? MeetingError.MEETING_ERROR_SUCCESS
                    : MeetingError.MEETING_ERROR_INVALID_STATUS;
        }
        ZoomSDK sdk = ZoomSDK.getInstance();
        String name = StringUtil.isEmptyOrNull(displayName) ? sdk.accountName() : displayName;
        setStatus(MeetingStatus.MEETING_STATUS_CONNECTING);
        inMeeting.open(number, UUID.randomUUID().toString(), "https://" + sdk.getDomain() + "/j/" + number,
                "Meeting " + number, name, sdk.email, host, noAudio, noVideo);
        paused = false;
        setStatus(MeetingStatus.MEETING_STATUS_INMEETING);
        return MeetingError.MEETING_ERROR_SUCCESS;
    }

    private static boolean empty(String s) {
        return StringUtil.isEmptyOrNull(s);
    }

    public void addListener(MeetingServiceListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(MeetingServiceListener listener) {
        listeners.remove(listener);
    }

    public void addDialOutListener(DialOutStatusListener listener) {
        if (listener != null && !dialOutListeners.contains(listener)) dialOutListeners.add(listener);
    }

    public void removeDialOutListener(DialOutStatusListener listener) {
        dialOutListeners.remove(listener);
    }

    public int startMeeting(Context context, String userId, String token, int userType, String meetingNo,
                            String displayName, StartMeetingOptions options) {
        lastParams = null;
        if (empty(userId) || empty(token)) return MeetingError.MEETING_ERROR_INVALID_ARGUMENTS;
        return begin(meetingNo, displayName, true, options != null && options.no_audio, options != null && options.no_video);
    }

    public int startMeetingWithParams(Context context, StartMeetingParams4NormalUser params, StartMeetingOptions options) {
        lastParams = params;
        if (params == null) return MeetingError.MEETING_ERROR_INVALID_ARGUMENTS;
        return begin(params.meetingNo, null, true, options != null && options.no_audio, options != null && options.no_video);
    }

    public int startMeetingWithParams(Context context, StartMeetingParams4APIUser params, StartMeetingOptions options) {
        lastParams = params;
        if (params == null || empty(params.userId) || empty(params.zoomToken)) return MeetingError.MEETING_ERROR_INVALID_ARGUMENTS;
        return begin(params.meetingNo, params.displayName, true, options != null && options.no_audio, options != null && options.no_video);
    }

    public int startMeetingWithParams(Context context, StartMeetingParamsWithoutLogin params, StartMeetingOptions options) {
        lastParams = params;
        if (params == null || empty(params.userId) || empty(params.zoomToken)) return MeetingError.MEETING_ERROR_INVALID_ARGUMENTS;
        return begin(params.meetingNo, params.displayName, true, options != null && options.no_audio, options != null && options.no_video);
    }

    /** The new meeting gets a fresh 10-digit number. With no one signed in to host it, connecting fails. */
    public int startInstantMeeting(Context context, InstantMeetingOptions options) {
        lastParams = null;
        if (status == MeetingStatus.MEETING_STATUS_IDLE && !ZoomSDK.getInstance().isLoggedIn()) {
            setStatus(MeetingStatus.MEETING_STATUS_CONNECTING);
            setStatus(MeetingStatus.MEETING_STATUS_FAILED);
            setStatus(MeetingStatus.MEETING_STATUS_IDLE);
            return MeetingError.MEETING_ERROR_SUCCESS;
        }
        // Picks a random number instead of one assigned by a server. nextDouble lies in [0, 1), so
        // the result runs from 1,000,000,000 to 9,999,999,999 and always has 10 digits.
        long number = 1_000_000_000L + (long) (random.nextDouble() * 9_000_000_000L);
        return begin(String.valueOf(number), null, true, false, options != null && options.no_video);
    }

    public int joinMeetingWithParams(Context context, JoinMeetingParams params, JoinMeetingOptions options) {
        lastParams = params;
        if (params == null) return MeetingError.MEETING_ERROR_INVALID_ARGUMENTS;
        return begin(params.meetingNo, params.displayName, false, options != null && options.no_audio, options != null && options.no_video);
    }

    /** Inspection: the params object of the last start or join (null for startMeeting and instant meetings). */
    public Object getLastStartParams() { return lastParams; }

    public void leaveCurrentMeeting(boolean endIfPossible) {
        if (status == MeetingStatus.MEETING_STATUS_IDLE) return;
        dialOutCallMe = null;
        paused = false;
        setStatus(MeetingStatus.MEETING_STATUS_DISCONNECTING);
        inMeeting.close();
        setStatus(MeetingStatus.MEETING_STATUS_IDLE);
    }

    public MeetingStatus getMeetingStatus() { return status; }

    public boolean pauseCurrentMeeting() {
        if (!inMeeting.isMeetingConnected() || paused) return false;
        paused = true;
        return true;
    }

    public boolean resumeCurrentMeeting() {
        if (!paused) return false;
        paused = false;
        return true;
    }

    public void returnToMeeting(Context context) {
        resumeCurrentMeeting();
    }

    public String getCurrentRtcMeetingID() { return inMeeting.getCurrentMeetingID(); }

    public long getCurrentRtcMeetingNumber() { return inMeeting.getCurrentMeetingNumber(); }

    public String getCurrentMeetingUrl() { return inMeeting.getCurrentMeetingUrl(); }

    public boolean isCurrentMeetingLocked() { return inMeeting.isMeetingLocked(); }

    public boolean isCurrentMeetingHost() { return inMeeting.isMeetingHost(); }

    public boolean isDialoutSupported() { return inMeeting.isMeetingConnected(); }

    public boolean isInviteRoomSystemSupported() { return inMeeting.isMeetingConnected(); }

    /** Calls the number; it rings until cancelled. */
    public boolean dialOutUser(String number, String userName, boolean isCallMe) {
        if (!isDialoutSupported() || dialOutCallMe != null || number == null || !number.matches("\\+?\\d+")) return false;
        dialOutCallMe = isCallMe;
        tellDialOut(DIALOUT_CALLING);
        tellDialOut(DIALOUT_RINGING);
        return true;
    }

    public boolean cancelDialOut(boolean isCallMe) {
        if (dialOutCallMe == null || dialOutCallMe != isCallMe) return false;
        dialOutCallMe = null;
        tellDialOut(DIALOUT_START_CANCEL_CALL);
        tellDialOut(DIALOUT_CALL_CANCELED);
        return true;
    }

    public boolean isDialOutInProgress() { return dialOutCallMe != null; }

    public boolean tryRetrieveMicrophone() { return inMeeting.audio.isAudioConnected(); }

    public InviteRoomSystemHelper getInviteRoomSystemHelper() {
        if (inviteRoomSystemHelper == null) inviteRoomSystemHelper = new InviteRoomSystemHelper();
        return inviteRoomSystemHelper;
    }
}
