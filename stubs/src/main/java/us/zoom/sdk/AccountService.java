// Stand-in for the meeting engine the library wraps: the signed-in account (name, e-mail, audio
// settings) and the hosts it may schedule for.
package us.zoom.sdk;

import java.util.ArrayList;
import java.util.List;

public class AccountService {
    private final String userName, email;
    private final List<Alternativehost> scheduleFor = new ArrayList<>();

    public AccountService(String userName, String email) {
        this.userName = userName;
        this.email = email;
    }

    public String getAccountName() { return userName; }
    public String getAccountEmail() { return email; }
    public MeetingItem.AudioType getDefaultAudioOption() { return MeetingItem.AudioType.AUDIO_TYPE_VOIP; }
    public boolean isTelephonySupported() { return false; }
    public boolean isThirdPartyAudioSupported() { return false; }
    public String getThirdPartyAudioInfo() { return null; }
    public boolean isSignedInUserMeetingOn() { return false; }
    public List<Alternativehost> getCanScheduleForUsersList() { return new ArrayList<>(scheduleFor); }

    /** Far side: the account gains a host it may schedule for. */
    public void addCanScheduleForUser(String email, String firstName, String lastName, String picUrl, long pmi) {
        Alternativehost h = new Alternativehost();
        h.email = email;
        h.firstName = firstName;
        h.lastName = lastName;
        h.picUrl = picUrl;
        h.pmi = pmi;
        scheduleFor.add(h);
    }
}
