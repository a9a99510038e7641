/*
 * Builds the slide guide view. createView inflates the layout, and createHolder pairs the inflated
 * view with a new SlideGuideController. It then wires both into a Dagger SlideGuideComponent
 * through SlideGuideModule and the builder's dependency, and wraps all three in a
 * SlideGuideComponentView.
 */
package app.notedetail.di2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import com.telnono.notedetail.R
import com.telnono.notedetail.v2.content.guide.NoteDetailSlideGuideView
import dagger.Component
import dagger.Module
import dagger.Provides
import javax.inject.Scope

class SlideGuideViewBuilder(dependency: SlideGuideViewBuilder.SlideGuideDependency) : ViewBuilder<NoteDetailSlideGuideView,SlideGuideComponentView,SlideGuideViewBuilder.SlideGuideDependency>(dependency){

    @Module
    class SlideGuideModule(view:NoteDetailSlideGuideView, controller:SlideGuideController)
        :ViewHolder<NoteDetailSlideGuideView,SlideGuideController>(view,controller){

        /**
         * Scoped to SlideGuideScope, so each component instance hands out a single
         * SlideGuidePresenter, built from the module's view.
         */
        @SlideGuideScope
        @Provides
        fun provideController(): SlideGuidePresenter {
            return SlideGuidePresenter(view)
        }
    }

    @SlideGuideScope
    @Component(dependencies = [SlideGuideDependency::class], modules = [SlideGuideModule::class])
    interface SlideGuideComponent : ControllerConsumer<SlideGuideController>

    interface SlideGuideDependency


    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): NoteDetailSlideGuideView {
        // Passing false leaves the view unattached to the parent. The layout root must be a
        // NoteDetailSlideGuideView or the cast throws.
        return  inflater.inflate(R.layout.notedetail_slide_guide_layout,parentViewGroup,false) as NoteDetailSlideGuideView
    }

    fun createHolder(parentViewGroup: ViewGroup): SlideGuideComponentView {
        val view = inflate2(parentViewGroup)
        val controller = SlideGuideController()
        // Each call builds a fresh component, so scoped presenters are not shared between holders.
        val component = ContentComponent.builder().slideGuideDependency(dependency)
                .slideGuideModule(SlideGuideModule(view,controller))
                .build()
        return SlideGuideComponentView(view,controller,component)
    }
    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class SlideGuideScope

}
