/* Stand-in for the meeting engine the library wraps: result of initialize and verifyApp. */
package us.zoom.sdk;

import us.zoom.androidlib.util.IListener;

public interface ZoomSDKInitializeListener extends IListener {
    void onZoomSDKInitializeResult(int errorCode, int internalErrorCode);
}
