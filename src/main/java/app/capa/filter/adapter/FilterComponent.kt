/*
 * Builds the filter panel. It inflates the view, pairs it with a new controller, and wires both
 * into a Dagger component whose outside inputs come from FilterDependencies. FilterModule hands
 * the view and controller to its ViewHolder base and provides the panel's adapters, data holders
 * and view holder. Each of these is scoped, so a component gets one instance of each. The named
 * subjects carry events between the panel and its host, so their qualifier names must match at
 * every injection site.
 */
package app.capa.filter.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import com.lorvodex.capa.lib.R
import app.capa.download.TextSelectAdapter
import capa.gpu.image.FilterResource
import app.caption.model.FilterSwipeEvent
import com.lorvodex.capa.v2.feature.filterbeautify.bean.FilterInitParams
import com.lorvodex.capa.v2.feature.filterbeautify.filter.FilterView
import capa.filterbeautify.marker.FilterBeautifyMarker
import capa.beautify.event.seekbar.SeekBarStatusEvent
import dagger.Component
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Scope

class FilterComponent(dependency: FilterDependencies) : ViewBuilder<FilterView, FilterBeautifyLink, FilterDependencies>(dependency) {

    /**
     * Each call makes a new view, controller and component. Two calls give two separate panels
     * that share only what the dependencies supply.
     */
    fun createPresenter(parentViewGroup: ViewGroup): FilterBeautifyLink {
        val view = createView(parentViewGroup)
        val controller = FilterBeautifyController()
        val component = DaggerFilterComponent_FilterDaggerComponent.builder()
                .filterDependencies(getDependency())
                .filterModule(FilterModule(view, controller))
                .build()

        return FilterBeautifyLink(view, controller, component)
    }

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): FilterView {
        // Inflates without attaching, so the caller attaches the view. The cast throws
        // ClassCastException unless the layout's root is a FilterView.
        return inflater.inflate(R.layout.capa_layout_filter_component, parentViewGroup, false) as FilterView
    }

    /**
     * MyFilterScope ties the module's scoped providers to this component, so each built component
     * gets one instance per provider.
     */
    @MyFilterScope
    @Component(dependencies = [FilterDependencies::class], modules = [FilterModule::class])
    interface FilterDaggerComponent : ControllerConsumer<FilterBeautifyController>

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class MyFilterScope

    @Module
    class FilterModule(view: FilterView, controller: FilterBeautifyController)
        : ViewHolder<FilterView, FilterBeautifyController>(view, controller) {

        /**
         * Both adapters are made once per module. The named providers and the view holder receive
         * these same instances, so injected adapters and the view holder act on one pair.
         */
        val filterAdapter = com.drakeet.multitype.MultiTypeAdapter()
        val typeAdapter = com.drakeet.multitype.MultiTypeAdapter()

        @Provides
        @Named("filter_adapter")
        @MyFilterScope
        fun provideFilterAdapter() = filterAdapter

        /**
         * Starts with an empty list and uses the context of the module's view.
         */
        @Provides
        @MyFilterScope
        fun provideFilterDataSource() = TextSelectAdapter(mutableListOf(), view.context)

        @Provides
        @MyFilterScope
        fun provideFilterSectionData(): FilterResource = FilterResource(mutableListOf())

        @Provides
        @MyFilterScope
        fun provideFilterController() = FilterBeautifyViewHolder(
                view, filterAdapter, typeAdapter)

        @Provides
        @Named("type_adapter")
        @MyFilterScope
        fun provideTypeAdapter() = typeAdapter
    }

    interface FilterDependencies {

        val scopeProvider: androidx.appcompat.app.AppCompatActivity

        @get:Named("applyfilter_allpic_event")
        val applyAllPicEvents: io.reactivex.subjects.PublishSubject<Boolean>

        @get:Named("cleaneffect_event")
        val cleanEffectEvent: io.reactivex.subjects.PublishSubject<FilterBeautifyMarker>

        @get:Named("beauty_parent_name")
        val parentName: String?

        @get:Named("named_initparams_subtype")
        val paramsInitEvent: io.reactivex.subjects.BehaviorSubject<FilterInitParams>

        /**
         * A PublishSubject delivers only to current subscribers. The BehaviorSubject for init
         * params also replays its latest value to late subscribers.
         */
        @get:Named("filter_seekbar_onprogresschanged")
        val seekBarProgressEvents: io.reactivex.subjects.PublishSubject<Float>

        @get:Named("filter_seekbar_status")
        val seekBarStatusEvents: io.reactivex.subjects.PublishSubject<SeekBarStatusEvent>

        @get:Named("named_swipe_filter")
        val swipeFilterEvents: io.reactivex.subjects.PublishSubject<FilterSwipeEvent>

        @get:Named("beautiffilter_filter_select")
        val selectFilterEvents: io.reactivex.subjects.PublishSubject<FilterSelection>

        @get:Named("beautiffilter_filter_applyall")
        val applyAllEvents: io.reactivex.subjects.PublishSubject<ApplyAllEvent>
    }
}
