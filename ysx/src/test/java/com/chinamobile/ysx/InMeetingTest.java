/*
 * Exercises the in-meeting service while the engine's own in-meeting service, through its far*
 * calls, plays the other participants: joining, chatting, sharing and handing over remote control.
 * Before each test the SDK is initialized, the main account signs in, any current meeting is left
 * and a new one is started as Alice. A recording listener is then added and Bob and Carol join.
 * The recorder turns every listener callback into a "method args" string in events and keeps its
 * first argument in lastArg, so tests check callbacks by string or by object. The ids in me, bob
 * and carol are fixed per test instance and are reused by every assertion.
 */
package com.chinamobile.ysx;

import static com.chinamobile.ysx.BackEnd.context;
import static com.chinamobile.ysx.YSXMobileRTCSDKError.SDKERR_NO_PERMISSION;
import static com.chinamobile.ysx.YSXMobileRTCSDKError.SDKERR_SUCCESS;
import static com.chinamobile.ysx.YSXMobileRTCSDKError.SDKERR_WRONG_USEAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import us.zoom.sdk.InMeetingService;
import us.zoom.sdk.ZoomSDK;

/** A running meeting as the app controls it: users, audio, video, share and the other controllers. */
@RunWith(RobolectricTestRunner.class)
public class InMeetingTest {
    /**
     * The wrapper under test. The field below is the engine side it wraps, used here only to
     * simulate remote users.
     */
    private final YSXInMeetingService meeting = YSXSdk.getInstance().getInMeetingService();
    private final InMeetingService far = ZoomSDK.getInstance().getInMeetingService();
    /**
     * Thread-safe lists, so callbacks that arrive off the test thread can still be recorded and
     * read.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    /**
     * Holds only the latest first argument per method name, so a second call of the same callback
     * overwrites the first.
     */
    private final Map<String, Object> lastArg = new ConcurrentHashMap<>();
    private long me, bob, carol;

