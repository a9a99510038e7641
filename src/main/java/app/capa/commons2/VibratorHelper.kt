/*
 * Vibrates the device once for a given duration using the application context's vibrator service.
 */
package app.capa.commons2

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import com.lorvodex.capa.lib.base.CapaApplication

object VibratorHelper {
    fun getVibrator(context: Context): Vibrator {
        return context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

    fun vibrate(millisecond: Long = 50L, amplitude: Int = VibrationEffect.DEFAULT_AMPLITUDE) {
        val vibrator = getVibrator(CapaApplication.app)
        // From API 26 a one-shot VibrationEffect carries the amplitude; older versions take only
        // the duration, so amplitude is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val vibrationEffect = VibrationEffect.createOneShot(millisecond, amplitude)
            vibrator.vibrate(vibrationEffect)
        } else {
            vibrator.vibrate(millisecond)
        }
    }
}
