/*
 * Chooses a camera shutter callback from the device's audio state. It returns null when the
 * application context or AudioManager is unavailable, when the ringer mode is silent or vibrate,
 * or when the voice-call stream volume is zero. Otherwise it returns a callback whose onShutter
 * does nothing.
 */
package app.capa.commons2;

import android.content.Context;
import android.hardware.Camera;
import android.media.AudioManager;

import androidx.annotation.Nullable;

import com.lorvodex.capa.lib.base.CapaApplication;

public class SilentShutter {
    @Nullable
    public static Camera.ShutterCallback getSilentShutterCallback() {
        Camera.ShutterCallback shutterCallback = null;
        Context context = CapaApplication.INSTANCE.getApplication();
        if (context == null) {
            return null;
        }
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return null;
        }
        int ringerMode = audioManager.getRingerMode();
        boolean isSilentMode = ringerMode == AudioManager.RINGER_MODE_SILENT ||
                ringerMode == AudioManager.RINGER_MODE_VIBRATE;
        if (isSilentMode) {
            return null;
        }
        // Only the voice-call stream's volume is checked here; the ringer mode was handled above.
        boolean isVolumeZero = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL) <= 0;
        if (!isVolumeZero) {
            shutterCallback = new Camera.ShutterCallback() {
                @Override
                public void onShutter() {
                }
            };
        }
        return shutterCallback;
    }
}
