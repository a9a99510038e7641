/*
 * Stateless singleton callback that calls CameraPreferences.setPreviewVideoDone on each
 * invocation.
 */
package com.lorvodex.capa.lib.newcapa.capture.layout

import capa.camera.mode.CameraPreferences

object CapaVideoDragOrPlayLayoutResetAction : () -> Unit {
    override operator fun invoke() {
        CameraPreferences.setPreviewVideoDone()
    }
}
