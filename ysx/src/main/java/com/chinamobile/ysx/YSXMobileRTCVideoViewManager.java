package com.chinamobile.ysx;

/**
 * Video units are added, updated and removed by kind; attendee units are keyed by userId, while
 * preview, active and share have one unit each.
 */
public interface YSXMobileRTCVideoViewManager {
    /**
     * 添加预览视频视图
     *
     * @param renderInfo
     * @return
     */
    boolean addPreviewVideoUnit(YSXMobileRTCVideoUnitRenderInfo renderInfo);

    /**
     * 更新预览视频视图
     *
     * @param renderInfo
     */
    void updatePreviewVideoUnit(YSXMobileRTCVideoUnitRenderInfo renderInfo);

    /**
     * 删除预览视频视图
     */
    void removePreviewVideoUnit();


    /**
     * 增加活动视频视图
     *
     * @param renderInfo
     * @return
     */
    boolean addActiveVideoUnit(YSXMobileRTCVideoUnitRenderInfo renderInfo);

    /**
     * 更新活动视频视图
     *
     * @param renderInfo
     */
    void updateActiveVideoUnit(YSXMobileRTCVideoUnitRenderInfo renderInfo);


    /**
     * 去除活动视频视图
     */
    void removeActiveVideoUnit();


    /**
     * Each attendee unit is addressed by userId; use the same id for update and remove.
     */
    boolean addAttendeeVideoUnit(long userId, YSXMobileRTCVideoUnitRenderInfo renderInfo);

    void updateAttendeeVideoUnit(long userId, YSXMobileRTCVideoUnitRenderInfo renderInfo);

    void removeAttendeeVideoUnit(long userId);

    void removeAllAttendeeVideoUnit();


    /**
     * Share unit takes a userId only when added; update and remove act on the single share unit.
     */
    boolean addShareVideoUnit(long userId, YSXMobileRTCRenderInfo renderInfo);

    void updateShareVideoUnit(YSXMobileRTCRenderInfo renderInfo);

    void removeShareVideoUnit();


    /**
     * Clears units of every kind, unlike removeAllAttendeeVideoUnit.
     */
    void removeAllVideoUnits();

    /**
     * 转换视图得到的 X 坐标为共享内容的 X 坐标。
     *
     * @param x
     * @return
     */
    float viewToShareContentX(float x);

    /**
     * 转换视图得到的 Y 坐标为共享内容的 Y 坐标。
     *
     * @param y
     * @return
     */
    float viewToShareContentY(float y);

    /**
     * 转换共享内容的 X 坐标为视图的 X 坐标
     *
     * @param x
     * @return
     */
    float shareContentToViewX(float x);

    /**
     * 转换共享内容的 Y 坐标为视图的 Y 坐标
     *
     * @param y
     * @return
     */
    float shareContentToViewY(float y);

    void destory();

}
