/* Stand-in for the meeting engine the library wraps: progress of a phone dial-out. */
package us.zoom.sdk;

import us.zoom.androidlib.util.IListener;

public interface DialOutStatusListener extends IListener {
    void onDialOutStatusChanged(int status);
}
