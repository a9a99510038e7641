/*
 * Holds the about screen's view, controller and component together as the unit returned by
 * AboutBuilder.build.
 */
package app.settings.about

import app.core.controller.ComponentView
import com.lorvodex.top.settings.about.AboutView

class AboutRouter(view: AboutView, controller: AboutController, component: AboutBuilder.AboutComponent) :
    ComponentView<AboutView, AboutController, AboutRouter, AboutBuilder.AboutComponent>(view, controller, component)
