/*
 * Reports the device's HEVC decoding capabilities and keeps CPU and GPU names. When the object is
 * first used, it lists the regular media codecs once, picks the first non-Google decoder whose
 * first supported type is HEVC, and caches that decoder's video capabilities. The size, frame-rate
 * and bitrate queries all read that cached result, and they return 0.0..0.0 ranges, false or -1
 * when no such decoder was found. initHardwareInfo needs a GL10 instance to fill the CPU and GPU
 * names and write them to shared preferences. The cpuName, gpuVendor and gpuRenderer getters read
 * those stored values when the in-memory fields are null.
 */
package xy.utils.device

import android.content.Context
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaFormat
import android.os.Build
import android.util.Log
import android.util.Range
import androidx.annotation.RequiresApi
import com.lorvodex.utils.XYUtilsCenter
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException
import javax.microedition.khronos.opengles.GL10
import kotlin.math.max
import kotlin.math.min

/**
 * 存放从机器上读取到的硬件参数.
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
object HardwareCapabilities {
    private const val KEY_CPU_NAME = "cpuName"
    private const val KEY_GPU_VENDOR = "gpuVendor"
    private const val KEY_GPU_RENDERER = "gpuRenderer"
    /**
     * Preference file that holds the three hardware-name keys above, so the names are still
     * available after the process restarts.
     */
    private const val PREF_NAME = "pref_mediacodec"
    /**
     * In-memory copies of the hardware names. They stay null until initHardwareInfo fills them, or
     * until hasCachedGpuVendor loads the vendor from preferences.
     */
    private var cpuName_: String? = null
    private var gpuVendor_: String? = null
    private var gpuRenderer_: String? = null

    /** 获取设备上的编解码器列表.  */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private val mediaCodecList = MediaCodecList(MediaCodecList.REGULAR_CODECS)
    /**
     * Read once, when the object is initialized.
     */
    private val codecInfos = mediaCodecList.codecInfos

    // 查找 HEVC 解码器.
    private val hevcCodecInfo = codecInfos.firstOrNull {
        // 查找非google的HEVC解码器
        !it.isEncoder && it.supportedTypes.isNotEmpty()
                && it.supportedTypes[0] == MediaFormat.MIMETYPE_VIDEO_HEVC
                && !it.name.contains("google")
    }

    /**
     * Null when no HEVC decoder matched, which sends every capability query below to its fallback
     * value.
     */
    private val capabilities = hevcCodecInfo?.getCapabilitiesForType(MediaFormat.MIMETYPE_VIDEO_HEVC)
    private val hevcVideoCapabilities = capabilities?.videoCapabilities

    /** 是否有 HEVC 能力.  */
    val isHevcAvailable: Boolean get() = hevcCodecInfo != null

    /** 最大码率.不可用则为负数.  */
    val maxBitrate: Int
        get() = hevcVideoCapabilities?.bitrateRange?.upper ?: -1

    /** 720P 支持的帧率.  */
    val frameRateRange720p: Range<Double>
        get() = getSupportedFrameRateRange(1280, 720, true)

    /** 1080P 支持的帧率.  */
    val frameRateRange1080p: Range<Double>
        get() = getSupportedFrameRateRange(1920, 1080, true)

    /** HEVC 解码器的名字.为null表示无能力.  */
    val hevcCodecName: String?
        get() = hevcCodecInfo?.name

    fun isSupported720p(frameRate: Double, bothOrientation: Boolean): Boolean {
        return isSizeAndRateSupported(1280, 720, frameRate, bothOrientation)
    }

    fun isSupported1080p(frameRate: Double, bothOrientation: Boolean): Boolean {
        return isSizeAndRateSupported(1920, 1080, frameRate, bothOrientation)
    }

    /**
     * 获取支持的帧率范围.
     *
     * @param bothOrientation 是否横竖屏都考虑在内
     * @param width 长边
     * @param height 短边
     */
    private fun getSupportedFrameRateRange(
            width: Int, height: Int, bothOrientation: Boolean = false
    ): Range<Double> {
        // 方向一：横向宽高.
        val hevcVideoCapabilities = hevcVideoCapabilities ?: return Range.create(0.0, 0.0)
        // An unsupported size gets 0.0..0.0 without calling getSupportedFrameRatesFor, which
        // throws IllegalArgumentException for sizes the codec does not support.
        var range1 = if (hevcVideoCapabilities.isSizeSupported(width, height)) {
            hevcVideoCapabilities.getSupportedFrameRatesFor(width, height)
        } else {
            Range.create(0.0, 0.0)
        }
        if (!bothOrientation) {
            return range1
        }
        // 方向二：横向高宽.
        var range2 = if (hevcVideoCapabilities.isSizeSupported(height, width)) {
            hevcVideoCapabilities.getSupportedFrameRatesFor(height, width)
        } else {
            Range.create(0.0, 0.0)
        }
        // 合并两个方向的范围.
        val minUpper = min(range1.upper, range2.upper)
        val maxLower = max(range1.lower, range2.lower)
        // The result is the overlap of the two orientation ranges. For 30..60 and 24..30, the
        // overlap is 30..30. With no overlap, for 24..30 and 50..60, the result is the range
        // 0.0 to 0.0, as for an unsupported size.
        return if (minUpper >= maxLower) {
            Range.create(maxLower, minUpper)
        } else Range.create(0.0, 0.0)
    }

    /**
     * Reads from the private preference file, turning a null result into defaultValue.
     */
    private fun readPref(key: String, defaultValue: String): String {
        return XYUtilsCenter.getContext()
                .getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .getString(key, defaultValue) ?: defaultValue
    }

    /**
     * A negative frameRate, which is the default of -1.0, checks the size only. bothOrientation
     * requires both width×height and height×width to pass, while otherwise either one is enough.
     * For example, isSupported1080p(60.0, false) is true if the codec accepts either 1920×1080 or
     * 1080×1920 at 60 fps.
     */
    private fun isSizeAndRateSupported(
            width: Int, height: Int, frameRate: Double = -1.0, bothOrientation: Boolean = false
    ): Boolean {
        val hevcVideoCapabilities = hevcVideoCapabilities ?: return false
        val hwRotate = hevcVideoCapabilities.isSizeSupported(width, height)
        val hwTranspose = hevcVideoCapabilities.isSizeSupported(height, width)
        if (frameRate < 0) {
            return if (bothOrientation) {
                hwRotate && hwTranspose
            } else {
                hwRotate || hwTranspose
            }
        }
        // The rate is only checked for an orientation whose size already passed, so an unsupported
        // size counts as false.
        val hwRotate2 = if (hwRotate) {
            hevcVideoCapabilities.areSizeAndRateSupported(width, height, frameRate)
        } else {
            false
        }
        val hwTranspose2 = if (hwTranspose) {
            hevcVideoCapabilities.areSizeAndRateSupported(height, width, frameRate)
        } else {
            false
        }
        if (bothOrientation) {
            return hwRotate2 && hwTranspose2
        }
        return hwRotate2 || hwTranspose2
    }

    /**
     * 初始化硬件信息.
     */
    fun initHardwareInfo(gl: GL10) {
        Log.d("MediaCodecCapabilities", "RedMediaCodecCapabilitiesUtil.initHardwareInfo()")

        // CPU名字.
        if (cpuName_.isNullOrEmpty()) {
            // Uses Build.HARDWARE when /proc/cpuinfo has no matching line or cannot be read.
            // commit writes synchronously, so the value is stored before this method returns.
            cpuName_ = readHardwareName() ?: Build.HARDWARE
            val editor = XYUtilsCenter.getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit()
            editor.putString(KEY_CPU_NAME, cpuName_)
            editor.commit()
        }

        // GPU信息.
        if (gpuVendor_.isNullOrEmpty()) {
            // The vendor and renderer are queried and stored together, gated only on the vendor
            // being empty.
            gpuVendor_ = gl.glGetString(GL10.GL_VENDOR)
            gpuRenderer_ = gl.glGetString(GL10.GL_RENDERER)
            val editor = XYUtilsCenter.getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit()
            editor.putString(KEY_GPU_VENDOR, gpuVendor_)
            editor.putString(KEY_GPU_RENDERER, gpuRenderer_)
            editor.commit()
        }

    }

    /**
     * 是否已经缓存了 GPU 信息.
     */
    fun hasCachedGpuVendor(): Boolean {
        // Also loads the stored vendor into the in-memory field. If a vendor was stored, a later
        // initHardwareInfo call skips the GL query. If none was stored, the field becomes "", and
        // the GL query still runs.
        gpuVendor_ = readPref(KEY_GPU_VENDOR, "")
        return gpuVendor_.orEmpty().isNotEmpty()
    }

    /**
     * 获取完整的 CPU 信息.
     */
    val cpuName: String
        get() = cpuName_ ?: readPref(KEY_CPU_NAME, "")

    /**
     * 获取完整的 GPU 信息.
     */
    val gpuVendor: String
        get() = gpuVendor_ ?: readPref(KEY_GPU_VENDOR, "")

    /**
     * 获取完整的 GPU 信息.
     */
    val gpuRenderer: String
        get() = gpuRenderer_ ?: readPref(KEY_GPU_RENDERER, "")

    /**
     * Returns the text after the first ':' on the first line that contains "Hardware", keeping its
     * leading whitespace. For example, "Hardware\t: abc" yields " abc". An IOException leads to
     * null.
     */
    private fun readHardwareName(): String? {
        try {
            val fr = FileReader("/proc/cpuinfo")
            var br = BufferedReader(fr)
            var line: String? = null
            while (br.readLine().also { line = it } != null) {
                if (line?.contains("Hardware") == true) {
                    return line?.split(":".toRegex())?.toTypedArray()?.get(1)
                }
            }
            br.close()
        } catch (e: IOException) {
        }
        return null
    }
}
