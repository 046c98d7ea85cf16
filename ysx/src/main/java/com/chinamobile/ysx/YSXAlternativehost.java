/*
 * A plain data holder for one alternative host: e-mail, first and last name, picture URL and a
 * long pmi. Each is set and read only through its own setter and getter, with no checks or other
 * logic.
 */
package com.chinamobile.ysx;

/**
 * A user that the signed-in account may schedule meetings for.
 */
public class YSXAlternativehost {

    private String email;

    private String firstName;

    private String lastName;

    private String picUrl;

    /**
     * A primitive long, so it reads 0 until setPmi is called, while the strings read null.
     */
    private long pmi;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public long getPmi() {
        return pmi;
    }

    public void setPmi(long pmi) {
        this.pmi = pmi;
    }
}
