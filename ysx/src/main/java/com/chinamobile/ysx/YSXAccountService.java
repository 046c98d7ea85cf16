package com.chinamobile.ysx;

import java.util.List;

/**
 * Account queries for the signed-in user. Implementations return null or false where the
 * underlying account service is unavailable, so callers must handle both as "no answer" rather
 * than as a real value.
 */
public interface YSXAccountService {

    /**
     * Gets the user's account name
     * @return The user's account name or null if no user is signed in
     */
    public String getAccountName();

    /**
     * Gets the user's account email
     * @return The user's account email or null if no user is signed in
     */
    public String getAccountEmail();

    /**
     * Gets default audio type
     * @return the specific audio type or null if the service is unavailable
     */
    public YSXMeetingItem.AudioType getDefaultAudioOption();

    /**
     * Gets telephony is enabled
     * @return true for telephony is enabled, false for telephony is disabled or exception
     */
    public boolean isTelephonySupported();

    /**
     * Gets the third-party VoIP is enabled
     * @return true for third-party VoIP is enabled, false for third-party VoIP is disabled or exception
     */
    public boolean isThirdPartyAudioSupported();

    /**
     * Gets the third-party VoIP info
     * @return The third-party VoIP info or null if not support
     */
    public String getThirdPartyAudioInfo();

    /**
     * Detects whether the current user has a scheduled meeting
     * @return true for the user has scheduled a meeting, else false
     */
    public boolean isSignedInUserMeetingOn();

    /**
     * Retrieves list of hosts for which you have approval to schedule meetings
     * @return list of YSXAlternativehost or null if not sign in
     */
    public List<YSXAlternativehost> getCanScheduleForUsersList();


}
