// Stand-in for the meeting engine the library wraps: where a share unit is drawn, in percent of the view.
package us.zoom.sdk;

public class MobileRTCRenderInfo {
    public int xPercent, yPercent, widthPercent, heightPercent;

    public MobileRTCRenderInfo(int x, int y, int width, int height) {
        xPercent = x;
        yPercent = y;
        widthPercent = width;
        heightPercent = height;
    }
}
