package app.settings.secret.change

import app.core.controller.ComponentView
import com.lorvodex.top.settings.secret.dialog.SecretChangeView

/**
 * Joins the option picker's view, controller and component.
 */
class SecretChangeNode(view: SecretChangeView, controller: SecretChangeController, component: SecretChangeRouter.SecretChangeComponent) :
    ComponentView<SecretChangeView, SecretChangeController, SecretChangeNode, SecretChangeRouter.SecretChangeComponent>(view, controller, component)
