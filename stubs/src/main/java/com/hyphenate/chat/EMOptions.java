// Stand-in for the IM client (com.hyphenate): the options given to EMClient.init. The server and
// app key are kept and read back; the rest only matter to a real client.
package com.hyphenate.chat;

import com.hyphenate.push.EMPushConfig;

public class EMOptions {
    private String imServer;
    private int imPort;
    private String restServer;
    private String appKey;

    public void enableDNSConfig(boolean enable) {
    }

    public void setIMServer(String imServer) {
        this.imServer = imServer;
    }

    public String getIMServer() {
        return imServer;
    }

    public void setImPort(int imPort) {
        this.imPort = imPort;
    }

    public int getImPort() {
        return imPort;
    }

    public void setRestServer(String restServer) {
        this.restServer = restServer;
    }

    public String getRestServer() {
        return restServer;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAcceptInvitationAlways(boolean value) {
    }

    public void setAutoLogin(boolean autoLogin) {
    }

    public void setPushConfig(EMPushConfig pushConfig) {
    }
}
