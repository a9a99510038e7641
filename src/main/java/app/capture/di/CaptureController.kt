/*
 * Chooses which camera fragment fills the container when the controller attaches. A "capture_mode"
 * of "script" in the injected bundle selects ScriptCaptureFragment, and any other value selects
 * CaptureFragment. Both fragments are created lazily, so only the chosen one is built. The
 * activity and bundle fields are injected and must be set before onAttach, or reading them throws.
 */
package app.capture.di

import android.os.Bundle
import app.base.HostActivity
import app.core.controller.Controller
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.capture.CaptureFragment
import com.lorvodex.capa.lib.newcapa.capture.ScriptCaptureFragment
import javax.inject.Inject

/**
 * 页面功能：根据入参的配置，指定使用哪个拍摄页面
 */
class CaptureController : Controller<CaptureView2, CaptureController, CaptureRouter>() {

    @Inject
    lateinit var activity: HostActivity
    @Inject
    lateinit var bundle: Bundle

    /**
     * putAll runs after putInt, so a "camera_type" key in the incoming bundle replaces the 2 in
     * the arguments, while setCameraType(2) still sets 2.
     */
    private val captureFragment by lazy {
        CaptureFragment().apply {
            val args = Bundle()
            args.putInt("camera_type", 2)
            args.putAll(bundle)
            arguments = args
            setCameraType(2)
            //启用拍摄控制器
            setEnableCapture(true)
        }
    }

    private val scriptCaptureFragment by lazy {
        ScriptCaptureFragment().apply {
            val args = Bundle()
            args.putInt("camera_type", 2)
            args.putAll(bundle)
            arguments = args
            setCameraType(2)
            //启用拍摄控制器
            setEnableCapture(true)
        }
    }

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        attachFragment()
    }

    private fun attachFragment() {
        activity.supportFragmentManager
                .beginTransaction()
                .replace(R.id.containerLayout,
                        if (bundle.getString("capture_mode") == "script") {
                            scriptCaptureFragment
                        } else {
                            captureFragment
                        }
                )
                .commit()
    }

}
