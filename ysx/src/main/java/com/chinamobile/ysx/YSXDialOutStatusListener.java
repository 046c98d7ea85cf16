/*
 * Callback type that receives a dial-out status as a plain int code.
 */
package com.chinamobile.ysx;

import us.zoom.androidlib.util.IListener;

public interface YSXDialOutStatusListener extends IListener {
    public void onDialOutStatusChanged(int status);
}
