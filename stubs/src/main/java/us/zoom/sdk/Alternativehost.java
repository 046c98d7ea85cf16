// Stand-in for the meeting engine the library wraps: a host the signed-in user may schedule meetings for.
package us.zoom.sdk;

public class Alternativehost {
    String email, firstName, lastName, picUrl;
    long pmi;

    public Alternativehost() {}

    public String getEmail() { return email; }
    public String getFirstName() { return firstName; }
    public String getLastName() { return lastName; }
    public String getPicUrl() { return picUrl; }
    public long getPmi() { return pmi; }
}
