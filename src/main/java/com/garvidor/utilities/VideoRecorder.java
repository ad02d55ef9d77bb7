/*
 * Records surface video into a WebM/VP8 temp file in external storage, then registers that file
 * with the media store and scanner on stop. The static fields carry state between StartRecording
 * and StopRecording, so StopRecording only acts after a start.
 */
package com.garvidor.utilities;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.IOException;

public class VideoRecorder {
    /**
     * Static, so all instances share one recording; StartRecording releases and replaces whatever is held.
     */
    static MediaRecorder m_recorder = null;
    /**
     * Left set after StopRecording, since AddRecordingToMediaLibrary reads its path afterwards.
     */
    static File m_outputFile = null;

    public void Test()
    {
        Log.v("Video Recorder", "Running test in video recorder!");
    }

    public boolean StartRecording(Activity act, int width, int height)
    {
        if(m_recorder != null) {
            m_recorder.release();
        }
        m_recorder = new MediaRecorder();

        // MediaRecorder needs this order: source, then output format, then encoder and size, all
        // before prepare.
        m_recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        m_recorder.setOutputFormat(MediaRecorder.OutputFormat.WEBM);
        m_recorder.setVideoEncoder(MediaRecorder.VideoEncoder.VP8);
        m_recorder.setVideoSize(width, height);

        File outputDirectory = Environment.getExternalStorageDirectory();

        try {
            // createTempFile inserts a generated part between prefix and suffix, so each start
            // writes a new file.
            m_outputFile = File.createTempFile("TestRecording", ".webm", outputDirectory);
            if(m_outputFile != null)
            {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // The File overload exists only from API 26; older versions take the path
                    // string.
                    m_recorder.setOutputFile(m_outputFile);
                } else {
                    m_recorder.setOutputFile(m_outputFile.getAbsolutePath());
                }

                m_recorder.prepare();
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Clearing the field makes a later StopRecording return false.
            m_recorder.release();
            m_recorder = null;
            return false;
        }

        m_recorder.start();

        return true;
    }

    public boolean StopRecording(Activity act)
    {
        if(m_recorder != null) {
            try {
                // stop can throw when nothing was recorded; finally still frees the recorder, but
                // the exception then skips publishing the file.
                m_recorder.stop();
            } finally {
                m_recorder.reset();
                m_recorder.release();
                m_recorder = null;
            }

            AddRecordingToMediaLibrary(act);
            return true;
        }

        return false;
    }

    protected void AddRecordingToMediaLibrary(Activity act)
    {
        ContentValues values = new ContentValues( 4 );
        long current = System.currentTimeMillis();

        values.put( MediaStore.Audio.Media.TITLE, "Test recording");
        // Seconds, not milliseconds, e.g. 12,345 ms becomes 12.
        values.put( MediaStore.Audio.Media.DATE_ADDED, (int) ( current / 1000 ));
        values.put( MediaStore.Audio.Media.MIME_TYPE, "video/webm");
        values.put( MediaStore.Audio.Media.DATA, m_outputFile.getAbsolutePath() );

        ContentResolver contentResolver = act.getContentResolver();

        Uri base = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        contentResolver.insert( base, values );

        // Asks the media scanner to index the new file.
        act.sendBroadcast( new Intent( Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile( m_outputFile ) ));
    }
}
