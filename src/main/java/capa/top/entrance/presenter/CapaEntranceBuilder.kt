/*
 * Builds the entrance screen: it inflates the view, creates the interactor, assembles a Dagger
 * component from the parent dependency plus a module, and returns a CapaEntranceController
 * wrapping all three. The module supplies the presenter, host activity and two BehaviorSubjects,
 * each scoped to the component so every consumer of one build shares the same instance. The
 * component also extends the tab bar, video template, album and template guide dependency
 * interfaces, so those child builders can draw on the same graph.
 */
package capa.top.entrance.presenter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.capa.album.v2.di.AlbumBuilder
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import capa.template.guide.TemplateGuideBuilder
import capa.top.feat.template.di.VideoTemplateBuilder
import com.lorvodex.capa.lib.R
import app.capa.tab.holder.TabBarBuilder
import app.capa.tab.holder.item.TabItem
import com.lorvodex.capa.top.feat.entrance.CapaEntranceView
import dagger.Component
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Scope

class CapaEntranceBuilder(
    dependency: CapaEntranceDependency
):
    ViewBuilder<CapaEntranceView, CapaEntranceController, CapaEntranceBuilder.CapaEntranceDependency>(dependency) {

        /**
         * Each call creates a fresh view, interactor and component, so scoped objects such as the
         * event subjects are never shared between two builds.
         */
        fun build(
            parentViewGroup: ViewGroup,
            activity: HostActivity
        ): CapaEntranceController {
            val view = inflate2(parentViewGroup)
            val controller = CapaEntranceInteractor()
            val component = EntranceComponent.builder()
                .dependency(dependency)
                .module(CapaEntranceModule(view, controller, activity))
                .build()

            return CapaEntranceController(
                view = view,
                interactor = controller,
                component = component
            )
        }

    /**
     * Passing false for attachToRoot returns the layout root rather than the parent; the cast
     * throws ClassCastException if that root is not a CapaEntranceView.
     */
    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): CapaEntranceView {
        return inflater.inflate(
            R.layout.capa_entrance_layout,
            parentViewGroup,
            false
        ) as CapaEntranceView
    }

    @CapaEntranceScope
    @Component(
        dependencies = [CapaEntranceDependency::class],
        modules = [CapaEntranceModule::class]
        )
    interface CapaEntranceComponent : ControllerConsumer<CapaEntranceInteractor>, TabBarBuilder.TabBarDependencies,
        VideoTemplateBuilder.VideoTemplateDependency, AlbumBuilder.GalleryDependency, TemplateGuideBuilder.DraftDependency {
    }


    @Module
    class CapaEntranceModule(
        view: CapaEntranceView,
        controller: CapaEntranceInteractor,
        private val activity: HostActivity
    ) : ViewHolder<CapaEntranceView, CapaEntranceInteractor>(view, controller) {
        @CapaEntranceScope
        @Provides
        fun providePresenter(): EntrancePresenter {
            return EntrancePresenter(view)
        }

        @CapaEntranceScope
        @Provides
        fun provideActivity(): HostActivity {
            return activity
        }

        /**
         * Scoped, so the interactor and any child builder fed from this component get one subject;
         * being a BehaviorSubject, a late subscriber still receives the last emitted tab item.
         */
        @CapaEntranceScope
        @Provides
        fun provideTabBarEvents(): BehaviorSubject<TabItem> {
            return BehaviorSubject.create<TabItem>()

        }

        @CapaEntranceScope
        @Provides
        fun provideShowGuideEvent(): BehaviorSubject<Any> {
            return BehaviorSubject.create<Any>()
        }

    }

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class CapaEntranceScope


    interface CapaEntranceDependency
}
