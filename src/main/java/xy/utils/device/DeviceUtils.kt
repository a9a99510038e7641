package xy.utils.device

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import com.lorvodex.utils.XYUtilsCenter
import java.util.UUID

/**
 * The device's id: the platform's Android id, or a random id kept in preferences where there is none.
 */
object DeviceUtils {

    private const val PREFS = "device_utils"
    private const val KEY_DEVICE_ID = "device_id"

    private var deviceId: String? = null

    @JvmStatic
    @SuppressLint("HardwareIds")
    fun getDeviceId(): String {
        deviceId?.let { return it }
        val context = XYUtilsCenter.getApp()
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val id = prefs.getString(KEY_DEVICE_ID, null)
            ?: Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)?.takeIf { it.isNotEmpty() }
            ?: UUID.randomUUID().toString()
        prefs.edit().putString(KEY_DEVICE_ID, id).apply()
        deviceId = id
        return id
    }

    @JvmStatic
    fun deviceId(): String = getDeviceId()

    /**
     * The IMEI where the platform still gives it and the phone permission is held, else empty.
     */
    @JvmStatic
    @SuppressLint("MissingPermission", "HardwareIds")
    fun getIMEIId(context: Context): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
            context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
        ) {
            return ""
        }
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return ""
        return try {
            @Suppress("DEPRECATION")
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) telephony.imei else telephony.deviceId) ?: ""
        } catch (e: SecurityException) {
            ""
        }
    }
    @JvmStatic
    @SuppressLint("HardwareIds")
    fun getAndroidId(): String =
        Settings.Secure.getString(XYUtilsCenter.getApp().contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    @JvmStatic
    fun getOsVersion(): String = Build.VERSION.RELEASE ?: ""

    @JvmStatic
    fun getSdkInt(): Int = Build.VERSION.SDK_INT

    @JvmStatic
    fun getManufacturer(): String = Build.MANUFACTURER ?: ""

    @JvmStatic
    fun getCpuAbis(): Array<String> = Build.SUPPORTED_ABIS

    /**
     * The channel the app was packed for.
     */
    @JvmStatic
    fun getDefaultChannel(): String = ChannelHelper.getChannelName(XYUtilsCenter.getApp())
}
