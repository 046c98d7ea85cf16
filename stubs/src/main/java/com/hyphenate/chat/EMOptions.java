// Stand-in for the IM client (com.hyphenate): the options given to EMClient.init, stored and read back.
package com.hyphenate.chat;

import com.hyphenate.push.EMPushConfig;

public class EMOptions {
    private boolean dnsConfig = true;
    private String imServer;
    private int imPort;
    private String restServer;
    private String appKey;
    private boolean acceptInvitationAlways;
    private boolean autoLogin;
    private EMPushConfig pushConfig;

    public void enableDNSConfig(boolean enable) {
        dnsConfig = enable;
    }

    public boolean isDNSConfigEnabled() {
        return dnsConfig;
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
        acceptInvitationAlways = value;
    }

    public boolean getAcceptInvitationAlways() {
        return acceptInvitationAlways;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    public boolean getAutoLogin() {
        return autoLogin;
    }

    public void setPushConfig(EMPushConfig pushConfig) {
        this.pushConfig = pushConfig;
    }

    public EMPushConfig getPushConfig() {
        return pushConfig;
    }
}
