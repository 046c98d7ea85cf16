/*
 * Holds a room-system device's name, two address strings, device type and encryption mode. Unless
 * the five-argument constructor sets them, the type defaults to ROOMDEVICE_H323 and the mode to
 * ROOMENCRYPT_AUTO. getAddress and getDisplayName choose what to show from whichever strings are
 * set.
 */
package com.chinamobile.ysx;

import us.zoom.androidlib.util.StringUtil;

public class YSXRoomSystemDevice {

    private String mName;
    private String mIp;
    private String mE164num;
    private int mDeviceType = ROOMDEVICE_H323;
    private int mEncrypt = ROOMENCRYPT_AUTO;



    public final static int ROOMDEVICE_H323 = 1;
    public final static int ROOMDEVICE_SIP = 2;
    public final static int ROOMDEVICE_BOTH = 3;

    public final static int ROOMENCRYPT_NO = 0;
    public final static int ROOMENCRYPT_YES = 1;
    public final static int ROOMENCRYPT_AUTO = 2;


    public YSXRoomSystemDevice() {
    }


    public YSXRoomSystemDevice(String name, String ip, String e164num, int deviceType, int encrypt) {
        this.mName = name;
        this.mIp = ip;
        this.mE164num = e164num;
        this.mDeviceType = deviceType;
        this.mEncrypt = encrypt;
    }


    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public String getIp() {
        return mIp;
    }

    public void setIp(String mIp) {
        this.mIp = mIp;
    }

    public String getE164num() {
        return mE164num;
    }

    public void setE164num(String mE164num) {
        this.mE164num = mE164num;
    }

    public int getDeviceType() {
        return mDeviceType;
    }

    public void setDeviceType(int mDeviceType) {
        this.mDeviceType = mDeviceType;
    }

    public int getEncrypt() {
        return mEncrypt;
    }

    public void setEncrypt(int mEncrypt) {
        this.mEncrypt = mEncrypt;
    }


    /**
     * Prefers mIp over mE164num. When both are null or empty it returns an empty string, never
     * null. Example: mIp "" and mE164num "1001" gives "1001".
     */
    public String getAddress() {
        if (!StringUtil.isEmptyOrNull(mIp))
            return mIp;
        if (!StringUtil.isEmptyOrNull(mE164num))
            return mE164num;
        return "";
    }


    /**
     * Falls back to getAddress when the name is null or empty. With no name, IP or number, the
     * display name is an empty string.
     */
    public String getDisplayName() {
        return StringUtil.isEmptyOrNull(mName) ? getAddress() : mName;
    }
}
