/*
 * Lazily builds a theme-dependent value through the subclass's createResource, caches it, and
 * rebuilds it on every skin change. Each instance registers itself as a skin listener at
 * construction, but only when a SkinContext instance exists.
 */
package capa.core.timeformat

import app.theme.skin.SkinContext

abstract class ThemeResource<T> : SkinContext.SkinChangeListener {

    private var cachedThemeRes: T? = null

    init {
        SkinContext.getInstance()?.register(this)
    }

    val themeRes: T
        get() {
            if (cachedThemeRes == null) {
                cachedThemeRes = createResource()
            }
            // If createResource returns null, this access throws and the cache stays empty, so the
            // next access calls createResource again.
            return if (cachedThemeRes == null) {
                throw ClassCastException("LottieAnimationRes: themeRes can not cast to T!")
            } else {
                cachedThemeRes!!
            }
        }

    abstract fun createResource(): T

    override fun onSkinChanged(
        skinContext: SkinContext?,
        oldSkinIndex: Int,
        newSkinIndex: Int
    ) {
        // Rebuilds right away on a skin change rather than clearing the cache, so the next read
        // gets the new skin's value.
        cachedThemeRes = createResource()
    }
}
