/*
 * Gives the SDK's invite options a YSX name and adds nothing.
 */
package com.chinamobile.ysx;

import us.zoom.sdk.InviteOptions;

public class YSXInviteOptions extends InviteOptions {
}
