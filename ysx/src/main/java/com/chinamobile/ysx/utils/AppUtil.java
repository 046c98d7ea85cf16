package com.chinamobile.ysx.utils;

import com.chinamobile.ysx.auther.bean.YSXUser;

/**
 * Holds the signed-in user for the library's services.
 */
public class AppUtil {
    private static AppUtil instance;
    /**
     * Null until saveYSXUser is called, and getYSXUser hands back null until then.
     */
    private YSXUser ysxUser;

    /**
     * Synchronized so two threads calling first cannot each create an instance.
     */
    public static synchronized AppUtil getInstance() {
        if (instance == null) {
            instance = new AppUtil();
        }
        return instance;
    }

    public void saveYSXUser(YSXUser user) {
        ysxUser = user;
    }

    public YSXUser getYSXUser() {
        return ysxUser;
    }

    /**
     * The signed-in user's company (its enterprise id), or "" when there is none.
     */
    public String getCompanyId() {
        if (ysxUser == null || ysxUser.getEnterpriseId() == null) {
            return "";
        }
        return ysxUser.getEnterpriseId();
    }
}
