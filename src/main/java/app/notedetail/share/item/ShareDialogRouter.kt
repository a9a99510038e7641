/*
 * Bundles one share row's view, interactor and dependency component into the handle that the list
 * framework keeps for that row.
 */
package app.notedetail.share.item

import android.view.View
import app.core.controller.ComponentView

class ShareDialogRouter(view: View, controller: ShareDialogInteractor, component: ShareDialogViewBuilder.ShareDialogComponent) :
    ComponentView<View, ShareDialogInteractor, ShareDialogRouter, ShareDialogViewBuilder.ShareDialogComponent>(view, controller, component)
