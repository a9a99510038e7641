/*
 * Stateless singleton callback that does nothing, usable wherever () -> Unit is expected.
 */
package com.lorvodex.capa.lib.newcapa.capture.layout

object CaptureControlLayoutNoOpAction : () -> Unit {
    override operator fun invoke() {}
}
