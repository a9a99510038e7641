/*
 * Wires up the post page. build inflates the page view and creates a new PostPageController. It
 * passes both, plus the host activity, into a Dagger component through PostPageModule. It then
 * wraps the view, controller and component in a PostPageRouter. Every binding in the module is
 * PostPageScope-scoped, so each built component hands out one shared activity, session, presenter
 * and video presenter.
 */
package capa.post.inject

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import capa.session.CapaSession
import capa.session.CapaSessionManager
import com.app.capa.v2.feature.post.video.PostVideoPresenter
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.v2.feature.post.v2.PostPageView
import dagger.Component
import dagger.Module
import dagger.Provides
import javax.inject.Scope

class PostPageBuilder(dependency: PostPageDependency) :
        ViewBuilder<PostPageView, PostPageRouter, PostPageBuilder.PostPageDependency>(dependency) {

    /**
     * Each call makes its own controller and component, so two built pages share no scoped
     * objects. The component receives this builder's dependency object as its dependency.
     */
    fun build(parentViewGroup: ViewGroup, activity: HostActivity): PostPageRouter {
        val view = inflate2(parentViewGroup)
        val controller = PostPageController()
        val component = PostComponent.builder()
                .dependency(dependency)
                .module(PostPageModule(view, controller, activity))
                .build()
        return PostPageRouter(view, controller, component)
    }

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): PostPageView {
        // attachToRoot is false, so the parent only supplies layout params and the caller decides
        // when to add the view. The cast throws if the layout's root is not a PostPageView.
        return inflater.inflate(R.layout.capa_activity_post_v2, parentViewGroup, false) as PostPageView
    }

    @PostPageScope
    @Component(dependencies = [PostPageDependency::class], modules = [PostPageModule::class])
    interface PostPageComponent : ControllerConsumer<PostPageController> {
    }

    /**
     * A binding with this scope is created once per component instance and reused for every
     * injection from that component.
     */
    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class PostPageScope

    @Module
    class PostPageModule(view: PostPageView, controller: PostPageController, val activity: HostActivity) :
            ViewHolder<PostPageView, PostPageController>(view, controller) {

        @PostPageScope
        @Provides
        fun provideActivity(): HostActivity {
            return activity
        }

        @PostPageScope
        @Provides
        fun provideDispatcher(): CapaSession {
            // Resolved once per component, so everything on this page shares the session obtained
            // when the component first needs it.
            return CapaSessionManager.getOrStartSession()
        }

        @PostPageScope
        @Provides
        fun providePresenter(): PostPagePresenter {
            // view comes from the ViewHolder base, which received the inflated page view passed
            // into this module.
            return PostPagePresenter(view)
        }

        @PostPageScope
        @Provides
        fun provideInteractor(): PostVideoPresenter {
            return PostVideoPresenter(activity)
        }

    }

    /**
     * Declares no members; it only types the component's dependency.
     */
    interface PostPageDependency
}
