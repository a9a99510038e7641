/*
 * Wraps a single ImageDetectResult in a read-only property.
 */
package app.capa.model2

import app.bgm.ImageDetectResult

class ViolationHolder(val violationBean: ImageDetectResult)
