package app.floatball.di

import app.core.controller.ComponentView
import com.telnono.index.floatball.FloatBallView

/**
 * A float ball as its page holds it: its view, controller and component together.
 */
class FloatBallHolder(view: FloatBallView, controller: FloatBallController, component: FloatBallUi.Component) :
    ComponentView<FloatBallView, FloatBallController, FloatBallHolder, FloatBallUi.Component>(view, controller, component)
