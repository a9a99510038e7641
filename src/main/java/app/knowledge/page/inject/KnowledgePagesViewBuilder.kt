/*
 * Builds one KnowledgePages row by inflating the row layout and creating a fresh interactor. It
 * wires both to the caller's update and lifecycle observables in a Dagger component that depends
 * on the parent component. buildRouter is the entry point and returns a KnowledgePagesRouter
 * holding the view, interactor and component. The module exposes a view-backed presenter, a
 * MultiTypeAdapter and the two observables. Each of these is created once per component under
 * KnowledgePagesScope.
 */
package app.knowledge.page.inject

import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.MultiTypeAdapter
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.recyclerview.inject.LifecycleEvent
import com.lorvodex.top.knowledge.R
import com.lorvodex.top.knowledge.bean.KnowledgePages
import com.lorvodex.top.knowledge.item.page.KnowledgePagesView
import dagger.Provides
import io.reactivex.Observable
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * description: KnowledgePagesViewBuilder
 */
class KnowledgePagesViewBuilder(dependency: ParentComponent)
    : ViewBuilder<KnowledgePagesView, KnowledgePagesRouter, KnowledgePagesViewBuilder.ParentComponent>(dependency) {

    /**
     * The cast throws at runtime unless the layout's root is a KnowledgePagesView. attachToRoot is
     * false, so the parent only supplies layout params and the row is attached later.
     */
    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup)
            :
            KnowledgePagesView = (inflater.inflate(R.layout.knowledge_page_layout,parentViewGroup,false) as KnowledgePagesView)

    /**
     * The view must exist before the module is built, because the module and its presenter hold
     * it. The observables pass through unchanged, so a BehaviorSubject supplied here replays its
     * latest value to each new subscriber.
     */
    fun buildRouter(parentViewGroup: ViewGroup,updateObservable :
                    Observable<Triple<(() -> Int), KnowledgePages, Any?>>,lifecycleObservable:
                    Observable<Pair<LifecycleEvent, Int>>):KnowledgePagesRouter{

        //先绑定view

        val view = inflate2(parentViewGroup)
        //实例化interactor
        val interactor =
            KnowledgePagesInteractor()

        // The component Dagger would generate for the nested interface is PageComponent.
        val component:KnowledgePagesComponent = PageComponent.builder()
            //绑定父组件依赖
            .setModule(dependency)
            //绑定holder
            .setComponent(KnowledgePagesModule(view, interactor,updateObservable,lifecycleObservable)).build()

        //返回Router
        return KnowledgePagesRouter(view,interactor,component)
    }

    @dagger.Component(dependencies = [ParentComponent::class], modules = [KnowledgePagesModule::class])
    @KnowledgePagesScope
    interface KnowledgePagesComponent : ControllerConsumer<KnowledgePagesInteractor>

    interface ParentComponent

    /**
     * Extends ViewHolder, whose view is the value providePresenter reads.
     */
    @dagger.Module
    class KnowledgePagesModule(view: KnowledgePagesView, controller: KnowledgePagesInteractor, private val updateObservable:
    Observable<Triple<(() -> Int), KnowledgePages, Any?>>,private val lifecycleObservable: Observable<Pair<LifecycleEvent, Int>>):
            ViewHolder<KnowledgePagesView,KnowledgePagesInteractor>(view,controller) {

        /**
         * Scoped, so every injection within one component gets the same presenter, tied to this
         * row's view.
         */
        @Provides
        @KnowledgePagesScope
        fun providePresenter(): KnowledgePagesPresenter = KnowledgePagesPresenter(view)

        /**
         * A new MultiTypeAdapter is created for each component, so rows never share one.
         */
        @Provides
        @KnowledgePagesScope
        fun provideViewState(): MultiTypeAdapter = MultiTypeAdapter()

        @Provides
        @KnowledgePagesScope
        fun getLifecycleObservable():Observable<Pair<LifecycleEvent, Int>> = lifecycleObservable

        @Provides
        @KnowledgePagesScope
        fun getUpdateObservable():Observable<Triple<(() -> Int), KnowledgePages, Any?>> = updateObservable
    }

    @javax.inject.Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class KnowledgePagesScope

}
