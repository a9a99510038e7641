package app.message.di

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import app.base.HostActivity
import app.core.controller.ViewBuilder
import com.telnono.message.R
import lib.component.core.api.contract.Component

/**
 * Builds the message page under the given component: its view, its controller and the component
 * that joins them to the hosting screen.
 */
class ComponentViewBuilder(dependency: Component) :
    ViewBuilder<LinearLayout, MessageRouter, Component>(dependency) {

    fun build(parentViewGroup: ViewGroup, activity: HostActivity): MessageRouter {
        val view = inflate2(parentViewGroup)
        val controller = Controller()
        val component = MessageComponent.builder()
            .dataModule(dependency)
            .appModule(DaggerComponent.AppModule(view, controller, activity))
            .build()
        return MessageRouter(view, controller, component)
    }

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): LinearLayout {
        return inflater.inflate(R.layout.message_page_layout, parentViewGroup, false) as LinearLayout
    }
}
