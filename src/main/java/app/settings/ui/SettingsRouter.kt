package app.settings.ui

import app.core.controller.ComponentView
import com.lorvodex.top.settings.SettingsView

/**
 * Groups the settings view, its controller and component; it adds no behaviour of its own.
 */
class SettingsRouter(view: SettingsView, controller: SettingsController, component: SettingsBuilder.Component) :
    ComponentView<SettingsView, SettingsController, SettingsRouter, SettingsBuilder.Component>(view, controller, component)
