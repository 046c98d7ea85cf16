// Stand-in for the IM client (com.hyphenate): the type EMMessage.getBody() returns.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
