// Stand-in for the meeting engine the library wraps: where a video unit is drawn, in percent of the view.
package us.zoom.sdk;

public class MobileRTCVideoUnitRenderInfo {
    public int xPercent, yPercent, widthPercent, heightPercent;

    public MobileRTCVideoUnitRenderInfo(int x, int y, int width, int height) {
        xPercent = x;
        yPercent = y;
        widthPercent = width;
        heightPercent = height;
    }
}
