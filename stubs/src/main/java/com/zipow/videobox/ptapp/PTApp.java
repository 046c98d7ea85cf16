/* Stand-in for the meeting engine the library wraps: the app core's sign-in; the signed-in
   account itself is kept by ZoomSDK. */
package com.zipow.videobox.ptapp;

import us.zoom.sdk.ZoomSDK;

public class PTApp {
    private static final PTApp INSTANCE = new PTApp();

    public static PTApp getInstance() {
        return INSTANCE;
    }

    /** 0 and signed in when both are non-empty; ZoomSDK's authentication listeners hear the result. */
    public int loginZoom(String email, String password, boolean remember) {
        return ZoomSDK.getInstance().login(email, password, remember);
    }

    public boolean isWebSignedOn() {
        return ZoomSDK.getInstance().isLoggedIn();
    }
}
