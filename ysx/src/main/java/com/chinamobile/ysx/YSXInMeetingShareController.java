/*
 * Declares screen and view sharing: each kind is started, given content and stopped by its own
 * calls, sharing can be locked, and boolean queries report who is sharing. Action calls return
 * YSXMobileRTCSDKError, and sharer changes reach listeners of the nested interface.
 */
package com.chinamobile.ysx;

import android.content.Intent;

import us.zoom.androidlib.util.IListener;

/**
 * Screen and view sharing in a meeting, and the events fired when the active sharer changes.
 */
public interface YSXInMeetingShareController {
    public void addListener(YSXInMeetingShareListener listener);

    public void removeListener(YSXInMeetingShareListener listener);

    public YSXMobileRTCSDKError startShareScreenSession(Intent data);

    public YSXMobileRTCSDKError startShareScreenContent();

    public YSXMobileRTCSDKError stopShareScreen();

    public YSXMobileRTCSDKError startShareViewSession();

    public YSXMobileRTCSDKError startShareViewContent(YSXMobileRTCShareView shareView);

    public YSXMobileRTCSDKError stopShareView();

    public boolean isShareLocked();

    public YSXMobileRTCSDKError lockShare(boolean isLock);

    public boolean isSharingOut();

    public boolean isSharingScreen();

    public boolean isOtherSharing();

    /**
     * Asks about the sharer named by user id, not about the local user.
     */
    public boolean isSenderSupportAnnotation(long nShareSourceUserID);

    public interface YSXInMeetingShareListener extends IListener {
        public void onShareActiveUser(long userId);

        public void onShareUserReceivingStatus(long userId);
    }
}
