/*
 * Checks both Shake overloads of HapticFeedback through Robolectric's ShadowVibrator, which
 * records the last request made to the activity's Vibrator service: the duration of a one-shot,
 * and the pattern and repeat index of a waveform.
 */
package com.garvidor.utilities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Vibrator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class HapticFeedbackTest {
    private final Activity act = Robolectric.setupActivity(Activity.class);
    private final ShadowVibrator vibrator = shadowOf(act.getSystemService(Vibrator.class));

    @Test
    public void oneShotVibratesForTheGivenTime() {
        new HapticFeedback().Shake(act, 150, 200);
        // Only the 150 ms duration is checked; the third argument is not inspected here.
        assertEquals(150, vibrator.getMilliseconds());
    }

    @Test
    public void waveformPlaysThePatternOnce() {
        long[] timings = {0, 100, 50, 100};
        new HapticFeedback().Shake(act, timings, new int[] {0, 255, 0, 128});
        assertArrayEquals(timings, vibrator.getPattern());
        // A repeat index of -1 means the pattern plays once and does not loop; the timings start
        // with a 0 ms wait, then alternate on and off.
        assertEquals(-1, vibrator.getRepeat());
    }
}
