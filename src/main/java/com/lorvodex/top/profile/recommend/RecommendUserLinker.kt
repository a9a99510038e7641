/*
 * Ties the recommended users page's view, controller and component together through ComponentView,
 * adding nothing of its own.
 */
package com.lorvodex.top.profile.recommend

import app.core.controller.ComponentView

class RecommendUserLinker(
    view: RecommendUserView,
    controller: RecommendUserController,
    component: RecommendUserBuilder.Component
) : ComponentView<RecommendUserView, RecommendUserController, RecommendUserLinker, RecommendUserBuilder.Component>(
    view, controller, component
)
