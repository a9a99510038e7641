package com.example.capa.v2.components.music.event

/**
 * Asks the background-music panel (BgmController) to load its list of music from the server.
 */
class RequestMusic
