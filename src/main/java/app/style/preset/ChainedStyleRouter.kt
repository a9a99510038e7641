package app.style.preset

import app.capa.download.TextStyle

class ChainedStyleRouter : StyleRouter {

    private var index = 0
    private val routerChain = mutableListOf<StyleRouter>()

    // Hands the request to the next router in the chain; an empty style once the chain is used up.
    override fun route(iRouter: StyleRouter, styleId: Int, scaleRatio: Float): TextStyle {
        // The index is never reset, so one instance serves a single lookup; a second route call
        // starts after the routers already used.
        if (index == routerChain.size) return TextStyle()
        // The post-increment runs before delegating, so a router that calls back into this chain
        // reaches the next entry.
        val currentRouter = routerChain[index++]
        return currentRouter.route(iRouter, styleId, scaleRatio)
    }

    /**
     * Returns this so routers can be added in chained calls; list order is the order they are
     * tried.
     */
    fun addRouter(iRouter: StyleRouter): ChainedStyleRouter {
        routerChain.add(iRouter)
        return this
    }
}
