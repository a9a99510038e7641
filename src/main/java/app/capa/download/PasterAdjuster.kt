package app.capa.download

/**
 * Fits a text paster to its template; the result of a fit is kept on the text model.
 */
class PasterAdjuster {

    /** The scale the paster's text is drawn at after a fit. */
    data class AdjustResult(val scale: Float)
}
