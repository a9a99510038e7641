/*
 * Pairs the header view, its controller and the Dagger header component in one ComponentView,
 * which is what HeaderBuilder.buildRouter returns.
 */
package app.knowledge.detail.header.di

import app.core.controller.ComponentView
import app.knowledge.detail.header.di.HeaderBuilder.HeaderComponent
import com.lorvodex.top.knowledge.detail.header.DetailHeaderView

class HeaderRouter(view: DetailHeaderView, controller: DetailHeaderController, component: HeaderComponent) :
    ComponentView<DetailHeaderView, DetailHeaderController, HeaderRouter, HeaderComponent>(view, controller, component)
