/*
 * Joins SecretView, SecretController and the SecretBuilder component through ComponentView, with
 * no behaviour of its own.
 */
package app.settings.secret

import app.core.controller.ComponentView
import com.lorvodex.top.settings.secret.SecretView

class SecretLinker(view: SecretView, controller: SecretController, component: SecretBuilder.Component) :
    ComponentView<SecretView, SecretController, SecretLinker, SecretBuilder.Component>(view, controller, component) {

}
