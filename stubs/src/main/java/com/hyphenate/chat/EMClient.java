// Stand-in for the IM client (com.hyphenate): the client singleton. Keeps the options, the signed-in
// user and the managers in memory; no network.
package com.hyphenate.chat;

import android.content.Context;
import com.hyphenate.EMCallBack;

public class EMClient {
    public static final int ERROR_NOT_INITIALIZED = 1;
    public static final int ERROR_INVALID_USER_OR_PASSWORD = 2;

    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMGroupManager groupManager = new EMGroupManager();
    private EMOptions options;
    private String currentUser;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context, EMOptions options) {
        this.options = options;
    }

    public void setDebugMode(boolean debugMode) {
    }

    public void login(String user, String password, EMCallBack callback) {
        int error = 0;
        synchronized (this) {
            if (options == null) {
                error = ERROR_NOT_INITIALIZED;
            } else if (user == null || user.isEmpty() || password == null || password.isEmpty()) {
                error = ERROR_INVALID_USER_OR_PASSWORD;
            } else {
                currentUser = user;
            }
        }
        if (error == ERROR_NOT_INITIALIZED) {
            callback.onError(error, "IM client not initialized");
        } else if (error != 0) {
            callback.onError(error, "empty user name or password");
        } else {
            callback.onSuccess();
        }
    }

    public synchronized void logout(boolean unbindToken) {
        currentUser = null;
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        logout(unbindToken);
        callback.onSuccess();
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public synchronized boolean isLoggedIn() {
        return currentUser != null;
    }

    public synchronized EMOptions getOptions() {
        return options;
    }
}
