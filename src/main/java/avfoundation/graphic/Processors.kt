/*
 * Fetches the beautify and color filter processors from a FilterEngine by name and casts them; a
 * missing processor throws at the !! assertion.
 */
package avfoundation.graphic

import video.processing.filter.BeautifyProcessor
import video.processing.filter.FilterProcessor

fun FilterEngine.asBeautifyProcessor(): BeautifyProcessor = getProcessor(BeautifyProcessor.NAME)!! as BeautifyProcessor
fun createBeautifyProcessor(): FilterEngine = GraphicEngine()

fun FilterEngine.asFilterProcessor(): FilterProcessor = getProcessor("COLOR_FILTER")!! as FilterProcessor
