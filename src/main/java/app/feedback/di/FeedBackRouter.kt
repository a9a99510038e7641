/*
 * On attach, builds the image item binder from the Dagger component and registers it on the
 * controller's adapter for ImageItem rows.
 */
package app.feedback.di

import app.core.controller.ComponentView
import app.feedback.di.FeedBackBuilder.Component
import app.feedback.di.model.ImageItem
import app.feedback.item.di.ImageItemFactory
import com.lorvodex.top.feedback.FeedBackView

class FeedBackRouter(
    view: FeedBackView,
    controller: FeedBackController,
    component: Component
) : ComponentView<FeedBackView, FeedBackController, FeedBackRouter, Component>(
    view, controller,
    component
) {
    override fun onAttach() {
        super.onAttach()
        val factory = ImageItemFactory(component)
        // Registration must come before any ImageItem enters the adapter's items, since
        // MultiTypeAdapter binds only registered classes.
        val imageItem = factory.createAdapter(this::addChild)
        controller.adapter.register(ImageItem::class.java, imageItem)
    }
}
