/*
 * Tests that SharedPrefUtils reads only the player-prefs file named from the package name. The
 * first test stores one value of each stored type in that file and one value in a different file,
 * then calls Initialize and pairs the two returned arrays by index. The second test shows that
 * with nothing saved both arrays come back empty.
 */
package com.garvidor.sharedprefutils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SharedPrefUtilsTest {
    private final Activity act = Robolectric.setupActivity(Activity.class);
    private final SharedPrefUtils utils = new SharedPrefUtils();

    @Test
    public void listsEachPlayerPrefWithItsType() {
        // The file name is the package name plus ".v2.playerprefs"; commit writes synchronously,
        // so the values are in place before Initialize runs.
        act.getSharedPreferences(act.getPackageName() + ".v2.playerprefs", Context.MODE_PRIVATE).edit()
                .putString("name", "Ada").putInt("score", 3).putFloat("volume", 0.5f)
                .putBoolean("muted", true).putLong("seed", 7L).commit();
        // This key sits in a different preferences file, so the exact map comparison below fails
        // if it appears in the lists.
        act.getSharedPreferences("other", Context.MODE_PRIVATE).edit().putInt("elsewhere", 1).commit();
        utils.Initialize(act);

        String[] keys = utils.GetSharedPrefKeys();
        String[] types = utils.GetSharedPrefTypes();
        Map<String, String> found = new HashMap<>();
        // Keys and types are parallel arrays, where types[i] names the class of the value stored
        // under keys[i].
        for (int i = 0; i < keys.length; i++) {
            found.put(keys[i], types[i]);
        }
        assertEquals(Map.of("name", "java.lang.String", "score", "java.lang.Integer",
                "volume", "java.lang.Float", "muted", "java.lang.Boolean", "seed", "java.lang.Long"), found);
        // The map merges duplicate keys, so equal sizes show that each key was listed once.
        assertEquals(keys.length, found.size());
    }

    @Test
    public void nothingSavedGivesEmptyLists() {
        utils.Initialize(act);
        assertEquals(0, utils.GetSharedPrefKeys().length);
        assertEquals(0, utils.GetSharedPrefTypes().length);
    }
}
