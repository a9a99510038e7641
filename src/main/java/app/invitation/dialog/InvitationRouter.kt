/*
 * Holds the invitation dialog view, its controller and the Dagger component that
 * InvitationBuilder.buildRouter creates, by passing all three to ComponentView.
 */
package app.invitation.dialog

import app.core.controller.ComponentView
import com.lorvodex.top.invitation.dialog.InvitationDialogView

class InvitationRouter(view: InvitationDialogView,
                       controller: InvitationController,
                       component: InvitationBuilder.InvitationComponent
) : ComponentView<InvitationDialogView, InvitationController, InvitationRouter,InvitationBuilder.InvitationComponent>(view, controller,component)
