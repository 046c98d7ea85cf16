/*
 * Wraps a list of YSXInMeetingUserInfo, treating a null list as empty and an out-of-range index as
 * missing.
 */
package com.chinamobile.ysx;

import java.util.ArrayList;

public class YSXInMeetingUserListImpl implements YSXInMeetingUserList {

    ArrayList<YSXInMeetingUserInfo> mUserInfoList = new ArrayList<>();

    public YSXInMeetingUserListImpl(ArrayList<YSXInMeetingUserInfo> userInfoList){
        // Keeps the caller's list reference rather than a copy.
        mUserInfoList = userInfoList;
    }

    @Override
    public int getUserCount() {
        return null == mUserInfoList ? 0 : mUserInfoList.size();
    }

    @Override
    public YSXInMeetingUserInfo getUserInfoByIndex(int index) {
        // With three users the valid indexes are 0 to 2; index 3 or -1 returns null.
        if(null == mUserInfoList || index < 0 || index > (mUserInfoList.size() - 1)){
            return null;
        }
        return mUserInfoList.get(index);
    }

}
