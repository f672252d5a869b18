package com.wellano.baselibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept in SharedPreferences; table is the name of the preferences file they live in.
 */
public class SharedPreferencesModular {

    private static SharedPreferences table(Context context, String table) {
        return context.getSharedPreferences(table, Context.MODE_PRIVATE);
    }

    public static String getSharedString(Context context, String key, String defValue, String table) {
        return table(context, table).getString(key, defValue);
    }

    public static void putSharedString(Context context, String key, String value, String table) {
        table(context, table).edit().putString(key, value).apply();
    }

    public static boolean getSharedBoolean(Context context, String key, boolean defValue, String table) {
        return table(context, table).getBoolean(key, defValue);
    }

    /**
     * A null value removes the key, so the next read gives the caller's default again.
     */
    public static void putSharedBoolean(Context context, String key, Boolean value, String table) {
        if (value == null) {
            table(context, table).edit().remove(key).apply();
        } else {
            table(context, table).edit().putBoolean(key, value).apply();
        }
    }
}
