/*
 * Integer authentication result codes: 0 for success, and 1001 and 1002 for login failures.
 */
package com.chinamobile.ysx;

public interface YSXAuthenticationError {

    public static final int ZOOM_AUTH_ERROR_SUCCESS          = 0;
    public static final int ZOOM_AUTH_ERROR_USER_NOT_EXIST   = 1001;
    public static final int ZOOM_AUTH_ERROR_WRONG_PASSWORD   = 1002;

}
