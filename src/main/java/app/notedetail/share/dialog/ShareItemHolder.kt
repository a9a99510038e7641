/*
 * Pairs a share-row view with its ShareController and component through ComponentView, adding
 * nothing else.
 */
package app.notedetail.share.dialog

import android.view.View
import app.core.controller.ComponentView

class ShareItemHolder(view: View, controller: ShareController, component: ShareItemRouter.ShareItemComponent) :
    ComponentView<View, ShareController, ShareItemHolder, ShareItemRouter.ShareItemComponent>(view, controller, component)
