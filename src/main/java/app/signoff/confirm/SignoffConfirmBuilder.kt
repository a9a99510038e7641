/*
 * Builds the confirm page. It inflates the view, creates the interactor and wires both into a
 * Dagger component whose module holds them. The component takes the activity, parent listener and
 * page subject from the outer dependency, and also serves as the dependency for image item
 * builders. The scope annotation makes the presenter, adapter and action subject single instances
 * per component, so everything injected from one component shares them.
 */
package app.signoff.confirm

import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.MultiTypeAdapter
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.feedback.di.model.ImageItem
import app.feedback.item.di.ImageItemBuilder
import app.signoff.LoginPage
import app.signoff.PhoneSignoffRepository
import com.lorvodex.top.R
import com.lorvodex.top.signoff.confirm.SignoffConfirmView
import dagger.Component
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.PublishSubject
import javax.inject.Scope

class SignoffConfirmBuilder(dependency: SignoffConfirmDependency) : ViewBuilder<SignoffConfirmView, SignoffConfirmRouter, SignoffConfirmBuilder.SignoffConfirmDependency>(dependency) {
    fun build(parentViewGroup: ViewGroup): SignoffConfirmRouter {
        val view = inflate2(parentViewGroup)
        val controller = SignoffConfirmInteractor()
        // The generated name follows Dagger's nesting rule of builder class, underscore, component
        // interface, so renaming either breaks this reference.
        val component = DaggerSignoffConfirmBuilder_SignoffConfirmComponent
                .builder()
                .signoffConfirmDependency(dependency)
                .signoffConfirmModule(SignoffConfirmModule(view, controller))
                .build()
        // The router keeps the component so child builders can be created from it after attach.
        return SignoffConfirmRouter(view, controller, component)
    }

    /**
     * With attachToRoot false, the parent only supplies layout params; the cast fails if the
     * layout's root view is not a SignoffConfirmView.
     */
    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): SignoffConfirmView =
            inflater.inflate(R.layout.top_singoff_confirm_layout, parentViewGroup, false) as SignoffConfirmView

    @Component(dependencies = [SignoffConfirmDependency::class], modules = [SignoffConfirmModule::class])
    @SignoffConfirmScope
    interface SignoffConfirmComponent : ControllerConsumer<SignoffConfirmInteractor>, ImageItemBuilder.ImageItemDependency

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class SignoffConfirmScope

    @Module
    class SignoffConfirmModule(view: SignoffConfirmView, controller: SignoffConfirmInteractor) : ViewHolder<SignoffConfirmView, SignoffConfirmInteractor>(view, controller) {
        @Provides
        @SignoffConfirmScope
        fun provideInteractorPresenter(): SignoffConfirmController =
                SignoffConfirmController(view)

        @Provides
        @SignoffConfirmScope
        fun provideAdapter(): MultiTypeAdapter = MultiTypeAdapter()

        @Provides
        @SignoffConfirmScope
        fun provideActionSubject() = PublishSubject.create<Pair<Int, ImageItem>>()
    }

    interface SignoffConfirmDependency {
        fun getActivity(): HostActivity
        fun getParentListener(): PhoneSignoffRepository
        fun getPageChangeSubject(): PublishSubject<LoginPage>
    }
}
