package app.privacy

import app.core.controller.ComponentView
import com.telnono.index.privacypolicy.PrivacyPolicyView

/**
 * The privacy dialog's view with its controller and component, as PrivacyPolicyBuilder made them.
 */
class PrivacyPolicyRouter(
    view: PrivacyPolicyView,
    controller: PrivacyPolicyController,
    component: PrivacyPolicyBuilder.PrivacyPolicyComponent
) : ComponentView<PrivacyPolicyView, PrivacyPolicyController, PrivacyPolicyRouter, PrivacyPolicyBuilder.PrivacyPolicyComponent>(
    view, controller, component
)
