/*
 * Assembles the v2 share dialog screen: createRouter inflates a ShareView, creates a
 * ShareController, and builds a component from the parent dependency plus a ShareModule holding
 * the caller's entry lists, click subject and dialog. It then wraps view, controller and component
 * in a ShareLinker. The module's providers feed the controller's injected fields, matched by type
 * and by the @Named qualifiers. @ShareScope makes each binding a single instance per built
 * component.
 */
package app.notedetail.share.dialog2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.entities2.ShareEntry
import app.notedetail.share.dialog.ShareItemRouter
import app.notedetail.share.item.ShareDialogViewBuilder
import com.telnono.notedetail.R
import com.telnono.notedetail.share.v2.ShareView
import dagger.Component
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Scope
import com.drakeet.multitype.MultiTypeAdapter
import io.reactivex.subjects.PublishSubject

class ShareBuilder(dependency: ShareDependency) :
    ViewBuilder<ShareView, ShareLinker, ShareBuilder.ShareDependency>(dependency) {

    interface ShareDependency



    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class ShareScope


    /**
     * Carries per-dialog values into the graph. The list, subject and dialog providers return the
     * exact instances passed to this constructor, so the caller and the controller share the same
     * list objects.
     */
    @Module
    class ShareModule(
        view: ShareView,
        controller: ShareController,
        private val shareDataList:ArrayList<ShareEntry>,
        private val operateList:ArrayList<ShareEntry>,
        private val itemClickSubject: PublishSubject<ShareEntry>,
        private val dialog: ShareDialog
    ) : ViewHolder<ShareView, ShareController>(view, controller) {

        @ShareScope
        @Provides
        fun provideInteractor(): ShareInteractor = ShareInteractor(view)

        @ShareScope
        @Named("shareAdapter")
        @Provides
        fun provideShareAdapter(): MultiTypeAdapter =MultiTypeAdapter()

        @ShareScope
        @Named("operateAdapter")
        @Provides
        fun provideOperateAdapter(): MultiTypeAdapter =MultiTypeAdapter()

        @ShareScope
        @Provides
        fun provideDialog(): ShareDialog  =  dialog

        @ShareScope
        @Provides
        fun provideItemClickSubject(): PublishSubject<ShareEntry> = itemClickSubject

        @ShareScope
        @Named("shareDataList")
        @Provides
        fun provideShareDataList(): ArrayList<ShareEntry> = shareDataList

        @ShareScope
        @Named("operateList")
        @Provides
        fun provideOperateList(): ArrayList<ShareEntry> = operateList

    }





    @ShareScope
    @Component(
        dependencies = [ShareDependency::class],
        modules = [ShareModule::class]
    )
    /**
     * Besides the controller injection hook, this component implements the dependency interfaces
     * of ShareItemRouter and ShareDialogViewBuilder, so it can be handed to those builders.
     */
    interface ShareBuilderComponent :
        ControllerConsumer<ShareController>  ,
        ShareItemRouter.Dependency,
        ShareDialogViewBuilder.ShareDialogDependency

    /**
     * Each call creates a new view, controller and component, so every dialog gets its own scoped
     * adapters and interactor. Pass the dialog that actually shows this view, because the
     * controller dismisses it on cancel.
     */
    fun createRouter(parentViewGroup: ViewGroup,
                     shareDataList:ArrayList<ShareEntry>,
                     operateList:ArrayList<ShareEntry>,
                     itemClickSubject: PublishSubject<ShareEntry>,
                     dialog:ShareDialog
    ): ShareLinker {
        val view = inflate2(parentViewGroup)
        val controller = ShareController()
        val component = ShareComponent.builder()
            .viewModule(dependency)
            .dataModule(  ShareModule(  view, controller ,shareDataList,operateList,itemClickSubject,dialog))
            .build()
        return ShareLinker(view, controller, component)
    }

    override fun createView(
        inflater: LayoutInflater,
        parentViewGroup: ViewGroup
    ): ShareView {
        // With attachToRoot false, the parent supplies layout params but the view is not added to
        // it. The cast throws ClassCastException if the layout's root is not a ShareView.
        return inflater.inflate(
            R.layout.share_dialog_v2_layout,
            parentViewGroup,
            false
        ) as ShareView
    }
}
