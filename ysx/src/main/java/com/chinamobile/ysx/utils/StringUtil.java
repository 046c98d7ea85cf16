package com.chinamobile.ysx.utils;

public class StringUtil {
    /**
     * Only null and length zero count; a string of spaces is not empty.
     */
    public static boolean isEmptyOrNull(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * True when both are null or both hold the same text.
     */
    public static boolean isSameString(String str1, String str2) {
        return str1 == null ? str2 == null : str1.equals(str2);
    }
}
