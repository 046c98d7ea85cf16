package com.chinamobile.ysx.im;

/**
 * Implemented by the app: told the text of each invitation that arrives over instant messaging.
 */
public interface YSXIMMessageEvent {
	/**
	 * The argument is the message text exactly as it arrived; nothing here parses it.
	 */
	public void onTextMessage(String text);
}
