/*
 * Calls all three plugins as the host game does and prints what each returns instead of asserting.
 * It seeds the player prefs and lists each key with its type. It then triggers a one-shot and a
 * waveform vibration, reading each result back from the shadow vibrator. Last, it records and
 * stops, then prints the stored media row and the scan broadcast. The media row and broadcast
 * exist only after StopRecording.
 */
package com.garvidor.wordgame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

import com.garvidor.sharedprefutils.SharedPrefUtils;
import com.garvidor.utilities.HapticFeedback;
import com.garvidor.utilities.VideoRecorder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

/**
 * Stand-in for Unity, the host that loads these plugins: calls each class as the game does
 * through AndroidJavaObject, with its current Activity, and prints what came back.
 * Run with: mvn -B -q test -Dtest=PluginHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class PluginHostExample {
    @Test
    public void run() {
        // Sending Robolectric's log to standard output makes the line logged by recorder.Test
        // appear among the printed results.
        ShadowLog.stream = System.out;
        Activity act = Robolectric.setupActivity(Activity.class);
        // Unity keeps PlayerPrefs here.
        act.getSharedPreferences(act.getPackageName() + ".v2.playerprefs", Context.MODE_PRIVATE).edit()
                .putString("PlayerName", "Ada").putInt("HighScore", 4200).putFloat("Volume", 0.8f).commit();

        SharedPrefUtils prefs = new SharedPrefUtils();
        // Initialize runs before the two getters, as it does in SharedPrefUtilsTest.
        prefs.Initialize(act);
        String[] keys = prefs.GetSharedPrefKeys();
        String[] types = prefs.GetSharedPrefTypes();
        for (int i = 0; i < keys.length; i++) {
            System.out.println("pref " + keys[i] + ": " + types[i]);
        }

        HapticFeedback haptics = new HapticFeedback();
        Vibrator vibrator = act.getSystemService(Vibrator.class);
        haptics.Shake(act, 150, 200);
        System.out.println("one-shot: " + shadowOf(vibrator).getMilliseconds() + " ms");
        // Per HapticFeedbackTest, this should print the same pattern back with repeat -1.
        haptics.Shake(act, new long[] {0, 100, 50, 100}, new int[] {0, 255, 0, 128});
        System.out.println("waveform: " + Arrays.toString(shadowOf(vibrator).getPattern())
                + ", repeat " + shadowOf(vibrator).getRepeat());

        VideoRecorder recorder = new VideoRecorder();
        recorder.Test();
        // On fresh storage, StartRecording and StopRecording both print true, matching
        // VideoRecorderTest.
        System.out.println("StartRecording: " + recorder.StartRecording(act, 1280, 720));
        System.out.println("StopRecording: " + recorder.StopRecording(act));
        // get(0) exists only because StopRecording above inserted the row; read before the stop,
        // it would throw.
        System.out.println("media library: "
                + shadowOf(act.getContentResolver()).getInsertStatements().get(0).getContentValues());
        Intent scan = shadowOf(act).getBroadcastIntents().get(0);
        System.out.println("broadcast: " + scan.getAction() + " " + scan.getData());
    }
}
