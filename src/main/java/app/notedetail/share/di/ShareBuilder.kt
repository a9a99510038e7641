/*
 * Builds the share dialog. buildRouter inflates the view and creates a controller and a
 * ShareInteractor that holds the caller's two lists, the click subject and the dialog context. It
 * then passes the interactor as the Dagger module of ShareComponent. The component exposes those
 * values, each scoped once per component and told apart by name, to child builders through the
 * dependency interfaces it extends. The returned ShareRouter holds the view, the controller and
 * the component together.
 */
package app.notedetail.share.di

import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.MultiTypeAdapter
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.entities2.ShareEntry
import app.notedetail.share.dialog.ShareItemRouter
import app.notedetail.share.item.ShareDialogViewBuilder
import com.telnono.notedetail.R
import com.telnono.notedetail.share.ShareView
import dagger.Component
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.PublishSubject
import javax.inject.Named
import javax.inject.Scope

class ShareBuilder constructor(dependency: ShareDependency) :
    ViewBuilder<ShareView, ShareRouter, ShareBuilder.ShareDependency>(dependency) {

    fun buildRouter(
        parentViewGroup: ViewGroup,
        shareDataList: ArrayList<ShareEntry>,
        operateList: ArrayList<ShareEntry>,
        itemClickSubject: PublishSubject<ShareEntry>,
        dialog: ActivityContext
    ): ShareRouter {
        // The view is inflated first because the interactor, and the linker it provides, are
        // constructed with it.
        val view = inflate2(parentViewGroup)
        val controller = ShareController()
        val interactor = ShareInteractor(view, controller, shareDataList, operateList, itemClickSubject, dialog)
        // A new component is built on every call, so @ShareScope instances are shared only within
        // one router, never across dialogs.
        val component = DaggerShareBuilder_ShareComponent.builder()
            .shareDependency(dependency)
            .shareInteractor(interactor)
            .build()
        return ShareRouter(view, controller, component)
    }

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): ShareView {
        // attachToRoot is false, so the parent only supplies layout params. The cast throws at
        // runtime if the layout's root is not a ShareView.
        return inflater.inflate(R.layout.share_dialog_layout, parentViewGroup, false) as ShareView
    }

    interface ShareDependency

    /**
     * Acts as both ViewHolder and Dagger module. The list and subject providers return the exact
     * instances the caller passed, so the caller and the injected children work on the same
     * objects.
     */
    @Module
    class ShareInteractor constructor(
        view: ShareView,
        controller: ShareController,
        private val shareDataList: ArrayList<ShareEntry>,
        private val operateList: ArrayList<ShareEntry>,
        private val itemClickSubject: PublishSubject<ShareEntry>,
        private val dialog: ActivityContext
    ) : ViewHolder<ShareView, ShareController>(view, controller) {

        @ShareScope
        @Provides
        fun getLinker(): ShareChildLinker {
            return ShareChildLinker(view)
        }

        @ShareScope
        @Provides
        fun getDialog(): ActivityContext {
            return dialog
        }

        @ShareScope
        @Provides
        fun getItemClickSubject(): PublishSubject<ShareEntry> {
            return itemClickSubject
        }

        @ShareScope
        @Provides
        @Named("operateAdapter")
        fun getOperateAdapter(): MultiTypeAdapter {
            return MultiTypeAdapter()
        }

        @ShareScope
        @Provides
        @Named("operateList")
        fun getOperateList(): ArrayList<ShareEntry> {
            return operateList
        }

        @ShareScope
        @Provides
        @Named("shareAdapter")
        fun getShareAdapter(): MultiTypeAdapter {
            return MultiTypeAdapter()
        }

        @ShareScope
        @Provides
        @Named("shareDataList")
        fun getShareDataList(): ArrayList<ShareEntry> {
            return shareDataList
        }
    }

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class ShareScope

    // Also serves as the parent dependency of both child item builders.
    @ShareScope
    @Component(
        modules = [ShareInteractor::class],
        dependencies = [ShareDependency::class]
    )
    interface ShareComponent : ControllerConsumer<ShareController>, ShareItemRouter.Dependency,
        ShareDialogViewBuilder.ShareDialogDependency
}
