package app.platform.capa.common.init

import app.base.HostActivity

/**
 * A creation screen. Once its presenter is built, the host window draws the system bar
 * backgrounds, so the bar colours the presenter sets show.
 */
interface ExecutorProvider {
    fun initPresenter() = (this as HostActivity).initWindow()
}
