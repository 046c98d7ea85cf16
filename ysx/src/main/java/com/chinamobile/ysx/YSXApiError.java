/*
 * Integer result codes for YSX API calls, where 0 is success and the other values name failure
 * causes.
 */
package com.chinamobile.ysx;

public interface YSXApiError {
    int YSX_API_ERROR_SUCCESS = 0;
    int YSX_API_ERROR_FAILED_NULLPOINTER = 1;
    int YSX_API_ERROR_FAILED_WRONGPARAMETERS = 6;
    int YSX_API_ERROR_FAILED_CLIENT_INCOMPATIBLE = 8;
    int YSX_API_INVALID_STATUS = 101;
}
