// Stand-in for the IM client (com.hyphenate): group manager; this stand-in keeps no groups.
package com.hyphenate.chat;

public class EMGroupManager {
    EMGroupManager() {
    }

    public void loadAllGroups() {
        // no local group store in the stand-in: nothing to load
    }
}
