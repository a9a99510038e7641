package lib.core.render.share.model

/** What the render engine reports about the prop in use: its id and whether it runs and shows a tip. */
data class PropsStatusBean(val propId: String = "", val isRunning: Boolean = false, val tip: String = "")
