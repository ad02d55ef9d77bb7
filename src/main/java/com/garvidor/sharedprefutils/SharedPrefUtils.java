/*
 * Loads every entry of the app's "<package>.v2.playerprefs" shared preferences, then reports the
 * keys and the class names of their values as two arrays. Initialize must run first, or both
 * getters fail on the null map. Both getters walk the same unchanged map, so equal indices
 * describe the same entry.
 */
package com.garvidor.sharedprefutils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class SharedPrefUtils {
    Map<String, ?> m_prefs = null;

    public void Initialize(Context context) {
        // Find the shared preferences

        SharedPreferences prefs = context.getSharedPreferences(
                context.getPackageName() + ".v2.playerprefs", Context.MODE_PRIVATE);
        m_prefs = prefs.getAll();
    }

    public String[] GetSharedPrefKeys() {
        String[] keys = new String[m_prefs.size()];
        int index = 0;
        for (Map.Entry<String, ?> entry : m_prefs.entrySet()) {
            keys[index] = entry.getKey();
            index++;
        }

        return keys;
    }

    public String[] GetSharedPrefTypes() {
        String[] types = new String[m_prefs.size()];
        int index = 0;
        for (Map.Entry<String, ?> entry : m_prefs.entrySet()) {
            // Gives the boxed class name, e.g. an int preference yields java.lang.Integer.
            types[index] = entry.getValue().getClass().getName();
            index++;
        }

        return types;
    }
}
