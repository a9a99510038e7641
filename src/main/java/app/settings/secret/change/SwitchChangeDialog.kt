/*
 * Supplies the content of a switch's option picker: when the dialog asks for its view, a
 * SecretChangeRouter builds the controller tree for this one item, and the option the user picks
 * is pushed to the subject the caller passed in.
 */
package app.settings.secret.change

import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ComponentView
import app.foundation.Dialog2
import com.lorvodex.top.settings.secret.bean.SecretItem
import com.lorvodex.top.settings.secret.bean.SecretOption
import io.reactivex.subjects.PublishSubject

/**
 * The option picker of one privacy switch; the option picked goes to [selectedSubject].
 */
class SwitchChangeDialog(
    activity: HostActivity,
    private val secretItem: SecretItem,
    private val selectedSubject: PublishSubject<Pair<SecretItem, SecretOption>>
) : Dialog2(activity) {

    override fun createComponentView(parentViewGroup: ViewGroup): ComponentView<*, *, *, *>? =
        SecretChangeRouter(object : SecretChangeRouter.Dependency {})
            .buildController(parentViewGroup, this, secretItem, selectedSubject)
}
