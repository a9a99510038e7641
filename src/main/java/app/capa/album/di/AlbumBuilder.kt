/*
 * Builds the album screen by inflating an AlbumView and pairing it with a new AlbumController.
 * Both go into a Dagger component that takes an AlbumDependency and an AlbumModule, which also
 * carries the host activity and the source string. createRouter is the entry point and returns an
 * AlbumRouter that holds the view, controller and component together. The module's providers share
 * @AlbumScope with the component, so each component caches one instance per scoped binding.
 */
package app.capa.album.di

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.top.feat.album.AlbumView
import dagger.Component
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class AlbumBuilder(dependency: AlbumDependency) : ViewBuilder<AlbumView, AlbumRouter, AlbumDependency>(dependency) {

    /**
     * Scope shared by the component and the module providers; scoped values are reused within one
     * component instance.
     */
    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class AlbumScope

    /**
     * Declares no provision methods, so as a component dependency it adds no bindings to the
     * graph.
     */
    interface AlbumDependency

    /**
     * Dagger generates DaggerAlbumBuilder_AlbumComponent from this; its builder needs both the
     * dependency and the module before build().
     */
    @AlbumScope
    @Component(dependencies = [AlbumDependency::class], modules = [AlbumModule::class])
    interface AlbumComponent : ControllerConsumer<AlbumController>

    /**
     * Constructed by hand for each router, so its provided values come from constructor arguments
     * rather than from Dagger.
     */
    @Module
    class AlbumModule(view: AlbumView, controller: AlbumController,
                      private val activity: HostActivity, private val source: String, private val albumTitle: String)
        : ViewHolder<AlbumView, AlbumController>(view, controller) {
        @AlbumScope
        @Provides
        fun provideViewHolder(): AlbumViewHolder {
            return AlbumViewHolder(getView())
        }

        @AlbumScope
        @Provides
        fun getActivity(): HostActivity = activity

        /**
         * The "page_source" qualifier keeps this String apart from any other String binding in the
         * graph.
         */
        @AlbumScope
        @Named("page_source")
        @Provides
        fun getSource() = source
    }

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): AlbumView {
        // attachToRoot is false so the caller decides where the view goes; the cast throws if the
        // layout root is not an AlbumView.
        return inflater.inflate(R.layout.capa_album_entrance_activity, parentViewGroup, false) as AlbumView
    }

    fun createRouter(parentViewGroup: ViewGroup, activity: HostActivity,
                      source: String, albumTitle: String = ""): AlbumRouter {

        val dependency = dependency
        val view = inflate2(parentViewGroup)
        val controller = AlbumController()
        // The module takes the already inflated view and controller, so both must exist before the
        // component is built.
        val component = DaggerAlbumBuilder_AlbumComponent.builder()
                .albumDependency(dependency)
                .albumModule(AlbumModule(view, controller, activity, source, albumTitle))
                .build()
        return AlbumRouter(view, controller, component)
    }

}
