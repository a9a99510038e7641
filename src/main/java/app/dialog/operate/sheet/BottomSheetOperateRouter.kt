/*
 * Holds the view, interactor and component made by BottomSheetOperateBuilder.buildRouter and
 * passes all three unchanged to ComponentView.
 */
package app.dialog.operate.sheet

import app.core.controller.ComponentView
import com.lorvodex.top.ui.dialog.operate.BottomSheetOperateDialogView

class BottomSheetOperateRouter(view: BottomSheetOperateDialogView,
    controller: OperateInteractor,
    component: BottomSheetOperateBuilder.OperateComponent
) : ComponentView<BottomSheetOperateDialogView, OperateInteractor, BottomSheetOperateRouter, BottomSheetOperateBuilder.OperateComponent>(view, controller, component)
