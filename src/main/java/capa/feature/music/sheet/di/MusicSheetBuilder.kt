/*
 * Assembles the music sheet list screen: createView inflates the list view, and buildRouter pairs
 * it with a new controller and a Dagger component whose module supplies a request subject,
 * adapter, ActivityContext and the host activity, returning all three inside a MusicSheetRouter.
 */
package capa.feature.music.sheet.di

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.capa.init.music.sheet.MusicSheetRequest
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.v2.feature.music.sheet.MusicSheetListView
import dagger.Component
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.PublishSubject
import javax.inject.Named
import javax.inject.Scope
import com.drakeet.multitype.MultiTypeAdapter

class MusicSheetBuilder(dependency: MusicSheetDependency) : ViewBuilder<MusicSheetListView, MusicSheetRouter, MusicSheetBuilder.MusicSheetDependency>(dependency) {


    /**
     * Providers marked with this return one instance per component, so each buildRouter call
     * yields its own subject and adapter, shared within that component.
     */
    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class MusicSheetScope

    @Component(dependencies = [MusicSheetDependency::class], modules = [MusicSheetPresenter::class])
    @MusicSheetScope
    interface MusicSheetComponent : ControllerConsumer<MusicSheetController>

    @Module
    class MusicSheetPresenter(view: MusicSheetListView, controller: MusicSheetController, val activity: HostActivity) : ViewHolder<MusicSheetListView, MusicSheetController>(view, controller) {
        @Provides
        @Named("music_library_request_sheet_list")
        @MusicSheetScope
        fun provideRequestSubject(): PublishSubject<MusicSheetRequest> = PublishSubject.create()

        @Provides
        @MusicSheetScope
        fun provideAdapter(): MultiTypeAdapter = MultiTypeAdapter()

        @Provides
        @MusicSheetScope
        fun provideLayoutManager(): ActivityContext = ActivityContext(view)

        @Provides
        @MusicSheetScope
        fun provideActivity() = activity
    }


    /**
     * Declares no methods, so the component gets no bindings through it.
     */
    interface MusicSheetDependency


    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): MusicSheetListView {
        // attachToRoot is false, leaving attachment to the caller; the cast throws
        // ClassCastException unless the layout's root is a MusicSheetListView.
        return inflater.inflate(R.layout.capa_activity_music_sheet_list, parentViewGroup, false) as MusicSheetListView
    }


    fun buildRouter(parentViewGroup: ViewGroup, activity: HostActivity): MusicSheetRouter {

        val view = inflate2(parentViewGroup)
        val controller = MusicSheetController()
        // One controller instance goes to both the module and the router; the view is created
        // first because the module's constructor needs it.
        val component = DaggerMusicSheetBuilder_MusicSheetComponent.builder()
                .musicSheetDependency(getDependency())
                .musicSheetPresenter(MusicSheetPresenter(view, controller, activity))
                .build()
        return MusicSheetRouter(view, controller, component)
    }

}
