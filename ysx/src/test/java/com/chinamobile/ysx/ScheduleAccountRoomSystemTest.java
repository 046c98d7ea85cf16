/*
 * Covers scheduling, the signed-in account, room-system invitations and the video views, each
 * driven through the YSX wrappers. The first three tests initialize the SDK. Scheduling and the
 * account test log out first to show the signed-out state, then log in. Several tests seed data on
 * the engine side through ZoomSDK and read it back through the wrapper, checking that each field
 * is carried over unchanged. Listener callbacks are collected into lists so their order can be
 * asserted.
 */
package com.chinamobile.ysx;

import static com.chinamobile.ysx.BackEnd.MOBILE;
import static com.chinamobile.ysx.BackEnd.PASSWORD;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.chinamobile.ysx.YSXPreMeetingService.YSXScheduleOrEditMeetingError;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import us.zoom.sdk.ZoomSDK;

/** Scheduling, the account, room systems and the video views, as an app uses them. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleAccountRoomSystemTest {
    private final YSXSdk sdk = YSXSdk.getInstance();

    @Test
    public void scheduleListEditAndDeleteMeetings() throws Exception {
        BackEnd.initialize();
        sdk.sdkLogout();
        // The pre-meeting service is null while signed out and exists again after login.
        assertNull(sdk.getPreMeetingService());
        BackEnd.login(MOBILE, PASSWORD, text -> { });
        YSXPreMeetingService service = sdk.getPreMeetingService();
        List<String> events = new CopyOnWriteArrayList<>();
        List<Long> numbers = new CopyOnWriteArrayList<>();
        service.addListener(new YSXPreMeetingServiceListener() {
            public void onListMeeting(int result) { events.add("list " + result); }
            public void onScheduleMeeting(int result, long meetingNo) { events.add("schedule " + result); numbers.add(meetingNo); }
            public void onUpdateMeeting(int result) { events.add("update " + result); }
            public void onDeleteMeeting(int result) { events.add("delete " + result); }
        });
        // The server may already hold meetings, so counts and indexes are taken relative to the
        // count before scheduling.
        int before = service.getMeetingCount();
        assertEquals(YSXScheduleOrEditMeetingError.SUCCESS, service.scheduleMeeting(meeting("Weekly")));
        assertEquals(YSXScheduleOrEditMeetingError.SUCCESS, service.scheduleMeeting(meeting("Daily")));
        assertTrue(service.listMeeting());
        assertEquals(before + 2, service.getMeetingCount());
        // Newly scheduled meetings are appended, so "Weekly" sits at index before. Its number is
        // the one the schedule callback reported.
        YSXMeetingItem weekly = service.getMeetingItemByIndex(before);
        assertEquals("Weekly", weekly.getMeetingTopic());
        assertEquals((long) numbers.get(0), weekly.getMeetingNo());
        assertEquals(90, weekly.getDurationInMinutes());
        assertEquals("Daily", service.getMeetingItemByNumber(numbers.get(1)).getMeetingTopic());

        weekly.setMeetingTopic("Renamed");
        assertEquals(YSXScheduleOrEditMeetingError.SUCCESS, service.editMeeting(null, weekly));
        assertEquals("Renamed", service.getMeetingItemByNumber(numbers.get(0)).getMeetingTopic());
        assertTrue(service.deleteMeeting(service.getMeetingItemByNumber(numbers.get(1))));
        assertEquals(before + 1, service.getMeetingCount());
        // Looking up a deleted number returns an item with number 0 rather than null.
        assertEquals(0, service.getMeetingItemByNumber(numbers.get(1)).getMeetingNo());
        // Every call reports result 0, in the order schedule, schedule, list, update, delete.
        assertEquals(Arrays.asList("schedule 0", "schedule 0", "list 0", "update 0", "delete 0"), events);
    }

    private static YSXMeetingItem meeting(String topic) {
        YSXMeetingItem item = new YSXMeetingItem();
        item.setMeetingTopic(topic);
        // Starts one hour ahead (3600000 ms) and lasts 90 minutes, which the duration check above
        // reads back.
        item.setStartTime(System.currentTimeMillis() + 3600_000);
        item.setDurationInMinutes(90);
        item.setTimeZoneId("Asia/Shanghai");
        item.setPassword("1234");
        return item;
    }

    @Test
    public void accountOfTheSignedInUser() throws Exception {
        BackEnd.initialize();
        sdk.sdkLogout();
        YSXAccountService account = sdk.getAccountService();
        // While signed out, the name and the schedule-for list are both null.
        assertNull(account.getAccountName());
        assertNull(account.getCanScheduleForUsersList());
        BackEnd.login(MOBILE, PASSWORD, text -> { });
        assertEquals("alice", account.getAccountName());
        assertEquals("alice@example.com", account.getAccountEmail());
        assertEquals(YSXMeetingItem.AudioType.AUDIO_TYPE_VOIP, account.getDefaultAudioOption());
        assertFalse(account.isTelephonySupported());
        assertFalse(account.isThirdPartyAudioSupported());

        // Adds an alternative host on the engine side. The wrapper must return it as one
        // YSXAlternativehost with all five fields carried over.
        ZoomSDK.getInstance().getAccountService().addCanScheduleForUser("bob@example.com", "Bob", "Lee", "https://pic.example/bob", 42L);
        List<YSXAlternativehost> hosts = account.getCanScheduleForUsersList();
        assertEquals(1, hosts.size());
        YSXAlternativehost bob = hosts.get(0);
        assertEquals(Arrays.asList("bob@example.com", "Bob", "Lee", "https://pic.example/bob", 42L),
                Arrays.asList(bob.getEmail(), bob.getFirstName(), bob.getLastName(), bob.getPicUrl(), bob.getPmi()));
    }

    @Test
    public void roomSystemsCallOutCancelAndPair() throws Exception {
        BackEnd.initialize();
        YSXInviteRoomSystemHelper helper = new YSXInviteRoomSystemHelperImpl();
        List<String> events = new CopyOnWriteArrayList<>();
        helper.addEventListener(new YSXInviteRoomSystemListener() {
            public void onCallOutRoomSystemStatusChanged(int status) { events.add("status " + status); }
            public void onParingRoomSystemResult(int result) { events.add("pairing " + result); }
        });
        // The H.323 details are set on the engine helper and must read back unchanged through the
        // wrapper.
        ZoomSDK.getInstance().getMeetingService().getInviteRoomSystemHelper()
                .setH323Info(new String[]{"10.0.0.1", "10.0.0.2"}, "h323-pw");
        assertArrayEquals(new String[]{"10.0.0.1", "10.0.0.2"}, helper.getH323Address());
        assertEquals("h323-pw", helper.getH323Password());

        assertTrue(helper.callOutRoomSystem(new YSXRoomSystemDevice("Room A", "10.0.0.9", null,
                YSXRoomSystemDevice.ROOMDEVICE_SIP, YSXRoomSystemDevice.ROOMENCRYPT_YES)));
        YSXRoomSystemDevice room = helper.getRoomDevices().get(0);
        assertEquals(Arrays.asList("Room A", "10.0.0.9", YSXRoomSystemDevice.ROOMDEVICE_SIP, YSXRoomSystemDevice.ROOMENCRYPT_YES),
                Arrays.asList(room.getName(), room.getIp(), room.getDeviceType(), room.getEncrypt()));
        assertTrue(helper.cancelCallOutRoomSystem());
        // Cancelling the call-out empties the device list.
        assertTrue(helper.getRoomDevices().isEmpty());
        assertTrue(helper.sendMeetingPairingCode(123456789L, "pair-code"));
        // The listener sees the call-out statuses Ring, Success and Failed in that order, then the
        // pairing result.
        assertEquals(Arrays.asList("status " + YSXCallOutRoomSystemStatus.CallOutRoomSystem_Ring,
                "status " + YSXCallOutRoomSystemStatus.CallOutRoomSystem_Success,
                "status " + YSXCallOutRoomSystemStatus.CallOutRoomSystem_Failed,
                "pairing " + YSXPairingRoomSystemResult.PairingRoomSystem_Success), events);
    }

    @Test
    public void videoViewsGoIntoAnActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        // Each view type is attached inside a live activity and must keep that activity as its
        // context.
        View[] views = {
                new YSXMobileRTCVideoView(activity, Robolectric.buildAttributeSet().build(), 0),
                new YSXMobileRTCShareView(activity, Robolectric.buildAttributeSet().build()),
                new YSXMobileRTCVideoCaptureView(activity)};
        for (View view : views) {
            root.addView(view);
            assertTrue(view.isAttachedToWindow());
            assertSame(activity, view.getContext());
        }
        assertEquals(3, root.getChildCount());
    }
}
