// Replacement for the Punchh loyalty SDK, which no registry serves: only the members the app calls.
package com.punchh.e;

import android.content.Context;
import android.content.SharedPreferences;

/** The SDK's string store, over the app's SharedPreferences. */
public class a_2 {
    private final SharedPreferences preferences;

    private a_2(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static a_2 a(Context context) {
        return new a_2(context);
    }

    public void a(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String b(String key) {
        return preferences.getString(key, null);
    }

    public void a(String key) {
        preferences.edit().remove(key).apply();
    }
}
