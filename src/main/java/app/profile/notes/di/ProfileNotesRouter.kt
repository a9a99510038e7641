/*
 * Builds the tabs of a profile pager from up to three child list routers. Each add method attaches
 * its child router once, then appends that child's view and the given title to the controller's
 * data holder. The `ids` and `titles` lists grow together, so the entry at index i in one pairs
 * with the entry at index i in the other. Calling the same add method twice attaches no second
 * child but appends a second view and title pair.
 */
package app.profile.notes.di

import app.core.controller.ComponentView
import app.profile.collect.di.CollectedListBuilder
import app.profile.collect.di.CollectedListRouter
import app.profile.liked.di.PageBuilder
import app.profile.liked.di.PageRouter
import app.profile.videolist.di.ProfileLinker
import app.profile.videolist.di.ProfileVideoListBuilder

class ProfileNotesRouter(
    view: ProfileViewPager,
    controller: ProfileNotesController,
    component: ProfileNotesBuilder.ComponentApi
) : ComponentView<ProfileViewPager, ProfileNotesController, ProfileNotesRouter, ProfileNotesBuilder.ComponentApi>(
    view,
    controller,
    component
) {

    /**
     * Each child router is built on first use from this router's component and pager view, so a
     * tab kind never added is never built.
     */
    private val videoListLazy by lazy {
        ProfileVideoListBuilder(component).createRouter(view)
    }

    private val likedListLazy by lazy {
        PageBuilder(component).buildRouter(view)
    }

    private val collectedListLazy by lazy {
        CollectedListBuilder(component).createRouter(view)
    }

    fun addCollectedTab(title: String) {
        // The membership check keeps a repeated call from attaching the same router a second time.
        if (!children.contains(collectedList)) {
            addChild(collectedList)
        }
        controller.getDataHolder().ids.add(collectedList.view)
        controller.getDataHolder().titles.add(title)
    }

    fun addLikedTab(title: String) {
        if (!children.contains(likedList)) {
            addChild(likedList)
        }
        controller.getDataHolder().ids.add(likedList.view)
        controller.getDataHolder().titles.add(title)
    }

    fun addVideoTab(title: String) {
        if (!children.contains(videoList)) {
            addChild(videoList)
        }
        controller.getDataHolder().ids.add(videoList.view)
        controller.getDataHolder().titles.add(title)
    }

    private val videoList: ProfileLinker
        get() = videoListLazy

    private val likedList: PageRouter
        get() = likedListLazy

    private val collectedList: CollectedListRouter
        get() = collectedListLazy
}
