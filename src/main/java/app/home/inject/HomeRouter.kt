/*
 * Routes the home screen. On attach it adds an optional post-progress view and the header child,
 * it creates tab pages on demand, and it shows or hides a float ball. Each child router is built
 * from the shared HomeComponent and registered with addChild, and its view is placed into a
 * container found in the home view. The header and float ball routers are built lazily, once, and
 * then reused.
 */
package app.home.inject

import android.view.View
import android.widget.FrameLayout
import app.core.controller.ComponentView
import app.floatball.di.FloatBallHolder as FloatBallLinker
import app.floatball.di.FloatBallUi
import app.home.channel.presenter.HomeChannelBuilder
import app.index.follow.di.FollowFeedBuilder
import app.index.header.di.HomeHeaderBuilder
import com.telnono.index.R
import com.telnono.index.home.HomeView
import com.telnono.index.home.IndexHomeTabItem
import moduleloader.capa.CapaModule
import moduleloader.capa.ModuleLoader

class HomeRouter(
        view: HomeView,
        controller: HomeController,
        component: HomeBuilder.HomeComponent
) : ComponentView<HomeView, HomeController, HomeRouter, HomeBuilder.HomeComponent>(view, controller, component) {

    /**
     * Built on first use with the "explore_feed" key and then reused, so attaching and detaching
     * always act on the same child.
     */
    private val floatBallLinker: FloatBallLinker by lazy {
        FloatBallUi(component)
                .buildFloatBall(view, "explore_feed")
    }

    private val headerLinker by lazy {
        HomeHeaderBuilder(component).buildRouter(view)
    }

    /**
     * Registers the child router first and then inserts its view into headLayout.
     */
    private fun attachHeader() {
        addChild(headerLinker)
        view.findViewById<FrameLayout>(R.id.headLayout).addView(headerLinker.view)
    }

    override fun onAttach() {
        super.onAttach()
        // The post-progress view is optional, and when the factory returns null nothing is added
        // to indexPostContentLayout.
        val capaModule = ModuleLoader.get(CapaModule::class.java)
        capaModule.factory().makePostProgress(view.context)?.let {
            view.findViewById<FrameLayout>(R.id.indexPostContentLayout).addView(it)
        }
        attachHeader()
    }

    /**
     * A "FOLLOW" item gets a follow-feed router, and any other type gets a channel router
     * configured by the item. The router becomes a child before its view is returned for the
     * caller to place.
     */
    fun createTabView(item: IndexHomeTabItem): View {
        return when (item.type) {
            "FOLLOW" -> FollowFeedBuilder(component).createRouter(view)
            else -> HomeChannelBuilder(component).buildRouter(view, item)
        }.also {
            addChild(it)
        }.view
    }

    fun attachFloatBall() {
        // The children check stops repeated calls from adding the float ball twice, and the first
        // call also triggers the lazy build.
        if (!children.contains(floatBallLinker)) {
            addChild(floatBallLinker)
            view.findViewById<FrameLayout>(R.id.floatBallContainer)
                    .addView(floatBallLinker.view)
        }
    }

    fun detachFloatBall() {
        // Reading floatBallLinker here builds it if it was never built, and removeAllViews empties
        // the whole floatBallContainer, not only the float ball view.
        if (children.contains(floatBallLinker)) {
            removeChild(floatBallLinker)
            view.findViewById<FrameLayout>(R.id.floatBallContainer)
                    .removeAllViews()
        }
    }

}
