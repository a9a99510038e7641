/*
 * Stateless singleton callback that passes -1 to CameraPreferences.setSwitchVideoOrder on each
 * invocation.
 */
package com.lorvodex.capa.lib.newcapa.capture.layout

import capa.camera.mode.CameraPreferences

object CapaVideoDragOrPlayLayoutSetIdleAction : () -> Unit {
    override operator fun invoke() {
        CameraPreferences.setSwitchVideoOrder(-1)
    }
}
