/*
 * Stores booleans and strings by key in one private SharedPreferences file, ysx_sdk, through
 * static methods. initialize must run with a Context before any save or read, since every one of
 * them uses the static field it sets.
 */
package com.chinamobile.ysx.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The library's saved settings, in the app's shared preferences.
 */
public class PreferenceUtil {
    private static final String NAME = "ysx_sdk";
    private static SharedPreferences preferences;

    public static void initialize(Context context) {
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void saveBooleanValue(String key, boolean value) {
        // apply saves in the background; a read right after already sees the new value.
        preferences.edit().putBoolean(key, value).apply();
    }

    public static void saveStringValue(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static boolean readBooleanValue(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public static String readStringValue(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }
}
