package xy.utils.system

import android.os.Process
import com.lorvodex.utils.XYUtilsCenter

object ProcessUtils {

    /**
     * Leaves the app: finishes every open activity, then ends the process.
     */
    @JvmStatic
    fun exitApp() {
        XYUtilsCenter.getActivityList().asReversed().forEach { it.finish() }
        Process.killProcess(Process.myPid())
    }
}
