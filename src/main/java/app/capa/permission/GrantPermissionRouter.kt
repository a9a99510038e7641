/*
 * Binds the permission view, controller and component together for the controller framework,
 * adding no behaviour of its own.
 */
package app.capa.permission

import com.lorvodex.capa.lib.permission.GrantPermissionView
import app.core.controller.ComponentView

class GrantPermissionRouter(view: GrantPermissionView, controller: GrantPermissionController, component: GrantPermissionBuilder.GrantPermissionComponent)
    : ComponentView<GrantPermissionView, GrantPermissionController,
        GrantPermissionRouter, GrantPermissionBuilder.GrantPermissionComponent>(view, controller, component)
