/*
 * Vibrates the device through the system vibrator, either once with a given length and strength or
 * along a pattern of step lengths and per-step amplitudes.
 */
package com.garvidor.utilities;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;

public class HapticFeedback {
    public void Shake(Activity act, int miliseconds, int amplitude) {
        Context context = act.getApplicationContext();
        Log.v("Vibrating", "Attempting to vibrate with: " + miliseconds + "ms, amplitude: "
                + amplitude);
        // VibrationEffect needs API 26, so on older versions the call only logs and does nothing.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // createOneShot rejects a non-positive length or an amplitude outside 1 to 255, other
            // than DEFAULT_AMPLITUDE.
            v.vibrate(VibrationEffect.createOneShot(miliseconds, amplitude));
        }
    }

    public void Shake(Activity act, long[] timings, int[] amplitudes)
    {
        Context context = act.getApplicationContext();
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(VibrationEffect.createWaveform(timings, amplitudes, VibrationEffect.DEFAULT_AMPLITUDE));
        }
    }
}
