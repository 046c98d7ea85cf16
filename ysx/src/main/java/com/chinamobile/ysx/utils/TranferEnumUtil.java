package com.chinamobile.ysx.utils;

import com.chinamobile.ysx.YSXMobileRTCSDKError;

import us.zoom.sdk.MobileRTCSDKError;

/**
 * The meeting engine's results to the library's own types.
 */
public class TranferEnumUtil {
    /**
     * The engine's error to the one of the same name; null stays null.
     */
    public static YSXMobileRTCSDKError tranferMobileRTCSDKError(MobileRTCSDKError error) {
        if (error == null) {
            return null;
        }
        // valueOf throws IllegalArgumentException when the library enum has no constant of that
        // name.
        return YSXMobileRTCSDKError.valueOf(error.name());
    }
}
