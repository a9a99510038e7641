/*
 * Groups the filter panel's wiring types under one interface, which declares no members of its
 * own.
 */
package app.capa.videoedit.filter.di

import app.base.HostActivity
import app.capa.videoedit.FilterEditor
import app.capa.videoedit.StickerPresenter
import app.caption.model.FilterSwipeEvent
import app.caption.model.FilterTipEvent
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.capa.v2.feature.videoedit.modules.filter.FilterView
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/** What DaggerFilterComponent is built from: the panel's presenter ([FilterModule]) and the editor's parts. */
interface FilterComponentContract {

    /**
     * Component adds nothing to FilterBuilder.FilterComponent; it is the same contract under this
     * interface's name.
     */
    interface Component : FilterBuilder.FilterComponent

    class FilterModule(private val view: FilterView) {
        /**
         * Each call makes a new FilterPresenter over the same view, which is fixed when
         * FilterBuilder builds the module.
         */
        fun provideContext(): FilterPresenter = FilterPresenter(view)
    }

    interface FilterComponentDependencies {
        fun activity(): HostActivity
        fun editableVideo(): EditableVideo
        fun showFilterTips(): BehaviorSubject<FilterTipEvent>
        fun swipeFilter(): PublishSubject<FilterSwipeEvent>
        fun videoPlayer(): StickerPresenter
        fun filterEditor(): FilterEditor
        /**
         * parentName may be null; FilterBuilder.joinEditor fills it with the host activity's
         * simple class name.
         */
        fun parentName(): String?
    }
}
