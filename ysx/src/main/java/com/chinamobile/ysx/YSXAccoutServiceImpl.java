/*
 * Adapts the Zoom SDK account service to YSXAccountService. Each public method fetches the SDK
 * AccountService again and forwards the call when it is non-null, otherwise returning null or
 * false. Two results are converted into this package's types: the default audio option through
 * transferMeetingItemAudioType, and the schedule-for host list through transferAlternativehost,
 * which refills one list held in a field.
 */
package com.chinamobile.ysx;

import java.util.ArrayList;
import java.util.List;

import us.zoom.sdk.AccountService;
import us.zoom.sdk.Alternativehost;
import us.zoom.sdk.MeetingItem;
import us.zoom.sdk.ZoomSDK;

public class YSXAccoutServiceImpl implements YSXAccountService {

    /**
     * Reused by transferAlternativehost. It is created on the first non-null conversion, then
     * cleared and refilled each time, so a list returned earlier changes its contents after a
     * later getCanScheduleForUsersList call.
     */
    List<YSXAlternativehost> ysxAlternativehostList;

    /**
     * Looked up on every call rather than cached, so each method sees whatever account service the
     * SDK returns at that moment, which may be null.
     */
    private AccountService getAccountService() {
        return ZoomSDK.getInstance().getAccountService();
    }

    @Override
    public String getAccountName() {
        AccountService accountService = getAccountService();
        if (accountService != null) {
            return accountService.getAccountName();
        }
        return null;
    }

    @Override
    public String getAccountEmail() {
        AccountService accountService = getAccountService();
        if (accountService != null) {
            return accountService.getAccountEmail();
        }
        return null;
    }

    @Override
    public YSXMeetingItem.AudioType getDefaultAudioOption() {
        AccountService accountService = getAccountService();
        if (accountService != null) {
            // The SDK enum is mapped value by value. An unmatched or null SDK value comes back as
            // third-party audio, not null.
            return transferMeetingItemAudioType(accountService.getDefaultAudioOption());
        }
        return null;
    }

    @Override
    public boolean isTelephonySupported() {
        AccountService accountService = getAccountService();
        if (accountService != null) {
            return accountService.isTelephonySupported();
        }
        return false;
    }

    @Override
    public boolean isThirdPartyAudioSupported() {
        AccountService accountService = getAccountService();
        if (accountService != null) {
            return accountService.isThirdPartyAudioSupported();
        }
        return false;
    }

    @Override
    public String getThirdPartyAudioInfo() {
        AccountService accountService = getAccountService();
        if (accountService != null) {
            return accountService.getThirdPartyAudioInfo();
        }
        return null;
    }

    @Override
    public boolean isSignedInUserMeetingOn() {
        AccountService accountService = getAccountService();
        if (accountService != null) {
            return accountService.isSignedInUserMeetingOn();
        }
        return false;
    }

    @Override
    public List<YSXAlternativehost> getCanScheduleForUsersList() {
        AccountService accountService = getAccountService();
        if (accountService != null) {
            // A null SDK list stays null, so callers can tell an unavailable list apart from an
            // empty list of hosts.
            return transferAlternativehost(accountService.getCanScheduleForUsersList());
        }
        return null;
    }

    /**
     * Copies email, first and last name, picture URL and PMI from each SDK host into a new
     * YSXAlternativehost, keeping the SDK list's order. An empty input returns the cleared shared
     * list with no entries.
     */
    private List<YSXAlternativehost> transferAlternativehost(List<Alternativehost> alternativehostList) {
        if (alternativehostList == null) return null;
        if (ysxAlternativehostList == null) ysxAlternativehostList = new ArrayList<>();

        ysxAlternativehostList.clear();

        for (Alternativehost alternativehost : alternativehostList) {
            YSXAlternativehost ysxAlternativehost = new YSXAlternativehost();
            ysxAlternativehost.setEmail(alternativehost.getEmail());
            ysxAlternativehost.setFirstName(alternativehost.getFirstName());
            ysxAlternativehost.setLastName(alternativehost.getLastName());
            ysxAlternativehost.setPicUrl(alternativehost.getPicUrl());
            ysxAlternativehost.setPmi(alternativehost.getPmi());
            ysxAlternativehostList.add(ysxAlternativehost);
        }

        return ysxAlternativehostList;
    }

    /**
     * Three values are matched by identity and everything else falls to the last branch. For
     * example, AUDIO_TYPE_TELEPHONY becomes YSX telephony, while a null argument becomes
     * AUDIO_TYPE_THIRD_PARTY_AUDIO.
     */
    private YSXMeetingItem.AudioType transferMeetingItemAudioType(MeetingItem.AudioType audioType) {
        if (MeetingItem.AudioType.AUDIO_TYPE_VOIP == audioType) {
            return YSXMeetingItem.AudioType.AUDIO_TYPE_VOIP;
        } else if (MeetingItem.AudioType.AUDIO_TYPE_TELEPHONY == audioType) {
            return YSXMeetingItem.AudioType.AUDIO_TYPE_TELEPHONY;
        } else if (MeetingItem.AudioType.AUDIO_TYPE_VOIP_AND_TELEPHONEY == audioType) {
            return YSXMeetingItem.AudioType.AUDIO_TYPE_VOIP_AND_TELEPHONEY;
        } else {
            return YSXMeetingItem.AudioType.AUDIO_TYPE_THIRD_PARTY_AUDIO;
        }
    }
}
