package app.dialog.operate.sheet

import android.content.Context
import android.view.ViewGroup
import app.foundation.Dialog2

/** The operate sheet as a dialog: the host's [parent] gets the item tapped. */
class PostDataSet(
    context: Context,
    private val dataList: List<OperateItem>,
    private val parent: BottomSheetOperateBuilder.OperateDependencies
) : Dialog2(context) {

    override fun createComponentView(parentViewGroup: ViewGroup): BottomSheetOperateRouter =
        BottomSheetOperateBuilder(parent).buildRouter(parentViewGroup, this, dataList)
}
