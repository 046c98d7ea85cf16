// Stand-in for the IM client (com.hyphenate): a message as handed to EMMessageListener.
package com.hyphenate.chat;

public class EMMessage {
    private final EMMessageBody body;

    EMMessage(EMMessageBody body) {
        this.body = body;
    }

    public EMMessageBody getBody() {
        return body;
    }
}
