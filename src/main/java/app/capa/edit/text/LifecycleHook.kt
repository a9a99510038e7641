package app.capa.edit.text

import app.capa.edit.render.EditorBase

/** Uses the default [EditorBase] behaviour for attach and release. */
class LifecycleHook : EditorBase {
    /**
     * Overrides only delegate; the explicit super<EditorBase> qualifier selects the interface's
     * implementation.
     */
    override fun attach() {
        super<EditorBase>.attach()
    }

    override fun release() {
        super<EditorBase>.release()
    }
}
