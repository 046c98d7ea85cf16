/*
 * Read-only, index-based view of meeting users: a count and lookup by position.
 */
package com.chinamobile.ysx;

public interface YSXInMeetingUserList{
    public int getUserCount();
    public YSXInMeetingUserInfo getUserInfoByIndex(int index);
}
