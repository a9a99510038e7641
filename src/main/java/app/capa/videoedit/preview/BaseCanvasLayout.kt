package app.capa.videoedit.preview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.lorvodex.capa.lib.newcapa.videoedit.editor.page.EditorPage
import com.lorvodex.capa.lib.newcapa.videoedit.v2.proxy.IEditUICoverProxy
import com.uber.autodispose.ScopeProvider
import io.reactivex.CompletableSource
import io.reactivex.subjects.CompletableSubject

/**
 * A panel laid over the video editor's preview: it inflates [getResourceId] into itself, and sets
 * up its views and listeners when first attached. The screen hosting it is its edit command handler
 * and render proxy. Its subscriptions (as a scope) end when it leaves the window.
 */
abstract class BaseCanvasLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ScopeProvider {

    private val detached = CompletableSubject.create()

    override fun requestScope(): CompletableSource = detached

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        detached.onComplete()
    }

    abstract val editorPageType: EditorPage.TextPageType

    abstract fun getResourceId(): Int

    open fun setupViews() {}

    open fun setupListeners() {}

    private var viewsSetUp = false

    init {
        LayoutInflater.from(context).inflate(getResourceId(), this, true)
    }

    /** Set up on first attach, once the subclass's own fields exist (not from this constructor). */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (viewsSetUp) return
        viewsSetUp = true
        setupViews()
        setupListeners()
    }

    /** The hosting screen's editor commands, or null when the screen gives none. */
    protected fun getEditCommandHandler(context: Context): IEditUICoverProxy? = context as? IEditUICoverProxy

    /** The hosting screen's player (its current position), or null when the screen gives none. */
    protected fun getRenderProxy(context: Context): IEditUICoverProxy? = context as? IEditUICoverProxy
}
