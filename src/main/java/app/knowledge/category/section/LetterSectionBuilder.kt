/*
 * Plugs the letter-section row into the list controller by turning the dependency it receives into
 * a LetterSectionRouter through LetterSectionBuilderImpl. It then wraps that router in a
 * BindingHolder. Two BehaviorSubjects go through both steps: one carries data updates, the other
 * lifecycle events paired with an Int.
 */
package app.knowledge.category.section

import android.view.ViewGroup
import app.core.controller.Linker2
import app.recyclerview.inject.BindingHolder
import app.recyclerview.inject.DependencyItemController
import app.recyclerview.inject.LifecycleEvent
import com.lorvodex.top.knowledge.category.data.bean.CategoryLetterSectionBean

/**
 * attachChild and isAttached are only forwarded to the base class and are not used here.
 */
class LetterSectionBuilder(dependency: LetterSectionBuilderImpl.LetterSectionDependency,
                           attachChild: (Linker2<*, *, *>) -> Unit,
                           isAttached: (Linker2<*, *, *>) -> Boolean
) : DependencyItemController<CategoryLetterSectionBean,
        BindingHolder<CategoryLetterSectionBean, LetterSectionRouter>, LetterSectionRouter,
        LetterSectionBuilderImpl.LetterSectionDependency>(dependency, attachChild, isAttached) {

    /**
     * Needs a router as its linker, which createLinker produces, and hands it the same two
     * subjects.
     */
    override fun createViewHolder(
        linker: LetterSectionRouter,
        updateDataPublishSubject: io.reactivex.subjects.BehaviorSubject<Triple<() -> Int, CategoryLetterSectionBean, Any?>>,
        lifecycleChangePublishSubject: io.reactivex.subjects.BehaviorSubject<Pair<LifecycleEvent, Int>>
    ): BindingHolder<CategoryLetterSectionBean, LetterSectionRouter> {
        return BindingHolder(linker, updateDataPublishSubject, lifecycleChangePublishSubject)
    }

    override fun createLinker(
        parent: ViewGroup,
        updateDataPublishSubject: io.reactivex.subjects.BehaviorSubject<Triple<() -> Int, CategoryLetterSectionBean, Any?>>,
        lifecycleChangePublishSubject: io.reactivex.subjects.BehaviorSubject<Pair<LifecycleEvent, Int>>
    ): LetterSectionRouter {
        // A new LetterSectionBuilderImpl is made on each call, so every row gets its own view,
        // controller and component.
        return LetterSectionBuilderImpl(getDependency()).buildRouter(parent, updateDataPublishSubject, lifecycleChangePublishSubject)
    }
}
