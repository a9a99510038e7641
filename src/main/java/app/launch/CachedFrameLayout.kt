/*
 * A FrameLayout with no extra behaviour; @JvmOverloads generates the constructors that inflating
 * it from XML needs.
 */
package app.launch

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class CachedFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
}
