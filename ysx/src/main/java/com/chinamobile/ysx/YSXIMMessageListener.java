package com.chinamobile.ysx;

import com.hyphenate.EMMessageListener;

/**
 * The library's listener for messages from the instant-messaging client.
 */
public interface YSXIMMessageListener extends EMMessageListener {
}
