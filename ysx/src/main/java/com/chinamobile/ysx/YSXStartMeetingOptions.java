/*
 * Adds four final flags fixed at declaration, so every instance has no_invite true and the other
 * three flags false.
 */
package com.chinamobile.ysx;

import us.zoom.sdk.StartMeetingOptions;

public class YSXStartMeetingOptions extends StartMeetingOptions {
    public final boolean no_dial_in_via_phone = false;//remove 拨入电话选项
    public final boolean no_dial_out_to_phone = false;//remove 拨出电话选项
    public final boolean no_driving_mode = false;//remove 驾车模式
    public final boolean no_invite = true;
}
