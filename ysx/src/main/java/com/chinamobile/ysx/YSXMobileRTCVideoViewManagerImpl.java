/*
 * Implements the video-view manager interface with methods that take no action and keep no state.
 * Each add method returns false, each update and remove method returns at once, and the four
 * coordinate conversions return 0 whatever their input. Because nothing is stored, the order of
 * calls has no effect, and a caller that checks the add results sees every unit as not added.
 */
package com.chinamobile.ysx;

public class YSXMobileRTCVideoViewManagerImpl
        implements YSXMobileRTCVideoViewManager {

    @Override
    public boolean addPreviewVideoUnit(YSXMobileRTCVideoUnitRenderInfo renderInfo) {
        return false;
    }

    @Override
    public void updatePreviewVideoUnit(YSXMobileRTCVideoUnitRenderInfo renderInfo) {

    }

    @Override
    public void removePreviewVideoUnit() {

    }

    @Override
    public boolean addActiveVideoUnit(YSXMobileRTCVideoUnitRenderInfo renderInfo) {
        return false;
    }

    @Override
    public void updateActiveVideoUnit(YSXMobileRTCVideoUnitRenderInfo renderInfo) {

    }

    @Override
    public void removeActiveVideoUnit() {

    }

    @Override
    public boolean addAttendeeVideoUnit(long userId, YSXMobileRTCVideoUnitRenderInfo renderInfo) {
        return false;
    }

    @Override
    public void updateAttendeeVideoUnit(long userId, YSXMobileRTCVideoUnitRenderInfo renderInfo) {

    }

    @Override
    public void removeAttendeeVideoUnit(long userId) {

    }

    @Override
    public void removeAllAttendeeVideoUnit() {

    }

    @Override
    public boolean addShareVideoUnit(long userId, YSXMobileRTCRenderInfo renderInfo) {
        return false;
    }

    @Override
    public void updateShareVideoUnit(YSXMobileRTCRenderInfo renderInfo) {

    }

    @Override
    public void removeShareVideoUnit() {

    }

    @Override
    public void removeAllVideoUnits() {

    }

    /**
     * Returns 0 for any x, so a round trip does not restore the input: x = 120 gives 0 here, and
     * shareContentToViewX(0) then gives 0 again.
     */
    @Override
    public float viewToShareContentX(float x) {
        return 0;
    }

    @Override
    public float viewToShareContentY(float y) {
        return 0;
    }

    @Override
    public float shareContentToViewX(float x) {
        return 0;
    }

    @Override
    public float shareContentToViewY(float y) {
        return 0;
    }

    @Override
    public void destory() {

    }


}
