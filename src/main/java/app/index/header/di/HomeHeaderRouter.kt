/*
 * Binds a header view, its controller and the Dagger component built for them into one
 * ComponentView, adding no behaviour of its own.
 */
package app.index.header.di

import app.core.controller.ComponentView
import app.index.header.di.HomeHeaderBuilder.HomeHeaderComponent
import com.telnono.index.home.header.HomeHeaderView

class HomeHeaderRouter(view: HomeHeaderView, controller: HomeHeaderController,
                       component: HomeHeaderComponent): ComponentView<HomeHeaderView, HomeHeaderController,
        HomeHeaderRouter, HomeHeaderComponent>(
    view, controller, component)
