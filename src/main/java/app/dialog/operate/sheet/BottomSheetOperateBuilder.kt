/*
 * Builds a bottom-sheet operation dialog by inflating its view, pairing it with a new
 * OperateInteractor and assembling a Dagger component from the parent's OperateDependencies plus
 * an OperateModule. buildRouter is the entry point and returns a router that carries the view,
 * controller and component together. The module hands the dialog, item list, an OperatePresenter
 * over the view and a MultiTypeAdapter to the graph. Each of these is OperateScope-scoped, so one
 * component yields a single instance of each.
 */
package app.dialog.operate.sheet

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.foundation.Dialog2
import com.drakeet.multitype.MultiTypeAdapter
import com.lorvodex.top.ui.R
import com.lorvodex.top.ui.dialog.operate.BottomSheetOperateDialogView
import dagger.Component
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.Subject
import javax.inject.Scope

class BottomSheetOperateBuilder(dependency: OperateDependencies) : ViewBuilder<BottomSheetOperateDialogView, BottomSheetOperateRouter, BottomSheetOperateBuilder.OperateDependencies>(
    dependency
) {

    fun buildRouter(parentViewGroup: ViewGroup, dialog: Dialog2, dataList: List<OperateItem>): BottomSheetOperateRouter {
        val view = inflate2(parentViewGroup)
        // A fresh interactor per call means each router gets its own controller, the same instance
        // given to both the module and the router.
        val controller = OperateInteractor()
        val component = BottomSheetOperateComponent.builder()
            .secondModule(dependency)
            .firstModule(OperateModule(view, controller, dialog, dataList))
            .build()
        return BottomSheetOperateRouter(view, controller, component)
    }

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): BottomSheetOperateDialogView {
        // attachToRoot is false, so the view is not attached here. The cast throws if the layout's
        // root is not a BottomSheetOperateDialogView.
        val rootView = inflater.inflate(R.layout.ui_bottom_sheet_operate_dialog_layout, parentViewGroup, false)
        return rootView as BottomSheetOperateDialogView
    }

    /**
     * The parent must implement this to supply the host activity and the OperateItem subject to
     * the component.
     */
    interface OperateDependencies {
        fun getDialogContext(): HostActivity
        fun getDataStream(): Subject<OperateItem>
    }

    @BottomSheetOperateBuilder.OperateScope
    @Component(dependencies = [BottomSheetOperateBuilder.OperateDependencies::class], modules = [BottomSheetOperateBuilder.OperateModule::class])
    interface OperateComponent : ControllerConsumer<OperateInteractor>

    @Module
    class OperateModule(view: BottomSheetOperateDialogView,
                        controller: OperateInteractor,
                        private val dialog: Dialog2,
                        private val dataList: List<OperateItem>
    ) : ViewHolder<BottomSheetOperateDialogView, OperateInteractor>(
        view, controller
    ) {

        @Provides
        @BottomSheetOperateBuilder.OperateScope
        fun getDialog(): Dialog2 = dialog

        @Provides
        @BottomSheetOperateBuilder.OperateScope
        fun createListener(): OperatePresenter {
            // The presenter wraps the module's view, the same view the router holds.
            return OperatePresenter(view)
        }

        @Provides
        @BottomSheetOperateBuilder.OperateScope
        fun getAdapter(): MultiTypeAdapter {
            return MultiTypeAdapter()
        }

        @Provides
        @BottomSheetOperateBuilder.OperateScope
        fun getDataList(): List<OperateItem> {
            return dataList
        }

    }

    /**
     * Binary retention keeps the scope annotation in class files for Dagger's processor.
     */
    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class OperateScope

}
