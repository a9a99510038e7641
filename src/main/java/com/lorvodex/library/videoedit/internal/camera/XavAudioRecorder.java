/*
 * startRecord opens the microphone and starts a reader thread that loops while m_running is set,
 * passing each filled buffer to the callback. stopRecord clears the flag, waits for the thread to
 * end, then stops and releases the AudioRecord. The flag, the thread and the record are shared
 * between these calls. The callback runs on the reader thread, not the caller's.
 */
package com.lorvodex.library.videoedit.internal.camera;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import java.nio.ByteBuffer;

/**
 * Records the microphone for the camera while it films: 44.1 kHz mono 16-bit PCM, read on a thread
 * of its own and handed buffer by buffer to the callback.
 */
public class XavAudioRecorder {
    private static final String TAG = "XavAudioRecorder";
    private static final int SAMPLE_RATE = 44100;
    private static final int CHANNEL = AudioFormat.CHANNEL_IN_MONO;
    private static final int ENCODING = AudioFormat.ENCODING_PCM_16BIT;

    public interface RecordDataCallback {
        void onAudioRecordDataArrived(ByteBuffer audioData, int dataLen);
    }

    private AudioRecord m_record = null;
    private Thread m_thread = null;
    private volatile boolean m_running = false;

    /**
     * False when the microphone cannot be opened (no permission, busy or no device); nothing then
     * runs.
     */
    public boolean startRecord(final RecordDataCallback callback) {
        int minSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL, ENCODING);
        // getMinBufferSize returns a negative error code when the device does not support this
        // rate, channel and encoding.
        if (minSize <= 0) {
            return false;
        }
        // Twice the minimum, so a read that briefly falls behind does not lose data. A minimum of
        // 3,584 bytes gives 7,168 bytes per read.
        final int bufferSize = minSize * 2;
        try {
            m_record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, CHANNEL, ENCODING, bufferSize);
            if (m_record.getState() != AudioRecord.STATE_INITIALIZED) {
                // The object is still released after a failed initialisation, so its native
                // resources are freed before returning.
                release();
                return false;
            }
            m_record.startRecording();
        } catch (RuntimeException e) {
            Log.e(TAG, "Start audio record failed: " + e.getMessage());
            release();
            return false;
        }
        m_running = true;
        // The thread reads through this local reference, so release setting m_record to null does
        // not affect the loop.
        final AudioRecord record = m_record;
        m_thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // One direct buffer is reused for every read, so the callback must use or copy the
                // data before it returns, since the next read overwrites it.
                ByteBuffer buffer = ByteBuffer.allocateDirect(bufferSize);
                while (m_running) {
                    buffer.clear();
                    int read = record.read(buffer, bufferSize);
                    // A read of zero bytes just loops again, while a negative error code ends the
                    // thread.
                    if (read > 0) {
                        callback.onAudioRecordDataArrived(buffer, read);
                    } else if (read < 0) {
                        break;
                    }
                }
            }
        }, TAG);
        m_thread.start();
        return true;
    }

    public void stopRecord() {
        // Clears the flag before the join, so the loop exits after its current read.
        m_running = false;
        if (m_thread != null) {
            try {
                // Waiting here keeps the thread from reading while release stops the record.
                m_thread.join();
            } catch (InterruptedException e) {
                // Restores the interrupt flag for the caller, and the record is still released
                // below.
                Thread.currentThread().interrupt();
            }
            m_thread = null;
        }
        release();
    }

    private void release() {
        if (m_record != null) {
            try {
                // stop throws IllegalStateException on a record that never started. It is caught
                // so that release still runs.
                m_record.stop();
            } catch (IllegalStateException e) {
                // not recording
            }
            m_record.release();
            m_record = null;
        }
    }
}
