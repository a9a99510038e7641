/*
 * Builds a single user card by inflating its view and pairing it with a new controller. Both are
 * handed, with the update and lifecycle streams, to a Dagger module, and the resulting component
 * is packaged with them into a SingleUserCardRouter. Each build call creates a fresh component, so
 * CardScope objects live once per card.
 */
package app.cards.user

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.core.controller.ControllerConsumer
import app.entities2.NoteItem
import app.entities2.User2
import app.recyclerview.inject.LifecycleEvent
import com.lorvodex.top.ui.R
import com.lorvodex.top.ui.cards.user.SingleUserCardView
import dagger.Component
import dagger.Module
import dagger.Provides
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Scope

class SingleUserCardBuilder(dependency: SingleUserCardDependency) :
    ViewBuilder<SingleUserCardView, SingleUserCardRouter, SingleUserCardBuilder.SingleUserCardDependency>(
        dependency
    ) {

    /**
     * attachToRoot is false, so the parent only supplies layout params; the cast throws
     * ClassCastException unless the layout's root is a SingleUserCardView.
     */
    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): SingleUserCardView {
        val view = inflater.inflate(R.layout.single_user_card_layout, parentViewGroup, false)
        return view as SingleUserCardView
    }

    /**
     * The two observables are not used here; they reach the card only through the module, which
     * provides them in CardScope.
     */
    fun build(
        parentViewGroup: ViewGroup,
        updateObservable: Observable<Triple<() -> Int, User2, Any?>>,
        lifecycleObservable: Observable<Pair<LifecycleEvent, Int>>
    ): SingleUserCardRouter {
        val view = inflate2(parentViewGroup)
        val controller = SingleUserCardController()

        // 通过 Dagger 组件组装 Router
        val component = DaggerSingleUserCardBuilder_SingleUserCardComponent.builder()
            .singleUserCardDependency(dependency)
            .singleUserCardModule(SingleUserCardModule(view, controller, updateObservable,lifecycleObservable))
            .build()
        // The router receives the same view and controller instances the module wraps, so they
        // match what the component provides.
        return SingleUserCardRouter(view,controller,component)
    }


    /**
     * Supplies host-level objects to the component; cards built from one dependency instance share
     * these subjects, so their events land on the same streams.
     */
    interface SingleUserCardDependency {
        val store: HostActivity

        val idEvents: PublishSubject<String>
        val pageEvents: PublishSubject<Pair<Int,String>>
        val actionEvents: PublishSubject<Pair<Int,NoteItem>>
    }

    /**
     * Extends ViewHolder with the view and controller, and exposes the streams and a presenter to
     * the component's graph.
     */
    @Module
    class SingleUserCardModule(
        view: SingleUserCardView,
        controller: SingleUserCardController,
        private val updateObservable:  Observable<Triple<() -> Int, User2, Any?>>,
        private val lifecycleObservable:  Observable<Pair<LifecycleEvent, Int>>
    ):
        ViewHolder<SingleUserCardView, SingleUserCardController>(
            view,
            controller
        ) {
        /**
         * CardScope makes a component reuse one CardPresenter for the card it belongs to.
         */
        @CardScope
        @Provides
        fun provideCardPresenter():CardPresenter{
            return CardPresenter(view)
        }
        @CardScope
        @Provides
        fun provideLifecycleObservable():Observable<Pair<LifecycleEvent,Int>> {
            return lifecycleObservable
        }
        @CardScope
        @Provides
        fun provideUpdateObservable():Observable<Triple<()->Int,User2,Any?>> {
            return updateObservable
        }

    }


    /**
     * Dagger generates DaggerSingleUserCardBuilder_SingleUserCardComponent from this; the
     * dependency and the module both have to be set before build(), otherwise it throws
     * IllegalStateException.
     */
    @Component(
        dependencies = [SingleUserCardBuilder.SingleUserCardDependency::class],
        modules = [SingleUserCardBuilder.SingleUserCardModule::class]
    )
    @CardScope
    interface SingleUserCardComponent: ControllerConsumer<SingleUserCardController> {

    }

    // 卡片组件的作用域
    @Scope
    @kotlin.annotation.Retention(AnnotationRetention.BINARY)
    annotation class CardScope
}
