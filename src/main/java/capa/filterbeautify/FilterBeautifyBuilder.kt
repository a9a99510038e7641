/*
 * Builds the combined filter-and-beauty panel. createRouter inflates the view, creates a fresh
 * interactor, builds a Dagger component from the parent's Dependency plus a Module that wraps that
 * view and interactor, and passes all three to the router. Because the Module's providers are
 * scoped, each provides one instance per component, so every consumer that injects the same @Named
 * subject within one panel shares a single stream. The widget providers look up views in the
 * inflated layout, so the view has to exist before the component is built.
 */
package capa.filterbeautify

import android.view.LayoutInflater
import android.view.ViewGroup
import app.bgm.BeautyEditManager
import app.caption.model.FilterSwipeEvent
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import capa.beautify.ui.BeautifyBuilder
import capa.filterbeautify.event.FilterInitParams
import capa.filterbeautify.event.ProgressUpdateEvent
import capa.filterbeautify.marker.FilterBeautifyMarker
import capa.beautify.event.reset.ResetBeautyEvent
import capa.beautify.event.seekbar.SeekBarStatusEvent
import app.capa.filter.adapter.ApplyAllEvent
import app.capa.filter.adapter.FilterComponent
import app.capa.filter.adapter.FilterSelection
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.capawidget.LongPressImageView
import com.lorvodex.capa.lib.capawidget.WithRecommendValueSeekBar
import com.lorvodex.capa.lib.post.editimage.AdjustConfigSeekBar
import com.lorvodex.capa.v2.feature.filterbeautify.FilterBeautifyView
import dagger.Provides
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Named
import javax.inject.Scope

