package app.foundation

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatDialog
import app.core.controller.ComponentView

/**
 * A dialog whose content is a controller tree: the view built by [createComponentView] is attached
 * when the dialog is created and detached when it is dismissed.
 */
abstract class Dialog2(context: Context, theme: Int = 0) : AppCompatDialog(context, theme) {

    private var linker: ComponentView<*, *, *, *>? = null

    abstract fun createComponentView(parentViewGroup: ViewGroup): ComponentView<*, *, *, *>?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = FrameLayout(context)
        setContentView(root)
        linker = createComponentView(root)?.also {
            it.attach(savedInstanceState)
            root.addView(it.view)
        }
    }

    override fun dismiss() {
        linker?.detach()
        linker = null
        super.dismiss()
    }
}
