/*
 * Lists installed packages via DislikeDataSource, either all of them or a filtered subset. Each
 * call sets the shared isGrantedToCollectPackages flag before querying and clears it after copying
 * the results.
 */
package xy.utils.device

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo

object PackageCollector {
    // True only while the installed package list is being queried.
    var isGrantedToCollectPackages = false

    fun getNonSystemPackages(context: Context): ArrayList<PackageInfo> {
        this.isGrantedToCollectPackages = true
        val apps = DislikeDataSource.getInstalledPackages(context)
        val result = apps.toCollection(ArrayList<PackageInfo>())
        // A package passes if its FLAG_SYSTEM bit is clear, or if its name contains the fixed
        // substring, which keeps matching system apps too.
        val filtered = result.filter { config ->
            (config.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == 0 ||
                    config.packageName.contains("tencent")
        }.toCollection(ArrayList<PackageInfo>())
        this.isGrantedToCollectPackages = false
        return filtered
    }

    fun getAllPackages(context: Context): ArrayList<PackageInfo> {
        this.isGrantedToCollectPackages = true
        val result = DislikeDataSource.getInstalledPackages(context).toCollection(ArrayList<PackageInfo>())
        this.isGrantedToCollectPackages = false
        return result
    }
}
