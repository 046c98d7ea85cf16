// Stand-in for the IM client (com.hyphenate): push settings built with EMPushConfig.Builder. No push
// service here, so the settings are only taken.
package com.hyphenate.push;

import android.content.Context;

public class EMPushConfig {
    public static class Builder {
        public Builder(Context context) {
        }

        public Builder enableVivoPush() {
            return this;
        }

        public Builder enableMiPush(String appId, String appKey) {
            return this;
        }

        public Builder enableHWPush() {
            return this;
        }

        public Builder enableFCM(String senderId) {
            return this;
        }

        public EMPushConfig build() {
            return new EMPushConfig();
        }
    }
}
