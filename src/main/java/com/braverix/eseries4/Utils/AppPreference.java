/*
 * Wraps one private SharedPreferences file named after the package, so every instance built from
 * any context of the app shares the same values.
 */
package com.braverix.eseries4.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's SharedPreferences; each put is saved at once.
 */
public class AppPreference {

    private final SharedPreferences preferences;

    public AppPreference(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public void putBoolean(String key, boolean value) {
        // commit writes synchronously, so a value put here is visible right away to any
        // AppPreference created afterwards, as ScreensTest relies on.
        preferences.edit().putBoolean(key, value).commit();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }
}
