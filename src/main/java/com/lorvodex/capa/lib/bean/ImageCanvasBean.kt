package com.lorvodex.capa.lib.bean

/**
 * The canvas a cover's image is placed on, as the cover editor hands it to the session
 * (CapaSession.setCanvasParams); the session only keeps it.
 */
class ImageCanvasBean
