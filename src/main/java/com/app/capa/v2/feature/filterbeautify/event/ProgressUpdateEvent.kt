package com.app.capa.v2.feature.filterbeautify.event

/**
 * Tells the panel's host what its strength seek bar shows: hidden, or the picked effect's strength
 * (0 to 100) with its recommended value marked.
 */
class ProgressUpdateEvent(val show: Boolean, val progress: Float = 0f, val recommendValue: Float = 0f)
