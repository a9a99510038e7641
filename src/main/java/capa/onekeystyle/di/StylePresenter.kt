/*
 * Ties a StyleView, its StyleController and the StyleBuilder Dagger component together through
 * ComponentView, adding no members of its own.
 */
package capa.onekeystyle.di

import app.core.controller.ComponentView
import com.lorvodex.capa.v2.feature.videoedit.modules.onekeystyle.StyleView

class StylePresenter(view: StyleView, controller: StyleController, component: StyleBuilder.StyleDaggerComponent) :
    ComponentView<StyleView, StyleController, StylePresenter, StyleBuilder.StyleDaggerComponent>(view, controller, component)
