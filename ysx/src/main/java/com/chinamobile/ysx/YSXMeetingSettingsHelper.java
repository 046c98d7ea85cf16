package com.chinamobile.ysx;

import android.hardware.Camera;

import us.zoom.sdk.MeetingSettingsHelper;

/**
 * Extends MeetingSettingsHelper, so implementations must also provide every setting of that
 * interface, not just those declared here.
 */
public interface YSXMeetingSettingsHelper extends MeetingSettingsHelper {

    /**
     * These constants are copied from Camera.Parameters, so they are exactly the strings
     * setPreferredCameraAntibanding accepts.
     */
    String ANTIBANDING_50HZ =
            Camera.Parameters.ANTIBANDING_50HZ;
    String ANTIBANDING_60HZ =
            Camera.Parameters.ANTIBANDING_60HZ;
    String ANTIBANDING_AUTO =
            Camera.Parameters.ANTIBANDING_AUTO;
    String ANTIBANDING_OFF =
            Camera.Parameters.ANTIBANDING_OFF;
    /**
     * 是否开启Kubi设备使能， 使能之后才会搜索Kubi设备
     *
     * @param enabled
     */
    void setKubiDeviceEnabled(boolean enabled);

    /**
     * 返回是否开启Kubi设备使能
     *
     * @return
     */
    boolean isKubiDeviceEnabled();

    /**
     * 设置相机偏好的防闪烁模式
     *
     * @param antibanding
     */
    void setPreferredCameraAntibanding(String antibanding);

    /**
     * 获取相机偏好的防闪烁模式
     *
     * @return
     */
    String getPreferredCameraAntibanding();

    /**
     * 判断是否隐藏没有视频的参会者渲染画面
     *
     * @return
     */
    boolean isHideNoVideoUsersEnabled();

    /**
     * 设置是否隐藏没有视频的参会者渲染画面
     *
     * @param enabled
     */
    void setHideNoVideoUsersEnabled(boolean enabled);

    /**
     * 是否开启根据会议人数调整显示窗口的功能 仅做显示模式切换使用:sidebar
     *
     * @return
     */
    boolean isSwitchVideoLayoutAccordingToUserCountEnabled();

    /**
     * 开启根据会议人数调整显示窗口的功能 仅做显示模式切换使用:sidebar
     *
     * @param enabled
     */
    void setSwitchVideoLayoutAccordingToUserCountEnabled(boolean enabled);

    /**
     * 根据会议人数来调整显示模式 的阈值
     *
     * @return
     */
    int getSwitchVideoLayoutUserCountThreshold();

    /**
     * 设置 判断根据会议人数来调整显示模式 的阈值
     */
    void setSwitchVideoLayoutUserCountThreshold(int value);

    /**
     * Gallery capacity is an int passed through unchanged; the impl returns 0 when the SDK is not
     * initialized.
     */
    void setGalleryViewCapacity(int cap);

    int getGalleryViewCapacity();

    /**
     * 是否显示会议底部工具条
     *
     * @return
     */
    boolean isAlwaysShowMeetingToolbarEnabled();

    /**
     * 设置是否显示会议底部工具条
     *
     * @param enabled
     */
    void setAlwaysShowMeetingToolbarEnabled(boolean enabled);

    /**
     * 是否允许沉浸模式的gallery模式，
     */
    boolean isNoVideoTileOnShareScreenEnabled();

    /**
     * 是否允许沉浸模式的gallery模式（开启共享时在多人时显示多人的视频）
     *
     * @param enabled
     */
    void setNoVideoTileOnShareScreenEnabled(boolean enabled);

    /**
     * 返回：是否隐藏 主持人隐藏会议中“离开”和“会议结束”按钮 的设置
     */
    boolean isNoLeaveMeetingButtonForHostEnabled();

    /**
     * 设置是否隐藏主持人的会议中 离开和会议结束 之中的离开按钮
     *
     * @param enabled
     */
    void setNoLeaveMeetingButtonForHostEnabled(boolean enabled);


}
