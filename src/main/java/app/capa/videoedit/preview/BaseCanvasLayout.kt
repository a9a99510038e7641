package app.capa.videoedit.preview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.lorvodex.capa.lib.newcapa.videoedit.editor.page.EditorPage
import com.lorvodex.capa.lib.newcapa.videoedit.v2.proxy.IEditUICoverProxy

/**
 * A panel laid over the video editor's preview: it inflates [getResourceId] into itself, then sets
 * up its views and listeners. The screen hosting it is its edit command handler and render proxy.
 */
abstract class BaseCanvasLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    abstract val editorPageType: EditorPage.TextPageType

    abstract fun getResourceId(): Int

    open fun setupViews() {}

    open fun setupListeners() {}

    init {
        LayoutInflater.from(context).inflate(getResourceId(), this, true)
        setupViews()
        setupListeners()
    }

    /** The hosting screen's editor commands, or null when the screen gives none. */
    protected fun getEditCommandHandler(context: Context): IEditUICoverProxy? = context as? IEditUICoverProxy

    /** The hosting screen's player (its current position), or null when the screen gives none. */
    protected fun getRenderProxy(context: Context): IEditUICoverProxy? = context as? IEditUICoverProxy
}
