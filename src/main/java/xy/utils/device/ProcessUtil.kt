package xy.utils.device

import app.util2.ProcessManager
import com.lorvodex.utils.XYUtilsCenter

object ProcessUtil {

    /**
     * The name of the process this code runs in, looked up among the app's running processes.
     */
    @JvmStatic
    fun getCurrentProcessName(): String? = ProcessManager.getCurrentProcessName(XYUtilsCenter.getApp())
}
