/*
 * Static helpers over one private SharedPreferences file: put stores any value as text, get
 * returns it or the caller's default, and clear empties the whole file.
 */
package com.tellefen.platforms.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value store, kept in one SharedPreferences file.
 */
public class AppSharedUtil {

    private static final String FILE_NAME = "app_shared_data";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        // String.valueOf turns every value into text, so get later returns a String; a null value
        // is stored as the text "null".
        prefs(context).edit().putString(key, String.valueOf(value)).apply();
    }

    /**
     * Returns the stored value, or defaultValue when nothing is stored under key.
     */
    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = prefs(context);
        return sp.contains(key) ? sp.getString(key, null) : defaultValue;
    }

    public static void clear(Context context) {
        prefs(context).edit().clear().apply();
    }
}
