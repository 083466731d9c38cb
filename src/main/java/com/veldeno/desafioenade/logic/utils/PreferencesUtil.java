package com.veldeno.desafioenade.logic.utils;

import android.content.SharedPreferences;

/**
 * Keeps the logged-in user's id in the preferences, under the key that the caller names.
 */
public class PreferencesUtil {
    public static String getUserId(SharedPreferences preferences, String key) {
        return preferences.getString(key, "");
    }

    public static void saveUserId(SharedPreferences preferences, String key, String userId) {
        preferences.edit().putString(key, userId).apply();
    }
}
