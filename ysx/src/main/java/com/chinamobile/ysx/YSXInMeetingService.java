package com.chinamobile.ysx;

/**
 * Wraps the in-meeting state and actions of the current meeting. Query methods describe the
 * meeting the current user is in, and action methods report their outcome as a
 * YSXMobileRTCSDKError code.
 */
public interface YSXInMeetingService {
    /**
     * add listener to meeting service.
     * @param listener {@link YSXInMeetingServiceListener}
     */
    void addListener(YSXInMeetingServiceListener listener);

    /**
     * remove listener from meeting service.
     * @param listener {@link YSXInMeetingServiceListener}
     */
    void removeListener(YSXInMeetingServiceListener listener);

    /**
     *
     * @return if meeting room is locked, return true, else return false.
     */
    boolean isMeetingLocked();

    /**
     * get all the user info of current meeting.
     * @return MeetingUserInfo
     * @see YSXInMeetingUserList
     */
    YSXInMeetingUserList getInMeetingUserList();

    /**
     *
     * @return return current user id.
     */
    long getMyUserID();

    /**
     *
     * @return return current user's info.
     */
    YSXInMeetingUserInfo getMyUserInfo();

    /**
     *
     * @param userid user id.
     * @return MeetingUserInfo
     * @see YSXInMeetingUserInfo
     */
    YSXInMeetingUserInfo getUserInfoById(long userid);

    /**
     *
     * @return If chime play on, return true, else return false.
     */
    boolean isPlayChimeOn();

    /**
     *
     * @return the active share user id.
     */
    long activeShareUserID();

    /**
     *
     * @param userId first user id
     * @param userId2 second user id
     * @return if the two user ids belong to the same user, return true, else return false.
     */
    boolean isSameUser(long userId, long userId2);

    /**
     *
     * @param userId user id
     * @return is the input user id the host, return true, else return false.
     */
    boolean isHostUser(long userId);

    /**
     *
     * @param userId user id
     * @return is the input user id the current user, return true, else return false.
     */
    boolean isMyself(long userId);

    /**
     *
     * @return is the current user host, return true, else return false.
     */
    boolean isMeetingHost();

    /**
     *
     * @return the meeting id of current meeting.
     */
    String getCurrentMeetingID();

    /**
     *
     * @return the meeting number of current meeting.
     */
    long getCurrentMeetingNumber();

    /**
     *
     * @return the join meeting url of current meeting.
     */
    String getCurrentMeetingUrl();

    /**
     * @return the title of the invite mail.
     */
    String getCurrentMeetingInviteEmailSubject();

    /**
     * @return the body of the invite mail.
     */
    String getCurrentMeetingInviteEmailContent();

    /**
     * @return return the current meeting's audio controller.
     */
    YSXInMeetingAudioController getInMeetingAudioController();

    /**
     * @return return the current meeting's video controller.
     */
    YSXInMeetingVideoController getInMeetingVideoController();

    /**
     *
     * @return return weather the meeting is connected.
     */
    boolean isMeetingConnected();

    /**
     *
     * @param lock if lock is true, means lock the meeting room. otherwise unlock.
     * @return the return code of lock meeting.
     * @see YSXMobileRTCSDKError
     */
    YSXMobileRTCSDKError lockMeeting(boolean lock);

    /**
     *
     * @return the in meeting user count
     */
    int getInMeetingUserCount();

    /**
     *
     * @param name the new name
     * @param userId the user id
     * @return the return code of change the name
     * @see YSXMobileRTCSDKError
     */
    YSXMobileRTCSDKError changeName(String name, long userId);

    /**
     * make user(userId) host.
     *
     * @param userId the user id
     * @see YSXMobileRTCSDKError
     */
    YSXMobileRTCSDKError makeHost(long userId);

    /**
     * remove user out of current meeting
     * @param userId the user id
     * @see YSXMobileRTCSDKError
     */
    YSXMobileRTCSDKError removeUser(long userId);

    /**
     * set the chime play on in the meeting.
     * @return the return code of chime on.
     * @see YSXMobileRTCSDKError
     * @param onOff if true, chime will play on, otherwise chime will play off.
     */
    YSXMobileRTCSDKError setPlayChimeOnOff(boolean onOff);

    /**
     * raise my hand for get the host attention.
     * @see YSXMobileRTCSDKError
     * @return the return code of raise hand.
     */
    YSXMobileRTCSDKError raiseMyHand();

    /**
     * lower the userid's hand.
     * @param userId the user id.
     * @return the return code of lower hand.
     * @see YSXMobileRTCSDKError
     */
    YSXMobileRTCSDKError lowerHand(long userId);

    /**
     * leave the current meeting.
     * @param end, if the current user is host, and end is assigned true, the meeting will over after current user leave the meeting.
     */
    void leaveCurrentMeeting(boolean end);

    /**
     * get current meeting's topic.
     * @return the meeting topic.
     */
    String getCurrentMeetingTopic();
}
