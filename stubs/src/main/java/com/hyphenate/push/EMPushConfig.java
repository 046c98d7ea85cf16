// Stand-in for the IM client (com.hyphenate): push settings built with EMPushConfig.Builder.
package com.hyphenate.push;

import android.content.Context;

public class EMPushConfig {
    private final boolean vivoPush;
    private final boolean hwPush;
    private final String miAppId;
    private final String miAppKey;
    private final String fcmSenderId;

    private EMPushConfig(Builder b) {
        vivoPush = b.vivoPush;
        hwPush = b.hwPush;
        miAppId = b.miAppId;
        miAppKey = b.miAppKey;
        fcmSenderId = b.fcmSenderId;
    }

    public boolean isVivoPushEnabled() {
        return vivoPush;
    }

    public boolean isHWPushEnabled() {
        return hwPush;
    }

    public String getMiAppId() {
        return miAppId;
    }

    public String getMiAppKey() {
        return miAppKey;
    }

    public String getFcmSenderId() {
        return fcmSenderId;
    }

    public static class Builder {
        private boolean vivoPush;
        private boolean hwPush;
        private String miAppId;
        private String miAppKey;
        private String fcmSenderId;

        public Builder(Context context) {
        }

        public Builder enableVivoPush() {
            vivoPush = true;
            return this;
        }

        public Builder enableMiPush(String appId, String appKey) {
            miAppId = appId;
            miAppKey = appKey;
            return this;
        }

        public Builder enableHWPush() {
            hwPush = true;
            return this;
        }

        public Builder enableFCM(String senderId) {
            fcmSenderId = senderId;
            return this;
        }

        public EMPushConfig build() {
            return new EMPushConfig(this);
        }
    }
}
