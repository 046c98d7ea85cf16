/* Stand-in for the meeting engine the library wraps: one camera of the device. */
package us.zoom.sdk;

public class CameraDevice {
    static final int CAMERA_TYPE_FRONT = 0, CAMERA_TYPE_BACK = 1;

    private final String deviceId, deviceName;
    private final int cameraType;
    private final boolean selected;

    CameraDevice(String deviceId, String deviceName, int cameraType, boolean selected) {
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.cameraType = cameraType;
        this.selected = selected;
    }

    public String getDeviceId() { return deviceId; }

    public String getDeviceName() { return deviceName; }

    public int getCameraType() { return cameraType; }

    public boolean isSelectedDevice() { return selected; }
}
