/*
 * Builds the search result screen's three child pages when it attaches, in the order common, note,
 * user. Each page is built against the result ViewPager and added as a child. Its view is then
 * appended to the controller's adapter list, so the call order in onAttach fixes the order of
 * pages in that list.
 */
package search.result.di

import androidx.viewpager.widget.ViewPager
import app.core.controller.ComponentView
import app.search.result.user.NotePageBuilder
import com.telnono.search.R
import com.telnono.search.result.SearchResultView
import search.recycler.UserPageBuilder
import app.search.result.CommonPageBuilder

class SearchResultRouter(
    view: SearchResultView,
    controller: SearchResultController,
    component: SearchResultBuilder.Component
) : ComponentView<SearchResultView, SearchResultController, SearchResultRouter, SearchResultBuilder.Component>(
    view, controller, component
) {


    private fun attachCommonPage() {
        val child = CommonPageBuilder(component)
        val currentChild = child.buildRouter(view.findViewById<ViewPager>(R.id.resultViewPager))
        addChild(currentChild)
        // Reads the controller's lateinit adapter, so this throws if injection has not run before
        // attach.
        controller.adapter.views.add(currentChild.view)
    }


    private fun attachNotePage() {
       val child =  NotePageBuilder(component)
        val currentChild = child.build(view.findViewById<ViewPager>(R.id.resultViewPager))
        addChild(currentChild)
        controller.adapter.views.add(currentChild.view)
    }


    private fun attachUserPage() {
        val child = UserPageBuilder(component)
        val currentChild = child.buildRouter(view.findViewById<ViewPager>(R.id.resultViewPager))
        addChild(currentChild)
        controller.adapter.views.add(currentChild.view)
    }


    override fun onAttach() {
        super.onAttach()
        attachCommonPage()
        attachNotePage()
        attachUserPage()
    }

}
