/* Stand-in for the meeting engine the library wraps: a snapshot of the participants. */
package us.zoom.sdk;

import java.util.ArrayList;
import java.util.List;

public class InMeetingUserList {
    private final List<InMeetingUserInfo> users;

    InMeetingUserList(List<InMeetingUserInfo> users) {
        this.users = new ArrayList<>(users);
    }

    public int getUserCount() { return users.size(); }

    public InMeetingUserInfo getUserInfoByIndex(int index) {
        return index >= 0 && index < users.size() ? users.get(index) : null;
    }
}
