/*
 * Holds a read-only description of one camera: its id, its name, its type code and whether it is
 * the selected camera, all fixed at construction.
 */
package com.chinamobile.ysx;

public class YSXCameraDevice {

    private String mDeviceId;

    private String mDeviceName;

    private boolean mSelectedDevice;

    private int mCameraType = -1;
    public static int CAMERA_TYPE_FRONT = 0;
    public static int CAMERA_TYPE_BACK = 1;
    public static int CAMERA_TYPE_UVC = 2;


    /**
     * cameraType is stored without checking it against the CAMERA_TYPE_* values 0, 1 and 2, and it
     * always replaces the field's -1 default.
     */
    public YSXCameraDevice(String deviceId, String deviceName, int cameraType,
                        boolean isSelected) {
        mDeviceId = deviceId;
        mDeviceName = deviceName;
        mSelectedDevice = isSelected;
        mCameraType = cameraType;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    public boolean isSelectedDevice() {
        return mSelectedDevice;
    }

    public int getCameraType() {
        return mCameraType;
    }

}
