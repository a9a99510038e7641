/*
 * Detects which vendor ROM the device runs by reading system properties through a getprop process,
 * and caches the result in sName and sVersion. The is* checks, getVersion and detectRom all go
 * through isRom, which runs detection only while sName is null and otherwise just compares against
 * the cached name. Detection probes the MIUI, EMUI, OPPO, vivo and Smartisan properties in that
 * order, and the first non-empty value wins. Failing those, it checks Build.DISPLAY for Flyme and
 * finally falls back to the uppercased manufacturer. Probing starts processes, so calls belong on
 * a worker thread.
 */
package norviren.rom

import android.os.Build
import app.log2.AppLog
import app.log2.LogChannel
import xy.utils.device.FileUtils2
import androidx.annotation.WorkerThread
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.Locale

@WorkerThread
object RomUtil {

    //厂商
    private const val ROM_MIUI = "MIUI"
    private const val ROM_EMUI = "EMUI"
    private const val ROM_OPPO = "OPPO"
    private const val ROM_VIVO = "VIVO"
    private const val ROM_SMARTISAN = "SMARTISAN"
    private const val ROM_FLYME = "FLYME"
    private const val ROM_QIKU = "QIKU"

    //读取系统属性
    private const val KEY_VERSION_MIUI = "ro.miui.ui.version.name"
    private const val KEY_VERSION_EMUI = "ro.build.version.emui"
    private const val KEY_VERSION_OPPO = "ro.build.version.opporom"
    private const val KEY_VERSION_VIVO = "ro.vivo.os.version"
    private const val KEY_VERSION_SMARTISAN = "ro.smartisan.version"

    /**
     * Once set, this is never cleared, so detection runs at most once per process unless two first
     * calls overlap.
     */
    private var sName: String? = null
    private var sVersion: String? = null


    private fun isRom(rom: String): Boolean {
        return if(sName!=null){
            sName==rom
        } else {
            // The .also stores every probed value in sVersion, even an empty or null one, and
            // later branches overwrite it.
            if(!getSystemProperty(KEY_VERSION_MIUI).also { sVersion = it }.isNullOrEmpty()){
                sName= ROM_MIUI
                sName== rom
            } else if(!getSystemProperty(KEY_VERSION_EMUI).also { sVersion = it }.isNullOrEmpty()){
                sName=ROM_EMUI
                sName== rom
            } else if(!getSystemProperty(KEY_VERSION_OPPO).also { sVersion = it }.isNullOrEmpty()){
                sName=ROM_OPPO
                sName== rom
            } else if(!getSystemProperty(KEY_VERSION_VIVO).also { sVersion = it }.isNullOrEmpty()){
                sName=ROM_VIVO
                sName== rom
            } else if(!getSystemProperty(KEY_VERSION_SMARTISAN).also { sVersion = it }.isNullOrEmpty()){
                sName=ROM_SMARTISAN
                sName== rom
            }else{
                // The property branches keep the property value in sVersion; here it comes from
                // the build display string.
                sVersion= Build.DISPLAY
                // Flyme is recognised by its build display string
                sVersion?.let{
                    // For example, a display string of "Flyme 8.0" becomes "FLYME 8.0", which
                    // contains FLYME.
                    val str=it.uppercase(Locale.getDefault())
                    if(str.contains(ROM_FLYME)){
                        sName=ROM_FLYME
                        return sName== rom
                    }
                }
                sVersion="unknown"
                // A Xiaomi phone without the MIUI property gets "XIAOMI" here, which matches none
                // of the ROM constants.
                sName=Build.MANUFACTURER.uppercase(Locale.getDefault())
                sName== rom
            }
        }
    }

    @WorkerThread
    private fun getSystemProperty(propName: String?): String? {
        var line: String? = null
        var input: BufferedReader? = null
        try {
            // Only the first line of getprop output is read; readLine gives null when there is no
            // output.
            val p = Runtime.getRuntime().exec("getprop $propName")
            input = BufferedReader(InputStreamReader(p.inputStream), 1024)
            line = input.readLine()
            input.close()
        } catch (ex: IOException) {
            AppLog.errorBizWithThrowable(LogChannel.COMMON_LOG, "RomUtil", "Unable to read prop $propName", ex)
            return null
        } finally {
            // This second close covers the path where readLine throws before the close above runs.
            FileUtils2.close(input)
        }
        return line
    }

    fun isVivoManufacturer():Boolean{
        return Build.MANUFACTURER.lowercase(Locale.getDefault()).contains("vivo")
    }

    fun getMiuiVersion(): Int {
        val version = getSystemProperty(KEY_VERSION_MIUI) ?: return -1
        return if (version.isEmpty()) {
            -1
        } else {
            try {
                // Drops the first character, so "V12" gives 12; "V12.5" fails to parse, is logged
                // and gives -1.
                version.substring(1).toInt()
            } catch (ex: Exception) {
                AppLog.errorBizThrowable(LogChannel.COMMON_LOG, "RomUtil",ex)
                -1
            }
        }
    }

    fun getVersion(): String? {
        if (sVersion == null) {
            // The comparison result is ignored; the call only fills the cache.
            isRom("")
        }
        return sVersion
    }

    fun isEmui(): Boolean {
        return isRom(ROM_EMUI)
    }

    fun isFlyme(): Boolean {
        return isRom(ROM_FLYME)
    }

    fun isMiui(): Boolean {
        return isRom(ROM_MIUI)
    }

    fun isOppo(): Boolean {
        return isRom(ROM_OPPO)
    }

    fun isQiku(): Boolean {
        // Detection never assigns ROM_QIKU, so this holds only when the uppercased manufacturer is
        // exactly "QIKU" or "360".
        return (isRom(ROM_QIKU)
                || isRom("360"))
    }


    /**
     * Unlike the isRom checks, this reads the manufacturer directly on each call, bypassing the
     * cache.
     */
    fun isSamsung(): Boolean {
        return Build.MANUFACTURER.lowercase(Locale.getDefault()).contains("samsung")
    }

    fun isSmartisan(): Boolean {
        return isRom(ROM_SMARTISAN)
    }

    fun isVivo(): Boolean {
        return isRom(ROM_VIVO)
    }

    fun detectRom(){
        // Lets callers prime the cache ahead of the is* checks.
        isRom("")
    }
}
