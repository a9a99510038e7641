package app.launch

import app.core.controller.ViewWrapper

/**
 * The splash screen's view (a CachedFrameLayout that the interest page is added to) as
 * SplashPresenter drives it.
 */
class SplashService(view: CachedFrameLayout) : ViewWrapper<CachedFrameLayout>(view)
