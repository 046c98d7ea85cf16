// Stand-in for the IM client (com.hyphenate): chat manager holding the message listeners.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;
import java.util.ArrayList;
import java.util.List;

public class EMChatManager {
    private final EMClient client;
    private final List<EMMessageListener> listeners = new ArrayList<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    public void loadAllConversations() {
        // no local conversation store in the stand-in: nothing to load
    }

    public synchronized void addMessageListener(EMMessageListener listener) {
        listeners.add(listener);
    }

    /**
     * Far side: the IM server delivers text messages to the logged-in user, as one batch. Every
     * registered listener gets it, on the calling thread. Returns false (nothing delivered) when not
     * logged in.
     */
    public boolean deliverText(String... texts) {
        if (!client.isLoggedIn()) {
            return false;
        }
        List<EMMessage> messages = new ArrayList<>();
        for (String text : texts) {
            messages.add(new EMMessage(new EMTextMessageBody(text)));
        }
        List<EMMessageListener> copy;
        synchronized (this) {
            copy = new ArrayList<>(listeners);
        }
        for (EMMessageListener l : copy) {
            l.onMessageReceived(messages);
        }
        return true;
    }
}
