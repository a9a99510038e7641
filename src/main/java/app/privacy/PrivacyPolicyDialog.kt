package app.privacy

import android.app.Dialog
import android.os.Bundle
import android.widget.FrameLayout

/**
 * Shows the privacy dialog of the given type over the host activity. The dialog's own controller
 * reports agreement on the dependency's privacy subject; the host dismisses it then.
 */
class PrivacyPolicyDialog(
    private val dependency: PrivacyPolicyBuilder.ParentDependency,
    private val dialogType: DialogType
) : Dialog(dependency.activity()) {

    private var router: PrivacyPolicyRouter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val router = PrivacyPolicyBuilder(dependency, dialogType).createRouter(FrameLayout(context))
        setContentView(router.view)
        router.attach(savedInstanceState)
        this.router = router
    }

    override fun dismiss() {
        router?.detach()
        router = null
        super.dismiss()
    }
}
