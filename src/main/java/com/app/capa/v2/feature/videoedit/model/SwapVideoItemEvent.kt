package com.app.capa.v2.feature.videoedit.model

/** The element type of the crop time line's clip swap stream; nothing sends one yet. */
class SwapVideoItemEvent
