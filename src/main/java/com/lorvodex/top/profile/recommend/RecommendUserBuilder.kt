package com.lorvodex.top.profile.recommend

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.PresenterInjector
import app.core.controller.ViewBuilder
import com.lorvodex.top.profile.R

/**
 * Builds the recommended users page: its view, controller and the component that hands the
 * controller its presenter, activity and repository.
 */
class RecommendUserBuilder(dependency: ParentComponent) :
    ViewBuilder<RecommendUserView, RecommendUserLinker, RecommendUserBuilder.ParentComponent>(dependency) {

    fun build(parentViewGroup: ViewGroup, activity: HostActivity): RecommendUserLinker {
        val view = inflate2(parentViewGroup)
        return RecommendUserLinker(view, RecommendUserController(), Component(view, activity))
    }

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): RecommendUserView =
        inflater.inflate(R.layout.profile_recommend_user_layout, parentViewGroup, false) as RecommendUserView

    /** What the hosting screen hands the page: nothing yet. */
    interface ParentComponent

    class Component(private val view: RecommendUserView, private val activity: HostActivity) :
        ControllerConsumer<RecommendUserController> {

        override fun inject(controller: RecommendUserController) {
            PresenterInjector.setPresenter(controller, RecommendUserPresenter(view))
            controller.activity = activity
            controller.repo = RecommendUserRepository()
        }
    }
}
