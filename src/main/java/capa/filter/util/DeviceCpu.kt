/*
 * Reads a CPU hardware name from the file at AlbumEntranceController.getCpuInfoPath() and combines
 * it with Build properties to answer device questions. The name is kept in cpuName, so later calls
 * skip the file once a name is found.
 */
package capa.filter.util

import android.os.Build
import android.text.TextUtils
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import kotlin.jvm.JvmStatic

object DeviceCpu {
    var cpuName = ""
    @JvmStatic
    fun readCpuName(): String {
        //算是缓存
        if (!TextUtils.isEmpty(cpuName)) {
            return cpuName
        }
        var cpu = ""
        if (File(AlbumEntranceController.getCpuInfoPath()).exists()) {
            try {
                val br: BufferedReader
                br = BufferedReader(FileReader(File(AlbumEntranceController.getCpuInfoPath())))
                var line: String? = br.readLine()
                while (line != null) {
                    line = br.readLine()
                    if (line != null && line.contains("Hardware")) {
                        // The limit of 2 keeps later colons in the value, and for "Hardware : Foo"
                        // the stored name is " Foo" with its leading space.
                        val array: Array<String> =
                            line.split(":".toRegex(), 2).toTypedArray()
                        cpu = array[1]
                        break
                    }
                }
                br.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // An empty result is stored too, so the emptiness check above rereads the file on each
        // call until a name turns up.
        cpuName = cpu
        return cpu
    }

    @JvmStatic
    fun isMx6(): Boolean {
        return Build.PRODUCT.contains("MX6")
    }

    @JvmStatic
    private fun isBrand(brand: String): Boolean {
        return Build.BRAND.contains(brand)
    }

    @JvmStatic
    fun isMx6Device(): Boolean {
        return Build.PRODUCT.contains("MX6")
    }

    @JvmStatic
    fun isHuaweiDevice(): Boolean {
        //Kirin CPU 的设备直接返回 false
        if (readCpuName().contains("Hisilicon Kirin")) {
            return false
        }
        // From API 26 both brands give false, so true needs SDK below 26, a case-sensitive
        // "HUAWEI" or "honor" brand, and no Kirin CPU.
        if (Build.VERSION.SDK_INT >= 26) {
            if (Build.BRAND.contains("HUAWEI")) {
                return false
            } else if (Build.BRAND.contains("honor")) {
                return false
            }
        }
        return isBrand("HUAWEI") || isBrand("honor")
    }
}
