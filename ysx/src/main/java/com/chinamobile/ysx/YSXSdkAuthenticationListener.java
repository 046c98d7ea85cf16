/*
 * Receives login and logout results as long codes, and notice of identity expiry.
 */
package com.chinamobile.ysx;

public interface YSXSdkAuthenticationListener {

    public void onYsxSDKLoginResult(long result);
    public void onYsxSDKLogoutResult(long result);
    public void onYsxIdentityExpired();

}
