/*
 * Checks that each meeting setting is ignored until the SDK is initialized and is kept afterwards.
 * Each setting is described by its setter, its getter, the value to write and the fallback the
 * getter returns while nothing is kept. All of them are written before initialization and must
 * still read as their fallback. After initialization each must first read its fallback, showing
 * that nothing was stored earlier, and then read back the written value.
 */
package com.chinamobile.ysx;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The only test of its class, so it sees the engine before initialization (one JVM per class). */
@RunWith(RobolectricTestRunner.class)
public class MeetingSettingsTest {
    /**
     * The fallback is what the getter returns when the setter had no effect. It is null for the
     * antibanding setting.
     */
    private static final class Setting<T> {
        final Consumer<T> set;
        final Supplier<T> get;
        final T value, fallback;

        Setting(Consumer<T> set, Supplier<T> get, T value, T fallback) {
            this.set = set;
            this.get = get;
            this.value = value;
            this.fallback = fallback;
        }
    }

    /**
     * Boolean settings write true and fall back to false.
     */
    private static Setting<Boolean> on(Consumer<Boolean> set, Supplier<Boolean> get) {
        return new Setting<>(set, get, true, false);
    }

    @Test
    public void settingsAreKeptOnlyOnceInitialized() throws Exception {
        YSXMeetingSettingsHelper h = YSXSdk.getInstance().getMeetingSettingsHelper();
        List<Setting<?>> settings = Arrays.asList(
                on(h::setAutoConnectVoIPWhenJoinMeeting, h::isAutoConnectVoIPWhenJoinMeetingEnabled),
                on(h::setMuteMyMicrophoneWhenJoinMeeting, h::isMuteMyMicrophoneWhenJoinMeetingEnabled),
                on(h::setTurnOffMyVideoWhenJoinMeeting, h::isTurnOffMyVideoWhenJoinMeetingEnabled),
                on(h::setKubiDeviceEnabled, h::isKubiDeviceEnabled),
                on(h::setHideNoVideoUsersEnabled, h::isHideNoVideoUsersEnabled),
                on(h::setSwitchVideoLayoutAccordingToUserCountEnabled, h::isSwitchVideoLayoutAccordingToUserCountEnabled),
                on(h::setGalleryVideoViewDisabled, h::isGalleryVideoViewDisabled),
                on(h::setAlwaysShowMeetingToolbarEnabled, h::isAlwaysShowMeetingToolbarEnabled),
                on(h::setNoVideoTileOnShareScreenEnabled, h::isNoVideoTileOnShareScreenEnabled),
                on(h::setLargeShareVideoSceneEnabled, h::isLargeShareVideoSceneEnabled),
                on(h::setNoLeaveMeetingButtonForHostEnabled, h::isNoLeaveMeetingButtonForHostEnabled),
                on(h::setNoUserJoinOrLeaveTipEnabled, h::isNoUserJoinOrLeaveTipEnabled),
                on(h::setCustomizedMeetingUIEnabled, h::isCustomizedMeetingUIEnabled),
                on(h::setClosedCaptionHidden, h::isHideClosedCaption),
                new Setting<>(h::setSwitchVideoLayoutUserCountThreshold, h::getSwitchVideoLayoutUserCountThreshold, 6, 0),
                new Setting<>(h::setGalleryViewCapacity, h::getGalleryViewCapacity, 9, 0),
                new Setting<>(h::setPreferredCameraAntibanding, h::getPreferredCameraAntibanding,
                        YSXMeetingSettingsHelper.ANTIBANDING_50HZ, null));

        for (Setting<?> s : settings) {
            setAndCheck(s, false);
        }
        BackEnd.initialize();
        for (Setting<?> s : settings) {
            assertEquals(s.fallback, s.get.get()); // nothing was kept from before
            setAndCheck(s, true);
        }
    }

    /**
     * If kept is false the getter must still return the fallback. If kept is true it must return
     * the value just written.
     */
    private static <T> void setAndCheck(Setting<T> s, boolean kept) {
        s.set.accept(s.value);
        assertEquals(kept ? s.value : s.fallback, s.get.get());
    }
}
