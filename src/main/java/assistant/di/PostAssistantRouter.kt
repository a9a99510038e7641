/*
 * Holds the dialog view, its controller and the component that PostAssistantBuilder.build creates
 * for them, and passes all three to ComponentView.
 */
package assistant.di

import app.core.controller.ComponentView
import assistant.di.PostAssistantBuilder.PostAssistantComponent
import com.lorvodex.capa.top.feat.dialog.assistant.PostAssistantDialogView

class PostAssistantRouter(
        view: PostAssistantDialogView,
        controller: PostAssistantController,
        component: PostAssistantComponent) : ComponentView<PostAssistantDialogView, PostAssistantController, PostAssistantRouter, PostAssistantComponent>(view, controller, component)
