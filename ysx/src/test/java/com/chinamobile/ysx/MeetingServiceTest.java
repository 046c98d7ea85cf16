package com.chinamobile.ysx;

import static com.chinamobile.ysx.BackEnd.await;
import static com.chinamobile.ysx.BackEnd.context;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import backend.BackEndServer;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import us.zoom.sdk.StartMeetingParams4APIUser;
import us.zoom.sdk.StartMeetingParams4NormalUser;
import us.zoom.sdk.StartMeetingParamsWithoutLogin;
import us.zoom.sdk.ZoomSDK;

@RunWith(RobolectricTestRunner.class)
public class MeetingServiceTest {
    private final List<YSXMeetingStatus> statuses = new CopyOnWriteArrayList<>();
    private final List<String> messages = new CopyOnWriteArrayList<>();
    /**
     * A success carries an empty message, so it is recorded as "0 ". A failure is recorded as, for
     * example, "601 " followed by the text.
     */
    private final YSXMessageListener messageListener = (code, message) -> messages.add(code + " " + message);
    private YSXMeetingService meetings;
    private BackEndServer server;

    /**
     * This must be called before any use of meetings or server, because both fields are filled
     * here.
     */
    private void signIn(String mobile) throws Exception {
        BackEnd.initialize();
        BackEnd.login(mobile, BackEnd.PASSWORD, text -> { });
        server = BackEnd.server();
        meetings = YSXSdk.getInstance().getMeetingService();
        meetings.addListener((status, error, internalError) -> statuses.add(status));
    }

    @After
    public void leave() {
        // The null check covers a test that failed before signIn set meetings.
        if (meetings != null) {
            meetings.leaveCurrentMeeting(false);
        }
    }

    private String text(int id) {
        return context().getString(id);
    }

    /**
     * Clears earlier replies so that messages.get(0) is the first reply to this call.
     */
    private int start(String meetingId, String meetingNo) {
        messages.clear();
        return meetings.startMeeting(context(), meetingId, 0, 0, meetingNo, "Alice", null, messageListener);
    }

    @Test
    public void startMeetingReportsItsStatus() throws Exception {
        signIn(BackEnd.MOBILE);
        // An empty meeting id or an empty meeting number is refused with a toast, and the status
        // stays idle.
        start("", "1234567890");
        assertEquals(text(R.string.needmeetingid), ShadowToast.getTextOfLatestToast());
        start("m1", "");
        assertEquals(text(R.string.needmeetingnum), ShadowToast.getTextOfLatestToast());
        assertEquals(YSXMeetingStatus.MEETING_STATUS_IDLE, meetings.getMeetingStatus());

        // A normal account is answered before startMeeting returns. Only the server's status
        // update needs polling.
        start("m1", "1234567890");
        assertEquals("0 ", messages.get(0));
        assertTrue(statuses.contains(YSXMeetingStatus.MEETING_STATUS_INMEETING));
        assertEquals(1234567890L, meetings.getCurrentMeetingNumber());
        await(() -> Integer.valueOf(3).equals(server.statusOf("m1")));
    }

    @Test
    public void trialUsersHoldTwoMeetingsOfThirtyMinutes() throws Exception {
        // The trial account is checked against the server, so each reply here is awaited instead
        // of read at once.
        signIn(BackEnd.TRIAL_MOBILE);
        start("t1", "1000000001");
        await(() -> !messages.isEmpty());
        assertEquals("0 ", messages.get(0));
        await(() -> Integer.valueOf(3).equals(server.statusOf("t1")));
        // Advances the main looper clock by 25 minutes, which brings the five-minute warning with
        // code 603.
        BackEnd.idleFor(25 * 60 * 1000);
        assertTrue(messages.contains("603 Leave the meeting in five minutes"));
        // Five more minutes makes 30 in total, which ends the meeting on its own: the status
        // returns to idle and the server records 7.
        BackEnd.idleFor(5 * 60 * 1000);
        assertEquals(YSXMeetingStatus.MEETING_STATUS_IDLE, meetings.getMeetingStatus());
        await(() -> Integer.valueOf(7).equals(server.statusOf("t1")));

        start("t2", "1000000002");
        await(() -> !messages.isEmpty());
        assertEquals("0 ", messages.get(0));
        await(() -> Integer.valueOf(3).equals(server.statusOf("t2")));
        meetings.leaveCurrentMeeting(false);

        // A third meeting is refused with code 601, after the two allowed ones (t1 and t2).
        start("t3", "1000000003");
        await(() -> !messages.isEmpty());
        assertEquals("601 " + text(R.string.limittwo), messages.get(0));
        assertEquals(YSXMeetingStatus.MEETING_STATUS_IDLE, meetings.getMeetingStatus());

        // Closes the server and clears the cached one, so the server can no longer answer. The
        // start is then refused with code 602.
        server.close();
        BackEnd.server = null;
        start("t3", "1000000003");
        await(() -> !messages.isEmpty());
        assertEquals("602 " + text(R.string.cannotgettimes), messages.get(0));
    }

