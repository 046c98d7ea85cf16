/*
 * General error codes: 0 for success, 1 to 3 for arguments, app key or secret and network, 99 for
 * an unsupported device, and 100 for unknown.
 */
package com.chinamobile.ysx;

public interface YSXError {

    public static final int ERROR_SUCCESS                       = 0;
    public static final int ERROR_INVALID_ARGUMENTS             = 1;
    public static final int ERROR_ILLEGAL_APP_KEY_OR_SECRET     = 2;
    public static final int ERROR_NETWORK_UNAVAILABLE           = 3;
    public static final int ERROR_DEVICE_NOT_SUPPORTED          = 99;
    public static final int ERROR_UNKNOWN                       = 100;

}