class FilterBeautifyBuilder(dependency: Dependency) :
    ViewBuilder<FilterBeautifyView, FilterBeautifyRouter, FilterBeautifyBuilder.Dependency>(dependency) {

    fun createRouter(parentViewGroup: ViewGroup): FilterBeautifyRouter {
        // The view is created first because the Module's widget providers call findViewById on it.
        val view = createView(parentViewGroup)
        val interactor = FilterBeautifyInteractor()
        // Each call builds a new component, so subjects, widgets and the presenter are shared
        // within one router but never between two routers.
        val component = DaggerFilterBeautifyBuilder_Component
            .builder()
            .dependency(dependency)
            .module(Module(view, interactor))
            .build()
        return FilterBeautifyRouter(view, interactor, component)
    }

    override fun createView(
        inflater: LayoutInflater, parentViewGroup: ViewGroup
    ): FilterBeautifyView {
        // Passing false inflates against the parent's layout params without attaching, leaving
        // attachment to the caller. The cast throws if the layout's root is not a
        // FilterBeautifyView.
        return inflater.inflate(
            R.layout.capa_layout_filterbeautify, parentViewGroup, false
        ) as FilterBeautifyView
    }

    /**
     * Extending the filter and beautify dependency interfaces lets this component be handed
     * wherever those dependency types are expected.
     */
    @capa.filterbeautify.Component(dependencies = [FilterBeautifyBuilder.Dependency::class], modules = [FilterBeautifyBuilder.Module::class])
    @FilterBeautifyScope
    interface Component : ControllerConsumer<FilterBeautifyInteractor>,
        FilterComponent.FilterDependencies, BeautifyBuilder.Dependency

    // Exposes the panel's widgets and the event subjects shared by the filter and beauty parts.
    @capa.filterbeautify.Module
    class Module(view: FilterBeautifyView, controller: FilterBeautifyInteractor) :
        ViewHolder<FilterBeautifyView, FilterBeautifyInteractor>(view, controller) {

        /**
         * PublishSubject does not replay, so a subscriber only receives swipe events emitted after
         * it subscribes.
         */
        @Provides
        @Named("named_swipe_filter")
        @FilterBeautifyScope
        fun swipeFilterEvents(): PublishSubject<FilterSwipeEvent> {
            return PublishSubject.create<FilterSwipeEvent>()
        }

        @Provides
        @Named("beautifyfilter_seekbar")
        @FilterBeautifyScope
        fun provideBeautifyFilterSeekBar(): WithRecommendValueSeekBar {
            // Scoping means the lookup runs once per component and every injection point gets the
            // same seek bar instance.
            return view.findViewById(R.id.beautyFilterSeekbar)
        }

        @Provides
        @Named("beautifyfilter_cleaneffect")
        @FilterBeautifyScope
        fun provideCleanEffectView(): LongPressImageView {
            return view.findViewById(R.id.cleanEffectIv)
        }

        @Provides
        @Named("beautify_seekbar_onprogresschanged")
        @FilterBeautifyScope
        fun beautifySeekbarProgressEvents(): PublishSubject<Float> {
            // The beauty progress stream is separate from the filter progress stream below, so the
            // two seek bars' values do not mix even though both carry Float.
            return PublishSubject.create<Float>()
        }

        @Provides
        @Named("adjustedit_seekbar_status")
        @FilterBeautifyScope
        fun adjustSeekbarStatusEvents(): PublishSubject<SeekBarStatusEvent> {
            return PublishSubject.create<SeekBarStatusEvent>()
        }

        @Provides
        @Named("beautifyfilter_imagestyle_seekbar")
        @FilterBeautifyScope
        fun provideImageStyleSeekBar(): AdjustConfigSeekBar {
            return view.findViewById(R.id.imageStyleSeekbar)
        }

        @Provides
        @Named("applyfilter_allpic_event")
        @FilterBeautifyScope
        fun applyFilterAllPicEvents(): PublishSubject<Boolean> {
            // A Boolean stream for apply-to-all-pictures requests, distinct from the
            // parent-supplied ApplyAllEvent stream in Dependency.
            return PublishSubject.create<Boolean>()
        }

        @Provides
        @Named("adjust_seekbar_change")
        @FilterBeautifyScope
        fun adjustChangeEvents(): PublishSubject<Float> {
            return PublishSubject.create<Float>()
        }

        @Provides
        @Named("filter_seekbar_onprogresschanged")
        @FilterBeautifyScope
        fun filterSeekbarProgressEvents(): PublishSubject<Float> {
            return PublishSubject.create<Float>()
        }

        @Provides
        @FilterBeautifyScope
        fun provideAdjustPresenter(): FilterBeautifyPresenter {
            // One presenter per panel, bound to the same view instance the router receives.
            return FilterBeautifyPresenter(view)
        }

        @Provides
        @Named("filter_seekbar_status")
        @FilterBeautifyScope
        fun filterSeekbarStatusEvents(): PublishSubject<SeekBarStatusEvent> {
            return PublishSubject.create<SeekBarStatusEvent>()
        }

        @Provides
        @Named("reset_beauty_ui")
        @FilterBeautifyScope
        fun resetBeautyUiEvents(): PublishSubject<Unit> {
            // Unit carries no data, so this stream only signals that the beauty UI should reset.
            // Details of the reset travel on the ResetBeautyEvent stream below.
            return PublishSubject.create<Unit>()
        }

        @Provides
        @Named("reset_beauty_event")
        @FilterBeautifyScope
        fun resetBeautyEvents(): PublishSubject<ResetBeautyEvent> {
            return PublishSubject.create<ResetBeautyEvent>()
        }

        @Provides
        @Named("beautify_seekbar_status")
        @FilterBeautifyScope
        fun beautifySeekbarStatusEvents(): PublishSubject<SeekBarStatusEvent> {
            return PublishSubject.create<SeekBarStatusEvent>()
        }

        @Provides
        @Named("update_progress")
        @FilterBeautifyScope
        fun updateProgressEvents(): PublishSubject<ProgressUpdateEvent> {
            return PublishSubject.create<ProgressUpdateEvent>()
        }
    }

    /**
     * Dagger uses this scope to cache each annotated provider once per component instance.
     */
    @Scope
    @kotlin.annotation.Retention(AnnotationRetention.BINARY)
    internal annotation class FilterBeautifyScope

    interface Dependency {
        @get:Named("beauty_parent_name")
        val parentName: String?

        @get:Named("named_is_show_adjust_tab")
        val isShowAdjustTab: Boolean

        @Named("cleaneffect_event")
        fun cleanEffectEvents(): PublishSubject<FilterBeautifyMarker>

        @Named("beautiffilter_filter_select")
        fun filterSelectEvents(): PublishSubject<FilterSelection>

        @Named("beautiffilter_beauty_edit_change")
        fun beautyEditChangeEvents(): PublishSubject<BeautyEditManager>

        /**
         * Unlike the other streams, a BehaviorSubject replays its latest init params to
         * subscribers that attach late.
         */
        @Named("named_initparams_subtype")
        fun initParamsSubtypeEvents(): BehaviorSubject<FilterInitParams>

        @Named("beautiffilter_filter_applyall")
        fun applyAllFilterEvents(): PublishSubject<ApplyAllEvent>

        /**
         * The hosting activity, required through the parent's dependency rather than taken from
         * the inflated view.
         */
        val context: androidx.appcompat.app.AppCompatActivity
    }
}
