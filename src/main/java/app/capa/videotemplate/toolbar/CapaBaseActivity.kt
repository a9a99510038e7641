package app.capa.videotemplate.toolbar

import app.lifecycle.AlbumHostActivity

/**
 * Base of the creation screens that show their own views; their subscriptions end with the
 * activity's lifecycle.
 */
open class CapaBaseActivity : AlbumHostActivity()
