// Stand-in for the meeting engine the library wraps: a room system (H.323/SIP device) to call out to.
package us.zoom.sdk;

public class RoomSystemDevice {
    private String name, ip, e164num;
    private int deviceType, encrypt;

    public RoomSystemDevice() {}

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getIp() { return ip; }
    public void setIp(String ip) { this.ip = ip; }
    public String getE164num() { return e164num; }
    public void setE164num(String e164num) { this.e164num = e164num; }
    public int getDeviceType() { return deviceType; }
    public void setDeviceType(int deviceType) { this.deviceType = deviceType; }
    public int getEncrypt() { return encrypt; }
    public void setEncrypt(int encrypt) { this.encrypt = encrypt; }
}
