package app.message.di

import app.base.HostActivity
import javax.inject.Inject

/**
 * The message page's controller; what the page shows comes from its children (MessageRouter).
 */
class Controller : app.core.controller.Controller<CropModeSwitchMap, Controller, MessageRouter>() {

    @Inject
    lateinit var activity: HostActivity
}