    /** A listener of the given type that writes each call as "method args" into events. */
    private <T> T recorder(Class<T> type) {
        // A dynamic proxy that implements just the given interface. The Object methods are
        // answered by identity, so a listener collection can compare and hash the recorder like an
        // ordinary object.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, m, args) -> {
            switch (m.getName()) {
                case "equals": return proxy == args[0];
                case "hashCode": return System.identityHashCode(proxy);
                case "toString": return type.getSimpleName();
                default:
                    // A callback with no arguments gets null here. It becomes an empty array and
                    // is recorded as the name plus one trailing space.
                    Object[] a = args == null ? new Object[0] : args;
                    // For example, onSpotlightVideoChanged(true) is recorded as
                    // "onSpotlightVideoChanged true", and a user id argument is recorded as its
                    // decimal value.
                    events.add(m.getName() + " " + Arrays.stream(a).map(String::valueOf).collect(Collectors.joining(" ")));
                    if (a.length > 0) lastArg.put(m.getName(), a[0]);
                    // Null is the result every recorded call gets, which fits listener methods
                    // that return void.
                    return null;
            }
        }));
    }

    /**
     * Order matters: the SDK is initialized before login, login comes before any meeting call, and
     * the recorder is added after the start. As a result the start-up callbacks are not recorded,
     * but the joins of Bob and Carol are.
     */
    @Before
    public void freshMeetingWithBobAndCarol() throws Exception {
        BackEnd.initialize();
        BackEnd.login(BackEnd.MOBILE, BackEnd.PASSWORD, text -> { });
        YSXMeetingService ms = YSXSdk.getInstance().getMeetingService();
        ms.addListener((status, error, internal) -> { });
        // Leaves whatever meeting is still current, so startMeeting always begins from idle.
        ms.leaveCurrentMeeting(false);
        List<Integer> codes = new CopyOnWriteArrayList<>();
        ms.startMeeting(context(), "meeting-id", 0, 0, "1234567890", "Alice", null, (code, msg) -> codes.add(code));
        // No await is used here, so the code 0 must reach the listener before startMeeting
        // returns.
        assertEquals(List.of(0), codes);
        meeting.addListener(recorder(YSXInMeetingServiceListener.class));
        me = meeting.getMyUserID();
        bob = far.farJoin("Bob", "bob@example.com");
        carol = far.farJoin("Carol", "carol@example.com");
    }

    @Test
    public void usersMeetingInfoAndEvents() {
        YSXInMeetingUserList list = meeting.getInMeetingUserList();
        // Three users in join order: Alice, then Bob, then Carol.
        assertEquals(3, list.getUserCount());
        assertEquals("alice", list.getUserInfoByIndex(0).getAccountId());
        assertEquals("bob", list.getUserInfoByIndex(1).getAccountId());
        assertEquals("Alice", meeting.getMyUserInfo().getUserName());
        assertTrue(meeting.getMyUserInfo().isHost());
        assertEquals("carol@example.com", meeting.getUserInfoById(carol).getEmail());
        assertTrue(events.containsAll(List.of("onMeetingUserJoin " + bob, "onMeetingUserJoin " + carol)));

        assertTrue(far.farChat(bob, "hello"));
        // The chat callback's first argument is the message object, which lastArg keeps for
        // inspection.
        YSXInMeetingChatMessage chat = (YSXInMeetingChatMessage) lastArg.get("onChatMessageReceived");
        assertEquals("hello", chat.getContent());
        assertEquals(bob, chat.getSenderUserId());
        assertEquals("Alice", chat.getReceiverDisplayName());

        assertEquals(SDKERR_SUCCESS, meeting.lockMeeting(true));
        assertTrue(meeting.isMeetingLocked());
        assertEquals(SDKERR_SUCCESS, meeting.setPlayChimeOnOff(false));
        assertFalse(meeting.isPlayChimeOn());
        assertEquals(SDKERR_SUCCESS, meeting.raiseMyHand());
        assertTrue(meeting.getMyUserInfo().isRaisedHand());
        assertEquals(SDKERR_SUCCESS, meeting.lowerHand(me));
        assertFalse(meeting.getMyUserInfo().isRaisedHand());
        assertEquals(SDKERR_SUCCESS, meeting.changeName("Carla", carol));
        assertEquals("Carla", meeting.getUserInfoById(carol).getUserName());

        // Removing Carol fires a leave callback and drops the count from 3 to 2.
        assertEquals(SDKERR_SUCCESS, meeting.removeUser(carol));
        assertTrue(events.contains("onMeetingUserLeave " + carol));
        assertEquals(2, meeting.getInMeetingUserCount());
        // Handing the host role to Bob takes it away from Alice, which the next two assertions
        // check from both sides.
        assertEquals(SDKERR_SUCCESS, meeting.makeHost(bob));
        assertTrue(events.contains("onMeetingHostChanged " + bob));
        assertTrue(meeting.isHostUser(bob));
        assertFalse(meeting.isMeetingHost());

        // The number, URL suffix, topic and invitation text all derive from the number 1234567890
        // that the setup started with.
        assertEquals(1234567890L, meeting.getCurrentMeetingNumber());
        assertFalse(meeting.getCurrentMeetingID().isEmpty());
        assertTrue(meeting.getCurrentMeetingUrl().endsWith("/j/1234567890"));
        assertEquals("Meeting 1234567890", meeting.getCurrentMeetingTopic());
        assertTrue(meeting.getCurrentMeetingInviteEmailSubject().contains("Meeting 1234567890"));
        assertTrue(meeting.getCurrentMeetingInviteEmailContent().contains(meeting.getCurrentMeetingUrl()));
    }

    @Test
    public void audio() {
        YSXInMeetingAudioController audio = meeting.getInMeetingAudioController();
        assertEquals(SDKERR_SUCCESS, audio.muteMyAudio(true));
        assertTrue(audio.isMyAudioMuted());
        assertEquals(SDKERR_SUCCESS, audio.muteMyAudio(false));
        assertFalse(audio.isMyAudioMuted());
        assertEquals(SDKERR_SUCCESS, audio.disconnectAudio());
        assertFalse(audio.isAudioConnected());
        assertEquals(SDKERR_SUCCESS, audio.connectAudioWithVoIP());
        assertTrue(audio.isAudioConnected());
        assertEquals(SDKERR_SUCCESS, audio.setLoudSpeakerStatus(true));
        assertTrue(audio.getLoudSpeakerStatus());

        // Muting all attendees is checked on Carol. Mute-on-entry is then checked on Dave, who
        // joins only after it is switched on.
        assertEquals(SDKERR_SUCCESS, audio.muteAllAttendeeAudio(true));
        assertTrue(meeting.getUserInfoById(carol).getAudioStatus().isMuted());
        assertEquals(SDKERR_SUCCESS, audio.unmuteAllAttendeeAudio());
        assertEquals(SDKERR_SUCCESS, audio.setMuteOnEntry(true));
        assertTrue(audio.isMuteOnEntryOn());
        assertTrue(meeting.getUserInfoById(far.farJoin("Dave", "dave@example.com")).getAudioStatus().isMuted());

        assertEquals(SDKERR_SUCCESS, audio.muteAttendeeAudio(true, bob));
        assertTrue(meeting.getUserInfoById(bob).getAudioStatus().isMuted());
        assertEquals(SDKERR_SUCCESS, audio.muteAttendeeAudio(false, bob));
        assertFalse(meeting.getUserInfoById(bob).getAudioStatus().isMuted());
        // The same call returns three different errors depending on state. An unknown id gives
        // wrong usage. Once Bob is host, Alice lacks permission. After leaving, the call is wrong
        // usage again. The steps must stay in this order.
        assertEquals(SDKERR_WRONG_USEAGE, audio.muteAttendeeAudio(true, 999_999));
        meeting.makeHost(bob);
        assertEquals(SDKERR_NO_PERMISSION, audio.muteAttendeeAudio(true, carol));
        meeting.leaveCurrentMeeting(false);
        assertEquals(SDKERR_WRONG_USEAGE, audio.muteAttendeeAudio(true, carol));
    }

    @Test
    public void video() {
        YSXInMeetingVideoController video = meeting.getInMeetingVideoController();
        assertEquals(SDKERR_SUCCESS, video.muteMyVideo(true));
        assertTrue(video.isMyVideoMuted());

        // The engine offers two cameras, and the one at index 1 is the back camera with id "1".
        List<YSXCameraDevice> cameras = video.getCameraDeviceList();
        assertEquals(2, cameras.size());
        assertEquals(YSXCameraDevice.CAMERA_TYPE_BACK, cameras.get(1).getCameraType());
        assertTrue(video.switchCamera("1"));
        assertEquals("1", video.getSelectedCameraId());
        assertTrue(video.isBackCamera("1"));
        // With two cameras, moving on from the back camera lands on the front one.
        assertTrue(video.switchToNextCamera());
        assertTrue(video.isFrontCamera(video.getSelectedCameraId()));

        assertEquals(SDKERR_SUCCESS, video.stopAttendeeVideo(bob));
        assertFalse(meeting.getUserInfoById(bob).getVideoStatus().isSending());
        assertEquals(SDKERR_SUCCESS, video.askAttendeeStartVideo(bob));

        // Pinning Carol makes her the active video. Spotlighting Bob afterwards takes over the
        // active video, so the spotlight wins over the pin.
        assertEquals(SDKERR_SUCCESS, video.pinVideo(true, carol));
        assertTrue(video.isUserPinned(carol));
        assertEquals(carol, video.activeVideoUserID());
        assertEquals(SDKERR_SUCCESS, video.spotLightVideo(true, bob));
        assertTrue(video.isUserVideoSpotLighted(bob));
        assertEquals(bob, video.activeVideoUserID());
        assertTrue(events.contains("onSpotlightVideoChanged true"));
    }

    @Test
    public void shareAnnotationWaitingRoomAndRemoteControl() {
        // These controllers are built directly from their Impl classes rather than obtained from
        // the meeting service.
        YSXInMeetingShareController share = new YSXInMeetingShareControllerImpl();
        share.addListener(recorder(YSXInMeetingShareController.YSXInMeetingShareListener.class));
        assertEquals(SDKERR_SUCCESS, share.startShareScreenSession(new Intent()));
        assertTrue(share.isSharingOut());
        // Starting the share reports Alice's id as the active sharer. Stopping it later reports 0.
        assertTrue(events.contains("onShareActiveUser " + me));

        YSXInMeetingAnnotationController annotation = new YSXInMeetingAnnotationControllerImpl();
        // Annotation is started while the share is still running, which is why this block comes
        // before stopShareScreen.
        assertTrue(annotation.startAnnotation());
        assertTrue(annotation.isPresenter());
        assertTrue(annotation.setToolType(YSXInMeetingAnnotationController.AnnotationToolType.ANNO_TOOL_TYPE_PEN));
        assertTrue(annotation.setToolColor(0xFFFF0000));
        assertEquals(SDKERR_SUCCESS, share.stopShareScreen());
        assertTrue(events.contains("onShareActiveUser 0"));

        YSXInMeetingWaitingRoomController room = new YSXInMeetingWaitingRoomControllerImpl();
        room.addListener(recorder(YSXInMeetingWaitingRoomController.YSXInMeetingWaitingRoomListener.class));
        // With the waiting room on entry enabled, Dave goes to the waiting room instead of the
        // meeting. The callback names below keep the listener's spelling.
        assertEquals(SDKERR_SUCCESS, room.enableWaitingRoomOnEntry(true));
        long dave = far.farJoin("Dave", "dave@example.com");
        assertTrue(events.contains("onWatingRoomUserJoin " + dave));
        assertEquals("Dave", room.getWaitingRoomUserInfoByID(dave).getUserName());
        // An id that is not in the waiting room returns null rather than throwing.
        assertNull(room.getWaitingRoomUserInfoByID(dave + 1000));
        assertEquals(SDKERR_SUCCESS, room.admitToMeeting(dave));
        assertTrue(events.contains("onWatingRoomUserLeft " + dave));
        assertEquals(SDKERR_SUCCESS, room.putInWaitingRoom(carol));
        // Only Carol is listed, because Dave was already admitted.
        assertEquals(List.of(carol), room.getWaitingRoomUserLst());

        YSXInMeetingRemoteController remote = new YSXInMeetingRemoteControllerImpl();
        remote.addListener(recorder(YSXInMeetingRemoteController.YSXInMeetingRemoteControlListener.class));
        // Bob must be sharing before he can hand remote control to Alice. The && stops the
        // hand-over if the share fails.
        assertTrue(far.farShare(bob, true) && far.farGiveRemoteControl(bob));
        assertTrue(events.contains("onUserGetRemoteControlPrivilege " + me));
        assertTrue(remote.hasRemoteControlPrivilegeWithUserId(me));
        assertEquals(SDKERR_SUCCESS, remote.startRemoteControl());
        assertTrue(events.contains("remoteControlStarted " + me));
        assertEquals(SDKERR_SUCCESS, remote.remoteControlSingleTap(10, 20));
    }
}
