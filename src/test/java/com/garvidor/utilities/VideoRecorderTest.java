/*
 * Exercises VideoRecorder through one log line, a full start and stop, and a start that cannot
 * make its output file. The full cycle reads the static m_recorder and m_outputFile that the
 * instance calls leave behind. It then checks the MediaStore row and the media-scanner broadcast
 * that StopRecording produces. Calling stop a second time returns false, and so does stop after a
 * failed start, since no recording is running.
 */
package com.garvidor.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class VideoRecorderTest {
    private final Activity act = Robolectric.setupActivity(Activity.class);
    private final VideoRecorder recorder = new VideoRecorder();

    @Test
    public void testLogsItsLine() {
        recorder.Test();
        assertEquals("Running test in video recorder!", ShadowLog.getLogsForTag("Video Recorder").get(0).msg);
    }

    @Test
    public void recordsAtTheAskedSizeAndAddsTheVideoToTheMediaLibrary() {
        assertTrue(recorder.StartRecording(act, 1280, 720));
        // m_recorder is static, so this shadow wraps the MediaRecorder that the StartRecording
        // call above configured.
        assertEquals(1280, shadowOf(VideoRecorder.m_recorder).getVideoWidth());
        assertEquals(720, shadowOf(VideoRecorder.m_recorder).getVideoHeight());
        assertEquals(MediaRecorder.VideoEncoder.VP8, shadowOf(VideoRecorder.m_recorder).getVideoEncoder());

        assertTrue(recorder.StopRecording(act));
        ShadowContentResolver.InsertStatement insert =
                shadowOf(act.getContentResolver()).getInsertStatements().get(0);
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, insert.getUri());
        ContentValues row = insert.getContentValues();
        assertEquals("Test recording", row.getAsString("title"));
        assertEquals("video/webm", row.getAsString("mime_type"));
        // date_added is stored in seconds, and the delta of 2 allows the clock to move between the
        // insert and this check.
        assertEquals(System.currentTimeMillis() / 1000, row.getAsLong("date_added"), 2);
        // The _data column must match the file the recorder wrote, and the next line checks its
        // .webm extension.
        assertEquals(VideoRecorder.m_outputFile.getAbsolutePath(), row.getAsString("_data"));
        assertTrue(VideoRecorder.m_outputFile.getName().endsWith(".webm"));
        // The broadcast names the same file as the inserted row, asking the media scanner to index
        // it.
        Intent scan = shadowOf(act).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(VideoRecorder.m_outputFile), scan.getData());

        assertFalse(recorder.StopRecording(act));
    }

    @Test
    public void failsAndHoldsNoRecorderWhenTheFileCannotBeMade() {
        // delete succeeds only on an existing, empty directory, so this needs the test's fresh
        // storage; with no directory, StartRecording cannot create the file.
        assertTrue(Environment.getExternalStorageDirectory().delete());
        assertFalse(recorder.StartRecording(act, 1280, 720));
        assertFalse(recorder.StopRecording(act));
    }
}
