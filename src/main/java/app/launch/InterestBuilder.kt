/*
 * Builds the interest page. createView makes a full-screen root. createPresenter pairs that view
 * with a new SplashPresenter and a scoped component. The component's module supplies the
 * view-bound service, the host activity and two event subjects. The resulting InterestPresenter
 * owns all three, and the component also serves as the dependency set for the nested interest
 * builder.
 */
package app.launch

import android.view.LayoutInflater
import android.view.ViewGroup
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.category.favor.InterestBuilder as InterestLinkerBuilder
import app.base.HostActivity
import dagger.Component
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.PublishSubject
import javax.inject.Scope

class InterestBuilder(dependency: InterestBuilder.Dependency) :
    ViewBuilder<CachedFrameLayout, InterestPresenter, InterestBuilder.Dependency>(dependency) {


    /**
     * Root is a CachedFrameLayout filling its parent and laid out against
     * system window insets.
     */
    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): CachedFrameLayout {
        val context = parentViewGroup.context
        return CachedFrameLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            fitsSystemWindows = true
        }
    }


    // Inflates the view and wires controller and Dagger component into the linker
    fun createPresenter(parentViewGroup: ViewGroup, activity: HostActivity): InterestPresenter {
        val view = inflate2(parentViewGroup)
        val controller = SplashPresenter()
        // The same view and controller go into both the module and the presenter, so anything the
        // component injects works on the same instances the presenter holds.
        val component: InterestBuilder.InterestComponent = SplashComponent.builder()
            .dependencies(dependency)
            .module(InterestModule(view, controller, activity))
            .build()

        return InterestPresenter(view, controller, component)
    }

    interface Dependency

    /**
     * Extending InterestLinkerBuilder.Dependencies lets this component be passed straight into
     * that builder as its dependencies.
     */
    @InterestScope
    @Component(dependencies = [Dependency::class], modules = [InterestModule::class])
    interface InterestComponent : ControllerConsumer<SplashPresenter>, InterestLinkerBuilder.Dependencies

    @Scope
    @Retention(AnnotationRetention.BINARY)
    internal annotation class InterestScope

    @Module
    class InterestModule(view: CachedFrameLayout, controller: SplashPresenter, activity: HostActivity) : ViewHolder<CachedFrameLayout, SplashPresenter>(view, controller) {

        private val hostActivity: HostActivity = activity

        @Provides
        @InterestScope
        fun providePresenter(): SplashService {
            return SplashService(view)
        }

        @Provides
        @InterestScope
        fun provideActivity(): HostActivity {
            return hostActivity
        }

        @Provides
        @InterestScope
        fun provideClickSubject(): PublishSubject<Unit> {
            return PublishSubject.create<Unit>()
        }

        @Provides
        @InterestScope
        fun provideEventSubject(): PublishSubject<Any> {
            return PublishSubject.create<Any>()
        }


    }
}