    @Test
    public void startWithParamsGivesTheEngineTheMatchingParams() throws Exception {
        signIn(BackEnd.MOBILE);
        YSXStartMeetingParams4APIUser api = new YSXStartMeetingParams4APIUser();
        api.userId = "u1";
        api.zoomToken = "token";
        api.displayName = "Api";
        YSXStartMeetingParamsWithoutLogin withoutLogin = new YSXStartMeetingParamsWithoutLogin();
        withoutLogin.userId = "u1";
        withoutLogin.zoomToken = "token";
        withoutLogin.displayName = "Guest";
        // Parallel arrays. A normal-user start shows the account name "alice", while the other two
        // show their displayName. Each YSX params type must reach the engine as the matching
        // engine params class.
        String[] names = {"alice", "Api", "Guest"};
        YSXStartMeetingParams[] params = {new YSXStartMeetingParams4NormalUser(), api, withoutLogin};
        Class<?>[] engineTypes = {StartMeetingParams4NormalUser.class, StartMeetingParams4APIUser.class,
                StartMeetingParamsWithoutLogin.class};
        for (int i = 0; i < params.length; i++) {
            // This gives the numbers 2000000000, 2000000001 and 2000000002 and the ids p0, p1 and
            // p2. The meeting is left at the end of each round so the next start begins idle.
            params[i].meetingNo = "200000000" + i;
            messages.clear();
            meetings.startMeetingWithParams(context(), "p" + i, 0, params[i].meetingNo, params[i], null, messageListener);
            assertEquals("0 ", messages.get(0));
            assertEquals(engineTypes[i], ZoomSDK.getInstance().getMeetingService().getLastStartParams().getClass());
            assertEquals(names[i], ZoomSDK.getInstance().getInMeetingService().getMyUserInfo().getUserName());
            meetings.leaveCurrentMeeting(false);
        }
    }

    @Test
    public void instantMeetingIsCreatedThenReported() throws Exception {
        signIn(BackEnd.MOBILE);
        // An empty topic is refused with a toast before anything reaches the server.
        meetings.startInstantMeeting(context(), "", "u2", null, messageListener);
        assertEquals(text(R.string.pleaseinputtopic), ShadowToast.getTextOfLatestToast());

        meetings.startInstantMeeting(context(), "Weekly", "u2", null, messageListener);
        assertEquals("0 ", messages.get(0));
        String id = meetings.getCurrentMeetingID();
        await(() -> Integer.valueOf(3).equals(server.statusOf(id)));
        // The server's first recorded instant meeting must carry the same id, number and topic the
        // app now reports.
        Map<String, String> created = server.instantMeetings().get(0);
        assertEquals(id, created.get("MeetingId"));
        assertEquals(String.valueOf(meetings.getCurrentMeetingNumber()), created.get("MeetingNo"));
        assertEquals("Weekly", created.get("Topic"));
        meetings.leaveCurrentMeeting(false);
        await(() -> Integer.valueOf(7).equals(server.statusOf(id)));

        // After the engine is logged out, the instant start fails with a FAILED status. The pause
        // then shows that the previous meeting's recorded status stays 7.
        ZoomSDK.getInstance().logoutZoom();
        statuses.clear();
        meetings.startInstantMeeting(context(), "Weekly", "u2", null, messageListener);
        assertTrue(statuses.contains(YSXMeetingStatus.MEETING_STATUS_FAILED));
        Thread.sleep(200);
        assertEquals(Integer.valueOf(7), server.statusOf(id));
    }

