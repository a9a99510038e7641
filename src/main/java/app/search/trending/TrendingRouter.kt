/*
 * When attached, the router builds the search history child and the trending recommend child from
 * its component. It registers each one as a child and adds its view to the trendingContent
 * LinearLayout. The history child is added first, so its view comes before the recommendations.
 */
package app.search.trending

import android.widget.LinearLayout
import app.core.controller.ComponentView
import app.search.history.SearchHistoryBuilder
import app.search.history.SearchHistoryRouter
import app.search.trending.recommend.TrendingRecommendBuilder
import com.telnono.search.R
import com.telnono.search.trending.SearchTrendingView

class TrendingRouter(view: SearchTrendingView, controller: TrendingController, component: TrendingBuilder.Component)
    : ComponentView<SearchTrendingView, TrendingController, TrendingRouter, TrendingBuilder.Component>(view, controller, component) {


    override fun onAttach() {
        super.onAttach()
        val searchHistoryBuilder = SearchHistoryBuilder(component)
        // The container is only given as the parent used for inflation; the view is added to it
        // explicitly two lines below.
        var child: SearchHistoryRouter = searchHistoryBuilder.createRouter(view.findViewById(R.id.trendingContent))
        addChild(child)
        view.findViewById<LinearLayout>(R.id.trendingContent).addView(child.view)


        val trendingRecommendBuilder = TrendingRecommendBuilder(component)
        val childRecommend = trendingRecommendBuilder.buildPresenter(view.findViewById(R.id.trendingContent))
        // Registering the child before adding its view matches the order used for the history
        // child.
        addChild(childRecommend)
        view.findViewById<LinearLayout>(R.id.trendingContent).addView(childRecommend.view)
    }
}
