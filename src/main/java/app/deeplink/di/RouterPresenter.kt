package app.deeplink.di

import app.core.controller.Linker2

/**
 * Links the index screen's deep-link controller (RouterController) to its component; it has no
 * view, so the index screen adds it as a child only to hand on its lifecycle and new intents.
 */
class RouterPresenter(controller: RouterController, component: RouterFeature.RouterComponent) :
    Linker2<RouterController, RouterPresenter, RouterFeature.RouterComponent>(controller, component)