    @Test
    public void joinByNumberAndByInvitation() throws Exception {
        signIn(BackEnd.MOBILE);
        // Joining by number leaves Alice as an attendee, not the host.
        meetings.joinMeeting(context(), "j1", "3000000001", 0, "Alice", "", null, messageListener);
        assertEquals("0 ", messages.get(0));
        assertEquals(3000000001L, meetings.getCurrentMeetingNumber());
        assertFalse(meetings.isCurrentMeetingHost());
        meetings.leaveCurrentMeeting(false);

        // Joining with params is given an Activity context. The meeting number is empty, so the
        // number 3000000002 registered on the server for j2 must come back from the server.
        Context activity = Robolectric.buildActivity(Activity.class).setup().get();
        server.addMeeting("j2", "3000000002");
        messages.clear();
        YSXJoinMeetingParams params = new YSXJoinMeetingParams();
        params.displayName = "Alice";
        meetings.joinMeetingWithParams(activity, "j2", "", 1, params, null, messageListener);
        await(() -> !messages.isEmpty());
        assertEquals(3000000002L, meetings.getCurrentMeetingNumber());
        // Joining with action 1 also posts an invitation answer, which arrives asynchronously.
        await(() -> !server.inviteAnswers().isEmpty());
        assertEquals("j2", server.inviteAnswers().get(0).get("MeetingId"));
        assertEquals("1", server.inviteAnswers().get(0).get("Action"));
        meetings.leaveCurrentMeeting(false);

        messages.clear();
        meetings.joinMeetingWithParams(activity, "no-such-meeting", "", 1, params, null, messageListener);
        await(() -> !messages.isEmpty());
        // An unknown meeting id is answered with the server's ERR_NO_MEETING code as the message
        // prefix.
        assertTrue(messages.get(0).startsWith(BackEndServer.ERR_NO_MEETING + " "));
    }

    @Test
    public void inviteAnswerIsRecorded() throws Exception {
        signIn(BackEnd.MOBILE);
        meetings.postInviteAnswer("i1", "4000000001", 2);
        await(() -> !server.inviteAnswers().isEmpty());
        assertEquals("i1", server.inviteAnswers().get(0).get("MeetingId"));
        assertEquals("2", server.inviteAnswers().get(0).get("Action"));
    }

    @Test
    public void meetingControl() throws Exception {
        signIn(BackEnd.MOBILE);
        assertFalse(meetings.isDialoutSupported());
        start("c1", "5000000001");
        assertEquals(YSXMeetingStatus.MEETING_STATUS_INMEETING, meetings.getMeetingStatus());
        await(() -> Integer.valueOf(3).equals(server.statusOf("c1")));
        // The meeting id is 36 characters long, and the URL ends with the meeting number.
        assertEquals(36, meetings.getCurrentMeetingID().length());
        assertTrue(meetings.getCurrentMeetingUrl().endsWith("5000000001"));
        assertFalse(meetings.isCurrentMeetingLocked());
        assertTrue(meetings.isCurrentMeetingHost());
        meetings.pauseCurrentMeeting();
        meetings.resumeCurrentMeeting();
        meetings.returnToMeeting(context());
        assertTrue(meetings.isInviteRoomSystemSupported());

        List<Integer> dialOut = new CopyOnWriteArrayList<>();
        meetings.addDialOutListener(dialOut::add);
        // The dial-out listener receives four status callbacks in total across dialOutUser and
        // cancelDialOut.
        assertTrue(meetings.dialOutUser("13900000000", "Bob", false));
        assertTrue(meetings.isDialOutInProgress());
        assertTrue(meetings.cancelDialOut(false));
        assertFalse(meetings.isDialOutInProgress());
        assertEquals(4, dialOut.size());
        meetings.tryRetrieveMicrophone();

        statuses.clear();
        meetings.leaveCurrentMeeting(false);
        // Leaving reports DISCONNECTING first. The server's 7 follows asynchronously.
        assertEquals(YSXMeetingStatus.MEETING_STATUS_DISCONNECTING, statuses.get(0));
        await(() -> Integer.valueOf(7).equals(server.statusOf("c1")));
    }
}
